/*
 * Process-wide static helpers and shared state for the camera app. Static fields hold the selected
 * device model, device type, OEM, connection flags and preference key names, and other classes
 * read them directly, as WiFiUtil does with g_current_oem. The methods cover string preferences
 * stored in one private file, simple dialogs, binding the process to a Wi-Fi or cellular network,
 * file copying, screen size, view layout and rounded styling, Wi-Fi IP formatting, and handing
 * videos to the system player.
 */
package com.solbetro.roprocam.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.garretro.neoline.R;
import com.exception.MainApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utils {
	/**
	 * Model ids meant for g_deviceModel, which starts at LuDeviceModel_normal.
	 */
	public  final static int LuDeviceModel_normal = 0;
	public  final static int LuDeviceModel_motorbick = 1;	
	public  final static int LuDeviceModel_neoline_x54_R = 2;
	public  final static int LuDeviceModel_dashgo_EC2_563 = 3;
	public  final static int LuDeviceModel_dashgo_EC2_565 = 4;
	public  final static int LuDeviceModel_dashgo_vs100 = 5;
	public  final static int LuDeviceModel_dashgo_V108 = 6;
	public  final static int LuDeviceModel_neoline_x54_E = 7;
	public  final static int LuDeviceModel_neoline_x54_P = 8;

	public  static boolean g_bNeedEnterPlayback = false;	
	public  static int g_deviceModel = LuDeviceModel_normal;
	public static boolean g_bSupportCarNumber = true;

	/*device type*/
	public  static int LuDeviceType_none = 0;
	public  static int LuDeviceType_nvt = 1;
	public  static int LuDeviceType_jieli = 2;
	public  static int LuDeviceType_mstar = 3;
	public static int g_deviceType = LuDeviceType_none;

	public static int NNN = 1;

	public static String connectSSID = "";

    /**
     * Key names passed to setValueToPrefrence and getValueFromPrefrence, not the stored values.
     */
    public static String pushIdPrefence = "pushServerDvId";
    public static String pushTokenPrefence = "googlePushToken";
    public static String lastDeviceTypePrefence = "lastDeviceType";
	public static String lastMediaTypePrefence = "lastMediaType";
	public static String lastGPSStatePrefence = "lastGPSStatePrefence";
	public static String lastNeolineLayoutPrefence = "lastNeolineLayoutPrefence";
    public static String curDeviceSSIDPrefence = "curDeviceSSID";
	public static String curDeviceVersionPrefence = "curDeviceVersion";

	/**
	 * OEM ids compared with g_current_oem in getFileRootPath and in WiFiUtil.getConnectedSSID.
	 */
	public static int g_oem_myhdc = 1;
	public static int g_oem_ringdc = 2;
    public static int g_oem_dashgo = 3;
    public static int g_oem_neoline  = 4;
	public static int g_oem_viper = 5;




	public static boolean isDeviceConnect = false;

	public static int g_current_oem = g_oem_neoline;

	public static int connectId = -99999999;

	/**
	 * Returns a folder name with slashes at both ends so callers can join it between a base path
	 * and a file name. With the default g_current_oem this is the g_oem_neoline branch, and an id
	 * that matches no branch returns "".
	 */
	public static String getFileRootPath(){
		if(g_current_oem == g_oem_myhdc){
			return "/CamPalJL/";
		}else if(g_current_oem == g_oem_ringdc){
			return "/CamPalJL/";
		}else if(g_current_oem == g_oem_dashgo){
			return "/CamPal/";
		}else if(g_current_oem == g_oem_viper){
			return "/CamPal/";
		}else if(g_current_oem == g_oem_neoline){
			return "/Neoline/";
		}else {
			return "";
		}
	}

	public static  void reConnectBack(Activity activity){
	}
	
	/**
	 * Formats the present moment in the default locale. A malformed pattern makes SimpleDateFormat
	 * throw IllegalArgumentException.
	 */
	public static String getCurrentTime(String timePtern) {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat(timePtern, Locale.getDefault());
		String timeString=sdf.format(date);
		return timeString;
	}

	public static String getCurrentTime() {
		// The default pattern has two spaces between the date and the time.
		return getCurrentTime("yyyy-MM-dd  HH:mm:ss");
	}

	/**
	 * commit() writes to disk synchronously on the calling thread, and its success flag is
	 * ignored.
	 */
	public static void setValueToPrefrence(Context context, String key, String value) {
		SharedPreferences preferences= context.getSharedPreferences("halfords", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static String getValueFromPrefrence(Context context, String key) {
		SharedPreferences preferences= context.getSharedPreferences("halfords", Context.MODE_PRIVATE);
		// A missing key returns "", so callers cannot tell it apart from a stored empty string.
		String valueString = preferences.getString(key, "");
		return valueString;
	}

	public static void setDataConnectionState(Context context, boolean state){
	}
	
	public interface LuShowDialogCallback{
		public void didConfirm();
	}
	/**
	 * The single button is the confirm label placed in the negative slot, and didConfirm runs only
	 * when it is tapped. Dismissing the dialog with back or an outside tap never calls the
	 * callback. A null callback is allowed.
	 */
	public static void showDialog(Context context, final String content, final LuShowDialogCallback luShowDialogCallback) {
	    new AlertDialog.Builder(context).setMessage(content).setNegativeButton(context.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (luShowDialogCallback!=null) {
                    luShowDialogCallback.didConfirm();
                }
            }
        }).show();
	}

	/**
	 * Cancel has a null listener and so only dismisses the dialog. Confirm is passed to
	 * clickListener.
	 */
	public static void alertDownloadingDialog(Context context, DialogInterface.OnClickListener clickListener){
		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.notice_dialog, null);
		TextView tv = (TextView) dialogView
				.findViewById(R.id.dialog_title1);
		tv.setText(context.getResources().getString(R.string.downloadIng));
		new AlertDialog.Builder(context).setTitle(null).setView(
				dialogView).setPositiveButton(context.getResources().getString(R.string.cancel), null).setNegativeButton(
				context.getResources().getString(R.string.confirm),clickListener )
				.show();
	}

	  /**
	   * Matches only a process whose name equals the package name, which is the app's default
	   * process, and only at IMPORTANCE_FOREGROUND. A null process list counts as background.
	   */
	  public static boolean isAppOnForeground(Context context)
	  {
		ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
			.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = context.getApplicationContext().getPackageName();
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if (appProcesses == null)
			return false;

		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

    /**
     * Without an argument, binds to Wi-Fi.
     */
    public static void rebindNetwork(){
        rebindNetwork(false);
    }
	/**
	 * Asks for a network that has internet capability and the chosen transport, and binds the
	 * whole process to the first one that becomes available, so later sockets go out over it.
	 * Before Lollipop nothing happens, and any exception, such as a missing permission, is logged
	 * and swallowed.
	 */
	public static void rebindNetwork(boolean cellular){
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				final ConnectivityManager connectivityManager = (ConnectivityManager) MainApplication.getContextObject().getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkRequest.Builder builder = new NetworkRequest.Builder();
				//设置指定网络
				builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                LuLog.i("rebind","will rebind network by cellular "+cellular);
                builder.addTransportType(cellular?NetworkCapabilities.TRANSPORT_CELLULAR:NetworkCapabilities.TRANSPORT_WIFI);
				connectivityManager.requestNetwork(builder.build(), new ConnectivityManager.NetworkCallback() {
					@Override
					public void onAvailable(Network network) {
						super.onAvailable(network);
						LuLog.i("StartActivity", "onAvailable:" + network);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							connectivityManager.bindProcessToNetwork(network);
						} else {
							//23 后就废弃了
							ConnectivityManager.setProcessDefaultNetwork(network);
						}
						// The callback unregisters itself, so each call binds at most once and
						// later network changes do not rebind.
						connectivityManager.unregisterNetworkCallback(this);
					}
				});
			}
		} catch (Exception e) {
			LuLog.d("StartActivity", e.toString());
		}
	}

	public static String getVersionName(Context context) {
		return getPackageInfo(context).versionName;
	}

	public static int getVersionCode(Context context){
        return getPackageInfo(context).versionCode;
    }

	/**
	 * Returns null when the lookup throws, and getVersionName and getVersionCode dereference the
	 * result without a check.
	 */
	private static PackageInfo getPackageInfo(Context context) {
		PackageInfo pi = null;
		try {
			PackageManager pm = context.getPackageManager();
			pi = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
			return pi;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pi;
	}

	/**
	 * Copies in 1444-byte chunks and overwrites dest. A missing source does nothing and creates no
	 * dest file. Errors are printed and swallowed, so the caller gets no sign of a failed or
	 * partial copy.
	 */
	public static void copyFile(String sor, String dest){
		int bytesum = 0;
		int byteread = 0;

		try {
			File oldfile = new File(sor);
			if (oldfile.exists()) { //文件存在时
				try (InputStream inStream = new FileInputStream(sor); //读入原文件
					FileOutputStream fs = new FileOutputStream(dest)) {
					byte[] buffer = new byte[1444];
					// A file of 3000 bytes takes three reads of 1444, 1444 and 112 bytes, and each
					// write uses only the count read.
					while ((byteread = inStream.read(buffer)) != -1) {
						bytesum += byteread; //字节数 文件大小
						System.out.println(bytesum);
						fs.write(buffer, 0, byteread);
					}
				}
			}
		}
		catch (Exception e) {
			System.out.println("复制单个文件操作出错");
			e.printStackTrace();

		}

	}
    /**
     * getRealMetrics gives the full display including system bars, for the current orientation.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm.widthPixels;
    }


    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }


    /**
     * Replaces the view's layout params with FrameLayout ones, so the parent must be a
     * FrameLayout. Floats are truncated, so 10.7 becomes 10, and the right and bottom margins are
     * set to 0.
     */
    public static void setViewFLayout(float left, float top, float width, float height, View view) {
        if (view == null) return;


        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) width, (int) height);
        layoutParams.setMargins((int) left, (int) top, 0, 0);

        view.setLayoutParams(layoutParams);
    }

    // The first argument is not used.
    public static void setRadius(int reserved, int strokeWidth, int strokeColor, float corners, View view) {
        if (view == null) return;
        // The new drawable replaces any existing background.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(corners);
        gradientDrawable.setStroke(strokeWidth, strokeColor);


        view.setBackground(gradientDrawable);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline is computed from the view's size whenever it is asked for, so
                    // the clip follows resizes.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), corners);
                }
            });
            view.setClipToOutline(true);
        }
    }

    public static String getLocalIPAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String ip = "";
        if (wifiManager != null) {
            try {
                int ipAsInt = wifiManager.getConnectionInfo().getIpAddress();
                ip = intToIp(ipAsInt);
            } catch (Exception e) {
            }
        }
        return ip;
    }

    public static String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }

	public static void playOnlineVideoBySystem(String url,Context context){

		LuLog.i("playback", "..............playy online video " + url);
		Uri localUri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(localUri, "video/*");
		context.startActivity(intent);
	}

	public static void playVideoBySystem(String localFilePath,Context context){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// setFlags replaces all flags. The read grant lets the player open the content URI built
		// below.
		intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		File file = new File(localFilePath);
		Uri uri;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// From N on, file URIs cannot be shared, so the path goes through a FileProvider whose
			// authority must be declared in the manifest as the package name plus ".fileprovider",
			// with a path that covers the file.
			uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
		} else {
			uri = Uri.fromFile(file);
		}
		intent.setDataAndType(uri, "video/*");
		context.startActivity(intent);
	}

	/**
	 * Uses the same URI choice as playVideoBySystem, but returns null for a null context or a null
	 * or empty path.
	 */
	public static Uri getFileUriForPath(Context context,String videoPath){
		Uri uri = null;
		if(context != null && videoPath != null && !videoPath.equals("")){
			File file =  new File(videoPath);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
			} else {
				uri = Uri.fromFile(file);
			}
		}
		return uri;
	}

	public static void main(String[] args) {
	}

}
