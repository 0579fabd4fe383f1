/*
 * Pairs a local file name with a device type string through plain getters and setters that store
 * whatever they are given, with no checks.
 */
package com.solbetro.roprocam.vo;

public class FileTypeVo {
	/**
	 * 本地文件名称
	 */
	private String localname;
	/**
	 * 设备类型
	 */
	private String deviceVersion;

	public String getDeviceVersion() {
		return deviceVersion;
	}

	public void setDeviceVersion(String deviceVersion) {
		this.deviceVersion = deviceVersion;
	}

	public String getLocalname() {
		return localname;
	}

	public void setLocalname(String localname) {
		this.localname = localname;
	}
}
