/*
 * Builds a two-level menu at runtime. getItems returns groups of IdoitModel, and initView inflates
 * one card per group into itemLL with one text row per child inside it. Tapping a row passes its
 * title to open, which starts AllThingAct with a type code picked by that title. getItems, item
 * and open are protected, so a subclass can change the groups and the routing while reusing the
 * inflation. Titles are the only link between a row and its target, so a renamed entry must change
 * in both places.
 */
package com.pelretor.yun.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.home.AllThingAct;
import com.pelretor.yun.model.IdoitModel;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要办 of a personal user: groups of entries, each entry opening the list of services it names.
 * IdoItActivity is the enterprise user's version.
 */
public class IdoItAct extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.itemLL)
    LinearLayout itemLL;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_ido_it_act;
    }

    @Override
    protected void initView() {
        super.initView();

        tooBarTitleTv.setText("我要办");

        // One card per group; its children are the tappable rows.
        for (IdoitModel group : getItems()) {
            // Inflating with the parent but attachToRoot false gives the card the container's
            // layout params without adding it. addView below adds the card once its rows are
            // filled.
            View groupView = getLayoutInflater().inflate(R.layout.me_ido_it_item, itemLL, false);
            ((TextView) groupView.findViewById(R.id.titleTv)).setText(group.title);
            LinearLayout childLL = groupView.findViewById(R.id.childLL);
            for (final IdoitModel child : group.child) {
                TextView childTv = (TextView) getLayoutInflater().inflate(R.layout.me_ido_it_child_item, childLL, false);
                childTv.setText(child.title);
                // The icon goes to the row's left, and a resource id of 0 leaves that side empty.
                childTv.setCompoundDrawablesWithIntrinsicBounds(child.titleResId, 0, 0, 0);
                childTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        open(child.title);
                    }
                });
                childLL.addView(childTv);
            }
            itemLL.addView(groupView);
        }
    }

    /**
     * Builds a fresh list on each call, so an override can edit it, as IdoItActivity renames the
     * first group and appends a second.
     */
    protected List<IdoitModel> getItems() {
        List<IdoitModel> list = new ArrayList<>();
        list.add(item("个人办事", 0,
                item("全部事项", R.drawable.ic_service),
                item("行政许可", R.drawable.ic_service),
                item("公共服务", R.drawable.ic_service)));
        return list;
    }

    protected IdoitModel item(String title, int titleResId, IdoitModel... child) {
        IdoitModel model = new IdoitModel();
        model.title = title;
        model.titleResId = titleResId;
        model.child = new ArrayList<>();
        // An empty varargs gives an empty child list rather than null, so initView's inner loop
        // can run over any item.
        for (IdoitModel c : child) {
            model.child.add(c);
        }
        return model;
    }

    /**
     * The service entries open the catalogue of their type, by AllThingAct's type codes.
     */
    protected void open(String title) {
        Intent intent = new Intent();
        intent.setClass(this, AllThingAct.class);
        // A title not listed here still starts AllThingAct, just without a thingType extra.
        switch (title) {
            case "全部事项":
                intent.putExtra(AllThingAct.thingType, "0");
                break;
            case "行政许可":
                intent.putExtra(AllThingAct.thingType, "01");
                break;
            case "公共服务":
                intent.putExtra(AllThingAct.thingType, "11");
                break;
        }
        startActivity(intent);
    }
}
