/*
 * Keeps a link to a device and reports its events and health as SOCKER_RCV broadcasts, each with
 * an action and a content extra. onCreate starts two loops that run until onDestroy sets
 * destroyed. One connects a TCP socket to the host and port from the nvt.notify property,
 * broadcasts what it reads, and drops the connection when the parsed command is 3 or 6. The other
 * polls the device according to Utils.g_deviceType: either an HTTP heartbeat, whose failures clear
 * the static isConnected that ends the reader's loop, or a recording-state query.
 */
package com.solbetro.roprocam.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.solbetro.mstar.LuMstarDataCenter;
import com.solbetro.roprocam.util.HttpUtils;
import com.solbetro.roprocam.util.LuLog;
import com.solbetro.roprocam.util.Utils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.UnknownHostException;

import x1.Studio.Xml.ParseXml;

public class SocketService extends Service {

    public static final String SOCKER_ACTION = "com.jia.Socket.Control";
    public static final String SOCKER_RCV = "com.jia.Socket.ReceiveStr";

    private Socket clientSocket = null;
    private SocketReceiveThread socketReceiveThread = null;

    /**
     * These static flags are shared by both threads and by other classes. The heartbeat (or
     * onDestroy) clearing isConnected is what ends an idle read loop.
     */
    public static volatile boolean isConnected = false;
    public static volatile boolean stop = false;
    public static boolean isHidden = false;

    public static boolean needIgnoreHeart = false;

    /** Set by onDestroy; this service's two threads then end. */
    private volatile boolean destroyed = false;

