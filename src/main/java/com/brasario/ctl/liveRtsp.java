/*
 * Receives H.264 NAL units from the native RTSP library, keeps the latest SPS and PPS, and queues
 * each IDR prefixed with them so decoding starts from a complete keyframe. Non-IDR slices are
 * queued only after such a keyframe. The first frame after a start or stop triggers InitPlayer,
 * which initialises the shared decoder and starts a sendDataThread. That thread drains the queue
 * into the decoder and display view until stopVideoPlay sets isVideoStop. setCallBackData must run
 * before frames arrive, because InitPlayer and the thread use its context and callback.
 */
package com.brasario.ctl;

import android.content.Context;

import com.solbetro.roprocam.util.LuLog;
import com.ui.displayview.xDisplayManagerView;

import java.nio.ByteBuffer;

public class liveRtsp {

	static {
		// Loaded when the class initialises, so the native methods below resolve from this
		// library.
		System.loadLibrary("live555");
	}

	private boolean VideoInited = false;

	private int mPixelSize;
	private byte mPixel[];

	private Context context;
	private static liveRtsp liveAPI = null;
	private IVideoDataCallCack videoDataOfCallBack;

	private int mFrameWidth;
	private int mFrameHeight;
	private int mEncode;
	private int mTime;
	private int mFream;

	private int decoderType;

	private volatile boolean isVideoStop = false;

	/**
	 * Written by RespVideoDate and read when an IDR arrives; volatile so a new SPS or PPS is seen
	 * by the next IDR.
	 */
	private volatile byte [] spsData = null;
	private volatile byte [] ppsData = null;
	private volatile byte [] seiData = null;

	private ByteBuffer buff;
	private Object synObj;

	/**
	 * Set to 1 once an IDR has been queued with its SPS and PPS; reset to 0 in startVideoPlay so
	 * slices from a previous stream are not queued first.
	 */
	private boolean waitIdata = true;
	private int mIfream;

	private QueueOfVideoByte VideoQueue = new QueueOfVideoByte();
	private static H264Decode _decoders = new H264Decode();
	private byte [] DataBuf = null;

	private long lastTick = 0;

	public xDisplayManagerView m_monitorGlview = null;

	/**
	 * Lazily creates the single shared instance on first call.
	 */
	public static liveRtsp getInstance() {
		if (liveAPI == null) {
			liveAPI = new liveRtsp();
		}
		return liveAPI;
	}

	public native void InitRTSP();

	public native int StartVideo(byte[] ipurl);

	public native void StopVideo();

	public void setCallBackData(IVideoDataCallCack callBackData, xDisplayManagerView dt) {
		this.m_monitorGlview = dt;
		if (callBackData != null) {
			videoDataOfCallBack = callBackData;
			// callBackData must also be a Context, because it is cast here and later passed to the
			// decoder.
			context = (Context)(this.videoDataOfCallBack);
		} else {
			LuLog.e("IVideoDataCallCack", "is null");
		}
	}

	public void startVideoPlay(byte[] ipurl) {
		// Clears leftover frames and the keyframe gate before the native stream starts delivering.
		clearQueue();
		mIfream = 0;
		isVideoStop = false;
		StartVideo(ipurl);
	}
	
	/**
	 * Ends the sender thread; the first frame of the next play starts the decoder and a new one.
	 */
	public void stopVideoPlay(){
		StopVideo();
		// Ends the sender loop, and clearing VideoInited makes the next RespVideoDate call
		// InitPlayer again.
		isVideoStop = true;
		VideoInited = false;
		clearQueue();
	}
	
	public void clearQueue(){
		VideoQueue.clear();
	}

	public void RespPlaySuccess(int result) {
	}

