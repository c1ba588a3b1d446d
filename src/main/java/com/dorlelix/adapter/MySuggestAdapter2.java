/*
 * Binds a paged list of real-info requests to item_my_record_layout rows. Comma-separated image
 * paths become a four-column thumbnail grid, Status picks a label and colour, and rows with Status
 * 0 get a revoke button. A thumbnail tap is passed to the activity's IListener together with every
 * full image URL of that row. Revoking asks for confirmation in an AlertDialog and then posts the
 * cancel request. When that call reports success, a MessageBean "3" is posted through EventBus,
 * whatever the response body holds, so a subscriber can reload the list.
 */
package com.dorlelix.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.MessageBean;
import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.adapter.project.ImageViewAdapter;
import com.dorlelix.model.AuthRealInfoRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MySuggestAdapter2 extends BaseQuickAdapter<AuthRealInfoRequest.DataBean, BaseViewHolder> implements LoadMoreModule {
    Activity activity;
    /**
     * Receives thumbnail taps; it is supplied by the constructor and called from the nested image
     * adapter's callback.
     */
    IListener listener;

    public interface IListener {
        void callBack(ImageView v, int pos, ImageViewModel model, BaseViewHolder holder, List<String> list);
    }

    public MySuggestAdapter2(Activity activity, IListener lis) {
        super(R.layout.item_my_record_layout);
        this.activity = activity;
        this.listener = lis;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthRealInfoRequest.DataBean item) {
        // Both lists are created anew on every convert call, so each bound row owns its own image
        // models and URL list.
        final List<ImageViewModel> list = new ArrayList<>();
        final List<String> list_hos = new ArrayList<>();
        LinearLayout expView = helper.getView(R.id.LinearLayout_cv);
        // The container's layout params are reset to full width and wrap-content height on every
        // bind.
        expView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView fileRecyclerView = helper.getView(R.id.rv_product_details_img);
        String imgPaths = item.ImgPaths;

        if (TextUtils.isEmpty(imgPaths)) {
            fileRecyclerView.setVisibility(View.GONE);
        } else {
            fileRecyclerView.setVisibility(View.VISIBLE);
            // Splitting "a.jpg,b.jpg" yields two pieces; an empty middle segment, as in
            // "a.jpg,,b.jpg", still yields an entry and so a thumbnail.
            List<String> stringList = Arrays.asList(imgPaths.split(","));
            MyLog.e(stringList.size() + "");
            if (stringList.size() > 0) {
                for (int i = 0; i < stringList.size(); i++) {
                    ImageViewModel imageViewModel = new ImageViewModel();
                    // Drops the last character of BASE_URL and appends the piece unchanged; for a
                    // base ending in "/" and a piece starting with "/", only one slash remains
                    // between them.
                    String path = ApiClient.BASE_URL.substring(0, ApiClient.BASE_URL.length() - 1) + stringList.get(i);
                    imageViewModel.path = path;
                    MyLog.e(path);
                    list.add(imageViewModel);
                }
            }
            fileRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
            ((DefaultItemAnimator) fileRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            ImageViewAdapter imageViewAdapters = new ImageViewAdapter(activity, new ImageViewAdapter.IListener() {
                @Override
                public void callBack(ImageView v, int pos, ImageViewModel model, BaseViewHolder holder) {
                    // list_hos is filled from the models' paths on the first tap only; later taps
                    // reuse it, so every tap passes the same full-URL list plus the tapped index.
                    if (list_hos.size() <= 0) {
                        for (int i = 0; i < list.size(); i++) {
                            list_hos.add(list.get(i).path);
                        }
                    }
                    MyLog.e("点击第" + pos + "个list.size  =" + list_hos.size());
                    listener.callBack(v, pos, model, holder, list_hos);
                }
            });
            imageViewAdapters.setAnimationEnable(true);
            imageViewAdapters.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
            fileRecyclerView.setAdapter(imageViewAdapters);
            imageViewAdapters.setList(list);
        }

        // The listener is set on every bind, but the button is hidden below unless Status is 0, so
        // only submitted requests can be revoked.
        helper.getView(R.id.wallet_revoke_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNormalDialog("是否撤销当前申诉？", item);
            }
        });
        // Both views are reset to gone before the status check because rows are recycled; without
        // this, a row reused after a Status 0 item would keep its revoke button.
        helper.getView(R.id.wallet_revoke_ll).setVisibility(View.GONE);
        helper.getView(R.id.sd_alert).setVisibility(View.GONE);
        // Status 0 reads as submitted, 1 and -1 both read as completed, and -10 reads as revoked;
        // any other value leaves the label text and colour from whatever item last used this view.
        if (item.Status == 0) {
            helper.getView(R.id.wallet_revoke_ll).setVisibility(View.VISIBLE);
            helper.setText(R.id.textView7, "已提交");
            helper.setTextColor(R.id.textView7, this.getContext().getResources().getColor(R.color.blue));
        } else if (item.Status == 1 || item.Status == -1) {
            helper.setText(R.id.textView7, "已完成");
            helper.setTextColor(R.id.textView7, this.getContext().getResources().getColor(R.color.green_bt_color));
        } else if (item.Status == -10) {
            helper.setText(R.id.textView7, "已撤销");
            helper.setTextColor(R.id.textView7, this.getContext().getResources().getColor(R.color.red_bt));
        }
        // Shows only the first 19 characters of CreateTime; a value shorter than 19 characters
        // throws StringIndexOutOfBoundsException.
        helper.setText(R.id.textView8, item.CreateTime.substring(0, 19));
        helper.setText(R.id.textView9, item.RequestReason);
        helper.setText(R.id.reason, item.PersonType);
    }

    /**
     * The confirm dialog cannot be cancelled, so it closes only through one of its two buttons.
     */
    private void showNormalDialog(String content, AuthRealInfoRequest.DataBean item) {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(activity);
        normalDialog.setTitle("提示");
        normalDialog.setMessage(content);
        normalDialog.setCancelable(false);
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map datas = new HashMap();

                        // The id travels in the query string, and the JSON body is an empty map,
                        // serialized as {}.
                        String url = "api/Base_Manage/UserReal/CancelRealInfoRequest?id=" + item.Id;
                        ApiClient.getInstance(activity).postJson(url, GsonUtils.toJson(datas), new ApiClient.ResponseCallback() {
                            @Override
                            public void success(String json) throws IOException {
                                MyLog.e(json);
                                // Nothing in this adapter changes here; refreshing the list is
                                // left to whoever subscribes to MessageBean "3".
                                EventBus.getDefault().post(new MessageBean("3"));
                            }

                            @Override
                            public void failed(IOException e) {
                            }
                        });
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }
}
