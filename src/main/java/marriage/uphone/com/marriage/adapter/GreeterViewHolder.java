/*
 * Binds one greeting to a row: the content text, the sender's rounded avatar and the nickname,
 * each cleared when its value is empty. The bound entry is kept in listBean so that tapping the
 * avatar posts a PicturePreviewBus with that sender's head photo on the default EventBus. The
 * constructor and the bind each sit in a catch-all block that only prints the stack trace.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bus.PicturePreviewBus;
import marriage.uphone.com.marriage.entitiy.SayHelloList;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;

import org.greenrobot.eventbus.EventBus;

public class GreeterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView mIvHeadPhoto;
    private TextView mTvNickname;
    private TextView mTvContent;
    private Context context;
    private SayHelloList.DataBean.ListBean listBean;
    public GreeterViewHolder(View itemView, Context context) {
        super(itemView);
        try {
            this.context = context;
            mIvHeadPhoto = itemView.findViewById(R.id.id_iv_head_photo); /*头像*/
            mTvNickname = itemView.findViewById(R.id.id_tv_nickname);/*昵称*/
            mTvContent = itemView.findViewById(R.id.id_tv_content);/*内容*/
            // The avatar is the only view wired to onClick.
            mIvHeadPhoto.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSayHelloListDataBeanListBean(SayHelloList.DataBean.ListBean sayHelloListDataBeanListBean) {
        try {
            // The entry is stored before any view work, so onClick refers to this row even if a
            // later step throws.
            this.listBean = sayHelloListDataBeanListBean;
            if (StringUtils.isNotEmpty(sayHelloListDataBeanListBean.getContent())) {
                mTvContent.setText(sayHelloListDataBeanListBean.getContent());
            } else {
                // Clearing to "" keeps a reused row from showing the previous greeting's text.
                mTvContent.setText("");
            }
            if (StringUtils.isNotEmpty(sayHelloListDataBeanListBean.getUser().getHead_photo())) {
                /*头像*/
                ImageLoaderManager.loadRoundImage(context, sayHelloListDataBeanListBean.getUser().getHead_photo(), mIvHeadPhoto,200);
            } else {
                // With no avatar URL the image is cleared, so the previous sender's face is not
                // left behind.
                mIvHeadPhoto.setImageDrawable(null);
            }
            if (StringUtils.isNotEmpty(sayHelloListDataBeanListBean.getUser().getNickname())) {
                /*昵称*/
                mTvNickname.setText(sayHelloListDataBeanListBean.getUser().getNickname());
            } else {
                mTvNickname.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The head photo URL is posted as stored, as a one-item list starting at index 0, without
        // the emptiness check used during binding.
        ArrayList<String> pictureList = new ArrayList<>();
        pictureList.add(listBean.getUser().getHead_photo());
        EventBus.getDefault().post(new PicturePreviewBus(pictureList, 0));
    }
}
