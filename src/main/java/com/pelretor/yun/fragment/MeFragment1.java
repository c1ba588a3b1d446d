/*
 * Drives the account ("me") page for a signed-in user, rebuilding its labels, button styles,
 * visibility and permission flags from locally stored user, manage and permission records each
 * time the page resumes. onResume reloads those records, resets the permission flags and, for
 * login sorts 3 or 4, calls refreshPermissionState; it then starts two requests whose responses
 * fill the approval count badges. Click handling reads the flags set there, so a handler sees
 * whatever the latest resume produced. The me_ggxt path chains calls in order: loadAccountInfo,
 * then one of two dialogs, then applyRole, and finally openPermissionRequest, which fetches a
 * token and opens a web page.
 */
package com.pelretor.yun.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelretor.yun.activity.ExamineListActivity;
import com.pelretor.yun.activity.home.NoDataActivity;
import com.pelretor.yun.activity.home.WykContentActivity;
import com.pelretor.yun.activity.me.ApplyPermissionActivity;
import com.pelretor.yun.activity.me.ApprovalActivity;
import com.pelretor.yun.activity.me.BindAccountActivity;
import com.pelretor.yun.activity.me.ManageInfoActivity;
import com.pelretor.yun.activity.me.MyApplyActivity;
import com.pelretor.yun.activity.me.PerfectMessageActivity;
import com.pelretor.yun.activity.me.QualitySafetyActivity;
import com.pelretor.yun.activity.me.UserAuthAct;
import com.pelretor.yun.activity.me.safe.RectificationActivity;
import com.pelretor.yun.activity.me.safe.ReportActivity;
import com.pelretor.yun.activity.me.safe.SafeListActivity;
import com.pelretor.yun.activity.me.safe.UploadMaterialsActivity;
import com.pelretor.yun.database.ManageDaoBean;
import com.pelretor.yun.database.PermissionDaoBean;
import com.pelretor.yun.database.UserInfoDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.fragment.base.BaseImmersionFragment;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.me.ApprovalBean;
import com.pelretor.yun.model.me.GgMessageBean;
import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.model.me.LoginModel;
import com.pelretor.yun.model.me.ManageBean;
import com.pelretor.yun.utils.BitmapUtil;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.R;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.utils.ActivityUtils;
import com.dorlelix.activity.setting.SettingActivityV2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeFragment1 extends BaseImmersionFragment {


	@BindView(R.id.me_6l)
	RelativeLayout         me_6l;
	@BindView(R.id.me_6)
	TextView               me_6;
	@BindView(R.id.me_6t)
	TextView               me_6t;
	@BindView(R.id.manage_authorize)
	TextView               manage_authorize;
	@BindView(R.id.nameTv)
	TextView               nameTv;
	@BindView(R.id.me_5)
	TextView               me_5;
	@BindView(R.id.corName_tv)
	TextView               corName_tv;
	@BindView(R.id.headIv)
	ImageView              headIv;
	@BindView(R.id.me_2t)
	TextView               me_2t;
	@BindView(R.id.quality_safety)
	TextView               quality_safety;
	@BindView(R.id.manage_ll2)
	LinearLayout manage_ll2;
	/**
	 * Set in onResume from the stored login status; true only when that status is "1".
	 */
	boolean isLoggedIn = true;
	private UserInfoDaoBean userInfo;
	private ManageDaoBean   manageInfo;
	/**
	 * Copied from the stored user record in onResume, defaulting to "0" and falling back to it
	 * when no record exists, so the equals checks there never run against an unset field.
	 */
	private String loginStatus = "0";
	private String loginNow    = "0";
	private String loginSort   = "0";

	@BindView(R.id.typeTv)
	TextView typeTv;
	@BindView(R.id.me_zxjc)
	TextView me_zxjc;
	@BindView(R.id.me_4)
	TextView me_4;
	@BindView(R.id.me_3)
	TextView me_3;
	@BindView(R.id.me_2)
	TextView me_2;
	@BindView(R.id.me_1)
	TextView me_1;

	/**
	 * Filled by refreshPermissionState from permission ids 4, 2, 5, 6 and 8 in that order of
	 * fields; onResume sets them all to false first, so they reflect only the permission list read
	 * on the latest resume.
	 */
	private boolean hasRole4Permission       = false;
	private boolean hasAuthorizePermission   = false;
	private boolean hasRole5Permission       = false;
	private boolean hasRole6Permission       = false;
	private boolean hasQualityPermission     = false;
	// 1 表示功能仍在内测，部分入口不开放
	private int     auditStatus=1;

	/**
	 * Read by onActivityResult for request code 1 and cleared once the file it points to is found.
	 */
	public Uri imageUri;
	@BindView(R.id.ll_manage_content)
	LinearLayout ll_manage_content;
	@BindView(R.id.ll_manage_content1)
	LinearLayout ll_manage_content1;
	@BindView(R.id.tousuRL)
	RelativeLayout tousuRL;

	@BindView(R.id.qwrz)
	Button qwrz;
	@BindView(R.id.manage_authorize1)
	TextView manage_authorize1;
	@BindView(R.id.ssp_bg)
	ImageView ssp_bg;
	@BindView(R.id.me_2l)
	RelativeLayout me_2l;
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_me1;
	}

	@Override
	public void initImmersionBar() {
		super.initImmersionBar();

		// Transparent status bar with system fits disabled, so the page header is drawn under the
		// status bar.
		ImmersionBar.with(this)  // 必须调用该方法，默认不会执行以下任何配置
		            .transparentStatusBar()  // 透明状态栏，不写默认透明色
		            .applySystemFits(false)
		            .init();    // 必须调用方可应用以上所配置的参数

	}

	@Override
	protected void initView() {
		super.initView();


	}

	@Override
	public void onActivityResult(int requestCode,
	                             int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The image location is taken from the imageUri field, not from the returned intent; data
		// is only checked for null to detect a cancelled pick, e.g. a null result returns before
		// imageUri is read.
		if (requestCode == 1) {
			if (data == null) {
				return;
			}
			ImageViewModel item = new ImageViewModel();
			String realPathFromUri = BitmapUtil.getRealPathFromUri(getContext(), imageUri);
			// Only an existing file is forwarded; otherwise nothing opens and imageUri keeps its
			// value.
			if (Utils.fileIsExists(realPathFromUri)) {
				item.path = realPathFromUri;
				imageUri = null;
				HashMap<String, Object> stringObjectHashMap = new HashMap<>();
				// ReportActivity receives the absolute file path under the key "ssp_uri".
				stringObjectHashMap.put("ssp_uri", item.path);
				ActivityUtils.startActivity(getActivity(), ReportActivity.class, stringObjectHashMap);
			}
		}

	}





	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onResume() {
		super.onResume();
		MyLog.e("MeFragment1");
		// Stored records are re-queried on every resume after the DAO cache is cleared, so changes
		// made on other screens (login, permission changes) show up when the user returns.
		UtilsDao.clearDao();
		userInfo = UtilsDao.queryUserInfoDao();
		manageInfo = UtilsDao.queryManageDao();
		if (userInfo != null) {
			loginStatus = userInfo.getLoginStatus();
			loginSort = userInfo.getLoginSort();
			loginNow = userInfo.getLoginNow();
		}
		else {
			loginStatus="0";
			loginNow="0";
			loginSort="0";
		}

		// Flags are reset before any permission check so that a previous user's or previous
		// resume's grants do not carry over when the list is shorter or missing.
		hasRole4Permission = false;
		hasAuthorizePermission = false;
		hasRole5Permission = false;
		hasRole6Permission = false;
		hasQualityPermission = false;

		// 当前用户没有全部注销,存在登录过的用户
		if (loginStatus.equals("1")) {
			try {

				isLoggedIn = true;

				// 登录的是监理或者施工的人员
				if (loginSort.equals("3") || loginSort.equals("4")) {

					Glide.with(this)
							.load(R.mipmap.manage_head)
							.apply(RequestOptions.circleCropTransform())
							.into(headIv);
					refreshPermissionState();
				}
			}catch (Exception e){
				// Any exception while filling the page wipes all stored DAO data, so the next
				// resume sees no user record and falls back to the "0" login values.
				UtilsDao.deleteAllDao();
				MyLog.e("隐藏bug");
			}
		} else {
			isLoggedIn = false;
		}

		//获取审批数量
		getMyApproveCounts(this.userInfo);

	}

	/**
	 * 设置按钮状态
	 */
	private void refreshPermissionState() {
		// Works through the permission list twice: the first pass chooses the user type label and
		// grant flags, the second chooses which entry views are visible, so for a list like [1, 2]
		// the report entry ends visible while [2, 1] ends hidden because the last matching id
		// wins.
		List<PermissionDaoBean> list = UtilsDao.queryPermissionDao();
		try {
			ManageDaoBean manageDao = UtilsDao.queryManageDao();
			// The label is overwritten in steps: phone-verified by default, then face-recognition
			// or real-name from the manage record, then a permission-based label from the loop,
			// with the last write kept.
			typeTv.setText("手机认证用户");
			if(manageInfo != null){
				if(manageInfo.getIsRealPersonAuth()){
					typeTv.setText("人脸识别用户");
				}else if(manageInfo.getIsAuthUser()){
					typeTv.setText("实名用户");
				}
			}

			if (list != null) {
				for (PermissionDaoBean permissionDaoBean : list) {
					// Before an id "1" entry, each entry applies its own effect; ids 3 and 4 only
					// change the label here, and id 4 gets its flag in the second pass.
					if (!permissionDaoBean.getId().equals("1")) {
						if (permissionDaoBean.getId().equals("2")) {
							hasAuthorizePermission = true;

							typeTv.setText("主管部门用户");
							manage_authorize.setText("更改");


							manage_authorize.setTextColor(getResources().getColor(R.color.f3474C6));
							manage_authorize.setBackgroundResource(R.drawable.btn_change_bg);
						} else if (permissionDaoBean.getId().equals("3")) {
							typeTv.setText("主管部门用户");
						} else if (permissionDaoBean.getId().equals("4")) {

							typeTv.setText("主管部门用户");
						} else if (permissionDaoBean.getId().equals("5")) {
							hasRole5Permission = true;

							typeTv.setText("主管部门用户");
						} else if (permissionDaoBean.getId().equals("6")) {
							hasRole6Permission = true;

							typeTv.setText("主管部门用户");
						}else if (permissionDaoBean.getId().equals("8")) {
							hasQualityPermission = true;

							typeTv.setText("主管部门用户");
							quality_safety.setText("更改");


							quality_safety.setTextColor(getResources().getColor(R.color.f3474C6));
							quality_safety.setBackgroundResource(R.drawable.btn_change_bg);
						}

					} else {
						// Once id "1" is found, its role name becomes the label, the whole list is
						// rescanned for ids 2, 5, 6 and 8, and the break skips the rest of the
						// first pass; entries handled before id "1" keep their effects.
						typeTv.setText(permissionDaoBean.getRoleName());
						for (PermissionDaoBean item : list) {
							if (item.getId().equals("2")) {
								hasAuthorizePermission = true;
								manage_authorize.setText("更改");
								manage_authorize.setTextColor(getResources().getColor(R.color.f3474C6));
								manage_authorize.setBackgroundResource(R.drawable.btn_change_bg);
							}
							if (item.getId().equals("5")) {
								hasRole5Permission = true;
							}
							if (item.getId().equals("6")) {
								hasRole6Permission = true;
							}
							if (item.getId().equals("8")) {
								hasQualityPermission = true;
								quality_safety.setText("更改");
								quality_safety.setTextColor(getResources().getColor(R.color.f3474C6));
								quality_safety.setBackgroundResource(R.drawable.btn_change_bg);
							}
						}
						break;
					}
				}
				// Id 1 shows the approval row and hides the safety and report entries; ids 2 and 5
				// show them again, so list order decides the final state.
				for (PermissionDaoBean permissionDaoBean : list) {
					if (permissionDaoBean.getId().equals("1")) {
						me_6l.setVisibility(View.VISIBLE);
						me_5.setVisibility(View.GONE);
						ssp_bg.setVisibility(View.GONE);
					} else if(permissionDaoBean.getId().equals("2")){
						ssp_bg.setVisibility(View.VISIBLE);
						me_5.setVisibility(View.VISIBLE);

					}else if(permissionDaoBean.getId().equals("4")){
						hasRole4Permission = true;
					}else if(permissionDaoBean.getId().equals("5")){
						ssp_bg.setVisibility(View.VISIBLE);
						me_5.setVisibility(View.VISIBLE);
					}
				}

			}

			// Nicknames longer than four characters are cut to four plus an ellipsis, e.g. six
			// characters show as the first four followed by "..."; four or fewer show whole.
			if(manageDao.getNickName().length()>4){
				nameTv.setText(manageDao.getNickName().substring(0, 4)+"..." );
			}else {
				nameTv.setText(manageDao.getNickName());
			}

			corName_tv.setText(TextUtils.isEmpty(manageDao.getOrgName()) ? "" : manageDao.getOrgName());

			manageDao.getUserImagePath();

		} catch (Exception exception) {
			MyLog.e("MeFragment ====》"+exception.getMessage());
		}

	}


	@OnClick({R.id.me_ggxt,
			R.id.click_ll,
			R.id.manage_authorize,
			R.id.manage_authorize1,
			R.id.me_1,
			R.id.me_2,
			R.id.me_3,
			R.id.me_5,
			R.id.me_6,
			R.id.me_org,
			R.id.me_zxjc,
			R.id.quality_safety,
			R.id.qwrz,
			R.id.ssp_bg,
			R.id.me_setting})
	public void onViewClicked(View view) {

		Intent intent = new Intent();

		// Most entries require a real-name authenticated manage record and otherwise show a toast;
		// me_3 and me_zxjc check only role 5 or 6 flags, and me_1, click_ll, qwrz and me_setting
		// open their screens with no check.
		switch (view.getId()) {
			case R.id.me_ggxt:
				if(manageInfo != null && manageInfo.getIsAuthUser()){
					// Users with role 4 go straight to the token-based permission page; others
					// first look up their account through loadAccountInfo, which leads to one of
					// two dialogs.
					if (hasRole4Permission) {
						openPermissionRequest();
					} else {
						loadAccountInfo();
					}
				}else {
					ToastUtils.showShort("请完成实名认证");
				}
				break;
			case R.id.click_ll:
				startActivity(ManageInfoActivity.class);
				break;
			case R.id.manage_authorize:
				// While auditStatus is 1, this entry, me_5 and me_6 return right after the toast,
				// before any authentication check.
				if(auditStatus==1){
					ToastUtils.showShort("内测中，敬请期待");
					return;
				}
				if(manageInfo != null && manageInfo.getIsAuthUser()){
					if (hasAuthorizePermission) {
						// The "data" extra tells ApplyPermissionActivity whether the user already
						// holds permission id 2 ("1") or not ("2").
						intent.putExtra("data", "1");
					} else {
						intent.putExtra("data", "2");
					}
					intent.setClass(getActivity(), ApplyPermissionActivity.class);
					startActivity(intent);
				}else {
					ToastUtils.showShort("请完成实名认证");
				}
				break;
			case R.id.manage_authorize1:
				// This entry only warns unauthenticated users; an authenticated tap does nothing.
				if(manageInfo == null || !manageInfo.getIsAuthUser()){
					ToastUtils.showShort("请完成实名认证");
				}
				break;
			case R.id.me_1:
				intent.putExtra("data", "我的消息");
				intent.setClass(getActivity(), NoDataActivity.class);
				startActivity(intent);
				break;
			case R.id.me_2:
				if(manageInfo != null && manageInfo.getIsAuthUser()){
					intent.setClass(getActivity(), MyApplyActivity.class);
					startActivity(intent);
				}else {
					ToastUtils.showShort("请完成实名认证");
				}
				break;
			case R.id.me_3:
				if (hasRole6Permission||hasRole5Permission) {
					intent.setClass(getActivity(), RectificationActivity.class);
					startActivity(intent);
				}else{
					ToastUtils.showShort("当前账号无权限");
				}
				break;
			case R.id.me_5:
				if(auditStatus==1){
					ToastUtils.showShort("内测中，敬请期待");
					return;
				}

				if (manageInfo != null && manageInfo.getIsAuthUser()) {
					intent.setClass(getActivity(), SafeListActivity.class);
					// An int extra is passed here, unlike the string extras used by the other
					// entries.
					intent.putExtra("type",1);
					startActivity(intent);
				} else {
					ToastUtils.showShort("请完成实名认证");
				}

				break;

			case R.id.me_6:
				if(auditStatus==1){
					ToastUtils.showShort("内测中，敬请期待");
					return;
				}

				if(manageInfo != null && manageInfo.getIsAuthUser()){
					intent.setClass(getActivity(), ApprovalActivity.class);
					startActivity(intent);

				}else {
					ToastUtils.showShort("请完成实名认证");
				}
				break;

			case R.id.me_org:
				if(manageInfo != null && manageInfo.getIsAuthUser()){
					intent.setClass(getActivity(), ExamineListActivity.class);
					startActivity(intent);
				}else {
					ToastUtils.showShort("请完成实名认证");
				}
				break;

			case R.id.me_zxjc:
				if (hasRole6Permission||hasRole5Permission) {
					intent.setClass(getActivity(), UploadMaterialsActivity.class);
					startActivity(intent);
				}else{
					ToastUtils.showShort("当前账号无权限");
				}
				break;

			case R.id.quality_safety:
				if(manageInfo != null && manageInfo.getIsAuthUser()){
					intent.setClass(getActivity(), QualitySafetyActivity.class);
					startActivity(intent);
				}else {
					ToastUtils.showShort("请完成实名认证");
				}
				break;

			case R.id.qwrz:
				intent.setClass(getActivity(), UserAuthAct.class);
				startActivity(intent);
				break;

			case R.id.ssp_bg:
				if(manageInfo != null && manageInfo.getIsAuthUser()){

					// Report access needs real-name authentication plus permission id 2 or 5.
					if (hasAuthorizePermission|| hasRole5Permission) {
						intent.setClass(getActivity(), ReportActivity.class);
	                    startActivity(intent);
					}else {
						ToastUtils.showShort("当前账号无权限");
					}

				}else {
					ToastUtils.showShort("请完成实名认证");
				}


				break;

			case R.id.me_setting:
				startActivity(SettingActivityV2.class);
				break;
			default:
				break;
		}



	}

	/**
	 * Sends two independent requests, each with the user's login id as CreatorId; each callback
	 * updates only its own badge, so the order in which responses arrive does not matter.
	 */
	private void getMyApproveCounts(UserInfoDaoBean lastLoginUser) {

		if (lastLoginUser == null) {
			return;
		}

		//构造数据
		Map<String, Object> map = new HashMap<>();

		// The filter is nested under a "Search" key, giving JSON of the form
		// {"Search":{"CreatorId":...}}.
		Map<String, Object> search = new HashMap<>();

		search.put("CreatorId", lastLoginUser.getLoginUserId());
		map.put("Search", search);

		MyLog.e( GsonUtils.toJson(map));
		ApiClient.getInstance(getActivity()).postJson("api/DirectorBusApplyInfo/GetIsNeedSpDataList",
				GsonUtils.toJson(map),
				new ApiClient.ResponseCallback() {
					@Override
					public void failed(IOException e) {

					}

					@Override
					public void success(String body) throws IOException {
						MyLog.e( body);
						ApprovalBean approvalBean = GsonUtils.fromJson(body, ApprovalBean.class);
						if (approvalBean.Success) {
							List<ApprovalBean.DataBean> dataBeans = approvalBean.Data;
							// The badge shows the server's Total, while visibility depends on the
							// returned page being non-empty; an unsuccessful response or a network
							// failure leaves the badge as it was.
							if (dataBeans != null && dataBeans.size() > 0) {
								me_6t.setVisibility(View.VISIBLE);
								me_6t.setText(String.valueOf(approvalBean.Total));
							} else {
								me_6t.setVisibility(View.GONE);
							}
						}
					}
				});


		// A status list holding only 0 limits the second query to applications in that status; its
		// count goes on the me_2 badge.
		List<Integer> statusList = new ArrayList<>();
		statusList.add(0);
		//构造数据
		Map<String, Object> map1 = new HashMap<>();

		Map<String, Object> search1 = new HashMap<>();
		search1.put("CreatorId", lastLoginUser.getLoginUserId());
		search1.put("Status", statusList);
		map1.put("Search", search1);

		MyLog.e( GsonUtils.toJson(map1));
		ApiClient.getInstance(getActivity()).postJson("api/DirectorBusApplyInfo/GetDataList",
				GsonUtils.toJson(map1),
				new ApiClient.ResponseCallback() {
					@Override
					public void failed(IOException e) {

					}

					@Override
					public void success(String body) throws IOException {
						MyLog.e( body);
						ApprovalBean approvalBean = GsonUtils.fromJson(body, ApprovalBean.class);
						if (approvalBean.Success) {
							List<ApprovalBean.DataBean> dataBeans = approvalBean.Data;
							if (dataBeans != null && dataBeans.size() > 0) {
								me_2t.setVisibility(View.VISIBLE);
								me_2t.setText(String.valueOf(approvalBean.Total));
							} else {
								me_2t.setVisibility(View.GONE);
							}
						}
					}
				});
	}

	/**
	 * Looks up the user's account for the other system without changing it (isChange false);
	 * success with data opens the confirmation dialog, while no data or an unsuccessful response
	 * opens the choice dialog, and a network failure shows nothing.
	 */
	private void loadAccountInfo() {
		HashMap<String, Object> map = new HashMap<>();
		map.put("userId", userInfo.getLoginUserId());
		map.put("isChange", false);

		ApiClient.getInstance(getActivity()).get("api/LocalDirectorUser/GetGgAccountInfo",
				map,
				new ApiClient.ResponseCallback() {
					@Override
					public void failed(IOException e) {

					}

					@Override
					public void success(String body) throws IOException {
						MyLog.e( body);
						ManageBean manageBean1 = GsonUtils.fromJson(body, ManageBean.class);
						if (manageBean1.Success) {
							ManageBean.DataBean Data = manageBean1.Data;
							if (Data != null) {
								showRealNameDialog(Data);
							} else {
								showChangeDialog();
							}
						} else {
							showChangeDialog();
						}
					}
				});
	}

	/**
	 * Offers two ways to request access: radio_1 opens BindAccountActivity and any other nonzero
	 * choice opens PerfectMessageActivity; with no choice the dialog stays open and shows a toast.
	 */
	private void showChangeDialog() {
		View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_gg_way, null, false);
		AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setView(dialogView).create();
		TextView btnConfirm = dialogView.findViewById(R.id.queren);
		RadioGroup group = dialogView.findViewById(R.id.radio_group);
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
					case R.id.radio_1:
						// permissionChoice is a fragment field, so a later dialog on the same
						// fragment starts with the previous selection instead of 0.
						permissionChoice = 1;
						break;
					case R.id.radio_2:
						permissionChoice = 2;
						break;
				}
			}
		});

		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (permissionChoice) {
					case 0:
						ToastUtils.showShort("请选择您申请工改系统权限的方式");
						return;
					case 1:
						Intent intent = new Intent(mActivity, BindAccountActivity.class);
						startActivity(intent);
						alertDialog.dismiss();
						break;
					default:
						Intent intent1 = new Intent(mActivity, PerfectMessageActivity.class);
						startActivity(intent1);
						alertDialog.dismiss();
						break;
				}
			}
		});
		alertDialog.show();
	}

	// 展示查询到的账号信息，核对后申请权限
	private void showRealNameDialog(ManageBean.DataBean accountInfo) {

		// The stored manage record is read once when the dialog is built, and the confirm check
		// compares the looked-up account against this snapshot.
		ManageDaoBean manageDaoBean = UtilsDao.queryManageDao();

		// Prepared up front with the looked-up account, so any confirm check that finds a missing
		// organisation field can open the completion screen with the data already filled in.
		Intent intent = new Intent(getActivity(), PerfectMessageActivity.class);
		intent.putExtra("Data", accountInfo);
		View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_gg_account, null, false);
		AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setView(dialogView).create();
		TextView btnConfirm = dialogView.findViewById(R.id.queren);

		TextView realName = dialogView.findViewById(R.id.dialog_real_name);
		TextView IdCard = dialogView.findViewById(R.id.dialog_id_card);
		TextView orgName = dialogView.findViewById(R.id.dialog_org_name);
		TextView numberCode = dialogView.findViewById(R.id.dialog_org_code);
		TextView department = dialogView.findViewById(R.id.dialog_department);
		TextView position = dialogView.findViewById(R.id.position);

		realName.setText(accountInfo.RealName);

		String substringIdCard = "";
		// The ID is masked as its first six characters, four asterisks and its last four; an
		// 18-character value becomes 14 characters shown.
		if (!TextUtils.isEmpty(accountInfo.RealId)) {
			String idCardHead = accountInfo.RealId.substring(0, 6);
			String idcardTail = accountInfo.RealId.substring(accountInfo.RealId.length() - 4);
			substringIdCard = idCardHead + "****" + idcardTail;
		}
		IdCard.setText(substringIdCard);
		orgName.setText(accountInfo.OrgName);
		numberCode.setText(accountInfo.OrgCode);
		department.setText(accountInfo.Department);
		position.setText(accountInfo.Position);

		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Checks run in a fixed order: name and ID must be present and match the stored
				// record, otherwise the dialog stays open with a toast; an empty organisation,
				// code, department or position opens the completion screen but also leaves the
				// dialog open.
				if (TextUtils.isEmpty(accountInfo.RealName)) {
					ToastUtils.showShort("姓名为空");
					return;
				}
				if (!accountInfo.RealName.equals(manageDaoBean.getRealName())) {
					ToastUtils.showShort("您注册姓名与实名认证姓名不匹配，请本人重新认证");
					return;
				}
				if (TextUtils.isEmpty(accountInfo.RealId)) {
					ToastUtils.showShort("身份证号为空");
					return;
				}
				if (!accountInfo.RealId.equals(manageDaoBean.getRealId())) {
					ToastUtils.showShort("您注册姓名与实名认证姓名不匹配，请本人重新认证");
					return;
				}
				if (TextUtils.isEmpty(accountInfo.OrgName)) {
					ToastUtils.showShort("所属单位为空");
					startActivity(intent);
					return;
				}
				if (TextUtils.isEmpty(accountInfo.OrgCode)) {
					ToastUtils.showShort("信用代码为空");
					startActivity(intent);
					return;
				}
				if (TextUtils.isEmpty(accountInfo.Department)) {
					ToastUtils.showShort("部门名称为空");
					startActivity(intent);
					return;
				}
				if (TextUtils.isEmpty(accountInfo.Position)) {
					ToastUtils.showShort("职务为空");
					startActivity(intent);
					return;
				}

				// Only a fully matching and complete account is submitted; the dialog closes at
				// once, before the request answers.
				applyRole(accountInfo);
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
	}

	/**
	 * Requests role 4 without approval, carrying the looked-up account's identity and organisation
	 * fields.
	 */
	private void applyRole(ManageBean.DataBean dataBean) {
		GgMessageBean ggMessageBean = new GgMessageBean();
		ggMessageBean.GgUserId = dataBean.Id;
		ggMessageBean.Department = dataBean.Department;
		ggMessageBean.GgUserName = dataBean.UserName;
		ggMessageBean.OrgName = dataBean.OrgName;
		ggMessageBean.OrgCode = dataBean.OrgCode;
		ggMessageBean.Position = dataBean.Position;

		Map<String, Object> submitMap = new HashMap<>();
		submitMap.put("RoleId", "4");
		submitMap.put("IsNeedApprove", false);
		// The details are serialized to a JSON string first, so the request body holds them as a
		// string value, not as a nested object.
		submitMap.put("ApplyDetails", GsonUtils.toJson(ggMessageBean));
		submitMap.put("CreatorId", userInfo.getLoginUserId());

		MyLog.e( GsonUtils.toJson(submitMap));
		ApiClient.getInstance(getActivity()).postJson("api/LocalDirectorUser/AppyRole",
				GsonUtils.toJson(submitMap),
				new ApiClient.ResponseCallback() {
					@Override
					public void failed(IOException e) {

					}

					@Override
					public void success(String body) throws IOException {
						MyLog.e( body);
						BaseBean baseBean = GsonUtils.fromJson(body, BaseBean.class);
						if (baseBean.Success) {
							// On success the flow continues straight to the permission page; a
							// failure message from the server is shown as a toast, and a network
							// failure is silent.
							openPermissionRequest();
						} else {
							ToastUtils.showShort(baseBean.Msg);
						}
					}
				});

	}

	/**
	 * Exchanges the user's login id (userType 1) for a login token and opens the permission
	 * request page in WykContentActivity with that token in the query string and a fixed title.
	 */
	private void openPermissionRequest() {
		try {
			HashMap<String, Object> data = new HashMap<>();
			data.put("userId", userInfo.getLoginUserId());
			data.put("userType", 1);

			MyLog.e( GsonUtils.toJson(data));
			ApiClient.getInstance(getActivity()).postParams("api/Base_Manage/Home/GetThirdLoginToken",
					data,
					new ApiClient.ResponseCallback() {
						@Override
						public void failed(IOException e) {
							MyLog.e("getToken == " + e.getMessage());
						}

						@Override
						public void success(String body) throws IOException {
							MyLog.e( body);
							LoginModel userInfoModel = GsonUtils.fromJson(body, LoginModel.class);
							if (userInfoModel.Success) {
								Intent intent = new Intent();
								intent.setClass(getActivity(), WykContentActivity.class);
								// The page address is the API base URL plus
								// "permissionRequest?token=" and the token returned in Data.
								intent.putExtra("url", ApiClient.BASE_URL + "permissionRequest?token=" + userInfoModel.Data);

								intent.putExtra("title", "权限申请");
								startActivity(intent);
							} else {
								ToastUtils.showShort(userInfoModel.Msg);
							}
						}
					});
		} catch (Exception exception) {

		}
	}

	/**
	 * 0 means no radio choice yet; 1 and 2 are set by the radio buttons in showChangeDialog.
	 */
	int permissionChoice = 0;

}
