/*
 * Adapts a Member response's VIP list to RecyclerView rows. Each row is inflated from the
 * member-opening layout and wrapped in a MemberOpeningViewHolder, which needs no context. On each
 * bind, the plan at that position is passed to the holder's setter. Inflation, counting and
 * binding all catch and print exceptions instead of throwing them.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;
import marriage.uphone.com.marriage.entitiy.Member;

public class MemberOpeningRecyclerAdapter extends BaseRecyclerViewAdapter<MemberOpeningViewHolder> {

    private Context context;
    private List<Member.DataBean.VipListBean> memberVipListBeanList;

    public MemberOpeningRecyclerAdapter(Context context, List<Member.DataBean.VipListBean> memberVipListBeanList) {
        this.context = context;
        this.memberVipListBeanList = memberVipListBeanList;
    }

    @Override
    public MemberOpeningViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;

        try {
            // If inflation throws, the holder is built with a null view.
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_member_opening, parent, false);
        }catch (Exception e){
            e.printStackTrace();
        }

        MemberOpeningViewHolder memberOpeningViewHolder = new MemberOpeningViewHolder(view);

        return memberOpeningViewHolder;
    }

    @Override
    public int getItemCount() {

        int size = 0;

        try {
            // A null list is reported as size 0 because the exception is caught.
            size = memberVipListBeanList.size();
        }catch (Exception e){
            e.printStackTrace();
        }

        return size;
    }

    @Override
    public void onBindViewHolder(MemberOpeningViewHolder holder, int position) {
        // The base class binds first; an out-of-range position is then caught, and the row keeps
        // its old text.
        super.onBindViewHolder(holder, position);

        try {
            holder.setMemberOpeningView(memberVipListBeanList.get(position));
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
