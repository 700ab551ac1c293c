/*
 * Runs in the background and watches screen, power and battery broadcasts to decide when to open
 * ScreenActivity as a new task. isPower follows the plug state and feeds isCharging when battery
 * updates arrive. ScreenActivity is opened in two cases: power is connected while the keyguard is
 * up, or the screen turns on or off while charging. Both cases also need the "isLock" preference
 * and ScreenlockApi's getIsLock to be true. The service asks to be restarted when killed, and it
 * starts itself again when destroyed.
 */
package com.melteno.screenlock;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.IBinder;

import com.flurry.android.FlurryAgent;

public class MeltenoScreenLockService extends Service {

	/**
	 * Assigned in onCreate.
	 */
	private MeltenoScreenLockService mService;

	/**
	 * isPower starts from the battery state at registration, then follows plug and unplug events.
	 * isCharging is only set to true when a battery-changed broadcast arrives while plugged in.
	 */
	private Boolean isCharging = false;
	private Boolean isPower = false;
	
	/**
	 * Built once in onCreate. It has FLAG_ACTIVITY_NEW_TASK because the activity is started from a
	 * service context.
	 */
	private Intent screenActivityIntent = null;
	
    private BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
            
            @Override
            public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
		 
				if (action.equals(Intent.ACTION_POWER_CONNECTED)) {//接通电源
					isPower = true;
					// On plug-in, the screen activity opens only while the keyguard is locked.
					KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
					boolean isLocked = mKeyguardManager.inKeyguardRestrictedInputMode();
					if(isLocked){//锁屏
						// The preference defaults to false, so nothing is shown until the key is
						// stored as true.
						SharedPreferences settings = context.getSharedPreferences("MeltenoScreenLock", Context.MODE_PRIVATE);
				    	Boolean isOn = settings.getBoolean("isLock", false);
				    	if(isOn){
				    		if(ScreenlockApi.getInstance().getIsLock(context)){
								startActivity(screenActivityIntent);
								FlurryAgent.logEvent("MeltenoSuoPin_ScreenActivity_show");
							}
				    	}
					}
				}
				
				if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {//断开电源
					isPower = false;
					isCharging = false;
				}
				
				// Registering for this sticky broadcast delivers the current battery state at
				// once. For example, if the device is plugged in when the service starts, isPower
				// is true, so isCharging becomes true right away.
				if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {//电量变化广播
                	if(isPower){
                			isCharging = true;
                	}
                	else{
                		isCharging = false;
                	}
                }
		 
		        
		 
		        /*屏幕开关广播**/
                if (action.equals(Intent.ACTION_SCREEN_OFF) || action.equals(Intent.ACTION_SCREEN_ON))
                {
                	// Both screen-on and screen-off open the activity while charging, as long as
                	// the same two checks pass.
                	if(isCharging){//判断如果正在充电打开充电界面
        				SharedPreferences settings = context.getSharedPreferences("MeltenoScreenLock", Context.MODE_PRIVATE);
				    	boolean isOn = settings.getBoolean("isLock", false);
				    	if(isOn){
				    		if(ScreenlockApi.getInstance().getIsLock(context)){
								startActivity(screenActivityIntent);
								FlurryAgent.logEvent("MeltenoSuoPin_ScreenActivity_show");
							}
				    	}
        			}
                }
            }
    };

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mService = this;

		screenActivityIntent = new Intent(this, ScreenActivity.class);
		screenActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		/****充电相关广播starts**/
        IntentFilter mScreenFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        mScreenFilter.addAction(Intent.ACTION_SCREEN_ON);
        mScreenFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        mScreenFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        mScreenFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        
        // A null receiver only returns the current sticky battery intent. EXTRA_PLUGGED is 0 when
        // running on battery.
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        isPower = battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        // Registered after isPower is set, so the immediate sticky delivery sees the right plug
        // state.
        registerReceiver(mScreenReceiver, mScreenFilter);
       /*充电相关广播ends**/
	}


	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		// START_STICKY asks the system to recreate the service after it is killed.
		return Service.START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		//取消注册广播接受者
		unregisterReceiver(mScreenReceiver);
		//重启自己
		Intent intent = new Intent(this,MeltenoScreenLockService.class);
		// Starts a new instance of this service right after this one is destroyed.
		startService(intent);
	}
}
