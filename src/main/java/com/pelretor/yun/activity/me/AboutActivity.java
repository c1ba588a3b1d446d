/*
 * Shows the about screen with the version label, two document links, the version log, a logout
 * entry and an update check. On start it requests the newest version from the server and keeps the
 * parsed reply in appVersion. Tapping the version row compares that reply with the installed
 * version code, then offers a cached package, offers a download, or reports that the app is
 * current. Downloads and installs go through the shared handler: message 1001 starts a download,
 * and 1002 checks the package MD5 against the server value before installing. Every check and
 * install uses VersionName plus .apk in the external storage root.
 */
package com.pelretor.yun.activity.me;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.MainActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.dialog.DialogHelper;
import com.pelretor.yun.model.AppVersionBean;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.ll_xieyi)
    LinearLayout ll_xieyi;
    @BindView(R.id.ll_zc)
    LinearLayout ll_zc;
    @BindView(R.id.ll_logout)
    LinearLayout ll_logout;
    @BindView(R.id.ll_version_log)
    LinearLayout ll_version_log;
    @BindView(R.id.about_version)
    TextView about_version;
    @BindView(R.id.ll_version)
    LinearLayout ll_version;
    /**
     * Read once in initView from the local database; stays null when no user row exists.
     */
    private UserInfoDaoBean userInfo;
    /**
     * The logout row treats "0" as logged out; this default is kept when userInfo is null, so a
     * missing user is also sent to the login screen.
     */
    private String loginStatus = "0";
    /**
     * Set only by the fetchNewVersion callback; while null (request pending, failed or empty
     * reply), tapping the version row does nothing.
     */
    AppVersionBean appVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Makes the status bar transparent and turns off system-window fitting, so the layout
        // draws under the bar.
        ImmersionBar.with(this).transparentStatusBar().applySystemFits(false).init();
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("关于湘建云");
        // 获取最新版本信息
        fetchNewVersion();
        // fetchNewVersion only starts the request, so appVersion is usually still null here; this
        // label shows the installed version name, not the server one.
        about_version.setText(MainActivity.getVersionName(getApplicationContext()));
        userInfo = UtilsDao.queryUserInfoDao();
        if (userInfo != null) {
            loginStatus = userInfo.getLoginStatus();
        }
    }

    @OnClick({R.id.ll_xieyi, R.id.ll_zc, R.id.ll_logout, R.id.ll_version_log, R.id.ll_version})
    public void onViewClicked(View view) {
        // One Intent is shared by every branch, and each branch sets its own target class and
        // extras.
        Intent intent = new Intent();
        switch (view.getId()) {
            // Both document rows open MeWebView with a title and a fileName extra and differ only
            // in those two values.
            case R.id.ll_xieyi:
                MyLog.e("================用户协议======================");
                intent.setClass(this, MeWebView.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("fileName", "userxieyi");
                startActivity(intent);
                break;
            case R.id.ll_zc:
                // 隐私政策
                MyLog.e("================隐私政策======================");
                intent.setClass(this, MeWebView.class);
                intent.putExtra("title", "个人信息保护政策");
                intent.putExtra("fileName", "xieyi");
                startActivity(intent);
                break;
            case R.id.ll_logout:
                // Logged-out users get a toast and the login screen, and return skips the
                // confirmation dialog.
                if (loginStatus.equals("0")) {
                    ToastUtils.showShort("请登录后使用");
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Logout happens only through the positive button; the negative button just closes
                // the dialog.
                new DialogHelper.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否退出登录？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // 退出登录
                                Utils.exitLogin(AboutActivity.this, "1");
                            }
                        })
                        .create().prepare().show();
                break;
            case R.id.ll_version_log:
                intent.setClass(this, VersionLogActivity.class);
                startActivity(intent);
                break;
            // Nothing happens unless the version reply has arrived and reported Success.
            case R.id.ll_version:
                // 版本更新
                if (appVersion != null && appVersion.Success) {
                    // 如果最新版本大于本地版本
                    int newVersionCode = Integer.parseInt(appVersion.Data.VersionNumber);
                    // VersionNumber must be a decimal integer string, because Integer.parseInt
                    // throws otherwise. For example, server 12 against local 11 takes the
                    // newer-version branch, 12 against 12 takes the latest branch, and 11 against
                    // 12 matches neither branch and shows no dialog.
                    int versionCode = MainActivity.getVersionCode(getApplicationContext());
                    // 如果用户之前已经下载了apk并且没有安装
                    MyLog.e("versionCode=" + versionCode);
                    // A package already at the expected path is reused only if its MD5 equals
                    // VersionMD5. A mismatch deletes it and falls back to the download dialog, so
                    // a file with a different MD5 is not offered here.
                    if (newVersionCode > versionCode) {
                        MyLog.e(Environment.getExternalStorageDirectory() + "/" + appVersion.Data.VersionName + ".apk");
                        if (Utils.fileIsExists(Environment.getExternalStorageDirectory() + "/" + appVersion.Data.VersionName + ".apk")) {
                            String fileMD5 = Utils.getFileMD5(Environment.getExternalStorageDirectory() + "/" + appVersion.Data.VersionName + ".apk");
                            MyLog.e("----->" + fileMD5);
                            if (appVersion.Data.VersionMD5.equals(fileMD5)) {
                                // Mode 0 adds a cancel button, and its confirm sends message 1002,
                                // which checks the MD5 again before installing.
                                showInstallDialog("发现已下载的新安装包，是否安装（此次安装不消耗流量）", appVersion.Data, 0);
                            } else {
                                // 删除该安装包
                                Utils.deleteFile(Environment.getExternalStorageDirectory() + "/" + appVersion.Data.VersionName + ".apk");
                                showUpdateDialog(appVersion.Data.VersionRemark, appVersion.Data);
                            }
                        } else {
                            showUpdateDialog(appVersion.Data.VersionRemark, appVersion.Data);
                        }
                    } else if (newVersionCode == versionCode) {
                        // When the installed build equals the server build, any leftover package
                        // is removed and mode 1 shows the remark with only a confirm button.
                        if (Utils.fileIsExists(Environment.getExternalStorageDirectory() + "/" + appVersion.Data.VersionName + ".apk"))
                            // true已经最新版本，删除本地安装包
                            Utils.deleteFile(Environment.getExternalStorageDirectory() + "/" + appVersion.Data.VersionName + ".apk");
                        showInstallDialog(appVersion.Data.VersionRemark, appVersion.Data, 1);
                    }
                }
                break;
        }
    }

    /**
     * Posts an empty JSON object to the newest-version endpoint. A non-empty reply is parsed into
     * appVersion, while an empty reply or a failure leaves the previous value unchanged.
     */
    private void fetchNewVersion() {
        HashMap<String, Object> map = new HashMap<>();
        ApiClient.getInstance(this).post("api/Base_Manage/AppVersion/GetNewVersion", GsonUtils.toJson(map), new ApiClient.ResponseCallback() {
            @Override
            public void success(String s) throws IOException {
                MyLog.e("frost_version" + "   " + s);
                if (!TextUtils.isEmpty(s)) {
                    appVersion = GsonUtils.fromJson(s, AppVersionBean.class);

                }
            }

            @Override
            public void failed(IOException e) {
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    // 用户确认更新，开始下载apk
                    AppVersionBean.DataBean obj = (AppVersionBean.DataBean) msg.obj;
                    downloadApk(obj);
                    break;
                case 1002:
                    AppVersionBean.DataBean objBean = (AppVersionBean.DataBean) msg.obj;
                    // Verification reads the package from the external storage root, so the
                    // download must have written VersionName plus .apk there.
                    String fileMD5 = Utils.getFileMD5(Environment.getExternalStorageDirectory() + "/" + objBean.VersionName + ".apk");
                    MyLog.e("----->" + fileMD5);
                    if (objBean.VersionMD5.equals(fileMD5))
                        installApk(objBean);
                    else {
                        // A failed check deletes the package, so the next tap on the version row
                        // finds no file and offers the download again.
                        Utils.deleteFile(Environment.getExternalStorageDirectory() + "/" + objBean.VersionName + ".apk");
                        ToastUtils.showShort("安装包校验失败，请重新下载");
                    }
                    break;
            }
        }
    };

    /**
     * Hands the package to the system installer, then ends this app's own process right after
     * startActivity.
     */
    private void installApk(AppVersionBean.DataBean obj) {
        // 执行安装apk
        Intent ii = new Intent(Intent.ACTION_VIEW);
        ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android N on, a file Uri cannot be passed to another app, so a content Uri from
        // FileProvider is used; its authority string must match the provider declared for this
        // app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ii.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(AboutActivity.this, "com.pelretor.yun.provider", new File(Environment.getExternalStorageDirectory(), obj.VersionName + ".apk"));
            ii.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Older versions accept a plain file Uri to the same path.
            ii.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), obj.VersionName + ".apk")), "application/vnd.android.package-archive");
        }
        ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ii.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(ii);
        // killProcess ends the app as soon as the installer is launched, so the activity does not
        // go through a normal finish.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * The progress dialog is created here but shown only on the first progress callback, and it is
     * closed on success or failure. Each dialog call is wrapped in runOnUiThread so it runs on the
     * main thread, whatever thread the listener uses.
     */
    private void downloadApk(AppVersionBean.DataBean obj) {
        // 显示进度条
        final ProgressDialog progressDialog = new ProgressDialog(AboutActivity.this);
        progressDialog.setTitle("下载提示");
        // Not cancelable, so the user cannot close it while the download runs; only the success or
        // failure callbacks dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // 下载安装包，完成后交给handler校验并安装
        ApiClient.getInstance(AboutActivity.this).download(obj.VersionDownloadUrl, obj.VersionName + ".apk", new ApiClient.DownloadListener() {
            @Override
            public void onDownloadFailed(String msg) {
                MyLog.e("onDownloadFailed" + "  msg:" + msg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        ToastUtils.showShort("下载失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onDownloadSuccess(String path) {
                MyLog.e("onDownloadSuccess" + "  path:" + path);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                });
                // Verification and install go through message 1002, so a fresh download passes the
                // same MD5 check as a cached package.
                Message message = new Message();
                message.what = 1002;
                message.obj = obj;
                handler.sendMessage(message);
            }

            @Override
            public void onDownloading(int progress) {
                // 下载进度
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setProgress(progress);
                        // The dialog appears only once data starts arriving, and later progress
                        // calls just update the bar.
                        if (!progressDialog.isShowing())
                            progressDialog.show();
                    }
                });
                MyLog.e("process:" + progress);
            }
        });
    }

    /**
     * 下载新版本为最新---弹窗
     *
     * @param message 弹窗内容
     * @param obj     版本信息
     * @param mode    0已安装包更新，1已最新版本
     */
    private void showInstallDialog(String message, AppVersionBean.DataBean obj, int mode) {
        // Mode 0 gets a cancel button, and any other mode gets the latest-version title. On
        // confirm, mode 0 posts 1002 and mode 1 only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(AboutActivity.this);
        if (mode == 0) {
            builder.setTitle("温馨提示");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
        } else builder.setTitle("已是最新版本");

        builder.setMessage(message);
        // Not cancelable, so back or outside taps cannot close it and the user must press a
        // button.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                if (mode == 1) dialog.dismiss();
                else if (mode == 0) {
                    // Confirm only posts 1002. The handler repeats the MD5 check, so a file that
                    // changed since the dialog opened is deleted rather than installed.
                    Message message = new Message();
                    message.what = 1002;
                    message.obj = obj;
                    handler.sendMessage(message);
                }
            }
        });
        builder.show();
    }

    /**
     * The newVersionName argument becomes the dialog text, and the version-row click passes
     * VersionRemark. Confirm posts 1001 to start the download, and cancel just closes the dialog.
     */
    private void showUpdateDialog(String newVersionName, AppVersionBean.DataBean obj) {
        // Inflated with a null parent because the dialog supplies the window; the layout must
        // contain TextViews with the ids cancel, ok and message.
        View view = LayoutInflater.from(AboutActivity.this).inflate(R.layout.update_dialog, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(AboutActivity.this).setView(view).create();
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView ok = (TextView) view.findViewById(R.id.ok);
        TextView message = (TextView) view.findViewById(R.id.message);
        // 添加更新文本为版本描述
        message.setText(newVersionName);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = 1001;
                message.obj = obj;
                handler.sendMessage(message);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
