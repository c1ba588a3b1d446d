/*
 * Shows a work menu screen with two collapsible sections of entries, one for special-operations
 * certificates and one for a second group whose rows open authorization screens, and sends each
 * tap to another activity. Every click goes through the single handler, which builds one Intent,
 * fills its extras, sets the target class and starts it. The user record loaded in onResume is the
 * state that handler checks: entries behind a login must see a login status of "1", and most of
 * them also reject login sort "0" or "3" with a toast instead of opening a screen. The two header
 * rows only flip their section's visibility and arrow icon, each tracked by its own boolean.
 */
package com.pelretor.yun.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.AuthPhotoActivity;
import com.pelretor.yun.activity.me.UserAuthAct;
import com.pelretor.yun.activity.work.CertificateCancellationActivity;
import com.pelretor.yun.activity.work.ExtensionDeclarationMainActivity;
import com.pelretor.yun.activity.work.PrintTicketActivity;
import com.pelretor.yun.activity.work.SpecialChangeActivity;
import com.pelretor.yun.activity.work.SpecialElectronicActivity;
import com.pelretor.yun.activity.work.Work_Special_Hisitry;
import com.pelretor.yun.activity.work.constructor.RealNameActivity;
import com.pelretor.yun.activity.work.constructor.UpdataRealNameActivity;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.fragment.base.BaseImmersionFragment;
import com.gyf.immersionbar.ImmersionBar;

public class NewWorkFragment extends BaseImmersionFragment {
    @BindView(R.id.special_relat)
    RelativeLayout special_relat;
    @BindView(R.id.work_personal)
    LinearLayout work_personal;
    @BindView(R.id.sp_zsyqfhsb)
    LinearLayout sp_zsyqfhsb;
    @BindView(R.id.sp_grdzzscx)
    LinearLayout sp_grdzzscx;
    @BindView(R.id.sp_grlszscx)
    LinearLayout sp_grlszscx;
    @BindView(R.id.sp_lszssccz)
    LinearLayout sp_lszssccz;
    @BindView(R.id.sp_grzkzdy)
    LinearLayout sp_grzkzdy;
    @BindView(R.id.sp_zsbgsb)
    LinearLayout sp_zsbgsb;
    @BindView(R.id.sp_zszxsb)
    LinearLayout sp_zszxsb;
    @BindView(R.id.img_special)
    ImageView img_special;
    @BindView(R.id.work_special)
    LinearLayout work_special;
    /**
     * Tracks the special-operations section for the header click, which reads it before flipping
     * it: from false, the first click hides the section and the second shows it again.
     */
    boolean workSpecialExpanded = false;
    @BindView(R.id.ej_title)
    RelativeLayout ej_title;
    @BindView(R.id.ej_linear)
    LinearLayout ej_linear;
    @BindView(R.id.ej_smrzxg)
    LinearLayout ej_smrzxg;
    @BindView(R.id.ej_grsmrz)
    LinearLayout ej_grsmrz;
    @BindView(R.id.ej_ejjzssb)
    LinearLayout ej_ejjzssb;
    @BindView(R.id.ej_jzsqr)
    LinearLayout ej_jzsqr;
    @BindView(R.id.ej_ejjzscx)
    LinearLayout ej_ejjzscx;
    @BindView(R.id.ej_ejjzszx)
    LinearLayout ej_ejjzszx;
    @BindView(R.id.ej_title_image)
    ImageView ej_title_image;
    /**
     * Does the same job as workSpecialExpanded, but for the ej_linear section and its header
     * ej_title.
     */
    boolean ejLinearExpanded = false;
    /**
     * Cached user record, replaced on every onResume so that login changes made on other screens
     * show up when the user returns; the click handler checks it for null before reading its
     * status and sort.
     */
    UserInfoDaoBean userInfo;

