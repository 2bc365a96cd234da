/*
 * Base for cover-setting lists where the first cell is always an "add" button and the data items
 * follow it. getItemCount adds one for that cell, and onBindViewHolder shifts positions down by
 * one before handing data cells to the subclass's onBindView. Each data cell's item is stored as
 * its view tag, so a content tap can pass the item itself to the OnItemClickListener, while a tap
 * on the add button calls onAddClick.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import marriage.uphone.com.marriage.R;

public abstract class BaseCoverSettingAdapter<T> extends RecyclerView.Adapter<BaseCoverSettingAdapter<T>.ViewHolder> {

	public Context mContext;
	public List<T> mData;

	public BaseCoverSettingAdapter(Context context, List<T> datas) {
		this.mContext = context;
		this.mData = datas;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated with a null parent, so the LayoutParams come from the RecyclerView's layout
		// manager rather than the XML root's layout_ attributes.
		return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_cover_setting, null));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// position 0 is the "add" button, data items follow it
		if (position == 0) {
			holder.mAdd.setVisibility(View.VISIBLE);
			holder.mContent.setVisibility(View.GONE);
			// The status label is hidden only for the add cell; for data cells its visibility is
			// left to onBindView.
			holder.mStatus.setVisibility(View.GONE);
		} else {
			holder.mAdd.setVisibility(View.GONE);
			holder.mContent.setVisibility(View.VISIBLE);
			// Storing the item here is what lets the content click handler report it without
			// knowing the position; e.g. position 3 tags and binds mData.get(2).
			holder.itemView.setTag(mData.get(position - 1));
			onBindView(holder, position - 1);
		}
	}

	@Override
	public int getItemCount() {
		// An empty mData still gives a count of 1, so the add button is always shown.
		return mData.size() + 1;
	}

	/**
	 * position here is the index into mData, already shifted down by one from the adapter
	 * position.
	 */
	public abstract void onBindView(ViewHolder holder, int position);

	public class ViewHolder extends RecyclerView.ViewHolder {
		public RoundedImageView mAdd;
		public SimpleDraweeView mContent;
		public TextView mStatus;

		public ViewHolder(View itemView) {
			super(itemView);
			mAdd = (RoundedImageView) itemView.findViewById(R.id.cover_setting_add);
			mContent = (SimpleDraweeView) itemView.findViewById(R.id.cover_setting_image);
			mStatus = (TextView) itemView.findViewById(R.id.cover_setting_status);
			// The listener field is read at click time, so a listener set after the holders exist
			// still receives clicks.
			mAdd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mItemClickListener != null) {
						mItemClickListener.onAddClick();
					}
				}
			});
			mContent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mItemClickListener != null) {
						mItemClickListener.onContentClick(itemView.getTag());
					}
				}
			});
		}
	}

	/**
	 * Null until setOnItemClickListener; both click handlers check it and ignore the tap when
	 * unset.
	 */
	private OnItemClickListener mItemClickListener;

	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		this.mItemClickListener = itemClickListener;
	}

	public interface OnItemClickListener {
		void onAddClick();

		void onContentClick(Object item);
	}

}
