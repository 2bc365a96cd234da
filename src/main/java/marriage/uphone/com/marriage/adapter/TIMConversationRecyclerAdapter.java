/*
 * Lists MyTIMMessage conversation entries in a RecyclerView, one TIMConversationViewHolder per
 * row, on BaseRecyclerViewAdapter. Each holder also receives the Context and is filled through
 * setTIMConversation. Every override catches and prints exceptions, so a null list shows no rows.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;
import marriage.uphone.com.marriage.entitiy.MyTIMMessage;

public class TIMConversationRecyclerAdapter extends BaseRecyclerViewAdapter<TIMConversationViewHolder> {
    private Context context;
    private List<MyTIMMessage> myTIMMessageList;

    public TIMConversationRecyclerAdapter(Context context, List<MyTIMMessage> myTIMMessageList) {
        this.context = context;
        this.myTIMMessageList = myTIMMessageList;
    }

    @Override
    public TIMConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        try {
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_conversation, parent, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Context is handed to the holder along with the inflated view.
        return new TIMConversationViewHolder(view, context);
    }

    @Override
    public int getItemCount() {
        int size = 0;
        try {
            // A null list makes size() throw; the catch leaves size at 0.
            size = myTIMMessageList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    @Override
    public void onBindViewHolder(TIMConversationViewHolder holder, final int position) {
        // The base class binds first, then the message at this position is passed to the holder.
        super.onBindViewHolder(holder, position);
        try {

            holder.setTIMConversation(myTIMMessageList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
