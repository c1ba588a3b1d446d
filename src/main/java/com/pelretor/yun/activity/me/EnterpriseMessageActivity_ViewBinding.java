/*
 * Binds EnterpriseMessageActivity's fields to views looked up by id and sends clicks on four of
 * those views to its onViewClicked. The constructor fills the target's fields from a root view,
 * which is the decor view by default. A Utils lookup throws if an id is missing or a view has the
 * wrong type. unbind clears those fields and removes the click listeners. The class keeps its own
 * references to the four clickable views, so unbind can still reach them after it has set the
 * target's fields to null. The expected order is bind once, then unbind once.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class EnterpriseMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already released.
   */
  private EnterpriseMessageActivity target;

  /**
   * Held apart from the target's fields so that unbind can still reach these views after it nulls
   * those fields.
   */
  private View enterpriseTypeView;
  private View enterpriseNumView;
  private View enterpriseNextView;
  private View enterpriseDateView;

  /**
   * Searches from the window's decor view, so the lookup covers the activity's whole view tree.
   */
  public EnterpriseMessageActivity_ViewBinding(EnterpriseMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseMessageActivity_ViewBinding(final EnterpriseMessageActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up, cast for the field, stored, and then given
    // a listener.
    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    // The description string goes into the error raised when the id is missing, and it names both
    // the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.enterprise_type, "field 'enterprise_type' and method 'onViewClicked'");
    target.enterprise_type = Utils.castView(view, R.id.enterprise_type, "field 'enterprise_type'", TextView.class);
    enterpriseTypeView = view;
    // A DebouncingOnClickListener guards against a rapid double tap calling onViewClicked twice,
    // for example starting UploadDataActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_num, "field 'enterprise_num' and method 'onViewClicked'");
    target.enterprise_num = Utils.castView(view, R.id.enterprise_num, "field 'enterprise_num'", TextView.class);
    enterpriseNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_next, "field 'enterprise_next' and method 'onViewClicked'");
    target.enterprise_next = Utils.castView(view, R.id.enterprise_next, "field 'enterprise_next'", TextView.class);
    enterpriseNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text fields get no listener, so each is found and cast in a single call.
    target.enterprise_xy_code = Utils.findRequiredViewAsType(source, R.id.enterprise_xy_code, "field 'enterprise_xy_code'", EditText.class);
    target.enterprise_qy_name = Utils.findRequiredViewAsType(source, R.id.enterprise_qy_name, "field 'enterprise_qy_name'", EditText.class);
    target.enterprise_fr_name = Utils.findRequiredViewAsType(source, R.id.enterprise_fr_name, "field 'enterprise_fr_name'", EditText.class);
    target.enterprise_fr_number = Utils.findRequiredViewAsType(source, R.id.enterprise_fr_number, "field 'enterprise_fr_number'", EditText.class);
    target.enterprise_addr = Utils.findRequiredViewAsType(source, R.id.enterprise_addr, "field 'enterprise_addr'", EditText.class);
    target.enterprise_tel_number = Utils.findRequiredViewAsType(source, R.id.enterprise_tel_number, "field 'enterprise_tel_number'", EditText.class);
    target.enterprise_yz_code = Utils.findRequiredViewAsType(source, R.id.enterprise_yz_code, "field 'enterprise_yz_code'", EditText.class);
    target.enterprise_zc_number = Utils.findRequiredViewAsType(source, R.id.enterprise_zc_number, "field 'enterprise_zc_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.enterprise_date, "field 'enterprise_date' and method 'onViewClicked'");
    // The date view is checked against Button, the declared type of the field. A different widget
    // type with this id fails the lookup.
    target.enterprise_date = Utils.castView(view, R.id.enterprise_date, "field 'enterprise_date'", Button.class);
    enterpriseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseMessageActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.enterprise_type = null;
    target.enterprise_num = null;
    target.enterprise_next = null;
    target.enterprise_xy_code = null;
    target.enterprise_qy_name = null;
    target.enterprise_fr_name = null;
    target.enterprise_fr_number = null;
    target.enterprise_addr = null;
    target.enterprise_tel_number = null;
    target.enterprise_yz_code = null;
    target.enterprise_zc_number = null;
    target.enterprise_date = null;

    // Listeners are removed through the references kept here, because the target's fields were
    // nulled above.
    enterpriseTypeView.setOnClickListener(null);
    enterpriseTypeView = null;
    enterpriseNumView.setOnClickListener(null);
    enterpriseNumView = null;
    enterpriseNextView.setOnClickListener(null);
    enterpriseNextView = null;
    enterpriseDateView.setOnClickListener(null);
    enterpriseDateView = null;
  }
}
