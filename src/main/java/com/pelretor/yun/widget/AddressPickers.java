package com.pelretor.yun.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.pelretor.yun.model.AddressBean;

/**
 * The province / city / district picker of AddressPickerView, reporting the codes of the chosen
 * regions as well as their names.
 */
public class AddressPickers extends AddressPickerView {

    private OnAddressPickerSureListener onAddressPickerSureListener;

    public AddressPickers(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.onAddressPickerSureListener = listener;
    }

    @Override
    protected void onSure(AddressBean.DataBean province, AddressBean.DataBean city, AddressBean.DataBean area) {
        if (onAddressPickerSureListener != null) {
            onAddressPickerSureListener.onSureClick(name(province) + name(city) + name(area),
                    code(province), code(city), code(area), name(province), name(city), name(area));
        }
    }

    private static String code(AddressBean.DataBean region) {
        return region == null || region.Code == null ? "" : region.Code;
    }

    /**
     * address is the three names joined without separators; a code or name is "" when its column
     * is empty.
     */
    public interface OnAddressPickerSureListener {
        void onSureClick(String address, String provinceCode, String cityCode, String countyCode,
                         String provinceName, String cityName, String countyName);
    }
}
