package com.pelretor.yun.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.pelretor.yun.model.AddressBean;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Province / city / district picker with a confirm button, built in code. The regions come from
 * the server's address list (api/Satellite/GetAddress): Level 1 provinces, Level 2 cities and
 * Level 3 districts. A city belongs to a province with the same first two code digits and a
 * district to a city with the same first four, so district "430102" is in city "430100". When the
 * list has no provinces, the province column is hidden and every city is offered.
 */
public class AddressPickerView extends LinearLayout {

    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final NumberPicker areaPicker;
    private List<AddressBean.DataBean> regions = new ArrayList<>();
    private List<AddressBean.DataBean> provinces = new ArrayList<>();
    private List<AddressBean.DataBean> cities = new ArrayList<>();
    private List<AddressBean.DataBean> areas = new ArrayList<>();
    private OnAddressPickerSureListener onAddressPickerSureListener;

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        LinearLayout columns = new LinearLayout(context);
        provincePicker = column(columns);
        cityPicker = column(columns);
        areaPicker = column(columns);
        addView(columns, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView sureTv = new TextView(context);
        sureTv.setText("确定");
        sureTv.setGravity(Gravity.CENTER);
        sureTv.setTextColor(Color.WHITE);
        sureTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        sureTv.setBackgroundColor(Color.parseColor("#3474C6"));
        addView(sureTv, new LayoutParams(LayoutParams.MATCH_PARENT, Utils.dip2px(context, 44)));
        sureTv.setOnClickListener(v -> onSure(chosen(provinces, provincePicker), chosen(cities, cityPicker), chosen(areas, areaPicker)));

        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> showCities());
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> showAreas());
        loadRegions();
    }

    private NumberPicker column(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        fill(picker, new ArrayList<>());
        parent.addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void loadRegions() {
        ApiClient.getInstance(getContext()).request("api/Satellite/GetAddress", new HashMap<>(), new ApiClient.ResponseCallback() {
            @Override
            public void success(String json) throws IOException {
                AddressBean bean = GsonUtils.fromJson(json, AddressBean.class);
                if (bean == null || !bean.Success || bean.Data == null) {
                    MyLog.e("AddressPickerView: no regions " + json);
                    return;
                }
                regions = bean.Data;
                provinces = children(1, null, 0);
                provincePicker.setVisibility(provinces.isEmpty() ? GONE : VISIBLE);
                fill(provincePicker, provinces);
                showCities();
            }

            @Override
            public void failed(IOException e) {
                MyLog.e("AddressPickerView: " + e.getMessage());
            }
        });
    }

    private void showCities() {
        AddressBean.DataBean province = provinces.isEmpty() ? null : provinces.get(provincePicker.getValue());
        cities = children(2, province, 2);
        fill(cityPicker, cities);
        showAreas();
    }

    private void showAreas() {
        AddressBean.DataBean city = cities.isEmpty() ? null : cities.get(cityPicker.getValue());
        areas = city == null ? new ArrayList<>() : children(3, city, 4);
        fill(areaPicker, areas);
    }

    /**
     * The regions of level whose code starts with the first prefixLength digits of parent's code;
     * every region of that level when parent is null.
     */
    private List<AddressBean.DataBean> children(int level, AddressBean.DataBean parent, int prefixLength) {
        List<AddressBean.DataBean> list = new ArrayList<>();
        String prefix = parent == null || parent.Code == null || parent.Code.length() < prefixLength
                ? null : parent.Code.substring(0, prefixLength);
        for (AddressBean.DataBean region : regions) {
            if (region.Level == level && (parent == null
                    || (prefix != null && region.Code != null && region.Code.startsWith(prefix)))) {
                list.add(region);
            }
        }
        return list;
    }

    private static void fill(NumberPicker picker, List<AddressBean.DataBean> list) {
        String[] names = new String[Math.max(1, list.size())];
        names[0] = "";
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).CodeName;
        }
        // The old names must go before the range shrinks, or NumberPicker rejects the range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }

    private static AddressBean.DataBean chosen(List<AddressBean.DataBean> list, NumberPicker picker) {
        return list.isEmpty() ? null : list.get(picker.getValue());
    }

    static String name(AddressBean.DataBean region) {
        return region == null || region.CodeName == null ? "" : region.CodeName;
    }

    /** The confirm button: the chosen regions, each null when its column is empty. */
    protected void onSure(AddressBean.DataBean province, AddressBean.DataBean city, AddressBean.DataBean area) {
        if (onAddressPickerSureListener != null) {
            onAddressPickerSureListener.onSureClick(name(province) + name(city) + name(area), name(province), name(city), name(area));
        }
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.onAddressPickerSureListener = listener;
    }

    /**
     * address is province, city and district joined without separators.
     */
    public interface OnAddressPickerSureListener {
        void onSureClick(String address, String province, String city, String area);
    }
}
