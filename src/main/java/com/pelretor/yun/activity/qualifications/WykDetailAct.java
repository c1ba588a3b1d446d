/*
 * Shows the fields of one item passed in by the caller and lets the user download its attached
 * file. The caller must put a Serializable WykModel under the extra "model". The text fields come
 * straight from that object, and tapping the file name starts a download of FILEPATH under the
 * name FILLENAME.
 */
package com.pelretor.yun.activity.qualifications;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.model.qualifications.WykModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.gyf.immersionbar.ImmersionBar;

public class WykDetailAct extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.chuchuTv)
    TextView chuchuTv;
    @BindView(R.id.chuDatetV)
    TextView chuDatetV;
    @BindView(R.id.subTitleTv)
    TextView subTitleTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.downTv)
    TextView downTv;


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
        return R.layout.zz_wyk_detail_act;
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs before the item is read, so it happens before any download can start.
        needStoragePermision();

        tooBarTitleTv.setText("详情");
        // If the "model" extra is missing, m is null and the next line throws.
        WykModel m = (WykModel) getIntent().getSerializableExtra("model");
        titleTv.setText(m.TITLE);
        chuchuTv.setText(m.ADDRESS);
        chuDatetV.setText(m.SENDDATE);
        contentTv.setText( m.CONTENT);
        downTv.setText(m.FILLENAME);
        // The listener captures m, which is effectively final, so every tap downloads the same
        // file.
        downTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.e("m.FILEPATH:"+m.FILEPATH);
                // Every callback only logs, so the user sees no progress, success or failure
                // message on screen.
                HttpApi.getInstance(WykDetailAct.this).downloadFile(m.FILEPATH, m.FILLENAME, new HttpApi.IDownFile() {
                    @Override
                    public void onDownloading(int progress) {
                        MyLog.e("process:"+progress);
                    }

                    @Override
                    public void onDownloadSuccess(String path) {

                        MyLog.e("onDownloadSuccess  path:"+path);
                    }

                    @Override
                    public void onDownloadFailed(String msg) {
                        MyLog.e("onDownloadFailed  msg:"+msg);
                    }
                });
            }
        });

    }



}
