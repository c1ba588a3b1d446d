/*
 * Second page of an add flow. id_card_btn opens OnlineUploadActivity with a fixed attachment title
 * and keeps the host open. submit_file opens OnlineActivity with a fixed title and then finishes
 * the host activity. Unlike SpecialSelectTwoFragment, no "type" extra is sent on submit.
 */
package com.pelretor.yun.activity.work;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelretor.yun.R;
import com.pelretor.yun.fragment.base.BaseImmersionFragment;
import com.pelretor.yun.listener.ActionListener;

public class WorkSpecialAddTwoFragment extends BaseImmersionFragment implements ActionListener.ContractCallback {
    @BindView(R.id.id_card_btn)
    Button id_card_btn;
    @BindView(R.id.submit_file)
    Button submit_file;

    @Override
    protected int getLayoutId() {
        return R.layout.work_special_add_layout_two;
    }

    @OnClick({R.id.id_card_btn, R.id.submit_file})
    public void onViewClicked(View view) {
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.id_card_btn:

                intent.putExtra("title", "附件材料");
                intent.setClass(getActivity(), OnlineUploadActivity.class);
                // The host stays on the back stack, so returning from the upload screen lands back
                // on this page.
                startActivity(intent);
                break;
            case R.id.submit_file:
                intent.putExtra("title", "在线报名");
                intent.setClass(getActivity(), OnlineActivity.class);
                startActivity(intent);
                // The host is closed only after the next screen has been started, so pressing back
                // from OnlineActivity leaves this flow.
                getActivity().finish();
                break;
        }
    }
}
