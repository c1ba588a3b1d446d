/*
 * Connects SiteAdministratorContentActivity to its layout. The constructor looks up the toolbar
 * title and eight detail TextViews by id and assigns them to the activity's package-visible
 * fields, and unbind sets the same nine fields back to null.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class SiteAdministratorContentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a repeated unbind call is
   * detected.
   */
  private SiteAdministratorContentActivity target;

  @UiThread
  public SiteAdministratorContentActivity_ViewBinding(SiteAdministratorContentActivity target,
      View source) {
    this.target = target;

    // Every lookup here is required: findRequiredViewAsType throws an exception naming the field
    // when the id is absent from the layout or the view has the wrong type.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.site_personname = Utils.findRequiredViewAsType(source, R.id.site_personname, "field 'site_personname'", TextView.class);
    target.site_idcard = Utils.findRequiredViewAsType(source, R.id.site_idcard, "field 'site_idcard'", TextView.class);
    target.site_corpname = Utils.findRequiredViewAsType(source, R.id.site_corpname, "field 'site_corpname'", TextView.class);
    target.site_certnum = Utils.findRequiredViewAsType(source, R.id.site_certnum, "field 'site_certnum'", TextView.class);
    target.site_specialtytypename = Utils.findRequiredViewAsType(source, R.id.site_specialtytypename, "field 'site_specialtytypename'", TextView.class);
    target.site_edate = Utils.findRequiredViewAsType(source, R.id.site_edate, "field 'site_edate'", TextView.class);
    target.site_AwardDate = Utils.findRequiredViewAsType(source, R.id.site_AwardDate, "field 'site_AwardDate'", TextView.class);
    target.site_AwardDepart = Utils.findRequiredViewAsType(source, R.id.site_AwardDepart, "field 'site_AwardDepart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteAdministratorContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding cannot be used again, while the
    // local copy is still used below to null the views.
    this.target = null;

    target.tooBarTitleTv = null;
    target.site_personname = null;
    target.site_idcard = null;
    target.site_corpname = null;
    target.site_certnum = null;
    target.site_specialtytypename = null;
    target.site_edate = null;
    target.site_AwardDate = null;
    target.site_AwardDepart = null;
  }
}
