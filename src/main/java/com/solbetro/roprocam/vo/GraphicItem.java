/*
 * Represents one selectable setting option: the command name and the display text shown for it.
 * The first constructor call that finds the static table null fills it with localized texts for
 * minute counts, distance and speed values, volume levels and on/off/level words; later
 * constructions reuse it. The display name is resolved once, in the constructor, so changing
 * cmdName afterwards through its setter leaves describName as it was. getNameDescription then
 * swaps three resolution names for fixed labels on one OEM and device combination.
 */
package com.solbetro.roprocam.vo;

import android.content.Context;

import com.garretro.neoline.R;
import com.exception.MainApplication;
import com.solbetro.roprocam.util.Utils;

import java.io.Serializable;
import java.util.HashMap;

public class GraphicItem implements Serializable
{
	private static final long serialVersionUID = 2679943068600087815L;
	private String id;
	private boolean isSelect;
	private String cmdName;
	private String describName;

	/**
	 * Builds the shared localization table on first use and resolves the display name.
	 * 
	 * @param id
	 * @param cmdName
	 * @param isSelect
	 */
	public GraphicItem(String id, String cmdName,boolean isSelect)
	{
		super();
		this.id = id;
		this.isSelect = isSelect;
		this.cmdName = cmdName;
		// The table is built only on a construction that finds the static field null; every other
		// construction goes straight to the lookup below.
		if(localizableDict==null){
			// Strings are read once from the application's resources, so the table keeps the texts
			// of the language active at that first construction.
			Context context = MainApplication.getContextObject();
			localizableDict = new HashMap<>();
			// Both spellings map to the same text for 1 to 30, e.g. "5MIN" and "5min" both become
			// "5 " followed by the localized minute word.
			for(int i =1;i<=30;i++){
				localizableDict.put(String.format("%dMIN",i),String.format("%d %s",i ,context.getResources().getString(R.string.min)));
				localizableDict.put(String.format("%dmin",i),String.format("%d %s",i ,context.getResources().getString(R.string.min)));
			}
			localizableDict.put("KPH",context.getResources().getString(R.string.setting_describ_kph));
			localizableDict.put("MPH",context.getResources().getString(R.string.setting_describ_mph));
			localizableDict.put("LOUD",context.getResources().getString(R.string.setting_describ_volume_loud));
			localizableDict.put("GENTLY",context.getResources().getString(R.string.setting_describ_volume_gently));
			localizableDict.put("QUIET",context.getResources().getString(R.string.setting_describ_volume_quiet));
			localizableDict.put("VERYQUIET",context.getResources().getString(R.string.setting_describ_volume_veryquiet));
			localizableDict.put("AUTO",context.getResources().getString(R.string.setting_describ_auto));
			// i from 2 to 9 gives keys "200M" to "900M", each mapped to the number plus the mile
			// unit text, e.g. "300M" becomes "300" and that unit.
			for(int i = 2;i<=9;i++){
				localizableDict.put(String.format("%dM",100*i),String.format("%d%s",100*i,context.getResources().getString(R.string.setting_describ_unit_mile)));
			}
			// Keys "10KMH" to "180KMH" in steps of 10 map to the bare number with no unit, e.g.
			// "50KMH" becomes "50".
			for(int i = 1;i<=18;i++){
				localizableDict.put(String.format("%dKMH",10*i),String.format("%d",10*i));
			}
			localizableDict.put("ON",context.getResources().getString(R.string.setting_describ_on));
			localizableDict.put("OFF",context.getResources().getString(R.string.setting_describ_off));
			// "Off" is added next to "OFF" because HashMap lookups are case-sensitive.
			localizableDict.put("Off",context.getResources().getString(R.string.setting_describ_off));
			localizableDict.put("LOW",context.getResources().getString(R.string.setting_describ_low));
			// "MIDDLE" and "MED" both resolve to the same medium text.
			localizableDict.put("MIDDLE",context.getResources().getString(R.string.setting_describ_med));
			localizableDict.put("MED",context.getResources().getString(R.string.setting_describ_med));
			localizableDict.put("HIGH",context.getResources().getString(R.string.setting_describ_high));
		}
		// Names not in the table are shown as they are; a null cmdName is not a key here, so
		// describName becomes null.
		describName = localizableDict.containsKey(cmdName)?localizableDict.get(cmdName):cmdName;
	}

	/**
	 * 获得 : getter method
	 */
	
	public String getId() {
		return id;
	}

	/**
	 * 设置 : setter method
	 */
	
	public void setId(String id) {
		this.id = id;
	}

	public String getNameDescription(){
		// Only for the neoline OEM on the mstar device type are these three names replaced; any
		// other name or device returns describName unchanged.
		if(Utils.g_current_oem == Utils.g_oem_neoline && Utils.g_deviceType == Utils.LuDeviceType_mstar){
			if(describName.equals("1080P30MAX")){
				return "FULL HD MAX";
			}else if(describName.equals("1080P30ECO")){
				return "FULL HD ECO";
			}else if(describName.equals("720P30")){
				return "HD 30FPS";
			}
		}

		return describName;
	}

	/**
	 * 获得 : getter method
	 */
	
	public boolean isSelect()
	{
		return isSelect;
	}

	/**
	 * 设置 : setter method
	 */
	
	public void setSelect(boolean isSelect)
	{
		this.isSelect = isSelect;
	}

	/**
	 * 获得 : getter method
	 */
	
	public String getCmdName()
	{
		return cmdName;
	}

	/**
	 * 设置 : setter method
	 */
	
	public void setCmdName(String cmdName)
	{
		this.cmdName = cmdName;
	}

	public String getDescribName() {
		return describName;
	}

	private String menuId;

	public String getMenuId() {
		return menuId;
	}

	/**
	 * Returns this so the menu id can be set in the same expression that constructs the item.
	 */
	public GraphicItem setMenuId(String menuId) {
		this.menuId = menuId;
		return this;
	}

	/**
	 * Shared by all instances and left null until the first constructor call fills it; because it
	 * is public, setting it back to null makes the next construction rebuild it.
	 */
	public static HashMap<String,String> localizableDict = null;
}
