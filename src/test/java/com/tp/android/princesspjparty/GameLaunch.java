package com.tp.android.princesspjparty;

import com.melteno.nativeadscreen.NativeAdApi;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * Launches MaternityDoctor as the launcher does, after stopping the idle task and dropping the
 * process-wide NativeAdApi that an earlier launch in the same test JVM left behind.
 */
public final class GameLaunch {

	private GameLaunch() {
	}

	public static ActivityController<MaternityDoctor> launch() throws Exception {
		// The idle task is stopped before the instance is dropped. Clearing the static INSTANCE
		// field lets the next getInstance build a fresh one for this launch.
		NativeAdApi.getInstance().onPause();
		Field instance = NativeAdApi.class.getDeclaredField("INSTANCE");
		instance.setAccessible(true);
		instance.set(null, null);
		return Robolectric.buildActivity(MaternityDoctor.class).setup();
	}
}
