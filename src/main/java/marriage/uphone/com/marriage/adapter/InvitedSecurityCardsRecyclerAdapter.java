/*
 * Adapts a list of InvitedSecurityCards to RecyclerView rows. onCreateViewHolder inflates the item
 * layout and wraps it in an InvitedSecurityCardsViewHolder, which receives the context for loading
 * drawables. onBindViewHolder hands the card at each position to that holder, which does all the
 * drawing. Each step catches and prints exceptions instead of letting them propagate.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;
import marriage.uphone.com.marriage.entitiy.InvitedSecurityCards;

public class InvitedSecurityCardsRecyclerAdapter extends BaseRecyclerViewAdapter<InvitedSecurityCardsViewHolder> {

    private Context context;
    private List<InvitedSecurityCards> invitedSecurityCardsList;

    public InvitedSecurityCardsRecyclerAdapter(Context context, List<InvitedSecurityCards> invitedSecurityCardsList) {
        this.context = context;
        this.invitedSecurityCardsList = invitedSecurityCardsList;
    }

    @Override
    public InvitedSecurityCardsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;

        try {
            // If inflation throws, view stays null and is still passed to the holder constructor.
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_my_security_show, parent, false);
        }catch (Exception e){
            e.printStackTrace();
        }

        InvitedSecurityCardsViewHolder invitedSecurityCardsViewHolder = new InvitedSecurityCardsViewHolder(view, context);

        return invitedSecurityCardsViewHolder;
    }

    @Override
    public int getItemCount() {

        // A null list yields 0 because the exception from size() is caught, so the RecyclerView
        // shows no rows.
        int size = 0;

        try {
            size = invitedSecurityCardsList.size();
        }catch (Exception e){
            e.printStackTrace();
        }

        return size;
    }

    @Override
    public void onBindViewHolder(InvitedSecurityCardsViewHolder holder, int position) {
        // The base-class bind runs first, then the card is handed over; an out-of-range index is
        // caught and leaves the row as it was.
        super.onBindViewHolder(holder, position);

        try {
            holder.setInvitedSecurityCards(invitedSecurityCardsList.get(position));
        }catch (Exception e){
            e.printStackTrace();
        }


    }
}
