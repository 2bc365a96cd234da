/*
 * Supplies album photos to BaseCoverSettingAdapter; each row shows the photo URL and shows the
 * status label only when status is 1.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import marriage.uphone.com.marriage.bean.AlbumBean;

public class CoverAlbumSettingAdapter extends BaseCoverSettingAdapter<AlbumBean>
{
    public CoverAlbumSettingAdapter(Context mContext, List<AlbumBean> mData)
    {
        super(mContext, mData);
    }

    @Override
    public void onBindView(BaseCoverSettingAdapter.ViewHolder holder, int position)
    {
        AlbumBean media = mData.get(position);
        holder.mContent.setImageURI(media.url);
        // Both branches set visibility, so a recycled row never keeps the previous item's label.
        if(media.status == 1)
            holder.mStatus.setVisibility(View.VISIBLE);
        else
            holder.mStatus.setVisibility(View.GONE);
    }
}
