/*
 * Downloads videos from a connected camera one at a time into rootPath and builds a GPS track text
 * file for each completed video. startDownload registers the DownloadFile under its downloadID,
 * appends a DownloadTask to taskList and queues it on a single-thread executor. The task builds
 * the URL from Utils.g_deviceType, copies the stream into a ".temp" file, runs GPSAnalysis on it,
 * renames it and posts state 3 through mHandler. Cancellation uses the per-task isWorking, the
 * shared downloadflag and the static shutDownAll, all checked after every chunk. Failures in the
 * copy, or in earlier steps while the entry is still registered, reset the file to state 0 with
 * size 0.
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

public class DownloadManager2 {
    private static DownloadManager2 instance;
    private static final Object syncObj = new Object();
    /**
     * fileInside joins this to file names by plain string concatenation, so it must end with a
     * separator for names to land inside it.
     */
    public String rootPath = FileUtil.VIDEO_FILE_PATH;

    /**
     * DownloadManager1 and DownloadManager3 use them too.
     */
    public static final int DOWNLOAD_STATE_NORMAL = 0;
    public static final int DOWNLOAD_STATE_PAUSE = 1;
    public static final int DOWNLOAD_STATE_DOWNLOADING = 2;
    public static final int DOWNLOAD_STATE_FINISH = 3;
    public static final int DOWNLOAD_STATE_WAITING = 4;
    /**
     * Posted when cancel cleanup begins; the task follows it with state 0 once the partial file is
     * deleted.
     */
    public static final int DOWNLOAD_STATE_LOADING = 5;
    public static final int DOWNLOAD_STATE_LOADING_END = 6;

    /**
     * Set true whenever a task starts, and cleared only by a task that ends while taskList holds
     * no more than one entry.
     */
    public static boolean isDownloading = false;

	/**
	 * Set by stopAllDownloadTask; reset by startDownload or by a task that ends as the last one
	 * listed.
	 */
	public static volatile boolean shutDownAll = false;

    public SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Keyed by downloadID; a repeated ID replaces the earlier entry for every task that reads it
     * later.
     */
    private Map<Integer, DownloadFile> downloadFiles = new ConcurrentHashMap<Integer, DownloadFile>();

    private List<DownloadTask> taskList = Collections.synchronizedList(new ArrayList<DownloadTask>());

    private Handler mHandler;

    /**
     * Shared by all tasks and cleared at the start of each run, so a stop request made between
     * transfers has no effect.
     */
    private volatile boolean downloadflag = false;

    private String control = "";

    private boolean suspend = false;

    private ExecutorService executorService;
    private DownloadManager2() {
    	// One worker thread, so tasks run in submit order. The taskList.size() <= 1 checks treat
    	// the running task as the last one left, also once stopAllDownloadTask has emptied the list.
    	executorService = Executors.newFixedThreadPool(1);
    }

    public static DownloadManager2 getInstance() {
        if (instance == null) {
            synchronized (syncObj) {
                instance = new DownloadManager2();
            }
        }

        return instance;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * Used for both the video's ".temp" file and the GPS text file. The canonical-path prefix
     * test, with a separator appended, rejects names like "../x" and siblings like "/videosX".
     */
    private static File fileInside(String base, String name) throws IOException {
        File file = new File(base + name);
        String basePath = new File(base).getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    public void startDownload(DownloadFile downloadFile) {
		LuLog.i("info", "startDownload");
		// Clears an earlier stop-all, so the new task is not cancelled on arrival.
		shutDownAll = false;
        downloadFiles.put(downloadFile.downloadID, downloadFile);
        DownloadTask task = new DownloadTask(downloadFile.downloadID);

        taskList.add(task);

		executorService.submit(task);


    }

    public void stopDownload(int downloadID) {


    	// Removes only the entry. A queued task then unregisters itself, while a running transfer
    	// keeps its reference and continues.
    	downloadFiles.remove(downloadID);
    }

    public void stopIngDownload() {
        downloadflag = true;
    }



	public void stopAllDownloadTask() {
		// The list is drained under its lock; submitted tasks still run but see the flags and
		// report state 0.
		synchronized (taskList) {
	        while(taskList.size()!=0){
				DownloadTask task = taskList.remove(0);
				task.stopTask();
	        }
		}
		shutDownAll = true;
	}

    /**
     * run() is called directly below, so closing and renaming happen on the task thread before
     * state 3 is posted.
     */
    class closeThread extends Thread{

            InputStream input;
            File file;

            closeThread(InputStream input, File file) {
                this.input = input;
                this.file = file;
            }

            @Override
            public void run() {
                super.run();
                try {
                    if (input != null) {
                        input.close();
                    }
                    String originalName = file.getAbsolutePath().replace(".temp", "").toString();
                    file.renameTo(new File(originalName));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    class DownloadTask implements Runnable {


        private int downloadId;
        private int currPro = 0;
        private volatile boolean isWorking = true;
        public DownloadTask(int id) {
            downloadId = id;
        }
        public void stopTask(){
        	isWorking = false;
        }

        public void update(DownloadFile downloadFile) {

		    LuLog.d("downloadManager", "......update.....");
			// Posts the shared DownloadFile object, so later mutations by this thread are visible
			// to the handler.
			Message msg = mHandler.obtainMessage();
			if (downloadFile.totalSize == downloadFile.downloadSize) {
				downloadFile.downloadState = DOWNLOAD_STATE_FINISH;
			}
			msg.obj = downloadFile;
			msg.sendToTarget();

        }

        @Override
        public void run() {

        	isDownloading = true;
        	downloadflag = false;
            LuLog.i("downloadManager","run:"+ taskList.size());
        	try {
        		DownloadFile downloadFile = downloadFiles.get(downloadId);

        		// Cancelled before starting: posts state 0 and returns before any URL is built.
        		if (shutDownAll == true || !isWorking) {
        			if(taskList.size() <= 1) {

						isDownloading = false;
						shutDownAll = false;

					}

					downloadFile.downloadState = DOWNLOAD_STATE_NORMAL;
					downloadFile.downloadSize = 0;
					update(downloadFile);
					downloadFiles.remove(downloadFile.downloadID);
					taskList.remove(this);
					return;
				} else {
					if (downloadFile != null) {
                        LuLog.i("DownLoadVideoManager","download file:"+downloadFile.filename);
						downloadFile.downloadState = DOWNLOAD_STATE_DOWNLOADING;
						update(downloadFile);
					} else {
						// The entry was removed by stopDownload, so the task leaves without
						// posting.
						taskList.remove(this);
						return;
					}
				}

				String downloadUrl = downloadFile.filepath;
				String relativePath = null;
				String filePathInTarget = null;

				// The URL depends on the device type; with no match, filePathInTarget stays null.
				if (Utils.g_deviceType == Utils.LuDeviceType_nvt) {
					// Drops the first three characters, turns backslashes into slashes and puts
					// the result in place of FileNameXXX in the template.
					relativePath = downloadUrl.substring(3, downloadUrl.length()).replace("\\", "/");
					filePathInTarget = HttpUtils.downLoadVideoFile.replace("FileNameXXX", relativePath);
				}else if (Utils.g_deviceType == Utils.LuDeviceType_mstar){

					filePathInTarget = String.format("http://" + System.getProperty("mstar.host", "192.72.1.1") + "%s",downloadUrl);

				}else if (Utils.g_deviceType == Utils.LuDeviceType_jieli) {
                    filePathInTarget = LuJieLiDataCenter.formatUrl("192.168.1.1", 8080, downloadUrl);
                }

				// The ".temp" suffix stays until the GPS pass and rename both finish.
				File outFile = fileInside(rootPath, downloadFile.filename + ".temp");

				// Only one attempt is made. A null stream throws at available() below and goes to
				// the outer catch, which ends the task with state 0.
				InputStream input = HttpUtils.getInptStream(filePathInTarget);

				String baseName;

				File outDir = new File(rootPath);
				if (!outDir.exists()) {
					boolean result = outDir.mkdirs();
					LuLog.i("DownLoadVideoManager","create:" + result);
				}
				LuLog.i("DownLoadVideoManager","input:" + input.available());
				// Text before the first dot: "CLIP0001.MP4" gives "CLIP0001". A name with no dot
				// makes indexOf return -1, substring throws, and the outer catch resets the entry.
				baseName = downloadFile.filename.substring(0, downloadFile.filename.indexOf("."));
				// localname is assigned before the transfer starts, whatever its outcome.
				downloadFile.localname = downloadFile.filename;

                OutputStream output = null;
				try {
					output = new FileOutputStream(outFile);

					int allSize = downloadFile.totalSize;

					int byteCount;
					int readBytesCount = 0;
					byte[] bytes = new byte[8192];

					int processCount = 0;
					int result = 0;
                    while ((byteCount = input.read(bytes, 0, 8192)) != -1) {

						readBytesCount += byteCount;
						output.write(bytes, 0, byteCount);
						// Percentage of totalSize, e.g. 1,000,000 of 4,000,000 bytes gives 25;
						// downloadSize stores this percentage.
						double p = (Double.valueOf(readBytesCount) * 100) / (Double.valueOf(allSize));
						result = (int) p;


                        // Nothing is posted during the first 256 chunks except 100, then each new
                        // whole percent; currPro suppresses repeats.
                        if ((processCount >= 256 || result == 100) && result != currPro) {//判断百分比，防止UI重绘得太频繁

							LuLog.i("DownLoadVideoManager","download:" + result);

							downloadFile.downloadSize = result;
							update(downloadFile);
							currPro = result;
						}
						processCount++;


                        // Per-chunk check, so a stop takes effect after at most one more 8192-byte
                        // write.
                        if(shutDownAll == true || !isWorking) {
							downloadflag = true;
						}

						if (downloadflag) {
							break;
						}
					}
					output.close();
					// The global flags are cleared only if no other task is listed.
					if (taskList.size() <= 1) {
		        		isDownloading = false;
						shutDownAll = false;
				    }
					if (!downloadflag) {

						// Any old GPS file for this base name is deleted and an empty one created
						// before the parser writes to it.
						String gpsPath = FileUtil.GPS_FILE_PATH + baseName + ".txt";
						File gpsFile = fileInside(FileUtil.GPS_FILE_PATH, baseName + ".txt");
						if(gpsFile.exists()){
							gpsFile.delete();
						}
						gpsFile.createNewFile();
						LuLog.i("DownLoadVideoManager2","gpsFile:"+gpsPath);

						// video container type for the GPS parser: 1 = MP4, 0 = MOV, 2 = other
						int nVideoType;
						// The test runs on the temp path, so "CLIP0001.MP4.temp" still contains
						// ".MP4" and gives 1.
						if(outFile.getAbsolutePath().contains(".MP4") ||
								outFile.getAbsolutePath().contains(".mp4")){
							nVideoType = 1;
						}else if(outFile.getAbsolutePath().contains(".MOV") ||
								outFile.getAbsolutePath().contains(".mov")){
							nVideoType = 0;
						}else {
							nVideoType = 2;
						}
						// Parses the still-named ".temp" file on the task thread before the
						// rename; both paths are passed as bytes in the platform default charset.
						new GPSAnalysis().StartVideoAnalysis(outFile.getAbsolutePath().getBytes(),
								gpsPath.getBytes(),
								nVideoType);
						new closeThread(input,outFile).run();
						downloadFile.downloadState = DOWNLOAD_STATE_FINISH;
                        update(downloadFile);
                        downloadFiles.remove(downloadFile.downloadID);
                        taskList.remove(this);
                        isWorking = false;
                        Commend.fresh_Local_Video = true;
                    } else {
                        // Cancel path: state 5 while the stream closes and the partial file is
                        // deleted, then state 0 with size 0.
                        downloadFile.downloadState = DOWNLOAD_STATE_LOADING;
						update(downloadFile);
                        if (input != null) {
                            input.close();
                        }
                        boolean	b_delete = outFile.delete();
                        LuLog.i("DownLoadVideoManager","Cancer result:" + b_delete);
                        downloadFile.downloadState = DOWNLOAD_STATE_NORMAL;
                        downloadFile.downloadSize = 0;
                        update(downloadFile);
                        downloadFiles.remove(downloadFile.downloadID);
                        taskList.remove(this);
                        isWorking = false;
                        downloadflag = false;
                    }
                } catch (Exception e1) {
                    // A failure while copying, or in the GPS step, deletes the temp file, posts
                    // state 0, and closes the streams last.
                    if (taskList.size() <= 1) {
                        isDownloading = false;
                        shutDownAll = false;
                    }
                    boolean b_delete = outFile.delete();
                    LuLog.i("DownLoadVideoManager","Exception Cancer result:" + b_delete);

					downloadFile.downloadState = DOWNLOAD_STATE_NORMAL;
					downloadFile.downloadSize = 0;
					update(downloadFile);
					downloadFiles.remove(downloadFile.downloadID);
					taskList.remove(this);
					isWorking = false;
					downloadflag = false;
                    e1.printStackTrace();
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                }
            } catch (Exception e) {
               // Also catches failures before the inner try, such as a rejected file name or a
               // name without a dot, and resets the entry if it is still registered.
               LuLog.i("DownLoadVideoManager","Exception:" + e.getMessage());
               DownloadFile downloadFile = downloadFiles.get(downloadId);
               if (downloadFile != null) {
                   downloadFile.downloadState = DOWNLOAD_STATE_NORMAL;
                   downloadFile.downloadSize = 0;
                   update(downloadFile);
                   downloadFiles.remove(downloadId);
               }
               if (taskList.size() <= 1) {
                   isDownloading = false;
                   shutDownAll = false;
               }
               taskList.remove(this);
            }
        }
    }
}
