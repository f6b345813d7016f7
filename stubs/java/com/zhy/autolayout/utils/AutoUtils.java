/*
 * Stand-in for the AutoLayout library's AutoUtils, which no registry here serves. It does the one
 * thing the app asks of it: views laid out in pixels of a 750px-wide design are scaled to the
 * screen's width.
 */
package com.zhy.autolayout.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoUtils {

	static final int DESIGN_WIDTH = 750;

	/** Scales the fixed sizes, paddings and text sizes of view and of every view inside it. */
	public static void autoSize(View view) {
		int screen = view.getResources().getDisplayMetrics().widthPixels;
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (lp != null) {
			if (lp.width > 0) lp.width = scale(lp.width, screen);
			if (lp.height > 0) lp.height = scale(lp.height, screen);
		}
		view.setPadding(scale(view.getPaddingLeft(), screen), scale(view.getPaddingTop(), screen),
				scale(view.getPaddingRight(), screen), scale(view.getPaddingBottom(), screen));
		if (view instanceof TextView) {
			TextView tv = (TextView) view;
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * screen / DESIGN_WIDTH);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				autoSize(group.getChildAt(i));
			}
		}
	}

	private static int scale(int px, int screen) {
		return px * screen / DESIGN_WIDTH;
	}
}
