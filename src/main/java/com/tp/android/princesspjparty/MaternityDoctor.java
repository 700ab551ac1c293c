/*
 * Game activity that registers itself with PubShareService as the game's handler, then sets up a
 * MoPub banner and interstitial, starts the charging-screen service and asks once for its setting.
 * Lifecycle callbacks, activity results, every touch and the back key are passed on to
 * NativeAdApi. The game calls back through the interface methods to place and refresh the banner,
 * show interstitials, copy asset files and query the store platform. The rewarded path has no
 * network of its own and reuses the same interstitial.
 */
package com.tp.android.princesspjparty;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralerix.melteno.common.GameBaseHandlerInterface;
import com.dralerix.melteno.common.PubShareService;
import com.dralerix.melteno.template.MeltenoConstants;
import com.flurry.android.FlurryAgent;
import com.melteno.nativeadscreen.NativeAdApi;
import com.melteno.screenlock.ChargeDialog;
import com.melteno.screenlock.MeltenoScreenLockService;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The game activity: the host of the game's callbacks, its ads and the support modules.
 */
public class MaternityDoctor extends Activity implements GameBaseHandlerInterface {

	private static final String TAG = "MaternityDoctor";

	/**
	 * Created with the activity on the main thread, so both game runnables and the banner refresh
	 * run on the main looper.
	 */
	private final Handler mHandler = new Handler();

	private MoPubView mBannerView;
	private int mBannerRefreshTime = 0;
	private MoPubInterstitial mInterstitial;

	private boolean isPlayingMiniGame = false;
	private boolean willShowRewardInterstitial = false;

	/**
	 * NativeAdApi.init already starts the idle task, so the first onResume is not forwarded: only
	 * one idle task may run.
	 */
	private boolean isFirstResume = true;

	/**
	 * Reloads the banner and reposts itself, so a refresh repeats until showAD removes it; with
	 * refreshTime 30 the delay is 30 * 1000 = 30000 ms.
	 */
	private final Runnable mBannerRefresh = new Runnable() {
		@Override
		public void run() {
			mBannerView.loadAd();
			mHandler.postDelayed(this, mBannerRefreshTime * 1000L);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_layout);
		mBannerView = findViewById(R.id.banner);
		mBannerView.setAdUnitId(MeltenoConstants.MOPUB_BANNER_ID);

		// Registered before anything else that reads the game handler, such as
		// UISupport.hideSystemUI, can run.
		PubShareService.getInstance().setGameHandler(this);
		NativeAdApi.getInstance().init(this, MeltenoConstants.NATIVE_AD_INTERVAL);

		mInterstitial = new MoPubInterstitial(this, MeltenoConstants.MOPUB_INTERSTITIAL_ID);
		mInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
			@Override
			public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
				Log.d(TAG, "interstitial failed: " + errorCode);
			}

