package com.g6677.game.spread;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.melteno.screenlock.ChargeDialog;
import com.tp.android.princesspjparty.R;

import java.io.InputStream;
import java.net.URL;

/**
 * Promotion dialog: the charge dialog with the promoted app's icon above its name and text.
 */
public class SpreadDialog extends ChargeDialog {

	public SpreadDialog(Context context) {
		super(context);
		// Set in the constructor so the spread layout, which adds spreadIcon to the charge
		// dialog's views, is in place before onCreate runs.
		layoutRes = R.layout.spread_dialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Looked up only after super.onCreate, since the view must exist in the dialog's content
		// before it can be found.
		iconView = findViewById(R.id.spreadIcon);
		loadIcon();
	}

	/**
	 * Kept until onCreate, which loads the image off the main thread and shows it.
	 */
	public void setAppIcon(String url) {
		iconUrl = url;
	}

	private void loadIcon() {
		final String url = iconUrl;
		// Android does not allow network access on the main thread, so the download runs on its
		// own thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					// Views may only change on the main thread, so post hands the bitmap there. A
					// stream that does not decode gives a null bitmap and leaves the icon empty.
					iconView.post(new Runnable() {
						@Override
						public void run() {
							iconView.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					// An unreadable url leaves the icon empty.
					Log.d("SpreadDialog", "icon not loaded: " + url, e);
				}
			}
		}).start();
	}
}
