/*
 * Shows and edits the settings of a connected dash camera, with one of three device families
 * chosen by Utils.g_deviceType: nvt through HTTP commands in HttpUtils, jieli through
 * LuJieLiDataCenter topics whose answers come back as a local broadcast, and mstar through
 * blocking LuMstarDataCenter calls. onCreate builds the Commend menu tables for the family and
 * then wires the views, whose row visibility depends on those tables, the OEM and the device
 * model. Each onResume starts a worker thread that reads the current values. The results reach the
 * views through UIHandler messages (nvt), LuGlobalBroadcastReceiver (jieli) or runOnUiThread
 * (mstar). The shared flag initChecked is set while code moves the switches, so onCheckedChanged
 * does not send those moves back to the camera. Leaving through back runs doBackAction, which
 * restarts recording or preview before the page finishes.
 */
package com.solbetro.roprocam.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garretro.neoline.R;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.solbetro.hisi.LuSDInfoModel;
import com.solbetro.jieli.stream.dv.running2.util.LuJieLiDataCenter;
import com.solbetro.mstar.LuMstarDataCenter;
import com.solbetro.roprocam.service.SocketService;
import com.solbetro.roprocam.util.Commend;
import com.solbetro.roprocam.util.HttpUtils;
import com.solbetro.roprocam.util.LuLog;
import com.solbetro.roprocam.util.ScreenUtil;
import com.solbetro.roprocam.util.Utils;
import com.solbetro.roprocam.view.CheckSwitchButton;
import com.solbetro.roprocam.view.LoadingDialog;
import com.solbetro.roprocam.view.TitleBarView;
import com.solbetro.roprocam.view.xToast;
import com.solbetro.roprocam.vo.GraphicItem;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import x1.Studio.Xml.ParseXml;

