/*
 * Stand-in for android-spinnerwheel's antistatic.spinnerwheel.OnWheelChangedListener (not served
 * by any registry): told when a wheel's current item changes.
 */
package antistatic.spinnerwheel;

public interface OnWheelChangedListener {
    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
