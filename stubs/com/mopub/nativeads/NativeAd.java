package com.mopub.nativeads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the MoPub SDK's NativeAd (not served here). Its renderer is a plain placeholder
 * view labelled with the ad's main image url.
 */
public class NativeAd {

	private final StaticNativeAd nativeAd;

	NativeAd(StaticNativeAd nativeAd) {
		this.nativeAd = nativeAd;
	}

	/**
	 * The parent is ignored here, and no renderer is used.
	 */
	public View createAdView(Context context, ViewGroup parent) {
		TextView view = new TextView(context);
		view.setText("Ad " + nativeAd.getMainImageUrl());
		view.setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82));
		view.setTextColor(Color.BLACK);
		view.setGravity(Gravity.CENTER);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return view;
	}

	public void prepare(View view) {
		nativeAd.prepare(view);
	}
}
