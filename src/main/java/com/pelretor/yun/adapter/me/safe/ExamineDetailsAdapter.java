/*
 * Binds photo records into square grid cells and handles their deletion. A record with a nonzero
 * resId is drawn from that local resource with no info panel or delete icon. Other records load
 * item.src through Glide and show user, date and remark unless spanCount is 3. In mode 1 the
 * delete icon is shown and wired to DeleteClickListener, which checks the owner, asks for
 * confirmation, then calls deletePhoto. deletePhoto posts the record's FJID and, on a successful
 * reply, passes the bean to the OnDeleteListener.
 */
package com.pelretor.yun.adapter.me.safe;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.me.safe.DetailsBean;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ExamineDetailsAdapter extends BaseQuickAdapter<DetailsBean, BaseViewHolder> implements LoadMoreModule {

    OnPhotoClickListener photoClickListener;

    OnDeleteListener deleteListener;

    /**
     * Column count of the host grid; it sizes each cell and decides whether the info panel shows,
     * which is hidden at 3.
     */
    int spanCount;
    /**
     * A value of 1 shows the delete icon on URL-backed records; any other value hides it.
     */
    int mode;
    Activity activity;

    /**
     * DeleteClickListener compares this with each record's USERNAME, so only records with a
     * matching USERNAME can be deleted.
     */
    String currentUser;

    public ExamineDetailsAdapter(Activity activity, int spanCount, OnPhotoClickListener photoClickListener, int mode, OnDeleteListener deleteListener, String currentUser) {
        super(R.layout.item_photo_main);
        this.activity = activity;
        this.spanCount = spanCount;
        this.photoClickListener = photoClickListener;
        this.mode = mode;
        this.deleteListener = deleteListener;
        this.currentUser = currentUser;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final DetailsBean item) {

        LinearLayout imgLayout = (LinearLayout) holder.itemView;
        // Cells are square. The width from ScreenUtils.getScreenWidth() minus 24dp is split by spanCount: with 1080 from
        // ScreenUtils.getScreenWidth(), 24dp equal to 72px and spanCount 3, each cell is 1008 / 3 = 336px.
        int width = ScreenUtils.getScreenWidth() - Utils.dip2px(24);
        imgLayout.setLayoutParams(new GridLayoutManager.LayoutParams(width / spanCount, width / spanCount));

        final ImageView photoView = imgLayout.findViewById(R.id.photo);
        ImageView delete = imgLayout.findViewById(R.id.delete_img);
        TextView user = holder.getView(R.id.tv_user);
        TextView date = holder.getView(R.id.tv_date);
        TextView content = holder.getView(R.id.tv_content);
        LinearLayout photoInfo = holder.getView(R.id.photo_info);


        // A nonzero resId marks a record drawn from a local drawable instead of a URL; such a
        // record can never show the delete icon.
        if (item.resId != 0) {
            photoInfo.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            photoView.setImageResource(item.resId);
        } else {
            if (mode == 1) {
                delete.setVisibility(View.VISIBLE);
                // A new listener is built on each bind and holds this bean, so a recycled icon
                // deletes the record currently bound.
                delete.setOnClickListener(new DeleteClickListener(ExamineDetailsAdapter.this, item));
            } else {
                delete.setVisibility(View.GONE);
            }
            if (spanCount == 3) {
                photoInfo.setVisibility(View.GONE);
            } else {
                photoInfo.setVisibility(View.VISIBLE);
            }
            user.setText(item.USERNAME);
            date.setText(item.DATETIME);
            content.setText(item.MARK);
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .disallowHardwareConfig();

            // The memory cache is skipped, so each bind decodes the image again instead of reusing
            // an in-memory bitmap, and disallowHardwareConfig keeps the bitmap out of hardware
            // config.
            Glide.with(activity)
                    .load(item.src)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(options)
                    .into(photoView);
        }

        // Set for local and remote records alike. The position is read at tap time through
        // getLayoutPosition, so it reflects moves that happened after binding.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoClickListener.onPhotoClick(photoView, holder.getLayoutPosition(), item, holder);
            }
        });
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(ImageView imageView, int position, DetailsBean item, BaseViewHolder holder);
    }

    /**
     * Called by ConfirmDeleteListener. It sends {"PIDS": FJID} as JSON. On failure it toasts the
     * exception message. On a reply it parses a BaseBean and toasts Msg, and only when Success is
     * true is the bean reported deleted.
     */
    final void deletePhoto(DetailsBean bean) {
        Map<String, Object> params = new HashMap<>();
        params.put("PIDS", bean.FJID);
        ApiClient.getInstance(activity).postJson("api/SafePrjReview/DeleteZXJCPhoto",
                GsonUtils.toJson(params), new ApiClient.ResponseCallback() {
                    @Override
                    public void failed(IOException e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void success(String s) throws IOException {
                        MyLog.e(s);
                        BaseBean baseBean = GsonUtils.fromJson(s, BaseBean.class);
                        ToastUtils.showShort(baseBean.Msg);
                        if (baseBean.Success) {
                            deleteListener.onDelete(bean);
                        }
                    }
                });
    }

    /**
     * Called once for each deletion the server confirms, with the deleted bean.
     */
    public interface OnDeleteListener {
        void onDelete(DetailsBean bean);
    }
}
