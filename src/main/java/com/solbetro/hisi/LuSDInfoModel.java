package com.solbetro.hisi;

/**
 * The camera card's sizes as shown in the settings screen's card rows, in megabytes with an "M"
 * suffix like the nvt rows, e.g. "30436M".
 */
public class LuSDInfoModel {
	public String totalCapacity;
	public String freeCapacity;

	/**
	 * @param total the card's total size in MB (mstar Camera.Menu.CardInfo.total)
	 * @param free  the card's free size in MB (mstar Camera.NormalDBSize)
	 */
	public LuSDInfoModel(int total, int free) {
		totalCapacity = total + "M";
		freeCapacity = free + "M";
	}
}
