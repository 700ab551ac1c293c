/*
 * Supplies a static native ad for the admob_native_id placement. loadNativeAd checks the server
 * extras, then builds an AdmobStaticNativeAd holding a NativeClickHandler and the listener, and
 * calls loadAd. loadAd sets a fixed main image url and reports success before returning. The
 * handler does the click work: prepare attaches it to a view, clear detaches it, and handleClick
 * records the click and then opens the destination url.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import java.util.Map;

/**
 * Custom native adapter for AdMob static ads.
 */

public class AdmobNativeAdapter extends CustomEventNative {
	/**
	 * Overwritten on each load that passes validation.
	 */
	String placementId = null;
	private static final String PLACEMENT_ID_KEY = "admob_native_id";

	@Override
	protected void loadNativeAd(@NonNull final Context context,
			@NonNull final CustomEventNativeListener customEventNativeListener,
			@NonNull final Map<String, Object> localExtras,
			@NonNull final Map<String, String> serverExtras) {
		if (extrasAreValid(serverExtras)) {
			placementId = serverExtras.get(PLACEMENT_ID_KEY);
			Log.d("AdmobNativeAdapter", "placementId  = " + placementId);
			AdmobStaticNativeAd admobStaticNativeAd = new AdmobStaticNativeAd(context,
					placementId,
					new NativeClickHandler(context),
					customEventNativeListener
					);
			admobStaticNativeAd.loadAd();
		} else {
			customEventNativeListener.onNativeAdFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR);
		}
	}

	/**
	 * Rejects a missing or empty value: "" fails and any non-empty string passes.
	 */
	private boolean extrasAreValid(final Map<String, String> serverExtras) {
		final String placementId = serverExtras.get(PLACEMENT_ID_KEY);
		if (placementId != null && placementId.length() > 0) {
			return true;
		} else {
			return false;
		}
	}

	static class AdmobStaticNativeAd extends StaticNativeAd {
		private static final String SOCIAL_CONTEXT_FOR_AD = "socialContextForAd";
		private final CustomEventNativeListener mCustomEventNativeListener;
		private final NativeClickHandler mNativeClickHandler;


		AdmobStaticNativeAd(final Context context,
				String placementId,
				final NativeClickHandler nativeClickHandler,
				final CustomEventNativeListener customEventNativeListener) {

			mNativeClickHandler = nativeClickHandler;
			mCustomEventNativeListener = customEventNativeListener;

		}

		/**
		 * Calls onNativeAdLoaded synchronously, so success is reported inside loadNativeAd with no
		 * request made.
		 */
		public void loadAd() {
			//placeholder for ads that actually get filled
			Log.d("AdmobNativeAdapter", "loadAd");
			setMainImageUrl("admobnative");
			mCustomEventNativeListener.onNativeAdLoaded(this);

		}

		//these next four are overrides

		@Override
		public void prepare(View view) {
			mNativeClickHandler.setOnClickListener(view, this);
		}

		@Override
		public void clear(View view) {
			mNativeClickHandler.clearOnClickListener(view);
		}

		@Override
		public void destroy() {

		}

		@Override
		public void handleClick(final View view) {
			// Records the click through the base class first, then has the handler open
			// getClickDestinationUrl() for this view.
			notifyAdClicked();
			mNativeClickHandler.openClickDestinationUrl(getClickDestinationUrl(), view);
		}

	}
}
