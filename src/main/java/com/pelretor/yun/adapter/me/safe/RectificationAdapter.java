/*
 * Binds each inspection record of an ExamineBean list to a card showing project name and number,
 * inspector, date, the ZXJCNAME and JSNAME fields, and a status label derived from RDSTAUSNUM.
 * Three buttons on each card start other screens, passing the record's ids as Intent extras:
 * details, evaluation (only when BaseActivity.isHasZXZG is true) and files. The Activity passed in
 * is used both to convert dp values and to start those screens.
 */
package com.pelretor.yun.adapter.me.safe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.safe.ProjectFilesActivity;
import com.pelretor.yun.activity.me.safe.RectificationDetailActivity;
import com.pelretor.yun.activity.me.safe.ReportActivity;
import com.pelretor.yun.model.me.safe.ExamineBean;
import com.pelretor.yun.utils.Utils;

public class RectificationAdapter extends BaseQuickAdapter<ExamineBean.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    Activity activity;

    public RectificationAdapter(Activity activity) {
        super(R.layout.item_rectification);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExamineBean.DataBean.ListBean item) {

        LinearLayout rectificationBg = helper.getView(R.id.rectificationBg);
        // New params are made on every bind because a recycled card may still carry the other
        // margin; -15dp pulls a card up over the bottom of the one above, while the first card has
        // nothing above it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);// 创建 LayoutParams 对象
        // 除第一项外，其余项向上偏移15dp
        if (helper.getLayoutPosition() != 0) {
            params.topMargin = Utils.dip2px(activity,-15.0F);
        } else {
            params.topMargin = Utils.dip2px(activity,0.0F);
        }
        rectificationBg.setLayoutParams(params);

        TextView titText = helper.getView(R.id.titText);
        TextView projectName = helper.getView(R.id.projectName);
        TextView inspectionNumber = helper.getView(R.id.inspectionNumber);
        TextView submitter = helper.getView(R.id.submitter);
        TextView submissionDate = helper.getView(R.id.submissionDate);

        projectName.setText(item.XMNAME);
        inspectionNumber.setText(item.XMNUM);
        submitter.setText(item.JCUSERNAME);
        String dateText = item.JCDATETIME;
        // JCDATETIME must have at least 10 characters; only that prefix is shown.
        submissionDate.setText(dateText.substring(0, 10));
        // The title and the project-name views both show XMNAME.
        titText.setText(item.XMNAME);

        TextView harmProject = helper.getView(R.id.harmProject);
        TextView partyB = helper.getView(R.id.partyB);
        harmProject.setText(item.ZXJCNAME);
        partyB.setText(item.JSNAME);

        helper.getView(R.id.rectificationDetails).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets ZXJCID under the key "ID" plus XMID; the files screen
                // below receives the same first three extras but not XMID.
                Intent intent = new Intent(activity, RectificationDetailActivity.class);
                intent.putExtra("ID", item.ZXJCID);
                intent.putExtra("JCUSERNAME", item.JCUSERNAME);
                intent.putExtra("ZXJCNAME", item.ZXJCNAME);
                intent.putExtra("XMID", item.XMID);
                activity.startActivity(intent);
            }
        });

        helper.getView(R.id.rectificationEvaluate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isHasZXZG is a static flag read at tap time, not at bind time; while it is false
                // the tap does nothing.
                if (BaseActivity.isHasZXZG) {
                    Intent intent = new Intent(activity, ReportActivity.class);
                    // ZXJCTYPE is sent as an int, so the receiving screen must read it with an int
                    // getter.
                    intent.putExtra("ZXJCTYPE", 2);
                    intent.putExtra("XMNAME", item.XMNAME);
                    intent.putExtra("ZXJCID", item.ZXJCID);
                    intent.putExtra("ZXJCNAME", item.ZXJCNAME);
                    intent.putExtra("XMID", item.XMID);
                    activity.startActivity(intent);
                }
            }
        });

        helper.getView(R.id.rectificationInspection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProjectFilesActivity.class);
                intent.putExtra("ID", item.ZXJCID);
                intent.putExtra("JCUSERNAME", item.JCUSERNAME);
                intent.putExtra("ZXJCNAME", item.ZXJCNAME);
                activity.startActivity(intent);
            }
        });

        TextView rectificationState = helper.getView(R.id.rectificationState);
        int RDSTAUS = item.RDSTAUSNUM;
        // Codes 303, 301 and 304 each set text, color and icon. Any other code clears the text and
        // icon.
        if(RDSTAUS == 303){
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; with its default empty bounds the icon would not appear.
            Drawable drawable_right = activity.getResources().getDrawable(R.mipmap.red_icon);
            drawable_right.setBounds(0, 0, drawable_right.getMinimumWidth(), drawable_right.getMinimumHeight());
            rectificationState.setText("认定未通过");
            rectificationState.setTextColor(Color.parseColor("#FF999999"));
            rectificationState.setCompoundDrawables(null, null, drawable_right, null);
            // The padding of 5 between text and icon is in pixels, not dp.
            rectificationState.setCompoundDrawablePadding(5);
        }else if(RDSTAUS == 301){
            Drawable drawable_right = activity.getResources().getDrawable(R.mipmap.blue_icon);
            drawable_right.setBounds(0, 0, drawable_right.getMinimumWidth(), drawable_right.getMinimumHeight());
            rectificationState.setTextColor(Color.parseColor("#FF3474C6"));
            rectificationState.setText("未认定");
            rectificationState.setCompoundDrawables(null, null, drawable_right, null);
            rectificationState.setCompoundDrawablePadding(5);
        }else if(RDSTAUS == 304){
            Drawable drawable_right = activity.getResources().getDrawable(R.mipmap.green_icon);
            drawable_right.setBounds(0, 0, drawable_right.getMinimumWidth(), drawable_right.getMinimumHeight());
            rectificationState.setTextColor(Color.parseColor("#FF57C285"));
            rectificationState.setText("认定通过");
            rectificationState.setCompoundDrawables(null, null, drawable_right, null);
            rectificationState.setCompoundDrawablePadding(5);
        }else{
            // Clearing is needed because rows are recycled: without it a card could keep the
            // status and icon of the record it showed before.
            rectificationState.setText("");
            rectificationState.setCompoundDrawables(null, null, null, null);
        }

    }
}
