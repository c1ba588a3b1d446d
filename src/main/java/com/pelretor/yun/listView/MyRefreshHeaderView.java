/*
 * Custom pull-to-refresh header for SmartRefreshLayout that shows one line of status text. The
 * constructor inflates the header layout into this view and keeps its text view. The layout then
 * calls onStateChanged as the user drags and releases, and calls onFinish when refreshing ends.
 * Each of these calls rewrites the text from one of the static prompt strings.
 */
package com.pelretor.yun.listView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelretor.yun.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class MyRefreshHeaderView extends InternalAbstract {

    /**
     * The prompts are public, static and not final, so other code may replace them. Each one is
     * read only when a state change happens, so a replacement shows from the next change on.
     */
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_LOADING = "正在加载...";
    public static String REFRESH_HEADER_FINISH = "刷新成功";
    public static String REFRESH_HEADER_FAILED = "刷新失败";

    private TextView mTitleText;

    public MyRefreshHeaderView(Context context) {
        this(context, null);
    }

    public MyRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this as the root attaches the inflated layout to this header, so the returned
        // view is the header itself and the lookup below searches its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.miyuan_refresh_head, this);

        mTitleText = (TextView) view.findViewById(R.id.txt);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (success) {
            mTitleText.setText(REFRESH_HEADER_FINISH);
        } else {
            mTitleText.setText(REFRESH_HEADER_FAILED);
        }
        super.onFinish(layout, success);
        // SmartRefreshLayout reads the returned int as the milliseconds to wait before closing the
        // header, so the success or failure text stays visible for 500 ms.
        return 500;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // States other than these three leave the previous text as it was; for example, the finish
        // text set in onFinish stays while the header retracts.
        switch (newState) {
            case PullDownToRefresh:
                mTitleText.setText(REFRESH_HEADER_PULLING);
                break;
            case Refreshing:
                mTitleText.setText(REFRESH_HEADER_LOADING);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(REFRESH_HEADER_RELEASE);
                break;
        }
    }

}
