/*
 * Runs the sign-in sequence that follows getting a token. The token is sent to fetch the account,
 * which is saved to shared preferences and to two local stores before MainActivity replaces the
 * calling activity. For accounts with UserType "1", a second request fetches the organisation.
 * Once it arrives, three lookups by organisation name follow: qualification records, approval
 * projects, and a corpid chosen across seven enterprise types. Every step reports through HttpApi
 * callbacks, and the org, qualification and project steps clear their DAOFactory tables before
 * adding the new rows.
 */
package com.pelretor.yun.utils;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.MainActivity;
import com.pelretor.yun.database.DAOFactory;
import com.pelretor.yun.database.MemberOrgDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.pelretor.yun.model.Member;
import com.pelretor.yun.model.MemberOrg;
import com.pelretor.yun.model.MessageBean;
import com.pelretor.yun.model.ProjectMessage;
import com.pelretor.yun.model.ProjectMessageBean;
import com.pelretor.yun.model.QualificationMessage;
import com.pelretor.yun.model.home.FourKuMainTabFragmentModel;
import com.pelretor.yun.model.me.OrgInfoBean;
import com.pelretor.yun.model.me.UserBackModel;
import com.pelretor.yun.model.me.UserModel;
import com.pelretor.yun.model.qualifications.WycBaseModel;
import com.pelretor.yun.model.qualifications.WycModel;
import com.pelretor.yun.request.HttpApi;
import com.talrebex.utils.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class UserLogin {

    /**
     * Used as the context for SharedPrefUtil and HttpApi, and it is the screen that starts
     * MainActivity and is finished on a successful login.
     */
    Activity activity;
    public UserLogin(Activity activity){
        this.activity = activity;
    }

    /**
     * Sends the token as the only field of a map post. The parsed answer then leads either to the
     * failure path or to storing the account and opening the main screen.
     */
    public void getUserInfo(String token){
        // Both keys are written before the request goes out; a failed call or an answer without
        // an account sets loginStatus back to "0".
        SharedPrefUtil.getInstance(activity).putString("loginToken",token);
        SharedPrefUtil.getInstance(activity).putString("loginStatus","1");

        HashMap<String,Object> mMap = new HashMap<>();
        mMap.put("token",token);

        HttpApi.getInstance(activity).post(
                "api/ThreeApi/UnifiedLogin/getUserInfo",
                mMap,
                new HttpApi.MyCallback() {
                    @Override
                    public void success(String res) throws IOException {
                        MyLog.e("res;:"+res);

                        UserBackModel userBackModel = GsonUtils.fromJson(res,UserBackModel.class);
                        // A null parse and a missing Data both count as failure. The toast prefers
                        // the server's Msg, so an answer with Msg set and Data null shows that Msg
                        // rather than the fixed text.
                        if (userBackModel == null || userBackModel.Data == null) {
                            SharedPrefUtil.getInstance(activity).putString("loginStatus", "0");
                            EventBus.getDefault().post(new MessageBean("2"));
                            ToastUtils.showShort(userBackModel != null && userBackModel.Msg != null ? userBackModel.Msg : "登录失败");
                            return;
                        }
                        UserModel data = userBackModel.Data;

                        // A null UserType throws in the branch below, before MainActivity is
                        // started.
                        SharedPrefUtil.getInstance(activity).putString("loginUserId",data.UserId);
                        SharedPrefUtil.getInstance(activity).putString("loginUserName",data.UserName);

                        // loginSort records the account kind: "0" and "1" copy UserType, and any
                        // other value, such as "5", maps to "2". loginNow is set to "0" in every
                        // branch.
                        if (data.UserType.equals("0")) {
                            SharedPrefUtil.getInstance(activity).putString("loginSort", "0");
                            SharedPrefUtil.getInstance(activity).putString("loginNow", "0");
                        } else if (data.UserType.equals("1")) {
                            SharedPrefUtil.getInstance(activity).putString("loginSort", "1");
                            SharedPrefUtil.getInstance(activity).putString("loginNow", "0");
                            // Only this branch fetches organisation data. Its results are stored
                            // by getOrgInfo's own callback chain, and nothing here waits for it
                            // before MainActivity is started below.
                            getOrgInfo(data.UserOrgId);
                        } else {
                            SharedPrefUtil.getInstance(activity).putString("loginSort", "2");
                            SharedPrefUtil.getInstance(activity).putString("loginNow", "0");
                        }

                        // Field-by-field copy of the server model into the DAOFactory member row.
                        Member member = new Member();
                        member.UserId = data.UserId;
                        member.UserName = data.UserName;
                        member.UserTel = data.UserTel;
                        member.UserType = data.UserType;
                        member.UserOrgId = data.UserOrgId;
                        member.UserRealName = data.UserRealName;
                        member.UserNumber = data.UserNumber;
                        member.UserEmail = data.UserEmail;
                        member.UserSource = data.UserSource;
                        member.UserCreateTime = data.UserCreateTime;
                        member.UserImagePath = data.UserImagePath;
                        // When any user row already exists, the row keyed by the incoming UserId
                        // is deleted before the add.
                        if ( DAOFactory.getMemberDAO().getUserInfo()!=null){
                            DAOFactory.getMemberDAO().delete(data.UserId);
                        }
                        DAOFactory.getMemberDAO().add(member);
                        // The same account into the greenDAO store, which the certificate and
                        // account screens read. They take its first user-info row as the current
                        // login; the rows of an earlier login go first.
                        UtilsDao.deleteUserInfoDao();
                        ActivityUtils.updateUserInfo(activity, 1, token, data);

                        // Navigation comes only after all account storage, and finish() removes
                        // the login screen so that back does not return to it.
                        Intent intent  = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();



                    }

                    @Override
                    public void failed(IOException e) {
                        // A transport failure is reported like an empty answer: loginStatus goes
                        // back to "0" and MessageBean "2" is posted, so listeners get the same
                        // event for both cases. Only the toast text differs.
                        SharedPrefUtil.getInstance(activity).putString("loginStatus", "0");
                        EventBus.getDefault().post(new MessageBean("2"));
                        ToastUtils.showShort("登录失败");
                    }
                }
        );
    }

    /**
     * Fetches one organisation by id. When Success is true, it stores the organisation in
     * preferences and both local stores, then starts the name-based lookups.
     */
    public void getOrgInfo(String orgID){
        /**
         * 获取企业信息
         */
        HashMap<String, Object> map = new HashMap<>();
        map.put("AppId", "YOUR_APP_ID");
        map.put("Orgid", orgID);
        // Unlike getUserInfo, the body here is a JSON string built from the map rather than the
        // map itself.
        String jsonOrg = GsonUtils.toJson(map);

        HttpApi.getInstance(activity).post("api/ThreeApi/UnifiedLogin/GetOrgInfo",
                jsonOrg, new HttpApi.MyCallback() {
                    @Override
                    public void success(String res) throws IOException {
                        MyLog.e("res:  " + res);
                        OrgInfoBean orgInfoBean = GsonUtils.fromJson(res, OrgInfoBean.class);
                        // A false Success, like a failed request, leaves the stored org,
                        // qualification, project and corpid values as they were.
                        if (orgInfoBean.Success) {
                            OrgInfoBean.DataBean data = orgInfoBean.Data;

                            MemberOrg memberOrg = new MemberOrg();
                            memberOrg.orgId = data.orgId;
                            memberOrg.orgName = data.orgName;
                            memberOrg.legalCreditId = data.legalCreditId;
                            memberOrg.addr = data.addr;
                            memberOrg.addTime = data.addTime;
                            memberOrg.captial = data.captial;
                            memberOrg.creditCode = data.creditCode;
                            memberOrg.establistDate = data.establistDate;
                            memberOrg.legalName = data.legalName;
                            memberOrg.officeTel = data.officeTel;
                            memberOrg.zipCode = data.zipCode;

                            SharedPrefUtil.getInstance(activity).putString("orgId",data.orgId);

                            // Clearing before adding means this DAO holds only the organisation of
                            // the latest successful fetch.
                            DAOFactory.getMemberOrgDAO().deleteAll();
                            DAOFactory.getMemberOrgDAO().add(memberOrg);
                            // and into the greenDAO store, where the enterprise screens read it
                            MemberOrgDaoBean orgBean = new MemberOrgDaoBean();
                            orgBean.setOrgId(data.orgId);
                            orgBean.setOrgName(data.orgName);
                            orgBean.setCreditCode(data.creditCode);
                            orgBean.setLegalName(data.legalName);
                            orgBean.setAddr(data.addr);
                            UtilsDao.insertMemberOrgDao(orgBean);

                            //获取资质信息
                            getQualificationMessage(data.orgName);
                            //获取项目信息
                            getProjectMessage(data.orgName);
                            // All three lookups key on orgName rather than orgId, and none of them
                            // uses another's result.
                            getCorpIDInfo(data.orgName);
                        }
                    }
                    @Override
                    public void failed(IOException e) {

                    }
                });
    }

    /**
     * Searches the enterprise list for orgName under each enterprise type from 0 to 6, one GET per
     * type. It keeps the corpid of the first list entry from the lowest type that returns any
     * match; pageSize 10 only bounds each list.
     */
    private void getCorpIDInfo(String orgName) {
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("IsQuWai", 0);
        map1.put("SearchValue", orgName);
        map1.put("pageIndex", 1);
        map1.put("pageSize", 10);
        // Starts at 7, above every type the loop sends, so the first non-empty response is always
        // stored. The one-element array lets the callbacks update it. Example: type 4 answers with
        // matches, then type 2 does; type 4's corpid is stored, then overwritten by type 2's, and
        // a later match for type 5 is ignored.
        final int[] firstType = {7};
        for (int i = 0; i < 7; i++) {
            final int type = i;
            map1.put("EnterpriseType", i);
            HttpApi.getInstance(activity).get("api/DFApi/AppGetEnterpriseList", map1, new HttpApi.MyCallback() {
                @Override
                public void success(String res) throws IOException {
                    MyLog.e("frost_msg=======   " + res);
                    FourKuMainTabFragmentModel model = GsonUtils.fromJson(res, FourKuMainTabFragmentModel.class);
                    if (null != model.Data && null != model.Data.List && model.Data.List.size() > 0) {
                        int corpid = model.Data.List.get(0).corpid;
                        // A non-empty response overwrites "corpid" only when its type is lower than
                        // any stored so far, so the lowest matching type decides the stored value.
                        if (type < firstType[0]) {
                            firstType[0] = type;
                            SharedPrefUtil.getInstance(activity).putString("corpid", String.valueOf(corpid));
                        }
                    }

                }

                @Override
                public void failed(IOException e) {
                    // Each failing type shows its own toast, so one login can show up to seven. A
                    // failure never changes the stored corpid.
                    ToastUtils.showShort("获取CorpID失败  " + e.getMessage());
                }
            });
        }
    }

    /**
     * Asks for the first 20 approval records of the unit name, using the no-argument HttpApi
     * instance and post1 with the map as the body.
     */
    private void getProjectMessage(String name){
        Map<String, Object> map = new HashMap<>();
        map.put("unitName", name);
        map.put("projectCode", "");
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        HttpApi.getInstance().post1("api/ZJApi/GetApprovalList", map, new HttpApi.MyCallback() {
            @Override
            public void success(String res) throws IOException {
                MyLog.e("getProjectMessage === >  "+ res);

                ProjectMessageBean modle = GsonUtils.fromJson(res,ProjectMessageBean.class);
                if (modle.Success){
                    if (modle.Data!=null&&modle.Data.size()>0){
                        // The stored projects are replaced only when the first record carries
                        // spsxslbm. Later records are copied without that check, and an empty or
                        // unsuccessful answer keeps the earlier projects.
                        if (modle.Data.get(0).spsxslbm != null){
                            DAOFactory.getProjectDAO().deleteAll();
                            for (ProjectMessageBean.DataBean data:modle.Data){
                                ProjectMessage projectMessage = new ProjectMessage();
                                projectMessage.blzt = data.blzt;
                                projectMessage.blzt1 = data.blzt1;
                                projectMessage.blzt11 = data.blzt11;
                                projectMessage.spjdxh = data.spjdxh;
                                projectMessage.spsxmc = data.spsxmc;
                                projectMessage.spsxslbm = data.spsxslbm;
                                projectMessage.xmdm = data.xmdm;
                                projectMessage.xmmc = data.xmmc;
                                projectMessage.sxlxmc = data.sxlxmc;

                                DAOFactory.getProjectDAO().add(projectMessage);
                            }
                        }
                    }
                }
            }

            @Override
            public void failed(IOException e) {

            }
        });
    }

    /**
     * Loads the first page of up to 20 qualification records, matched on orgName. The stored
     * qualifications are replaced only on a successful, non-empty answer.
     */
    public void getQualificationMessage(String orgName) {
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", 1);
        map.put("PageRows", 20);
        // The Search block uses orgName as both Condition and Keyword.
        Map<String, String> condition = new HashMap<>();
        condition.put("Condition", orgName);
        condition.put("Keyword", orgName);
        map.put("Search", condition);
        // Gson nests the inner map as an object, giving a body shaped like
        // {"PageIndex":1,"PageRows":20,"Search":{"Condition":name,"Keyword":name}}.
        String json = GsonUtils.toJson(map);
        HttpApi.getInstance().post1("Base_AffairCloud/AffairCloud/GetIWANTCHECKInfo", json, new HttpApi.MyCallback() {
            @Override
            public void success(String res) throws IOException {
                MyLog.e("getQualificationMessage === >  "+ res);
                WycBaseModel modle = GsonUtils.fromJson(res,WycBaseModel.class);
                if (modle.Success&&modle.Data!=null&&modle.Data.size()>0){
                    // All stored qualifications are cleared first, so the table then holds exactly
                    // the records of this answer.
                    DAOFactory.getQualificationDAO().deleteAll();
                    for (WycModel data:modle.Data){
                        QualificationMessage qualification = new QualificationMessage();
                        qualification.ID = data.ID;
                        qualification.COMMITDATE = data.COMMITDATE;
                        qualification.DODATE = data.DODATE;
                        qualification.DODEPAT = data.DODEPAT;
                        qualification.DONAME = data.DONAME;
                        qualification.DOSTATUS = data.DOSTATUS;
                        qualification.GETCODE = data.GETCODE;

                        DAOFactory.getQualificationDAO().add(qualification);
                    }
                }
            }

            @Override
            public void failed(IOException e) {
                // A failure only logs, so the stored qualifications stay as they were.
                MyLog.e("getQualificationMessage failed=== >  "+ e.getMessage());
            }
        });

    }
}
