/*
 * Loads fonts/DejaVuSans.ttf from the assets at construction; the only constructor is the one
 * layout inflation calls, and each instance reads the font file again.
 */
package com.solvira.hajj.recitation.urdu.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that draws its text in the font kept in the app's assets.
 */
public class CustomFont extends TextView {

	public CustomFont(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/DejaVuSans.ttf"));
	}
}
