/*
 * Builds a demo screen from one static list of image URLs, which fills a horizontal strip of 120dp
 * shadowed images and two banners in initView. initView also sets up a date picker that runs from
 * a fixed start day to the current time. All bound buttons go through onViewClicked, which
 * switches on the view id to open the date picker, a confirm dialog, a bottom list window, an
 * address picker or the weather activity, or to write and read a Member through DAOFactory.
 * initView relies on the @BindView fields already holding their views, and the date button needs
 * initView to have run, since its click calls mDatePicker.show directly.
 */
package com.pelretor.yun.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.AddressDetail;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.weath.ShowWeather;
import com.pelretor.yun.adapter.BannerAdapter;
import com.pelretor.yun.adapter.BannerImageLoader;
import com.pelretor.yun.database.DAOFactory;
import com.pelretor.yun.dialog.PubilcListWindow;
import com.pelretor.yun.dialog.PublicPopupDialog;
import com.pelretor.yun.dialog.PublicPopupDialog2;
import com.pelretor.yun.fragment.base.BaseImmersionFragment;
import com.pelretor.yun.listener.OnPopListItemListener;
import com.pelretor.yun.model.Member;
import com.pelretor.yun.utils.DateFormatUtils;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.ShadowDrawable;
import com.pelretor.yun.utils.Utils;
import com.pelretor.yun.widget.CustomDatePicker;
import com.pelretor.yun.widget.banner.Banner;
import com.pelretor.yun.widget.banner.BannerDefaultAdapter;
import com.pelretor.yun.widget.banner.indicator.TextPagerIndicator;
import com.pelretor.yun.widget.banner.pagetransform.CardPageTransform;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class MeFragment2 extends BaseImmersionFragment {

    @BindView(R.id.datePickBtn)
    Button datePickBtn;
    @BindView(R.id.openDialogBtn)
    Button openDialogBtn;
    @BindView(R.id.hsLL)
    LinearLayout hsLL;
    @BindView(R.id.banner_basic_banner)
    Banner bannerViewPager;
    @BindView(R.id.banner_basic_banner2)
    Banner bannerViewPager2;

    /**
     * Created once in initDatePicker; its callback writes each chosen date back into datePickBtn's
     * text.
     */
    private CustomDatePicker mDatePicker;
    /**
     * Static, so every instance shares it and the static block fills it once; the strip, the first
     * banner and BannerAdapter all read it.
     */
    private static List<String> urls = new ArrayList<>();

    static {
        // The strip loop makes one child per entry, so these four entries give four cells.
        urls.add("https://i0.hdslb.com/bfs/archive/9fff0328cbfec3e16a8de0af570399e4870f0fa8.jpg");
        urls.add("https://i0.hdslb.com/bfs/archive/b8efabf3031888db680f39dda98a41a7f987e4a9.jpg");
        urls.add("https://i0.hdslb.com/bfs/archive/a6be3a5d4a4adc4193a09b748d2d8266c56b118b.jpg");
        urls.add("https://i0.hdslb.com/bfs/sycp/tmaterial/201807/26c8f387a0777961a9ed804bd88accb5.png");
    }

    public MeFragment2() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this fragment; it must contain every id that MeFragment2_ViewBinding
        // looks up, because each of those lookups is required.
        return R.layout.fragment_me2;
    }

    /**
     * Puts the caller's string under the key "from" in the arguments bundle, which Android
     * restores when it recreates the fragment.
     */
    public static Fragment newInstance(String from) {
        MeFragment2 fragment = new MeFragment2();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs first because it also sets datePickBtn's starting text to today's date.
        initDatePicker();
        // 填充HorizontalScrollView
        for (int i = 0; i < urls.size(); i++) {
            String url = urls.get(i);
            // Inflated with a null parent, so the LayoutParams given to addView below set the
            // cell's size inside hsLL.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.image, null);
            ImageView imageView = view.findViewById(R.id.image);
            // The 1,1 sizes are replaced by the next two lines, so the image is a 120dp square.
            LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(1, 1);
            lp4.width = Utils.dip2px(getActivity(), 120f);
            lp4.height = Utils.dip2px(getActivity(), 120f);
            imageView.setLayoutParams(lp4);
            // 创建布局参数用于设置子视图的间距
            LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(1, 1);
            lp5.width = Utils.dip2px(getActivity(), 120f);
            lp5.height = Utils.dip2px(getActivity(), 120f);
            // Only cells after the first get a 5dp left gap, so the row starts flush; with four
            // URLs there are three gaps, 15dp in all.
            if (i != 0) {
                lp5.leftMargin = Utils.dip2px(getActivity(), 5f);
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // asBitmap decodes a still bitmap, so an animated source shows one frame.
            Glide.with(getActivity())
                    .asBitmap()
                    .load(url)
                    .into(imageView);
            //添加阴影
            ShadowDrawable.setShadowDrawable(view, getResources().getColor(R.color.gray_color), Utils.dip2px(getActivity(), 5f), getResources().getColor(R.color.gray_color), Utils.dip2px(getActivity(), 5f), 0, -5);
            // lp5, not lp4, is passed here, so the inflated wrapper gets the 120dp size and the
            // left margin.
            hsLL.addView(view, lp5);
        }
        // Logs hsLL's child count after the loop has added one view for each URL.
        MyLog.e("hsLL:" + hsLL.getChildCount());
        // 添加图片
        bannerViewPager.autoReady(urls, new BannerImageLoader(), new BannerDefaultAdapter.OnBannerClickListener() {
            @Override
            public void onBannerClick(int position, Object item) {
            }
        });
        // Caption texts for the second banner's TextPagerIndicator, which starts at index 0.
        List<String> activitys = new ArrayList<>();
        activitys.add("连战争模式都不敢开，还敢说爱她？");
        activitys.add("细读经典：宫崎骏的动画巅峰之作《幽灵公主》。");
        activitys.add("copy忍者-卡卡西。");
        // Turns off the default indicator so the text indicator takes its place, feeds the same
        // URL list through BannerAdapter, and pages with a card transform.
        bannerViewPager2
                .setIsDefaultIndicator(false)
                .setPagerIndicator(new TextPagerIndicator(getActivity(), activitys, 0))
                .setAdapter(new BannerAdapter(urls))
                .setPageTransformer(false, new CardPageTransform());
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons and text, for a light background behind the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @OnClick({R.id.openBottomBtn, R.id.addData2DB, R.id.getDataFromDB, R.id.datePickBtn, R.id.openDialogBtn, R.id.getWeatherBtn, R.id.faceBtn, R.id.setAddressBtn})
    public void onViewClicked(View view) {
        // Each case id must also be in the @OnClick list, because only those ids are wired to this
        // method.
        switch (view.getId()) {
            case R.id.datePickBtn:
                // Passes the button's current text as the date to preselect; it has the format
                // long2Str produced in initDatePicker or in the picker callback.
                mDatePicker.show(datePickBtn.getText().toString());
                break;
            case R.id.openDialogBtn:
                showDialog2();
                break;
            case R.id.openBottomBtn:
                openBottomBtn();
                break;
            case R.id.addData2DB:
                // Inserts a default-constructed Member and logs the value add returns.
                Member member = new Member();
                MyLog.e("插入数据：" + DAOFactory.getMemberDAO().add(member));
                break;
            case R.id.getDataFromDB:
                // Reads the record with key 1 and logs it as JSON through GsonUtils.
                Member member1 = DAOFactory.getMemberDAO().get(1);
                MyLog.e(GsonUtils.toJson(member1));
                break;
            case R.id.getWeatherBtn:
                startActivity(new Intent(getActivity(), ShowWeather.class));
                break;
            case R.id.faceBtn:
                break;
            case R.id.setAddressBtn:
                // A new address dialog is built on every click and stored in dialogAddress, seeded
                // with detailAddress, which starts as null.
                dialogAddress = new BottomDialog(getActivity(), detailAddress);
                dialogAddress.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(Province province, City city, County county, Street street) {
                    }

                    @Override
                    public void popDis() {
                    }
                });
                dialogAddress.show();
                break;
        }
    }

    BottomDialog dialogAddress = null;
    AddressDetail detailAddress = null;

    /**
     * 初始化日期选择器
     * 获取时间的结果没有精确到秒，有些需要精确到秒的还需要格外注意
     */
    private void initDatePicker() {
        // The range runs from a fixed start day to the moment this runs; the end is not moved
        // forward later.
        long beginTimestamp = DateFormatUtils.str2Long("2009-05-01", false);
        long endTimestamp = System.currentTimeMillis();
        // Today's date becomes the button text, and onViewClicked later passes it to show as the
        // preselected value.
        datePickBtn.setText(DateFormatUtils.long2Str(endTimestamp, false));
        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Writes the picked day back in the same format, so the next show preselects it.
                datePickBtn.setText(DateFormatUtils.long2Str(timestamp, false));
            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(false);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    private void openBottomBtn() {
        // Builds a one-item list window; both the item handler and the cancel handler dismiss it.
        PubilcListWindow pubilcListWindow = new PubilcListWindow(getActivity(), new OnPopListItemListener() {
            @Override
            public void onPopItemClick(PubilcListWindow popupWindow, int position) {
                // Matches on the item's text, not its index, so this case label must equal the
                // string added below.
                switch (popupWindow.getDataPositionStr(position)) {
                    case "删除链接":
                        break;
                    default:
                        break;
                }
                popupWindow.dismiss();
            }

            @Override
            public void onCancleClick(PubilcListWindow popupWindow) {
                popupWindow.dismiss();
            }
        });
        ArrayList<String> strings = new ArrayList<>();
        strings.add("删除链接");
        pubilcListWindow.setListData(strings).show();
    }

    private void showDialog2() {
        // Both buttons only dismiss the dialog; setNegativeBtnRed is called before create so the
        // built dialog picks it up.
        new PublicPopupDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("当前内容还未保存，是否退出？").setPositiveButton("继续编辑", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setNegativeBtnRed()
                .create()
                .show();
    }


    public void showDialog() {
        // The dismiss listener is attached only after create2().show() and goes through
        // builder.dialog, so create2 must have set that field first.
        PublicPopupDialog2.Builder builder = new PublicPopupDialog2.Builder(getActivity(), 0);
        builder.create2().show();
        builder.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });

    }
}
