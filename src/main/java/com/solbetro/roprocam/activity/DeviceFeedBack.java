/*
 * Collects feedback text and an optional phone number and sends both to a remote server as a GET
 * request. Tapping the submit row with non-empty content shows a spinner and starts
 * addFeedBackThread on a new thread. That thread fills the URL placeholders, calls
 * HttpUtils.submitGetDataTimeOut and checks retCode in the JSON reply. It hands the result back
 * with runOnUiThread, which dismisses the spinner, shows a toast and finishes the screen only on
 * success.
 */
package com.solbetro.roprocam.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.garretro.neoline.R;
import com.solbetro.roprocam.util.HttpUtils;
import com.solbetro.roprocam.util.ScreenUtil;
import com.solbetro.roprocam.util.StringUtil;
import com.solbetro.roprocam.view.TitleBarView;

import java.net.URLEncoder;

public class DeviceFeedBack extends Activity{

	private Activity context;
	private EditText feed_text_content;
	private EditText feed_text_mobile;
	private RelativeLayout subtn;
	private TitleBarView titleBar;

	/**
	 * The server base comes from the "feedback.server" system property, falling back to the given
	 * address. XXXX and YYYY are placeholders that run() replaces with the encoded content and
	 * phone number.
	 */
	private String feedbackUrl = System.getProperty("feedback.server", "http://feedback.example:8080/DgsServer/") + "project/api/addFeedback?content=XXXX&mobile=YYYY";
	public ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		context = this;
		// Keeps the soft keyboard hidden when the screen opens, until the user taps a field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.device_feedback);
		initTitleBar();
    	// Runs before the submit listener is set, so dialog is never null when a click shows it.
    	initDialog();

		feed_text_content = (EditText)findViewById(R.id.feed_text_content);
		feed_text_mobile = (EditText)findViewById(R.id.feed_text_mobile);
		subtn = (RelativeLayout)findViewById(R.id.subtn);
		subtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				String content = feed_text_content.getText().toString();
				String mobile = feed_text_mobile.getText().toString();
				// Empty content makes the tap do nothing. The phone number is not checked, so an
				// empty one is sent as an empty query value.
				if (!"".equals(content)) {
					dialog.show();
					Thread feedBackThread = new Thread(new addFeedBackThread(
							content, mobile));
					feedBackThread.start();
				}
			}

		});
	}
	public void initTitleBar() {
		titleBar = (TitleBarView) findViewById(R.id.title_bar);
		titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
		titleBar.setTitleText(R.string.feedback);
		titleBar.setBtnLeftImage(R.mipmap.back_cicle);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			int statusbarheight = ScreenUtil.getStatusBarHeight(context);
			titleBar.setTitleTopMaging(statusbarheight);
		}
		titleBar.setBtnLeftOnclickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
	}

    public void initDialog(){
    	dialog = new ProgressDialog(context);
    	dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    	// The back key can cancel the spinner but a touch outside cannot. Cancelling does not stop
    	// the thread, which still toasts when the reply arrives.
    	dialog.setCancelable(true);
    	dialog.setCanceledOnTouchOutside(false);
    	dialog.setMessage(getResources().getString(R.string.feedback_committing));
    }

  // add feedback message to remote server
  class addFeedBackThread implements Runnable{
		private String content;
        private String mobile;

		public addFeedBackThread(String content, String mobile) {
			this.content = content;
            this.mobile = mobile;
		}

		@Override
		public void run() {
			String content1 = URLEncoder.encode(content);
			// Mobile first, then the first XXXX only, so typed text that holds a placeholder stays as
			// typed (content1 is URL-encoded, so it holds no $ or \ that replaceFirst would read).
			String path = feedbackUrl.replace("YYYY", URLEncoder.encode(mobile)).replaceFirst("XXXX", content1);
			// A null or empty reply takes the else branch and is reported as a failure.
			String jsonData = HttpUtils.submitGetDataTimeOut(path);
			if (StringUtil.isNotEmpty(jsonData)) {
				try {
					// the server answers retCode 0 when it has stored the feedback
					if (JSON.parseObject(jsonData).getIntValue("retCode") != 0) {
						// Throwing here sends a non-zero retCode through the same catch as a JSON
						// parse error, so both show the failure toast.
						throw new Exception(jsonData);
					}
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							dialog.dismiss();
							Toast.makeText(
									DeviceFeedBack.this,getResources().getString(R.string.feedback_succeed),
									Toast.LENGTH_SHORT).show();
                            // Only success closes the screen; on failure the typed text stays so
                            // the user can submit again.
                            finish();
						}
					});
				} catch (Exception ex) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							dialog.dismiss();
							Toast.makeText(
									DeviceFeedBack.this, getResources().getString(R.string.feedback_failed),
									Toast.LENGTH_SHORT).show();
						}
					});
				}
			} else {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						Toast.makeText(
								DeviceFeedBack.this, getResources().getString(R.string.feedback_failed),
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}

	}
}
