/*
 * Lets the user pick the G-sensor level from Commend.HS_Gsensor; the shared picker marks the
 * current item and, on a click, sends the chosen id through whichever of these hooks matches
 * Utils.g_deviceType.
 */
package com.solbetro.roprocam.activity;

import com.garretro.neoline.R;
import com.solbetro.jieli.stream.dv.running2.util.LuJieLiDataCenter;
import com.solbetro.mstar.LuMstarDataCenter;
import com.solbetro.roprocam.util.Commend;
import com.solbetro.roprocam.util.HttpUtils;
import com.solbetro.roprocam.vo.GraphicItem;

import java.util.List;

/**
 * Picks the G-sensor level.
 */
public class DeviceHighSettingGsensor extends DeviceOptionPickerActivity {
	@Override
	protected int titleRes() {
		return R.string.picker_gsensor;
	}

	@Override
	protected List<GraphicItem> items() {
		return Commend.HS_Gsensor;
	}

	@Override
	protected String nvtCmd() {
		// Looks the command up in Commend.settingItemMap, which is only filled when an nvt camera
		// was found.
		return Commend.settingItemMap.get(HttpUtils.g_gsensor).getCmd();
	}

	@Override
	protected void sendMstar(int id) {
		LuMstarDataCenter.changeGSensorLevel(id);
	}

	@Override
	protected void sendJieli(int id) {
		// jieli takes the id itself as the "gra" value, e.g. id 2 sends "2".
		LuJieLiDataCenter.shareInstance().setParamForTopic("GRA_SEN", "gra", String.valueOf(id));
	}
}
