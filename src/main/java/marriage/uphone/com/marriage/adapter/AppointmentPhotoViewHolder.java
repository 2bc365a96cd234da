/*
 * Holds one cell of the appointment photo list, which shows either a loaded photo with a delete
 * button or an "add photo" area. setUserPhotoView picks the section from the type code and
 * remembers the bound file. Taps are not handled here beyond publishing a PhotoBus event on the
 * default EventBus: code 1 for add, and code 2 with the bound file for delete.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.radish.baselibrary.utils.LogUtils;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bus.PhotoBus;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;

import org.greenrobot.eventbus.EventBus;

public class AppointmentPhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context context;
    private RelativeLayout mRlAddPhoto,mRlPhoto;
    private ImageView mIvAlbum;
    /**
     * The entry from the latest bind; the delete event carries it, so it always names the photo
     * the cell currently shows.
     */
    private String file;
    public AppointmentPhotoViewHolder(View rootView, Context context) {
        super(rootView);
        try {
            this.context = context;
            mRlAddPhoto = rootView.findViewById(R.id.id_rl_add_photo);
            mRlPhoto = rootView.findViewById(R.id.id_rl_photo);
            mIvAlbum = rootView.findViewById(R.id.id_iv_album);
            rootView.findViewById(R.id.id_iv_delete).setOnClickListener(this);
            mRlAddPhoto.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setUserPhotoView(String file,int type){
        try {
            this.file = file;
            LogUtils.i(type+"");
            // 0X01 is a photo and 0X02 the add slot; any other type leaves both sections as they
            // were.
            if (type==0X01){
                mRlAddPhoto.setVisibility(View.GONE);
                mRlPhoto.setVisibility(View.VISIBLE);
                ImageLoaderManager.loadImage(context,file,mIvAlbum);
            }else if (type == 0X02){
                mRlPhoto.setVisibility(View.GONE);
                mRlAddPhoto.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_rl_add_photo:
                // The add event carries no file, only the code 1.
                EventBus.getDefault().post(new PhotoBus(1));
                break;
            case R.id.id_iv_delete:
                EventBus.getDefault().post(new PhotoBus(file,2));
                break;
        }
    }
}
