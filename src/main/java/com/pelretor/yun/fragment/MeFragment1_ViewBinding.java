/*
 * Binds MeFragment1's views. The constructor looks up each view by id in the given root and stores
 * it in the fragment's field. Clickable views get a listener that forwards each click to the
 * fragment's onViewClicked, which tells views apart by their id. Views with a listener are also
 * kept in this class's own fields so unbind can detach them later. unbind clears the fragment's
 * fields and those listeners, and can run only once per binding.
 */
package com.pelretor.yun.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class MeFragment1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards means the binding has been
   * released.
   */
  private MeFragment1 target;

  /**
   * This field and the ones below hold each view that received a click listener. They are kept
   * only so unbind can remove that listener and drop the reference.
   */
  private View me1View;

  private View me2View;

  private View me3View;

  private View me5View;

  private View me6View;

  private View qualitySafetyView;

  private View sspBgView;

  private View manageAuthorizeView;

  private View manageAuthorize1View;

  private View qwrzView;

  private View meZxjcView;

  /**
   * These four views only trigger onViewClicked and have no fragment field, so these references
   * are the only way unbind can reach them.
   */
  private View clickView1;

  private View clickView2;

  private View clickView3;

  private View clickView4;

  /**
   * Runs on the main thread, because it reads views and sets listeners on them.
   */
  @UiThread
  public MeFragment1_ViewBinding(MeFragment1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from source or the view is not of the given class. The layout and the fragment's fields must
    // therefore stay in step.
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    View view;
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    // For clickable views the lookup and the cast are separate steps, so the same view object is
    // both stored in the field and given the listener. The description string names the field and
    // the method for the exception message.
    view = Utils.findRequiredView(source, R.id.me_1, "field 'me_1' and method 'onViewClicked'");
    target.me_1 = Utils.castView(view, R.id.me_1, "field 'me_1'", TextView.class);
    me1View = view;
    // DebouncingOnClickListener ignores further taps on every debounced view until the main thread
    // has run once more after a handled tap. A quick double tap therefore reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_2, "field 'me_2' and method 'onViewClicked'");
    target.me_2 = Utils.castView(view, R.id.me_2, "field 'me_2'", TextView.class);
    me2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // me_2t and me_2l are bound as fields only and get no listener.
    target.me_2t = Utils.findRequiredViewAsType(source, R.id.me_2t, "field 'me_2t'", TextView.class);
    target.me_2l = Utils.findRequiredViewAsType(source, R.id.me_2l, "field 'me_2l'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.me_3, "field 'me_3' and method 'onViewClicked'");
    target.me_3 = Utils.castView(view, R.id.me_3, "field 'me_3'", TextView.class);
    me3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // me_4 is bound as a field without a click listener, unlike the views around it.
    target.me_4 = Utils.findRequiredViewAsType(source, R.id.me_4, "field 'me_4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_5, "field 'me_5' and method 'onViewClicked'");
    target.me_5 = Utils.castView(view, R.id.me_5, "field 'me_5'", TextView.class);
    me5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_6, "field 'me_6' and method 'onViewClicked'");
    target.me_6 = Utils.castView(view, R.id.me_6, "field 'me_6'", TextView.class);
    me6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.me_6t = Utils.findRequiredViewAsType(source, R.id.me_6t, "field 'me_6t'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quality_safety, "field 'quality_safety' and method 'onViewClicked'");
    target.quality_safety = Utils.castView(view, R.id.quality_safety, "field 'quality_safety'", TextView.class);
    qualitySafetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.me_6l = Utils.findRequiredViewAsType(source, R.id.me_6l, "field 'me_6l'", RelativeLayout.class);
    // ssp_bg is cast to ImageView, so the same forwarding route serves image views as well as text
    // views.
    view = Utils.findRequiredView(source, R.id.ssp_bg, "field 'ssp_bg' and method 'onViewClicked'");
    target.ssp_bg = Utils.castView(view, R.id.ssp_bg, "field 'ssp_bg'", ImageView.class);
    sspBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_manage_content = Utils.findRequiredViewAsType(source, R.id.ll_manage_content, "field 'll_manage_content'", LinearLayout.class);
    target.ll_manage_content1 = Utils.findRequiredViewAsType(source, R.id.ll_manage_content1, "field 'll_manage_content1'", LinearLayout.class);
    target.manage_ll2 = Utils.findRequiredViewAsType(source, R.id.manage_ll2, "field 'manage_ll2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.manage_authorize, "field 'manage_authorize' and method 'onViewClicked'");
    target.manage_authorize = Utils.castView(view, R.id.manage_authorize, "field 'manage_authorize'", TextView.class);
    manageAuthorizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_authorize1, "field 'manage_authorize1' and method 'onViewClicked'");
    target.manage_authorize1 = Utils.castView(view, R.id.manage_authorize1, "field 'manage_authorize1'", TextView.class);
    manageAuthorize1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tousuRL = Utils.findRequiredViewAsType(source, R.id.tousuRL, "field 'tousuRL'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.qwrz, "field 'qwrz' and method 'onViewClicked'");
    // qwrz is cast to Button. A layout that declares it as a different view type fails here, at
    // bind time.
    target.qwrz = Utils.castView(view, R.id.qwrz, "field 'qwrz'", Button.class);
    qwrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_zxjc, "field 'me_zxjc' and method 'onViewClicked'");
    target.me_zxjc = Utils.castView(view, R.id.me_zxjc, "field 'me_zxjc'", TextView.class);
    meZxjcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.corName_tv = Utils.findRequiredViewAsType(source, R.id.corName_tv, "field 'corName_tv'", TextView.class);
    // The description names only the method, because click_ll, me_org, me_ggxt and me_setting have
    // no fragment field. A missing id still throws.
    view = Utils.findRequiredView(source, R.id.click_ll, "method 'onViewClicked'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_org, "method 'onViewClicked'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_ggxt, "method 'onViewClicked'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_setting, "method 'onViewClicked'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment1 target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view tree. Fragment code
    // that reads them after unbind gets null.
    target.typeTv = null;
    target.nameTv = null;
    target.headIv = null;
    target.me_1 = null;
    target.me_2 = null;
    target.me_2t = null;
    target.me_2l = null;
    target.me_3 = null;
    target.me_4 = null;
    target.me_5 = null;
    target.me_6 = null;
    target.me_6t = null;
    target.quality_safety = null;
    target.me_6l = null;
    target.ssp_bg = null;
    target.ll_manage_content = null;
    target.ll_manage_content1 = null;
    target.manage_ll2 = null;
    target.manage_authorize = null;
    target.manage_authorize1 = null;
    target.tousuRL = null;
    target.qwrz = null;
    target.me_zxjc = null;
    target.corName_tv = null;

    // Each listener captures target, so it is removed from its view before the view reference is
    // nulled. Afterwards neither the views nor this binding refer to the fragment.
    me1View.setOnClickListener(null);
    me1View = null;
    me2View.setOnClickListener(null);
    me2View = null;
    me3View.setOnClickListener(null);
    me3View = null;
    me5View.setOnClickListener(null);
    me5View = null;
    me6View.setOnClickListener(null);
    me6View = null;
    qualitySafetyView.setOnClickListener(null);
    qualitySafetyView = null;
    sspBgView.setOnClickListener(null);
    sspBgView = null;
    manageAuthorizeView.setOnClickListener(null);
    manageAuthorizeView = null;
    manageAuthorize1View.setOnClickListener(null);
    manageAuthorize1View = null;
    qwrzView.setOnClickListener(null);
    qwrzView = null;
    meZxjcView.setOnClickListener(null);
    meZxjcView = null;
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
  }
}
