/*
 * Holds one security card row and fills it from a UserSecurityListBean. The check box mirrors
 * getChoice, and three texts show the serial number after 編號：, the amount after ￥ and the level
 * followed by 级卡. Lookup and fill each catch and print any exception, so a missing view or a bad
 * bean leaves the row partly filled.
 */
package marriage.uphone.com.marriage.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.entitiy.MySecurity;

public class SecurityCardViewHolder extends RecyclerView.ViewHolder {
    private CheckBox mCheckedShape;

    private TextView mTvNumber , mTvPrice , mTvClassCard;
    public SecurityCardViewHolder(View itemView) {
        super(itemView);
        try {
            mTvNumber = (TextView) itemView.findViewById(R.id.id_tv_number);
            mTvPrice = (TextView) itemView.findViewById(R.id.id_tv_price);
            mTvClassCard = (TextView) itemView.findViewById(R.id.id_tv_class_card);

            mCheckedShape = (CheckBox) itemView.findViewById(R.id.id_iv_shape);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setSetMySecurityDataBeanListBeanUserSecurityListBeanView(MySecurity.DataBean.ListBean.UserSecurityListBean userSecurityListBean) {
        try {
            // The check box is set before the texts, so an exception here leaves all three texts
            // unchanged.
            mCheckedShape.setChecked(userSecurityListBean.getChoice());

            mTvNumber.setText("编号："+userSecurityListBean.getSecurity_sn());
            mTvPrice.setText("￥"+userSecurityListBean.getAmount());
            mTvClassCard.setText(userSecurityListBean.getSecurity_level()+ "级卡");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
