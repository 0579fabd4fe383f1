/*
 * Plays one local video full screen with the Jzvd-based MyJzvdStd player and offers frame capture,
 * sharing and deletion. onCreate reads the path and caller details from the intent and sets up the
 * player and buttons. onResume starts playback the first time and resumes it afterwards, onPause
 * pauses it, and onDestroy releases every Jzvd player. A capture runs on a background thread that
 * saves the current frame as a JPEG. A confirmed delete removes the file and reports it through
 * static fields of DownLoadFileActivity or LocalFileActivity, chosen by the enterType extra.
 */
package com.solbetro.roprocam.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.garretro.neoline.R;
import com.solbetro.roprocam.fragment.MyJzvdStd;
import com.solbetro.roprocam.util.FileUtil;
import com.solbetro.roprocam.util.LuLog;
import com.solbetro.roprocam.view.TitleBarView;
import com.solbetro.roprocam.view.xToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PlayBackActivity_H extends BaseActivity implements View.OnClickListener, MyJzvdStd.Callback {

    private String TAG = "PlayBackActivityTag";
    private boolean showError = false;  //为true时截图只提示文件错误
    /**
     * Identifies the screen that opened playback: 1 reports deletions to DownLoadFileActivity, any
     * other value to LocalFileActivity, and only 0 tells LocalFileActivity to refresh images after
     * a capture.
     */
    private int enterType = 0;
    /**
     * Name used when reporting a deletion back to DownLoadFileActivity.
     */
    private String vedioName = "";

    private boolean mIsVideoSizeKnown = false;
    private boolean mIsVideoReadyToBePlayed = false;
    private boolean startVideoPlaybackCalled = false;

    /**
     * videoPath is static, so opening another instance replaces it for every instance.
     */
    private static String videoPath;
    private Context mContext;
    private String Filename;
    private ImageView captureImg;
    private ImageView shareImg;
    private ImageView deleteImg;

    private int mVideoWidth;
    private int mVideoHeight;
    private TitleBarView titleBar;
    /**
     * Player view; the capture thread reads its textureView, and the lifecycle methods drive
     * playback through it or through MyJzvdStd's static helpers.
     */
    MyJzvdStd jzvdStd = null;
    private ProgressDialog loadingDialog;
    private long videoLength;
    private static final int BAIDU_READ_PHONE_STATE = 100;
    /**
     * True until the first onResume, which must start the video rather than resume a paused one.
     */
    private boolean _isFirstAppear = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        mContext = this;
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_playback_h);
        videoPath = this.getIntent().getStringExtra("vedioPath");
        vedioName = this.getIntent().getStringExtra("vedioName");
        enterType = this.getIntent().getIntExtra("enterType", 0);
        Filename = this.getIntent().getStringExtra("Filename");
        // The intent's Filename is replaced by the path's last segment without its extension, so
        // "/a/b/clip_01.mp4" gives "clip_01"; the path must contain a '.' after its last '/', or
        // substring throws.
        Filename = videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.lastIndexOf("."));


        LuLog.i(TAG, videoPath);
        LuLog.i(TAG, Filename);

        initTitleBar();
        jzvdStd = findViewById(R.id.jz_video);
        jzvdStd.setUp(videoPath, null);
        // Glide loads a frame from the same path to use as the poster shown before playback
        // starts.
        Glide.with(this).load(videoPath).into(jzvdStd.posterImageView);//设置封面图
        // Routes player progress and completion events to onProgress and onStateAutoComplete.
        jzvdStd.callback = this;
        initView();
        initDialog();
    }

    public void initTitleBar() {
        ImageView backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayBackActivity_H.this.finish();
            }
        });
    }

    public void initView() {
        captureImg = (ImageView) findViewById(R.id.captureImg);
        shareImg = (ImageView) findViewById(R.id.shareImg);
        deleteImg = (ImageView) findViewById(R.id.deleteImg);
        deleteImg.setOnClickListener(PlayBackActivity_H.this);
        shareImg.setOnClickListener(PlayBackActivity_H.this);
        captureImg.setOnClickListener(PlayBackActivity_H.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (_isFirstAppear) {
            _isFirstAppear = false;
            jzvdStd.startVideo();

        } else {
            // Later resumes continue the paused video instead of restarting it.
            MyJzvdStd.goOnPlayOnResume();
        }
    }

    @Override
    public void onBackPressed() {
        // Jzvd consumes the key when it handles it itself, for example to leave full-screen mode,
        // and the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        MyJzvdStd.goOnPlayOnPause();
        LuLog.d(TAG, "onPause...");
        super.onPause();
    }

    @Override
    protected void onStop() {
        LuLog.d(TAG, "onStop...");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LuLog.d(TAG, "onDestroy.......");
        try {
            // Any exception during release is dropped so that teardown can finish.
            Jzvd.releaseAllVideos();
        } catch (Exception e) {
        }
    }


    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.captureImg:
                if (showError) {
                    Toast.makeText(this, getResources().getString(R.string.file_error), Toast.LENGTH_SHORT).show();
                } else {
                    // Saving runs off the UI thread; caputerThread is used here only as a
                    // Runnable.
                    new Thread(new caputerThread()).start();
                }
                break;
            case R.id.shareImg:
                try {
                    ArrayList<Uri> imageUris = new ArrayList<Uri>();
                    File f = new File(videoPath);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUris.add(FileProvider.getUriForFile(PlayBackActivity_H.this, PlayBackActivity_H.this.getPackageName() + ".fileprovider", f));
                    } else {
                        imageUris.add(Uri.fromFile(f));
                    }
                    // The list holds exactly one Uri here, so the ACTION_SEND branch with a single
                    // EXTRA_STREAM is the one taken.
                    Intent shareIntent = new Intent(imageUris.size() > 1 ? android.content.Intent.ACTION_SEND_MULTIPLE
                            : android.content.Intent.ACTION_SEND);
                    if (imageUris.size() > 1) {
                        shareIntent.setType("video/*");
                        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                    } else {
                        shareIntent.setType("video/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUris.get(0));
                    }
                    // Any failure, such as the file lying outside the FileProvider's configured
                    // paths, is caught and the tap has no effect.
                    startActivity(Intent.createChooser(shareIntent, "Share"));
                } catch (Exception e) {

                }
                break;
            case R.id.deleteImg:
                // Playback is paused while the confirmation dialog is open.
                MyJzvdStd.goOnPlayOnPause();
                AlertDialog dialog = new AlertDialog.Builder(PlayBackActivity_H.this)
                        .setMessage(getResources().getString(R.string.dev_file_delete_one_tip_msg))
                        .setPositiveButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                MyJzvdStd.goOnPlayOnResume();
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                File playFile = new File(videoPath);
                                if (playFile.exists()) {
                                    playFile.delete();
                                }
                                // The deletion is reported through static fields on the list
                                // screen that opened this one: by name for enterType 1, by full
                                // path otherwise.
                                if (enterType == 1) {
                                    DownLoadFileActivity.playBackDeleteFile = vedioName;
                                } else {
                                    LocalFileActivity.selectedImgPaths.add(videoPath);
                                }
                                PlayBackActivity_H.this.finish();
                            }
                        }).show();
                break;
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        LuLog.d(TAG, "11progress = " + progress +" position = " + position + " duration = " + duration);
    }

    @Override
    public void onStateAutoComplete() {
        // Returns the player to its initial state when the video ends.
        jzvdStd.reset();
        LuLog.d(TAG, "onStateAutoComplete");
    }

    class caputerThread extends Thread {
        @Override
        public void run() {
            try {
                // TextureView.getBitmap returns null when its surface is not ready, and in that
                // case nothing is saved and no message is shown.
                Bitmap bitmap = jzvdStd.textureView.getBitmap();
                if (bitmap != null) {
                    SimpleDateFormat df = new SimpleDateFormat("yyyy_MMdd_HHmmss");// 设置日期格式
                    String dateStr = df.format(new Date());// new Date()为获取当前系统时间
                    //截图文件命名格式：dateStr_001.JPG
                    String imgFileName = FileUtil.IMAGE_FILE_PATH + dateStr + "_001.JPG";
                    File file = new File(imgFileName);
                    file.createNewFile();
                    FileOutputStream out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                    out.close();
                    // The flag update and toast are posted to the UI thread because this code runs
                    // on the capture thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (enterType == 0)
                                LocalFileActivity.localImgUpdate = true;
                            xToast.makeText(PlayBackActivity_H.this, getResources().getString(R.string.photosaved)).show();
                        }
                    });
                }
            } catch (Exception e) {
                // A failure only prints the stack trace; the user sees no message.
                e.printStackTrace();
            }
        }
    }

    /**
     * Spinner dialog that neither Back nor an outside touch can dismiss, so any code that shows it
     * must also dismiss it.
     */
    public void initDialog() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getResources().getString(R.string.operation_wait));
        loadingDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }
}
