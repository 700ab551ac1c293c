package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the Google Mobile Ads stand-in (not served here): the load that AdView and
 * InterstitialAd share. It answers later on the main thread, never inside loadAd, and not at all
 * once its listener is gone: loaded when an ad unit id is set, ERROR_CODE_INVALID_REQUEST when none.
 */
class AdLoader {

	String adUnitId;
	AdListener adListener;
	boolean loaded = false;

	void load() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adListener == null) {
					return;
				}
				// This succeeds whenever an ad unit id is set, and no request is made.
				if (adUnitId == null || adUnitId.length() == 0) {
					adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
				} else {
					loaded = true;
					adListener.onAdLoaded();
				}
			}
		});
	}
}
