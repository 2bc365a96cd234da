/*
 * Shows interest tags that switch between selected and unselected styles on tap. The selection is
 * the aihao list, held by reference, so taps change the caller's list directly, and getAiHao
 * returns that same list.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.PipeiBean;

public class XingquAdapter extends BaseQuickAdapter<PipeiBean.InterestBean, BaseViewHolder> {
    private List<String> aihao;
    private Context context;

    public XingquAdapter(Context context) {
        super(R.layout.xingqu_item,null);
        this.context = context;
    }

    public List<String> getAiHao() {
        return aihao;
    }

    /**
     * Must be given a non-null list before rows bind, since convert and the tap handler both call
     * contains on it.
     */
    public void setAiHao(List<String> aihao) {
        this.aihao = aihao;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PipeiBean.InterestBean item) {
        TextView textView = (TextView) helper.getView(R.id.tv_interest);
        if (aihao.contains(item.getInterest())){
            textView.setTextColor(context.getResources().getColor(R.color.writer));
            textView.setBackground(context.getResources().getDrawable(R.drawable.pipei_item_xuan));
        }else {
            textView.setTextColor(context.getResources().getColor(R.color.blacks));
            textView.setBackground(context.getResources().getDrawable(R.drawable.pipei_item_weixuan));
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap removes the interest if it is present and adds it otherwise, so this path
                // keeps each interest in the list at most once. notifyDataSetChanged then rebinds
                // every row to restyle it.
                if (aihao.contains(item.getInterest())){
                    aihao.remove(item.getInterest());
                }else {
                    aihao.add(item.getInterest());
                }
                notifyDataSetChanged();

            }
        });
        helper.setText(R.id.tv_interest, item.getInterest());
    }
}
