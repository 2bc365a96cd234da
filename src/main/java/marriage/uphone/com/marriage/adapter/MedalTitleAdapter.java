/*
 * Lists medal titles in BaseQuickAdapter rows. A selected medal shows its coloured image and dark
 * text, and an unselected one shows the gray image and lighter text. A divider line appears under
 * every row except the last.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.MedalTitleInfo;

public class MedalTitleAdapter extends BaseQuickAdapter<MedalTitleInfo, BaseViewHolder> {

    private ArrayList<MedalTitleInfo> mList = new ArrayList<>();
    private Context mContext;

    public MedalTitleAdapter(Context context, ArrayList<MedalTitleInfo> data) {
        super(R.layout.item_medal_title, data);
        // mList is the same list object given to the base class, and convert uses only its size to
        // find the last row.
        mList = data;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalTitleInfo item) {

        TextView tv_medal = helper.getView(R.id.tv_medal);
        tv_medal.setText(item.name);

        SimpleDraweeView medal_title_img = helper.getView(R.id.medal_title_img);
        ImageView line = helper.getView(R.id.line);

        // Both branches set the image and the text colour, so a recycled row never keeps the other
        // state.
        if (item.selected){
            medal_title_img.setImageURI(item.medalUrl);
            tv_medal.setTextColor(ContextCompat.getColor(mContext,R.color.color_353C46));
        }else {
            medal_title_img.setImageURI(item.medalUrlGray);
            tv_medal.setTextColor(ContextCompat.getColor(mContext,R.color.color_9096A2));
        }

        // Example: with 3 medals, positions 0 and 1 show the line; at position 2, 2+1 equals 3, so
        // the line is hidden.
        if ((helper.getAdapterPosition()+1) == mList.size()){
            line.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
        }

    }

}
