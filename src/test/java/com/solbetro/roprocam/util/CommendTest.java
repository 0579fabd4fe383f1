/*
 * Checks how Commend fills its static option lists from an nvt setting map (read by
 * settingIteminit and settingIteminitHigh) or from an mstar menu passed to initMstarMenu, and how
 * GraphicItem derives labels from command names. All of this is static state, so setUp and
 * tearDown reset the device type, model and setting map for each test.
 */
package com.solbetro.roprocam.util;

import android.content.Context;

import com.exception.MainApplication;
import com.garretro.neoline.R;
import com.solbetro.roprocam.vo.GraphicItem;
import com.solbetro.roprocam.vo.SettingItem;
import com.solbetro.roprocam.vo.SettingItemList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The option lists the settings screens show (Commend, GraphicItem labels). */
@RunWith(RobolectricTestRunner.class)
public class CommendTest {
	private Context context;

	@Before
	public void setUp() {
		// The Robolectric application; the expected labels below read their string resources from
		// it.
		context = RuntimeEnvironment.getApplication();
		// set by the real Application's onCreate
		assertSame(context, MainApplication.getContextObject());
		Utils.g_current_oem = Utils.g_oem_neoline;
		Utils.g_deviceType = Utils.LuDeviceType_none;
		Utils.g_deviceModel = Utils.LuDeviceModel_normal;
		// A fresh empty map, so no entries from an earlier test reach settingIteminit.
		Commend.settingItemMap = new HashMap<>();
	}

	@After
	public void tearDown() {
		Utils.g_deviceType = Utils.LuDeviceType_none;
		Utils.g_deviceModel = Utils.LuDeviceModel_normal;
		Commend.settingItemMap = new HashMap<>();
	}

	/**
	 * Builds a SettingItem from index, value pairs. An odd count of strings throws
	 * ArrayIndexOutOfBoundsException, and no pairs gives an empty option list.
	 */
	private static SettingItem item(String name, String... indexAndValue) {
		List<SettingItemList> options = new ArrayList<>();
		for (int i = 0; i < indexAndValue.length; i += 2) {
			SettingItemList o = new SettingItemList();
			o.setIndex(indexAndValue[i]);
			o.setValue(indexAndValue[i + 1]);
			options.add(o);
		}
		SettingItem s = new SettingItem();
		s.setNames(name);
		s.setOptions(options);
		return s;
	}

	private static List<String> ids(List<GraphicItem> list) {
		List<String> out = new ArrayList<>();
		for (GraphicItem g : list) {
			out.add(g.getId());
		}
		return out;
	}

	@Test
	public void nvtListsTakeTheOptionIndexAndEmptyWhenMissing() {
		// A stale entry is planted first. The later isEmpty check shows that settingIteminit
		// clears the resolution list even when the map has no resolution setting.
		Commend.recordResolutiondatalist.add(new GraphicItem("9", "stale", false));
		Commend.settingItemMap.put(HttpUtils.g_movie_cycle_rec, item(HttpUtils.g_movie_cycle_rec, "2", "3MIN", "5", "5MIN"));
		Commend.settingItemMap.put(HttpUtils.g_parking_guard, item(HttpUtils.g_parking_guard));
		Commend.settingItemMap.put(HttpUtils.g_frequency, item(HttpUtils.g_frequency, "0", "50HZ", "1", "60HZ"));
		Commend.settingIteminit(context);
		Commend.settingIteminitHigh();

		// The ids are the option indexes "2" and "5" as given, not the list positions 0 and 1.
		assertEquals(Arrays.asList("2", "5"), ids(Commend.cycleRecord));
		// The label is derived from "5MIN" as the number, a space and the localized minute word,
		// while the command name stays "5MIN".
		assertEquals("5 " + context.getString(R.string.min), Commend.cycleRecord.get(1).getDescribName());
		assertEquals("5MIN", Commend.cycleRecord.get(1).getCmdName());
		assertTrue(Commend.recordResolutiondatalist.isEmpty());
		// A setting with no options gives an empty list, and so does HS_StopCarlook, which has no
		// map entry at all.
		assertTrue(Commend.parkingGuardArr.isEmpty());
		assertEquals(Arrays.asList("0", "1"), ids(Commend.frequencyArr));
		assertTrue(Commend.HS_StopCarlook.isEmpty());
	}

