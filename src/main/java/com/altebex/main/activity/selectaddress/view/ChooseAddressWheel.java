/*
 * Shows a bottom popup with three linked wheels for picking a province, a city in that province
 * and a district in that city, all drawn from the list given to setProvince. Turning the province
 * wheel rebuilds the city wheel at its first entry, which in turn rebuilds the district wheel.
 * Turning the city wheel rebuilds only the district wheel. The confirm paths turn three indices
 * into names plus the district's DictionaryValueChar, pass them to the listener and dismiss the
 * popup. show dims the host window to 0.6 alpha, and the dismiss listener restores it to 1.0.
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
import com.altebex.main.activity.selectaddress.adapter.AreaWheelAdapter;
import com.altebex.main.activity.selectaddress.adapter.CityWheelAdapter;
import com.altebex.main.activity.selectaddress.adapter.ProvinceWheelAdapter;
import com.altebex.main.activity.selectaddress.model.AddressDtailsEntity;
import com.altebex.main.activity.selectaddress.utils.Utils;
import com.altebex.main.activity.selectaddress.view.listener.OnAddressChangeListener;
import com.altebex.main.activity.selectaddress.view.wheelview.MyOnWheelChangedListener;
import com.altebex.main.activity.selectaddress.view.wheelview.MyWheelView;

import java.util.List;

public class ChooseAddressWheel implements MyOnWheelChangedListener {

    /**
     * The three wheel fields are filled by ButterKnife.bind in initView, and the generated binding
     * sets them back to null on unbind.
     */
    @BindView(R.id.province_wheel)
    MyWheelView provinceWheel;
    @BindView(R.id.city_wheel)
    MyWheelView cityWheel;
    @BindView(R.id.district_wheel)
    MyWheelView districtWheel;

    private PopupWindow popupWindow = null;
    /**
     * The host window's own attributes object: show lowers its alpha and the dismiss listener
     * raises it again, writing the same object back through setAttributes each time.
     */
    private WindowManager.LayoutParams layoutParams = null;
    private LayoutInflater layoutInflater = null;

    private View parentView;
    private Activity context;

    /**
     * Each province's Dictionarys holds its cities, and each city's Dictionarys holds its
     * districts. defaultValue and the wheel updates read this list without a null check, so
     * setProvince must come first.
     */
    private List<AddressDtailsEntity.ProvinceEntity> province = null;

    /**
     * When this is null, both confirm methods skip the lookup and only dismiss, and getaddress
     * dismisses and returns null.
     */
    private OnAddressChangeListener onAddressChangeListener = null;

    public ChooseAddressWheel(Activity context) {
        this.context = context;
        init();
    }

    /**
     * The order matters: initView needs the inflater fetched first, and initPopupWindow needs
     * parentView from initView.
     */
    private void init() {
        layoutParams = context.getWindow().getAttributes();
        layoutInflater = context.getLayoutInflater();
        initView();
        initPopupWindow();
    }

    private void initView() {
        parentView = layoutInflater.inflate(R.layout.choose_city_layout, null);
        // Fills the three wheel fields; every wheel call below depends on this running first.
        ButterKnife.bind(this, parentView);

        provinceWheel.setVisibleItems(1);
        cityWheel.setVisibleItems(1);
        districtWheel.setVisibleItems(1);
        // All three wheels report to onChanged, which tells them apart by object identity.
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);
    }

    private void initPopupWindow() {
        // The popup is full width and 40% of the screen height, truncated to an int. For example,
        // a screen height of 2000 gives 800.
        popupWindow = new PopupWindow(parentView, RelativeLayout.LayoutParams.MATCH_PARENT, (int) (Utils.getScreenHeight(context) * 0.4));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.anim_push_bottom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        // Touches outside are ignored, while focusable lets the popup take input focus, including
        // the back key.
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming that show applied before the popup appeared.
                ChooseAddressWheel.this.layoutParams.alpha = 1.0f;
                ChooseAddressWheel.this.context.getWindow().setAttributes(ChooseAddressWheel.this.layoutParams);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * The province adapter goes in first, and then updateCitiy builds the city wheel from the
     * province at the current position.
     */
    private void bindData() {
        // setProvince must be given a non-empty list. updateCitiy and updateDistrict read the
        // province at the province wheel's position without checking the size.
        provinceWheel.setViewAdapter(new ProvinceWheelAdapter(context, province));
        updateCitiy();
        updateDistrict();
    }

    /**
     * 更新地级市列表
     */
    private void updateCitiy() {
        int pCurrent = provinceWheel.getCurrentItem();
        List<AddressDtailsEntity.ProvinceEntity.CityEntity> mCities = province.get(pCurrent).Dictionarys;
        // A province with no cities leaves the city wheel with its previous adapter and position.
        if (mCities != null && mCities.size() > 0) {
            cityWheel.setViewAdapter(new CityWheelAdapter(context, mCities));
            // The city wheel is reset to its first city before updateDistrict, so the district
            // wheel follows the new city list. For example, moving to province 5 shows city 0 of
            // province 5 and that city's districts.
            cityWheel.setCurrentItem(0);

            updateDistrict();
        }

    }

    /**
     * Rebuilds the district wheel from the city at the city wheel's position in the current
     * province, then puts it on its first district.
     */
    private void updateDistrict() {
        int pCurrent = provinceWheel.getCurrentItem();
        // If the current province's city list is null or the city wheel's position lies outside
        // it, the district wheel keeps its previous adapter and position.
        List<AddressDtailsEntity.ProvinceEntity.CityEntity> cities = province.get(pCurrent).Dictionarys;
        int cCurrent = cityWheel.getCurrentItem();
        if (cities == null || cCurrent < 0 || cCurrent >= cities.size()) return;
        List<AddressDtailsEntity.ProvinceEntity.AreaEntity> areList = cities.get(cCurrent).Dictionarys;
        // A null or empty district list leaves the district wheel unchanged.
        if (areList != null && areList.size() > 0) {
            districtWheel.setViewAdapter(new AreaWheelAdapter(context, areList));
            districtWheel.setCurrentItem(0);
        }
    }

    /**
     * Moves the wheels to the province, city and district whose Description matches each name,
     * ignoring case. An empty name stops the descent at that level, and a name with no match
     * leaves that wheel and the ones below it as they were.
     */
    public void defaultValue(String stringExtra, String stringExtra1, String stringExtra2) {
        if (TextUtils.isEmpty(stringExtra)) return;
        for (int i = 0; i < province.size(); i++) {
            AddressDtailsEntity.ProvinceEntity provinceEntity = province.get(i);
            if (provinceEntity != null && provinceEntity.Description.equalsIgnoreCase(stringExtra)) {
                provinceWheel.setCurrentItem(i);
                if (TextUtils.isEmpty(stringExtra1)) return;
                List<AddressDtailsEntity.ProvinceEntity.CityEntity> cityEntities = provinceEntity.Dictionarys;
                for (int j = 0; j < cityEntities.size(); j++) {
                    AddressDtailsEntity.ProvinceEntity.CityEntity cityEntity = cityEntities.get(j);
                    if (cityEntity != null && cityEntity.Description.equalsIgnoreCase(stringExtra1)) {
                        // The city adapter is installed with this province's list before moving to
                        // index j, so the position refers to the matched province's cities.
                        cityWheel.setViewAdapter(new CityWheelAdapter(context, cityEntities));
                        cityWheel.setCurrentItem(j);
                        if (TextUtils.isEmpty(stringExtra2)) return;
                        List<AddressDtailsEntity.ProvinceEntity.AreaEntity> areaEntities = cityEntity.Dictionarys;
                        for (int k = 0; k < areaEntities.size(); k++) {
                            AddressDtailsEntity.ProvinceEntity.AreaEntity areaEntity = areaEntities.get(k);
                            if (areaEntity != null && areaEntity.Description.equalsIgnoreCase(stringExtra2)) {
                                districtWheel.setViewAdapter(new AreaWheelAdapter(context, areaEntities));
                                districtWheel.setCurrentItem(k);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Decodes pca as three 3-digit, 1-based indices and returns the province, city and district
     * names joined by spaces. For example, "002015003" selects province index 1, city 14 and
     * district 2. pca needs at least nine characters whose groups parse as ints, or substring or
     * parseInt throws.
     */
    public String getaddress(String pca) {
        if (onAddressChangeListener != null) {
            String p = pca.substring(0, 3);
            String c = pca.substring(3, 6);
            String a = pca.substring(6, 9);

            // Subtracting 1 turns the 1-based codes into list indices.
            int pi = Integer.parseInt(p) - 1;
            int ci = Integer.parseInt(c) - 1;
            int ai = Integer.parseInt(a) - 1;

            String provinceStr = null;
            String cityStr = null;
            String areaStr = null;
            String areaCode = null;

            List<AddressDtailsEntity.ProvinceEntity.CityEntity> city = null;
            List<AddressDtailsEntity.ProvinceEntity.AreaEntity> area = null;
            // Each list comes from the entity found one level up, so an out-of-range index leaves
            // that name and every name below it null, and they print as the word null.
            if (province != null && province.size() > pi) {
                AddressDtailsEntity.ProvinceEntity provinceEntity = province.get(pi);
                city = provinceEntity.Dictionarys;
                provinceStr = provinceEntity.Description;
            }
            if (city != null && city.size() > ci) {
                AddressDtailsEntity.ProvinceEntity.CityEntity cityEntity = city.get(ci);
                area = cityEntity.Dictionarys;
                cityStr = cityEntity.Description;
            }

            if (area != null && area.size() > ai) {
                AddressDtailsEntity.ProvinceEntity.AreaEntity areaEntity = area.get(ai);
                areaStr = areaEntity.Description;
                areaCode = areaEntity.DictionaryValueChar;
            }
            // The popup stays open on this path.
            return provinceStr +" "+ cityStr +" "+  areaStr;
        }
        cancel();
        return null;
    }

    /**
     * Decodes pca the same way as getaddress, but reports the names and the district's
     * DictionaryValueChar to the listener, and any of them may be null.
     */
    public void confirm(String pca) {
        if (onAddressChangeListener != null) {
            String p = pca.substring(0, 3);
            String c = pca.substring(3, 6);
            String a = pca.substring(6, 9);

            int pi = Integer.parseInt(p) - 1;
            int ci = Integer.parseInt(c) - 1;
            int ai = Integer.parseInt(a) - 1;

            String provinceStr = null;
            String cityStr = null;
            String areaStr = null;
            String areaCode = null;

            List<AddressDtailsEntity.ProvinceEntity.CityEntity> city = null;
            List<AddressDtailsEntity.ProvinceEntity.AreaEntity> area = null;
            if (province != null && province.size() > pi) {
                AddressDtailsEntity.ProvinceEntity provinceEntity = province.get(pi);
                city = provinceEntity.Dictionarys;
                provinceStr = provinceEntity.Description;
            }
            if (city != null && city.size() > ci) {
                AddressDtailsEntity.ProvinceEntity.CityEntity cityEntity = city.get(ci);
                area = cityEntity.Dictionarys;
                cityStr = cityEntity.Description;
            }

            if (area != null && area.size() > ai) {
                AddressDtailsEntity.ProvinceEntity.AreaEntity areaEntity = area.get(ai);
                areaStr = areaEntity.Description;
                areaCode = areaEntity.DictionaryValueChar;
            }

            onAddressChangeListener.onAddressChange(provinceStr, cityStr, areaStr, areaCode);
        }
        // The popup is dismissed whether or not a listener is set.
        cancel();
    }

    /**
     * Handler for the confirm button. It does the same lookup as confirm(String), but the indices
     * are the wheels' current positions, so it reports what the user has scrolled to.
     */
    @OnClick(R.id.confirm_button)
    public void confirm() {
        if (onAddressChangeListener != null) {
            int pi = provinceWheel.getCurrentItem();
            int ci = cityWheel.getCurrentItem();
            int ai = districtWheel.getCurrentItem();

            String provinceStr = null;
            String cityStr = null;
            String areaStr = null;
            String areaCode = null;

            List<AddressDtailsEntity.ProvinceEntity.CityEntity> city = null;
            List<AddressDtailsEntity.ProvinceEntity.AreaEntity> area = null;
            if (province != null && province.size() > pi) {
                AddressDtailsEntity.ProvinceEntity provinceEntity = province.get(pi);
                city = provinceEntity.Dictionarys;
                provinceStr = provinceEntity.Description;
            }
            if (city != null && city.size() > ci) {
                AddressDtailsEntity.ProvinceEntity.CityEntity cityEntity = city.get(ci);
                area = cityEntity.Dictionarys;
                cityStr = cityEntity.Description;
            }

            if (area != null && area.size() > ai) {
                AddressDtailsEntity.ProvinceEntity.AreaEntity areaEntity = area.get(ai);
                areaStr = areaEntity.Description;
                areaCode = areaEntity.DictionaryValueChar;
            }

            onAddressChangeListener.onAddressChange(provinceStr, cityStr, areaStr, areaCode);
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
        // view only supplies the window to attach to; the popup sits at the bottom of that window.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onChanged(MyWheelView wheel, int oldValue, int newValue) {
        // A province change cascades through updateCitiy to the district wheel, and a district
        // change needs no work.
        if (wheel == provinceWheel) {
            updateCitiy();
        } else if (wheel == cityWheel) {
            updateDistrict();
        }
    }

    /**
     * Stores the list and rebuilds all three wheels at once. Call this before show or
     * defaultValue.
     */
    public void setProvince(List<AddressDtailsEntity.ProvinceEntity> province) {
        this.province = province;
        bindData();
    }

    public void setOnAddressChangeListener(OnAddressChangeListener onAddressChangeListener) {
        this.onAddressChangeListener = onAddressChangeListener;
    }
}
