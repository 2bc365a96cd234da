/*
 * Shows the intimacy ranking as a row of portrait cells built from SweetHeartBean items. Each cell
 * shows the real portrait with a grade border, or a placeholder with no border, depending on
 * isStealth. Every cell reports a tap to the same no-argument listener, so the listener can't tell
 * which cell was tapped. The list is held by reference and must not change without notifying the
 * adapter.
 */
package marriage.uphone.com.marriage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.SweetHeartBean;

public class ProfileIntimacyRankAdapter extends RecyclerView.Adapter<ProfileIntimacyRankAdapter.ViewHolder> {

    private List<SweetHeartBean> beanList;
    /**
     * Used only as the inflater source for cells.
     */
    private Activity context;
    private OnItemClickListener onItemClickListener;

    public ProfileIntimacyRankAdapter(List<SweetHeartBean> beanList, Activity context) {
        this.beanList = beanList;
        this.context = context;
    }

    @Override
    public ProfileIntimacyRankAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_profile_intimacy_rank_item, parent, false);
        ProfileIntimacyRankAdapter.ViewHolder viewHolder = new ProfileIntimacyRankAdapter.ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        SimpleDraweeView pir_portrait;
        SimpleDraweeView pir_portrait_border;

        public ViewHolder(final View view) {
            super(view);
            pir_portrait = view.findViewById(R.id.pir_portrait);
            pir_portrait_border = view.findViewById(R.id.pir_portrait_border);

            // Registered once per holder, but the adapter's field is read at click time, so a
            // listener set after the cells exist still receives taps.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick();
                    }
                }
            });

        }
    }

    @Override
    public void onBindViewHolder(ProfileIntimacyRankAdapter.ViewHolder holder, int position) {

        SweetHeartBean bean = beanList.get(position);
        // isStealth 2 shows the real portrait; any other value shows the img_mysterious
        // placeholder. With 2 and an empty portrait URL, the image is cleared.
        if (bean.isStealth == 2) {
            if (bean.portrait != null && bean.portrait.length() > 0) {
                holder.pir_portrait.setImageURI(bean.portrait);
            } else {
                holder.pir_portrait.setImageURI((String) null);
            }
        }else{
            holder.pir_portrait.setActualImageResource(R.drawable.img_mysterious);
        }
        // The border shows only when gradeHeadUrl is non-empty and isStealth is 2: stealth 1 with
        // a URL hides it, and so does stealth 2 with no URL. Every branch sets the visibility, so
        // a recycled cell never keeps an old border.
        if (bean.gradeHeadUrl != null && bean.gradeHeadUrl.length()>0) {
            if (bean.isStealth == 2) {
                holder.pir_portrait_border.setVisibility(View.VISIBLE);
                holder.pir_portrait_border.setImageURI(bean.gradeHeadUrl);
            }else{
                holder.pir_portrait_border.setVisibility(View.GONE);
            }
        }else{
            holder.pir_portrait_border.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * It carries no position or item, so every cell reports the same event.
     */
    public interface OnItemClickListener {
        public void onItemClick();
    }

}
