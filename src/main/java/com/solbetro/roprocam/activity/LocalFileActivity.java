package com.solbetro.roprocam.activity;

import java.util.ArrayList;

/**
 * Holds the local-file list state that playback screens set: paths deleted there and a flag that a snapshot was saved.
 */
public class LocalFileActivity {
	public static ArrayList<String> selectedImgPaths = new ArrayList<>();
	public static boolean localImgUpdate;
}