public class DeviceSettingActivity extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	private final static String TAG = "DeviceSettingActivity";
	/**
	 * Request code for the password screen. onActivityResult treats a RESULT_CODE answer to this
	 * request as a lost connection: it closes the player, clears the SSID and finishes this page.
	 */
	final int REQUEST_CODE = 1;
	final int RESULT_CODE = 10439581;
	/**
	 * String values sent as the jieli topic parameter for on/off switches (mic, date stamp,
	 * parking).
	 */
	private static final String STAT_ON = "1";
	private static final String STAT_OFF = "0";

	private Context context;
	/**
	 * Read from the launching intent, defaulting to false. On nvt, doBackAction sends RecordStart
	 * only when this is true, so recording resumes only when the caller says it was running.
	 */
	private boolean isRecord;
	private TitleBarView titleBar;
	private RelativeLayout settingnamelayout, settingpwdlayout, luxiang_fenbianlv_layout,
			xunhuanluying_layout, paizhao_fenbianlv_layout;
	private CheckSwitchButton yidongzence_CheckSwith, hiddenSSID_CheckSwithc, yinping_CheckSwith,
			shuiying_CheckSwith, GPSshiyin_CheckSwith, stopCar_CheckSwith;
	private TextView luxiang_fenbianlv_text, paizhao_fenbianlv_text, xunhuanluying_text,
			versionid_des_text, appversion_des_text, tf_card_total_text, tf_card_free_text,
			yuyan_text, autopoweroff_text;
	private TextView Gsensor_text;
	private RelativeLayout yuyan_layout, carnumber_layout, rl_volume, stopcar_jiankong_layout,
			autopoweroff_layout, Gsensor_layout;
	private TextView geshihua_layout, resumeSetting_layout;
	RelativeLayout parking_mode_layout, sound_indicator_layout;
	RelativeLayout sound_level_layout,parking_duration_layout,timelapse_layout,sound_language_layout;
	RelativeLayout motion_power_layout,gsensor_power_layout;
	RelativeLayout parking_guard_layout,nvt_parking_duration_layout,rear_mirror_layout,frequency_layout;
	CheckSwitchButton parking_mode_CheckSwith,sound_indicator_CheckSwith;
	CheckSwitchButton motion_power_CheckSwith,gsensor_power_CheckSwith;
	TextView timelapse_text,sound_level_text,tv_volume,sound_language_text;
	TextView parking_duration_text,parking_guard_text,nvt_parking_duration_text,rear_mirror_text,frequency_text;
	private UIHandler handler;
	/**
	 * Guard flag. It is true while code rather than the user sets switch states, and
	 * onCheckedChanged ignores every event while it is set. Each place that sets it must clear it
	 * again afterwards, or later user toggles would be dropped.
	 */
	private boolean initChecked = false;
	/**
	 * SSID of the connected camera, or empty when none is known. It is shown in the header and
	 * passed to the password screen.
	 */
	private String devicename;
	
	/**
	 * Remaining record time in seconds and remaining photo count. Worker threads and the jieli
	 * receiver write these, and UIHandler message 5 reads them on the UI thread.
	 * getFreeCapitailThread therefore sets both before it sends that message.
	 */
	private long leftRecordTime=0;
	private long leftCaptuerNums = 0;
	private boolean isLoadingJieliParam = false;
	/**
	 * Created at the end of onCreate. It is shown before slow device calls and closed by handler
	 * messages 2, 3 and 6 or by runOnUiThread callbacks.
	 */
	private LoadingDialog loadingDialog = null;
	/**
	 * Registered only for jieli in onCreate and unregistered only for jieli in onDestroy. Both
	 * steps rely on g_deviceType not changing while the page lives.
	 */
	private LuGlobalBroadcastReceiver mGlobalReceiver = null;
	/**
	 * True until the first nvt status read finishes. Only that first read fetches the firmware
	 * version, stops the motorbike preview and starts the capacity read, so later resumes refresh
	 * only the status values.
	 */
	private boolean isFirstAppear=true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		context = this;
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.device_setting);

		Intent intent = getIntent();
		this.isRecord = intent.getBooleanExtra("isRecord", false);

		// A null SSID becomes an empty string, so the header text and the password-screen extra
		// are never null.
		devicename = Utils.connectSSID == null ? "" : Utils.connectSSID;
		handler = new UIHandler();
		// The Commend tables have to be built before initViews, because initViews hides rows whose
		// tables are empty and the status handlers index into these tables.
		if (Utils.g_deviceType == Utils.LuDeviceType_nvt) {
			Commend.init();
			Commend.settingIteminit(context);
			Commend.settingIteminitHigh();
		}else if(Utils.g_deviceType == Utils.LuDeviceType_jieli){
			Commend.initJL();
			mGlobalReceiver = new LuGlobalBroadcastReceiver();
			IntentFilter intFilt = new IntentFilter("g_jieliParamBroadcast");
			// The flags overload of registerReceiver exists from API 26. RECEIVER_NOT_EXPORTED
			// limits delivery of this action to broadcasts from this app.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				registerReceiver(mGlobalReceiver, intFilt, Context.RECEIVER_NOT_EXPORTED);
			} else {
				registerReceiver(mGlobalReceiver, intFilt);
			}
			
		}else if(Utils.g_deviceType == Utils.LuDeviceType_mstar){
			Commend.initMstarMenu(Commend.mstarMenuMap);
		}
		// The views are bound before the title bar and the header text. The loading dialog is
		// created last, so none of these steps may use it.
		initViews();
		initTitleBar();
		TextView devicenamecontent = (TextView) findViewById(R.id.device_name_text);
		devicenamecontent.setText(devicename);

		loadingDialog = new LoadingDialog(context, R.layout.dialog_loading);
	}

	/**
	 * Binds the views, attaches listeners and sets row visibility from the OEM, the device model
	 * and the family. Later steps overwrite earlier ones, so the order matters. For example, on
	 * neoline the car-number row is first shown when supported and then hidden again for the x54
	 * models.
	 */
	public void initViews() {
		settingnamelayout = (RelativeLayout) findViewById(R.id.setting_name_layout);
		settingnamelayout.setOnClickListener(this);
		settingpwdlayout = (RelativeLayout) findViewById(R.id.setting_password_layout);
		settingpwdlayout.setOnClickListener(this);

		paizhao_fenbianlv_layout = (RelativeLayout) findViewById(R.id.paizhao_fenbianlv_layout);
		paizhao_fenbianlv_layout.setOnClickListener(this);
		paizhao_fenbianlv_text = (TextView) findViewById(R.id.paizhao_fenbianlv_text);
		luxiang_fenbianlv_layout = (RelativeLayout) findViewById(R.id.luxiang_fenbianlv_layout);
		luxiang_fenbianlv_text = (TextView) findViewById(R.id.luxiang_fenbianlv_text);
		luxiang_fenbianlv_layout.setOnClickListener(this);
		xunhuanluying_layout = (RelativeLayout) findViewById(R.id.xunhuanluying_layout);
		xunhuanluying_layout.setOnClickListener(this);
		carnumber_layout = (RelativeLayout) findViewById(R.id.carnumber_layout);
		
		sound_level_layout = (RelativeLayout) findViewById(R.id.sound_level_layout);
		sound_level_layout.setOnClickListener(this);
		rl_volume = (RelativeLayout) findViewById(R.id.rl_volume);
		rl_volume.setOnClickListener(this);
		parking_mode_layout = (RelativeLayout) findViewById(R.id.parking_mode_layout);
		sound_indicator_layout = (RelativeLayout) findViewById(R.id.sound_indicator_layout);
		sound_language_layout = (RelativeLayout) findViewById(R.id.sound_language_layout);
		sound_language_layout.setOnClickListener(this);
		gsensor_power_layout = (RelativeLayout) findViewById(R.id.gsensor_power_layout);
		motion_power_layout = (RelativeLayout) findViewById(R.id.motion_power_layout);
		parking_duration_layout = (RelativeLayout) findViewById(R.id.parking_duration_layout);
		parking_duration_layout.setOnClickListener(this);
		timelapse_layout = (RelativeLayout) findViewById(R.id.timelapse_layout);
		timelapse_layout.setOnClickListener(this);
		sound_level_text = (TextView) findViewById(R.id.sound_level_text);
		tv_volume = (TextView) findViewById(R.id.tv_volume);
		sound_language_text = (TextView) findViewById(R.id.sound_language_text);
		parking_duration_text = (TextView) findViewById(R.id.parking_duration_text);
		timelapse_text = (TextView) findViewById(R.id.timelapse_text);
		parking_mode_CheckSwith = (CheckSwitchButton) findViewById(R.id.parking_mode_CheckSwith);
		parking_mode_CheckSwith.setOnCheckedChangeListener(this);
		sound_indicator_CheckSwith = (CheckSwitchButton) findViewById(R.id.sound_indicator_CheckSwith);
		sound_indicator_CheckSwith.setOnCheckedChangeListener(this);
		gsensor_power_CheckSwith = (CheckSwitchButton) findViewById(R.id.gsensor_power_CheckSwith);
		gsensor_power_CheckSwith.setOnCheckedChangeListener(this);
		motion_power_CheckSwith = (CheckSwitchButton) findViewById(R.id.motion_power_CheckSwith);
		motion_power_CheckSwith.setOnCheckedChangeListener(this);

		// The parking sub-rows start hidden. They are shown only after an mstar status read
		// reports parking mode on, for the x54 models.
		updateParkingModeLayout(false);
		if (Utils.g_current_oem == Utils.g_oem_neoline) {
			settingpwdlayout.setVisibility(View.VISIBLE);
			if (!Utils.g_bSupportCarNumber) {
				carnumber_layout.setVisibility(View.GONE);
			} else {
				carnumber_layout.setVisibility(View.VISIBLE);
				carnumber_layout.setOnClickListener(this);
			}
			// Only on the three x54 models does neoline show the parking block, the voice-language
			// row and the edog section. The edog section gets its click listener only here.
			if(Utils.g_deviceModel == Utils.LuDeviceModel_neoline_x54_R ||
					Utils.g_deviceModel == Utils.LuDeviceModel_neoline_x54_E ||
					Utils.g_deviceModel == Utils.LuDeviceModel_neoline_x54_P){
				
				this.findViewById(R.id.neoliine_parking_layout).setVisibility(View.VISIBLE);
				this.findViewById(R.id.sound_language_layout).setVisibility(View.VISIBLE);
				
				findViewById(R.id.layout_edog_section).setVisibility(View.VISIBLE);
				findViewById(R.id.layout_edog_section).setOnClickListener(this);
				
			}
		} else
			carnumber_layout.setVisibility(View.GONE);
		
		// Hides the car-number row on the x54 models whatever the OEM, which overrides the neoline
		// branch above.
		if(Utils.g_deviceModel == Utils.LuDeviceModel_neoline_x54_R||
				Utils.g_deviceModel == Utils.LuDeviceModel_neoline_x54_E||
				Utils.g_deviceModel == Utils.LuDeviceModel_neoline_x54_P)
			carnumber_layout.setVisibility(View.GONE);
		
		if (Utils.g_current_oem == Utils.g_oem_dashgo) {
			settingpwdlayout.setVisibility(View.VISIBLE);
		}
		// mstar cameras get no remaining-photo row. The dashgo models below also hide it.
		if (Utils.g_deviceType ==Utils.LuDeviceType_mstar) {
			this.findViewById(R.id.left_capturenums_layout).setVisibility(View.GONE);
		}
		if(Utils.g_deviceModel == Utils.LuDeviceModel_motorbick){
			paizhao_fenbianlv_layout.setVisibility(View.GONE);
		}if(Utils.g_deviceModel ==Utils.LuDeviceModel_dashgo_EC2_563 ||Utils.g_deviceModel ==Utils.LuDeviceModel_dashgo_EC2_565||Utils.g_deviceModel ==Utils.LuDeviceModel_dashgo_vs100){
			paizhao_fenbianlv_layout.setVisibility(View.GONE);
			this.findViewById(R.id.left_capturenums_layout).setVisibility(View.GONE);
		}
		if(Utils.g_deviceModel ==Utils.LuDeviceModel_dashgo_V108){
			paizhao_fenbianlv_layout.setVisibility(View.GONE);
		}
		
		xunhuanluying_text = (TextView) findViewById(R.id.xunhuanluying_text);
		yidongzence_CheckSwith = (CheckSwitchButton) findViewById(R.id.yidongzence_CheckSwith);
		yidongzence_CheckSwith.setOnCheckedChangeListener(this);

		yinping_CheckSwith = (CheckSwitchButton) findViewById(R.id.yinping_CheckSwith);
		yinping_CheckSwith.setOnCheckedChangeListener(this);
		shuiying_CheckSwith = (CheckSwitchButton) findViewById(R.id.shuiying_CheckSwith);
		shuiying_CheckSwith.setOnCheckedChangeListener(this);
		yuyan_layout = (RelativeLayout) findViewById(R.id.yuyan_layout);
		yuyan_layout.setOnClickListener(this);
		yuyan_text = (TextView) findViewById(R.id.yuyan_text);

		versionid_des_text = (TextView) findViewById(R.id.versionid_des_text);
		geshihua_layout = (TextView) findViewById(R.id.geshihua_layout);
		geshihua_layout.setOnClickListener(this);
		resumeSetting_layout = (TextView) findViewById(R.id.resumeSetting_layout);
		resumeSetting_layout.setOnClickListener(this);

		tf_card_total_text = (TextView) findViewById(R.id.tf_card_total_text);
		tf_card_free_text = (TextView) findViewById(R.id.tf_card_free_text);
		
		autopoweroff_layout = (RelativeLayout) findViewById(R.id.autopoweroff_layout);
		
		autopoweroff_text = (TextView) findViewById(R.id.autopoweroff_text);
		autopoweroff_layout.setOnClickListener(this);

		appversion_des_text = (TextView) findViewById(R.id.appversion_des_text);
		String currentSoftware = Utils.getVersionName(this);
		appversion_des_text.setText(currentSoftware);

		stopcar_jiankong_layout = (RelativeLayout) findViewById(R.id.stopcar_jiankong_layout);

		Gsensor_layout = (RelativeLayout) findViewById(R.id.Gsensor_layout);
		Gsensor_text = (TextView) findViewById(R.id.Gsensor_text);
		Gsensor_layout.setOnClickListener(this);

		GPSshiyin_CheckSwith = (CheckSwitchButton) findViewById(R.id.GPSshiyin_CheckSwith);
		stopCar_CheckSwith = (CheckSwitchButton) findViewById(R.id.stopCar_CheckSwith);
		
		parking_guard_layout = (RelativeLayout)findViewById(R.id.parking_guard_layout);
		parking_guard_layout.setOnClickListener(this);
		parking_guard_text = (TextView)findViewById(R.id.parking_guard_text);
		
		nvt_parking_duration_layout = (RelativeLayout)findViewById(R.id.nvt_parking_duration_layout);
		nvt_parking_duration_layout.setOnClickListener(this);
		nvt_parking_duration_text = (TextView)findViewById(R.id.nvt_parking_duration_text);
		
		rear_mirror_layout = (RelativeLayout)findViewById(R.id.rear_mirror_layout);
		rear_mirror_layout.setOnClickListener(this);
		rear_mirror_text = (TextView)findViewById(R.id.rear_mirror_text);
		
		frequency_layout = (RelativeLayout)findViewById(R.id.frequency_layout);
		frequency_layout.setOnClickListener(this);
		frequency_text = (TextView)findViewById(R.id.frequency_text);
		
		// For nvt and mstar a row is shown only when its Commend list has entries. For example, an
		// empty autoPowerOff list hides the auto power-off row. The status handlers check that
		// visibility before they index into the list.
		if (Utils.g_deviceType == Utils.LuDeviceType_nvt) {

			findViewById(R.id.GPSshiyin_layout).setVisibility(
					Commend.gpsStamp.size() > 0 ? View.VISIBLE : View.GONE);
			findViewById(R.id.stopcar_jiankong_layout).setVisibility(
					Commend.HS_StopCarlook.size() > 0 ? View.VISIBLE : View.GONE);
			findViewById(R.id.autopoweroff_layout).setVisibility(
					Commend.autoPowerOff.size() > 0 ? View.VISIBLE : View.GONE);
			
			// Other models leave these rows at the visibility the layout gives them, so the
			// handler's visibility checks then decide whether their text is filled.
			if( Utils.g_deviceModel == Utils.LuDeviceModel_dashgo_EC2_563 || Utils.g_deviceModel == Utils.LuDeviceModel_dashgo_EC2_565 || Utils.g_deviceModel == Utils.LuDeviceModel_dashgo_vs100){
				parking_guard_layout.setVisibility(Commend.parkingGuardArr.size() > 0 ? View.VISIBLE : View.GONE);
			}
			if( Utils.g_deviceModel == Utils.LuDeviceModel_dashgo_vs100){
				nvt_parking_duration_layout.setVisibility(Commend.nvtParkingDurationArr.size() > 0 ? View.VISIBLE : View.GONE);
				rear_mirror_layout.setVisibility(Commend.rearMirrorArr.size() > 0 ? View.VISIBLE : View.GONE);
				frequency_layout.setVisibility(Commend.frequencyArr.size() > 0 ? View.VISIBLE : View.GONE);
			}
			
		}else if(Utils.g_deviceType == Utils.LuDeviceType_mstar){
			findViewById(R.id.GPSshiyin_layout).setVisibility(
					Commend.gpsStamp.size() > 0 ? View.VISIBLE : View.GONE);
			findViewById(R.id.stopcar_jiankong_layout).setVisibility(
					Commend.HS_StopCarlook.size() > 0 ? View.VISIBLE : View.GONE);
			findViewById(R.id.autopoweroff_layout).setVisibility(
					Commend.autoPowerOff.size() > 0 ? View.VISIBLE : View.GONE);
	
		}else if(Utils.g_deviceType == Utils.LuDeviceType_jieli){
			// jieli has no version thread. Its firmware version is read at once from
			// LuJieLiDataCenter instead of through a handler message.
			findViewById(R.id.paizhao_fenbianlv_layout).setVisibility(View.GONE);
			findViewById(R.id.GPSshiyin_layout).setVisibility(View.GONE);
			findViewById(R.id.stopcar_jiankong_layout).setVisibility(View.GONE);
			
			//如果是jieli设备，直接从LuJieLiDataCenter获取固件版本号
			String firmVersion = LuJieLiDataCenter.shareInstance().getFirmwareVersion();
			versionid_des_text.setText(firmVersion);
		}
		
		// This runs after the family branches, so on neoline the auto power-off row is hidden for
		// every family. getJieliStatusThread likewise skips AUTO_SHUTDOWN for neoline.
		if(Utils.g_current_oem == Utils.g_oem_neoline){
			findViewById(R.id.autopoweroff_layout).setVisibility(View.GONE);
		}
		
		
		// These listeners are in place before any status arrives, so the status handlers still
		// need initChecked when they set these switches.
		GPSshiyin_CheckSwith.setOnCheckedChangeListener(this);
		stopCar_CheckSwith.setOnCheckedChangeListener(this);
		
		//show tf卡section
		findViewById(R.id.setting_tf_section).setVisibility(View.VISIBLE);
		findViewById(R.id.setting_tf_detail).setVisibility(View.VISIBLE);

	}

	/**
	 * The no-argument constructor binds to the looper of the creating thread. Since it is created
	 * in onCreate, messages run on the UI thread and may touch views. The what codes are: 0 nvt
	 * status bundle, 1 firmware version, 2 success, 3 failure, 4 total capacity, 5 free capacity
	 * with remaining time and photos, and 6 format done.
	 */
	class UIHandler extends Handler {
		public UIHandler() {

		}

		public UIHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			LuLog.e("UIHandler", "handleMessage......" + msg.what);
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				// Bundle keys are the nvt command numbers as decimal strings, as getstatusThread
				// writes them. A missing key reads as 0.
				Bundle data = msg.getData();
				
				String s1002 = "1002";//拍摄分辨率
				String s2002 = "2002";//录像分辨率
				String s2003 = "2003";//录像循环时间
				String s2007 = "2007";//麦克风状态
				String s2008 = "2008";//时间戳开关状态
				String s2006 = "2006";//移动侦测状态
				String s3008 = "3008";//语言设置
				String s3007 = "3007";//自动关机	
				String s9995 = "9995";//停车监控开关
				String s2011 = "2011";//重力感应,g-sensor
				String s9117 = "9117";//GPS时间戳开关设置
				String s8115 = "8115";//停车监控设置
				String s9968 = "9968";//nvt停车监控时长
				String s9932 = "9932";//电子后视镜
				String s3103 = "3103";//频率

				String v1002 = String.valueOf(data.getInt(s1002, 0));
				String v2002 = String.valueOf(data.getInt(s2002, 0));
				String v3007 = String.valueOf(data.getInt(s3007, 0));
				String v2003 = String.valueOf(data.getInt(s2003, 0));
				String v3008 = String.valueOf(data.getInt(s3008, 0));
				String v2007 = String.valueOf(data.getInt(s2007, 0));
				String v2008 = String.valueOf(data.getInt(s2008, 0));
				String v2006 = String.valueOf(data.getInt(s2006, 0));
				String v9995 = String.valueOf(data.getInt(s9995, 0));
				String v2011 = String.valueOf(data.getInt(s2011, 0));
				String v9117 = String.valueOf(data.getInt(s9117, 0));
				String v8115 = String.valueOf(data.getInt(s8115, 0));
				String v9968 = String.valueOf(data.getInt(s9968, 0));
				String v9932 = String.valueOf(data.getInt(s9932, 0));
				String v3103 = String.valueOf(data.getInt(s3103, 0));
				// 解析拍摄分辨率
				for (GraphicItem ts : Commend.photoResolutiondataList) {
					// The right side is an int, so the Integer on the left is unboxed and the
					// comparison is numeric. The first matching id wins. If nothing matches, the
					// previous text stays.
					if (Integer.valueOf(ts.getId()) == Integer.valueOf(v1002).intValue()) {
						DeviceSettingActivity.this.paizhao_fenbianlv_text.setText(ts
								.getDescribName());
						break;
					}
				}
				// 解析录像分辨率
				for (GraphicItem ts : Commend.recordResolutiondatalist) {
					if (Integer.valueOf(ts.getId()) == Integer.valueOf(v2002).intValue()) {
						DeviceSettingActivity.this.luxiang_fenbianlv_text.setText(ts
								.getDescribName());
						break;
					}
				}

				// Language mapping: 6 gives item 0, 7 gives item 1, and any other value gives item
				// 2. A missing 3008 key reads as 0 and so shows item 2, which means
				// Commend.Language needs at least three items.
				int yuyanid = Integer.valueOf(v3008);
				int yu = 0;
				if (yuyanid == 6) {
					yu = 0;
				} else if (yuyanid == 7) {
					yu = 1;
				} else
					yu = 2;
				// Lists behind hidden rows may be empty, so text is filled only for visible rows.
				// The same check guards the parking, duration, mirror and frequency rows below.
				if (DeviceSettingActivity.this.autopoweroff_layout.getVisibility() == View.VISIBLE) {
					for (GraphicItem ts :Commend.autoPowerOff) {
						if (Integer.valueOf(ts.getId())== Integer.valueOf(v3007).intValue()) {
							DeviceSettingActivity.this.autopoweroff_text.setText(ts
									.getDescribName());
							break;
						}
					}
				}
				
				for (GraphicItem ts : Commend.HS_Gsensor) {
					if (Integer.valueOf(ts.getId()) == Integer.valueOf(v2011).intValue()) {
						DeviceSettingActivity.this.Gsensor_text.setText(ts.getDescribName());
						break;
					}
				}
				
				for(GraphicItem ts : Commend.cycleRecord){
					if(Integer.valueOf(ts.getId()) == Integer.valueOf(v2003).intValue()){
						
						DeviceSettingActivity.this.xunhuanluying_text.setText(ts.getDescribName());
						break;
					}
				}
				
				if(DeviceSettingActivity.this.parking_guard_layout.getVisibility() == View.VISIBLE){
					for (GraphicItem ts : Commend.parkingGuardArr) {
						if (Integer.valueOf(ts.getId()) == Integer.valueOf(v8115).intValue()) {
							DeviceSettingActivity.this.parking_guard_text.setText(ts.getDescribName());
							break;
						}
					}
				}
				
				if(DeviceSettingActivity.this.nvt_parking_duration_layout.getVisibility() == View.VISIBLE){
					for (GraphicItem ts : Commend.nvtParkingDurationArr) {
						if (Integer.valueOf(ts.getId()) == Integer.valueOf(v9968).intValue()) {
							DeviceSettingActivity.this.nvt_parking_duration_text.setText(ts.getDescribName());
							break;
						}
					}
				}
				
				if(DeviceSettingActivity.this.rear_mirror_layout.getVisibility() == View.VISIBLE){
					for (GraphicItem ts : Commend.rearMirrorArr) {
						if (Integer.valueOf(ts.getId()) == Integer.valueOf(v9932).intValue()) {
							DeviceSettingActivity.this.rear_mirror_text.setText(ts.getDescribName());
							break;
						}
					}
				}
				
				if(DeviceSettingActivity.this.frequency_layout.getVisibility() == View.VISIBLE){
					for (GraphicItem ts : Commend.frequencyArr) {
						if (Integer.valueOf(ts.getId()) == Integer.valueOf(v3103).intValue()) {
							DeviceSettingActivity.this.frequency_text.setText(ts.getDescribName());
							break;
						}
					}
				}
				
				
				DeviceSettingActivity.this.yuyan_text.setText(Commend.Language
						.get(yu).getDescribName());
				// Setting the switches below fires onCheckedChanged. The guard makes those calls
				// return early, so no commands are sent for states the camera reported itself.
				initChecked = true;

				// Any nonzero value turns these switches on. The 2008 stamp switch is the
				// exception and is on only for exactly 1.
				if (Integer.valueOf(v2006) == 0) {
					DeviceSettingActivity.this.yidongzence_CheckSwith.setChecked(false);
				} else {
					DeviceSettingActivity.this.yidongzence_CheckSwith.setChecked(true);
				}

				if (Integer.valueOf(v2007) == 0) {
					DeviceSettingActivity.this.yinping_CheckSwith.setChecked(false);
				} else {
					DeviceSettingActivity.this.yinping_CheckSwith.setChecked(true);
				}

				if (Integer.valueOf(v2008) == 1) {
					DeviceSettingActivity.this.shuiying_CheckSwith.setChecked(true);
				} else {
					DeviceSettingActivity.this.shuiying_CheckSwith.setChecked(false);
				}
				
				if (Integer.valueOf(v9117) == 0) {
					DeviceSettingActivity.this.GPSshiyin_CheckSwith.setChecked(false);
				} else {
					DeviceSettingActivity.this.GPSshiyin_CheckSwith.setChecked(true);
				}
				
				if (Integer.valueOf(v9995) == 0) {
					DeviceSettingActivity.this.stopCar_CheckSwith.setChecked(false);
				} else {
					DeviceSettingActivity.this.stopCar_CheckSwith.setChecked(true);
				}
				
				initChecked = false;
				
				//获取车牌号
				if (Utils.g_current_oem == Utils.g_oem_neoline) {
					String carNum = data.getString("carNumber");
					TextView carnumText = (TextView) findViewById(R.id.carnumber_text);
					carnumText.setText(carNum);
				}

				break;
			// Sent once by the first getstatusThread run, with the parsed firmware version string.
			case 1:
				data = msg.getData();
				String version = data.getString("version");
				DeviceSettingActivity.this.versionid_des_text.setText(version);
				break;
				
			case 2:
				// Messages 2 and 3 come from setStatusThread, and message 2 also from the jieli
				// FORMAT answer. Both close the loading dialog before showing the toast.
				loadingDialog.closeDialog();
				xToast.makeText(
						context,
						context.getResources().getString(
								R.string.tip_setting_success)).show();
				break;
			case 3:
				loadingDialog.closeDialog();
				xToast.makeText(
						context,
						context.getResources().getString(
								R.string.tip_setting_fail)).show();
				break;
				
			case 4://处理总量
				// arg1 is shown as a count of megabytes.
				int value =msg.arg1; 
				DeviceSettingActivity.this.tf_card_total_text.setText(String.valueOf(value)+"M");
				break;
				
			 case 5: 
				 // Sent by getFreeCapitailThread with free space in MB in arg1. The remaining time
				 // is split into hours, minutes and seconds: 3725 s gives 5 s and 62 min, then 1 h
				 // 2 min, shown as "01:02:05". Hours above 99 print all their digits.
				 value =msg.arg1;
				 DeviceSettingActivity.this.tf_card_free_text.setText(String.valueOf(value)+"M");
				 
				 ((TextView)findViewById(R.id.left_capturenums_text)).setText(String.valueOf(leftCaptuerNums)
							+ getResources()
									.getString(
											R.string.dev_setting_sd_photo_unit));
					long leftSec = leftRecordTime % 60;
					long leftMin = leftRecordTime / 60;
					long leftHour = 0;
					if (leftMin >= 60) {
						leftHour = leftMin / 60;
						leftMin = leftMin % 60;
					}
					String sec = leftSec > 9 ? String.valueOf(leftSec) : "0" + String.valueOf(leftSec);
					String min = leftMin > 9 ? String.valueOf(leftMin) : "0" + String.valueOf(leftMin);
					String hour = leftHour > 9 ? String.valueOf(leftHour) : "0" + String.valueOf(leftHour);
					String time = hour + ":" + min + ":" + sec;
				 ((TextView)findViewById(R.id.left_recordtime_text)).setText(time);
				 
				 break;
			 case 6://格式化完成
				 
				 // After an nvt format the free text first copies the total text. The capacity
				 // thread started next then sends message 5 with the camera's own values.
				 tf_card_free_text.setText(tf_card_total_text.getText().toString());
				 new Thread(new getFreeCapitailThread()).start();
				 loadingDialog.closeDialog();
				 xToast.makeText(
							context,
							context.getResources().getString(
									R.string.tip_setting_success)).show();
				 break;
				 
			}

		}
	}

	/**
	 * Shows the loading dialog, sends the family's resume command on a worker thread and then
	 * finishes on the UI thread. For nvt it sends PreviewStart on the motorbike model, which pairs
	 * with PreviewStop in getstatusThread, and RecordStart only when isRecord is set. The jieli
	 * reply callback is empty, so finishing does not depend on its result.
	 */
	private void doBackAction() {
		this.isLoadingJieliParam = false;
		loadingDialog.showDialog();
		new Thread(new Runnable() {
			@Override
			public void run() {

				if(Utils.g_deviceType == Utils.LuDeviceType_jieli){
					LuJieLiDataCenter.shareInstance().getDeviceClient().tryToRecordVideo(true, new SendResponse() {
						@Override
						public void onResponse(Integer code) {

						}
					});
				}else if(Utils.g_deviceType == Utils.LuDeviceType_mstar){
					LuMstarDataCenter.enterSettingMode(false);
					LuMstarDataCenter.startRecord(true);
				}else if(Utils.g_deviceType == Utils.LuDeviceType_nvt){
					if (Utils.g_deviceModel == Utils.LuDeviceModel_motorbick) {
						HttpUtils.submitGetData(HttpUtils.PreviewStart);
					}
					if (DeviceSettingActivity.this.isRecord) {
						HttpUtils.submitGetData(HttpUtils.RecordStart);
					}
				}

				DeviceSettingActivity.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Any exception from closing the dialog is swallowed so that finish still
						// runs.
						try {
							loadingDialog.closeDialog();
						} catch (Exception e) {

						}
						finish();
					}
				});

			}
		}).start();
	}

	public void initTitleBar() {
		titleBar = (TitleBarView) findViewById(R.id.title_bar);

		titleBar.setCommonTitle(0, 0, View.GONE);

		titleBar.setTitleText(R.string.main_menu_setting);

		titleBar.setBtnLeftImage(R.mipmap.back_cicle);

		// From KitKat the status bar is made translucent. The title bar is pushed down by the
		// status bar height so it does not sit under it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			int statusHeight = ScreenUtil.getStatusBarHeight(context);
			titleBar.setTitleTopMaging(statusHeight);
		}
		titleBar.setBtnLeftOnclickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				doBackAction();
			}
		});
	}

	@Override
	protected void onStop() {
		// When the app has left the foreground the player page is closed. When the screen is off
		// this page finishes too, directly and without doBackAction, so no resume commands are
		// sent on that path.
		if (!Utils.isAppOnForeground(this)) {
			if (PlayerActivity.instance != null) {
				PlayerActivity.instance.finish();
			}
		}
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		boolean isScreenOn = pm.isScreenOn();
		if (!isScreenOn) {
			if (PlayerActivity.instance != null) {
				PlayerActivity.instance.finish();
			}
			finish();
		}

		super.onStop();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// The home item also goes through doBackAction. The event is still passed on to the
			// superclass afterwards.
			doBackAction();
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {

		case KeyEvent.KEYCODE_HOME:
			LuLog.e("Setting", "-----------------------------------------");
			if (PlayerActivity.instance != null) {
				PlayerActivity.instance.finish();
			}
			break;
		case KeyEvent.KEYCODE_BACK:
			doBackAction();
			break;
		default:
			return super.onKeyDown(keyCode, event);
		}
		// Home and back are consumed; other keys, such as volume, get the default handling. Back
		// goes through doBackAction so the device resumes before the page closes.
		return true;
	}

	@Override
	protected void onResume() {
		// Every resume re-reads the device values on a new thread, because the editor screens
		// opened from onClick return here. The three family threads report through different
		// paths, as the summary at the top of the file describes.
		if (Utils.g_deviceType == Utils.LuDeviceType_nvt) {
			new Thread(new getstatusThread()).start();
		}else if(Utils.g_deviceType == Utils.LuDeviceType_jieli){
			this.isLoadingJieliParam=true;
			
			new Thread(new getJieliStatusThread()).start();
		}else if(Utils.g_deviceType == Utils.LuDeviceType_mstar){
			new Thread(new getMstarStatusThread()).start();
		}
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		LuLog.e("dddd", "onActivityResult  requestCode=" + requestCode + ",resultCode=" + resultCode);
		// Only the password screen is started with REQUEST_CODE. Its RESULT_CODE answer closes the
		// player, shows the disconnect toast, clears the stored SSID and finishes this page.
		if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
			if (PlayerActivity.instance != null) {
				PlayerActivity.instance.finish();
			}
			xToast.makeText(
					context,
					context.getResources().getString(R.string.disconnect)).show();
			 Utils.connectSSID="";
			this.finish();
		}
	}

	//连接断开时关闭设置页
	@Override
	public void doAction(int action) {
		// Actions 3 and 6 close the page. The SSID is cleared and the toast shown only while the
		// app is in the foreground. The caller always gets result 22 with extra "result" set to
		// "AA".
		if (action == 3 || action == 6) {
			if (Utils.isAppOnForeground(this)) {
				Utils.connectSSID = "";
				xToast.makeText(this, getResources().getString(R.string.disconnect)).show();
			}
			Intent intent = new Intent();
			intent.putExtra("result", "AA");
			setResult(22, intent);
			finish();
		}
	}

	/**
	 * Parking sub-rows appear only on the x54 models and only when onOff is true, and the
	 * motion-power row is always hidden. For any other model parkingMode is false, so both rows
	 * are gone whatever the switch says.
	 */
	void updateParkingModeLayout(boolean onOff) {
		boolean parkingMode = (Utils.g_deviceModel == Utils.LuDeviceModel_neoline_x54_R || Utils.g_deviceModel == Utils.LuDeviceModel_neoline_x54_E || Utils.g_deviceModel == Utils.LuDeviceModel_neoline_x54_P) ? onOff:false;
		motion_power_layout.setVisibility(View.GONE);
		gsensor_power_layout.setVisibility(parkingMode?View.VISIBLE:View.GONE);
		parking_duration_layout.setVisibility(parkingMode?View.VISIBLE:View.GONE);
	}
	
	/**
	 * Each row opens an editor and passes its currently shown text, as "fenbianlv" or "value". The
	 * editors are started with startActivity, and their changes reach this page through the status
	 * re-read in onResume.
	 */
	@Override
	public void onClick(View v) {
		Intent i = null;
		Bundle b = null;
		switch (v.getId()) {
		case R.id.luxiang_fenbianlv_layout:
			i = new Intent(context, DeviceRecordResolution.class);
			b = new Bundle();
			b.putString("fenbianlv", DeviceSettingActivity.this.luxiang_fenbianlv_text.getText()
					.toString());
			i.putExtras(b);
			context.startActivity(i);
			break;

		case R.id.paizhao_fenbianlv_layout:
			i = new Intent(context, DevicePhotoResolution.class);
			b = new Bundle();
			b.putString("fenbianlv", DeviceSettingActivity.this.paizhao_fenbianlv_text.getText()
					.toString());
			i.putExtras(b);
			context.startActivity(i);
			break;

		case R.id.xunhuanluying_layout:
			i = new Intent(context, DeviceRecordCycle.class);
			b = new Bundle();
			b.putString("fenbianlv", DeviceSettingActivity.this.xunhuanluying_text.getText()
					.toString());
			i.putExtras(b);
			context.startActivity(i);
			break;
			
		case R.id.sound_level_layout:
			i = new Intent(context, LuDeviceSettiongOptionActivity.class);
			b = new Bundle();
			b.putString("value", sound_level_text.getText().toString());
			// The shared option screen gets the clicked layout id as "resid" so it knows which
			// setting it edits. The other option rows below follow the same pattern.
			b.putInt("resid", R.id.sound_level_layout);
			i.putExtras(b);
			context.startActivity(i);
			break;
			
		case R.id.rl_volume:
			i = new Intent(context, LuDeviceSettiongOptionActivity.class);
			b = new Bundle();
			b.putString("value", tv_volume.getText().toString());
			b.putInt("resid", R.id.rl_volume);
			i.putExtras(b);
			context.startActivity(i);
			break;
			
		case R.id.sound_language_layout:
			i = new Intent(context, LuDeviceSettiongOptionActivity.class);
			b = new Bundle();
			b.putString("value", sound_language_text.getText().toString());
			b.putInt("resid", R.id.sound_language_layout);
			i.putExtras(b);
			context.startActivity(i);
			break;
			
		case R.id.parking_duration_layout://停车监控时长
			i = new Intent(context, LuDeviceSettiongOptionActivity.class);
			b = new Bundle();
			b.putString("value", parking_duration_text.getText().toString());
			b.putInt("resid", R.id.parking_duration_layout);
			i.putExtras(b);
			context.startActivity(i);
			break;
		case R.id.timelapse_layout://timelapse
			i = new Intent(context, LuDeviceSettiongOptionActivity.class);
			b = new Bundle();
			b.putString("value", timelapse_text.getText().toString());
			b.putInt("resid", R.id.timelapse_layout);
			i.putExtras(b);
			context.startActivity(i);
			break;
			
		case R.id.yuyan_layout:
			i = new Intent(context, DeviceLanguage.class);
			b = new Bundle();
			b.putString("fenbianlv", DeviceSettingActivity.this.yuyan_text.getText().toString());
			i.putExtras(b);
			context.startActivity(i);
			break;

			
		//car number settting 
		case R.id.carnumber_layout:
			i = new Intent(context, DeviceCarNumber.class);
			b = new Bundle();
			TextView tv = (TextView)findViewById(R.id.carnumber_text);
			b.putString("fenbianlv", tv.getText().toString());
			i.putExtras(b);
			context.startActivity(i);
			
			break;
			
		// This is the one editor started for a result. context is this activity, so the cast
		// holds. The result is handled in onActivityResult.
		case R.id.setting_password_layout:
			i = new Intent(context, DeviceSettingPwdActivity.class);
			b = new Bundle();
			b.putString("devicename", devicename);
			i.putExtras(b);
			((Activity) context).startActivityForResult(i, REQUEST_CODE);
			break;

		case R.id.Gsensor_layout:
			i = new Intent(context, DeviceHighSettingGsensor.class);
			b = new Bundle();
			b.putString("fenbianlv", DeviceSettingActivity.this.Gsensor_text.getText().toString());
			i.putExtras(b);
			context.startActivity(i);
			break;
		case R.id.autopoweroff_layout:
			i = new Intent(context, DeviceAutoPoweroff.class);
			b = new Bundle();
			b.putString("fenbianlv", DeviceSettingActivity.this.autopoweroff_text.getText().toString());
			i.putExtras(b);
			context.startActivity(i);
			break;
		case R.id.geshihua_layout:
			// The positive button carries the cancel label and does nothing. The negative button
			// carries the confirm label and formats. The dialog opened on confirm is closed by
			// message 6 or 3 for nvt, by the FORMAT broadcast for jieli and by mstarFormatThread
			// for mstar.
			new AlertDialog.Builder(context)
			.setMessage(
					context.getResources().getString(R.string.cofrim_format))
			.setPositiveButton(
					context.getResources().getString(R.string.cancel),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {

						}
					})
			.setNegativeButton(
					context.getResources().getString(R.string.confirm),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							loadingDialog.showDialog();
							if(Utils.g_deviceType == Utils.LuDeviceType_nvt){
								new Thread(new setStatusThread(HttpUtils.Format)).start();
							}else if(Utils.g_deviceType == Utils.LuDeviceType_jieli){
								LuJieLiDataCenter.shareInstance().setParamForTopic("FORMAT", null, null);
							}else if(Utils.g_deviceType == Utils.LuDeviceType_mstar){
								new Thread(new mstarFormatThread()).start();
							}
							
						}
					}).show();
			break;

		case R.id.resumeSetting_layout:
			new AlertDialog.Builder(context)
			.setMessage(
					context.getResources().getString(
							R.string.confirm_reset))
			.setPositiveButton(
					context.getResources().getString(R.string.cancel),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {

						}
					})
			.setNegativeButton(
					context.getResources().getString(R.string.confirm),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							// nvt sends SetReset through setStatusThread, which also starts a
							// status re-read. mstar and jieli use hisiResetDefaultThread, which
							// ends by closing this page.
							if(Utils.g_deviceType == Utils.LuDeviceType_nvt){
								new Thread(new setStatusThread(
										HttpUtils.SetReset)).start();
							}else if(Utils.g_deviceType == Utils.LuDeviceType_mstar||Utils.g_deviceType == Utils.LuDeviceType_jieli){
								new Thread(new hisiResetDefaultThread()).start();
							}

						}
					}).show();
			break;
		//行车记录仪电子狗
		case R.id.layout_edog_section:
			// Passes edogBundle, which exists only after the mstar status read for models 2, 7 and
			// 8. Before that the edog screen shows the first item of each list.
			Intent intent = new Intent(context, DeviceEDOGSettingActivity.class);
			if (edogBundle != null) intent.putExtras(edogBundle);
			context.startActivity(intent);
			break;
		case R.id.parking_guard_layout:
			i = new Intent(context, LuDeviceSettiongOptionActivity.class);
			b = new Bundle();
			b.putString("value", parking_guard_text.getText().toString());
			b.putInt("resid", R.id.parking_guard_layout);
			i.putExtras(b);
			context.startActivity(i);
			break;
			
		case R.id.rear_mirror_layout:
			i = new Intent(context, LuDeviceSettiongOptionActivity.class);
			b = new Bundle();
			b.putString("value", rear_mirror_text.getText().toString());
			b.putInt("resid", R.id.rear_mirror_layout);
			i.putExtras(b);
			context.startActivity(i);
			break;
			
		case R.id.frequency_layout:
			i = new Intent(context, LuDeviceSettiongOptionActivity.class);
			b = new Bundle();
			b.putString("value", frequency_text.getText().toString());
			b.putInt("resid", R.id.frequency_layout);
			i.putExtras(b);
			context.startActivity(i);
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (!initChecked) {
			initChecked = false;
			String cmd = "";
			switch (buttonView.getId()) {
			// The motion-detection switch always goes through the nvt HTTP command, whatever the
			// family.
			case R.id.yidongzence_CheckSwith:
				if (isChecked) {
					new Thread(new setStatusThread(HttpUtils.setMotionDetectionON)).start();
				} else {
					new Thread(new setStatusThread(HttpUtils.setMotionDetectionOFF)).start();
				}

				break;
			case R.id.yinping_CheckSwith:
				if(Utils.g_deviceType == Utils.LuDeviceType_nvt){
					if (isChecked) {
						new Thread(new setStatusThread(HttpUtils.setYinpingOFF)).start();
					} else
						new Thread(new setStatusThread(HttpUtils.setYinpingON)).start();
				}else if(Utils.g_deviceType == Utils.LuDeviceType_jieli){
					// jieli sends the new state as "1" or "0" on the VIDEO_MIC topic. The answer
					// comes back through the receiver, which sets the switch under the guard.
					LuJieLiDataCenter.shareInstance().setParamForTopic("VIDEO_MIC", "mic", (isChecked) ? STAT_ON : STAT_OFF);
				}else if(Utils.g_deviceType == Utils.LuDeviceType_mstar){
					loadingDialog.showDialog();
					new Thread(new Runnable() {

						@Override
						public void run() {
							// iRet stays -1 unless the mstar call runs, and any nonzero value
							// counts as failure.
							int iRet = -1;
							if (Utils.g_deviceType == Utils.LuDeviceType_mstar) {
								iRet =LuMstarDataCenter.openMicroPhone(isChecked);
							}
							final int pRet = iRet;
							DeviceSettingActivity.this.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									loadingDialog.closeDialog();
									if (pRet == 0) {
										xToast.makeText(
												context,
												context.getResources().getString(R.string.tip_setting_success)).show();
									} else{
										// On failure the switch is flipped back under the guard.
										// The nested onCheckedChanged call then returns early, so
										// the revert is not sent to the camera.
										initChecked = true;
										yinping_CheckSwith.setChecked(!yinping_CheckSwith.isChecked());
										initChecked = false;
										xToast.makeText(
												context,
												context.getResources().getString(R.string.tip_setting_fail)).show();
									}
								}
							});
						}
					}).start();
					
				}
				break;

			case R.id.shuiying_CheckSwith:
				new Thread(new setScreenOpenThread(isChecked)).start();
				break;
				
			// The sub-row layout is updated only after the mstar call returns, on the UI thread,
			// and together with closing the dialog.
			case R.id.parking_mode_CheckSwith:
				loadingDialog.showDialog();
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						LuMstarDataCenter.setParkingMode(isChecked);
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								updateParkingModeLayout(isChecked);
								loadingDialog.closeDialog();
							}
						});
					}
				}).start();
				
				break;
			// The sound-indicator, motion-power and G-sensor-power switches share one pattern:
			// show the dialog, make the blocking mstar call, then close the dialog on the UI
			// thread. No result is checked.
			case R.id.sound_indicator_CheckSwith:
				loadingDialog.showDialog();
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						
						LuMstarDataCenter.setSoundIndicator(isChecked);
						
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								loadingDialog.closeDialog();
							}
						});
					}
				}).start();
				break;
			case R.id.motion_power_CheckSwith:
				loadingDialog.showDialog();
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						LuMstarDataCenter.setMotionPower(isChecked);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								loadingDialog.closeDialog();
							}
						});
					}
				}).start();
				break;
			case R.id.gsensor_power_CheckSwith:
				loadingDialog.showDialog();
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						LuMstarDataCenter.setGsensorPower(isChecked);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								loadingDialog.closeDialog();
							}
						});
					}
				}).start();
				break;

			case R.id.GPSshiyin_CheckSwith:
				new Thread(new setGPSDateprintOpenThread(isChecked)).start();
				break;

			case R.id.stopCar_CheckSwith:
				if(Utils.g_deviceType == Utils.LuDeviceType_nvt){
					// The command is built from the settingNomal template. XCMD is replaced by the
					// parking item's command from settingItemMap, which settingIteminit filled in
					// onCreate, and XPAR by "1" when checked or "0" when not.
					cmd = HttpUtils.settingNomal.replace("XCMD",
							Commend.settingItemMap.get(HttpUtils.g_parking).getCmd());
					if (isChecked) {
						cmd = cmd.replace("XPAR", "1");
					}
					else
					{				
						cmd = cmd.replace("XPAR", "0");
					}
					new Thread(new setStatusThread(cmd)).start();
				}else if(Utils.g_deviceType == Utils.LuDeviceType_jieli){
					LuJieLiDataCenter.shareInstance().setParamForTopic("VIDEO_PAR_CAR", "par", (isChecked) ? STAT_ON : STAT_OFF);
				}

				break;
			}
		}
	}

	/**
	 * Like the other Thread subclasses here, it is wrapped in new Thread(...), so only its run
	 * method is used.
	 */
	class setStatusThread extends Thread {
		String url;

		public setStatusThread(String url) {
			this.url = url;
		}

		@Override
		public void run() {
			// Sends the URL and parses the reply, with 0 meaning success. A successful format
			// posts 6, any other success posts 2, and a failure posts 3.
			String r = HttpUtils.submitGetData(url);
			// After a reset a status re-read is started as soon as the reply arrives, before the
			// result is parsed, so the views refresh whether or not the reset succeeded.
			if (url.equals(HttpUtils.SetReset)) {
				new Thread(new getstatusThread()).start();
			}
			int result = new ParseXml().readStringXmlOut(r);
			if (result == 0) {
				//如果操作成功
				if(url.equals(HttpUtils.Format)){
					handler.sendEmptyMessage(6);
				}else handler.sendEmptyMessage(2);
			} else {
				handler.sendEmptyMessage(3);
			}

		}

	}

	class getstatusThread extends Thread {

		@Override
		public void run() {
			// The first run stops the motorbike preview, which doBackAction restarts, and posts
			// the firmware version as message 1.
			if(isFirstAppear){
				if (Utils.g_deviceModel == Utils.LuDeviceModel_motorbick) {
					HttpUtils.submitGetData(HttpUtils.PreviewStop);
				}

				String version = HttpUtils.submitGetData(HttpUtils.getCurrVersion);
				ParseXml pxml = new ParseXml();
				String v = pxml.readStringXmlOutString(version);
				Message msg = new Message();
				msg.what = 1;
				Bundle data = new Bundle();
				data.putString("version", v);
				msg.setData(data);
				handler.sendMessage(msg);
			}
		
			
			String statusXml = HttpUtils.submitGetData(HttpUtils.getStatus);
			ParseXml pxml = new ParseXml();
			// Every run reads the full status as a map from command number to value.
			Map<Integer, Integer> statusMap = ParseXml.parse(statusXml);
			Message msg = new Message();
			msg.what = 0;
			Bundle data = new Bundle();
			
			Set<Integer> keys = statusMap.keySet();
			Iterator<Integer> it = keys.iterator();
			
			int key = 0;
			while(it.hasNext()){
				key = it.next();
				// Keys become decimal strings, so 2002 is stored as "2002", which matches the keys
				// UIHandler message 0 reads.
				data.putInt(key+"", statusMap.get(key));
			}
			
			//Neoline获取车牌号
			if (Utils.g_current_oem == Utils.g_oem_neoline) {
				String carNumberXml = HttpUtils.submitGetData(HttpUtils.getCarNumber);
				pxml = new ParseXml();
				String carNum = pxml.readStringXmlOutString(carNumberXml);
				data.putString("carNumber", carNum);

			}
			
			// On the first run for the dashgo, viper and neoline OEMs the capacity thread also
			// starts. It reports separately through message 5.
			if(isFirstAppear && (Utils.g_current_oem == Utils.g_oem_dashgo||Utils.g_current_oem == Utils.g_oem_viper||Utils.g_current_oem == Utils.g_oem_neoline)){
				new Thread(new getFreeCapitailThread()).start();
			}
			
			// Cleared on this worker thread before the status message is posted. The next onResume
			// thread reads it.
			DeviceSettingActivity.this.isFirstAppear=false;

			msg.setData(data);
			handler.sendMessage(msg);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Unregisters under the same family check used when registering in onCreate.
		if(Utils.g_deviceType == Utils.LuDeviceType_jieli){
			unregisterReceiver(mGlobalReceiver);
		}
	}
	
	/**
	 * Registered with the main looper by default, so onReceive runs on the UI thread and sets
	 * views directly. The "topic" extra selects the branch, and values arrive as string extras.
	 * Some branches parse numbers inside try blocks and keep a default of 0. Others call
	 * Integer.valueOf directly, where a non-numeric value throws.
	 */
	public class LuGlobalBroadcastReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("g_jieliParamBroadcast")){
				String topic = intent.getStringExtra("topic");
				LuLog.e(TAG, "topic is "+topic);
				LuLog.e(TAG, "param is "+intent.getExtras());
				
				if(topic.equals("VIDEO_PARAM")){
					String w = intent.getStringExtra("w");
					String h = intent.getStringExtra("h");
					
					String showStr = "";
					// Maps the width and height pair to a label: 1280x720 gives "720p", 1920x1080
					// gives "1080p" and 640x480 gives "480p". Any other pair shows empty text.
					if(w.equals("1280") && h.equals("720")){
						showStr = "720p";
					}else if(w.equals("1920") && h.equals("1080")){
						showStr = "1080p";
					}else if(w.equals("640") && h.equals("480")){
						showStr = "480p";
					}
					DeviceSettingActivity.this.luxiang_fenbianlv_text.setText(showStr);
				}else if(topic.equals("PHOTO_QUALITY")){
					int pId = Integer.valueOf(intent.getStringExtra("qua"));

					for (GraphicItem ts : Commend.photoResolutiondataList) {
						if (Integer.valueOf(ts.getId()) == pId) {
							DeviceSettingActivity.this.paizhao_fenbianlv_text.setText(ts
									.getDescribName());
							break;
						}
					}
					
				}else if(topic.equals("VIDEO_LOOP")){
					String cyc = intent.getStringExtra("cyc");
					// Loop minutes map to cycleRecord ids: 1 gives 1, 3 gives 2, 5 gives 3, and
					// anything else gives 0. An unparseable value also leaves 0.
					int c=0;
					try{
						int tmpC = Integer.valueOf(cyc);
						if(tmpC == 1 ){
							c=1;
						}else if(tmpC ==3){
							c=2;
						}else if(tmpC==5){
							c=3;
						}else{
							c=0;
						}
					}catch(Exception e){
						
					}
					for(GraphicItem ts : Commend.cycleRecord){
						if(Integer.valueOf(ts.getId()) == c){
							
							DeviceSettingActivity.this.xunhuanluying_text.setText(ts.getDescribName());
							break;
						}
					}
				}else if(topic.equals("GRA_SEN")){
					String gra_sen = intent.getStringExtra("gra");
					int g = Integer.valueOf(gra_sen);
					for (GraphicItem ts : Commend.HS_Gsensor) {
						if (Integer.valueOf(ts.getId()) == g) {
							DeviceSettingActivity.this.Gsensor_text.setText(ts.getDescribName());
							break;
						}
					}
				}else if(topic.equals("AUTO_SHUTDOWN")){
					String str_off = intent.getStringExtra("aff");
					// Uses the same 1/3/5 to 1/2/3 mapping as the loop time, with other values
					// giving id 0.
					int tempOff = 0;
				    int off = Integer.valueOf(str_off);
				    if(off == 1){
				    	tempOff = 1;
				    }else if(off ==3){
				    	tempOff = 2;
				    }else if(off == 5){
				    	tempOff = 3;
				    }else {
				    	tempOff = 0;
				    }
				    
				    for (GraphicItem ts :Commend.autoPowerOff) {
						if (Integer.valueOf(ts.getId())== tempOff) {
							DeviceSettingActivity.this.autopoweroff_text.setText(ts
									.getDescribName());
							break;
						}
					}
				
				}else if(topic.equals("VIDEO_MIC")){
					String mic = intent.getStringExtra("mic");
					int m = Integer.valueOf(mic);
					// Answers set the switches under the guard, as the mstar status does, so they
					// are not sent back to the camera.
					initChecked = true;
					if(m==0){
						 DeviceSettingActivity.this.yinping_CheckSwith.setChecked(false);
					}else{
						DeviceSettingActivity.this.yinping_CheckSwith.setChecked(true);
					}
					initChecked = false;
					
				}else if(topic.equals("VIDEO_DATE")){
					String VIDEO_DATE = intent.getStringExtra("dat");
					int dat = Integer.valueOf(VIDEO_DATE);
					initChecked = true;
					if(dat==0){
						 DeviceSettingActivity.this.shuiying_CheckSwith.setChecked(false);
					}else{
						DeviceSettingActivity.this.shuiying_CheckSwith.setChecked(true);
					}
					initChecked = false;
					
				}else if(topic.equals("VIDEO_PAR_CAR")){
					int par = 0;
					try{
						String VIDEO_PAR_CAR = intent.getStringExtra("par");
						par = Integer.valueOf(VIDEO_PAR_CAR);
					}catch(Exception e){
				
					}
					initChecked = true;
					if(par==0){
						 DeviceSettingActivity.this.stopCar_CheckSwith.setChecked(false);
					}else{
						DeviceSettingActivity.this.stopCar_CheckSwith.setChecked(true);
					}
					initChecked = false;
					
				}else if(topic.equals("FORMAT")){
					// The format answer posts message 2, which closes the dialog and shows
					// success, and then asks for TF_CAP so the free-space row refreshes.
					handler.sendEmptyMessage(2);
					LuJieLiDataCenter.shareInstance().getParamForTopic("TF_CAP");
				}else if(topic.equals("TF_CAP")){
					String leftSpace = intent.getStringExtra("left");
					DeviceSettingActivity.this.tf_card_free_text.setText(leftSpace+"M");
				}else if(topic.equals("VIDEO_CAR_NUM")){
					
					String carNum = "";
					try{
						carNum = intent.getStringExtra("num");
						// Drops a ten-character prefix that starts with "1" or "0". A result
						// longer than nine characters is cut to nine, and its spaces become '*'.
						// For example, "AB 1234 CD" becomes "AB 1234 C" and then "AB*1234*C". Nine
						// characters or fewer keep their spaces.
						if(carNum.startsWith("1 car num:")){
							carNum = carNum.substring(10);
						}else if(carNum.startsWith("0 car num:")){
							carNum = carNum.substring(10);
						}
						
						if(carNum.length()>9){
							carNum = carNum.substring(0,9);
							carNum = carNum.replace(' ', '*');
						}
						
					}catch(Exception e){
						
					}
					TextView carnumText = (TextView) findViewById(R.id.carnumber_text);
					carnumText.setText(carNum);
					
				}else if(topic.equals("LAST_PHOTONUM")){
					// Also stored in the field, so a later message 5 shows the same count. It
					// falls back to 0 when the extra is missing or not a number.
					leftCaptuerNums = 0;
					try{
						leftCaptuerNums = Integer.valueOf(intent.getStringExtra("photo num"));
					}catch(Exception e){
						
					}
					
					((TextView)findViewById(R.id.left_capturenums_text)).setText(String.valueOf(leftCaptuerNums)
							+ getString(R.string.dev_setting_sd_photo_unit));
					
				}else if(topic.equals("LAST_RECTIME")){
					// rec_cnt is a number of seconds, formatted with two digits per part. For
					// example, 59 shows "00:00:59" and 3725 shows "01:02:05".
					leftRecordTime = 0;
					try{
						leftRecordTime = Integer.valueOf(intent.getStringExtra("rec_cnt"));
					}catch(Exception e){
						
					}
					
					long leftSec = leftRecordTime % 60;
					long leftMin = leftRecordTime / 60;
					long leftHour = 0;
					if (leftMin >= 60) {
						leftHour = leftMin / 60;
						leftMin = leftMin % 60;
					}
					
					String strTime = String.format("%02d:%02d:%02d", leftHour,leftMin,leftSec);
					((TextView)findViewById(R.id.left_recordtime_text)).setText(strTime);
				}
			}
		}
	
	}
	
	/**
	 * Sends the date-stamp switch state by family. No result is read back or shown.
	 */
	class setScreenOpenThread extends Thread {
		boolean isChecked;
		public setScreenOpenThread(boolean is) {
			this.isChecked = is;
		}

		@Override
		public void run() {
			if (Utils.g_deviceType == Utils.LuDeviceType_nvt) {
				String cmd = "";
				if (isChecked) {
					cmd = HttpUtils.setShuiYingON;
				} else {
					cmd = HttpUtils.setShuiYingOFF;
				}
				
				// On nvt, models other than the motorbike get ShutUpScreen before the setting
				// command and StartUpScreen after it, sent in that order.
				if(Utils.g_deviceModel != Utils.LuDeviceModel_motorbick)
					HttpUtils.submitGetData(HttpUtils.ShutUpScreen);
				HttpUtils.submitGetData(cmd);
				
				if(Utils.g_deviceModel != Utils.LuDeviceModel_motorbick)
					HttpUtils.submitGetData(HttpUtils.StartUpScreen);
			}else if(Utils.g_deviceType == Utils.LuDeviceType_jieli){
				String cmd = (isChecked)?STAT_ON:STAT_OFF;
				LuJieLiDataCenter.shareInstance().setParamForTopic("VIDEO_DATE", "dat", cmd);
			}else if(Utils.g_deviceType == Utils.LuDeviceType_mstar){
				LuMstarDataCenter.openTimestamp(isChecked);
			}
		}
	}

	/**
	 * Does nothing for the jieli and mstar families.
	 */
	class setGPSDateprintOpenThread extends Thread {

		boolean isChecked;
		public setGPSDateprintOpenThread(boolean is) {
			this.isChecked = is;
		}

		@Override
		public void run() {
			if (Utils.g_deviceType == Utils.LuDeviceType_nvt) {
				String cmd = "";
				if (isChecked) {
					cmd = HttpUtils.setGPSStampON;
				} else {
					cmd = HttpUtils.setGPSStampOFF;
				}
				
				if(Utils.g_deviceModel != Utils.LuDeviceModel_motorbick)
					HttpUtils.submitGetData(HttpUtils.ShutUpScreen);
				HttpUtils.submitGetData(cmd);
				if(Utils.g_deviceModel != Utils.LuDeviceModel_motorbick)
					HttpUtils.submitGetData(HttpUtils.StartUpScreen);
			}
		}
		
	}
	
	class getFreeCapitailThread extends Thread{

		@Override
		public void run() {
			
			String capxml = HttpUtils.submitGetData(HttpUtils.getFreeCapacity);
			ParseXml pxml = new ParseXml();
			// Free space arrives in bytes and is sent as whole megabytes. For example,
			// 31,457,280,000 bytes divided by 1024 twice gives 30000.
			long free = pxml.readStringXmlOutLong(capxml);
			
			String reXml = HttpUtils.submitGetData(HttpUtils.leftRecordTime);
			pxml = new ParseXml();
			// Both fields are written before the message is sent, so message 5 reads the new
			// values.
			leftRecordTime = pxml.readStringXmlOutLong(reXml);
			
			String phoXml = HttpUtils.submitGetData(HttpUtils.leftCaptuerNums);
			pxml = new ParseXml();
			leftCaptuerNums = pxml.readStringXmlOutLong(phoXml);
			
			Message msg = new Message();
			msg.what=5;
			msg.arg1 = (int)(free/1024/1024);
			handler.sendMessage(msg);
		}
		
	}
	
	/**
	 * Only sends requests. Each answer arrives later as a separate broadcast for
	 * LuGlobalBroadcastReceiver, and the answers may come in any order.
	 */
	class getJieliStatusThread extends Thread{
		@Override
		public void run() {
			//1.使用dataCenter获取 “PHOTO_QUALITY” 参数
			LuJieLiDataCenter.shareInstance().getParamForTopic("PHOTO_QUALITY");
			//2.使用dataCenter获取 “VIDEO_PARAM” 参数
			LuJieLiDataCenter.shareInstance().getParamForTopic("VIDEO_PARAM");
			//3.使用dataCenter获取 “VIDEO_LOOP” 参数
			LuJieLiDataCenter.shareInstance().getParamForTopic("VIDEO_LOOP");
			//4.使用dataCenter获取 “VIDEO_DATE” 参数
			LuJieLiDataCenter.shareInstance().getParamForTopic("VIDEO_DATE");
			//5.使用dataCenter获取 “VIDEO_MIC” 参数
			LuJieLiDataCenter.shareInstance().getParamForTopic("VIDEO_MIC");
			//6.使用dataCenter获取 “AUTO_SHUTDOWN” 参数
			if(Utils.g_current_oem != Utils.g_oem_neoline)
				LuJieLiDataCenter.shareInstance().getParamForTopic("AUTO_SHUTDOWN");
			//7.使用dataCenter获取 “GRA_SEN” 参数
			LuJieLiDataCenter.shareInstance().getParamForTopic("GRA_SEN");
			//8.查询“空闲空间”
			LuJieLiDataCenter.shareInstance().getParamForTopic("TF_CAP");
			LuJieLiDataCenter.shareInstance().getParamForTopic("LAST_RECTIME");
			LuJieLiDataCenter.shareInstance().getParamForTopic("LAST_PHOTONUM");
			
			//NEOLINE
			if(Utils.g_current_oem == Utils.g_oem_neoline){
				LuJieLiDataCenter.shareInstance().getParamForTopic("VIDEO_CAR_NUM");
			}
			
		}
	}
	
	class getMstarStatusThread extends Thread{
		@Override
		public void run() {
			// Stays set while the menu and SD reads run and is cleared before the results are
			// posted to the UI.
			SocketService.needIgnoreHeart=true;
			
			// All menu values are read once, and each getter below picks its value out of this
			// map.
			Map<String, String> mpmenuvalue = LuMstarDataCenter.getAllMenuValue();
			
			LuSDInfoModel sdinfo = LuMstarDataCenter.readSDInfo();
			
			int moviesize = LuMstarDataCenter.getMovieSize();
			int photosize = LuMstarDataCenter.getPhotoSize(mpmenuvalue);
			int soundLevel = LuMstarDataCenter.getSoundLevel(mpmenuvalue);
			boolean bAudio = LuMstarDataCenter.getMicroPhoneState(mpmenuvalue);
			boolean bTimestamp = LuMstarDataCenter.getTimeStampState(mpmenuvalue);
			
			String version = LuMstarDataCenter.readDeviceVersionInfo(mpmenuvalue);
			int movieCycle = LuMstarDataCenter.getCycleRecordLevel(mpmenuvalue);
			int gsensor = LuMstarDataCenter.getGSensorLevel(mpmenuvalue);

			int poweroff = LuMstarDataCenter.getAutoPoweroffLevel(mpmenuvalue);
			
			int timelapse = LuMstarDataCenter.getTimelapse(mpmenuvalue);
			
			int parkingDuration = LuMstarDataCenter.getParkingDuration(mpmenuvalue);
			boolean parkingMode = LuMstarDataCenter.getParkingMode(mpmenuvalue);
			
			boolean soundIndicator = LuMstarDataCenter.getSoundIndicator(mpmenuvalue);
			
			int soundLanguage = LuMstarDataCenter.getSoundLanguage(mpmenuvalue);
			
			boolean gsensorPower = LuMstarDataCenter.getGsensorPower(mpmenuvalue);
			
			boolean motionPower = LuMstarDataCenter.getMotionPower(mpmenuvalue);
			
			//行车记录仪电子狗参数
			int edogVolume = 0;
			int edogSpeedAlert = 0;
			int edogUnits = 0;
			int edogDistanceOfAlert = 0;
			int edogWarm = 0;
			int edogAllowOverspeed = 0;
			int edogSpeedLimit = 0;
			int edogPolicePost = 0;
			int edogFakeCamera = 0;
			int edogPolicePatrol = 0;
			
			// Edog values are read and packed into edogBundle only for the x54 models. On other
			// models edogBundle keeps its earlier value.
			if(Utils.g_deviceModel == Utils.LuDeviceModel_neoline_x54_R||Utils.g_deviceModel == Utils.LuDeviceModel_neoline_x54_E|| Utils.g_deviceModel == Utils.LuDeviceModel_neoline_x54_P){
				
				edogSpeedAlert = LuMstarDataCenter.getEdogParam(mpmenuvalue, Commend.edogSpeedAlertArr);
				edogUnits = LuMstarDataCenter.getEdogParam(mpmenuvalue, Commend.edogUnitsArr);
				edogVolume = LuMstarDataCenter.getEdogParam(mpmenuvalue, Commend.edogVolumeArr);
				edogDistanceOfAlert = LuMstarDataCenter.getEdogParam(mpmenuvalue, Commend.edogDistanceOfAlertArr);
				edogWarm = LuMstarDataCenter.getEdogParam(mpmenuvalue, Commend.edogWarmArr);
				edogAllowOverspeed = LuMstarDataCenter.getEdogParam(mpmenuvalue, Commend.edogAllowOverspeedArr);
				edogSpeedLimit = LuMstarDataCenter.getEdogParam(mpmenuvalue, Commend.edogSpeedLimitArr);
				edogPolicePost = LuMstarDataCenter.getEdogParam(mpmenuvalue, Commend.edogPolicePostArr);
				edogFakeCamera = LuMstarDataCenter.getEdogParam(mpmenuvalue, Commend.edogFakeCameraArr);
				edogPolicePatrol = LuMstarDataCenter.getEdogParam(mpmenuvalue, Commend.edogPolicePatrolArr);
				
				edogBundle = new Bundle();
				edogBundle.putInt("edogSpeedAlert", edogSpeedAlert);
				edogBundle.putInt("edogUnits", edogUnits);
				edogBundle.putInt("edogVolume", edogVolume);
				edogBundle.putInt("edogDistanceOfAlert", edogDistanceOfAlert);
				edogBundle.putInt("edogWarm", edogWarm);
				edogBundle.putInt("edogAllowOverspeed", edogAllowOverspeed);
				edogBundle.putInt("edogSpeedLimit", edogSpeedLimit);
				edogBundle.putInt("edogPolicePost", edogPolicePost);
				edogBundle.putInt("edogFakeCamera", edogFakeCamera);
				edogBundle.putInt("edogPolicePatrol", edogPolicePatrol);

				//edog version
				if(mpmenuvalue.containsKey("Camera.Menu.DatabaseVersion")){
					String str_version = mpmenuvalue.get("Camera.Menu.DatabaseVersion");
					// With more than two parts the second-to-last part is kept, so "A_B_C" gives
					// "B". Two parts or fewer keep the whole string.
					String[] arrVerSi = str_version.split("_");
					if(arrVerSi.length>2)
						str_version = arrVerSi[arrVerSi.length-2];
					
					edogBundle.putString("edogVersion", str_version);
				}
				
			}
		
			// Free video time in seconds. For example, 7384 gives 123 min and 4 s, then 2 h 3 min,
			// formatted "02:03:04".
			leftRecordTime=LuMstarDataCenter.getFreeVideoDuration();
			
			long leftSec = leftRecordTime % 60;
			long leftMin = leftRecordTime / 60;
			long leftHour = 0;
			if (leftMin >= 60) {
				leftHour = leftMin / 60;
				leftMin = leftMin % 60;
			}

			final String sFreeVideoDuration = String.format("%02d:%02d:%02d", leftHour,leftMin,leftSec);
			
			
			SocketService.needIgnoreHeart=false;
			// Copied into a final local because edogVolume is reassigned above and the UI runnable
			// can only capture effectively final values.
			final int finalEdogVolume = edogVolume;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// All switch updates below happen under the guard. Only the two resolution
					// lookups fall back to empty text when the index is out of range. The other
					// list lookups index directly and need the camera's index to be inside the
					// list.
					initChecked = true;

					try{
						// The video resolution uses getNameDescription, while every other row uses
						// getDescribName.
						luxiang_fenbianlv_text.setText(Commend.recordResolutiondatalist.get(moviesize).getNameDescription());
					}catch(Exception e){
						luxiang_fenbianlv_text.setText("");
					}
					try{
						paizhao_fenbianlv_text.setText(Commend.photoResolutiondataList.get(photosize).getDescribName());
					}catch(Exception e){
						paizhao_fenbianlv_text.setText("");
					}

					xunhuanluying_text.setText(Commend.cycleRecord.get(movieCycle).getDescribName());
					shuiying_CheckSwith.setChecked(bTimestamp);
					yinping_CheckSwith.setChecked(bAudio);
					
					if(autopoweroff_layout.getVisibility()==View.VISIBLE)
						autopoweroff_text.setText(Commend.autoPowerOff.get(poweroff).getDescribName());
					Gsensor_text.setText(Commend.HS_Gsensor.get(gsensor).getDescribName());
					versionid_des_text.setText(version);

					tf_card_total_text.setText(sdinfo.totalCapacity);
					tf_card_free_text.setText(sdinfo.freeCapacity);
					

					((TextView)findViewById(R.id.left_recordtime_text)).setText(sFreeVideoDuration);
					
					timelapse_text.setText(Commend.timelapseArr.get(timelapse).getDescribName());
					sound_level_text.setText(Commend.soundLevelArr.get(soundLevel).getDescribName());
					// edogVolume stays 0 on models other than 2, 7 and 8, so this row then shows
					// the first volume item, if the camera reports any.
					if (Commend.edogVolumeArr.size() > 0) tv_volume.setText(Commend.edogVolumeArr.get(finalEdogVolume).getDescribName());
					sound_language_text.setText(Commend.soundLanguageArr.get(soundLanguage).getDescribName());
					parking_duration_text.setText(Commend.parkingDurationArr.get(parkingDuration).getDescribName());
					
					parking_mode_CheckSwith.setChecked(parkingMode);
					sound_indicator_CheckSwith.setChecked(soundIndicator);
					motion_power_CheckSwith.setChecked(motionPower);
					gsensor_power_CheckSwith.setChecked(gsensorPower);
					// Called with the value just read, so the sub-rows match the parking switch
					// set above.
					updateParkingModeLayout(parkingMode);
					initChecked = false;
				}
			});
			
		}
	}
	
	class mstarFormatThread extends Thread{

		@Override
		public void run() {
			
			// Formats the card. Only on success does it wait one second and then re-read the SD
			// info and free video time. On failure sdInfo stays null and only the failure toast is
			// shown.
			final int iRet = LuMstarDataCenter.formatSDCard();
			
			LuSDInfoModel sdInfo = null;
			if(iRet==0){
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				sdInfo = LuMstarDataCenter.readSDInfo();
				leftRecordTime=LuMstarDataCenter.getFreeVideoDuration();
			}
			
			final LuSDInfoModel finalSdinfo = sdInfo;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					loadingDialog.closeDialog();
					if(iRet == 0){
						long leftSec = leftRecordTime % 60;
						long leftMin = leftRecordTime / 60;
						long leftHour = 0;
						if (leftMin >= 60) {
							leftHour = leftMin / 60;
							leftMin = leftMin % 60;
						}

						String strTime = String.format("%02d:%02d:%02d", leftHour,leftMin,leftSec);
						
						tf_card_total_text.setText(finalSdinfo.totalCapacity);
						tf_card_free_text.setText(finalSdinfo.totalCapacity);
						((TextView)findViewById(R.id.left_recordtime_text)).setText(strTime);

						xToast.makeText(context,context.getResources().getString(R.string.tip_setting_success)).show();
					}else{
						xToast.makeText(context,context.getResources().getString(R.string.tip_setting_fail)).show();
					}
					
				}
			});
			
		}
		
	}
	
	/**
	 * Restores defaults for mstar or jieli. It then shows a confirmation dialog whose button
	 * closes the page. No result is checked, so the same message appears after either call.
	 */
	class hisiResetDefaultThread extends Thread{

		@Override
		public void run() {
			if(Utils.g_deviceType == Utils.LuDeviceType_mstar){
				LuMstarDataCenter.restoreDefault();
			}else if(Utils.g_deviceType == Utils.LuDeviceType_jieli){
				LuJieLiDataCenter.shareInstance().resetDefault();
			}
			
			//显示成功
			DeviceSettingActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					new AlertDialog.Builder(context)
					.setMessage(
							context.getResources().getString(
									R.string.global_hisi_resetdefault_succeed))
					.setNegativeButton(
							context.getResources().getString(R.string.confirm),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									DeviceSettingActivity.this.finish();
								}
							}).show();
					
				}
			});
		}
		
	}
	
	/**
	 * Null until an mstar status read on an x54 model fills it, and each later read replaces it
	 * with a new bundle. It is written on the worker thread and read in onClick.
	 */
	Bundle edogBundle = null;
}
