/*
 * Shows the titles of the help entries in a HelpBean as a RecyclerView list, with one help_item
 * row per entry in getMsg(). Each row's views are filled in through ButterKnife. Tapping a row
 * opens WebViewActivity1 with that entry's hid as the "url" extra and its title as the "title"
 * extra.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.activity.WebViewActivity1;
import marriage.uphone.com.marriage.bean.HelpBean;

//帮助配置器
public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.ViewHolder> {

    private Context context;
    private HelpBean bean;

    public HelpAdapter(Context context, HelpBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with false gives the row the RecyclerView's layout params without
        // attaching it, because RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.help_item, parent, false);
        HelpAdapter.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tvHelp.setText(bean.getMsg().get(position).getTitle());
        // Each bind sets a new listener in place of the one from the holder's previous position.
        // The listener looks up the entry again at click time, using the position captured here.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity1.class);
                intent.putExtra("url", bean.getMsg().get(position).getHid());
                intent.putExtra("title", bean.getMsg().get(position).getTitle());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the bean or its message list is null or empty.
        return bean != null && bean.getMsg() != null && bean.getMsg().size() != 0 ? bean.getMsg().size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_help)
        TextView tvHelp;
        @Bind(R.id.rl_help)
        RelativeLayout relativeLayout;

        ViewHolder(View view) {
            super(view);
            // Fills tvHelp and relativeLayout from the view through the matching ViewBinder.
            ButterKnife.bind(this, view);
        }
    }
}
