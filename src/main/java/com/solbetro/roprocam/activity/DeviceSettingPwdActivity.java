package com.solbetro.roprocam.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.garretro.neoline.R;
import com.solbetro.mstar.LuMstarDataCenter;
import com.solbetro.roprocam.util.HttpUtils;
import com.solbetro.roprocam.util.Utils;
import com.solbetro.roprocam.view.xToast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Sets a new Wi-Fi password on the camera ("devicename" is shown). The camera then restarts its
 * Wi-Fi, so the screen returns RESULT_CODE, which the settings screen takes as the camera leaving.
 */
public class DeviceSettingPwdActivity extends BaseActivity {
	final int RESULT_CODE = 10439581;

	private EditText pwdEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_setting_pwd);
		initCommonTitleBar(R.string.label_wifi_password);

		((TextView) findViewById(R.id.pwd_device_name)).setText(getIntent().getStringExtra("devicename"));
		pwdEdit = (EditText) findViewById(R.id.pwd_edit);
		findViewById(R.id.pwd_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String pwd = pwdEdit.getText().toString();
				if (pwd.length() == 0) {
					xToast.makeText(DeviceSettingPwdActivity.this, getString(R.string.pwd_empty)).show();
					return;
				}
				if (Utils.g_deviceType != Utils.LuDeviceType_nvt && Utils.g_deviceType != Utils.LuDeviceType_mstar) {
					xToast.makeText(DeviceSettingPwdActivity.this, getString(R.string.screens_not_supported)).show();
					return;
				}
				new SaveThread(pwd).start();
			}
		});
	}

	/**
	 * Sends the password (mstar: LuMstarDataCenter, which URL-encodes it; nvt: its command, with
	 * the password URL-encoded), then returns RESULT_CODE and closes.
	 */
	class SaveThread extends Thread {
		private final String pwd;

		SaveThread(String pwd) {
			this.pwd = pwd;
		}

		@Override
		public void run() {
			try {
				if (Utils.g_deviceType == Utils.LuDeviceType_mstar) {
					LuMstarDataCenter.setWiFiPassword(pwd);
				} else if (Utils.g_deviceType == Utils.LuDeviceType_nvt) {
					HttpUtils.submitGetData(HttpUtils.setWifiPassword.replace("XSTR", URLEncoder.encode(pwd, "UTF-8")));
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					setResult(RESULT_CODE);
					finish();
				}
			});
		}
	}
}