			@Override
			public void onInterstitialDismissed(MoPubInterstitial interstitial) {
				// Loads the next ad as soon as one is dismissed, so a later show finds it ready; a
				// failed load is only logged and is not retried here.
				interstitial.load();
			}
		});
		mInterstitial.load();

		// Started on every launch; the service reads the "isLock" setting, which
		// askForChargeScreen writes only when no answer is stored yet.
		startService(new Intent(this, MeltenoScreenLockService.class));
		askForChargeScreen();
	}

	/**
	 * On first launch, asks whether the charging screen may show; the answer is the "isLock"
	 * setting that MeltenoScreenLockService reads.
	 */
	private void askForChargeScreen() {
		final SharedPreferences settings = getSharedPreferences("MeltenoScreenLock", MODE_PRIVATE);
		// Uses contains rather than the value, so a stored false (the user declined) also keeps
		// the question from coming back.
		if (settings.contains("isLock")) {
			return;
		}
		final ChargeDialog dialog = new ChargeDialog(this);
		dialog.setAppName(getString(R.string.charge_title));
		dialog.setDescText(getString(R.string.charge_desc));
		View.OnClickListener answer = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the submit button stores true; the cancel button, which shares this
				// listener, stores false. commit writes the value before the dialog closes.
				settings.edit().putBoolean("isLock", v.getId() == R.id.chargeSubmitBtn).commit();
				dialog.dismiss();
			}
		};
		dialog.setOnClickListener(answer);
		dialog.setCancelOnClickListener(answer);
		dialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Skips only the first resume. Every later one restarts NativeAdApi's tracking after
		// onPause.
		if (isFirstResume) {
			isFirstResume = false;
		} else {
			NativeAdApi.getInstance().onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		NativeAdApi.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		NativeAdApi.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Passes the activity so NativeAdApi can release what it registered with it; the launch
		// test checks that no SCREEN_OFF receiver remains afterwards.
		NativeAdApi.getInstance().onDestroy(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		NativeAdApi.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Runs before normal dispatch, so touches a child view consumes still count as activity
		// for NativeAdApi.
		NativeAdApi.getInstance().resetTouchTime();
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true stops the default back handling, so the activity never finishes
			// directly; leaving is up to the exit dialog.
			NativeAdApi.getInstance().showExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void loadHandlerPostMethod(Runnable runnable) {
		mHandler.post(runnable);
	}

	@Override
	public void startGAIScreenForApp(String screenName) {
		FlurryAgent.logEvent(screenName);
	}

	@Override
	public void setADLayoutUp(boolean isTop) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBannerView.getLayoutParams();
		// A rule value of 0 clears that rule, so exactly one of top or bottom alignment stays set:
		// isTop true keeps ALIGN_PARENT_TOP and clears ALIGN_PARENT_BOTTOM.
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP, isTop ? RelativeLayout.TRUE : 0);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, isTop ? 0 : RelativeLayout.TRUE);
		mBannerView.setLayoutParams(params);
	}

	/**
	 * Shows and loads the banner, or hides it; returns its height in pixels, 0 when hidden.
	 */
	@Override
	public float showAD(boolean isNeedShow, boolean isAutoRefresh, int refreshTime) {
		// Any earlier refresh loop is removed first, so repeated calls, or a call that hides the
		// banner, never leave two loops running.
		mHandler.removeCallbacks(mBannerRefresh);
		if (!isNeedShow) {
			mBannerView.setVisibility(View.GONE);
			return 0;
		}
		mBannerView.setVisibility(View.VISIBLE);
		mBannerView.loadAd();
		// A refreshTime of 0 or below means the banner loads once and does not refresh.
		if (isAutoRefresh && refreshTime > 0) {
			mBannerRefreshTime = refreshTime;
			mHandler.postDelayed(mBannerRefresh, refreshTime * 1000L);
		}
		// This is the layout height as given; if the layout uses wrap_content it is -2, not a
		// pixel size.
		return mBannerView.getLayoutParams().height;
	}

	/**
	 * Copies the asset file to this app's external storage; a missing asset is logged.
	 */
	@Override
	public void saveAssetsFileToSD(String fileName) {
		// Both streams close even on failure. A missing asset throws before the output file is
		// opened, and an existing file of the same name is overwritten.
		try (InputStream in = getAssets().open(fileName);
				OutputStream out = new FileOutputStream(new File(getExternalFilesDir(null), fileName))) {
			byte[] buffer = new byte[8192];
			int count;
			// read returns -1 at the end of the stream, which ends the loop.
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
		} catch (IOException e) {
			Log.e(TAG, "saveAssetsFileToSD failed: " + fileName, e);
		}
	}

	@Override
	public void setIsPlayingMiniGame(boolean isPlaying) {
		isPlayingMiniGame = isPlaying;
	}

	/**
	 * There is no rewarded-video network here: with this flag set, the reward is an interstitial.
	 */
	@Override
	public void setWillShowRewardInterstitial(boolean willShowInterstitial) {
		willShowRewardInterstitial = willShowInterstitial;
	}

	@Override
	public void showRewardVideo() {
		// Without the flag set, a request for a reward video shows nothing.
		if (willShowRewardInterstitial) {
			mInterstitial.show();
		}
	}

	@Override
	public boolean isRewardVideoReady() {
		return willShowRewardInterstitial && mInterstitial.isReady();
	}

	@Override
	public boolean isGameInterstitialAdReady() {
		return mInterstitial.isReady();
	}

	/**
	 * Held back while a mini game plays; returns whether an interstitial showed.
	 */
	@Override
	public boolean showGameInterstitialAd() {
		// Nothing shows during a mini game, even if an interstitial is ready.
		if (isPlayingMiniGame) {
			return false;
		}
		return mInterstitial.show();
	}

	@Override
	public int getPlatform() {
		// Amazon only when the build's store code is Amazon; any other store code reports the
		// Android platform.
		return MeltenoConstants.STORE_CODE == MeltenoConstants.STORE_AMAZON ? PLATFORM_AMAZON : PLATFORM_ANDROID;
	}

	@Override
	public boolean isAmazon() {
		return getPlatform() == PLATFORM_AMAZON;
	}

	@Override
	public boolean isAndroid() {
		return getPlatform() == PLATFORM_ANDROID;
	}
}
