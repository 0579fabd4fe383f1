/*
 * Receives Firebase push messages and shows them to the user. While MainMenuActivity_JL.mSelf is
 * set, a message only triggers that activity's showHasNewFirmware and nothing is posted.
 * Otherwise, a notification payload's body is posted as a system notification that opens
 * MainMenuActivity_JL when tapped, and data-only messages are just logged.
 */
package com.solbetro.roprocam.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.garretro.neoline.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.solbetro.jieli.ui.MainMenuActivity_JL;
import com.solbetro.roprocam.util.LuLog;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /** Android 8 and up show a notification only on a channel. */
    static final String CHANNEL_ID = "push";

    @Override
    public void onCreate() {
        super.onCreate();
        LuLog.i("IDService","消息服务已启动");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        LuLog.i("IDService", "===============通知来啦=================");
        LuLog.i("IDService", "onMessageReceived: " + remoteMessage.getFrom());
        // This check runs before either payload is looked at, so while the reference is set, no
        // message of any kind produces a notification.
        if (MainMenuActivity_JL.mSelf != null){
            MainMenuActivity_JL.mSelf.showHasNewFirmware();
            return;
        }
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            LuLog.i("IDService", "getData: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            LuLog.i("IDService", "title: " + remoteMessage.getNotification().getTitle() + " body: " + remoteMessage.getNotification().getBody());
            sendNotification(remoteMessage.getNotification().getBody());
        }


    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
        LuLog.i("IDService", "onMessageSent" + s);

    }

    private void sendNotification(String body) {
        Intent intent = new Intent(this, MainMenuActivity_JL.class);
        // CLEAR_TOP brings an existing MainMenuActivity_JL to the front and closes the activities
        // above it, instead of stacking a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);

        //android版本做兼容处理
        PendingIntent resultIntent;
        // From Android 12, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
        // there. Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes
        // its intent each time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            resultIntent = PendingIntent.getActivity(this,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            resultIntent = PendingIntent.getActivity(this,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon)
                .setLargeIcon(bitmap)
                .setContentTitle("Neoline OnAir Message")
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(resultIntent);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Creating a channel that already exists changes nothing, so doing it on every message
        // guarantees the channel exists before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.push_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed id 0 makes each new notification replace the previous one rather than add
        // another.
        manager.notify(0, builder.build());

    }
}
