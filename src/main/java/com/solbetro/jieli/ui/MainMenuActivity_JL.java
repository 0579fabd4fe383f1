/*
 * Runs the app's main menu: onCreate wires the live view, settings and more rows, starts
 * SocketService and launches FindCameraThread, which probes for an mstar, then an nvt, then a
 * jieli camera on its own thread. The thread stores what it found in the shared Utils fields
 * (device type, model, SSID) and in preferences, then posts the status text to the UI thread. The
 * settings row reads Utils.g_deviceType, so it depends on that probe. mSelf lets other code reach
 * the live menu to show the new-firmware marker.
 */
package com.solbetro.jieli.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garretro.neoline.R;
import com.solbetro.jieli.stream.dv.running2.util.LuJieLiDataCenter;
import com.solbetro.mstar.LuMstarDataCenter;
import com.solbetro.roprocam.activity.BaseActivity;
import com.solbetro.roprocam.activity.DeviceSettingActivity;
import com.solbetro.roprocam.activity.MoreActivity;
import com.solbetro.roprocam.activity.PlayerActivity;
import com.solbetro.roprocam.service.SocketService;
import com.solbetro.roprocam.util.Commend;
import com.solbetro.roprocam.util.FileUtil;
import com.solbetro.roprocam.util.HttpUtils;
import com.solbetro.roprocam.util.Utils;
import com.solbetro.roprocam.util.WiFiUtil;
import com.solbetro.roprocam.view.xToast;

import x1.Studio.Xml.ParseXml;

/**
 * The launcher: rows to live view, settings and more, a new-firmware marker, and the search for
 * the camera on the phone's Wi-Fi (mstar, then nvt, then jieli).
 */
public class MainMenuActivity_JL extends BaseActivity {

	/**
	 * The menu while it exists; push messages show the new-firmware marker through it.
	 */
	public static MainMenuActivity_JL mSelf = null;

	private TextView statusText;
	private View newFirmwareMarker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android only accepts window features before the content view is set, so this comes
		// before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		mSelf = this;
		setContentView(R.layout.activity_main_menu);
		initCommonTitleBar(R.string.main_menu_title);

		statusText = (TextView) findViewById(R.id.main_status_text);
		newFirmwareMarker = findViewById(R.id.main_new_firmware);

		findViewById(R.id.main_live_view_row).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainMenuActivity_JL.this, PlayerActivity.class));
			}
		});
		findViewById(R.id.main_setting_row).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// FindCameraThread sets g_deviceType to none when no camera answers, so in that
				// case this toast is shown instead of opening settings.
				if (Utils.g_deviceType == Utils.LuDeviceType_none) {
					xToast.makeText(MainMenuActivity_JL.this, getString(R.string.main_menu_no_camera)).show();
					return;
				}
				startActivity(new Intent(MainMenuActivity_JL.this, DeviceSettingActivity.class));
			}
		});
		findViewById(R.id.main_more_row).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainMenuActivity_JL.this, MoreActivity.class));
			}
		});

		startService(new Intent(this, SocketService.class));
		// The probes wait on camera replies, so they run off the UI thread; the result reaches the
		// screen through runOnUiThread.
		new FindCameraThread().start();
	}

	/**
	 * Shows the new-firmware marker. Safe to call from any thread.
	 */
	public void showHasNewFirmware() {
		// Views may only be changed on the UI thread, so the change is posted there.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				newFirmwareMarker.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	protected void onDestroy() {
		// mSelf is only cleared while it still points here, so an older menu destroyed after a
		// newer one was created leaves the newer reference in place.
		if (mSelf == this) {
			mSelf = null;
		}
		super.onDestroy();
	}

	/**
	 * Model from the part of the firmware version before the first "_", e.g. "X54R_1.0" gives 2.
	 */
	static int modelFromVersion(String version) {
		// An empty version gives the model "" and so the normal model; a version without "_" is
		// compared as a whole.
		String model = version.split("_")[0];
		if (model.equals("X54R")) {
			return Utils.LuDeviceModel_neoline_x54_R;
		} else if (model.equals("X54E")) {
			return Utils.LuDeviceModel_neoline_x54_E;
		} else if (model.equals("X54P")) {
			return Utils.LuDeviceModel_neoline_x54_P;
		}
		return Utils.LuDeviceModel_normal;
	}

	/**
	 * Asks each camera type in turn whether it answers, records what was found and shows it.
	 */
	class FindCameraThread extends Thread {
		@Override
		public void run() {
			int type = Utils.LuDeviceType_none;
			// A non-null reply marks mstar; only then is its supported command menu read into
			// Commend.mstarMenuMap.
			String version = LuMstarDataCenter.readDeviceVersionInfo(null);
			if (version != null) {
				type = Utils.LuDeviceType_mstar;
				Commend.mstarMenuMap = LuMstarDataCenter.readSupportCommandMenu();
			} else {
				// Only tried when mstar does not answer; a non-empty version marks nvt, whose
				// settings are then parsed from the local setting file into Commend.settingItemMap
				// for the pickers.
				version = new ParseXml().readStringXmlOutString(HttpUtils.submitGetData(HttpUtils.getCurrVersion));
				if (version.length() > 0) {
					type = Utils.LuDeviceType_nvt;
					Commend.settingItemMap = new ParseXml().readSettingStrFromXml(FileUtil.readLocalSettingFile());
				} else if (LuJieLiDataCenter.shareInstance().connect()) {
					type = Utils.LuDeviceType_jieli;
					version = LuJieLiDataCenter.shareInstance().getFirmwareVersion();
				}
			}
			// Keeps the preferences, modelFromVersion and the status text from getting null.
			if (version == null) {
				version = "";
			}

			// Written in every case, so a camera found earlier is forgotten when none answers now.
			Utils.g_deviceType = type;
			if (type != Utils.LuDeviceType_none) {
				Utils.connectSSID = WiFiUtil.getConnectedSSID(MainMenuActivity_JL.this);
				Utils.setValueToPrefrence(MainMenuActivity_JL.this, Utils.curDeviceVersionPrefence, version);
				Utils.setValueToPrefrence(MainMenuActivity_JL.this, Utils.lastDeviceTypePrefence, String.valueOf(type));
				Utils.g_deviceModel = modelFromVersion(version);
			} else {
				Utils.connectSSID = "";
				Utils.g_deviceModel = Utils.LuDeviceModel_normal;
			}

			final String status;
			if (type == Utils.LuDeviceType_mstar) {
				status = getString(R.string.main_menu_camera_found, "mstar", version);
			} else if (type == Utils.LuDeviceType_nvt) {
				status = getString(R.string.main_menu_camera_found, "nvt", version);
			} else if (type == Utils.LuDeviceType_jieli) {
				status = getString(R.string.main_menu_camera_found, "jieli", version);
			} else {
				status = getString(R.string.main_menu_no_camera);
			}
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					statusText.setText(status);
				}
			});
		}
	}
}
