/*
 * Row holder for work entries: it finds the hook image and the work text once when it is built,
 * and each bind sets both from a DataBean.
 */
package marriage.uphone.com.marriage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.entitiy.WorkList;

public class WorkListViewHolder extends RecyclerView.ViewHolder {
    private ImageView mIvHook;

    private TextView mTvWork;

    public WorkListViewHolder(View itemView) {
        super(itemView);

        try {
            mIvHook=itemView.findViewById(R.id.id_iv_hook);
            mTvWork=itemView.findViewById(R.id.id_tv_work);
        }catch (Exception e){e.printStackTrace();}
    }

    public void setWorkListDataBean(WorkList.DataBean dataBean) {

            try {
                // When getShow() is false the hook is set to GONE rather than INVISIBLE, so it
                // takes no space in the row. A recycled row is reset in both cases.
                if (dataBean.getShow()){
                    mIvHook.setVisibility(View.VISIBLE);
                }else {
                    mIvHook.setVisibility(View.GONE);
                }
                mTvWork.setText(dataBean.getWork());
            }catch (Exception e){e.printStackTrace();}
    }
}
