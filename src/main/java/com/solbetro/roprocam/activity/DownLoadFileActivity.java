package com.solbetro.roprocam.activity;

/**
 * Holds the name of the downloaded file that the playback screen deleted.
 */
public class DownLoadFileActivity {
	public static String playBackDeleteFile;
}
