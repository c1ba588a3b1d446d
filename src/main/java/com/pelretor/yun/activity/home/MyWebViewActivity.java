/*
 * Previews a file picked by id and name from the Intent, handling only pdfs. initView derives the
 * extension, then shows a pdf already on the device under id_name, or else calls openFile.
 * openFile turns non-pdfs into a notice. For pdfs it shows a spinner and downloads the file from
 * the server by id, and callbacks posted to the UI thread either load it into the pdf view or
 * report failure.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.blankj.utilcode.util.ToastUtils;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.StringUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.gyf.immersionbar.ImmersionBar;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;

/**
 * 一些简单的文件预览（目前可以打开pdf文件，其它的暂不支持）
 */

public class MyWebViewActivity extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    public String id = "";
    public String name = "";
    public String type = "";
    @BindView(R.id.wait_login)
    AVLoadingIndicatorView wait_login;
    @BindView(R.id.text_no_look)
    TextView text_no_look;
    /**
     * Extension including the dot, set in initView and read again by openFile. The match is
     * case-sensitive, so "A.PDF" counts as not a pdf.
     */
    String substring;


    @Override
    protected int getLayoutId() {
        return R.layout.webview;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).
                statusBarDarkFont(true).
                applySystemFits(true).
                keyboardEnable(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("fileId");
        name = getIntent().getStringExtra("fileName");
        // Extension starts at the last dot: "report.v2.pdf" gives ".pdf". A name without a dot
        // has no extension.
        int dot = name.lastIndexOf(".");
        substring = dot >= 0 ? name.substring(dot) : "";
        tooBarTitleTv.setText("文件详情");
        // A pdf of that id and name already under /storage/emulated/0/ is shown without
        // downloading. Otherwise openFile decides.
        if (StringUtils.fileIsExists("/storage/emulated/0/"+id+"_"+name)&&substring.equals(".pdf")){
            pdfView.fromFile(new File("/storage/emulated/0/"+id+"_"+name)).load();
        }else {
            openFile();
        }

    }

    private void openFile() {
        // Only the pdf view and the notice are toggled; the spinner is never shown on this path.
        if (!substring.equals(".pdf")){
            pdfView.setVisibility(View.GONE);
            text_no_look.setVisibility(View.VISIBLE);
            return;
        }
        wait_login.setVisibility(View.VISIBLE);
        wait_login.show();
        // The request URL is the base URL plus this path with the id as the query value, e.g.
        // ...?Id=12.
        String downFile = HttpApi.baseUrl+ "Base_AffairCloud/PolicyMaterial/DownPolicyMaterialById?Id=" + id;
        MyLog.e("下载链接:  " + downFile);

        // Passes id_name as the file name, the same name initView looks for on a later open.
        HttpApi.getInstance(this).downloadFile(downFile, id+"_"+name, new HttpApi.IDownFile() {
            @Override
            public void onDownloading(int progress) {
                MyLog.e("process:" + progress);

            }

            @Override
            public void onDownloadSuccess(final String path) {
                MyLog.e("onDownloadSuccess  path:" + path);
                // PDF loading and spinner changes touch views, so they are posted to the UI
                // thread.
                MyWebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        wait_login.hide();
                        wait_login.setVisibility(View.GONE);
                        pdfView.fromFile(new File(path)).load();
                    }
                });
            }

            @Override
            public void onDownloadFailed(String msg) {
                // On failure the spinner is hidden and a toast tells the user.
                MyWebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        wait_login.hide();
                        wait_login.setVisibility(View.GONE);
                        ToastUtils.showShort("文件下载失败，请稍后重试");
                    }
                });
                MyLog.e("onDownloadFailed  msg:" + msg);
            }
        });

    }

}
