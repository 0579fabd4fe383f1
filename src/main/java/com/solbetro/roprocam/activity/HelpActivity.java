/*
 * Displays the help layout under the shared title bar, with no other logic.
 */
package com.solbetro.roprocam.activity;

import android.os.Bundle;
import android.view.Window;

import com.garretro.neoline.R;

/**
 * Shows the help text.
 */
public class HelpActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Requested before setContentView, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		initCommonTitleBar(R.string.label_help);
	}
}
