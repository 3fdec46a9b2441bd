package com.ixrivik.app;

import com.ixrivik.golfcom.R;

/**
 * The styleable arrays that the custom views read their XML attributes through, by index.
 */
public final class AppResources {

    public static final class Styleables {
        public static final int[] RangeView = R.styleable.RangeView;
        public static final int[] ContentStateView = R.styleable.ContentStateView;
        public static final int[] CustomHintSizeEditText = R.styleable.CustomHintSizeEditText;
        public static final int[] FixedAspectRatioFrameLayout = R.styleable.FixedAspectRatioFrameLayout;
        public static final int[] CourseReviewView = R.styleable.CourseReviewView;
    }
}
