package com.ixrivik.app.features.payments.editcard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.ixrivik.app.util.AlertDialogs;
import com.ixrivik.app.util.AppUtils;
import com.ixrivik.app.util.LargeMessageProgressDialog;
import com.ixrivik.app.util.TextChecks;
import com.ixrivik.golfcom.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;

import rx.Observable;

/**
 * Edit an existing credit card in the user's wallet.
 * A credit card is assumed to exist for this operation to be performed.
 */
public class EditCardActivity extends ContextWrappingActivity
	implements CountriesContract.CountriesView, EditCardContract.View
{
	/* Constants */
	@SuppressLint("SimpleDateFormat")
	static final SimpleDateFormat dateFormat = new SimpleDateFormat(AppUtils.localizedPattern("MM/yy"));
	
	/* Member fields */
	/**
	 * The credit card being edited
	 */
	Reservation creditCard;
	/**
	 * The expiration date month.
	 * This value is in order for index [0,11]
	 */
	int expirationMonth;
	/**
	 * The expiration date year.
	 * This is an absolute number, not value between [0,99]
	 */
	int expirationYear;
	/**
	 * Country presenter for loading all countries
	 */
	CountriesContract.CountriesPresenter countryPresenter;
	/**
	 * Presenter for editing credit card data
	 */
	EditCardContract.Presenter editCardPresenter;
	/**
	 * Text stream for card name
	 */
	private Observable<CharSequence> nameInput;
	/**
	 * Text stream for billing address
	 */
	private Observable<CharSequence> addressInput;
	/**
	 * Text stream for billing city
	 */
	private Observable<CharSequence> cityInput;
	/**
	 * Text stream for billing state
	 */
	private Observable<CharSequence> stateInput;
	/**
	 * Text stream for the billing ZIP code
	 */
	private Observable<CharSequence> zipInput;
	/**
	 * Text stream for the billing country
	 */
	private Observable<CharSequence> countryInput;
	/**
	 * Hash map of country codes and names
	 */
	private LinkedHashMap<String, String> countries;
	/**
	 * Indicates whether we are awaiting countries to load
	 */
	boolean awaitingCountries;
	/**
	 * Code of the selected country
	 */
	String countryCode;
	/**
	 * Progress dialog shown while waiting for a result.
	 */
	private LargeMessageProgressDialog loadingDialog;
	@Bind(R.id.edit_credit_card_toolbar)
	Toolbar toolbar;
	@Bind(R.id.edit_credit_card_title_text_view)
	TextView titleTextView;
	@Bind(R.id.edit_credit_card_name_edit_text)
	EditText cardName;
	@Bind(R.id.edit_credit_card_number_edit_text)
	TextView cardNumber;
	@Bind(R.id.edit_credit_card_expiration_date_text_view)
	TextView cardExpirationDate;
	@Bind(R.id.edit_credit_card_csc_edit_text)
	TextView cardVerification;
	@Bind(R.id.edit_credit_card_first_address_edit_text)
	EditText billindAddressLine1;
	@Bind(R.id.edit_credit_card_second_address_edit_text)
	EditText billindAddressLine2;
	@Bind(R.id.edit_credit_card_city_edit_text)
	EditText billingCity;
	@Bind(R.id.edit_credit_card_state_edit_text)
	EditText billingState;
	@Bind(R.id.edit_credit_card_zip_edit_text)
	EditText billingZip;
	@Bind(R.id.edit_credit_card_country_text_view)
	TextView billingCountry;
	@Bind(R.id.edit_credit_card_add_button)
	MaterialButton saveChangesButton;
	@Bind(R.id.edit_credit_card_save_switch)
	SwitchCompat makePrimarySwitch;
	@Bind(R.id.edit_credit_card_delete_button)
	MaterialButton deleteButton;
	
	/* Listeners */
	/**
	 * Listens for expiration date updates
	 */
	private ExpirationPickerFragment.OnExpirationSelectedListener expirationListener = new ExpirationPickerFragment.OnExpirationSelectedListener() {
		@Override
		public void onExpirationSelected(int month, int year) {
			// The fields are stored so that saveChanges sends the chosen date and the picker
			// reopens at it.
			expirationMonth = month;
			expirationYear = year;
			updateExpirationText(month, year);
		}
	};
	/**
	 * Listens for country updates
	 */
	private LocationPickerFragment.OnLocationPickedListener countryListener = new LocationPickerFragment.OnLocationPickedListener()
	{
		@Override
		public void onLocationPicked(String location, String code)
		{
			// Clearing the flag stops a later country-load error from opening a retry dialog.
			awaitingCountries = false;
			billingCountry.setText(location);
			// saveChanges sends this code. The text view only shows the name.
			countryCode = code;
		}
	};
	
	/* Static methods */
	/**
	 * Creates a new Intent for this Activity
	 *
	 * @param context    Context needed to create intent
	 * @param creditCard The {@code CreditCard} being edited
	 * @return Returns the new instance of Intent
	 */
	public static Intent createIntent(Context context, CreditCard creditCard)
	{
		Intent intent = new Intent(context, EditCardActivity.class);
		Bundle extras = new Bundle();
		// The card travels as a Reservation parcelable under "ARG_CREDIT_CARD". readArguments
		// reads the same key, so the key and type must change together.
		extras.putParcelable("ARG_CREDIT_CARD", Reservation.fromResponse(creditCard));
		intent.putExtras(extras);
		return intent;
	}
	
	/* Lifecycle methods */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_credit_card);
		
		// Inject views
		ButterKnife.bind(this);
		// This must come after ButterKnife.bind, because toolbar is null until binding runs.
		setSupportActionBar(toolbar);
		// Setup action bar
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}
		
		// Handle arguments
		readArguments();
		// Populate fields with existing data
		populateFields();
		// Enable the save button
		setSaveButtonEnabled(true);
		
		// Observe text changes
		nameInput = RxTextView.textChanges(cardName);
		addressInput = RxTextView.textChanges(billindAddressLine1);
		cityInput = RxTextView.textChanges(billingCity);
		stateInput = RxTextView.textChanges(billingState);
		zipInput = RxTextView.textChanges(billingZip);
		countryInput = RxTextView.textChanges(billingCountry);
		
		// Create presenter
		countryPresenter = SupremeApp.from(this).getAppComponent().paymentsComponent().presenter();
		// Presenters are built and attached only after binding, readArguments and populateFields.
		// Their view callbacks, such as showCountries, read creditCard and the bound views.
		editCardPresenter = SupremeApp.from(this).getAppComponent().editCardComponent().presenter();
		
		// Attach views to get things going
		countryPresenter.attachView(this);
		editCardPresenter.attachView(this);
	}
	@Override
	protected void onDestroy()
	{
		// Destroying a presenter unsubscribes it; both happen before super.onDestroy while the
		// views still exist.
		editCardPresenter.destroy();
		// Repeat for country presenter
		countryPresenter.destroy();
		hideProgress();
		
		super.onDestroy();
	}
	
	/* Toolbar options */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate toolbar menu
		getMenuInflater().inflate(R.menu.menu_check, menu);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		MenuItem save = menu.findItem(R.id.menu_check);
		if (save != null) {
			// The toolbar check item mirrors the save button. setSaveButtonEnabled invalidates the
			// menu so this runs again.
			save.setVisible(saveChangesButton.isEnabled());
		}
		
		return super.onPrepareOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Both handled items count as consumed; any other id is passed to the superclass.
		boolean consumed = true;
		switch (item.getItemId()) {
			case android.R.id.home:
				// Finishing without setResult leaves the caller with RESULT_CANCELED.
				finish();
				break;
			case R.id.menu_check:
				saveChanges();
				break;
			default:
				consumed = super.onOptionsItemSelected(item);
				break;
		}
		
		return consumed;
	}
	
	/* Presenter logic */
	private boolean hasCountries()
	{
		// Both null (not loaded yet) and an empty map count as no countries, so selectCountry asks
		// for a reload.
		return countries != null && !countries.isEmpty();
	}
	
	/* Logic */
	private void readArguments()
	{
		Bundle args = getIntent().getExtras();
		if (args != null && args.containsKey("ARG_CREDIT_CARD")) {
			creditCard = args.getParcelable("ARG_CREDIT_CARD");
			assert creditCard != null;
			
			// Fill in persisted values for editing
			// The stored month is 1-12; the pickers and checks here use Calendar's 0-11
			expirationMonth = creditCard.getPlayerCount() - 1;
			expirationYear = creditCard.getHoles();
		} else {
			// Without the extra, onCreate throws and the activity never shows. Intents should be
			// built with createIntent, which always adds the extra.
			throw new IllegalArgumentException(EditCardActivity.class.getSimpleName() + " does not have all the arguments provided!");
		}
	}
	private void populateFields()
	{
		cardName.setText(creditCard.getConfirmationCode());
		// The number is display only: saveChanges never sends it.
		cardNumber.setText(getString(R.string.edit_card_last_four, creditCard.getName()));
		updateExpirationText(expirationMonth, expirationYear);
		billindAddressLine1.setText(creditCard.getCourseName());
		billindAddressLine2.setText(creditCard.getDate());
		billingCity.setText(creditCard.getTime());
		billingState.setText(creditCard.getPlayerName());
		billingZip.setText(creditCard.getEmail());
		// The code is kept, not a name. The visible country name appears only once showCountries
		// supplies the code-to-name map.
		countryCode = creditCard.getPhone();
		
		// When getPaid() is true the switch is hidden. Otherwise it starts unchecked, so saving
		// sends false unless the user turns it on.
		if (creditCard.getPaid()) {
			makePrimarySwitch.setVisibility(View.GONE);
		} else {
			makePrimarySwitch.setChecked(false);
		}
		
		// Focus the text field
		cardName.requestFocus();
	}
	
	
	/* Click handlers */
	@OnClick(R.id.edit_credit_card_cancel)
	/**
	 * Click handler to cancel editing any changes to the card
	 */
	void cancel()
	{
		finish();
	}
	@OnClick(R.id.edit_credit_card_expiration_date_text_view)
	/**
	 * Shows a dialog to allow the user to select the expiration date
	 */
	void selectExpirationDate()
	{
		ExpirationPickerFragment expirationPicker = ExpirationPickerFragment.newInstance(expirationMonth, expirationYear);
		expirationPicker.show(getSupportFragmentManager(), "editCreditCardPickExpirationDate");
		expirationPicker.setListener(expirationListener);
	}
	/**
	 * Updates the expiration text field.
	 *
	 * @param month The new expiration month in the order from [0, 11]
	 * @param year  The new expiration year as an absolute number
	 */
	void updateExpirationText(int month, int year)
	{
		// Update expiration date
		Calendar cal = Calendar.getInstance();
		// Calendar months are zero-based, so index 1 formats as "02" with an MM/yy pattern. The
		// day is pinned to 1 so the current day of month cannot roll the date into the next month
		// (for example, day 31 with a 30-day month).
		cal.set(year, month, 1);
		cardExpirationDate.setText(dateFormat.format(cal.getTime()));
	}
	@OnClick(R.id.edit_credit_card_country_text_view)
	/**
	 * Allows the user to select a different country
	 */
	void selectCountry()
	{
		if (hasCountries()) {
			// With no stored code, the picker preselects "US".
			LocationPickerFragment countryPicker = LocationPickerFragment.newInstance(countries, getString(R.string.payment_credit_card_select_country_picker_title), TextChecks.isNullOrEmpty(countryCode) ? "US" : countryCode);
			countryPicker.setOnLocationPickedListener(countryListener);
			countryPicker.show(getSupportFragmentManager(), "addCreditCardCountryLocationPicker");
		} else {
			// The flag records that the user asked for the list. showCountries then opens the
			// picker after loading, and showError reports failures only while it is set.
			awaitingCountries = true;
			showProgress();
			countryPresenter.refresh();
		}
	}
	
	@OnClick(R.id.edit_credit_card_add_button)
	/**
	 * Attempts to save the credit card with the updated data.
	 */
	void saveChanges()
	{
		// The checks short-circuit on the first failure. The else branch runs every check again so
		// all invalid fields are marked at once.
		if (isNameValid() && isExpirationValid() && isAddressValid() && isCityValid() && isStateValid() && isZipValid() && isCountryValid()) {
			showProgress();
			// countryCode is sent, not the country name shown in billingCountry. The progress
			// dialog stays up until the presenter reports back.
			editCardPresenter.saveCard(creditCard.getId(), billindAddressLine1.getText()
			                                                                  .toString(), billindAddressLine2.getText()
			                                                                                                  .toString(), billingCity.getText()
			                                                                                                                          .toString(), billingState.getText()
			                                                                                                                                                   .toString(), billingZip.getText()
			                                                                                                                                                                         .toString(), countryCode, expirationMonth + Calendar.JANUARY + 1, expirationYear, cardName.getText()
			                                                                                                                                                                                                                                            .toString(), makePrimarySwitch.isChecked());
		} else {
			if (!isNameValid()) {
				cardName.setError(getString(R.string.add_card_error_name));
			}
			if (!isExpirationValid()) {
				cardExpirationDate.setError(getString(R.string.add_card_error_date));
			}
			if (!isAddressValid()) {
				billindAddressLine1.setError(getString(R.string.add_card_error_address));
			}
			if (!isCityValid()) {
				billingCity.setError(getString(R.string.add_card_error_city));
			}
			if (!isStateValid()) {
				billingState.setError(getString(R.string.add_card_error_state));
			}
			if (!isZipValid()) {
				billingZip.setError(getString(R.string.add_card_error_zip));
			}
			if (!isCountryValid()) {
				billingCountry.setError(getString(R.string.add_card_error_country));
			}
		}
	}
	@OnClick(R.id.edit_credit_card_delete_button)
	void deleteCreditCard()
	{
		// A card is deleted only after the user confirms. The cancel button has no listener and
		// just closes the dialog.
		AlertDialogs.showAlert(
				EditCardActivity.this,
				R.string.delete_card_dialog_in_title,
				getString(R.string.delete_card_dialog_in_message),
				R.string.delete_card_dialog_in_positive_button,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						showProgress();
						editCardPresenter.deleteCard(creditCard.getId());
					}
				},
				android.R.string.cancel,
				null
		);
	}
	
	
	/* Setters */
	@Override
	public void setSaveButtonEnabled(boolean enabled)
	{
		saveChangesButton.setEnabled(enabled);
		// If the save button is enabled/disabled, then menu items showing save operations need to be enabled/disabled, too
		invalidateOptionsMenu();
	}
	
	
	/* Text observables */
	@Override
	public Observable<CharSequence> cardNumberText()
	{
		return nameInput;
	}
	@Override
	public Observable<CharSequence> cardholderNameText()
	{
		return addressInput;
	}
	@Override
	public Observable<CharSequence> expirationMonthText()
	{
		return cityInput;
	}
	@Override
	public Observable<CharSequence> expirationYearText()
	{
		return stateInput;
	}
	@Override
	public Observable<CharSequence> postalCodeText()
	{
		return zipInput;
	}
	@Override
	public Observable<CharSequence> securityCodeText()
	{
		return countryInput;
	}
	
	
	@Override
	public void showProgress()
	{
		// The dialog is created once and reused. It is non-cancelable, so it cannot be dismissed
		// while a request is pending.
		if (loadingDialog == null) {
			loadingDialog = new LargeMessageProgressDialog(this);
			loadingDialog.setCancelable(false);
			loadingDialog.setMessage(getString(R.string.please_wait));
		}
		loadingDialog.show();
	}
	@Override
	public void hideProgress()
	{
		if (loadingDialog != null) {
			// Any exception from dismiss is ignored. The field is cleared only when dismiss
			// returns normally, so the same dialog is reused next time.
			try {
				loadingDialog.dismiss();
				loadingDialog = null;
			} catch (Exception e) {
			}
		}
	}
	@Override
	public void showSaveError(ApiErrorType type, int resourceCode, String resourceMessage)
	{
		// Error types other than the three handled cases leave the message null.
		CharSequence message = null;
		switch (type) {
			case DATA_INPUT:
			case UNKNOWN:
				message = getText(R.string.activity_edit_card_error_unknown);
				break;
			case NO_CONNECTION:
				message = getText(R.string.error_no_connection);
				break;
			default:
				break;
		}
		
		AlertDialogs.showAlert(EditCardActivity.this, R.string.edit_card_in_dialog_error_title, message, android.R.string.ok, null);
	}
	@Override
	public void onSaveSuccess()
	{
		AlertDialogs.showAlert(
				EditCardActivity.this,
				R.string.edit_card_in_dialog_success_title,
				getString(R.string.edit_card_in_dialog_success_message),
				R.string.continue_positive_button,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// RESULT_OK is set only after the user acknowledges the success dialog.
						setResult(Activity.RESULT_OK);
						finish();
					}
				}
		);
	}
	@Override
	public void showDeleteError(ApiErrorType type, int resourceCode, String resourceMessage)
	{
		CharSequence message = null;
		switch (type) {
			case DATA_INPUT:
			case UNKNOWN:
				message = getText(R.string.delete_card_error_unknown);
				break;
			case NO_CONNECTION:
				message = getText(R.string.error_no_connection);
				break;
			default:
				break;
		}
		
		AlertDialogs.showAlert(EditCardActivity.this, R.string.delete_card_in_dialog_error_title, message, android.R.string.ok, null);
	}
	@Override
	public void onDeleteSuccess()
	{
		// Let the user know the credit card is deleted
		setResult(Activity.RESULT_OK);
		// Deletion finishes at once with RESULT_OK, the same code as a save, so the result code
		// alone does not tell the caller which happened.
		finish();
	}
	@Override
	public void showError(ApiErrorType type)
	{
		// Errors are handled only while a user-requested country load is pending; otherwise they
		// are ignored. Retry sets the flag again before refreshing.
		if (awaitingCountries) {
			awaitingCountries = false;
			hideProgress();
			
			CharSequence message = null;
			switch (type) {
				case NO_CONNECTION:
					message = getText(R.string.error_no_connection);
					break;
				case DATA_INPUT:
				case UNKNOWN:
				default:
					message = getText(R.string.empty_layout_something_happened);
					break;
			}
			
			AlertDialogs.showAlert(EditCardActivity.this, R.string.error, message, R.string.retry, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					awaitingCountries = true;
					showProgress();
					countryPresenter.refresh();
				}
			}, android.R.string.cancel, null);
		}
	}
	@Override
	public void showCountries(LinkedHashMap<String, String> countries)
	{
		this.countries = countries;
		// Each delivery rewrites the text from the card's stored code. A code absent from the map
		// leaves the field empty, and isCountryValid then rejects it.
		billingCountry.setText(this.countries.get(creditCard.getPhone()));
		
		if (awaitingCountries) {
			awaitingCountries = false;
			hideProgress();
			// The countries are now loaded, so selectCountry opens the picker instead of
			// refreshing again.
			if (hasCountries())
				selectCountry();
		}
	}
	
	
	/**
	 * The watchers only clear errors once a field is valid. Errors are set only by saveChanges.
	 */
	@OnTextChanged(R.id.edit_credit_card_name_edit_text)
	void watchName()
	{
		if (isNameValid()) {
			cardName.setError(null);
		}
	}
	@OnTextChanged(R.id.edit_credit_card_expiration_date_text_view)
	void watchDate()
	{
		if (isExpirationValid()) {
			cardExpirationDate.setError(null);
		}
	}
	@OnTextChanged(R.id.edit_credit_card_first_address_edit_text)
	void watchAddress()
	{
		if (isAddressValid()) {
			billindAddressLine1.setError(null);
		}
	}
	@OnTextChanged(R.id.edit_credit_card_city_edit_text)
	void watchCity()
	{
		if (isCityValid()) {
			billingCity.setError(null);
		}
	}
	@OnTextChanged(R.id.edit_credit_card_state_edit_text)
	void watchState()
	{
		if (isStateValid()) {
			billingState.setError(null);
		}
	}
	@OnTextChanged(R.id.edit_credit_card_zip_edit_text)
	void watchZip()
	{
		if (isZipValid()) {
			billingZip.setError(null);
		}
	}
	@OnTextChanged(R.id.edit_credit_card_country_text_view)
	void watchCountry()
	{
		if (isCountryValid()) {
			billingCountry.setError(null);
		}
	}
	
	
	/* Checks */
	private boolean isNameValid()
	{
		return !TextChecks.isNullOrEmpty(cardName.getText());
	}
	private boolean isExpirationValid()
	{
		// In the current year the month decides; otherwise the shown date must be non-empty
		if (AppUtils.isCurrentYear(expirationYear)) {
			return AppUtils.isCurrentMonthOnOrBefore(expirationMonth);
		} else {
			return !TextChecks.isNullOrEmpty(cardExpirationDate.getText());
		}
	}
	private boolean isAddressValid()
	{
		return !TextChecks.isNullOrEmpty(billindAddressLine1.getText());
	}
	private boolean isCityValid()
	{
		return !TextChecks.isNullOrEmpty(billingCity.getText());
	}
	private boolean isStateValid()
	{
		return !TextChecks.isNullOrEmpty(billingState.getText());
	}
	/**
	 * Only the length is counted, so any five characters pass, for example "A1 B2". Nothing is
	 * trimmed and no characters are checked.
	 */
	private boolean isZipValid()
	{
		// Requires a code of at least five characters
		return billingZip.getText()
		                 .length() >= 5;
	}
	private boolean isCountryValid()
	{
		return !TextChecks.isNullOrEmpty(billingCountry.getText());
	}
}
