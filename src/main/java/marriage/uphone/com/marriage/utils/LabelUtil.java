/*
 * Fills a TagFlowLayout with label tags: an anonymous TagAdapter inflates one TextView per label
 * from the given layout, sets the label's name as its text and tints its shape background with the
 * label's colour.
 */
package marriage.uphone.com.marriage.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import marriage.uphone.com.marriage.bean.LabelBean;
import marriage.uphone.com.marriage.widget.flowlayout.FlowLayout;
import marriage.uphone.com.marriage.widget.flowlayout.TagAdapter;
import marriage.uphone.com.marriage.widget.flowlayout.TagFlowLayout;

public class LabelUtil {

    /**
     * Shows labels in layout as tags of layoutId, a TextView whose shape background takes the
     * label's colour. A colour that can't be parsed keeps the layout's own.
     */
    public static void setLabels(TagFlowLayout layout, List<LabelBean> labels, final Context context, final int layoutId) {
        layout.setAdapter(new TagAdapter<LabelBean>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, LabelBean label) {
                // Passing parent with attachToRoot false gives the tag the parent's layout params
                // without adding it; the adapter returns it for the layout to place.
                TextView tag = (TextView) LayoutInflater.from(context).inflate(layoutId, parent, false);
                tag.setText(label.name);
                Drawable background = tag.getBackground();
                if (background instanceof GradientDrawable && label.color != null) {
                    // mutate() gives this tag its own drawable state, so tinting it leaves the
                    // other tags inflated from the same layout untouched; text that parseColor
                    // rejects leaves the inflated colour.
                    try {
                        ((GradientDrawable) background.mutate()).setColor(Color.parseColor(label.color));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                return tag;
            }
        });
    }
}
