/*
 * Shows VideoBean entries through BaseVideoAndAlbumAdapter: each bind makes the video marker
 * visible and loads the entry's coverUrl into the content image.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import marriage.uphone.com.marriage.bean.VideoBean;

public class VideosAdapter extends BaseVideoAndAlbumAdapter<VideoBean> {

    public VideosAdapter(Context context, List<VideoBean> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Set on every bind, whatever the holder showed before.
        viewHolder.mVideoToken.setVisibility(View.VISIBLE);

        VideoBean item = mData.get(position);
        viewHolder.mContent.setImageURI(item.coverUrl);
    }
}
