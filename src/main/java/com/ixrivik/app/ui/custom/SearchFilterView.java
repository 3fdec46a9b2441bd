package com.ixrivik.app.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixrivik.golfcom.R;

/**
 * <p>Simple custom view. Shows an ImageView, a primary TextView and a secondary TextView</p>
 */

public class SearchFilterView extends FrameLayout {

    /**
     * Fields are package-private so the binder in this package can assign them. They are null
     * until bind runs and again after unbind.
     */
    @Bind(R.id.search_filter_image_view)
    ImageView mImageView;

    @Bind(R.id.search_filter_primary_text_view)
    TextView mPrimaryTextView;

    @Bind(R.id.search_filter_secondary_text_view)
    TextView mSecondaryTextView;

    /**
     * <p>Sets text on the primary TextView</p>
     * @param text text to set
     */
    public void setPrimaryText(String text) {
        mPrimaryTextView.setText(text);
    }

    /**
     * <p>Sets a new resource on the ImageView</p>
     * @param resource resource to set
     */
    public void setImageView(int resource) {
        mImageView.setImageResource(resource);
    }

    /**
     * <p>Sets text on the secondary TextView</p>
     * @param text text to set
     */
    public void setSecondaryText(String text) {
        mSecondaryTextView.setText(text);
    }

    /**
     * <p>Gets the primary TextView</p>
     * @return primary TextView
     */
    public TextView getPrimaryTextView() {
        // This returns the bound field itself, so it is null before binding and after unbinding.
        return mPrimaryTextView;
    }

    /**
     * <p>Gets the secondary TextView</p>
     * @return secondary TextView
     */
    public TextView getSecondaryTextView() {
        return mSecondaryTextView;
    }

    protected SearchFilterView() {
        super(null);
    }

    public SearchFilterView(Context context) {
        super(context);
    }

    public SearchFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
