/*
 * Lists notification entries (SystemSetup.DataBean.ListBean) in a RecyclerView, one
 * SystemSetupViewHolder per row, on BaseRecyclerViewAdapter. Creation, count and bind each catch
 * and print exceptions instead of letting them propagate.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;
import marriage.uphone.com.marriage.entitiy.SystemSetup;

public class SystemSetupRecyclerAdapter extends BaseRecyclerViewAdapter<SystemSetupViewHolder> {
    private Context context;
    private List<SystemSetup.DataBean.ListBean> systemSetupListBeanLis;

    public SystemSetupRecyclerAdapter(Context context, List<SystemSetup.DataBean.ListBean> systemSetupListBeanLis) {
        this.context = context;
        this.systemSetupListBeanLis = systemSetupListBeanLis;
    }

    @Override
    public SystemSetupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        try {
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_system_setup, parent, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new SystemSetupViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Begins at 0, which is returned when the list is null and size() throws.
        int size = 0;
        try {
            size = systemSetupListBeanLis.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    @Override
    public void onBindViewHolder(SystemSetupViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            // Bind errors are printed and swallowed, leaving that row showing whatever it held
            // before.
            holder.setSystemSetup(systemSetupListBeanLis.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
