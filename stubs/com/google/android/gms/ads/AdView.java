package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads' banner AdView (not served here): a plain placeholder view labelled
 * with its ad unit id, loaded through AdLoader.
 */
public class AdView extends TextView {

	private final AdLoader loader = new AdLoader();

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
	}

	public void setAdSize(AdSize adSize) {
		float density = getResources().getDisplayMetrics().density;
		setWidth((int) (adSize.width * density));
		setHeight((int) (adSize.height * density));
	}

	public void setAdUnitId(String adUnitId) {
		loader.adUnitId = adUnitId;
		setText("Ad " + adUnitId);
	}

	public void setAdListener(AdListener adListener) {
		loader.adListener = adListener;
	}

	/**
	 * The request is ignored here, unlike the real AdView, which sends it.
	 */
	public void loadAd(AdRequest request) {
		loader.load();
	}

	public void destroy() {
		loader.adListener = null;
	}
}
