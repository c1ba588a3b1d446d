/*
 * Collects an enterprise's registration details on one form, checks that each required field has
 * text, and passes them as an EnterpriseBean to UploadDataActivity. Taps on the type, ID-kind,
 * date and next views all reach onViewClicked, which opens a list pop-up, opens the date picker or
 * runs the submit path. mDatePicker is created only in initDatePicker, called from initView, which
 * also fills the date button with today's date. The two pop-ups write the chosen text back into
 * their TextViews, but goNext does not read that text when it builds the bean.
 */
package com.pelretor.yun.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.database.DAOFactory;
import com.pelretor.yun.dialog.PubilcListWindow;
import com.pelretor.yun.listener.OnPopListItemListener;
import com.pelretor.yun.model.EnterpriseBean;
import com.pelretor.yun.utils.DateFormatUtils;
import com.pelretor.yun.widget.CustomDatePicker;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class EnterpriseMessageActivity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.enterprise_type)
    TextView enterprise_type;
    @BindView(R.id.enterprise_num)
    TextView enterprise_num;

    @BindView(R.id.enterprise_next)
    TextView enterprise_next;
    @BindView(R.id.enterprise_xy_code)
    EditText enterprise_xy_code;
    @BindView(R.id.enterprise_qy_name)
    EditText enterprise_qy_name;
    @BindView(R.id.enterprise_fr_name)
    EditText enterprise_fr_name;
    @BindView(R.id.enterprise_fr_number)
    EditText enterprise_fr_number;
    @BindView(R.id.enterprise_addr)
    EditText enterprise_addr;
    @BindView(R.id.enterprise_tel_number)
    EditText enterprise_tel_number;
    @BindView(R.id.enterprise_yz_code)
    EditText enterprise_yz_code;
    @BindView(R.id.enterprise_zc_number)
    EditText enterprise_zc_number;
    @BindView(R.id.enterprise_date)
    Button enterprise_date;

    /**
     * One handler serves four views, and each view id maps to exactly one action.
     */
    @OnClick({R.id.enterprise_type, R.id.enterprise_num, R.id.enterprise_date,R.id.enterprise_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.enterprise_type:
                choiceType();
                break;
            case R.id.enterprise_num:
                choiceNum();
                break;
            case R.id.enterprise_date:
                // Opens the picker at the date the button shows now, which is today or the last
                // pick. mDatePicker is still null until initView has run initDatePicker.
                mDatePicker.show(enterprise_date.getText().toString());
                break;
            case R.id.enterprise_next:
                goNext();
                break;

        }
    }



    /**
     * Checks the nine inputs in screen order and stops at the first empty one, showing a toast
     * that names that field. TextUtils.isEmpty rejects only null or zero-length text, so input
     * made only of spaces passes and no format or length is checked.
     */
    private void goNext(){
        if(TextUtils.isEmpty(enterprise_xy_code.getText())){
            ToastUtils.showShort("信用代码不能为空");
            return;
        }
        if(TextUtils.isEmpty(enterprise_qy_name.getText())){
            ToastUtils.showShort("企业名称不能为空");
            return;
        }
        if(TextUtils.isEmpty(enterprise_fr_name.getText())){
            ToastUtils.showShort("法人代表不能为空");
            return;
        }
        if(TextUtils.isEmpty(enterprise_fr_number.getText())){
            ToastUtils.showShort("法人身份证号不能为空");
            return;
        }
        if(TextUtils.isEmpty(enterprise_addr.getText())){
            ToastUtils.showShort("单位详细地址不能为空");
            return;
        }
        if(TextUtils.isEmpty(enterprise_tel_number.getText())){
            ToastUtils.showShort("固定电话不能为空");
            return;
        }
        if(TextUtils.isEmpty(enterprise_yz_code.getText())){
            ToastUtils.showShort("邮政编码不能为空");
            return;
        }
        if(TextUtils.isEmpty(enterprise_zc_number.getText())){
            ToastUtils.showShort("注册资本不能为空");
            return;
        }
        if(TextUtils.isEmpty(enterprise_date.getText())){
            ToastUtils.showShort("成立日期不能为空");
            return;
        }

        // The bean is built only after every check has passed.
        EnterpriseBean bean=new EnterpriseBean();
        // UserName comes from the locally stored member record, not from the form.
        bean.UserName= DAOFactory.getMemberDAO().getUserInfo().UserName;
        bean.CreditCode=enterprise_xy_code.getText().toString();
        bean.OrgName=enterprise_qy_name.getText().toString();
        // OrgType is a fixed code that does not depend on the type picked in the enterprise_type
        // pop-up.
        bean.OrgType="1901";
        bean.LegalName=enterprise_fr_name.getText().toString();
        bean.LegalCreditId=enterprise_fr_number.getText().toString();
        bean.Addr=enterprise_addr.getText().toString();
        bean.TelPhone=enterprise_tel_number.getText().toString();
        bean.PostCode=enterprise_yz_code.getText().toString();
        bean.Registered=enterprise_zc_number.getText().toString();
        // OrgCreate gets the button's text, which was produced by DateFormatUtils.long2Str either
        // at set-up or on a pick.
        bean.OrgCreate=enterprise_date.getText().toString();
        Intent intent=new Intent();
        intent.setClass(this, UploadDataActivity.class);
        // The whole bean is sent as one Intent extra under the key "EnterpriseBean", so the
        // receiving screen must read that same key.
        intent.putExtra("EnterpriseBean",bean);
        startActivity(intent);
    }


    /**
     * Created once in initDatePicker and reused on every tap of the date button.
     */
    private CustomDatePicker mDatePicker;
    /**
     * The selectable range runs from 1980-01-01 up to the moment this method runs. A date later
     * than today can never be picked, and the end stays fixed while this picker instance lives.
     */
    private void initDatePicker() {
        long beginTimestamp = DateFormatUtils.str2Long("1980-01-01", false);
        long endTimestamp = System.currentTimeMillis();

        // Because the button starts with today's date, the date check in goNext passes unless that
        // text is later cleared.
        String currentDay = DateFormatUtils.long2Str(endTimestamp, false);
        enterprise_date.setText(currentDay);
        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Uses the same formatting flag as the initial date, so the button text keeps one
                // format after a pick.
                String time = DateFormatUtils.long2Str(timestamp, false);
                enterprise_date.setText(time);
            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(false);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }


    /**
     * Shows a list pop-up with a single entry. Picking the entry copies its text into
     * enterprise_num, and cancelling only closes the window, so the previous text stays.
     */
    private void choiceNum(){
        PubilcListWindow window = new PubilcListWindow(this, new OnPopListItemListener() {
            @Override
            public void onPopItemClick(PubilcListWindow window, final int position) {
                String info = window.getDataPositionStr(position);
                // Only text equal to the single list entry updates the view. Any other value falls
                // through, and the window still closes.
                switch(info) {
                    case "身份证":
                        enterprise_num.setText("身份证");
                        break;
                }
                window.dismiss();
            }

            @Override
            public void onCancleClick(PubilcListWindow window) {
                window.dismiss();
            }
        });
        ArrayList<String> dataList = new ArrayList<>();
        dataList.add("身份证");

        window.setListData(dataList).show();


    }

    /**
     * Follows the same pattern as choiceNum but for the enterprise type, with a single
     * company-type entry.
     */
    private void choiceType(){
        PubilcListWindow window = new PubilcListWindow(this, new OnPopListItemListener() {
            @Override
            public void onPopItemClick(PubilcListWindow window, final int position) {
                String info = window.getDataPositionStr(position);
                switch(info) {
                    case "有限责任公司(自然人控资或控股)":
                        enterprise_type.setText("有限责任公司(自然人控资或控股)");
                        break;
                }
                window.dismiss();
            }

            @Override
            public void onCancleClick(PubilcListWindow window) {
                window.dismiss();
            }
        });
        ArrayList<String> dataList = new ArrayList<>();
        dataList.add("有限责任公司(自然人控资或控股)");

        window.setListData(dataList).show();


    }

    @Override
    protected void initView() {
        super.initView();

        tooBarTitleTv.setText("填写企业资料");
        // Creates the picker and pre-fills the date here, so both are ready once the views are
        // bound.
        initDatePicker();

    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Uses dark status-bar text and icons, with the content fitted to the system window
        // insets.
        ImmersionBar.with(this).statusBarDarkFont(true). applySystemFits(true).init();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise;
    }
}
