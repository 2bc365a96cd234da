package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Shows a list of image URI strings in the shared video-and-album cell, hiding the video marker so
 * each cell shows only the picture.
 */
public class AlbumsAdapter extends BaseVideoAndAlbumAdapter<String> {

	public AlbumsAdapter(Context context, List<String> albumsBeans) {
		super(context, albumsBeans);
	}

	@Override
	public void onBindViewHolder(BaseVideoAndAlbumAdapter.ViewHolder holder, int position) {
		holder.mVideoToken.setVisibility(View.GONE);
		holder.mContent.setImageURI(mData.get(position));
	}
}
