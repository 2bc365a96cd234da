/*
 * One cell of the photo grid, holding both a photo area (album image plus delete button) and an
 * add-photo area in the same view. setUserPhotoView shows one of the two according to the photo
 * type and remembers the bound PhotoList item. Clicks go out as PhotoBus events on the default
 * EventBus: delete sends the remembered item with code 2, and the add area sends code 1 with no
 * item. A delete event names the right photo only after a bind has stored the item.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bus.PhotoBus;
import marriage.uphone.com.marriage.entitiy.PhotoList;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;

import org.greenrobot.eventbus.EventBus;

public class PhotoRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private Context context;
    /**
     * Overwritten on every bind, so after recycling, a delete event refers to the row now shown.
     */
    private PhotoList userPhotoBean;

    private RelativeLayout mRlAddPhoto;
    private RelativeLayout mRlPhoto;
    private ImageView mIvAlbum,mIvDelete;


    public PhotoRecyclerViewHolder(View itemView,Context context) {
        super(itemView);
        try {
            this.context = context;
            mRlAddPhoto = (RelativeLayout) itemView.findViewById(R.id.id_rl_add_photo);
            mRlPhoto = (RelativeLayout) itemView.findViewById(R.id.id_rl_photo);
            mIvAlbum = (ImageView) itemView.findViewById(R.id.id_iv_album);
            mIvDelete = (ImageView) itemView.findViewById(R.id.id_iv_delete);
            // Only the delete button and the add area get listeners; a tap on the photo itself
            // posts nothing.
            mIvDelete.setOnClickListener(this);
            mRlAddPhoto.setOnClickListener(this);
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    public void setUserPhotoView(PhotoList userPhotoBean,int photoType){
        try {
            this.userPhotoBean = userPhotoBean;
            // Any photoType other than PHOTO or ADD_PHOTO stores the item but leaves both areas as
            // they were.
            if (photoType == PhotoRecyclerAdapter.PHOTO){
                mRlAddPhoto.setVisibility(View.GONE);
                mRlPhoto.setVisibility(View.VISIBLE);
                // The delete button follows the item's getShow() flag on every bind, so a recycled
                // cell never keeps an old button state.
                if (userPhotoBean.getShow()){
                    mIvDelete.setVisibility(View.VISIBLE);
                }
                else {
                    mIvDelete.setVisibility(View.GONE);
                }
                ImageLoaderManager.loadImage(context,userPhotoBean.getPhoto(),mIvAlbum);
            }
            else if (photoType == PhotoRecyclerAdapter.ADD_PHOTO){
                // The add tile loads no image; only the areas' visibility changes.
                mRlPhoto.setVisibility(View.GONE);
                mRlAddPhoto.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.id_iv_delete:
                EventBus.getDefault().post(new PhotoBus(userPhotoBean,2));
                break;
            case R.id.id_rl_add_photo:
                EventBus.getDefault().post(new PhotoBus(1));
                break;
        }
    }
}
