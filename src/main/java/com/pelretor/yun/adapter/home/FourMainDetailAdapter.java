/*
 * Overlap-margin list adapter over FourMainDetailModel that hands row content to its IFourMain
 * callback. It also accepts layouts that lack parentItemLL.
 */
package com.pelretor.yun.adapter.home;

import android.app.Activity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.home.FourMainDetailModel;
import com.pelretor.yun.utils.Utils;

public class FourMainDetailAdapter extends BaseQuickAdapter<FourMainDetailModel, BaseViewHolder> implements LoadMoreModule {

  Activity activity;
  IFourMain listener;

  public FourMainDetailAdapter(Activity activity, int layoutResId, IFourMain listener) {
    super(layoutResId);

    this.activity = activity;
    this.listener = listener;
  }

  @Override
  protected void convert(BaseViewHolder helper, FourMainDetailModel m) {

    // findView returns null when the layout has no such view, so the margin step is skipped in
    // that case.
    LinearLayout parentItemLL = helper.findView(R.id.parentItemLL);
    if (parentItemLL != null) {

      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.WRAP_CONTENT);

      // The first row also gets a negative margin, -10 against -15 for later rows.
      if (helper.getLayoutPosition() != 0) {
        layoutParams.topMargin = Utils.dip2px(activity, -15);
      } else {
        layoutParams.topMargin = Utils.dip2px(activity, -10);
      }
      parentItemLL.setLayoutParams(layoutParams);

    }

    // This runs whether or not the margin step ran, and the listener must be non-null.
    listener.callBack(helper, m);
  }

  public interface IFourMain {

    void callBack(BaseViewHolder helper, FourMainDetailModel m);

  }

}
