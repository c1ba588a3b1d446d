/*
 * Puts IdoItAct's toolbar title and the itemLL container, which initView fills with cards, into
 * the activity's fields, and clears both in unbind.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelretor.yun.R;

public class IdoItAct_ViewBinding implements Unbinder {
  private IdoItAct target;

  @UiThread
  public IdoItAct_ViewBinding(IdoItAct target) {
    // The decor view must already contain the content layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdoItAct_ViewBinding(IdoItAct target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.itemLL = Utils.findRequiredViewAsType(source, R.id.itemLL, "field 'itemLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdoItAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind again throws instead of nulling the fields twice.
    this.target = null;

    target.tooBarTitleTv = null;
    target.itemLL = null;
  }
}
