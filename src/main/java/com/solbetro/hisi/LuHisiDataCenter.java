package com.solbetro.hisi;

/**
 * Card file helpers for hisi cameras.
 */
public class LuHisiDataCenter {

	/**
	 * Thumbnail URL of a card file, in the same form as ParseXml's card listings: the path with
	 * "/SD/" removed after "http://203.0.113.1/thumb/". e.g. "/SD/NORMAL/a.MP4" gives
	 * "http://203.0.113.1/thumb/NORMAL/a.MP4".
	 */
	public static String getThumbUrlFromFileName(String path) {
		return String.format("http://203.0.113.1/thumb/%s", path.replace("/SD/", ""));
	}
}
