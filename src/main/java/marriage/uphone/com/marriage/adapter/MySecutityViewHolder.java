/*
 * Shows one security card level in a row. setMySecurityView stores the entry and its card count,
 * then sets the name, the count text with the 张 suffix, the tick and the background. onClick posts
 * the stored entry over the default EventBus only when that count is positive. The holder must be
 * bound before it is clicked, because onClick reads listBean and count, which only binding sets.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.radish.baselibrary.utils.LogUtils;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bus.MySecurityBus;
import marriage.uphone.com.marriage.entitiy.MySecurity;

import org.greenrobot.eventbus.EventBus;

public class MySecutityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView mIvHook;
    private TextView mTvGrade;
    private TextView mTvGrade1Number;
    private LinearLayout mLlGrade;
    private Context context;
    private MySecurity.DataBean.ListBean listBean;
    /**
     * Cached card count of the bound entry, so onClick can gate the event without reading the
     * entry again. It stays 0 until the first bind.
     */
    private int count;
    public MySecutityViewHolder(@NonNull View itemView,Context context) {
        super(itemView);
        try {
            this.context=context;
            mIvHook = itemView.findViewById(R.id.id_iv_hook);
            mTvGrade = itemView.findViewById(R.id.id_tv_grade);
            mTvGrade1Number = itemView.findViewById(R.id.id_tv_grade1_number);
            mLlGrade = itemView.findViewById(R.id.id_ll_grade);
            // Only the grade container listens for clicks, so taps on the tick or the text reach
            // onClick only through it.
            mLlGrade.setOnClickListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setMySecurityView(MySecurity.DataBean.ListBean listBean) {
        try {
            // The security list is logged only when it is present.
            if (listBean.getUser_security_list() != null) {
                LogUtils.i(""+listBean.getUser_security_list().size());
                LogUtils.i(listBean.getUser_security_list().toString());
            }
            this.listBean=listBean;
            mIvHook.setVisibility(View.GONE);
            //设置等级
            mTvGrade.setText(listBean.getName());
            count = listBean.getCount();
            //设置保镖
            mTvGrade1Number.setText(count+"张");
            //是否勾选
            if (listBean.getChoice()) {
                mIvHook.setVisibility(View.VISIBLE);
            }else {
                mIvHook.setVisibility(View.GONE);
            }
            // Card art appears only when getShow is true and count is above 0. For example, show
            // true with count 0, or show false with count 3, both get the gray rounded shape.
            if (listBean.getShow()) {
                if (count>0) {
                    mLlGrade.setBackground(context.getResources().getDrawable(R.mipmap.security_card_level));
                }else {
                    mLlGrade.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_corners_5));
                }
            }else {
                mLlGrade.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_corners_5));
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only count decides here. An entry with getShow false but count 3 still posts, while
        // count 0 posts nothing whatever getShow returns.
        if (count>0) {
            EventBus.getDefault().post(new MySecurityBus(listBean));
        }
    }
}
