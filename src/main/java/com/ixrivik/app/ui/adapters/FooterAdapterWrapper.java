/*
 * Wraps another RecyclerView adapter and may add one extra row after its items: a footer that
 * shows either a loading state or an error text with a try-again action. Changes from the wrapped
 * adapter are forwarded through an internal observer. That observer is detached when the wrapper
 * loses its last observer and reattached when a new one registers. The show and hide methods
 * compare the item count before and after a change to choose between insert, remove and change
 * notifications. Positions of the wrapped items are never shifted, because the footer always comes
 * last.
 */
package com.ixrivik.app.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.AdapterDataObserver;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.ixrivik.app.ui.custom.ContentStateView;
import com.ixrivik.golfcom.R;

public class FooterAdapterWrapper extends Adapter<ViewHolder> {

    /**
     * Not owned by the wrapper; the wrapper only reads its counts, view types and holders.
     */
    private final RecyclerView.Adapter wrappedAdapter;
    private boolean footerVisible;
    private boolean footerError;
    private CharSequence footerText;
    private OnClickListener tryAgainListener;
    /**
     * Starts as true because the constructor registers adapterObserver straight away.
     */
    private boolean listening = true;

    /**
     * Relays each wrapped-adapter event with the same positions, which are valid here because the
     * wrapped items take positions 0 to n-1 in the wrapper as well.
     */
    private final AdapterDataObserver adapterObserver = new AdapterDataObserver() {

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(final int positionStart, final int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(final int positionStart, final int itemCount, final Object payload) {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(final int positionStart, final int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(final int positionStart, final int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(final int fromPosition, final int toPosition, final int itemCount) {
            notifyItemMoved(fromPosition, toPosition);
        }
    };

    public FooterAdapterWrapper(RecyclerView.Adapter wrapped) {
        wrappedAdapter = wrapped;
        wrappedAdapter.registerAdapterDataObserver(adapterObserver);
    }

    @Override
    public void registerAdapterDataObserver(final AdapterDataObserver observer) {
        // The first observer after the last one left starts the wrapper listening again.
        if (!listening) {
            wrappedAdapter.registerAdapterDataObserver(adapterObserver);
            listening = true;
        }
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(final AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        // Once the last observer is removed from this wrapper, the wrapper also stops listening to
        // the wrapped adapter.
        if (!hasObservers()) {
            wrappedAdapter.unregisterAdapterDataObserver(adapterObserver);
            listening = false;
        }
    }

    public boolean isFooterVisible() {
        return footerVisible;
    }

    /**
     * If the footer was visible, it sat at the new count's index. For example, with 10 items plus
     * a footer, the count goes from 11 to 10 and item 10 is reported removed. If the footer was
     * already hidden, the counts match and nothing is notified.
     */
    public void hideFooter() {
        int prevCount = getItemCount();
        footerVisible = false;
        if (prevCount != getItemCount()) {
            notifyItemRemoved(getItemCount());
        }
    }

    /**
     * When no footer was shown, it is inserted at the old count, e.g. 10 becomes 11 and position
     * 10 is inserted. When a footer was already visible, the last position is rebound instead, so
     * an error footer turns into a loading one.
     */
    public void showLoadingFooter() {
        int prevCount = getItemCount();
        footerError = false;
        footerVisible = true;

        if (prevCount != getItemCount()) {
            notifyItemInserted(prevCount);
        } else {
            notifyItemChanged(prevCount - 1);
        }
    }

    public void showErrorFooter(final CharSequence footerText) {
        int prevCount = getItemCount();

        // The text is stored before notifying so that the rebind triggered by the notification
        // reads the new value.
        this.footerText = footerText;
        footerError = true;
        footerVisible = true;

        if (prevCount != getItemCount()) {
            notifyItemInserted(prevCount);
        } else {
            notifyItemChanged(prevCount - 1);
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // The footer layout's resource id doubles as its view type, so a wrapped view type equal
        // to that id would also be given a footer holder.
        return (position == getItemCount() - 1 && isFooterVisible())
                ? R.layout.item_state_footer
                : wrappedAdapter.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        ViewHolder viewHolder;

        if (viewType == R.layout.item_state_footer) {
            View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_state_footer, viewGroup, false);
            // The listener is captured when the holder is created, so a later setTryAgainListener
            // call reaches only footers created after it.
            viewHolder = new FooterViewHolder(root, tryAgainListener);
        } else {
            viewHolder = wrappedAdapter.onCreateViewHolder(viewGroup, viewType);
        }

        return viewHolder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder holder = ((FooterViewHolder) viewHolder);
            holder.updateFooter(footerError, footerText);
        } else {
            // The position is passed unchanged because every non-footer row sits at the same index
            // it has in the wrapped adapter.
            wrappedAdapter.onBindViewHolder(viewHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        return wrappedAdapter.getItemCount() + (isFooterVisible() ? 1 : 0);
    }

    public void setTryAgainListener(final View.OnClickListener listener) {
        this.tryAgainListener = listener;
    }

    /**
     * Expects the footer layout's root view to be a ContentStateView; the cast in the constructor
     * fails otherwise.
     */
    private static class FooterViewHolder extends ViewHolder {

        private final ContentStateView stateView;

        FooterViewHolder(final View itemView, final View.OnClickListener listener) {
            super(itemView);
            stateView = (ContentStateView) itemView;
            stateView.setOnTryAgainClickListener(listener);
        }

        /**
         * The footer text is only applied in the error state; the loading state leaves the
         * previous text on the view.
         */
        void updateFooter(final boolean error, final CharSequence footerText) {
            if (error) {
                stateView.setErrorText(footerText);
                stateView.showTryAgain();
            } else {
                stateView.showLoading();
            }
        }
    }
}
