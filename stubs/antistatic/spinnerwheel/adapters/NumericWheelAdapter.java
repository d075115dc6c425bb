/*
 * Stand-in for android-spinnerwheel's antistatic.spinnerwheel.adapters.NumericWheelAdapter (not
 * served by any registry): the numbers min..max as a wheel's items, written with a format.
 */
package antistatic.spinnerwheel.adapters;

import android.content.Context;

public class NumericWheelAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    public CharSequence getItemText(int index) {
        // Out-of-range indexes give numbers here, null in the library.
        int value = minValue + index;
        return format == null ? Integer.toString(value) : String.format(format, value);
    }
}
