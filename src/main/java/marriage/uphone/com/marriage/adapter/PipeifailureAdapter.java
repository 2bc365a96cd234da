/*
 * Renders failed-date records from PipeiJiluBean.MsgBean into item_pipeisuccess rows, the same
 * layout the success adapter uses. convert sizes three image views and fills in the profile and
 * time text. It picks the complaint label from lodge and the logged-in user's sex, and the status
 * button from flag. A tap on the name opens HomeInformationActivity; chat and complaint taps go to
 * the PipeiSuccesItem callback given at construction, while the dingwei view only shows a toast.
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
 * 匹配记录约会失败adapter
 */

public class PipeifailureAdapter extends BaseQuickAdapter<PipeiJiluBean.MsgBean, BaseViewHolder> {
    private Context context;
    /**
     * Called without a null check on every chat or complaint tap, so the constructor must receive
     * a non-null callback.
     */
    private PipeiSuccesItem pipeiSuccesItem;

    public PipeifailureAdapter(Context context, PipeiSuccesItem item) {
        super(R.layout.item_pipeisuccess, null);
        this.context = context;
        this.pipeiSuccesItem = item;

    }

    @Override
    protected void convert(BaseViewHolder helper, final PipeiJiluBean.MsgBean item) {
        // The big image is two thirds of MyApplication.width minus 60dp, and the division happens
        // before doubling. With width 1080 and 60dp = 180px: (1080 - 180) / 3 * 2 = 600.
        int w = (MyApplication.width - DensityUtil.dip2px(context, 60)) / 3 * 2;
        ImageView iv = helper.getView(R.id.item_pic1);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = w;
        iv.setLayoutParams(layoutParams);
        // All three views load the first entry of getImage(), so the list must hold at least one
        // image or get(0) throws; a failed load shows ic_launcher.
        Glide.with(context).load(item.getImage().get(0).getImage()).asBitmap().error(R.mipmap.ic_launcher).into(iv);


        // The small images are one third of the same span: (1080 - 180) / 3 = 300 wide, and 300 -
        // 5 = 295 tall.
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
        // meet_time must be non-null because equals is called on it; "0" shows an empty time, and
        // any other value is formatted by DateUtils.timet.
        if (!item.getMeet_time().equals("0")) {
            helper.setText(R.id.tv_chenggong_time, DateUtils.timet(item.getMeet_time()));

        } else {
            helper.setText(R.id.tv_chenggong_time, "");
        }
        helper.setText(R.id.tv_chenggong_dizhi, item.getBuilding());
        TextView pengmianView = helper.getView(R.id.iv_chenggong_pengmian);
        pengmianView.setVisibility(View.GONE);
        TextView liaotianView = helper.getView(R.id.iv_chenggong_liaotian);
        liaotianView.setText("聊天");
        TextView dingweiView = helper.getView(R.id.iv_chenggong_dingwei);
        dingweiView.setText("位置");
        TextView shensuView = helper.getView(R.id.iv_chenggong_shensu);

        // Lodge "1" with logged-in sex "2", or lodge "2" with sex "1", gives the label 申诉. Every
        // other combination, including any other lodge value, gives 投诉. A null lodge or sex would
        // throw here.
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

        TextView btn1View = helper.getView(R.id.bt_1);

        // Flags 21, 22 and 23 set the three complaint status texts on the bg_yuehuizhong
        // background. Any other flag, including null-safe values that are not these three, shows
        // the failed-date text on yuehuishibai.
        if (item.getFlag().equals("21")) {
            btn1View.setText("投诉审核中");
            btn1View.setBackground(context.getResources().getDrawable(R.drawable.bg_yuehuizhong));
        } else if (item.getFlag().equals("22")) {
            btn1View.setText("投诉通过");
            btn1View.setBackground(context.getResources().getDrawable(R.drawable.bg_yuehuizhong));
        } else if (item.getFlag().equals("23")) {
            btn1View.setText("投诉驳回");
            btn1View.setBackground(context.getResources().getDrawable(R.drawable.bg_yuehuizhong));
        } else {
            btn1View.setText("约会失败");
            btn1View.setBackground(context.getResources().getDrawable(R.drawable.yuehuishibai));
        }


        helper.setText(R.id.tv_chenggong_age, item.getAge() + "岁");

        helper.setText(R.id.tv_chenggong_height, item.getHeight() + "cm");

        // Opens the other user's profile, passing getBuserid as the "id" extra.
        helper.getView(R.id.tv_chenggong_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HomeInformationActivity.class);
                intent.putExtra("id", item.getBuserid());
                context.startActivity(intent);
            }
        });
        shensuView.setVisibility(View.GONE);

        // 申诉点击
        shensuView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                // Parses meet_time as a double, adds 3600 and 86400, and compares the sum with
                // currentTimeMillis. For meet_time "1000" the sum is 91000, below the current
                // millisecond count, so shensu receives the other user's id and the record id. A
                // non-numeric meet_time throws NumberFormatException.
                if (Double.parseDouble(item.getMeet_time()) + 3600 + Double.parseDouble("86400") < curDate.getTime()) {
                    pipeiSuccesItem.shensu(item.getBuserid(), item.getId());
                } else {
                    ToastUtils.showShortToast(context, "已过申诉时间");
                }

            }
        });


        // 聊天点击
        liaotianView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chat is forwarded with only the other user's id.
                pipeiSuccesItem.liaotian(item.getBuserid());
            }
        });


        dingweiView.setText("上传");
        dingweiView.setVisibility(View.GONE);
        //    定位点击
        dingweiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uploads are refused here whatever the record's flag.
                ToastUtils.showShortToast(context, "约会失败，禁止上传约会凭证!");
            }
        });
    }
}
