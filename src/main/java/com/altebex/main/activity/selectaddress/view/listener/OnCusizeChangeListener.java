package com.altebex.main.activity.selectaddress.view.listener;

/**
 * Receives the chosen entry's name and its value as text.
 */
public interface OnCusizeChangeListener {

    void onCusizeChange(String name, String value);
}
