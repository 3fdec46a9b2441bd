/*
 * Shows a tee-time booking summary and collects what a booking needs: player count, payment card,
 * optional promo code and terms acceptance. onCreate reads the launch extras and fills the date,
 * time and course from them and from the session's selected date. It then attaches the presenter
 * and asks it to quote the reservation with the default card. The presenter answers through the
 * ReservationView callbacks, which fill the card row, fees, price and promo state and switch
 * between loading and content. Changing players or promo code asks the presenter again; book
 * checks card and terms before opening the completion screen, whose successful result closes this
 * one.
 */
package com.ixrivik.app.features.reservations.preparation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.CourseDetails;
import com.ixrivik.app.data.model.CourseDetailsParcelable;
import com.ixrivik.app.data.model.CourseInfo;
import com.ixrivik.app.data.model.CreditCard;
import com.ixrivik.app.data.model.Reservation;
import com.ixrivik.app.features.auth.terms.TermsAndConditionsActivity;
import com.ixrivik.app.features.payments.addcard.AddCardActivity;
import com.ixrivik.app.features.payments.cards.CardsActivity;
import com.ixrivik.app.features.reservation.ReservationContract;
import com.ixrivik.app.features.reservations.completion.CompleteReservationActivity;
import com.ixrivik.app.ui.activities.ContextWrappingActivity;
import com.ixrivik.app.ui.activities.WebViewActivity;
import com.ixrivik.app.ui.custom.ContentStateView;
import com.ixrivik.app.ui.fragments.PromoCodeFragment;
import com.ixrivik.app.util.AlertDialogs;
import com.ixrivik.app.util.AppUtils;
import com.ixrivik.app.util.CreditCardUtils;
import com.ixrivik.app.util.TextChecks;
import com.ixrivik.golfcom.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Selection state (players, card, promo code) lives in fields shared by the click handlers and the
 * presenter callbacks, so both sides must keep them consistent.
 */
public class TeeTimeDetailsActivity extends ContextWrappingActivity implements ReservationContract.ReservationView {

	/**
	 * Intent extra keys; createIntent writes them and readExtras reads them, so both must use
	 * these same constants.
	 */
	private static final String EXTRA_TEE_TIME_ID = "EXTRA_TEE_TIME_ID";
	private static final String EXTRA_SELECTED_PLAYERS = "EXTRA_SELECTED_PLAYERS";
	private static final String EXTRA_AVAILABLE_PLAYERS = "EXTRA_AVAILABLE_PLAYERS";
	private static final String EXTRA_COURSE_NAME = "EXTRA_COURSE_NAME";
	private static final String EXTRA_TEE_TIME_AT_FORMATTED = "EXTRA_TEE_TIME_AT_FORMATTED";

	/**
	 * Both formats are static and shared by every instance of the activity; the static block sets
	 * their zone once.
	 */
	@SuppressLint("SimpleDateFormat")
	private static final SimpleDateFormat shortDateFormat = new SimpleDateFormat(AppUtils.localizedPattern("M/dd"));
	@SuppressLint("SimpleDateFormat")
	private static final SimpleDateFormat dayOfWeekFormat = new SimpleDateFormat(AppUtils.localizedPattern("EEEE"));

	/**
	 * clock supplies the selected date as epoch millis, used for the header and passed to the
	 * completion screen.
	 */
	@Inject SessionStore clock;
	@Inject AnalyticsTracker analytics;
	@Inject Logger logger;

	@Bind(R.id.tee_time_details_toolbar) Toolbar toolbar;
	@Bind(R.id.tee_time_details_content_state) ContentStateView contentStateView;
	@Bind(R.id.tee_time_details_scroll_view) ScrollView content;

	@Bind(R.id.tee_time_details_day_of_week) TextView teeTimeDayOfWeek;
	@Bind(R.id.tee_time_details_date) TextView teeTimeDate;
	@Bind(R.id.tee_time_details_hour) TextView teeTimeHour;
	@Bind(R.id.tee_time_details_hour_meridian) TextView teeTimeMeridianHour;
	@Bind(R.id.tee_time_details_price_sign) TextView teeTimePriceSign;
	@Bind(R.id.tee_time_details_price) TextView teeTimePrice;
	@Bind(R.id.tee_time_details_price_after_comma) TextView teeTimePriceAfterComma;
	@Bind(R.id.tee_time_details_course_name) TextView courseNameTextView;

