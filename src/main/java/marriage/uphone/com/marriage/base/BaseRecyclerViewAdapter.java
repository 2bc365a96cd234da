/*
 * Abstract RecyclerView adapter that forwards item taps and long presses to optional listeners.
 * onBindViewHolder tags each item view with its bound position and makes the adapter that view's
 * click and long-click handler. onClick and onLongClick read the tag back and pass the view and
 * position to whichever listener is set. Subclasses that override onBindViewHolder must call
 * super, or their item views never get these handlers.
 */
package marriage.uphone.com.marriage.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerViewAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements View.OnClickListener,View.OnLongClickListener{
    /**
     * Null until set; while null, taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;
    private OnLongClickListener mOnLongClickListener=null;

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view , int postion);
    }

    public static interface OnLongClickListener{
        void onLongClick(View view,int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnLongClickListener(OnLongClickListener longClickListener){
        this.mOnLongClickListener=longClickListener;
    }
    @Override
    public void onBindViewHolder(T holder, int position) {
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        holder.itemView.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        try {
            if (mOnLongClickListener!=null){
                // A null or non-Integer tag makes this cast throw, and the catch below only prints
                // the trace.
                mOnLongClickListener.onLongClick(v,(int) v.getTag());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
      // The long press is consumed when a long-click listener is set, so no click follows on release.
      return mOnLongClickListener != null;
    }

    @Override
    public void onClick(View v) {
    try {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }catch (Exception e){
        e.printStackTrace();
    }
    }
}
