package com.brasario.ctl;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import com.solbetro.roprocam.util.LuLog;
import com.ui.displayview.xDisplayManagerView;

import java.nio.ByteBuffer;

/**
 * Decodes the live H.264 stream (Annex-B frames; key frames carry SPS and PPS in front) with
 * MediaCodec "video/avc" and renders it into the display view's Surface. Without a Surface, or
 * when no decoder can be had, frames are dropped; errors are logged and the decoder is made again
 * at the next key frame.
 */
public class H264Decode {
	private static final String TAG = "H264Decode";
	private static final String MIME = "video/avc";
	private static final int WIDTH = 1920;
	private static final int HEIGHT = 1080;
	private static final long TIMEOUT_US = 10000;

	private Context context;
	private int decoderType;
	private MediaCodec codec = null;
	private Surface codecSurface = null;
	private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

	/**
	 * Drops any running decoder, so the next key frame starts a new one.
	 *
	 * @param type the kind of decoder; liveRtsp asks for 1, a hardware MediaCodec decoder
	 */
	public synchronized void initDecoder(Context context, int type) {
		this.context = context;
		this.decoderType = type;
		releaseCodec();
	}

	/**
	 * Decodes one frame into view's Surface. Frames before the first key frame are skipped by the
	 * decoder, as they cannot be decoded.
	 */
	public synchronized void decode(boolean iFrame, byte[] data, xDisplayManagerView view) {
		Surface surface = view.getSurface();
		if (surface == null || !surface.isValid()) {
			releaseCodec();
			return;
		}
		try {
			if (codec == null || codecSurface != surface) {
				if (!iFrame) {
					return;
				}
				startCodec(surface);
			}
			int inIndex = codec.dequeueInputBuffer(TIMEOUT_US);
			if (inIndex >= 0) {
				ByteBuffer input = codec.getInputBuffer(inIndex);
				input.clear();
				input.put(data);
				codec.queueInputBuffer(inIndex, 0, data.length, System.nanoTime() / 1000, 0);
			} else {
				LuLog.v(TAG, "no input buffer, frame dropped");
			}
			int outIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
			while (outIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
				if (outIndex >= 0) {
					codec.releaseOutputBuffer(outIndex, true);
				}
				outIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
			}
		} catch (Exception e) {
			LuLog.e(TAG, "decode failed: " + e);
			releaseCodec();
		}
	}

	private void startCodec(Surface surface) throws Exception {
		releaseCodec();
		MediaFormat format = MediaFormat.createVideoFormat(MIME, WIDTH, HEIGHT);
		MediaCodec c = MediaCodec.createDecoderByType(MIME);
		try {
			c.configure(format, surface, null, 0);
			c.start();
		} catch (Exception e) {
			c.release();
			throw e;
		}
		codec = c;
		codecSurface = surface;
		LuLog.i(TAG, "decoder started, type " + decoderType);
	}

	private void releaseCodec() {
		if (codec != null) {
			try {
				codec.stop();
			} catch (Exception e) {
				LuLog.e(TAG, "stop failed: " + e);
			}
			codec.release();
			codec = null;
		}
		codecSurface = null;
	}
}
