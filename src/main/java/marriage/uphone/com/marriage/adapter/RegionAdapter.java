/*
 * Supplies region rows to an AdapterView-based widget. Each row shows the area name and its area
 * number prefixed by a plus sign. getItem returns the Region itself, and the item id is just the
 * position.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.Region;

/**
 * 地区
 */

public class RegionAdapter extends BaseAdapter {

    private Context context = null;
    /**
     * The constructor replaces this empty default with its argument, so getCount and getView
     * depend on the list passed in being non-null.
     */
    private List<Region> regionList = new ArrayList<>();

    public RegionAdapter(Context context, List<Region> regionList) {


        this.context = context;
        this.regionList = regionList;
    }


    public List<Region> getRegionList() {
        return regionList;
    }

    /**
     * Only swaps the list. The widget shows the change after notifyDataSetChanged.
     */
    public void setRegionList(List<Region> regionList) {
        this.regionList = regionList;
    }

    @Override
    public int getCount() {
        return regionList.size();
    }

    @Override
    public Object getItem(int position) {
        return regionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it moves with the item if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a fresh row against the parent with attachToRoot false.
        View view = LayoutInflater.from(context).inflate(R.layout.item_region_list, parent, false);
        TextView tvName = (TextView) view.findViewById(R.id.item_region_list_name);
        TextView tvCode = (TextView) view.findViewById(R.id.item_region_list_code);

        tvName.setText(regionList.get(position).getAreaName());
        // The area number gets a leading plus, e.g. 86 is shown as "+86".
        tvCode.setText("+" + regionList.get(position).getAreaNo());
        return view;
    }

}
