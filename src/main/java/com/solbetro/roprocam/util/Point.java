package com.solbetro.roprocam.util;

/**
 * One coordinate pair in degrees.
 */
public class Point {
	private double lat;
	private double lng;

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}
}
