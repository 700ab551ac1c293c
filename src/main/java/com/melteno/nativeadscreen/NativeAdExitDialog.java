/*
 * Shows a dialog that cannot be cancelled, with an OK and a cancel image button, and loads a
 * native ad into a layer of its layout each time it is shown. The click listeners are stored by
 * the setters and attached in onCreate, so they must be set before the first show. show calls
 * super.show first, so the layout exists before the ad is loaded into it.
 */
package com.melteno.nativeadscreen;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.tinypiece.android.common.support.ADSupport;

public class NativeAdExitDialog extends Dialog {
	protected ImageButton cancelBtn;
	protected ImageButton submitBtn;

	private View.OnClickListener submitListener;
	
	private View.OnClickListener cancelListener;
	
	private Context mContext;
		
	public NativeAdExitDialog(Context context) {
		super(context, R.style.custom_dialog);
		mContext = context;
		// The back key does not close the dialog; only the buttons act.
		setCancelable(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nativead_exit_layout);
		
		cancelBtn = findViewById(R.id.cancel);
		// Swaps the button image on press and release. It returns false so the click listener
		// still fires.
		cancelBtn.setOnTouchListener(new View.OnTouchListener() {
    		@Override
            public boolean onTouch(View view, MotionEvent event) {
		    	if(event.getAction() == MotionEvent.ACTION_DOWN){
		    		((ImageButton)view).setImageDrawable(mContext.getResources().getDrawable(R.drawable.ui_anniu_2));
		    	}else if(event.getAction() == MotionEvent.ACTION_UP){
		    		((ImageButton)view).setImageDrawable(mContext.getResources().getDrawable(R.drawable.ui_anniu_1));
		        }
		        return false;
            }
    	});
		submitBtn = findViewById(R.id.ok);
		submitBtn.setOnTouchListener(new View.OnTouchListener() {
    		@Override
            public boolean onTouch(View view, MotionEvent event) {
		    	if(event.getAction() == MotionEvent.ACTION_DOWN){
		    		((ImageButton)view).setImageDrawable(mContext.getResources().getDrawable(R.drawable.ui_anniu_3));
		    	}else if(event.getAction() == MotionEvent.ACTION_UP){
		    		((ImageButton)view).setImageDrawable(mContext.getResources().getDrawable(R.drawable.ui_anniu_4));
		        }
		        return false;
            }
    	});
		
        // The listeners are read only here, so setting them after the first show does not change
        // the buttons.
        submitBtn.setOnClickListener(submitListener);
        cancelBtn.setOnClickListener(cancelListener);
	}

	public void setOkOnClickListener(View.OnClickListener l) {
		submitListener = l;
	}
	
	public void setCancelOnClickListener(View.OnClickListener l) {
		cancelListener = l;
	}
	
	private void showNativeAd() {
		RelativeLayout layout = findViewById(R.id.d_mopub_layer);
		// Loads the ad with the shared NativeAdApi's context, not this dialog's context.
		ADSupport.getInstance(NativeAdApi.getInstance().mContext).loadMopubNativeAd(layout);
	}
	
	@Override
	public void show() {
		// The first show runs onCreate, which inflates the layout that showNativeAd looks up.
		super.show();
		showNativeAd();
	}
	
	
}
