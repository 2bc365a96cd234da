/*
 * RecyclerView adapter listing POI keyword search results. Each PoiAddressBean fills a
 * PoiKeywordSearchViewHolder row inflated from item_layout_poi_keyword_search. The list is held by
 * reference, so the caller must notify the adapter after new results replace or change it.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseRecyclerViewAdapter;
import marriage.uphone.com.marriage.entitiy.PoiAddressBean;

public class PoiKeywordSearchRecyclerAdapter  extends BaseRecyclerViewAdapter<PoiKeywordSearchViewHolder> {

    private Context mContext;
    private List<PoiAddressBean> poiAddressBean;

    public PoiKeywordSearchRecyclerAdapter(Context mContext, List<PoiAddressBean> poiAddressBean){
        this.poiAddressBean = poiAddressBean;
        this.mContext = mContext;
    }


    @Override
    public PoiKeywordSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        try {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_poi_keyword_search,parent,false);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return new PoiKeywordSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PoiKeywordSearchViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            // An index error is logged and the row keeps the text from its earlier binding.
            holder.setPoiAddressBean(poiAddressBean.get(position));
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any results
        // exist.
        if (poiAddressBean != null){
            return poiAddressBean.size();
        }
        return 0;
    }

}
