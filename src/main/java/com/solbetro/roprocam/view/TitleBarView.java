package com.solbetro.roprocam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretro.neoline.R;

/**
 * The screens' title bar: a left button, a centred title and a right button on a dark bar
 * (layout view_title_bar).
 */
public class TitleBarView extends LinearLayout {
	private ImageButton btnLeft;
	private TextView tvTitle;
	private ImageButton btnRight;

	public TitleBarView(Context context) {
		this(context, null);
	}

	public TitleBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setBackgroundColor(0xFF202A33);
		LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
		btnLeft = (ImageButton) findViewById(R.id.title_bar_left);
		tvTitle = (TextView) findViewById(R.id.title_bar_title);
		btnRight = (ImageButton) findViewById(R.id.title_bar_right);
	}

	/**
	 * Visibility (View.VISIBLE, INVISIBLE or GONE) of the left button, the title and the right
	 * button.
	 */
	public void setCommonTitle(int leftVisibility, int titleVisibility, int rightVisibility) {
		btnLeft.setVisibility(leftVisibility);
		tvTitle.setVisibility(titleVisibility);
		btnRight.setVisibility(rightVisibility);
	}

	public void setTitleText(int resId) {
		tvTitle.setText(resId);
	}

	public void setBtnLeftImage(int resId) {
		btnLeft.setImageResource(resId);
	}

	/**
	 * Moves the bar down by px (the status bar height) when the window draws under a
	 * translucent status bar; the dark background fills the space above it.
	 */
	public void setTitleTopMaging(int px) {
		setPadding(getPaddingLeft(), px, getPaddingRight(), getPaddingBottom());
	}

	public void setBtnLeftOnclickListener(View.OnClickListener listener) {
		btnLeft.setOnClickListener(listener);
	}
}