	@Bind(R.id.tee_time_details_no_of_players_text_view) TextView noOfPlayers;

	@Bind(R.id.tee_time_details_user_name) TextView cardName;
	@Bind(R.id.tee_time_details_credit_card_image_view) ImageView cardType;
	@Bind(R.id.tee_time_details_credit_card_text_view) TextView cardLastFour;
	@Bind(R.id.tee_time_details_credit_card_arrow_image) View pickCardImage;

	@Bind(R.id.tee_time_details_supreme_golf_fees) TextView ixriVikFees;
	@Bind(R.id.tee_time_details_provider_fees_value) TextView providerFeesValue;

	@Bind(R.id.tee_time_details_promo_code_text_view) TextView promoCodeTextView;
	@Bind(R.id.tee_time_details_promo_code_applied_view) View promoCodeAppliedView;
	@Bind(R.id.tee_time_details_promo_code_divider) View promoCodeDivider;

	@Bind(R.id.tee_time_details_total_due) TextView totalDue;
	@Bind(R.id.tee_time_details_due_today) TextView dueToday;

	@Bind(R.id.tee_time_details_conditions_switch) SwitchCompat acceptTermsCondSwitch;

	/**
	 * Created lazily on the first tap of the player count and reused afterwards.
	 */
	ListPopupWindow playersPopup;

	/**
	 * selectedPlayersIndex is a position in availablePlayers and playerOptions, and
	 * selectedPlayers is the count at that position; the popup's click handler updates both
	 * together.
	 */
	int selectedPlayersIndex;
	int selectedPlayers;

	/**
	 * Promo code from the latest quote; it is sent again when the player count changes, so the new
	 * quote keeps it.
	 */
	String promoCode;

	int teeTimeId;
	/**
	 * availablePlayers holds player counts that double as one-based positions into friendsLabels;
	 * playerOptions holds the matching labels in the same order.
	 */
	List<Integer> availablePlayers;
	String[] playerOptions;
	String courseName;
	String teeTimeFormatted;
	String[] friendsLabels;

	/**
	 * Card chosen for payment, or null for none. Null makes the card row show the add-card state
	 * and makes book refuse. It is set from presenter callbacks and from card-picker results.
	 */
	private Reservation selectedCard;

	/**
	 * reservationQuote is the latest quote from showReservation, and book reads its name.
	 * reservationTerms comes from showTeeTime and drives promo visibility and the terms link.
	 */
	private CourseInfo reservationQuote;
	private CourseDetailsParcelable reservationTerms;

	ReservationContract.ReservationPresenter presenter;

	PromoCodeFragment promoCodeFragment;

