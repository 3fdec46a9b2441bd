/*
 * Static helpers used across the app: date and calendar arithmetic in the default time zone, month
 * masks, currency text, Picasso image loading, opening the store app, and tinting a NumberPicker
 * divider. The image loaders post their work to the main looper, so the request starts on the main
 * thread after the caller returns. toMonthListString and parseMonthMask use the same digit
 * encoding for months. The two static date formats and two currency maps are built at class load
 * and shared by every caller.
 */
package com.ixrivik.app.util;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.ixrivik.golfcom.R;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AppUtils {

    public static int toIntExact(long value) {
        // Casting to int and comparing with the original detects overflow. For example,
        // 3000000000L casts to a negative int, which differs, so it throws. 42L survives the round
        // trip unchanged.
        if ((int) value != value) {
            throw new IllegalArgumentException(
                    value + " cannot be cast to int without changing its value.");
        }
        return (int) value;
    }

    /**
     * Indicates whether two <code>Calendar</code>s are of the same day.
     *
     * @param cal1  the first calendar, not altered, not null.
     * @param cal2  the second calendar, not altered, not null.
     * @return true if they represent the same day.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        // Day-of-year alone would match the same date in different years, so the year is compared
        // as well. Each field is read in its own calendar's time zone.
        return (cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR));
    }

    public static String localizedPattern(final String skeleton) {
        // The best-pattern lookup needs API 18 or later; older devices use the skeleton as a
        // literal pattern.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                ? android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton)
                : skeleton;
    }

    /**
     * The pattern is resolved once, using the locale in effect when the class loads.
     */
    @SuppressLint("SimpleDateFormat")
    private static final DateFormat monthDayFormat = new SimpleDateFormat(localizedPattern("MMM d"));

    public static String formatMonthDay(Date date) {
        return monthDayFormat.format(date);
    }

    /**
     * Each enabled zero-based index is written as its one-based month number, with no separators.
     * For example, {false, true, false, true} gives "24". Months from 10 on write two digits,
     * which parseMonthMask reads back as separate digits.
     */
    public static String toMonthListString(boolean[] activeMonths) {
        final StringBuilder monthList = new StringBuilder();
        final int monthCount = activeMonths.length;
        for (int month = 0; month < monthCount; month++) {
            if (activeMonths[month]) {
                monthList.append(month + 1);
            }
        }
        return monthList.toString();
    }

    public static void loadImage(String url, ImageView imageView, Picasso picasso){
        loadImage(url, imageView, 0, picasso);
    }

    public static void loadImage(String url, ImageView imageView, int drawableRes, Picasso picasso) {
        loadImageInternal(url, imageView, false, drawableRes, picasso);
    }

    /**
     * The width query uses getMeasuredWidth when the runnable runs. An unmeasured view gives 0, so
     * "u" becomes "u?width=0", while a 300-pixel view gives "u?width=300". A null view or an empty
     * url loads nothing. A drawableRes of 0 means no placeholder.
     */
    public static void loadImageInternal(final String url, final ImageView imageView, final boolean fit, final int drawableRes, final Picasso picasso) {
        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (imageView != null && !TextUtils.isEmpty(url)) {
                    String sizedUrl = String.format(Locale.US, "%s?width=%d", url, imageView.getMeasuredWidth());

                    RequestCreator requestCreator = picasso.load(sizedUrl);

                    if (drawableRes != 0) {
                        requestCreator.placeholder(drawableRes);
                    }

                    if (fit) {
                        requestCreator.fit();
                    }

                    requestCreator.into(imageView);
                }
            }
        });
    }

    /**
     * Loads a drawable resource straight into the target, with no url or main-thread posting.
     */
    public static void loadWithPlaceholder(int drawableRes, Target target, Picasso picasso) {
        picasso.load(drawableRes).into(target);
    }

    public static void loadImage(String url, Target target, Picasso picasso) {
        loadImage(url, target, 0, picasso);
    }

    public static void loadImage(String url, Target target, int drawableRes, Picasso picasso) {
        loadIntoTargetInternal(url, target, false, drawableRes, picasso);
    }

    /**
     * Like loadImageInternal, but the url is loaded as given, with no width query. A null target
     * or an empty url does nothing.
     */
    public static void loadIntoTargetInternal(final String url, final Target target, final boolean fit, final int drawableRes, final Picasso picasso) {
        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (target != null && !TextUtils.isEmpty(url)) {
                    RequestCreator requestCreator = picasso.load(url);

                    if (drawableRes != 0) {
                        requestCreator.placeholder(drawableRes);
                    }

                    if (fit) {
                        requestCreator.fit();
                    }

                    requestCreator.into(target);
                }
            }
        });
    }

    /**
     * Rebuilding a calendar from year, month and day alone drops the time of day, which gives
     * local midnight in the default time zone.
     */
    public static long startOfDay(long dateMillis) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(dateMillis);
        Calendar dayCalendar = new GregorianCalendar(calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH));
        return dayCalendar.getTimeInMillis();
    }

    public static long endOfDay(long dateMillis) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(dateMillis);
        Calendar dayCalendar = new GregorianCalendar(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Moves to the next midnight and subtracts 1 ms, giving 23:59:59.999.
        dayCalendar.add(Calendar.DAY_OF_MONTH, 1);
        return dayCalendar.getTimeInMillis() - 1;
    }

    /**
     * Calendar.MONTH is zero-based, so January is 0 and a caller must pass months in that range.
     */
    public static boolean isCurrentMonthOnOrBefore(int month) {
        Calendar today = Calendar.getInstance();
        return today.get(Calendar.MONTH) <= month;
    }

    public static boolean isCurrentYear(int year) {
        Calendar today = Calendar.getInstance();
        return today.get(Calendar.YEAR) == year;
    }

    /**
     * Format patterns use the positional argument %1$s for the price. For example,
     * formatCurrency("GBP", "12.50") gives "£12.50".
     */
    private static ArrayMap<String, String> currencyPatterns = new ArrayMap<>();
    static {
        currencyPatterns.put("USD", "$%1$s");
        currencyPatterns.put("GBP", "£%1$s");
        currencyPatterns.put("EUR", "€%1$s");
    }

    private static ArrayMap<String, String> currencySymbols = new ArrayMap<>();
    static {
        currencySymbols.put("USD", "$");
        currencySymbols.put("GBP", "£");
        currencySymbols.put("EUR", "€");
    }

    public static String formatCurrency(String currencyCode, String price) {
        // A code missing from the map, such as "CHF" with "10", gives "CHF10".
        if (currencyPatterns.containsKey(currencyCode)) {
            return String.format(currencyPatterns.get(currencyCode), price);
        } else {
            // Unknown currency: prefix the price with its code
            return currencyCode + price;
        }
    }

    public static String currencySymbol(String currencyCode) {
        if (currencySymbols.containsKey(currencyCode)) {
            // Formatting with no arguments returns the symbol as stored.
            return String.format(currencySymbols.get(currencyCode));
        } else {
            // Unknown currency: fall back to its code
            return currencyCode;
        }
    }

    /**
     * Rounding absorbs days that are not exactly 24 hours long, such as around daylight-saving
     * changes. The date's fields are read in the default time zone. A difference beyond the int
     * range throws from toIntExact.
     */
    public static int daysFromToday(long dateMillis) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(dateMillis);
        Calendar today = Calendar.getInstance();
        // specifiedDay keeps the current time of day, so the difference is close to a whole number of days.
        Calendar specifiedDay = (Calendar) today.clone();
        specifiedDay.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        specifiedDay.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        specifiedDay.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));

        long diffMillis = specifiedDay.getTimeInMillis() - today.getTimeInMillis();
        // Rounds to the nearest day, so tomorrow gives 1 and yesterday gives -1.
        long days = Math.round((double) diffMillis / TimeUnit.DAYS.toMillis(1));
        return AppUtils.toIntExact(days);
    }

    /**
     * Each character c sets index c - '1'. For example, "24" with monthCount 12 enables indices 1
     * and 3. Any character outside '1' up to the digit matching monthCount indexes outside the
     * array and throws. An empty mask gives all false.
     */
    public static boolean[] parseMonthMask(String monthMask, int monthCount) {
        boolean[] monthEnablementArray = new boolean[monthCount];

        int filterLength = monthMask.length();
        for (int filterIndex = 0; filterIndex < filterLength; filterIndex++) {
            char monthCharacter = monthMask.charAt(filterIndex);
            monthEnablementArray[monthCharacter - '1'] = true;
        }
        return monthEnablementArray;
    }

    public static void openPlayStore(Context context, String searchTerm) {
        try {
            // The search term is placed into the market query as given. If no app handles the
            // intent, nothing happens.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://search?q=%s&c=apps", searchTerm)));
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // skip
        }
    }

    public static boolean isEveningHour() {
        Calendar calendar = Calendar.getInstance();
        // True from 17:00 local time until midnight.
        return calendar.get(Calendar.HOUR_OF_DAY) >= 17;
    }

    @SuppressLint("SimpleDateFormat")
    static private SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");

    /**
     * The day is pinned to 1 before each month is set, so a month shorter than today's date cannot
     * roll over. For example, on the 31st, setting February would otherwise land in March and
     * repeat that name.
     */
    public static String[] getMonthNames () {
        String[] monthNames = new String[12];

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);

        for (int i = Calendar.JANUARY; i <= Calendar.DECEMBER; i++) {
            cal.set(Calendar.MONTH, i);
            monthNames[i] = monthFormat.format(cal.getTime());
        }
        return monthNames;
    }

    /**
     * Returns two values: this year and the year five later.
     */
    public static int[] getYearRange() {
        int thisYear, maxYear;
        Calendar calendar = Calendar.getInstance();
        thisYear = calendar.get(Calendar.YEAR);
        maxYear = thisYear + 5;
        return new int[] {thisYear, maxYear};
    }

    public static void tintNumberPickerDivider(NumberPicker picker) {
        try {
            // This reads the picker's private divider field by name. If the field is missing or
            // can't be written, the stack trace is printed and the picker keeps its own divider.
            Field pf = NumberPicker.class.getDeclaredField("mSelectionDivider");
            pf.setAccessible(true);
            ColorDrawable selectionDivider = new ColorDrawable(ContextCompat.getColor(picker.getContext(), R.color.accent));
            pf.set(picker, selectionDivider);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }
}
