/*
 * Connects a WorkFragment to the views in its inflated layout and sends their clicks to it. The
 * constructor looks up each view by id in the source view, stores the typed views in the
 * fragment's fields, and gives thirteen views a click listener that calls the fragment's
 * onViewClicked with the clicked view. The clickable views are also kept here, so that unbind can
 * later clear the fragment's fields and remove every listener it set. unbind may be called only
 * once per binding.
 */
package com.pelretor.yun.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class WorkFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which treats null as a sign that it has already
   * run.
   */
  private WorkFragment target;

  /**
   * These references are separate from the fragment's fields because sp1 to sp6 and smz have no
   * field on the fragment, yet unbind still has to reach them to remove their listeners.
   */
  private View xzxkView;

  private View xzcfView;

  private View xzjcView;

  private View xzjlView;

  private View qtxzqlView;

  private View ggfwView;

  private View sp1View;

  private View sp2View;

  private View sp3View;

  private View sp4View;

  private View sp5View;

  private View sp6View;

  private View smzView;

  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, stops binding with an exception whose message
    // carries the quoted description.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    // Views that have both a field and a handler are looked up once and then cast, so the field
    // and the click listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.xzxk, "field 'xzxk' and method 'onViewClicked'");
    target.xzxk = Utils.castView(view, R.id.xzxk, "field 'xzxk'", TextView.class);
    xzxkView = view;
    // Every listener calls the same onViewClicked with the clicked view, so one handler serves all
    // thirteen views. The debouncing base class filters out rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xzcf, "field 'xzcf' and method 'onViewClicked'");
    target.xzcf = Utils.castView(view, R.id.xzcf, "field 'xzcf'", TextView.class);
    xzcfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xzjc, "field 'xzjc' and method 'onViewClicked'");
    target.xzjc = Utils.castView(view, R.id.xzjc, "field 'xzjc'", TextView.class);
    xzjcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xzjl, "field 'xzjl' and method 'onViewClicked'");
    target.xzjl = Utils.castView(view, R.id.xzjl, "field 'xzjl'", TextView.class);
    xzjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qtxzql, "field 'qtxzql' and method 'onViewClicked'");
    target.qtxzql = Utils.castView(view, R.id.qtxzql, "field 'qtxzql'", TextView.class);
    qtxzqlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ggfw, "field 'ggfw' and method 'onViewClicked'");
    target.ggfw = Utils.castView(view, R.id.ggfw, "field 'ggfw'", TextView.class);
    ggfwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two layouts are only stored on the fragment and get no click handling.
    target.ll_qtyw = Utils.findRequiredViewAsType(source, R.id.ll_qtyw, "field 'll_qtyw'", LinearLayout.class);
    target.ll_qtyw_content = Utils.findRequiredViewAsType(source, R.id.ll_qtyw_content, "field 'll_qtyw_content'", LinearLayout.class);
    // sp1 to sp6 and smz are looked up only to attach click handling; the fragment keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.sp1, "method 'onViewClicked'");
    sp1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp2, "method 'onViewClicked'");
    sp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp3, "method 'onViewClicked'");
    sp3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp4, "method 'onViewClicked'");
    sp4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp5, "method 'onViewClicked'");
    sp5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp6, "method 'onViewClicked'");
    sp6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.smz, "method 'onViewClicked'");
    smzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target into a local lets the field be cleared at once, so a second call throws
    // instead of clearing the fields twice.
    WorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to views from a layout that is no
    // longer used.
    target.tooBarTitleTv = null;
    target.xzxk = null;
    target.xzcf = null;
    target.xzjc = null;
    target.xzjl = null;
    target.qtxzql = null;
    target.ggfw = null;
    target.ll_qtyw = null;
    target.ll_qtyw_content = null;

    // Each listener holds on to the fragment, so removing it breaks the link from the views back
    // to the fragment.
    xzxkView.setOnClickListener(null);
    xzxkView = null;
    xzcfView.setOnClickListener(null);
    xzcfView = null;
    xzjcView.setOnClickListener(null);
    xzjcView = null;
    xzjlView.setOnClickListener(null);
    xzjlView = null;
    qtxzqlView.setOnClickListener(null);
    qtxzqlView = null;
    ggfwView.setOnClickListener(null);
    ggfwView = null;
    sp1View.setOnClickListener(null);
    sp1View = null;
    sp2View.setOnClickListener(null);
    sp2View = null;
    sp3View.setOnClickListener(null);
    sp3View = null;
    sp4View.setOnClickListener(null);
    sp4View = null;
    sp5View.setOnClickListener(null);
    sp5View = null;
    sp6View.setOnClickListener(null);
    sp6View = null;
    smzView.setOnClickListener(null);
    smzView = null;
  }
}
