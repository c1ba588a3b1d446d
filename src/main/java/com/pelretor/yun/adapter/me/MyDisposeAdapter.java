/*
 * Binds one list row per complaint-or-suggestion record for the handling side, using
 * BaseQuickAdapter with load-more support. For each row, convert builds a nested four-column image
 * grid from the record's comma-separated image paths and fills the name, content, phone and time
 * fields. It then shows either a handle button or a details button, depending on Status. Image
 * taps go to the constructor's OnImageClickListener together with all of that row's URLs, and the
 * buttons and phone number start activities through the held Activity.
 */
package com.pelretor.yun.adapter.me;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.DisposeDetailsActivity;
import com.pelretor.yun.activity.me.RequestIdeaAct;
import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.model.me.MySuggestBean;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.adapter.project.ImageViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyDisposeAdapter extends BaseQuickAdapter<MySuggestBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Host activity, used for dp conversion, as the context of each nested grid, for dialer
     * intents and to start the follow-up screens.
     */
    Activity activity;
    OnImageClickListener listener;

    public MyDisposeAdapter(Activity activity,OnImageClickListener listener) {
        super(R.layout.me_my_dispose_list_item);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MySuggestBean.DataBean item) {

        // Rows after the first get a -15dp top margin so each card overlaps the one above, while
        // the first row keeps 0. The params are built here but only applied at the end of convert.
        LinearLayout linearLayout= helper.getView(R.id.rootLayout);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (helper.getLayoutPosition()!=0)
            layoutParams.topMargin= Utils.dip2px(activity,-15);
        else
            layoutParams.topMargin= Utils.dip2px(activity,0);


        RecyclerView recyclerview=helper.getView(R.id.recyclerview);
        // A null or empty ImgPaths hides the grid and skips building a nested adapter.
        if(TextUtils.isEmpty(item.ImgPaths)){
            recyclerview.setVisibility(View.GONE);
        } else {
            //显示图片
            recyclerview.setVisibility(View.VISIBLE);
            List<ImageViewModel> imageModels=new ArrayList<>();
            List<String> imagePaths = new ArrayList<>();
            // For example, "a.jpg,b.jpg" yields two entries, and a trailing comma adds no empty
            // entry because String.split drops trailing empty strings.
            List<String> strPaths = Arrays.asList(item.ImgPaths.split(","));
            MyLog.e(strPaths.size()+"");
            for (int j=0; j < strPaths.size(); j++){
                ImageViewModel imageModel= new ImageViewModel();
                // Drops the last character of BASE_URL before appending the stored path, so a base
                // "X/" with a path "/a.jpg" gives "X/a.jpg".
                imageModel.path = ApiClient.BASE_URL.substring(0,ApiClient.BASE_URL.length()-1)+ strPaths.get(j);
                MyLog.e(imageModel.path);
                imageModels.add(imageModel);
            }
            // A fresh GridLayoutManager and ImageViewAdapter are created on every bind. Change
            // animations are turned off so rebinding does not cross-fade the cells.
            recyclerview.setLayoutManager(new GridLayoutManager(activity, 4));
            ((DefaultItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
            MyLog.e("new ImageViewAdapters");
            final BaseQuickAdapter adapter  = new ImageViewAdapter(activity, new ImageViewAdapter.IListener() {
                @Override
                public void callBack(ImageView view, int pos, ImageViewModel model, BaseViewHolder holder) {
                    // imagePaths is filled once, on the first tap in this row, from the URLs built
                    // above, and later taps reuse it. The listener therefore always gets every URL
                    // of the row in grid order, with pos indexing into that list.
                    if (imagePaths.size()<=0){
                        for (int i=0; i < imageModels.size(); i++){
                            imagePaths.add(imageModels.get(i).path);
                        }
                    }

                    listener.callBack(view,pos,model,holder,imagePaths);
                }
            });

            adapter.setAnimationEnable(true);
            adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
            recyclerview.setAdapter(adapter);
            // The list is set after the adapter is attached, so the scale-in animation plays as
            // the cells appear.
            adapter.setList(imageModels);

        }

        // Falls back to UserName when UserRealName is null or empty.
        if (TextUtils.isEmpty(item.UserRealName))
            helper.setText(R.id.user_name,item.UserName);
        else
            helper.setText(R.id.user_name,item.UserRealName);

        helper.setText(R.id.dispose_content,item.ComplaintsContent);
        // An empty number hides the phone block. Otherwise, tapping the number opens the dialer
        // prefilled with it, which needs no call permission.
        if (TextUtils.isEmpty(item.Phone)){
            helper.getView(R.id.lay_phone).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.lay_phone).setVisibility(View.VISIBLE);
            helper.setText(R.id.dispose_phone,item.Phone);
            helper.getView(R.id.dispose_phone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 用intent启动拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:"+item.Phone));
                    activity.startActivity(intent);
                }
            });
        }

        // CreateTime must have at least 19 characters, and only the first 19 are shown.
        helper.setText(R.id.dispose_time,item.CreateTime.substring(0,19));

        // Status must be non-null. "0" shows only the handle button, and every other value shows
        // only the details button.
        if (item.Status.equals("0")){
            //待处理
            helper.getView(R.id.dispose).setVisibility(View.VISIBLE);
            helper.getView(R.id.dispose_detail).setVisibility(View.GONE);

            helper.getView(R.id.dispose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 处理
                    Intent intent = new Intent(activity, RequestIdeaAct.class);
                    intent.putExtra("master","1");
                    intent.putExtra("Id",item.Id);
                    // The result for this request code is delivered to the host activity's
                    // onActivityResult, not to this adapter.
                    activity.startActivityForResult(intent,10086);
                }
            });
        } else {
            helper.getView(R.id.dispose).setVisibility(View.GONE);
            helper.getView(R.id.dispose_detail).setVisibility(View.VISIBLE);

            helper.getView(R.id.dispose_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, DisposeDetailsActivity.class);
                    // The details screen receives the id under the key "id", while the handle
                    // screen above uses "Id".
                    intent.putExtra("id",item.Id);
                    activity.startActivity(intent);
                }
            });
        }



        linearLayout.setLayoutParams(layoutParams);

    }


    /**
     * Each position is its own view type, so holders are never reused between positions and every
     * row inflates its own views. The empty view and the load-more footer keep the adapter's own
     * types.
     */
    @Override
    protected int getDefItemViewType(int position) {
        return position;
    }

    /**
     * Receives the tapped ImageView, its index in the row's grid, its model, the nested grid's
     * holder, and the full URL list of that row.
     */
    public interface OnImageClickListener{
        void callBack(ImageView view, int pos, ImageViewModel model, BaseViewHolder helper, List<String> urls);
    }
}
