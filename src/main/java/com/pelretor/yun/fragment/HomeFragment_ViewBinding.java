/*
 * Connects HomeFragment to its layout: each view field of the target is looked up in source by id,
 * and a set of ids also gets a click listener that forwards the clicked view to
 * target.onViewClicked. Click-wired views are kept in this binder's own fields so unbind can
 * remove their listeners, while views that only fill a target field need no such field. unbind
 * then nulls every target field, detaches every listener and can run only once. Some clickable ids
 * fill a target field too; others only carry the click.
 */
package com.pelretor.yun.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelretor.yun.R;
import com.pelretor.yun.utils.AutoVerticalViewView;
import com.wang.avi.AVLoadingIndicatorView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the already-cleared flag.
   */
  private HomeFragment target;

  /**
   * One holder field per clickable view, kept so unbind can detach its listener even when the
   * target has no field for that view.
   */
  private View homeSearchView;

  private View publicServiceTvView;

  private View qiyeRLView;

  private View creditRLView;

  private View homeMessageView;

  private View peopleRLView;

  private View projectApproveView;

  private View newUrbanizationView;

  private View projectRLView;

  private View intermediaryView;

  private View dataServiceTvView;

  private View xzqlTvView;

  private View xzcfTvView;

  private View xzjcTvView;

  private View xzjlTvView;

  private View qualificationTransactionView;

  private View feedbackView;

  private View xzxkTvView;

  private View allTvView;

  /**
   * view2131296751View, view2131296818View and view2131296835View hold the allThing1Tv,
   * allThing2Tv and allThing3Tv views, in that order.
   */
  private View view2131296751View;

  private View view2131296818View;

  private View view2131296835View;

  /**
   * target is final because the anonymous click listeners below capture it directly.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup: findRequiredView gets the raw view, castView checks its
    // class for the target field, and the same view then gets the listener and goes into its
    // holder field.
    View view;
    target.address_home = Utils.findRequiredViewAsType(source, R.id.address_home, "field 'address_home'", TextView.class);
    // The message names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.new_urbanization, "field 'new_urbanization' and method 'onViewClicked'");
    target.new_urbanization = Utils.castView(view, R.id.new_urbanization, "field 'new_urbanization'", LinearLayout.class);
    newUrbanizationView = view;
    // DebouncingOnClickListener ignores further debounced clicks, on any view, until a re-enable
    // it posts to the main thread has run, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so onViewClicked has to
        // branch on p0 itself.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_approve, "field 'project_approve' and method 'onViewClicked'");
    target.project_approve = Utils.castView(view, R.id.project_approve, "field 'project_approve'", LinearLayout.class);
    projectApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qualification_transaction, "field 'qualification_transaction' and method 'onViewClicked'");
    target.qualification_transaction = Utils.castView(view, R.id.qualification_transaction, "field 'qualification_transaction'", LinearLayout.class);
    qualificationTransactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intermediary, "field 'intermediary' and method 'onViewClicked'");
    target.intermediary = Utils.castView(view, R.id.intermediary, "field 'intermediary'", LinearLayout.class);
    intermediaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // home_message is checked as an ImageView and home_search below as a TextView; a layout change
    // to another class fails here at bind time.
    view = Utils.findRequiredView(source, R.id.home_message, "field 'home_message' and method 'onViewClicked'");
    target.home_message = Utils.castView(view, R.id.home_message, "field 'home_message'", ImageView.class);
    homeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search, "field 'home_search' and method 'onViewClicked'");
    target.home_search = Utils.castView(view, R.id.home_search, "field 'home_search'", TextView.class);
    homeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: looked up and typed, but with no listener and no holder field, so only
    // the target field refers to them.
    target.home_service = Utils.findRequiredViewAsType(source, R.id.home_service, "field 'home_service'", ImageView.class);
    target.home_tefw = Utils.findRequiredViewAsType(source, R.id.home_tefw, "field 'home_tefw'", TextView.class);
    target.kefu = Utils.findRequiredViewAsType(source, R.id.kefu, "field 'kefu'", LinearLayout.class);
    // The field name and the id differ here (tb), as with avv_issue and avv_falv below; the lookup
    // goes by id alone.
    target.autoVerticalViewView = Utils.findRequiredViewAsType(source, R.id.tb, "field 'autoVerticalViewView'", AutoVerticalViewView.class);
    target.autoVerticalViewView1 = Utils.findRequiredViewAsType(source, R.id.avv_issue, "field 'autoVerticalViewView1'", AutoVerticalViewView.class);
    target.autoVerticalViewView2 = Utils.findRequiredViewAsType(source, R.id.avv_falv, "field 'autoVerticalViewView2'", AutoVerticalViewView.class);
    target.ll_wait1 = Utils.findRequiredViewAsType(source, R.id.ll_wait1, "field 'll_wait1'", LinearLayout.class);
    target.wait_login1 = Utils.findRequiredViewAsType(source, R.id.wait_login1, "field 'wait_login1'", AVLoadingIndicatorView.class);
    target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", AVLoadingIndicatorView.class);
    target.weather_time = Utils.findRequiredViewAsType(source, R.id.weather_time, "field 'weather_time'", ImageView.class);
    // llScan is bound to id llScans and must be an ImageView.
    target.llScan = Utils.findRequiredViewAsType(source, R.id.llScans, "field 'llScan'", ImageView.class);
    target.ll_gsgg = Utils.findRequiredViewAsType(source, R.id.ll_gsgg, "field 'll_gsgg'", LinearLayout.class);
    // Clickable again, like the first group: feedback and xzxkTv fill a target field and also get
    // the forwarding listener.
    view = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'onViewClicked'");
    target.feedback = Utils.castView(view, R.id.feedback, "field 'feedback'", LinearLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xzxkTv, "field 'xzxkTv' and method 'onViewClicked'");
    target.xzxkTv = Utils.castView(view, R.id.xzxkTv, "field 'xzxkTv'", TextView.class);
    xzxkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // videoPlayLL and tv1 to tv6 are display-only, like the group above.
    target.videoPlayLL = Utils.findRequiredViewAsType(source, R.id.videoPlayLL, "field 'videoPlayLL'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    // From here on the ids have no target field: the message names only the method, and the holder
    // field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.publicServiceTv, "method 'onViewClicked'");
    publicServiceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiyeRL, "method 'onViewClicked'");
    qiyeRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.creditRL, "method 'onViewClicked'");
    creditRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.peopleRL, "method 'onViewClicked'");
    peopleRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.projectRL, "method 'onViewClicked'");
    projectRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dataServiceTv, "method 'onViewClicked'");
    dataServiceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xzqlTv, "method 'onViewClicked'");
    xzqlTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xzcfTv, "method 'onViewClicked'");
    xzcfTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xzjcTv, "method 'onViewClicked'");
    xzjcTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xzjlTv, "method 'onViewClicked'");
    xzjlTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allTv, "method 'onViewClicked'");
    allTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // allThing1Tv, allThing2Tv and allThing3Tv follow the same pattern; their holder fields are
    // the three numbered ones.
    view = Utils.findRequiredView(source, R.id.allThing1Tv, "method 'onViewClicked'");
    view2131296751View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allThing2Tv, "method 'onViewClicked'");
    view2131296818View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allThing3Tv, "method 'onViewClicked'");
    view2131296835View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears in two passes: target fields first, then each listener together with its holder field.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here with a clear message, because this.target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest, so the check above catches any repeated call.
    this.target = null;

    // Drops the fragment's references to this layout's views, which it must not use after unbind.
    target.address_home = null;
    target.new_urbanization = null;
    target.project_approve = null;
    target.qualification_transaction = null;
    target.intermediary = null;
    target.home_message = null;
    target.home_search = null;
    target.home_service = null;
    target.home_tefw = null;
    target.kefu = null;
    target.autoVerticalViewView = null;
    target.autoVerticalViewView1 = null;
    target.autoVerticalViewView2 = null;
    target.ll_wait1 = null;
    target.wait_login1 = null;
    target.wait_login = null;
    target.weather_time = null;
    target.llScan = null;
    target.ll_gsgg = null;
    target.feedback = null;
    target.xzxkTv = null;
    target.videoPlayLL = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;

    // Listeners are removed as well as the holder fields, because each listener holds the target;
    // nulling fields alone would leave these views still calling onViewClicked.
    homeSearchView.setOnClickListener(null);
    homeSearchView = null;
    publicServiceTvView.setOnClickListener(null);
    publicServiceTvView = null;
    qiyeRLView.setOnClickListener(null);
    qiyeRLView = null;
    creditRLView.setOnClickListener(null);
    creditRLView = null;
    homeMessageView.setOnClickListener(null);
    homeMessageView = null;
    peopleRLView.setOnClickListener(null);
    peopleRLView = null;
    projectApproveView.setOnClickListener(null);
    projectApproveView = null;
    newUrbanizationView.setOnClickListener(null);
    newUrbanizationView = null;
    projectRLView.setOnClickListener(null);
    projectRLView = null;
    intermediaryView.setOnClickListener(null);
    intermediaryView = null;
    dataServiceTvView.setOnClickListener(null);
    dataServiceTvView = null;
    xzqlTvView.setOnClickListener(null);
    xzqlTvView = null;
    xzcfTvView.setOnClickListener(null);
    xzcfTvView = null;
    xzjcTvView.setOnClickListener(null);
    xzjcTvView = null;
    xzjlTvView.setOnClickListener(null);
    xzjlTvView = null;
    qualificationTransactionView.setOnClickListener(null);
    qualificationTransactionView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    xzxkTvView.setOnClickListener(null);
    xzxkTvView = null;
    allTvView.setOnClickListener(null);
    allTvView = null;
    // The last three holders, for allThing1Tv to allThing3Tv, are cleared the same way as the
    // named ones.
    view2131296751View.setOnClickListener(null);
    view2131296751View = null;
    view2131296818View.setOnClickListener(null);
    view2131296818View = null;
    view2131296835View.setOnClickListener(null);
    view2131296835View = null;
  }
}
