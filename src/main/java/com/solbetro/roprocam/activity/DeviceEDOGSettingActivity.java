/*
 * Shows the current value of each EDOG device setting and lets the user pick a new one. A row is
 * shown only when its Commend list has entries, and its label is that list's entry at the index
 * passed in the intent extras. Tapping a row sends the row's text and view id to
 * LuDeviceSettiongOptionActivity with request code 119110. onActivityResult reads back an index
 * ("value") and a view id ("layout") to relabel the matching row. The screen also closes itself
 * and PlayerActivity when the screen turns off, on disconnect callbacks from doAction, and on the
 * REQUEST_CODE/RESULT_CODE result pair.
 */
package com.solbetro.roprocam.activity;

import android.content.Context;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garretro.neoline.R;
import com.solbetro.roprocam.util.Commend;
import com.solbetro.roprocam.util.LuLog;
import com.solbetro.roprocam.util.ScreenUtil;
import com.solbetro.roprocam.util.Utils;
import com.solbetro.roprocam.view.LoadingDialog;
import com.solbetro.roprocam.view.TitleBarView;
import com.solbetro.roprocam.view.xToast;

public class DeviceEDOGSettingActivity extends BaseActivity implements
		View.OnClickListener {
	private static final String TAG = "DeviceEDOGSettingActivity";
	private Context context;
	private TitleBarView titleBar;
	private RelativeLayout rl_police_patrol;
	private TextView tv_police_patrol;

	private RelativeLayout rl_fake_camera;
	private TextView tv_fake_camera;

	private RelativeLayout rl_police_post;
	private TextView tv_police_post;

	private RelativeLayout rl_speed_limit;
	private TextView tv_speed_limit;

	private RelativeLayout rl_allow_overspeed;
	private TextView tv_allow_overspeed;

	private RelativeLayout rl_warm;
	private TextView tv_warm;

	private RelativeLayout rl_distance_alert;
	private TextView tv_distance_alert;

	private RelativeLayout rl_volume;
	private TextView tv_volume;

	private RelativeLayout rl_units;
	private TextView tv_units;

	private RelativeLayout rl_speedcam_alert;
	private TextView tv_speedcam_alert;

	private RelativeLayout rl_db_version;
	private TextView tv_db_version;

	/**
	 * Matched together with RESULT_CODE in onActivityResult; only that exact pair closes this
	 * screen and PlayerActivity and clears Utils.connectSSID.
	 */
	final int REQUEST_CODE = 1;
	final int RESULT_CODE = 10439581;

	/**
	 * Handles message 2 (setting succeeded) and message 3 (setting failed); both close
	 * loadingDialog, so that dialog must exist before either message arrives.
	 */
	private UIHandler handler;

	private LoadingDialog loadingDialog = null;

	private boolean isFirstAppear = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature has to be requested before setContentView adds content, which is why
		// this comes ahead of the rest of onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.device_edog_setting);
		// Built on the main thread, so the no-argument Handler constructor binds it to the main
		// looper and handleMessage may touch views.
		handler = new UIHandler();
		initViews();
		initTitleBar();
		loadingDialog = new LoadingDialog(context, R.layout.dialog_loading);
	}

	/**
	 * Binds every row, hides rows whose option list is empty, then fills each label from the
	 * intent's starting index. The visibility pass runs before labelling so that hidden rows are
	 * never read.
	 */
	public void initViews() {
		rl_police_patrol = (RelativeLayout) findViewById(R.id.rl_police_patrol);
		tv_police_patrol = (TextView) findViewById(R.id.tv_police_patrol);
		rl_police_patrol.setOnClickListener(this);

		rl_fake_camera = (RelativeLayout) findViewById(R.id.rl_fake_camera);
		tv_fake_camera = (TextView) findViewById(R.id.tv_fake_camera);
		rl_fake_camera.setOnClickListener(this);

		rl_police_post = (RelativeLayout) findViewById(R.id.rl_police_post);
		tv_police_post = (TextView) findViewById(R.id.tv_police_post);
		rl_police_post.setOnClickListener(this);

		rl_speed_limit = (RelativeLayout) findViewById(R.id.rl_speed_limit);
		tv_speed_limit = (TextView) findViewById(R.id.tv_speed_limit);
		rl_speed_limit.setOnClickListener(this);

		rl_allow_overspeed = (RelativeLayout) findViewById(R.id.rl_allow_overspeed);
		tv_allow_overspeed = (TextView) findViewById(R.id.tv_allow_overspeed);
		rl_allow_overspeed.setOnClickListener(this);

		rl_warm = (RelativeLayout) findViewById(R.id.rl_warm);
		tv_warm = (TextView) findViewById(R.id.tv_warm);
		rl_warm.setOnClickListener(this);

		rl_distance_alert = (RelativeLayout) findViewById(R.id.rl_distance_alert);
		tv_distance_alert = (TextView) findViewById(R.id.tv_distance_alert);
		rl_distance_alert.setOnClickListener(this);

		rl_volume = (RelativeLayout) findViewById(R.id.rl_volume);
		tv_volume = (TextView) findViewById(R.id.tv_volume);
		rl_volume.setOnClickListener(this);

		rl_units = (RelativeLayout) findViewById(R.id.rl_units);
		tv_units = (TextView) findViewById(R.id.tv_units);
		rl_units.setOnClickListener(this);

		rl_speedcam_alert = (RelativeLayout) findViewById(R.id.rl_speedcam_alert);
		tv_speedcam_alert = (TextView) findViewById(R.id.tv_speedcam_alert);
		rl_speedcam_alert.setOnClickListener(this);

		rl_db_version = (RelativeLayout) findViewById(R.id.rl_db_version);
		// The database version row gets no click listener, so it is display-only and onClick never
		// sees its id.
		tv_db_version = (TextView) findViewById(R.id.tv_db_version);

		rl_police_patrol.setVisibility((Commend.edogPolicePatrolArr.size() > 0)?View.VISIBLE:View.GONE);
		rl_fake_camera.setVisibility((Commend.edogFakeCameraArr.size() > 0)?View.VISIBLE:View.GONE);
		rl_police_post.setVisibility((Commend.edogPolicePostArr.size() > 0)?View.VISIBLE:View.GONE);
		rl_speed_limit.setVisibility((Commend.edogSpeedLimitArr.size() > 0)?View.VISIBLE:View.GONE);
		rl_allow_overspeed.setVisibility((Commend.edogAllowOverspeedArr.size() > 0)?View.VISIBLE:View.GONE);
		rl_warm.setVisibility((Commend.edogWarmArr.size() > 0)?View.VISIBLE:View.GONE);
		rl_distance_alert.setVisibility((Commend.edogDistanceOfAlertArr.size() > 0)?View.VISIBLE:View.GONE);
		rl_units.setVisibility((Commend.edogUnitsArr.size() > 0)?View.VISIBLE:View.GONE);
		rl_speedcam_alert.setVisibility((Commend.edogSpeedAlertArr.size() > 0)?View.VISIBLE:View.GONE);

		Intent intent = getIntent();
		// A missing extra defaults to 0, which selects the first entry of that setting's list.
		int edogSpeedAlertIndex = intent.getIntExtra("edogSpeedAlert", 0);
		int edogUnitsIndex = intent
				.getIntExtra("edogUnits", 0);
		int edogVolumeIndex = intent.getIntExtra("edogVolume", 0);
		int edogDistanceOfAlertIndex = intent.getIntExtra("edogDistanceOfAlert",
				0);
		int edogWarmIndex = intent.getIntExtra("edogWarm", 0);
		int edogAllowOverspeedIndex = intent.getIntExtra("edogAllowOverspeed", 0);
		int edogSpeedLimitIndex = intent.getIntExtra("edogSpeedLimit",
				0);
		int edogPolicePostIndex = intent.getIntExtra("edogPolicePost", 0);
		int edogFakeCameraIndex = intent.getIntExtra("edogFakeCamera",
				0);
		int edogPolicePatrolIndex = intent.getIntExtra("edogPolicePatrol", 0);
		// Without an "edogVersion" extra the version text keeps whatever the layout gives it.
		String tmpvalue = intent.getStringExtra("edogVersion");
		if (tmpvalue != null) {
			tv_db_version.setText(tmpvalue);
		}

		// The size check keeps get() from running on an empty list. The extra is an index into the
		// list, so with edogPolicePatrol = 2 the label becomes the describ name of the third
		// entry.
		if (Commend.edogPolicePatrolArr.size() > 0) tv_police_patrol.setText(Commend.edogPolicePatrolArr.get(edogPolicePatrolIndex).getDescribName());
		if (Commend.edogFakeCameraArr.size() > 0) tv_fake_camera.setText(Commend.edogFakeCameraArr.get(edogFakeCameraIndex).getDescribName());
		if (Commend.edogPolicePostArr.size() > 0) tv_police_post.setText(Commend.edogPolicePostArr.get(edogPolicePostIndex).getDescribName());
		if (Commend.edogSpeedLimitArr.size() > 0) tv_speed_limit.setText(Commend.edogSpeedLimitArr.get(edogSpeedLimitIndex).getDescribName());
		if (Commend.edogAllowOverspeedArr.size() > 0) tv_allow_overspeed.setText(Commend.edogAllowOverspeedArr.get(edogAllowOverspeedIndex).getDescribName());
		if (Commend.edogWarmArr.size() > 0) tv_warm.setText(Commend.edogWarmArr.get(edogWarmIndex).getDescribName());
		if (Commend.edogDistanceOfAlertArr.size() > 0) tv_distance_alert.setText(Commend.edogDistanceOfAlertArr.get(edogDistanceOfAlertIndex).getDescribName());
		if (Commend.edogVolumeArr.size() > 0) tv_volume.setText(Commend.edogVolumeArr.get(edogVolumeIndex).getDescribName());
		if (Commend.edogUnitsArr.size() > 0) tv_units.setText(Commend.edogUnitsArr.get(edogUnitsIndex).getDescribName());
		if (Commend.edogSpeedAlertArr.size() > 0) tv_speedcam_alert.setText(Commend.edogSpeedAlertArr.get(edogSpeedAlertIndex).getDescribName());
	}

	/**
	 * From KitKat on, the status bar is made translucent so the layout draws beneath it. The title
	 * bar is then pushed down by the status bar height so it is not covered.
	 */
	public void initTitleBar() {
		titleBar = (TitleBarView) findViewById(R.id.title_bar);
		titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
		titleBar.setTitleText(R.string.dev_setting_edog);
		titleBar.setBtnLeftImage(R.mipmap.back_cicle);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			int statusbarheight = ScreenUtil.getStatusBarHeight(context);
			titleBar.setTitleTopMaging(statusbarheight);
		}
		titleBar.setBtnLeftOnclickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				doBackAction();
			}
		});
	}
	/**
	 * This is the single exit path shared by the title-bar back button, the home menu item and the
	 * BACK key.
	 */
	private void doBackAction()
	{
		finish();
	}
	@Override
	protected void onStop() {
		if(!Utils.isAppOnForeground(this))
		{
			if (PlayerActivity.instance != null) {
		     	PlayerActivity.instance.finish();
			}
		}
		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		boolean isScreenOn = pm.isScreenOn();
		if (!isScreenOn)// screen off
		{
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
		// The home item routes to the same finish as the other back paths.
		case android.R.id.home:
			doBackAction();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return super.onOptionsItemSelected(item);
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
		return true;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		LuLog.e("dddd", "onActivityResult  requestCode="+requestCode+",resultCode=" +resultCode);
		switch (requestCode) {
		case REQUEST_CODE:
			switch (resultCode) {
			case RESULT_CODE:
				if (PlayerActivity.instance != null) {
					PlayerActivity.instance.finish();
				}
				// The disconnect toast is shown and connectSSID is cleared before finishing, so
				// other screens see no connected SSID.
				xToast.makeText(context,
						context.getResources().getString(R.string.disconnect)).show();
				Utils.connectSSID = "";
				finish();
				break;

			default:
				break;
			}

			break;
		// 119110 is the request code onClick uses when it starts the option picker.
		case 119110:
			if(data != null)
			{
				// A missing "value" defaults to index 0. The "layout" id picks the row to relabel,
				// and an id that matches none of the ten rows leaves every label unchanged.
				int value = data.getIntExtra("value", 0);
				int resid = data.getIntExtra("layout", 0);
				if (resid == R.id.rl_police_patrol) {
					tv_police_patrol.setText(Commend.edogPolicePatrolArr.get(value).getDescribName());
				} else if (resid == R.id.rl_fake_camera) {
					tv_fake_camera.setText(Commend.edogFakeCameraArr.get(value).getDescribName());
				} else if (resid == R.id.rl_police_post) {
					tv_police_post.setText(Commend.edogPolicePostArr.get(value).getDescribName());
				} else if (resid == R.id.rl_speed_limit) {
					tv_speed_limit.setText(Commend.edogSpeedLimitArr.get(value).getDescribName());
				} else if (resid == R.id.rl_allow_overspeed) {
					tv_allow_overspeed.setText(Commend.edogAllowOverspeedArr.get(value).getDescribName());
				} else if (resid == R.id.rl_warm) {
					tv_warm.setText(Commend.edogWarmArr.get(value).getDescribName());
				} else if (resid == R.id.rl_distance_alert) {
					tv_distance_alert.setText(Commend.edogDistanceOfAlertArr.get(value).getDescribName());
				} else  if (resid == R.id.rl_volume) {
					tv_volume.setText(Commend.edogVolumeArr.get(value).getDescribName());
				} else  if (resid == R.id.rl_units) {
					tv_units.setText(Commend.edogUnitsArr.get(value).getDescribName());
				} else  if (resid == R.id.rl_speedcam_alert) {
					tv_speedcam_alert.setText(Commend.edogSpeedAlertArr.get(value).getDescribName());
				}
			}
			break;
		default:
			break;
		}
	}
	@Override
	public void onClick(View v) {
		Bundle b = new Bundle();
		switch (v.getId()) {
		case R.id.rl_police_patrol:
			b.putString("value", tv_police_patrol.getText().toString());
			b.putInt("resid", R.id.rl_police_patrol);
			break;
		case R.id.rl_fake_camera:
			b.putString("value", tv_fake_camera.getText().toString());
			b.putInt("resid", R.id.rl_fake_camera);
			break;
		case R.id.rl_police_post:
			b.putString("value", tv_police_post.getText().toString());
			b.putInt("resid", R.id.rl_police_post);
			break;
		case R.id.rl_speed_limit:
			b.putString("value", tv_speed_limit.getText().toString());
			b.putInt("resid", R.id.rl_speed_limit);
			break;
		case R.id.rl_allow_overspeed:
			b.putString("value", tv_allow_overspeed.getText().toString());
			b.putInt("resid", R.id.rl_allow_overspeed);
			break;
		case R.id.rl_warm:
			b.putString("value", tv_warm.getText().toString());
			b.putInt("resid", R.id.rl_warm);
			break;
		case R.id.rl_distance_alert:
			b.putString("value", tv_distance_alert.getText().toString());
			b.putInt("resid", R.id.rl_distance_alert);
			break;
		case R.id.rl_volume:
			b.putString("value", tv_volume.getText().toString());
			b.putInt("resid", R.id.rl_volume);
			break;
		case R.id.rl_units:
			b.putString("value", tv_units.getText().toString());
			b.putInt("resid", R.id.rl_units);
			break;
		case R.id.rl_speedcam_alert:
			b.putString("value", tv_speedcam_alert.getText().toString());
			b.putInt("resid", R.id.rl_speedcam_alert);
			break;
		default:
			break;
		}
		// A click from any other view leaves the bundle empty, so nothing is started.
		if (!b.containsKey("value")) {
			return;
		}
		Intent intent = new Intent(context, LuDeviceSettiongOptionActivity.class);
		intent.putExtras(b);
		startActivityForResult(intent, 119110);
	}

	class UIHandler extends Handler {
		public UIHandler() {

		}

		public UIHandler(Looper L) {
			super(L);
		}
		@Override
		public void handleMessage(Message msg) {
			LuLog.e("UIHandler", "handleMessage......" + msg.what);
			super.handleMessage(msg);
			// Message 2 shows the success tip and message 3 the failure tip; any other message
			// only gets logged.
			switch (msg.what) {
			case 2:
				loadingDialog.closeDialog();
				xToast.makeText(
						context,
						context.getResources()
								.getString(R.string.tip_setting_success)).show();
				break;
			case 3:
				loadingDialog.closeDialog();
				xToast.makeText(
						context,
						context.getResources()
								.getString(R.string.tip_setting_fail)).show();
				break;
			default:
				break;
			}
		}
	}
	@Override
	public void doAction(int param) {
		switch (param) {
		case 3:
		case 6:
			if(Utils.isAppOnForeground(this))
			{
				Utils.connectSSID = "";
				xToast.makeText(this,
						getResources().getString(R.string.disconnect)).show();
			}
			Intent intent = new Intent();
			intent.putExtra("result", "AA");
			setResult(22, intent);
			finish();
			break;
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
}
