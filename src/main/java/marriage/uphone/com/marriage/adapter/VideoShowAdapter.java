/*
 * Shows a grid of VideoShowBean.Detail entries as fixed-size cover tiles with the owner's portrait
 * and display name. Tile size is computed once in the constructor from the screen width and
 * applied to each bound row's cover frame. Tapping a tile forwards its position and entry to the
 * optional OnItemClickListener.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.VideoShowBean;
import marriage.uphone.com.marriage.utils.DensityUtil;
import marriage.uphone.com.marriage.utils.PictureUtil;
import marriage.uphone.com.marriage.utils.RemarksUtil;

public class VideoShowAdapter extends RecyclerView.Adapter<VideoShowAdapter.ViewHolder> {

    private Context mContext;
    private List<VideoShowBean.Detail> details;
    private int width;
    private int height;

    public VideoShowAdapter(Context context, List<VideoShowBean.Detail> details) {
        mContext = context;
        this.details = details;
        // Two tiles per row share the screen width less 15dp of spacing; e.g. a 1080px screen
        // where 15dp is 45px gives (1080 - 45) / 2 = 517px with integer division.
        width = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(15.0F)) / 2;
        // A 3:4 width-to-height tile: 517 * 4 / 3 = 689px, with the multiply done first so less is
        // lost to truncation.
        height = width * 4 / 3;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the layout's root size attributes are not applied; the
        // cover frame size is set explicitly on bind.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_video_show_item, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final VideoShowBean.Detail item = details.get(position);

        ViewGroup.LayoutParams params = viewHolder.mFlCover.getLayoutParams();
        params.width = width;
        params.height = height;
        viewHolder.mFlCover.setLayoutParams(params);

        // With an empty coverUrl the image is left untouched, so a recycled holder keeps whatever
        // cover it showed before.
        if (!TextUtils.isEmpty(item.coverUrl)) {
            viewHolder.mSdvCover.setImageURI(item.coverUrl);
        }

        String nickName = item.nickName;
        String s = RemarksUtil.remarkMap.get(item.userId);
        // A stored non-empty remark for the entry's userId takes priority over its nickName.
        String remark = s != null && s.length() > 0 ? s : nickName;
        viewHolder.mNickName.setText(remark);
        viewHolder.mSdvPortrait.setImageURI(PictureUtil.resize(item.portrait, "_100-"));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return details == null ? 0 : details.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout mFlCover;
        private SimpleDraweeView mSdvCover;
        private TextView mNickName;
        private SimpleDraweeView mSdvPortrait;

        public ViewHolder(View itemView) {
            super(itemView);
            mFlCover = itemView.findViewById(R.id.fl_cover);
            mSdvCover = itemView.findViewById(R.id.sdv_cover);
            mNickName = itemView.findViewById(R.id.tv_nickname);
            mSdvPortrait = itemView.findViewById(R.id.sdv_portrait);
        }
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, VideoShowBean.Detail detail);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
