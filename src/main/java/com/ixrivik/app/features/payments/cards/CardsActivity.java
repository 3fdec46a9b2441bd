/*
 * Screen listing saved cards: the primary card in its own layout and the rest in a ListView backed
 * by CardsAdapter. The CardsPresenter from the app component reports back through the CardsView
 * methods here, which switch between the ContentStateView (loading, error, empty) and the content
 * layout. Actions from the primary card and from every row go through cardActionListener. With
 * forPayment true the use button returns the card to the caller; otherwise it makes the card
 * primary. Add and edit run in other activities, and a RESULT_OK from either reloads the cards.
 */
package com.ixrivik.app.features.payments.cards;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.model.CreditCard;
import com.ixrivik.app.data.model.Reservation;
import com.ixrivik.app.features.payments.addcard.AddCardActivity;
import com.ixrivik.app.features.payments.cards.CardsContract.CardsPresenter;
import com.ixrivik.app.features.payments.cards.CardsContract.CardsView;
import com.ixrivik.app.features.payments.editcard.EditCardActivity;
import com.ixrivik.app.ui.activities.ContextWrappingActivity;
import com.ixrivik.app.ui.custom.ContentStateView;
import com.ixrivik.app.ui.custom.SwipeTouchListener;
import com.ixrivik.app.util.AlertDialogs;
import com.ixrivik.app.util.CreditCardUtils;
import com.ixrivik.app.util.LargeMessageProgressDialog;
import com.ixrivik.golfcom.R;

import java.util.List;

