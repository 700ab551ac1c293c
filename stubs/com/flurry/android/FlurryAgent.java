package com.flurry.android;

import android.util.Log;

/**
 * Stand-in for Flurry Analytics (not served here): an event is written to the log.
 */
public class FlurryAgent {

	public static void logEvent(String eventId) {
		// This only logs, unlike Flurry, which records the event.
		Log.i("FlurryAgent", eventId);
	}
}
