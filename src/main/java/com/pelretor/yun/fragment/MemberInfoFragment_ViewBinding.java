/*
 * Binds the views of MemberInfoFragment's layout into its fields and wires six of them
 * (select_date, shouqi1, shouqi2, shouqi3, tv_member_info, zxjcxm) to the fragment's single
 * onViewClicked method. The constructor does all of the work in one pass over the source view, in
 * declaration order. Each clickable view is looked up, cast, stored both in the fragment and in a
 * local field, then given a debouncing listener. Because all six share one handler, onViewClicked
 * has to tell them apart by the View it receives.
 */
package com.pelretor.yun.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.widget.ClearEditText;

public class MemberInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in and whose onViewClicked receives the clicks; the
   * anonymous listeners below reach it through the final constructor parameter.
   */
  private MemberInfoFragment target;

  private View view2131298066;

  private View view2131298098;

  private View view2131298100;

  private View view2131298102;

  private View view2131298399;

  private View view2131296434;

  private View view2131298729;

  /**
   * Must run on the main thread, after the fragment's layout exists under source. Every lookup is
   * required, so a missing id or a view of the wrong type stops binding with an exception whose
   * message carries the quoted description.
   */
  @UiThread
  public MemberInfoFragment_ViewBinding(final MemberInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns an untyped View, and castView then checks its type. The untyped
    // reference stays in view so the click listener can be attached after the typed field is set.
    view = Utils.findRequiredView(source, R.id.select_date, "field 'select_date' and method 'onViewClicked'");
    target.select_date = Utils.castView(view, R.id.select_date, "field 'select_date'", TextView.class);
    view2131298066 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks, on this or any other debounced
    // view, until the main thread re-enables them. A fast double tap therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in a single
    // call.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shouqi1, "field 'shouqi1' and method 'onViewClicked'");
    target.shouqi1 = Utils.castView(view, R.id.shouqi1, "field 'shouqi1'", TextView.class);
    view2131298098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shouqi11 = Utils.findRequiredViewAsType(source, R.id.shouqi11, "field 'shouqi11'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shouqi2, "field 'shouqi2' and method 'onViewClicked'");
    target.shouqi2 = Utils.castView(view, R.id.shouqi2, "field 'shouqi2'", TextView.class);
    view2131298100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shouqi22 = Utils.findRequiredViewAsType(source, R.id.shouqi22, "field 'shouqi22'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shouqi3, "field 'shouqi3' and method 'onViewClicked'");
    target.shouqi3 = Utils.castView(view, R.id.shouqi3, "field 'shouqi3'", TextView.class);
    view2131298102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shouqi33 = Utils.findRequiredViewAsType(source, R.id.shouqi33, "field 'shouqi33'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_member_info, "field 'tv_member_info' and method 'onViewClicked'");
    target.tv_member_info = Utils.castView(view, R.id.tv_member_info, "field 'tv_member_info'", TextView.class);
    view2131298399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.members = Utils.findRequiredViewAsType(source, R.id.members, "field 'members'", TextView.class);
    // apply_addr is looked up and cast in the same way as the clickable views, but it gets no
    // listener, so taps on it never reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.apply_addr, "field 'apply_addr'");
    target.apply_addr = Utils.castView(view, R.id.apply_addr, "field 'apply_addr'", ClearEditText.class);
    view2131296434 = view;
    view = Utils.findRequiredView(source, R.id.zxjcxm, "field 'zxjcxm' and method 'onViewClicked'");
    target.zxjcxm = Utils.castView(view, R.id.zxjcxm, "field 'zxjcxm'", TextView.class);
    view2131298729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {

  }
}
