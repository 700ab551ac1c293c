package com.melteno.screenlock;

import android.content.Context;

/**
 * Process-wide singleton for the charging screen's user setting.
 */
public class ScreenlockApi {

	/**
	 * Created lazily on the first getInstance call. The synchronized method makes concurrent first
	 * calls share a single instance.
	 */
	private static ScreenlockApi INSTANCE = null;

	private ScreenlockApi() {
	}

	public static synchronized ScreenlockApi getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new ScreenlockApi();
		}
		return INSTANCE;
	}

	/**
	 * The user's "isLock" setting: whether the charging screen may show.
	 */
	public boolean getIsLock(Context context) {
		// Same file and key that MaternityDoctor.askForChargeScreen writes. This reads false until
		// the user has answered.
		return context.getSharedPreferences("MeltenoScreenLock", Context.MODE_PRIVATE).getBoolean("isLock", false);
	}
}
