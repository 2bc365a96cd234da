/*
 * Lists users with a portrait and a display name, where a non-empty remark from
 * RemarksUtil.remarkMap, looked up by user id, replaces the nickname. index is stored and read
 * back by callers but does not affect drawing. setUsers and setIndex do not refresh the list, so
 * callers must call notifyDataSetChanged afterwards.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.ClearingVideoBean;
import marriage.uphone.com.marriage.utils.RemarksUtil;

public class ClearingUserAdapter extends BaseAdapter {
    private List<ClearingVideoBean.User> users = new ArrayList<ClearingVideoBean.User>();
    private LayoutInflater mInflater = null;
    private Context mContext;
    /**
     * Held for callers only; getView never reads it.
     */
    private int index = -1;


    public ClearingUserAdapter(List<ClearingVideoBean.User> users, Context context) {
        this.users = users;
        mContext = context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public List<ClearingVideoBean.User> getUsers() {
        return users;
    }

    public void setUsers(List<ClearingVideoBean.User> users) {
        this.users = users;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ClearingVideoBean.User noticeInfo = users.get(position);
        convertView = mInflater.inflate(R.layout.layout_clearing_user_item, parent, false);
        SimpleDraweeView portrait = convertView.findViewById(R.id.clear_user_portrait);
        TextView nick_name = convertView.findViewById(R.id.clear_user_name);

        // A null portrait leaves the drawee empty; because the row is freshly inflated, no earlier
        // user's image can remain.
        if (noticeInfo.portrait != null)
            portrait.setImageURI(noticeInfo.portrait);

        String nickName = noticeInfo.nickName;
        // The shared map is read on every bind, so a changed remark shows after the next refresh.
        // For example nickname "A" with remark "B" shows "B", and with remark "" or no entry shows
        // "A".
        String remark = RemarksUtil.remarkMap.get(noticeInfo.id);
        if (remark != null && remark.length() > 0) {
            nickName = remark;
        }
        nick_name.setText(nickName);

        return convertView;
    }
}
