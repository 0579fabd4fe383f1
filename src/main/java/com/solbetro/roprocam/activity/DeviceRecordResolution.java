/*
 * Lets the user pick the video resolution from Commend.recordResolutiondatalist; the shared picker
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
 * Picks the video resolution.
 */
public class DeviceRecordResolution extends DeviceOptionPickerActivity {
	@Override
	protected int titleRes() {
		return R.string.label_record_resolution;
	}

	@Override
	protected List<GraphicItem> items() {
		return Commend.recordResolutiondatalist;
	}

	@Override
	protected String nvtCmd() {
		// Looks the command up in Commend.settingItemMap, which is only filled when an nvt camera
		// was found.
		return Commend.settingItemMap.get(HttpUtils.g_movie_size).getCmd();
	}

	@Override
	protected void sendMstar(int id) {
		LuMstarDataCenter.changeMovieSize(id);
	}

	/**
	 * jieli items are the camera's videoResList sizes, "WxH" (e.g. "1920x1080").
	 */
	@Override
	protected void sendJieli(int id) {
		// The id is used as the list position; "1920x1080" splits into "1920" and "1080".
		String[] size = Commend.recordResolutiondatalist.get(id).getCmdName().split("x");
		// Width and height go as two separate VIDEO_PARAM requests, one key each.
		LuJieLiDataCenter.shareInstance().setParamForTopic("VIDEO_PARAM", "w", size[0]);
		LuJieLiDataCenter.shareInstance().setParamForTopic("VIDEO_PARAM", "h", size[1]);
	}
}
