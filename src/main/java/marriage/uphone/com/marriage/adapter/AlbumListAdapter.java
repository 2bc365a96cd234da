/*
 * Shows a grid or list of album pictures, one cell per AlbumBean, each loaded from a resized
 * version of the bean's url. The adapter itself is the click listener for every cell:
 * onBindViewHolder stores the cell's position as the view's tag, and onClick reads that tag back
 * and forwards it to the registered OnItemClickListener. Clicks are ignored until a listener is
 * set.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.AlbumBean;
import marriage.uphone.com.marriage.utils.PictureUtil;

public class AlbumListAdapter extends RecyclerView.Adapter<AlbumListAdapter.ViewHolder> implements View.OnClickListener{
    private Context context;
    private List<AlbumBean> albumBeans=new ArrayList<>();
    public AlbumListAdapter(Context context, List<AlbumBean> albumBeans) {
        this.context=context;
        this.albumBeans = albumBeans;
    }

    public List<AlbumBean> getAlbumBeans() {
        return albumBeans;
    }

    /**
     * Only swaps the reference; the caller must still call a notify method for the list on screen
     * to change, and getItemCount reads the new list from then on.
     */
    public void setAlbumBeans(List<AlbumBean> albumBeans) {
        this.albumBeans = albumBeans;
    }

    @Override
    public AlbumListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.layout_album_item,parent,false);
        // One shared listener (this adapter) serves every cell; the cell is told apart by the
        // position tag set in onBindViewHolder.
        view.findViewById(R.id.album_item_view).setOnClickListener(this);
        AlbumListAdapter.ViewHolder holder=new AlbumListAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder( AlbumListAdapter.ViewHolder holder, int position) {
        AlbumBean albumBean=albumBeans.get(position);
        // The tag is rebound on every bind, so a recycled cell reports its current position, not
        // the one it was created for.
        holder.albumItemView.setTag(position);
        // Passes the url and the "_200-" argument through PictureUtil.resize, and the view loads
        // whatever URI that returns.
        holder.albumItemImg.setImageURI(PictureUtil.resize(albumBean.url, "_200-"));
    }

    @Override
    public int getItemCount() {
        return albumBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView albumItemImg;
        View albumItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            albumItemImg=itemView.findViewById(R.id.album_item_img);
            albumItemView=itemView.findViewById(R.id.album_item_view);
        }
    }
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is cast straight to int, so it must be the Integer stored by
            // onBindViewHolder.
            mOnItemClickListener.onItemClick(v, (int)v.getTag());
        }
    }
    /**
     * Stays null until setmOnItemClickListener is called; onClick checks for null and drops the
     * click.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public interface OnItemClickListener{
        void onItemClick(View v, int position);
    }

}
