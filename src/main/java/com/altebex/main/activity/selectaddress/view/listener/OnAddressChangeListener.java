package com.altebex.main.activity.selectaddress.view.listener;

/**
 * Receives the chosen province, city and district names and the district's code.
 */
public interface OnAddressChangeListener {

    void onAddressChange(String province, String city, String district, String areaCode);
}
