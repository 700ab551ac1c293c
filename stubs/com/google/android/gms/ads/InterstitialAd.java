/*
 * A test double whose loadAd ignores the AdRequest it is given; whether a load succeeds depends
 * only on the ad unit id being non-empty.
 */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (not served here), loaded through AdLoader. show
 * opens a plain full-screen placeholder; closing it (a tap or back) reports onAdClosed.
 */
public class InterstitialAd {

	private final Context context;
	private final AdLoader loader = new AdLoader();

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		loader.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		loader.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		loader.load();
	}

	public boolean isLoaded() {
		return loader.loaded;
	}

	public void show() {
		loader.loaded = false;
		final Dialog placeholder = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		TextView view = new TextView(context);
		view.setText("Interstitial ad " + loader.adUnitId);
		view.setTextColor(Color.WHITE);
		view.setGravity(Gravity.CENTER);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				placeholder.dismiss();
			}
		});
		placeholder.setContentView(view);
		placeholder.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				loader.adListener.onAdClosed();
			}
		});
		placeholder.show();
		loader.adListener.onAdOpened();
	}
}
