/*
 * Fragment with a single save button that reports the fixed selection id "2" to its host activity
 * through SelectListener. onAttach casts the attaching Context to SelectListener, so the host has
 * to implement that interface before the button is pressed; the click handler then calls
 * onSelected on it.
 */
package com.pelretor.yun.activity.work;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelretor.yun.R;
import com.pelretor.yun.fragment.base.BaseImmersionFragment;
import com.pelretor.yun.listener.ActionListener;

public class CertificateSelectOneFragment extends BaseImmersionFragment implements ActionListener.ContractCallback {

    @BindView(R.id.save_btn)
    Button save_btn;
    /**
     * Assigned only in onAttach; if the host is not a SelectListener the ClassCastException is
     * caught and printed, and this stays null.
     */
    private SelectListener listener;
    private SpecialSelectTwoFragment selectTwoFragment = new SpecialSelectTwoFragment();


    @Override
    protected int getLayoutId() {
        return R.layout.layout_selectone;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            listener = (SelectListener) context;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Contract for the host activity; this fragment only ever passes "2" as the id.
     */
    public interface SelectListener {
        void onSelected(String id);
    }

    @OnClick(R.id.save_btn)
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        if (view.getId() == R.id.save_btn) {
            listener.onSelected("2");
        }


    }
}
