package com.pelretor.yun.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.pelretor.yun.R;
import com.pelretor.yun.widget.image.ScaleView;

/**
 * One tab of ProjectGuideDetailAct. type 0: the flow chart image at content; 1: the guide text
 * itself; 2 and 3: the application or declaration form at content, opened in a WebView.
 */
public class BsznFragment extends Fragment {

    String content;
    int type;

    public BsznFragment() {
    }

    public BsznFragment(String content, int type) {
        this.content = content;
        this.type = type;
        // The arguments also go into the Bundle, so a fragment that the system re-creates through
        // the empty constructor gets them back.
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putInt("type", type);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            content = getArguments().getString("content");
            type = getArguments().getInt("type");
        }
        View v = inflater.inflate(R.layout.fragment_bszn, container, false);
        switch (type) {
            case 0:
                ScaleView bsznIv = v.findViewById(R.id.bsznIv);
                bsznIv.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(content).into(bsznIv);
                break;
            case 1:
                TextView bsznTv = v.findViewById(R.id.bsznTv);
                v.findViewById(R.id.bsznSv).setVisibility(View.VISIBLE);
                bsznTv.setText(content);
                break;
            default:
                WebView bsznWv = v.findViewById(R.id.bsznWv);
                bsznWv.setVisibility(View.VISIBLE);
                // Links open in the same view instead of an outside browser.
                bsznWv.setWebViewClient(new WebViewClient());
                bsznWv.loadUrl(content);
                break;
        }
        return v;
    }
}
