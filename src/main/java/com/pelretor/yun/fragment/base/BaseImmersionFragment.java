package com.pelretor.yun.fragment.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.pelretor.yun.R;
import com.pelretor.yun.permission.PermissionsUtil;

import butterknife.ButterKnife;

/**
 * Base of the tab fragments, the fragment counterpart of BaseActivity: onCreateView inflates
 * getLayoutId(), binds ButterKnife and calls initView(). initImmersionBar() runs whenever the
 * fragment is shown to the user: at creation when it is visible, and each time a pager makes it
 * the visible page (setUserVisibleHint).
 */
public abstract class BaseImmersionFragment extends Fragment implements PermissionsUtil.IPermissionsCallback {

    /** The activity this fragment is attached to, as BaseActivity's mActivity. */
    protected Activity mActivity;

    protected abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    protected void initView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint()) {
            initImmersionBar();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            initImmersionBar();
        }
    }

    /**
     * Same status bar as BaseActivity: dark icons, with a grey bar up to Android 7.0.
     */
    public void initImmersionBar() {
        if (Build.VERSION.SDK_INT > 23) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.f999999).init();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * Asks for the camera under request code 1995; the answer goes to this fragment's
     * onPermissionsGranted / onPermissionsDenied.
     */
    public void needCameraPermision() {
        PermissionsUtil.with(this)
                .requestCode(1995)
                .isDebug(true)
                .permissions(Manifest.permission.CAMERA)
                .request();
    }

    public int getWindowWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onPermissionsGranted(int requestCode, String... perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, String... perms) {
    }
}
