/*
 * Shows a bottom popup with a single wheel over the entries given to setProvince. It reports the
 * chosen entry's Description, and its DictionaryValue as text, to an OnCusizeChangeListener. The
 * popup setup, the dimming on show and the restoring on dismiss follow the same steps as
 * ChooseAddressWheel, with one wheel instead of three.
 */
package com.altebex.main.activity.selectaddress.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altebex.main.activity.R;
import com.altebex.main.activity.selectaddress.adapter.ProvinceCusizeWheelAdapter;
import com.altebex.main.activity.selectaddress.model.CusizeDtailsEntity;
import com.altebex.main.activity.selectaddress.utils.Utils;
import com.altebex.main.activity.selectaddress.view.listener.OnCusizeChangeListener;
import com.altebex.main.activity.selectaddress.view.wheelview.MyOnWheelChangedListener;
import com.altebex.main.activity.selectaddress.view.wheelview.MyWheelView;

import java.util.List;

public class ChooseCusizeWheel implements MyOnWheelChangedListener {

    @BindView(R.id.province_wheel)
    MyWheelView provinceWheel;

    private PopupWindow popupWindow = null;
    private WindowManager.LayoutParams layoutParams = null;
    private LayoutInflater layoutInflater = null;

    private View parentView;
    private Activity context;

    /**
     * defaultValue iterates this list without a null check, so setProvince must come first.
     */
    private List<CusizeDtailsEntity.ProvinceEntity> province = null;

    /**
     * When this is null, both confirm methods only dismiss the popup.
     */
    private OnCusizeChangeListener oncusizeChangeListener = null;

    public ChooseCusizeWheel(Activity context) {
        this.context = context;
        init();
    }

    private void init() {
        layoutParams = context.getWindow().getAttributes();
        layoutInflater = context.getLayoutInflater();
        initView();
        initPopupWindow();
    }

    private void initView() {
        parentView = layoutInflater.inflate(R.layout.choose_cusize_layout, null);
        // Fills provinceWheel; the calls below and every later wheel access depend on it.
        ButterKnife.bind(this, parentView);

        provinceWheel.setVisibleItems(1);
        provinceWheel.addChangingListener(this);
    }

    private void initPopupWindow() {
        // The popup is full width and 40% of the screen height, truncated to an int.
        popupWindow = new PopupWindow(parentView, RelativeLayout.LayoutParams.MATCH_PARENT, (int) (Utils.getScreenHeight(context) * 0.4));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.anim_push_bottom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the window that show dimmed to 0.6 alpha.
                ChooseCusizeWheel.this.layoutParams.alpha = 1.0f;
                ChooseCusizeWheel.this.context.getWindow().setAttributes(ChooseCusizeWheel.this.layoutParams);
                popupWindow.dismiss();
            }
        });
    }

    private void bindData() {
        // Builds the wheel's adapter from the current list; setProvince calls this each time the
        // list is replaced.
        provinceWheel.setViewAdapter(new ProvinceCusizeWheelAdapter(context, province));
        updateCitiy();
        updateDistrict();
    }

    /**
     * 更新等级
     */
    private void updateCitiy() {
        int pCurrent = provinceWheel.getCurrentItem();

    }

    private void updateDistrict() {
        int pCurrent = provinceWheel.getCurrentItem();
    }

    /**
     * Puts the wheel on an entry whose Description equals the first argument, ignoring case; an
     * empty first argument does nothing. With an empty second argument it stops at the first
     * match, and otherwise it keeps scanning, so a later match moves the wheel again.
     */
    public void defaultValue(String stringExtra, String stringExtra1, String stringExtra2) {
        if (TextUtils.isEmpty(stringExtra)) return;
        for (int i = 0; i < province.size(); i++) {
            CusizeDtailsEntity.ProvinceEntity provinceEntity = province.get(i);
            if (provinceEntity != null && provinceEntity.Description.equalsIgnoreCase(stringExtra)) {
                provinceWheel.setCurrentItem(i);
                if (TextUtils.isEmpty(stringExtra1)) return;
            }
        }
    }

    /**
     * pca is a 1-based position, so 3 selects index 2. Zero, a negative value or a position past
     * the end reports null for both values.
     */
    public void confirm(int pca) {
        if (oncusizeChangeListener != null) {

            int pi = pca - 1;

            String provinceStr = null;
            String areaCode = null;

            if (province != null && pi >= 0 && province.size() > pi) {
                CusizeDtailsEntity.ProvinceEntity provinceEntity = province.get(pi);
                provinceStr = provinceEntity.Description;
            }
            if (province != null && pi >= 0 && province.size() > pi) {
                // String concatenation turns DictionaryValue into its text form; for example, 7
                // becomes "7".
                areaCode = ""+ province.get(pi).DictionaryValue;
            }

            oncusizeChangeListener.onCusizeChange(provinceStr, areaCode);
        }
        cancel();
    }

    /**
     * Handler for the confirm button, using the wheel's current position as the index.
     */
    @OnClick(R.id.confirm_button)
    public void confirm() {
        if (oncusizeChangeListener != null) {
            int pi = provinceWheel.getCurrentItem();

            String provinceStr = null;
            String areaCode = null;

            if (province != null && province.size() > pi) {
                CusizeDtailsEntity.ProvinceEntity provinceEntity = province.get(pi);
                provinceStr = province.get(pi).Description;
            }
            if (province != null && province.size() > 0) {
                areaCode = ""+ province.get(pi).DictionaryValue;
            }

            oncusizeChangeListener.onCusizeChange(provinceStr, areaCode);
        }
        cancel();
    }

    @OnClick(R.id.cancel_button)
    public void cancel() {
        // Dismissing fires the dismiss listener, which restores the window alpha.
        popupWindow.dismiss();
    }

    public void show(final View view) {
        layoutParams.alpha = 0.6f;
        context.getWindow().setAttributes(layoutParams);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onChanged(MyWheelView wheel, int oldValue, int newValue) {
        if (wheel == provinceWheel) {
            updateCitiy();
        }
    }

    /**
     * Stores the list and rebuilds the wheel adapter. Call this before show or defaultValue.
     */
    public void setProvince(List<CusizeDtailsEntity.ProvinceEntity> province) {
        this.province = province;
        bindData();
    }

    public void setOncusizeChangeListener(OnCusizeChangeListener oncusizeChangeListener) {
        this.oncusizeChangeListener = oncusizeChangeListener;
    }
}