	static {
		// Fixes both shared formats to UTC so the weekday and date shown for clock's timestamp do
		// not depend on the device's time zone.
		shortDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		dayOfWeekFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	/**
	 * Copies availablePlayers into an ArrayList because the Intent integer-list extra requires
	 * one, while callers may pass any List.
	 */
	public static Intent createIntent(Context context, int teeTimeId, int selectedPlayers,
			List<Integer> availablePlayers, String courseName, String teeTimeFormatted) {
		Intent intent = new Intent(context, TeeTimeDetailsActivity.class);
		intent.putExtra(EXTRA_TEE_TIME_ID, teeTimeId);
		intent.putExtra(EXTRA_SELECTED_PLAYERS, selectedPlayers);
		intent.putIntegerArrayListExtra(EXTRA_AVAILABLE_PLAYERS, new ArrayList<>(availablePlayers));
		intent.putExtra(EXTRA_COURSE_NAME, courseName);
		intent.putExtra(EXTRA_TEE_TIME_AT_FORMATTED, teeTimeFormatted);
		return intent;
	}

	/**
	 * Order matters. Views are bound first, and injection must come before trackScreen and
	 * bindTeeTime, which use analytics and clock. Extras must be read before players and time are
	 * shown. The presenter comes last because its callbacks write to the views and fields prepared
	 * above.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tee_time_details);
		ButterKnife.bind(this);
		SupremeApp.from(this).getAppComponent().inject(this);
		readExtras();
		trackScreen();
		setupToolbar();
		loadPlayerOptions();
		bindTeeTime();
		bindPresenter();
	}

	private void readExtras() {
		Bundle extras = getIntent().getExtras();
		// Fails fast when the activity is launched without createIntent's extras. Individual
		// missing keys are not checked; Bundle returns 0 or null for them.
		if (extras == null || extras.isEmpty()) {
			throw new IllegalArgumentException("Extras not provided");
		}
		teeTimeId = extras.getInt(EXTRA_TEE_TIME_ID);
		selectedPlayers = extras.getInt(EXTRA_SELECTED_PLAYERS);
		availablePlayers = extras.getIntegerArrayList(EXTRA_AVAILABLE_PLAYERS);
		courseName = extras.getString(EXTRA_COURSE_NAME);
		teeTimeFormatted = extras.getString(EXTRA_TEE_TIME_AT_FORMATTED);
	}

	private void trackScreen() {
		analytics.trackScreen("Booking_Detail_Reservation");
		// Sends a generic screen name and a per-tee-time one; for example, id 42 gives
		// Booking_Detail_Reservation:42. Locale.ENGLISH keeps the digits ASCII whatever the device
		// locale.
		analytics.trackScreen(String.format(Locale.ENGLISH, "Booking_Detail_Reservation:%d", teeTimeId));
	}

	private void setupToolbar() {
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
		}
	}

	private void loadPlayerOptions() {
		int size = availablePlayers.size();
		playerOptions = new String[size];
		// Creates people options
		friendsLabels = getResources().getStringArray(R.array.search_filters_friends_array);
		// Each available count maps to the label one slot lower; for example, available [2, 3, 4]
		// picks friendsLabels[1], [2] and [3]. A count of 0, or one above the array length,
		// throws.
		for (int i = 0; i < size; i++) {
			playerOptions[i] = friendsLabels[availablePlayers.get(i) - 1];
		}
		// selectedPlayers must appear in availablePlayers, otherwise indexOf gives -1 and the next
		// line throws. With [2, 3, 4] and 3 selected, the index is 1.
		selectedPlayersIndex = availablePlayers.indexOf(selectedPlayers);
		noOfPlayers.setText(playerOptions[selectedPlayersIndex]);
	}

	private void bindTeeTime() {
		Date date = new Date(clock.getSelectedDate());
		teeTimeDayOfWeek.setText(dayOfWeekFormat.format(date));
		teeTimeDate.setText(shortDateFormat.format(date));
		// teeTimeFormatted must end in a two-character meridian; for example, 7:30AM splits into
		// 7:30 and AM. A string shorter than two characters throws.
		int length = teeTimeFormatted.length();
		this.teeTimeHour.setText(teeTimeFormatted.substring(0, length - 2));
		this.teeTimeMeridianHour.setText(teeTimeFormatted.substring(length - 2, length));

		// Padding is adjusted only after setText because it measures the text currently in each
		// view.
		adjustTextPadding(teeTimeDate);
		adjustTextPadding(teeTimeHour);
		adjustTextPadding(teeTimeMeridianHour);

		courseNameTextView.setText(courseName);
	}

	// Shifts the text up so its glyphs start at the view's top edge
	private void adjustTextPadding(TextView view) {
		// Example: a font top of -40 and a glyph bounds top of -30 give -40 + 30 - 0.5 = -10.5,
		// which the int cast truncates to a top padding of -10 pixels.
		double padding = view.getPaint().getFontMetrics().top;
		Rect textBounds = new Rect();
		view.getPaint().getTextBounds(view.getText().toString(), 0, view.getText().length(),textBounds);
		view.setPadding(0, (int) (padding - textBounds.top - 0.5), 0, 0);
	}

	private void bindPresenter() {
		// Reuses a presenter that is already set; otherwise it takes one from the courses
		// component.
		if (this.presenter == null) {
			this.presenter = SupremeApp.from(this).getAppComponent().coursesComponent().getPresenter();
		}
		// The view is attached before the quote is requested so the presenter has somewhere to
		// deliver its loading, card and quote callbacks.
		presenter.attachView(this);
		presenter.reserveWithDefaultCard(teeTimeId, selectedPlayers);
	}

	@Override protected void onDestroy() {
		// Detaching first stops the presenter calling into this activity before the presenter is
		// destroyed.
		presenter.detachView();
		presenter.destroy();
		super.onDestroy();
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_check, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem check = menu.findItem(R.id.menu_check);
		if (check != null) {
			// The check item, which books, is shown only while content is visible; showLoading and
			// hideLoading invalidate the menu so that this runs again.
			check.setVisible(content.getVisibility() == View.VISIBLE);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			case R.id.menu_check:
				book();
				break;
			default:
				handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	/**
	 * Builds the popup on first use, then marks the current choice. The checked item is set after
	 * show because ListPopupWindow has no list view until it is shown.
	 */
	@OnClick(R.id.tee_time_details_no_of_players_text_view) void selectNumberOfPlayers() {
		if (playersPopup == null) {
			createPlayersPopup();
		}
		playersPopup.show();
		playersPopup.getListView().setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		playersPopup.getListView().setItemChecked(selectedPlayersIndex, true);
	}

	/**
	 * With no card it opens the add-card screen, otherwise the saved-cards list. The two request
	 * codes select the matching branch in onActivityResult.
	 */
	@OnClick(R.id.tee_time_details_credit_card_view) void pickCreditCardAction() {
		if (selectedCard == null) {
			Intent intent = new Intent(this, AddCardActivity.class);
			startActivityForResult(intent, 1357);
		} else {
			Intent intent = CardsActivity.createIntent(this, true);
			startActivityForResult(intent, 1356);
		}
	}

	/**
	 * The fragment and its listener are created once and reused. A submitted code goes straight to
	 * presenter.bookTeeTime with the current tee time and player count.
	 */
	@OnClick(R.id.tee_time_details_promo_code_text_view) void enterPromoCode() {
		if (promoCodeFragment == null) {
			promoCodeFragment = new PromoCodeFragment();
			promoCodeFragment.setListener(new PromoCodeFragment.PromoCodeListener() {
				@Override public void onPromoCodeSubmitted(String promoCode) {
					presenter.bookTeeTime(teeTimeId, selectedPlayers, promoCode);
				}
			});
		}
		promoCodeFragment.show(getSupportFragmentManager(), "promoCodeFragment");
	}

	@OnClick(R.id.tee_time_details_promo_code_applied_view) void removePromoCode() {
		// The code is removed only after the user confirms; the presenter then quotes again with a
		// null promo code.
		AlertDialogs.showAlert(this,
				R.string.payment_tee_time_promo_code_remove_success_title,
				getText(R.string.payment_tee_time_promo_code_remove_success_message),
				R.string.continue_positive_button,
				new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {
						presenter.confirmTeeTime(teeTimeId, selectedPlayers, null);
					}
				},
				android.R.string.cancel,
				null);
	}

