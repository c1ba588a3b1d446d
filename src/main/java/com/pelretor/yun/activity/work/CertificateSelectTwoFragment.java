/*
 * Second-step fragment with two buttons. One opens OnlineUploadActivity titled for attachment
 * materials; the other reopens CertificateCancellationActivity in its declaration layout and
 * finishes the hosting activity. Each click builds a fresh Intent whose extras the target screen
 * reads in its initView.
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

public class CertificateSelectTwoFragment extends BaseImmersionFragment  implements ActionListener.ContractCallback {
    @BindView(R.id.id_card_btn)
    Button id_card_btn;
    @BindView(R.id.submit_file)
    Button submit_file;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_selecttwo;
    }

    @OnClick({R.id.submit_file, R.id.id_card_btn})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // Any id other than the two bound buttons leaves the Intent unused.
        switch (view.getId()) {
            case R.id.id_card_btn:
                intent.putExtra("title", "附件材料");
                intent.setClass(getActivity(), OnlineUploadActivity.class);
                startActivity(intent);
                break;
            case R.id.submit_file:
                intent.putExtra("title", "证书注销申报");
                // CertificateCancellationActivity only checks that "type" is non-null, so any
                // value here switches it to the ll_sp and ll_bot sections.
                intent.putExtra("type", "2");
                intent.setClass(getActivity(), CertificateCancellationActivity.class);
                startActivity(intent);
                // Finishing the host removes the selection screen from the back stack, so back
                // from the cancellation screen skips it.
                getActivity().finish();
                break;
        }
    }
}
