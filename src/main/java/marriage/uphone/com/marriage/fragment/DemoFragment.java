/*
 * A screen where the user picks match criteria and sends one match request with them: deposit
 * grade, sex, education, interests, age, height and search radius. initView adds three range
 * sliders and starts repeated AMap location updates, and the location listener keeps province,
 * city and coordinates in fields. onCreateView binds the views, sets up the grids and wires the
 * match button. onResume calls initData, which loads the options into bean and builds adapters
 * whose item callbacks write the selected grade, education and sex into fields. The button
 * validates those fields and calls pipei(), which posts every criterion with the location, reads
 * the status code and records the outcome as a StudentInfo row; the pipei flag stops a second
 * request while one is pending.
 */
package marriage.uphone.com.marriage.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.adev.fragment.BaseFragment;
import com.base.adev.utils.ToastUtils;
import com.google.gson.Gson;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.Date;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.activity.GouMaiYueKaActivity;
import marriage.uphone.com.marriage.activity.JibenziliaoActivity;
import marriage.uphone.com.marriage.activity.PipeizhongActivity;
import marriage.uphone.com.marriage.adapter.PiPeiAdapter;
import marriage.uphone.com.marriage.adapter.PiPeiImageAdapter;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.PipeiBean;
import marriage.uphone.com.marriage.bean.PipeiChenggongBEan;
import marriage.uphone.com.marriage.db.StudentInfo;
import marriage.uphone.com.marriage.interfaces.OnItem;
import marriage.uphone.com.marriage.util.AgainOnclik;
import marriage.uphone.com.marriage.util.HttpUtils;
import marriage.uphone.com.marriage.views.RangeSeekBar;
import marriage.uphone.com.marriage.views.TopBar;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DemoFragment extends BaseFragment {
    /**
     * These seven fields are filled by DemoFragment$$ViewBinder in onCreateView and set back to
     * null by ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.tb_pipei)
    TopBar tbPipei;
    @Bind(R.id.tv_baozheng)
    RecyclerView tvBaozheng;
    @Bind(R.id.tv_xingbie)
    RecyclerView tvXingbie;
    @Bind(R.id.tv_xueli)
    RecyclerView tvXueli;
    @Bind(R.id.tv_xingqu)
    RecyclerView tvXingqu;
    @Bind(R.id.tv_pipei)
    TextView tvPipei;
    @Bind(R.id.switch1)
    ToggleButton switch1;
    /**
     * Created on the first match request and reused on later ones.
     */
    private ZLoadingDialog dialog;
    private PiPeiImageAdapter xingbieA;
    private PiPeiAdapter baozhengjin, xueliA, xingqu;
    /**
     * Comma-joined names of the selected interests, built in pipei(). It is reset to empty in both
     * request callbacks, because pipei() appends to whatever it already holds.
     */
    private String xingquX = "";

    /**
     * This initializer runs when the fragment is constructed, so pipei() and initData re-read the
     * login before using it.
     */
    private Login login = MyApplication.getLogin();
    /**
     * Holds a grade wrapped in commas, such as ",3,". initData sets a default and the grade
     * adapter's callback replaces it on a tap; it is sent as "grade".
     */
    private String baozheng = "";
    private String xueli = "";
    /**
     * "1" or "2", taken from the sex adapter's position plus one. pipei() rejects the request when
     * this equals the user's own sex.
     */
    private String xingbie = "1";
    /**
     * Stays empty until the first location callback. An empty province makes the match button ask
     * for location permission instead of sending.
     */
    private String begin_province = "";
    private String begin_city = "";
    private String start_latitude = "";
    private String start_longitude = "";
    private String begin_address = "";

    /**
     * Null until the first geteducation response with status 1. pipei() and the button handler
     * read it, so a match needs that response to have arrived.
     */
    private PipeiBean bean;
    TextView tvBanjingDetails;
    /**
     * When true, the next geteducation response is ignored and the flag is cleared.
     */
    private boolean isR = false;

    private RangeSeekBar<Integer> rangeSeekBar, rangeSeekBar1;
    private RangeSeekBar<Number> rangeSeekBar2;

    public AMapLocationClientOption mLocationOption = null;

    public AMapLocationClient mLocationClient = null;

    @Override
    protected View initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.demo_fragment, container, false);
        return view;
    }

    @Override
    protected void initView(View view) {
        // Age slider spans 18 to 50 with 20 to 30 preselected, height spans 140 to 220 with 140 to
        // 188, and radius spans 0 to 100 with 0 to 20. pipei() reads the selected ends as
        // age1/age2, height1/height2 and radiu/radius.
        rangeSeekBar = new RangeSeekBar<Integer>(getContext());
        rangeSeekBar.setRangeValues(18, 50);
        rangeSeekBar.setSelectedMinValue(20);

        rangeSeekBar.setSelectedMaxValue(30);
        FrameLayout sb = (FrameLayout) view.findViewById(R.id.seekbar_placeholder);

        sb.addView(rangeSeekBar);

        rangeSeekBar1 = new RangeSeekBar<Integer>(getContext());
        rangeSeekBar1.setRangeValues(140, 220);
        rangeSeekBar1.setSelectedMinValue(140);
        rangeSeekBar1.setSelectedMaxValue(188);
        rangeSeekBar1.setVatext("CM");
        FrameLayout sb1 = (FrameLayout) view.findViewById(R.id.seekbar_shengao);
        sb1.addView(rangeSeekBar1);

        rangeSeekBar2 = new RangeSeekBar<Number>(getContext());
        rangeSeekBar2.setRangeValues(0, 100);
        rangeSeekBar2.setSelectedMinValue(0);
        rangeSeekBar2.setSelectedMaxValue(20);
        rangeSeekBar2.setVatext("KM");
        FrameLayout sb2 = (FrameLayout) view.findViewById(R.id.seekbar_banjing);
        sb2.addView(rangeSeekBar2);


        // The listener is set before startLocation so the first fix is not lost. The interval of
        // 1000 * 60 ms refreshes the location fields about once a minute, and the HTTP timeout is
        // 300000 ms, that is 300 s.
        mLocationClient = new AMapLocationClient(getContext());
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();

        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);


        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000 * 60);
        mLocationOption.setHttpTimeOut(300000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void initLogic() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Options are fetched again each time the fragment resumes, which rebuilds every adapter and
     * resets baozheng to its default grade.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields are null before this call, so all setup that follows must stay after
        // it.
        ButterKnife.bind(this, view);
        tbPipei.setTbCenterTv("匹配约会对象", R.color.blacks);
        // Each list is a three-column grid. Nested scrolling is turned off so the grids move with
        // the enclosing scroll container.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        tvXingqu.setNestedScrollingEnabled(false);
        tvXingqu.setLayoutManager(layoutManager);
        GridLayoutManager baozheng = new GridLayoutManager(getContext(), 3);
        tvBaozheng.setNestedScrollingEnabled(false);
        tvBaozheng.setLayoutManager(baozheng);
        GridLayoutManager xingbie = new GridLayoutManager(getContext(), 3);
        tvXingbie.setNestedScrollingEnabled(false);
        tvXingbie.setLayoutManager(xingbie);
        GridLayoutManager xueli = new GridLayoutManager(getContext(), 3);
        tvXueli.setNestedScrollingEnabled(false);
        tvXueli.setLayoutManager(xueli);
        tvPipei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in this order: a grade must be chosen, then a location must be
                // known, then the click debounce must pass, then no request may be in flight. The
                // first failing check shows its message and stops. This handler reads bean, so it
                // relies on initData having loaded it.
                if (DemoFragment.this.baozheng.equals("") || bean.getUsergrade().contains(DemoFragment.this.baozheng)) {
                    Toast.makeText(getContext(), "请选择保证金等级", Toast.LENGTH_SHORT).show();
                } else if (begin_province.equals("")) {
                    Toast.makeText(getContext(), "请打开位置权限", Toast.LENGTH_SHORT).show();
                } else {
                    // A true result from isFastClick lets the click through; a false one only
                    // shows the frequent-click message.
                    if (AgainOnclik.isFastClick()) {
                        if (pipei) {
                            ToastUtils.showShortToast(getContext(), "正在匹配中请耐心等待");
                        } else {
                            // The flag is set before pipei() runs. Every path in pipei() that
                            // sends no request clears it again, and both request callbacks clear
                            // it too.
                            pipei = true;
                            pipei();
                        }
                    } else {
                        ToastUtils.showShortToast(getContext(), "请不要频繁点击");
                    }
                }
            }
        });
        return view;
    }

    /**
     * Guards against overlapping match requests. It is read only by the button handler.
     */
    private boolean pipei = false;

    private void pipei() {
        login = MyApplication.getLogin();
        // The chosen sex matching the user's own sex is rejected before anything is sent.
        if (xingbie.equals(login.getSex())) {
            ToastUtils.showShortToast(getContext(), "请选取异性匹配");
            pipei = false;
        } else if (bean.getFlag() == 3) {
            ToastUtils.showShortToast(getContext(), "请完善个人信息");

            Intent intent = new Intent(getContext(), JibenziliaoActivity.class);
            intent.putExtra("id", login.getUserid());
            startActivity(intent);
            pipei = false;
        } else {
            // The first request builds the dialog and the chain ends with show(). Later requests
            // only re-show the same instance.
            if (dialog == null) {
                dialog = new ZLoadingDialog(context);
                dialog.setLoadingBuilder(Z_TYPE.CIRCLE)//设置类型
                        .setLoadingColor(Color.BLACK)//颜色
                        .setHintText("Loading...")
                        .setHintTextSize(16) // 设置字体大小 dp
                        .setHintTextColor(Color.GRAY)  // 设置字体颜色
                        .show();
            } else {
                dialog.show();
            }
            // The selection list runs parallel to bean.getInterest(), and "0" marks an unselected
            // entry. For example, selections ["1","0","1"] with interests A, B, C produce "A,C".
            // The two lists must be the same length.
            List<String> xuanzhong = xingqu.getXuanzhong();
            for (int i = 0; i < xuanzhong.size(); i++) {
                if (xuanzhong.get(i).equals("0")) {
                    continue;
                } else if (xingquX.equals("")) {
                    xingquX = bean.getInterest().get(i).getInterest();
                } else {
                    xingquX = xingquX + "," + bean.getInterest().get(i).getInterest();
                }
            }
            Log.d("xingquX", "pipei: " + xingquX);

            // Both overrides are the request's callbacks. Parameters are added below, and the
            // request goes out at the clicent() call.
            HttpUtils httpUtils = new HttpUtils("http://203.0.113.10/index.php/home/index/startmatching", getContext(), getActivity()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Both callbacks dismiss the dialog and clear pipei and xingquX, so the next
                    // tap starts from a clean state.
                    dialog.dismiss();
                    pipei = false;
                    xingquX = "";
                    Toast.makeText(getContext(), "请检查您的网络连接", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    dialog.dismiss();

                    pipei = false;
                    Log.e("====111====", "onResponse: " + response);
                    xingquX = "";
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        // Status 1 means matched, 0 carries a message, 2 and 10000 each get their
                        // own prompt, and any other value shows a generic failure. A non-JSON
                        // response is only logged.
                        if (status == 1) {
                            Toast.makeText(getContext(), "匹配成功", Toast.LENGTH_SHORT).show();

                            // The options are reloaded after a success, which also rebuilds the
                            // adapters.
                            initData();
                            Gson gson = new Gson();
                            PipeiChenggongBEan bEan = gson.fromJson(response, PipeiChenggongBEan.class);
                            // Epoch seconds, for example 1700000000123 ms divided by 1000 gives
                            // 1700000000.
                            long time = new Date(System.currentTimeMillis()).getTime() / 1000;
                            // Records the match locally with type "2", the time, the info id, the
                            // matched user's id, the grade and the user's own id. If save()
                            // returns false it is called once more.
                            StudentInfo info = new StudentInfo("2", time + "", bEan.getInfoid(), bEan.getMsg().getUserid(),
                                    baozheng, "", "", "", login.getUserid(), bEan.getInfoid() + "");
                            if (info.save()) {
                                Log.e("====111====", "存储成功");
                            } else {
                                info.save();
                            }
                        } else if (status == 0) {
                            String msg = jsonObject.getString("msg");
                            // When msg equals the server's no-match text, the waiting screen opens
                            // and a type "3" record is stored. This branch uses the current time
                            // in milliseconds and the infoid from the raw JSON.
                            if (msg.equals("没有匹配到")) {
                                startActivity(new Intent(getActivity(), PipeizhongActivity.class));
                                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                                StudentInfo info = new StudentInfo("3", curDate.getTime() + "", jsonObject.getInt("infoid"), "",
                                        baozheng, "", "", "", login.getUserid(), jsonObject.getInt("infoid") + "");
                                if (info.save()) {
                                    Log.e("====111====", "存储成功");
                                } else {
                                    info.save();
                                    Log.e("====111====", "存储失败");
                                }
                            } else {
                                Toast.makeText(getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } else if (status == 2) {
                            Toast.makeText(getContext(), "余额不足", Toast.LENGTH_SHORT).show();
                        } else if (status == 10000) {
                            showMyDialogWithButton(getActivity(), "0元匹配，请先购买月卡");
                        } else {
                            Toast.makeText(getContext(), "匹配失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            };
            // Sent even when empty, which happens when no interest is selected.
            httpUtils.addParam("interest", xingquX);
            if (xueli.equals("")) {
                httpUtils.addParam("education", "");
            } else {
                httpUtils.addParam("education", xueli);
            }
            // With the switch on, the radius is always sent as 0 to 100 whatever the slider shows.
            // With it off, the slider's ends are sent, for example 0 and 20.
            if (switch1.isChecked()) {
                httpUtils.addParam("radiu", "0").addParams("radius", 100 + "");
            } else {
                httpUtils.addParam("radiu", rangeSeekBar2.getSelectedMinValue() + "").addParams("radius", rangeSeekBar2.getSelectedMaxValue() + "");
            }
            // The coordinates are strings written by the location listener. They could be empty
            // only if this ran before a fix, which the province check prevents.
            httpUtils.addParam("userid", login.getUserid())
                    .addParams("sex", xingbie)
                    .addParams("grade", baozheng)
                    .addParams("age1", rangeSeekBar.getSelectedMinValue() + "")
                    .addParams("age2", rangeSeekBar.getSelectedMaxValue() + "")
                    .addParams("height1", rangeSeekBar1.getSelectedMinValue() + "")
                    .addParams("height2", rangeSeekBar1.getSelectedMaxValue() + "")
                    .addParams("longitude", start_longitude + "")
                    .addParams("latitude", start_latitude)
                    .addParams("province", begin_province)
                    .addParams("city", begin_city)
                    .addParams("token", login.getToken());
            httpUtils.clicent();
        }
    }

    /**
     * Shows a dialog pinned to the bottom of the screen with msg. The confirm text opens
     * GouMaiYueKaActivity and dismisses the dialog, and tapping llToast only dismisses it. The
     * window size comes from MyApplication.width and height.
     */
    public static void showMyDialogWithButton(final Activity context, String msg) {
        final Dialog dialog = new Dialog(context, R.style.custom_dialog2);
        View view = context.getLayoutInflater().inflate(R.layout.toast_style_with_button, null);
        LinearLayout llToast = (LinearLayout) view.findViewById(R.id.llToast);
        TextView tv_queren = (TextView) view.findViewById(R.id.tv_queren);
        TextView text = (TextView) view.findViewById(R.id.tvTextToast);
        text.setText(msg);
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GouMaiYueKaActivity.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        llToast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Without a window the dialog is never shown.
        if (dialogWindow == null) return;
        dialogWindow.getDecorView().setPadding(0, 0, 0, 30);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        dialogWindow.setGravity(Gravity.BOTTOM);

        lp.width = MyApplication.width;
        lp.height = MyApplication.height;

        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Fetches the option lists for the current user. On status 1 it fills bean, picks a default
     * grade and builds the four adapters.
     */
    private void initData() {
        login = MyApplication.getLogin();
        HttpUtils httpUtils = new HttpUtils("http://203.0.113.10/index.php/home/index/geteducation", getContext(), getActivity()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getContext(), "请检查您的网络连接", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("TAG", "onResponse: " + response);
                if (isR) {
                    isR = false;
                    return;
                }
                // A null tvXingqu means the views were unbound in onDestroyView, so a late
                // response is dropped instead of touching views that are gone.
                if (tvXingqu == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        Gson gson = new Gson();
                        bean = gson.fromJson(response, PipeiBean.class);
                        // The default is the first grade not found in the user's grade string. For
                        // example, grades 1, 2, 3 with usergrade "1,2" give ",3,". If every grade
                        // is found, baozheng keeps its previous value.
                        for (int i = 0; i < bean.getGrade().size(); i++) {
                            if (!bean.getUsergrade().contains(bean.getGrade().get(i).getGrade())) {
                                baozheng = "," + bean.getGrade().get(i).getGrade() + ",";
                                break;
                            }
                        }

                        // The interest adapter's callback does nothing. pipei() instead reads its
                        // selections through getXuanzhong.
                        xingqu = new PiPeiAdapter(getContext(), new OnItem() {
                            @Override
                            public void onItem(int position, int type) {
                            }
                        }, bean, 0);
                        tvXingqu.setAdapter(xingqu);
                        baozhengjin = new PiPeiAdapter(getContext(), new OnItem() {
                            @Override
                            public void onItem(int position, int type) {
                                baozheng = "," + bean.getGrade().get(position).getGrade() + ",";
                            }
                        }, bean, 1);
                        tvBaozheng.setAdapter(baozhengjin);
                        xueliA = new PiPeiAdapter(getContext(), new OnItem() {
                            @Override
                            public void onItem(int position, int type) {
                                // Position 0 is the no-preference entry, so the education list is
                                // shifted by one: position 2 picks education index 1, and position
                                // 0 clears xueli.
                                if (position != 0) {
                                    xueli = bean.getEducation().get(position - 1).getEducation();
                                } else {
                                    xueli = "";
                                }
                            }
                        }, bean, 2);
                        tvXueli.setAdapter(xueliA);
                        xingbieA = new PiPeiImageAdapter(getContext(), new OnItem() {
                            @Override
                            public void onItem(int position, int type) {
                                // Position 0 gives "1" and position 1 gives "2".
                                xingbie = position + 1 + "";
                            }
                        });
                        tvXingbie.setAdapter(xingbieA);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        httpUtils.addParam("userid", login.getUserid());
        httpUtils.clicent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The location client is stopped and destroyed, then nulled so a repeated call skips this
        // block. Unbinding comes after, and it nulls the view fields that initData's null check
        // depends on.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        ButterKnife.unbind(this);
    }

    //实例化定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            begin_province = aMapLocation.getProvince();
            begin_city = aMapLocation.getCity();
            begin_address = aMapLocation.getAddress();
            start_latitude = aMapLocation.getLatitude() + "";
            start_longitude = aMapLocation.getLongitude() + "";
        }
    };
}
