/*
 * Fills one nearby-user row from a list entry: avatar, nickname, a gender badge carrying the age,
 * distance, VIP mark, credit, and either face similarity or dating rate. Tapping the avatar posts
 * a PicturePreviewBus holding that single avatar URL at index 0. Binding must happen before a
 * click, since onClick reads the entry stored during binding. All binding sits in one try, so an
 * exception in one field leaves every later field showing the recycled row's old values.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bus.PicturePreviewBus;
import marriage.uphone.com.marriage.entitiy.Nearby;
import marriage.uphone.com.marriage.utils.BigDecimalUtlis;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;

import org.greenrobot.eventbus.EventBus;

public class NearbyUsersViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private ImageView mIvHeadPhoto;
    private ImageView mIvMember;
    private TextView mTvNickname;
    private TextView mTvAge;
    private TextView mTvDistance;
    private TextView mTvCredit;
    private TextView mTvSimilarity;
    private Context context;
    private Nearby.DataBean.ListBean listBean;
    public NearbyUsersViewHolder(@NonNull View itemView,Context context) {
        super(itemView);
        try {
            this.context=context;
            mIvHeadPhoto = itemView.findViewById(R.id.id_iv_head_photo);
            mIvMember = itemView.findViewById(R.id.id_iv_member);
            mTvNickname = itemView.findViewById(R.id.id_tv_nickname);
            mTvAge = itemView.findViewById(R.id.id_tv_age);
            mTvDistance = itemView.findViewById(R.id.id_tv_distance);
            mTvCredit = itemView.findViewById(R.id.id_tv_credit);
            mTvSimilarity = itemView.findViewById(R.id.id_tv_similarity);
            // onClick checks the view id, so attaching this listener to another view would do
            // nothing.
            mIvHeadPhoto.setOnClickListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setNearbyDataBeanListBean(Nearby.DataBean.ListBean listBean) {
        try {
        this.listBean=listBean;
        //头像
        if (StringUtils.isNotEmpty(listBean.getHead_photo())) {
            ImageLoaderManager.loadRoundImage(context,listBean.getHead_photo(), mIvHeadPhoto,200);
        }else {
            // Clearing the drawable keeps a recycled row from showing the previous user's photo.
            mIvHeadPhoto.setImageDrawable(null);
        }
        //昵称
        if (StringUtils.isNotEmpty(listBean.getNickname())) {
            mTvNickname.setText(listBean.getNickname());
        }else {
            // An empty string overwrites any nickname left from the previous entry.
            mTvNickname.setText("");
        }
        //性别年龄
        int age = listBean.getAge();
        int gender = listBean.getGender();
        // Visibility is reset first, so a badge hidden for an earlier row with an unknown gender
        // reappears. Gender 1 and 2 pick their badges, and any other value, such as 0, hides the
        // age entirely.
        mTvAge.setVisibility(View.VISIBLE);
        if (gender==1) {
            mTvAge.setBackground(context.getResources().getDrawable(R.mipmap.nan));
            mTvAge.setText(String.valueOf(age));
        }else if (gender==2){
            mTvAge.setBackground(context.getResources().getDrawable(R.mipmap.nv));
            mTvAge.setText(String.valueOf(age));
        }else {
            mTvAge.setVisibility(View.GONE);
        }
        //距离
        double distance = listBean.getDistance();
        // Distances below 0.01, including 0 and negative values, are floored to the text 0.01km;
        // for example, 0.004 shows as 0.01km. Larger values are formatted to two decimal places.
        if (distance<0.01){
            mTvDistance.setText("0.01km");
        }else {
            mTvDistance.setText(BigDecimalUtlis.numberRetainPosition(distance,2)+"km");
        }
        //会员
        if (listBean.getIs_vip()==0) {
            mIvMember.setVisibility(View.GONE);
        }else {
            mIvMember.setVisibility(View.VISIBLE);
        }
        //信用和匹配度
        int credit = listBean.getCredit();
        int dating_rate = listBean.getDating_rate();
        mTvCredit.setText("信用:"+credit);
        // A positive similarity takes priority: 85 shows 夫妻相匹配度:85%. A similarity of 0 or below
        // falls back to the dating rate, so 60 shows 赴约概率60%.
        if (listBean.getSimilarity()>0) {
            mTvSimilarity.setText("夫妻相匹配度:"+listBean.getSimilarity()+"%");
        }else{
            mTvSimilarity.setText("赴约概率"+dating_rate+"%");
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.id_iv_head_photo) {
            ArrayList<String> strings = new ArrayList<>();
            // The preview list holds exactly one URL at index 0. It is added even when the avatar
            // was empty and the image was cleared during binding.
            strings.add(listBean.getHead_photo());
            //预览图片
            EventBus.getDefault().post(new PicturePreviewBus(strings,0));
        }
    }
}
