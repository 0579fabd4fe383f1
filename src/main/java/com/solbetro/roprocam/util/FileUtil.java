/*
 * Holds static storage paths plus helpers for runtime permissions, reading a bundled settings XML,
 * recursive deletion and zip extraction. Only ROOT_PATH is computed here, from Utils; every other
 * path field starts as null and is read directly by other code, such as the download manager, so
 * it stays null until assigned. upZipFile relies on getRealFileName to build and create each
 * entry's folders and on checkInsideDir to reject any entry whose canonical path leaves the target
 * directory.
 */
package com.solbetro.roprocam.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.exception.MainApplication;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtil {
	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	public static String ROOT_PATH = Utils.getFileRootPath();
	/**
	 * Requested together by verifyStoragePermissions even though only the write permission is
	 * checked there.
	 */
	private static String[] PERMISSIONS_STORAGE = { Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE };
	//图片文件路径
	public static String IMAGE_FILE_PATH = null;
	//实时影像文件路径
	public static String VIDEO_FILE_PATH = null;
	//本地文件缓存路径
	public static String LOCAL_FILE_PATH = null;
	//APP date路径
	public static String APP_LOG_PATH = null;
	public static String THUMB_FILE_PATH = null;
	public static String GPS_FILE_PATH = null;
	public static String TRADE_GPS_PATH = null;
	public static String FW_UPDATE_PATH = null;
	
    /**
     * Builds the list of permissions not yet granted and, if any remain, requests only those under
     * request code 4.
     */
    public static void requesyAllPermissions(Activity activity) {
        String[] permissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WRITE_SETTINGS,

        };

        List mPermissionList = new ArrayList<>();
        mPermissionList.clear();
        int permissionsLen = permissions.length;
        for (int i = 0; i < permissionsLen; i++) {
            if (ActivityCompat.checkSelfPermission(activity, permissions[i]) !=
                    PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (!mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            ActivityCompat.requestPermissions(activity, (String[]) mPermissionList.toArray(new String[mPermissionList.size()]), 4);//请求权限方法
        }
    }

	public static void verifyStoragePermissions(Activity activity) {
		try {
			// Check if we have write permission
			int writePermission = ActivityCompat.checkSelfPermission(activity,
					Manifest.permission.WRITE_EXTERNAL_STORAGE);

			if (writePermission != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(activity,
						PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Uses request code 1, the same as the storage request, so a result callback cannot tell the
	 * two apart by code alone.
	 */
	public static void verifyLocationPermissions(Activity activity) {
		try {
			// Check if we have coarse location permission
			int locationPermission = ActivityCompat.checkSelfPermission(activity,
					Manifest.permission.ACCESS_COARSE_LOCATION);

			if (locationPermission != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(activity,new String[] {Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_EXTERNAL_STORAGE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读取assets中的文件
	 */
	public static String readLocalSettingFile() {
		// Loads the asset through the class loader as a resource path inside the app package; any
		// exception yields null.
		try {
			Context context = MainApplication.getContextObject();
			InputStream in = context.getClass().getClassLoader()
					.getResourceAsStream("assets/DashGo_NT966X_DefaultSetting.xml");
			return StreamUtils.streamToString(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	  /**
	   * Depth-first: children are deleted before the directory itself, and the first failure
	   * returns false at once, leaving the remaining entries in place. A plain file is simply
	   * deleted.
	   */
	  public static boolean deleteDir(File dir) {
	        if (dir.isDirectory()) {
	            String[] children = dir.list();
	            for (int i = 0; i < children.length; i++) {
	                boolean success = deleteDir(new File(dir, children[i]));
	                if (!success) {
	                    return false;
	                }
	            }
	        }
	        return dir.delete();
	    }
	    /**
	     * Returns true only after every entry is written. Any IOException, including the one
	     * checkInsideDir throws for an escaping entry, returns false and leaves entries already
	     * extracted on disk.
	     */
	    public static boolean upZipFile(String file, String targetDirPath){
	    	byte[] b = new byte[1024];
	    	try (ZipFile zf = new ZipFile(file)) {
		        for (Enumeration entries = zf.entries(); entries.hasMoreElements();) {
		            ZipEntry ze = (ZipEntry) entries.nextElement();
		            if (ze.isDirectory()) {
		                // Directory entries are joined by plain concatenation, so targetDirPath
		                // needs a trailing separator; without it, /out plus dir/ becomes /outdir/
		                // and fails the inside check.
		                String dirstr = targetDirPath + ze.getName();
		                dirstr.trim();
		                File f = new File(dirstr);
		                checkInsideDir(targetDirPath, f);
		                f.mkdir();
		                continue;
		            }
		            // Checked before getRealFileName, which creates parent folders, so an entry
		            // such as ../x is rejected before anything is made outside the target.
		            checkInsideDir(targetDirPath, new File(targetDirPath, ze.getName().replace("\\", "/")));
		            File targetFile = getRealFileName(targetDirPath, ze.getName());
		            checkInsideDir(targetDirPath, targetFile);
		            try (OutputStream os = new FileOutputStream(targetFile);
		                    BufferedOutputStream bos = new BufferedOutputStream(os);
		                    InputStream is = new BufferedInputStream(zf.getInputStream(ze))) {
		                int readLen = 0;
		                while ((readLen = is.read(b, 0, 1024)) != -1) {
		                    bos.write(b, 0, readLen);
		                }
		            }
		        }
		        return true;
	        }catch (FileNotFoundException e) {
			    return false;
			}catch (IOException e) {
				return false;
			}
    }
    
    /**
     * Canonical paths resolve .. and links before comparing. The separator-terminated prefix stops
     * a sibling such as /data/out2 from passing for base /data/out, while the base itself is
     * accepted.
     */
    private static void checkInsideDir(String baseDir, File f) throws IOException {
    	String base = new File(baseDir).getCanonicalPath();
    	String path = f.getCanonicalPath();
    	String prefix = base.endsWith(File.separator) ? base : base + File.separator;
    	if (!path.equals(base) && !path.startsWith(prefix)) {
    		throw new IOException("Entry is outside of the target dir: " + f.getName());
    	}
    }

    /**
     * Turns backslashes into slashes, splits on slashes, creates every folder but the last part
     * under baseDir, and returns the file for the last part. Example: a\b\c.txt creates
     * baseDir/a/b if absent and returns baseDir/a/b/c.txt; a name with no separator maps straight
     * to baseDir/name.
     */
    public static File getRealFileName(String baseDir, String absFileName){
    	   absFileName=absFileName.replace("\\", "/");
    	   String[] dirs=absFileName.split("/");
    	   File ret=new File(baseDir);
    	  
    	   if(dirs.length>1){
    	    	for (int i = 0; i < dirs.length-1; i++) {
    	    		ret=new File(ret, dirs[i]);
    	    	}
    	    	if(!ret.exists())
    	    		ret.mkdirs();
    	    	ret=new File(ret,dirs[dirs.length-1]);
    	    }else{
    	    	ret=new File(ret,absFileName);
    	    }
    	    return ret;
    }


}
