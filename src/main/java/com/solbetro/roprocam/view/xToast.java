package com.solbetro.roprocam.view;

import android.content.Context;
import android.widget.Toast;

/**
 * A short toast. Build it with makeText and show it with show(), on the UI thread.
 */
public class xToast {
	private final Toast toast;

	private xToast(Toast toast) {
		this.toast = toast;
	}

	public static xToast makeText(Context context, String text) {
		return new xToast(Toast.makeText(context, text, Toast.LENGTH_SHORT));
	}

	public void show() {
		toast.show();
	}
}
