/*
 * Screen where the user enters a credit card and billing address and submits it through an
 * add-card presenter, while a second presenter supplies the list for the country picker. onCreate
 * binds the views, wraps each validated field in an RxTextView change stream exposed through the
 * view interface, and attaches both presenters. The presenters answer through setAddButtonEnabled,
 * showError, showCountries or onCardSaved. Expiration and country come from picker dialogs whose
 * listeners write the chosen values into fields and text views. Submission validates locally
 * first, shows a blocking progress dialog, and finishes with the saved card in the result Intent,
 * while countryPending links a country tap to an asynchronous countries load.
 */
package com.ixrivik.app.features.payments.addcard;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jakewharton.rxbinding.widget.RxTextView;

import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.model.CreditCard;
import com.ixrivik.app.data.model.Reservation;
import com.ixrivik.app.features.payments.countries.CountriesContract;
import com.ixrivik.app.ui.activities.ContextWrappingActivity;
import com.ixrivik.app.ui.custom.MaterialButton;
import com.ixrivik.app.ui.fragments.ExpirationPickerFragment;
import com.ixrivik.app.ui.fragments.LocationPickerFragment;
import com.ixrivik.app.util.ActivityHelper;
import com.ixrivik.app.util.AlertDialogs;
import com.ixrivik.app.util.AppUtils;
import com.ixrivik.app.util.LargeMessageProgressDialog;
import com.ixrivik.app.util.TextChecks;
import com.ixrivik.golfcom.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;

import rx.Observable;

public class AddCardActivity extends ContextWrappingActivity implements CountriesContract.CountriesView, AddCardContract.AddCardView {

    /**
     * Shared static formatter for the expiration text, with its pattern produced by
     * AppUtils.localizedPattern from MM/yy. SuppressLint silences the lint warning about building
     * a SimpleDateFormat without an explicit Locale.
     */
    @SuppressLint("SimpleDateFormat")
    static final SimpleDateFormat expirationFormat = new SimpleDateFormat(AppUtils.localizedPattern("MM/yy"));

    @Bind(R.id.add_credit_card_toolbar) Toolbar toolbar;
    @Bind(R.id.add_credit_card_name_edit_text) EditText cardName;
    @Bind(R.id.add_credit_card_number_edit_text) EditText cardNumber;
    @Bind(R.id.add_credit_card_expiration_date_text_view) TextView cardExpirationDate;
    @Bind(R.id.add_credit_card_csc_edit_text) EditText cardVerification;
    @Bind(R.id.add_credit_card_first_address_edit_text) EditText cardFirstAddress;
    @Bind(R.id.add_credit_card_second_address_edit_text) EditText cardSecondAddress;
    @Bind(R.id.add_credit_card_city_edit_text) EditText cardCity;
    @Bind(R.id.add_credit_card_state_edit_text) EditText stateCard;
    @Bind(R.id.add_credit_card_zip_edit_text) EditText zipCard;
    @Bind(R.id.add_credit_card_country_text_view) TextView countryTextView;
    @Bind(R.id.add_credit_card_add_button) MaterialButton addCardButton;
    @Bind(R.id.add_credit_card_save_switch) SwitchCompat saveToProfileSwitch;

    CountriesContract.CountriesPresenter paymentPresenter;
    AddCardContract.AddCardPresenter cardPresenter;

    /**
     * Month is a zero-based Calendar month as delivered by the picker, and year is the full year.
     * Both start at 0, and a year of 0 means no date has been chosen, which isExpirationValid
     * relies on.
     */
    int expirationMonth;
    int expirationYear;
    /**
     * countryCode is the code returned by the location picker and sent with the card.
     * countryPending is true while a country tap waits for the countries list; it is cleared when
     * the list arrives, the load fails or a country is picked.
     */
    String countryCode;
    boolean countryPending;

