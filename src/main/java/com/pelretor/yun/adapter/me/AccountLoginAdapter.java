/*
 * Shows a list of login accounts, each with a display name, an account type and a round avatar,
 * and hands the account the user taps to the OnAccountSelectedListener given to the constructor.
 * The Activity passed in is the Glide context for every avatar load.
 */
package com.pelretor.yun.adapter.me;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.net.ApiClient;
import com.pelretor.yun.model.me.AccountLoginBean;

public class AccountLoginAdapter extends BaseQuickAdapter<AccountLoginBean.DataBean, BaseViewHolder> {

    Activity activity;
    OnAccountSelectedListener listener;
    public AccountLoginAdapter(Activity activity, OnAccountSelectedListener listener) {
        super(R.layout.item_account_login);
        this.activity=activity;
        this.listener=listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AccountLoginBean.DataBean item) {
        TextView tv1=holder.getView(R.id.textView1);
        TextView tv2=holder.getView(R.id.textView2);
        TextView tv3=holder.getView(R.id.textView3);
        ImageView imageView=holder.getView(R.id.img);
        String showName;
        // UserType is compared by equals, so it must be non-null. The type "单位用户" shows OrgName
        // and every other type shows RealName.
        if (item.UserType.equals("单位用户")){
            showName=item.OrgName;
        }else {
            showName=item.RealName;
        }
        tv1.setText(showName);
        tv3.setText(item.UserType);
        // Only textView2 reports a selection. Taps on the rest of the row do nothing here.
        tv2.setOnClickListener(v->{
            onBeanClick(item,v);
        });
        if (!TextUtils.isEmpty(item.UserImagePath)){
            if (!item.UserImagePath.startsWith(ApiClient.BASE_URL)){
                // A relative path loses its first character, which is taken to be a separator, and
                // gains BASE_URL in front: "/x.png" becomes BASE_URL + "x.png". The bean itself is
                // rewritten, so when the row is bound again the startsWith check matches and the
                // prefix is not added a second time.
                item.UserImagePath= ApiClient.BASE_URL+item.UserImagePath.substring(1);
            }
            Glide.with(activity).load(item.UserImagePath).apply(RequestOptions.circleCropTransform()).into(imageView);
        }else {
            // An empty path loads the bundled default avatar with the same circle crop, so a
            // recycled row never keeps the previous account's picture.
            Glide.with(activity).load(R.drawable.imgav).apply(RequestOptions.circleCropTransform()).into(imageView);
        }
    }

    private void onBeanClick(AccountLoginBean.DataBean bean,View v){
        listener.onAccountSelected(bean);
    }

    public interface OnAccountSelectedListener {
        void onAccountSelected(AccountLoginBean.DataBean item);
    }
}
