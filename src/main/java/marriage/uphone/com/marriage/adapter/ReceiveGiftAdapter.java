/*
 * Lists received gifts in a RecyclerView. Each row shows the gift name, the sender's nickname, the
 * gift icon loaded by URI into a Fresco view, and the creation time as a dotted date. The adapter
 * holds the caller's list directly, so setDataList only swaps the reference. Rows redraw only
 * after the caller notifies the adapter.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.ReceiveUserGiftBean;

/**
 * 收到的礼物
 */

public class ReceiveGiftAdapter extends RecyclerView.Adapter<ReceiveGiftAdapter.ViewHolder> {
    /**
     * Binding and getItemCount read this list with no null check, so it must be non-null before
     * the RecyclerView lays out.
     */
    private List<ReceiveUserGiftBean.Data> dataList = null;
    private Context context;
    private SimpleDateFormat time;

    public ReceiveGiftAdapter(Context context, List<ReceiveUserGiftBean.Data> dataList) {
        this.dataList = dataList;
        this.context = context;
        // One formatter serves every row. It gives a four-digit year, two-digit month and
        // two-digit day joined by dots, in the default locale and time zone.
        time = new SimpleDateFormat("yyyy.MM.dd");
    }

    /**
     * Replaces the list reference only and calls no notify method, so visible rows keep their old
     * content until the caller refreshes.
     */
    public void setDataList(List<ReceiveUserGiftBean.Data> dataList) {
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false lets the row's XML layout params resolve
        // against the RecyclerView, which attaches the row itself later.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_receive_gift_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        ReceiveUserGiftBean.Data data = dataList.get(position);

        holder.receiveGiftName.setText(data.giftName);
        // Date(long) reads createTime as milliseconds since the epoch.
        holder.receiveGiftTime.setText(time.format(new Date(data.createTime)));
        holder.receiveGiftUserName.setText(data.fromUserNick);
        // Fresco fetches the icon from this URI string asynchronously, so binding returns before
        // the image arrives.
        holder.receiveGiftImg.setImageURI(data.giftIcon);

    }


    @Override
    public int getItemCount() {

        return dataList.size();
    }


    /**
     * Looks up the row's views by id once per holder, so each bind only sets content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView receiveGiftName, receiveGiftTime, receiveGiftUserName;
        SimpleDraweeView receiveGiftImg;
        View receiveGiftItem;

        public ViewHolder(View itemView) {
            super(itemView);
            receiveGiftItem = itemView.findViewById(R.id.receive_gift_item);
            receiveGiftImg = (SimpleDraweeView) itemView.findViewById(R.id.receive_gift_img);
            receiveGiftName = (TextView) itemView.findViewById(R.id.receive_gift_name);
            receiveGiftTime = (TextView) itemView.findViewById(R.id.receive_gift_time);
            receiveGiftUserName = (TextView) itemView.findViewById(R.id.receive_gift_user_name);
        }
    }

}
