/*
 * Shows login message entries as rows with one text view holding each entry's interest string. The
 * null data passed to the base adapter leaves it empty until data is set.
 */
package marriage.uphone.com.marriage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.LoginMessage;

public class Xingqu2Adapter extends BaseQuickAdapter<LoginMessage.MsgBean, BaseViewHolder> {


    public Xingqu2Adapter() {
        super(R.layout.item_textview, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginMessage.MsgBean item) {
        helper.setText(R.id.text, item.getInterest());
    }


}
