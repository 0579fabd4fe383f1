package com.solbetro.roprocam.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garretro.neoline.R;
import com.solbetro.roprocam.adapter.GraphicListAdapter;
import com.solbetro.roprocam.util.HttpUtils;
import com.solbetro.roprocam.util.Utils;
import com.solbetro.roprocam.vo.GraphicItem;

import java.util.List;

/**
 * Shared picker for one camera setting. The caller passes the current value's text as
 * "fenbianlv"; the matching item is marked. A click sends the item's id to the camera on a worker
 * thread and closes the screen. Subclasses give the title, the list and the per-camera send.
 */
public abstract class DeviceOptionPickerActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private List<GraphicItem> datalist;
	private GraphicListAdapter adapter;

	/** Title string of this picker. */
	protected abstract int titleRes();

	/** The Commend list shown. */
	protected abstract List<GraphicItem> items();

	/** nvt command number of this setting (sent with the id as par). */
	protected abstract String nvtCmd();

	/** Sends the id to an mstar camera; runs on the worker thread. */
	protected abstract void sendMstar(int id);

	/** Sends the id to a jieli camera; runs on the worker thread. */
	protected abstract void sendJieli(int id);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.graphic_listview);
		initCommonTitleBar(titleRes());

		String current = getIntent().getStringExtra("fenbianlv");
		datalist = items();
		for (GraphicItem item : datalist) {
			// The settings screen shows mstar video sizes by getNameDescription, the others by
			// getDescribName.
			item.setSelect(item.getDescribName().equals(current) || item.getNameDescription().equals(current));
		}
		ListView listView = (ListView) findViewById(R.id.graphiclistview);
		adapter = new GraphicListAdapter(this, datalist);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		for (GraphicItem item : datalist) {
			item.setSelect(false);
		}
		GraphicItem selectItem = datalist.get(position);
		selectItem.setSelect(true);
		adapter.notifyDataSetChanged();

		final int itemId = Integer.valueOf(selectItem.getId());
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (Utils.g_deviceType == Utils.LuDeviceType_nvt) {
					HttpUtils.submitGetData(HttpUtils.settingNomal.replace("XCMD", nvtCmd())
							.replace("XPAR", String.valueOf(itemId)));
				} else if (Utils.g_deviceType == Utils.LuDeviceType_mstar) {
					sendMstar(itemId);
				} else if (Utils.g_deviceType == Utils.LuDeviceType_jieli) {
					sendJieli(itemId);
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						finish();
					}
				});
			}
		}).start();
	}

	/**
	 * Loop and power-off minutes a jieli camera takes for ids 0 to 3 (the settings screen maps
	 * them back).
	 */
	static String jieliMinutes(int id) {
		return String.valueOf(new int[]{0, 1, 3, 5}[id]);
	}
}
