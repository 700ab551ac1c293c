package com.melteno.screenlock;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.tp.android.princesspjparty.R;

/**
 * Charging screen shown over the lock screen: the battery level and a close button.
 */
public class ScreenActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Together these flags let the activity appear over the keyguard and wake the display.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		setContentView(R.layout.screen_activity);

		// The battery-changed broadcast is sticky, so registering no receiver returns its last value.
		Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		// Percent from level and scale, in integer division: 42 of 100 gives 42, and 21 of 50 also
		// gives 42. With no extras, the defaults 0 and 100 give 0%.
		int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		((TextView) findViewById(R.id.batteryLevel)).setText(getString(R.string.battery_level, level * 100 / scale));

		findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
