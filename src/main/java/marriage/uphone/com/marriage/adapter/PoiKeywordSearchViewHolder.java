/*
 * Holds the two text views of a POI search row and fills them from a PoiAddressBean: the detail
 * address in one and the text field in the other.
 */
package marriage.uphone.com.marriage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.entitiy.PoiAddressBean;

public class PoiKeywordSearchViewHolder extends RecyclerView.ViewHolder {

    private TextView mTvDetailAddress,mTvContent;

    public PoiKeywordSearchViewHolder(View itemView) {
        super(itemView);

        try {
            mTvDetailAddress = (TextView) itemView.findViewById(R.id.id_tv_detailAddress);
            mTvContent = (TextView) itemView.findViewById(R.id.id_tv_content);
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    public void setPoiAddressBean(PoiAddressBean poiAddressBean){
        try {
            mTvDetailAddress.setText(poiAddressBean.getDetailAddress());
            mTvContent.setText(poiAddressBean.getText());
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

}