    @Override
    public void initImmersionBar() {
        if (Build.VERSION.SDK_INT > 23) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        } else {
            ImmersionBar.with(getActivity())
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.app_class_bg)
                    .init();
        }

    }

    /**
     * Only calls the base class, which is expected to inflate the layout returned by getLayoutId.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Supplies the layout resource for the base fragment to inflate; the view ids bound above must
     * exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.new_work_fragment;
    }

    /**
     * Adds no setup of its own beyond the base class.
     */
    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Reloads the user record from the local DAO each time the fragment resumes, so the checks in
     * onViewClicked use the current login state and not the one seen when the view was first made.
     */
    @Override
    public void onResume() {
        super.onResume();
        userInfo = UtilsDao.queryUserInfoDao();
    }

    /**
     * One handler for every id in the annotation; a view id not handled below falls to the default
     * case and does nothing.
     */
    @OnClick({R.id.sp_zsyqfhsb, R.id.sp_grdzzscx, R.id.sp_grlszscx, R.id.sp_lszssccz, R.id.sp_grzkzdy, R.id.sp_zsbgsb, R.id.sp_zszxsb, R.id.special_relat, R.id.ej_title, R.id.ej_smrzxg, R.id.ej_grsmrz, R.id.ej_ejjzssb, R.id.ej_jzsqr, R.id.ej_ejjzscx, R.id.ej_ejjzszx})
    public void onViewClicked(View view) {
        // A fresh Intent per click; only the branch taken puts extras and a target on it, so
        // tapping a header builds it but never starts it.
        Intent intent = new Intent();
        switch (view.getId()) {
            // Needs login status "1"; sort "0" and sort "3" each stop here with a toast and
            // return, and any other sort opens UpdataRealNameActivity with a string extra "Type"
            // of "2".
            case R.id.ej_smrzxg:
               //实名认证修改
                if(userInfo!=null&&userInfo.getLoginStatus().equals("1")){
                    // A return here leaves the whole method, not only the switch, so no Intent is
                    // started.
                    if(userInfo.getLoginSort().equals("0")){
                    ToastUtils.showShort("请先完成实名认证");
                    return;}
                    if(userInfo.getLoginSort().equals("3")){
                     ToastUtils.showShort("当前账户为主管用户");
                    return;}
                    intent.putExtra("Type","2");
                    intent.setClass(getActivity(), UpdataRealNameActivity.class);
                    startActivity(intent);
                }else{
                    ToastUtils.showShort("请登录后使用");
                }
                break;
            case R.id.ej_grsmrz:
                //个人实名认证
                if(userInfo!=null&&userInfo.getLoginStatus().equals("1")){
                    // Unlike the other guarded entries, this one does not reject sort "0", because
                    // it opens the real-name screen itself; only sort "3" is refused.
                    if(userInfo.getLoginSort().equals("3")){
                        ToastUtils.showShort("当前账户为主管用户");
                        return;}
                    intent.setClass(getActivity(), RealNameActivity.class);
                    intent.putExtra("Type","2");
                    startActivity(intent);
                }else{
                    ToastUtils.showShort("请登录后使用");
                }
                break;
            // Same checks as the first entry, but opens UserAuthAct with "Type" set to "2".
            case R.id.ej_ejjzssb:
                if(userInfo!=null&&userInfo.getLoginStatus().equals("1")){
                    if(userInfo.getLoginSort().equals("0")){
                        ToastUtils.showShort("请先完成实名认证");
                        return;}
                    if(userInfo.getLoginSort().equals("3")){
                        ToastUtils.showShort("当前账户为主管用户");
                        return;}
                    intent.putExtra("Type","2");
                    intent.setClass(getActivity(), UserAuthAct.class);
                    startActivity(intent);
                }else{
                    ToastUtils.showShort("请登录后使用");
                }
                break;
            // Both ids fall through to one branch that is identical to the ej_ejjzssb branch, so
            // the two rows open the same screen with the same extra.
            case R.id.ej_jzsqr:
            case R.id.ej_ejjzscx:
                if(userInfo!=null&&userInfo.getLoginStatus().equals("1")){
                    if(userInfo.getLoginSort().equals("0")){
                        ToastUtils.showShort("请先完成实名认证");
                        return;}
                    if(userInfo.getLoginSort().equals("3")){
                        ToastUtils.showShort("当前账户为主管用户");
                        return;}
                    intent.putExtra("Type","2");
                    intent.setClass(getActivity(), UserAuthAct.class);
                    startActivity(intent);
                }else{
                    ToastUtils.showShort("请登录后使用");
                }
                break;
            // Also identical to the ej_ejjzssb branch: the same sort checks, then UserAuthAct with
            // "Type" "2".
            case R.id.ej_ejjzszx:
                if(userInfo!=null&&userInfo.getLoginStatus().equals("1")){
                    if(userInfo.getLoginSort().equals("0")){
                        ToastUtils.showShort("请先完成实名认证");
                        return;}
                    if(userInfo.getLoginSort().equals("3")){
                        ToastUtils.showShort("当前账户为主管用户");
                        return;}
                    intent.putExtra("Type","2");
                    intent.setClass(getActivity(), UserAuthAct.class);
                    startActivity(intent);
                }else{
                    ToastUtils.showShort("请登录后使用");
                }
                break;
            // This entry and the others that only pass a "title" string need no login; they open
            // their screen whether userInfo is null or not.
            case R.id.sp_zsyqfhsb:
                //证书延期复核申报
                intent.putExtra("title", "证书延期复核申报");
                intent.setClass(getActivity(), ExtensionDeclarationMainActivity.class);
                startActivity(intent);
                break;
            case R.id.sp_grdzzscx:
                //电子证书查询
                intent.putExtra("title", "电子证书查询");
                intent.setClass(getActivity(), SpecialElectronicActivity.class);
                startActivity(intent);
                break;
            case R.id.sp_grlszscx:
                //特种作业人员历史查询
                intent.putExtra("title", "特种作业人员历史查询");
                intent.setClass(getActivity(), Work_Special_Hisitry.class);
                startActivity(intent);
                break;
            // Needs login and rejects sort "0", but has no sort "3" check, so that sort gets
            // through to AuthPhotoActivity.
            case R.id.sp_lszssccz:
                if(userInfo!=null&&userInfo.getLoginStatus().equals("1")){
                    if(userInfo.getLoginSort().equals("0")){
                        ToastUtils.showShort("请先完成实名认证");
                        return;}
                    // The key here is lowercase "type" and the value is the int 1, not the string
                    // extra "Type" used by the authorization entries, so the target must read it
                    // as an int under this key.
                    intent.putExtra("type",1);
                    intent.setClass(getActivity(), AuthPhotoActivity.class);
                    startActivity(intent);
                }else{
                    ToastUtils.showShort("请登录后使用");
                }
                break;
            case R.id.sp_grzkzdy://打印准考证
                intent.putExtra("title", "打印准考证");
                intent.setClass(getActivity(), PrintTicketActivity.class);
                startActivity(intent);
                break;
            case R.id.sp_zsbgsb:
                //证书变更申报
                intent.putExtra("title", "证书变更申报");
                intent.setClass(getActivity(), SpecialChangeActivity.class);
                startActivity(intent);
                break;
            case R.id.sp_zszxsb:
                //证书注销申报
                intent.putExtra("title", "证书注销申报");
                intent.setClass(getActivity(), CertificateCancellationActivity.class);
                startActivity(intent);
                break;
            // Toggles the special-operations list: when the flag is true the list is shown with
            // the bottom arrow, otherwise it is hidden with the right arrow.
            case R.id.special_relat://特种作业
                if (workSpecialExpanded) {
                    img_special.setImageResource(R.mipmap.special_ic_bottom);
                    work_special.setVisibility(View.VISIBLE);
                } else {
                    img_special.setImageResource(R.mipmap.special_ic_right);
                    work_special.setVisibility(View.GONE);
                }
                // Flipped after the view change, so the flag always says what the next click will
                // do, not what is on screen now.
                workSpecialExpanded = !workSpecialExpanded;
                break;
            // Works the same way as the special_relat branch, using ej_linear, ej_title_image and
            // ejLinearExpanded.
            case R.id.ej_title://二级建造师
                if (ejLinearExpanded) {
                    ej_title_image.setImageResource(R.mipmap.special_ic_bottom);
                    ej_linear.setVisibility(View.VISIBLE);
                } else {
                    ej_title_image.setImageResource(R.mipmap.special_ic_right);
                    ej_linear.setVisibility(View.GONE);
                }
                ejLinearExpanded = !ejLinearExpanded;
                break;
            default:
                break;
        }
    }


}
