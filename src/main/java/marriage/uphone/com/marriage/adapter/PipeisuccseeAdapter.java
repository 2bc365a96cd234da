/*
 * Renders matched-date records into the same item_pipeisuccess rows as the failure adapter. Here
 * flag sets the status button, the label of the pengmian view and which action views show. Tap
 * handlers read flag and meet_time again at tap time, then either show a toast or call
 * PipeiSuccesItem. The callbacks cover a complaint within a time window, chat, the record's place
 * and meeting fields, a proof upload or a meet action. Tapping the name opens
 * HomeInformationActivity.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adev.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.activity.HomeInformationActivity;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.PipeiJiluBean;
import marriage.uphone.com.marriage.util.DateUtils;
import marriage.uphone.com.marriage.util.DensityUtil;
import marriage.uphone.com.marriage.util.PipeiSuccesItem;

/**
 * 匹配成功adapter
 */

public class PipeisuccseeAdapter extends BaseQuickAdapter<PipeiJiluBean.MsgBean, BaseViewHolder> {
    private Context context;

    private PipeiSuccesItem pipeiSuccesItem;

    public PipeisuccseeAdapter(Context context, PipeiSuccesItem item) {
        super(R.layout.item_pipeisuccess, null);
        this.context = context;
        this.pipeiSuccesItem = item;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final PipeiJiluBean.MsgBean item) {


        // Same sizing as the failure rows: width 1080 with 60dp = 180px gives a 600 square big
        // image and 300 by 295 small ones. All three load getImage().get(0), which needs a
        // non-empty list.
        int w = (MyApplication.width - DensityUtil.dip2px(context, 60)) / 3 * 2;
        ImageView iv = helper.getView(R.id.item_pic1);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = w;
        iv.setLayoutParams(layoutParams);
        Glide.with(context).load(item.getImage().get(0).getImage()).asBitmap().error(R.mipmap.ic_launcher).into(iv);

        int ww = (MyApplication.width - DensityUtil.dip2px(context, 60)) / 3;
        ImageView iv1 = helper.getView(R.id.item_pic2);
        ViewGroup.LayoutParams layoutParams1 = iv1.getLayoutParams();
        layoutParams1.width = ww;
        layoutParams1.height = ww - 5;
        iv1.setLayoutParams(layoutParams1);
        Glide.with(context).load(item.getImage().get(0).getImage()).asBitmap().error(R.mipmap.ic_launcher).into(iv1);

        ImageView iv2 = helper.getView(R.id.item_pic3);
        ViewGroup.LayoutParams layoutParams2 = iv2.getLayoutParams();
        layoutParams2.width = ww;
        layoutParams2.height = ww - 5;
        iv2.setLayoutParams(layoutParams2);
        Glide.with(context).load(item.getImage().get(0).getImage()).asBitmap().error(R.mipmap.ic_launcher).into(iv2);


        helper.setText(R.id.tv_chenggong_name, item.getName());
        // Unlike the failure rows, a meet_time of "0" gets no special case and goes straight to
        // DateUtils.timet.
        helper.setText(R.id.tv_chenggong_time, DateUtils.timet(item.getMeet_time()));
        // getBuilding must be non-null because toString is called on it.
        helper.setText(R.id.tv_chenggong_dizhi, item.getBuilding().toString());
        TextView pengmianView = helper.getView(R.id.iv_chenggong_pengmian);
        TextView liaotianView = helper.getView(R.id.iv_chenggong_liaotian);
        TextView dingweiView = helper.getView(R.id.iv_chenggong_dingwei);
        TextView shensuView = helper.getView(R.id.iv_chenggong_shensu);
        TextView btn1View = helper.getView(R.id.bt_1);

        helper.setText(R.id.tv_chenggong_age, item.getAge() + "岁");

        helper.setText(R.id.tv_chenggong_height, item.getHeight() + "cm");
        helper.getView(R.id.tv_chenggong_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HomeInformationActivity.class);
                intent.putExtra("id", item.getBuserid());
                context.startActivity(intent);
            }
        });

        // Reset to visible because flag 22 below hides it, and a recycled view would otherwise
        // stay hidden.
        pengmianView.setVisibility(View.VISIBLE);
        {
            // Flags 18, 14, 21, 22, 23, 19 and 17 each set their own status text and background,
            // label the pengmian view 上传 and hide the dingwei view. Any other flag shows the
            // in-progress text, makes dingwei visible and labels pengmian 碰面.
            if (item.getFlag().equals("18")) {
                btn1View.setText("请上传凭证");
                btn1View.setBackground(context.getResources().getDrawable(R.drawable.bg_yuehuizhong));
                pengmianView.setText("上传");
                dingweiView.setVisibility(View.GONE);
            } else if (item.getFlag().equals("14")) {
                btn1View.setText("约会完成");
                btn1View.setBackground(context.getResources().getDrawable(R.drawable.yuehuiwancheng));
                pengmianView.setText("上传");
                dingweiView.setVisibility(View.GONE);
            } else if (item.getFlag().equals("21")) {
                btn1View.setText("投诉审核中");
                btn1View.setBackground(context.getResources().getDrawable(R.drawable.bg_yuehuizhong));
                pengmianView.setText("上传");
                dingweiView.setVisibility(View.GONE);
            } else if (item.getFlag().equals("22")) {
                btn1View.setText("投诉通过");
                btn1View.setBackground(context.getResources().getDrawable(R.drawable.bg_yuehuizhong));
                pengmianView.setText("上传");
                pengmianView.setVisibility(View.GONE);
                dingweiView.setVisibility(View.GONE);
            } else if (item.getFlag().equals("23")) {
                btn1View.setText("投诉驳回");
                btn1View.setBackground(context.getResources().getDrawable(R.drawable.bg_yuehuizhong));
                pengmianView.setText("上传");
                dingweiView.setVisibility(View.GONE);
            } else if (item.getFlag().equals("19")) {
                btn1View.setText("约会失败");
                btn1View.setBackground(context.getResources().getDrawable(R.drawable.yuehuishibai));
                pengmianView.setText("上传");
                dingweiView.setVisibility(View.GONE);
            } else if (item.getFlag().equals("17")) {
                btn1View.setText("凭证审核中");
                btn1View.setBackground(context.getResources().getDrawable(R.drawable.bg_yuehuizhong));
                pengmianView.setText("上传");
                dingweiView.setVisibility(View.GONE);
            } else {
                btn1View.setText("约会中");
                btn1View.setBackground(context.getResources().getDrawable(R.drawable.bg_yuehuizhong));
                dingweiView.setVisibility(View.VISIBLE);
                pengmianView.setText("碰面");
            }

        }

        // Same label rule as the failure rows: 申诉 when lodge and the logged-in sex are "1" and "2"
        // in either order, otherwise 投诉.
        if (item.getLodge().equals("1")) {
            if (MyApplication.getLogin().getSex().equals("2")) {
                shensuView.setText("申诉");
            } else {
                shensuView.setText("投诉");
            }
        } else if (item.getLodge().equals("2")) {
            if (MyApplication.getLogin().getSex().equals("1")) {
                shensuView.setText("申诉");
            } else {
                shensuView.setText("投诉");
            }
        } else {
            shensuView.setText("投诉");
        }

        shensuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Times here are in seconds, comparing currentTimeMillis / 1000 with meet_time.
                // For meet_time 1000, a tap at second 2800 or earlier gets the half-hour toast.
                // From 2801 to 88200 it reaches the flag checks, and after 88200 it gets the
                // out-of-window toast. Integer.parseInt throws on a non-numeric meet_time.
                int i = 1800;
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                if ((Integer.parseInt(item.getMeet_time()) + i) < curDate.getTime() / 1000) {
                    {
                        // Inside the window, flags 14 and 22 block a complaint with a toast; every
                        // other flag goes on to the upper time bound check.
                        if (item.getFlag().equals("14")) {
                            ToastUtils.showShortToast(context, "约会凭证通过审核，不允许投诉!");
                        } else if (item.getFlag().equals("22")) {
                            ToastUtils.showShortToast(context, "投诉已经完成，禁止再投诉");
                        } else {
                            String time = "86400";
                            if ((Integer.parseInt(item.getMeet_time()) + i + Integer.parseInt(time)) < curDate.getTime() / 1000) {
                                ToastUtils.showShortToast(context, "不在投诉时间内");
                            } else {
                                pipeiSuccesItem.shensu(item.getBuserid(), item.getId());
                            }
                        }
                    }
                } else {
                    ToastUtils.showShortToast(context, "约会完成半小时后可进行投诉");
                }


            }
        });

        // 聊天点击
        liaotianView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pipeiSuccesItem.liaotian(item.getBuserid());
            }
        });

