/*
 * Displays certificate details passed on by SiteAdministratorActivity. initView reads the
 * QiyeDetailHeadModel stored under the "data" extra and copies fields from each Data entry into
 * eight TextViews. When the list holds several entries, each one overwrites the labels in turn, so
 * the last entry is the one that stays on screen.
 */
package com.pelretor.yun.activity.home;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.model.FourKuDetailHeadModel;
import com.pelretor.yun.model.QiyeDetailHeadModel;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 根据身份证号查询证件详情
 */
public class SiteAdministratorContentActivity extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.site_certnum)
    TextView site_certnum;
    @BindView(R.id.site_personname)
    TextView site_personname;
    @BindView(R.id.site_idcard)
    TextView site_idcard;
    @BindView(R.id.site_corpname)
    TextView site_corpname;
    @BindView(R.id.site_specialtytypename)
    TextView site_specialtytypename;
    @BindView(R.id.site_edate)
    TextView site_edate;
    @BindView(R.id.site_AwardDate)
    TextView site_AwardDate;
    @BindView(R.id.site_AwardDepart)
    TextView site_AwardDepart;

    private QiyeDetailHeadModel detailModel;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home2_single_person_content;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("证件详情");
        detailModel = (QiyeDetailHeadModel) getIntent().getSerializableExtra("data");
        // When the extra is missing, every label keeps the text it has in the layout.
        if (detailModel != null) {
            for (FourKuDetailHeadModel model : detailModel.Data) {
                // An empty or null value is shown as an empty string, so no label is ever given
                // null.
                site_personname.setText(TextUtils.isEmpty(model.personname) ? "" : model.personname);//姓名
                site_idcard.setText(TextUtils.isEmpty(model.idcard) ? "" : model.idcard);//身份证
                site_corpname.setText(TextUtils.isEmpty(model.corpname) ? "" : model.corpname);//所属企业名称
                site_certnum.setText(TextUtils.isEmpty(model.certnum) ? "" : model.certnum);//证书编号
                site_specialtytypename.setText(TextUtils.isEmpty(model.specialtytypename) ? "" : model.specialtytypename);//证书种类
                site_edate.setText(TextUtils.isEmpty(model.edate) ? "" : model.edate);//有效期止日
                // Keeps only the first ten characters of the award date; for a timestamp written
                // as yyyy-MM-dd followed by a time part, that leaves just the yyyy-MM-dd part.
                site_AwardDate.setText(TextUtils.isEmpty(model.AwardDate) ? "" : model.AwardDate.substring(0, 10));//发证日期
                site_AwardDepart.setText(TextUtils.isEmpty(model.AwardDepart) ? "" : model.AwardDepart);//发证机关
            }
        }
    }
}
