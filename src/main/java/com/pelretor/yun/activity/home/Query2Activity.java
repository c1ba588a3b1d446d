/*
 * Looks up a certificate by number, name and a selected major. On start it fetches the list of
 * majors and shows them in a grid with one item selected. The query button checks both text fields
 * and posts them as JSON with the selected major. A non-empty result opens Query3ContentActivity
 * with the parsed reply. majors and currentMajorIndex are the state shared by the grid and the
 * query.
 */
package com.pelretor.yun.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.home.MajorGridAdapter;
import com.pelretor.yun.model.home.Query3Bean;
import com.pelretor.yun.model.home.Query3ItemBean;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.widget.ClearEditText;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Query2Activity extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @BindView(R.id.query2_num)
    ClearEditText query2_num;
    @BindView(R.id.query2_name)
    ClearEditText query2_name;
    @BindView(R.id.query2_grid_view)
    GridView query2_grid_view;
    @BindView(R.id.query2)
    TextView query2;

    public MajorGridAdapter majorAdapter;

    /**
     * Index into majors of the selected grid item. It starts at 0 and is applied again whenever
     * the grid is rebuilt.
     */
    public int currentMajorIndex =0;
    /**
     * Stays empty until GetMajors succeeds. While it is empty, the query is sent without Major.
     */
    public List<String> majors=new ArrayList<>();

    /**
     * Fetches the majors asynchronously. Only a reply with Success set builds the grid; a failure
     * leaves the grid empty and shows no message.
     */
    private void getData() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("major",1);
        ApiClient.getInstance(this).requestWithParams("api/Certificate/GetMajors", data, new ApiClient.ResponseCallback() {
            @Override
            public void failed(IOException e) {

            }

            @Override
            public void success(String response) throws IOException {
                MyLog.e(response);

                Query3ItemBean bean = GsonUtils.fromJson(response, Query3ItemBean.class);
               
                if(bean.Success){
                    //注意设置适配器的数据,
                    majorAdapter = new MajorGridAdapter(Query2Activity.this);
                    majors =  bean.Data;
                    majorAdapter.setData(majors);
                    query2_grid_view.setAdapter(majorAdapter);
                    majorAdapter.setSelectedPosition(currentMajorIndex);
                    
                    query2_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // A tap moves the selection and redraws the grid so the highlight
                            // follows it.
                            currentMajorIndex =position;
                            majorAdapter.setSelectedPosition(currentMajorIndex);
                            majorAdapter.notifyDataSetChanged();
                        }
                    });
                    
                    
                }
            }
        });
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).applySystemFits(true).init();
    }

    @Override
    protected void initView() {
        // The request only starts here. The grid fills later, when the reply arrives.
        getData();
        tooBarTitleTv.setText("施工现场专业人员（八大员）查询");
        super.initView();
    }

    @OnClick(R.id.query2)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.query2:
                String num = query2_num.getText().toString();
                String name = query2_name.getText().toString();
                // The number is checked before the name, so only the first empty field gets a
                // toast.
                if (TextUtils.isEmpty(num)) {
                    ToastUtils.showShort("证书编码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("姓名不能为空");
                    return;
                }
                HashMap<String, Object> arr=new HashMap<>();
                arr.put("CertificateNo",num);
                arr.put("Name",name);
                // For example, with majors ["A", "B"] and the second item tapped, Major is "B".
                if(majors.size()>0){
                    arr.put("Major",majors.get(currentMajorIndex));
                }
                // The map is sent as a JSON body, not as form parameters.
                String data = GsonUtils.toJson(arr);
                MyLog.e(data);
                ApiClient.getInstance(this).requestWithJson("api/Certificate/GetPostCertificateInfo", data, new ApiClient.ResponseCallback() {
                    @Override
                    public void failed(IOException e) {
                            ToastUtils.showShort("错误：  "+e.getMessage());
                    }

                    @Override
                    public void success(String response) throws IOException {
                        MyLog.e(response);
                        Query3Bean bean = GsonUtils.fromJson(response, Query3Bean.class);
                        // Only a reply with Success set and at least one record opens the result
                        // screen. The whole bean is passed as the "data" extra.
                        if (bean.Success&&bean.Data.size()>0) {
                            Intent intent = new Intent();
                            intent.setClass(Query2Activity.this, Query3ContentActivity.class);
                            intent.putExtra("data", bean);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort("未查询到相关内容，请核对后查询");
                        }
                    }
                });

            break;
            }
        }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_query2;
    }
}