    /**
     * Change streams for the validated fields, created in onCreate before attachView; the second
     * address line has none.
     */
    private Observable<CharSequence> nameChanges;
    private Observable<CharSequence> numberChanges;
    private Observable<CharSequence> expirationChanges;
    private Observable<CharSequence> verificationChanges;
    private Observable<CharSequence> addressChanges;
    private Observable<CharSequence> cityChanges;
    private Observable<CharSequence> stateChanges;
    private Observable<CharSequence> zipChanges;
    private Observable<CharSequence> countryChanges;

    private LargeMessageProgressDialog progressDialog;

    /**
     * Country list handed over by showCountries and passed to the picker; the LinkedHashMap keeps
     * the order the presenter delivered.
     */
    private LinkedHashMap<String, String> countries;

    private ExpirationPickerFragment.OnExpirationSelectedListener expirationListener =
            new ExpirationPickerFragment.OnExpirationSelectedListener() {
        @Override
        public void onExpirationSelected(int month, int year) {
            expirationMonth = month;
            expirationYear = year;

            // Day is forced to 1 so the current day of month cannot push the date into the next
            // month. Picking month 1 (February) while today is the 30th would otherwise roll over
            // to March.
            Calendar cal = Calendar.getInstance();
            cal.set(year, month, 1);
            // setText here fires watchDate and the expirationChanges stream, so the error state
            // and the presenter see the new date without further calls.
            cardExpirationDate.setText(expirationFormat.format(cal.getTime()));
        }
    };

