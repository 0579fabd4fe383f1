package com.solbetro.roprocam.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A dialog without a title that shows the given layout while a camera request runs. Both
 * showDialog and closeDialog may be called repeatedly; call them on the UI thread.
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context, int layoutId) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(layoutId);
		setCanceledOnTouchOutside(false);
	}

	public void showDialog() {
		if (!isShowing()) {
			show();
		}
	}

	/**
	 * Does nothing when the dialog is not showing.
	 */
	public void closeDialog() {
		if (isShowing()) {
			dismiss();
		}
	}
}
