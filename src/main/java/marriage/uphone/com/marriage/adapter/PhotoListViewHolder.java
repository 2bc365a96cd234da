/*
 * Holds the album image of one photo list row and loads a photo URL into it as a rounded image
 * with radius 5 through ImageLoaderManager, using the context given by the adapter.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;

public class PhotoListViewHolder extends RecyclerView.ViewHolder{

    private Context context;

    private ImageView mIvAlbum;

    public PhotoListViewHolder(View itemView,Context context) {
        super(itemView);
        try {
            this.context = context;
            mIvAlbum = (ImageView) itemView.findViewById(R.id.id_iv_album);
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    public void setUserPhotoView(String photoUrl){
        try {
            // Load errors are only logged, so the view keeps the image it showed before.
            ImageLoaderManager.loadRoundImage(context,photoUrl,mIvAlbum,5);
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

}
