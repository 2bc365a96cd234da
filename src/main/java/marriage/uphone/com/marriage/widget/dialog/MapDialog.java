/*
 * Offers to open a destination in whichever of three map apps is installed, as a dialog at the
 * bottom of the screen. setAddress stores latitude, longitude and name. onCreate checks each
 * package with MapNaviUtils and shows only the matching rows. A tap hands the stored destination
 * and that row's package name to MapNaviUtils.openMap, then dismisses. setAddress has to run
 * before the user taps a row, because onClick reads the fields at that moment.
 */
package marriage.uphone.com.marriage.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.utils.MapNaviUtils;

public class MapDialog extends Dialog implements View.OnClickListener {
    /**
     * 百度地图
     */
    private TextView mTvBaiduMap;
    /**
     * 高德地图
     */
    private TextView mTvGouldMap;
    /**
     * 腾讯地图
     */
    private TextView mTvTencentMap;
    /**
     * 取消
     */
    private TextView mTvReturn;
    /**
     * 安装地图
     */
    private TextView mTvInstallMap;

    /**
     * 纬度
     */
    private double dlat;
    /**
     * 经度
     */
    private double dlon;
    /**
     * 目的地
     */
    private String dname;

    public MapDialog(Context context) {
        super(context);
    }

    public MapDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MapDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Only stores the values. Nothing on screen changes; the fields are read when a map row is
     * clicked.
     */
    public void setAddress(double dlat, double dlon, String dname) {
        this.dlat = dlat;
        this.dlon = dlon;
        this.dname = dname;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which is why it is called first
        // here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout_map);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        initView();
        initDatas();
        initEvents();

    }

    private void initView() {
        mTvBaiduMap = (TextView) findViewById(R.id.id_tv_baidu_map);
        mTvGouldMap = (TextView) findViewById(R.id.id_tv_gould_map);
        mTvTencentMap = (TextView) findViewById(R.id.id_tv_tencent_map);
        mTvInstallMap = (TextView) findViewById(R.id.id_tv_install_map);
        mTvReturn = (TextView) findViewById(R.id.id_tv_return);
    }

    /**
     * Each row's visibility follows one package check. The install hint is shown only when none of
     * the three is installed. For example, with only the second app present just its row appears
     * and the hint stays hidden.
     */
    private void initDatas() {
        boolean isBaidu = MapNaviUtils.isInstallPackage("com.baidu.BaiduMap");
        boolean isGoule = MapNaviUtils.isInstallPackage("com.autonavi.minimap");
        boolean isTencent = MapNaviUtils.isInstallPackage("com.tencent.map");

        if (isBaidu) {
            mTvBaiduMap.setVisibility(View.VISIBLE);
        } else {
            mTvBaiduMap.setVisibility(View.GONE);
        }
        if (isGoule) {
            mTvGouldMap.setVisibility(View.VISIBLE);
        } else {
            mTvGouldMap.setVisibility(View.GONE);
        }
        if (isTencent) {
            mTvTencentMap.setVisibility(View.VISIBLE);
        } else {
            mTvTencentMap.setVisibility(View.GONE);
        }
        if (!isBaidu && !isGoule && !isTencent) {
            mTvInstallMap.setVisibility(View.VISIBLE);
        } else {
            mTvInstallMap.setVisibility(View.GONE);
        }
    }

    /**
     * Each map row and the cancel row share onClick, which tells them apart by view id.
     */
    private void initEvents() {
        mTvBaiduMap.setOnClickListener(this);
        mTvGouldMap.setOnClickListener(this);
        mTvTencentMap.setOnClickListener(this);
        mTvReturn.setOnClickListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        // The package string passed to openMap matches the one checked in initDatas for the same
        // row, so a visible row opens the app whose presence made it visible.
        switch (v.getId()) {
            case R.id.id_tv_baidu_map:
                MapNaviUtils.openMap(getContext(),"com.baidu.BaiduMap", dlat, dlon, dname);
                dismiss();
                break;
            case R.id.id_tv_gould_map:
                MapNaviUtils.openMap(getContext(),"com.autonavi.minimap", dlat, dlon, dname);
                dismiss();
                break;
            case R.id.id_tv_tencent_map:
                MapNaviUtils.openMap(getContext(),"com.tencent.map", dlat, dlon, dname);
                dismiss();
                break;
            case R.id.id_tv_return:
                dismiss();
                break;
            default:
                break;
        }
    }
}
