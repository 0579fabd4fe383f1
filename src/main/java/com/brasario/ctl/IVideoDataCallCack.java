/*
 * Callback contract through which the RTSP layer reports decoded video activity and playback
 * failure.
 */
package com.brasario.ctl;

import java.nio.ByteBuffer;

public interface IVideoDataCallCack {
	public void OnCallbackFunForDataServer(String pFormat, ByteBuffer buffer,
			int nBufLen, int channel, int streamId, int typec);
	public void rtspPlayFailed();
}
