/*
 * Builds a screen of four server-fed sections plus a fixed row of step items, and routes taps on
 * section links to their activities. initView first lays out the step row from DataGenerator, then
 * starts four independent POSTs through HttpApi. Each callback parses the JSON with GsonUtils,
 * inflates at most PageRows items into its own bound LinearLayout, and falls back to an
 * empty-state view when Data is null or empty or the request fails. The sections share no state
 * beyond the bound containers. Every request body carries PageIndex 1, a PageRows cap and a nested
 * Search map.
 */
package com.pelretor.yun.fragment;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.qualifications.DataServiceAct;
import com.pelretor.yun.activity.qualifications.WybAct;
import com.pelretor.yun.activity.qualifications.WycAct;
import com.pelretor.yun.activity.qualifications.WykAct;
import com.pelretor.yun.dialog.PublicPopupDialog2;
import com.pelretor.yun.fragment.base.BaseImmersionFragment;
import com.pelretor.yun.model.ZzStepModel;
import com.pelretor.yun.model.home.AllthingBaseModel;
import com.pelretor.yun.model.home.AllthingModel;
import com.pelretor.yun.model.qualifications.DataServiceBaseModel;
import com.pelretor.yun.model.qualifications.DataServiceModel;
import com.pelretor.yun.model.qualifications.WycBaseModel;
import com.pelretor.yun.model.qualifications.WycModel;
import com.pelretor.yun.model.qualifications.WykBaseModel;
import com.pelretor.yun.model.qualifications.WykModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.DataGenerator;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.StringUtils;
import com.pelretor.yun.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QualificationsFragment extends BaseImmersionFragment {


    /**
     * Containers filled through ButterKnife binding: stepParentLL holds the step row, and each of
     * the other four holds one request's items or its empty-state view.
     */
    @BindView(R.id.stepParentLL)
    LinearLayout stepParentLL;
    @BindView(R.id.wykParentLL)
    LinearLayout wykParentLL;
    @BindView(R.id.wybParentLL)
    LinearLayout wybParentLL;
    @BindView(R.id.wycParentLL)
    LinearLayout wycParentLL;
    @BindView(R.id.sjfwParentLL)
    LinearLayout sjfwParentLL;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qualifications;
    }


    /**
     * Handles the four section links by passing one activity class per id to startActivity; any
     * other id falls to default and does nothing.
     */
    @OnClick({R.id.wybMoreTv, R.id.wycMoreTv, R.id.wykMoreTv, R.id.sjfwTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sjfwTv://数据服务
                startActivity(DataServiceAct.class);
                break;
            case R.id.wybMoreTv://我要办
                startActivity(WybAct.class);
                break;
            case R.id.wycMoreTv://我要查
                startActivity(WycAct.class);
                break;
            case R.id.wykMoreTv://我要看
                startActivity(WykAct.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Above API 23 only dark status-bar text is set, on this fragment; at 23 and below the bar
        // is configured on the host activity and also given the f999999 color.
        if (Build.VERSION.SDK_INT > 23) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } else {
            ImmersionBar.with(getActivity()).statusBarDarkFont(true).statusBarColor(R.color.f999999).init();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The step row is built synchronously from local data, while the next four calls only
        // start requests, so their sections are filled later from the callbacks.
        setStepList();
        setWYKList();
        getWyb();
        setWYCList();
        zzInfo();
    }

    /**
     * 资质
     */
    private void zzInfo() {
        // Request body: page 1, two rows, and a Search map with empty Condition and Keyword.
        Map<String, Object> params = new HashMap<>();
        params.put("PageIndex", 1);
        params.put("PageRows", 2);
        Map<String, Object> search = new HashMap<>();
        search.put("Condition", "");
        search.put("Keyword", "");
        params.put("Search", search);
        String pstr = GsonUtils.toJson(params);
        HttpApi.getInstance(getActivity()).post("Base_AffairCloud/AffairCloud/GetQUALIFICATIONINFO", pstr, new HttpApi.MyCallback() {
            @Override
            public void success(String response) throws IOException {
                DataServiceBaseModel itmeBaseModel = GsonUtils.fromJson(response, DataServiceBaseModel.class);
                if (itmeBaseModel.Data != null && itmeBaseModel.Data.size() > 0) {
                    // This is the negated dip2px result for 15. It is set as topMargin on the
                    // inner parentItemLL of every item but the first, so each later card is pulled
                    // up to overlap the one above.
                    int margin = -Utils.dip2px(getActivity(), 15);
                    for (int i = 0; i < itmeBaseModel.Data.size(); i++) {
                        // Stops after two items even if Data holds more than the two rows
                        // requested.
                        if (i == 2) {
                            break;
                        }
                        DataServiceModel itemModel = itmeBaseModel.Data.get(i);
                        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.zz_sjfw_item, null);
                        LinearLayout parentItemLL = contentView.findViewById(R.id.parentItemLL);

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        if (i != 0) {
                            layoutParams.topMargin = margin;
                        } else {
                            layoutParams.topMargin = 0;
                        }
                        parentItemLL.setLayoutParams(layoutParams);

                        TextView av1Tv = contentView.findViewById(R.id.av1Tv);
                        TextView av2Tv = contentView.findViewById(R.id.av2Tv);
                        TextView av3Tv = contentView.findViewById(R.id.av3Tv);
                        TextView av4Tv = contentView.findViewById(R.id.av4Tv);
                        TextView av5Tv = contentView.findViewById(R.id.av5Tv);
                        av1Tv.setText(itemModel.ENTERPRISENAME);
                        av2Tv.setText(itemModel.CREDITCODE);
                        av3Tv.setText(itemModel.CREDITTYPE);
                        av4Tv.setText(itemModel.SENDDEPT);
                        av5Tv.setText(itemModel.DATARESOURCE);


                        // Tapping zsxxLL opens the detail dialog for this row; each iteration's
                        // listener captures its own itemModel.
                        contentView.findViewById(R.id.zsxxLL).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog(itemModel);
                            }
                        });
                        sjfwParentLL.addView(contentView);
                    }
                } else {
                    // Null or empty Data shows empty_view here, while a failed request shows
                    // me_empty_view.
                    View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
                    sjfwParentLL.addView(contentView);
                }
            }

            @Override
            public void failed(IOException error) {
                View notWifiView = LayoutInflater.from(getActivity()).inflate(R.layout.me_empty_view, null);
                sjfwParentLL.addView(notWifiView);
            }
        });
    }

    /**
     * Builds a popup from home_qy_detail_zsxx and fills it from the same DataServiceModel, adding
     * SENDDATE, VALIDDATE and CREDITRANGE, which the list card does not show.
     */
    public void showDialog(DataServiceModel itemModel) {
        PublicPopupDialog2.Builder builder = new PublicPopupDialog2.Builder(getActivity(), R.layout.home_qy_detail_zsxx);
        PublicPopupDialog2 dialog = builder.create2();
        dialog.show();
        // Touches outside the dialog don't dismiss it, which leaves closeIv's listener as the
        // in-layout way to close it.
        dialog.setCanceledOnTouchOutside(false);

        // Views are looked up on the layout the builder inflated, not on the dialog object.
        View layout = builder.getLayout();
        TextView qimcTv = layout.findViewById(R.id.qimcTv);
        TextView zsbhTv = layout.findViewById(R.id.zsbhTv);
        TextView fzrqTv = layout.findViewById(R.id.fzrqTv);
        TextView yxqzTv = layout.findViewById(R.id.yxqzTv);
        TextView zzfwTv = layout.findViewById(R.id.zzfwTv);

        qimcTv.setText(itemModel.ENTERPRISENAME);
        zsbhTv.setText(itemModel.CREDITCODE);
        fzrqTv.setText(itemModel.SENDDATE);
        yxqzTv.setText(itemModel.VALIDDATE);
        zzfwTv.setText(itemModel.CREDITRANGE);

        layout.findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 我要办
     */
    private void getWyb() {
        // Clears earlier rows so a repeated call doesn't stack a second set under the first.
        if (wybParentLL.getChildCount() > 0) {
            wybParentLL.removeAllViews();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("PageIndex", 1);
        params.put("PageRows", 2);
        Map<String, Object> search = new HashMap<>();
        // This section filters with TYPE 0 instead of Condition and Keyword.
        search.put("TYPE", 0);
        params.put("Search", search);
        String pstr = GsonUtils.toJson(params);
        HttpApi.getInstance(getActivity()).post("Base_AffairCloud/AffairCloud/GetDataList", pstr, new HttpApi.MyCallback() {
            @Override
            public void success(String response) throws IOException {
                // Uses the same overlap scheme as zzInfo, but the margin goes on contentView
                // itself: 0 for the first item and the negated dip2px of 15 for later ones.
                int margin = -Utils.dip2px(getActivity(), 15);
                AllthingBaseModel itmeBaseModel = GsonUtils.fromJson(response, AllthingBaseModel.class);
                if (itmeBaseModel.Data != null && itmeBaseModel.Data.size() > 0) {
                    for (int i = 0; i < itmeBaseModel.Data.size(); i++) {
                        if (i == 2) {
                            break;
                        }
                        AllthingModel itemModel = itmeBaseModel.Data.get(i);
                        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.zz_wyb_item, null);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        if (i == 0) {
                            layoutParams.topMargin = 0;
                        } else {
                            layoutParams.topMargin = margin;
                        }
                        contentView.setLayoutParams(layoutParams);
                        TextView titleTv = contentView.findViewById(R.id.titleTv);
                        TextView sfqkTv = contentView.findViewById(R.id.sfqkTv);
                        TextView yjsdTv = contentView.findViewById(R.id.yjsdTv);
                        TextView cnqxTv = contentView.findViewById(R.id.cnqxTv);
                        TextView xydxcTv = contentView.findViewById(R.id.xydxcTv);

                        // Items are numbered from 1. For example, the first item with TITLE "A"
                        // and CODE "B" reads "1.A【B】".
                        titleTv.setText((i + 1) + "." + itemModel.TITLE + "【" + itemModel.CODE + "】");
                        sfqkTv.setText(itemModel.CHARGESITUATION);
                        yjsdTv.setText(itemModel.DELIVERYBYPOS);

                        // A trailing ".0" is cut at its first occurrence. NEEDSCENENUM "3.0"
                        // becomes "最多3次", and PROMISEDATE "5.0" becomes "5" and is then shown as
                        // "5个工作日". A value without a trailing ".0" is shown unchanged, and xyd
                        // then gets no prefix.
                        String xyd = itemModel.NEEDSCENENUM;
                        String cn = itemModel.PROMISEDATE;
                        // Any exception in the trimming is swallowed, so the row still renders
                        // using whatever xyd and cn held when it stopped.
                        try {
                            if (xyd.endsWith(".0")) {
                                int endIndex = xyd.indexOf(".0");
                                xyd = xyd.substring(0, endIndex);
                                xyd = "最多" + xyd + "次";
                            }
                            if (cn.endsWith(".0")) {
                                int endIndex = cn.indexOf(".0");
                                cn = cn.substring(0, endIndex);
                            }
                        } catch (Exception ex) {

                        }
                        // bsznTv is hidden on every row of this section.
                        contentView.findViewById(R.id.bsznTv).setVisibility(View.GONE);
                        cnqxTv.setText(cn + "个工作日");
                        xydxcTv.setText(xyd);

                        wybParentLL.addView(contentView);
                    }
                } else {
                    // Empty Data and a failed request both show me_empty_view in this section.
                    View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.me_empty_view, null);
                    wybParentLL.addView(contentView);
                }
            }

            @Override
            public void failed(IOException error) {
                View noWifLView = LayoutInflater.from(getActivity()).inflate(R.layout.me_empty_view, null);
                wybParentLL.addView(noWifLView);
            }
        });
    }

    /**
     * 我要看的数据
     */
    private void setWYKList() {
        // paddingRight is used below as each row's fixed height (the dip2px result for 40), not as
        // padding.
        int paddingRight = Utils.dip2px(getActivity(), 40);
        if (wykParentLL.getChildCount() > 0) {
            wykParentLL.removeAllViews();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("PageIndex", 1);
        params.put("PageRows", 4);
        Map<String, Object> search = new HashMap<>();
        search.put("Condition", "");
        search.put("Keyword", "");
        params.put("Search", search);
        String pstr = GsonUtils.toJson(params);
        // Logs the request body here and the raw response in the callback.
        MyLog.e("pstr:" + pstr);
        HttpApi.getInstance(getActivity()).post("Base_AffairCloud/AffairCloud/GetIWANTSEEInfo", pstr, new HttpApi.MyCallback() {
            @Override
            public void success(String response) throws IOException {
                MyLog.e("看===============>" + response);
                WykBaseModel itmeBaseModel = GsonUtils.fromJson(response, WykBaseModel.class);
                if (itmeBaseModel.Data != null && itmeBaseModel.Data.size() > 0) {
                    for (int i = 0; i < itmeBaseModel.Data.size(); i++) {
                        // Caps the list at four rows, matching PageRows.
                        if (i == 4) {
                            break;
                        }
                        WykModel itemModel = itmeBaseModel.Data.get(i);
                        // Inflates zz_wyc_item, the same row layout setWYCList uses.
                        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.zz_wyc_item, null);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.height = paddingRight;
                        contentView.setLayoutParams(layoutParams);
                        TextView titleTv = contentView.findViewById(R.id.titleTv);
                        TextView dateTv = contentView.findViewById(R.id.dateTv);
                        titleTv.setText(itemModel.TITLE);
                        // Keeps only the text before the first space, so "DAY TIME" shows as
                        // "DAY"; a SENDDATE without a space is shown whole, and an empty SENDDATE
                        // leaves the date blank.
                        if (StringUtils.isNotEmpty(itemModel.SENDDATE)) {
                            int space = itemModel.SENDDATE.indexOf(" ");
                            dateTv.setText(space >= 0 ? itemModel.SENDDATE.substring(0, space) : itemModel.SENDDATE);
                        }
                        // Even indices (0 and 2) get the fF1F7FF background, whereas setWYCList
                        // tints odd indices.
                        if (i % 2 == 0) {
                            contentView.setBackgroundColor(getResources().getColor(R.color.fF1F7FF));
                        }
                        wykParentLL.addView(contentView);
                    }
                } else {
                    View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.me_empty_view, null);
                    wykParentLL.addView(contentView);
                }
            }

            @Override
            public void failed(IOException error) {
                View notWifiView = LayoutInflater.from(getActivity()).inflate(R.layout.me_empty_view, null);
                wykParentLL.addView(notWifiView);
            }
        });
    }

    /**
     * 我要查
     */
    private void setWYCList() {
        // Clears earlier rows before refilling, as in the other request methods.
        if (wycParentLL.getChildCount() > 0) {
            wycParentLL.removeAllViews();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("PageIndex", 1);
        params.put("PageRows", 4);
        Map<String, Object> search = new HashMap<>();
        search.put("Condition", "");
        search.put("Keyword", "");
        params.put("Search", search);
        String pstr = GsonUtils.toJson(params);
        HttpApi.getInstance(getActivity()).post("Base_AffairCloud/AffairCloud/GetIWANTCHECKInfo", pstr, new HttpApi.MyCallback() {
            @Override
            public void success(String response) throws IOException {
                WycBaseModel itmeBaseModel = GsonUtils.fromJson(response, WycBaseModel.class);
                if (itmeBaseModel.Data != null && itmeBaseModel.Data.size() > 0) {
                    // Each row gets a fixed height from the dip2px result for 40, as in
                    // setWYKList.
                    int paddingRight = Utils.dip2px(getActivity(), 40);
                    for (int i = 0; i < itmeBaseModel.Data.size(); i++) {
                        if (i == 4) {
                            break;
                        }
                        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.zz_wyc_item, null);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.height = paddingRight;
                        contentView.setLayoutParams(layoutParams);
                        // Odd indices (1 and 3) are tinted, the opposite of the WYK list.
                        if (i % 2 != 0) {
                            contentView.setBackgroundColor(getResources().getColor(R.color.fF1F7FF));
                        }
                        WycModel itemModel = itmeBaseModel.Data.get(i);
                        TextView titleTv = contentView.findViewById(R.id.titleTv);
                        TextView dateTv = contentView.findViewById(R.id.dateTv);
                        titleTv.setText(itemModel.DONAME);
                        // COMMITDATE is shown as received, without the first-space trimming
                        // applied to WYK dates.
                        dateTv.setText(itemModel.COMMITDATE);
                        wycParentLL.addView(contentView);
                    }
                } else {
                    View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.me_empty_view, null);
                    wycParentLL.addView(contentView);
                }

            }

            @Override
            public void failed(IOException error) {
                View notWifiLView = LayoutInflater.from(getActivity()).inflate(R.layout.me_empty_view, null);
                wycParentLL.addView(notWifiLView);
            }
        });

    }

    //办事流程图标
    private void setStepList() {
        // The dip2px of 10 serves as every cell's left margin and is subtracted once from the
        // window width before the division by four, whatever the step count. For example, a 1080
        // px window with a 30 px margin gives (1080 - 30) / 4 = 262 px cells after integer
        // division.
        int margin = Utils.dip2px(getActivity(), 10);
        int width = (getWindowWidth() - margin) / 4;
        List<ZzStepModel> stepList = DataGenerator.getStep();
        for (int i = 0; i < stepList.size(); i++) {
            ZzStepModel itemModel = stepList.get(i);
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.qualifications_title_item, null);
            ImageView zzjtIv = contentView.findViewById(R.id.zzjtIv);
            TextView titleTv = contentView.findViewById(R.id.titleTv);
            titleTv.setText(itemModel.title);
            // Puts the step's drawable above its title text at the drawable's intrinsic size.
            titleTv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(itemModel.resId), null, null);
            // zzjtIv is hidden only on the last step.
            if (i == stepList.size() - 1) {
                zzjtIv.setVisibility(View.GONE);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width = width;
            layoutParams.leftMargin = margin;
            contentView.setLayoutParams(layoutParams);
            stepParentLL.addView(contentView);
        }
    }


}
