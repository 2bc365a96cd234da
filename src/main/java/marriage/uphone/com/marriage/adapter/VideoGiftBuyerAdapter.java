/*
 * Fills a BaseAdapter list with gift items for the buyer side. Each cell shows a picture, price
 * and name, plus a grade badge chosen from the item type and the current user's grade. A cell gets
 * the selected background when its id matches selectEnjoy on the linked NewVideoGiftBuyerAdapter,
 * so the highlight follows that shared field. selectIndex here is a separate position that
 * setSelectIndex stores before refreshing. getView inflates a new cell on each call and tags it
 * with its data.
 */
package marriage.uphone.com.marriage.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import marriage.uphone.com.marriage.utils.UserDataUtils;

public class VideoGiftBuyerAdapter extends BaseAdapter {

    private List<EnjoyBean.Data> enjoys;
    private LayoutInflater mInflater;
    /**
     * -1 stands for no selection; getSelectItem reads the list at this index, so it expects
     * setSelectIndex to have set a position inside the list first.
     */
    private int selectIndex = -1;
    private Activity activity;
    /**
     * Shared with the caller; its selectEnjoy decides which cell is highlighted, and getView reads
     * it on every call.
     */
    private NewVideoGiftBuyerAdapter adapter;

    public VideoGiftBuyerAdapter(Activity activity, List<EnjoyBean.Data> enjoys,NewVideoGiftBuyerAdapter adapter) {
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
        // notifyDataSetChanged makes the list call getView again for the visible cells.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = null;
        // convertView is not used, so every call inflates a fresh cell from the buyer item layout.
        view = LayoutInflater.from(MyApplication.getContext()).inflate(
                R.layout.layout_video_gift_buyer_item, parent, false);

        View gift_buyer_item = view.findViewById(R.id.gift_buyer_item);
        TextView buyer_gift_price = (TextView) view.findViewById(R.id.buyer_gift_price);
        TextView minGrade = (TextView) view.findViewById(R.id.video_gift_item_min_grade);
        SimpleDraweeView buyer_gift_img = (SimpleDraweeView) view.findViewById(R.id.buyer_gift_img);
        TextView chat_gift_item_name = (TextView) view.findViewById(R.id.chat_gift_item_name);

        EnjoyBean.Data data = enjoys.get(position);
        // Type 2 shows "V" plus minGrade, styled by whether the user's grade reaches it. For
        // example, minGrade 3 with a stored grade "5" gives 3 <= 5 and the white v style; a grade
        // "2" gives the grey v3 style. A grade that fails to parse throws, and the badge is
        // hidden.
        if(data.type == 2){//如果该特权限制了Vip使用，则展示
            try {
                String udGrade =  UserDataUtils.getUserGrade(activity);
                if(data.minGrade <= Integer.parseInt(udGrade)){
                    minGrade.setBackground(activity.getResources().getDrawable(R.drawable.bg_chat_gift_v));
                    minGrade.setTextColor(Color.parseColor("#ffffff"));
                }else {
                    minGrade.setBackground(activity.getResources().getDrawable(R.drawable.bg_chat_gift_v3));
                    minGrade.setTextColor(Color.parseColor("#ADB1B8"));
                }
                minGrade.setVisibility(View.VISIBLE);
                minGrade.setText("V"+data.minGrade);
            }catch (Exception e){
                minGrade.setVisibility(View.GONE);
            }
        }else if(data.type == 3){
            // Type 3 always shows a white SVIP badge whatever the user's grade is.
            minGrade.setBackground(activity.getResources().getDrawable(R.drawable.bg_chat_gift_svip));
            minGrade.setTextColor(Color.parseColor("#ffffff"));
            minGrade.setVisibility(View.VISIBLE);
            minGrade.setText("SVIP");
        }else {
            // Any other type gets no grade badge.
            minGrade.setVisibility(View.GONE);
        }

        // With no selection on the shared adapter every cell gets the plain background; otherwise
        // only the cell whose id equals selectEnjoy.id is highlighted.
        if(adapter.selectEnjoy != null){
            if(adapter.selectEnjoy.id == data.id){
                gift_buyer_item.setBackgroundResource(R.drawable.bg_video_gift_item_select);
            }else {
                gift_buyer_item.setBackgroundResource(R.drawable.video_gift_item_bg);
            }
        }else {
            gift_buyer_item.setBackgroundResource(R.drawable.video_gift_item_bg);
        }

        buyer_gift_img.setImageURI(enjoys.get(position).pictureUrl);
        // Appending "" makes the number into text, so setText shows the value instead of treating
        // an int as a resource id.
        buyer_gift_price.setText(data.money + "");
        chat_gift_item_name.setText( data.pictureName + "");

        // Lets a click handler on the list read the item straight from the cell.
        view.setTag(data);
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
