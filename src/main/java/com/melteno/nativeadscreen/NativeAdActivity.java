package com.melteno.nativeadscreen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.tinypiece.android.common.support.ADSupport;

/**
 * Full-screen native ad that NativeAdApi opens for a result; closing it returns to the game.
 */
public class NativeAdActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.native_ad_activity);

		RelativeLayout layout = findViewById(R.id.d_mopub_layer);
		// ADSupport keeps the first context it is given, so the game activity held by NativeAdApi
		// is passed here.
		ADSupport.getInstance(NativeAdApi.getInstance().mContext).loadMopubNativeAd(layout);

		findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing returns to the game, which receives the result in onActivityResult.
				finish();
			}
		});
	}
}
