/*
 * Runs once at process start: installs the crash handler, keeps the application context and
 * instance in static fields, and fills the FileUtil path fields with per-category app-specific
 * external directories. It then reads the app label and version and requests a push token refresh.
 * Other code can reach the context through the static getters only after onCreate has run.
 */
package com.exception;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.solbetro.roprocam.service.MyFirebaseInstanceIDService;
import com.solbetro.roprocam.util.FileUtil;

import java.io.File;

public class MainApplication extends Application {
    private final String tag = this.getClass().getSimpleName();
    /**
     * Null until onCreate runs, so getContextObject returns null before then.
     */
    public static Context context;
    public static MainApplication g_application;
    private String appName = null;
    private String appLocalVersion = null;

    @Override
    public void onCreate() 
    {
        super.onCreate();
        // 捕获异常
        CrashHandler.getInstance().init(getApplicationContext());
        context = getApplicationContext();
        // Each path ends with a separator, so callers can append a file name directly.
        FileUtil.IMAGE_FILE_PATH = this.getExternalFilesDir("Images").getAbsolutePath() + File.separator;
        FileUtil.VIDEO_FILE_PATH = this.getExternalFilesDir("Videos").getAbsolutePath() + File.separator;
        FileUtil.LOCAL_FILE_PATH = this.getExternalFilesDir("lock").getAbsolutePath() + File.separator;
        FileUtil.THUMB_FILE_PATH = this.getExternalFilesDir("Thumbnail").getAbsolutePath() + File.separator;
        FileUtil.GPS_FILE_PATH   = this.getExternalFilesDir("GPSInfo").getAbsolutePath() + File.separator;
        FileUtil.TRADE_GPS_PATH  = this.getExternalFilesDir("TradeGPS").getAbsolutePath() + File.separator;
        FileUtil.FW_UPDATE_PATH  = this.getExternalFilesDir("FWbin").getAbsolutePath() + File.separator;
        FileUtil.APP_LOG_PATH    = this.getExternalFilesDir("Logs").getAbsolutePath() + File.separator;
        g_application = MainApplication.this;

        PackageManager packageManager = getPackageManager();
        appName = getApplicationInfo().loadLabel(packageManager).toString();
        try {
            // If the package lookup fails, appLocalVersion stays null.
            appLocalVersion = packageManager.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Runs last, after the context and paths it may rely on are set.
        MyFirebaseInstanceIDService.onTokenRefresh();
    }

    public static Context getContextObject()
    {
        return context;
    }

    /**
     * Returns null until onCreate has stored the instance.
     */
    public static synchronized MainApplication getApplication()
    {
        return g_application;
    }


}
