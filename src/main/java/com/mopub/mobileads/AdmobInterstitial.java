package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Map;

/**
 * Interstitial adapter. Every load with a valid id creates a fresh InterstitialAd, and listener
 * callbacks are posted to the main thread.
 */
class AdmobInterstitial extends CustomEventInterstitial {

	private final static String TAG = "MoPubInterstitial";
	
	private Context mContext;
	private InterstitialAd adMobinterstitial = null;
	private static final Handler UI_THREAD_HANDLER = new Handler(Looper.getMainLooper()); //used for anytime a listener is called to make sure it is posted to the UI thread properly
	private CustomEventInterstitialListener mInterstitialListener;
	public static final String APP_ID_KEY = "app_interstitial_id";

	//Method to load our new ad
	@Override
	protected void loadInterstitial(final Context context, final CustomEventInterstitialListener customEventInterstitialListener,
			final Map<String, Object> localExtras, final Map<String, String> serverExtras) {

		mInterstitialListener = customEventInterstitialListener;
		mContext = context;
		Activity mainActivity = null;

		if (context instanceof Activity) {
			mainActivity = (Activity) context;
		}

		// Unlike the other outcomes, this failure reaches the listener synchronously on the
		// calling thread.
		if (mainActivity == null) {
			//we need an Activity - return an error to MoPub if we don't have one
			mInterstitialListener.onInterstitialFailed(MoPubErrorCode.INTERNAL_ERROR);
			return;
		}

		if (extrasAreValid(serverExtras)) {
			// Presence of the key does not guarantee a value, so this id can still be null.
			final String apInterstitialid = serverExtras.get(APP_ID_KEY);
			Log.d(TAG, "AdMob Interstitial AppId  = " + apInterstitialid);
			adMobinterstitial = new InterstitialAd(mContext);
			adMobinterstitial.setAdUnitId(apInterstitialid);
			AdRequest.Builder builder = new AdRequest.Builder();
			adMobinterstitial.loadAd(builder.build());

			adMobinterstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					// Code to be executed when an ad finishes loading.
					Log.d(TAG, "Admob Interstital ad loaded AppId  = " + apInterstitialid);
					FlurryAgent.logEvent("AdmobInterstitalAD loaded");
					UI_THREAD_HANDLER.post(new Runnable() {
						@Override
						public void run() {
							mInterstitialListener.onInterstitialLoaded();
						}
					});
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					Log.d(TAG, "Interstital onAdFailedToLoad errorCode" + errorCode + "; AppId  = " + apInterstitialid);
					MoPubErrorCode code;
					// Code to be executed when an ad request fails.
					if (errorCode == AdRequest.ERROR_CODE_INTERNAL_ERROR ) {
						code = MoPubErrorCode.INTERNAL_ERROR;
					}else if (errorCode == AdRequest.ERROR_CODE_INVALID_REQUEST ) {
						code = MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR;
					}else if (errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR ) {
						code = MoPubErrorCode.NETWORK_INVALID_STATE;
					}else if (errorCode == AdRequest.ERROR_CODE_NO_FILL ) {
						// The interstitial reports NETWORK_NO_FILL here, where the banner reports
						// NO_FILL.
						code = MoPubErrorCode.NETWORK_NO_FILL;
					}else {
						code = MoPubErrorCode.UNSPECIFIED;
					}

					UI_THREAD_HANDLER.post(new Runnable() {
						@Override
						public void run() {
							mInterstitialListener.onInterstitialFailed(code);
						}
					});
				}

				@Override
				public void onAdOpened() {
					// Code to be executed when the ad is displayed.
					Log.d(TAG, "Admob Interstitial Ad - Ad shown AppId  = " + apInterstitialid);
					UI_THREAD_HANDLER.post(new Runnable() {
						@Override
						public void run() {
							mInterstitialListener.onInterstitialShown();
						}
					});
				}

				@Override
				public void onAdLeftApplication() {
					// Code to be executed when the user has left the app.
					Log.d(TAG, "Admob Interstitial Ad - Leaving application AppId  = " + apInterstitialid);
					UI_THREAD_HANDLER.post(new Runnable() {
						@Override
						public void run() {
							mInterstitialListener.onLeaveApplication();
						}
					});
				}

				@Override
				public void onAdClosed() {
					// Clearing the reference makes any later showInterstitial only log a warning
					// until the next load.
					adMobinterstitial = null;
					// Code to be executed when when the interstitial ad is closed.
					Log.d(TAG, "Admob Interstitial Ad - Ad was closed AppId  = " + apInterstitialid);
					UI_THREAD_HANDLER.post(new Runnable() {
						@Override
						public void run() {
							mInterstitialListener.onInterstitialDismissed();
						}
					});

				}
			});
		} else {
			Log.d(TAG, "Invalid extras-- Be sure you have an placement ID specified.");
			// Posted rather than called directly, so the failure reaches the listener after
			// loadInterstitial has returned.
			UI_THREAD_HANDLER.post(new Runnable() {
				@Override
				public void run() {
					mInterstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
				}
			});
		}
	}

	@Override
	protected void showInterstitial() {
		// isLoaded is checked on the calling thread, while show() runs later on the main thread
		// and reads the field again at that point.
		if (adMobinterstitial != null && adMobinterstitial.isLoaded()) {
			UI_THREAD_HANDLER.post(new Runnable() {
				@Override
				public void run() {
					//show the ad on the UI thread
					adMobinterstitial.show();
				}
			});
		} else {
			Log.w(TAG, "showInterstitial called before Millennial's ad was loaded.");
		}
	}

	@Override
	protected void onInvalidate() {
		//dispose of single ad
		if (adMobinterstitial != null) {
			// Only drops the reference, and nothing else is released here.
			adMobinterstitial = null;
		}
	}

	private boolean extrasAreValid(final Map<String, String> serverExtras) {
		//Ensure the ad ID was passed back in the serverExtras
		return serverExtras.containsKey(APP_ID_KEY);

	}
}
