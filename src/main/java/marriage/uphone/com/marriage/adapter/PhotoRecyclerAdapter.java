/*
 * RecyclerView adapter for a photo grid that mixes real photos with an add-photo tile. Each
 * PhotoList item's type picks the view type, and both types share the one layout
 * item_layout_photo. PhotoRecyclerViewHolder then shows the photo part or the add part according
 * to the type passed on bind.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;
import marriage.uphone.com.marriage.entitiy.PhotoList;

public class PhotoRecyclerAdapter  extends BaseRecyclerViewAdapter<PhotoRecyclerViewHolder> {

    private Context context;
    private List<PhotoList> userPhotoBeanList;

    /**
     * These values are compared with PhotoList.getType() and handed to the holder on bind.
     */
    public static final int PHOTO = 1;
    public static final int ADD_PHOTO = 2;

    public PhotoRecyclerAdapter(Context context,List<PhotoList> userPhotoBeanList){
        this.context = context;
        this.userPhotoBeanList = userPhotoBeanList;
    }


    @Override
    public int getItemViewType(int position) {

        // A type of 2 gives ADD_PHOTO, 1 gives PHOTO, and any other value such as 0 or 5 also
        // falls through to PHOTO.
        if (userPhotoBeanList.get(position).getType() == ADD_PHOTO){
            return ADD_PHOTO;
        }

        if (userPhotoBeanList.get(position).getType() == PHOTO){
            return PHOTO;
        }

        return PHOTO;
    }

    @Override
    public PhotoRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        try {
            // One layout serves both view types, because the holder switches between its two parts
            // on every bind.
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_photo,parent,false);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return new PhotoRecyclerViewHolder(view,context);
    }

    @Override
    public int getItemCount() {
        // A null list makes size() throw; the catch leaves the count at 0 and the grid empty.
        int size = 0;
        try {
            size = userPhotoBeanList.size();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return size;
    }

    @Override
    public void onBindViewHolder(PhotoRecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            // The view type is worked out again from the item, so the holder always gets PHOTO or
            // ADD_PHOTO.
            holder.setUserPhotoView(userPhotoBeanList.get(position),getItemViewType(position));

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

}
