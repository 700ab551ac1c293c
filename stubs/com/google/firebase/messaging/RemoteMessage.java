package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (not served here). It is read from the
 * delivered intent's extras: "from", "gcm.notification.title" and "gcm.notification.body" for the
 * notification part, and every other key as data.
 */
public class RemoteMessage {

	private static final String NOTIFICATION_PREFIX = "gcm.notification.";

	private final String from;
	private final Map<String, String> data = new HashMap<String, String>();
	private final Notification notification;

	public RemoteMessage(Bundle extras) {
		from = extras.getString("from");
		for (String key : extras.keySet()) {
			// Keys under other reserved prefixes, such as "google.", stay in data here, while FCM
			// leaves them out.
			if (!key.equals("from") && !key.startsWith(NOTIFICATION_PREFIX)) {
				data.put(key, String.valueOf(extras.get(key)));
			}
		}
		String title = extras.getString(NOTIFICATION_PREFIX + "title");
		String body = extras.getString(NOTIFICATION_PREFIX + "body");
		notification = (title == null && body == null) ? null : new Notification(title, body);
	}

	public String getFrom() {
		return from;
	}

	public Map<String, String> getData() {
		return data;
	}

	/**
	 * Null when the message has no notification part.
	 */
	public Notification getNotification() {
		return notification;
	}

	public static class Notification {
		private final String title;
		private final String body;

		Notification(String title, String body) {
			this.title = title;
			this.body = body;
		}

		public String getTitle() {
			return title;
		}

		public String getBody() {
			return body;
		}
	}
}
