/*
 * Lists provinces on the province wheel by their Description, using the shared count and bounds
 * checks.
 */
package com.altebex.main.activity.selectaddress.adapter;

import android.app.Activity;

import com.altebex.main.activity.selectaddress.model.AddressDtailsEntity;

import java.util.List;

/**
 * Shows the provinces' names on the province wheel.
 */
public class ProvinceWheelAdapter extends AbstractWheelTextAdapter<AddressDtailsEntity.ProvinceEntity> {

    public ProvinceWheelAdapter(Activity context, List<AddressDtailsEntity.ProvinceEntity> list) {
        super(context, list);
    }

    @Override
    protected CharSequence getItemText(AddressDtailsEntity.ProvinceEntity item) {
        // Only the name is shown; the province's Dictionarys are not read here.
        return item == null ? null : item.Description;
    }
}