    private LocationPickerFragment.OnLocationPickedListener locationListener =
            new LocationPickerFragment.OnLocationPickedListener() {
        @Override
        public void onLocationPicked(String location, String code) {
            // Clearing countryPending here stops a later showCountries or showError from reacting
            // to a request the user has already satisfied.
            countryPending = false;
            countryTextView.setText(location);
            countryCode = code;
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_credit_card);

        // Binding must precede every line below, since each reads a bound view field.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        cardName.requestFocus();

        // The streams are built before attachView so the getters return non-null observables as
        // soon as a presenter holds this view.
        nameChanges = RxTextView.textChanges(cardName);
        numberChanges = RxTextView.textChanges(cardNumber);
        expirationChanges = RxTextView.textChanges(cardExpirationDate);
        verificationChanges = RxTextView.textChanges(cardVerification);
        addressChanges = RxTextView.textChanges(cardFirstAddress);
        cityChanges = RxTextView.textChanges(cardCity);
        stateChanges = RxTextView.textChanges(stateCard);
        zipChanges = RxTextView.textChanges(zipCard);
        countryChanges = RxTextView.textChanges(countryTextView);

        paymentPresenter = SupremeApp.from(this).getAppComponent().paymentsComponent().presenter();
        cardPresenter = SupremeApp.from(this).getAppComponent().addCardComponent(new AddCardModule("YOUR_ENVIRONMENT_KEY", false)).presenter();

        // Both presenters get this activity as their view only after all fields and streams exist;
        // onDestroy detaches them again.
        paymentPresenter.attachView(this);
        cardPresenter.attachView(this);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_check, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The check item mirrors the add button: it shows only while the button is enabled.
        // setAddButtonEnabled invalidates the menu so this method runs again.
        MenuItem checkItem = menu.findItem(R.id.menu_check);
        if (checkItem != null) {
            checkItem.setVisible(addCardButton.isEnabled());
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // The check item submits through the same addCard path as the button, including its
            // local validation.
            case R.id.menu_check:
                addCard();
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    protected void onDestroy() {
        // Both presenters are detached and any progress dialog is dismissed before the window goes
        // away.
        cardPresenter.detachView();

        paymentPresenter.detachView();

        hideProgress();

        super.onDestroy();
    }

    @OnClick(R.id.add_credit_card_expiration_date_text_view)
    void selectExpirationDate() {
        // Seeds the picker with the last chosen month and year, which are both 0 until a date has
        // been picked.
        ExpirationPickerFragment expirationFragment = ExpirationPickerFragment.newInstance(expirationMonth, expirationYear);
        expirationFragment.show(getSupportFragmentManager(), "creditCardDatePicker");
        expirationFragment.setListener(expirationListener);
    }

    @OnClick(R.id.add_credit_card_country_text_view)
    void selectCountry() {
        if (hasCountries()) {
            // The picker preselects the current countryCode, or US when no country has been chosen
            // yet.
            LocationPickerFragment locationPicker = LocationPickerFragment.newInstance(countries, getString(R.string.payment_credit_card_select_country_picker_title), TextChecks.isNullOrEmpty(countryCode) ? "US" : countryCode);
            locationPicker.setOnLocationPickedListener(locationListener);
            locationPicker.show(getSupportFragmentManager(), "addCreditCardCountryLocationPicker");

        } else {
            // countries are not loaded yet: load them and open the picker once they arrive
            countryPending = true;
            showProgress();
            paymentPresenter.refresh();
        }
    }

    /**
     * A null or an empty map both count as not loaded, so an empty response makes the next tap
     * refresh again.
     */
    private boolean hasCountries() {
        return countries != null && !countries.isEmpty();
    }

    @OnClick(R.id.add_credit_card_cancel)
    void cancel() {
        finish();
    }

    @OnClick(R.id.add_credit_card_add_button)
    void addCard() {
        // Only name, number, expiration and verification gate the request. The address, city,
        // state, zip and country checks run only in the else branch, after one of those four has
        // failed.
        if (isNameValid() && isNumberValid() && isExpirationValid() && isVerificationValid()) {
            // showProgress blocks input until the presenter answers with onCardSaved or showError.
            // The month goes out one-based because Calendar.JANUARY is 0, so a picked month of 11
            // is sent as 12.
            showProgress();
            // Calendar months are zero-based
            cardPresenter.addCard(cardName.getText().toString(),
                                     cardNumber.getText().toString(),
                                     cardVerification.getText().toString(),
                                     expirationMonth + Calendar.JANUARY + 1,
                                     expirationYear,
                                    cardFirstAddress.getText().toString(),
                                     cardSecondAddress.getText().toString(),
                                     cardCity.getText().toString(),
                                     stateCard.getText().toString(),
                                     zipCard.getText().toString(),
                                     countryCode,
                                     saveToProfileSwitch.isChecked());
        } else {

            // Each failing field gets its own error so all problems show at once; the watch
            // methods below clear them as the input becomes valid.
            if (!isNameValid())
                cardName.setError(getString(R.string.add_card_error_name));

            if (!isNumberValid())
                cardNumber.setError(getString(R.string.add_card_error_number));

            // The expiration error is shown in an alert dialog as well as being set on the text
            // view.
            if (!isExpirationValid()) {
                AlertDialogs.showAlert(AddCardActivity.this, R.string.add_card_in_dialog_error_title, getText(R.string.add_card_error_date),
                                     android.R.string.ok, null);
                cardExpirationDate.setError(getString(R.string.add_card_error_date));
            }

            if (!isVerificationValid())
                cardVerification.setError(getString(R.string.add_card_error_verification));

            if (!isAddressValid())
                cardFirstAddress.setError(getString(R.string.add_card_error_address));

            if (!isCityValid())
                cardCity.setError(getString(R.string.add_card_error_city));

            if (!isStateValid())
                stateCard.setError(getString(R.string.add_card_error_state));

            if (!isZipValid())
                zipCard.setError(getString(R.string.add_card_error_zip));

            if (!isCountryValid())
                countryTextView.setError(getString(R.string.add_card_error_country));
        }
    }

    @Override
    public void showError(ApiErrorType apiErrorType, int statusCode, String error) {

        CharSequence errorDescription = null;
        // Only NO_CONNECTION, DATA_INPUT and UNKNOWN get a message; any other type leaves
        // errorDescription null when the alert is built.
        switch (apiErrorType) {
            case NO_CONNECTION:
                errorDescription = getText(R.string.error_no_connection); break;
            case DATA_INPUT:
                // For DATA_INPUT, a 404 maps to a fixed string, while other codes show the
                // server's error text, or a generic input message when that text is null or empty.
                // The break after the else ends the case for both branches.
                if (statusCode == 404)
                    errorDescription = getText(R.string.activity_sign_in_reset_password_error_data_input);
                else
                    errorDescription = TextChecks.isNullOrEmpty(error) ? getText(R.string.error_data_input) : error; break;
            case UNKNOWN:
                errorDescription = getText(R.string.activity_add_card_error_unknown); break;
            default: break;
        }

        // The progress dialog stays up behind the alert and is hidden only when the user taps OK.
        AlertDialogs.showAlert(this, R.string.add_card_in_dialog_error_title, errorDescription,
                                   android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                hideProgress();
            }
        });
    }

