/*
 * Binds each TBZXJCHFINFOBean entry of a RectificationDetailsBean list to a card with project name
 * and number, a status word from RDSTAUSNUM, the JSNAME, ZXJCNAME and MARK fields, and the user
 * and date. Cards after the first get a -15dp top margin so they overlap the card above.
 */
package com.pelretor.yun.adapter.me.safe;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.model.me.safe.RectificationDetailsBean;
import com.pelretor.yun.utils.Utils;

public class RectificationLogAdapter extends BaseQuickAdapter<RectificationDetailsBean.ListBean.TBZXJCHFINFOBean, BaseViewHolder> implements LoadMoreModule {

    Activity activity;

    public RectificationLogAdapter(Activity activity) {
        super(R.layout.item_rectification_log);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RectificationDetailsBean.ListBean.TBZXJCHFINFOBean item) {
        LinearLayout rectificationBg = helper.getView(R.id.rectificationBg);
        // New params on every bind, so a recycled card never keeps the first row's 0 margin or the
        // others' -15dp by mistake.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);// 创建 LayoutParams 对象
        if (helper.getLayoutPosition() != 0) {
            params.topMargin = Utils.dip2px(activity,-15.0F);
        } else {
            params.topMargin = Utils.dip2px(activity,0.0F);
        }
        rectificationBg.setLayoutParams(params);

        TextView projectName = helper.getView(R.id.logProjectName);
        TextView code = helper.getView(R.id.code);
        TextView financial = helper.getView(R.id.financial);
        TextView projectState = helper.getView(R.id.projectState);
        TextView referenceState = helper.getView(R.id.referenceState);

        projectName.setText(item.XMPRJNAME);
        code.setText(item.XMPRJNUM);

        TextView rectificationState = helper.getView(R.id.logRectificationState);
        int RDSTAUS = item.RDSTAUSNUM;
        // The status text starts empty, so any code other than 301, 303 or 304 clears the label of
        // a recycled row; this adapter sets text only, with no icon or color.
        String text = "";
        if (RDSTAUS == 301) {
            text = "未认定";
        } else if (RDSTAUS == 303) {
            text = "认定未通过";
        } else if (RDSTAUS == 304) {
            text = "认定通过";
        }
        rectificationState.setText(text);
        financial.setText(item.JSNAME);
        projectState.setText(item.ZXJCNAME);
        referenceState.setText(item.MARK);

        TextView rectificationName = helper.getView(R.id.rectificationName);
        TextView rectificationDate = helper.getView(R.id.rectificationDate);
        rectificationName.setText(item.USERNAME);
        // DATETIME must have at least 10 characters; only that prefix is shown.
        rectificationDate.setText(item.DATETIME.substring(0, 10));

    }
}