	@Test
	public void mstarMenuGivesPositionalIdsAndMenuIdsOnEdogItems() {
		Utils.g_deviceType = Utils.LuDeviceType_mstar;
		HashMap<String, ArrayList<String>> menu = new HashMap<>();
		menu.put("Videores", new ArrayList<>(Arrays.asList("1080P30MAX", "720P30")));
		menu.put("Units", new ArrayList<>(Arrays.asList("KPH", "MPH")));
		menu.put("DistanceOfAlerts", new ArrayList<>(Arrays.asList("AUTO", "200M")));
		Commend.initMstarMenu(menu);

		// With the mstar type the ids are list positions, so "1080P30MAX" and "720P30" get "0" and
		// "1".
		assertEquals(Arrays.asList("0", "1"), ids(Commend.recordResolutiondatalist));
		// Resolution items carry no menu id, while the edog items below carry the menu key they
		// came from.
		assertNull(Commend.recordResolutiondatalist.get(0).getMenuId());
		assertEquals("FULL HD MAX", Commend.recordResolutiondatalist.get(0).getNameDescription());
		assertEquals("HD 30FPS", Commend.recordResolutiondatalist.get(1).getNameDescription());
		assertEquals(Arrays.asList("0", "1"), ids(Commend.edogUnitsArr));
		assertEquals("Units", Commend.edogUnitsArr.get(1).getMenuId());
		assertEquals("MPH", Commend.edogUnitsArr.get(1).getCmdName());
		assertEquals("DistanceOfAlerts", Commend.edogDistanceOfAlertArr.get(0).getMenuId());
		assertEquals("200" + context.getString(R.string.setting_describ_unit_mile),
				Commend.edogDistanceOfAlertArr.get(1).getDescribName());

		List<String> parking = new ArrayList<>();
		for (GraphicItem g : Commend.parkingDurationArr) {
			parking.add(g.getId() + "=" + g.getCmdName());
		}
		// The parking durations are filled even though the menu has no entry for them.
		assertEquals(Arrays.asList("0=6H", "1=12H", "2=24H", "3=48H"), parking);

		// For each model, an empty menu still yields two sound languages with English first.
		// Models 2 and 0 give Russia second, and models 7 and 8 give the es and pl strings.
		int[] models = {2, 7, 8, 0};
		String[] second = {"Russia", context.getString(R.string.setting_describ_es),
				context.getString(R.string.setting_describ_pl), "Russia"};
		for (int i = 0; i < models.length; i++) {
			Utils.g_deviceModel = models[i];
			Commend.initMstarMenu(new HashMap<>());
			assertEquals(2, Commend.soundLanguageArr.size());
			assertEquals("English", Commend.soundLanguageArr.get(0).getCmdName());
			assertEquals(second[i], Commend.soundLanguageArr.get(1).getCmdName());
		}
		// a menu without Videores keeps the earlier list
		assertEquals(2, Commend.recordResolutiondatalist.size());
	}

	@Test
	public void labelsAreLocalizedAndFullHdNamesOnlyOnMstar() {
		// OFF and KPH become localized words, "10min" becomes the number plus the minute word,
		// "30KMH" keeps only the number and "WVGA" is shown unchanged.
		assertEquals(context.getString(R.string.setting_describ_off), new GraphicItem("0", "OFF", false).getDescribName());
		assertEquals(context.getString(R.string.setting_describ_kph), new GraphicItem("0", "KPH", false).getDescribName());
		assertEquals("10 " + context.getString(R.string.min), new GraphicItem("0", "10min", false).getDescribName());
		assertEquals("30", new GraphicItem("0", "30KMH", false).getDescribName());
		assertEquals("WVGA", new GraphicItem("0", "WVGA", false).getDescribName());

		GraphicItem max = new GraphicItem("0", "1080P30MAX", false);
		// The same item is asked three times. The full HD name is worked out at each call from the
		// current device type and OEM, not fixed when the item is built.
		Utils.g_deviceType = Utils.LuDeviceType_nvt;
		assertEquals("1080P30MAX", max.getNameDescription());
		Utils.g_deviceType = Utils.LuDeviceType_mstar;
		assertEquals("FULL HD MAX", max.getNameDescription());
		assertEquals("FULL HD ECO", new GraphicItem("1", "1080P30ECO", false).getNameDescription());
		Utils.g_current_oem = Utils.g_oem_dashgo;
		// finally restores the OEM even if the assertion fails, because tearDown does not reset
		// it.
		try {
			assertEquals("1080P30MAX", max.getNameDescription());
		} finally {
			Utils.g_current_oem = Utils.g_oem_neoline;
		}
	}
}