	/**
	 * Only clears the error. Turning the switch off leaves no error, and book sets the error again
	 * if the terms are still unaccepted.
	 */
	@OnCheckedChanged(R.id.tee_time_details_conditions_switch) void acceptTermsConditions(boolean checked) {
		if (checked) {
			acceptTermsCondSwitch.setError(null);
		}
	}

	@OnClick(R.id.tee_time_details_cancel_button) void cancel() {
		finish();
	}

	/**
	 * Checks run in order: a missing card first, then unaccepted terms. Only when both pass does
	 * it book, and reservationQuote must already be set because its name is read here.
	 */
	@OnClick(R.id.tee_time_details_book_button) void book() {
		String cardId = null;
		if (selectedCard == null) {
			AlertDialogs.showAlert(this,
					R.string.activity_tee_time_details_error_no_card_title,
					getText(R.string.activity_tee_time_details_error_no_card_message),
					android.R.string.ok,
					new DialogInterface.OnClickListener() {
						@Override public void onClick(DialogInterface dialog, int which) {
							pickCreditCardAction();
						}
					}
			);
			// Marks the card row as well as showing the dialog; updateCardView clears this error
			// once a card is set.
			cardLastFour.setError(getText(R.string.activity_tee_time_details_error_no_card_message));
		} else if (!acceptTermsCondSwitch.isChecked()) {
			AlertDialogs.showAlert(this, R.string.activity_tee_time_details_error_title,
					getText(R.string.activity_tee_time_details_error_tc_not_accepted_message), android.R.string.ok,
					null
			);
			acceptTermsCondSwitch.setError(getString(R.string.payment_tee_time_acceptation_error));
		} else {
			Long pCardId = selectedCard.getId();
			// A null card id is passed on as null rather than as the text null.
			cardId = pCardId != null ? pCardId.toString() : null;
			Intent intent = CompleteReservationActivity.createIntent(this, reservationQuote.getName(),
					cardId, selectedCard.getStatus(), courseName, new Date(clock.getSelectedDate()), teeTimeFormatted,
					selectedPlayers, reservationTerms);
			// A successful result for this request code makes onActivityResult finish this screen.
			startActivityForResult(intent, 1358);
		}
	}

