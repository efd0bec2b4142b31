/*
 * Lists CusizeDtailsEntity entries on the single wheel by their Description, using the shared
 * count and bounds checks.
 */
package com.altebex.main.activity.selectaddress.adapter;

import android.app.Activity;

import com.altebex.main.activity.selectaddress.model.CusizeDtailsEntity;

import java.util.List;

/**
 * Shows the entries' names on the single choice wheel.
 */
public class ProvinceCusizeWheelAdapter extends AbstractWheelTextAdapter<CusizeDtailsEntity.ProvinceEntity> {

    public ProvinceCusizeWheelAdapter(Activity context, List<CusizeDtailsEntity.ProvinceEntity> list) {
        super(context, list);
    }

    @Override
    protected CharSequence getItemText(CusizeDtailsEntity.ProvinceEntity item) {
        // Only Description is shown; DictionaryValue is not used here.
        return item == null ? null : item.Description;
    }
}
