/*
 * Renders VIP plan rows for a purchase screen and tracks which row is selected. convert parses
 * each item's vipPrice, divides it by 100 and lays out the row by item.type. Types 1, 2 and 3 show
 * a per-day price over 30, 90 or 365 days plus a total, and type 4 shows a single price. For types
 * 1 to 3, VIPUtil.isBuySupperVIP decides whether the total is the full price alone or the full
 * price struck through beside a discounted one. After that, the row whose layout position equals
 * index gets the selected background, check mark and white text, and every other row gets the
 * default colours.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.VIPBean;
import marriage.uphone.com.marriage.utils.VIPUtil;

public class BuyVIPAdapter extends BaseQuickAdapter<VIPBean.Data, BaseViewHolder> {
    /**
     * Factor applied to the total for types 1 to 3 when VIPUtil.isBuySupperVIP is false; 30.00
     * becomes 24.00.
     */
    private static final float discount = 0.8f;
    private Context context;
    /**
     * Selected row, starting at the first. convert compares it with the holder's layout position,
     * and getSelectData uses it as an index into getData().
     */
    private int index = 0;
    
    public BuyVIPAdapter(Context context, List<VIPBean.Data> data) {
        super(R.layout.item_buy_vip, data);
        this.context = context;
    }
    
    public int getIndex() {
        return index;
    }
    
    /**
     * Only stores the value; rows change their highlight when convert runs again, for example
     * after the caller notifies the adapter.
     */
    public void setIndex(int index) {
        this.index = index;
    }
    
    /**
     * Returns null for an index below zero or past the end, which includes any index when the list
     * is empty, so callers must check the result.
     */
    public VIPBean.Data getSelectData() {
        if (index < 0 || index >= getData().size()) {
            return null;
        }
        return getData().get(index);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, VIPBean.Data item) {
        // vipPrice is turned into text and then parsed, so a value that does not read as a number,
        // such as null, throws NumberFormatException. price and equalPrice hold the same value:
        // the first feeds the per-day figure and the second the totals.
        float price = Float.parseFloat(item.vipPrice + "");
        float equalPrice = Float.parseFloat(item.vipPrice + "");
        // The pattern always keeps two decimals, so 1/3 formats as 0.33 and 24 as 24.00.
        DecimalFormat df = new DecimalFormat("0.00");
        
        TextView priceOrg = ((TextView) helper.getView(R.id.item_buy_vip_money_day2));
        // Sets the strike-through flag on the original-price view on every bind, whether or not
        // that view is shown.
        priceOrg.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // A type other than 1 to 4 matches no case, so the row keeps the texts and visibility left
        // by the layout or an earlier bind and only gets the selection styling below.
        switch (item.type) {
            case 1: {
                helper.setBackgroundRes(R.id.item_buy_vip, R.drawable.bg_item_buy_vip);
                // In BaseViewHolder.setGone, true makes the view visible and false hides it.
                helper.setGone(R.id.item_buy_vip_money_view, true);
                helper.setGone(R.id.item_buy_vip_money, true);
                helper.setGone(R.id.item_buy_vip_overflow, false);
                helper.setGone(R.id.item_buy_vip_t, false);
                
                helper.setText(R.id.item_buy_vip_unit, R.string.vip_unit_month);
                helper.setText(R.id.item_buy_vip_title, R.string.vip_unit_month);
                
                // Example: vipPrice 3000 gives 3000 / 100 / 30 = 1.00 per day.
                String dayPrice = df.format(price / 100f / 30f);//每天
                
                helper.setText(R.id.item_buy_vip_money_day, String.format(context.getString(R.string.vip_unit_money), dayPrice));
                if (VIPUtil.isBuySupperVIP(context)) {
                    helper.setVisible(R.id.item_buy_vip_money_day2, false);
                    // Full total with no discount, so 3000 shows 30.00; setVisible(false) hides
                    // the struck-through price but keeps its space.
                    helper.setText(R.id.item_buy_vip_money, String.format(context.getString(R.string.vip_unit_money), df.format(equalPrice / 100f)));
                } else {
                    helper.setVisible(R.id.item_buy_vip_money_day2, true);
                    // Example: vipPrice 3000 shows 30.00 struck through and 3000 / 100 * 0.8 =
                    // 24.00 as the price to pay.
                    String equalPriceF = df.format(equalPrice / 100f);
                    helper.setText(R.id.item_buy_vip_money_day2, String.format(context.getString(R.string.vip_unit_money), "" + equalPriceF));
                    helper.setText(R.id.item_buy_vip_money, String.format(context.getString(R.string.vip_unit_money), df.format(equalPrice / 100f * discount)));
                }
                
                helper.setText(R.id.item_buy_vip_money_day0, R.string.vip_unit_day_tip);
                
                break;
            }
            case 2: {
                helper.setBackgroundRes(R.id.item_buy_vip, R.drawable.bg_item_buy_vip);
                helper.setGone(R.id.item_buy_vip_money_view, true);
                helper.setGone(R.id.item_buy_vip_money, true);
                helper.setGone(R.id.item_buy_vip_t, false);
                helper.setGone(R.id.item_buy_vip_overflow, false);
                helper.setText(R.id.item_buy_vip_unit, R.string.vip_unit_quarter);
                helper.setText(R.id.item_buy_vip_title, R.string.vip_unit_quarter);
                
                // The quarter plan spreads the price over 90 days, so 9000 gives 1.00 per day.
                String dayPrice = df.format(price / 100f / 90f);
                helper.setText(R.id.item_buy_vip_money_day, String.format(context.getString(R.string.vip_unit_money), dayPrice));
                if (VIPUtil.isBuySupperVIP(context)) {
                    helper.setVisible(R.id.item_buy_vip_money_day2, false);
                    helper.setText(R.id.item_buy_vip_money, String.format(context.getString(R.string.vip_unit_money), df.format(equalPrice / 100f)));
                } else {
                    helper.setVisible(R.id.item_buy_vip_money_day2, true);
                    String equalPriceF = df.format(equalPrice / 100f);
                    helper.setText(R.id.item_buy_vip_money_day2, String.format(context.getString(R.string.vip_unit_money), "" + equalPriceF));
                    helper.setText(R.id.item_buy_vip_money, String.format(context.getString(R.string.vip_unit_money), df.format(equalPrice / 100f * discount)));
                }
                
                helper.setText(R.id.item_buy_vip_money_day0, R.string.vip_unit_day_tip);
                
                break;
            }
            case 3: {
                helper.setBackgroundRes(R.id.item_buy_vip, R.drawable.bg_item_buy_vip);
                helper.setGone(R.id.item_buy_vip_money_view, true);
                helper.setGone(R.id.item_buy_vip_money, true);
                helper.setGone(R.id.item_buy_vip_t, false);
                helper.setGone(R.id.item_buy_vip_overflow, false);
                // Unlike types 1 and 2, this case does not set the unit text, so that view keeps
                // whatever the layout or an earlier bind of this view put there.
                helper.setText(R.id.item_buy_vip_title, R.string.vip_unit_year);
                
                // The year plan spreads the price over 365 days, so 36500 gives 1.00 per day.
                String dayPrice = df.format(price / 100f / 365f);//每天
                helper.setText(R.id.item_buy_vip_money_day, String.format(context.getString(R.string.vip_unit_money), dayPrice));
                if (VIPUtil.isBuySupperVIP(context)) {
                    helper.setVisible(R.id.item_buy_vip_money_day2, false);
                    helper.setText(R.id.item_buy_vip_money, String.format(context.getString(R.string.vip_unit_money), df.format(equalPrice / 100f)));
                } else {
                    helper.setVisible(R.id.item_buy_vip_money_day2, true);
                    String equalPriceF = df.format(equalPrice / 100f);
                    helper.setText(R.id.item_buy_vip_money_day2, String.format(context.getString(R.string.vip_unit_money), "" + equalPriceF));
                    helper.setText(R.id.item_buy_vip_money, String.format(context.getString(R.string.vip_unit_money), df.format(equalPrice / 100f * discount)));
                }
                
                helper.setText(R.id.item_buy_vip_money_day0, R.string.vip_unit_day_tip);
                
                break;
            }
            case 4: {
                helper.setGone(R.id.item_buy_vip_money_view, true);
                // Type 4 has no discount branch: the total view is hidden and the overflow view is
                // shown.
                helper.setGone(R.id.item_buy_vip_money, false);
                helper.setGone(R.id.item_buy_vip_t, false);
                helper.setGone(R.id.item_buy_vip_overflow, true);
                
                // Uses float-to-string instead of the two-decimal pattern, so 1999 shows as 19.99
                // but 2000 shows as 20.0.
                helper.setText(R.id.item_buy_vip_money_day, String.format(context.getString(R.string.vip_unit_money), (price / 100f) + ""));
                helper.setText(R.id.item_buy_vip_title, R.string.vip_unit_forever);
                helper.setText(R.id.item_buy_vip_money_day0, R.string.vip_unit_forever_0);
                
                break;
            }
        }
        
        // Runs after the switch, so the selection colours and background replace those set per
        // type; both branches set the background, so the one from cases 1 to 3 never stays.
        if (helper.getLayoutPosition() == index) {
            helper.setGone(R.id.item_buy_vip_select, true);
            helper.setTextColor(R.id.item_buy_vip_title, ContextCompat.getColor(context, R.color.color_FFFFFF));
            helper.setTextColor(R.id.item_buy_vip_overflow, ContextCompat.getColor(context, R.color.color_FFFFFF));
            helper.setTextColor(R.id.item_buy_vip_money, ContextCompat.getColor(context, R.color.color_353C46));
            helper.setTextColor(R.id.item_buy_vip_t, ContextCompat.getColor(context, R.color.color_FFFFFF));
            // The later setTextColor on the same view wins, so the selected total ends up white.
            helper.setTextColor(R.id.item_buy_vip_money, ContextCompat.getColor(context, R.color.color_FFFFFF));
            helper.setTextColor(R.id.item_buy_vip_money_day0, ContextCompat.getColor(context, R.color.color_FFFFFF));
            helper.setTextColor(R.id.item_buy_vip_money_day, ContextCompat.getColor(context, R.color.color_FFFFFF));
            helper.setTextColor(R.id.item_buy_vip_money_day2, ContextCompat.getColor(context, R.color.color_FFFFFF));
            helper.setBackgroundRes(R.id.item_buy_vip, R.drawable.bg_item_buy_vip2);
        } else {
            helper.setGone(R.id.item_buy_vip_select, false);
            helper.setTextColor(R.id.item_buy_vip_title, ContextCompat.getColor(context, R.color.color_BD9076));
            helper.setTextColor(R.id.item_buy_vip_money, ContextCompat.getColor(context, R.color.color_ADB1B8));
            helper.setTextColor(R.id.item_buy_vip_t, ContextCompat.getColor(context, R.color.color_FFFFFF));
            // The second call wins here as well, so the unselected total ends up in the 353C46
            // colour.
            helper.setTextColor(R.id.item_buy_vip_money, ContextCompat.getColor(context, R.color.color_353C46));
            helper.setTextColor(R.id.item_buy_vip_money_day0, ContextCompat.getColor(context, R.color.color_353C46));
            helper.setTextColor(R.id.item_buy_vip_overflow, ContextCompat.getColor(context, R.color.color_353C46));
            helper.setTextColor(R.id.item_buy_vip_money_day, ContextCompat.getColor(context, R.color.color_FF7D7D));
            helper.setTextColor(R.id.item_buy_vip_money_day2, ContextCompat.getColor(context, R.color.color_999999));
            helper.setBackgroundRes(R.id.item_buy_vip, R.drawable.bg_item_buy_vip);
        }
        
    }
    
}
