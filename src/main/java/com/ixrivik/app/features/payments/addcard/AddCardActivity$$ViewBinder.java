/*
 * Connects AddCardActivity's fields and handler methods to the views of its inflated layout. bind
 * looks up each view by resource id, casts it into the matching field, and attaches listeners.
 * Text watchers forward every onTextChanged to a watch method, and debounced click listeners serve
 * the date, country, add and cancel views. The target's watch methods then clear field errors as
 * input becomes valid, while the click handlers open pickers, submit or close the screen. bind
 * must run before the activity touches any bound field, and unbind only clears the field
 * references.
 */
package com.ixrivik.app.features.payments.addcard;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivik.app.ui.custom.MaterialButton;
import com.ixrivik.golfcom.R;

/**
 * Generic on T so a subclass of AddCardActivity can reuse these bindings. The description strings
 * passed below only feed the error message produced when a lookup or cast fails.
 */
public class AddCardActivity$$ViewBinder<T extends AddCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup: every block finds the view once, stores the typed cast in
    // the field and attaches listeners to the same untyped reference.
    View view;
    // findRequiredView fails at once with the quoted description if the id is missing from the
    // layout. A renamed or deleted view id therefore surfaces when the screen opens, not later as
    // a null field.
    view = finder.findRequiredView(source, R.id.add_credit_card_toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.add_credit_card_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.add_credit_card_name_edit_text, "field 'cardName' and method 'watchName'");
    target.cardName = (EditText) finder.castView(view, R.id.add_credit_card_name_edit_text, "field 'cardName'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.watchName();
      }
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.add_credit_card_number_edit_text, "field 'cardNumber' and method 'watchNumber'");
    target.cardNumber = (EditText) finder.castView(view, R.id.add_credit_card_number_edit_text, "field 'cardNumber'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.watchNumber();
      }
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      public void afterTextChanged(Editable p0) {
      }
    });
    // The expiration view carries both a click listener that opens the picker and a text watcher.
    // The picker writes its choice with setText, which triggers watchDate and clears an earlier
    // error.
    view = finder.findRequiredView(source, R.id.add_credit_card_expiration_date_text_view, "field 'cardExpirationDate', method 'selectExpirationDate', and method 'watchDate'");
    target.cardExpirationDate = (TextView) finder.castView(view, R.id.add_credit_card_expiration_date_text_view, "field 'cardExpirationDate'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled on the
    // main thread, so a fast double tap cannot open two pickers or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.selectExpirationDate();
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.watchDate();
      }
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.add_credit_card_csc_edit_text, "field 'cardVerification' and method 'watchVerification'");
    target.cardVerification = (EditText) finder.castView(view, R.id.add_credit_card_csc_edit_text, "field 'cardVerification'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.watchVerification();
      }
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.add_credit_card_first_address_edit_text, "field 'cardFirstAddress' and method 'watchAddress'");
    target.cardFirstAddress = (EditText) finder.castView(view, R.id.add_credit_card_first_address_edit_text, "field 'cardFirstAddress'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.watchAddress();
      }
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      public void afterTextChanged(Editable p0) {
      }
    });
    // The second address line gets no watcher because the activity never validates it.
    view = finder.findRequiredView(source, R.id.add_credit_card_second_address_edit_text, "field 'cardSecondAddress'");
    target.cardSecondAddress = (EditText) finder.castView(view, R.id.add_credit_card_second_address_edit_text, "field 'cardSecondAddress'");
    view = finder.findRequiredView(source, R.id.add_credit_card_city_edit_text, "field 'cardCity' and method 'watchCity'");
    target.cardCity = (EditText) finder.castView(view, R.id.add_credit_card_city_edit_text, "field 'cardCity'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.watchCity();
      }
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.add_credit_card_state_edit_text, "field 'stateCard' and method 'watchState'");
    target.stateCard = (EditText) finder.castView(view, R.id.add_credit_card_state_edit_text, "field 'stateCard'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.watchState();
      }
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.add_credit_card_zip_edit_text, "field 'zipCard' and method 'watchZip'");
    target.zipCard = (EditText) finder.castView(view, R.id.add_credit_card_zip_edit_text, "field 'zipCard'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.watchZip();
      }
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      public void afterTextChanged(Editable p0) {
      }
    });
    // Same click-plus-watcher pairing as the expiration view: the country picker sets the text,
    // and watchCountry then clears the country error.
    view = finder.findRequiredView(source, R.id.add_credit_card_country_text_view, "field 'countryTextView', method 'selectCountry', and method 'watchCountry'");
    target.countryTextView = (TextView) finder.castView(view, R.id.add_credit_card_country_text_view, "field 'countryTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.selectCountry();
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.watchCountry();
      }
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      public void afterTextChanged(Editable p0) {
      }
    });
    // addCardButton is both a field, whose enabled state the activity toggles and mirrors into its
    // menu, and the trigger for addCard.
    view = finder.findRequiredView(source, R.id.add_credit_card_add_button, "field 'addCardButton' and method 'addCard'");
    target.addCardButton = (MaterialButton) finder.castView(view, R.id.add_credit_card_add_button, "field 'addCardButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.addCard();
      }
    });
    // The switch has no listener; its checked state is read only when addCard builds the request.
    view = finder.findRequiredView(source, R.id.add_credit_card_save_switch, "field 'saveToProfileSwitch'");
    target.saveToProfileSwitch = (SwitchCompat) finder.castView(view, R.id.add_credit_card_save_switch, "field 'saveToProfileSwitch'");
    // Cancel binds only a click handler and no field, so unbind below has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.add_credit_card_cancel, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  /**
   * unbind nulls each bound field so the activity no longer references its views; the listeners
   * set in bind stay attached to those views.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.cardName = null;
    target.cardNumber = null;
    target.cardExpirationDate = null;
    target.cardVerification = null;
    target.cardFirstAddress = null;
    target.cardSecondAddress = null;
    target.cardCity = null;
    target.stateCard = null;
    target.zipCard = null;
    target.countryTextView = null;
    target.addCardButton = null;
    target.saveToProfileSwitch = null;
  }
}
