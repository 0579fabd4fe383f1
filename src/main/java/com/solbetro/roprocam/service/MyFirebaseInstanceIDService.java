/*
 * Gets the Firebase Cloud Messaging registration token and reports it to a push server by HTTP
 * POST, along with the device firmware and the system language. onTokenRefresh asks Firebase for
 * the token and retries on failure. On success, sendRegistrationToServer chooses a runnable by
 * whether a push user id is already saved in preferences. registTokenThread creates a server
 * record and saves the id and token the server returns; updateTokenThread sends the saved id with
 * the new token. Each runs on its own thread and writes to preferences only when the reply's
 * retCode is 0.
 */
package com.solbetro.roprocam.service;

import com.alibaba.fastjson.JSONObject;
import com.exception.MainApplication;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.solbetro.roprocam.util.HttpUtils;
import com.solbetro.roprocam.util.LuLog;
import com.solbetro.roprocam.util.StringUtil;
import com.solbetro.roprocam.util.Utils;

import java.util.HashMap;
import java.util.Locale;

public class MyFirebaseInstanceIDService {
    /**
     * Default base URL, replaced by the push.server system property when that is set; endpoint
     * paths are appended directly, so either value must end with a slash.
     */
    private static String pushServerUrl = "http://push.example:8080/DgsServer/";

    /**
     * Fetch attempts left, shared by every call. Each failure decrements it and a retry is
     * scheduled only while it stays above 0, so starting from 3 there are at most three attempts;
     * nothing here resets it.
     */
    static int getTokenCount = 3;

