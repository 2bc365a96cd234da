/*
 * Binds one dating entry to a row and turns avatar taps into picture-preview events.
 * setDatingOthersDataBeanListBean toggles the security icon, fills title, time and address, loads
 * both users' rounded avatars, picks a status image and stores the two avatar URLs in fields.
 * onClick reads those fields, so a tap previews whatever avatar the most recent bind stored,
 * posted as a one-item PicturePreviewBus on the default EventBus. The constructor and the bind
 * each run inside a catch-all block, so a failure skips the remaining steps of that block and only
 * prints a stack trace.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bus.PicturePreviewBus;
import marriage.uphone.com.marriage.entitiy.DatingOthers;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;

import org.greenrobot.eventbus.EventBus;

public class DatingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView mIvNeedSecurity,/*申请状态*/mIvStatus;
    private ImageView mIvSheHeadPhoto,mIvMineHeadPhoto;
    private TextView mTvTitle;
    private TextView mTvDatingTime;
    private TextView mTvAddress;
    private TextView mTvStatus;
    private Context context;
    /**
     * startHead_photo holds user2's avatar URL shown in mIvSheHeadPhoto, and endHead_photo holds
     * user1's shown in mIvMineHeadPhoto; each is null when that URL was empty, so onClick posts
     * nothing.
     */
    private String startHead_photo,endHead_photo;
    public DatingViewHolder(View itemView, Context context) {
        super(itemView);
        try {
            this.context = context;
            mIvNeedSecurity = itemView.findViewById(R.id.id_iv_need_security);/*是否需要安全保护*/
            mIvStatus = itemView.findViewById(R.id.id_iv_status);/*申请状态*/
            mIvSheHeadPhoto = itemView.findViewById(R.id.id_iv_she_head_photo);/*头像*/
            mIvMineHeadPhoto = itemView.findViewById(R.id.id_iv_mine_head_photo);/*头像*/
            mTvTitle = itemView.findViewById(R.id.id_tv_title);/*邀约标题*/
            mTvDatingTime = itemView.findViewById(R.id.id_dating_time);/*时间*/
            mTvAddress = itemView.findViewById(R.id.id_tv_address);/*地址*/
            mTvStatus = itemView.findViewById(R.id.id_tv_status);/*状态*/
            // Both avatar views share this holder as their listener, and onClick tells them apart
            // by view id.
            mIvSheHeadPhoto.setOnClickListener(this);
            mIvMineHeadPhoto.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDatingOthersDataBeanListBean(DatingOthers.DataBean.ListBean datingOthersDataBeanListBean) {
        try {
            /*0关闭无需安全指数 1显示安全指数*/
            int needSecurity = datingOthersDataBeanListBean.getNeed_security();
            // Only 1 shows the icon; every other value, 0 included, hides it.
            if (needSecurity == 1){
                mIvNeedSecurity.setVisibility(View.VISIBLE);
            }else {
                mIvNeedSecurity.setVisibility(View.GONE);
            }
            // Title, time and address are set only when non-empty; an empty value leaves the text
            // from the entry this reused holder showed before.
            if (StringUtils.isNotEmpty(datingOthersDataBeanListBean.getTitle())) {
                mTvTitle.setText(datingOthersDataBeanListBean.getTitle());
            }
            if (StringUtils.isNotEmpty(datingOthersDataBeanListBean.getDating_time())) {
                mTvDatingTime.setText(datingOthersDataBeanListBean.getDating_time());
            }
            if (StringUtils.isNotEmpty(datingOthersDataBeanListBean.getAddress())) {
                mTvAddress.setText(datingOthersDataBeanListBean.getAddress());
            }
            // User1 feeds the "mine" avatar view and endHead_photo.
            if (StringUtils.isNotEmpty(datingOthersDataBeanListBean.getUser1().getHead_photo())) {
                endHead_photo = datingOthersDataBeanListBean.getUser1().getHead_photo();
                ImageLoaderManager.loadRoundImage(context, datingOthersDataBeanListBean.getUser1().getHead_photo(), mIvMineHeadPhoto,200);
            } else {
                // Clearing both the field and the image keeps a reused row from showing or
                // previewing the previous entry's avatar.
                endHead_photo = null;
                mIvMineHeadPhoto.setImageDrawable(null);
            }
            // User2 feeds the "she" avatar view and startHead_photo.
            if (StringUtils.isNotEmpty(datingOthersDataBeanListBean.getUser2().getHead_photo())) {
                startHead_photo = datingOthersDataBeanListBean.getUser2().getHead_photo();
                ImageLoaderManager.loadRoundImage(context, datingOthersDataBeanListBean.getUser2().getHead_photo(), mIvSheHeadPhoto,200);
            } else {
                startHead_photo = null;
                mIvSheHeadPhoto.setImageDrawable(null);
            }
            // Statuses 1 and 2 share the waiting image, and 3 and 4 share the failure image; any
            // other value loads nothing, so mIvStatus keeps its previous image, while the text
            // below is set for every status.
            int status = datingOthersDataBeanListBean.getStatus();
            if (status == 1){
                ImageLoaderManager.loadImage(context, R.mipmap.waiting_for_appointments, mIvStatus);
            }else if (status == 2){
                ImageLoaderManager.loadImage(context, R.mipmap.waiting_for_appointments, mIvStatus);
            }else if (status == 3){
                ImageLoaderManager.loadImage(context, R.mipmap.dating_failure, mIvStatus);
            }else if (status == 4){
                ImageLoaderManager.loadImage(context, R.mipmap.dating_failure, mIvStatus);
            }
            mTvStatus.setText(datingOthersDataBeanListBean.getStatus_name());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id, since both avatars use this one listener.
        switch (v.getId()) {
            case R.id.id_iv_mine_head_photo:
                // An empty or null URL posts nothing; otherwise a one-item list is posted with
                // start index 0, which selects that single picture.
                if (StringUtils.isNotEmpty(endHead_photo)) {
                    ArrayList<String> pictureList = new ArrayList<>();
                    pictureList.add(endHead_photo);
                    EventBus.getDefault().post(new PicturePreviewBus(pictureList, 0));
                }
                break;
            case R.id.id_iv_she_head_photo:
                if (StringUtils.isNotEmpty(startHead_photo)) {
                    ArrayList<String> pictureList = new ArrayList<>();
                    pictureList.add(startHead_photo);
                    EventBus.getDefault().post(new PicturePreviewBus(pictureList, 0));
                }
                break;
        }
    }
}
