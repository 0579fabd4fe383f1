/*
 * Builds the More screen from the device_more layout. Tapping each of its three rows starts that
 * row's activity, the version name from Utils fills a text view, and the title bar's left button
 * finishes the screen.
 */
package com.solbetro.roprocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretro.neoline.R;
import com.solbetro.roprocam.util.ScreenUtil;
import com.solbetro.roprocam.util.Utils;
import com.solbetro.roprocam.view.TitleBarView;

/**
 * "More" screen: opens help, firmware update and feedback, and shows the app version.
 */
public class MoreActivity extends BaseActivity{
    private Context context;
    private LinearLayout feedback_layout;
	private LinearLayout fwupdate_layout;
    private LinearLayout help_layout;
    private TextView appversion_des_text;
    private TitleBarView titleBar;

    @Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		context = this;
		setContentView(R.layout.device_more);
		
		// Runs after setContentView, because the findViewById calls in initTitleBar need the
		// inflated layout.
		initTitleBar();

        help_layout = (LinearLayout)findViewById(R.id.help_layout);
        help_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(MoreActivity.this, HelpActivity.class));
			}
		});

        feedback_layout = (LinearLayout)findViewById(R.id.feedback_layout);
        feedback_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(MoreActivity.this, DeviceFeedBack.class));
			}
		});

        appversion_des_text = (TextView)findViewById(R.id.appversion_des_text);

        // The text comes from Utils.getVersionName with this activity as context and is set once,
        // in onCreate.
        String versionName = Utils.getVersionName(this);
		appversion_des_text.setText(versionName);

		fwupdate_layout = (LinearLayout)findViewById(R.id.fwupdate_layout);
		fwupdate_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(MoreActivity.this, DeviceFWUpdate.class));
			}
		});
	}
    
    public void initTitleBar(){
		 titleBar = (TitleBarView) findViewById(R.id.title_bar);
		 titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
	     titleBar.setTitleText(R.string.title_more);
		 titleBar.setBtnLeftImage(R.mipmap.back_cicle);
		 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)   //4.4以上使用透明状态栏
		 {
			 // A translucent status bar lets content draw beneath it, so the title bar gets a top
			 // margin equal to the bar's height.
			 this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			 int statusBarHeight = ScreenUtil.getStatusBarHeight(this);
			 titleBar.setTitleTopMaging(statusBarHeight);
		 }
		 	
		// The back arrow just closes this screen and returns to whichever screen opened it.
		titleBar.setBtnLeftOnclickListener(new View.OnClickListener(){
			 public void onClick(View arg0){
					finish();
				}
		});
	}
}
