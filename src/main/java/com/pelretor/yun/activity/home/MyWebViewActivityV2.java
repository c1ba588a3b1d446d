/*
 * Opens an attachment for preview, showing PDFs inside a PDFView and a notice for any other file
 * type. initView reads the file id and name from the Intent and derives the suffix and a cache
 * name from them. It opens an existing local copy directly; otherwise downloadAndShowPdf fetches
 * the file through ApiClient and loads it when the download reports success. The spinner is shown
 * during the download and hidden on both success and failure.
 */
package com.pelretor.yun.activity.home;

import com.pelretor.yun.R;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.StringUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.gyf.immersionbar.ImmersionBar;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;

public class MyWebViewActivityV2 extends BaseActivity {

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.text_no_look)
    TextView text_no_look;
    @BindView(R.id.wait_login)
    AVLoadingIndicatorView wait_login;
    public String fileId = "";
    public String fileName = "";
    public String cachedPath = "";
    String fileSuffix;
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;

    /**
     * Names other than PDFs stop here with the notice visible and no request made; the check is
     * case-sensitive, so a name ending in ".PDF" also takes this branch.
     */
    private void downloadAndShowPdf() {
        // 只支持预览PDF文件
        if (!fileSuffix.equals(".pdf")) {
            pdfView.setVisibility(View.GONE);
            text_no_look.setVisibility(View.VISIBLE);
            return;
        }
        wait_login.setVisibility(View.VISIBLE);
        wait_login.show();
        // The file id is appended straight into the query string, and cachedPath is handed to the
        // download as its target name.
        String url = ApiClient.BASE_URL + "Attachment/DownloadFile?fileid=" + fileId;
        MyLog.e("下载链接:  " + url);
        ApiClient.getInstance(MyWebViewActivityV2.this).download(url, cachedPath, new ApiClient.DownloadListener() {
            @Override
            public void onDownloadSuccess(final String path) {
                MyLog.e("onDownloadSuccess  path:" + path);
                // Both outcomes post their view changes with runOnUiThread, so the views are
                // touched on the main thread whichever thread the listener runs on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        wait_login.hide();
                        wait_login.setVisibility(View.GONE);
                        // The file is loaded from the path the listener reports, not rebuilt from
                        // cachedPath.
                        pdfView.fromFile(new File(path)).load();

                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
                MyLog.e("process:" + progress);
            }

            @Override
            public void onDownloadFailed(String msg) {
                runOnUiThread(new Runnable() {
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
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).keyboardEnable(true).init();
    }
    @Override
    protected void initView() {
        super.initView();
        fileId = getIntent().getStringExtra("fileId");
        fileName = getIntent().getStringExtra("fileName");
        // A missing name becomes empty so the suffix logic below never sees null; with no name the
        // suffix is empty and downloadAndShowPdf shows the notice.
        if (fileName == null) {
            fileName = "";
        }
        // The suffix runs from the last dot, so "a.b.pdf" gives ".pdf". A name without a dot
        // gets an empty suffix.
        int dotIndex = fileName.lastIndexOf(".");
        fileSuffix = dotIndex >= 0 ? fileName.substring(dotIndex) : "";
        tooBarTitleTv.setText("文件详情");
        // The copy is stored under the attachment's id and name, so two attachments with the same
        // name keep their own files.
        cachedPath = fileId + "_" + fileName;
        // 本地已有该PDF时直接打开,否则先下载
        if (StringUtils.fileIsExists("/storage/emulated/0/" + cachedPath) && fileSuffix.equals(".pdf")) {
            pdfView.fromFile(new File("/storage/emulated/0/" + cachedPath)).load();
        } else {
            downloadAndShowPdf();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_web_view_v2;
    }
}
