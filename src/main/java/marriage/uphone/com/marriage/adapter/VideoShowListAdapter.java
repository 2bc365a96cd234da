/*
 * Drives a list of VideoShowBean.Detail entries. Each row shows a cover, a video view, the owner's
 * name, level icon and portrait, like and gift totals, a signature text, and a call button whose
 * look follows the entry's status. Every tap target is wired on bind to the optional
 * OnItemClickListener, passing the bound position and entry; the like, gift and double-tap
 * callbacks also get the row's itemView. The call button is hidden whenever
 * MyApplication.auditState is true. Double taps on the video view are detected by
 * DoubleClickListener, which compares the times of successive clicks.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.VideoShowBean;
import marriage.uphone.com.marriage.utils.FunctionUtil;
import marriage.uphone.com.marriage.utils.PictureUtil;
import marriage.uphone.com.marriage.utils.RemarksUtil;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.widget.flowlayout.TagFlowLayout;

public class VideoShowListAdapter extends RecyclerView.Adapter<VideoShowListAdapter.ViewHolder> {
    private Context mContext;
    private List<VideoShowBean.Detail> details;

    public VideoShowListAdapter(Context context, List<VideoShowBean.Detail> details) {
        mContext = context;
        this.details = details;

    }

    public List<VideoShowBean.Detail> getDetails() {
        return details;
    }

    /**
     * Only swaps the list reference; the caller must still notify the adapter so RecyclerView
     * rebinds with the new entries.
     */
    public void setDetails(List<VideoShowBean.Detail> details) {
        this.details = details;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent with attachToRoot false, so the layout's root params apply
        // without adding the view twice.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_video_show_item2, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final VideoShowBean.Detail item = details.get(position);

        // An empty coverUrl leaves the previous image in a recycled holder; the same holds for
        // gradeIcon below.
        if (!TextUtils.isEmpty(item.coverUrl)) {
            viewHolder.mSdvCover.setImageURI(item.coverUrl);
        }

        String nickName = item.nickName;
        String s = RemarksUtil.remarkMap.get(item.userId);
        // A non-empty remark stored for the entry's userId replaces the nickName as the shown
        // name.
        String remark = s != null && s.length() > 0 ? s : nickName;
        viewHolder.mTvNickname.setText(remark);

        if (!TextUtils.isEmpty(item.gradeIcon)) {
            viewHolder.mSdvLevel.setImageURI(item.gradeIcon);
        }

        // While auditState is true the call button is hidden, though its enabled state and image
        // are still set below.
        if (MyApplication.auditState) {
            viewHolder.mBtnVideoCall.setVisibility(View.GONE);
        } else {
            viewHolder.mBtnVideoCall.setVisibility(View.VISIBLE);
        }

        if (MyApplication.auditState) {
            viewHolder.mBtnVideoCall.setVisibility(View.GONE);
        } else {
            viewHolder.mBtnVideoCall.setVisibility(View.VISIBLE);
        }

        // Status 1 disables the button; 2 and every other value keep it enabled, with any value
        // other than 1 or 2 falling to the busy image.
        if (item.status == 1) {//离线
            viewHolder.mBtnVideoCall.setEnabled(false);
            viewHolder.mBtnVideoCall.setImageResource(R.drawable.icon_video_show_call_offline);
        } else if (item.status == 2) {//在线
            viewHolder.mBtnVideoCall.setEnabled(true);
            viewHolder.mBtnVideoCall.setImageResource(R.drawable.icon_video_show_call);
        } else {//忙线
            viewHolder.mBtnVideoCall.setEnabled(true);
            viewHolder.mBtnVideoCall.setImageResource(R.drawable.icon_video_show_call_busy);
        }
        FunctionUtil.setIsVideo(viewHolder.mBtnVideoCall);
        viewHolder.mSdvPortrait.setImageURI(PictureUtil.resize(item.portrait, "_100-"));
        viewHolder.videoLikeNumber.setText(StringUtils.getThousandString(item.praiseTimes));
        viewHolder.videoGiftNumber.setText(StringUtils.getThousandString(item.rewardTotalMoney));

        // Reset before applying isPriase, since a recycled holder may still be selected from an
        // earlier entry; only isPriase 1 marks it liked.
        viewHolder.videoLikeState.setSelected(false);
        if (item.isPriase == 1) {
            viewHolder.videoLikeState.setSelected(true);
        }

        // Listeners capture position at bind time, so the value they report is the one at the last
        // bind, not a later adapter position.
        viewHolder.videoUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onPortraitClick(position, item);
                }
            }
        });

        viewHolder.mBtnVideoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onCallBtnClick(position, item);
                }
            }
        });

        viewHolder.videoLikeState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The row's itemView goes along so the handler can reach that row's views.
                    onItemClickListener.onLikeBtnClick(position, item, viewHolder.itemView);
                }
            }
        });

        viewHolder.videoGiftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onGiftBtnClick(position, item, viewHolder.itemView);
                }
            }
        });

        // Concatenation with an empty string turns the field into text whatever its type.
        viewHolder.user_sign.setText("" + item.intruduction);

        // A new DoubleClickListener is built on each bind, so its click timing starts over for
        // every rebind.
        viewHolder.mTXCloudVideoView.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDoubleClick(position, item, viewHolder.itemView);
                }
            }
        });

    }

    /**
     * Turns single clicks into a double-click callback: a click counts as the second of a pair
     * when it comes less than DOUBLE_TIME milliseconds after the previous one.
     */
    public static abstract class DoubleClickListener implements View.OnClickListener {

        /**
         * Window in milliseconds between two clicks for them to count as a double click.
         */
        private static final long DOUBLE_TIME = 1000;
        /**
         * Starting at 0 means the first click is compared with the epoch and never fires.
         */
        private long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long currentTimeMillis = System.currentTimeMillis();
            // Clicks at 5000 and 5600 ms differ by 600, under 1000, so the second fires
            // onDoubleClick; clicks 1500 ms apart do not.
            if (currentTimeMillis - lastClickTime < DOUBLE_TIME) {
                onDoubleClick(v);
            }
            // Updated on every click, including one that fired, so a third click 600 ms after the
            // second fires again.
            lastClickTime = currentTimeMillis;
        }

        public abstract void onDoubleClick(View v);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return details == null ? 0 : details.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mRlContent;
        private SimpleDraweeView mSdvCover;

        private TXCloudVideoView mTXCloudVideoView;

        private TextView mTvNickname;
        private SimpleDraweeView mSdvLevel;
        private SimpleDraweeView mSdvPortrait;
        private TagFlowLayout mTagFlowLayout;
        private ImageView mBtnVideoCall;


        private View videoUserInfo;
        private ImageView videoLikeState;
        private TextView videoLikeNumber;
        private SVGAImageView videoLikeSvga;
        private ImageView videoGiftView;
        private TextView videoGiftNumber;
        private TextView user_sign;

        public ViewHolder(View itemView) {
            super(itemView);
            mRlContent = itemView.findViewById(R.id.rl_content);
            mSdvCover = itemView.findViewById(R.id.sdv_cover);

            mTXCloudVideoView = itemView.findViewById(R.id.tx_cloud_vidio_view);

            mTvNickname = itemView.findViewById(R.id.tv_nickname);
            mSdvLevel = itemView.findViewById(R.id.sdv_level);
            mSdvPortrait = itemView.findViewById(R.id.sdv_portrait);
            mTagFlowLayout = itemView.findViewById(R.id.fl_labels);
            mBtnVideoCall = itemView.findViewById(R.id.btn_video_call);

            videoUserInfo = itemView.findViewById(R.id.videoUserInfo);
            videoLikeState = itemView.findViewById(R.id.video_like_state);
            videoLikeNumber = itemView.findViewById(R.id.video_like_number);
            videoLikeSvga = itemView.findViewById(R.id.video_like_svga);
            videoGiftView = itemView.findViewById(R.id.video_gift_view);
            videoGiftNumber = itemView.findViewById(R.id.video_gift_number);
            user_sign = itemView.findViewById(R.id.user_sign);


        }
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Callbacks for the tap targets wired in onBindViewHolder; the three taking a View receive the
     * row's itemView.
     */
    public interface OnItemClickListener {
        void onCallBtnClick(int position, VideoShowBean.Detail item);
        void onLikeBtnClick(int position, VideoShowBean.Detail item, View view);
        void onPortraitClick(int position, VideoShowBean.Detail item);
        void onGiftBtnClick(int position, VideoShowBean.Detail item, View view);
        void onDoubleClick(int position, VideoShowBean.Detail item, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
