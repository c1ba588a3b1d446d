/*
 * Shows a single-column options picker for choosing an institution type, and maps between the
 * shown labels and their numeric code strings. getData builds a fresh ordered code-to-label map on
 * each call, and getDataIndex and getDataKey search that map by label. A picker is set up by
 * chaining: withContext, then onSelected, then init with the label list, then optionally
 * setSelectOptions, then show. onSelected must come before init, because init hands the current
 * listener to the builder only once.
 */
package com.talrebex.dialog;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class InstitutionPicker {
    Context context;
    OptionsPickerView<String> pickerView;
    OnOptionsSelectListener onOptionsSelectListener;

    public InstitutionPicker(Context context) {
        this.context = context;
    }

    /**
     * The LinkedHashMap keeps insertion order, so the order of its values is the order a picker
     * shows them in, and a label's position here is the index getDataIndex returns. A new map is
     * built on every call.
     */
    public static Map<String, String> getData() {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("1901","有限责任公司（自然人投资或控股）");
        data.put("100","内资企业");
        data.put("110","国有企业");
        data.put("120","集体企业");
        data.put("130","股份合作企业");
        data.put("140","联营企业");
        data.put("141","国有联营企业");
        data.put("142","集体联营企业");
        data.put("143","国有与集体联营企业");
        data.put("149","其他联营企业");
        data.put("150","有限责任公司");
        data.put("151","国有独资公司");
        data.put("159","其他有限责任公司");
        data.put("160","股份有限公司");
        data.put("170","私营企业");
        data.put("171","私营独资企业");
        data.put("172","私营合伙企业");
        data.put("173","私营有限责任公司");
        data.put("174","私营股份有限公司");
        data.put("190","其他企业");
        data.put("200","港、澳、台商投资企业");
        data.put("210","合资经营企业（港或澳、台资）");
        data.put("220","合作经营企业（港或澳、台资）");
        data.put("230","港、澳、台商独资经营企业");
        data.put("240","港、澳、台商投资股份有限公司");
        data.put("300","外商投资企业");
        data.put("310","中外合资经营企业");
        data.put("320","中外合作经营企业");
        data.put("330","外资企业");
        data.put("340","外商投资股份有限公司");
        data.put("810","军队单位");
        data.put("290","其他港、澳、台商投资企业");
        data.put("390","其他外商投资企业");
        data.put("1701","一人有限责任公司（自然人独资）");
        data.put("1702","一人有限责任公司（法人独资）");
        data.put("1741","一人有限责任公司");
        data.put("1750","一人有限责任公司（外商投资企业法人独资）");
        data.put("1751","一人有限公司（法人）");
        data.put("1753","一人有限责任公司（内资法人独资）");
        data.put("1759","一人有限责任公司（国有独资）");
        data.put("1778","一人有限责任公司（私营法人独资）");
        data.put("2000","行政机关");
        data.put("2001","事业单位");
        data.put("2002","社会组织");
        return data;
    }

    /**
     * Returns the label's position in getData's order, or -1 from indexOf when no label is equal
     * to it. For example, the label stored under key "110" is third, so it gives 2.
     */
    public static int getDataIndex(String value) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : InstitutionPicker.getData().entrySet()) {
            String key = entry.getValue();
            list.add(key);
        }

        return list.indexOf(value);
    }

    /**
     * Reverse lookup from label to code: returns the first key whose label is equal to value, or
     * an empty string when none matches.
     */
    public static String getDataKey(String value) {
        String key = "";
        for (Map.Entry<String, String> entry : InstitutionPicker.getData().entrySet()) {
            key = entry.getKey();
            String val = entry.getValue();
            if (Objects.equals(val, value)) {
                return key;
            }
        }
        return "";
    }

    public static InstitutionPicker withContext(Context context) {
        return new InstitutionPicker(context);
    }

    /**
     * Builds a new picker on each call and captures the listener as it is now. A listener set
     * later through onSelected does not reach a picker that is already built.
     */
    public InstitutionPicker init(List<String> options) {
        pickerView = new OptionsPickerBuilder(context, onOptionsSelectListener)
                .setCancelText("取消")
                .setSubmitText("确定")
                .build();


        pickerView.setPicker(options);

        return this;
    }

    public InstitutionPicker onSelected(OnOptionsSelectListener onOptionsSelectListener) {
        this.onOptionsSelectListener = onOptionsSelectListener;
        return this;
    }

    /**
     * init must have run first, because pickerView stays null until then. The index is a position
     * in the list passed to init, such as one from getDataIndex when that list holds getData's
     * values in order.
     */
    public void setSelectOptions(int index) {
        pickerView.setSelectOptions(index);
    }

    /**
     * Like setSelectOptions, this needs init to have run first.
     */
    public InstitutionPicker show() {
        pickerView.show();

        return this;
    }
}
