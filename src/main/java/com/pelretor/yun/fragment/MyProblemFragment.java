/*
 * Shows frequently asked questions that are fetched once from the server and grouped under titles,
 * with a grid of group titles that filters the list. onCreateView binds the views.
 * onActivityCreated then builds the list adapter and the grid adapter and starts the request. When
 * the request succeeds, the group titles fill the grid and every group's questions are listed
 * together, with no title selected. Tapping a title lists only that group, and tapping a question
 * opens ProblemDetailsActivity with that question.
 */
package com.pelretor.yun.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.home.ProblemDetailsActivity;
import com.pelretor.yun.adapter.home.MyCommonProblemAdapter;
import com.pelretor.yun.adapter.home.MajorGridAdapter;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.home.CommonProblemBean;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.widget.MyGridView;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyProblemFragment extends Fragment {
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.query4_grid_view)
  MyGridView query4_grid_view;
  private MyCommonProblemAdapter problemAdapter;
  private MajorGridAdapter groupAdapter;
  /**
   * The last successful response; grid positions index its Data list directly, because the titles
   * are built from Data in order.
   */
  private CommonProblemBean problemData;
  private List<String> groupTitles = new ArrayList<>();
  private List<CommonProblemBean.DataBean.FaqBean> faqList = new ArrayList<>();

  private void loadProblems() {
    HashMap<String, Object> paramsMap = new HashMap<>();
    ApiClient.getInstance(getActivity()).doGet("api/Base_Manage/FAQ/GetFaqList", paramsMap, new ApiClient.ResponseCallback() {
      @Override
      public void success(String result) throws IOException {
        MyLog.e(result);
        problemData = GsonUtils.fromJson(result, CommonProblemBean.class);
        // A parse failure or a response with Success false leaves the grid and list unchanged.
        if (problemData != null && problemData.Success) {
          groupTitles.clear();
          for (CommonProblemBean.DataBean dataBean : problemData.Data) {
            groupTitles.add(dataBean.GroupTitle);
          }
          groupAdapter.setItems(groupTitles);
          // -1 means no title is highlighted, and filterByGroup(-1) lists the questions of every
          // group.
          groupAdapter.setSelectedPosition(-1);
          filterByGroup(-1);
          // The adapter and click listener are attached only after the titles exist, so the grid
          // stays empty until the first successful load.
          query4_grid_view.setAdapter(groupAdapter);
          query4_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              // position matches the index into problemData.Data. With groups A (2 questions) and
              // B (3), all groups show 5 rows, and position 1 shows B's 3.
              groupAdapter.setSelectedPosition(position);
              filterByGroup(position);
              groupAdapter.notifyDataSetChanged();
            }
          });
        }
      }

      @Override
      public void failed(IOException e) {

      }
    });
  }

  private void initRecyclerView() {
    WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(linearLayoutManager);
    ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    problemAdapter = new MyCommonProblemAdapter(getActivity());
    problemAdapter.setAnimationEnable(true);
    problemAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
    recyclerView.setAdapter(problemAdapter);
    //设置点击事件
    problemAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                              @NonNull View view, final int position) {
        CommonProblemBean.DataBean.FaqBean data = problemAdapter.getData().get(position);
        Intent intent = new Intent(getActivity(), ProblemDetailsActivity.class);
        // Sends the whole FaqBean under the "data" extra, so that class must be one that
        // Intent.putExtra accepts.
        intent.putExtra("data", data);
        startActivity(intent);
      }
    });
  }

  private void filterByGroup(int groupType) {
    MyLog.e("position==> " + groupType);
    faqList.clear();
    // If no questions are found, the adapter's data stays cleared, setList is skipped and the
    // adapter is notified.
    problemAdapter.getData().clear();
    if (problemData != null && problemData.Data != null && problemData.Data.size() > 0) {
      // -1 merges every group's questions in group order; any other value takes a single group and
      // must be a valid index into Data.
      if (groupType == -1) {
        for (CommonProblemBean.DataBean dataBean : problemData.Data) {
          faqList.addAll(dataBean.Faq);
        }
      } else {
        CommonProblemBean.DataBean dataBean =
            problemData.Data.get(groupType);
        faqList.addAll(dataBean.Faq);
      }
    }
    if (faqList.size() > 0) {
      problemAdapter.setList(faqList);
    } else {
      problemAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initRecyclerView();
    // Created before loadProblems, because the success callback fills this adapter.
    groupAdapter = new MajorGridAdapter(getActivity());
    loadProblems();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_my_problem, container, false);
    ButterKnife.bind(this, root);
    return root;
  }
}
