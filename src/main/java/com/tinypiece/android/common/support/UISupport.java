/*
 * Keeps one lazily created instance whose hideSystemUI puts the game activity's window into sticky
 * immersive full screen. The window comes from PubShareService's game handler, so that handler
 * must already be set, as the game activity's onCreate does, before hideSystemUI is called.
 */
package com.tinypiece.android.common.support;

import android.app.Activity;
import android.view.View;

import com.dralerix.melteno.common.PubShareService;

/**
 * Process-wide singleton for the game activity's window.
 */
public class UISupport {

	private static UISupport INSTANCE = null;

	private UISupport() {
	}

	public static synchronized UISupport getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new UISupport();
		}
		return INSTANCE;
	}

	/**
	 * Immersive full screen on the activity registered with PubShareService.
	 */
	public void hideSystemUI() {
		// The cast needs the registered handler to be an Activity; the handler is not checked for
		// null here.
		Activity activity = (Activity) PubShareService.getInstance().getGameHandler();
		activity.getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
}
