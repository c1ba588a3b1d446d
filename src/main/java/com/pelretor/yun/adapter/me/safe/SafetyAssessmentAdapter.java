/*
 * Builds each row of a safety assessment list: a header with the name, the maximum score, the
 * awarded total and the remaining points, a collapsible list of check items, and a row-level
 * select toggle. Expand state, select state, and each item's checked flag and score all live on
 * the bound beans, so every pass through convert rebuilds the views from them. Checking any item
 * clears the row's select flag, and selecting the row unchecks every item. Each score change
 * recomputes both totals with sumNum and posts a SafeBean on EventBus. Each item also offers a
 * camera capture started on the host activity.
 */
package com.pelretor.yun.adapter.me.safe;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.me.safe.SafeBean;
import com.pelretor.yun.model.me.safe.SafeDetailBean;
import com.pelretor.yun.utils.BitmapUtil;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SafetyAssessmentAdapter extends BaseQuickAdapter<SafeDetailBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Host activity, used for dp conversion, building RadioButtons, the content resolver and
     * startActivityForResult.
     */
    private Activity activity;

    public SafetyAssessmentAdapter( Activity activity) {
        super(R.layout.layout_safety_assessment_item);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SafeDetailBean.DataBean dataBean) {
        LinearLayout linearLayoutDetail = helper.getView(R.id.detail);
        // Recycled holders still hold the previous bean's detail views, so they are dropped before
        // the loop below adds one view per item.
        linearLayoutDetail.removeAllViews();
        TextView mName = helper.getView(R.id.name);
        TextView mShouldMarkTV = helper.getView(R.id.shouldMarkTV);
        TextView mExpandTv = helper.getView(R.id.expandTv);
        TextView mShouldMarkNumTV = helper.getView(R.id.shouldMarkNumTV);
        TextView mRestMarkNumTV = helper.getView(R.id.restMarkNumTV);
        ImageView mExpandIv = helper.getView(R.id.expandIv);
        LinearLayout mExpandLL = helper.getView(R.id.expandLl);
        LinearLayout mSelectLL = helper.getView(R.id.selectLL);
        ImageView mSelectIV = helper.getView(R.id.selectIV);
        mShouldMarkTV.setText("应得分数 "+dataBean.MaxScore);
        // Remaining is MaxScore minus the summed item scores; with MaxScore 10 and item scores 3
        // and 4 the row shows 7 awarded and 3 remaining.
        mRestMarkNumTV.setText(String.valueOf(dataBean.MaxScore-sumNum(dataBean.SafejcItems)));
        mShouldMarkNumTV.setText(String.valueOf(sumNum(dataBean.SafejcItems)));
        MyLog.e(String.valueOf(sumNum(dataBean.SafejcItems)));
        MyLog.e(String.valueOf(dataBean.MaxScore-sumNum(dataBean.SafejcItems)));
        // Toggles isChecked on the bean, not only the views, so the expanded or collapsed state
        // survives rebinding.
        mExpandLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean.isChecked){
                    linearLayoutDetail.setVisibility(View.GONE);
                    dataBean.isChecked = false;
                    mExpandTv.setText("展开");
                    mExpandIv.setBackgroundResource(R.mipmap.arrow_down);
                }else{
                    linearLayoutDetail.setVisibility(View.VISIBLE);
                    dataBean.isChecked = true;
                    mExpandTv.setText("收起");
                    mExpandIv.setBackgroundResource(R.mipmap.arrow_up);
                }
            }
        });
        // Applies the stored expand state on bind, matching what the click listener above sets.
        linearLayoutDetail.setVisibility(dataBean.isChecked ? View.VISIBLE : View.GONE);
        mExpandTv.setText(dataBean.isChecked ? "收起" : "展开");
        mExpandIv.setBackgroundResource(dataBean.isChecked ? R.mipmap.arrow_up : R.mipmap.arrow_down);
        if (dataBean.isSelect){
            mSelectIV.setBackgroundResource(R.mipmap.round_select);
        }else{
            mSelectIV.setBackgroundResource(R.mipmap.round_unselect);
        }
        mSelectLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselecting only changes the flag. Selecting also unchecks every item and zeroes
                // its score, so a selected row contributes 0 to the total.
                if (dataBean.isSelect){
                    dataBean.isSelect = false;
                    mSelectIV.setBackgroundResource(R.mipmap.round_unselect);
                }else{
                    dataBean.isSelect = true;
                    mSelectIV.setBackgroundResource(R.mipmap.round_select);
                    for (SafeDetailBean.DataBean.SafejcItemsBean safejcItemsBean : dataBean.SafejcItems){
                        safejcItemsBean.isChecked = false;
                        safejcItemsBean.num = 0;
                    }
                }
                // Rebinds every row so the detail views are rebuilt from the flags just reset.
                notifyDataSetChanged();
            }
        });
        mName.setText(dataBean.Name);
        for (int i = 0; i < dataBean.SafejcItems.size(); i++) {
            // Copied into a local so the anonymous listeners below can capture the index.
            int position = i;
            // Inflated with a null parent, so the layout params are set explicitly on the next
            // lines.
            View detailItem = LayoutInflater.from(getContext()).inflate(R.layout.layout_assessment_item_detail, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = Utils.dip2px(activity, 10);
            detailItem.setLayoutParams(params);
            ImageView isCheck = detailItem.findViewById(R.id.isCheck);
            LinearLayout expandLl = detailItem.findViewById(R.id.expandLl);
            TextView projectName = detailItem.findViewById(R.id.projectName);
            LinearLayout markLL = detailItem.findViewById(R.id.markLL);
            // Empties the freshly inflated container so it ends up holding only the mark view
            // added after the score buttons are built.
            markLL.removeAllViews();
            projectName.setText(dataBean.SafejcItems.get(position).Name);
            // Restores the checked state on bind: checked items show their score area and
            // unchecked ones hide it.
            if (dataBean.SafejcItems.get(position).isChecked) {
                isCheck.setBackgroundResource(R.mipmap.true_icon);
                markLL.setVisibility(View.VISIBLE);
            } else {
                isCheck.setBackgroundResource(R.mipmap.false_icon);
                markLL.setVisibility(View.GONE);
            }
            expandLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unchecking clears the score buttons and resets num to 0 so the item stops
                    // counting toward the totals shown in this row.
                    if (dataBean.SafejcItems.get(position).isChecked) {
                        // Hides and clears the score buttons; clearCheck fires the group listener
                        // with -1, which it ignores, so num is zeroed here instead.
                        isCheck.setBackgroundResource(R.mipmap.false_icon);
                        dataBean.SafejcItems.get(position).isChecked = false;
                        markLL.setVisibility(View.GONE);
                        ((RadioGroup) markLL.findViewById(R.id.radioGroup)).clearCheck();
                        dataBean.SafejcItems.get(position).num = 0;
                        mRestMarkNumTV.setText(String.valueOf(dataBean.MaxScore - sumNum(dataBean.SafejcItems)));
                        mShouldMarkNumTV.setText(String.valueOf(sumNum(dataBean.SafejcItems)));
                        EventBus.getDefault().post(new SafeBean("1"));
                    } else {
                        // Items whose minimum is 0 get no score buttons, so checking one awards
                        // the full maximum directly; with KCMaxScore 5 the score becomes 5. Other
                        // items keep their current score until a button is picked.
                        if (dataBean.SafejcItems.get(position).KCMinScore==0){
                            dataBean.SafejcItems.get(position).num = dataBean.SafejcItems.get(position).KCMaxScore;
                        }
                        isCheck.setBackgroundResource(R.mipmap.true_icon);
                        dataBean.SafejcItems.get(position).isChecked = true;
                        markLL.setVisibility(View.VISIBLE);
                        // Checking any item cancels the row's select flag.
                        dataBean.isSelect = false;
                        mSelectIV.setBackgroundResource(R.mipmap.round_unselect);
                        mRestMarkNumTV.setText(String.valueOf(dataBean.MaxScore - sumNum(dataBean.SafejcItems)));
                        mShouldMarkNumTV.setText(String.valueOf(sumNum(dataBean.SafejcItems)));
                        EventBus.getDefault().post(new SafeBean("1"));
                    }
                }
            });
            View mark = LayoutInflater.from(getContext()).inflate(R.layout.layout_assessment_item_mark, null);
            RadioGroup radioGroup = mark.findViewById(R.id.radioGroup);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // clearCheck reports -1, which selects no button.
                    if (checkedId == -1) {
                        return;
                    }
                    RadioButton radioButton=(RadioButton)radioGroup.findViewById(checkedId);
                    // drop the trailing unit character to get the score
                    String mm=radioButton.getText().toString().substring(0,radioButton.getText().toString().length()-1);
                    dataBean.SafejcItems.get(position).num = Integer.parseInt(mm);
                    mRestMarkNumTV.setText(String.valueOf(dataBean.MaxScore-sumNum(dataBean.SafejcItems)));
                    mShouldMarkNumTV.setText(String.valueOf(sumNum(dataBean.SafejcItems)));
                    EventBus.getDefault().post(new SafeBean("1"));
                }
            });
            ImageView mTake = mark.findViewById(R.id.take);
            mTake.setOnClickListener(new View.OnClickListener()  {
                @Override
                public void onClick(View v) {
                    try {
                        Intent i = new Intent();
                        i.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                        String[] imgType = {"image/jpeg","image/png"};
                        i.putExtra(Intent.EXTRA_MIME_TYPES, imgType);
                        ContentValues value = new ContentValues();
                        // Inserting empty ContentValues creates a new MediaStore image entry and
                        // returns its Uri; the camera is told to write to it through EXTRA_OUTPUT.
                        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value);
                        i.putExtra(MediaStore.EXTRA_OUTPUT,uri);
                        // The result goes to the host activity with request code 1.
                        activity.startActivityForResult(i,1);
                        BitmapUtil.roundImage(activity, mTake,BitmapUtil.getRealPathFromUri(activity,uri),5,-1);
                    } catch(Exception e) {
                        MyLog.e(String.valueOf(e));
                        Toast.makeText(activity, "无法打开相机", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Builds one button per whole score from KCMinScore to KCMaxScore inclusive; with 2
            // and 5 the loop runs j from 0 to 3 and adds buttons reading 2 to 5.
            if (dataBean.SafejcItems.get(position).KCMinScore!=0){
                for (int j = 0; j<=dataBean.SafejcItems.get(position).KCMaxScore-dataBean.SafejcItems.get(position).KCMinScore;j++){
                    RadioButton radioButton = new RadioButton(activity);
                    radioButton.setText(String.valueOf(dataBean.SafejcItems.get(position).KCMinScore+j)+"分");
                    radioButton.setTextColor(Color.parseColor("#FF969CAB"));
                    radioButton.setTextSize(12);
                    radioButton.setButtonDrawable(R.mipmap.round_unselect);
                    // The fixed button drawable does not follow the checked state on its own, so
                    // each button swaps its image when it is checked or unchecked.
                    radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if(isChecked){
                                radioButton.setButtonDrawable(R.mipmap.round_select);
                            }else{
                                radioButton.setButtonDrawable(R.mipmap.round_unselect);
                            }
                        }
                    });
                    radioGroup.addView(radioButton);
                }
            }
            // The detail view is added even when no buttons were built, so the camera button is
            // still present.
            markLL.addView(mark);
            linearLayoutDetail.addView(detailItem);
        }
    }

    /**
     * Adds up num over every item; an empty list gives 0, and a null list throws when the loop
     * starts.
     */
    public int sumNum(List<SafeDetailBean.DataBean.SafejcItemsBean> list){
        int sum = 0;
        for (SafeDetailBean.DataBean.SafejcItemsBean dateBean : list){
            sum += dateBean.num;
        }
        return sum;
    }
}
