package com.altebex.main.activity.selectaddress.view.wheelview;

/**
 * The rows a MyWheelView shows: how many there are and the text of each.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    CharSequence getItemText(int index);
}
