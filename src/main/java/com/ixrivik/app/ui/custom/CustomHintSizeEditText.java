package com.ixrivik.app.ui.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ixrivik.app.util.SpanBuilder;
import com.ixrivik.golfcom.R;

/**
 * A widget which allows you to set the font size of the
 * hint text either programmatically or using an XML
 * attribute.
 */
public class CustomHintSizeEditText extends EditText {
	/**
	 * -1 means no size, and applyHint then leaves the hint untouched.
	 */
	private int hintSize = -1;

	public CustomHintSizeEditText(Context context) {
		super(context);
	}

	public CustomHintSizeEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs, 0);
	}

	public CustomHintSizeEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs, defStyle);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public CustomHintSizeEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		readAttributes(context, attrs, defStyleAttr);
	}
	
	/**
	 * Inflate the hint text size attribute (from XML).
	 * 
	 * @param context the calling context 
	 * @param attrs the attributes from XML
	 * @param defStyle the style (or 0 if none)
	 */
	private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
		if (attrs != null) {
			TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomHintSizeEditText, defStyle, 0);
			// Read in pixels, with dp or sp converted by the display metrics; -1 when the
			// attribute is absent.
			hintSize = array.getDimensionPixelSize(R.styleable.CustomHintSizeEditText_hintSize, -1);
			array.recycle();
			// The super constructor has already set any XML hint, so it can be sized here.
			applyHint();
		}
	}
	
	/**
	 * Sets the size of the hint text (setHint() must have already been called).
	 * 
	 * @param size the new size of the hint text
	 */
	public void setHintTextSize(int size) {
		this.hintSize = size;
		// Each call re-wraps the current hint. A later setHint replaces it and drops the size
		// until applyHint runs again.
		applyHint();
	}
	
	/**
	 * @return the hint text size (or -1 if the XML attribute was not set)
	 */
	public int getHintTextSize() {
		return hintSize;
	}
	
	/**
	 * Rebuilds the current hint with the hint text size applied and assigns it as the hint text.
	 */
	public void applyHint() {
		// check if given size is valid
		if (hintSize != -1) {
			// get the hint value
			CharSequence hintText = getHint();
			// and set it with the new span
			setHint(SpanBuilder.absoluteSized(hintSize, false, hintText));
		}
	}
}
