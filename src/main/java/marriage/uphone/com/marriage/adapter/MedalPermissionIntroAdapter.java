/*
 * Shows medal-type introduction rows through BaseQuickAdapter. The constructor passes the item
 * layout and the data list to the base class, and convert copies each DrivingWelfareInfo's title,
 * intro and image resource into the row's views.
 */
package marriage.uphone.com.marriage.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.DrivingWelfareInfo;

/*
 勋章类型适配器
 */
public class MedalPermissionIntroAdapter extends BaseQuickAdapter<DrivingWelfareInfo, BaseViewHolder> {
    public MedalPermissionIntroAdapter(List<DrivingWelfareInfo> data) {
        super(R.layout.item_medal_intro,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrivingWelfareInfo item) {
        ImageView img_type = helper.getView(R.id.img_type);
        TextView type_name = helper.getView(R.id.medal_type_tile);
        TextView type_intro = helper.getView(R.id.medal_type_info);

        type_name .setText(item.title);
        type_intro.setText(item.intro);
        // resId is passed to setImageResource, so it must be a local drawable resource id rather
        // than a URL.
        img_type.setImageResource(item.resId);

    }
}
