/*
 * Shows a ViewPager of posters with a TabPageIndicator and can advance pages on its own every 5000
 * ms. setDatasource replaces the adapter and, for fewer than two items, hides the indicator and
 * stops auto-advance. startMove queues message 1, and the handler moves to the next page and
 * queues it again, looping until stopMove removes the pending message. When the user starts
 * dragging, the running state is saved and moving stops; the next up or cancel on the pager
 * resumes it.
 */
package com.belnevia.sdk.ui.view.advance.poster;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.viewpagerindicator.TabPageIndicator;
import com.belnevia.sdk.R;
import com.belnevia.sdk.log.L;

import java.util.List;

public class PosterView<T> extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnTouchListener {

	private Context mContext;
	private ViewPager mPager;
	private PosterAdapter<T> mAdapter;
	public TabPageIndicator mIndicator;
	private boolean mIsMove = false;
    /**
     * Records whether auto-advance was running when a drag began, so the release can resume it.
     */
    private boolean mBakupMove = false;
    private int mBackgroundResource;
    
	private OnItemClickListener<T> mOnItemClickListener;
    
    public static interface OnItemClickListener<T> {
		void onItemClickChanged(View view, T entry);
	}
    
    private OnPageChangedListener<T> mOnPageChangedListener;
    
    /**
     * Declares no methods; the listener is only stored and returned.
     */
    public static interface OnPageChangedListener<T> {
		
	}
	
	/**
	 * Created with no Looper argument, so messages run on the thread that built the view.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
            		mPager.setCurrentItem(calcCurrentPosition());
            		// continue sliding
                    move();
                    break;
            }
        };
    };


	/**
	 * Zero until setDatasource; startMove refuses to run unless it exceeds 1.
	 */
	private int mPostercount;
    
	public PosterView(Context context) {
		super(context);
		init(context,null,0);
	}

	public PosterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context,attrs,0);
	}
	
	public PosterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context,attrs,defStyle);
	}
	
	@SuppressLint("ClickableViewAccessibility")
	private void init(Context context, AttributeSet attrs, int defStyle){
		mContext = context;
		mPostercount = 0;

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PosterView, defStyle, 0);
		mBackgroundResource = a.getResourceId(R.styleable.PosterView_posterBackground, -1);
		a.recycle();
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.poster_view, this);
		mPager = (ViewPager) findViewById(R.id.pager);
		// mAdapter is still null here, so the pager has no pages until setDatasource.
		mPager.setAdapter(mAdapter);
		mPager.setOnTouchListener(this);
		mIndicator = (TabPageIndicator) findViewById(R.id.indicator);
	}


	private int calcCurrentPosition(){

		int current = mPager.getCurrentItem();
		// Wraps to the first page, for example item 2 of 3 becomes 0. This divides by zero if
		// mPostercount is 0, so startMove only runs when there are more than one, and
		// setDatasource stops it for fewer.
		current = (current+1)%mPostercount;
		
		return current;
	}
	
	/**
	 * Each call builds a new adapter and re-attaches the indicator, which forwards page changes to
	 * this view.
	 */
	public void setDatasource(List<T> datasource) {
		mPostercount = datasource.size();
		
		if(mPostercount > 1){
			mIndicator.setVisibility(View.VISIBLE);
		} else {
			mIndicator.setVisibility(View.GONE);
			stopMove();
		}
		
		mAdapter = new PosterAdapter<T>(this, mContext, datasource, mBackgroundResource);
		mPager.setAdapter(mAdapter);
		mIndicator.setViewPager(mPager);
		mIndicator.notifyDataSetChanged();
		mIndicator.setOnPageChangeListener(this);
		
	}

	public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}
	
	public OnItemClickListener<T> getOnItemClickListener(){
		return mOnItemClickListener;
	}
	
	// SetOnPageChangedListener
	public void setOnPageChangedListener(OnPageChangedListener<T> onPageChangedListener) {
		mOnPageChangedListener = onPageChangedListener;
	}
	
	/**
	 * Get mOnPageChangedListener
	 */
	public OnPageChangedListener<T> getOnPageChangedListener() {
		return mOnPageChangedListener;
	}

	// auto move control
	public void startMove() {
		// Clearing first keeps repeated calls from queueing two messages, which would advance two
		// pages per cycle.
		stopMove();
		L.i("PosterView", "startMove...");
		if (getVisibility() == View.VISIBLE && mPager != null && mPostercount > 1) {
			move();
			mIsMove = true;
		}
	}

	private void move() {
		L.i("PosterView", "move...");
		// One delayed message per cycle; the handler queues the next one after changing the page.
		mHandler.sendEmptyMessageDelayed(1, 5000);
	}

	public void stopMove() {
		L.i("PosterView", "stopMove...");
		mIsMove = false;
		// Clears only message 1, which covers every message this handler sends.
		if (mHandler.hasMessages(1)) {
			mHandler.removeMessages(1);
		}
	}
	
	// OnPageChangeListener Override
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

	}

	/**
	 * Only the start of a drag matters; the state is saved before stopMove clears mIsMove.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
		switch (state) {
		case ViewPager.SCROLL_STATE_DRAGGING:
			mBakupMove = mIsMove;
			stopMove();
			break;
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		L.i("PosterView", "onTouch..." + event.getAction());
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// mBakupMove is cleared here, so only the release that ends the drag restarts the move.
			if (mBakupMove)
				startMove();
			mBakupMove = false;
			break;
		}
		// Returning false leaves the pager free to handle its own swiping.
		return false;
	}
	
}
