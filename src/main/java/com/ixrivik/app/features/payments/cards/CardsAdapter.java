/*
 * Adapter for the non-primary cards: it holds CreditCard items, inflates item_credit_card rows and
 * reuses them through a ViewHolder kept in each row's tag. The holder wires its clicks and the
 * swipe once, when it is created, and getView only swaps the card the holder points at, so a
 * recycled row acts on the card it now shows. Actions go to the CardsRowListener passed to
 * setListener.
 */
package com.ixrivik.app.features.payments.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixrivik.app.data.model.CreditCard;
import com.ixrivik.app.ui.custom.MaterialButton;
import com.ixrivik.app.ui.custom.SwipeTouchListener;
import com.ixrivik.app.util.CreditCardUtils;
import com.ixrivik.golfcom.R;

class CardsAdapter extends ArrayAdapter {

  private final LayoutInflater inflater;
  private final boolean forPayment;
  private CardsRowListener listener;

  /**
   * getItem and getItemId both go through getCard, so every item must be a CreditCard, and a row's
   * id is the card's own id.
   */
  @Override public Object getItem(int position) {
    return getCard(position);
  }

  CardsAdapter(Context context, boolean forPayment) {
    // Resource id 0 is passed because getView inflates its own layout instead of using
    // ArrayAdapter's default view.
    super(context, 0);
    this.inflater = LayoutInflater.from(context);
    this.forPayment = forPayment;
  }

  public CreditCard getCard(int position) {
    return (CreditCard) super.getItem(position);
  }

  @Override public long getItemId(int position) {
    return getCard(position).getId();
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;

    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_credit_card, parent, false);
      // The listener is captured here, so setListener must run before the first row is built, and
      // later changes never reach existing rows.
      holder = new ViewHolder(convertView, forPayment, listener);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    CreditCard card = getCard(position);
    // Setting card on a reused holder points its click handlers at the card in this position.
    holder.card = card;
    holder.lastFour.setText(card.getLastFour());
    CreditCardUtils.setCardIcon(holder.photo, card.getCardType());

    return convertView;
  }

  void setListener(CardsRowListener listener) {
    this.listener = listener;
  }

  static class ViewHolder {
    @Bind(R.id.credit_card_data_layout) View editCard;
    @Bind(R.id.credit_card_photo) ImageView photo;
    @Bind(R.id.credit_card_number) TextView lastFour;
    @Bind(R.id.credit_card_use_button) MaterialButton useThisCard;
    @Bind(R.id.credit_card_delete) ImageView deleteImage;

    CreditCard card;

    public ViewHolder(View view, boolean forPayment, final CardsRowListener listener) {
      ButterKnife.setDebug(true);
      ButterKnife.bind(this, view);

      // In payment mode the layout's button text is kept; otherwise the button reads as
      // make-primary, which is what onDeleteClicked does in that mode.
      if (!forPayment) {
        useThisCard.setText(R.string.cards_make_primary);
      }

      useThisCard.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          if (listener != null) {
            listener.onDeleteClicked(card);
          }
        }
      });
      view.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          if (listener != null) {
            listener.onMakePrimaryClicked(card);
          }
        }
      });
      editCard.setOnTouchListener(new SwipeTouchListener(editCard, null, deleteImage,
          new SwipeTouchListener.SwipeGate() {
            @Override public boolean canSwipe(Object token) {
              return true;
            }
          }));
      deleteImage.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          if (listener != null) {
            listener.showCardMenu(card, editCard);
          }
        }
      });
    }
  }
}
