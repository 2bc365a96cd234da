/*
 * Binds each matched user's name, city and head image into an item_pipeizhong_success row; the
 * only state it keeps is the Context used for GlideUtils image loading.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.PipeizhongBean;
import marriage.uphone.com.marriage.util.GlideUtils;

/**
 * 匹配中(匹配成功)适配器
 */

public class PipeiZhongSuccessAdapter extends BaseQuickAdapter<PipeizhongBean.SuccessBean, BaseViewHolder> {
    Context mContext;

    public PipeiZhongSuccessAdapter(Context context) {
        // The initial data is null, so no rows show until data is given to the adapter later.
        super(R.layout.item_pipeizhong_success, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PipeizhongBean.SuccessBean item) {
        helper.setText(R.id.tv_username, item.getName());
        helper.setText(R.id.tv_location, item.getCity());
        ImageView jibenUserheadIv = helper.getView(R.id.iv_user_head);
        GlideUtils.load(mContext, item.getUserhead(), jibenUserheadIv, GlideUtils.Shape.Rectangle);
    }
}
