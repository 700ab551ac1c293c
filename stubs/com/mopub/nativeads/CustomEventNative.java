package com.mopub.nativeads;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the MoPub SDK's native custom event (not served here), run by MoPubNative.
 */
public abstract class CustomEventNative {

	protected abstract void loadNativeAd(Context context, CustomEventNativeListener customEventNativeListener,
			Map<String, Object> localExtras, Map<String, String> serverExtras);

	public interface CustomEventNativeListener {
		void onNativeAdLoaded(StaticNativeAd nativeAd);

		void onNativeAdFailed(NativeErrorCode errorCode);
	}
}
