/*
 * Keeps one shared instance that decides when to launch NativeAdActivity over the host activity,
 * and shows an exit dialog on request. The host calls init with itself and an interval, then
 * forwards onPause, onResume, onStop, onDestroy and onActivityResult, and calls resetTouchTime on
 * user input. A Timer checks every second and launches the ad after interval seconds without
 * input. onResume launches it at once after a screen-off, or after more than a minute in the
 * background. The flags isActive and isNativeAdShow carry this state between callbacks, and only
 * onActivityResult clears them once the ad activity returns.
 */
package com.melteno.nativeadscreen;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NativeAdApi {
	
	/**
	 * Created lazily by the synchronized getInstance. The other fields have no locking, so the
	 * timer thread hands its work to the UI thread before touching them.
	 */
	private static NativeAdApi INSTANCE = null;	
	public Context mContext;
	public Handler mHandler = null;
	/**
	 * The interval is in seconds. A value of 0 turns off the idle timer, because both
	 * checkShowNativeAd and cancleNativeAdTask do nothing then.
	 */
	private float interval = 0;
	/**
	 * Becomes false on screen-off or when onStop finds the app in the background. It becomes true
	 * again after an ad result or after a quick return to the app.
	 */
	private Boolean isActive = true;
	private Boolean isSCREENOFF = false;
	/**
	 * Blocks a second launch until onActivityResult sees NativeAd_Result.
	 */
	private Boolean isNativeAdShow = false;
	
	/**
	 * touchTime is the time of the last user input, and prevTime is when the app went to the
	 * background.
	 */
	private long touchTime = System.currentTimeMillis();
	private long prevTime = System.currentTimeMillis();
	
	public static final int NativeAd_Result = 1234; //原生广告返回值
	
	/**
	 * A cancelled Timer cannot schedule again, so cancleNativeAdTask nulls this field and
	 * checkShowNativeAd builds a new one.
	 */
	Timer mNativeAdTimer = new Timer();
	TimerTask mNativeAdTask = null;
	
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Screen-off is recorded here, and the next onResume shows the ad straight away.
            if (action.equals(Intent.ACTION_SCREEN_OFF)) {
            	isActive = false;
            	isSCREENOFF = true;
            }
        }
    };
    
	private NativeAdExitDialog dialog = null;
    
    public static synchronized NativeAdApi getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new NativeAdApi();
        }
        return INSTANCE;
    }
    
    /**
     * The context must be an Activity, because showNativeAd and the timer cast it. Each call
     * registers the receiver on the context it is given.
     */
    public void init(Context context, float intervalTime){
    	mContext = context;
    	// The exit dialog belongs to the previous host, so the next showExitDialog builds a new one.
    	dialog = null;
    	interval = intervalTime;
    	checkShowNativeAd();
    	
    	IntentFilter mFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
    	context.registerReceiver(mReceiver, mFilter);
    }
    
    public void resetTouchTime(){
    	touchTime = System.currentTimeMillis();
    }
    
    protected void checkShowNativeAd(){
    	if(interval != 0){
        	if(mNativeAdTimer == null){
        		mNativeAdTimer = new Timer();
        	}
        	mNativeAdTask = new TimerTask() {
    			@Override
    			public void run() {
    				((Activity)mContext).runOnUiThread(new Runnable() {
    		            @Override
    		            public void run() {
    		            	long currentTime = System.currentTimeMillis();
    		            	// For example, with interval 30 the ad launches on the first tick at
    		            	// least 30000 ms after the last input. touchTime then restarts the
    		            	// count from that moment.
    		            	if(currentTime - touchTime >= interval * 1000 && !isNativeAdShow){//超过设置时间未操作手机并且当前原生广告没有打开
    		            		touchTime = currentTime;
    		            		isNativeAdShow = true;
    		            		showNativeAd();
    		            	}
    		            }
    	            });
    			}
    		};
    	    // The first check runs 1 s after scheduling, then every second.
    	    mNativeAdTimer.schedule(mNativeAdTask, 1000, 1000);
        }
    }
    
    protected void cancleNativeAdTask(){
    	if(interval != 0){
    		if(mNativeAdTimer != null){
    			mNativeAdTimer.cancel();
    			mNativeAdTimer = null;
    		}
    		
    		if(mNativeAdTask != null){
    			mNativeAdTask.cancel();
    			mNativeAdTask = null;
    		}
    	}
    }
    
    /**
     * Uses a request code, so the host must forward its onActivityResult here, or isNativeAdShow
     * stays true and no further ad launches.
     */
    public void showNativeAd(){
    	Intent intent = new Intent(mContext, NativeAdActivity.class);
    	((Activity)mContext).startActivityForResult(intent, NativeAd_Result);
    }
    
    public void onPause(){
    	cancleNativeAdTask();
    }
    
    public void onResume(){
    	// Resetting touchTime restarts the idle count. For example, if the app went to the
    	// background and comes back 50 s later with no screen-off, no ad is shown and isActive
    	// becomes true again.
    	if(!isActive){
    		long currentTime = System.currentTimeMillis();
    		touchTime = currentTime;
    		if(isSCREENOFF){
    			isSCREENOFF =false;
    			if(!isNativeAdShow){
    				isNativeAdShow = true;
    				showNativeAd();
    			}
    		}else{
    			if(currentTime - prevTime >= 60 * 1000){//后台一分钟以上，展示原生广告
    				if(!isNativeAdShow){
        				isNativeAdShow = true;
        				showNativeAd();
        			}
    			}else{
    				isActive = true;
    			}
    		}
    	}
    	// Restarts the idle timer that onPause cancelled.
    	checkShowNativeAd();
    }
    
    public void onStop(){
    	if(isActive){
    		// This only counts as leaving the app when no process of this package is in the
    		// foreground, so prevTime marks the real move to the background.
    		if(!isAppOnForeground()){
    			isActive = false;
    			prevTime = System.currentTimeMillis();
    		}
    	}
    }
    
    /**
     * The host forwards its onDestroy here with itself, so the receiver that init registered on it
     * is released even when a newer host has already called init.
     */
    public void onDestroy(Context context){
    	context.unregisterReceiver(mReceiver);
    }
    
    public void onActivityResult(int requestCode, int resultCode, Intent data){
    	// Any result code counts; only the request code is matched.
    	if(requestCode == NativeAd_Result){
	    	isActive = true;
	    	isNativeAdShow = false;
    	}
    }
    
	/**
	 * 程序是否在前台运行
	 * 
	 * @return
	 */
	public boolean isAppOnForeground() {
		// Returns a list of application processes that are running on the
		// device
		boolean isForeground = false;
		// Looks for a running process whose name equals the package name and whose importance is
		// foreground. It returns false when the list is null or nothing matches.
		ActivityManager activityManager = (ActivityManager) mContext.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = mContext.getApplicationContext().getPackageName();
		List<RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		if (appProcesses == null)
			return isForeground;
		for (RunningAppProcessInfo appProcess : appProcesses) {
			// The name of the process that this object is associated with.
			if (appProcess.processName.equals(packageName)
					&& appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				isForeground = true;
				break;
			}
		}
		return isForeground;
	}
	
	public void showExitDialog(){
		
		if (mHandler == null){
			// The handler is bound to mContext's main looper, so the dialog is built and shown on
			// the main thread from any caller.
			mHandler = new Handler(mContext.getMainLooper());
		}
	             
        Runnable r = new Runnable(){
            @Override
            public void run() {
            	// The dialog is reused across calls until init clears it.
            	if(dialog == null){
        			dialog = new NativeAdExitDialog(mContext);
        			dialog.setOkOnClickListener(new View.OnClickListener(){
        				@Override
        				public void onClick(View v) {
        					((Activity)mContext).finish();
        					android.os.Process.killProcess(android.os.Process.myPid());
        					System.exit(0);
        				}
        			});
        			dialog.setCancelOnClickListener(new View.OnClickListener(){
        				@Override
        				public void onClick(View v) {
        					// hide keeps the dialog, so the next showExitDialog can show it again.
        					dialog.hide();
        				}
        			});
        		}
        		dialog.show();
            }
        }; 

       mHandler.post(r);
   
	}
	
}
