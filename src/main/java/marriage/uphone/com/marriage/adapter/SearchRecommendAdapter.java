/*
 * Shows anchors as square tiles three across the screen. Each tile is labeled with the remark
 * stored for that anchor's id in RemarksUtil.remarkMap, or with the nickname when there is none,
 * passed through formatNickname. A click sends the position and anchor to an optional listener.
 * refreshAdapter swaps the list and rebinds every row.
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
import marriage.uphone.com.marriage.utils.RemarksUtil;
import marriage.uphone.com.marriage.utils.StringUtils;

public class SearchRecommendAdapter extends RecyclerView.Adapter<SearchRecommendAdapter.ViewHolder> {

    private Context mContext;
    private List<AnchorBean.Anchor> mAnchors;
    private int mImageWidth;
    private OnItemClickListener onItemClickListener;

    public SearchRecommendAdapter(Context context, List<AnchorBean.Anchor> anchors) {
        mContext = context;
        mAnchors = anchors;
        // The tile side is a third of what remains after dip2px(50) is taken from the screen
        // width. For example, a 1080px screen with dip2px(50) returning 150 gives (1080 - 150) / 3
        // = 310px. It is computed once in the constructor.
        mImageWidth = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(50)) / 3;
    }

    public void refreshAdapter(List<AnchorBean.Anchor> anchors) {
        // Replaces the list and calls notifyDataSetChanged, so every visible row is rebound.
        mAnchors = anchors;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_search_recommend_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final AnchorBean.Anchor item = mAnchors.get(position);

        String nickName = item.nickName;
        //有备注，就显示备注，没有，显示昵称
        String remarkStr = RemarksUtil.remarkMap.get(item.id);
        // A remark replaces the nickname only when it is non-null and non-empty. An empty string
        // or a missing entry falls back to item.nickName.
        if(remarkStr != null && remarkStr.length() > 0){
            nickName =  remarkStr;
        }

        // Whichever name was chosen goes through StringUtils.formatNickname with the arguments 6
        // and true before display.
        holder.mNickname.setText(StringUtils.formatNickname(nickName, 6, true));

        ViewGroup.LayoutParams layoutParams = holder.mImage.getLayoutParams();
        // Width and height both take mImageWidth so the tile is square. The params are set back so
        // the view remeasures.
        layoutParams.height = layoutParams.width = mImageWidth;
        holder.mImage.setLayoutParams(layoutParams);
        // The portrait address goes through PictureUtil.resize with "_200-" before Fresco loads it
        // asynchronously.
        holder.mImage.setImageURI(PictureUtil.resize(item.portrait, "_200-"));

        // Each bind attaches a new listener capturing that bind's position and item. Clicks do
        // nothing until setOnItemClickListener supplies a listener.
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
