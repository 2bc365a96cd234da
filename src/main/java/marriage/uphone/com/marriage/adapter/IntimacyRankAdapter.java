/*
 * Binds intimacy-ranking entries to RecyclerView rows. Each row shows a name, a formatted score,
 * an online-status dot, a portrait with an optional frame, and a rank badge. The adapter keeps the
 * caller's list by reference, and onBindViewHolder reads it by position. Every visual choice in
 * onBindViewHolder sets both of its outcomes, so a recycled row never keeps state from the
 * position it showed before.
 */
package marriage.uphone.com.marriage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.IntimacyRankBean;
import marriage.uphone.com.marriage.utils.RemarksUtil;
import marriage.uphone.com.marriage.widget.CustomDot;

public class IntimacyRankAdapter extends RecyclerView.Adapter<IntimacyRankAdapter.ViewHolder> {

    private Activity context;
    private List<IntimacyRankBean.Data> beans;

    public IntimacyRankAdapter(Activity context,List<IntimacyRankBean.Data> beans) {
        this.context = context;
        this.beans = beans;
    }

    /**
     * Returns the same list object the adapter binds from, so changes made through it show up only
     * after the adapter is notified.
     */
    public List<IntimacyRankBean.Data> getBeans(){
        return this.beans;
    }

    /**
     * Swaps only the reference and does not notify the adapter; the caller must trigger a refresh
     * before the RecyclerView reflects the new list.
     */
    public void setBeans(List<IntimacyRankBean.Data> list){
        this.beans = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_intimacy_rank_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes straight into beans, so the list must not shrink between getItemCount
        // and binding.
        IntimacyRankBean.Data data = beans.get(position);
        //设置昵称,隐身状态设置为神秘人
        if (data.isStealth == 2) {
            String name = data.nickName;
            // A non-empty remark stored in RemarksUtil.remarkMap for this userId replaces the
            // nickname; a null or empty remark falls back to nickName.
            String remark = RemarksUtil.remarkMap.get(data.userId);
            if (remark != null && remark.length() > 0) {
                name = remark;
            }

            holder.intimacy_rank_item_name.setText(name);
        } else {
            // Any isStealth value other than 2 shows the placeholder name instead of nickName or
            // remark.
            holder.intimacy_rank_item_name.setText(R.string.nick_mysterious);
        }

        //设置积分
        holder.intimacy_rank_item_value.setText(String.format(context.getResources().getString(R.string.intimacy_rank_item_value_text),""+data.score));

        //设置在线状态
        holder.intimacy_rank_item_status.setStatus(data.status);

        //设置头像,隐身头像默认
        if (data.isStealth == 2) {
            // With an empty portrait URL the image is cleared, so a recycled row does not keep
            // whatever it showed before.
            if (data.portrait != null && data.portrait.length() > 0) {
                holder.intimacy_rank_item_portrait.setImageURI(data.portrait);
            } else {
                holder.intimacy_rank_item_portrait.setImageURI((String) null);
            }
        } else {
            // Rows whose isStealth is not 2 always get the bundled placeholder image and never
            // load the portrait URL.
            holder.intimacy_rank_item_portrait.setActualImageResource(R.drawable.img_mysterious);
        }

        //设置边框头像外框
        if (data.gradeHeadUrl != null && data.gradeHeadUrl.length() > 0 && data.isStealth == 2) {
            // The frame needs both a non-empty gradeHeadUrl and isStealth equal to 2; otherwise it
            // is set to GONE, so it takes no layout space.
            holder.intimacy_rank_item_portrait_border.setVisibility(View.VISIBLE);
            holder.intimacy_rank_item_portrait_border.setImageURI(data.gradeHeadUrl);
        } else {
            holder.intimacy_rank_item_portrait_border.setVisibility(View.GONE);
        }

        //设置第一名标志
        if (position == 0) {
            // The badge follows list position, not score: whatever entry sits at index 0 gets
            // top_1 and every later index gets top_other, so the list must already be in rank
            // order.
            holder.intimacy_rank_top_1.setVisibility(View.VISIBLE);
            holder.intimacy_rank_top_other.setVisibility(View.GONE);
        } else {
            holder.intimacy_rank_top_1.setVisibility(View.GONE);
            holder.intimacy_rank_top_other.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // beans must be non-null here; neither the constructor nor setBeans checks it.
        return beans.size();
    }

    /**
     * Looks up every child view once per inflated row, so onBindViewHolder can set them directly
     * on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView intimacy_rank_item_portrait; //头像
        SimpleDraweeView intimacy_rank_item_portrait_border; //头像框
        CustomDot intimacy_rank_item_status; //在线状态
        TextView intimacy_rank_item_name; //名字
        TextView intimacy_rank_item_value; //积分
        ImageView intimacy_rank_top_1; //第一名标志
        ImageView intimacy_rank_top_other; //其他名次标志

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            intimacy_rank_item_portrait = itemView.findViewById(R.id.intimacy_rank_item_portrait);
            intimacy_rank_item_portrait_border = itemView.findViewById(R.id.intimacy_rank_item_portrait_border);
            intimacy_rank_item_status = itemView.findViewById(R.id.intimacy_rank_item_status);
            intimacy_rank_item_name = itemView.findViewById(R.id.intimacy_rank_item_name);
            intimacy_rank_item_value = itemView.findViewById(R.id.intimacy_rank_item_value);
            intimacy_rank_top_1 = itemView.findViewById(R.id.intimacy_rank_top_1);
            intimacy_rank_top_other = itemView.findViewById(R.id.intimacy_rank_top_other);
        }
    }

}