    @Override
    public void onCardSaved(String name, String number, CreditCard card) {
        hideProgress();

        // Result extras for the caller are the entered name and number, a null token and the saved
        // card converted by Reservation.fromResponse, returned with RESULT_OK.
        Intent data = new Intent();
        data.putExtra("EXTRA_NAME", name);
        data.putExtra("EXTRA_NUMBER", number);
        data.putExtra("EXTRA_TOKEN", (String) null);
        data.putExtra("EXTRA_CARD", Reservation.fromResponse(card));
        setResult(RESULT_OK, data);

        finish();
    }

    @Override
    public Observable<CharSequence> getNameInput() {
        return nameChanges;
    }

    @Override
    public Observable<CharSequence> getNumberInput() {
        return numberChanges;
    }

    @Override
    public Observable<CharSequence> getExpirationInput() {
        return expirationChanges;
    }

    @Override
    public Observable<CharSequence> getVerificationInput() {
        return verificationChanges;
    }

    @Override
    public Observable<CharSequence> getAddressInput() {
        return addressChanges;
    }

    @Override
    public Observable<CharSequence> getCityInput() {
        return cityChanges;
    }

    @Override
    public Observable<CharSequence> getStateInput() {
        return stateChanges;
    }

    @Override
    public Observable<CharSequence> getZipInput() {
        return zipChanges;
    }

    @Override
    public Observable<CharSequence> getCountryInput() {
        return countryChanges;
    }

    @Override
    public void setAddButtonEnabled(boolean enabled) {
        // The enabled state also drives the menu check item through onPrepareOptionsMenu, which
        // invalidateOptionsMenu reruns.
        addCardButton.setEnabled(enabled);
        invalidateOptionsMenu();
    }

