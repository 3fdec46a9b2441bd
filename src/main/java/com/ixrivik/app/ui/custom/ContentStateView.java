package com.ixrivik.app.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivik.golfcom.R;

/**
 * Provides an abstraction to show the Loading/Error/Empty view of a container
 * object.
 */
public class ContentStateView extends FrameLayout {
    /**
     * Bound by ButterKnife.bind in init; these stay null until then.
     */
    @Bind(R.id.content_state_view_progress_bar)
    ProgressBar progressBar;

    @Bind(R.id.content_state_view_empty_text)
    TextView emptyText;

    @Bind(R.id.content_state_view_try_again_layout)
    View tryAgainLayout;

    @Bind(R.id.content_state_view_error_text)
    TextView errorText;

    private View.OnClickListener tryAgainListener;

    public ContentStateView(Context context) {
        super(context);
        init(null);
    }

    public ContentStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ContentStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * @param attrs
     * 		the set of attributes to inflate from
     */
    private void init(AttributeSet attrs) {
        // The layout must be inflated into this view before binding, since the binder requires
        // every bound id to exist.
        inflate(getContext(), R.layout.content_state_view, this);
        ButterKnife.bind(this);
        TypedArray a =
                getContext()
                        .getTheme()
                        .obtainStyledAttributes(attrs, R.styleable.ContentStateView, 0, 0);
        try {
            CharSequence text;

            // An absent attribute returns null and leaves the layout's own text.
            text = a.getText(R.styleable.ContentStateView_stateEmptyText);
            if (text != null) {
                emptyText.setText(text);
            }

            text = a.getText(R.styleable.ContentStateView_stateErrorText);
            if (text != null) {
                errorText.setText(text);
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if setting text throws.
            a.recycle();
        }
    }

    /**
     * @param view
     * 		the clicked view
     */
    @OnClick(R.id.empty_layout_try_again_button)
    void tryAgain(View view) {
        // Clicks are ignored until a listener is set.
        if (tryAgainListener != null) {
            tryAgainListener.onClick(view);
        }
    }

    /**
     * Show the loading indicator and hide the others.
     */
    public void showLoading() {
        // Each show method sets all three views, so exactly one of them is visible after any call.
        progressBar.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        tryAgainLayout.setVisibility(View.GONE);
    }

    /**
     * Show the error view with the "Try Again" button. Hide the others.
     */
    public void showTryAgain() {
        progressBar.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        tryAgainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Show the empty text view and hide the others.
     */
    public void showEmpty() {
        progressBar.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
        tryAgainLayout.setVisibility(View.GONE);
    }

    /**
     * @param string
     * 		the string to show in the empty state view
     */
    public void setEmptyText(CharSequence string) {
        emptyText.setText(string);
    }

    /**
     * @param stringResid
     * 		a string resource ID
     */
    public void setEmptyText(int stringResid) {
        emptyText.setText(stringResid);
    }

    /**
     * @param stringResid
     * 		a string resource ID
     */
    public void setErrorText(int stringResid) {
        errorText.setText(stringResid);
    }

    /**
     * @param string
     * 		the text to show in the error state view
     */
    public void setErrorText(CharSequence string) {
        errorText.setText(string);
    }

    /**
     * @return -- the {@link android.view.View.OnClickListener} set by {@link #setOnTryAgainClickListener(View.OnClickListener)}
     */
    public View.OnClickListener getOnTryAgainClickListener() {
        return tryAgainListener;
    }

    /**
     * Setup the listener for the try again button.
     *
     * @param listener
     * 		the listener to use for the try again button
     */
    public void setOnTryAgainClickListener(View.OnClickListener listener) {
        // Passing null makes the try-again button do nothing.
        tryAgainListener = listener;
    }
}
