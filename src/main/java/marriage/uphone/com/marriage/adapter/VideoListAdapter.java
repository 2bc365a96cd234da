/*
 * Shows video covers in a RecyclerView and reports which position was tapped. Binding tags each
 * row's clickable view with its position. The adapter, set as click listener on every row when it
 * is created, reads that tag back as an int and passes it to the OnItemClickListener.
 * getVideoBeanList returns the same list the adapter reads, so changes made through it appear once
 * the view is refreshed.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.VideoBean;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> implements View.OnClickListener{

   /**
    * The empty list is replaced in the constructor; afterwards the caller's list is held by
    * reference.
    */
   private List<VideoBean>   videoBeanList = new ArrayList<>();
   private Context context;



    /**
     * Null until setmOnItemClickListener runs; taps before that are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public VideoListAdapter(Context context,List<VideoBean> videoBeanList) {
        this.context = context;
        this.videoBeanList = videoBeanList;
    }

    public List<VideoBean> getVideoBeanList() {
        return videoBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_video_item, parent, false);
        // One listener, the adapter, serves every row, so the tag tells rows apart.
        view.findViewById(R.id.video_item_view).setOnClickListener(this);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VideoBean videoBean = videoBeanList.get(position);
        // The position is stored as a boxed Integer on each bind, so a recycled row reports the
        // position it shows now.
        holder.videoItemView.setTag(position);
        holder.videoItemImg.setImageURI(videoBean.coverUrl);

    }

    @Override
    public int getItemCount() {
        return  videoBeanList.size();
    }

    @Override
    public void onClick(View v) {
        // Without a listener the tap is dropped; otherwise the Integer tag is unboxed by the int
        // cast and passed on as the code.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView videoItemImg;
        View videoItemView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            videoItemImg = itemView.findViewById(R.id.video_item_img);
            videoItemView = itemView.findViewById(R.id.video_item_view);
        }
    }

    public OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    /**
     * Callback given the tapped view and the position tag from its last bind.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int code);
    }
}