	@OnClick(R.id.tee_time_details_terms_conditions_text_view) void viewTCs() {
		Intent intent;
		// Falls back to the app's own terms screen when no tee-time terms or no terms URL is
		// known.
		if (reservationTerms == null || TextChecks.isNullOrEmpty(reservationTerms.getTermsUrl())) {
			intent = new Intent(this, TermsAndConditionsActivity.class);
		} else {
			intent = WebViewActivity.createIntent(this, reservationTerms.getTermsUrl());
		}
		startActivity(intent);
	}

	private void createPlayersPopup() {
		playersPopup = new ListPopupWindow(this);
		// The popup is one third of the screen width wide.
		playersPopup.setContentWidth(getResources().getDisplayMetrics().widthPixels / 3);
		playersPopup.setHeight(ListPopupWindow.WRAP_CONTENT);
		playersPopup.setDropDownGravity(Gravity.END | Gravity.BOTTOM);
		playersPopup.setAnchorView(noOfPlayers);
		ArrayAdapter listAdapter = new ArrayAdapter(this, R.layout.checkable_list_item,
				new ArrayList(Arrays.asList(playerOptions)));
		playersPopup.setAdapter(listAdapter);
		playersPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The index is stored before updatePlayersText reads it. The presenter then quotes
				// again with the new count and the current promo code.
				selectedPlayersIndex = position;
				playersPopup.dismiss();
				updatePlayersText();
				selectedPlayers = availablePlayers.get(selectedPlayersIndex);
				presenter.confirmTeeTime(teeTimeId, selectedPlayers, promoCode);
			}
		});
		playersPopup.setModal(true);
	}

	/**
	 * Shows the label at selectedPlayersIndex in playerOptions.
	 */
	void updatePlayersText() {
		if (friendsLabels == null) {
			friendsLabels = getResources().getStringArray(R.array.search_filters_friends_array);
		}
		noOfPlayers.setText(playerOptions[selectedPlayersIndex]);
	}

	@Override public void showCreditCard(CreditCard creditCard) {
		// Converts the presenter's CreditCard into the Reservation type held in selectedCard; null
		// leaves no card selected.
		this.selectedCard = creditCard != null ? Reservation.fromResponse(creditCard) : null;
		updateCardView();
	}

	/**
	 * Null shows the add-card prompt with the unknown-card icon and hides the picker arrow. A card
	 * shows its name, icon and confirmation code, and clears any error that book set.
	 */
	private void updateCardView() {
		if (selectedCard == null) {
			pickCardImage.setVisibility(View.GONE);
			cardLastFour.setText(getString(R.string.payment_tee_time_add_credit_card));
			cardType.setImageResource(R.drawable.credit_card_unknown);
			cardName.setText("");
		} else {
			pickCardImage.setVisibility(View.VISIBLE);
			cardLastFour.setError(null);
			cardLastFour.setText(selectedCard.getName());
			CreditCardUtils.setCardIcon(cardType, selectedCard.getCartType());
			cardName.setText(selectedCard.getConfirmationCode());
		}
	}

	/**
	 * The loading and content views are swapped, and the menu is invalidated so the check item
	 * follows the content's visibility.
	 */
	@Override public void showLoading() {
		contentStateView.setVisibility(View.VISIBLE);
		content.setVisibility(View.GONE);
		supportInvalidateOptionsMenu();
	}

	@Override public void hideLoading() {
		contentStateView.setVisibility(View.GONE);
		content.setVisibility(View.VISIBLE);
		supportInvalidateOptionsMenu();
	}

	/**
	 * Maps the error type to a message, and DATA_INPUT falls back to the generic text when the
	 * server message is empty. Pressing OK closes the screen, unlike in showValidationError.
	 */
	@Override public void showError(ApiErrorType type, int statusCode, String message) {
		CharSequence displayMessage = null;
		switch (type) {
			case NO_CONNECTION:
				displayMessage = getText(R.string.error_no_connection);
				break;
			case UNKNOWN:
				displayMessage = getText(R.string.activity_tee_time_details_error_unknown);
				break;
			case DATA_INPUT:
				displayMessage = message;
				if (TextChecks.isNullOrEmpty(message)) {
					displayMessage = getText(R.string.activity_tee_time_details_error_unknown);
				}
				break;
		}

		AlertDialogs.showAlert(this,
				R.string.activity_tee_time_details_error_title,
				displayMessage,
				android.R.string.ok,
				new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}
		);
	}

	/**
	 * Stores the quote, then redraws every price and the promo row from it.
	 */
	@Override public void showReservation(CourseInfo reservation) {
		this.reservationQuote = reservation;
		showQuote();
	}

	@Override public void showTeeTime(CourseDetails teeTime) {
		// A null tee time is only logged, and reservationTerms keeps its previous value.
		if (teeTime == null) {
			logger.warn("Provider for tee time %d was null", teeTimeId);
		} else {
			// An inactive tee time hides all promo views; showQuote can also hide them when promo
			// codes are disabled.
			if (!teeTime.isActive()) {
				promoCodeTextView.setVisibility(View.GONE);
				promoCodeAppliedView.setVisibility(View.GONE);
				promoCodeDivider.setVisibility(View.GONE);
			}
			// These terms are kept for viewTCs, book and the promo check in showQuote. If a quote
			// is shown before they arrive, promo visibility is decided without them.
			reservationTerms = CourseDetailsParcelable.builder(teeTime);
		}
	}

	/**
	 * Confirms an accepted promo code; the dialog button takes no further action.
	 */
	@Override public void showSuccess() {
		AlertDialogs.showAlert(this,
				R.string.payment_tee_time_promo_code_success_title,
				getText(R.string.payment_tee_time_promo_code_success_message),
				R.string.continue_positive_button,
				null);
	}

	/**
	 * Each fee row uses the quote getter shown here, and each amount is formatted with its own
	 * currency.
	 */
	private void showQuote() {
		ixriVikFees.setText(AppUtils.formatCurrency(reservationQuote.getCartFee().getCurrency(),
				reservationQuote.getCartFee().getAmount()));
		totalDue.setText(AppUtils.formatCurrency(reservationQuote.getMemberRate().getCurrency(),
				reservationQuote.getMemberRate().getAmount()));
		dueToday.setText(AppUtils.formatCurrency(reservationQuote.getMembershipFee().getCurrency(),
				reservationQuote.getMembershipFee().getAmount()));

		providerFeesValue.setText(AppUtils.formatCurrency(reservationQuote.getTwilightRate().getCurrency(),
				reservationQuote.getTwilightRate().getAmount()));

		// The weekday rate is split around the character three places from the end; for example,
		// 45.00 (length 5) gives 45 and 00. Amounts shorter than three characters throw.
		String teePriceString = reservationQuote.getWeekdayRate().getAmount();
		int teePriceLength = teePriceString.length();
		this.teeTimePrice.setText(teePriceString.substring(0, teePriceLength - 3));
		this.teeTimePriceAfterComma.setText(teePriceString.substring(teePriceLength - 2, teePriceLength));
		this.teeTimePriceSign.setText(AppUtils.currencySymbol(reservationQuote.getWeekdayRate().getCurrency()));
		adjustTextPadding(teeTimePrice);
		adjustTextPadding(teeTimePriceAfterComma);
		adjustTextPadding(teeTimePriceSign);

		// Promo rows are hidden when the terms disable promo codes. Otherwise the entry text shows
		// when the quote has no code, and the applied view shows when it has one.
		if (reservationTerms != null && !reservationTerms.isPromoCodeEnabled()) {
			promoCodeTextView.setVisibility(View.GONE);
			promoCodeAppliedView.setVisibility(View.GONE);
			promoCodeDivider.setVisibility(View.GONE);
		} else if (TextChecks.isNullOrEmpty(reservationQuote.getEmail())) {
			promoCodeTextView.setVisibility(View.VISIBLE);
			promoCodeAppliedView.setVisibility(View.GONE);
		} else {
			promoCodeTextView.setVisibility(View.GONE);
			promoCodeAppliedView.setVisibility(View.VISIBLE);
		}
		// The quote's email value becomes the current promo code, so an empty value clears it.
		promoCode = reservationQuote.getEmail();
	}

	/**
	 * Uses the same mapping as showError but with promo-specific texts, and the dialog leaves the
	 * screen open.
	 */
	@Override public void showValidationError(ApiErrorType type, int statusCode, String message) {
		CharSequence displayMessage = null;
		switch (type) {
			case NO_CONNECTION:
				displayMessage = getText(R.string.error_no_connection);
				break;
			case UNKNOWN:
				displayMessage = getText(R.string.activity_tee_time_details_promo_code_error_unknown);
				break;
			case DATA_INPUT:
				displayMessage = message;
				if (TextChecks.isNullOrEmpty(message)) {
					displayMessage = getText(R.string.activity_tee_time_details_promo_code_error_unknown);
				}
				break;
		}

		AlertDialogs.showAlert(this,
				R.string.activity_tee_time_details_promo_code_error_title,
				displayMessage,
				android.R.string.ok,
				null
		);

	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled picker leaves the current card unchanged.
		if (resultCode != RESULT_OK) {
			return;
		}

		// Card picked from the saved cards list
		if (requestCode == 1356) {
			// No data back from the cards list clears the selection.
			if (data == null) {
				selectedCard = null;
			} else {
				selectedCard = data.getParcelableExtra("EXTRA_CARD");
			}
			updateCardView();
		}

		// New card added
		if (requestCode == 1357) {
			String token = data.getStringExtra("EXTRA_TOKEN");
			// Without a token, the add-card screen returned a ready card. With one, a card is
			// built from the name, the last four digits, the detected type and the token; for
			// example, 4111111111111111 gives 1111.
			if (TextChecks.isNullOrEmpty(token)) {
				selectedCard = data.getParcelableExtra("EXTRA_CARD");
			} else {
				String fullNumber = data.getStringExtra("EXTRA_NUMBER");
				String lastFour = fullNumber.substring(fullNumber.length() - 4);
				selectedCard = Reservation.fromParts(data.getStringExtra("EXTRA_NAME"), lastFour,
						CreditCardUtils.detectCardType(fullNumber), token);
			}
			updateCardView();
		}

		// Reservation completed
		if (requestCode == 1358) {
			// A completed reservation closes this screen as well.
			finish();
		}
	}

	/**
	 * Saves no extra state, so after recreation onCreate reads the extras again and asks for a new
	 * quote with the default card.
	 */
	@Override protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
