package com.pelretor.yun.activity.weath;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;

/**
 * The weather screen: the city at the top and the forecast list below it.
 */
public class ShowWeather extends BaseActivity {

    @BindView(R.id.home_weather)
    ListView listView;
    @BindView(R.id.show_city)
    TextView showCity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_weather;
    }
}
