/*
 * Robolectric tests that launch MaternityDoctor through GameLaunch and drive the game handler held
 * by PubShareService, checking the effects on the banner view, dialogs, log and external files.
 * The stub ad loaders report results only through runnables posted to the main looper, so each
 * step that loads or reloads an ad idles that looper before asserting.
 */
package com.tp.android.princesspjparty;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralerix.melteno.common.GameBaseHandlerInterface;
import com.dralerix.melteno.common.PubShareService;
import com.dralerix.melteno.template.MeltenoConstants;
import com.google.android.gms.ads.AdView;
import com.mopub.mobileads.MoPubView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameCallbacksTest {

	@Test
	public void bannerShowsAtTheBottomMovesUpRefreshesAndHides() throws Exception {
		MaternityDoctor activity = GameLaunch.launch().get();
		GameBaseHandlerInterface game = PubShareService.getInstance().getGameBaseHandler();
		MoPubView banner = activity.findViewById(R.id.banner);

		assertTrue(game.showAD(true, true, 30) > 0);
		// AdLoader posts its result, so without this idle the banner would have no child view yet.
		shadowOf(getMainLooper()).idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
		View ad = banner.getChildAt(0);
		assertTrue(ad instanceof AdView);
		int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);

		game.setADLayoutUp(true);
		rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);

		// Advancing the clock by the 30 passed to showAD should trigger a reload, and MoPubView
		// swaps in a new child view when it arrives.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertNotSame(ad, banner.getChildAt(0));

		// Hiding takes effect at once: no idle comes before the visibility check.
		assertEquals(0f, game.showAD(false, false, 0), 0f);
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void interstitialShowsAndLoadsAgainAfterClosing() throws Exception {
		GameLaunch.launch();
		GameBaseHandlerInterface game = PubShareService.getInstance().getGameBaseHandler();
		// The interstitial becomes ready only once the posted load has run.
		shadowOf(getMainLooper()).idle();
		assertTrue(game.isGameInterstitialAdReady());

		assertTrue(game.showGameInterstitialAd());
		shadowOf(getMainLooper()).idle();
		// MoPubInterstitial.show clears readiness before showing, so a second show while the
		// dialog is open returns false.
		assertFalse(game.isGameInterstitialAdReady());
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		assertFalse(game.showGameInterstitialAd());

		// Dismissing reports onAdClosed and then onInterstitialDismissed; the handler is expected
		// to load again, and the idle lets that load finish.
		ad.dismiss();
		shadowOf(getMainLooper()).idle();
		assertTrue(game.isGameInterstitialAdReady());
	}

	@Test
	public void otherCallbacksPostReportTheStoreLogHoldBackAndReward() throws Exception {
		GameLaunch.launch();
		GameBaseHandlerInterface game = PubShareService.getInstance().getGameBaseHandler();
		// A one-element array lets the anonymous Runnable hand its result back to the test.
		final boolean[] ranOnMain = {false};
		game.loadHandlerPostMethod(new Runnable() {
			@Override
			public void run() {
				ranOnMain[0] = Looper.myLooper() == getMainLooper();
			}
		});
		shadowOf(getMainLooper()).idle();
		assertTrue(ranOnMain[0]);

		assertTrue(game.isAndroid());
		assertFalse(game.isAmazon());
		// STORE_CODE is static and shared by every test in the JVM, so the finally block restores
		// the Google store.
		MeltenoConstants.STORE_CODE = MeltenoConstants.STORE_AMAZON;
		try {
			assertEquals(GameBaseHandlerInterface.PLATFORM_AMAZON, game.getPlatform());
		} finally {
			MeltenoConstants.STORE_CODE = MeltenoConstants.STORE_GOOGLE;
		}

		game.startGAIScreenForApp("MainMenu");
		// The Flurry stub logs each event under this tag; the last entry is checked because
		// earlier launches may have logged others.
		List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("FlurryAgent");
		assertEquals("MainMenu", events.get(events.size() - 1).msg);

		assertTrue(game.isGameInterstitialAdReady());
		// While a mini game is playing, show returns false even though an ad is ready.
		game.setIsPlayingMiniGame(true);
		assertFalse(game.showGameInterstitialAd());
		assertFalse(game.isRewardVideoReady());
		// Reward readiness is expected only after this flag is set, and showing it is expected to
		// open a dialog and clear readiness.
		game.setWillShowRewardInterstitial(true);
		assertTrue(game.isRewardVideoReady());
		game.showRewardVideo();
		shadowOf(getMainLooper()).idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(game.isRewardVideoReady());
	}

	@Test
	public void missingAssetIsLoggedAndNothingIsWritten() throws Exception {
		MaternityDoctor activity = GameLaunch.launch().get();
		// The asset is expected to be missing, so no file appears and its name is logged under the
		// activity's tag.
		PubShareService.getInstance().getGameHandler().saveAssetsFileToSD("level1.png");
		assertFalse(new File(activity.getExternalFilesDir(null), "level1.png").exists());
		assertTrue(ShadowLog.getLogsForTag("MaternityDoctor").get(0).msg.contains("level1.png"));
	}
}
