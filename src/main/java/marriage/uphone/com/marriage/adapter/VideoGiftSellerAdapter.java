/*
 * Fills a BaseAdapter list with gifts for the seller side, showing each gift's picture, name and
 * price. A count badge comes from numMap on the linked NewVideoGiftSellerAdapter, keyed by gift
 * id. To change the badges, the caller updates that shared map and refreshes this adapter.
 * selectIndex is only stored and refreshed here, and getView never reads it.
 */
package marriage.uphone.com.marriage.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.EnjoyBean;

public class VideoGiftSellerAdapter extends BaseAdapter {

    private List<EnjoyBean.Data> enjoys;
    private LayoutInflater mInflater;
    /**
     * Starts at 0, so getSelectItem returns the first gift when nothing has been chosen and the
     * list is not empty.
     */
    private int selectIndex = 0;
    private Activity activity;
    private NewVideoGiftSellerAdapter adapter;

    public VideoGiftSellerAdapter(Activity activity, List<EnjoyBean.Data> enjoys,NewVideoGiftSellerAdapter adapter) {
        this.activity = activity;
        this.enjoys = enjoys;
        this.adapter = adapter;
        mInflater = (LayoutInflater) MyApplication.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return enjoys.size();
    }

    @Override
    public EnjoyBean.Data getItem(int position) {
        return enjoys.get(position);
    }

    public EnjoyBean.Data getSelectItem(){
        return getItem(selectIndex);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = null;
        // convertView is not used; a new seller cell is inflated on each call.
        view = LayoutInflater.from(MyApplication.getContext()).inflate(
                R.layout.layout_video_gift_seller_item, parent, false);

        View gift_seller_item = view.findViewById(R.id.gift_seller_item);
        TextView seller_gift_price = (TextView) view.findViewById(R.id.seller_gift_price);
        TextView seller_gift_name = (TextView) view.findViewById(R.id.seller_gift_name);
        SimpleDraweeView seller_gift_img = (SimpleDraweeView) view.findViewById(R.id.seller_gift_img);
        TextView gift_seller_item_num = (TextView) view.findViewById(R.id.gift_seller_item_num);

        EnjoyBean.Data data = enjoys.get(position);

        // Hidden first, so any cell whose count lookup fails or gives no positive value shows no
        // badge.
        gift_seller_item_num.setVisibility(View.GONE);
        try {
            // Any exception from the map lookup or its conversion to int is swallowed, and the
            // badge stays hidden.
            int num = adapter.numMap.get(data.id);

            // Only a positive count is shown. For example, 3 is formatted into video_gift_num as
            // the text "3"; 0 leaves the badge hidden.
            if(num > 0){
                gift_seller_item_num.setText(String.format(activity.getString(R.string.video_gift_num),num+""));
                gift_seller_item_num.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
        }

        seller_gift_name.setText(data.pictureName);
        seller_gift_img.setImageURI(enjoys.get(position).pictureUrl);
        // String concatenation turns the number into text for setText.
        seller_gift_price.setText(data.money + "");

        return view;
    }


    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        private TextView buyerGiftPrice;
        private ImageView buyerGiftImg;

        public ChildViewHolder(View view) {
            super(view);
            buyerGiftPrice = (TextView) view.findViewById(R.id.buyer_gift_price);
            buyerGiftImg = (ImageView) view.findViewById(R.id.buyer_gift_img);
        }
    }


}
