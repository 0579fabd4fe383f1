/*
 * Lets the user pick the photo resolution from Commend.photoResolutiondataList; the shared picker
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
 * Picks the photo resolution.
 */
public class DevicePhotoResolution extends DeviceOptionPickerActivity {
	@Override
	protected int titleRes() {
		return R.string.label_photo_resolution;
	}

	@Override
	protected List<GraphicItem> items() {
		return Commend.photoResolutiondataList;
	}

	@Override
	protected String nvtCmd() {
		// Looks the command up in Commend.settingItemMap, which is only filled when an nvt camera
		// was found.
		return Commend.settingItemMap.get(HttpUtils.g_photo_size).getCmd();
	}

	@Override
	protected void sendMstar(int id) {
		LuMstarDataCenter.changePhotoSize(id);
	}

	@Override
	protected void sendJieli(int id) {
		// jieli takes the id itself as the "qua" value, e.g. id 1 sends "1".
		LuJieLiDataCenter.shareInstance().setParamForTopic("PHOTO_QUALITY", "qua", String.valueOf(id));
	}
}
