package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the MoPub SDK's banner host (not served here). Its ad server answers every request
 * with this project's AdmobBanner, the ad unit id passed as app_banner_id; the loaded banner view
 * replaces the one shown before.
 */
public class MoPubView extends FrameLayout implements CustomEventBanner.CustomEventBannerListener {

	private String adUnitId;
	private CustomEventBanner customEvent;

	public MoPubView(Context context) {
		super(context);
	}

	public MoPubView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd() {
		if (customEvent != null) {
			customEvent.onInvalidate();
		}
		customEvent = new AdmobBanner();
		Map<String, String> serverExtras = new HashMap<String, String>();
		serverExtras.put(AdmobBanner.APP_ID_KEY, adUnitId);
		customEvent.loadBanner(getContext(), this, new HashMap<String, Object>(), serverExtras);
	}

	@Override
	public void onBannerLoaded(View bannerView) {
		removeAllViews();
		addView(bannerView);
	}

	@Override
	public void onBannerFailed(MoPubErrorCode errorCode) {
		// This only logs, unlike the real MoPubView, which reports the failure to its listener.
		Log.d("MoPubView", "banner failed: " + errorCode);
	}
}