    public static void onTokenRefresh() {
        FirebaseMessaging.getInstance().getToken()  // firebase 获取 token
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            LuLog.e("IDService", "Fetching FCM registration token failed:" + task.getException());
                            getTokenCount--;
                            if (getTokenCount>0){
                                // A failed fetch waits 2 seconds on a separate thread, then calls
                                // onTokenRefresh again, which starts a fresh fetch with its own
                                // listener.
                                Thread thread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            Thread.sleep(2*1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        onTokenRefresh();
                                    }
                                });
                                thread.start();
                            }
                            // A failed attempt reports nothing, whether or not a retry was
                            // scheduled.
                            return;
                        }
                        // Get new FCM registration token
                        String token = task.getResult();

                        LuLog.d("IDService", "Refreshed token: " + token);
                        sendRegistrationToServer(token); // 上报 token
                    }
                });
    }

    static class updateTokenThread implements Runnable {

        private String id;
        private String token;

        public updateTokenThread(String id, String token) {
            this.id = id;
            this.token = token;
        }

        @Override
        public void run() {
            String url = System.getProperty("push.server", pushServerUrl) + "push/api/appUserUpdate";

            HashMap<String, String> map = new HashMap<>();
            map.put("id", id);
            map.put("pushToken", token);

            // The saved device version is expected to be model and version joined by an
            // underscore. If it is empty or has no underscore, the update is dropped without any
            // request.
            String curVersion = Utils.getValueFromPrefrence(MainApplication.g_application, Utils.curDeviceVersionPrefence);

            if (!StringUtil.isNotEmpty(curVersion)) {
                return;
            }

            String[] split = curVersion.split("_");

            if (split.length < 2) {
                return;
            }

            // For example, "X5_2.1" gives model "X5" and version "2.1"; a further part, as in
            // "X5_2.1_b", is ignored.
            String firmWareModel = split[0];
            String firmWareVersion = split[1];

            map.put("firmWareModel", firmWareModel);
            map.put("firmWareVersion", firmWareVersion);

            // sysLanguage: 1 中文, 2 其他, 3 俄文, 4 越南文
            Locale curLocale = MainApplication.g_application.getResources().getConfiguration().locale;
            String language = curLocale.getLanguage();
            // Language codes are matched by suffix: a Chinese locale gives "zh" and sends 1, and
            // any unmatched code falls through to 2.
            if (language.endsWith("zh")) {
                map.put("sysLanguage", "1");
            } else if (language.endsWith("ru")) {
                map.put("sysLanguage", "3");
            } else if (language.endsWith("vi")) {
                map.put("sysLanguage", "4");
            } else {
                map.put("sysLanguage", "2");
            }

            // Blocks until the server replies; an empty reply skips parsing and leaves preferences
            // unchanged.
            String data = HttpUtils.submitPostData(url, map, "UTF-8");

            LuLog.d("IDService", "updateTokenThread:" + data);
            if (StringUtil.isNotEmpty(data)) {
                JSONObject obj = JSONObject.parseObject(data);
                int retCode = (int) obj.get("retCode");
                // The id and this token are saved only on retCode 0, so a failed update leaves the
                // earlier token in preferences.
                if (retCode == 0) {
                    Utils.setValueToPrefrence(MainApplication.g_application, Utils.pushIdPrefence, id);
                    Utils.setValueToPrefrence(MainApplication.g_application, Utils.pushTokenPrefence, token);
                }
            }
        }
    }

    /**
     * Registers a token when no user id is known. Unlike the update, it still posts when the
     * device version is missing or malformed, sending only userType, token and language.
     */
    static class registTokenThread implements Runnable {

        private String token;

        public registTokenThread(String token) {
            this.token = token;
        }

        @Override
        public void run() {
            String url = System.getProperty("push.server", pushServerUrl) + "push/api/appUserRegister";

            HashMap<String, String> map = new HashMap<>();
            map.put("userType", "1");
            map.put("pushToken", token);

            String curVersion = Utils.getValueFromPrefrence(MainApplication.g_application, Utils.curDeviceVersionPrefence);
            if (StringUtil.isNotEmpty(curVersion)) {
                String[] split = curVersion.split("_");
                if (split.length >= 2) {
                    String firmWareModel = split[0];
                    String firmWareVersion = split[1];
                    map.put("firmWareModel", firmWareModel);
                    map.put("firmWareVersion", firmWareVersion);
                }
            }

            // sysLanguage: 1 中文, 2 其他, 3 俄文, 4 越南文
            Locale curLocale = MainApplication.g_application.getResources().getConfiguration().locale;
            String language = curLocale.getLanguage();
            if (language.endsWith("zh")) {
                map.put("sysLanguage", "1");
            } else if (language.endsWith("ru")) {
                map.put("sysLanguage", "3");
            } else if (language.endsWith("vi")) {
                map.put("sysLanguage", "4");
            } else {
                map.put("sysLanguage", "2");
            }

            String data = HttpUtils.submitPostData(url, map, "UTF-8");

            LuLog.d("IDService", "registTokenThread:" + data);
            if (StringUtil.isNotEmpty(data)) {
                JSONObject obj = JSONObject.parseObject(data);
                int retCode = (int) obj.get("retCode");
                if (retCode == 0) {
                    JSONObject jsonObject = obj.getJSONObject("data");
                    // toString accepts the id as either a number or a string. Saving it makes
                    // later refreshes go through updateTokenThread instead of registering again.
                    String id = jsonObject.get("id").toString();
                    String pushToken = (String) jsonObject.get("pushToken");
                    Utils.setValueToPrefrence(MainApplication.g_application, Utils.pushIdPrefence, id);
                    Utils.setValueToPrefrence(MainApplication.g_application, Utils.pushTokenPrefence, pushToken);
                }
            }
        }
    }

    /**
     * 向推送服务上报 token
     * @param token
     */
    private static void sendRegistrationToServer(String token) {
        LuLog.i("IDService","token:"+token);
        String userId = Utils.getValueFromPrefrence(MainApplication.g_application, Utils.pushIdPrefence);
        if (userId == null || "".equals(userId)) {// prefence里原本无用户，新用户首次上报
            LuLog.d("IDService", "新用户注册");
            // Both requests run on their own threads because the Task listener that calls this
            // runs on the main thread, where Android refuses network access.
            Thread thread = new Thread(new registTokenThread(token));
            thread.start();
        } else {
            Thread thread = new Thread(new updateTokenThread(userId, token));
            thread.start();
        }

    }

}
