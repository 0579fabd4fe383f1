/*
 * Stand-in for the Firebase Cloud Messaging client (FirebaseMessagingService), a push service that
 * cannot be had here. A plain Service whose message callbacks do nothing; subclasses override them.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /**
     * Called with each message the push service delivers.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /**
     * Called when an upstream message with the given id was sent.
     */
    public void onMessageSent(String msgId) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
