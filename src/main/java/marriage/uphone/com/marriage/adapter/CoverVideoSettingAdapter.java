/*
 * Supplies videos to BaseCoverSettingAdapter; each row shows the video's coverUrl image and shows
 * the status label only when status is 1.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import marriage.uphone.com.marriage.bean.VideoBean;

public class CoverVideoSettingAdapter extends BaseCoverSettingAdapter<VideoBean>
{
    public CoverVideoSettingAdapter(Context mContext, List<VideoBean> mData)
    {
        super(mContext, mData);
    }

    @Override
    public void onBindView(BaseCoverSettingAdapter.ViewHolder holder, int position)
    {
        VideoBean media = mData.get(position);
        holder.mContent.setImageURI(media.coverUrl);
        // Setting visibility in both branches resets a recycled row's label.
        if(media.status == 1)
            holder.mStatus.setVisibility(View.VISIBLE);
        else
            holder.mStatus.setVisibility(View.GONE);
    }
}
