/*
 * Finds the toolbar title text view by id and assigns it to ContractDetailAct's field, then clears
 * it in unbind. With no root view passed, the lookup starts from the activity window's decor view.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class ContractDetailAct_ViewBinding implements Unbinder {
  private ContractDetailAct target;

  public ContractDetailAct_ViewBinding(ContractDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractDetailAct_ViewBinding(ContractDetailAct target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractDetailAct target = this.target;
    // Stops a second unbind: the first call sets target to null, so any repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
  }
}
