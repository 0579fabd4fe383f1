/*
 * Holds the summary of one drive (speeds, length, duration, start and end times, acceleration
 * figures and the route line) as plain fields behind getters and setters that store values without
 * checks or derivation.
 */
package com.solbetro.roprocam.vo;

import com.google.android.gms.maps.model.PolylineOptions;

import java.io.Serializable;

public class YouJiItem implements Serializable{

	/**
	 * Nothing here derives one figure from another, so drive_speed is not recomputed when length
	 * or time changes.
	 */
	private float drive_speed;//行程平均速度
	
	private float drive_length;//行程长度
	/**
	 * The duration is kept twice, as this whole number and as the costTime text, and the setters
	 * do not keep the two in step.
	 */
	private int drive_time;//行程时间
	
	private String date;
	
	private transient PolylineOptions lineDetail;//路线详细信息; not Serializable, so not kept when serialized
	private String startTime;
	private String endTime;
	private float fastestSpeed;//最快速度
	
	
	private float totalHb;//加速度汇总
	private float mostHighHb;//最大加速度
	
	private String costTime;//累时
	
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public int getDrive_time() {
		return drive_time;
	}
	public void setDrive_time(int drive_time) {
		this.drive_time = drive_time;
	}
	public float getDrive_length() {
		return drive_length;
	}
	public void setDrive_length(float drive_length) {
		this.drive_length = drive_length;
	}
	public float getDrive_speed() {
		return drive_speed;
	}
	public void setDrive_speed(float drive_speed) {
		this.drive_speed = drive_speed;
	}
	public PolylineOptions getLineDetail() {
		return lineDetail;
	}
	/**
	 * The options object is stored as given, so later changes the caller makes to it show up here.
	 */
	public void setLineDetail(PolylineOptions lineDetail) {
		this.lineDetail = lineDetail;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public float getFastestSpeed() {
		return fastestSpeed;
	}
	public void setFastestSpeed(float fastestSpeed) {
		this.fastestSpeed = fastestSpeed;
	}
	public float getTotalHb() {
		return totalHb;
	}
	public void setTotalHb(float totalHb) {
		this.totalHb = totalHb;
	}
	public float getMostHighHb() {
		return mostHighHb;
	}
	public void setMostHighHb(float mostHighHb) {
		this.mostHighHb = mostHighHb;
	}
	public String getCostTime() {
		return costTime;
	}
	public void setCostTime(String costTime) {
		this.costTime = costTime;
	}
	
	
}
