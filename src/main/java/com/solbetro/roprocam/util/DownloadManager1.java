/*
 * Downloads photos from a connected camera one at a time into rootPath and reports each state
 * change to a Handler. startDownload registers the DownloadFile in downloadFiles under its
 * downloadID, appends a DownloadTask to taskList and queues it on a single-thread executor. The
 * task builds the camera URL from Utils.g_deviceType and copies the stream into a ".temp" file; on
 * success it renames the file and posts state 3. Stop requests travel through three flags that are
 * checked after every chunk: the per-task isWorking, the instance-wide downloadflag and the static
 * shutDownAll. setHandler must be called before any task runs, because every state change is
 * posted through mHandler.
 */
package com.solbetro.roprocam.util;

import android.os.Handler;
import android.os.Message;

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

/***
 *
 *  照片下载
 */

public class DownloadManager1 {


    private static DownloadManager1 instance;
    private static final Object syncObj = new Object();
    /**
     * fileInside joins this to file names by plain string concatenation, so a name only lands
     * inside the folder when this path ends with a separator.
     */
    public String rootPath = FileUtil.IMAGE_FILE_PATH;


    /**
     * Set true whenever a task starts running, and cleared only by a task that ends while taskList
     * holds no more than one entry.
     */
    public static boolean isDownloading = false;

	/**
	 * Shared by every task. stopAllDownloadTask sets it; startDownload resets it, and so does any
	 * task that ends while it is the last one listed.
	 */
	public static volatile boolean shutDownAll = false;

    public SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Keyed by downloadID, so a second startDownload with the same ID replaces the entry, and both
     * queued tasks then read the newer DownloadFile.
     */
    private Map<Integer, DownloadFile> downloadFiles = new ConcurrentHashMap<Integer, DownloadFile>();

    private List<DownloadTask> taskList = Collections.synchronizedList(new ArrayList<DownloadTask>());

    private Handler mHandler;

    /**
     * One flag for all tasks. Each run clears it at the start, so a stopIngDownload call made
     * while no transfer is running is lost.
     */
    private volatile boolean downloadflag = false;

    private String control = "";

    private boolean suspend = false;

    /**
     * Collects every DownloadFile whose copy step threw; nothing in this class removes entries
     * from it.
     */
    public ArrayList<DownloadFile> errorFiles =new ArrayList<>();

    private ExecutorService executorService;
    /**
     * One worker thread, so tasks run one after another in submit order. The taskList.size() <= 1
     * checks below treat the running task as the last one left, also once stopAllDownloadTask has
     * emptied the list.
     */
    private DownloadManager1() {
    	executorService = Executors.newFixedThreadPool(1);
    }

