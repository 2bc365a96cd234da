/*
 * Binds one dating post from the home feed into a reused row view and turns taps in that row into
 * EventBus events. The constructor looks up every child view once and registers the holder as
 * click listener for the head photo, the like checkbox and all seven picture views.
 * setHomePageDataBeanListBean must run before taps are handled, because it stores the post, its
 * dating id and its photo list, and onClick reads these to build PicturePreviewBus and HomePageBus
 * events. setDatingAlbum lays out the photos, choosing one of three layouts by photo count.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.radish.baselibrary.utils.LogUtils;

import java.util.ArrayList;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bus.HomePageBus;
import marriage.uphone.com.marriage.bus.PicturePreviewBus;
import marriage.uphone.com.marriage.entitiy.HomePage;
import marriage.uphone.com.marriage.utils.BigDecimalUtlis;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance serves many posts as the RecyclerView reuses rows, so every bind must overwrite or
 * hide what the previous post left in the views.
 */
public class HomePageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView mIvUserHeadPortrait;
    private TextView mTvNickname;
    private TextView mTvCreateTime;
    private TextView mTvDistance;
    private TextView mTvAge;
    private ImageView mIvVip;
    private TextView mTvCredit;
    private TextView mTvContent;
    private ImageView mIvPicture1;
    private ImageView mIvPicture2;
    private ImageView mIvPicture3;
    private ImageView mIvPicture4;
    private LinearLayout mLlPicture3;
    private ImageView mIvPicture5;
    private ImageView mIvPicture6;
    private ImageView mIvPicture7;
    private TextView mTvPicture;
    private LinearLayout mLlPicture4;
    private TextView mTvDatingTime;
    private TextView mTvAddress;
    private TextView mTvActivity;
    private TextView mTvSignUp;
    private CheckBox mCbGoodCount;
    private TextView mTvCommentCount;
    private TextView mTvInviterDatingRate;
    private Context context;
    /**
     * Dating id of the bound post, posted in a HomePageBus when the like checkbox is tapped.
     */
    private String dating_id;
    /**
     * Photo URLs of the bound post, filled by setDatingAlbum and passed whole to every picture
     * preview event.
     */
    private ArrayList<String> photoList;
    /**
     * Last bound post; onClick reads the head photo URL from it.
     */
    private HomePage.DataBean.ListBean homePage;

    public HomePageViewHolder(View view, Context context) {
        super(view);
        // Any exception during lookup is printed and swallowed, so views after the failing lookup
        // stay null.
        try {
            this.context = context;
            mIvUserHeadPortrait = view.findViewById(R.id.id_iv_head_photo);
            mTvNickname = view.findViewById(R.id.id_tv_nickname);
            mTvCreateTime = view.findViewById(R.id.id_tv_create_time);
            mTvDistance = view.findViewById(R.id.id_tv_distance);
            mTvAge = view.findViewById(R.id.id_tv_age);
            mIvVip = view.findViewById(R.id.id_iv_member);
            mTvCredit = view.findViewById(R.id.id_tv_credit);
            mTvContent = view.findViewById(R.id.id_tv_content);
            mIvPicture1 = view.findViewById(R.id.id_iv_picture_1);
            mIvPicture2 = view.findViewById(R.id.id_iv_picture_2);
            mIvPicture3 = view.findViewById(R.id.id_iv_picture_3);
            mIvPicture4 = view.findViewById(R.id.id_iv_picture_4);
            mLlPicture3 = view.findViewById(R.id.id_ll_picture_3);
            mIvPicture5 = view.findViewById(R.id.id_iv_picture_5);
            mIvPicture6 = view.findViewById(R.id.id_iv_picture_6);
            mIvPicture7 = view.findViewById(R.id.id_iv_picture_7);
            mTvPicture = view.findViewById(R.id.id_tv_picture);
            mLlPicture4 = view.findViewById(R.id.id_ll_picture4);
            mTvDatingTime = view.findViewById(R.id.id_tv_dating_time);
            mTvAddress = view.findViewById(R.id.id_tv_address);
            mTvActivity = view.findViewById(R.id.id_tv_activity);
            mCbGoodCount = view.findViewById(R.id.id_cb_good_count);
            mTvCommentCount = view.findViewById(R.id.id_tv_comment_count);
            mTvInviterDatingRate = view.findViewById(R.id.id_tv_inviter_dating_rate);
            mTvSignUp = view.findViewById(R.id.id_tv_sign_up);

            // All registered clicks arrive in onClick, which tells them apart by view id.
            mCbGoodCount.setOnClickListener(this);
            mIvUserHeadPortrait.setOnClickListener(this);
            mIvPicture1.setOnClickListener(this);
            mIvPicture2.setOnClickListener(this);
            mIvPicture3.setOnClickListener(this);
            mIvPicture4.setOnClickListener(this);
            mIvPicture5.setOnClickListener(this);
            mIvPicture6.setOnClickListener(this);
            mIvPicture7.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills every view in the row from the post. The whole body sits in one try, so a null user or
     * other failure stops binding at that point and prints the error, leaving the later views
     * showing what they held before.
     */
    public void setHomePageDataBeanListBean(HomePage.DataBean.ListBean homePage) {
        try {
            LogUtils.i(homePage.toString());
            // Stored first so that onClick has a post even if a later step fails.
            this.homePage = homePage;
            dating_id = homePage.getDating_id();
            HomePage.DataBean.ListBean.UserBean user = homePage.getUser();
            String nickname = user.getNickname();
            // An empty nickname skips the update, so the text from the previous bind remains; the
            // same holds for create time, content, dating time, address and title below.
            if (StringUtils.isNotEmpty(nickname)) {
                mTvNickname.setText(nickname);
            }

            int gender = user.getGender();
            int age = user.getAge();
            // Only genders 1 and 2 set the age badge background and text; any other value leaves
            // both unchanged.
            if (gender == 1) {
                mTvAge.setBackground(context.getResources().getDrawable(R.mipmap.nan));
                mTvAge.setText(String.valueOf(age));
            } else if (gender == 2) {
                mTvAge.setBackground(context.getResources().getDrawable(R.mipmap.nv));
                mTvAge.setText(String.valueOf(age));
            }


            String head_photo = user.getHead_photo();
            if (StringUtils.isNotEmpty(head_photo)) {
                ImageLoaderManager.loadRoundImage(context, head_photo, mIvUserHeadPortrait, 200);
            }

            int is_vip = user.getIs_vip();
            // 0 hides the member icon, while 1 and 2 show the same icon; any other value leaves
            // its visibility as it was.
            if (is_vip == 0) {

                mIvVip.setVisibility(View.GONE);
            } else if (is_vip == 1) {
                //vip
                mIvVip.setVisibility(View.VISIBLE);
            } else if (is_vip == 2) {
                //超级vip
                mIvVip.setVisibility(View.VISIBLE);
            }

            String create_time = homePage.getCreate_time();
            if (StringUtils.isNotEmpty(create_time)) {
                mTvCreateTime.setText(create_time);
            }

            double distance = homePage.getDistance();
            // Distances below 0.01 are floored for display, for example 0.004 shows "0.01km";
            // larger values go through numberRetainPosition with 2 before "km" is appended.
            if (distance < 0.01) {
                mTvDistance.setText("0.01km");
            } else {
                mTvDistance.setText(BigDecimalUtlis.numberRetainPosition(distance, 2) + "km");
            }

            int credit = user.getCredit();
            // A credit of 0 clears the label instead of showing "信用:0".
            if (credit != 0) {
                mTvCredit.setText("信用:" + credit);
            } else {
                mTvCredit.setText("");
            }

            String content = homePage.getContent();
            if (StringUtils.isNotEmpty(content)) {
                mTvContent.setText(content);
            }

            int comment_count = homePage.getComment_count();

            // The album step has its own try, so a failure there is printed and the remaining
            // fields are still bound.
            setDatingAlbum(homePage);

            String dating_time = homePage.getDating_time();
            if (StringUtils.isNotEmpty(dating_time)) {
                mTvDatingTime.setText(dating_time);
            }

            String address = homePage.getAddress();
            if (StringUtils.isNotEmpty(address)) {
                mTvAddress.setText(address);
            }

            String title = homePage.getTitle();
            if (StringUtils.isNotEmpty(title)) {
                mTvActivity.setText(title);
            }

            int good_count = homePage.getGood_count();
            int is_good = homePage.getIs_good();
            // The count is turned into text by concatenation; the checked state is true only when
            // is_good equals 1.
            mCbGoodCount.setText(good_count + "");
            mCbGoodCount.setChecked(is_good == 1 ? true : false);

            int commentCount = homePage.getComment_count();
            mTvCommentCount.setText(commentCount + "");
            int inviter_dating_rate = homePage.getInviter_dating_rate();
            // The rate is shown as a percentage, for example 80 gives "赴约概率80%".
            mTvInviterDatingRate.setText("赴约概率" + inviter_dating_rate + "%");

            int is_join = homePage.getIs_join();
            // 0 styles the button red as an open sign-up and 1 styles it gray as already joined;
            // other values keep the previous style.
            if (is_join == 0) {
                //立即报名
                mTvSignUp.setBackground(context.getResources().getDrawable(R.drawable.shape_red_fd_radius_25_hollow));
                mTvSignUp.setTextColor(context.getResources().getColor(R.color.colorRedFd));
                mTvSignUp.setText(context.getResources().getString(R.string.sign_up_immediately));
            } else if (is_join == 1) {
                //已报名
                mTvSignUp.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_radius_25_hollow));
                mTvSignUp.setTextColor(context.getResources().getColor(R.color.grayC));
                mTvSignUp.setText(context.getResources().getString(R.string.enrolment));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置赴约活动图片
     */
    private void setDatingAlbum(HomePage.DataBean.ListBean bean) {
        try {
            // Hides all three layouts first so that a reused row shows only the layout for the
            // current photo count; with 0 photos nothing is shown.
            hideImageView();
            // If getPhoto_list returns null, size() throws, the catch prints it and all layouts
            // stay hidden.
            photoList = (ArrayList<String>) bean.getPhoto_list();
            int size = photoList.size();
            // 1 photo uses the single large view, 2 or 3 use the three-slot row, and more than 3
            // use the second row with a "+N" overflow label.
            if (size == 1) {
                ImageLoaderManager.loadImage(context, photoList.get(0), mIvPicture1);
                mIvPicture1.setVisibility(View.VISIBLE);
            } else if (size == 3 || size == 2) {
                mLlPicture3.setVisibility(View.VISIBLE);
                // The three slots are hidden before the used ones are shown, so with 2 photos the
                // third slot stays gone even if the previous post had 3.
                mIvPicture2.setVisibility(View.GONE);
                mIvPicture3.setVisibility(View.GONE);
                mIvPicture4.setVisibility(View.GONE);


                if (size == 2) {
                    ImageLoaderManager.loadImage(context, photoList.get(0), mIvPicture2);
                    ImageLoaderManager.loadImage(context, photoList.get(1), mIvPicture3);
                    mIvPicture2.setVisibility(View.VISIBLE);
                    mIvPicture3.setVisibility(View.VISIBLE);
                } else if (size == 3) {
                    ImageLoaderManager.loadImage(context, photoList.get(0), mIvPicture2);
                    ImageLoaderManager.loadImage(context, photoList.get(1), mIvPicture3);
                    ImageLoaderManager.loadImage(context, photoList.get(2), mIvPicture4);
                    mIvPicture2.setVisibility(View.VISIBLE);
                    mIvPicture3.setVisibility(View.VISIBLE);
                    mIvPicture4.setVisibility(View.VISIBLE);
                }


            } else if (size > 3) {
                mLlPicture4.setVisibility(View.VISIBLE);
                ImageLoaderManager.loadImage(context, photoList.get(0), mIvPicture5);
                ImageLoaderManager.loadImage(context, photoList.get(1), mIvPicture6);
                ImageLoaderManager.loadImage(context, photoList.get(2), mIvPicture7);
                // The label counts the photos not shown, for example 7 photos shows three and
                // "+4".
                int num = size - 3;
                mTvPicture.setText("+" + num);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides only the single view and the two rows; the slots inside the three-slot row are reset
     * in setDatingAlbum.
     */
    private void hideImageView() {
        mIvPicture1.setVisibility(View.GONE);
        mLlPicture3.setVisibility(View.GONE);
        mLlPicture4.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Picture views map to the index of the photo they show: slots 1, 2 and 5 open at 0, slots
        // 3 and 6 at 1, and slots 4 and 7 at 2.
        switch (v.getId()) {
            case R.id.id_iv_head_photo:
                ArrayList<String> headUrl = new ArrayList<>();
                headUrl.add(homePage.getUser().getHead_photo());
                // The head photo is previewed alone, as a one-item list starting at index 0.
                EventBus.getDefault().post(new PicturePreviewBus(headUrl, 0));
                break;
            case R.id.id_iv_picture_1:
            case R.id.id_iv_picture_2:
            case R.id.id_iv_picture_5:
                EventBus.getDefault().post(new PicturePreviewBus(photoList, 0));
                break;
            case R.id.id_iv_picture_3:
            case R.id.id_iv_picture_6:
                EventBus.getDefault().post(new PicturePreviewBus(photoList, 1));
                break;
            case R.id.id_iv_picture_4:
            case R.id.id_iv_picture_7:
                EventBus.getDefault().post(new PicturePreviewBus(photoList, 2));
                break;
            case R.id.id_cb_good_count:
                // The CheckBox toggles its own checked state on click; this only reports the
                // dating id to subscribers.
                EventBus.getDefault().post(new HomePageBus(dating_id));
                break;
        }
    }
}
