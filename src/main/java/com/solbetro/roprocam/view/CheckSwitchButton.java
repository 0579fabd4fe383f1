/*
 * Draws the switch entirely in code. A state-list background picks a green or grey rounded shape
 * from the checked state, and the overridden setChecked keeps the label in step with that state.
 */
package com.solbetro.roprocam.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;

/**
 * An on/off switch: green with "ON" when checked, grey with "OFF" when not. A click toggles it.
 */
public class CheckSwitchButton extends CompoundButton {

	public CheckSwitchButton(Context context) {
		this(context, null);
	}

	public CheckSwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		StateListDrawable background = new StateListDrawable();
		// A StateListDrawable uses the first entry that matches, and the empty state set matches
		// everything, so the checked entry must come first.
		background.addState(new int[]{android.R.attr.state_checked}, roundRect(0xFF2EAD4B, density));
		background.addState(new int[]{}, roundRect(0xFF9E9E9E, density));
		setBackground(background);
		// Removes the default check-box graphic so only the coloured background and the text show.
		setButtonDrawable(null);
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		// Sizes are dp times density; at density 2 the minimum width is 112 px and the corner
		// radius 28 px.
		setMinWidth((int) (56 * density));
		setPadding((int) (12 * density), (int) (4 * density), (int) (12 * density), (int) (4 * density));
		setClickable(true);
		setText(isChecked() ? "ON" : "OFF");
	}

	private static GradientDrawable roundRect(int color, float density) {
		GradientDrawable d = new GradientDrawable();
		d.setColor(color);
		d.setCornerRadius(14 * density);
		return d;
	}

	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		// A click's toggle() goes through setChecked, so the label follows clicks as well as calls
		// from code.
		setText(checked ? "ON" : "OFF");
	}
}
