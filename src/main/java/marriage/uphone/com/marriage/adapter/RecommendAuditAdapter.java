/*
 * Shows anchors as square portrait tiles with a formatted nickname, sized so three fit across the
 * screen. A click on a tile passes that tile's position and anchor to a listener registered
 * through setOnItemClickListener. refreshAdapter swaps the list and rebinds every row.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.AnchorBean;
import marriage.uphone.com.marriage.utils.DensityUtil;
import marriage.uphone.com.marriage.utils.PictureUtil;
import marriage.uphone.com.marriage.utils.StringUtils;

public class RecommendAuditAdapter extends RecyclerView.Adapter<RecommendAuditAdapter.ViewHolder> {

    private Context mContext;
    private List<AnchorBean.Anchor> mAnchors;
    private int mImageWidth;
    private OnItemClickListener onItemClickListener;

    public RecommendAuditAdapter(Context context, List<AnchorBean.Anchor> anchors) {
        mContext = context;
        mAnchors = anchors;
        // The tile side is a third of what remains after dip2px(90) is taken from the screen
        // width. For example, a 1080px screen with dip2px(90) returning 270 gives (1080 - 270) / 3
        // = 270px. It is computed once here, so a later change in screen width is not picked up.
        mImageWidth = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(90)) / 3;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so all visible rows are rebound from the
     * new anchors.
     */
    public void refreshAdapter(List<AnchorBean.Anchor> anchors) {
        mAnchors = anchors;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_recommend_audit_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final AnchorBean.Anchor item = mAnchors.get(position);

        holder.mNickname.setText(StringUtils.formatNickname(item.nickName, 6, true));

        ViewGroup.LayoutParams layoutParams = holder.mImage.getLayoutParams();
        // Setting width and height to the same value makes each tile square and overrides the XML
        // size. The params must be set back on the view for it to remeasure.
        layoutParams.height = layoutParams.width = mImageWidth;
        holder.mImage.setLayoutParams(layoutParams);
        // The portrait address goes through PictureUtil.resize with "_200-" before Fresco loads
        // it.
        holder.mImage.setImageURI(PictureUtil.resize(item.portrait, "_200-"));

        // Each bind attaches a new listener that captures that bind's position and item. The null
        // check ignores clicks until a listener is registered.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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
        return mAnchors.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Callback receiving the position and anchor of the tapped tile.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, AnchorBean.Anchor anchor);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView mImage;//封面图
        private TextView mNickname;//昵称

        public ViewHolder(View view) {
            super(view);
            mImage = (SimpleDraweeView) view.findViewById(R.id.recommend_item_image);
            mNickname = (TextView) view.findViewById(R.id.recommend_item_nickname);
        }
    }
}
