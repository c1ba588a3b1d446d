/*
 * Second-step extension fragment with two buttons. One opens OnlineUploadActivity titled for
 * attachment materials; the other returns to ExtensionDeclarationMainActivity in its declaration
 * layout and finishes the hosting activity. Each click builds a new Intent whose extras the target
 * reads in initView.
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

public class ExtensionSelectTwoFragment extends BaseImmersionFragment  implements ActionListener.ContractCallback {
    @BindView(R.id.id_card_btn)
    Button id_card_btn;
    @BindView(R.id.submit_file)
    Button submit_file;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_extension_two;
    }

    @OnClick({R.id.submit_file, R.id.id_card_btn})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // Branches with if/else on the id; any other id leaves the Intent unused.
        int i = view.getId();
        if (i == R.id.id_card_btn) {
            intent.putExtra("title", "附件材料");
            intent.setClass(getActivity(), OnlineUploadActivity.class);
            startActivity(intent);

        } else if (i == R.id.submit_file) {
            intent.putExtra("title", "证书延期复核申报");
            // ExtensionDeclarationMainActivity tests only that "type" is non-null, so this value
            // switches it to the ll_sp and ll_bot sections.
            intent.putExtra("type", "2");
            intent.setClass(getActivity(), ExtensionDeclarationMainActivity.class);
            startActivity(intent);
            // Closes the hosting selection activity, so back from the declaration screen does not
            // return to it.
            getActivity().finish();
        }
    }
}
