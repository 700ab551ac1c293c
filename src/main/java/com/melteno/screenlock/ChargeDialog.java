/*
 * A dialog that cannot be cancelled, with a submit and a cancel image button, plus name and
 * description text. It is filled from values stored before it is first shown. The setters only
 * keep the listeners and strings. onCreate inflates layoutRes, gives the buttons their press
 * images and click listeners, and writes the text into the views. For this reason, every setter
 * must run before the first show to have any effect.
 */
package com.melteno.screenlock;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melteno.nativeadscreen.R;

public class ChargeDialog extends Dialog {
	protected Context context;
	protected ImageButton cancelBtn;
	protected ImageButton submitBtn;

	private View.OnClickListener submitListener;
	
	private View.OnClickListener cancelListener;
	
	/**
	 * Read only in onCreate, so a subclass can replace it before the first show.
	 */
	protected int layoutRes;
	
	private final Handler mHandler = new Handler();
	

	protected ImageView iconView;
	protected String iconUrl;
	protected TextView nameTextView;
	protected String nameText;
	protected TextView descTextView;
	protected String descText;
	
	public ChargeDialog(Context context) {
		super(context, R.style.custom_dialog);
		this.context = context;
		layoutRes = R.layout.charge_dialog;
		setCancelable(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutRes);

		cancelBtn = findViewById(R.id.chargeCancelBtn);
		// Changes the cancel button image on press and release. It returns false so the click is
		// still delivered.
		cancelBtn.setOnTouchListener(new View.OnTouchListener() {
    		@Override
            public boolean onTouch(View view, MotionEvent event) {
		    	if(event.getAction() == MotionEvent.ACTION_DOWN){
		    		((ImageButton)view).setImageDrawable(context.getResources().getDrawable(R.drawable.ui_anniu_1));
		    	}else if(event.getAction() == MotionEvent.ACTION_UP){
		    		((ImageButton)view).setImageDrawable(context.getResources().getDrawable(R.drawable.ui_anniu_2));
		        }
		        return false;
            }
    	});
		submitBtn = findViewById(R.id.chargeSubmitBtn);
		// Does the same for the submit button, with its own pair of images.
		submitBtn.setOnTouchListener(new View.OnTouchListener() {
    		@Override
            public boolean onTouch(View view, MotionEvent event) {
		    	if(event.getAction() == MotionEvent.ACTION_DOWN){
		    		((ImageButton)view).setImageDrawable(context.getResources().getDrawable(R.drawable.ui_anniu_4));
		    	}else if(event.getAction() == MotionEvent.ACTION_UP){
		    		((ImageButton)view).setImageDrawable(context.getResources().getDrawable(R.drawable.ui_anniu_3));
		        }
		        return false;
            }
    	});
		
        // The listeners are copied here only once, when the dialog is created.
        submitBtn.setOnClickListener(submitListener);
        cancelBtn.setOnClickListener(cancelListener);

        nameTextView = findViewById(R.id.chargeName);
        // If setAppName was never called, nameText is null and the view shows no text.
        nameTextView.setText(nameText);
        descTextView = findViewById(R.id.chargeDesc);
        descTextView.setText(descText);
	}

	/**
	 * These setters keep the text; onCreate shows it in the name and description views, so they
	 * must be called before the first show.
	 */
	public void setAppName(String name) {
		nameText = name;
	}
	
	public void setDescText(String desc) {
		descText = desc;
	}

	/**
	 * Unlike the Dialog method, this only sets the listener for the submit button.
	 */
	public void setOnClickListener(View.OnClickListener l) {
		submitListener = l;
	}
	
	public void setCancelOnClickListener(View.OnClickListener l) {
		cancelListener = l;
	}
	
}
