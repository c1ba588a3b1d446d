package com.pelretor.yun.activity.me;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.dialog.AlertDialogHelper;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.me.MyCertificatesbean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.StringUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.utils.FileUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;

/**
 * Shows a certificate PDF. It first tries a local copy named after the person, the specialty and
 * the current minute, and otherwise downloads CertPDFFileUrl.
 */
public class MyCertificatesPdfDetailsActivity extends BaseActivity {

    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.text_no_look)
    TextView text_no_look;
    @BindView(R.id.wait_login)
    AVLoadingIndicatorView wait_login;
    String fileSuffix;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    /**
     * A URL without ".pdf" anywhere in it is not downloaded; text_no_look is shown instead. View
     * updates from the download callbacks are posted to the UI thread.
     */
    private void downloadAndShowPdf(String pdfUrl, String fileName) {
        if (!pdfUrl.contains(".pdf")) {
            pdfView.setVisibility(View.GONE);
            text_no_look.setVisibility(View.VISIBLE);
        } else {
            wait_login.setVisibility(View.VISIBLE);
            wait_login.show();
            ToastUtils.showShort("查询文件中，请稍后");

            ApiClient.getInstance(this).downloadFile(pdfUrl, fileName, new ApiClient.DownloadListener() {

                @Override
                public void onDownloadSuccess(String path) {
                    MyLog.e("onDownloadSuccess path:" + path);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 在这里执行UI线程上的代码
                            wait_login.hide();
                            wait_login.setVisibility(View.GONE);
                            ToastUtils.cancel();

                            File pdfFile = new File(path);
                            pdfView.fromFile(pdfFile).load();

                            // After display, the downloaded file is also added to MediaStore as
                            // application/pdf.
                            FileUtils.saveFileToMediaStore(MyCertificatesPdfDetailsActivity.this, path, "application/pdf");

                        }
                    });



                }

                @Override
                public void onDownloading(int progress) {
                    MyLog.e("process:" + progress);
                }

                @Override
                public void onDownloadFailed(String msg) {
                    // On failure the indicator is only hidden and stays VISIBLE, and pdfView shows
                    // nothing.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 在这里执行UI线程上的代码
                            wait_login.hide();
                            ToastUtils.showShort("查询失败，请稍后再试。");
                        }
                    });
                    MyLog.e("onDownloadFailed  msg:" + msg);
                }
            });
        }
    }

    @Override
    protected void initView() {
        super.initView();

        tooBarTitleTv.setText("查阅证书");

        MyCertificatesbean bean = (MyCertificatesbean) getIntent().getSerializableExtra("myCertificates");

        // Removes whatever file findFileWithTimestamp locates for this person and specialty before
        // a new name is built.
        FileUtils.deleteFile(FileUtils.findFileWithTimestamp("/storage/emulated/0/", bean.personname + "-" + bean.specialtytypename));

        // Minutes since the epoch. For example, 1,700,000,040,000 ms / 60000 = 28333334, so
        // reopening within the same minute reuses the same file name.
        String formattedTimestamp = String.valueOf(System.currentTimeMillis() / 60000);

        String filenRANes = bean.personname + "-" + bean.specialtytypename + "-" + formattedTimestamp + ".pdf";

        // indexOf finds the first dot. A personname or specialtytypename containing a dot
        // therefore gives a suffix other than ".pdf" and forces a download.
        fileSuffix = filenRANes.substring(filenRANes.indexOf("."));


        // Files live directly under the fixed external storage root.
        File filePath = new File("/storage/emulated/0/" + filenRANes); //查看本地文件是否存在

        if (StringUtils.fileIsExists(filePath.getPath()) && fileSuffix.equals(".pdf")) {
            File pdfFile = new File("/storage/emulated/0/" + filenRANes);
            pdfView.fromFile(pdfFile).load();
        } else {
            // Without a URL there is nothing to fetch, so a dialog says the certificate has not
            // been generated yet.
            if (!TextUtils.isEmpty(bean.CertPDFFileUrl)) {
                downloadAndShowPdf(bean.CertPDFFileUrl, filenRANes);
            } else {
                new AlertDialogHelper.Builder(this).setTitle("提示").setMessage("电子证书还未生成，请耐心等候").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_certificates_pdf_details;
    }

}
