/*
 * Adapts a list of user details into RecyclerView rows showing avatar, display name, work state,
 * level, and either a label with a unit price or a super-VIP badge. The user type is read once in
 * the constructor, so every row takes the same branch for the life of the adapter.
 * onBindViewHolder hands each row to setData and attaches a click listener that reports the
 * position and item to an optional OnItemClickListener. The avatar loads through Fresco as a
 * blurred low-resolution request followed by the full cover image.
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
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.opensource.svgaplayer.SVGAParser;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.HomeProjectDetailsBean;
import marriage.uphone.com.marriage.utils.HomeStyleUtil;
import marriage.uphone.com.marriage.utils.PictureUtil;
import marriage.uphone.com.marriage.utils.RemarksUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;

public class HomeProjectDetailsAdapter extends RecyclerView.Adapter<HomeProjectDetailsAdapter.ViewHolder> {

    private Context mContext;
    private int width;
    private List<HomeProjectDetailsBean.Details> details;
    //动画
    private SVGAParser svgaParser;
    private OnItemClickListener onItemClickListener;
    /**
     * User type 0 gets the label and price layout; any other value gets the super-VIP badge
     * layout.
     */
    private int userType = 0;
    private boolean style = false;


    public HomeProjectDetailsAdapter(Context context, List<HomeProjectDetailsBean.Details> details) {
        this.mContext = context;
        this.details = details;

        userType = UserDataUtils.getUserType(mContext);

        svgaParser = new SVGAParser(mContext);

        style = HomeStyleUtil.getHomeStyle(mContext);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_label_recycle_view_item, null));

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        HomeProjectDetailsBean.Details details = this.details.get(position);

        setData(holder, details, position);

        // A new listener is attached on every bind and holds the position and item of that bind;
        // clicks do nothing until setOnItemClickListener has been called.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, details);
                }
            }
        });
    }

    private void setData(ViewHolder holder, HomeProjectDetailsBean.Details details, int index) {

        //头像
        if (details.cover != null && details.cover.length() > 0) {
            // The low-resolution URI comes from PictureUtil.resize with "_20-", while the full
            // image uses the cover URL unchanged.
            Uri loadUri = Uri.parse(PictureUtil.resize(details.cover, "_20-"));
            Uri imgUri = Uri.parse(details.cover);

            //模糊的低清图
            final ImageRequest request = ImageRequestBuilder.newBuilderWithSource(loadUri)
                    .setPostprocessor(new IterativeBoxBlurPostProcessor(5))
                    .build();
            //构建加载类
            final PipelineDraweeControllerBuilder draweeControllerBuilder = Fresco.newDraweeControllerBuilder()
                    .setLowResImageRequest(request);


            final AbstractDraweeController controller = draweeControllerBuilder
                    .setImageRequest(ImageRequest.fromUri(imgUri))
                    .setOldController(holder.itemHomeHeader.getController())
                    .build();

            holder.itemHomeHeader.setController(controller);
        } else {
            // Clears the avatar when the cover is null or empty, so a recycled row does not keep
            // the previous user's picture.
            holder.itemHomeHeader.setImageURI((Uri) null);
        }

        //用户名
        String nickName = details.nickName;
        // A non-empty remark stored for the user id replaces the nickname; for example, a remark
        // "Amy" shows "Amy", while a null or empty remark keeps details.nickName.
        String remark = RemarksUtil.remarkMap.get(details.userId);
        if (remark == null || remark.length() <= 0) {
            nickName = details.nickName;
        } else {
            nickName = remark;
        }
        holder.itemHomeName.setText(nickName);

        // Hidden first so that only the non-zero user type branch can show it.
        holder.itemHomeVipState.setVisibility(View.GONE);
        if (userType == 0) {
            if (details.labelName != null && details.labelName.length() > 0) {
                holder.itemHomeIdentifying.setVisibility(View.VISIBLE);
                holder.itemHomeIdentifyingText.setText(details.labelName);
            } else {
                holder.itemHomeIdentifying.setVisibility(View.GONE);
            }

            //设置价格
            holder.itemHomeUnitPrice.setText("" + String.format(mContext.getResources().getString(R.string.home_unit_price), details.price + ""));
            holder.itemHomeUnitPriceView.setVisibility(View.VISIBLE);
        } else {
            holder.itemHomeIdentifying.setVisibility(View.GONE);
            holder.itemHomeUnitPriceView.setVisibility(View.GONE);
            // isSuperVip is compared as the string "1", so null or any other value hides the
            // badge.
            if ("1".equals(details.isSuperVip)) {
                holder.itemHomeVipState.setVisibility(View.VISIBLE);
            } else {
                holder.itemHomeVipState.setVisibility(View.GONE);
            }
        }

        //用户工作状态
        setUserState(holder.itemHomeState, details.status);

        //用户等级
        if (!(details.gradeIcon == null || details.gradeIcon.isEmpty())) {
            holder.itemHomeLevel.setImageURI(Uri.parse(details.gradeIcon));
        } else {
            holder.itemHomeLevel.setImageURI((Uri) null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of throwing.
        return details == null ? 0 : details.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void setUserState(View view, int state) {
        //2在线，3忙碌，其余为勿扰
        switch (state) {
            case 2:
                // getDrawable with a null theme loads the drawable without applying a theme.
                view.setBackground(mContext.getResources().getDrawable(R.drawable.user_state_online, null));
                break;
            case 3:
                view.setBackground(mContext.getResources().getDrawable(R.drawable.user_state_busy, null));
                break;
            default:
                view.setBackground(mContext.getResources().getDrawable(R.drawable.user_state_disturb, null));
                break;
        }
    }

    /**
     * Caches the child view lookups once per inflated row so that binds do not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView itemHomeHeader;
        private View itemHomeIdentifying;
        private SimpleDraweeView itemHomeIdentifyingImg;
        private TextView itemHomeIdentifyingText;
        private View itemHomeState;
        private TextView itemHomeName;
        private SimpleDraweeView itemHomeLevel;
        private ImageView itemHomeVipState;
        private View customLabelItemView;
        private View itemHomeUnitPriceView;
        private TextView itemHomeUnitPrice;


        public ViewHolder(View itemView) {
            super(itemView);
            itemHomeHeader = itemView.findViewById(R.id.item_home_header);
            itemHomeIdentifying = itemView.findViewById(R.id.item_home_identifying);
            itemHomeIdentifyingImg = itemView.findViewById(R.id.item_home_identifying_img);
            itemHomeIdentifyingText = itemView.findViewById(R.id.item_home_identifying_text);
            itemHomeState = itemView.findViewById(R.id.item_home_state);
            itemHomeName = itemView.findViewById(R.id.item_home_name);
            itemHomeLevel = itemView.findViewById(R.id.item_home_level);
            itemHomeVipState = itemView.findViewById(R.id.item_home_vip_state);
            itemHomeUnitPriceView = itemView.findViewById(R.id.item_home_unit_price_view);
            itemHomeUnitPrice = itemView.findViewById(R.id.item_home_unit_price);
            customLabelItemView = itemView.findViewById(R.id.custom_label_item_view);
        }
    }

    /**
     * Receives the adapter position and item captured when the clicked row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, HomeProjectDetailsBean.Details details);

    }
}
