/*
 * Fills one notification row with an unread marker, a date line ending in 消息通知, and the content
 * text.
 */
package marriage.uphone.com.marriage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.entitiy.SystemSetup;
import marriage.uphone.com.marriage.utils.DateUtils;

public class SystemSetupViewHolder extends RecyclerView.ViewHolder {
    private TextView mTvtime, mTvUnread, mTvInformation;

    public SystemSetupViewHolder(View itemView) {
        super(itemView);
        try {
            mTvtime = (TextView) itemView.findViewById(R.id.id_tv_time);
            mTvUnread = (TextView) itemView.findViewById(R.id.id_tv_unread);
            mTvInformation = (TextView) itemView.findViewById(R.id.id_tv_information);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSystemSetup(SystemSetup.DataBean.ListBean listBean) {
        try {
            String create_time = listBean.getCreate_time();
            // Only is_read 0 shows the marker; any other value hides it, which also resets
            // recycled rows.
            if (listBean.getIs_read() == 0) {
                mTvUnread.setVisibility(View.VISIBLE);
            } else {
                mTvUnread.setVisibility(View.GONE);
            }

            try {
                // create_time is read as seconds and multiplied by 1000 for the millisecond value
                // DateUtils formats; for example "1700000000" becomes 1700000000000.
                long seconds = Long.valueOf(create_time);
                String time = DateUtils.convertToString(seconds * 1000, "yyyy-MM-dd");
                mTvtime.setText(time + "消息通知");
            } catch (Exception e) {
                e.printStackTrace();

                // When create_time is not a parsable number, the raw string is shown with the same
                // suffix instead.
                mTvtime.setText(create_time + "消息通知");
            }

            mTvInformation.setText(listBean.getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
