/*
 * Supplies the icon and label cells for the chat's extra-functions panel, choosing parallel icon
 * and text arrays from the type passed to the constructor. Type 1 takes the seller set; type 0
 * takes either a fixed image, camera and gift set while MyApplication.auditState is true, or else
 * the buyer set; any other type takes the two-entry kf set. When FunctionUtil.isVideo() is false,
 * the constructor first replaces the static seller and buyer arrays with copies that lack the
 * video entry. getView indexes both chosen arrays by the same position, so each icon array and its
 * text array must stay the same length.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.utils.FunctionUtil;

/**
 * 更多功能栏
 */
public class ChatMenuMoreAdapter extends BaseAdapter {
    private static final int[] kf_menu_icons = {R.drawable.icon_image_chat,
            R.drawable.icon_camera_chat
    };
    /**
     * Static and not final: the constructor may replace it, and since it is static, the shorter
     * array stays in place for every later instance in the process.
     */
    private static int[] seller_menu_icons = {R.drawable.icon_image_chat,
            R.drawable.icon_camera_chat,
            R.drawable.icon_video_chat
    };
    private static int[] buyer_menu_icons = {R.drawable.icon_image_chat,
            R.drawable.icon_camera_chat,
            R.drawable.icon_gift_chat,
            R.drawable.icon_video_chat
    };

    private static final int[] kf_menu_texts = {R.string.chat_menu_img,
            R.string.chat_menu_camera
    };
    private static int[] seller_menu_texts = {R.string.chat_menu_img,
            R.string.chat_menu_camera,
            R.string.chat_menu_video
    };
    private static int[] buyer_menu_texts = {R.string.chat_menu_img,
            R.string.chat_menu_camera,
            R.string.chat_menu_gift,
            R.string.chat_menu_video

    };
    private Context context;
    private int tpye = 0;

    public ChatMenuMoreAdapter(Context context, int type) {
        this.context = context;
        this.tpye = type;

        // Both the icon and text arrays of a set are replaced together, which keeps them the same
        // length and in matching order.
        if (!FunctionUtil.isVideo()) {
            seller_menu_texts = new int[]{
                    R.string.chat_menu_img, R.string.chat_menu_camera
            };

            buyer_menu_texts = new int[]{
                    R.string.chat_menu_img, R.string.chat_menu_camera,
                    R.string.chat_menu_gift
            };

            buyer_menu_icons = new int[]{
                    R.drawable.icon_image_chat,
                    R.drawable.icon_camera_chat,
                    R.drawable.icon_gift_chat,
            };

            seller_menu_icons = new int[]{
                    R.drawable.icon_image_chat,
                    R.drawable.icon_camera_chat
            };
        }

        // tpye 1 selects the seller set, 0 the buyer set and any other value the kf set.
        if (tpye == 1) {
            menu_icons = seller_menu_icons;
            menu_texts = seller_menu_texts;
        } else if (tpye == 0) {

            // While the audit flag is set, type 0 always gets image, camera and gift, whatever
            // isVideo() returns.
            if (MyApplication.auditState) {
                menu_icons = new int[]{
                        R.drawable.icon_image_chat,
                        R.drawable.icon_camera_chat,
                        R.drawable.icon_gift_chat,
                };
                menu_texts = new int[]{
                        R.string.chat_menu_img,
                        R.string.chat_menu_camera,
                        R.string.chat_menu_gift
                };
            } else {
                menu_icons = buyer_menu_icons;
                menu_texts = buyer_menu_texts;
            }
        } else {
            menu_icons = kf_menu_icons;
            menu_texts = kf_menu_texts;
        }
    }

    @Override
    public int getCount() {
        // The count comes from the icons, so the matching text array must have at least as many
        // entries or getView throws ArrayIndexOutOfBoundsException.
        return menu_icons.length;

    }

    /**
     * Declared after the constructor but, as field initializers, these run before the constructor
     * body, so the null here is always overwritten by the constructor.
     */
    private int[] menu_icons = null;
    private int[] menu_texts = null;

    @Override
    public Object getItem(int position) {
        // No item object is exposed; click handling has to work from the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call; convertView is not reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.layout_chat_menu_more_item, parent, false);

        ImageView chat_menu_img = convertView.findViewById(R.id.chat_menu_img);
        TextView chat_menu_text = convertView.findViewById(R.id.chat_menu_text);

        chat_menu_img.setImageResource(menu_icons[position]);
        chat_menu_text.setText(menu_texts[position]);

        return convertView;
    }

}
