package com.solbetro.roprocam.fragment;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The standard player that also reports its progress and its end of playback to its callback.
 */
public class MyJzvdStd extends JzvdStd {

	/**
	 * Receives the player's events on the UI thread.
	 */
	public interface Callback {
		void onProgress(int progress, long position, long duration);

		void onStateAutoComplete();
	}

	/** Set by the screen that shows the player; null means no one listens. */
	public Callback callback;

	public MyJzvdStd(Context context) {
		super(context);
	}

	public MyJzvdStd(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onProgress(int progress, long position, long duration) {
		super.onProgress(progress, position, duration);
		if (callback != null) {
			callback.onProgress(progress, position, duration);
		}
	}

	@Override
	public void onStateAutoComplete() {
		super.onStateAutoComplete();
		if (callback != null) {
			callback.onStateAutoComplete();
		}
	}
}
