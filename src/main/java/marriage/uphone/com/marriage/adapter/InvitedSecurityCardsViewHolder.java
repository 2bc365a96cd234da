/*
 * Draws one security-card grade row: the grade text, a check mark that shows only when the card is
 * chosen, and a background. The level image is used only when is_ok is 1 and the card's show flag
 * is true; every other combination gets the gray rounded shape. Drawables are loaded through the
 * context passed at construction.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.entitiy.InvitedSecurityCards;

public class InvitedSecurityCardsViewHolder extends RecyclerView.ViewHolder{

    private Context  context;

    private TextView mTvGrade;
    private LinearLayout mLlGrade;
    private ImageView mIvHook;

    public InvitedSecurityCardsViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        mIvHook = itemView.findViewById(R.id.id_iv_hook);
        mTvGrade = itemView.findViewById(R.id.id_tv_grade);
        mLlGrade = itemView.findViewById(R.id.id_ll_grade);

    }

    public void setInvitedSecurityCards(InvitedSecurityCards invitedSecurityCards) {

        try {
            // The hook is reset to hidden before the choice check, and that check sets it again in
            // both branches.
            mIvHook.setVisibility(View.GONE);
            mTvGrade.setText(invitedSecurityCards.getGrade());

            if (invitedSecurityCards.getChoice()){
                mIvHook.setVisibility(View.VISIBLE);
            }else {
                mIvHook.setVisibility(View.GONE);
            }

            // Example: is_ok 1 with show true gives the level image; is_ok 1 with show false, or
            // is_ok 0, gives the gray shape.
            if (invitedSecurityCards.getIs_ok() == 1){
                if (invitedSecurityCards.getShow()){
                    mLlGrade.setBackground(context.getResources().getDrawable(R.mipmap.security_card_level));
                }else {
                    mLlGrade.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_corners_5));
                }
            }else {
                mLlGrade.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_corners_5));
            }




        }catch (Exception e){
            // Any exception, such as a null card, is printed, and the views keep whatever they
            // showed before.
            e.printStackTrace();
        }

    }
}
