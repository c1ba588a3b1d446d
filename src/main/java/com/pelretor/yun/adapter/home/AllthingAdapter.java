/*
 * Binds one row per AllthingModel. The typeCount given at construction decides which links and fee
 * text appear, and each row is numbered by its position. Items with sub-items get an expandable
 * child list built inside the row. The open state lives on the model's isOpen field, so a toggle
 * flips it and asks the adapter to rebind that row, which rebuilds the child views.
 */
package com.pelretor.yun.adapter.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.home.OpenIngAct;
import com.pelretor.yun.activity.qualifications.GuideAct;
import com.pelretor.yun.model.home.AllthingModel;
import com.pelretor.yun.utils.Utils;

public class AllthingAdapter extends BaseQuickAdapter<AllthingModel, BaseViewHolder> implements LoadMoreModule {

  Activity activity;
  /**
   * Compared with "01" and "0" on every bind, so it must be non-null.
   */
  String typeCount;

  public AllthingAdapter(Activity activity, String typeCount) {
    super(R.layout.home_all_thing_item);
    this.activity = activity;
    this.typeCount = typeCount;
  }

  @SuppressLint("SetTextI18n")
  @Override
  protected void convert(BaseViewHolder helper, AllthingModel m) {
    TextView titleTv = helper.getView(R.id.titleTv);
    TextView openCloseChildTv = helper.getView(R.id.openCloseChildTv);
    TextView bsznTv = helper.getView(R.id.bsznTv);
    TextView zxblTv = helper.getView(R.id.zxblTv);

    // Only types "01" and "0" show bsznTv, and zxblTv is hidden in both branches.
    if (typeCount.equals("01") || typeCount.equals("0")) {
      bsznTv.setVisibility(View.VISIBLE);
      zxblTv.setVisibility(View.GONE);
    } else {
      bsznTv.setVisibility(View.GONE);
      zxblTv.setVisibility(View.GONE);
    }


    RelativeLayout openCloseChildRL = helper.getView(R.id.openCloseChildRL);
    LinearLayout childLL = helper.getView(R.id.childLL);

    LinearLayout parentItemLL = helper.getView(R.id.parentItemLL);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);

    // Rows after the first get a negative top margin so each overlaps the row above, and the first
    // row keeps zero.
    if (helper.getLayoutPosition() != 0) {
      layoutParams.topMargin = Utils.dip2px(activity, -15);
    } else {
      layoutParams.topMargin = Utils.dip2px(activity, 0);
    }
    parentItemLL.setLayoutParams(layoutParams);


    String NEEDSCENENUM = m.NEEDSCENENUM;
    String PROMISEDATE = m.PROMISEDATE;
    // A trailing ".0" is cut at its first occurrence, so "3.0" becomes "3" before the fixed prefix
    // and suffix are added, and PROMISEDATE "5.0" becomes "5". A null NEEDSCENENUM throws here,
    // the exception is swallowed, and null is later set as text.
    try {
      if (NEEDSCENENUM.endsWith(".0")) {
        NEEDSCENENUM = NEEDSCENENUM.substring(0, NEEDSCENENUM.indexOf(".0"));
        NEEDSCENENUM = "最多" + NEEDSCENENUM + "次";
      } else {
        NEEDSCENENUM = "最多" + NEEDSCENENUM + "次";
      }

      if (PROMISEDATE != null) {
        if (PROMISEDATE.endsWith(".0")) {
          PROMISEDATE = PROMISEDATE.substring(0, PROMISEDATE.indexOf(".0"));
        }
      }

    } catch (Exception e) {

    }

    // Other types ignore CHARGESITUATION and show fixed text.
    if (typeCount.equals("01") || typeCount.equals("0")) {
      helper.setText(R.id.sfqkTv, m.CHARGESITUATION);
    } else {
      helper.setText(R.id.sfqkTv, "不收费");
    }

    helper.setText(R.id.yjsdTv, m.DELIVERYBYPOS);
    helper.setText(R.id.cnqxTv, PROMISEDATE == null ? "" : PROMISEDATE + "个工作日");
    helper.setText(R.id.xydxcTv, NEEDSCENENUM);
    // Numbering is one-based from the layout position, so layout position 2 reads "3." before the
    // title.
    titleTv.setText((helper.getLayoutPosition() + 1) + "." + m.TITLE);

    if (m.lstAffairCloud != null && m.lstAffairCloud.size() > 0) {
      titleTv.setText((helper.getLayoutPosition() + 1) + "." + m.TITLE + "(包含" + m.lstAffairCloud.size() + "个子项)");

      // Holders are recycled, so child rows from an earlier bind are cleared first, otherwise they
      // would pile up on each rebind.
      if (childLL.getChildCount() > 0) {
        childLL.removeAllViews();
      }

      if (m.isOpen) {
        childLL.setVisibility(View.VISIBLE);
        openCloseChildTv.setText("收起子项");
      } else {
        childLL.setVisibility(View.GONE);
        openCloseChildTv.setText("展开子项");
      }
      openCloseChildRL.setVisibility(View.VISIBLE);

      // The second child of row 3 starts "3.2" before its title.
      for (int i = 0; i < m.lstAffairCloud.size(); i++) {
        AllthingModel model = m.lstAffairCloud.get(i);
        TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.textview, null);
        textView.setText((helper.getLayoutPosition() + 1) + "." + (i + 1) + model.TITLE);
        childLL.addView(textView);
      }

      openCloseChildRL.setOnClickListener(new View.OnClickListener() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onClick(View view) {

          if (m.isOpen) {
            openCloseChildTv.setText("展开子项");
            childLL.setVisibility(View.GONE);

          } else {
            openCloseChildTv.setText("收起子项");
            childLL.setVisibility(View.VISIBLE);
          }
          // The state is kept on the model, not the view, so it survives recycling, and the rebind
          // then rebuilds the row from isOpen.
          m.isOpen = !m.isOpen;

          AllthingAdapter.this.notifyItemChanged(helper.getLayoutPosition());
        }
      });
    } else {
      // A recycled holder may still show a child list, so rows without sub-items hide the list and
      // the toggle.
      childLL.setVisibility(View.GONE);
      openCloseChildRL.setVisibility(View.GONE);
    }


    bsznTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(activity, GuideAct.class);
        intent.putExtra("PARENTID", m.ID);
        activity.startActivity(intent);
      }
    });

    zxblTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(activity, OpenIngAct.class);
        intent.putExtra("underdevelopment", "在线办理");
        activity.startActivity(intent);
      }
    });
  }
}
