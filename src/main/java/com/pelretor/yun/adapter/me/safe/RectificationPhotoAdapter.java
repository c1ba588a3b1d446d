/*
 * Binds each round of inspection or rectification photos into a titled row that holds its own
 * four-column thumbnail grid. The grid comes from a MyImageViewAdapter that is built fresh on
 * every bind. Tapping a thumbnail opens PhotoVideoActivity with that photo's type, source and
 * remark. Long-pressing a thumbnail shows its remark in a read-only dialog.
 */
package com.pelretor.yun.adapter.me.safe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.safe.PhotoVideoActivity;
import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.model.me.safe.PhotoBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.adapter.MyImageViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class RectificationPhotoAdapter extends BaseQuickAdapter<PhotoBean.PhotoTypeBean, BaseViewHolder> implements LoadMoreModule {
    Activity activity;

    public RectificationPhotoAdapter(Activity activity) {
        super(R.layout.item_inspection_photo);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoBean.PhotoTypeBean item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        // Round id 0 is titled as the inspection photos ("检查照片"); any other id N is titled as the
        // Nth rectification photos, so id 2 reads "第2次整改照片".
        if (item.id == 0) {
            tvTitle.setText("检查照片");
        } else {
            tvTitle.setText("第" + item.id + "次整改照片");
        }

        RecyclerView rv = helper.getView(R.id.rv);
        // A new layout manager and inner adapter are set on every bind, so a recycled row never
        // keeps the grid of the item it showed before.
        rv.setLayoutManager(new GridLayoutManager(activity, 4));
        // The cast assumes the RecyclerView still has its default animator. Turning off change
        // animations lets updated cells redraw in place without the cross-fade.
        DefaultItemAnimator animator = (DefaultItemAnimator) rv.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        // Builds one ImageViewModel per photo, in list order, so an inner adapter position equals
        // the index in item.PhotoType; both click callbacks rely on that to look up the pressed
        // photo.
        List<ImageViewModel> submitModels = new ArrayList<>();
        for (int i = 0; i < item.PhotoType.size(); i++) {
            ImageViewModel imageViewModel = new ImageViewModel();
            imageViewModel.path = item.PhotoType.get(i).src;
            imageViewModel.mark = item.PhotoType.get(i).remark;
            MyLog.e(imageViewModel.path);
            submitModels.add(imageViewModel);
        }
        BaseQuickAdapter adapter = new MyImageViewAdapter(activity, new MyImageViewAdapter.OnClickCallback() {
            @Override
            public void callBack(ImageView iv, int positions, ImageViewModel models, final BaseViewHolder helper) {
                // The extras are read from item.PhotoType at the clicked position, not from the
                // models argument, so they come from the source bean itself.
                Intent intent = new Intent(activity, PhotoVideoActivity.class);
                intent.putExtra("TYPE", item.PhotoType.get(positions).type);
                intent.putExtra("PATH", item.PhotoType.get(positions).src);
                intent.putExtra("REMARK",item.PhotoType.get(positions).remark);
                activity.startActivity(intent);
            }
        }, new MyImageViewAdapter.OnLongClickCallback() {
            @Override
            public void callBack(ImageView iv, int positions, ImageViewModel models, BaseViewHolder helper) {
                showRemarkDialog(item, positions);
            }
        });
        //可替换自带动画效果，或者关闭
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);

        rv.setAdapter(adapter);
        adapter.setList(submitModels);
    }


    /**
     * Shows the remark for the photo at the given index of item.PhotoType without allowing edits.
     * A null or empty remark is shown as an empty field, and the confirm button only closes the
     * dialog.
     */
    private void showRemarkDialog(final PhotoBean.PhotoTypeBean item, final int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_input, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        EditText editText = (EditText) view.findViewById(R.id.etText);
        editText.setText(TextUtils.isEmpty(item.PhotoType.get(position).remark) ? "" : item.PhotoType.get(position).remark);
        // Disabling the field and clearing its hint keeps the layout_input form view-only, so an
        // empty remark shows as a blank box.
        editText.setClickable(false);
        editText.setEnabled(false);
        editText.setHint("");
        TextView tvYes = view.findViewById(R.id.tvYes);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
