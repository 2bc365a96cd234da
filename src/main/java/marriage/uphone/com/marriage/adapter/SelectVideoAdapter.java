/*
 * Shows local videos from a list of VideoFileBean. Each row loads an image of the video file
 * through Glide and shows its duration formatted by DateUtil. Taps go to the OnItemClickListener
 * set through setOnItemClickListener, with the position and bean; without one, taps are ignored.
 * The list is held by reference, so the count follows later changes to it.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.VideoFileBean;
import marriage.uphone.com.marriage.utils.DateUtil;

public class SelectVideoAdapter extends RecyclerView.Adapter<SelectVideoAdapter.ViewHolder> {
    private Context context;
    private ArrayList<VideoFileBean> datas;

    private OnItemClickListener onItemClickListener;

    public SelectVideoAdapter(Context context, ArrayList<VideoFileBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root attributes of layout_select_video do not supply
        // the row's layout params.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_select_video, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final VideoFileBean bean = datas.get(position);

        // asBitmap makes Glide load the file path as a still image. default_video_loading shows
        // while it loads, and recommend_placeholder shows if loading fails.
        Glide.with(context).asBitmap().load(bean.getFilePath())
                .placeholder(R.drawable.default_video_loading)
                .error(R.drawable.recommend_placeholder)
                .into(holder.cover);

        // The duration is divided by 1000 and cast to int before formatting; for example 65400
        // gives 65.
        holder.duration.setText(DateUtil.formatTime(context, (int) (bean.getDuration() / 1000)));

        // position and bean are captured at bind time, and the listener field is read when the tap
        // happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * item点击监听
     */
    public interface OnItemClickListener {
        /**
         * Receives the tapped row's position and the VideoFileBean bound to it.
         */
        void onItemClick(int position, VideoFileBean bean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView duration;
        private ImageView cover;

        public ViewHolder(View itemView) {
            super(itemView);

            duration = (TextView) itemView.findViewById(R.id.select_video_duration);
            cover = (ImageView) itemView.findViewById(R.id.select_video_cover);
        }
    }
}
