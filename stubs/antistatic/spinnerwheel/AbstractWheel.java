/*
 * Stand-in for android-spinnerwheel's antistatic.spinnerwheel.AbstractWheel (not served by any
 * registry): a vertical wheel showing its adapter's current item between its neighbours; a drag
 * of one row height moves one item, wrapping round when cyclic. Only the members the code calls.
 */
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import antistatic.spinnerwheel.adapters.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class AbstractWheel extends TextView {

    private NumericWheelAdapter adapter;
    private boolean cyclic;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private float lastY;

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setLines(3);
    }

    public void setViewAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        if (currentItem >= adapter.getItemsCount()) {
            currentItem = adapter.getItemsCount() - 1;
        }
        show();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        show();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * The animated flag is ignored and the item changes at once, where the library's wheel scrolls
     * to it.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            show();
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        } else {
            show();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A drag moves whole rows at once, with no smooth scrolling or fling as in the library's
        // wheel.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int row = Math.max(1, getLineHeight());
            int steps = (int) ((lastY - event.getY()) / row);
            if (steps != 0) {
                lastY -= steps * row;
                setCurrentItem(currentItem + steps, true);
            }
        }
        return true;
    }

    private void show() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemsCount();
        StringBuilder text = new StringBuilder();
        for (int i = currentItem - 1; i <= currentItem + 1; i++) {
            int index = cyclic ? ((i % count) + count) % count : i;
            if (i != currentItem - 1) {
                text.append('\n');
            }
            if (index >= 0 && index < count) {
                text.append(adapter.getItemText(index));
            }
        }
        setText(text);
    }
}
