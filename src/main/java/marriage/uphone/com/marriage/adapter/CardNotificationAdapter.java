/*
 * Shows the same rows as BialogAdapter, but start-aligned, with each item prefixed by its number
 * and the "、" enumeration mark.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * The numbered rules of CardNotificationDialog, left-aligned: "1、…", "2、…".
 */
public class CardNotificationAdapter extends BialogAdapter {

    public CardNotificationAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView == null ? newRow(Gravity.START) : (TextView) convertView;
        // Numbering is 1-based, so position 0 is shown as "1、" followed by the item.
        textView.setText((position + 1) + "、" + getItem(position));
        return textView;
    }
}
