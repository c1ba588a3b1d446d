/*
 * Second page of the declaration detail flow. It is set up like EjDeclarationDetailOneFragment: it
 * uses the ej_layout_two layout, and its save button sends "2" to the host through
 * CertificateSelectOneFragment.SelectListener. The host is found by casting the context in
 * onAttach, so the activity must implement that interface.
 */
package com.pelretor.yun.activity.work.constructor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelretor.yun.R;
import com.pelretor.yun.activity.work.CertificateSelectOneFragment;
import com.pelretor.yun.activity.work.SpecialSelectTwoFragment;
import com.pelretor.yun.fragment.base.BaseImmersionFragment;
import com.pelretor.yun.listener.ActionListener;

public class EjDeclarationDetailTwoFragment extends BaseImmersionFragment implements ActionListener.ContractCallback {
    @BindView(R.id.save_btn)
    Button save_btn;
    private SpecialSelectTwoFragment twoFragment = new SpecialSelectTwoFragment();
    private CertificateSelectOneFragment.SelectListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.ej_layout_two;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // If the cast fails, the exception is caught and printed and listener is left null.
            listener = (CertificateSelectOneFragment.SelectListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.save_btn})
    public void onViewClicked(View view) {
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.save_btn:
                // The same value, "2", is sent as from the first page, so the host cannot tell
                // from the value alone which page called it.
                listener.onSelected("2");
                break;
        }
    }


}
