/*
 * Lists fixed consultation contacts, each a title and a multi-line content text, parsed from a
 * JSON string embedded in the class. onCreateView inflates and binds the RecyclerView, and
 * onActivityCreated then parses the string and builds the list, so the view exists before initList
 * uses it. Tapping an entry opens CallDetailsActivity with that entry passed as the "data" extra.
 */
package com.pelretor.yun.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.pelretor.yun.activity.home.CallDetailsActivity;
import com.pelretor.yun.adapter.home.TelephoneCounselingAdapter;
import com.pelretor.yun.model.home.TelephoneCounselingBean;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;

import java.util.Objects;

public class TelephoneCounselingFragment extends Fragment {
    private TelephoneCounselingAdapter counselingAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_essential_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Holds an object whose "data" array contains items with "title" and "content" keys. The \\n
     * sequences in the Java source become \n escapes in the JSON, which Gson turns into real line
     * breaks in content.
     */
    private String json = "{\"data\":[{\"title\":\"湖南省住房和城乡建设厅\",\"content\":\"投诉电话：0000-00000001\\n投诉邮箱：complaints@mail.example\\n工作时间：周一至周五上午08:00-12:00 下午15:00-18:00\"},{\"title\":\"湖南省智慧住建云平台注册登录\",\"content\":\"系统名称：住建国密数字身份-体化共享平台\\n客服咨询电话：0000-00000002、0000-00000003\\n客服QQ群：100000001、100000002\"},{\"title\":\"湖南省住建厅移动端综合服务应用软件\",\"content\":\"系统名称：湘建云APP（安卓版）\\n客服咨询电话：0000-00000004\\n客服QQ群：100000003、100000004\"},{\"title\":\"工程项目审批业务咨询\",\"content\":\"系统名称：湖南省工程项目动态监管平台、安管人员系统、二建系统\\n事项：市场监管，施工，安全，个人，招标代理等\\n系统名称：客服电话：0000-00000005\"},{\"title\":\"湖南省工程建设项目审批管理系统网上办事大厅\",\"content\":\"一、立项用地规划许可阶段\\n湖南省发展和改革委员会业务咨询电话:0000-00000006\\n湖南省政务服务网（用户登录、注册）咨询电话：0000-00000007\\n二、工程规划许可阶段、施工许可接口、竣工验收阶段\\n咨询电话:0000-00000008\\n技术交流QQ群：100000005、100000006市政公用服务QQ群:100000007\"},{\"title\":\"项目关键岗位人员考勤咨询\",\"content\":\"系统名称：湖南省建筑工人实名制管理平台\\n客服电话：400000 0000\"},{\"title\":\"建筑业企业资质业务咨询\",\"content\":\"系统名称：湖南省政务服务云\\n事项：建筑业企业 ，监理 ，勘察 ，设计等） 咨询\\n客服电话：13000000000\\n运维QQ群：100000008、100000009\"},{\"title\":\"房地产开发企业，房地产估价机构业务咨询\",\"content\":\"系统名称：湖南省房地产市场监管平台\\n客服电话：0000-00000009、0000-00000010\\n运维QQ群：100000010\"},{\"title\":\"湖南省政务中心办事大厅\",\"content\":\"办事咨询：0000-00000011\\n地址：省政府政务服务大厅位于示例市示例区示例路1号（示例路与样例路交叉口西北面，示例单位院内）。\\nD19窗口（三类人员）：0000-00000012\\nD20窗口（外省企业入湘备案、科技事项）：0000-00000013\\nD21窗口（建筑业资质）：0000-00000014\\nD22窗口（勘察、设计资质及注册人员）：0000-00000015\\nD23窗口（安全生产许可证、检测资质）：0000-00000016\\nD24窗口（造价资质、招投标相关业务）：0000-00000017\\nD25窗口（建造师）：0000-00000018\\nD26窗口（房地产、监理资质）：0000-00000019\\nD27窗口（发放证书）：0000-00000020\\n省政务服务大厅资讯投诉电话：0000-00000021\"}]}"; // 内置的咨询电话数据
    private TelephoneCounselingBean counselingBean;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Parsed again on each activity creation, so a re-created view gets a freshly parsed bean.
        counselingBean = GsonUtils.fromJson(json, TelephoneCounselingBean.class); // 解析 json
        initList();
    }

    /**
     * 初始化咨询电话列表
     */
    private void initList() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // requireNonNull makes a missing item animator fail at this line with a
        // NullPointerException. With change animations off, updated rows are redrawn in place.
        DefaultItemAnimator animator = (DefaultItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator());
        animator.setSupportsChangeAnimations(false); // 防止刷新闪烁
        counselingAdapter = new TelephoneCounselingAdapter(getActivity());
        // 设置动画
        counselingAdapter.setAnimationEnable(true);
        counselingAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(counselingAdapter);
        counselingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The entry is taken from the adapter's data, so position refers to the displayed
                // list.
                TelephoneCounselingBean.DataBean dataBean = counselingAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), CallDetailsActivity.class);
                // The bean must be a type this putExtra overload accepts, such as Serializable or
                // Parcelable, for the call to compile.
                intent.putExtra("data", dataBean);
                startActivity(intent);
            }
        });
        // The list is filled only when parsing produced a bean; otherwise it stays empty.
        if (counselingBean != null) {
            counselingAdapter.setList(counselingBean.data);
        }
    }
}
