package com.pelretor.yun.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelretor.yun.R;
import com.pelretor.yun.widget.image.ScaleView;

/**
 * Shows the guide's handling-step chart (the HANDLESTEP url that GuideAct passes) in a zoomable
 * ScaleView.
 */
public class GuideFragment03 extends Fragment {

    @BindView(R.id.photoView)
    ScaleView photoView;

    String url;

    public GuideFragment03() {
    }

    public GuideFragment03(String url) {
        this.url = url;
        // The arguments also go into the Bundle, so a fragment that the system re-creates through
        // the empty constructor gets them back.
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        View v = inflater.inflate(R.layout.fragment_guide03, container, false);
        ButterKnife.bind(this, v);
        Glide.with(getActivity()).load(url).into(photoView);
        return v;
    }
}
