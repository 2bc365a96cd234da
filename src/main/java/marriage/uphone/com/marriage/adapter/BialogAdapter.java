/*
 * Backs a list of option strings with one TextView row per string. getView reuses a recycled row
 * or builds a new one through newRow, then sets the text for that position. newRow is protected so
 * that subclasses such as CardNotificationAdapter can choose another gravity and other text while
 * keeping the same padding, text size and colour.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One centred text row per string, for the options of ListBottomDialog.
 */
public class BialogAdapter extends BaseAdapter {

    protected final Context context;
    protected final List<String> list;

    public BialogAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is cast straight to TextView, so each row in this list must come
        // from newRow. A reused row keeps the gravity it was built with.
        TextView textView = convertView == null ? newRow(Gravity.CENTER) : (TextView) convertView;
        textView.setText(getItem(position));
        return textView;
    }

    protected TextView newRow(int gravity) {
        // Converts 14 dp to pixels. At density 2.0 the padding is 28 px, and the cast drops any
        // fraction.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        TextView textView = new TextView(context);
        textView.setGravity(gravity);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(16);
        textView.setTextColor(0xFF333333);
        return textView;
    }
}
