package com.solbetro.roprocam.activity;

import com.garretro.neoline.R;
import com.solbetro.roprocam.util.Commend;
import com.solbetro.roprocam.vo.GraphicItem;

import java.util.List;

/**
 * Picks the camera's menu language. Only nvt cameras take it (command 3008, which has no entry in
 * the setting menu); mstar and jieli are sent nothing.
 */
public class DeviceLanguage extends DeviceOptionPickerActivity {
	@Override
	protected int titleRes() {
		return R.string.picker_language;
	}

	@Override
	protected List<GraphicItem> items() {
		return Commend.Language;
	}

	@Override
	protected String nvtCmd() {
		return "3008";
	}

	@Override
	protected void sendMstar(int id) {
	}

	@Override
	protected void sendJieli(int id) {
	}
}
