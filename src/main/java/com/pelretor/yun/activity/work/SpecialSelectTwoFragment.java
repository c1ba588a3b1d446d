/*
 * Second page of a selection flow with two buttons. id_card_btn opens OnlineUploadActivity with a
 * fixed title and leaves this screen open underneath. submit_file opens SpecialChangeActivity with
 * a fixed title and type "2", then finishes the host activity. Both branches use getActivity(), so
 * they assume the fragment is attached when the click arrives.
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

public class SpecialSelectTwoFragment extends BaseImmersionFragment implements ActionListener.ContractCallback {
    @BindView(R.id.id_card_btn)
    Button id_card_btn;
    @BindView(R.id.submit_file)
    Button submit_file;

    @Override
    protected int getLayoutId() {
        return R.layout.special_layout_two;
    }

    @OnClick({R.id.id_card_btn, R.id.submit_file})
    public void onViewClicked(View view) {
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.id_card_btn:

                intent.putExtra("title", "附件材料");
                intent.setClass(getActivity(), OnlineUploadActivity.class);
                // The host activity is kept here, so pressing back in the upload screen returns to
                // this page.
                startActivity(intent);

                break;
            case R.id.submit_file:

                intent.putExtra("title", "证书变更申报");
                intent.putExtra("type", "2");
                intent.setClass(getActivity(), SpecialChangeActivity.class);
                startActivity(intent);
                // finish runs after startActivity, so the new screen is already started when the
                // host closes, and pressing back from it skips this flow.
                getActivity().finish();
                break;
        }
    }
}
