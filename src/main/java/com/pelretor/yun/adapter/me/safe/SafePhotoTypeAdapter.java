/*
 * Binds the collapsible category rows of the evaluation materials screen. Each row owns a nested
 * RecyclerView whose contents are fetched on demand from GetExamineZfbDetailsData with fbId set to
 * the item's Id. The response is parsed into SafeDetailBean and shown by a new SafeChildrenAdapter
 * built from the shared photos list and type. item.isCheck remembers whether a row is open across
 * rebinds. With exactly one category the row opens and loads on bind; with several, rows bind
 * collapsed and previously open ones are reopened through their own click listener. The
 * RecyclerView's tag records the item a holder currently shows, so late responses can be
 * discarded.
 */
package com.pelretor.yun.adapter.me.safe;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.PhotoSrcBean;
import com.pelretor.yun.model.me.safe.SafeDetailBean;
import com.pelretor.yun.model.me.safe.SafeInfoBean;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.blankj.utilcode.util.GsonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 *
 * 安全考评资料适配器
 */
public class SafePhotoTypeAdapter extends BaseQuickAdapter<SafeInfoBean, BaseViewHolder> implements LoadMoreModule {

    Activity activity;
    /**
     * Only the size of this list is read, to choose between single-row and multi-row behaviour.
     */
    List<SafeInfoBean> infos;
    /**
     * Passed unchanged to every SafeChildrenAdapter created for an expanded row, so all rows share
     * the same photo list.
     */
    List<PhotoSrcBean> photos;
    int type;

    public SafePhotoTypeAdapter(Activity activity, List<SafeInfoBean> infos, List<PhotoSrcBean> photos, int type) {
        super(R.layout.item_safe_type);
        this.activity = activity;
        this.infos = infos;
        this.photos = photos;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SafeInfoBean item) {


        LinearLayout ll_item = helper.getView(R.id.ll_item);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Each row except the first gets a 10dp gap above it.
        if (helper.getLayoutPosition() != 0) {
            lp.topMargin = Utils.dip2px(activity, 10);
        } else {
            lp.topMargin = Utils.dip2px(activity, 0);
        }
        ll_item.setLayoutParams(lp);

        final ImageView iv = helper.getView(R.id.iv);

        final RecyclerView rcv = helper.getView(R.id.rv_file);
        rcv.removeAllViews();
        // Tagging the nested list with its current item lets the asynchronous callbacks below tell
        // whether this holder has since been rebound to another item.
        rcv.setTag(item);

        final TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.Name);
        final LinearLayout ll = helper.getView(R.id.ll);

