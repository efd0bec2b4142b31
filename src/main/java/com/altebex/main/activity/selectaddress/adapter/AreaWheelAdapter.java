/*
 * Lists AreaEntity rows on the district wheel by their Description, while AbstractWheelTextAdapter
 * supplies the count and bounds checks.
 */
package com.altebex.main.activity.selectaddress.adapter;

import android.app.Activity;

import com.altebex.main.activity.selectaddress.model.AddressDtailsEntity;

import java.util.List;

/**
 * Shows one city's districts by name on the district wheel.
 */
public class AreaWheelAdapter extends AbstractWheelTextAdapter<AddressDtailsEntity.ProvinceEntity.AreaEntity> {

    public AreaWheelAdapter(Activity context, List<AddressDtailsEntity.ProvinceEntity.AreaEntity> list) {
        super(context, list);
    }

    @Override
    protected CharSequence getItemText(AddressDtailsEntity.ProvinceEntity.AreaEntity item) {
        // A null entry or a null Description gives null text; DictionaryValueChar is not read
        // here.
        return item == null ? null : item.Description;
    }
}
