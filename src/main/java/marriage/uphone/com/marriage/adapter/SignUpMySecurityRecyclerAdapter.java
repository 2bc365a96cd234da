/*
 * Lists MySecurity.DataBean.ListBean entries in a RecyclerView using SignUpMySecutityViewHolder,
 * on BaseRecyclerViewAdapter. Every override catches and prints exceptions, and a null list counts
 * as zero rows.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;
import marriage.uphone.com.marriage.entitiy.MySecurity;

public class SignUpMySecurityRecyclerAdapter extends BaseRecyclerViewAdapter<SignUpMySecutityViewHolder> {
    private Context context;
    private List<MySecurity.DataBean.ListBean> mySecurityListBeanList;

    public SignUpMySecurityRecyclerAdapter(Context context , List<MySecurity.DataBean.ListBean> mySecurityListBeanList) {
        this.context = context;
        this.mySecurityListBeanList = mySecurityListBeanList;
    }

    @Override
    public SignUpMySecutityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        try {
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_my_security_show, parent, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The context goes to the holder because it loads background drawables from resources
        // while binding.
        return new SignUpMySecutityViewHolder(view , context);
    }

    @Override
    public int getItemCount() {
        int size = 0;
        try {
            // A null list makes size() throw; the catch leaves size at 0.
            size = mySecurityListBeanList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    @Override
    public void onBindViewHolder(SignUpMySecutityViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            // The holder stores this bean and its count, and its click handler posts the bean only
            // when that count is above zero.
            holder.setMySecurityView(mySecurityListBeanList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
