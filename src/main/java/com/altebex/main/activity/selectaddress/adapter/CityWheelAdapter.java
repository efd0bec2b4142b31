/*
 * Lists CityEntity rows on the city wheel by their Description, while AbstractWheelTextAdapter
 * supplies the count and bounds checks.
 */
package com.altebex.main.activity.selectaddress.adapter;

import android.app.Activity;

import com.altebex.main.activity.selectaddress.model.AddressDtailsEntity;

import java.util.List;

/**
 * Shows one province's cities by name on the city wheel.
 */
public class CityWheelAdapter extends AbstractWheelTextAdapter<AddressDtailsEntity.ProvinceEntity.CityEntity> {

    public CityWheelAdapter(Activity context, List<AddressDtailsEntity.ProvinceEntity.CityEntity> list) {
        super(context, list);
    }

    @Override
    protected CharSequence getItemText(AddressDtailsEntity.ProvinceEntity.CityEntity item) {
        // A null city gives null text, and its Dictionarys list is not read here.
        return item == null ? null : item.Description;
    }
}