	/**
	 * length is the valid byte count of data, and is accepted only from
	 * 0 to data.length. Byte 4 is the H.264 NAL header: 0x67 SPS, 0x68 PPS, 0x65 IDR, 0x61/0x41
	 * non-IDR slices.
	 */
	public void RespVideoDate(byte[] data, int encode, int frame, int length) {
		// data[4] is the NAL header byte following the 4-byte start code
		if (data == null || data.length < 5) {
			return;
		}
		// When length is invalid, SPS, PPS and IDR data are dropped, but non-IDR slices are still
		// queued whole.
		boolean lengthValid = length >= 0 && length <= data.length;
		if (data[4] == (byte) 0x67) {
			LuLog.i("TQLiveSApi", "----------SPS帧---" + length);
			if (lengthValid) {
				byte[] sps = new byte[length];
				System.arraycopy(data, 0, sps, 0, length);
				spsData = sps;
			}
		} else if (data[4] == (byte) 0x68) {
			LuLog.i("TQLiveSApi", "----------PPS帧---" + length);
			if (lengthValid) {
				byte[] pps = new byte[length];
				System.arraycopy(data, 0, pps, 0, length);
				ppsData = pps;
			}
		} else if (data[4] == (byte) 0x65) {
			byte[] sps = spsData;
			byte[] pps = ppsData;
			if (lengthValid && sps != null && pps != null) {
				byte[] idr = new byte[length];
				System.arraycopy(data, 0, idr, 0, length);
				seiData = idr;
				// Example: a 12-byte SPS, an 8-byte PPS and a 1000-byte IDR give a 1020-byte
				// buffer, with the PPS at offset 12 and the IDR at offset 20.
				byte[] idata = new byte[sps.length + pps.length + idr.length];
				System.arraycopy(sps, 0, idata, 0, sps.length);
				System.arraycopy(pps, 0, idata, sps.length, pps.length);
				System.arraycopy(idr, 0, idata, sps.length + pps.length, idr.length);
				mIfream = 1;
				VideoQueue.add(idata);
			}
		} else if (data[4] == (byte) 0x61 || data[4] == (byte) 0x41){
			// Slices are dropped until an IDR has passed the gate, so the decoder never starts on
			// a dependent frame.
			if(mIfream == 1){
				VideoQueue.add(data);
			}
		} else {
			LuLog.i("TQLiveSApi", "---------未知帧---" + length);
		}
		// Runs for any frame type, including dropped ones, so the decoder and thread start on the
		// first frame after a start or stop.
		if(!VideoInited){
			InitPlayer("callid", 4, 7, mIfream, 0);
		}
	}

	private void InitPlayer(String callId, int encode, int resolution, int i_frame, int time) {
		mFrameWidth = 1920;
		mFrameHeight = 1080;

		// Codes 4 and 5 map to decoderType 2, 1 maps to 3, 2 maps to 4, and anything else falls
		// back to 2.
		if(encode == 5 || encode == 4){
			decoderType = 2;
		}else if(encode == 1){
			decoderType = 3;
		}else if(encode == 2){
			decoderType = 4;
		}else{
			decoderType = 2;
		}

		mEncode = encode;
		mTime = time;
		mFream = i_frame;

		LuLog.e("IVideoDataCallCack", "mFrameWidth:"+mFrameWidth+",mFrameHeight:"+mFrameHeight+"-Resolution:"+resolution);

		_decoders.initDecoder(context, 1);

		if (mFrameWidth > -1 && mFrameHeight > -1) {
			VideoInited = true;

			// 1920 × 1080 × 3 gives a 6,220,800-byte pixel buffer.
			mPixelSize = mFrameWidth * mFrameHeight * 3;
			mPixel = new byte[mPixelSize];

			for (int i = 0; i < mPixel.length; i++) {
				mPixel[i] = 0;
			}
			buff = ByteBuffer.wrap(mPixel);

			sendDataThread sendData = new sendDataThread();
			sendData.start();
		}
	}

	public void RespPlayFail(int error) {
		videoDataOfCallBack.rtspPlayFailed();
	}

	class sendDataThread extends Thread {
		public void run() {
			try {
				while (!isVideoStop) {
					if (VideoQueue.isEmpty()) {
						lastTick = System.currentTimeMillis();
						continue;
					}

					DataBuf = VideoQueue.poll();
					if((DataBuf != null) && (DataBuf.length > 4)) {
						// A queued IDR buffer starts with the SPS, so byte 4 is its 0x67 header;
						// slices report false.
						boolean iFrame = DataBuf[4] == 0x67;
						_decoders.decode(iFrame, DataBuf, m_monitorGlview);

						// Called once for each buffer handed to the decoder.
						videoDataOfCallBack.OnCallbackFunForDataServer("", null, 0, 0, 0, 0);
					}else {
						lastTick = System.currentTimeMillis();
						continue;
					}
				}
			} catch (Exception e) {

			}

		}
	}
}
