package com.mopub.nativeads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the MoPub SDK's NativeClickHandler (not served here): routes a view's clicks to
 * the ad and opens its click destination.
 */
public class NativeClickHandler {

	private final Context context;

	public NativeClickHandler(Context context) {
		this.context = context;
	}

	public void setOnClickListener(View view, final StaticNativeAd nativeAd) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nativeAd.handleClick(v);
			}
		});
	}

	public void clearOnClickListener(View view) {
		view.setOnClickListener(null);
	}

	public void openClickDestinationUrl(String url, View view) {
		if (url == null || url.length() == 0) {
			Log.d("MoPubNative", "no click destination");
			return;
		}
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
