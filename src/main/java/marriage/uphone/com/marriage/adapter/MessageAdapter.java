/*
 * Shows a list of notices, each with a formatted time, a category label derived from its flag, and
 * its text. The adapter keeps the MessageBean it was built with, and addData appends further items
 * into that same list before redrawing everything.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.MessageBean;
import marriage.uphone.com.marriage.util.DateUtils;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    private Context context;
    private MessageBean bean;

    public MessageAdapter(Context context, MessageBean bean) {
        this.context = context;
        this.bean = bean;
    }

    /**
     * Needs bean and bean.getMsg() non-null, unlike getItemCount, which tolerates both being null.
     * New items go to the end, and notifyDataSetChanged rebinds every row.
     */
    public void addData(MessageBean beans) {
        bean.getMsg().addAll(beans.getMsg());
        notifyDataSetChanged();
    }

    @Override
    public MessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.message_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MessageAdapter.ViewHolder holder, int position) {
        // addtime is passed unchanged to DateUtils.timet for display.
        holder.time1Tv.setText(DateUtils.timet(bean.getMsg().get(position).getAddtime()));
        // Flags "1", "2" and "5" get the penalty label, "9" gets the complaint label, and every
        // other flag gets the system label. A null flag throws NullPointerException here.
        if (bean.getMsg().get(position).getFlag().equals("1") || bean.getMsg().get(position).getFlag().equals("2") || bean.getMsg().get(position).getFlag().equals("5")) {
            holder.tvXiaoxi.setText("处罚消息");

        } else if (bean.getMsg().get(position).getFlag().equals("9")) {
            holder.tvXiaoxi.setText("投诉消息");

        } else {
            holder.tvXiaoxi.setText("系统消息");

        }
        holder.tvContext.setText(bean.getMsg().get(position).getContent());

    }

    @Override
    public int getItemCount() {
        // A null bean or list shows an empty list instead of failing.
        if (bean == null || bean.getMsg() == null) {
            return 0;
        }
        return bean.getMsg().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_xiaoxi)
        TextView tvXiaoxi;
        @Bind(R.id.time1_tv)
        TextView time1Tv;
        @Bind(R.id.xitongxiaoxi_rl)
        RelativeLayout xitongxiaoxiRl;
        @Bind(R.id.tv_context)
        TextView tvContext;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
