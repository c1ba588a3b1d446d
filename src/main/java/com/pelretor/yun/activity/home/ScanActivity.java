/*
 * Turns the starting intent's extras into one visible certificate section and fills it from the
 * server. initView stores the certtype extra in certType, picks the matching section title and
 * passes it to showSection, which hides every other section among the title's siblings. getData
 * then sends the extras to GetCertificate. The reply comes back through ApiClient's callback: on
 * success, one row is picked by the position extra, and setData writes it into all four sections
 * at once, so the hidden sections get text too.
 */
package com.pelretor.yun.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.model.ScanDataBean;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.MyLog;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.HashMap;

/**
 * Shows the certificate or permit of a scanned code (the "guid" and "certtype" extras) or of a row
 * chosen in CertificateContentActivity ("idcard", "certificatenum" and the row's "position").
 * certtype 1 to 4 are personnel certificates, 5 safety permits, 6 construction permits; any other
 * type is shown as a letter of acceptance. Only the section of that type is visible.
 */
public class ScanActivity extends BaseActivity {

    @BindView(R.id.personnel_img)
    ImageView personnel_img;
    @BindView(R.id.personnel_BDate)
    TextView personnel_BDate;
    @BindView(R.id.personnel_certid)
    TextView personnel_certid;
    @BindView(R.id.personnel_corpname)
    TextView personnel_corpname;
    @BindView(R.id.personnel_EDate)
    TextView personnel_EDate;
    @BindView(R.id.personnel_idcard)
    TextView personnel_idcard;
    @BindView(R.id.personnel_personname)
    TextView personnel_personname;
    @BindView(R.id.personnel_sex)
    TextView personnel_sex;
    @BindView(R.id.personnel_specialtytypename)
    TextView personnel_specialtytypename;
    @BindView(R.id.personnel_stampnum)
    TextView personnel_stampnum;
    @BindView(R.id.personnel_zczyname)
    TextView personnel_zczyname;
    @BindView(R.id.ll_zyyzh)
    LinearLayout ll_zyyzh;
    @BindView(R.id.ll_zsbh)
    LinearLayout ll_zsbh;
    @BindView(R.id.construction_bargainbdate)
    TextView construction_bargainbdate;
    @BindView(R.id.construction_bargainedate)
    TextView construction_bargainedate;
    @BindView(R.id.construction_buildcorpname)
    TextView construction_buildcorpname;
    @BindView(R.id.construction_builderlicencenum)
    TextView construction_builderlicencenum;
    @BindView(R.id.construction_conscorpleader)
    TextView construction_conscorpleader;
    @BindView(R.id.construction_conscorpname)
    TextView construction_conscorpname;
    @BindView(R.id.construction_consstatusnum)
    TextView construction_consstatusnum;
    @BindView(R.id.construction_desingncorpname)
    TextView construction_desingncorpname;
    @BindView(R.id.construction_contractmoney)
    TextView construction_contractmoney;
    @BindView(R.id.construction_econcorpname)
    TextView construction_econcorpname;
    @BindView(R.id.construction_printtime)
    TextView construction_printtime;
    @BindView(R.id.construction_prjname)
    TextView construction_prjname;
    @BindView(R.id.construction_supercorpleader)
    TextView construction_supercorpleader;
    @BindView(R.id.construction_supercorpname)
    TextView construction_supercorpname;
    @BindView(R.id.safety_address)
    TextView safety_address;
    @BindView(R.id.safety_bdate)
    TextView safety_bdate;
    @BindView(R.id.safety_certid)
    TextView safety_certid;
    @BindView(R.id.safety_corpname)
    TextView safety_corpname;
    @BindView(R.id.safety_econtypename)
    TextView safety_econtypename;
    @BindView(R.id.safety_edate)
    TextView safety_edate;
    @BindView(R.id.safety_legalman)
    TextView safety_legalman;
    @BindView(R.id.acceptance_agencycorpname)
    TextView acceptance_agencycorpname;
    @BindView(R.id.acceptance_area)
    TextView acceptance_area;
    @BindView(R.id.acceptance_buildcorpname)
    TextView acceptance_buildcorpname;
    @BindView(R.id.acceptance_prjname)
    TextView acceptance_prjname;
    @BindView(R.id.acceptance_tendercorpname)
    TextView acceptance_tendercorpname;
    @BindView(R.id.acceptance_tendermoney2)
    TextView acceptance_tendermoney2;
    @BindView(R.id.acceptance_tendernum)
    TextView acceptance_tendernum;
    @BindView(R.id.acceptance_tenderresultdate)
    TextView acceptance_tenderresultdate;
    @BindView(R.id.ll_personnel_type)
    TextView ll_personnel_type;
    @BindView(R.id.ll_construction_permits)
    TextView ll_construction_permits;
    @BindView(R.id.ll_safety_permits)
    TextView ll_safety_permits;
    @BindView(R.id.ll_letter_acceptance)
    TextView ll_letter_acceptance;

