/*
 * Builds the More screen, checks the app version it shows, then clicks each of three rows and
 * checks which activity each one starts.
 */
package com.solbetro.roprocam.activity;

import android.content.Intent;
import android.widget.TextView;

import com.garretro.neoline.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The More screen shows the app version and its rows open help, firmware update and feedback. */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

	@Test
	public void showsVersionAndRowsOpenHelpFirmwareUpdateFeedback() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		assertEquals("1.3.0", ((TextView) more.findViewById(R.id.appversion_des_text)).getText().toString());

		int[] rows = {R.id.help_layout, R.id.fwupdate_layout, R.id.feedback_layout};
		Class<?>[] opened = {HelpActivity.class, DeviceFWUpdate.class, DeviceFeedBack.class};
		// rows and opened are parallel arrays. getNextStartedActivity takes one intent off the
		// queue per click, so each check sees only the start caused by its own row.
		for (int i = 0; i < rows.length; i++) {
			more.findViewById(rows[i]).performClick();
			Intent next = shadowOf(more).getNextStartedActivity();
			assertEquals(opened[i].getName(), next.getComponent().getClassName());
		}
	}
}
