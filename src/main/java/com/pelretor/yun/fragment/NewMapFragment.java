/*
 * Shows a Baidu map centred on the device's location, a keyword search for points of interest in
 * the located city, and a result list whose map button hands an address to an external navigation
 * app. initView builds the list first, then wires the map, the periodic location client, the
 * geocoder and the POI search only when the stored "isFirstAccredit" value is "1".
 * LocationReceiver fills `city`, which the search requires, and each successful search result
 * rebuilds `mapBeans` and resets the adapter. Tapping an item's map button sets `pendingNavi` and
 * `address` before starting a geocode, and the geocode callback reads and clears them. onDestroy
 * stops location and destroys the SDK objects.
 */
package com.pelretor.yun.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.map.MapAdapter;
import com.pelretor.yun.fragment.base.BaseImmersionFragment;
import com.pelretor.yun.model.map.AddressBean;
import com.pelretor.yun.model.map.LatlngBean;
import com.pelretor.yun.model.map.MapBean;
import com.pelretor.yun.utils.MapNaviUtils;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SharedPrefUtil;
import com.pelretor.yun.utils.SoftInputUtil;
import com.pelretor.yun.widget.SearchViewCenter;
import com.pelretor.yun.widget.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.hyb.library.PreventKeyboardBlockUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewMapFragment extends BaseImmersionFragment {
    /**
     * NewMapFragment_ViewBinding assigns these fields directly from the same package, so they must
     * stay non-private.
     */
    @BindView(R.id.toolbar_title_tv)
    TextView tooBarTitleTv;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.ll_map_search)
    LinearLayout ll_map_search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.postRefreshLayout)
    SmartRefreshLayout postRefreshLayout;
    @BindView(R.id.searchView)
    SearchViewCenter searchView;
    private LocationClient locationClient;
    private BaiduMap baiduMap;
    /**
     * Stays true until the first location fix, so the camera is moved to the user once; later
     * fixes update the location dot without re-centring.
     */
    private boolean firstLocate = true;
    /**
     * Last fix in bd09ll coordinates, overwritten on every fix by LocationReceiver.
     */
    private double longitude;
    private double latitude;
    private MapAdapter mapAdapter;
    /**
     * Address of the item whose map button was last tapped; the geocode callback sends this value,
     * not the geocoder's own result address, to the navigation app.
     */
    private String address = "";
    private GeoCoder geoCoder;
    /**
     * 1 means the next geocode result with a location should launch navigation; the callback
     * resets it to 0 so a later result does not launch again.
     */
    private int pendingNavi = 0;//执行导航操作
    /**
     * Backing list for mapAdapter; it is cleared and refilled on each successful POI result, and
     * the adapter is reset with it.
     */
    List<MapBean> mapBeans = new ArrayList<>();
    private PoiSearch poiSearch;
    int pageNum = 0;
    List<LatlngBean> latlngBeans = new ArrayList<>();
    List<AddressBean> addressBeans = new ArrayList<>();
    /**
     * Null until the first location fix, and the search refuses to run while it is empty.
     */
    private String city;

    @Override
    public void initImmersionBar() {
        // Above 23 means API 24 and up: dark status-bar icons are applied for this fragment. On 23
        // and below the bar is styled through the host activity, with an explicit white colour
        // behind the dark icons.
        if (Build.VERSION.SDK_INT > 23) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } else {
            ImmersionBar.with(getActivity()).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs before the map setup, so the list and refresh layout are wired whether or not the
        // map is initialised below.
        initList();
        tooBarTitleTv.setText("政务地图");
        String isFirstAccredit = SharedPrefUtil.getInstance(getActivity()).getString("isFirstAccredit");
        // When the value is anything but "1", baiduMap, locationClient, geoCoder and poiSearch
        // stay null and no search or navigation can start.
        if (isFirstAccredit.equals("1")) {
            initMapAndLocation();
        }


    }

    @Override
    protected int getLayoutId() {
        // its own layout: MapFragment's fragment_map carries that version's ids
        return R.layout.fragment_new_map;
    }

    private void initMapAndLocation() {
        baiduMap = mMapView.getMap();
        // The location layer must be on for setMyLocationData in LocationReceiver to draw the
        // position dot.
        baiduMap.setMyLocationEnabled(true);
        try {
            locationClient = new LocationClient(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //地图的缩放级别
        MapStatus.Builder builder = new MapStatus.Builder();
        // The map starts at zoom 17. The first fix only pans with newLatLng, which keeps this
        // zoom.
        builder.zoom(17.0f);

        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        //设置定位属性
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll is Baidu's own latitude/longitude system, the one the map draws in, so fix values
        // go straight into LatLng without conversion.
        option.setCoorType("bd09ll");//设置坐标类型
        // Scan span in milliseconds: while started, the client reports a fix about every 10
        // seconds.
        option.setScanSpan(10000);//定位的时间间隔
        // Address data must be requested for bdLocation.getCity() to return a city; without it
        // `city` stays empty and the search is blocked.
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        //定位监听器
        LocationReceiver locationReceiver = new LocationReceiver();
        locationClient.registerLocationListener(locationReceiver);
        //开始定位
        locationClient.start();

        //对于各个覆盖物的点击设置相应的点击监听。
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.getTitle() != null) {
                    MyLog.e("marker.getTitle()   " + marker.getTitle());
                }
                // Returning false leaves the click unconsumed, so the map's default marker
                // handling still runs.
                return false;
            }
        });
        initGeoCoder();
        initPoiSearch();
        initDefaultMarker();

        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                // Tapping the map hides the result list; the next search makes it visible again.
                postRefreshLayout.setVisibility(View.GONE);
            }

            /**
             * 地图内 Poi 单击事件回调函数
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });


    }


    private void initDefaultMarker() {
        BitmapDescriptorFactory.fromResource(R.drawable.icon_geo);
        List<OverlayOptions> overlayOptions = new ArrayList<>();

    }

    private void initGeoCoder() {
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                // The location is null when the address could not be resolved; that case is only
                // logged.
                LatLng location = geoCodeResult.getLocation();
                String address = geoCodeResult.getAddress();
                if (location != null) {
                    // Only a tap on an item's map button acts on the result. The flag is cleared
                    // before launching, so a repeated callback does nothing more.
                    if (pendingNavi == 1) {
                        pendingNavi = 0;
                        // The Baidu app is preferred, then Gaode. When neither is installed, a
                        // dialog offers to download Baidu Map through openBaiduMapWebsite.
                        if (MapNaviUtils.isBaiduMapInstalled()) {
                            MapNaviUtils.openBaiDuNavi(getActivity(), NewMapFragment.this.address);
                        } else if (MapNaviUtils.isGdMapInstalled()) {
                            MapNaviUtils.openGaoDeNavi(getActivity(), NewMapFragment.this.address);
                        } else {
                            AlertDialog dialog = new AlertDialog.Builder(getActivity()).setMessage("下载百度地图？")
                                    .setNegativeButton("取消", null).setPositiveButton("下载", (dialog1, which) -> openBaiduMapWebsite(dialog1, which)).show();
                        }
                    } else {
                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_geo);

                    }
                } else {
                    MyLog.e("onGetGeoCodeResult  location=null ");
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            }

        });

    }

    /**
     * Opens the Baidu Map client download page with ACTION_VIEW; the dialog's positive button
     * calls it, and both parameters are ignored.
     */
    private void openBaiduMapWebsite(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://map.baidu.com/zt/client/index/"));
        startActivity(intent);
    }

    /**
     * Registered on locationClient, which calls it for each fix at the 10-second scan span.
     */
    public class LocationReceiver extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            // onDestroy nulls mMapView, so fixes that arrive after destruction are dropped before
            // they touch the map.
            if (bdLocation == null || mMapView == null) {
                return;
            }
            // Refreshed on every fix, so each search uses the most recent city.
            city = bdLocation.getCity();

            longitude = bdLocation.getLongitude();
            latitude = bdLocation.getLatitude();

            // Radius and direction give the dot its accuracy circle and heading arrow.
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius()).direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build();
            baiduMap.setMyLocationData(locationData);

            LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            if (firstLocate) {
                firstLocate = false;
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
            }

        }
    }

    private void initList() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // MapAdapter hands each row's holder and MapBean to this callback for binding.
        mapAdapter = new MapAdapter(getActivity(), R.layout.item_map_address_view, new MapAdapter.IFourMain() {

            @Override
            public void callBack(final BaseViewHolder holder, final MapBean bean) {

                holder.setText(R.id.name_tv, bean.name);
                holder.setText(R.id.address_tv, bean.addr);
                holder.setText(R.id.distance_tv, bean.distance);
                holder.setImageDrawable(R.id.ima, bean.iv);
                // 地图
                holder.getView(R.id.map_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both fields are set before the geocode starts because its callback reads
                        // them. Passing the city together with the address narrows the geocoder's
                        // match.
                        pendingNavi = 1;
                        address = bean.addr;
                        geoCoder.geocode(new GeoCodeOption()
                                .city(bean.city)
                                .address(bean.addr));

                    }
                });

            }

        });
        mapAdapter.setAnimationEnable(true);
        mapAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        recyclerView.setAdapter(mapAdapter);
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Refreshing loads nothing; it only closes the indicator after 1000 ms. Rows come
                // only from POI searches.
                refreshLayout.finishRefresh(1000);
            }
        });
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });

        // item 点击事件
        mapAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // An item tap only hides the soft keyboard, and only when it is open.
                if (SoftInputUtil.isOpen()) {
                    SoftInputUtil.hideSysSoftInput(getActivity());
                }
            }
        });
        // Fires onRefresh above, which shows the indicator and closes it a second later.
        postRefreshLayout.autoRefresh();

        // Binds the still-empty backing list; onGetPoiResult later resets the adapter with this
        // same list.
        mapAdapter.setList(mapBeans);


    }

    /**
     * Stops location, disables the location layer, then destroys the map view, geocoder and POI
     * search.
     * mMapView is nulled so onResume and the receiver skip it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //退出时销毁定位
        if (locationClient != null) {
            locationClient.stop();
        }
        //关闭定位图层
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        //销毁地图
        if (mMapView != null) {
            // Each SDK object is null-checked because the map setup runs only when the stored
            // value is "1".
            mMapView.onDestroy();
            mMapView = null;
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (poiSearch != null) {
            poiSearch.destroy();
        }
    }

    @Override
    public void onPause() {
        // The keyboard helper is unregistered on pause and registered again with the search view
        // on resume, so it is active only while the fragment is visible.
        PreventKeyboardBlockUtil.getInstance(getActivity()).unRegister();
        mMapView.onPause();
        super.onPause();
        MyLog.e("onPause");
    }


    @Override
    public void onResume() {
        PreventKeyboardBlockUtil.getInstance(getActivity()).setBtnView(searchView).register();
        if (mMapView != null) {
            mMapView.onResume();
        }
        super.onResume();
        MyLog.e("onResume");
    }

    /**
     * 兴趣点检索
     */
    public void initPoiSearch() {

        // The listener can be set before poiSearch exists, because poiSearch is used only when a
        // search key event arrives.
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 0 is IME_NULL, so the plain enter key counts as well as the search action. A
                // search is sent on the search action, or on IME_NULL when a key event comes
                // with it.
                if (actionId == 0 || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                        // Before the first fix `city` is empty, so the user gets a toast and
                        // nothing is sent; returning false leaves the event to default handling.
                        if (TextUtils.isEmpty(city)) {
                            ToastUtils.showShort("正在定位，请稍后再试");
                            return false;
                        }
                        postRefreshLayout.setVisibility(View.VISIBLE);
                        // Each search asks for the first page (0) of up to 20 results in the
                        // located city, using the search box's text as the keyword.
                        poiSearch.searchInCity(new PoiCitySearchOption()
                                .city(city)
                                .keyword(v.getText().toString())
                                .pageCapacity(20)
                                .pageNum(0));

                    }
                }
                return false;
            }
        });

        // Created only here, so poiSearch exists only after the map setup has run.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            /**
             * Poi 地点检索
             * @param poiResult Poi 地点检索结果类
             */
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                MyLog.e("PoiResult   " + poiResult.error);
                // The refresh indicator is closed whether or not the search succeeded.
                postRefreshLayout.finishRefresh();

                // On any error the list keeps its previous rows.
                if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    mapBeans.clear();
                    for (PoiInfo poiInfo : poiResult.getAllPoi()) {
                        MapBean mapBean = new MapBean();
                        mapBean.city = poiInfo.city;
                        mapBean.name = poiInfo.name;
                        mapBean.addr = poiInfo.address;
                        // Every row gets the same placeholder image.
                        mapBean.iv = getResources().getDrawable(R.mipmap.msg_img);

                        mapBeans.add(mapBean);
                    }
                    // Resets the adapter with the refilled list so the new results show.
                    mapAdapter.setList(mapBeans);

                }
            }

            /**
             * Poi 地点详情检索
             * @param poiDetailResult Poi 地点详情检索结果类
             */
            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                MyLog.e("PoiDetailResult   " + poiDetailResult.error);
            }

            /**
             * Poi 地点详情检索结果，新版接口
             * @param poiDetailSearchResult Poi 地点详情检索结果类
             */
            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
                MyLog.e("poiDetailSearchResult   " + poiDetailSearchResult.error);
            }

            /**
             * Poi 室内地图检索
             * @param poiIndoorResult Poi 室内地图检索结果类
             */
            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
                MyLog.e("poiIndoorResult   " + poiIndoorResult.error);

            }
        });

    }


}