    public void showProgress() {
        // The keyboard is hidden first. The dialog is created once as non-cancelable and reused
        // until hideProgress drops it, so repeated calls show the same dialog.
        ActivityHelper.hideKeyboard(this);
        if (progressDialog == null) {
            progressDialog = new LargeMessageProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.please_wait));
        }
        progressDialog.show();
    }

    public void hideProgress() {
        // A null dialog means nothing is showing, so repeated calls, for example from the alert
        // button and then onDestroy, do nothing extra.
        if (progressDialog != null) {
            try {

                progressDialog.dismiss();
                progressDialog = null;
            } catch (Exception e) {
            }
        }
    }

    @Override public void showError(ApiErrorType error) {
        // This error comes from the countries presenter and is handled only while a country tap is
        // waiting; otherwise it is ignored.
        if (countryPending) {
            countryPending = false;
            CharSequence errorDescription = null;

            hideProgress();

            switch (error) {
                case NO_CONNECTION:
                    errorDescription = getText(R.string.error_no_connection); break;
                default:
                    errorDescription = getText(R.string.empty_layout_something_happened); break;
            }

            // Retry sets countryPending again and restarts the load, so a later showCountries
            // reopens the picker; cancel just closes the alert.
            AlertDialogs.showAlert(AddCardActivity.this, R.string.error, errorDescription,
                                   R.string.retry, new DialogInterface.OnClickListener() {
                                       @Override public void onClick(DialogInterface dialog, int which) {
                                           countryPending = true;
                                           showProgress();
                                           paymentPresenter.refresh();
                                       }
                                   },
                                   android.R.string.cancel, null);
        }
    }

    @Override public void showCountries(LinkedHashMap<String, String> countries) {
        // The list is stored even when no tap is waiting, so a later selectCountry opens the
        // picker at once.
        this.countries = countries;
        if (countryPending) {
            countryPending = false;
            hideProgress();
            // selectCountry is re-entered only with a non-empty list, so an empty response cannot
            // start another refresh through it.
            if (hasCountries())
                selectCountry();
        }
    }

    @OnTextChanged(R.id.add_credit_card_name_edit_text)
    void watchName() {
        if (isNameValid())
            cardName.setError(null);
    }

    @OnTextChanged(R.id.add_credit_card_number_edit_text)
    void watchNumber() {
        if (isNumberValid())
            cardNumber.setError(null);
    }

    @OnTextChanged(R.id.add_credit_card_expiration_date_text_view)
    void watchDate() {
        if (isExpirationValid())
            cardExpirationDate.setError(null);
    }

    @OnTextChanged(R.id.add_credit_card_csc_edit_text)
    void watchVerification() {
        if (isVerificationValid())
            cardVerification.setError(null);
    }

    @OnTextChanged(R.id.add_credit_card_first_address_edit_text)
    void watchAddress() {
        if (isAddressValid())
            cardFirstAddress.setError(null);
    }

    @OnTextChanged(R.id.add_credit_card_city_edit_text)
    void watchCity() {
        if (isCityValid())
            cardCity.setError(null);
    }

    @OnTextChanged(R.id.add_credit_card_state_edit_text)
    void watchState() {
        if (isStateValid())
            stateCard.setError(null);
    }

    @OnTextChanged(R.id.add_credit_card_zip_edit_text)
    void watchZip() {
        if (isZipValid())
            zipCard.setError(null);
    }

    @OnTextChanged(R.id.add_credit_card_country_text_view)
    void watchCountry() {
        if (isCountryValid())
            countryTextView.setError(null);
    }

    private boolean isNameValid() {
        return !TextChecks.isNullOrEmpty(cardName.getText());
    }

    private boolean isNumberValid() {
        // Exactly 16 characters are required, counting any spaces or dashes typed.
        return cardNumber.getText().length() == 16;
    }

    private boolean isExpirationValid() {
        // The && binds before ?:, so the month check applies only when a year has been chosen and
        // it is the current one. In any other year the date is accepted as long as the text view
        // is not empty.
        return expirationYear != 0 && AppUtils.isCurrentYear(expirationYear) ?
                AppUtils.isCurrentMonthOnOrBefore(expirationMonth) :
                !TextChecks.isNullOrEmpty(cardExpirationDate.getText());
    }

    private boolean isVerificationValid() {
        Log.i(AddCardActivity.class.getSimpleName(), "" + cardVerification.getText().length());
        // Three or four characters are accepted.
        return (cardVerification.getText().length() == 3 || cardVerification.getText().length() == 4);
    }

    private boolean isAddressValid() {
        return !TextChecks.isNullOrEmpty(cardFirstAddress.getText());
    }

    private boolean isCityValid() {
        return !TextChecks.isNullOrEmpty(cardCity.getText());
    }

    private boolean isStateValid() {
        return !TextChecks.isNullOrEmpty(stateCard.getText());
    }

    private boolean isZipValid() {
        // Any five or more characters pass, and their contents are not checked.
        return zipCard.getText().length() >= 5;
    }

    private boolean isCountryValid() {
        return !TextChecks.isNullOrEmpty(countryTextView.getText());
    }

}
