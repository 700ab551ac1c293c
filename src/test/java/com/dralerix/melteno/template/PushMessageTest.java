/*
 * Robolectric tests for how MyFirebaseMessagingService handles pushes over a running game. A
 * notification push with action "store" shows a SpreadDialog whose OK opens the push url and whose
 * cancel only closes it. A push missing the action, or missing the notification title and body,
 * shows nothing. A push with no url makes OK open nothing, and a push arriving with no game
 * handler must not throw.
 */
package com.dralerix.melteno.template;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dralerix.melteno.common.PubShareService;
import com.g6677.game.spread.SpreadDialog;
import com.google.firebase.messaging.RemoteMessage;
import com.tp.android.princesspjparty.GameLaunch;
import com.tp.android.princesspjparty.MaternityDoctor;
import com.tp.android.princesspjparty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

	/**
	 * The "icon" value is not a url, so SpreadDialog's background load fails and the dialog must
	 * still show, just without an icon.
	 */
	private static Intent storePush() {
		return new Intent()
				.putExtra("from", "sender")
				.putExtra("gcm.notification.title", "New game")
				.putExtra("gcm.notification.body", "Try it now")
				.putExtra("action", "store")
				.putExtra("url", "https://example.com/game")
				.putExtra("icon", "not a url");
	}

	@Test
	public void storePushShowsThePromotionAndOkOpensItsUrl() throws Exception {
		MaternityDoctor activity = GameLaunch.launch().get();

		// The push is delivered as a service start. The dialog appears only after posted work
		// runs, so the loop idles the main looper up to 50 times 100 ms, about 5 s.
		Robolectric.buildService(MyFirebaseMessagingService.class, storePush()).create().startCommand(0, 1);
		Dialog dialog = null;
		for (int i = 0; i < 50 && !(dialog instanceof SpreadDialog); i++) {
			Thread.sleep(100);
			shadowOf(getMainLooper()).idle();
			dialog = ShadowDialog.getLatestDialog();
		}
		assertTrue(dialog instanceof SpreadDialog);
		assertTrue(dialog.isShowing());
		assertEquals("New game", ((TextView) dialog.findViewById(R.id.chargeName)).getText().toString());
		assertEquals("Try it now", ((TextView) dialog.findViewById(R.id.chargeDesc)).getText().toString());

		dialog.findViewById(R.id.chargeSubmitBtn).performClick();
		assertFalse(dialog.isShowing());
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://example.com/game", opened.getDataString());
	}

	@Test
	public void pushesWithoutActionNotificationUrlOrGameOpenNothingAndCancelOnlyCloses() throws Exception {
		MaternityDoctor activity = GameLaunch.launch().get();
		// The first-launch charge question is still the latest dialog here; it staying the latest
		// proves the two incomplete pushes opened no dialog.
		Dialog chargeDialog = ShadowDialog.getLatestDialog();
		MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

		Bundle plain = storePush().getExtras();
		plain.remove("action");
		service.onMessageReceived(new RemoteMessage(plain));
		Bundle dataOnly = storePush().getExtras();
		dataOnly.remove("gcm.notification.title");
		dataOnly.remove("gcm.notification.body");
		service.onMessageReceived(new RemoteMessage(dataOnly));
		shadowOf(getMainLooper()).idle();
		assertSame(chargeDialog, ShadowDialog.getLatestDialog());

		service.onMessageReceived(new RemoteMessage(storePush().getExtras()));
		shadowOf(getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof SpreadDialog);
		dialog.findViewById(R.id.chargeCancelBtn).performClick();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// After cancel, the game window must be back in sticky immersive mode, the flag that
		// UISupport.hideSystemUI sets.
		assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility()
				& View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);

		Bundle noUrl = storePush().getExtras();
		noUrl.remove("url");
		service.onMessageReceived(new RemoteMessage(noUrl));
		shadowOf(getMainLooper()).idle();
		// From here, starting an activity that nothing resolves throws, so OK on a push without a
		// url must open nothing rather than try.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.chargeSubmitBtn).performClick();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Without a game handler there is no activity to show the dialog on; the test passes as
		// long as handling this push does not throw.
		PubShareService.getInstance().setGameHandler(null);
		service.onMessageReceived(new RemoteMessage(storePush().getExtras()));
	}
}
