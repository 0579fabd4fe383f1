/*
 * Downloads files from a connected camera one at a time and reports each step to a UI Handler.
 * startDownload records a DownloadFile in downloadFiles under its id, queues a DownloadTask in
 * taskList and submits it to a single-thread executor, so tasks run strictly in submission order.
 * Each task builds a device-specific URL, streams the body into a .temp file under rootPath and
 * posts state and percentage through update. On success it fills a GPS text file from the download
 * and renames the file without .temp. stopDownload, stopIngDownload and stopAllDownloadTask cancel
 * through the shared map, the shared downloadflag and the static shutDownAll flag respectively.
 * setHandler must be called before any task runs, since update posts to mHandler.
 */
package com.solbetro.roprocam.util;

import android.os.Handler;
import android.os.Message;

import com.jni.gps.GPSAnalysis;
import com.solbetro.jieli.stream.dv.running2.util.LuJieLiDataCenter;
import com.solbetro.roprocam.vo.DownloadFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager3{
		public String rootPath = FileUtil.LOCAL_FILE_PATH;
		public SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		/**
		 * Keyed by downloadID; a task looks its file up here only when it starts, so removing an
		 * entry before then cancels it.
		 */
		private Map<Integer, DownloadFile> downloadFiles = new ConcurrentHashMap<Integer, DownloadFile>();
		private static DownloadManager3 instance = null;
		private static final Object syncObj = new Object();
		/**
		 * Set when a task starts and cleared only by a finishing task that sees at most one entry
		 * left in taskList.
		 */
		public static boolean isDownloading = false;			//是否有任务在下载
		public static volatile boolean shutDownAll = false;			//是否需要停止所有的下载线程
		private Handler mHandler;
		private List<DownloadTask> taskList = Collections.synchronizedList(new ArrayList<DownloadTask>());
		/**
		 * One worker thread, so a queued task waits until the previous run returns.
		 */
		private ExecutorService executorService = Executors.newFixedThreadPool(1);
		private DownloadManager3(){
		}
		


		public static DownloadManager3 getInstance() {
			DownloadManager3 result = instance;
			if(result == null){
				synchronized (syncObj){
					instance = result = new DownloadManager3();
				}
			}
			return result;
		}
		
		public void setHandler(Handler h){
			mHandler = h;
		}
		
		public void startDownload(DownloadFile downloadFile) {
			LuLog.i("info", "startDownload");
			shutDownAll = false;
			downloadFiles.put(downloadFile.downloadID,downloadFile);
			DownloadTask mTask = new DownloadTask(downloadFile.downloadID);
			taskList.add(mTask);
			executorService.submit(mTask);
		}
		
		/**
		 * Only affects a task that has not started yet: run reads the map once at its start, and a
		 * missing entry makes it drop itself from taskList and return without any update.
		 */
		public void stopDownload(int downloadID) {
			downloadFiles.remove(downloadID);
		}
		
		/**
		 * Sets the manager-wide flag checked after every read, stopping whichever task is
		 * downloading; each run clears it at its start, so a call made while no task is running is
		 * lost when the next one begins.
		 */
		public void stopIngDownload(){
			downloadflag = true;
		}
		
		/**
		 * Each removed task gets isWorking false, and shutDownAll makes any task that starts later
		 * reset its file to normal and return. Holding the list's own lock keeps the size check
		 * and the removal together.
		 */
		public void stopAllDownloadTask(){
			synchronized (taskList) {
				while(taskList.size() != 0){
					DownloadTask downloadTask = taskList.remove(0);
					downloadTask.stopTask();
				}
			}
			shutDownAll = true;
		}
		
		class DownloadTask implements Runnable{
			private int downloadId;
			private int currPro = 0;
			private volatile boolean isWorking = true;
			public DownloadTask(int id){
				downloadId = id;
			}
			
			public void stopTask(){
				isWorking = false;
			}

			/**
			 * Posts the same DownloadFile object as the message payload to the handler given to
			 * setHandler; before sending, state becomes finished whenever totalSize equals
			 * downloadSize.
			 */
			public void update(DownloadFile m) {
				Message msg = mHandler.obtainMessage();
					if(m.totalSize == m.downloadSize){
						m.downloadState = DownloadManager2.DOWNLOAD_STATE_FINISH;
					}
					msg.obj = m;
					msg.sendToTarget();
				
			}
			
			

			@Override
			public void run() {
				isDownloading = true;
				downloadflag = false;
				LuLog.i("info", "run");
				InputStream input = null;
				DownloadFile m = null;
				String mFileName;
				File localFile;
				int readsPerUpdate;
				try {
					m = downloadFiles.get(downloadId);
					// Cancellation is checked before any network work; if this is the last task in
					// taskList it also clears the shared flags so later downloads can proceed.
					if (shutDownAll || !isWorking) {
						if (taskList.size() <= 1){
							isDownloading = false;
							shutDownAll = false;
						}
						
						m.downloadState = DownloadManager2.DOWNLOAD_STATE_NORMAL;
						m.downloadSize = 0;
						update(m);
						downloadFiles.remove(m.downloadID);
						taskList.remove(this);
						return;
					}
					
					if (m == null) {
						taskList.remove(this);
						return;
					}
					LuLog.i("DownLoadLockManager", "download file:" + m.filename);
					m.downloadState = DownloadManager2.DOWNLOAD_STATE_DOWNLOADING;
					update(m);
					String url = "";
					String tempUrl = m.filepath;
					// number of reads between progress updates
					readsPerUpdate = 128;
					// Chooses the source URL by device type. For the nvt type the first three
					// characters of filepath are dropped and backslashes become slashes before
					// filling the FileNameXXX placeholder, and .MOV files wait 256 reads instead
					// of 128 before their first progress report.
					if (Utils.g_deviceType == Utils.LuDeviceType_nvt) {
						String path = tempUrl.substring(3,tempUrl.length() ).replace("\\", "/");
						if(m.filename.endsWith(".MOV")) {
							url = HttpUtils.downLoadLockVideoFile.replace("FileNameXXX", path);
							readsPerUpdate = 256;
						} else {
							url = HttpUtils.downLoadImageFile.replace("FileNameXXX", path);
						}
					} else if(Utils.g_deviceType == Utils.LuDeviceType_mstar){
						url = String.format("http://" + System.getProperty("mstar.host", "192.72.1.1") + "%s",tempUrl);
					} else if(Utils.g_deviceType == Utils.LuDeviceType_jieli){
						url = LuJieLiDataCenter.formatUrl("192.168.1.1",8080,tempUrl);
					}
					
					input = HttpUtils.getInptStream(url);
					File rootFolder =new File(rootPath);
					if(!rootFolder.exists() ){
						boolean result = rootFolder.mkdirs();
						LuLog.i("DownLoadImageHandler", "create:"+result);
					}
					// Text before the first dot later names the GPS file; a filename without a dot
					// makes substring throw, which the catch below turns into a reset to normal
					// state.
					mFileName = m.filename.substring(0, m.filename.indexOf("."));
					m.localname = m.filename;
					String file = rootPath+m.localname+".temp";
					localFile = new File(file); 
				} catch (Exception e) {
					LuLog.i("info", "Exception:"+e.getMessage());
					if (m != null) {
						m.downloadState = DownloadManager2.DOWNLOAD_STATE_NORMAL;
						m.downloadSize = 0;
						update(m);
						downloadFiles.remove(m.downloadID);
					}
					if (taskList.size() <= 1){
						isDownloading = false;
						shutDownAll = false;
					}
					taskList.remove(this);
					return;
				}
				OutputStream output = null;
				try {
					output = new FileOutputStream(localFile);
					byte[] buffer = new byte[8192];
					double total = m.totalSize;
					int count = 0;
					double readLen = 0;
					int progress;
					
					// Percentage is bytes read times 100 over totalSize, truncated. count is never
					// reset, so only the first report waits for readsPerUpdate reads; after that
					// every change of whole percent is posted. Example: with totalSize 10485760,
					// read 129 is the first with count 128, and 129 x 8192 = 1056768 bytes gives
					// 10, which differs from currPro 0 and is posted.
					while(-1 != (progress = input.read(buffer, 0, 8192))){
						readLen += progress;
						output.write(buffer,0,progress);
						progress = (int) (Double.valueOf(readLen*100)/Double.valueOf(total));
						if((count >= readsPerUpdate || progress == 100) && progress!=currPro){
							LuLog.i("info", "download:"+progress);
							m.downloadSize = progress;
							update(m);
							currPro = progress;
						} 
						count++;							
						// Any of the three stop signals ends the loop after the current buffer has
						// been written.
						if(shutDownAll || !isWorking){
							downloadflag = true;
						}
						
						if(downloadflag){
							break;
						}
						
					}
					output.close();
					// The last task in taskList clears the shared flags here, whether or not the
					// copy was cancelled.
					if (taskList.size() <= 1){
						isDownloading = false;
						shutDownAll = false;
					}
					// Cancelled: after briefly posting the loading state, the partial .temp file
					// is deleted and the entry reset to normal.
					if(downloadflag){
						m.downloadState = DownloadManager2.DOWNLOAD_STATE_LOADING;
						update(m);
						if(input != null){
							input.close();
						}
						boolean result = localFile.delete();
						LuLog.i("info", "Cancer result:"+result);
						m.downloadState = DownloadManager2.DOWNLOAD_STATE_NORMAL;
						m.downloadSize = 0;
						update(m);
						downloadFiles.remove(m.downloadID);
						taskList.remove(this);
						isWorking = false;
						downloadflag = false;
						return;
					}
					
					
					// A fresh, empty GPS text file named after mFileName is created before
					// GPSAnalysis is given both the path of the still .temp-named download and the
					// path of that text file.
					String gpsPath = FileUtil.GPS_FILE_PATH+mFileName+".txt";
					File gpsFile = new File(gpsPath);
					if(gpsFile.exists()){
						gpsFile.delete();
					}
					gpsFile.createNewFile();
					LuLog.i("DownLoadVideoManager3", "gpsFile:"+gpsPath);
					int videoType = 2;
					if(localFile.getAbsolutePath().endsWith(".MP4") || localFile.getAbsolutePath().endsWith(".mp4")){
						videoType = 1;
					} else if(localFile.getAbsolutePath().endsWith(".MOV") || localFile.getAbsolutePath().endsWith(".mov")){
						videoType = 0;
					}
					
					GPSAnalysis gpsAnalysis = new GPSAnalysis();
					gpsAnalysis.StartVideoAnalysis(localFile.getAbsolutePath().getBytes(), gpsPath.getBytes(),videoType);
					
					// run is called directly rather than start, so closing the input and renaming
					// finish on this worker thread before the finished state is posted.
					closeThread closeTask = new closeThread(input,localFile);
					closeTask.run();
					
					m.downloadState = DownloadManager2.DOWNLOAD_STATE_FINISH;
					update(m);

					downloadFiles.remove(m.downloadID);
					taskList.remove(this);
					isWorking = false;
					Commend.fresh_Local_Locked = true;
				} catch (Exception e) {
					try {
						if (taskList.size() <= 1){
							isDownloading = false;
							shutDownAll = false;
						}
						boolean result = localFile.delete();
						LuLog.i("info", "Exception Cancer result:"+result);
						
						e.printStackTrace();
						m.downloadState = DownloadManager2.DOWNLOAD_STATE_NORMAL;
						m.downloadSize = 0;
						update(m);
						downloadFiles.remove(m.downloadID);
						taskList.remove(this);
						isWorking = false;
						downloadflag = false;
						if(output != null){
							output.close();
						}
						if(input != null){
							input.close();
						}
					} catch(Exception e1){
						LuLog.i("info", "Exception:"+e1.getMessage());
					}
					}

			}
			
		}
		/**
		 * Shared by every task, not held per task; see stopIngDownload.
		 */
		private volatile boolean downloadflag = false;
		private String control = "";
		private boolean suspend = false;
		
		/**
		 * Used here only through a direct run call; it closes the input, then renames the file to
		 * its absolute path with every .temp occurrence removed.
		 */
		class closeThread extends Thread{
			InputStream input;
			File file;
			closeThread(InputStream input,File file){
				this.input =input;
				this.file = file;
			}
			
			@Override
			public void run() {	
				super.run();
				try {
					if(input != null){
						input.close();
					}
				    String absolutePath = file.getAbsolutePath().replace(".temp", "");
					file.renameTo(new File(absolutePath));
				} catch (IOException e) {
					e.printStackTrace();
				} 
			}
		}
	
}
