/*
 * Classifies a card number by its leading digits and shows the matching icon. detectCardType
 * returns the labels that setCardIcon compares against, so the two must keep the same strings.
 */
package com.ixrivik.app.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ixrivik.golfcom.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreditCardUtils {


	/**
	 * The numbers are checked with regular expressions. The five patterns start with different
	 * digits, so at most one matches, even though a later match would overwrite an earlier one.
	 * The input must be digits only; spaces or dashes give "Unknown". Each pattern needs at least
	 * seven digits, and eight for 35-prefixed numbers. For example, "4111111" is "Visa", while
	 * "41" is "Unknown".
	 */
	public static String detectCardType (String creditCardNumber) {
		String cardType = "Unknown";
		Pattern newPattern = null;
		Matcher newMatcher = null;

		// Visa
		newPattern = Pattern.compile("^4[0-9]{6,}$");
		newMatcher = newPattern.matcher(creditCardNumber);
		if (newMatcher.matches())	{
		    cardType = "Visa";
		}
		// MasterCard
		newPattern = Pattern.compile("^5[1-5][0-9]{5,}$");
		newMatcher = newPattern.matcher(creditCardNumber);
		if (newMatcher.matches())	{
		    cardType = "Master";
		}
		// American Express
		newPattern = Pattern.compile("^3[47][0-9]{5,}$");
		newMatcher = newPattern.matcher(creditCardNumber);
		if (newMatcher.matches() )	{
		    cardType = "AMEX";
		}
		// Discover
		newPattern = Pattern.compile("^6(?:011|5[0-9]{2})[0-9]{3,}$");
		newMatcher = newPattern.matcher(creditCardNumber);
		if (newMatcher.matches())	{
		    cardType = "Discover";
		}

		// JCB
		newPattern = Pattern.compile("^(?:2131|1800|35[0-9]{3})[0-9]{3,}$");
		newMatcher = newPattern.matcher(creditCardNumber);
		if (newMatcher.matches())	{
		    cardType = "JCB";
		}

		return cardType;
	}

    public static void setCardIcon(ImageView cardIcon, String cardType) {
        // Matching ignores case. A non-empty type not listed, such as "Unknown", leaves the
        // current image unchanged; only a null or empty type shows the unknown-card icon.
        if (!TextUtils.isEmpty(cardType)) {
            if (cardType.equalsIgnoreCase("Visa")) {
                cardIcon.setImageResource(R.drawable.credit_card_visa);
            } else if (cardType.equalsIgnoreCase("Master")) {
                cardIcon.setImageResource(R.drawable.credit_card_mastercard);
            } else if (cardType.equalsIgnoreCase("AMEX")) {
                cardIcon.setImageResource(R.drawable.credit_card_amex);
            } else if (cardType.equalsIgnoreCase("Discover")) {
                cardIcon.setImageResource(R.drawable.credit_card_discover);
            } else if (cardType.equalsIgnoreCase("JCB")) {
                cardIcon.setImageResource(R.drawable.credit_card_jcb);
            }
        } else {
            cardIcon.setImageResource(R.drawable.credit_card_unknown);
        }
    }


}
