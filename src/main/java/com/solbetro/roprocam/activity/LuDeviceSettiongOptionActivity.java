/*
 * Shows a one-choice list for a single device setting and applies the chosen value. onCreate reads
 * the current value ("value") and the id of the settings row that opened the screen ("resid").
 * initDataList then uses that id to pick the title and one of Commend's shared option lists, and
 * marks the matching entry. A tap re-marks the list and hands the item's id to updateStatus.
 * Depending on Utils.g_deviceType, updateStatus sends the id by HTTP, passes it to
 * LuMstarDataCenter, or sends nothing. It then returns the id and row id to the caller and
 * finishes.
 */
package com.solbetro.roprocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garretro.neoline.R;
import com.solbetro.mstar.LuMstarDataCenter;
import com.solbetro.roprocam.adapter.GraphicListAdapter;
import com.solbetro.roprocam.util.Commend;
import com.solbetro.roprocam.util.HttpUtils;
import com.solbetro.roprocam.util.ScreenUtil;
import com.solbetro.roprocam.util.Utils;
import com.solbetro.roprocam.view.TitleBarView;
import com.solbetro.roprocam.vo.GraphicItem;

import java.util.List;

public class LuDeviceSettiongOptionActivity extends BaseActivity implements
		AdapterView.OnItemClickListener{
	/**
	 * Holds the same list object stored in Commend, not a copy, so the select flags set here stay
	 * on it for any later screen that shows that list.
	 */
	private List<GraphicItem>datalist;
	private GraphicListAdapter adapter;
	private ListView listView;
	private Context context;
	private TitleBarView titleBar;
	/**
	 * Description text of the current value, passed in by the caller; it is compared with each
	 * item's getDescribName to pick the initial mark, so it must not be null.
	 */
	private String currItemStr;
	/**
	 * Id of the settings row that opened this screen; it stays -1 until onCreate reads the "resid"
	 * extra, and every branch in initDataList and updateStatus keys on it.
	 */
	int layoutResId=-1;

	
    @Override  
    protected void onCreate(Bundle savedInstanceState) {
    	// A window feature has to be requested before any content view is set, so this comes
    	// first.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);  
        super.onCreate(savedInstanceState);
        context=this;
       
 	    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.graphic_listview);
        // Must run before initDataList, which sets the title on titleBar; the title set there
        // replaces the one set in initTitleBar.
        initTitleBar();
    	// Both extras are expected: getExtras and getString are used without null checks, and
    	// initDataList calls equals on currItemStr.
    	Bundle bundle=this.getIntent().getExtras();
    	currItemStr= bundle.getString("value");
        layoutResId = bundle.getInt("resid");
        initDataList();
		listView=(ListView) findViewById(R.id.graphiclistview);
        adapter=new GraphicListAdapter(context,datalist);
    	listView.setAdapter(adapter); 
    	listView.setOnItemClickListener(this);
    }

	 public void initTitleBar(){
		 titleBar = (TitleBarView) findViewById(R.id.title_bar);
		 titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
		 // Generic title that initDataList replaces with the title for the actual setting right
		 // after.
		 titleBar.setTitleText(R.string.setting_describ_movie_cyclic_rec);
		 titleBar.setBtnLeftImage(R.mipmap.back_cicle);
		 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)   //4.4以上使用透明状态栏
		 {
			 this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			 // With a translucent status bar the layout draws under it, so the title bar is moved
			 // down by the bar's height.
			 int statusBarHeight = ScreenUtil.getStatusBarHeight(this);
			 titleBar.setTitleTopMaging(statusBarHeight);
		 }
		 this.titleBar.setBtnLeftOnclickListener(new View.OnClickListener(){
			 public void onClick(View arg0){
				 finish();
			 }
		 });
	 }

    /**
     * 根据传入的布局ID设置标题和选项列表，并标记当前选中项
     */
    public void initDataList()
    {
        // datalist is assigned only in these branches, so resid must be one of these ids before
        // the marking loop below reads the list.
        if (layoutResId == R.id.sound_level_layout){
     		titleBar.setTitleText(R.string.dev_setting_sound_level);
    		datalist = Commend.soundLevelArr;
        }
        else if (layoutResId == R.id.sound_language_layout){
     		titleBar.setTitleText(R.string.dev_setting_sound_language);
    		datalist = Commend.soundLanguageArr;
        }
        else if (layoutResId == R.id.parking_duration_layout) {
     		titleBar.setTitleText(R.string.dev_setting_parking_duration);
            datalist = Commend.parkingDurationArr;
        }
        else if (layoutResId == R.id.parking_guard_layout) {
            titleBar.setTitleText(R.string.dev_setting_parking_guard);
            datalist = Commend.parkingGuardArr;
        }
        else if (layoutResId == R.id.rear_mirror_layout) {
            titleBar.setTitleText(R.string.dev_setting_rear_mirror);
            datalist = Commend.rearMirrorArr;
        }
        else if (layoutResId == R.id.frequency_layout) {
            titleBar.setTitleText(R.string.setting_describ_frequency);
            datalist = Commend.frequencyArr;
        }
        else if (layoutResId == R.id.timelapse_layout) {
            titleBar.setTitleText(R.string.dev_setting_timelapse);
            datalist = Commend.timelapseArr;
        }
		else if(layoutResId == R.id.rl_police_patrol){
			titleBar.setTitleText(R.string.dev_setting_edog_police_patrol);
			datalist = Commend.edogPolicePatrolArr;
		}
		else if(layoutResId == R.id.rl_fake_camera){
			titleBar.setTitleText(R.string.dev_setting_edog_fake_camera);
			datalist = Commend.edogFakeCameraArr;
		}
		else if(layoutResId == R.id.rl_police_post){
			titleBar.setTitleText(R.string.dev_setting_edog_police_post);
			datalist = Commend.edogPolicePostArr;
		}
		else if(layoutResId == R.id.rl_speed_limit){
			titleBar.setTitleText(R.string.dev_setting_edog_speed_limit);
			datalist = Commend.edogSpeedLimitArr;
		}
		else if(layoutResId == R.id.rl_allow_overspeed){
			titleBar.setTitleText(R.string.dev_setting_edog_allow_overspeed);
			datalist = Commend.edogAllowOverspeedArr;
		}
		else if(layoutResId == R.id.rl_warm){
			titleBar.setTitleText(R.string.dev_setting_edog_warm);
			datalist = Commend.edogWarmArr;
		}
		else if(layoutResId == R.id.rl_distance_alert){
			titleBar.setTitleText(R.string.dev_setting_edog_distance_alert);
			datalist = Commend.edogDistanceOfAlertArr;
		}
		else if(layoutResId == R.id.rl_volume){
			titleBar.setTitleText(R.string.dev_setting_edog_volume);
			datalist = Commend.edogVolumeArr;
		}
		else if(layoutResId == R.id.rl_units){
			titleBar.setTitleText(R.string.dev_setting_edog_units);
			datalist = Commend.edogUnitsArr;
		}
		else if(layoutResId == R.id.rl_speedcam_alert){
			titleBar.setTitleText(R.string.dev_setting_edog_speed_alert);
			datalist = Commend.edogSpeedAlertArr;
		}


		// Marks every item whose description equals currItemStr and clears the rest, so flags left
		// on the shared list by an earlier visit are reset.
		for (int i = 0; i < datalist.size(); i++) {
			GraphicItem item = datalist.get(i);
			if(currItemStr.equals(item.getDescribName())){
				item.setSelect(true);
			} else {
				item.setSelect(false);
			}
		}

    }

	/**
	 * Runs as a plain Runnable because onItemClick wraps it in another Thread, so the network or
	 * device call happens off the UI thread; position holds the tapped item's id, not its row
	 * index.
	 */
	class updateStatus extends Thread {
		int position;
		public updateStatus (int pos) {
			position = pos;
		}
		@Override
		public void run() {
			// For this device type only the parking guard, rear mirror and frequency rows send a
			// request; every other row only returns the result below.
			if(Utils.g_deviceType == Utils.LuDeviceType_nvt){
				if (layoutResId == R.id.parking_guard_layout) {
					// Each "XCMD" in the settingNomal template becomes the setting's command from
					// settingItemMap, and each "XPAR" becomes the chosen id; for example, id 2
					// puts "2" in place of XPAR.
					HttpUtils.submitGetData(HttpUtils.settingNomal.replace("XCMD", Commend.settingItemMap.get(HttpUtils.g_parking_guard).getCmd())
							.replace("XPAR", String.valueOf(position)));
				} else if (layoutResId == R.id.rear_mirror_layout) {
					HttpUtils.submitGetData(HttpUtils.settingNomal.replace("XCMD", Commend.settingItemMap.get(HttpUtils.g_rear_mirror).getCmd())
							.replace("XPAR", String.valueOf(position)));
				} else if (layoutResId == R.id.frequency_layout) {
					HttpUtils.submitGetData(HttpUtils.settingNomal.replace("XCMD", Commend.settingItemMap.get(HttpUtils.g_frequency).getCmd())
							.replace("XPAR", String.valueOf(position)));
				}
			}else if(Utils.g_deviceType == Utils.LuDeviceType_mstar){
				if (layoutResId == R.id.sound_level_layout) {
					// These setters receive the id as a plain number, while the edog rows below
					// pass the whole GraphicItem looked up by it.
					LuMstarDataCenter.setSoundLevel(position);
				} else if (layoutResId == R.id.sound_language_layout) {
					LuMstarDataCenter.setSoundLanguage(position);
				} else if (layoutResId == R.id.parking_duration_layout) {
					LuMstarDataCenter.setParkingDuration(position);
				} else if (layoutResId == R.id.timelapse_layout) {
					LuMstarDataCenter.setTimelapse(position);
				} else if(layoutResId == R.id.rl_police_patrol){
					// Here position indexes the same list, so in these edog lists an item's id
					// must equal its row index; an id of 3 in a three-item list would throw
					// IndexOutOfBoundsException.
					LuMstarDataCenter.setEdogParam(Commend.edogPolicePatrolArr.get(position));
				} else if(layoutResId == R.id.rl_fake_camera){
					LuMstarDataCenter.setEdogParam(Commend.edogFakeCameraArr.get(position));
				} else if(layoutResId == R.id.rl_police_post){
					LuMstarDataCenter.setEdogParam(Commend.edogPolicePostArr.get(position));
				} else if(layoutResId == R.id.rl_speed_limit){
					LuMstarDataCenter.setEdogParam(Commend.edogSpeedLimitArr.get(position));
				} else if(layoutResId == R.id.rl_allow_overspeed){
					LuMstarDataCenter.setEdogParam(Commend.edogAllowOverspeedArr.get(position));
				} else if(layoutResId == R.id.rl_warm){
					LuMstarDataCenter.setEdogParam(Commend.edogWarmArr.get(position));
				} else if(layoutResId == R.id.rl_distance_alert){
					LuMstarDataCenter.setEdogParam(Commend.edogDistanceOfAlertArr.get(position));
				} else if(layoutResId == R.id.rl_volume){
					LuMstarDataCenter.setEdogParam(Commend.edogVolumeArr.get(position));
				} else if(layoutResId == R.id.rl_units){
					LuMstarDataCenter.setEdogParam(Commend.edogUnitsArr.get(position));
				} else if(layoutResId == R.id.rl_speedcam_alert){
					LuMstarDataCenter.setEdogParam(Commend.edogSpeedAlertArr.get(position));
				}
			} else if(Utils.g_deviceType == Utils.LuDeviceType_jieli){

			}
			// Reached for every device type, including jieli, where nothing is sent; the caller
			// gets the id under "value" and the originating row under "layout", with result code
			// 0.
			Intent intent = new Intent();
			intent.putExtra("value", position);
			intent.putExtra("layout", layoutResId);
			LuDeviceSettiongOptionActivity.this.setResult(0, intent);
			LuDeviceSettiongOptionActivity.this.finish();

		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The home/up item closes the screen, and the event is still passed to the superclass.
		if (id == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding any items to the menu.
		return true;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		//使下标前期的所有的状态初始化，然后再改变对应下标的状态
		for (int i = 0; i < datalist.size(); i++) {
			GraphicItem item = datalist.get(i);
			item.setSelect(false);
		}

		// position is the ListView row, which matches datalist's order because the adapter was
		// built from this list.
		GraphicItem selectItem = datalist.get(position);
		selectItem.setSelect(true);
		adapter.notifyDataSetChanged();

		// The item's id, not its row index, is what updateStatus sends and returns to the caller.
		new Thread(new updateStatus(Integer.valueOf(selectItem.getId()))).start();
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
