/*
 * Shows each PersonalItemBean as a function entry with an icon, a name and a click tag on the
 * function_item view, plus a red dot shown only when the item asks for one.
 */
package marriage.uphone.com.marriage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.PersonalItemBean;

public class PersonalItemAdapter  extends BaseQuickAdapter<PersonalItemBean, BaseViewHolder> {

    public PersonalItemAdapter(List<PersonalItemBean> data) {
        super(R.layout.layout_personal_function_item,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PersonalItemBean item) {
        helper.setImageResource(R.id.function_icon, item.getResId())
                .setText(R.id.function_name, item.getName())
                .setTag(R.id.function_item, item.getClickTag());

        // BaseViewHolder.setGone takes "visible" as its flag: false sets the dot to GONE and true
        // to VISIBLE, so the dot appears only when ifRedDot is true.
        if (!item.ifRedDot){
            helper.setGone(R.id.functionDot, false);
        } else {
            helper.setGone(R.id.functionDot, true);
        }

    }


}
