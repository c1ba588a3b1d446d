/*
 * Shows a map with the user's location, searches places in the located city, lists the results and
 * starts navigation to a chosen one. initView sets up the list and asks for fine location. Only
 * when that is granted are the map, the periodic location client, the geocoder and the place
 * search created, and the geocoder must exist before setMapMark uses it. The location listener
 * fills city, which every search needs, and the shared isOnclick flag decides whether a geocode
 * result becomes a marker or opens navigation.
 */
package com.pelretor.yun.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelretor.yun.R;
import com.pelretor.yun.adapter.map.MapAdapter;
import com.pelretor.yun.fragment.base.BaseImmersionFragment;
import com.pelretor.yun.model.map.AddressBean;
import com.pelretor.yun.model.map.LatlngBean;
import com.pelretor.yun.model.map.MapBean;
import com.pelretor.yun.utils.MapNaviUtils;
import com.pelretor.yun.utils.MyLog;
import com.pelretor.yun.utils.SoftInputUtil;
import com.pelretor.yun.widget.SearchViewCenter;
import com.gyf.immersionbar.ImmersionBar;
import com.hyb.library.PreventKeyboardBlockUtil;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends BaseImmersionFragment {
  @BindView(R.id.tooBarTitleTv)
  TextView tooBarTitleTv;
  @BindView(R.id.bmapView)
  MapView mMapView;
  @BindView(R.id.ll_map_search)
  LinearLayout ll_map_search;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerView;
  @BindView(R.id.post_refreshLayout)
  SmartRefreshLayout postRefreshLayout;
  @BindView(R.id.searchView)
  SearchViewCenter searchView;
  /**
   * Stays null unless location permission was granted.
   */
  private LocationClient mLocationClient;
  // 当前城市
  private String city;
  //最新定位经纬度
  private double longitude, latitude;
  /**
   * The first fix moves the camera to the user; later fixes only move the location dot, so the
   * user can pan freely.
   */
  private boolean isFirstLocate = true;
  private BaiduMap bBaiduMap;
  private MapAdapter adapter;
  private PoiSearch poiSearch;
  /**
   * Address string of the last list item whose go button was tapped; navigation is opened with
   * this text, not with geocoded coordinates.
   */
  private String addr = "";

  @Override
  public void initImmersionBar() {
    // Dark status bar text is requested on every version. API 23 and below also get the f999999
    // color resource, because the condition excludes 23 itself.
    if (Build.VERSION.SDK_INT > 23) {
      ImmersionBar.with(this).statusBarDarkFont(true).init();

    } else {
      ImmersionBar.with(getActivity())
          .statusBarDarkFont(true)
          .statusBarColor(R.color.f999999)
          .init();
    }
  }

  @Override
  public void onResume() {
    // The map view is resumed together with the fragment. The keyboard helper registered here for
    // searchView is unregistered in onPause.
    mMapView.onResume();
    super.onResume();
    PreventKeyboardBlockUtil.getInstance(getActivity())
        .setBtnView(searchView)
        .register();

  }

  @Override
  protected void initView() {
    super.initView();
    initRecyclerView();
    tooBarTitleTv.setText("政务地图");
    needLocationPermisions();
  }

  private void showDialog(String content) {

    AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
    b.setTitle("提示");
    b.setMessage(content);
    b.setCancelable(false);
    b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();
      }
    });
    b.show();
  }

  /**
   * All map setup lives in the granted branch. On denial, bBaiduMap, mLocationClient, mSearch and
   * poiSearch stay null, the search box gets no listeners, and onDestroy has to tolerate that.
   */
  private void needLocationPermisions() {
    PermissionX.init(this)
        .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
        .request(new RequestCallback() {
          @Override
          public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {

            if (allGranted) {
              bBaiduMap = mMapView.getMap();
              bBaiduMap.setMyLocationEnabled(true);
              mLocationClient = new LocationClient(getActivity());
              MapStatus.Builder builder = new MapStatus.Builder();
              //缩放比例
              builder.zoom(17.0f);
              bBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

              //配置定位SDK参数
              LocationClientOption option = new LocationClientOption();
              option.setOpenGps(true);
              // bd09ll coordinates match what the map expects. Scan span 10000 ms gives a new fix
              // roughly every 10 seconds.
              option.setCoorType("bd09ll");
              option.setScanSpan(10000);
              // Address data is needed so that location.getCity() fills city, which gates the
              // search box.
              option.setIsNeedAddress(true);
              mLocationClient.setLocOption(option);

              //注册位置监听器
              MyLocationListener myLocationListener = new MyLocationListener();
              mLocationClient.registerLocationListener(myLocationListener);
              mLocationClient.start();

              bBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                  if (marker.getTitle() != null) {
                    MyLog.e("marker.getTitle()   " + marker.getTitle());
                  }
                  return false;
                }
              });
              // Order matters: getGeoCodeResult creates mSearch, which setMapMark calls at once,
              // and searchMap creates poiSearch before any search action can reach it.
              getGeoCodeResult();
              searchMap();
              setMapMark();
              bBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                  // Tapping empty map hides the result list; a new search shows it again.
                  postRefreshLayout.setVisibility(View.GONE);
                }

                @Override
                public void onMapPoiClick(MapPoi mapPoi) {

                }
              });
            } else {
              ToastUtils.showShort("您拒绝了获取位置权限，可能会导致地图显示不完整");
            }
          }
        });

  }

  /**
   * setMapMark appends to addressBeans, so each call adds its two entries again.
   */
  List<LatlngBean> latlngBeans = new ArrayList<>();
  List<AddressBean> addressBeans = new ArrayList<>();

  private void setMapMark() {
    AddressBean add1 = new AddressBean();
    add1.addr = "长沙市雨花区豹塘路和平小区37栋";
    add1.city = "长沙市";
    add1.name = "和平小区";
    AddressBean add2 = new AddressBean();
    add2.addr = "长沙市雨花区高升路268号和馨佳园";
    add2.city = "长沙市";
    add2.name = "和馨佳园";


    addressBeans.add(add1);
    addressBeans.add(add2);
    // Each address starts an asynchronous geocode. Its result comes back to the listener set in
    // getGeoCodeResult while isOnclick is 0, so it is drawn as a marker.
    for (AddressBean addressBean : addressBeans){
      mSearch.geocode(new GeoCodeOption().city(addressBean.city)
              .address(addressBean.addr));
    }
  }

  /**
   * One GeoCoder serves both marker placement and navigation; only isOnclick tells the two uses
   * apart.
   */
  private GeoCoder mSearch;

  private void getGeoCodeResult() {
    mSearch = GeoCoder.newInstance();
    mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
      @Override
      public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        LatLng addLit = geoCodeResult.getLocation();
        String addStr = geoCodeResult.getAddress();
        if (addLit != null) {

          // The flag, not the request, picks the branch: the first result with a location after a
          // go tap takes this path. Resetting to 0 first makes later results markers again.
          if (isOnclick == 1) {
            isOnclick = 0;
            // Tries the Baidu app first, then the app checked by isGdMapInstalled, and otherwise
            // offers a download dialog.
            if (MapNaviUtils.isBaiduMapInstalled()) {
              MapNaviUtils.openBaiDuNavi(getActivity(), addr);
            } else if (MapNaviUtils.isGdMapInstalled()) {
              MapNaviUtils.openGaoDeNavi(getActivity(), addr);
            } else {
              new AlertDialog.Builder(getActivity())
                  .setMessage("下载百度地图？")
                  .setNegativeButton("取消", null)
                  .setPositiveButton("下载", (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://map.baidu.com/zt/client/index/"));
                    startActivity(intent);
                  }).show();
            }
          } else {
            //定义Maker坐标点
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.marker_map);

            // Half-transparent, flat and draggable. The title is the geocoded address, which the
            // marker click listener logs.
            MarkerOptions option = new MarkerOptions()
                .position(addLit)
                .icon(bitmap)
                .title(addStr)
                .draggable(true)
                .flat(true)
                .alpha(0.5f);

            //地图上下文添加marker
            bBaiduMap.addOverlay(option);
          }

        } else {
          // A result without a location neither navigates nor adds a marker, and isOnclick stays
          // as it was.
          MyLog.e("onGetGeoCodeResult  location=null ");
        }


      }

      @Override
      public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

      }
    });
  }

  /**
   * 0 means geocode results become markers; 1 means the next located result opens navigation.
   */
  private int isOnclick = 0;
  /**
   * This same list instance is handed to the adapter. POI results clear and refill it on success.
   */
  List<MapBean> beans = new ArrayList<>();

  private void initRecyclerView() {
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(manager);
    ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

    adapter = new MapAdapter(getActivity(), R.layout.map_fragment_item, new MapAdapter.IFourMain() {
      @Override
      public void callBack(BaseViewHolder holder, MapBean m) {

        holder.setText(R.id.map_name, m.name);
        holder.setText(R.id.map_addr, m.addr);
        holder.setText(R.id.map_distance, m.distance);
        // Each MapBean fills name, address, distance and icon; the go button uses the bean's city
        // and address.
        holder.setImageDrawable(R.id.map_iv, m.iv);
        holder.getView(R.id.map_go).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

            // Sets the flag and addr before the geocode, because the result listener reads both.
            isOnclick = 1;
            addr = m.addr;
            mSearch.geocode(new GeoCodeOption().city(m.city)
                .address(m.addr));

          }
        });


      }
    });
    adapter.setAnimationEnable(true);
    adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
    recyclerView.setAdapter(adapter);
    postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh loads nothing and only ends the spinner after 1000 ms; load-more does nothing at
        // all.
        refreshlayout.finishRefresh(1000);
      }
    });

    postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
      }

    });
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // Tapping a result only closes the soft keyboard when it is open.
        if (SoftInputUtil.isOpen()) {
          SoftInputUtil.hideSysSoftInput(getActivity());
        }
      }
    });
    // Starts the refresh animation once; the list begins with whatever beans holds, empty at this
    // point.
    postRefreshLayout.autoRefresh();
    adapter.setList(beans);


  }

  public void searchMap() {

    searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts to action id 3, or to action id 0 when a KeyEvent accompanies the action.
        // Returning false leaves the default editor handling in place.
        if (actionId == 3 || (actionId == 0 && event != null)) {
          // city stays empty until the first location fix that carries an address.
          if (TextUtils.isEmpty(city)) {
            ToastUtils.showShort("正在定位，请稍后再试");
            return false;
          }

          postRefreshLayout.setVisibility(View.VISIBLE);
          // Only page 0, with up to 20 places, is requested; results arrive in onGetPoiResult.
          poiSearch.searchInCity((new PoiCitySearchOption())
              .city(city)
              .keyword(v.getText().toString())
              .pageCapacity(20)
              .pageNum(0));
        }
        return false;
      }
    });
    searchView.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Clearing the search text hides the result list.
        if (TextUtils.isEmpty(searchView.getText().toString())) {
          postRefreshLayout.setVisibility(View.GONE);
        }

      }
    });
    // Created after the editor listener is set, but before any action can fire, since both are set
    // up on the main thread.
    poiSearch = PoiSearch.newInstance();
    poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
      @Override
      public void onGetPoiResult(PoiResult poiResult) {
        MyLog.e("PoiResult   " + poiResult.error);
        // The spinner stops whether or not the search succeeded.
        postRefreshLayout.finishRefresh();

        // On any error the previous results stay listed. On success the list is replaced, and
        // every item gets the same msg_img icon.
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
          beans.clear();
          List<PoiInfo> poiList = poiResult.getAllPoi();
          for (PoiInfo poiInfo : poiList) {
            MapBean m = new MapBean();
            m.city = poiInfo.city;
            m.name = poiInfo.name;
            m.addr = poiInfo.address;
            m.iv = getResources().getDrawable(R.mipmap.msg_img);
            beans.add(m);
          }
          adapter.setList(beans);

        }
      }

      @Override
      public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        MyLog.e("PoiDetailResult   " + poiDetailResult.error);
      }

      @Override
      public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
        MyLog.e("poiDetailSearchResult   " + poiDetailSearchResult.error);
      }

      @Override
      public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        MyLog.e("poiIndoorResult   " + poiIndoorResult.error);
      }
    });

  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_map;
  }

  @Override
  public void onPause() {
    mMapView.onPause();
    super.onPause();
    PreventKeyboardBlockUtil.getInstance(getActivity()).unRegister();
  }

  @Override
  public void onDestroy() {
    // Teardown runs after super.onDestroy; each null check covers the permission-denied case.
    super.onDestroy();


    // map objects exist only once location permission was granted
    if (mLocationClient != null) {
      mLocationClient.stop();
    }
    if (bBaiduMap != null) {
      bBaiduMap.setMyLocationEnabled(false);
    }
    mMapView.onDestroy();
    // Clearing mMapView lets the location listener ignore fixes that arrive after destruction.
    mMapView = null;
    if (mSearch != null) {
      mSearch.destroy();
    }
    if (poiSearch != null) {
      poiSearch.destroy();
    }
  }

  /**
   * Called on every fix. It updates city and coordinates, then the location dot, and animates to
   * the position only for the first fix.
   */
  public class MyLocationListener extends BDAbstractLocationListener {

    @Override
    public void onReceiveLocation(BDLocation location) {
      // Returns early once onDestroy has set mMapView to null.
      if (location == null || mMapView == null) {
        return;
      }

      city = location.getCity();
      longitude = location.getLongitude();
      latitude = location.getLatitude();


      // Accuracy is the fix radius, and direction is the heading reported by the location SDK.
      MyLocationData locationData = new MyLocationData.Builder()
          .accuracy(location.getRadius())
          .direction(location.getDirection())
          .latitude(location.getLatitude())
          .longitude(location.getLongitude())
          .build();


      bBaiduMap.setMyLocationData(locationData);

      LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
      if (isFirstLocate) { //回到当前定位点
        isFirstLocate = false;
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
        bBaiduMap.animateMapStatus(update);
      }


    }
  }

}
