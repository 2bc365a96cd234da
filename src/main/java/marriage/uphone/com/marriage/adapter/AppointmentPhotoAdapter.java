/*
 * Feeds a list of photo path strings to AppointmentPhotoViewHolder cells, where an empty string
 * marks the slot for adding a photo. getItemViewType classifies each entry, onCreateViewHolder
 * inflates the same layout for both kinds, and onBindViewHolder hands the entry and its type to
 * the holder, which shows one of two sections. Exceptions in creation, counting and binding are
 * caught and printed rather than thrown.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;

public class AppointmentPhotoAdapter extends BaseRecyclerViewAdapter<AppointmentPhotoViewHolder> {

    private List<String> fileList;

    private Context context;

    /**
     * This value and ADD_PHOTO must match the 0X01 and 0X02 that
     * AppointmentPhotoViewHolder.setUserPhotoView compares against.
     */
    private static final int PHOTO=0X01;

    private static final int ADD_PHOTO=0X02;

    public AppointmentPhotoAdapter(Context context, List<String> fileList) {
        this.context = context;
        this.fileList = fileList;
    }

    @Override
    public int getItemViewType(int position) {
        // an empty entry stands for the "add photo" slot
        if ("".equals(fileList.get(position))){
            return ADD_PHOTO;
        }
        return PHOTO;
    }

    @Override
    public AppointmentPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = null;
        try {
            // Both view types use one layout; the holder switches between its photo and add
            // sections by visibility.
            rootView = LayoutInflater.from(context).inflate(R.layout.item_layout_appointment_photo,parent,false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new AppointmentPhotoViewHolder(rootView,context);
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        try {
            // If fileList is null the exception is caught and the count stays 0, so the list shows
            // nothing.
            itemCount = fileList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemCount;
    }

    @Override
    public void onBindViewHolder(AppointmentPhotoViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            // The type is recomputed here rather than taken from the holder, so an entry of "" is
            // shown as the add slot.
            holder.setUserPhotoView(fileList.get(position),getItemViewType(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
