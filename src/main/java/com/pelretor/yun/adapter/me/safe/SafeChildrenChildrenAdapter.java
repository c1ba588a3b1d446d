/*
 * Lists the check items of one inspection category; tapping an item opens a dialog for picking
 * photos. The dialog's SelectPhotoAdapter grid holds only the shared photos that are neither
 * already selected nor resource cells. On confirm, photos checked in the dialog are marked
 * selected in the shared list by id. The whole list is then returned as JSON in the activity
 * result, and the hosting Activity finishes.
 */
package com.pelretor.yun.adapter.me.safe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.SelectPhotoAdapter;
import com.pelretor.yun.model.PhotoSrcBean;
import com.pelretor.yun.model.me.safe.SafeDetailBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;
import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class SafeChildrenChildrenAdapter extends BaseQuickAdapter<SafeDetailBean.DataBean.SafejcItemsBean, BaseViewHolder> implements LoadMoreModule {
    Activity activity;
    /**
     * The parent category's Id, passed by SafeChildrenAdapter and forwarded to SelectPhotoAdapter
     * together with the item Id and checkType.
     */
    int childId;
    List<PhotoSrcBean> photos;
    int checkType;

    public SafeChildrenChildrenAdapter(Activity activity, int childId, List<PhotoSrcBean> photos, int checkType) {
        super(R.layout.item_safe_childschildren);
        this.activity = activity;
        this.childId = childId;
        this.photos = photos;
        this.checkType = checkType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SafeDetailBean.DataBean.SafejcItemsBean item) {
        LinearLayout linearLayout = helper.getView(R.id.llContent);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (helper.getLayoutPosition() != 0) {
            layoutParams.topMargin = Utils.dip2px(activity, 10.0F);
        } else {
            layoutParams.topMargin = Utils.dip2px(activity, 0.0F);
        }
        linearLayout.setLayoutParams(layoutParams);

        ImageView arrow = helper.getView(R.id.arrow);
        // These rows have no nested level, so the expand arrow is always hidden.
        arrow.setVisibility(View.GONE);
        final RecyclerView childRecycler = helper.getView(R.id.childChildRecycler);
        // Clears child views left in a recycled row.
        childRecycler.removeAllViews();
        final TextView titleTextView = helper.getView(R.id.tvName);
        titleTextView.setText(item.Name);
        LinearLayout title = helper.getView(R.id.title);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.e(item.Name);

                // Offers only photos not yet selected and with resId 0. For example, a resource
                // cell, a selected photo A and an unselected photo B leave just B. The list holds
                // the same bean objects as photos, not copies.
                List<PhotoSrcBean> newList = new ArrayList<>();
                for (PhotoSrcBean photoSrcBean : photos) {
                    if (photoSrcBean.isSelect) {
                    } else {
                        if (photoSrcBean.resId == 0) {
                            newList.add(photoSrcBean);
                        }
                    }
                }

                showSelectPhotoDialog(item.Id, newList);
            }
        });
    }

    /**
     * zfbId is the tapped check item's Id. The grid has four columns and shows the filtered list.
     */
    private void showSelectPhotoDialog(final int zfbId, List<PhotoSrcBean> list) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_selectphoto, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        RecyclerView recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        BaseQuickAdapter selectPhotoAdapter = new SelectPhotoAdapter(activity, childId, zfbId, checkType);
        selectPhotoAdapter.setAnimationEnable(true);
        selectPhotoAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(selectPhotoAdapter);
        selectPhotoAdapter.setList(list);

        TextView tvYes = view.findViewById(R.id.tvYes);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every photo is compared with every dialog entry, and a matching id with isCheck
                // set marks that photo as selected; photos left unchecked keep their previous
                // flag.
                List<PhotoSrcBean> all = selectPhotoAdapter.getData();
                for (PhotoSrcBean bean1 : photos) {
                    for (PhotoSrcBean bean2 : all) {
                        if (bean1.id == bean2.id && bean2.isCheck) {
                            bean1.isSelect = true;

                            int n = photos.indexOf(bean2);
                            photos.set(n, bean2);
                            bean1 = bean2;
                        }
                    }
                }
                MyLog.e(GsonUtils.toJson(all));
                Intent intent = new Intent();
                // The full photos list, passed through GsonUtils.toJson, is returned under "data" with result
                // code 99.
                intent.putExtra("data", GsonUtils.toJson(photos));
                // The result code 99 is set before finish so the caller receives it when the
                // Activity closes.
                activity.setResult(99, intent);
                activity.finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
