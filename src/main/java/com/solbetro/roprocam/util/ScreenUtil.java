package com.solbetro.roprocam.util;

import android.content.Context;

public class ScreenUtil {

	/**
	 * Height in pixels of the platform's status bar (its "status_bar_height" dimen), or 0 when
	 * the platform has no such dimen.
	 */
	public static int getStatusBarHeight(Context context) {
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			return context.getResources().getDimensionPixelSize(resourceId);
		}
		return 0;
	}
}
