/*
 * Shows a two-row selector. Each of the two fixed rows picks its image and background from the
 * shared selected index num. Tapping a row stores its position in num, reports it to the OnItem
 * listener and rebinds both rows so the highlight moves. The ViewHolder gets its views through
 * ButterKnife.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.interfaces.OnItem;

/**
 * 匹配依据性别区分图片(配对中依据)
 */

public class PiPeiImageAdapter extends RecyclerView.Adapter<PiPeiImageAdapter.ViewHolder> {
    private OnItem onItem;
    private Context context;
    /**
     * Index of the selected row, 0 or 1. It starts at 0, so row 0 is highlighted before any tap.
     */
    private int num = 0;


    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_pipei)
        ImageView ivPipei;
        @Bind(R.id.ll_image)
        LinearLayout linearLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public PiPeiImageAdapter(Context cont, OnItem listener) {
        this.context = cont;
        this.onItem = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pipei_item_iamge
                , parent, false);

        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // With only two rows, num also tells which row is being bound. With num 0, row 0 gets
        // nanxuazhongq on the selected background and row 1 gets nvweixuanzhongq. With num 1, row
        // 1 gets nvxuanzhonge selected and row 0 gets nanweixuanzhonge.
        if (num == position) {

            if (num == 0) {
                holder.ivPipei.setImageResource(R.mipmap.nanxuazhongq);
            } else {
                holder.ivPipei.setImageResource(R.mipmap.nvxuanzhonge);
            }
            holder.linearLayout.setBackground(context.getResources().getDrawable(R.drawable.pipei_item_xuan));

        } else {

            if (num == 0) {
                holder.ivPipei.setImageResource(R.mipmap.nvweixuanzhongq);
            } else {
                holder.ivPipei.setImageResource(R.mipmap.nanweixuanzhonge);
            }

            holder.linearLayout.setBackground(context.getResources().getDrawable(R.drawable.pipei_item_weixuan));
        }

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // num must change before notifyDataSetChanged so the rebind of both rows sees the
                // new selection; the second argument passed to onItem is always 0.
                num = position;
                onItem.onItem(position,0);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
