/*
 * Search screen that switches between a history list and a result pane. The history is read from
 * SPUtils into beans and shown through SearchAdapter inside a pull-to-refresh layout. Submitting a
 * query from the keyboard saves it and shows ll_search_content. Tapping a history row copies its
 * text into the search box and shows the same pane. Emptying the box brings the history back.
 * initView must run initRecyclerView before any listener fires, since getHistory and the
 * item-click handler both use adapter.
 */
package com.pelretor.yun.activity.home;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.home.SearchAdapter;
import com.pelretor.yun.model.home.SearchBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SPUtils;
import com.pelretor.yun.utils.SoftInputUtil;
import com.pelretor.yun.widget.SearchViewCenter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.clear_history)
    TextView clear_history;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.post_refreshLayout)
    SmartRefreshLayout postRefreshLayout;
    @BindView(R.id.searchView)
    SearchViewCenter searchView;
    @BindView(R.id.ll_search_content)
    LinearLayout ll_search_content;
    SearchAdapter adapter;
    /**
     * Shared backing list for the adapter: getHistory refills it and cleanHistory empties it
     * before handing it to the adapter.
     */
    List<SearchBean> beans = new ArrayList<>();

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons for this screen; applySystemFits keeps the content clear of the
        // system bars.
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("搜索");
        // Runs before the listeners are attached, so adapter already exists whenever
        // afterTextChanged calls getHistory.
        initRecyclerView();
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // actionId 0 is IME_ACTION_UNSPECIFIED, as sent for an Enter key. The query is
                // saved and the content pane shown when a KeyEvent comes with the action, or for
                // a search action from the soft keyboard, which comes with a null event.
                if (actionId == 0 || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        postRefreshLayout.setVisibility(View.GONE);
                        ll_search_content.setVisibility(View.VISIBLE);
                        /**
                         * 保存到sp表
                         */
                        SPUtils.getInstance(SearchActivity.this)
                                .save(searchView.getText().toString());
                    }
                }
                // Returning false leaves the action unconsumed, so the view's default
                // editor-action handling still runs.
                return false;
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box resets the screen: clearing the text reloads history from
                // storage and hides the result pane. Typing non-empty text changes nothing here.
                if (TextUtils.isEmpty(searchView.getText().toString())) {
                    postRefreshLayout.setVisibility(View.VISIBLE);
                    getHistory();
                    postRefreshLayout.setVisibility(View.VISIBLE);
                    ll_search_content.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The cast assumes the RecyclerView still has its default item animator. Turning off
        // change animations stops the crossfade when a row's item changes.
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        adapter = new SearchAdapter(R.layout.search_history_item, new SearchAdapter.IFourMain() {
            @Override
            public void callBack(BaseViewHolder helper, SearchBean item) {
                // Each history row shows only the SearchBean's text.
                helper.setText(R.id.search_text, item.text);
            }
        });
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(adapter);
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads no data; it only closes the refresh indicator after 500 ms.
                refreshLayout.finishRefresh(500);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Closes the keyboard first if it is open, because a tapped row acts as a
                // submitted query.
                if (SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(SearchActivity.this);
                }
                // Reads from the adapter's own data, so the text used is exactly what the tapped
                // row displays.
                String s = SearchActivity.this.adapter.getData().get(position).text;
                // setText fires afterTextChanged, but with non-empty text that watcher leaves the
                // panes alone. Unlike a keyboard search, this path does not save the query again.
                searchView.setText(s);
                searchView.setFocusable(true);
                postRefreshLayout.setVisibility(View.GONE);
                ll_search_content.setVisibility(View.VISIBLE);
            }
        });
        // autoRefresh only plays the refresh animation, which the listener above closes after 500
        // ms; the history itself is loaded by getHistory on the next line.
        postRefreshLayout.autoRefresh();
        getHistory();
    }

    /**
     * 获取历史列表数据
     */
    private void getHistory() {
        // Starts from an empty list so entries are not duplicated when history is reloaded after
        // the box is cleared.
        beans.clear();
        String[] historyList = SPUtils.getInstance(SearchActivity.this).getHistoryList();
        MyLog.e("frost   " + historyList.length);
        if (historyList.length > 0) {
            List<String> strings = Arrays.asList(historyList);
            // One SearchBean per stored string, in the order getHistoryList returns them; for
            // example, two saved queries give two rows.
            for (int i = 0; i < strings.size(); i++) {
                SearchBean bean = new SearchBean();
                bean.text = strings.get(i);
                beans.add(bean);
            }
            adapter.setList(beans);
        }
    }

    /**
     * 清空历史缓存数据
     */
    public void cleanHistory() {
        // Clears storage first, then the in-memory list, and then passes the empty list to the
        // adapter so the screen matches storage.
        SPUtils.getInstance(SearchActivity.this).cleanHistory();
        beans.clear();
        adapter.setList(beans);
    }

    @OnClick({R.id.clear_history})
    public void onViewClicked(View view) {
        // Only clear_history is routed here by the binding; any other ID falls through with no
        // action.
        switch (view.getId()) {
            case R.id.clear_history:
                cleanHistory();
                break;
        }
    }
}
