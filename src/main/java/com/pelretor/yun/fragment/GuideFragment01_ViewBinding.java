/*
 * Connects the 39 TextView fields of a GuideFragment01 to views in an inflated layout, and
 * disconnects them again. The constructor looks up each view by id and type and writes it straight
 * into the fragment's package-private fields. unbind nulls those same fields along with the stored
 * target, so a binding can be cleared only once. ButterKnife.bind creates this class from the
 * fragment and its root view.
 */
package com.pelretor.yun.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class GuideFragment01_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled. It stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private GuideFragment01 target;

  @UiThread
  public GuideFragment01_ViewBinding(GuideFragment01 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // TextView. The quoted field name goes into that error, so a layout mismatch fails here at
    // bind time rather than later at setText.
    target.a1Tv = Utils.findRequiredViewAsType(source, R.id.a1Tv, "field 'a1Tv'", TextView.class);
    target.a2Tv = Utils.findRequiredViewAsType(source, R.id.a2Tv, "field 'a2Tv'", TextView.class);
    target.a3Tv = Utils.findRequiredViewAsType(source, R.id.a3Tv, "field 'a3Tv'", TextView.class);
    target.a4Tv = Utils.findRequiredViewAsType(source, R.id.a4Tv, "field 'a4Tv'", TextView.class);
    target.a5Tv = Utils.findRequiredViewAsType(source, R.id.a5Tv, "field 'a5Tv'", TextView.class);
    target.a6Tv = Utils.findRequiredViewAsType(source, R.id.a6Tv, "field 'a6Tv'", TextView.class);
    target.a7Tv = Utils.findRequiredViewAsType(source, R.id.a7Tv, "field 'a7Tv'", TextView.class);
    target.a8Tv = Utils.findRequiredViewAsType(source, R.id.a8Tv, "field 'a8Tv'", TextView.class);
    target.a9Tv = Utils.findRequiredViewAsType(source, R.id.a9Tv, "field 'a9Tv'", TextView.class);
    target.a10Tv = Utils.findRequiredViewAsType(source, R.id.a10Tv, "field 'a10Tv'", TextView.class);
    target.a11Tv = Utils.findRequiredViewAsType(source, R.id.a11Tv, "field 'a11Tv'", TextView.class);
    target.a12Tv = Utils.findRequiredViewAsType(source, R.id.a12Tv, "field 'a12Tv'", TextView.class);
    target.a13Tv = Utils.findRequiredViewAsType(source, R.id.a13Tv, "field 'a13Tv'", TextView.class);
    target.a14Tv = Utils.findRequiredViewAsType(source, R.id.a14Tv, "field 'a14Tv'", TextView.class);
    target.a15Tv = Utils.findRequiredViewAsType(source, R.id.a15Tv, "field 'a15Tv'", TextView.class);
    target.a16Tv = Utils.findRequiredViewAsType(source, R.id.a16Tv, "field 'a16Tv'", TextView.class);
    target.a17Tv = Utils.findRequiredViewAsType(source, R.id.a17Tv, "field 'a17Tv'", TextView.class);
    target.a18Tv = Utils.findRequiredViewAsType(source, R.id.a18Tv, "field 'a18Tv'", TextView.class);
    target.a19Tv = Utils.findRequiredViewAsType(source, R.id.a19Tv, "field 'a19Tv'", TextView.class);
    target.a20Tv = Utils.findRequiredViewAsType(source, R.id.a20Tv, "field 'a20Tv'", TextView.class);
    target.a21Tv = Utils.findRequiredViewAsType(source, R.id.a21Tv, "field 'a21Tv'", TextView.class);
    target.a22Tv = Utils.findRequiredViewAsType(source, R.id.a22Tv, "field 'a22Tv'", TextView.class);
    target.a23Tv = Utils.findRequiredViewAsType(source, R.id.a23Tv, "field 'a23Tv'", TextView.class);
    target.a24Tv = Utils.findRequiredViewAsType(source, R.id.a24Tv, "field 'a24Tv'", TextView.class);
    target.a25Tv = Utils.findRequiredViewAsType(source, R.id.a25Tv, "field 'a25Tv'", TextView.class);
    target.a26Tv = Utils.findRequiredViewAsType(source, R.id.a26Tv, "field 'a26Tv'", TextView.class);
    target.a27Tv = Utils.findRequiredViewAsType(source, R.id.a27Tv, "field 'a27Tv'", TextView.class);
    target.a28Tv = Utils.findRequiredViewAsType(source, R.id.a28Tv, "field 'a28Tv'", TextView.class);
    target.a29Tv = Utils.findRequiredViewAsType(source, R.id.a29Tv, "field 'a29Tv'", TextView.class);
    target.a30Tv = Utils.findRequiredViewAsType(source, R.id.a30Tv, "field 'a30Tv'", TextView.class);
    target.a31Tv = Utils.findRequiredViewAsType(source, R.id.a31Tv, "field 'a31Tv'", TextView.class);
    target.a32Tv = Utils.findRequiredViewAsType(source, R.id.a32Tv, "field 'a32Tv'", TextView.class);
    target.a33Tv = Utils.findRequiredViewAsType(source, R.id.a33Tv, "field 'a33Tv'", TextView.class);
    target.a34Tv = Utils.findRequiredViewAsType(source, R.id.a34Tv, "field 'a34Tv'", TextView.class);
    target.a35Tv = Utils.findRequiredViewAsType(source, R.id.a35Tv, "field 'a35Tv'", TextView.class);
    target.a36Tv = Utils.findRequiredViewAsType(source, R.id.a36Tv, "field 'a36Tv'", TextView.class);
    target.a37Tv = Utils.findRequiredViewAsType(source, R.id.a37Tv, "field 'a37Tv'", TextView.class);
    target.a38Tv = Utils.findRequiredViewAsType(source, R.id.a38Tv, "field 'a38Tv'", TextView.class);
    // Every id from a1Tv to a39Tv must exist in the bound layout, since a single missing one
    // aborts the whole constructor.
    target.a39Tv = Utils.findRequiredViewAsType(source, R.id.a39Tv, "field 'a39Tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the fields are cleared, so
    // the check on the next line catches any repeated call.
    GuideFragment01 target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing drops the fragment's references to the views; any later setText through these
    // fields throws NullPointerException.
    target.a1Tv = null;
    target.a2Tv = null;
    target.a3Tv = null;
    target.a4Tv = null;
    target.a5Tv = null;
    target.a6Tv = null;
    target.a7Tv = null;
    target.a8Tv = null;
    target.a9Tv = null;
    target.a10Tv = null;
    target.a11Tv = null;
    target.a12Tv = null;
    target.a13Tv = null;
    target.a14Tv = null;
    target.a15Tv = null;
    target.a16Tv = null;
    target.a17Tv = null;
    target.a18Tv = null;
    target.a19Tv = null;
    target.a20Tv = null;
    target.a21Tv = null;
    target.a22Tv = null;
    target.a23Tv = null;
    target.a24Tv = null;
    target.a25Tv = null;
    target.a26Tv = null;
    target.a27Tv = null;
    target.a28Tv = null;
    target.a29Tv = null;
    target.a30Tv = null;
    target.a31Tv = null;
    target.a32Tv = null;
    target.a33Tv = null;
    target.a34Tv = null;
    target.a35Tv = null;
    target.a36Tv = null;
    target.a37Tv = null;
    target.a38Tv = null;
    target.a39Tv = null;
  }
}
