package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's service (not served here). A delivered intent becomes a
 * RemoteMessage handed to onMessageReceived on a worker thread, as FCM calls it off the main thread.
 */
public class FirebaseMessagingService extends Service {

	public void onMessageReceived(RemoteMessage remoteMessage) {
	}

	@Override
	public int onStartCommand(final Intent intent, int flags, final int startId) {
		final Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
		new Thread(new Runnable() {
			@Override
			public void run() {
				onMessageReceived(new RemoteMessage(extras));
				stopSelf(startId);
			}
		}).start();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
