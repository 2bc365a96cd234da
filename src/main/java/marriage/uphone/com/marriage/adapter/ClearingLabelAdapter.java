/*
 * Shows a list of labels, each with a name, an optional background colour and an icon that marks
 * whether it is the selected row. index holds the selected position, with -1 meaning none, and
 * getIndexLable returns null in that case. setIndex and setLables do not refresh the list, so
 * callers must call notifyDataSetChanged afterwards. getView catches every exception, so a bad
 * entry still returns its inflated row, filled only up to the step that failed.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.ClearingVideoBean;
import marriage.uphone.com.marriage.widget.CustomRoundAngleLayout;

public class ClearingLabelAdapter extends BaseAdapter {
    /**
     * The empty list is replaced by the constructor argument; a null argument makes getCount
     * throw.
     */
    private List<ClearingVideoBean.Lable> lables = new ArrayList<ClearingVideoBean.Lable>();
    private LayoutInflater mInflater = null;
    private Context mContext;
    private int index = -1;


    public ClearingLabelAdapter(List<ClearingVideoBean.Lable> lables, Context context) {
        this.lables = lables;
        mContext = context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getIndex() {
        return index;
    }

    /**
     * Only stores the value; the icons change on the next redraw.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * -1 gives null, but an index at or past the end of the list makes List.get throw.
     */
    public ClearingVideoBean.Lable getIndexLable() {
        if (index < 0)
            return null;
        return lables.get(index);
    }

    public List<ClearingVideoBean.Lable> getLables() {
        return lables;
    }

    /**
     * Does not refresh; callers must call notifyDataSetChanged.
     */
    public void setLables(List<ClearingVideoBean.Lable> lables) {
        this.lables = lables;
    }


    @Override
    public int getCount() {
        return lables.size();
    }

    @Override
    public Object getItem(int position) {
        return lables.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating a new view on every call matters here: a row without a colour gets the
        // layout's default background, not the colour of a row drawn earlier in the same view.
        convertView = mInflater.inflate(R.layout.layout_clearing_label_item, parent, false);
        try {
            ClearingVideoBean.Lable lable = lables.get(position);
            CustomRoundAngleLayout clearing_label_view = convertView.findViewById(R.id.clearing_label_view);
            TextView clearing_label_name = convertView.findViewById(R.id.clearing_label_name);
            ImageView clearing_label_icon = convertView.findViewById(R.id.clearing_label_icon);
            clearing_label_name.setText(lable.name);
            // A null or empty colour keeps the layout's own background. Color.parseColor throws on
            // a malformed string; that row then keeps the layout's own background too.
            if (lable.color != null && lable.color.length() > 0){
                try {
                    clearing_label_view.setBackgroundColor(Color.parseColor(lable.color));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

            // For example with index 2, row 2 shows the selected icon and every other row shows
            // the add icon; with -1 no row matches.
            if (index == position) {
                clearing_label_icon.setImageResource(R.drawable.clearing_label_select);
            } else {
                clearing_label_icon.setImageResource(R.drawable.clearing_label_add);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
