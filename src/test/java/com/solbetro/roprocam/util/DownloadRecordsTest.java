/*
 * Checks the two tables kept on DatabaseHelper. One holds download records with an sdcard name,
 * time, local name and filetype; the other maps file names to a type text. Rows written through
 * one helper instance are read back through new instances.
 */
package com.solbetro.roprocam.util;

import android.content.ContentValues;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The download records (TableDownloadFileInfoUtil, TableFileTypeUtil) on DatabaseHelper. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRecordsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void downloadRecordsFollowTheirRules() {
		// query returns strings of the name followed by the time, such as A1.MOV1200. queryOneKey
		// lists only rows written by insertOnKeyDownloadFile.
		TableDownloadFileInfoUtil table = new TableDownloadFileInfoUtil(context);
		table.insert("A1.MOV", "1200", "4096", "A1.MOV");
		table.insertOnKeyDownloadFile("B1.MOV", "1300", "2048", "B1.MOV");
		assertTrue(table.query().contains("A1.MOV1200"));
		assertTrue(table.query().contains("B1.MOV1300"));
		assertTrue(table.queryOneKey().contains("B1.MOV1300"));
		assertFalse(table.queryOneKey().contains("A1.MOV1200"));
		assertEquals("A1.MOV", table.queryLocalName("A1.MOV", "1200"));
		// No row matches both name and time, so the result is an empty string, not null.
		assertEquals("", table.queryLocalName("A1.MOV", "9999"));

		// delete removes only filetype 1 rows; the one-key copy outlives it
		table.delete("sdcardname", "B1.MOV");
		assertFalse(table.query().contains("B1.MOV1300"));
		assertTrue(table.queryOneKey().contains("B1.MOV1300"));
		// A filetype 2 row is written straight to downloadfileinfo, a type neither insert method
		// makes here.
		ContentValues other = new ContentValues();
		other.put("sdcardname", "C1.MOV");
		other.put("sdcardtime", "1400");
		other.put("localname", "C1.MOV");
		other.put("filetype", "2");
		DatabaseHelper.getInstance(context).getWritableDatabase().insert("downloadfileinfo", null, other);
		table.delete("sdcardname", "C1.MOV");
		// delete left this row because of its filetype.
		assertEquals("C1.MOV", table.queryLocalName("C1.MOV", "1400"));
		// deleteOne removes whatever the filetype
		table.deleteOne("sdcardname", "C1.MOV");
		assertEquals("", table.queryLocalName("C1.MOV", "1400"));
		assertTrue(table.query().contains("A1.MOV1200"));
	}

	@Test
	public void rowsSurviveTheOnCreateEachTableFileTypeUtilRuns() {
		new TableDownloadFileInfoUtil(context).insert("D1.MOV", "1500", "1", "D1.MOV");
		new TableFileTypeUtil(context).insert("X54R_1.0.3", "V1.MOV");
		// A second TableFileTypeUtil is built here; creating it must not wipe the rows already
		// written.
		TableFileTypeUtil again = new TableFileTypeUtil(context);
		again.insert("NT966X_V1.0", "P1.JPG");
		HashMap<String, String> types = again.query();
		assertEquals("X54R_1.0.3", types.get("V1.MOV"));
		assertEquals("NT966X_V1.0", types.get("P1.JPG"));
		assertEquals("D1.MOV", new TableDownloadFileInfoUtil(context).queryLocalName("D1.MOV", "1500"));
	}
}
