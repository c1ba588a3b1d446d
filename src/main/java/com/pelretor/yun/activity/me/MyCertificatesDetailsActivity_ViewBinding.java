package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class MyCertificatesDetailsActivity_ViewBinding implements Unbinder {
  private MyCertificatesDetailsActivity target;

  /**
   * Each lookup throws IllegalStateException if the id is missing from the layout or the view has
   * another type, so the layout must contain all of these.
   */
  @UiThread
  public MyCertificatesDetailsActivity_ViewBinding(MyCertificatesDetailsActivity target,
      View source) {
    this.target = target;

    // Every @BindView field in the activity needs a line here and a matching null assignment in
    // unbind.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.personnel_img = Utils.findRequiredViewAsType(source, R.id.personnel_img, "field 'personnel_img'", ImageView.class);
    target.personnel_idcard = Utils.findRequiredViewAsType(source, R.id.personnel_idcard, "field 'personnel_idcard'", TextView.class);
    target.personnel_specialtytypename = Utils.findRequiredViewAsType(source, R.id.personnel_specialtytypename, "field 'personnel_specialtytypename'", TextView.class);
    target.personnel_personname = Utils.findRequiredViewAsType(source, R.id.personnel_personname, "field 'personnel_personname'", TextView.class);
    target.personnel_certid = Utils.findRequiredViewAsType(source, R.id.personnel_certid, "field 'personnel_certid'", TextView.class);
    target.personnel_BDate = Utils.findRequiredViewAsType(source, R.id.personnel_BDate, "field 'personnel_BDate'", TextView.class);
    target.personnel_EDate = Utils.findRequiredViewAsType(source, R.id.personnel_EDate, "field 'personnel_EDate'", TextView.class);
    target.personnel_stampnum = Utils.findRequiredViewAsType(source, R.id.personnel_stampnum, "field 'personnel_stampnum'", TextView.class);
    target.personnel_zczyname = Utils.findRequiredViewAsType(source, R.id.personnel_zczyname, "field 'personnel_zczyname'", TextView.class);
    target.personnel_corpname = Utils.findRequiredViewAsType(source, R.id.personnel_corpname, "field 'personnel_corpname'", TextView.class);
    target.statusname = Utils.findRequiredViewAsType(source, R.id.statusname, "field 'statusname'", TextView.class);
    target.certtypename = Utils.findRequiredViewAsType(source, R.id.certtypename, "field 'certtypename'", TextView.class);
  }

  /**
   * A second call throws. After unbind the activity's view fields are null, so later callbacks
   * that touch them would fail.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyCertificatesDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.personnel_img = null;
    target.personnel_idcard = null;
    target.personnel_specialtytypename = null;
    target.personnel_personname = null;
    target.personnel_certid = null;
    target.personnel_BDate = null;
    target.personnel_EDate = null;
    target.personnel_stampnum = null;
    target.personnel_zczyname = null;
    target.personnel_corpname = null;
    target.statusname = null;
    target.certtypename = null;
  }
}