//    定位点击
        dingweiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the record's place and meeting fields in the order PipeiSuccesItem.dizhi
                // declares them; the dingwei view is visible only for flags that fall into the
                // in-progress branch.
                pipeiSuccesItem.dizhi(item.getFlag(), item.getId(), item.getYcity(), item.getMeet_time(), item.getBuserid(), item.getContent(), item.getGrade(), item.getLongitude(), item.getLatitude(), item.getContent(), item.getMeet_time(), item.getYprovince(), item.getYcity(), item.getYarea(), item.getYaddress(), item.getAddtime(), item.getBuilding());
            }
        });

        //    碰面点击
        pengmianView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Chosen at tap time: flags 18 and 17 call shangchuan to upload a proof. Flag 14
                // refuses a second upload, and 21 to 23 refuse during a complaint. Any other flag,
                // including 19, calls pengmian with the record's grade and addtime.
                if (item.getFlag().equals("18") || item.getFlag().equals("17")) {
                    pipeiSuccesItem.shangchuan(item.getId(), item.getBuserid());
                } else if (item.getFlag().equals("14")) {
                    ToastUtils.showShortToast(context, "您已上传过约会凭证,请勿重复上传!");
                } else if (item.getFlag().equals("21") || item.getFlag().equals("22") || item.getFlag().equals("23")) {
                    ToastUtils.showShortToast(context, "处于投诉中，不允许上传约会凭证!");
                } else {
                    pipeiSuccesItem.pengmian(item.getBuserid(), item.getId(), item.getGrade(), item.getAddtime());
                }
            }
        });
    }
}
