/*
 * Binds album photos into the shared cover-operate row. For each item it decides whether the
 * status label and the check box are shown, ticks the box when the photo is the cover, and loads
 * the photo URL. It also stores the position as the row tag, which the click listener in
 * CoverOperateAdapter reads back.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import marriage.uphone.com.marriage.bean.AlbumBean;

public class CoverAlbumOperateAdapter extends CoverOperateAdapter<AlbumBean>
{
    /**
     * Mode 0 makes the status label and check box exclusive: status 1 shows the label, anything
     * else shows the box. Any other mode sets each independently, the label from status and the
     * box from canBeDelete.
     */
    private int operateType;

    public CoverAlbumOperateAdapter(Context mContext, List<AlbumBean> mData,int operateType)
    {
        super(mContext,mData);
        this.operateType = operateType;
    }

    @Override
    public void onBindViewHolder(CoverOperateAdapter.ViewHolder holder, int position)
    {
        AlbumBean media = mData.get(position);
        if(operateType == 0)
        {
            if(media.status == 1)
            {
                holder.mStatus.setVisibility(View.VISIBLE);
                holder.mCheckStatus.setVisibility(View.GONE);
            }
            else
            {
                holder.mStatus.setVisibility(View.GONE);
                holder.mCheckStatus.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            if(media.status == 1)
                holder.mStatus.setVisibility(View.VISIBLE);
            else
                holder.mStatus.setVisibility(View.GONE);

            if(media.canBeDelete)
                holder.mCheckStatus.setVisibility(View.VISIBLE);
            else
                holder.mCheckStatus.setVisibility(View.GONE);
        }

        // The checked state is set on every bind, even when the box is hidden, so a recycled row
        // never keeps an old tick.
        if (media.isCover == 1)
            holder.mCheckStatus.setChecked(true);
        else
            holder.mCheckStatus.setChecked(false);

        holder.mContent.setImageURI(media.url);

        // Required by the base class, whose click handler casts this tag to Integer.
        holder.itemView.setTag(position);
    }
}
