/*
 * RelativeLayout that inflates course_review_view into itself and fills its first and second
 * TextViews from the reviewLabelText and reviewValueText attributes.
 */
package com.ixrivik.app.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixrivik.golfcom.R;

public class CourseReviewView extends RelativeLayout {
    @Bind(R.id.course_review_first_text_view)
    TextView mFirstTextView;
    @Bind(R.id.course_review_second_text_view)
    TextView mSecondTextView;

    /**
     * Only constructors that take an AttributeSet exist, so the view is built from XML or with
     * attributes supplied.
     */
    public CourseReviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CourseReviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The layout is inflated and bound before the attributes are read, because both setText calls
     * need the bound TextViews.
     */
    private void init(Context context, AttributeSet attrs) {
        inflate(getContext(), R.layout.course_review_view, this);
        ButterKnife.bind(this);
        TypedArray a = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.CourseReviewView, 0, 0);
        try {
            // getString gives null for an absent attribute, and setText(null) leaves the TextView
            // empty, replacing any text the layout set.
            mFirstTextView.setText(a.getString(R.styleable.CourseReviewView_reviewLabelText));
            mSecondTextView.setText(a.getString(R.styleable.CourseReviewView_reviewValueText));

        } finally {
            a.recycle();
        }
    }

    public void setSecondTextView(String string) {
        mSecondTextView.setText(string);
    }

    public TextView getSecondTextView() {
        return mSecondTextView;
    }
}