    @Override
    public void onCreate() {
        super.onCreate();
        LuLog.i("SocketService", "socket service created");
        // Neither thread object is kept; they stop only through the destroyed, stop and
        // isConnected flags.
        Thread rcvTh = new Thread(new SocketReceiveThread());
        rcvTh.start();

        Thread hbsTh = new Thread(new HeartStackThread());
        hbsTh.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {

        LuLog.i("SocketService", "socket service start");

        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        LuLog.i("SocketService", "socket service destroy!");
        destroyed = true;
        isConnected = false;
        super.onDestroy();
    }

    /**
     * **************************************************
     * Socket接收线程
     * ***************************************************
     */
    private class SocketReceiveThread extends Thread {

        private InputStream mInputStream = null;
        private byte[] buf;
        private String str = null;


        public SocketReceiveThread() {
        }

        @Override
        public void run() {
            LuLog.i("SocketService", "socket service - SocketReceiveThread::runing");
            Socket socket = null;
            // stop and destroyed are checked only between connections; an open read loop ends when
            // isConnected turns false, as onDestroy does.
            while (!stop && !destroyed) {
                try {
                    // The value is "host:port": the part before the colon is the host and the part
                    // after is parsed as the port number.
                    String[] notify = System.getProperty("nvt.notify", "192.168.1.254:3333").split(":");
                    socket = new Socket(notify[0], Integer.parseInt(notify[1]));

                    LuLog.i("SocketService", "socket service - SocketReceiveThread::Connect Success!");
                    isConnected = true;

                } catch (UnknownHostException e1) {
                    isConnected = false;
                } catch (IOException e1) {
                    isConnected = false;
                }
                if (isConnected) {
                    try {
                        while (true) {
                            DataInputStream input = new DataInputStream(socket.getInputStream());
                            // available() counts bytes readable without blocking. The loop keeps
                            // polling while it is 0 and checks isConnected only then, so a cleared
                            // flag ends the loop only once no bytes are waiting.
                            int num = input.available();
                            byte data[] = new byte[num];
                            if (num == 0) {
                                if (isConnected == false) {
                                    LuLog.i("SocketService", "bbbbbbreak");
                                    break;
                                }
                                continue;
                            }
                            // Each broadcast carries whatever bytes were waiting at that moment,
                            // decoded with the platform default charset, rather than one framed
                            // message.
                            input.read(data);
                            str = new String(data);

                            Intent i = new Intent(SOCKER_RCV);
                            i.putExtra("action", "RcvStr");
                            i.putExtra("content", str);
                            sendBroadcast(i);

                            // 3、6 表示需断开连接
                            int cmd = new ParseXml().readStringXmlOut(str);
                            boolean isConnectFailed = cmd == 3 || cmd == 6;
                            if (isConnectFailed) {
                                input.close();
                                socket.close();
                                isConnected = false;
                                try {
                                    // This pause holds off reconnecting after the device asked to
                                    // disconnect; the outer loop then adds 500 ms more.
                                    Thread.sleep(2000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                    break;
                                }
                                break;
                            }

                        }

                    } catch (Exception e) {
                        // Any exception from reading, parsing or broadcasting ends this connection
                        // without clearing isConnected; the next connect attempt sets the flag
                        // anew.
                        LuLog.i("SocketService", "socket service - \ufffd\u037b\ufffd\ufffd\ufffd\ufffd\ucce3:" + e.getMessage());
                    }
                    // However the connection ended, its socket is closed before the next one.
                    try {
                        socket.close();
                    } catch (IOException e1) {
                    }
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private class HeartStackThread extends Thread {

        /**
         * Counts consecutive failed polls: the limit is 3 for heartbeats and 2 for record-state
         * reads. It is cleared when a poll succeeds, when the poll is skipped, or when the device
         * type is neither.
         */
        int times = 0;

        @Override
        public void run() {

            while (!destroyed) {

                if (Utils.g_deviceType == Utils.LuDeviceType_nvt) {// nvt设备心跳

                    // Heartbeats go out only while the socket is connected and isHidden is false;
                    // the motorbike model sends none.
                    if (!isHidden && isConnected) {
                        if (Utils.g_deviceModel == Utils.LuDeviceModel_motorbick) {
                            times = 0;
                            // do nothing!!!!!!
                        } else {
                            // 获取心跳结果
                            String rlt = HttpUtils.submitGetDataTimeOut(HttpUtils.HeartStack);
                            // An empty reply counts as a miss. With a 5-second period, three
                            // misses in a row (about 15 seconds) clear isConnected and broadcast a
                            // disconnect.
                            if ("".equals(rlt)) {
                                LuLog.i("SocketService", "----------Not Connect--------------");
                                times++;
                            } else {
                                LuLog.i("SocketService", "Heartbeat result value");
                                times = 0;
                            }
                            if (times == 3) {// connection disconnect
                                isConnected = false;
                                Intent i = new Intent(SOCKER_RCV);
                                i.putExtra("action", "HeartBeat");
                                i.putExtra("content", "disconnect");
                                sendBroadcast(i);

                            }
                        }
                    }
                    try {
                        // Heartbeat period; the continue skips the mstar branch and the 1-second
                        // idle sleep below.
                        Thread.sleep(5 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;

                }

                if (Utils.g_deviceType == Utils.LuDeviceType_mstar) {// mstar设备录制状态查询

                    long time1 = System.currentTimeMillis();

                    if (!needIgnoreHeart) {
                        // 获取录制状态
                        int n = LuMstarDataCenter.readRecordState();
                        // A negative state means the read failed. Two failures in a row broadcast
                        // a disconnect and restart the count; any other value is broadcast as an
                        // int RecordState. This path never changes isConnected.
                        if (n < 0) {
                            times++;
                            if (times >= 2) {
                                LuLog.d("SocketService", "========connect timeout = ");
                                Intent i = new Intent(SOCKER_RCV);
                                i.putExtra("action", "HeartBeat");
                                i.putExtra("content", "disconnect");
                                sendBroadcast(i);

                                times = 0;
                            }
                        } else {
                            Intent i = new Intent(SOCKER_RCV);
                            i.putExtra("action", "RecordState");
                            i.putExtra("content", n);
                            sendBroadcast(i);
                            times = 0;
                        }
                    } else {
                        times = 0;
                    }

                    // 轮询周期3秒
                    long time2 = System.currentTimeMillis();
                    // The 3 seconds count from before the read, so a read taking 800 ms leaves
                    // about 2200 ms of 100 ms sleeps. If the device type becomes none, the wait
                    // ends at once.
                    while (time2 - time1 < 3000) {
                        if (Utils.g_deviceType == Utils.LuDeviceType_none) {
                            break;
                        }
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        time2 = System.currentTimeMillis();
                    }

                    continue;
                } else {
                    times = 0;
                }

                // 休眠1S
                try {
                    // For any other device type, the thread just idles and checks again every
                    // second.
                    Thread.sleep(1 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
