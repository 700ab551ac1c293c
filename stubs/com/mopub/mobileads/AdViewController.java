package com.mopub.mobileads;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the MoPub SDK's AdViewController (not served here).
 */
public class AdViewController {

	/**
	 * The banner keeps its own size, centred in MoPubView, instead of being stretched to it.
	 */
	public static void setShouldHonorServerDimensions(View view) {
		if (view != null) {
			view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		}
	}
}
