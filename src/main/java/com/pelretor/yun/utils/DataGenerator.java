/*
 * Supplies static data for the home tab bar and for a six-stage process step list. The three tab
 * arrays are parallel, so one index selects the same tab's entry in each, and getTabView builds a
 * tab view from the normal icon and the title at that index. getStep builds a fresh list of step
 * models on each call.
 */
package com.pelretor.yun.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelretor.yun.R;
import com.pelretor.yun.model.ZzStepModel;

import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    public static final int[] mTabRes = new int[]{R.mipmap.home_default, R.mipmap.work_nor, R.mipmap.government_nor, R.mipmap.my_default};

    public static final int[] mTabResPressed = new int[]{R.mipmap.home_select, R.mipmap.work_select, R.mipmap.map_select, R.mipmap.my_select};

    public static final String[] mTabTitle = new String[]{"首页", "办事大厅", "政务地图", "用户中心"};

    /**
     * position must be 0 to 3; any other value throws ArrayIndexOutOfBoundsException because each
     * array holds four entries.
     */
    public static View getTabView(Context context, int position) {
        // Inflated with no parent, so the caller must attach the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.home_tab_content, null);
        ImageView tabIcon = view.findViewById(R.id.tab_content_image);
        tabIcon.setImageResource(mTabRes[position]);
        TextView tabText = view.findViewById(R.id.tab_content_text);
        tabText.setText(mTabTitle[position]);
        return view;
    }

    /**
     * The six steps are added in display order, each pairing an icon resource with its title;
     * callers may modify the returned list freely since it is new each time.
     */
    public static List<ZzStepModel> getStep() {
        List<ZzStepModel> stas=new ArrayList<>();

            ZzStepModel stm=new ZzStepModel();
            stm.resId=R.mipmap.zz_sq;
            stm.title="申请";
            stas.add(stm);
            ZzStepModel stm1=new ZzStepModel();
            stm1.resId=R.mipmap.zz_sl;
            stm1.title="受理";
            stas.add(stm1);
            ZzStepModel stm2=new ZzStepModel();
            stm2.resId=R.mipmap.zz_cs;
            stm2.title="初审";
            stas.add(stm2);

        ZzStepModel stm3=new ZzStepModel();
        stm3.resId=R.mipmap.zz_fs;
        stm3.title="复审";
        stas.add(stm3);
        ZzStepModel stm4=new ZzStepModel();
        stm4.resId=R.mipmap.zz_jd;
        stm4.title="决定";
        stas.add(stm4);
        ZzStepModel stm5=new ZzStepModel();
        stm5.resId=R.mipmap.zz_bjtz;
        stm5.title="办结告知";
        stas.add(stm5);
        return stas;
    }
}
