/*
 * Wraps an AdMob AdView as a MoPub custom banner. loadBanner requires an Activity context and the
 * app_banner_id server extra, then builds a BANNER-size AdView for that ad unit id, starts a
 * request and forwards the AdMob listener's load and failure callbacks to the stored banner
 * listener. mAdView and mAdmobAppId outlive each call, so a call that builds no new view still
 * passes the last built view to setShouldHonorServerDimensions. onInvalidate destroys whichever
 * view is held.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Map;

public class AdmobBanner extends CustomEventBanner {

	/**
	 * Key in serverExtras whose value is used as the AdMob ad unit id.
	 */
	public static final String APP_ID_KEY = "app_banner_id";
	private String mAdmobAppId = null;
	private AdView mAdView = null;

	/**
	 * Replaced on every loadBanner call; the AdMob callbacks read this field when they fire, so
	 * they reach the most recent listener.
	 */
	private CustomEventBannerListener mBannerListener;

	@Override
	protected void loadBanner(Context context, CustomEventBannerListener customEventBannerListener, Map<String, Object> localExtras,
			final Map<String, String> serverExtras) {
		mBannerListener = customEventBannerListener;
		Activity mainActivity = null;

		// Only an Activity context is accepted; any other Context fails the load at once.
		if (context instanceof Activity) {
			mainActivity = (Activity) context;
		}
		if (mainActivity == null) {
			//we need an Activity - return an error to MoPub if we don't have one
			mBannerListener.onBannerFailed(null);
			return;
		}

		String admobAppId = null;
		// Only the key's presence is checked, so an empty id value still passes.
		if (extrasAreValid(serverExtras)) {
			admobAppId = serverExtras.get(APP_ID_KEY);
		} else {
			mBannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
			return;
		}
		Log.d("MoPubBanner", "AdMob AppId  = " + admobAppId);

		//if it is a new AdMob id, we need to reinitialize the object with the new one
		if (mAdmobAppId != admobAppId) {
			mAdmobAppId = admobAppId;
			AdView adView = new AdView(context);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId( admobAppId );
			mAdView = adView;
			AdRequest.Builder builder = new AdRequest.Builder();
			adView.loadAd(builder.build());

			adView.setAdListener(new AdListener() {

				@Override
				public void onAdLeftApplication() {
					FlurryAgent.logEvent("Admob:didClickAD");
					Log.d("MoPubBanner", "Admob onAdLeftApplication;admobAppId = " + mAdmobAppId );
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					// AdMob codes map as follows: internal becomes INTERNAL_ERROR, invalid request
					// becomes ADAPTER_CONFIGURATION_ERROR, network becomes NETWORK_INVALID_STATE,
					// no fill becomes NO_FILL, and anything else becomes UNSPECIFIED.
					if (errorCode == AdRequest.ERROR_CODE_INTERNAL_ERROR ) {
						mBannerListener.onBannerFailed(MoPubErrorCode.INTERNAL_ERROR);
					}else if (errorCode == AdRequest.ERROR_CODE_INVALID_REQUEST ) {
						mBannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
					}else if (errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR ) {
						mBannerListener.onBannerFailed(MoPubErrorCode.NETWORK_INVALID_STATE);
					}else if (errorCode == AdRequest.ERROR_CODE_NO_FILL ) {
						mBannerListener.onBannerFailed(MoPubErrorCode.NO_FILL);
					}else {
						mBannerListener.onBannerFailed(MoPubErrorCode.UNSPECIFIED);
					}

					Log.d("MoPubBanner", "Admob onAdFailedToLoad errorCode = "+ errorCode +";admobAppId = " + mAdmobAppId);
				}

				@Override
				public void onAdLoaded() {
					// Hands over the mAdView field as it is when the callback fires, which is the
					// most recently built view.
					mBannerListener.onBannerLoaded(mAdView);
					Log.d("MoPubBanner", "Admob onAdLoaded; admobAppId = " + mAdmobAppId);

				}

				@Override
				public void onAdOpened() {
					Log.d("MoPubBanner", "Admob onAdOpened; admobAppId = " + mAdmobAppId);

				}

				@Override
				public void onAdClosed() {
					Log.d("MoPubBanner", "Admob onAdClosed; admobAppId = " + mAdmobAppId);

				}
			});


		}
		//telling the SDK to honor the server dimensions for this banner
		Log.d("MoPubBanner", "Request received for new BANNER. admobAppId = " + admobAppId);
		// Runs on every call, including calls that reused the existing view.
		AdViewController.setShouldHonorServerDimensions(mAdView);
	}

	@Override
	public void onInvalidate() {
		if (mAdView != null) {
			mAdView.destroy();
		}
	}

	private boolean extrasAreValid(Map<String, String> extras) {

		return (extras.containsKey(APP_ID_KEY));
	}


}
