/*
 * Base RecyclerView adapter for image rows with a status label and a check box. It inflates
 * layout_cover_operate, looks up those three views once per row, and forwards row clicks to a
 * single OnItemClickListener. Subclasses supply onBindViewHolder. They must store each row's
 * position as the itemView tag, since the click handler reads that tag back as an Integer;
 * CoverAlbumOperateAdapter and CoverVideoOperateAdapter both do so.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import marriage.uphone.com.marriage.R;

public abstract class CoverOperateAdapter<T> extends RecyclerView.Adapter<CoverOperateAdapter.ViewHolder>
{
    public Context mContext;
    /**
     * Public so subclasses can read items while binding; stored by reference, and getItemCount
     * calls size() on it with no null check.
     */
    public List<T> mData;
    private  OnItemClickListener mItemClickListener;

    public CoverOperateAdapter(Context mContext, List<T> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public CoverOperateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating with a null root means the layout's root view does not receive layout params
        // from the RecyclerView.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_cover_operate, null);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public int getItemCount()
    {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView mStatus;
        public CheckBox mCheckStatus;
        public SimpleDraweeView mContent;

        public ViewHolder(final View itemView)
        {
            super(itemView);
            mContent = (SimpleDraweeView) itemView.findViewById(R.id.cover_operate_image);
            mStatus = itemView.findViewById(R.id.cover_operate_status);
            mCheckStatus = itemView.findViewById(R.id.cover_operate_check_status);
            // The listener field is read at click time, so setOnItemClickListener may be called
            // before or after rows are created.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    if (mItemClickListener != null) {
                        // The index comes from the tag written at bind time, not from the holder's
                        // current adapter position.
                        mItemClickListener.onContentClick((Integer)(itemView.getTag()));
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener)
    {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener
    {
        void onContentClick(int position);
    }
}
