/*
 * Builds the static option lists that settings screens read as GraphicItem entries, each with an
 * id, a label and a false selected flag. The lists come from three sources: option lists stored in
 * settingItemMap under HttpUtils keys (settingIteminit, settingIteminitHigh), fixed values and
 * resource strings (init, initJL, where initJL also reads video resolutions from
 * LuJieLiDataCenter), and a menu map whose keys such as "Videores" pick the target list
 * (initMstarMenu). Every list is static, so each caller sees the result of the last method that
 * rebuilt it. A method clears only the lists it rebuilds, and lists it does not touch keep their
 * earlier contents. init, initJL and initMstarMenu read MainApplication.context, so that context
 * must exist before they run.
 */
package com.solbetro.roprocam.util;

import android.content.Context;

import com.garretro.neoline.R;
import com.exception.MainApplication;
import com.solbetro.jieli.stream.dv.running2.util.LuJieLiDataCenter;
import com.solbetro.roprocam.vo.GraphicItem;
import com.solbetro.roprocam.vo.SettingItem;
import com.solbetro.roprocam.vo.SettingItemList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class Commend {
	/**
	 * Keyed by the HttpUtils setting-name constants. settingIteminit and settingIteminitHigh read
	 * from it, so it must be filled before they are called. A key with no entry leaves the
	 * matching list empty.
	 */
	public static HashMap<String,SettingItem> settingItemMap = new HashMap<String,SettingItem>();//记录所有的设置项
	/**
	 * initMstarMenu takes its menu as an argument and does not read this map, so putting entries
	 * here does not change any list by itself.
	 */
	public static HashMap<String,ArrayList<String>> mstarMenuMap = new HashMap<String,ArrayList<String>>();//记录所有的设置项
	
	
	/**
	 * Rebuilt by settingIteminit, init, initJL and by initMstarMenu under the "Imageres" key.
	 * Whichever of these runs last decides the contents.
	 */
	public static List<GraphicItem> photoResolutiondataList = new ArrayList<GraphicItem>();// 拍照分辨率
	public static List<GraphicItem> recordResolutiondatalist = new ArrayList<GraphicItem>();// 视频分辨率
	public static List<GraphicItem> cycleRecord = new ArrayList<GraphicItem>();//循环录像
	public static List<GraphicItem> Language = new ArrayList<GraphicItem>();//语言设置
	/**
	 * Language_cn and Language_tw use the same ids as Language ("6", "7", "0") in the same order,
	 * with the labels written differently, so a given id names the same language in all three
	 * lists.
	 */
	public static List<GraphicItem> Language_cn = new ArrayList<GraphicItem>();//语言设置 简体中文
	public static List<GraphicItem> Language_tw = new ArrayList<GraphicItem>();//语言设置 繁体中文
	public static List<GraphicItem> HS_TVtype = new ArrayList<GraphicItem>();//电视制式
	public static List<GraphicItem> frequencyArr = new ArrayList<GraphicItem>();//频率
	public static List<GraphicItem> HS_StopCarlook = new ArrayList<GraphicItem>();//停车监视
	public static List<GraphicItem> HS_Gsensor = new ArrayList<GraphicItem>();//冲击感应器
	public static List<GraphicItem> HS_Exposure = new ArrayList<GraphicItem>();//曝光补偿
	public static ArrayList<String> deleteFileList = new ArrayList<String>();//要删除的本地文件列表
	public static boolean fresh_Local_Image = false;
	public static boolean fresh_Local_Video = false;
	public static boolean fresh_Local_Locked = false;
	
	public static List<GraphicItem> autoPowerOff = new ArrayList<GraphicItem>();//自动关闭时间
	public static List<GraphicItem> gpsStamp = new ArrayList<GraphicItem>();//GPS水印

	public static List<GraphicItem> parkingGuardArr = new ArrayList<GraphicItem>();//停车监控
	/**
	 * Filled from the device's g_parking_duration options in settingIteminit. parkingDurationArr
	 * below is a separate list with fixed values set by initMstarMenu.
	 */
	public static List<GraphicItem> nvtParkingDurationArr = new ArrayList<GraphicItem>();//停车监控时长
	public static List<GraphicItem> rearMirrorArr = new ArrayList<GraphicItem>();//后视镜
	public static List<GraphicItem> soundLevelArr = new ArrayList<GraphicItem>();//声音级别
	public static List<GraphicItem> soundLanguageArr = new ArrayList<GraphicItem>();//声音语言
	public static List<GraphicItem> parkingDurationArr = new ArrayList<GraphicItem>();//停车监控时长
	public static List<GraphicItem> timelapseArr = new ArrayList<GraphicItem>();//摄像间隔

	/**
	 * The edog lists are filled only by initMstarMenu, and each item carries its menu key as its
	 * menu id.
	 */
	public static List<GraphicItem> edogSpeedAlertArr = new ArrayList<>();//测速预警
	public static List<GraphicItem> edogUnitsArr = new ArrayList<>();//单位
	public static List<GraphicItem> edogVolumeArr = new ArrayList<>();//音量大小
	public static List<GraphicItem> edogDistanceOfAlertArr = new ArrayList<>();//设置触发摄像预警
	public static List<GraphicItem> edogWarmArr = new ArrayList<>();//降低车速
	public static List<GraphicItem> edogAllowOverspeedArr = new ArrayList<>();//降低车速
	public static List<GraphicItem> edogSpeedLimitArr = new ArrayList<>();//根据限速牌来设定
	public static List<GraphicItem> edogPolicePostArr = new ArrayList<>();//路边警察
	public static List<GraphicItem> edogFakeCameraArr = new ArrayList<>();//假摄像头
	public static List<GraphicItem> edogPolicePatrolArr = new ArrayList<>();//流动警察

	/**
	 * Runs the same steps for eight settings: clear the list, look up the SettingItem by its
	 * HttpUtils key, then copy each option's index and value into a new GraphicItem in option
	 * order. If the item is missing, or its options are null or empty, the list stays empty. For
	 * example, g_movie_size options ("0","1080P") and ("1","720P") make recordResolutiondatalist
	 * hold two items with those ids and labels.
	 */
	public static void settingIteminit(Context context){
		//初始化拍照分辨率
		photoResolutiondataList.clear();
		SettingItem photoItem = settingItemMap.get(HttpUtils.g_photo_size);
		if(photoItem != null){
			List<SettingItemList> optionList = photoItem.getOptions();
			if(optionList != null && optionList.size() > 0){
				for(SettingItemList item :optionList){
					GraphicItem gItem = new GraphicItem(item.getIndex(),item.getValue(),false);
					photoResolutiondataList.add(gItem);
				}
			}
		}
		//初始化视频分辨率
		recordResolutiondatalist.clear();
		SettingItem recorditem = settingItemMap.get(HttpUtils.g_movie_size);
		if(recorditem != null){
			List<SettingItemList> optionList = recorditem.getOptions();
			if(optionList != null && optionList.size() > 0){
				for(SettingItemList item :optionList){
					GraphicItem gItem = new GraphicItem(item.getIndex(),item.getValue(),false);
					recordResolutiondatalist.add(gItem);
				}
			}
		}
		// 循环录影
		cycleRecord.clear();
		SettingItem cycleItem = settingItemMap.get(HttpUtils.g_movie_cycle_rec);
		if(cycleItem != null){
			List<SettingItemList> optionList = cycleItem.getOptions();
			if(optionList != null && optionList.size() > 0){
				for(SettingItemList item :optionList){
					GraphicItem gItem = new GraphicItem(item.getIndex(),item.getValue(),false);
					cycleRecord.add(gItem);
				}
			}
		}
		//初始化自动关机项
		autoPowerOff.clear();
		SettingItem autoItem = settingItemMap.get(HttpUtils.g_autopoweroff);
		if(autoItem != null){
			List<SettingItemList> optionList = autoItem.getOptions();
			if(optionList != null && optionList.size() > 0){
				for(SettingItemList item :optionList){
					GraphicItem gItem = new GraphicItem(item.getIndex(),item.getValue(),false);
					autoPowerOff.add(gItem);
				}
			}
		}
		//初始化GPS水印项
		gpsStamp.clear();
		SettingItem stampItem = settingItemMap.get(HttpUtils.g_gpsstamp);
		if(stampItem != null){
			List<SettingItemList> optionList = stampItem.getOptions();
			if(optionList != null && optionList.size() > 0){
				for(SettingItemList item :optionList){
					GraphicItem gItem = new GraphicItem(item.getIndex(),item.getValue(),false);
					gpsStamp.add(gItem);
				}
			}
		}

		parkingGuardArr.clear();
		// The key is copied into a local first. The lookup and copy steps are the same as for the
		// settings above.
		String parkingGuard = HttpUtils.g_parking_guard;//停车监控
		SettingItem parkItem = settingItemMap.get(parkingGuard);
		if(parkItem != null){
			List<SettingItemList> optionList = parkItem.getOptions();
			if(optionList != null && optionList.size() > 0){
				for(SettingItemList item :optionList){
					GraphicItem gItem = new GraphicItem(item.getIndex(),item.getValue(),false);
					parkingGuardArr.add(gItem);
				}
			}
		}
		// Rear-mirror options are copied in the same way, keyed by g_rear_mirror.
		rearMirrorArr.clear();
		String g_rear_mirror = HttpUtils.g_rear_mirror;//后视镜
		SettingItem mirrorItem = settingItemMap.get(g_rear_mirror);
		if(mirrorItem != null){
			List<SettingItemList> optionList = mirrorItem.getOptions();
			if(optionList != null && optionList.size() > 0){
				for(SettingItemList item :optionList){
					GraphicItem gItem = new GraphicItem(item.getIndex(),item.getValue(),false);
					rearMirrorArr.add(gItem);
				}
			}
		}
		nvtParkingDurationArr.clear();
		String nvtParkingDuration = HttpUtils.g_parking_duration;
		SettingItem nvtParkItem = settingItemMap.get(nvtParkingDuration);
		if(nvtParkItem != null){
			List<SettingItemList> optionList = nvtParkItem.getOptions();
			if(optionList != null && optionList.size() > 0){
				for(SettingItemList item :optionList){
					GraphicItem gItem = new GraphicItem(item.getIndex(),item.getValue(),false);
					nvtParkingDurationArr.add(gItem);
				}
			}
		}
	}
	/**
	 * Fills the five lists that settingIteminit does not touch, using the same clear-lookup-copy
	 * steps. Both methods must run to fill all thirteen map-backed lists, and the order of the two
	 * calls does not matter because they write to different lists.
	 */
	public static void settingIteminitHigh(){
		//电视制式
		HS_TVtype.clear();
		SettingItem tvModeItem = settingItemMap.get(HttpUtils.g_tvmode);
		if(tvModeItem != null){
			List<SettingItemList> optionList = tvModeItem.getOptions();
			if(optionList != null && optionList.size() > 0){
				for(SettingItemList item :optionList){
					GraphicItem gItem = new GraphicItem(item.getIndex(),item.getValue(),false);
					HS_TVtype.add(gItem);
				}
			}
		}
		//曝光补偿
		HS_Exposure.clear();
		SettingItem exposureItem = settingItemMap.get(HttpUtils.g_exposure);
		if(exposureItem != null){
			List<SettingItemList> optionList = exposureItem.getOptions();
			if(optionList != null && optionList.size() > 0){
				for(SettingItemList item :optionList){
					GraphicItem gItem = new GraphicItem(item.getIndex(),item.getValue(),false);
					HS_Exposure.add(gItem);
				}
			}
		}
		//冲击感应器High
		HS_Gsensor.clear();
		SettingItem collisionSensorItem = settingItemMap.get(HttpUtils.g_gsensor);
		if(collisionSensorItem != null){
			List<SettingItemList> optionList = collisionSensorItem.getOptions();
			if(optionList != null && optionList.size() > 0){
				for(SettingItemList item :optionList){
					GraphicItem gItem = new GraphicItem(item.getIndex(),item.getValue(),false);
					HS_Gsensor.add(gItem);
				}
			}
		}
		//停车监视High
		HS_StopCarlook.clear();
		// HS_StopCarlook reads key g_parking, while parkingGuardArr in settingIteminit reads
		// g_parking_guard. These are separate settings with separate lists.
		SettingItem stopCarlookItem = settingItemMap.get(HttpUtils.g_parking);
		if(stopCarlookItem != null){
			List<SettingItemList> optionList = stopCarlookItem.getOptions();
			if(optionList != null && optionList.size() > 0){
				for(SettingItemList item :optionList){
					GraphicItem gItem = new GraphicItem(item.getIndex(),item.getValue(),false);
					HS_StopCarlook.add(gItem);
				}
			}
		}
		//频率
		frequencyArr.clear();
		SettingItem frequencyItem = settingItemMap.get(HttpUtils.g_frequency);
		if(frequencyItem != null){
			List<SettingItemList> optionList = frequencyItem.getOptions();
			if(optionList != null && optionList.size() > 0){
				for(SettingItemList item :optionList){
					GraphicItem gItem = new GraphicItem(item.getIndex(),item.getValue(),false);
					frequencyArr.add(gItem);
				}
			}
		}
	}

	/**
	 * Loads fixed defaults into the photo, video, loop-recording and three language lists. Other
	 * lists keep whatever they held before. Ids are strings and are not always the list position.
	 */
	public static void init(){
		photoResolutiondataList.clear();
		recordResolutiondatalist.clear();
		cycleRecord.clear();
		Language.clear();
		Language_cn.clear();
		Language_tw.clear();


		// Photo ids run "0" to "7" in the order listed, and the labels are fixed text rather than
		// resource strings.
		photoResolutiondataList.add(new GraphicItem("0", "12M", false));
		photoResolutiondataList.add(new GraphicItem("1", "10M", false));
		photoResolutiondataList.add(new GraphicItem("2", "8M", false));
		photoResolutiondataList.add(new GraphicItem("3", "5M", false));
		photoResolutiondataList.add(new GraphicItem("4", "3M", false));
		photoResolutiondataList.add(new GraphicItem("5", "2MHD", false));
		photoResolutiondataList.add(new GraphicItem("6", "VGA", false));
		photoResolutiondataList.add(new GraphicItem("7", "1M", false));

		recordResolutiondatalist.add(new GraphicItem("0", "1080P", false));
		recordResolutiondatalist.add(new GraphicItem("1", "720P", false));
		recordResolutiondatalist.add(new GraphicItem("2", "WVGA", false));

		/*
		 * 循环录像
		 */
		cycleRecord.add(new GraphicItem("0", MainApplication.context.getString(R.string.setting_describ_off), false));
		cycleRecord.add(new GraphicItem("1", MainApplication.context.getString(R.string.setting_describ_1min), false));
		cycleRecord.add(new GraphicItem("2", MainApplication.context.getString(R.string.setting_describ_3min), false));
		cycleRecord.add(new GraphicItem("3", MainApplication.context.getString(R.string.setting_describ_5min), false));
		/*
		 * Language
		 */
		Language.add(new GraphicItem("6", "简体中文", false));
		Language.add(new GraphicItem("7", "繁体中文", false));
		Language.add(new GraphicItem("0", "English", false));

		/*
		 * Language_cn
		 */
		Language_cn.add(new GraphicItem("6", "简体中文", false));
		Language_cn.add(new GraphicItem("7", "繁体中文", false));
		Language_cn.add(new GraphicItem("0", "英语", false));

		/*
		 * Language_tw
		 */
		Language_tw.add(new GraphicItem("6", "簡體中文", false));
		Language_tw.add(new GraphicItem("7", "繁體中文", false));
		Language_tw.add(new GraphicItem("0", "英語", false));
	}


	/**
	 * Loads the lists used with LuJieLiDataCenter devices. Photo sizes are fixed, video
	 * resolutions come from the data center's videoResList, and loop recording, G-sensor and auto
	 * power-off use resource labels.
	 */
	public static void initJL(){
		photoResolutiondataList.clear();
		recordResolutiondatalist.clear();
		cycleRecord.clear();
		HS_Gsensor.clear();
		autoPowerOff.clear();
		HS_StopCarlook.clear();
		// gpsStamp and HS_StopCarlook are cleared here but not refilled, so they are empty after
		// this call.
		gpsStamp.clear();


		photoResolutiondataList.add(new GraphicItem("0", "1M", false));
		photoResolutiondataList.add(new GraphicItem("1", "2M", false));
		photoResolutiondataList.add(new GraphicItem("2", "3M", false));

		// The id of each video entry is its position as a string. For example, a videoResList of
		// ["1080P","720P"] gives ("0","1080P") and ("1","720P").
		ArrayList<String> videoReslist =  LuJieLiDataCenter.shareInstance().videoResList;
		// If videoResList is empty, recordResolutiondatalist stays empty after the clear above.
		if(videoReslist.size() > 0){
			for(int i = 0;i < videoReslist.size();i ++){
				recordResolutiondatalist.add(new GraphicItem(""+i,videoReslist.get(i), false));
			}
		}
		/*
		 * 循环录像
		 */
		cycleRecord.add(new GraphicItem("0", MainApplication.context.getString(R.string.setting_describ_off), false));
		cycleRecord.add(new GraphicItem("1", MainApplication.context.getString(R.string.setting_describ_1min), false));
		cycleRecord.add(new GraphicItem("2", MainApplication.context.getString(R.string.setting_describ_3min), false));
		cycleRecord.add(new GraphicItem("3", MainApplication.context.getString(R.string.setting_describ_5min), false));

		// G-sensor levels get ids "0" to "3" for off, low, medium and high.
		HS_Gsensor.add(new GraphicItem("0", MainApplication.context.getString(R.string.setting_describ_off),
				false));
		HS_Gsensor.add(new GraphicItem("1", MainApplication.context.getString(R.string.setting_describ_low),
				false));
		HS_Gsensor.add(new GraphicItem("2", MainApplication.context.getString(R.string.setting_describ_med),
				false));
		HS_Gsensor.add(new GraphicItem("3", MainApplication.context.getString(R.string.setting_describ_high),
				false));

		// Auto power-off uses the same four labels as loop recording (off, 1, 3 and 5 minutes),
		// with ids "0" to "3".
		autoPowerOff.add(new GraphicItem("0", MainApplication.context.getString(R.string.setting_describ_off), false));

		autoPowerOff.add(new GraphicItem("1", MainApplication.context.getString(R.string.setting_describ_1min), false));
		autoPowerOff.add(new GraphicItem("2", MainApplication.context.getString(R.string.setting_describ_3min), false));
		autoPowerOff.add(new GraphicItem("3", MainApplication.context.getString(R.string.setting_describ_5min), false));

	}

	/**
	 * Walks every key of the given menu. A recognised key clears its target list and rebuilds it
	 * from the key's string list, using each position as the id. Unrecognised keys are skipped,
	 * and lists whose key is absent keep their old contents. Each key targets a different list, so
	 * the HashMap's iteration order does not affect the result. Keys are matched case-sensitively
	 * with equals. After the loop, four lists are always reset to fixed values whatever the menu
	 * held.
	 */
	public static void initMstarMenu(HashMap<String,ArrayList<String>> menu){

		Set<String> menuKeys = menu.keySet();
		Iterator<String> iterator = menuKeys.iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			// If a recognised key maps to null, list.size() below throws a NullPointerException.
			ArrayList<String> list  = menu.get(key);
			if(key.equals("Videores")){
				recordResolutiondatalist.clear();
				for(int i = 0 ; i < list.size() ;i ++ ){
					// The id is the position, so "LoopingVideo" -> ["Off","1min","3min"] produces
					// ids "0", "1" and "2" in that order.
					GraphicItem item = new GraphicItem(Integer.valueOf(i).toString(),list.get(i), false);
					recordResolutiondatalist.add(item);
				}
			}else if(key.equals("Imageres")){
				photoResolutiondataList.clear();
				for(int i = 0 ;  i < list.size() ;i ++ ){
					GraphicItem item = new GraphicItem(Integer.valueOf(i).toString(),list.get(i), false);
					photoResolutiondataList.add(item);
				}
			}else if(key.equals("LoopingVideo")){
				cycleRecord.clear();
				for(int i = 0 ;  i < list.size() ;i ++ ){
					GraphicItem item = new GraphicItem(Integer.valueOf(i).toString(),list.get(i), false);
					cycleRecord.add(item);
				}
			}else if(key.equals("PowerSaving")){
				autoPowerOff.clear();
				for(int i = 0 ;  i < list.size() ;i ++ ){
					GraphicItem item = new GraphicItem(Integer.valueOf(i).toString(),list.get(i), false);
					autoPowerOff.add(item);
				}
			}else if(key.equals("GSensor")){
				HS_Gsensor.clear();
				for(int i = 0 ;  i < list.size() ;i ++ ){
					GraphicItem item = new GraphicItem(Integer.valueOf(i).toString(),list.get(i), false);
					HS_Gsensor.add(item);
				}
			}else if(key.equals("SpeedcamAlerts")){
				// Unlike the five lists above, each edog item gets its menu key as its menu id
				// through setMenuId.
				edogSpeedAlertArr.clear();
				for(int i = 0 ;  i < list.size() ;i ++ ){
					GraphicItem item = new GraphicItem(Integer.valueOf(i).toString(),list.get(i), false);
					// The menu id is the raw key, here "SpeedcamAlerts". A later step that needs
					// to know which device menu an item came from can read it back from the item.
					item.setMenuId(key);
					edogSpeedAlertArr.add(item);
				}
			}else if(key.equals("Units")){
				edogUnitsArr.clear();
				for(int i = 0 ;  i < list.size() ;i ++ ){
					GraphicItem item = new GraphicItem(Integer.valueOf(i).toString(),list.get(i), false);
					item.setMenuId(key);
					edogUnitsArr.add(item);
				}
			}else if(key.equals("VolumeLevel")){
				edogVolumeArr.clear();
				for(int i = 0 ;  i < list.size() ;i ++ ){
					GraphicItem item = new GraphicItem(Integer.valueOf(i).toString(),list.get(i), false);
					item.setMenuId(key);
					edogVolumeArr.add(item);
				}
			}else if(key.equals("DistanceOfAlerts")){
				edogDistanceOfAlertArr.clear();
				for(int i = 0 ;  i < list.size() ;i ++ ){
					GraphicItem item = new GraphicItem(Integer.valueOf(i).toString(),list.get(i), false);
					item.setMenuId(key);
					edogDistanceOfAlertArr.add(item);
				}
			}else if(key.equals("WarnFor100m")){
				edogWarmArr.clear();
				for(int i = 0 ;  i < list.size() ;i ++ ){
					GraphicItem item = new GraphicItem(Integer.valueOf(i).toString(),list.get(i), false);
					item.setMenuId(key);
					edogWarmArr.add(item);
				}
			}else if(key.equals("AllowedOverspeed")){
				edogAllowOverspeedArr.clear();
				for(int i = 0 ;  i < list.size() ;i ++ ){
					GraphicItem item = new GraphicItem(Integer.valueOf(i).toString(),list.get(i), false);
					item.setMenuId(key);
					edogAllowOverspeedArr.add(item);
				}
			}else if(key.equals("SpeedLimit")){
                // Same clear-and-rebuild steps for "SpeedLimit", with the key stored as each
                // item's menu id.
                edogSpeedLimitArr.clear();
                for(int i = 0 ;  i < list.size() ;i ++ ){
                    GraphicItem item = new GraphicItem(Integer.valueOf(i).toString(),list.get(i), false);
					item.setMenuId(key);
                    edogSpeedLimitArr.add(item);
                }
            } else if(key.equals("PolicePost")){
				edogPolicePostArr.clear();
				for(int i = 0 ;  i < list.size() ;i ++ ){
					GraphicItem item = new GraphicItem(Integer.valueOf(i).toString(),list.get(i), false);
					item.setMenuId(key);
					edogPolicePostArr.add(item);
				}
			}else if(key.equals("FakeCamera")){
				edogFakeCameraArr.clear();
				for(int i = 0 ;  i < list.size() ;i ++ ){
					GraphicItem item = new GraphicItem(Integer.valueOf(i).toString(),list.get(i), false);
					item.setMenuId(key);
					edogFakeCameraArr.add(item);
				}
			}else if(key.equals("PolicePatrol")){
				// "PolicePatrol" is the last key checked, and any later menu keys fall through
				// unmatched.
				edogPolicePatrolArr.clear();
				for(int i = 0 ;  i < list.size() ;i ++ ){
					GraphicItem item = new GraphicItem(Integer.valueOf(i).toString(),list.get(i), false);
					item.setMenuId(key);
					edogPolicePatrolArr.add(item);
				}
			}
		}
		// Reset on every call whatever keys the menu held: three sound levels with ids "0" to "2"
		// and resource labels.
		soundLevelArr.clear();//声音级别
		soundLevelArr.add(new GraphicItem("0", MainApplication.context.getString(R.string.setting_describ_low), false));
		soundLevelArr.add(new GraphicItem("1", MainApplication.context.getString(R.string.setting_describ_med), false));
		soundLevelArr.add(new GraphicItem("2", MainApplication.context.getString(R.string.setting_describ_high), false));

		timelapseArr.clear();
		timelapseArr.add(new GraphicItem("0", MainApplication.context.getString(R.string.setting_describ_off), false));
		// The time-lapse labels join a number with the resource unit string, for example "0.5"
		// plus the seconds unit. Off uses id "0" and the three intervals use ids "1" to "3".
		timelapseArr.add(new GraphicItem("1", "0.5" + MainApplication.context.getString(R.string.setting_describ_unit_second), false));
		timelapseArr.add(new GraphicItem("2", "1" + MainApplication.context.getString(R.string.setting_describ_unit_second), false));
		timelapseArr.add(new GraphicItem("3", "2" + MainApplication.context.getString(R.string.setting_describ_unit_second), false));

		// The second sound-language entry depends on Utils.g_deviceModel. Every branch puts
		// "English" at id "0". The final else repeats the x54_R pair, so any other model also gets
		// English and "Russia".
		if(Utils.g_deviceModel == Utils.LuDeviceModel_neoline_x54_R){
			//声音语言  俄文或英文
			soundLanguageArr.clear();
			soundLanguageArr.add(new GraphicItem("0", "English", false));
			soundLanguageArr.add(new GraphicItem("1", "Russia", false));
		}else if(Utils.g_deviceModel == Utils.LuDeviceModel_neoline_x54_E){
			//声音语言 西班牙文或英文
			soundLanguageArr.clear();
			soundLanguageArr.add(new GraphicItem("0", "English", false));
			// The Spanish label comes from resources, while the English and "Russia" labels are
			// fixed text.
			soundLanguageArr.add(new GraphicItem("1", MainApplication.context.getString(R.string.setting_describ_es), false));
		}else if(Utils.g_deviceModel == Utils.LuDeviceModel_neoline_x54_P){
			//声音语言 波兰或英文
			soundLanguageArr.clear();
			soundLanguageArr.add(new GraphicItem("0", "English", false));
			soundLanguageArr.add(new GraphicItem("1", MainApplication.context.getString(R.string.setting_describ_pl), false));
		}else{
			//声音语言  俄文或英文
			soundLanguageArr.clear();
			soundLanguageArr.add(new GraphicItem("0", "English", false));
			soundLanguageArr.add(new GraphicItem("1", "Russia", false));
		}


		// Fixed parking durations with ids "0" to "3" for 6, 12, 24 and 48 hours, rebuilt on every
		// call.
		parkingDurationArr.clear();
		parkingDurationArr.add(new GraphicItem("0", "6H", false));
		parkingDurationArr.add(new GraphicItem("1", "12H", false));
		parkingDurationArr.add(new GraphicItem("2", "24H", false));
		parkingDurationArr.add(new GraphicItem("3", "48H", false));

	}

}
