package com.pelretor.yun.activity.me;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.model.me.MyCertificatesbean;
import com.pelretor.yun.utils.MyLog;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Shows one certificate passed as the "myCertificates" Serializable extra. The extra must be
 * present, since its fields are read without a null check.
 */
public class MyCertificatesDetailsActivity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.statusname)
    TextView statusname;
    @BindView(R.id.personnel_corpname)
    TextView personnel_corpname;
    @BindView(R.id.personnel_zczyname)
    TextView personnel_zczyname;
    @BindView(R.id.personnel_stampnum)
    TextView personnel_stampnum;
    @BindView(R.id.personnel_EDate)
    TextView personnel_EDate;
    @BindView(R.id.personnel_BDate)
    TextView personnel_BDate;
    @BindView(R.id.personnel_certid)
    TextView personnel_certid;
    @BindView(R.id.personnel_personname)
    TextView personnel_personname;
    @BindView(R.id.personnel_specialtytypename)
    TextView personnel_specialtytypename;
    @BindView(R.id.personnel_idcard)
    TextView personnel_idcard;
    @BindView(R.id.personnel_img)
    ImageView personnel_img;
    @BindView(R.id.certtypename)
    TextView certtypename;

    /**
     * A null or empty photo leaves the image as laid out. Base64.decode throws
     * IllegalArgumentException on malformed input. If the bytes are not an image, decodeByteArray
     * returns null and the image is cleared.
     */
    public void loadPhoto(String photo) {

        if (!TextUtils.isEmpty(photo)) {
            // Base64编码的图片字符串
            String base64EncodedImage = photo;

            // 将Base64编码的字符串转换为字节数组
            byte[] decodedBytes = android.util.Base64.decode(base64EncodedImage, android.util.Base64.DEFAULT);

            // 将字节数组转换为Bitmap对象
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);

            // 将Bitmap对象设置给ImageView
            personnel_img.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        super.initView();

        tooBarTitleTv.setText("查阅证书");

        MyCertificatesbean bean = (MyCertificatesbean) getIntent().getSerializableExtra("myCertificates");


        MyLog.e("所属机构=" + bean.corpname);

        loadPhoto(bean.photo);

        personnel_idcard.setText(bean.idcard); //身份证号
        personnel_specialtytypename.setText(bean.specialtytypename); //证书类型
        personnel_personname.setText(bean.personname); //人员姓名
        personnel_certid.setText(bean.certid); //证书编号

        personnel_BDate.setText(bean.bdate); //生效日期

        personnel_EDate.setText(bean.edate); //有效截止日期

        // Field names do not match what they show: stampnum shows firstdate, zczyname shows
        // corpname, and corpname shows organname. Follow the labels, not the names.
        personnel_stampnum.setText(bean.firstdate); //初次签发时间

        personnel_zczyname.setText(bean.corpname); //注册执业名称
        personnel_corpname.setText(bean.organname); //发证机关

        statusname.setText(bean.statusname);

        certtypename.setText(bean.certtypename);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_certificates_details;
    }

}
