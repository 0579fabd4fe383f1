package com.solbetro.roprocam.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garretro.neoline.R;
import com.solbetro.mstar.LuMstarDataCenter;
import com.solbetro.roprocam.util.HttpUtils;
import com.solbetro.roprocam.util.Utils;

import x1.Studio.Xml.ParseXml;

/**
 * Shows the camera's firmware version (as stored when the camera was found) and starts the
 * camera's own firmware update: mstar through LuMstarDataCenter, nvt by its command. On a jieli
 * camera the update is shown as not started.
 */
public class DeviceFWUpdate extends BaseActivity {
	private TextView resultText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_fw_update);
		initCommonTitleBar(R.string.label_fw_update);

		((TextView) findViewById(R.id.fw_version_text)).setText(
				Utils.getValueFromPrefrence(this, Utils.curDeviceVersionPrefence));
		resultText = (TextView) findViewById(R.id.fw_result_text);
		findViewById(R.id.fw_update_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new UpdateThread().start();
			}
		});
	}

	class UpdateThread extends Thread {
		@Override
		public void run() {
			boolean ok = false;
			if (Utils.g_deviceType == Utils.LuDeviceType_mstar) {
				ok = LuMstarDataCenter.updateFirmware() == 0;
			} else if (Utils.g_deviceType == Utils.LuDeviceType_nvt) {
				ok = new ParseXml().readStringXmlOut(HttpUtils.submitGetData(HttpUtils.FWUpdate)) == 0;
			}
			final String text = getString(ok ? R.string.fw_update_started : R.string.fw_update_failed);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					resultText.setText(text);
				}
			});
		}
	}
}
