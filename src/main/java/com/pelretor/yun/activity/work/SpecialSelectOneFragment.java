/*
 * Page of a selection flow whose save button tells the hosting activity that type "2" was chosen.
 * The host is found in onAttach by casting the context to SelectionListener, so any activity that
 * shows this fragment must implement that interface.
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

public class SpecialSelectOneFragment extends BaseImmersionFragment implements ActionListener.ContractCallback {
    @BindView(R.id.save_btn)
    Button save_btn;
    private SpecialSelectTwoFragment twoFragment = new SpecialSelectTwoFragment();
    private SelectionListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.special_layout_one;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // If the context does not implement SelectionListener, the ClassCastException is
            // caught and printed and listener stays null.
            listener = (SelectionListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.save_btn})
    public void onViewClicked(View view) {
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.save_btn:
                // The type string is passed on unchanged; the host decides what "2" stands for.
                listener.onTypeSelected("2");
                break;
        }
    }

    /**
     * Callback that a host activity implements to receive the chosen type string.
     */
    public interface SelectionListener {
        void onTypeSelected(String type);
    }
}
