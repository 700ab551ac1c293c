/*
 * Robolectric tests for how the Admob banner and interstitial adapters and MoPubNative report bad
 * setup: an empty id, no id, or a context that is not an Activity. Every callback appends to one
 * shared list, and each test compares that list, or one entry of it, against the expected errors
 * in order. The local extras map stays empty throughout.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.view.View;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdmobAdaptersTest {

	/**
	 * Filled by all listeners in the order their callbacks arrive, so the assertions check both
	 * the values and their order.
	 */
	private final List<Object> results = new ArrayList<Object>();
	private final Map<String, Object> localExtras = new HashMap<String, Object>();

	private final CustomEventBanner.CustomEventBannerListener bannerListener = new CustomEventBanner.CustomEventBannerListener() {
		@Override
		public void onBannerLoaded(View bannerView) {
			results.add(bannerView);
		}

		@Override
		public void onBannerFailed(MoPubErrorCode errorCode) {
			results.add("banner " + errorCode);
		}
	};

	private final CustomEventInterstitial.CustomEventInterstitialListener interstitialListener = new CustomEventInterstitial.CustomEventInterstitialListener() {
		@Override
		public void onInterstitialLoaded() {
			results.add("interstitial loaded");
		}

		@Override
		public void onInterstitialFailed(MoPubErrorCode errorCode) {
			results.add("interstitial " + errorCode);
		}

		@Override
		public void onInterstitialShown() {
		}

		@Override
		public void onLeaveApplication() {
		}

		@Override
		public void onInterstitialDismissed() {
		}
	};

	@Test
	public void emptyAdUnitIdsAreConfigurationErrors() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// An empty app id must be a configuration error for all three. The expected list has the
		// native failure first, although its request was made last.
		new AdmobBanner().loadBanner(activity, bannerListener, localExtras, Collections.singletonMap(AdmobBanner.APP_ID_KEY, ""));
		new AdmobInterstitial().loadInterstitial(activity, interstitialListener, localExtras,
				Collections.singletonMap(AdmobInterstitial.APP_ID_KEY, ""));
		new MoPubNative(activity, "", new MoPubNative.MoPubNativeNetworkListener() {
			@Override
			public void onNativeLoad(NativeAd nativeAd) {
				results.add(nativeAd);
			}

			@Override
			public void onNativeFail(NativeErrorCode errorCode) {
				results.add(errorCode);
			}
		}).makeRequest();
		// Runs the posted callbacks; the errors for empty ids arrive only after this.
		shadowOf(getMainLooper()).idle();

		assertEquals(Arrays.<Object>asList(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR,
				"banner ADAPTER_CONFIGURATION_ERROR", "interstitial ADAPTER_CONFIGURATION_ERROR"), results);
	}

	@Test
	public void missingActivityAndMissingIdAreReported() {
		Map<String, String> noId = new HashMap<String, String>();
		// Application context and no id: the banner reports a null code and the interstitial
		// INTERNAL_ERROR, both recorded before the looper runs.
		new AdmobBanner().loadBanner(RuntimeEnvironment.getApplication(), bannerListener, localExtras, noId);
		new AdmobInterstitial().loadInterstitial(RuntimeEnvironment.getApplication(), interstitialListener, localExtras, noId);
		assertEquals(Arrays.<Object>asList("banner null", "interstitial INTERNAL_ERROR"), results);

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// With an Activity but still no id, the interstitial instead reports a configuration
		// error, recorded after the looper runs as the third entry.
		new AdmobInterstitial().loadInterstitial(activity, interstitialListener, localExtras, noId);
		shadowOf(getMainLooper()).idle();
		assertEquals("interstitial ADAPTER_CONFIGURATION_ERROR", results.get(2));
	}
}