    public static DownloadManager1 getInstance() {
        if (instance == null) {
            synchronized (syncObj) {
                instance = new DownloadManager1();
            }
        }

        return instance;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * Canonical paths resolve ".." and links, so a name such as "../x" fails the prefix test. The
     * separator appended to basePath stops a sibling folder like "/photosX" from passing as inside
     * "/photos".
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

    /**
     * Its run() is called directly below, so it executes on the task's own thread. It closes the
     * stream, then strips ".temp" from the absolute path and renames the file.
     */
    class closeThread extends Thread{
    	InputStream input;
    	File file;

		closeThread(InputStream input,File file){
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
    public void startDownload(DownloadFile downloadFile) {

        // Clears a previous stopAllDownloadTask, so a new request is not cancelled as soon as it
        // runs.
        shutDownAll = false;
        downloadFiles.put(downloadFile.downloadID, downloadFile);
        DownloadTask task = new DownloadTask(downloadFile.downloadID);

        taskList.add(task);

		executorService.submit(task);


    }

    public void stopDownload(int downloadID) {

    	// Only the map entry is removed. A queued task then finds no entry and drops itself from
    	// taskList, while a transfer already running keeps its own reference and continues.
    	downloadFiles.remove(downloadID);
    }

    public void stopIngDownload() {
        // The running copy loop sees this after the chunk it is writing and takes the cancel path.
        downloadflag = true;
    }



	public void stopAllDownloadTask() {
		// The list lock is held while draining so adds and removes cannot interleave. Tasks
		// already on the executor still run, but they see shutDownAll or their cleared isWorking
		// and report state 0.
		synchronized (taskList) {
	        while(taskList.size()!=0){
				DownloadTask task = taskList.remove(0);
				task.stopTask();

	        }
		}
		shutDownAll = true;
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

            // The DownloadFile itself is posted, not a copy, so the handler sees any field changes
            // this thread makes later.
            Message msg = mHandler.obtainMessage();
            if (downloadFile.totalSize == downloadFile.downloadSize) {
                downloadFile.downloadState = DownloadManager2.DOWNLOAD_STATE_FINISH;
            }
            msg.obj = downloadFile;
            msg.sendToTarget();

        }

        @Override
        public void run() {

        	isDownloading = true;
        	downloadflag = false;
            LuLog.i("DownloadManager","run");

        	try {

                DownloadFile downloadFile = downloadFiles.get(downloadId);

        		// The task was cancelled before it started: it posts state 0 with size 0 and
        		// unregisters itself without opening a connection.
        		if (shutDownAll == true || !isWorking) {

        			if(taskList.size() <= 1) {
						isDownloading = false;
						shutDownAll = false;
					}

					downloadFile.downloadState = DownloadManager2.DOWNLOAD_STATE_NORMAL;
					downloadFile.downloadSize = 0;
					update(downloadFile);
					downloadFiles.remove(downloadFile.downloadID);
					taskList.remove(this);

				} else {

					if (downloadFile != null) {

						// A non-empty localname marks the file as already present, so state 3 is
						// posted with no network access.
						if (downloadFile.localname != null && !"".equals(downloadFile.localname)) { //文件已经下载

							LuLog.i("DownloadManager","11111.localname.."+downloadFile.localname);


							downloadFile.downloadState = DownloadManager2.DOWNLOAD_STATE_FINISH;
							update(downloadFile);

							downloadFiles.remove(downloadFile.downloadID);
							taskList.remove(this);
							isWorking = false;
							return;
						}

						LuLog.i("DownloadManager","download......"+downloadFile.filename);

						downloadFile.downloadState = DownloadManager2.DOWNLOAD_STATE_DOWNLOADING;
						update(downloadFile);
						String baseName;

						String downloadUrl = downloadFile.filepath;
						String relativePath = null;
                        String filePathInTarget =null;

						// The URL depends on the device type; when no branch matches,
						// filePathInTarget stays null.
						if (Utils.g_deviceType == Utils.LuDeviceType_nvt) {

							// Drops the first three characters of the device path, turns
							// backslashes into forward slashes and puts the result in place of the
							// template's FileNameXXX.
							relativePath = downloadUrl.substring(3, downloadUrl.length()).replace("\\", "/");
                            filePathInTarget = HttpUtils.downLoadImageFile.replace("FileNameXXX", relativePath);
						}else if (Utils.g_deviceType == Utils.LuDeviceType_mstar){

							filePathInTarget = String.format("http://" + System.getProperty("mstar.host", "192.72.1.1") + "%s",downloadUrl);

						}else if (Utils.g_deviceType == Utils.LuDeviceType_jieli){
							filePathInTarget = LuJieLiDataCenter.formatUrl("192.168.1.1",8080,downloadUrl);
						}

						File outFile = fileInside(rootPath, downloadFile.filename + ".temp");

                        // up to three attempts to open the stream
                        InputStream input = HttpUtils.getInptStream(filePathInTarget);
						if (input == null) {
							input = HttpUtils.getInptStream(filePathInTarget);
							if (input == null) {
								input = HttpUtils.getInptStream(filePathInTarget);
							}
						}

						File outDir = new File(rootPath);
						if (!outDir.exists()) {
							boolean result = outDir.mkdirs();
							LuLog.i("DownloadManager","create:" + result);
						}
						baseName = downloadFile.filename;

						OutputStream output = null;
						try {
							output = new FileOutputStream(outFile);

							int allSize = downloadFile.totalSize;

							int byteCount = 0;
							int readBytesCount = 0;
							byte[] bytes = new byte[8192];

							int processCount = 0;
							int result  = 0;
							while ((byteCount = input.read(bytes, 0, 8192)) != -1) {
								readBytesCount += byteCount;
								output.write(bytes, 0, byteCount);
								// Percentage of totalSize. For example, 2,457,600 of 4,915,200
								// bytes gives 50.0, then 50; downloadSize stores this percentage,
								// not a byte count.
								double p = (Double.valueOf(readBytesCount) * 100) / (Double.valueOf(allSize));
								result = (int) p;
								// During the first 128 chunks only reaching 100 is posted; after
								// that each change of whole percent is posted, and currPro keeps
								// the same value from being sent twice.
								if ((processCount >= 128 || result ==100) && result != currPro) {//判断百分比，防止UI重绘得太频繁


									LuLog.i("DownloadManager","download:" + result);

									downloadFile.downloadSize = result;
									update(downloadFile);
									currPro = result;

								}
								processCount++;


                                if(shutDownAll == true || !isWorking) {
									downloadflag = true;
                                }

								if (downloadflag) {



									break;
								}
							}





							output.close();
							// The global flags are cleared only when no other task is still
							// listed.
							if (taskList.size() <= 1) {
		                		isDownloading = false;
								shutDownAll = false;
						    }
							// The close and rename are done before state 3 is posted, so the final
							// file name exists when the handler gets it.
							if (!downloadflag) {

								new closeThread(input,outFile).run();

								downloadFile.localname = baseName;
                                downloadFile.downloadState = DownloadManager2.DOWNLOAD_STATE_FINISH;
                                update(downloadFile);
								downloadFiles.remove(downloadFile.downloadID);
								taskList.remove(this);
								isWorking = false;
								Commend.fresh_Local_Image = true;

							}else {

								// Cancel path: state 5 is posted while the stream closes and the
								// partial ".temp" file is deleted, then state 0 with size 0.
								downloadFile.downloadState = DownloadManager2.DOWNLOAD_STATE_LOADING;
								update(downloadFile);

								if (input != null) {
									input.close();
								}
								boolean	b_delete = outFile.delete();
								LuLog.i("DownloadManager","Cancer result:" + b_delete);

								downloadFile.downloadState = DownloadManager2.DOWNLOAD_STATE_NORMAL;
								downloadFile.downloadSize = 0;
								update(downloadFile);
								downloadFiles.remove(downloadFile.downloadID);
								taskList.remove(this);
								isWorking = false;

								downloadflag = false;

							}
						} catch (Exception e1) {

							// A failure while copying: delete is tried a second time if the first
							// fails, state 0 is posted, and both streams are closed last.
							errorFiles.add(downloadFile);
							if(taskList.size() <=1) {
		                		isDownloading = false;
		                		shutDownAll = false;

							}
							boolean	b_delete = outFile.delete();
							if(!b_delete){
								outFile.delete();
							}
							LuLog.i("DownloadManager","Exception Cancer result:" + b_delete);

							downloadFile.downloadState = DownloadManager2.DOWNLOAD_STATE_NORMAL;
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
					} else {
						// The entry was removed by stopDownload before this task ran, so the task
						// leaves taskList without posting any state.
						taskList.remove(this);
					}
				}

            } catch (Exception e) {
               // Only logs. Failures outside the copy step, such as fileInside rejecting the name,
               // post no state.
               LuLog.i("DownloadManager","Exception:" + e.getMessage());
            }
        }
    }
}
