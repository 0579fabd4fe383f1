/*
 * Edits the car number: the field starts with the text passed in, and Save hands the typed text to
 * SaveThread, which sends it in the form the current camera type takes and reports success or
 * failure in a toast.
 */
package com.solbetro.roprocam.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.garretro.neoline.R;
import com.solbetro.jieli.stream.dv.running2.util.LuJieLiDataCenter;
import com.solbetro.roprocam.util.HttpUtils;
import com.solbetro.roprocam.util.Utils;
import com.solbetro.roprocam.view.xToast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import x1.Studio.Xml.ParseXml;

/**
 * Edits the car number the camera stamps on its videos. The current number comes as "fenbianlv".
 */
public class DeviceCarNumber extends BaseActivity {
	private EditText numberEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_car_number);
		initCommonTitleBar(R.string.label_car_number);

		numberEdit = (EditText) findViewById(R.id.car_number_edit);
		numberEdit.setText(getIntent().getStringExtra("fenbianlv"));
		findViewById(R.id.car_number_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text is read here on the UI thread; the send blocks on the camera, so it
				// runs on its own thread.
				new SaveThread(numberEdit.getText().toString()).start();
			}
		});
	}

	/**
	 * Sends the number (nvt: command with the URL-encoded number; jieli: VIDEO_CAR_NUM), then
	 * shows the result and closes on success.
	 */
	class SaveThread extends Thread {
		private final String number;

		SaveThread(String number) {
			this.number = number;
		}

		@Override
		public void run() {
			boolean ok = false;
			if (Utils.g_deviceType == Utils.LuDeviceType_nvt) {
				try {
					// The XSTR placeholder in the URL template is replaced by the URL-encoded
					// number, e.g. "A 123" becomes "A+123".
					String xml = HttpUtils.submitGetData(HttpUtils.setCarNumber.replace("XSTR", URLEncoder.encode(number, "UTF-8")));
					// The camera's reply counts as success only when its parsed status is 0.
					ok = new ParseXml().readStringXmlOut(xml) == 0;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			} else if (Utils.g_deviceType == Utils.LuDeviceType_jieli) {
				// The jieli request only sends and its answer comes later as a broadcast, so
				// success is assumed here; on mstar or no camera ok stays false and the fail toast
				// shows.
				LuJieLiDataCenter.shareInstance().setParamForTopic("VIDEO_CAR_NUM", "num", number);
				ok = true;
			}
			final boolean success = ok;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					xToast.makeText(DeviceCarNumber.this,
							getString(success ? R.string.tip_setting_success : R.string.tip_setting_fail)).show();
					if (success) {
						finish();
					}
				}
			});
		}
	}
}
