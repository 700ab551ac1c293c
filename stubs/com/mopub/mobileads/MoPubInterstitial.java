/*
 * Hosts one custom event at a time and tracks its readiness for isReady and show. Its listener
 * interface has only failure and dismissal, whereas the MoPub SDK's also reports loaded, shown and
 * clicked.
 */
package com.mopub.mobileads;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the MoPub SDK's interstitial host (not served here). Its ad server answers every
 * request with this project's AdmobInterstitial, the ad unit id passed as app_interstitial_id.
 */
public class MoPubInterstitial implements CustomEventInterstitial.CustomEventInterstitialListener {

	public interface InterstitialAdListener {
		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	private final Activity activity;
	private final String adUnitId;
	private InterstitialAdListener listener;
	private CustomEventInterstitial customEvent;
	private boolean ready = false;

	public MoPubInterstitial(Activity activity, String adUnitId) {
		this.activity = activity;
		this.adUnitId = adUnitId;
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void load() {
		if (customEvent != null) {
			customEvent.onInvalidate();
		}
		ready = false;
		customEvent = new AdmobInterstitial();
		Map<String, String> serverExtras = new HashMap<String, String>();
		serverExtras.put(AdmobInterstitial.APP_ID_KEY, adUnitId);
		customEvent.loadInterstitial(activity, this, new HashMap<String, Object>(), serverExtras);
	}

	public boolean isReady() {
		return ready;
	}

	/**
	 * Shows the loaded ad; false when none is ready.
	 */
	public boolean show() {
		if (!ready) {
			return false;
		}
		ready = false;
		customEvent.showInterstitial();
		return true;
	}

	@Override
	public void onInterstitialLoaded() {
		ready = true;
	}

	@Override
	public void onInterstitialFailed(MoPubErrorCode errorCode) {
		ready = false;
		listener.onInterstitialFailed(this, errorCode);
	}

	@Override
	public void onInterstitialShown() {
	}

	@Override
	public void onLeaveApplication() {
	}

	@Override
	public void onInterstitialDismissed() {
		listener.onInterstitialDismissed(this);
	}
}
