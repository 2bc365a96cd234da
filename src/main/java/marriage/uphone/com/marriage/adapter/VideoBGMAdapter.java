/*
 * Lists background-music entries by name and reports taps. During binding each row's clickable
 * view is tagged with its VideoBGMBean.Data. The adapter, set as click listener on every row when
 * it is created, reads that tag back and forwards it to the OnItemClickListener set by the caller.
 * setVideoBGMBeanList swaps the list but does not notify the view itself.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.VideoBGMBean;
import marriage.uphone.com.marriage.widget.RoundFileProgressBar;

public class VideoBGMAdapter extends RecyclerView.Adapter<VideoBGMAdapter.ViewHolder> implements View.OnClickListener{
    /**
     * Replaced by reference in the constructor and the setter; the count and binding always read
     * the current list.
     */
    public  List<VideoBGMBean.Data>   videoBGMBeanList = new ArrayList<>();

    private Context context;
    /**
     * Null until setmOnItemClickListener runs; taps before that do nothing.
     */
    private OnItemClickListener mOnItemClickListener = null;


    public VideoBGMAdapter(List<VideoBGMBean.Data> videoBGMBeanList, Context context) {
        this.videoBGMBeanList = videoBGMBeanList;
        this.context = context;
    }

    public void setVideoBGMBeanList(List<VideoBGMBean.Data> videoBGMBeanList) {
        this.videoBGMBeanList = videoBGMBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_video_bgm_item, parent, false);
        // The adapter itself serves every row, so which item was tapped comes from the view's tag,
        // not from the holder.
        view.findViewById(R.id.video_bgm_view).setOnClickListener(this);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VideoBGMBean.Data data = videoBGMBeanList.get(position);
        holder.video_bgm_text.setText(data.name);
        // The tag is reset on every bind, so a recycled row reports the entry at its current
        // position.
        holder.video_bgm_view.setTag(data);
    }

    @Override
    public int getItemCount() {
        return videoBGMBeanList.size();
    }

    @Override
    public void onClick(View v) {
        // Without a listener the tap is dropped; with one, the tag set in onBindViewHolder is cast
        // back to Data.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(VideoBGMBean.Data)v.getTag());
        }
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
         View video_bgm_view;
         TextView video_bgm_text;
         ImageView video_bgm_img;
         RoundFileProgressBar video_bgm_bar;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            video_bgm_view = itemView.findViewById(R.id.video_bgm_view);
            video_bgm_text = itemView.findViewById(R.id.video_bgm_text);
            video_bgm_img = itemView.findViewById(R.id.video_bgm_img);
            video_bgm_bar = itemView.findViewById(R.id.video_bgm_bar);
        }
    }

    /**
     * Callback given the tapped view and the Data entry tagged on it.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, VideoBGMBean.Data data);
    }
}
