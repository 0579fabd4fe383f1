package com.ui.displayview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The live view's picture: H264Decode renders decoded frames into this view's Surface.
 */
public class xDisplayManagerView extends SurfaceView implements SurfaceHolder.Callback {
	private volatile Surface surface = null;

	public xDisplayManagerView(Context context) {
		this(context, null);
	}

	public xDisplayManagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
	}

	/**
	 * The Surface to draw into, or null while the view has none (not on screen).
	 */
	public Surface getSurface() {
		return surface;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surface = holder.getSurface();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		surface = holder.getSurface();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surface = null;
	}
}
