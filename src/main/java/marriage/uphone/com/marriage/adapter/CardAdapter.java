/*
 * Turns a list of successful match records into card views for an AdapterView. getCount reports
 * the list size, and getView builds or reuses an item_successpipei view, keeping its child views
 * in a ViewHolder stored as the view's tag. It then fills the text fields and sizes and loads up
 * to four images for the record at that position. The list given to the constructor is kept by
 * reference and returned by getBean, so changes to it are read on the next getView call.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.PipeizhongBean;
import marriage.uphone.com.marriage.util.GlideUtils;

//相亲匹配成功后的卡片
public class CardAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Match records shown by this adapter; it may be null, which getCount treats as empty.
     */
    private List<PipeizhongBean.SuccessBean> bean;
    private ViewHolder viewHolder;

    public CardAdapter(Context context, List<PipeizhongBean.SuccessBean> bean) {
        super();
        this.mContext = context;
        this.bean = bean;
    }

    public List<PipeizhongBean.SuccessBean> getBean() {
        return bean;
    }

    @Override
    public int getCount() {
        // Returns 0 for a null or empty list, so an adapter built before data arrives shows no
        // cards.
        return bean != null && bean.size() != 0 ? bean.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return bean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled view already carries its ViewHolder as its tag, so the findViewById lookups
        // only run for newly inflated views.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_successpipei, null);
            viewHolder = new ViewHolder();
            viewHolder.ivCardSex = (ImageView) convertView.findViewById(R.id.iv_card_sex);
            viewHolder.ivmage1 = (ImageView) convertView.findViewById(R.id.ivmage1);
            viewHolder.ivmage2 = (ImageView) convertView.findViewById(R.id.ivmage2);
            viewHolder.ivmage3 = (ImageView) convertView.findViewById(R.id.ivmage3);
            viewHolder.ivmage4 = (ImageView) convertView.findViewById(R.id.ivmage4);
            viewHolder.cardName = (TextView) convertView.findViewById(R.id.card_name);
            viewHolder.cardYear = (TextView) convertView.findViewById(R.id.card_year);
            viewHolder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
            viewHolder.tvBaoZhengJin = (TextView) convertView.findViewById(R.id.tv_baozhengjin);
            viewHolder.tvId = (TextView) convertView.findViewById(R.id.tv_id);

            // Storing the holder as the tag lets later getView calls on this recycled view skip
            // the lookups.
            convertView.setTag(viewHolder);
        }
        final PipeizhongBean.SuccessBean item = bean.get(position);
        viewHolder.cardName.setText(item.getName());
        viewHolder.cardYear.setText(item.getAge());
        viewHolder.tvAddress.setText(item.getCity());
        // Commas are stripped from the grade before display, e.g. "1,000" becomes "1000".
        viewHolder.tvBaoZhengJin.setText(item.getGrade().replace(",", ""));
        viewHolder.tvId.setText(item.getBuserid());
        // The main photo fills the width and is MyApplication.width minus 150 pixels tall, e.g. a
        // width of 1080 gives 930.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, MyApplication.width - 150);
        viewHolder.ivmage1.setLayoutParams(param);
        // The three thumbnails share the row equally by weight, and each is (width - 60) / 3 tall,
        // e.g. (1080 - 60) / 3 = 340.
        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(0, (MyApplication.width - 60) / 3, 1.0f);
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(0, (MyApplication.width - 60) / 3, 1.0f);
        LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(0, (MyApplication.width - 60) / 3, 1.0f);
        // The outer thumbnails get 10 pixels on their inner side and the middle one gets 10 on
        // both sides, leaving 20 pixels between neighbours.
        param1.setMargins(0, 0, 10, 0);
        param2.setMargins(10, 0, 10, 0);
        param3.setMargins(10, 0, 0, 0);
        viewHolder.ivmage2.setLayoutParams(param1);
        viewHolder.ivmage3.setLayoutParams(param2);
        viewHolder.ivmage4.setLayoutParams(param3);
        // Sex "1" shows the nan icon and "2" the nv icon; for any other value the icon is not set,
        // so a recycled view keeps whatever it showed before.
        if (item.getSex().equals("1")) {
            viewHolder.ivCardSex.setImageResource(R.mipmap.nan);
        } else if (item.getSex().equals("2")) {
            viewHolder.ivCardSex.setImageResource(R.mipmap.nv);
        }
        // A null or empty head URL shows the writer colour instead of starting a Glide load.
        if (item.getUserhead() == null || item.getUserhead().equals("")) {
            viewHolder.ivmage1.setImageResource(R.color.writer);
        } else {
            GlideUtils.load(mContext, item.getUserhead(), viewHolder.ivmage1, GlideUtils.Shape.Rectangle);
        }
        if (item.getImages().size() <= 0) {
            viewHolder.ivmage2.setImageResource(R.color.writer);
            viewHolder.ivmage3.setImageResource(R.color.writer);
            viewHolder.ivmage4.setImageResource(R.color.writer);
        }
        // Each thumbnail slot loads the image at its index if the list is long enough and
        // otherwise shows the writer colour. For example, with two images, ivmage2 and ivmage3 are
        // loaded and ivmage4 is filled with colour. This also clears images left over from a
        // recycled view.
        if (item.getImages().size() > 0) {
            GlideUtils.load(mContext, item.getImages().get(0).getImage(), viewHolder.ivmage2, GlideUtils.Shape.Rectangle);
        } else {
            viewHolder.ivmage2.setImageResource(R.color.writer);
            viewHolder.ivmage3.setImageResource(R.color.writer);
            viewHolder.ivmage4.setImageResource(R.color.writer);
        }
        if (item.getImages().size() > 1) {
            GlideUtils.load(mContext, item.getImages().get(1).getImage(), viewHolder.ivmage3, GlideUtils.Shape.Rectangle);
        } else {
            viewHolder.ivmage3.setImageResource(R.color.writer);
            viewHolder.ivmage4.setImageResource(R.color.writer);
        }
        if (item.getImages().size() > 2) {
            GlideUtils.load(mContext, item.getImages().get(2).getImage(), viewHolder.ivmage4, GlideUtils.Shape.Rectangle);
        } else {
            viewHolder.ivmage4.setImageResource(R.color.writer);
        }
        return convertView;
    }

    /**
     * Holds the child views looked up once per inflated card view.
     */
    class ViewHolder {
        ImageView ivCardSex, ivmage1, ivmage2, ivmage3, ivmage4;
        TextView cardName, cardYear, tvAddress, tvBaoZhengJin, tvId;
    }

}
