/*
 * Shows a list of user photos, each with a delete badge whose visibility follows the isV flag.
 * Taps go to the OnItem callback with the row position and an action code: 0 for the photo, 1 for
 * the badge.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.LoginMessage;
import marriage.uphone.com.marriage.interfaces.OnItem;
import marriage.uphone.com.marriage.views.XCRoundRectImageView;

public class ZhaopianguanliAdapter extends RecyclerView.Adapter<ZhaopianguanliAdapter.ViewHolder> {
    private Context context;

    /**
     * Held by reference, so the caller's changes appear once the adapter is notified.
     */
    private List<LoginMessage.MsgBean.UserimgBean> weiDatas;
    private OnItem onItem;
    /**
     * setV only stores the flag; the caller must refresh the adapter for bound rows to show or
     * hide their badges.
     */
    private boolean isV = false;

    public ZhaopianguanliAdapter(Context context, List<LoginMessage.MsgBean.UserimgBean> weiDatas, OnItem onItem) {
        this.context = context;
        this.weiDatas = weiDatas;
        this.onItem = onItem;
    }

    public void setV(boolean b) {
        isV = b;
    }

    public boolean isV() {
        return isV;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.image_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        // Glide loads the photo's image as a bitmap and shows the launcher icon if loading fails.
        if (position < weiDatas.size()) {
                Glide.with(context)
                        .load(weiDatas.get(position).getImage())
                        .asBitmap()
                        .error(R.mipmap.ic_launcher)
                        .into(holder.ivZhaopian);

        }
        if (isV) {
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        holder.ivZhaopian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row binds, so it reports the index the row had
                // at that bind.
                onItem.onItem(position,0);
            }
        });
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onItem(position,1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list and the list size otherwise, so a null list shows no
        // rows.
        return weiDatas == null || weiDatas.size() == 0 ? 0 : weiDatas.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_zhaopian)
        XCRoundRectImageView ivZhaopian;
        @Bind(R.id.iv_shanchu)
        ImageView imageView;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
