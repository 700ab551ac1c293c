package com.mopub.nativeads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the MoPub SDK's native ad host (not served here). Its ad server answers every
 * request with this project's AdmobNativeAdapter, the ad unit id passed as admob_native_id.
 */
public class MoPubNative {

	public interface MoPubNativeNetworkListener {
		void onNativeLoad(NativeAd nativeAd);

		void onNativeFail(NativeErrorCode errorCode);
	}

	private final Context context;
	private final String adUnitId;
	private final MoPubNativeNetworkListener listener;

	public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
		this.context = context;
		this.adUnitId = adUnitId;
		this.listener = listener;
	}

	public void makeRequest() {
		Map<String, String> serverExtras = new HashMap<String, String>();
		serverExtras.put("admob_native_id", adUnitId);
		new AdmobNativeAdapter().loadNativeAd(context, new CustomEventNative.CustomEventNativeListener() {
			@Override
			public void onNativeAdLoaded(StaticNativeAd nativeAd) {
				listener.onNativeLoad(new NativeAd(nativeAd));
			}

			@Override
			public void onNativeAdFailed(NativeErrorCode errorCode) {
				listener.onNativeFail(errorCode);
			}
		}, new HashMap<String, Object>(), serverExtras);
	}
}
