package com.mopub.nativeads;

import android.util.Log;
import android.view.View;

/**
 * Stand-in for the MoPub SDK's StaticNativeAd (not served here): the ad's assets and the hooks a
 * custom event fills in.
 */
public abstract class StaticNativeAd {

	private String mainImageUrl;
	private String clickDestinationUrl;

	public final String getMainImageUrl() {
		return mainImageUrl;
	}

	public final void setMainImageUrl(String mainImageUrl) {
		this.mainImageUrl = mainImageUrl;
	}

	public final String getClickDestinationUrl() {
		return clickDestinationUrl;
	}

	protected final void notifyAdClicked() {
		// This only logs, unlike MoPub, which reports the click.
		Log.d("MoPubNative", "native ad clicked: " + mainImageUrl);
	}

	public abstract void prepare(View view);

	public abstract void clear(View view);

	public abstract void destroy();

	public abstract void handleClick(View view);
}