public class CardsActivity extends ContextWrappingActivity
    implements CardsView {

  private static final String EXTRA_FOR_PAYMENT = "EXTRA_FOR_PAYMENT";

  /**
   * Request codes only need to differ from each other, and onActivityResult handles both the same
   * way.
   */
  private static final int REQUEST_CODE_ADD_NEW_CARD = 1456;
  private static final int REQUEST_CODE_EDIT_CARD = 1459;

  @Bind(R.id.cards_toolbar) Toolbar toolbar;
  @Bind(R.id.cards_content_layout) View contentLayout;
  @Bind(R.id.cards_content_state_view) ContentStateView contentStateView;

  @Bind(R.id.cards_primary_data_layout) View primaryCardDataLayout;
  @Bind(R.id.cards_primary_layout) View primaryLayout;
  @Bind(R.id.cards_primary_delete) View primaryDeleteButton;
  @Bind(R.id.cards_primary_use_button) View primaryUseButton;
  @Bind(R.id.cards_primary_default_card_text) View primaryDefaultText;
  @Bind(R.id.cards_primary_number) TextView primaryCardNumber;
  @Bind(R.id.cards_primary_photo) ImageView primaryCardPhoto;

  @Bind(R.id.cards_other_list_view) ListView otherCreditCardsListView;
  @Bind({ R.id.cards_other_text_view, R.id.cards_top_divider, R.id.cards_bottom_divider })
  List<View> otherCardsElements;

  /**
   * Read once in onCreate from EXTRA_FOR_PAYMENT, defaulting to false, and it decides what the use
   * button does.
   */
  boolean forPayment;
  private CardsAdapter adapter;
  private LargeMessageProgressDialog loadingDialog;
  CardsPresenter presenter;

  /**
   * Shared by the primary card's buttons and every adapter row. onDeleteClicked is wired to the
   * use button and onMakePrimaryClicked to a tap on the card, while deleting goes through
   * showCardMenu.
   */
  final CardsRowListener cardActionListener = new CardsRowListener() {
    @Override public void onDeleteClicked(CreditCard card) {
      // In payment mode the card is converted with Reservation.fromResponse, returned as
      // EXTRA_CARD with RESULT_OK, and this screen closes; otherwise the presenter is asked to
      // make it primary.
      if (forPayment) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_CARD", Reservation.fromResponse(card));
        setResult(RESULT_OK, intent);
        finish();
      } else {
        presenter.makePrimary(card.getId());
      }
    }

    @Override public void onMakePrimaryClicked(CreditCard card) {
      Intent intent = EditCardActivity.createIntent(CardsActivity.this, card);
      startActivityForResult(intent, REQUEST_CODE_EDIT_CARD);
    }

    @Override public void showCardMenu(final CreditCard card, final View view) {
      // Confirming asks the presenter to delete by id; cancelling slides the swiped view back to
      // translationX 0.
      AlertDialogs.showAlert(CardsActivity.this,
          R.string.delete_card_dialog_in_title,
          getString(R.string.delete_card_dialog_in_message),
          R.string.delete_card_dialog_in_positive_button,
          new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int i) {
              presenter.deleteCard(card.getId());
            }
          },
          android.R.string.cancel,
          new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int i) {
              slideInView(view);
            }
          });
    }
  };

  public static Intent createIntent(Context context, boolean forPayment) {
    Intent intent = new Intent(context, CardsActivity.class);
    intent.putExtra(EXTRA_FOR_PAYMENT, forPayment);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cards);
    ButterKnife.bind(this);
    // A missing extra counts as false, which shows the default-card label and hides the primary
    // card's use button.
    forPayment = getIntent().getBooleanExtra(EXTRA_FOR_PAYMENT, false);
    if (!forPayment) {
      primaryDefaultText.setVisibility(View.VISIBLE);
      primaryUseButton.setVisibility(View.GONE);
    }
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    // The listener is set before the adapter is attached because each row holder captures the
    // listener when it is created.
    adapter = new CardsAdapter(this, forPayment);
    adapter.setListener(cardActionListener);
    otherCreditCardsListView.setAdapter(adapter);

    // The gate lets every swipe through on the primary card.
    primaryCardDataLayout.setOnTouchListener(new SwipeTouchListener(primaryCardDataLayout, null,
        primaryDeleteButton, new SwipeTouchListener.SwipeGate() {
      @Override public boolean canSwipe(Object token) {
        return true;
      }
    }));

    // Retry shows loading and reloads, but unlike reloadCards it leaves the content layout's
    // visibility unchanged.
    contentStateView.setOnTryAgainClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        contentStateView.showLoading();
        presenter.loadCards();
      }
    });

    // The presenter is fetched and attached last, after every view and listener it may call back
    // into exists.
    presenter = SupremeApp.from(this).getAppComponent().cardsComponent().getPresenter();
    presenter.attachView(this);
  }

  @Override protected void onDestroy() {
    // Detaching comes before destroy so the presenter stops calling this view, and the progress
    // dialog is dismissed before super.onDestroy so its window does not outlive the activity.
    presenter.detachView();
    presenter.destroy();
    hideProgress();
    super.onDestroy();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean consumed;
    if (item.getItemId() == android.R.id.home) {
      finish();
      consumed = true;
    } else {
      consumed = super.onOptionsItemSelected(item);
    }
    return consumed;
  }

  /**
   * Listeners are rebound on every call so that they hold the card just shown.
   */
  @Override public void showPrimaryCard(final CreditCard card) {
    primaryCardNumber.setText(card.getLastFour());
    CreditCardUtils.setCardIcon(primaryCardPhoto, card.getCardType());

    contentStateView.setVisibility(View.GONE);
    contentLayout.setVisibility(View.VISIBLE);

    primaryLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        cardActionListener.onMakePrimaryClicked(card);
      }
    });
    primaryUseButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        cardActionListener.onDeleteClicked(card);
      }
    });
    primaryDeleteButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        cardActionListener.showCardMenu(card, primaryCardDataLayout);
      }
    });
  }

  @Override public void onRetry() {
      reloadCards();
  }

  private void slideInView(View view) {
    // The null listener clears any listener left on this view by an earlier animation.
    long shortAnimTimeMillis = getResources().getInteger(android.R.integer.config_shortAnimTime);
    view.animate().translationX(0)
        .setDuration(shortAnimTimeMillis)
        .setListener(null);
  }

  @Override public void showProgress() {
    // The dialog is created lazily and cannot be cancelled by the user, so only hideProgress
    // closes it.
    if (loadingDialog == null) {
      loadingDialog = new LargeMessageProgressDialog(this);
      loadingDialog.setCancelable(false);
      loadingDialog.setMessage(getString(R.string.please_wait));
    }
    loadingDialog.show();
  }

  @Override public void hideProgress() {
    if (loadingDialog != null) {
      // The reference is cleared only after a successful dismiss, so the next showProgress builds
      // a fresh dialog; if dismiss throws, the old dialog is kept.
      try {
        loadingDialog.dismiss();
        loadingDialog = null;
      } catch (Exception e) {
        // Dismissal failures are ignored
      }
    }
  }

  @Override public void showErrorState(ApiErrorType errorType) {
    if (contentStateView != null) {
      // An error type not listed keeps the previous error text, and in every case the try-again
      // control is shown.
      switch (errorType) {
        case NO_CONNECTION:
          contentStateView.setErrorText(R.string.no_results_offline);
          break;
        case DATA_INPUT:
        case UNKNOWN:
          contentStateView.setErrorText(R.string.empty_layout_something_happened);
          break;
      }
      contentStateView.showTryAgain();
    }
  }

  @Override public void onReloadRequested() {
      reloadCards();
  }

  @Override
  public void showDeleteError(ApiErrorType error, int errorCode, String errorMessage) {
    CharSequence message = null;
    // For a type not listed the message stays null and is still passed to showAlert.
    switch (error) {
      case NO_CONNECTION:
        message = getText(R.string.error_no_connection);
        break;
      case DATA_INPUT:
      case UNKNOWN:
        message = getText(R.string.delete_card_error_unknown);
        break;
    }
    AlertDialogs.showAlert(this, R.string.delete_card_in_dialog_error_title,
        message, android.R.string.ok, null);
  }

  @Override public void showMakePrimaryError(ApiErrorType error, int errorCode, String errorMessage) {
    CharSequence message = null;
    switch (error) {
      case NO_CONNECTION:
        message = getText(R.string.error_no_connection);
        break;
      case DATA_INPUT:
      case UNKNOWN:
        message = getText(R.string.make_primary_card_error_unknown);
        break;
    }
    AlertDialogs.showAlert(this, R.string.make_primary_card_in_dialog_error_title,
        message, android.R.string.ok, null);
  }

  @Override
  public void showOtherCards(List<CreditCard> creditCards) {
    // INVISIBLE rather than GONE keeps the space of the label and dividers when there are no other
    // cards.
    setOtherCardsVisibility(creditCards.isEmpty() ? View.INVISIBLE : View.VISIBLE);

    // The list is replaced rather than merged, and the adapter is set again on the ListView.
    adapter.clear();
    adapter.addAll(creditCards);
    otherCreditCardsListView.setAdapter(adapter);
  }

  private void setOtherCardsVisibility(final int visibility) {
    ButterKnife.apply(otherCardsElements, new ButterKnife.Action<View>() {
      @Override public void apply(View view, int index) {
        view.setVisibility(visibility);
      }
    });
  }

  /**
   * RESULT_OK is set here so the caller learns the cards changed even if the user leaves with
   * back.
   */
  @Override public void showCardsCleared() {
    if (contentStateView != null) {
      contentStateView.showEmpty();
    }
    contentLayout.setVisibility(View.GONE);
    setResult(RESULT_OK);
  }

  @OnClick(R.id.cards_add_new_button) void addNewCard() {
    Intent intent = new Intent(this, AddCardActivity.class);
    startActivityForResult(intent, REQUEST_CODE_ADD_NEW_CARD);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only a RESULT_OK from the add or edit screen reloads; other results and request codes are
    // ignored.
    if (resultCode == RESULT_OK)
      switch (requestCode) {
        case REQUEST_CODE_ADD_NEW_CARD:
        case REQUEST_CODE_EDIT_CARD:
          reloadCards();
          break;
      }
  }

  /**
   * Hides the content until the presenter calls showPrimaryCard, which reverses both visibilities.
   */
  void reloadCards() {
    contentStateView.showLoading();
    contentStateView.setVisibility(View.VISIBLE);
    contentLayout.setVisibility(View.GONE);
    presenter.loadCards();
  }

  @OnClick(R.id.cards_cancel_button) void cancel() {
    finish();
  }

}
