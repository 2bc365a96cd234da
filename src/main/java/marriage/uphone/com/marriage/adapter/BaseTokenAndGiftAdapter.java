/*
 * Base for lists of token or gift images, giving each cell one image view and a whole-cell click
 * callback. It creates holders and counts items from mData but does not bind them, so each
 * subclass supplies onBindViewHolder.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import marriage.uphone.com.marriage.R;

public abstract class BaseTokenAndGiftAdapter<T> extends RecyclerView.Adapter<BaseTokenAndGiftAdapter.ViewHolder> {

	public Context mContext;
	public List<T> mData;

	BaseTokenAndGiftAdapter(Context context, List<T> datas) {
		this.mContext = context;
		this.mData = datas;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated with a null parent, so the XML root's layout_ attributes are not applied.
		return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_token_and_gift, null));
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		public SimpleDraweeView mContent;

		public ViewHolder(View itemView) {
			super(itemView);
			mContent = (SimpleDraweeView) itemView.findViewById(R.id.token_and_gift_content);
			// The callback takes no arguments, so the listener learns that some cell was tapped,
			// not which one.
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

	/**
	 * Typed as BaseVideoAndAlbumAdapter's listener, so both adapters take the same kind of
	 * callback object.
	 */
	private BaseVideoAndAlbumAdapter.OnItemClickListener onItemClickListener;

	public interface OnItemClickListener {

		void onItemClick();
	}

	/**
	 * Callers pass a BaseVideoAndAlbumAdapter.OnItemClickListener here, not the interface declared
	 * in this class.
	 */
	public void setOnItemClickListener(BaseVideoAndAlbumAdapter.OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
}
