/*
 * Lists purchasable security card options (Security.DataBean.ListBean) in a RecyclerView, one
 * SecurityCardsOpeningViewHolder per row, on BaseRecyclerViewAdapter. Creation, count and bind
 * each catch and print exceptions, and a null list reports zero items.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;
import marriage.uphone.com.marriage.entitiy.Security;

public class SecurityCardsOpeningRecyclerAdapter extends BaseRecyclerViewAdapter<SecurityCardsOpeningViewHolder> {
    private Context context;
    private List<Security.DataBean.ListBean> securityListBeanList;

    public SecurityCardsOpeningRecyclerAdapter(Context context, List<Security.DataBean.ListBean> securityListBeanList) {
        this.context = context;
        this.securityListBeanList = securityListBeanList;
    }

    @Override
    public SecurityCardsOpeningViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        try {
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_security_cards_opening, parent, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new SecurityCardsOpeningViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Starts at 0, so a null list, whose size() call throws, reports an empty adapter.
        int size = 0;
        try {
            size = securityListBeanList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    @Override
    public void onBindViewHolder(SecurityCardsOpeningViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        try {
            // The holder keeps the bean it is given and its open button posts that bean, so each
            // rebind changes what a click sends.
            holder.setSecurityView(securityListBeanList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
