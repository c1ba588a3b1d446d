package com.pelretor.yun.activity.me;

import android.content.Intent;

import com.pelretor.yun.R;
import com.pelretor.yun.activity.home.ProjectActivity;
import com.pelretor.yun.model.IdoitModel;

import java.util.List;

/**
 * 我要办 of an enterprise user: the personal entries plus the enterprise's qualification and
 * project-approval business.
 */
public class IdoItActivity extends IdoItAct {

    @Override
    protected List<IdoitModel> getItems() {
        List<IdoitModel> list = super.getItems();
        list.get(0).title = "企业办事";
        list.add(item("企业专区", 0,
                item("资质办理", R.mipmap.zz_sq),
                item("项目审批", R.mipmap.home_hs_01)));
        return list;
    }

    /**
     * Both entries open ProjectActivity, as the Home tab does: fourType 0 qualifications, 1
     * project approval.
     */
    @Override
    protected void open(String title) {
        switch (title) {
            case "资质办理":
            case "项目审批":
                Intent intent = new Intent(this, ProjectActivity.class);
                intent.putExtra(ProjectActivity.fourType, title.equals("资质办理") ? 0 : 1);
                startActivity(intent);
                break;
            default:
                super.open(title);
                break;
        }
    }
}
