/*
 * Looks up forty-six views of ScanActivity by resource ID and stores each one in the activity's
 * field of the same name. unbind() later sets every one of those fields back to null. The views
 * fall into personnel_, construction_, safety_ and acceptance_ groups, plus four ll_ header views.
 * This class only assigns them; ScanActivity fills and shows them. The constructor must run once
 * before the activity reads any of these fields, and unbind() at most once afterwards. No
 * listeners are attached, so unbinding only needs to clear fields.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

/**
 * Keeps the bound activity so that unbind() can reach its fields; one instance serves one
 * bind-and-unbind cycle.
 */
public class ScanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value afterwards marks the bindings as
   * cleared.
   */
  private ScanActivity target;

  public ScanActivity_ViewBinding(ScanActivity target) {
    // Searches the whole window from the decor view, so setContentView must already have run, or
    // every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    // Each lookup below throws IllegalStateException if its ID is absent under source or the view
    // has another type. The first bad ID therefore stops the constructor and leaves the later
    // fields unset.
    this.target = target;

    // The only ImageView lookup; the personnel_ fields that follow are all bound as TextView.
    target.personnel_img = Utils.findRequiredViewAsType(source, R.id.personnel_img, "field 'personnel_img'", ImageView.class);
    target.personnel_BDate = Utils.findRequiredViewAsType(source, R.id.personnel_BDate, "field 'personnel_BDate'", TextView.class);
    target.personnel_certid = Utils.findRequiredViewAsType(source, R.id.personnel_certid, "field 'personnel_certid'", TextView.class);
    target.personnel_corpname = Utils.findRequiredViewAsType(source, R.id.personnel_corpname, "field 'personnel_corpname'", TextView.class);
    target.personnel_EDate = Utils.findRequiredViewAsType(source, R.id.personnel_EDate, "field 'personnel_EDate'", TextView.class);
    target.personnel_idcard = Utils.findRequiredViewAsType(source, R.id.personnel_idcard, "field 'personnel_idcard'", TextView.class);
    target.personnel_personname = Utils.findRequiredViewAsType(source, R.id.personnel_personname, "field 'personnel_personname'", TextView.class);
    target.personnel_sex = Utils.findRequiredViewAsType(source, R.id.personnel_sex, "field 'personnel_sex'", TextView.class);
    target.personnel_specialtytypename = Utils.findRequiredViewAsType(source, R.id.personnel_specialtytypename, "field 'personnel_specialtytypename'", TextView.class);
    target.personnel_stampnum = Utils.findRequiredViewAsType(source, R.id.personnel_stampnum, "field 'personnel_stampnum'", TextView.class);
    target.personnel_zczyname = Utils.findRequiredViewAsType(source, R.id.personnel_zczyname, "field 'personnel_zczyname'", TextView.class);
    // ll_zyyzh and ll_zsbh are bound as LinearLayout, so the layout elements with these IDs must
    // be LinearLayout or a subclass.
    target.ll_zyyzh = Utils.findRequiredViewAsType(source, R.id.ll_zyyzh, "field 'll_zyyzh'", LinearLayout.class);
    target.ll_zsbh = Utils.findRequiredViewAsType(source, R.id.ll_zsbh, "field 'll_zsbh'", LinearLayout.class);
    // construction_ group: fourteen TextViews. Each matching field in ScanActivity must have a
    // type that accepts a TextView for this assignment to compile.
    target.construction_bargainbdate = Utils.findRequiredViewAsType(source, R.id.construction_bargainbdate, "field 'construction_bargainbdate'", TextView.class);
    target.construction_bargainedate = Utils.findRequiredViewAsType(source, R.id.construction_bargainedate, "field 'construction_bargainedate'", TextView.class);
    target.construction_buildcorpname = Utils.findRequiredViewAsType(source, R.id.construction_buildcorpname, "field 'construction_buildcorpname'", TextView.class);
    target.construction_builderlicencenum = Utils.findRequiredViewAsType(source, R.id.construction_builderlicencenum, "field 'construction_builderlicencenum'", TextView.class);
    target.construction_conscorpleader = Utils.findRequiredViewAsType(source, R.id.construction_conscorpleader, "field 'construction_conscorpleader'", TextView.class);
    target.construction_conscorpname = Utils.findRequiredViewAsType(source, R.id.construction_conscorpname, "field 'construction_conscorpname'", TextView.class);
    target.construction_consstatusnum = Utils.findRequiredViewAsType(source, R.id.construction_consstatusnum, "field 'construction_consstatusnum'", TextView.class);
    target.construction_desingncorpname = Utils.findRequiredViewAsType(source, R.id.construction_desingncorpname, "field 'construction_desingncorpname'", TextView.class);
    target.construction_contractmoney = Utils.findRequiredViewAsType(source, R.id.construction_contractmoney, "field 'construction_contractmoney'", TextView.class);
    target.construction_econcorpname = Utils.findRequiredViewAsType(source, R.id.construction_econcorpname, "field 'construction_econcorpname'", TextView.class);
    target.construction_printtime = Utils.findRequiredViewAsType(source, R.id.construction_printtime, "field 'construction_printtime'", TextView.class);
    target.construction_prjname = Utils.findRequiredViewAsType(source, R.id.construction_prjname, "field 'construction_prjname'", TextView.class);
    target.construction_supercorpleader = Utils.findRequiredViewAsType(source, R.id.construction_supercorpleader, "field 'construction_supercorpleader'", TextView.class);
    target.construction_supercorpname = Utils.findRequiredViewAsType(source, R.id.construction_supercorpname, "field 'construction_supercorpname'", TextView.class);
    // safety_ group: seven TextViews. As with every lookup, the quoted string names the field in
    // any failure message.
    target.safety_address = Utils.findRequiredViewAsType(source, R.id.safety_address, "field 'safety_address'", TextView.class);
    target.safety_bdate = Utils.findRequiredViewAsType(source, R.id.safety_bdate, "field 'safety_bdate'", TextView.class);
    target.safety_certid = Utils.findRequiredViewAsType(source, R.id.safety_certid, "field 'safety_certid'", TextView.class);
    target.safety_corpname = Utils.findRequiredViewAsType(source, R.id.safety_corpname, "field 'safety_corpname'", TextView.class);
    target.safety_econtypename = Utils.findRequiredViewAsType(source, R.id.safety_econtypename, "field 'safety_econtypename'", TextView.class);
    target.safety_edate = Utils.findRequiredViewAsType(source, R.id.safety_edate, "field 'safety_edate'", TextView.class);
    target.safety_legalman = Utils.findRequiredViewAsType(source, R.id.safety_legalman, "field 'safety_legalman'", TextView.class);
    // acceptance_ group: eight TextViews, looked up from the same source root as the rest.
    target.acceptance_agencycorpname = Utils.findRequiredViewAsType(source, R.id.acceptance_agencycorpname, "field 'acceptance_agencycorpname'", TextView.class);
    target.acceptance_area = Utils.findRequiredViewAsType(source, R.id.acceptance_area, "field 'acceptance_area'", TextView.class);
    target.acceptance_buildcorpname = Utils.findRequiredViewAsType(source, R.id.acceptance_buildcorpname, "field 'acceptance_buildcorpname'", TextView.class);
    target.acceptance_prjname = Utils.findRequiredViewAsType(source, R.id.acceptance_prjname, "field 'acceptance_prjname'", TextView.class);
    target.acceptance_tendercorpname = Utils.findRequiredViewAsType(source, R.id.acceptance_tendercorpname, "field 'acceptance_tendercorpname'", TextView.class);
    target.acceptance_tendermoney2 = Utils.findRequiredViewAsType(source, R.id.acceptance_tendermoney2, "field 'acceptance_tendermoney2'", TextView.class);
    target.acceptance_tendernum = Utils.findRequiredViewAsType(source, R.id.acceptance_tendernum, "field 'acceptance_tendernum'", TextView.class);
    target.acceptance_tenderresultdate = Utils.findRequiredViewAsType(source, R.id.acceptance_tenderresultdate, "field 'acceptance_tenderresultdate'", TextView.class);
    // These four ll_ IDs are bound as TextView, not LinearLayout, so the layout elements carrying
    // them must be TextView or a subclass, unlike ll_zyyzh and ll_zsbh above.
    target.ll_personnel_type = Utils.findRequiredViewAsType(source, R.id.ll_personnel_type, "field 'll_personnel_type'", TextView.class);
    target.ll_construction_permits = Utils.findRequiredViewAsType(source, R.id.ll_construction_permits, "field 'll_construction_permits'", TextView.class);
    target.ll_safety_permits = Utils.findRequiredViewAsType(source, R.id.ll_safety_permits, "field 'll_safety_permits'", TextView.class);
    target.ll_letter_acceptance = Utils.findRequiredViewAsType(source, R.id.ll_letter_acceptance, "field 'll_letter_acceptance'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so that the field can be set to null before the views are
    // cleared.
    ScanActivity target = this.target;
    // Guards against a second unbind(): after the first call, target is null and this line throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind() call hits the check above.
    this.target = null;

    // Nulls exactly the forty-six fields set in the constructor. Any view added there must be
    // cleared here too, or the activity keeps its reference after unbind().
    target.personnel_img = null;
    target.personnel_BDate = null;
    target.personnel_certid = null;
    target.personnel_corpname = null;
    target.personnel_EDate = null;
    target.personnel_idcard = null;
    target.personnel_personname = null;
    target.personnel_sex = null;
    target.personnel_specialtytypename = null;
    target.personnel_stampnum = null;
    target.personnel_zczyname = null;
    target.ll_zyyzh = null;
    target.ll_zsbh = null;
    // construction_ fields are cleared in the same order they were bound.
    target.construction_bargainbdate = null;
    target.construction_bargainedate = null;
    target.construction_buildcorpname = null;
    target.construction_builderlicencenum = null;
    target.construction_conscorpleader = null;
    target.construction_conscorpname = null;
    target.construction_consstatusnum = null;
    target.construction_desingncorpname = null;
    target.construction_contractmoney = null;
    target.construction_econcorpname = null;
    target.construction_printtime = null;
    target.construction_prjname = null;
    target.construction_supercorpleader = null;
    target.construction_supercorpname = null;
    // safety_ and acceptance_ fields follow the constructor's order as well.
    target.safety_address = null;
    target.safety_bdate = null;
    target.safety_certid = null;
    target.safety_corpname = null;
    target.safety_econtypename = null;
    target.safety_edate = null;
    target.safety_legalman = null;
    target.acceptance_agencycorpname = null;
    target.acceptance_area = null;
    target.acceptance_buildcorpname = null;
    target.acceptance_prjname = null;
    target.acceptance_tendercorpname = null;
    target.acceptance_tendermoney2 = null;
    target.acceptance_tendernum = null;
    target.acceptance_tenderresultdate = null;
    // The four ll_ TextView fields are bound last and cleared last; nothing else, such as a
    // listener, needs detaching.
    target.ll_personnel_type = null;
    target.ll_construction_permits = null;
    target.ll_safety_permits = null;
    target.ll_letter_acceptance = null;
  }
}
