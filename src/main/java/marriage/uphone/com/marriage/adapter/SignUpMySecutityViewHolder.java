/*
 * Shows one card grade: its name, its count followed by 张, and a hook icon. When tapped with a
 * positive count, it posts the grade as a MySecurityBus on the default EventBus. setMySecurityView
 * stores the bean and count that onClick later reads, so a tap does nothing useful before the
 * first bind. The background is the card image only when is_ok is 1 and count is above zero;
 * otherwise it is a gray rounded shape.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.radish.baselibrary.utils.LogUtils;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bus.MySecurityBus;
import marriage.uphone.com.marriage.entitiy.MySecurity;

import org.greenrobot.eventbus.EventBus;

public class SignUpMySecutityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView mIvHook;
    private TextView mTvGrade, mTvGrade1Number;
    private LinearLayout mLlGrade;
    private Context context;
    private MySecurity.DataBean.ListBean listBean ;
    /**
     * Copied from the bound bean. It stays 0 until the first bind, so taps before binding post
     * nothing.
     */
    private int count ;

    public SignUpMySecutityViewHolder(View itemView, Context context) {
        super(itemView);
        try {
            this.context = context;

            mIvHook = (ImageView) itemView.findViewById(R.id.id_iv_hook);
            mTvGrade = (TextView) itemView.findViewById(R.id.id_tv_grade);
            mTvGrade1Number = (TextView) itemView.findViewById(R.id.id_tv_grade1_number);

            mLlGrade = itemView.findViewById(R.id.id_ll_grade);
            mLlGrade.setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMySecurityView(MySecurity.DataBean.ListBean listBean) {
        try {
            // These logs run first and are skipped when user_security_list is null.
            if (listBean.getUser_security_list() != null) {
                // These logs run only when user_security_list is not null.
                LogUtils.i(listBean.getUser_security_list().size()+"");
                LogUtils.i(listBean.getUser_security_list().toString()+"");
            }

            this.listBean = listBean;
            mIvHook.setVisibility(View.GONE);
            mTvGrade.setText(listBean.getName());
            count = listBean.getCount();
            mTvGrade1Number.setText(count + "张");
            // The hook shows only for a chosen entry; the GONE branch resets recycled rows.
            if (listBean.getChoice()){
                mIvHook.setVisibility(View.VISIBLE);
            }else {
                mIvHook.setVisibility(View.GONE);
            }

            // Example: is_ok 1 with count 3 gets the card image; is_ok 1 with count 0, or is_ok 0
            // with any count, gets the gray shape.
            if (listBean.getIs_ok() == 1){
                if (count > 0){
                    mLlGrade.setBackground(context.getResources().getDrawable(R.mipmap.security_card_level));
                }else {
                    mLlGrade.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_corners_5));
                }
            }else {
                mLlGrade.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_corners_5));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps on an entry with no cards are ignored. is_ok is not checked here, so a gray row
        // whose count is positive still posts.
        if (count > 0){
            EventBus.getDefault().post(new MySecurityBus(listBean));
        }

    }
}
