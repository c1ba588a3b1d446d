/*
 * Builds the user's profile screen. onResume reads the stored login status, fills the name and
 * avatar, and then calls setData. setData picks which cards to show from the stored login kind and
 * starts the network queries that fill them. For an enterprise login (loginNow "1"), getOrgData
 * asks three endpoints for the first qualification, staff member and project of the stored corpid;
 * for other logins, getPersonnelData asks two endpoints keyed by the member's UserNumber. initView
 * sets up four record tabs whose pages report row counts, which size the pager when a tab is
 * picked, and registers for EventBus messages until onDestroy.
 */
package com.pelretor.yun.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.BuildProjectAct;
import com.pelretor.yun.activity.me.BuildProjectAct1;
import com.pelretor.yun.activity.me.DoSomethingAct;
import com.pelretor.yun.activity.me.EnterpriseQualificationActivity;
import com.pelretor.yun.activity.me.IdoItAct;
import com.pelretor.yun.activity.me.IdoItActivity;
import com.pelretor.yun.activity.me.LoginActivity;
import com.pelretor.yun.activity.me.MyCertificatesActivity;
import com.pelretor.yun.activity.me.PersonnelMessageActivity;
import com.pelretor.yun.activity.me.RegisterInfoAct;
import com.pelretor.yun.activity.me.RequestIdeaAct;
import com.pelretor.yun.activity.me.UserInfoAct;
import com.pelretor.yun.model.FourDetailDownModel;
import com.pelretor.yun.model.QiyeDetailHeadModel;
import com.pelretor.yun.adapter.project.MeRecordAdapter;
import com.pelretor.yun.database.DAOFactory;
import com.pelretor.yun.fragment.base.BaseImmersionFragment;
import com.pelretor.yun.model.Member;
import com.pelretor.yun.model.MessageBean;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.pelretor.yun.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jiangyy.easydialog.CommonDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MeFragment extends BaseImmersionFragment {
    /**
     * ButterKnife binds each annotated field below to the view with that id in this fragment's
     * layout, so none of them can be touched before binding has run.
     */
    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.registView)
    View registView;
    @BindView(R.id.buildProjectView)
    View buildProjectView;
    @BindView(R.id.qyzznr)
    View qyzznr;
    @BindView(R.id.PeopleView)
    View PeopleView;
    @BindView(R.id.loginBtnTv)
    TextView loginBtnTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.registIvView)
    ImageView registIvView;
    @BindView(R.id.buildProjectViewIv)
    ImageView buildProjectViewIv;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.registNumTv)
    TextView registNumTv;
    @BindView(R.id.registDateTv)
    TextView registDateTv;
    @BindView(R.id.bjztTv)
    TextView bjztTv;
    @BindView(R.id.projectNumTv)
    TextView projectNumTv;
    @BindView(R.id.projectNameTv)
    TextView projectNameTv;
    @BindView(R.id.projectAddressTv)
    TextView projectAddressTv;
    @BindView(R.id.buildUnitTv)
    TextView buildUnitTv;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.loginRL)
    RelativeLayout loginRL;
    @BindView(R.id.zzxx)
    RelativeLayout zzxx;
    @BindView(R.id.rzyh)
    TextView rzyh;
    @BindView(R.id.ll_wyb)
    LinearLayout ll_wyb;
    @BindView(R.id.myCertificate)
    TextView myCertificate;
    @BindView(R.id.certificationNum)
    TextView certificationNum;
    @BindView(R.id.certificationName)
    TextView certificationName;
    @BindView(R.id.certificationOkTime)
    TextView certificationOkTime;
    @BindView(R.id.certificationNoTime)
    TextView certificationNoTime;
    @BindView(R.id.office)
    TextView office;
    @BindView(R.id.cyry)
    RelativeLayout cyry;
    @BindView(R.id.me_people)
    ImageView me_people;
    @BindView(R.id.me_qy)
    ImageView me_qy;
    @BindView(R.id.qyzzzg)
    RelativeLayout qyzzzg;
    @BindView(R.id.cyrygd)
    TextView cyrygd;
    @BindView(R.id.peopleName)
    TextView peopleName;
    @BindView(R.id.numberName)
    TextView numberName;
    @BindView(R.id.category)
    TextView category;
    @BindView(R.id.registTypeTv)
    TextView registTypeTv;

    /**
     * Holds the four MeRecordFragment pages; initView clears it before adding, so a repeated
     * initView does not pile up extra pages in the adapter.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    MeRecordAdapter adapter;
    /**
     * Row counts reported by pages 0 to 3 through their callbacks. They start at 0, so picking a
     * tab before its page has reported sets the pager height to 0.
     */
    int count0, count1, count2, count3;
    /**
     * Overwritten in every onResume from the stored loginStatus, so this starting value matters
     * only if setData runs before the first resume.
     */
    boolean isLogin = true;
    /**
     * Login kind read in setData: "1" selects the enterprise cards here and the enterprise
     * activities in onViewClicked. It is read only while logged in, so after a logout it keeps its
     * last value, and before any login it is empty.
     */
    String loginNow = "";
    /**
     * Sub-kind for non-enterprise logins: "0" and "1" each pick their own label pair, and any
     * other value, including the "3" default, takes the third pair.
     */
    String loginSort = "";
    /**
     * Row height in dp for one record in the pager. Tab 3 uses 5 dp less. For example, 3 rows on
     * tab 0 give a pager height of dip2px(170) * 3 pixels.
     */
    int unitHeight = 170;

    /**
     * Delivered on the main thread for each posted MessageBean while registered. Only the message
     * "1" has an effect: it shows a one-button notice dialog whose click listener is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageBean messageBean) {
        // TextUtils.isEmpty is true for null as well as "", so the equals call below never runs on
        // a null message.
        if (!TextUtils.isEmpty(messageBean.getMessage())) {
            if (messageBean.getMessage().equals("1")) {
                new CommonDialog.Builder(getActivity())
                        .setTitle("温馨提示", R.color.black)
                        .setMessage("“此免费企业用户待审核”，请联系企\n业管理员帮您审核即可登录）", R.color.font_666666)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }, R.color.colorBlue)
                        .show();

            }
        }

    }

    @Override
    public void onDestroy() {
        // This unregister pairs with the register in initView; without it, EventBus would keep
        // this destroyed fragment as a subscriber and keep calling onEvent on it.
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }


    /**
     * Sets card visibility in three cases. In the enterprise case (loginNow "1"), the enterprise
     * cards are shown and getOrgData may hide them. For any other login, the enterprise cards are
     * hidden and the registration and project cards start as placeholders that getPersonnelData
     * may replace. When logged out, only placeholders and the login button show.
     */
    private void setData() {
        if (isLogin) {
            // Both keys fall back to "3" when nothing was stored, which leads to the
            // non-enterprise branch and the third label pair.
            loginNow = SharedPrefUtil.getInstance(getActivity()).getString("loginNow", "3");
            loginSort = SharedPrefUtil.getInstance(getActivity()).getString("loginSort", "3");
            if (loginNow.equals("1")) {
                me_people.setVisibility(View.GONE);
                me_qy.setVisibility(View.GONE);
                cyry.setVisibility(View.VISIBLE);
                PeopleView.setVisibility(View.VISIBLE);
                qyzzzg.setVisibility(View.VISIBLE);
                qyzznr.setVisibility(View.VISIBLE);

                // The personal registration card is removed for enterprises. The project card is
                // shown at once, and getOrgData swaps it back to its placeholder only if the
                // project query returns no rows.
                registView.setVisibility(View.GONE);
                registIvView.setVisibility(View.GONE);
                buildProjectView.setVisibility(View.VISIBLE);
                buildProjectViewIv.setVisibility(View.GONE);
                loginBtnTv.setVisibility(View.GONE);
                loginRL.setVisibility(View.VISIBLE);
                zzxx.setVisibility(View.GONE);
                typeTv.setText("企业用户");
                rzyh.setText("企业授权用户");


                // Runs after the defaults above, so that the callbacks' empty-result branches
                // override those defaults rather than being overwritten by them.
                getOrgData();
            } else {
                // The member's UserNumber is what getPersonnelData sends as the idcard parameter.
                Member member = DAOFactory.getMemberDAO().getUserInfo();
                // Both branches set the same placeholder state; the only difference is that a
                // non-null UserNumber also starts the queries that can swap the real cards in.
                if (member.UserNumber == null) {
                    registIvView.setVisibility(View.VISIBLE);
                    registView.setVisibility(View.GONE);
                    buildProjectView.setVisibility(View.GONE);
                    buildProjectViewIv.setVisibility(View.VISIBLE);
                } else {
                    registIvView.setVisibility(View.VISIBLE);
                    registView.setVisibility(View.GONE);
                    buildProjectView.setVisibility(View.GONE);
                    buildProjectViewIv.setVisibility(View.VISIBLE);
                    getPersonnelData(member.UserNumber);
                }
                me_people.setVisibility(View.GONE);
                me_qy.setVisibility(View.GONE);
                cyry.setVisibility(View.GONE);
                PeopleView.setVisibility(View.GONE);
                qyzzzg.setVisibility(View.GONE);
                qyzznr.setVisibility(View.GONE);
                loginBtnTv.setVisibility(View.GONE);
                loginRL.setVisibility(View.VISIBLE);
                zzxx.setVisibility(View.VISIBLE);
                // The two label views are set as a pair from loginSort: "0" and "1" give their own
                // texts, and anything else gives the third pair.
                if(loginSort.equals("0")) {
                    rzyh.setText("手机认证用户");
                    typeTv.setText("手机用户");
                }else if (loginSort.equals("1")) {
                    typeTv.setText("企业用户");
                    rzyh.setText("企业授权用户");
                }else {
                    rzyh.setText("实人认证用户");
                    typeTv.setText("实人用户");
                }
            }

        } else {
            // Logged out: the data cards and the login row are hidden and the placeholders and
            // login button are shown. nameTv and headIv are not changed here.
            registView.setVisibility(View.GONE);
            buildProjectView.setVisibility(View.GONE);
            loginRL.setVisibility(View.GONE);

            registIvView.setVisibility(View.VISIBLE);
            buildProjectViewIv.setVisibility(View.VISIBLE);
            loginBtnTv.setVisibility(View.VISIBLE);

            cyry.setVisibility(View.GONE);
            PeopleView.setVisibility(View.GONE);
            qyzzzg.setVisibility(View.GONE);
            qyzznr.setVisibility(View.GONE);
        }
    }

    /**
     * Sends three separate GET requests for the stored corpid, each asking for page 1 with page
     * size 1, so every card shows only the first record. An empty corpid is still sent. The
     * qualification and project queries share pd; the staff query uses cyryData, which adds
     * isReguser 0. Each failed callback is empty, so after a network error each card keeps the
     * state setData gave it.
     */
    private void getOrgData() {
        String orgCode = SharedPrefUtil.getInstance(getActivity()).getString("corpid", "");
        HashMap<String, Object> pd = new HashMap<>();
        HashMap<String, Object> cyryData = new HashMap<>();
        pd.put("CorpID", orgCode);
        pd.put("pageIndex", 1);
        pd.put("pageSize", 1);
        cyryData.put("isReguser", 0);
        cyryData.put("CorpID", orgCode);
        cyryData.put("pageIndex", 1);
        cyryData.put("pageSize", 1);
        HttpApi.getInstance(getActivity()).get("api/DFApi/AppGetQualifications", pd, new HttpApi.MyCallback() {


            @Override
            public void success(String response) throws IOException {
                MyLog.e(response);
                // Index 0 is read only when Data and its List are non-null and non-empty.
                // Otherwise the qualification content is hidden and the me_qy placeholder image is
                // shown in its place.
                FourDetailDownModel bean = GsonUtils.fromJson(response, FourDetailDownModel.class);
                if (bean.Data != null && bean.Data.List != null && bean.Data.List.size() > 0) {
                    certificationNum.setText(bean.Data.List.get(0).certid);
                    certificationName.setText(bean.Data.List.get(0).aptitudekindname);
                    certificationOkTime.setText(bean.Data.List.get(0).organdate);
                    certificationNoTime.setText(bean.Data.List.get(0).enddate);
                    office.setText(bean.Data.List.get(0).organname);
                } else {
                    me_qy.setVisibility(View.VISIBLE);
                    qyzznr.setVisibility(View.GONE);
                }
            }

            @Override
            public void failed(IOException erra) {

            }
        });
        // The staff query fills name, ID number and specialty from the first person. With no rows,
        // PeopleView is hidden and the me_people placeholder is shown.
        HttpApi.getInstance(getActivity()).get("api/DFApi/AppGetEnterprisePerson", cyryData, new HttpApi.MyCallback() {

            @Override
            public void success(String response) throws IOException {
                MyLog.e(response);
                FourDetailDownModel bean = GsonUtils.fromJson(response, FourDetailDownModel.class);
                if (bean.Data != null && bean.Data.List != null && bean.Data.List.size() > 0) {
                    peopleName.setText(bean.Data.List.get(0).personname);
                    numberName.setText(bean.Data.List.get(0).idcard);
                    category.setText(bean.Data.List.get(0).specialtytypename);
                } else {
                    PeopleView.setVisibility(View.GONE);
                    me_people.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failed(IOException erra) {

            }
        });
        // Reuses pd, so it asks for the same corpid, page and size as the qualification query.
        HttpApi.getInstance(getActivity()).get("api/DFApi/AppGetEnterpriseProject", pd, new HttpApi.MyCallback() {
            @Override
            public void success(String response) throws IOException {
                MyLog.e(response);
                FourDetailDownModel bean = GsonUtils.fromJson(response, FourDetailDownModel.class);
                if (bean.Data != null && bean.Data.List != null && bean.Data.List.size() > 0) {
                    String prjnum = bean.Data.List.get(0).prjnum;
                    String prjname = bean.Data.List.get(0).prjname;
                    // The address text here comes from the county field, while the personal
                    // project query in getPersonnelData reads the address field.
                    String address = bean.Data.List.get(0).county;
                    String buildcorpname = bean.Data.List.get(0).buildcorpname;

                    projectNumTv.setText(prjnum);
                    projectNameTv.setText(prjname);
                    projectAddressTv.setText(address);
                    buildUnitTv.setText(buildcorpname);
                } else {
                    // With no project rows, this reverses the visible project card that setData
                    // showed for enterprises.
                    buildProjectView.setVisibility(View.GONE);
                    buildProjectViewIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failed(IOException erra) {

            }
        });
    }

    /**
     * Sends the given number as idcard, with persontype "0", to two endpoints; both requests share
     * one parameter map. Any outcome other than a record (Success false, null or empty Data, or an
     * IOException) leaves the placeholder state, so each card is shown only when a record exists.
     */
    private void getPersonnelData(String idcard) {
        HashMap<String, Object> pd = new HashMap<>();
        pd.put("persontype", "0");
        pd.put("idcard", idcard);
        HttpApi.getInstance(getActivity()).get("api/DFApi/AppGetPersonDetail", pd, new HttpApi.MyCallback() {
            @Override
            public void success(String response) throws IOException {
                MyLog.e("执业注册信息==>" + response);
                QiyeDetailHeadModel bean = GsonUtils.fromJson(response, QiyeDetailHeadModel.class);
                // Success is checked before Data, and both failure paths show the same placeholder
                // as the failed callback.
                if (bean.Success) {
                    if (bean.Data != null && bean.Data.size() > 0) {
                        registIvView.setVisibility(View.GONE);
                        registView.setVisibility(View.VISIBLE);

                        String specialtytypename = bean.Data.get(0).specialtytypename;
                        String certnum = bean.Data.get(0).certnum;
                        String edate = bean.Data.get(0).edate;
                        String corpname = bean.Data.get(0).corpname;

                        registTypeTv.setText(specialtytypename);
                        registNumTv.setText(certnum);
                        registDateTv.setText(edate);
                        bjztTv.setText(corpname);
                    } else {
                        registIvView.setVisibility(View.VISIBLE);
                        registView.setVisibility(View.GONE);
                    }
                } else {
                    registIvView.setVisibility(View.VISIBLE);
                    registView.setVisibility(View.GONE);
                }
            }

            @Override
            public void failed(IOException erra) {
                registIvView.setVisibility(View.VISIBLE);
                registView.setVisibility(View.GONE);
            }
        });

        // The project card is filled from the first returned project only; later rows are ignored.
        HttpApi.getInstance(getActivity()).get("api/DFApi/AppGetPersonProject", pd, new HttpApi.MyCallback() {
            @Override
            public void success(String response) throws IOException {
                MyLog.e("建设工程==>" + response);
                QiyeDetailHeadModel bean = GsonUtils.fromJson(response, QiyeDetailHeadModel.class);
                if (bean.Success) {
                    if (bean.Data != null && bean.Data.size() > 0) {
                        buildProjectView.setVisibility(View.VISIBLE);
                        buildProjectViewIv.setVisibility(View.GONE);

                        String prjnum = bean.Data.get(0).prjnum;
                        String prjname = bean.Data.get(0).prjname;
                        String address = bean.Data.get(0).address;
                        String buildcorpname = bean.Data.get(0).buildcorpname;

                        projectNumTv.setText(prjnum);
                        projectNameTv.setText(prjname);
                        projectAddressTv.setText(address);
                        buildUnitTv.setText(buildcorpname);
                    } else {
                        buildProjectView.setVisibility(View.GONE);
                        buildProjectViewIv.setVisibility(View.VISIBLE);
                    }
                } else {
                    buildProjectView.setVisibility(View.GONE);
                    buildProjectViewIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failed(IOException erra) {
                buildProjectView.setVisibility(View.GONE);
                buildProjectViewIv.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Registers with EventBus and builds four MeRecordFragment pages, with indexes 0 to 3 and
     * false as the first argument, each with a row-count callback. Only page 0's callback resizes
     * the pager at once. The other pages just store their count, which is applied when their tab
     * is selected.
     */
    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        fragmentList.clear();
        ll_wyb.setVisibility(View.GONE);
        fragmentList.add(new MeRecordFragment(false, 0, new MeRecordFragment.IViewPageHeight() {
            @Override
            public void callBack(int count) {
                count0 = count;
                // For example, a count of 2 sets the pager to dip2px(170) * 2 pixels.
                setViewPagerHeight(Utils.dip2px(getActivity(), unitHeight) * count);

            }
        }));
        fragmentList.add(new MeRecordFragment(false, 1, new MeRecordFragment.IViewPageHeight() {
            @Override
            public void callBack(int count) {
                count1 = count;
            }
        }));
        fragmentList.add(new MeRecordFragment(false, 2, new MeRecordFragment.IViewPageHeight() {
            @Override
            public void callBack(int count) {
                count2 = count;
            }
        }));

        fragmentList.add(new MeRecordFragment(false, 3, new MeRecordFragment.IViewPageHeight() {
            @Override
            public void callBack(int count) {
                count3 = count;
            }
        }));

        // The adapter gets the child fragment manager, so the pages live inside this fragment.
        adapter = new MeRecordAdapter(getActivity(), getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 with four pages keeps every page created and attached whichever tab is
        // shown, so each page's stored count stays available.
        viewPager.setOffscreenPageLimit(3);

        // Exactly four custom tab views, matching the four pages. setupWithViewPager must run
        // first so that getTabAt returns the tabs.
        for (int i = 0; i < 4; i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getCustomView(i));
        }
        // The selection listener is added only afterwards, so the first tab's initial highlight is
        // applied by hand here.
        chooseFirst();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Colors the chosen tab's text and resizes the pager to that page's stored row
                // count.
                TextView tv = tab.getCustomView().findViewById(R.id.tv);
                tv.setTextColor(getResources().getColor(R.color.f3474C6));
                int count = count0;
                int unith = unitHeight;
                switch (tab.getPosition()) {
                    case 0:
                        count = count0;
                        break;
                    case 1:
                        count = count1;
                        break;
                    case 2:
                        count = count2;
                        break;
                    case 3:
                        count = count3;
                        // Tab 3 rows are 165 dp, so 4 rows give dip2px(165) * 4 pixels.
                        unith = unitHeight - 5;
                        break;
                }
                int height = Utils.dip2px(getActivity(), unith) * count;

                setViewPagerHeight(height);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = tab.getCustomView().findViewById(R.id.tv);
                // Unselected tabs go back to the other color; together with onTabSelected, only
                // one tab shows the selected color at a time.
                tv.setTextColor(getResources().getColor(R.color.f969597));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Replaces the pager's layout params with new LinearLayout params: full width and the given
     * height in pixels. Anything else set on the old params is not kept.
     */
    public void setViewPagerHeight(int height) {
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.height = height;
        viewPager.setLayoutParams(layoutParams);
    }

    private void chooseFirst() {
        // Assumes tab 0 already has its custom view, which the loop in initView sets just before
        // this is called.
        View view = tabLayout.getTabAt(0).getCustomView();
        TextView textView = view.findViewById(R.id.tv);
        textView.setTextColor(getResources().getColor(R.color.f3474C6));
    }

    @Override
    protected int getLayoutId() {
        // This is the layout whose ids the @BindView fields and the @OnClick handler refer to.
        return R.layout.fragment_me;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Draws the screen under a transparent status bar, with applySystemFits(false) so the
        // content is not padded for system windows.
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .applySystemFits(false)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, for example on returning from LoginActivity, so the screen follows
        // the current stored loginStatus. Only "1" counts as logged in, and the default is "0".
        String stauts = SharedPrefUtil.getInstance(getActivity()).getString("loginStatus", "0");
        MyLog.e("loginStatus................................................." + stauts);
        if (stauts.equals("1")) {
            isLogin = true;

            try {
                // Any exception while reading the member or loading the avatar is only logged;
                // setData still runs afterwards.
                Member member = DAOFactory.getMemberDAO().getUserInfo();
                nameTv.setText(member.UserName);
                String imagePath = member.UserImagePath;
                if (!TextUtils.isEmpty(imagePath)) {
                    // Drops the first character of the stored path before appending it to baseUrl;
                    // for example, "/a.png" becomes baseUrl + "a.png".
                    imagePath = HttpApi.baseUrl + imagePath.substring(1);
                    MyLog.e(imagePath);
                    // Glide crops the avatar to a circle. An empty path falls back to the bundled
                    // me_head image.
                    Glide.with(this).load(imagePath).apply(RequestOptions.circleCropTransform()).into(headIv);
                } else {
                    headIv.setImageDrawable(getResources().getDrawable(R.mipmap.me_head));
                }
            } catch (Exception e) {
                MyLog.e("MeFragment ====》" + e.getMessage());
            }
        } else {
            isLogin = false;
        }
        // Called whether logged in or not, so the cards and their network queries are refreshed
        // every time the fragment resumes.
        setData();
    }

    @OnClick({R.id.et_number_1, R.id.loginBtnTv, R.id.headIv, R.id.zcfgTv, R.id.meWybTv, R.id.buildProjectTv, R.id.tousuRL, R.id.myDosomethingTv,
            R.id.myCertificate, R.id.cyrygd, R.id.qyzzgd})
    public void onViewClicked(View view) {
        // One handler serves every id listed above; an id without a case does nothing.
        switch (view.getId()) {
            case R.id.loginBtnTv:
                startActivity(LoginActivity.class);
                break;
            case R.id.headIv:
                startActivity(UserInfoAct.class);
                break;
            case R.id.zcfgTv:
                startActivity(RegisterInfoAct.class);
                break;
            case R.id.meWybTv:
                // meWybTv and buildProjectTv pick between two activities by loginNow, as left by
                // the last logged-in setData.
                if (loginNow.equals("1")) {
                    startActivity(IdoItActivity.class);
                } else {
                    startActivity(IdoItAct.class);
                }
                break;
            case R.id.buildProjectTv:
                if (loginNow.equals("1")) {
                    startActivity(BuildProjectAct1.class);
                } else {
                    startActivity(BuildProjectAct.class);

                }
                break;
            case R.id.tousuRL:
                startActivity(RequestIdeaAct.class);
                break;
            case R.id.myDosomethingTv:
                startActivity(DoSomethingAct.class);
                break;
            case R.id.myCertificate:
                startActivity(MyCertificatesActivity.class);
                break;
            case R.id.cyrygd:
                startActivity(PersonnelMessageActivity.class);
                break;
            case R.id.qyzzgd:
                startActivity(EnterpriseQualificationActivity.class);
                break;
        }
    }
}
