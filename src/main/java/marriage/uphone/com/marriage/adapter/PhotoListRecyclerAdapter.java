/*
 * RecyclerView adapter for a list of photo URLs. Each row is inflated from item_layout_photo_list
 * and given to a PhotoListViewHolder, which receives the context so it can load its own image. The
 * list is held by reference, so the caller must notify the adapter after changing it.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;

public class PhotoListRecyclerAdapter  extends BaseRecyclerViewAdapter<PhotoListViewHolder> {

    private Context context;
    private List<String> userPhotoBeanList;

    public PhotoListRecyclerAdapter(Context context,List<String> userPhotoBeanList){
        this.context = context;
        this.userPhotoBeanList = userPhotoBeanList;
    }



    @Override
    public PhotoListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        try {
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_photo_list,parent,false);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return new PhotoListViewHolder(view,context);
    }

    @Override
    public int getItemCount() {
        // A null list makes size() throw; the exception is caught and the starting 0 is returned,
        // so the adapter then shows no rows.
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
    public void onBindViewHolder(PhotoListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            // An index error or a null list is logged and the row keeps whatever image its
            // recycled view last showed.
            holder.setUserPhotoView(userPhotoBeanList.get(position));

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

}
