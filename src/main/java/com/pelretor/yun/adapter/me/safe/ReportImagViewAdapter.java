/*
 * Grid adapter for the photos and videos attached to a report, with four square cells per row. A
 * cell whose resId is nonzero is drawn from a drawable resource with every overlay hidden. Any
 * other cell loads its path through Glide and shows video, selection and remark overlays according
 * to the bean's flags. Taps go out to the two host callbacks, except the remark icon, which opens
 * an editable dialog that writes MARK back onto the bean and rebinds the whole grid.
 */
package com.pelretor.yun.adapter.me.safe;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.PhotoSrcBean;
import com.pelretor.yun.utils.Utils;

public class ReportImagViewAdapter extends BaseQuickAdapter<PhotoSrcBean, BaseViewHolder> implements LoadMoreModule {
    Activity activity;
    /**
     * Host callbacks are invoked without null checks, so both must be supplied to the constructor.
     */
    ImageClickListener imageClickListener;
    RemoveListener removeListener;

    public interface ImageClickListener {
        void onImageClick(int position, PhotoSrcBean bucket);
    }

    public interface RemoveListener {
        void onRemoveClick(int position);
    }

    public ReportImagViewAdapter(Activity activity, ImageClickListener listener, RemoveListener removeListener) {
        super(R.layout.item_report_layout);
        this.activity = activity;
        this.imageClickListener = listener;
        this.removeListener = removeListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PhotoSrcBean item) {
        // Cells are square, with four per row: (ScreenUtils.getScreenWidth() minus 24dp) divided by 4, truncated. For
        // example, 1080 with 24dp at 3x density (72px) gives (1080 - 72) / 4 = 252px.
        int width = (ScreenUtils.getScreenWidth() - (Utils.dip2px(24.0F))) / 4;
        LinearLayout ll = (LinearLayout) helper.itemView;
        GridLayoutManager.LayoutParams params = new GridLayoutManager.LayoutParams(width, width);
        ll.setLayoutParams(params);
        ImageView ivImageView = (ImageView) ll.findViewById(R.id.iv);

        ImageView selected = (ImageView) helper.getView(R.id.selected);
        ImageView clearImageView = helper.getView(R.id.ivClear);
        ImageView remarkImageView = helper.getView(R.id.ivMark);
        ImageView ivVideo = helper.getView(R.id.ivVideo);


        // A nonzero resId marks a resource cell. It hides the clear, remark, video and selection
        // overlays, so it can't be removed or annotated from the grid.
        if (item.resId != 0) {
            ivImageView.setImageResource(item.resId);
            clearImageView.setVisibility(View.GONE);
            remarkImageView.setVisibility(View.GONE);
            ivVideo.setVisibility(View.GONE);
            selected.setVisibility(View.GONE);
        } else {
            // TYPE 2 marks a video and shows the play badge; every other TYPE is treated as a
            // still image.
            if (item.TYPE == 2) {
                ivVideo.setVisibility(View.VISIBLE);
            } else {
                ivVideo.setVisibility(View.GONE);
            }

            // The remark icon appears only while radioCheck is set; its background then reflects
            // whether MARK holds text.
            if (item.radioCheck) {
                remarkImageView.setVisibility(View.VISIBLE);
            } else {
                remarkImageView.setVisibility(View.GONE);
            }

            if (item.isSelect) {
                selected.setVisibility(View.VISIBLE);
            } else {
                selected.setVisibility(View.GONE);
            }

            // A non-empty MARK switches the icon to the filled-in drawable, so users can see which
            // photos already carry a remark.
            if (!TextUtils.isEmpty(item.MARK) && !"".equals(item.MARK)) {
                remarkImageView.setBackgroundResource(R.drawable.feedback_setreturninput);
            } else {
                remarkImageView.setBackgroundResource(R.drawable.ic_feedback_mark);
            }
            // Each load skips Glide's memory cache and sets its disk cache strategy on the
            // builder; the options applied after that disallow hardware bitmaps.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).disallowHardwareConfig();
            ((RequestBuilder) ((RequestBuilder) Glide.with(activity)
                    .load(item.path)
                    .skipMemoryCache(true))
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .apply(options)
                    .into(ivImageView);

            clearImageView.setVisibility(View.VISIBLE);
        }
        // The position is read with getLayoutPosition when the click happens, not captured at bind
        // time, so the callback gets the cell's current place after insertions or removals.
        clearImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeListener.onRemoveClick(helper.getLayoutPosition());
            }
        });
        // The image listener is set for resource cells too, so the host's image callback also
        // receives taps on those cells and can tell them apart by resId.
        ivImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.onImageClick(helper.getLayoutPosition(), item);
            }
        });

        remarkImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRemarkDialog(item);
            }
        });
    }

    /**
     * Opens an editable remark dialog prefilled with MARK, or with an empty field when there is
     * none. On confirm, only non-empty text replaces MARK, so submitting an empty field leaves the
     * old remark in place. notifyDataSetChanged then rebinds every cell so the remark icon's
     * background is updated.
     */
    private void showRemarkDialog(final PhotoSrcBean item) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_input, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        EditText editText = (EditText) view.findViewById(R.id.etText);
        editText.setText(TextUtils.isEmpty(item.MARK) ? "" : item.MARK);
        TextView tvYes = view.findViewById(R.id.tvYes);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = editText.getText().toString();
                if (!TextUtils.isEmpty(msg))
                    item.MARK = msg;
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
