package marriage.uphone.com.marriage.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;

/**
 * Emoji table and conversion. Messages carry emoji as codes such as "[微笑]"; each code maps to
 * the drawable emoji_N (N = its place in FACES). The panel shows pages of 20 emoji followed by
 * the delete key. Codes whose drawable is missing are left as plain text.
 */
public class FaceConversionUtil {
    private static final int PAGE_SIZE = 20;
    private static final String[] FACES = {"[微笑]", "[撇嘴]", "[色]", "[发呆]", "[得意]", "[流泪]", "[害羞]",
            "[闭嘴]", "[睡]", "[大哭]", "[尴尬]", "[发怒]", "[调皮]", "[呲牙]", "[惊讶]", "[难过]", "[酷]",
            "[冷汗]", "[抓狂]", "[吐]"};
    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]+\\]");
    private static FaceConversionUtil instance;

    private final Map<String, Integer> faceIds = new HashMap<>();
    public List<List<ChatEmoji>> emojiLists = new ArrayList<>();

    private FaceConversionUtil(Context context) {
        List<ChatEmoji> emojis = new ArrayList<>();
        for (int i = 0; i < FACES.length; i++) {
            int id = context.getResources().getIdentifier("emoji_" + (i + 1), "drawable", context.getPackageName());
            if (id != 0) {
                faceIds.put(FACES[i], id);
                emojis.add(new ChatEmoji(id, FACES[i]));
            }
        }
        int start = 0;
        do {
            List<ChatEmoji> page = new ArrayList<>(emojis.subList(start, Math.min(start + PAGE_SIZE, emojis.size())));
            while (page.size() < PAGE_SIZE) {
                page.add(new ChatEmoji(0, ""));
            }
            page.add(new ChatEmoji(R.drawable.face_del_ico_dafeult, ""));
            emojiLists.add(page);
            start += PAGE_SIZE;
        } while (start < emojis.size());
    }

    public static FaceConversionUtil getInstace() {
        if (instance == null) {
            instance = new FaceConversionUtil(MyApplication.getContext());
        }
        return instance;
    }

    /** The text with every known emoji code drawn as its image. */
    public SpannableString getExpressionString(Context context, String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Matcher matcher = CODE.matcher(spannable);
        while (matcher.find()) {
            Integer id = faceIds.get(matcher.group());
            if (id != null) {
                spannable.setSpan(imageSpan(context, id), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /** The code of one emoji, drawn as its image, for inserting into the input. */
    public SpannableString addFace(Context context, int id, String character) {
        SpannableString spannable = new SpannableString(character);
        spannable.setSpan(imageSpan(context, id), 0, character.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private ImageSpan imageSpan(Context context, int id) {
        Drawable drawable = context.getResources().getDrawable(id, null);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        drawable.setBounds(0, 0, size, size);
        return new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
    }
}
