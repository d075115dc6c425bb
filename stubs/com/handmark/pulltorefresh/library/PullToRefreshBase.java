/*
 * Stand-in for Android-PullToRefresh's com.handmark.pulltorefresh.library.PullToRefreshBase (not
 * served by any registry): wraps a scrolling view; pulling it down past its start, or up past its
 * end, further than a threshold and letting go asks the listener to refresh that end, until
 * onRefreshComplete. A text above or below tells the pull, release and refreshing states.
 * Only the members the code calls.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final String REFRESHING_LABEL = "正在加载…";

    private final T refreshableView;
    private final Label header;
    private final Label footer;
    private final int touchSlop;
    private final int threshold;
    private OnRefreshListener2<T> refreshListener;
    private float downY;
    /** the end being pulled: the header, the footer, or null */
    private Label pulling;
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        // The attributes reach only createRefreshableView. The library's constructor also reads
        // its own attributes, such as the pull mode, whereas here either end can be pulled
        // whenever the view is ready for it.
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Uses a fixed 48dp threshold, where the library measures the pull against the header or
        // footer size. The library also moves the content with the finger, which this stub never
        // does.
        threshold = (int) (48 * context.getResources().getDisplayMetrics().density);
        header = new Label(context);
        footer = new Label(context);
        refreshableView = createRefreshableView(context, attrs);
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    public ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence label) {
                if (includeStart) {
                    header.pullLabel = label;
                }
                if (includeEnd) {
                    footer.pullLabel = label;
                }
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                if (includeStart) {
                    header.releaseLabel = label;
                }
                if (includeEnd) {
                    footer.releaseLabel = label;
                }
            }
        };
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        refreshListener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = null;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startPull(ev);
        }
        return pulling != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = null;
                return true;
            case MotionEvent.ACTION_MOVE:
                startPull(ev);
                if (pulling != null) {
                    pulling.show(isPast(ev) ? pulling.releaseLabel : pulling.pullLabel);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pulling != null && isPast(ev)) {
                    refreshing = true;
                    pulling.show(REFRESHING_LABEL);
                    if (refreshListener != null) {
                        if (pulling == header) {
                            refreshListener.onPullDownToRefresh(this);
                        } else {
                            refreshListener.onPullUpToRefresh(this);
                        }
                    }
                } else if (pulling != null) {
                    pulling.setVisibility(GONE);
                }
                pulling = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (pulling != null) {
                    pulling.setVisibility(GONE);
                }
                pulling = null;
                return true;
            default:
                return true;
        }
    }

    private void startPull(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (pulling != null || refreshing) {
            return;
        }
        if (dy > touchSlop && isReadyForPullStart()) {
            pulling = header;
        } else if (dy < -touchSlop && isReadyForPullEnd()) {
            pulling = footer;
        }
    }

    private boolean isPast(MotionEvent ev) {
        return Math.abs(ev.getY() - downY) > threshold;
    }

    private static class Label extends TextView {
        /**
         * Labels start empty, where the library's loading layouts start with texts of their own.
         */
        CharSequence pullLabel = "";
        CharSequence releaseLabel = "";

        Label(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(0, pad, 0, pad);
            setVisibility(GONE);
        }

        void show(CharSequence text) {
            setText(text);
            setVisibility(VISIBLE);
        }
    }
}
