/*
 * Binds the user's own complaint-or-suggestion records as list rows with overlapping margins and a
 * nested four-column image grid built from the comma-separated ImgPaths. Status is mapped to a
 * coloured label, and a details button appears only for completed records. A revoke button opens a
 * confirmation dialog. Confirming posts the record's ids as a JSON array to the Complaints
 * DeleteData endpoint and, on success, posts MessageBean("3") on the default EventBus. Image taps
 * go to the constructor's listener with all of that row's URLs.
 */
package com.pelretor.yun.adapter.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.pelretor.yun.model.MessageBean;
import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.model.me.MySuggestBean;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.adapter.project.ImageViewAdapter;
import com.blankj.utilcode.util.GsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MySuggestAdapter extends BaseQuickAdapter<MySuggestBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Host activity, used for dp conversion, as the grid context, for the confirmation dialog and
     * to start the details screen.
     */
    Activity activity;
    OnSuggestImageClickListener listener;

    public MySuggestAdapter(Activity activity,OnSuggestImageClickListener listener) {
        super(R.layout.me_my_suggest_list_item);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MySuggestBean.DataBean item) {


        // Both lists are created per bind, so each row's tap callback sees only its own images.
        List<ImageViewModel> imageModels=new ArrayList<>();
        List<String> imagePaths = new ArrayList<>();
        LinearLayout linearLayout= helper.getView(R.id.rootLayout);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Rows after the first overlap the previous card by 15dp, and the first row has no offset.
        if (helper.getLayoutPosition()!=0)
            layoutParams.topMargin= Utils.dip2px(activity,-15);
        else
            layoutParams.topMargin= Utils.dip2px(activity,0);



        linearLayout.setLayoutParams(layoutParams);





        RecyclerView recyclerview=helper.getView(R.id.recyclerview);
        // A null or empty ImgPaths hides the grid; otherwise one model is built per
        // comma-separated entry.
        if(TextUtils.isEmpty(item.ImgPaths)){
            recyclerview.setVisibility(View.GONE);
        }else {
            recyclerview.setVisibility(View.VISIBLE);
            List<String> strPaths = Arrays.asList(item.ImgPaths.split(","));
            MyLog.e(strPaths.size()+"");

            for (int j=0; j < strPaths.size(); j++){
                ImageViewModel imageModel= new ImageViewModel();
                // Drops the final character of BASE_URL before appending each path, so a base "X/"
                // and a path "/a.jpg" give "X/a.jpg".
                imageModel.path = ApiClient.BASE_URL.substring(0,ApiClient.BASE_URL.length()-1)+ strPaths.get(j);
                MyLog.e(imageModel.path);
                imageModels.add(imageModel);
            }

            // A new layout manager and ImageViewAdapter are set on every bind. Change animations
            // are off so rebinding does not cross-fade the cells.
            recyclerview.setLayoutManager(new GridLayoutManager(activity, 4));
            ((DefaultItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);


            final BaseQuickAdapter adapter  = new ImageViewAdapter(activity, new ImageViewAdapter.IListener() {
                @Override
                public void callBack(ImageView view, int pos, ImageViewModel model, BaseViewHolder holder) {
                    // Filled on the first tap in this row and reused afterwards, so pos indexes
                    // into a list holding every URL of the row.
                    if (imagePaths.size()<=0){
                        for (int i=0; i < imageModels.size(); i++){
                            imagePaths.add(imageModels.get(i).path);
                        }
                    }
                    MyLog.e("点击第"+pos+"个list.size  ="+imagePaths.size());

                    listener.callBack(view,pos,model,holder,imagePaths);


                }
            });
            adapter.setAnimationEnable(true);
            adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
            recyclerview.setAdapter(adapter);
            adapter.setList(imageModels);
        }

        // The listener is attached regardless of Status, but the button is visible only for "0"
        // and "1", so completed records cannot be revoked from the row.
        helper.getView(R.id.backdispose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog("是否撤销当前投诉建议",item);
            }
        });



        // Status must be non-null. "0" is labelled submitted, "1" in progress and "2" completed,
        // each with its own colour. Any other value leaves the label, colour and revoke button
        // unchanged.
        if (item.Status.equals("0")) {
            helper.getView(R.id.backdispose).setVisibility(View.VISIBLE);
            helper.setText(R.id.status,"已提交");
            helper.setTextColor(R.id.status,getContext().getResources().getColor(R.color.status_submitted));
        } else
        if (item.Status.equals("1")) {
            helper.getView(R.id.backdispose).setVisibility(View.VISIBLE);
            helper.setText(R.id.status,"处理中");
            helper.setTextColor(R.id.status,getContext().getResources().getColor(R.color.status_processing));
        } else
        if (item.Status.equals("2")){
            helper.setText(R.id.status,"已完成");
            helper.setTextColor(R.id.status,getContext().getResources().getColor(R.color.status_done));
            helper.getView(R.id.backdispose).setVisibility(View.GONE);
        }

        // CreateTime must have at least 19 characters, and only the first 19 are shown.
        helper.setText(R.id.time,item.CreateTime.substring(0,19));
        helper.setText(R.id.suggest_content,item.ComplaintsContent);

        // Here the phone is display-only, with no dial action attached.
        if (TextUtils.isEmpty(item.Phone)){
            helper.getView(R.id.lay_phone).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.lay_phone).setVisibility(View.VISIBLE);
            helper.setText(R.id.phone,item.Phone);
        }

        // Only status "2" shows the details button, which opens the details screen with the
        // record's Id under the key "id".
        if (item.Status.equals("2")){
            helper.getView(R.id.detail).setVisibility(View.VISIBLE);
            helper.getView(R.id.detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, DisposeDetailsActivity.class);
                    intent.putExtra("id",item.Id);
                    activity.startActivity(intent);
                }
            });
        } else
            helper.getView(R.id.detail).setVisibility(View.GONE);

    }

    /**
     * The dialog cannot be cancelled by tapping outside or pressing back, so the user must pick
     * confirm or cancel. The delete request is sent only on confirm.
     */
    private void  showConfirmDialog(String msg, final  MySuggestBean.DataBean item){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Id may hold several comma-separated ids; the split array is passed to
                // GsonUtils.toJson and its result is sent as the body.
                String[] ids = item.Id.split(",");
                // For example, Id "12,15" is sent as ["12","15"], and an Id without a comma
                // becomes a one-element array.
                String json = GsonUtils.toJson(ids);
                MyLog.e(json);
                ApiClient.getInstance(activity).postJson("api/Base_Manage/Complaints/DeleteData", json, new ApiClient.ResponseCallback() {
                    @Override
                    public void success(String json) throws IOException {

                        MyLog.e(json);
                        // The adapter does not remove the row itself, so the list changes only if
                        // a subscriber reacts to this event.
                        EventBus.getDefault().post(new MessageBean("3"));
                    }

                    @Override
                    public void failed(IOException e) {

                    }
                });

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.show();
    }

    public interface OnSuggestImageClickListener{
        void callBack(ImageView view, int pos, ImageViewModel model, BaseViewHolder helper, List<String> urls);
    }

}
