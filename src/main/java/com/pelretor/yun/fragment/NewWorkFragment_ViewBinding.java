/*
 * Wires NewWorkFragment's layout to its fields for Butterknife. The views form two groups of the
 * same shape. Each group starts with a clickable RelativeLayout header (ej_title or
 * special_relat), followed by an ImageView and a LinearLayout without listeners, then a run of
 * clickable LinearLayout rows: six for ej and seven for sp. work_personal, placed between the
 * groups, has no listener. All fifteen clickable views forward to the fragment's single
 * onViewClicked. unbind nulls the twenty target fields and then detaches each listener through the
 * View references the constructor saved.
 */
package com.pelretor.yun.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class NewWorkFragment_ViewBinding implements Unbinder {
  private NewWorkFragment target;

  /**
   * Each of these fifteen View fields mirrors one clickable target field and exists only so unbind
   * can remove its listener. Adding a clickable view means adding a field here, a listener in the
   * constructor and both clearing steps in unbind.
   */
  private View ej_titleView;

  private View ej_grsmrzView;

  private View ej_smrzxgView;

  private View ej_ejjzssbView;

  private View ej_ejjzszxView;

  private View ej_ejjzscxView;

  private View ej_jzsqrView;

  private View special_relatView;

  private View sp_grlszscxView;

  private View sp_grdzzscxView;

  private View sp_grzkzdyView;

  private View sp_zsbgsbView;

  private View sp_zszxsbView;

  private View sp_zsyqfhsbView;

  private View sp_lszsscczView;

  /**
   * Lookups run top to bottom. A missing id or wrong type therefore throws IllegalStateException
   * partway through, leaving the fields and listeners before it already set on the fragment.
   */
  @UiThread
  public NewWorkFragment_ViewBinding(final NewWorkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used instead of findRequiredViewAsType because the uncast
    // View is also needed for the listener and for ej_titleView.
    view = Utils.findRequiredView(source, R.id.ej_title, "field 'ej_title' and method 'onViewClicked'");
    target.ej_title = Utils.castView(view, R.id.ej_title, "field 'ej_title'", RelativeLayout.class);
    ej_titleView = view;
    // The anonymous listener captures the final target parameter, so this view keeps the fragment
    // reachable until unbind replaces the listener with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked receives the clicked view, which is the only thing telling the fifteen
        // clickable views apart.
        target.onViewClicked(v);
      }
    });
    // Image and container of the first group; they are bound for the fragment's use but get no
    // click handling here.
    target.ej_title_image = Utils.findRequiredViewAsType(source, R.id.ej_title_image, "field 'ej_title_image'", ImageView.class);
    target.ej_linear = Utils.findRequiredViewAsType(source, R.id.ej_linear, "field 'ej_linear'", LinearLayout.class);
    // First of the six ej rows; each repeats the same find, cast, remember and listen steps.
    view = Utils.findRequiredView(source, R.id.ej_grsmrz, "field 'ej_grsmrz' and method 'onViewClicked'");
    target.ej_grsmrz = Utils.castView(view, R.id.ej_grsmrz, "field 'ej_grsmrz'", LinearLayout.class);
    ej_grsmrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ej_smrzxg, "field 'ej_smrzxg' and method 'onViewClicked'");
    target.ej_smrzxg = Utils.castView(view, R.id.ej_smrzxg, "field 'ej_smrzxg'", LinearLayout.class);
    ej_smrzxgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ej_ejjzssb, "field 'ej_ejjzssb' and method 'onViewClicked'");
    target.ej_ejjzssb = Utils.castView(view, R.id.ej_ejjzssb, "field 'ej_ejjzssb'", LinearLayout.class);
    ej_ejjzssbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ej_ejjzszx, "field 'ej_ejjzszx' and method 'onViewClicked'");
    target.ej_ejjzszx = Utils.castView(view, R.id.ej_ejjzszx, "field 'ej_ejjzszx'", LinearLayout.class);
    ej_ejjzszxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ej_ejjzscx, "field 'ej_ejjzscx' and method 'onViewClicked'");
    target.ej_ejjzscx = Utils.castView(view, R.id.ej_ejjzscx, "field 'ej_ejjzscx'", LinearLayout.class);
    ej_ejjzscxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ej_jzsqr, "field 'ej_jzsqr' and method 'onViewClicked'");
    target.ej_jzsqr = Utils.castView(view, R.id.ej_jzsqr, "field 'ej_jzsqr'", LinearLayout.class);
    ej_jzsqrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // work_personal is bound between the two groups and, like the containers, gets no listener, so
    // it has no matching View field.
    target.work_personal = Utils.findRequiredViewAsType(source, R.id.work_personal, "field 'work_personal'", LinearLayout.class);
    // Header of the second group, following the same RelativeLayout-plus-listener pattern as
    // ej_title.
    view = Utils.findRequiredView(source, R.id.special_relat, "field 'special_relat' and method 'onViewClicked'");
    target.special_relat = Utils.castView(view, R.id.special_relat, "field 'special_relat'", RelativeLayout.class);
    special_relatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The second group's image and container, again without listeners.
    target.img_special = Utils.findRequiredViewAsType(source, R.id.img_special, "field 'img_special'", ImageView.class);
    target.work_special = Utils.findRequiredViewAsType(source, R.id.work_special, "field 'work_special'", LinearLayout.class);
    // First of the seven sp rows.
    view = Utils.findRequiredView(source, R.id.sp_grlszscx, "field 'sp_grlszscx' and method 'onViewClicked'");
    target.sp_grlszscx = Utils.castView(view, R.id.sp_grlszscx, "field 'sp_grlszscx'", LinearLayout.class);
    sp_grlszscxView = view;
    // Butterknife's DebouncingOnClickListener keeps one shared enabled flag. After any of these
    // views is clicked, further clicks on any of them are ignored until the re-enable posted to
    // the main thread runs, so a double tap within one frame fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_grdzzscx, "field 'sp_grdzzscx' and method 'onViewClicked'");
    target.sp_grdzzscx = Utils.castView(view, R.id.sp_grdzzscx, "field 'sp_grdzzscx'", LinearLayout.class);
    sp_grdzzscxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_grzkzdy, "field 'sp_grzkzdy' and method 'onViewClicked'");
    target.sp_grzkzdy = Utils.castView(view, R.id.sp_grzkzdy, "field 'sp_grzkzdy'", LinearLayout.class);
    sp_grzkzdyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_zsbgsb, "field 'sp_zsbgsb' and method 'onViewClicked'");
    target.sp_zsbgsb = Utils.castView(view, R.id.sp_zsbgsb, "field 'sp_zsbgsb'", LinearLayout.class);
    sp_zsbgsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_zszxsb, "field 'sp_zszxsb' and method 'onViewClicked'");
    target.sp_zszxsb = Utils.castView(view, R.id.sp_zszxsb, "field 'sp_zszxsb'", LinearLayout.class);
    sp_zszxsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_zsyqfhsb, "field 'sp_zsyqfhsb' and method 'onViewClicked'");
    target.sp_zsyqfhsb = Utils.castView(view, R.id.sp_zsyqfhsb, "field 'sp_zsyqfhsb'", LinearLayout.class);
    sp_zsyqfhsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last sp row; after it the constructor returns with all twenty fields assigned.
    view = Utils.findRequiredView(source, R.id.sp_lszssccz, "field 'sp_lszssccz' and method 'onViewClicked'");
    target.sp_lszssccz = Utils.castView(view, R.id.sp_lszssccz, "field 'sp_lszssccz'", LinearLayout.class);
    sp_lszsscczView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWorkFragment target = this.target;
    // Copying target into a local and nulling the field first makes a second call throw here,
    // instead of dereferencing View fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the twenty fragment fields means code that touches them after unbind gets null
    // rather than a stale view.
    target.ej_title = null;
    target.ej_title_image = null;
    target.ej_linear = null;
    target.ej_grsmrz = null;
    target.ej_smrzxg = null;
    target.ej_ejjzssb = null;
    target.ej_ejjzszx = null;
    target.ej_ejjzscx = null;
    target.ej_jzsqr = null;
    target.work_personal = null;
    target.special_relat = null;
    target.img_special = null;
    target.work_special = null;
    target.sp_grlszscx = null;
    target.sp_grdzzscx = null;
    target.sp_grzkzdy = null;
    target.sp_zsbgsb = null;
    target.sp_zszxsb = null;
    target.sp_zsyqfhsb = null;
    target.sp_lszssccz = null;

    // Listeners are detached through the saved Views, not through the fragment's fields, because
    // those were just set to null.
    ej_titleView.setOnClickListener(null);
    ej_titleView = null;
    ej_grsmrzView.setOnClickListener(null);
    ej_grsmrzView = null;
    ej_smrzxgView.setOnClickListener(null);
    ej_smrzxgView = null;
    ej_ejjzssbView.setOnClickListener(null);
    ej_ejjzssbView = null;
    ej_ejjzszxView.setOnClickListener(null);
    ej_ejjzszxView = null;
    ej_ejjzscxView.setOnClickListener(null);
    ej_ejjzscxView = null;
    ej_jzsqrView.setOnClickListener(null);
    ej_jzsqrView = null;
    special_relatView.setOnClickListener(null);
    special_relatView = null;
    sp_grlszscxView.setOnClickListener(null);
    sp_grlszscxView = null;
    sp_grdzzscxView.setOnClickListener(null);
    sp_grdzzscxView = null;
    sp_grzkzdyView.setOnClickListener(null);
    sp_grzkzdyView = null;
    sp_zsbgsbView.setOnClickListener(null);
    sp_zsbgsbView = null;
    sp_zszxsbView.setOnClickListener(null);
    sp_zszxsbView = null;
    sp_zsyqfhsbView.setOnClickListener(null);
    sp_zsyqfhsbView = null;
    sp_lszsscczView.setOnClickListener(null);
    sp_lszsscczView = null;
  }
}
