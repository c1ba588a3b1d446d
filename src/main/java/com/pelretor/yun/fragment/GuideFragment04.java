/*
 * Shows a vertical stack of images loaded from URLs, each scaled to the screen width. The URLs
 * come in through the constructor, are kept in the arguments Bundle, and are read back in
 * onCreateView. For each URL, in array order, onCreateView adds one ScaleView to childsLL. Each
 * view is added at once and is sized and filled only when Glide delivers its bitmap.
 */
package com.pelretor.yun.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelretor.yun.R;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.widget.image.ScaleView;

public class GuideFragment04 extends Fragment {

    @BindView(R.id.childsLL)
    LinearLayout childsLL;

    String[] urls;
    public GuideFragment04() {
    }

    public GuideFragment04(String[] urls) {
        this.urls = urls;
        // The arguments also go into the Bundle, so a fragment that the system re-creates through
        // the empty constructor gets them back.
        Bundle args = new Bundle();
        args.putStringArray("urls", urls);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A re-created fragment gets its URLs from the arguments; with a null array, no images are
        // added.
        if (getArguments() != null) {
            urls = getArguments().getStringArray("urls");
        }
        View v = inflater.inflate(R.layout.fragment_guide04, container, false);
        ButterKnife.bind(this, v);
        if (urls != null) {
            for (String url : urls) {
                MyLog.e(url);
                addImg(url);
            }
        }
        return v;
    }

    private void addImg(String url) {
        // Inflating with a null parent drops the layout params from the XML root; the callback
        // below sets new ones once the bitmap size is known.
        ScaleView imageView = (ScaleView) LayoutInflater.from(getActivity()).inflate(R.layout.imageview2, null);
        Glide.with(getActivity()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Scale the height so the image fills the screen width
                int width = resource.getWidth();
                int height = resource.getHeight();
                // Example: a 540x960 bitmap on a 1080-pixel-wide screen gives scaleW 0.5 and a
                // height of 1920. The width stays WRAP_CONTENT, so only the height follows the
                // screen.
                double scanW = ScreenUtils.getScreenWidth();
                double scaleW = width / scanW;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.height = (int) (height / scaleW);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageBitmap(resource);
            }
        });
        // Views are added before loading finishes, so the order of children follows the URL array
        // no matter which image arrives first.
        childsLL.addView(imageView);
    }
}
