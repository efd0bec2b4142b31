package com.altebex.main.activity.selectaddress.view.wheelview;

/**
 * Told each time a wheel's current item changes, with the old and the new position.
 */
public interface MyOnWheelChangedListener {

    void onChanged(MyWheelView wheel, int oldValue, int newValue);
}
