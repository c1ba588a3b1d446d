/*
 * Lets the user add one business-licence photo and then submits the whole enterprise registration.
 * initView reads the EnterpriseBean from the intent and sets up a two-column grid whose list
 * starts with a single add tile. While that tile is alone, a tap opens the picker, and a result
 * under request code 0 puts the picked path in base64 ahead of the tile. The submit button checks
 * that path, encodes it with the Power and Commitment paths already in the bean, and posts
 * everything as JSON. On success it broadcasts a MessageBean, opens MainActivity and finishes.
 */
package com.pelretor.yun.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.MainActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.project.ImageViewAdapter;
import com.pelretor.yun.model.EnterpriseBean;
import com.pelretor.yun.model.MessageBean;
import com.pelretor.yun.model.me.ImageViewModel;
import com.pelretor.yun.model.me.LoginModel;
import com.pelretor.yun.request.HttpApi;
import com.pelretor.yun.utils.BitmapUtil;
import com.pelretor.yun.utils.MyLog;
import com.gyf.immersionbar.ImmersionBar;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SubmitDataActivity extends BaseActivity {
    /**
     * Backing list for the grid: the add tile is added once in initRecyclerView and picked images
     * are inserted before it, so the tile stays last.
     */
    List<ImageViewModel> datas = new ArrayList<>();
    ImageViewAdapter adapter;
    @BindView(R.id.wait_login)
    AVLoadingIndicatorView wait_login;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.enterprise_next)
    TextView enterprise_next;
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;

    /**
     * Holds the file path of the picked licence image, not encoded data; while it is empty,
     * submission is refused.
     */
    String base64="";
    /**
     * Registration data read from the "EnterpriseBean" extra, as UploadDataActivity passes it;
     * every value of the request is taken from it, so it must be set before goToAuthentication
     * runs.
     */
    EnterpriseBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit;
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("提交企业证书");
        initRecyclerView();
        bean=(EnterpriseBean)getIntent().getSerializableExtra("EnterpriseBean");
    }

    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerview.setLayoutManager(manager);
        ((DefaultItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new ImageViewAdapter(this, new ImageViewAdapter.IListener() {
            @Override
            public void callBack(ImageView view, int position, ImageViewModel model, BaseViewHolder holder) {
                // The list holds only the add tile (size 1) until a photo is picked; after one
                // pick the size is 2, so further taps only show a toast, which limits the licence
                // to one image.
                if (datas.size()<2){
                    chooseFile();
                } else {
                    ToastUtils.showShort("只能上传一张");
                }
            }
        });
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerview.setAdapter(adapter);
        // Placeholder tile that carries a drawable resource and no path.
        ImageViewModel model = new ImageViewModel();
        model.resId = R.mipmap.add_pic;
        datas.add(model);
        adapter.setList(datas);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageViewModel model = new ImageViewModel();
        // data is null when the picker was cancelled
        if (requestCode == 0 && data != null) {
            // The value getRealPathFromUri returns for the picked Uri is kept as the path;
            // inserting at index 0 keeps the add tile last, e.g. [add] becomes [photo, add].
            base64 = BitmapUtil.getRealPathFromUri(this, data.getData());
            model.path = base64;
            datas.add(0,model);
            adapter.setList(datas);
        }
    }

    @OnClick({R.id.enterprise_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enterprise_next:
                goToAuthentication();
                break;
        }
    }

    private void goToAuthentication() {

        // Without a picked licence path nothing is sent and the button stays visible.
        if (TextUtils.isEmpty(base64)) {
            ToastUtils.showShort("请添加营业执照的照片");
            return;
        }

        // The button is hidden and the spinner shown while the request runs, so it cannot be
        // tapped again until a callback restores it.
        enterprise_next.setVisibility(View.GONE);
        wait_login.setVisibility(View.VISIBLE);
        wait_login.show();

        // Each image is sent as "data:image/jpg;base64," followed by the encoded file. Power and
        // Commitment keep their file paths in the bean, so a later submit encodes them again.
        bean.Permit="data:image/jpg;base64,"+BitmapUtil.imageToBase64(base64);
        String power="data:image/jpg;base64,"+BitmapUtil.imageToBase64(bean.Power);
        String commitment="data:image/jpg;base64,"+BitmapUtil.imageToBase64(bean.Commitment);

        // Power and Commitment go in as the freshly encoded strings; every other value is copied
        // from the bean unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("UserName", bean.UserName);
        map.put("CreditCode", bean.CreditCode);
        map.put("OrgName", bean.OrgName);
        map.put("OrgType",bean.OrgType);
        map.put("LegalName", bean.LegalName);
        map.put("LegalCreditId", bean.LegalCreditId);
        map.put("Addr", bean.Addr);
        map.put("TelPhone", bean.TelPhone);
        map.put("PostCode", bean.PostCode);
        map.put("Permit", bean.Permit);
        map.put("Power", power);
        map.put("Commitment",commitment);
        map.put("Registered", bean.Registered);
        map.put("OrgCreate", bean.OrgCreate);


        MyLog.e("look ===>" + GsonUtils.toJson(map));
        // The map is serialised to a JSON string with GsonUtils and posted to this relative path.
        HttpApi.getInstance(this).post("api/ThreeApi/UnifiedLogin/SetOrgUser", GsonUtils.toJson(map), new HttpApi.MyCallback() {
            @Override
            public void success(String response) throws IOException {
                // Spinner and button are restored before Success is checked, so a rejected
                // submission leaves the screen ready for another try while the Msg text is shown.
                LoginModel model = GsonUtils.fromJson(response, LoginModel.class);
                wait_login.hide();
                wait_login.setVisibility(View.GONE);
                enterprise_next.setVisibility(View.VISIBLE);
                MyLog.e("success ===>" + response);
                if (model.Success) {
                    // On success a MessageBean carrying "1" goes to the default EventBus, then
                    // MainActivity is started and finish removes this screen.
                    EventBus.getDefault().post(new MessageBean("1"));
                    Intent intent=new Intent(SubmitDataActivity.this,MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showShort(model.Msg);
                }
            }

            @Override
            public void failed(IOException e) {
                // Transport errors restore the same UI state as a completed response and show the
                // exception message.
                wait_login.hide();
                wait_login.setVisibility(View.GONE);
                enterprise_next.setVisibility(View.VISIBLE);
                MyLog.e("failed ===>" + e.getMessage());
                ToastUtils.showShort(e.getMessage());
            }
        });


    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Status bar gets dark font, and applySystemFits keeps the layout from being drawn under
        // it.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }
}
