/*
 * First page of an add flow with two buttons. cancel_file closes the whole host activity.
 * save_file reports type "2" to the host through SelectionListener. The host is found in onAttach
 * by casting the context, so the hosting activity must implement this fragment's
 * SelectionListener.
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

public class WorkSpecialAddOneFragment extends BaseImmersionFragment implements ActionListener.ContractCallback {
    @BindView(R.id.cancel_file)
    Button cancel_file;
    @BindView(R.id.save_file)
    Button save_file;
    private SelectionListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.work_special_add_layout_one;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A context that does not implement SelectionListener is caught here, the stack trace
            // is printed and listener is left null.
            listener = (SelectionListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.cancel_file, R.id.save_file})
    public void onViewClicked(View view) {
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.cancel_file:
                // Finishing the activity closes every page of the flow, not just this fragment.
                getActivity().finish();
                break;
            case R.id.save_file:

                // The host gets the fixed string "2" and handles the step change itself.
                listener.onTypeSelected("2");
                break;
        }
    }

    public interface SelectionListener {
        void onTypeSelected(String type);
    }
}
