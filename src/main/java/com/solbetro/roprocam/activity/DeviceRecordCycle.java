/*
 * Lets the user pick the loop recording length from Commend.cycleRecord; the shared picker marks
 * the current item and, on a click, sends the chosen id through whichever of these hooks matches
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
 * Picks the loop recording length.
 */
public class DeviceRecordCycle extends DeviceOptionPickerActivity {
	@Override
	protected int titleRes() {
		return R.string.setting_describ_movie_cyclic_rec;
	}

	@Override
	protected List<GraphicItem> items() {
		return Commend.cycleRecord;
	}

	@Override
	protected String nvtCmd() {
		// Looks the command up in Commend.settingItemMap, which is only filled when an nvt camera
		// was found.
		return Commend.settingItemMap.get(HttpUtils.g_movie_cycle_rec).getCmd();
	}

	@Override
	protected void sendMstar(int id) {
		LuMstarDataCenter.changeCycleRecord(id);
	}

	@Override
	protected void sendJieli(int id) {
		// Sends minutes, not the id: jieliMinutes turns id 3 into "5".
		LuJieLiDataCenter.shareInstance().setParamForTopic("VIDEO_LOOP", "cyc", jieliMinutes(id));
	}
}
