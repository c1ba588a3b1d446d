/*
 * Binds ExamineActivity's fields to views in its layout and routes clicks on five views to the
 * activity's single onViewClicked handler. The constructor looks up each view by id under source,
 * casts it to the field's type and assigns it to target, keeping each clickable view so its
 * listener can be removed later. unbind reverses both steps and may be called only once after
 * construction.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.baidu.mapapi.map.TextureMapView;
import com.pelretor.yun.widget.MapContainer;
import com.wang.avi.AVLoadingIndicatorView;

public class ExamineActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private ExamineActivity target;

  /**
   * The five views that receive click listeners are held here only so unbind can detach those
   * listeners again.
   */
  private View viewTvGo;

  private View viewIvAdd;

  private View viewSaveDateTv;

  private View viewSendDateTv;

  private View viewClickOnly;

  @UiThread
  public ExamineActivity_ViewBinding(final ExamineActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBar_title_tv, "field 'tooBarTitleTv'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.map_view_end = Utils.findRequiredViewAsType(source, R.id.map_view_end, "field 'map_view_end'", TextureMapView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_latitude = Utils.findRequiredViewAsType(source, R.id.tv_latitude, "field 'tv_latitude'", TextView.class);
    target.tv_longitude = Utils.findRequiredViewAsType(source, R.id.tv_longitude, "field 'tv_longitude'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    // The view with id tv_goods is stored in the field tv_go and is also made clickable; the
    // description names both uses so a lookup failure points at either.
    view = Utils.findRequiredView(source, R.id.tv_goods, "field 'tv_go' and method 'onViewClicked'");
    target.tv_go = Utils.castView(view, R.id.tv_goods, "field 'tv_go'", TextView.class);
    viewTvGo = view;
    // A debounced listener drops a click that arrives right after another, so one double tap does
    // not run onViewClicked twice. The activity tells sources apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.map_addr = Utils.findRequiredViewAsType(source, R.id.map_addr, "field 'map_addr'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // actv_name is cast to EditText while actv_name_ok and et_no are cast to AutoCompleteTextView;
    // each cast succeeds when the layout view is that class or a subclass of it.
    target.actv_name = Utils.findRequiredViewAsType(source, R.id.actv_name, "field 'actv_name'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.actv_name_ok = Utils.findRequiredViewAsType(source, R.id.actv_name_ok, "field 'actv_name_ok'", AutoCompleteTextView.class);
    target.et_address_ok = Utils.findRequiredViewAsType(source, R.id.et_address_ok, "field 'et_address_ok'", EditText.class);
    target.et_no = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'et_no'", AutoCompleteTextView.class);
    target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", AVLoadingIndicatorView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.ll_illegality = Utils.findRequiredViewAsType(source, R.id.ll_illegality, "field 'll_illegality'", LinearLayout.class);
    target.ll_legal = Utils.findRequiredViewAsType(source, R.id.ll_legal, "field 'll_legal'", LinearLayout.class);
    target.rg_sg = Utils.findRequiredViewAsType(source, R.id.rg_sg, "field 'rg_sg'", RadioGroup.class);
    target.rg_case = Utils.findRequiredViewAsType(source, R.id.rg_case, "field 'rg_case'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'saveDateTv' and method 'onViewClicked'");
    target.saveDateTv = Utils.castView(view, R.id.tv_save, "field 'saveDateTv'", TextView.class);
    viewSaveDateTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'sendDateTv' and method 'onViewClicked'");
    target.sendDateTv = Utils.castView(view, R.id.tv_send, "field 'sendDateTv'", TextView.class);
    viewSendDateTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.map_container = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'map_container'", MapContainer.class);
    // mWebView was already assigned as a field above; here the same view also gets a click
    // listener, kept in viewClickOnly.
    view = Utils.findRequiredView(source, R.id.mWebView, "method 'onViewClicked'");
    viewClickOnly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Clears target first and then its fields, so a repeated call throws before it touches anything.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExamineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means the activity no longer holds references to its views once
    // unbound.
    target.tooBarTitleTv = null;
    target.tv_time = null;
    target.tv_name = null;
    target.scrollView = null;
    target.mWebView = null;
    target.map_view_end = null;
    target.tv_no = null;
    target.tv_latitude = null;
    target.tv_longitude = null;
    target.tv_location = null;
    target.tv_go = null;
    target.tv_status = null;
    target.map_addr = null;
    target.recyclerView = null;
    target.iv_add = null;
    target.actv_name = null;
    target.et_address = null;
    target.actv_name_ok = null;
    target.et_address_ok = null;
    target.et_no = null;
    target.wait_login = null;
    target.et_remark = null;
    target.ll_illegality = null;
    target.ll_legal = null;
    target.rg_sg = null;
    target.rg_case = null;
    target.saveDateTv = null;
    target.sendDateTv = null;
    target.tv_name1 = null;
    target.map_container = null;

    // Removing the listeners cuts the path from each view back to target through the anonymous
    // listener objects.
    viewTvGo.setOnClickListener(null);
    viewTvGo = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewSaveDateTv.setOnClickListener(null);
    viewSaveDateTv = null;
    viewSendDateTv.setOnClickListener(null);
    viewSendDateTv = null;
    viewClickOnly.setOnClickListener(null);
    viewClickOnly = null;
  }
}
