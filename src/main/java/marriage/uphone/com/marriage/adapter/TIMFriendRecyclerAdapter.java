/*
 * Shows chat friends as a list of avatar rows: each row is inflated from one item layout and
 * handed to a TIMFriendViewHolder, which binds the matching MyTIMMessage and handles taps.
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

public class TIMFriendRecyclerAdapter extends BaseRecyclerViewAdapter<TIMFriendViewHolder> {

    /**
     * Held by reference, so the row count and the bound items follow whatever the caller's list
     * contains when the view asks again.
     */
    private List<MyTIMMessage> myTIMMessageFriendList;
    private Context context;


    public TIMFriendRecyclerAdapter(Context context, List<MyTIMMessage> myTIMMessageFriendList){
        this.context = context;
        this.myTIMMessageFriendList = myTIMMessageFriendList;
    }

    @Override
    public TIMFriendViewHolder onCreateViewHolder(ViewGroup parent,int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_tim_friend,parent,false);
        return new TIMFriendViewHolder(view,context);
    }

    @Override
    public int getItemCount() {
        return myTIMMessageFriendList.size();
    }
    @Override
    public void onBindViewHolder(TIMFriendViewHolder holder, int position) {
        // The base class binding runs first, then the message at this position goes to the holder;
        // an exception here, such as an index outside the list, is printed and not passed on.
        super.onBindViewHolder(holder,position);
        try {
            holder.setTIMFriend(myTIMMessageFriendList.get(position));
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
