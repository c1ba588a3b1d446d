/*
 * List adapter whose rows share an overlap margin, while all row content is bound by the IFourMain
 * callback passed in. One adapter class can therefore serve whatever row layout the caller passes
 * as layoutResId.
 */
package com.pelretor.yun.adapter.home;

import android.app.Activity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.home.FourMainModel;
import com.pelretor.yun.utils.Utils;

public class FourMainAdapter extends BaseQuickAdapter<FourMainModel, BaseViewHolder> implements LoadMoreModule {

  Activity activity;
  IFourMain listener;

  public FourMainAdapter(Activity activity, int layoutResId, IFourMain listener) {
    super(layoutResId);

    this.activity = activity;
    this.listener = listener;
  }

  /**
   * The overlap margin is set here and the row is bound through the listener. The new LayoutParams discard any params from the layout
   * file.
   */
  @Override
  protected void convert(BaseViewHolder helper, FourMainModel m) {


    LinearLayout parentItemLL = helper.getView(R.id.parentItemLL);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);

    // Rows after the first are pulled up by a negative margin so they overlap, and the first row
    // stays at zero.
    if (helper.getLayoutPosition() != 0) {
      layoutParams.topMargin = Utils.dip2px(activity, -15);
    } else {
      layoutParams.topMargin = Utils.dip2px(activity, 0);
    }
    parentItemLL.setLayoutParams(layoutParams);

    // A null listener is allowed, and rows then show only the layout's own content.
    if (listener != null) {
      listener.callBack(helper, m);
    }


  }

  /**
   * Implemented by the screen using the adapter and called once per bind, after the margin is set.
   */
  public interface IFourMain {

    void callBack(BaseViewHolder helper, FourMainModel m);

  }

}
