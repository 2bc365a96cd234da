/*
 * Binds SearchBean.SearchData entries to RecyclerView rows. Each row shows a resized portrait, up
 * to five labels, a status dot, a display name and a level icon, plus a follow button for other
 * users. The signed-in user's id is read once in the constructor and compared with each entry's id
 * to decide whether that button appears. Row taps and follow-button taps both go to the single
 * OnItemClickListener set through setOnItemClickListener; with none set, taps do nothing. The list
 * passed in is held by reference, so the count and bound data follow later changes to it.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.SearchBean;
import marriage.uphone.com.marriage.utils.LabelUtil;
import marriage.uphone.com.marriage.utils.PictureUtil;
import marriage.uphone.com.marriage.utils.RemarksUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.utils.tencent.RelationshipUtil;
import marriage.uphone.com.marriage.widget.CustomDot;
import marriage.uphone.com.marriage.widget.flowlayout.TagFlowLayout;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {
    private Context mContext;
    private List<SearchBean.SearchData> datas;
    /**
     * The constructor overwrites this with UserDataUtils.getUserId. If that returns -1,
     * onBindViewHolder treats every row as the current user and hides every follow button.
     */
    private int userId = -1;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater mLayoutInflater;

    /**
     * Cap on labels per row. Lists shorter than 5 pass whole, and longer ones are cut to their
     * first 5.
     */
    private static final int MAX_LABEL_SIZE = 5;

    public SearchResultAdapter(Context context, List<SearchBean.SearchData> list) {
        mContext = context;
        datas = list;
        userId = UserDataUtils.getUserId(mContext);
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root attributes of layout_search_result do not
        // supply the row's layout params.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_search_result, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SearchBean.SearchData bean = datas.get(position);

        holder.header.setImageURI(PictureUtil.resize(bean.portrait, "_100-"));

        if (bean.labels != null && !bean.labels.isEmpty()) {
            holder.flLabels.setVisibility(View.VISIBLE);
            // Example: 7 labels pass subList(0, 5), the first five; 3 labels pass as they are.
            // subList is a view on bean.labels, not a copy.
            LabelUtil.setLabels(holder.flLabels,
                    (bean.labels.size() < MAX_LABEL_SIZE) ? bean.labels : bean.labels.subList(0, MAX_LABEL_SIZE),
                    mContext, R.layout.item_small_label);
        } else {
            // Hiding the layout for a null or empty list keeps a recycled row from showing the
            // previous entry's labels.
            holder.flLabels.setVisibility(View.GONE);
        }

        holder.status.setStatus(bean.status);

        String nickName = bean.nickName;
        // A non-empty remark stored in RemarksUtil.remarkMap for this id replaces the nickname; a
        // null or empty remark keeps bean.nickName.
        String remark = RemarksUtil.remarkMap.get(bean.id);
        if (remark != null && remark.length() > 0) {
            nickName = remark;
        }
        holder.nickName.setText(nickName);

        // The listener field is read when the tap happens, so a listener set after binding still
        // gets taps. position is the value captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // Only a non-empty gradeIcon is loaded. A null or empty one clears the level view.
        if (bean.gradeIcon != null && !bean.gradeIcon.isEmpty()) {
            holder.mLevel.setImageURI(bean.gradeIcon);
        } else {
            // The String cast picks the String overload of setImageURI for the null argument.
            holder.mLevel.setImageURI((String) null);
        }

        // True when no user id was found or the entry is the signed-in user; either way the follow
        // button is hidden.
        boolean currentUser = (userId == -1 || bean.id == userId);
        if (currentUser) {
            holder.followStatus.setVisibility(View.GONE);
        } else {
            // The returned array is read as: index 0 a string resource for setText, index 1 a
            // drawable resource for the icon, index 2 the value handed to onOperationClick.
            final int[] followStatus = RelationshipUtil.setFollowStatus(bean.followStatus);
            Drawable drawable = mContext.getResources().getDrawable(followStatus[1]);
            // setCompoundDrawables needs bounds to draw, so the drawable is sized to its minimum
            // width and height before being placed above the text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.followStatus.setCompoundDrawables(null, drawable, null, null);
            holder.followStatus.setText(followStatus[0]);
            holder.followStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onOperationClick(bean, position, followStatus[2]);
                    }
                }
            });
            // Made visible again because a recycled row may have been hidden while bound to the
            // current user's entry.
            holder.followStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * item点击监听
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
        /**
         * Called from the follow button with the bound entry, its position and index 2 of the
         * array from RelationshipUtil.setFollowStatus.
         */
        void onOperationClick(SearchBean.SearchData bean, int position, int followStatus);
    }

    /**
     * Looks up each row view once by id, so binding does not search the view hierarchy again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private CustomDot status;
        private TextView nickName;
        private TagFlowLayout flLabels;
        private TextView followStatus;
        private SimpleDraweeView header;
        private SimpleDraweeView mLevel;

        public ViewHolder(View itemView) {
            super(itemView);

            status = (CustomDot) itemView.findViewById(R.id.search_status);
            nickName = (TextView) itemView.findViewById(R.id.search_nickname);
            flLabels = (TagFlowLayout) itemView.findViewById(R.id.fl_labels);
            followStatus = (TextView) itemView.findViewById(R.id.search_follow_status);
            header = (SimpleDraweeView) itemView.findViewById(R.id.search_header);
            mLevel = (SimpleDraweeView) itemView.findViewById(R.id.search_level);
        }
    }
}
