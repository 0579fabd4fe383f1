/*
 * Lets the user pick the camera's auto power-off time from Commend.autoPowerOff; the shared picker
 * marks the current item and, on a click, sends the chosen id through whichever of these hooks
 * matches Utils.g_deviceType.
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
 * Picks the auto power-off time.
 */
public class DeviceAutoPoweroff extends DeviceOptionPickerActivity {
	@Override
	protected int titleRes() {
		return R.string.label_auto_power_off;
	}

	@Override
	protected List<GraphicItem> items() {
		return Commend.autoPowerOff;
	}

	@Override
	protected String nvtCmd() {
		// Looks the command up in Commend.settingItemMap, which is only filled when an nvt camera
		// was found.
		return Commend.settingItemMap.get(HttpUtils.g_autopoweroff).getCmd();
	}

	@Override
	protected void sendMstar(int id) {
		LuMstarDataCenter.changeAutoPoweroffLevel(id);
	}

	@Override
	protected void sendJieli(int id) {
		// Sends minutes, not the id: jieliMinutes turns id 2 into "3".
		LuJieLiDataCenter.shareInstance().setParamForTopic("AUTO_SHUTDOWN", "aff", jieliMinutes(id));
	}
}
