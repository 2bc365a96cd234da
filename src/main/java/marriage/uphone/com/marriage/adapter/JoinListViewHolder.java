/*
 * Fills one join-list row from a ListBean: nickname, an age badge coloured by gender, a round head
 * photo, a member badge and a credit line. The adapter calls setJoinListDataBeanListBean on every
 * bind, and it overwrites the views from the bean. The context passed to the constructor is used
 * for drawables and image loading. All work is wrapped in catches that print and ignore errors.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.entitiy.JoinList;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;

public class JoinListViewHolder extends RecyclerView.ViewHolder{

    private Context context;

    private ImageView mIvHeadPhoto;
    private ImageView mIvMember;
    private TextView mTvNickname;
    private TextView mTvAge;
    private TextView mTvCredit;

    public JoinListViewHolder(View itemView, Context context) {
        super(itemView);

        try {
            this.context = context;
            mIvHeadPhoto = itemView.findViewById(R.id.id_iv_head_photo);
            mIvMember = itemView.findViewById(R.id.id_iv_member);
            mTvNickname = itemView.findViewById(R.id.id_tv_nickname);
            mTvAge = itemView.findViewById(R.id.id_tv_age);
            mTvCredit = itemView.findViewById(R.id.id_tv_credit);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void setJoinListDataBeanListBean(JoinList.DataBean.ListBean listBean) {

        try {
            // An empty nickname clears the text view, so a recycled row does not keep the
            // previous name.
            if (StringUtils.isNotEmpty(listBean.getNickname())){
                mTvNickname.setText(listBean.getNickname());
            }else {
                mTvNickname.setText("");
            }

            int sex = listBean.getGender();
            int age = listBean.getAge();
            // Gender 1 picks the nan background and 2 the nv background, and both fill in the age;
            // any other gender value leaves the age view as it was last bound.
            if (sex == 1){
                mTvAge.setBackground(context.getResources().getDrawable(R.mipmap.nan));
                mTvAge.setText(String.valueOf(age));
            }else if (sex == 2) {
                mTvAge.setBackground(context.getResources().getDrawable(R.mipmap.nv));
                mTvAge.setText(String.valueOf(age));
            }

            if (StringUtils.isNotEmpty(listBean.getHead_photo())){
                // The head photo loads only when its URL is non-empty; otherwise the drawable is
                // cleared so the row does not show an earlier photo.
                ImageLoaderManager.loadRoundImage(context, listBean.getHead_photo(), mIvHeadPhoto, 100);
            }else {
                mIvHeadPhoto.setImageDrawable(null);
            }

            int is_vip = listBean.getIs_vip();
            // is_vip 0 hides the badge and 1 or 2 shows it; any other value leaves the visibility
            // from the last bind.
            if (is_vip == 0){
                mIvMember.setVisibility(View.GONE);
            }else if (is_vip == 1){
                mIvMember.setVisibility(View.VISIBLE);
            }else if (is_vip == 2){
                mIvMember.setVisibility(View.VISIBLE);
            }

            int credit = listBean.getCredit();
            int dating_rate = listBean.getDating_rate();

            // Example: credit 90 and dating_rate 75 produce 信誉值90 赴约概率75%.
            mTvCredit.setText("信誉值"+credit+" 赴约概率"+dating_rate+"%");

        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
