/*
 * Shows recommended user cards in a RecyclerView. Each bind loads the cover through a Fresco
 * controller that shows a blurred small variant first. It then picks a display name, letting a
 * local remark override the nickname, and shows either a label tag with unit price or a VIP badge,
 * depending on the viewer's user type. The online-state background and the level icon follow. Row
 * taps go to a listener of type HomeProjectDetailsAdapter.OnItemClickListener, along with the
 * bound position and item.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.HomeProjectDetailsBean;
import marriage.uphone.com.marriage.utils.PictureUtil;
import marriage.uphone.com.marriage.utils.RemarksUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;

public class CustomRecommendAdapter extends RecyclerView.Adapter<CustomRecommendAdapter.ViewHolder> {
    private Context mContext;
    private List<HomeProjectDetailsBean.Details> recommends;
    private HomeProjectDetailsAdapter.OnItemClickListener onItemClickListener;

    /**
     * Read once in the constructor; if the viewer's type changes later, rows keep the old branch
     * until a new adapter is created.
     */
    private int userType;

    public CustomRecommendAdapter(Context mContext, List<HomeProjectDetailsBean.Details> recommends)
    {
        this.mContext = mContext;
        this.recommends = recommends;
        userType = UserDataUtils.getUserType(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated with a null parent, so the item's root view does not take layout params from
        // the RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_custom_recommend_item, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        HomeProjectDetailsBean.Details item = recommends.get(position);
        setData(holder, item, position);
        // A new listener is attached on every bind, replacing the previous item's one. It reports
        // the position and item captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, item);
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // A null list is treated as empty.
        return recommends == null ? 0 : recommends.size();
    }

    private void setData(final ViewHolder holder, final HomeProjectDetailsBean.Details details, final int position){
        // With no cover the controller is cleared, so a recycled row does not keep the previous picture.
        if(details.cover != null && details.cover.length() > 0){
            // The low-resolution URI is PictureUtil.resize applied to the cover with the _20-
            // argument. Fresco displays that request, box-blurred by the postprocessor, until the
            // full image arrives.
            final Uri lowUri = Uri.parse(PictureUtil.resize(details.cover, "_20-"));
            Uri uri = Uri.parse(details.cover);
            ImageRequest lowImageRequest = ImageRequestBuilder.newBuilderWithSource(lowUri)
                    .setPostprocessor(new IterativeBoxBlurPostProcessor(5)).build();
            AbstractDraweeController build1 = Fresco.newDraweeControllerBuilder()
                    .setLowResImageRequest(lowImageRequest)
                    .setImageRequest(ImageRequest.fromUri(uri))
                    .setOldController(holder.itemHomeHeader.getController())
                    .build();
            holder.itemHomeHeader.setController(build1);
        } else {
            holder.itemHomeHeader.setController(null);
        }

        String nickName = details.nickName;
        // RemarksUtil.remarkMap is looked up by userId. A non-empty remark replaces the nickname;
        // a missing or empty one leaves the server nickname.
        String remark = RemarksUtil.remarkMap.get(details.userId);
        if(remark != null && remark.length() > 0)
            nickName = remark;
        holder.itemHomeName.setText(nickName);

        // userType 0 shows the label tag when labelName is non-empty, plus the unit price. Any
        // other value hides both and shows the VIP badge only when isSuperVip equals the string 1.
        if(userType == 0){
            if(details.labelName != null && details.labelName.length() > 0){
                holder.itemHomeIdentifying
                        .setVisibility(View.VISIBLE);

                holder.itemHomeIdentifyingText.setText(details.labelName);
            }else{
                holder.itemHomeIdentifying
                        .setVisibility(View.GONE);
            }
            // price is turned into text by concatenation with an empty string and substituted into
            // the home_unit_price format string.
            holder.itemHomeUnitPrice.setText(String.format(mContext.getString(R.string.home_unit_price), details.price + ""));
            holder.itemHomeUnitPriceView.setVisibility(View.VISIBLE);
        } else {
            holder.itemHomeIdentifying
                    .setVisibility(View.GONE);
            holder.itemHomeUnitPriceView.setVisibility(View.GONE);
            if("1".equals(details.isSuperVip)){
                holder.itemHomeVipState.setVisibility(View.VISIBLE);
            }else{
                holder.itemHomeVipState.setVisibility(View.GONE);
            }
        }

        // Every status value maps to a background, so the state view is reset on each bind.
        setUserState(holder.itemHomeState, details.status);

        // A null or empty gradeIcon clears the recycled row's previous level image.
        if(details.gradeIcon != null && !details.gradeIcon.isEmpty()){
            holder.itemHomeLevel.setImageURI(Uri.parse(details.gradeIcon));
        } else {
            holder.itemHomeLevel.setController(null);
        }
    }

    /**
     * Status 2 and 3 get their own drawables; 0, 1 and any other code fall to user_state_disturb.
     * The drawables are loaded with a null theme.
     */
    private void setUserState(View view, int state){
        switch (state){
            case 2://在线
                view.setBackground(mContext.getResources().getDrawable(R.drawable.user_state_online,null));
                break;
            case 3://忙碌
                view.setBackground(mContext.getResources().getDrawable(R.drawable.user_state_busy,null));
                break;
            default:
                view.setBackground(mContext.getResources().getDrawable(R.drawable.user_state_disturb,null));
                break;
        }
    }

    /**
     * Looks up every card view once per inflated row. The fields are private but readable by the
     * enclosing adapter because this is an inner class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private SimpleDraweeView itemHomeHeader;

        private View itemHomeIdentifying;
        private SimpleDraweeView itemHomeIdentifyingImg;
        private TextView itemHomeIdentifyingText;

        private View itemHomeState;

        private TextView itemHomeName;
        private SimpleDraweeView itemHomeLevel;

        private ImageView itemHomeVipState; //是否vip

        private View itemHomeUnitPriceView;
        private TextView itemHomeUnitPrice;

        private View customLabelItemView;

        public ViewHolder(View view)
        {
            super(view);
            itemHomeHeader = view.findViewById(R.id.item_home_header);
            itemHomeIdentifying = view.findViewById(R.id.item_home_identifying);
            itemHomeIdentifyingImg = view.findViewById(R.id.item_home_identifying_img);
            itemHomeIdentifyingText = view.findViewById(R.id.item_home_identifying_text);

            itemHomeState = view.findViewById(R.id.item_home_state);

            itemHomeName = view.findViewById(R.id.item_home_name);
            itemHomeLevel = view.findViewById(R.id.item_home_level);

            itemHomeVipState = view.findViewById(R.id.item_home_vip_state);

            itemHomeUnitPriceView = view.findViewById(R.id.item_home_unit_price_view);
            itemHomeUnitPrice = view.findViewById(R.id.item_home_unit_price);

            customLabelItemView = view.findViewById(R.id.custom_label_item_view);
        }
    }

    /**
     * Takes the listener type declared in HomeProjectDetailsAdapter. Passing null stops click
     * forwarding, since the row handler checks for null before calling it.
     */
    public void setOnItemClickListener(HomeProjectDetailsAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int id, HomeProjectDetailsBean.Details details);
    }
}
