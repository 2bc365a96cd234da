/*
 * Lets the user pick a place on an AMap map by keyword search and returns it to the calling
 * activity. onCreate gets the map and the application's cached location, centres the map there and
 * runs a first search on that location's address. Each edit of the keyword field starts an
 * asynchronous POI search in the current city. onPoiSearched keeps only the response to the latest
 * query, refills the list shared with the adapter and redraws markers. Tapping a row copies its
 * address into the field, which searches again, and the confirm button sends back the first
 * result.
 */
package marriage.uphone.com.marriage.ui.activity.map;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.NaviPara;
import com.amap.api.maps2d.overlay.PoiOverlay;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.radish.baselibrary.utils.LogUtils;
import com.radish.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.PoiKeywordSearchRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.entitiy.PoiAddressBean;
import marriage.uphone.com.marriage.utils.StringUtils;

/**
 * 高德地图
 */
public class GetLocationMapActivity extends AppCompatActivity implements
        AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, PoiSearch.OnPoiSearchListener {
    MyApplication myApplication;
    /**
     * 地图地址
     */
    private MapView mMapView;
    private AMap aMap;
    /**
     * Location cached by the application, read once in onCreate. It centres the map, seeds the
     * first search and chooses the search city. If it is null, init and initData throw inside
     * their try blocks, which skips the camera move and the first search.
     */
    AMapLocation aMapLocation;
    /**
     * 返回
     * 确定
     */
    TextView mTvCancel, mTvDetermine;

    private RecyclerView mRecyclerView;
    private EditText mEtKeyword;

    private ProgressDialog progDialog = null;
    private String keyWord = "";// 要输入的poi搜索关键字
    private PoiResult poiResult; // poi返回的结果
    /**
     * The query most recently issued; onPoiSearched compares each response against it and drops
     * responses from older searches.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索

    /**
     * doSearchQuery resets this to 0 every time and nothing else changes it, so only the first
     * page is requested.
     */
    private int currentPage = 0;// 当前页面，从0开始计数
    private AutoCompleteTextView searchText;

    /**
     * Overlays currently drawn on the map. The list starts null, so setPoiOverlay must create it
     * before any overlay is added.
     */
    List<PoiOverlay> poiOverlayList;
    MyLocationStyle myLocationStyle;
    /**
     * The result list given to the adapter. It is cleared and refilled in place rather than
     * replaced, and the adapter is then notified.
     */
    List<PoiAddressBean> poiAddressBeanList;
    PoiKeywordSearchRecyclerAdapter poiKeywordSearchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map must be obtained here, before init installs listeners and the location layer on
        // aMap. If a step fails, the exception is printed and later calls on a null aMap fail
        // inside init's own try.
        try {
            setContentView(R.layout.activity_map_get_location);
            myApplication = MyApplication.getMyApplication();
            aMapLocation = myApplication.getAMapLocation();


            mTvDetermine = findViewById(R.id.id_tv_determine);
            mTvCancel = findViewById(R.id.id_tv_cancel);

            mMapView = (MapView) findViewById(R.id.map);
            // 此方法必须重写
            mMapView.onCreate(savedInstanceState);

            //初始化地图控制器对象
            aMap = mMapView.getMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //初始化
        init();

        initView();

        initListener();

        initData();
    }


    /**
     * 初始化
     */
    private void init() {
        try {
            mRecyclerView = findViewById(R.id.recyclerView);
            mEtKeyword = findViewById(R.id.et_keyword);
            //设置点击Marker回调，点击之后显示详情
            aMap.setOnMarkerClickListener(this);
            //获取自定义infowindow
            aMap.setInfoWindowAdapter(this);

            //自定义定位蓝点样式
            myLocationStyle = new MyLocationStyle();
            // Blue-dot refresh interval in milliseconds: 2000 means one update every two seconds.
            myLocationStyle.interval(2000);
            aMap.setMyLocationStyle(myLocationStyle);
            //启用定位图层
            aMap.setMyLocationEnabled(true);


            //初始化地图控制器对象
            aMap = mMapView.getMap();

            // Centres on the cached location at zoom level 16. A null location throws here, and
            // the camera keeps its default position.
            LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化View
     */
    private void initView() {
        try {
            mRecyclerView = findViewById(R.id.recyclerView);
            mEtKeyword = findViewById(R.id.et_keyword);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        try {
            mEtKeyword.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every text change starts a new search, including text written by
                    // setDetailAddress. An emptied field shows a toast and no search runs.
                    keyWord = String.valueOf(s);
                    if ("".equals(keyWord)) {
                        ToastUtil.showMakeTextShort(GetLocationMapActivity.this, "请输入搜索关键字");
                    } else {
                        doSearchQuery();
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            mTvDetermine.setOnClickListener(v -> {
                try {
                    // Only a non-empty keyword sends a result. The first entry of the current list
                    // goes back under result code 1 with the extra key poiAddressBean. Tapping a
                    // row only copies its address and re-searches, so the chosen place is whatever
                    // that search returns first. An empty field finishes without a result. If the
                    // list is empty, get(0) throws, the catch prints it and finish is not reached.
                    if (StringUtils.isNotEmpty(mEtKeyword.getText().toString())) {
                        PoiAddressBean poiAddressBean = poiAddressBeanList.get(0);
                        LogUtils.i(poiAddressBean.toString());
                        Intent intent = new Intent();
                        intent.putExtra("poiAddressBean", poiAddressBean);
                        setResult(1, intent);
                    }
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            mTvCancel.setOnClickListener(v -> {
                finish();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        try {
            // Each search restarts at page 0 with at most 10 items. The city starts as a fixed
            // name and is replaced by the cached location's city when that location exists.
            currentPage = 0;
            LogUtils.i("石家庄市");
            String city = "石家庄市";
            if ( aMapLocation != null ) {
                city = aMapLocation.getCity();
            }
            //构造poi搜索对象，并设置监听。
            query = new PoiSearch.Query(keyWord, "", city);
            // 设置每页最多返回多少条poiitem
            query.setPageSize(10);
            // 设置查第一页
            query.setPageNum(currentPage);
            // A new PoiSearch is built for every query, and its results arrive asynchronously in
            // onPoiSearched.
            poiSearch = new PoiSearch(this, query);
            //设置监听
            poiSearch.setOnPoiSearchListener(this);
            // 异步搜索
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        try {
            poiAddressBeanList = new ArrayList<>();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            poiKeywordSearchAdapter = new PoiKeywordSearchRecyclerAdapter(this, poiAddressBeanList);
            mRecyclerView.setAdapter(poiKeywordSearchAdapter);
            // Tapping a row writes its detail address into the keyword field, which runs a new
            // search through the TextWatcher.
            poiKeywordSearchAdapter.setOnItemClickListener((view, position) -> {
                PoiAddressBean poiAddressBean = poiAddressBeanList.get(position);
                setDetailAddress(poiAddressBean.getDetailAddress());
            });
            // The first search uses the cached location's address as its keyword, so the list
            // opens with places near the user.
            keyWord = aMapLocation.getAddress();
            LogUtils.i(keyWord);
            doSearchQuery();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        try {
            // Only result code 1000 is handled as success; any other code is shown as a number in
            // a toast.
            if (rCode == 1000) {
                try {
                    if (result != null && result.getQuery() != null) {
                        try {
                            // Responses for an older query are ignored, so a slow earlier search
                            // cannot overwrite the results of newer typing.
                            if (result.getQuery().equals(query)) {// 是否是同一条
                                poiResult = result;
                                // Old entries and overlays are cleared before the new page is
                                // added, so the list and map show only the latest search.
                                poiAddressBeanList.clear();
                                setPoiOverlay();
                                List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                                List<SuggestionCity> suggestionCities = poiResult
                                        .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息

                                // Each POI becomes a PoiAddressBean with its coordinates, title,
                                // snippet and province, city and area names. An empty page leaves
                                // the list empty, and the adapter is still notified.
                                for (PoiItem poiItem : poiItems) {
                                    double longitude = poiItem.getLatLonPoint().getLongitude();
                                    double latitude = poiItem.getLatLonPoint().getLatitude();
                                    String title = poiItem.getTitle();
                                    String snippet = poiItem.getSnippet();
                                    String provinceName = poiItem.getProvinceName();//获取POI所在省份
                                    String cityName = poiItem.getCityName();//获取POI所在城市
                                    String adName = poiItem.getAdName();//获取POI所在区域
                                    poiAddressBeanList.add(new PoiAddressBean(longitude, latitude, title, snippet, provinceName, cityName, adName));
                                    if (poiAddressBeanList.size() < 10) {
                                        PoiOverlay poiOverlay = new PoiOverlay(aMap, poiItems);
                                        poiOverlay.addToMap();
                                        poiOverlay.zoomToSpan();

                                        poiOverlayList.add(poiOverlay);
                                    }
                                }
                                poiKeywordSearchAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.showMakeTextShort(this, "没有结果");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.showMakeTextShort(GetLocationMapActivity.this, rCode+"");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    private void setPoiOverlay() {
        // Creates the list on first use, then removes from the map every overlay added for earlier
        // results and forgets them.
        if ( poiOverlayList == null ) {
            poiOverlayList = new ArrayList<>();
        }
        if (poiOverlayList.size() > 0) {
            for (PoiOverlay poiOverlay : poiOverlayList) {
                poiOverlay.removeFromMap();
            }
            poiOverlayList.clear();
        }
    }

    /**
     * 输入详细信息框的显示
     */
    public void setDetailAddress(String detailAddress){
        try {
            mEtKeyword.setText(detailAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Shows the info window built by getInfoWindow. Returning false does not consume the
        // click, so the map's default handling still runs.
        marker.showInfoWindow();
        return false;
    }

    /**
     * 监听自定义infowindow窗口的infocontents事件回调
     */
    @Override
    public View getInfoContents(Marker arg0) {
        return null;//返回null表示使用默认样式
    }

    /**
     * 监听自定义infowindow窗口的infowindow事件回调
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // Inflates a new view for each request, holding the marker's title and snippet and a
        // button that starts navigation to this marker. If inflation or a lookup fails, the method
        // returns null or a partly filled view.
        View view = null;
        try {
            view = getLayoutInflater().inflate(R.layout.poikeywordsearch_uri, null);
            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText(marker.getTitle());

            TextView snippet = (TextView) view.findViewById(R.id.snippet);
            snippet.setText(marker.getSnippet());
            ImageButton button = (ImageButton) view.findViewById(R.id.start_amap_app);
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    startAMapNavi(marker);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;

    }

    // 开始使用高德地图导航功能。
    public void startAMapNavi(Marker marker) {
        try {
            // 构造导航参数
            NaviPara naviPara = new NaviPara();
            // 设置终点位置
            naviPara.setTargetPoint(marker.getPosition());
            // 设置导航策略
            naviPara.setNaviStyle(4);

            try {
                // 调起高德地图导航
                AMapUtils.openAMapNavi(naviPara, getApplicationContext());
            } catch (AMapException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //判断是否安装高德地图
    public boolean getAppIn() {
        // Returns true only when the package manager finds the given package. A
        // NameNotFoundException leaves packageInfo null, so the result is false.
        boolean isInstall = false;
        try {
            PackageInfo packageInfo = null;
            try {
                packageInfo = getPackageManager().getPackageInfo(
                        "com.autonavi.minimap", 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packageInfo == null) {
                isInstall = false;
            } else {
                isInstall = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isInstall;
    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is torn down together with the activity. The resume and pause overrides
        // below keep its rendering in step with the activity's visibility.
        mMapView.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view store its own state in the bundle that onCreate later passes to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }
}
