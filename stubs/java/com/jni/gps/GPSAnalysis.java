/*
 * Stand-in for the native GPS-from-video reader (a JNI library that reads the GPS track recorded
 * inside a camera video and writes it as text), which is not served: it writes nothing, so the GPS
 * text file stays empty.
 */
package com.jni.gps;

/**
 * Reads the GPS data of a video into a text file.
 */
public class GPSAnalysis {

	/**
	 * @param videoPath path of the video file, as bytes
	 * @param gpsPath   path of the GPS text file to write, as bytes
	 * @param videoType 0 MOV, 1 MP4, 2 other
	 * @return 0; nothing is written
	 */
	public int StartVideoAnalysis(byte[] videoPath, byte[] gpsPath, int videoType) {
		return 0;
	}
}
