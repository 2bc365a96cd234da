/*
 * Base for lists mixing videos and album pictures, where each cell holds an image view plus a
 * video marker icon. It inflates cells and counts them from mData, and subclasses do the binding,
 * such as AlbumsAdapter, which hides the marker and loads the picture URI. Every cell taps through
 * to one argument-less callback, which also serves BaseTokenAndGiftAdapter.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import marriage.uphone.com.marriage.R;

public abstract class BaseVideoAndAlbumAdapter<T> extends RecyclerView.Adapter<BaseVideoAndAlbumAdapter<T>.ViewHolder> {

	public Context mContext;
	public List<T> mData;

	/**
	 * Package-private, so only subclasses in this package can create it.
	 */
	BaseVideoAndAlbumAdapter(Context context, List<T> datas) {
		this.mContext = context;
		this.mData = datas;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_video_and_album, null));
	}

	@Override
	public int getItemCount() {
		// Follows mData directly; after changing that list the caller must notify the adapter for
		// cells to update.
		return mData.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		public SimpleDraweeView mContent;
		public ImageView mVideoToken;

		public ViewHolder(View itemView) {
			super(itemView);
			mContent = (SimpleDraweeView) itemView.findViewById(R.id.video_and_album_content);
			mVideoToken = (ImageView) itemView.findViewById(R.id.video_token);
			// Each cell forwards taps to the current listener and ignores them while none is set.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener != null) {
						onItemClickListener.onItemClick();
					}
				}
			});
		}
	}

	private OnItemClickListener onItemClickListener;

	public interface OnItemClickListener {

		void onItemClick();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
}
