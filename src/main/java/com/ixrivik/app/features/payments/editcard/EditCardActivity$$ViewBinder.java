/*
 * Wires the edit-card layout to its target object. bind looks up each required view by id in the
 * source, casts it and stores it in a target field. It then attaches listeners that pass text
 * changes and clicks on to methods of the target. Each field and its listeners share one local
 * view, so every listener lands on the view found just before it. unbind later clears the stored
 * fields, and bind must run before the target touches any of them.
 */
package com.ixrivik.app.features.payments.editcard;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivik.golfcom.R;

/**
 * Generic over any subtype of the target activity, so a subclass that inherits these fields and
 * methods binds the same way.
 */
public class EditCardActivity$$ViewBinder<T extends EditCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom once per binding. If an id is missing, the lookup fails at that view and
   * every later field stays unset. Each description string names the field and methods bound to
   * that view, so the failure points at them.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference that findRequiredView reassigns before every castView and listener call;
    // moving a listener above its lookup would attach it to the previous view.
    View view;
    view = finder.findRequiredView(source, R.id.edit_credit_card_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.edit_credit_card_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edit_credit_card_title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.edit_credit_card_title_text_view, "field 'titleTextView'");
    // The description names both the field and the watcher method, because this one view serves
    // both.
    view = finder.findRequiredView(source, R.id.edit_credit_card_name_edit_text, "field 'cardName' and method 'watchName'");
    target.cardName = finder.castView(view, R.id.edit_credit_card_name_edit_text, "field 'cardName'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only onTextChanged passes the change on. It fires for every change, including text set in
      // code, such as when the activity fills the fields after binding, so the watch method runs
      // then too.
      @Override
      public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
      ) {
        target.watchName();
      }

      // Left empty, so nothing runs before a change is applied.
      @Override
      public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
      ) {
      }

      // Left empty as well; all work happens in onTextChanged.
      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // The number view gets a field only, with no listener.
    view = finder.findRequiredView(source, R.id.edit_credit_card_number_edit_text, "field 'cardNumber'");
    target.cardNumber = finder.castView(view, R.id.edit_credit_card_number_edit_text, "field 'cardNumber'");
    // This view carries three bindings: the field, a click handler and a text watcher, all
    // attached below to the same found view.
    view = finder.findRequiredView(source, R.id.edit_credit_card_expiration_date_text_view, "field 'cardExpirationDate', method 'selectExpirationDate', and method 'watchDate'");
    target.cardExpirationDate = finder.castView(view, R.id.edit_credit_card_expiration_date_text_view, "field 'cardExpirationDate'");
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread re-enables
    // clicking. A quick double tap therefore opens one expiration picker, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.selectExpirationDate();
        }
      });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Forwards each change of the shown date so the target can re-check it and clear an earlier
      // error.
      @Override
      public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
      ) {
        target.watchDate();
      }

      @Override
      public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
      ) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // The security code view gets a field only.
    view = finder.findRequiredView(source, R.id.edit_credit_card_csc_edit_text, "field 'cardVerification'");
    target.cardVerification = finder.castView(view, R.id.edit_credit_card_csc_edit_text, "field 'cardVerification'");
    view = finder.findRequiredView(source, R.id.edit_credit_card_first_address_edit_text, "field 'billindAddressLine1' and method 'watchAddress'");
    target.billindAddressLine1 = finder.castView(view, R.id.edit_credit_card_first_address_edit_text, "field 'billindAddressLine1'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
      ) {
        target.watchAddress();
      }

      @Override
      public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
      ) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // The second address line gets a field only. Nothing here watches it, so its text never
    // triggers a re-check.
    view = finder.findRequiredView(source, R.id.edit_credit_card_second_address_edit_text, "field 'billindAddressLine2'");
    target.billindAddressLine2 = finder.castView(view, R.id.edit_credit_card_second_address_edit_text, "field 'billindAddressLine2'");
    view = finder.findRequiredView(source, R.id.edit_credit_card_city_edit_text, "field 'billingCity' and method 'watchCity'");
    target.billingCity = finder.castView(view, R.id.edit_credit_card_city_edit_text, "field 'billingCity'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
      ) {
        target.watchCity();
      }

      @Override
      public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
      ) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.edit_credit_card_state_edit_text, "field 'billingState' and method 'watchState'");
    target.billingState = finder.castView(view, R.id.edit_credit_card_state_edit_text, "field 'billingState'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
      ) {
        target.watchState();
      }

      @Override
      public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
      ) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.edit_credit_card_zip_edit_text, "field 'billingZip' and method 'watchZip'");
    target.billingZip = finder.castView(view, R.id.edit_credit_card_zip_edit_text, "field 'billingZip'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
      ) {
        target.watchZip();
      }

      @Override
      public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
      ) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // Like the expiration view, the country view gets a field, a debounced click handler that
    // opens the picker, and a watcher.
    view = finder.findRequiredView(source, R.id.edit_credit_card_country_text_view, "field 'billingCountry', method 'selectCountry', and method 'watchCountry'");
    target.billingCountry = finder.castView(view, R.id.edit_credit_card_country_text_view, "field 'billingCountry'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.selectCountry();
        }
      });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
      ) {
        target.watchCountry();
      }

      @Override
      public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
      ) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // Tapping the save button runs the target's saveChanges, which validates every field before it
    // asks to save.
    view = finder.findRequiredView(source, R.id.edit_credit_card_add_button, "field 'saveChangesButton' and method 'saveChanges'");
    target.saveChangesButton = finder.castView(view, R.id.edit_credit_card_add_button, "field 'saveChangesButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.saveChanges();
        }
      });
    // The switch is bound as a field only; the target reads its checked state when saving.
    view = finder.findRequiredView(source, R.id.edit_credit_card_save_switch, "field 'makePrimarySwitch'");
    target.makePrimarySwitch = finder.castView(view, R.id.edit_credit_card_save_switch, "field 'makePrimarySwitch'");
    // The delete button's click runs deleteCreditCard, which asks for confirmation first.
    view = finder.findRequiredView(source, R.id.edit_credit_card_delete_button, "field 'deleteButton' and method 'deleteCreditCard'");
    target.deleteButton = finder.castView(view, R.id.edit_credit_card_delete_button, "field 'deleteButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.deleteCreditCard();
        }
      });
    // The cancel view gets a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.edit_credit_card_cancel, "method 'cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.cancel();
        }
      });
  }

  /**
   * Sets all fifteen fields that bind assigned back to null, so the target stops holding
   * references to the views.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.titleTextView = null;
    target.cardName = null;
    target.cardNumber = null;
    target.cardExpirationDate = null;
    target.cardVerification = null;
    target.billindAddressLine1 = null;
    target.billindAddressLine2 = null;
    target.billingCity = null;
    target.billingState = null;
    target.billingZip = null;
    target.billingCountry = null;
    target.saveChangesButton = null;
    target.makePrimarySwitch = null;
    target.deleteButton = null;
  }
}
