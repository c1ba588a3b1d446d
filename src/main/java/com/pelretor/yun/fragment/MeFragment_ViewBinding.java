/*
 * Binds MeFragment to its inflated layout. The constructor looks up thirty-eight views by ID into
 * the fragment's fields. It then attaches a debouncing click listener to eleven views, and every
 * one of those listeners forwards to the fragment's single onViewClicked(View). This binding keeps
 * each clicked view in a field of its own, because several of them are not stored on the fragment
 * and unbind needs them all to detach the listeners. unbind may run only once; afterwards the
 * fragment's bound fields are null and no listener holds the fragment.
 */
package com.pelretor.yun.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.pelretor.yun.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, which is how a second unbind is detected
   * and rejected.
   */
  private MeFragment target;

  /**
   * Each of the eleven View fields below holds one click target from the constructor. unbind calls
   * setOnClickListener(null) on every one, so all must be non-null until then.
   */
  private View view2131296883View;

  private View view2131297489View;

  private View view2131296908View;

  private View view2131296453View;

  private View view2131296863View;

  private View view2131296907View;

  private View view2131296724View;

  private View view2131297271View;

  private View view2131296851View;

  private View view2131296543View;

  private View view2131297030View;

  /**
   * Every lookup uses ButterKnife's required-view helpers. They throw IllegalStateException,
   * naming the field or method from the description string, when an ID is missing from source. The
   * AsType variants also check the view's class. So one absent or wrongly typed view fails the
   * whole bind instead of leaving a null field.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each click target in turn. Its value is copied into a dedicated
    // field before the next lookup replaces it.
    View view;
    // headIv, loginBtnTv, myCertificate and cyrygd are looked up twice: here as fields and again
    // below as click targets. Both lookups return the same view from source.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    // These five are bound as plain View, so the fragment can use them only through View's own
    // methods unless it casts them.
    target.registView = Utils.findRequiredView(source, R.id.registView, "field 'registView'");
    target.buildProjectView = Utils.findRequiredView(source, R.id.buildProjectView, "field 'buildProjectView'");
    target.qyzznr = Utils.findRequiredView(source, R.id.qyzznr, "field 'qyzznr'");
    target.PeopleView = Utils.findRequiredView(source, R.id.PeopleView, "field 'PeopleView'");
    target.loginBtnTv = Utils.findRequiredViewAsType(source, R.id.loginBtnTv, "field 'loginBtnTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.registIvView = Utils.findRequiredViewAsType(source, R.id.registIvView, "field 'registIvView'", ImageView.class);
    target.buildProjectViewIv = Utils.findRequiredViewAsType(source, R.id.buildProjectViewIv, "field 'buildProjectViewIv'", ImageView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.registNumTv = Utils.findRequiredViewAsType(source, R.id.registNumTv, "field 'registNumTv'", TextView.class);
    target.registDateTv = Utils.findRequiredViewAsType(source, R.id.registDateTv, "field 'registDateTv'", TextView.class);
    target.bjztTv = Utils.findRequiredViewAsType(source, R.id.bjztTv, "field 'bjztTv'", TextView.class);
    target.projectNumTv = Utils.findRequiredViewAsType(source, R.id.projectNumTv, "field 'projectNumTv'", TextView.class);
    target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.projectNameTv, "field 'projectNameTv'", TextView.class);
    target.projectAddressTv = Utils.findRequiredViewAsType(source, R.id.projectAddressTv, "field 'projectAddressTv'", TextView.class);
    target.buildUnitTv = Utils.findRequiredViewAsType(source, R.id.buildUnitTv, "field 'buildUnitTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.loginRL = Utils.findRequiredViewAsType(source, R.id.loginRL, "field 'loginRL'", RelativeLayout.class);
    target.zzxx = Utils.findRequiredViewAsType(source, R.id.zzxx, "field 'zzxx'", RelativeLayout.class);
    target.rzyh = Utils.findRequiredViewAsType(source, R.id.rzyh, "field 'rzyh'", TextView.class);
    target.ll_wyb = Utils.findRequiredViewAsType(source, R.id.ll_wyb, "field 'll_wyb'", LinearLayout.class);
    target.myCertificate = Utils.findRequiredViewAsType(source, R.id.myCertificate, "field 'myCertificate'", TextView.class);
    target.certificationNum = Utils.findRequiredViewAsType(source, R.id.certificationNum, "field 'certificationNum'", TextView.class);
    target.certificationName = Utils.findRequiredViewAsType(source, R.id.certificationName, "field 'certificationName'", TextView.class);
    target.certificationOkTime = Utils.findRequiredViewAsType(source, R.id.certificationOkTime, "field 'certificationOkTime'", TextView.class);
    target.certificationNoTime = Utils.findRequiredViewAsType(source, R.id.certificationNoTime, "field 'certificationNoTime'", TextView.class);
    target.office = Utils.findRequiredViewAsType(source, R.id.office, "field 'office'", TextView.class);
    target.cyry = Utils.findRequiredViewAsType(source, R.id.cyry, "field 'cyry'", RelativeLayout.class);
    target.me_people = Utils.findRequiredViewAsType(source, R.id.me_people, "field 'me_people'", ImageView.class);
    target.me_qy = Utils.findRequiredViewAsType(source, R.id.me_qy, "field 'me_qy'", ImageView.class);
    target.qyzzzg = Utils.findRequiredViewAsType(source, R.id.qyzzzg, "field 'qyzzzg'", RelativeLayout.class);
    target.cyrygd = Utils.findRequiredViewAsType(source, R.id.cyrygd, "field 'cyrygd'", TextView.class);
    target.peopleName = Utils.findRequiredViewAsType(source, R.id.peopleName, "field 'peopleName'", TextView.class);
    target.numberName = Utils.findRequiredViewAsType(source, R.id.numberName, "field 'numberName'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    target.registTypeTv = Utils.findRequiredViewAsType(source, R.id.registTypeTv, "field 'registTypeTv'", TextView.class);
    // The "method 'onViewClicked'" string only feeds the error message when the ID is missing. The
    // listener set below is what ties the view to the handler.
    view = Utils.findRequiredView(source, R.id.et_number_1, "method 'onViewClicked'");
    view2131296883View = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable runnable, posted
    // to the main thread by an earlier click through any such listener, has run. A fast double tap
    // therefore reaches onViewClicked once. The anonymous class captures the final target, so the
    // view keeps the fragment reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. All eleven listeners call this same method, so the fragment can
        // tell the sources apart only through that view, for example by its ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBtnTv, "method 'onViewClicked'");
    view2131297489View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headIv, "method 'onViewClicked'");
    view2131296908View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_number_1, zcfgTv, meWybTv, buildProjectTv, tousuRL, myDosomethingTv and qyzzgd have no
    // fragment field. This binding's reference is the only handle unbind has for removing their
    // listeners.
    view = Utils.findRequiredView(source, R.id.zcfgTv, "method 'onViewClicked'");
    view2131296453View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meWybTv, "method 'onViewClicked'");
    view2131296863View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buildProjectTv, "method 'onViewClicked'");
    view2131296907View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tousuRL, "method 'onViewClicked'");
    view2131296724View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myDosomethingTv, "method 'onViewClicked'");
    view2131297271View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myCertificate, "method 'onViewClicked'");
    view2131296851View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cyrygd, "method 'onViewClicked'");
    view2131296543View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qyzzgd, "method 'onViewClicked'");
    view2131297030View = view;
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
    // target is read into a local and the field is nulled before anything is cleared. A repeated
    // unbind then throws at the check instead of running again; the rest works through the local.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fragment's view fields to null means it no longer holds the layout's views. Any
    // later use of one of them throws NullPointerException.
    target.headIv = null;
    target.registView = null;
    target.buildProjectView = null;
    target.qyzznr = null;
    target.PeopleView = null;
    target.loginBtnTv = null;
    target.nameTv = null;
    target.registIvView = null;
    target.buildProjectViewIv = null;
    target.typeTv = null;
    target.registNumTv = null;
    target.registDateTv = null;
    target.bjztTv = null;
    target.projectNumTv = null;
    target.projectNameTv = null;
    target.projectAddressTv = null;
    target.buildUnitTv = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.loginRL = null;
    target.zzxx = null;
    target.rzyh = null;
    target.ll_wyb = null;
    target.myCertificate = null;
    target.certificationNum = null;
    target.certificationName = null;
    target.certificationOkTime = null;
    target.certificationNoTime = null;
    target.office = null;
    target.cyry = null;
    target.me_people = null;
    target.me_qy = null;
    target.qyzzzg = null;
    target.cyrygd = null;
    target.peopleName = null;
    target.numberName = null;
    target.category = null;
    target.registTypeTv = null;

    // Each listener is removed before its reference is dropped. The listener's captured target
    // would otherwise keep the fragment reachable from the view.
    view2131296883View.setOnClickListener(null);
    view2131296883View = null;
    view2131297489View.setOnClickListener(null);
    view2131297489View = null;
    view2131296908View.setOnClickListener(null);
    view2131296908View = null;
    view2131296453View.setOnClickListener(null);
    view2131296453View = null;
    view2131296863View.setOnClickListener(null);
    view2131296863View = null;
    view2131296907View.setOnClickListener(null);
    view2131296907View = null;
    view2131296724View.setOnClickListener(null);
    view2131296724View = null;
    view2131297271View.setOnClickListener(null);
    view2131297271View = null;
    view2131296851View.setOnClickListener(null);
    view2131296851View = null;
    view2131296543View.setOnClickListener(null);
    view2131296543View = null;
    view2131297030View.setOnClickListener(null);
    view2131297030View = null;
  }
}
