/*
 * Connects the detail screen's fields to the views of its layout when constructed and clears them
 * again in unbind. There is no click wiring, since the activity declares no click handler.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class Query3ContentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private Query3ContentActivity target;

  @UiThread
  public Query3ContentActivity_ViewBinding(Query3ContentActivity target, View source) {
    this.target = target;

    // Every lookup is required and typed as TextView. A missing id or a different view type makes
    // ButterKnife throw, naming the field in the message, so the layout has to define all of these
    // ids.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitle_tv, "field 'tooBarTitleTv'", TextView.class);
    target.query3_CertificateNo = Utils.findRequiredViewAsType(source, R.id.query3_CertificateNo, "field 'query3_CertificateNo'", TextView.class);
    target.query3_Name = Utils.findRequiredViewAsType(source, R.id.query3_Name, "field 'query3_Name'", TextView.class);
    target.query3_IdCode = Utils.findRequiredViewAsType(source, R.id.query3_IdCode, "field 'query3_IdCode'", TextView.class);
    target.query3_Major = Utils.findRequiredViewAsType(source, R.id.query3_Major, "field 'query3_Major'", TextView.class);
    target.query3_WorkUnit = Utils.findRequiredViewAsType(source, R.id.query3_WorkUnit, "field 'query3_WorkUnit'", TextView.class);
    target.query3_Organization = Utils.findRequiredViewAsType(source, R.id.query3_Organization, "field 'query3_Organization'", TextView.class);
    target.query3_DYear = Utils.findRequiredViewAsType(source, R.id.query3_DYear, "field 'query3_DYear'", TextView.class);
    target.query3_CertificateType = Utils.findRequiredViewAsType(source, R.id.query3_CertificateType, "field 'query3_CertificateType'", TextView.class);
    target.query3_SupplementaryCertificateCode = Utils.findRequiredViewAsType(source, R.id.query3_SupplementaryCertificateCode, "field 'query3_SupplementaryCertificateCode'", TextView.class);
    target.query3_Grade = Utils.findRequiredViewAsType(source, R.id.query3_Grade, "field 'query3_Grade'", TextView.class);
    target.query3_Status = Utils.findRequiredViewAsType(source, R.id.query3_Status, "field 'query3_Status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Query3ContentActivity target = this.target;
    // A second unbind call throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping its views reachable after unbind.
    target.tooBarTitleTv = null;
    target.query3_CertificateNo = null;
    target.query3_Name = null;
    target.query3_IdCode = null;
    target.query3_Major = null;
    target.query3_WorkUnit = null;
    target.query3_Organization = null;
    target.query3_DYear = null;
    target.query3_CertificateType = null;
    target.query3_SupplementaryCertificateCode = null;
    target.query3_Grade = null;
    target.query3_Status = null;
  }
}
