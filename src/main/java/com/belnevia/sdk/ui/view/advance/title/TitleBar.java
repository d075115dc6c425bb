/*
 * Builds a title bar from a layout that holds two ViewStubs and a title TextView, then fills it
 * from the IWindow passed to setWindow(). setWindow stores the window and passes its title
 * operation to inflate(), whose bit flags choose the parts: 0x1 inflates the back stub, 0x2 fills
 * the title and 0x4 inflates the go stub. Inflating a stub fires onInflate, which makes this bar
 * the click listener of any back or go view, and onClick forwards those clicks to the window.
 * Every callback needs the window to be set first.
 */
package com.belnevia.sdk.ui.view.advance.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevia.sdk.R;
import com.belnevia.sdk.android.model.IWindow;
import com.belnevia.sdk.log.L;

public class TitleBar extends LinearLayout implements View.OnClickListener, ViewStub.OnInflateListener {
	private static final String TAG = "TitleBar";
	/**
	 * These stubs get their layout resources from the window at inflate time, so each one stays
	 * empty until its flag is set.
	 */
	private ViewStub mActionBack, mActionGo;
	private TextView mTitleName;
	private IWindow mWindow;

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout(context);
	}
	
	public TitleBar(Context context) {
		this(context, null);
	}
	
	private void initLayout(Context context) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		layoutInflater.inflate(R.layout.title_bar, this);
		
		mActionBack = (ViewStub) findViewById(R.id.action_back);
		mActionGo = (ViewStub) findViewById(R.id.action_go);
		mTitleName = (TextView) findViewById(R.id.title_name);
		
		mActionBack.setOnInflateListener(this);
		mActionGo.setOnInflateListener(this);
	}

	public void inflate(int value) {
		L.i(TAG, "inflate : " + value + " " + this);
		
		// Without a window nothing changes, so calling inflate() before setWindow() leaves the bar
		// exactly as it was laid out.
		if (null == mWindow) {
			L.e(TAG, "there is no Window!");
		} else if (0 == value) {
			L.e(TAG, "there is no title bar!");
			setVisibility(GONE);
			} else {
				setVisibility(VISIBLE);
				
				// Example: value 5 (0x1 | 0x4) inflates back and go and leaves the title
				// untouched. ViewStub.inflate() calls onInflate before it returns, so the back
				// view already has its click listener when onBackViewCreated receives it.
				if (0 != (value & 0x00000001)) {
					mActionBack.setLayoutResource(mWindow.returnBackView());
					View backView = mActionBack.inflate();
					mWindow.onBackViewCreated(backView);
				}
				
				if (0 != (value & 0x00000002)) {
					// A true result means the window set up the title view itself;
					// returnTitleName() is applied only when the result is false.
					if (!mWindow.onTitleBarViewCreated(mTitleName)) {
						L.i(TAG, "setText returnTitleName...");
						mTitleName.setText(mWindow.returnTitleName());
					}
				}
				
				if (0 != (value & 0x00000004)) {
					mActionGo.setLayoutResource(mWindow.returnActionView());
					View goView = mActionGo.inflate();
					mWindow.onGoViewCreated(goView);
				}
				
	
				// Only a positive resource id replaces the background; zero or a negative id keeps
				// the current one.
				if(mWindow.returnTitlteBackground()>0){
					setTitlteBarBg(mWindow.returnTitlteBackground());
				}
		}
	}

	public void setWindow(IWindow window) {
		this.mWindow = window;
		
		inflate(window.getTitleOperation());
	}
	
	@Override
	public void onClick(View v) {
		if (null == mWindow) {
			L.e(TAG, "there is no window!");
			return;
		}
		
		L.i(TAG, "onClick : " + v.getId());
		if (v.getId() == R.id.back) {
			mWindow.onBackAction();
		} else if (v.getId() == R.id.go) {
			mWindow.onGoAction();
		} else {
			L.i(TAG, "no handle");
		}
	}

	public void onInflate(ViewStub stub, View inflated) {
		// Both stubs share this listener, so each inflated layout is searched for both ids and
		// every match gets wired.
		View back = inflated.findViewById(R.id.back);
		if (null != back) {
			back.setOnClickListener(this);
		}
		View go = inflated.findViewById(R.id.go);
		if (null != go) {
			go.setOnClickListener(this);
		} 
	}

	
	private void setTitlteBarBg(int background){
		setBackgroundResource(background);
	}
}
