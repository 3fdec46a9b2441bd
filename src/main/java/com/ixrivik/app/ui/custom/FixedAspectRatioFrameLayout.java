package com.ixrivik.app.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ixrivik.golfcom.R;

/**
 * This class keeps the view at the aspect ratio (width:height) given in XML,
 * 4:3 by default, within the space it is offered.
 */
public class FixedAspectRatioFrameLayout extends FrameLayout {
	private int aspectWidth;
	private int aspectHeight;

	public FixedAspectRatioFrameLayout(Context context) {
		super(context);
		aspectWidth = 4;
		aspectHeight = 3;
	}

	public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	/**
	 * Read in the aspect ratio (width/height) from the styleable.
	 *
	 * @param context
	 * 		the activity context
	 * @param attrs
	 * 		the attributes that are being inflated
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatioFrameLayout);
		// Defaults give 4:3. Neither value may be 0, since onMeasure divides by both.
		aspectWidth = array.getInt(R.styleable.FixedAspectRatioFrameLayout_aspectRatioWidth, 4);
		aspectHeight = array.getInt(R.styleable.FixedAspectRatioFrameLayout_aspectRatioHeight, 3);
		array.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec);
		int h = MeasureSpec.getSize(heightMeasureSpec);
		// Example at 4:3: offered 800x900, the height becomes 600. Offered 800x300, 600 exceeds
		// 300, so the width shrinks to 400.
		int i = (aspectHeight * w) / aspectWidth;
		// A height of 0, as from an unconstrained spec, always takes the width-based height.
		if (i > h && h != 0) {
			w = (aspectWidth * h) / aspectHeight;
		} else {
			h = i;
		}
		// The measure modes are ignored; both sides are forced EXACTLY to the computed sizes.
		super.onMeasure(
				MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
	}
}
