/*
 * Feeds QuickMatch list entries into CharacterCardViewHolder rows, one row per entry, and passes
 * the context to each holder. Inflation, counting and binding each catch and print their
 * exceptions.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;
import marriage.uphone.com.marriage.entitiy.QuickMatch;

public class CharacterCardRecyclerAdapter extends BaseRecyclerViewAdapter<CharacterCardViewHolder> {

    private Context context;
    /**
     * Held by reference; a null list makes getItemCount return 0.
     */
    private List<QuickMatch.DataBean.ListBean>quickMatchList;

    public CharacterCardRecyclerAdapter(Context context,List<QuickMatch.DataBean.ListBean>quickMatchList) {
        this.context = context;
        this.quickMatchList = quickMatchList;
    }

    @Override
    public CharacterCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = null;
        try {
            root = LayoutInflater.from(context).inflate(R.layout.item_layout_character_card,parent,false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The holder gets the context along with the inflated row.
        return new CharacterCardViewHolder(root,context);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        try {
            count = quickMatchList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public void onBindViewHolder(CharacterCardViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            // Gives the entry at this position to the holder after the base class binding; an
            // out-of-range index or a null list is caught and printed.
            holder.setQuickMatchDataBeanListBean(quickMatchList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
