/*
 * Feeds a list widget with rows built from a VideoTextBean list, each row showing a display name
 * above the entry's content text. The name comes from RemarksUtil.remarkMap, looked up with the
 * userId fixed at construction, and falls back to the entry's own nickName when no non-empty
 * remark is stored.
 */
package marriage.uphone.com.marriage.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.VideoTextBean;
import marriage.uphone.com.marriage.utils.RemarksUtil;

public class VideoMsgAdapter extends BaseAdapter {

    /**
     * Holds the caller's list itself, not a copy, so the caller can add entries and then call
     * notifyDataSetChanged.
     */
    public List<VideoTextBean> beans = new ArrayList<>();
    private Activity activity;
    private LayoutInflater mInflater;
    private int userId;

    public VideoMsgAdapter(List<VideoTextBean> beans, Activity activity,int userId) {
        this.beans = beans;
        this.activity = activity;
        this.userId = userId;
        mInflater = (LayoutInflater) MyApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused; a fresh row is inflated on every call.
        convertView = mInflater.inflate(R.layout.layout_video_msg_item, parent, false);
        TextView name = convertView.findViewById(R.id.video_msg_item_name);
        TextView text = convertView.findViewById(R.id.video_msg_item_text);
        String nickName = beans.get(position).nickName;
        // Keyed by the adapter's userId rather than by the row, so every row gets the same remark
        // lookup.
        String remark = RemarksUtil.remarkMap.get(userId);
        name.setText( remark==null || remark.length()<=0? nickName:remark);
        text.setText(beans.get(position).content);
        return convertView;
    }


}
