package com.pelretor.yun.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.project.MeRecordSubAdapter;
import com.pelretor.yun.database.DAOFactory;
import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.Member;
import com.pelretor.yun.model.qualifications.MeRecordModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SharedPrefUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One record tab of the Me tab: the logged-in user's records of one kind (index 0 不良行为,
 * 1 良好行为, 2 黑名单记录, 3 变更记录, the titles of MeRecordAdapter). The number of rows goes back
 * through IViewPageHeight, since the host sizes its pager to them.
 */
public class MeRecordFragment extends Fragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    MeRecordSubAdapter adapter;
    /**
     * False inside the Me tab's scroll view: the list then leaves scrolling to it.
     */
    boolean isScroll;
    int index;
    public IViewPageHeight listener;

    public MeRecordFragment() {
    }

    public MeRecordFragment(boolean isScroll, int index, IViewPageHeight listener) {
        this.isScroll = isScroll;
        this.index = index;
        this.listener = listener;
        // The arguments also go into the Bundle, so a fragment that the system re-creates through
        // the empty constructor gets them back; MeRecordAdapter hands it the listener.
        Bundle args = new Bundle();
        args.putBoolean("isScroll", isScroll);
        args.putInt("index", index);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            isScroll = getArguments().getBoolean("isScroll");
            index = getArguments().getInt("index");
        }
        View view = inflater.inflate(R.layout.recyclerview, container, false);
        ButterKnife.bind(this, view);
        initRecyclerView();
        getData();
        return view;
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(isScroll);
        adapter = new MeRecordSubAdapter(getActivity(), R.layout.me_record_item) {
            @Override
            protected void convert(BaseViewHolder helper, MeRecordModel m) {
                super.convert(helper, m);
                helper.setText(R.id.recordNumTv, m.recordNum);
                helper.setText(R.id.departmentNumTv, m.departmentNum);
                helper.setText(R.id.recordBodyTv, m.recordBody);
                helper.setText(R.id.contentTv, m.content);
                helper.setText(R.id.sendDateTv, m.sendDate);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Whose records: the enterprise's (corpid) when the Me tab shows the enterprise layout
     * (loginNow "1"), otherwise the person's ID number. One page of ten.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("recordType", index);
        if (SharedPrefUtil.getInstance(getActivity()).getString("loginNow", "3").equals("1")) {
            map.put("CorpID", SharedPrefUtil.getInstance(getActivity()).getString("corpid", ""));
        } else {
            Member member = DAOFactory.getMemberDAO().getUserInfo();
            map.put("idcard", member == null || member.UserNumber == null ? "" : member.UserNumber);
        }
        map.put("pageIndex", 1);
        map.put("pageSize", 10);
        HttpApi.getInstance(getActivity()).get("api/DFApi/AppGetRecordList", map, new HttpApi.MyCallback() {
            @Override
            public void success(String response) throws IOException {
                MyLog.e(response);
                RecordPage bean = GsonUtils.fromJson(response, RecordPage.class);
                List<MeRecordModel> list = new ArrayList<>();
                if (bean.Success && bean.Data != null && bean.Data.List != null) {
                    list = bean.Data.List;
                }
                // A reply that comes after the tab has left its activity is dropped.
                if (getActivity() == null) {
                    return;
                }
                adapter.setList(list);
                listener.callBack(list.size());
            }

            @Override
            public void failed(IOException erra) {

            }
        });
    }

    /**
     * Called with the number of records shown (0 when there are none).
     */
    public interface IViewPageHeight {
        void callBack(int count);
    }

    /**
     * The reply: {Success, Data: {List: [records]}}.
     */
    static class RecordPage extends BaseBean {
        public DataBean Data;

        static class DataBean {
            public List<MeRecordModel> List;
        }
    }
}
