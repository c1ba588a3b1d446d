/*
 * Binds each WycModel record to one row of a load-more list. The row shows the item's name, code,
 * department and dates as text, turns its DOSTATUS code into a status label, and gets a negative
 * top margin so it overlaps the row above. The library calls convert on every bind, including for
 * recycled rows, so every value is set again each time.
 */
package com.pelretor.yun.adapter.qualifications;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.qualifications.WycModel;
import com.pelretor.yun.utils.Utils;

/**
 * Implementing LoadMoreModule turns on the base adapter's load-more support for this list.
 */
public class WycAdapter extends BaseQuickAdapter<WycModel, BaseViewHolder> implements LoadMoreModule {
    public WycAdapter() {
        super(R.layout.zz_wyc_sub_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, WycModel item) {
        LinearLayout parentItemLL=holder.getView(R.id.parentItemLL);
        // A new LayoutParams is built on every bind. A recycled row that moves between position 0
        // and a later position therefore never keeps the wrong margin.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT , LinearLayout.LayoutParams.WRAP_CONTENT);
        if(holder.getLayoutPosition() != 0){//第一项与其余项使用不同的负间距，使各项相互重叠
            layoutParams.topMargin= Utils.dip2px(getContext(),-15);//margin可以为负数
        }else {
            layoutParams.topMargin= Utils.dip2px(getContext(),-10);//margin可以为负数
        }
        holder.setText(R.id.titleTv, item.DONAME);
        holder.setText(R.id.cxbmTv, item.GETCODE);
        holder.setText(R.id.slbmTv, item.DODEPAT);
        // Default label, kept for code "1" and for any code not listed below.
        String blzt= "受理";
        // DOSTATUS must not be null, because a Java switch on a null String throws
        // NullPointerException. Codes are compared as exact strings, so "01" or " 1" fall to the
        // default label.
        switch (item.DOSTATUS) {
            case "1":
                break;
            case "2":
                blzt = "不予受理";
                break;
            case "3":
                blzt = "补正补齐";
                break;
            case "4":
                blzt = "业务办结";
                break;
            case "5":
                blzt = "统一办结";
                break;
            case "6":
                blzt = "办结";
                break;
            case "7":
                blzt = "作废办结";
                break;
            case "8":
                blzt = "退窗办结";
                break;
            case "9":
                blzt = "网上提交";
                break;
            case "20":
                blzt = "已打证";
                break;
            case "21":
                blzt = "已完结 ";
                break;
            case "10":
                blzt = "预审通过";
                break;
            case "11":
                blzt = "预审不通过";
                break;
            case "12":
                blzt = "办件处理中";
                break;
            case "13":
                blzt = "退回窗口";
                break;
            case "14":
                blzt = "待发文";
                break;
            case "15":
                blzt = "已发文";
                break;
            case "16":
                blzt = "待公示 ";
                break;
            case "17":
                blzt = "待陈述";
                break;
            case "18":
                blzt = "待复核";
                break;
            case "19":
                blzt = "待审查";
                break;

            default:
        }
        holder.setText(R.id.blztTv, blzt);
        holder.setText(R.id.tjsjTv, item.COMMITDATE);
        holder.setText(R.id.blrqTv, item.DODATE);
        // Applied last, replacing any params the row had from an earlier bind.
        parentItemLL.setLayoutParams(layoutParams);

    }

}
