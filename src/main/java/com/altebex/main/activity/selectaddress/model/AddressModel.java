package com.altebex.main.activity.selectaddress.model;

/**
 * Reply of the city dictionary request, parsed with Gson in QiyeIXnixActivity.initData.
 */
public class AddressModel {

    public AddressDtailsEntity body;
}
