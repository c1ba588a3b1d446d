/*
 * Fills each row of the examination-task list with a record's number, area, coordinates, location
 * and verification status, and loads a picture whose address is built from the record's fields.
 * Tapping the picture opens WebViewActivity with that address, and tapping the status opens
 * ExamineActivity with the whole record passed as JSON.
 */
package com.pelretor.yun.activity.me;

import com.pelretor.yun.R;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.activity.home.WebViewActivity;
import com.pelretor.yun.model.me.ExamineBean;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.StringUtils;

public class ExamineListAdapter extends BaseQuickAdapter<ExamineBean.DataBean, BaseViewHolder> {
    Activity activity;
    /**
     * activity is the Glide context and the context that starts both detail screens; rows use the
     * item_examine_task layout.
     */
    public ExamineListAdapter(Activity activity) {
        super(R.layout.item_examine_task);
        this.activity=activity;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, ExamineBean.DataBean data) {
        TextView tv_no=holder.getView(R.id.examine_no);
        TextView tv_name=holder.getView(R.id.examine_area);
        TextView tv_size=holder.getView(R.id.examine_longitude);
        TextView tv_latitude=holder.getView(R.id.examine_latitude);
        TextView tv_location=holder.getView(R.id.examine_location);
        TextView tv_status=holder.getView(R.id.examine_status);
        ImageView ivHeader=holder.getView(R.id.examine_image);

        tv_no.setText(data.getImageNo());
        // Concatenating with an empty string forces the CharSequence overload of setText; a bare
        // int would be read as a string resource id. String.valueOf below does the same for the
        // coordinates.
        tv_name.setText(""+data.getLandArea());
        tv_size.setText(String.valueOf(data.getLongitude()));
        tv_latitude.setText(String.valueOf(data.getLatitude()));
        tv_location.setText(data.getCityState()+data.getUrbanArea());
        // A record with an empty submit date shows the "go verify" label, and any other record
        // shows the "verified" label.
        tv_status.setText(StringUtils.isEmpty(data.getSubmitDate()) ? "去核实":"已核实");

        // For example, with city "A", image number "12" and area "B", the address is baseUrl +
        // "App/A/12AB.jpg".
        String url=ApiClient.baseUrl+"App/"+data.getCityState()+"/"+data.getImageNo()+data.getCityState()+data.getUrbanArea()+".jpg";
        Glide.with(activity).load(url).into(ivHeader);
        // Rows are recycled, so both listeners are set again on every bind and always act on the
        // record currently shown.
        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(activity, WebViewActivity.class);
                intent.putExtra("no", data.getImageNo());
                intent.putExtra("url",url);
                activity.startActivity(intent);
            }
        });
        tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(activity, ExamineActivity.class);
                intent.putExtra("data", GsonUtils.toJson(data));
                activity.startActivity(intent);
            }
        });
    }
}
