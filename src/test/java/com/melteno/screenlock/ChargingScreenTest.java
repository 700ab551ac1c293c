/*
 * Robolectric tests showing that the first-launch answer decides whether MeltenoScreenLockService
 * opens ScreenActivity. With yes, power connected opens it, and screen on opens it only while
 * still charging. With no, power connected opens nothing, and a charger already plugged in when
 * the service starts counts as charging.
 */
package com.melteno.screenlock;

import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.tp.android.princesspjparty.GameLaunch;
import com.tp.android.princesspjparty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChargingScreenTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** Launches the app, answers the first-launch question and starts the service. */
	private void launchAndAnswer(int button, boolean locked) throws Exception {
		GameLaunch.launch();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ChargeDialog);
		dialog.findViewById(button).performClick();
		assertFalse(dialog.isShowing());
		// Sets the keyguard's restricted input mode as the locked state. The service is built only
		// after the answer, so it starts with the stored setting.
		shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(locked);
		Robolectric.buildService(MeltenoScreenLockService.class).create();
	}

	/**
	 * Returns the next activity the application started, or null when the broadcast opened none.
	 */
	private Intent send(String action) {
		app.sendBroadcast(new Intent(action));
		shadowOf(getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void settingOnOpensItOnPowerAndOnScreenOnlyWhileCharging() throws Exception {
		launchAndAnswer(R.id.chargeSubmitBtn, true);
		assertTrue(ScreenlockApi.getInstance().getIsLock(app));

		Intent opened = send(Intent.ACTION_POWER_CONNECTED);
		assertEquals(ScreenActivity.class.getName(), opened.getComponent().getClassName());

		// Sticky, so ScreenActivity's null-receiver registration reads it: 42 * 100 / 100 = 42,
		// shown as "Battery: 42%".
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100));
		ActivityController<ScreenActivity> screen = Robolectric.buildActivity(ScreenActivity.class, opened).setup();
		assertEquals("Battery: 42%", ((TextView) screen.get().findViewById(R.id.batteryLevel)).getText().toString());
		screen.get().findViewById(R.id.close).performClick();
		assertTrue(screen.get().isFinishing());

		shadowOf(getMainLooper()).idle();
		assertEquals(ScreenActivity.class.getName(), send(Intent.ACTION_SCREEN_ON).getComponent().getClassName());
		// After disconnecting, screen on must open nothing; the started activity is discarded
		// here.
		send(Intent.ACTION_POWER_DISCONNECTED);
		assertNull(send(Intent.ACTION_SCREEN_ON));
	}

	@Test
	public void settingOffKeepsItAway() throws Exception {
		launchAndAnswer(R.id.chargeCancelBtn, true);
		assertFalse(ScreenlockApi.getInstance().getIsLock(app));
		assertNull(send(Intent.ACTION_POWER_CONNECTED));
	}

	@Test
	public void alreadyChargingWhenTheServiceStartsOpensItOnScreenOn() throws Exception {
		// Sent sticky before the service exists, so the service can only learn of the AC plug from
		// the stored battery state when it starts.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
		launchAndAnswer(R.id.chargeSubmitBtn, true);
		assertEquals(ScreenActivity.class.getName(), send(Intent.ACTION_SCREEN_ON).getComponent().getClassName());
	}
}
