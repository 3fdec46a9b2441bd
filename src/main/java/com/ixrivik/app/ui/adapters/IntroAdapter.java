/*
 * Supplies a two-page intro as a RecyclerView adapter. The view type equals the position, so page
 * 0 inflates the first layout and page 1 inflates the second. Only the second page has buttons.
 * Its holder forwards them to the IntroActionListener given to the constructor.
 */
package com.ixrivik.app.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivik.golfcom.R;

public class IntroAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null. The holder checks it before each callback.
     */
    private final IntroActionListener listener;

    public IntroAdapter(final IntroActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;

        // Types other than 0 get the second page. getItemViewType only yields 0 and 1 because
        // getItemCount is 2.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_intro_first, parent, false);
            holder = new FirstViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_intro_second, parent, false);
            holder = new SecondViewHolder(view, listener);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {
        // Nothing to bind: both pages have fixed content
    }

    /**
     * Returning the position makes each of the two pages its own view type.
     */
    @Override
    public int getItemViewType(final int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    /**
     * Receives the two choices offered on the second intro page.
     */
    public interface IntroActionListener {
        void onContinue();
        void onDoNotShow();
    }

    private static class FirstViewHolder extends RecyclerView.ViewHolder {
        FirstViewHolder(final View view) {
            super(view);
        }
    }

    static class SecondViewHolder extends RecyclerView.ViewHolder {

        private final IntroActionListener listener;

        SecondViewHolder(final View view, final IntroActionListener listener) {
            super(view);
            this.listener = listener;
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.intro_continue_button)
        void continueToApp() {
            if (listener != null) {
                listener.onContinue();
            }
        }

        @OnClick(R.id.intro_no_show_text_view)
        void doNotShowAgain() {
            if (listener != null) {
                listener.onDoNotShow();
            }
        }

    }


}