    /**
     * The certtype extra, or null when the intent has none; a null or unknown value selects the
     * letter-of-acceptance section.
     */
    String certType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons, with applySystemFits keeping the content below the bar.
        ImmersionBar.with(this).statusBarDarkFont(true)
                .applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        certType = getIntent().getStringExtra("certtype");
        View title;
        // The constant sits on the left of equals, so a null certType does not throw; types 1 to 4
        // share one section, so "3" shows ll_personnel_type.
        if ("1".equals(certType) || "2".equals(certType) || "3".equals(certType) || "4".equals(certType)) {
            title = ll_personnel_type;
        } else if ("5".equals(certType)) {
            title = ll_safety_permits;
        } else if ("6".equals(certType)) {
            title = ll_construction_permits;
        } else {
            title = ll_letter_acceptance;
        }
        // showSection runs first because it sets the visibility of every child in the sections'
        // container; a seal row hidden before it could be shown again if that row sits in the same
        // container.
        showSection(title);
        // 安管人员 (type 1) have no practice seal.
        if ("1".equals(certType)) {
            ll_zyyzh.setVisibility(View.GONE);
        }
        // The request goes last, after the section is chosen; its reply fills the fields later
        // through the callback.
        getData();
    }

    /**
     * Each section is its title followed by its rows, all children of one LinearLayout; the rows
     * from a title up to the next title take that title's visibility.
     */
    private void showSection(View title) {
        // The title's parent must be a LinearLayout or the cast throws. Walking the children in
        // order, each title switches visible on or off and every row after it follows. With
        // children [personnel title, row A, safety title, row B] and the safety title passed in,
        // the personnel title and row A are gone, while the safety title and row B are shown.
        LinearLayout content = (LinearLayout) title.getParent();
        // Starts false, so any child before the first title stays hidden.
        boolean visible = false;
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child == ll_personnel_type || child == ll_construction_permits
                    || child == ll_safety_permits || child == ll_letter_acceptance) {
                visible = child == title;
            }
            child.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void getData() {
        String position = getIntent().getStringExtra("position");
        // A missing or empty position means row 0, as for a scanned code; a non-numeric position
        // makes parseInt throw.
        int index = TextUtils.isEmpty(position) ? 0 : Integer.parseInt(position);
        HashMap<String, Object> map = new HashMap<>();
        // Each starter passes only some of these; a missing one is sent empty, not as "null".
        for (String key : new String[]{"certtype", "guid", "idcard", "certificatenum"}) {
            String value = getIntent().getStringExtra(key);
            map.put(key, value == null ? "" : value);
        }
        ApiClient.getInstance(this).request("api/DFApi/GetCertificate", map, new ApiClient.ResponseCallback() {
            @Override
            public void success(String data) throws IOException {
                MyLog.e(data);
                // GsonUtils maps the reply onto ScanDataBean; Success and Data then decide whether
                // a row is shown.
                ScanDataBean bean = GsonUtils.fromJson(data, ScanDataBean.class);
                // The size check keeps the index in range: with position "2" and two rows
                // returned, 2 is not below 2, so the toast shows instead of a crash.
                if (bean.Success && bean.Data != null && bean.Data.size() > index) {
                    setData(bean.Data.get(index));
                } else {
                    ToastUtils.showShort("暂未查询到相关内容，请检查您的输入或联系管理员");
                }
            }

            @Override
            public void failed(IOException e) {
                // A failed request is only logged, so the screen keeps the layout's texts and
                // shows no message.
                MyLog.e("GetCertificate " + e.getMessage());
            }
        });
    }

    /**
     * Every section's fields are filled from the one row, whatever section certtype chose; a field
     * the JSON lacks is null, and setText shows null as empty text.
     */
    private void setData(ScanDataBean.DataBean d) {
        personnel_personname.setText(d.personname);
        // Only sexnum "1" gives 男; any other value, null included, gives 女.
        personnel_sex.setText("1".equals(d.sexnum) ? "男" : "女");
        personnel_idcard.setText(d.idcard);
        personnel_corpname.setText(d.corpname);
        personnel_specialtytypename.setText(d.specialtytypename);
        personnel_zczyname.setText(d.zczyname);
        personnel_certid.setText(d.certid);
        personnel_stampnum.setText(d.stampnum);
        personnel_BDate.setText(d.BDate);
        personnel_EDate.setText(d.EDate);

        construction_prjname.setText(d.prjname);
        construction_buildcorpname.setText(d.buildcorpname);
        construction_builderlicencenum.setText(d.builderlicencenum);
        construction_conscorpname.setText(d.conscorpname);
        construction_conscorpleader.setText(d.conscorpleader);
        construction_supercorpname.setText(d.supercorpname);
        construction_supercorpleader.setText(d.supercorpleader);
        construction_desingncorpname.setText(d.desingncorpname);
        construction_econcorpname.setText(d.econcorpname);
        construction_contractmoney.setText(d.contractmoney);
        construction_consstatusnum.setText(d.consstatusnum);
        construction_bargainbdate.setText(d.bargainbdate);
        construction_bargainedate.setText(d.bargainedate);
        construction_printtime.setText(d.printtime);

        // Safety permits share corpname and certid with the personnel section, but they take the
        // lower-case bdate and edate, which are separate fields from BDate and EDate.
        safety_corpname.setText(d.corpname);
        safety_legalman.setText(d.legalman);
        safety_address.setText(d.address);
        safety_econtypename.setText(d.econtypename);
        safety_certid.setText(d.certid);
        safety_bdate.setText(d.bdate);
        safety_edate.setText(d.edate);

        // The acceptance section shares prjname and buildcorpname with the construction section.
        acceptance_prjname.setText(d.prjname);
        acceptance_buildcorpname.setText(d.buildcorpname);
        acceptance_tendercorpname.setText(d.tendercorpname);
        acceptance_agencycorpname.setText(d.agencycorpname);
        acceptance_tendermoney2.setText(d.tendermoney2);
        acceptance_area.setText(d.area);
        acceptance_tendernum.setText(d.tendernum);
        acceptance_tenderresultdate.setText(d.tenderresultdate);
    }
}
