/*
 * Lists report reasons from ReportReasonBean.Data entries and tracks at most one chosen reason by
 * index. setSelectIndex stores the choice and asks the list to redraw. getView then shows the
 * check image and sets the selected state on the chosen row only. getSelectData hands the chosen
 * entry back to the caller.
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

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.ReportReasonBean;

public class VideoReportAdapter extends BaseAdapter {

    /**
     * -1 means nothing is chosen; any other value must be a valid index into reasons.
     */
    private int selectIndex = -1;
    private List<ReportReasonBean.Data> reasons = new ArrayList<>();
    private Activity activity;
    private LayoutInflater mInflater;

    public ReportReasonBean.Data getSelectData() {
        // With selectIndex at 2 this returns the third reason; with -1 it returns null, so callers
        // must check for null before using the result.
        if (selectIndex != -1) {
            return reasons.get(selectIndex);
        } else {
            return null;
        }
    }

    public VideoReportAdapter(Activity activity, List<ReportReasonBean.Data> reasons) {
        this.activity = activity;
        this.reasons = reasons;
        mInflater = (LayoutInflater) MyApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return reasons.size();
    }

    @Override
    public ReportReasonBean.Data getItem(int position) {
        return reasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call, ignoring convertView.
        convertView = LayoutInflater.from(MyApplication.getContext()).inflate(
                R.layout.layout_video_report_item,
                parent, false);

        ImageView select = convertView.findViewById(R.id.video_report_item_select);
        TextView text = convertView.findViewById(R.id.video_report_item_text);
        View viewItem = convertView.findViewById(R.id.video_report_item_view);

        if (selectIndex == position) {
            select.setVisibility(View.VISIBLE);
            viewItem.setSelected(true);
        } else {
            select.setVisibility(View.GONE);
            viewItem.setSelected(false);
        }

        text.setText(reasons.get(position).reason);

        return convertView;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // Redrawing every row clears the marker on the previously chosen row as well as drawing it
        // on the new one.
        notifyDataSetChanged();
    }


}
