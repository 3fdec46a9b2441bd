/*
 * Button subclass that adds nothing: each of its three constructors hands its arguments straight
 * to Button, so it behaves as a plain Button.
 */
package com.ixrivik.app.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
	public MaterialButton(Context context) {
		super(context);
	}

	public MaterialButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MaterialButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
