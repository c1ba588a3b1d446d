/*
 * Wires the views of the FindAccountActivity layout into that activity's fields, sends clicks on
 * four of them to its onViewClicked method, and undoes all of this in unbind. The constructor
 * looks up each view by resource id under the given root and casts it to the field's type. It also
 * keeps the four clickable views in its own fields so that unbind can detach their listeners.
 * unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.pelretor.yun.activity.me;

import com.pelretor.yun.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FindAccountActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private FindAccountActivity target;

    /**
     * The clickable views are held here only so unbind can remove the listeners set in the
     * constructor; the other bound views need no such reference.
     */
    private View llIv1View;

    private View sendCodeView;

    private View tvNoView;

    private View tvOkView;

    @UiThread
    public FindAccountActivity_ViewBinding(final FindAccountActivity target, View source) {
        this.target = target;

        View view;
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.et_orgName = Utils.findRequiredViewAsType(source, R.id.et_orgName, "field 'et_orgName'", EditText.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
        // The view is looked up as a plain View first so the same object can be cast into the
        // field and also given the click listener. The description string names both the field and
        // the method for the error message.
        view = Utils.findRequiredView(source, R.id.ll_iv1, "field 'll_iv1' and method 'onViewClicked'");
        target.ll_iv1 = Utils.castView(view, R.id.ll_iv1, "field 'll_iv1'", LinearLayout.class);
        llIv1View = view;
        // All four listeners call the same onViewClicked, which must tell the views apart by id.
        // The debouncing base class drops a repeat click that arrives before the previous click
        // has been released on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        target.rl_select = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rl_select'", RelativeLayout.class);
        target.select_tv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'select_tv'", TextView.class);
        target.safe_state = Utils.findRequiredViewAsType(source, R.id.safe_state, "field 'safe_state'", ImageView.class);
        target.change_name = Utils.findRequiredViewAsType(source, R.id.change_name, "field 'change_name'", EditText.class);
        target.change_code = Utils.findRequiredViewAsType(source, R.id.change_code, "field 'change_code'", EditText.class);
        target.change_phone = Utils.findRequiredViewAsType(source, R.id.change_phone, "field 'change_phone'", EditText.class);
        target.change_yzm = Utils.findRequiredViewAsType(source, R.id.change_yzm, "field 'change_yzm'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sendCodeTv, "field 'sendCodeTv' and method 'onViewClicked'");
        target.sendCodeTv = Utils.castView(view, R.id.sendCodeTv, "field 'sendCodeTv'", Button.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.change_em = Utils.findRequiredViewAsType(source, R.id.change_em, "field 'change_em'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_no, "field 'tv_no' and method 'onViewClicked'");
        target.tv_no = Utils.castView(view, R.id.tv_no, "field 'tv_no'", TextView.class);
        tvNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
        target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_change = Utils.findRequiredViewAsType(source, R.id.ll_change, "field 'll_change'", LinearLayout.class);
        target.login_ll = Utils.findRequiredViewAsType(source, R.id.login_ll, "field 'login_ll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindAccountActivity target = this.target;
        // Guards against unbinding twice, since target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_code = null;
        target.et_orgName = null;
        target.recyclerview = null;
        target.recyclerview1 = null;
        target.ll_iv1 = null;
        target.iv_bg = null;
        target.rl_select = null;
        target.select_tv = null;
        target.safe_state = null;
        target.change_name = null;
        target.change_code = null;
        target.change_phone = null;
        target.change_yzm = null;
        target.sendCodeTv = null;
        target.change_em = null;
        target.tv_no = null;
        target.tv_ok = null;
        target.ll_change = null;
        target.login_ll = null;

        // Removing the listeners drops the anonymous classes' captured reference to the activity,
        // so a view that outlives the activity no longer points back to it.
        llIv1View.setOnClickListener(null);
        llIv1View = null;
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        tvNoView.setOnClickListener(null);
        tvNoView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
