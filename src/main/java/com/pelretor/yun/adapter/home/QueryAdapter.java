/*
 * Fills a grid of text cells, one per title, where a cell may show a count badge and one position
 * is drawn as selected. Callers set titles with setStr, may pair them with ids and detail beans
 * through setIcon, and mark the selected cell with setSelection. getView reads all three on every
 * bind. None of the setters notifies the adapter, so after changing any of them the caller must
 * refresh the view itself.
 */
package com.pelretor.yun.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelretor.yun.R;
import com.pelretor.yun.model.me.safe.RectificationDetailBean;

import java.util.List;

public class QueryAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Must be set through setStr before the adapter is shown, because getCount reads its size.
     */
    private List<String> titles = null;
    /**
     * Runs parallel to titles: the id at each position is compared with bean FBID values, so it
     * needs at least as many entries as titles.
     */
    private List<Integer> id = null;
    private List<RectificationDetailBean.ListBean.TBZXJCDETAILSBean> beanList = null;
    /**
     * Selected position. It is 0 by default, so the first cell is highlighted until setSelection
     * changes it.
     */
    private int lastPosition=0;
    public QueryAdapter(Context context) {
        mContext = context;
    }

    public void setStr(List<String> titles) {
        this.titles = titles;
    }
    public void setIcon(List<Integer> id ,List<RectificationDetailBean.ListBean.TBZXJCDETAILSBean> beanList ) {
       this.id=id;
       this.beanList=beanList;
    }
    public void setSelection(int lastPosition) {
           this.lastPosition=lastPosition;
    }
    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not a title or bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        QueryAdapter.ViewHolder holder;
        if (convertView == null) {
            holder = new QueryAdapter.ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gridview_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.query_item);
            holder.tv_num = (TextView) convertView.findViewById(R.id.icon_message);
            convertView.setTag(holder);
        } else {
            holder = (QueryAdapter.ViewHolder) convertView.getTag();
        }
        holder.textView.setText(titles.get(position));
        int total = 0;
        // Hidden first because a recycled view may still show the badge of an earlier cell.
        holder.tv_num.setVisibility(View.GONE);
        // Badges appear only when both id and beanList were supplied through setIcon.
        if (this.id != null&&this.beanList != null){
            for (RectificationDetailBean.ListBean.TBZXJCDETAILSBean bean:beanList){
                // Counts the beans tied to this cell's id that have INFOTYPE 1. With id [5, 7] and
                // beans (5,1), (5,1), (5,2), cell 0 shows 2 and cell 1 shows no badge.
                if (bean.FBID==id.get(position)&&bean.INFOTYPE==1){
                    total++;
                }
            }
            if (total > 0) {
                holder.tv_num.setVisibility(View.VISIBLE);
                holder.tv_num.setText(String.valueOf(total));
            }
        }
        // Both branches set the background and the text color, so a recycled cell never keeps the
        // look of the wrong selection state.
        if(lastPosition==position){
            holder.textView.setBackgroundResource(R.drawable.my_bg);//按钮设置为选中效果
            holder.textView.setTextColor(Color.parseColor("#FFFFFFFF"));
        }else{
            holder.textView.setBackgroundResource(R.drawable.my_bg_exit);//按钮设置为未选中效果
            holder.textView.setTextColor(Color.parseColor("#FF3474C6"));
        }
        return convertView;
    }

    class ViewHolder {
        private TextView textView;
        private TextView tv_num;
    }
}
