package com.tinypiece.android.common.support;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralerix.melteno.template.MeltenoConstants;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

/**
 * Process-wide singleton that loads MoPub native ads into a layout.
 */
public class ADSupport {

	private static final String TAG = "ADSupport";

	private static ADSupport INSTANCE = null;

	/**
	 * Only the first caller's context is kept. Later getInstance calls ignore their argument.
	 */
	private final Context mContext;

	private ADSupport(Context context) {
		mContext = context;
	}

	public static synchronized ADSupport getInstance(Context context) {
		if (INSTANCE == null) {
			INSTANCE = new ADSupport(context);
		}
		return INSTANCE;
	}

	/**
	 * Requests a native ad and, once it is loaded, shows its view in the layout, prepared for clicks.
	 */
	public void loadMopubNativeAd(final RelativeLayout layout) {
		new MoPubNative(mContext, MeltenoConstants.MOPUB_NATIVE_ID, new MoPubNative.MoPubNativeNetworkListener() {
			@Override
			public void onNativeLoad(NativeAd nativeAd) {
				// The view is built with the layout's own context and parent. prepare sets it up
				// for clicks before it is shown. removeAllViews keeps at most one ad in the
				// layout.
				View adView = nativeAd.createAdView(layout.getContext(), layout);
				nativeAd.prepare(adView);
				layout.removeAllViews();
				layout.addView(adView);
			}

			@Override
			public void onNativeFail(NativeErrorCode errorCode) {
				// On failure, the layout keeps whatever it already showed.
				Log.d(TAG, "native ad failed: " + errorCode);
			}
		}).makeRequest();
	}
}
