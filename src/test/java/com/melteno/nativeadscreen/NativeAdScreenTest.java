/*
 * Robolectric tests for the native-ad screen driven by NativeAdApi. They cover the wiring done at
 * launch, the idle timer that opens NativeAdActivity for a result unless a touch resets it,
 * reopening it on return after the screen went off, and the back-key exit dialog.
 * NATIVE_AD_INTERVAL is a mutable static, so one test lowers it and every test restores it
 * afterwards, then pauses NativeAdApi so that timing from one launch does not carry into the next
 * test.
 */
package com.melteno.nativeadscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.dralerix.melteno.common.PubShareService;
import com.dralerix.melteno.template.MeltenoConstants;
import com.melteno.screenlock.MeltenoScreenLockService;
import com.tp.android.princesspjparty.GameLaunch;
import com.tp.android.princesspjparty.MaternityDoctor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NativeAdScreenTest {

	/**
	 * Read when the test instance is built, before any test changes the static.
	 */
	private final float interval = MeltenoConstants.NATIVE_AD_INTERVAL;

	@After
	public void restoreInterval() {
		MeltenoConstants.NATIVE_AD_INTERVAL = interval;
		NativeAdApi.getInstance().onPause();
	}

	@Test
	public void launchRegistersTheGameStartsTheIdleTimerAndTheChargingService() throws Exception {
		ActivityController<MaternityDoctor> game = GameLaunch.launch();
		MaternityDoctor activity = game.get();

		assertSame(activity, PubShareService.getInstance().getGameBaseHandler());
		assertSame(activity, NativeAdApi.getInstance().mContext);
		assertNotNull(NativeAdApi.getInstance().mNativeAdTask);
		assertEquals(MeltenoScreenLockService.class.getName(),
				shadowOf(activity).getNextStartedService().getComponent().getClassName());

		// After the full teardown, the activity must have no SCREEN_OFF receiver left registered.
		game.pause().stop().destroy();
		shadowOf(activity.getApplication()).assertNoBroadcastListenersOfActionRegistered(activity, Intent.ACTION_SCREEN_OFF);
	}

	@Test
	public void idleOpensTheNativeAdScreenUnlessTouchedAndClosingRestartsTheCount() throws Exception {
		// With a 2 s interval, the touch at 1 s restarts the count, so nothing has opened at 2 s.
		// The screen opens about 2 s after the touch, found by waitForNativeAd.
		MeltenoConstants.NATIVE_AD_INTERVAL = 2;
		ActivityController<MaternityDoctor> game = GameLaunch.launch();
		MaternityDoctor activity = game.get();

		Thread.sleep(1000);
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		Thread.sleep(1000);
		shadowOf(getMainLooper()).idle();
		assertNull(shadowOf(activity).getNextStartedActivityForResult());

		IntentForResult shown = waitForNativeAd(activity);
		assertEquals(NativeAdApi.NativeAd_Result, shown.requestCode);
		// The game is paused first, as it would be when the ad activity comes to the front.
		game.pause();
		ActivityController<NativeAdActivity> screen = Robolectric.buildActivity(NativeAdActivity.class, shown.intent).setup();
		ViewGroup layer = screen.get().findViewById(R.id.d_mopub_layer);
		// ADSupport filled the layer with exactly one ad view, and prepare gave it a click
		// listener.
		assertEquals(1, layer.getChildCount());
		assertTrue(layer.getChildAt(0).hasOnClickListeners());
		screen.get().findViewById(R.id.close).performClick();
		assertTrue(screen.get().isFinishing());

		// Delivering the cancelled result and then resuming must start a new count, so another ad
		// screen opens.
		shadowOf(activity).receiveResult(shown.intent, Activity.RESULT_CANCELED, null);
		game.resume();
		assertNotNull(waitForNativeAd(activity));
	}

	@Test
	public void returningAfterTheScreenWentOffOpensTheNativeAdScreen() throws Exception {
		ActivityController<MaternityDoctor> game = GameLaunch.launch();
		// Screen off arrives while the game is paused; on resume the ad screen opens at once, with
		// no interval wait.
		game.pause();
		game.get().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(getMainLooper()).idle();
		game.resume();
		assertEquals(NativeAdActivity.class.getName(),
				shadowOf(game.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	/**
	 * The idle task runs on real elapsed time, so this sleeps and idles the main looper up to 50
	 * times 100 ms, checking each time that any started activity is NativeAdActivity, and fails
	 * after about 5 s.
	 */
	private static IntentForResult waitForNativeAd(Activity activity) throws InterruptedException {
		for (int i = 0; i < 50; i++) {
			Thread.sleep(100);
			shadowOf(getMainLooper()).idle();
			IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
			if (started != null) {
				assertEquals(NativeAdActivity.class.getName(), started.intent.getComponent().getClassName());
				return started;
			}
		}
		throw new AssertionError("no native ad screen");
	}

	@Test
	public void backKeyShowsTheExitDialogWithTheAdAndCancelHidesIt() throws Exception {
		ActivityController<MaternityDoctor> game = GameLaunch.launch();
		MaternityDoctor activity = game.get();

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof NativeAdExitDialog);
		assertTrue(dialog.isShowing());
		assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.d_mopub_layer)).getChildCount());

		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		game.pause().stop().destroy();
		// A new activity must get its own exit dialog, not the one bound to the destroyed
		// activity.
		MaternityDoctor recreated = Robolectric.buildActivity(MaternityDoctor.class).setup().get();
		recreated.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(getMainLooper()).idle();
		assertTrue(ShadowDialog.getLatestDialog() instanceof NativeAdExitDialog);
		assertNotSame(dialog, ShadowDialog.getLatestDialog());
	}
}
