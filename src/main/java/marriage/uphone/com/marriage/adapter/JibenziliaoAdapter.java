/*
 * Lists a user's profile photos, optionally preceded by an upload tile. When ist is true, position
 * 0 is the upload tile and photo i sits at position i + 1; getItemCount and onBindViewHolder share
 * this offset and must change together. Tapping the upload tile reports position 0 to onItem, and
 * tapping any other cell opens ZhaopianguanliActivity.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.activity.ZhaopianguanliActivity;
import marriage.uphone.com.marriage.bean.LoginMessage;
import marriage.uphone.com.marriage.util.OnItem;
import marriage.uphone.com.marriage.views.XCRoundRectImageView;

public class JibenziliaoAdapter extends RecyclerView.Adapter<JibenziliaoAdapter.ViewHolder> {

    private Context context;
    private LoginMessage.MsgBean msgBean;
    /**
     * True when the first cell should be the upload tile.
     */
    private boolean ist;
    private OnItem onItem;

    public JibenziliaoAdapter(Context context, LoginMessage.MsgBean msgBean, boolean ist, OnItem onItem) {
        this.context = context;
        this.msgBean = msgBean;
        this.ist = ist;
        this.onItem = onItem;
    }

    @Override
    public JibenziliaoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ziliaobianji, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(JibenziliaoAdapter.ViewHolder holder, final int position) {
        // With ist true and three photos there are four cells, and position 2 loads
        // getUserimg().get(1). A failed load shows ic_launcher.
        if (msgBean != null && msgBean.getUserimg() != null && msgBean.getUserimg().size() != 0) {
            if (ist && position == 0) {
                holder.imageView.setImageResource(R.mipmap.shangchuantupian);
            } else {
                Glide.with(context).load(msgBean.getUserimg().get((ist ? position - 1 : position)).getImage()).asBitmap().error(R.mipmap.ic_launcher).into(holder.imageView);
            }
        } else {
            // This branch is only reached with ist true, because without photos and without ist
            // getItemCount is 0, so the single cell here is the upload tile.
            holder.imageView.setImageResource(R.mipmap.shangchuantupian);

        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time.
                if (ist && position == 0) {
                    onItem.OnItemClick(position);
                } else {
                    context.startActivity(new Intent(context, ZhaopianguanliActivity.class));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is the number of photos, plus one for the upload tile when ist is set. For
        // example, 3 photos give 4, and no photos give 1 with ist and 0 without.
        if (msgBean != null && msgBean.getUserimg() != null && msgBean.getUserimg().size() != 0) {
            if (ist) {
                return msgBean.getUserimg().size() + 1;
            } else {
                return msgBean.getUserimg().size();
            }
        } else {
            if (ist) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageView)
        XCRoundRectImageView imageView;

        ViewHolder(View view) {
            super(view);
            // Fills imageView through the matching ViewBinder.
            ButterKnife.bind(this, view);
        }
    }
}
