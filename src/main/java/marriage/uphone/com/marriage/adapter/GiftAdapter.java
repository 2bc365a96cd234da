/*
 * Shows gift images by passing the string at each position in mData to the holder's mContent
 * through setImageURI; inflation and the item count come from BaseTokenAndGiftAdapter.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;

import java.util.List;

public class GiftAdapter extends BaseTokenAndGiftAdapter<String> {

    public GiftAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(BaseTokenAndGiftAdapter.ViewHolder holder, int position) {
        holder.mContent.setImageURI(mData.get(position));
    }
}
