/*
 * Supplies gift cells to an AdapterView, each with picture, price, name and an optional level
 * badge. The highlighted cell comes from newGiftAdapter.selectEnjoy, matched by id, not from this
 * adapter's own selectIndex. selectIndex is only stored, redrawn on change and read back through
 * getSelectItem. Type 2 gifts show a "V" badge whose style depends on whether the user's grade
 * reaches the gift's minimum grade, type 3 shows an SVIP badge, and any other type shows none.
 */
package marriage.uphone.com.marriage.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.EnjoyBean;
import marriage.uphone.com.marriage.utils.UserDataUtils;

/**
 * 礼物适配器
 */
public class ChatGiftAdapter extends BaseAdapter {
    /**
     * Its selectEnjoy decides which cell gets the selected background, so after changing it the
     * caller must refresh this adapter for the highlight to move.
     */
    private NewGiftAdapter newGiftAdapter;
    private Activity activity;

    private LayoutInflater mInflater = null;
    private List<EnjoyBean.Data> enjoys;
    /**
     * -1 means nothing is selected.
     */
    private int selectIndex = -1;

    public ChatGiftAdapter(Activity activity,
                           List<EnjoyBean.Data> enjoys,
                           NewGiftAdapter newGiftAdapter) {
        this.activity = activity;
        this.enjoys = enjoys;
        this.newGiftAdapter = newGiftAdapter;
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

    /**
     * Requires a valid index; with the initial -1, or an index past the end, List.get throws
     * IndexOutOfBoundsException.
     */
    public EnjoyBean.Data getSelectItem() {
        return getItem(selectIndex);
    }

    public List<EnjoyBean.Data> getEnjoys() {
        return enjoys;
    }

    /**
     * Does not call notifyDataSetChanged; the caller must refresh after swapping the list.
     */
    public void setEnjoys(List<EnjoyBean.Data> enjoys) {
        this.enjoys = enjoys;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Redraws every cell after storing the index.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored, so no badge or
        // background state carries over from a recycled cell.
        convertView = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.layout_chat_gift_item, parent, false);

        View chat_gift_item = convertView.findViewById(R.id.chat_gift_item);
        SimpleDraweeView chat_gift_item_img = convertView.findViewById(R.id.chat_gift_item_img);
        TextView chat_gift_item_text = convertView.findViewById(R.id.chat_gift_item_text);
        TextView chat_gift_item_name = convertView.findViewById(R.id.chat_gift_item_name);
        TextView chat_gift_item_min_grade = convertView.findViewById(R.id.chat_gift_item_min_grade);


        EnjoyBean.Data enjoy = enjoys.get(position);
        if (enjoy.type == 2) {
            try {
                // The stored grade is a string; a null or non-numeric value makes parseInt throw,
                // and the catch hides the badge. For example grade "3" with minGrade 5 gives the
                // grey style with text "V5", while grade "5" gives the white-on-colour style.
                String userGrade = UserDataUtils.getUserGrade(activity);
                int grade = Integer.parseInt(userGrade);
                if (enjoy.minGrade <= grade) {
                    chat_gift_item_min_grade.setBackground(activity.getResources().getDrawable(R.drawable.bg_chat_gift_v));
                    chat_gift_item_min_grade.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    chat_gift_item_min_grade.setBackground(activity.getResources().getDrawable(R.drawable.bg_chat_gift_v2));
                    chat_gift_item_min_grade.setTextColor(Color.parseColor("#ADB1B8"));
                }
                chat_gift_item_min_grade.setVisibility(View.VISIBLE);
                chat_gift_item_min_grade.setText("V" + enjoy.minGrade);
            } catch (Exception e) {
                chat_gift_item_min_grade.setVisibility(View.GONE);
            }

        } else if (enjoy.type == 3) {
            chat_gift_item_min_grade.setBackground(activity.getResources().getDrawable(R.drawable.bg_chat_gift_svip));
            chat_gift_item_min_grade.setTextColor(Color.parseColor("#ffffff"));
            chat_gift_item_min_grade.setVisibility(View.VISIBLE);
            chat_gift_item_min_grade.setText("SVIP");
        } else {
            chat_gift_item_min_grade.setVisibility(View.GONE);
        }

        // Matching by id rather than by reference highlights the cell even when selectEnjoy came
        // from a different list instance.
        if (newGiftAdapter.selectEnjoy != null && newGiftAdapter.selectEnjoy.id == enjoy.id) {
            chat_gift_item.setBackgroundResource(R.drawable.bg_chat_gift_select);

        } else {
            chat_gift_item.setBackgroundResource(R.drawable.bg_chat_menu_item);
        }

        chat_gift_item_img.setImageURI(enjoys.get(position).pictureUrl);
        chat_gift_item_text.setText("" + enjoy.money);
        chat_gift_item_name.setText("" + enjoy.pictureName);
        // The entry is stored as the tag so click handlers can read the gift straight from the
        // tapped view.
        convertView.setTag(enjoy);
        return convertView;
    }

}
