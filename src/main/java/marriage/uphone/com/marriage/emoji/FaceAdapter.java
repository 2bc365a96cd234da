/*
 * Grid adapter for one page of the emoji panel. Each cell is an ImageView, built once at 40 dp
 * high and then reused, that shows its ChatEmoji's drawable.
 */
package marriage.uphone.com.marriage.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * One page of the emoji panel grid; empty cells stay blank.
 */
public class FaceAdapter extends BaseAdapter {
    private final Context context;
    private final List<ChatEmoji> emojis;

    public FaceAdapter(Context context, List<ChatEmoji> emojis) {
        this.context = context;
        this.emojis = emojis;
    }

    @Override
    public int getCount() {
        return emojis.size();
    }

    @Override
    public Object getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = (ImageView) convertView;
        if (image == null) {
            // At density 3.0 the cell is 120 px high with 24 px padding on each side, leaving 72
            // px for the image.
            int size = (int) (40 * context.getResources().getDisplayMetrics().density);
            image = new ImageView(context);
            image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            image.setPadding(size / 5, size / 5, size / 5, size / 5);
        }
        int id = emojis.get(position).getId();
        // Filler cells (id 0) must clear the drawable explicitly, or a recycled view would keep
        // the previous cell's image.
        if (id == 0) {
            image.setImageDrawable(null);
        } else {
            image.setImageResource(id);
        }
        return image;
    }
}
