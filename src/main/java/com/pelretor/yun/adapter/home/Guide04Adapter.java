/*
 * List adapter over FourMainDetailModel that does no binding of its own. Every row is filled
 * entirely by the IFourMain callback, and unlike the Four adapters it sets no margin.
 */
package com.pelretor.yun.adapter.home;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.model.home.FourMainDetailModel;

public class Guide04Adapter extends BaseQuickAdapter<FourMainDetailModel, BaseViewHolder> implements LoadMoreModule {

  Activity activity;
  IFourMain listener;

  public Guide04Adapter(Activity activity, int layoutResId, IFourMain listener) {
    super(layoutResId);

    this.activity = activity;
    this.listener = listener;
  }

  @Override
  protected void convert(BaseViewHolder helper, FourMainDetailModel m) {

    // The listener must be non-null, since it is called on every bind.
    listener.callBack(helper, m);
  }

  public interface IFourMain {

    void callBack(BaseViewHolder helper, FourMainDetailModel m);

  }

}
