/*
 * Expandable list of inspection categories. Each row's title toggles a nested list of that
 * category's check items, shown by SafeChildrenChildrenAdapter. The photos list and itemType are
 * handed down to every nested adapter, so those adapters mark selections on the list the host
 * passed in. A row's expanded state is kept in item.isSelect, so a recycled row can redraw it.
 */
package com.pelretor.yun.adapter.me.safe;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.PhotoSrcBean;
import com.pelretor.yun.model.me.safe.SafeDetailBean;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;

import java.util.List;

public class SafeChildrenAdapter extends BaseQuickAdapter<SafeDetailBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    Activity activity;
    /**
     * Passed by reference to every nested adapter, which sets isSelect on its photos when the user
     * confirms a selection.
     */
    List<PhotoSrcBean> photos;
    /**
     * Handed unchanged to the nested adapter as its checkType.
     */
    int itemType;

    public SafeChildrenAdapter(Activity activity, List<PhotoSrcBean> photos, int itemType) {
        super(R.layout.item_safe_children);
        this.activity = activity;
        this.photos = photos;
        this.itemType = itemType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SafeDetailBean.DataBean item) {
        LinearLayout linearLayout = helper.getView(R.id.llContent);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The first row gets no top margin and every later row gets 10dp, spacing the categories
        // without a gap above the first.
        if (helper.getLayoutPosition() != 0) {
            layoutParams.topMargin = Utils.dip2px(activity, 10.0F);
        } else {
            layoutParams.topMargin = Utils.dip2px(activity, 0.0F);
        }
        linearLayout.setLayoutParams(layoutParams);

        final ImageView arrow = helper.getView(R.id.arrow);
        final RecyclerView childRecycler = helper.getView(R.id.childChildRecycler);
        // Clears any child views left in a recycled row before this item's state is applied.
        childRecycler.removeAllViews();
        final TextView titleTextView = helper.getView(R.id.tvName);
        titleTextView.setText(item.Name);
        final LinearLayout title = helper.getView(R.id.title);
        final View.OnClickListener toggle = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapse branch: hides the nested list and restores the white title style with
                // the collapsed arrow.
                if (item.isSelect) {
                    childRecycler.setVisibility(View.GONE);
                    titleTextView.setTextColor(activity.getResources().getColor(R.color.my_color_text309ef7));
                    arrow.setBackgroundResource(R.drawable.arrow_remove);
                    title.setBackgroundResource(R.drawable.safe_title_bg_white);
                    item.isSelect = false;
                } else {
                    titleTextView.setTextColor(activity.getResources().getColor(R.color.my_color_text_ffffff));
                    title.setBackgroundColor(activity.getResources().getColor(R.color.my_color_bg_309ef7));
                    arrow.setBackgroundResource(R.drawable.safe_arrow_on);
                    item.isSelect = true;

                    childRecycler.setVisibility(View.VISIBLE);


                    List<SafeDetailBean.DataBean.SafejcItemsBean> list = item.SafejcItems;
                    WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(activity);
                    childRecycler.setLayoutManager(wrapContentLinearLayoutManager);
                    DefaultItemAnimator animator = (DefaultItemAnimator) childRecycler.getItemAnimator();
                    animator.setSupportsChangeAnimations(false);

                    // item.Id is passed as the nested adapter's childId, linking each photo
                    // selection to this category.
                    BaseQuickAdapter adapter = new SafeChildrenChildrenAdapter(activity, item.Id, photos, itemType);
                    //可替换自带动画效果，或者关闭
                    adapter.setAnimationEnable(true);
                    adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
                    childRecycler.setAdapter(adapter);
                    adapter.setList(list);
                }
            }
        };
        title.setOnClickListener(toggle);
        // Apply the item's stored expanded state to this (possibly reused) row.
        item.isSelect = !item.isSelect;
        // Running the toggle once restores the stored state. For example, a stored true is flipped
        // to false, the toggle takes the expand branch and sets it back to true; a stored false
        // becomes true, the collapse branch runs and sets it back to false.
        toggle.onClick(title);
    }
}
