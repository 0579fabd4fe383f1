package com.ui.displayview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The live view's picture: H264Decode renders decoded frames into this view's Surface and
 * reports every frame it is given through onFrame.
 */
public class xDisplayManagerView extends SurfaceView implements SurfaceHolder.Callback {
	private volatile Surface surface = null;
	private final AtomicInteger frameCount = new AtomicInteger();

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

	/**
	 * Called by the decoder, on its thread, for each frame it is given.
	 */
	public void onFrame() {
		frameCount.incrementAndGet();
	}

	/** Frames received since the view was made. */
	public int getFrameCount() {
		return frameCount.get();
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
