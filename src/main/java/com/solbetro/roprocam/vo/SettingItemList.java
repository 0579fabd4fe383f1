package com.solbetro.roprocam.vo;

/**
 * One option of a SettingItem: the index the camera uses and the value shown for it.
 */
public class SettingItemList {
	private String index;
	private String value;

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