        // With a single category, binding itself styles the row open, sets isCheck and starts the
        // load, so a later tap only toggles visibility of the already-installed child list without
        // fetching again.
        if (infos.size() == 1) {
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Bind shows this row open and sets isCheck, so a tap on the open row
                    // collapses it.
                    if (item.isCheck) {
                        rcv.setVisibility(View.GONE);
                        tv_name.setTextColor(activity.getResources().getColor(R.color.color_666666));
                        iv.setBackgroundResource(R.mipmap.icon_arrow_fz);
                        ll.setBackgroundResource(R.mipmap.button_login_shaple_unselect);
                        item.isCheck = false;
                    } else {
                        tv_name.setTextColor(activity.getResources().getColor(R.color.color_333333));
                        ll.setBackgroundColor(activity.getResources().getColor(R.color.color_F0F0F0));
                        iv.setBackgroundResource(R.mipmap.icon_arrow_fd);
                        item.isCheck = true;
                        rcv.setVisibility(View.VISIBLE);

                    }
                }
            });
            tv_name.setTextColor(activity.getResources().getColor(R.color.color_333333));
            ll.setBackgroundColor(activity.getResources().getColor(R.color.color_F0F0F0));
            iv.setBackgroundResource(R.mipmap.icon_arrow_fd);
            item.isCheck = true;
            HashMap<String, Object> map = new HashMap<>();
            map.put("fbId", item.Id);

            // The detail request is issued on every bind of the single row. On success, a new
            // layout manager and adapter are installed and change animations are switched off; the
            // cast assumes the list still uses its default DefaultItemAnimator. On failure only a
            // toast is shown, and the row stays styled open with isCheck true.
            ApiClient.getInstance(activity).request("api/SafetyExamineBase/GetExamineZfbDetailsData", map, new ApiClient.ResponseCallback() {
                @Override
                public void success(String response) throws IOException {
                    MyLog.e(response);
                    SafeDetailBean safeDetailBean = GsonUtils.fromJson(response, SafeDetailBean.class);
                    WrapContentLinearLayoutManager wllm = new WrapContentLinearLayoutManager(activity);
                    rcv.setLayoutManager(wllm);
                    DefaultItemAnimator animators = (DefaultItemAnimator) rcv.getItemAnimator();
                    animators.setSupportsChangeAnimations(false);
                    BaseQuickAdapter<SafeDetailBean.DataBean, BaseViewHolder> adapter = new SafeChildrenAdapter(activity, photos, type);
                    adapter.setAnimationEnable(true);
                    adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
                    rcv.setAdapter(adapter);
                    adapter.setList(safeDetailBean.Data);
                    rcv.setVisibility(View.VISIBLE);

                }

                @Override
                public void failed(IOException e) {
                    ToastUtils.showShort("加载失败，请稍后重试");
                }
            });
        } else {
            // With several categories, a tap on an open row collapses it at once. A tap on a
            // closed row styles it open immediately, but sets isCheck only after the details
            // arrive. So a failed load restores the collapsed look and leaves isCheck false.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isCheck) {
                        rcv.setVisibility(View.GONE);
                        tv_name.setTextColor(activity.getResources().getColor(R.color.color_666666));
                        iv.setBackgroundResource(R.mipmap.icon_arrow_fz);
                        ll.setBackgroundResource(R.mipmap.button_login_shaple_unselect);
                        item.isCheck = false;
                    } else {
                        tv_name.setTextColor(activity.getResources().getColor(R.color.color_333333));
                        ll.setBackgroundColor(activity.getResources().getColor(R.color.color_F0F0F0));
                        iv.setBackgroundResource(R.mipmap.icon_arrow_fd);
                        // A new request is sent every time the row is opened, so collapsing and
                        // reopening always refetches the child list.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("fbId", item.Id);

                        ApiClient.getInstance(activity).request("api/SafetyExamineBase/GetExamineZfbDetailsData", map, new ApiClient.ResponseCallback() {
                            @Override
                            public void success(String response) throws IOException {
                                MyLog.e(response);
                                // If the holder was rebound to a different item while the request
                                // was in flight, the response is dropped, so it cannot fill
                                // another item's row.
                                if (rcv.getTag() != item) {
                                    return;
                                }
                                SafeDetailBean safeDetailBean = GsonUtils.fromJson(response, SafeDetailBean.class);
                                WrapContentLinearLayoutManager wllm = new WrapContentLinearLayoutManager(activity);
                                rcv.setLayoutManager(wllm);
                                DefaultItemAnimator animators = (DefaultItemAnimator) rcv.getItemAnimator();
                                animators.setSupportsChangeAnimations(false);
                                BaseQuickAdapter<SafeDetailBean.DataBean, BaseViewHolder> adapter = new SafeChildrenAdapter(activity, photos, type);
                                adapter.setAnimationEnable(true);
                                adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
                                rcv.setAdapter(adapter);
                                adapter.setList(safeDetailBean.Data);
                                item.isCheck = true;
                                rcv.setVisibility(View.VISIBLE);

                            }

                            @Override
                            public void failed(IOException e) {
                                // The same tag check keeps a failure for an old item from
                                // restyling a holder that now shows a different one.
                                if (rcv.getTag() != item) {
                                    return;
                                }
                                tv_name.setTextColor(activity.getResources().getColor(R.color.color_666666));
                                iv.setBackgroundResource(R.mipmap.icon_arrow_fz);
                                ll.setBackgroundResource(R.mipmap.button_login_shaple_unselect);
                                ToastUtils.showShort("加载失败，请稍后重试");
                            }
                        });
                    }
                }
            });
            // Every bind starts collapsed. If the item was open, its flag is cleared and the
            // listener is triggered so the row goes through the normal load path again. For
            // example, a row opened, scrolled away and scrolled back refetches and reopens. The
            // listener must be set before callOnClick.
            rcv.setVisibility(View.GONE);
            tv_name.setTextColor(activity.getResources().getColor(R.color.color_666666));
            iv.setBackgroundResource(R.mipmap.icon_arrow_fz);
            ll.setBackgroundResource(R.mipmap.button_login_shaple_unselect);
            if (item.isCheck) {
                item.isCheck = false;
                ll.callOnClick();
            }
        }
    }
}
