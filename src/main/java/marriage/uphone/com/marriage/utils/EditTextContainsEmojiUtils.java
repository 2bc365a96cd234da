package marriage.uphone.com.marriage.utils;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.Arrays;

/**
 * Keeps emoji out of an EditText: typed or pasted text containing one is dropped.
 */
public class EditTextContainsEmojiUtils {

    private static final InputFilter EMOJI_FILTER = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(source, i);
            if (isEmoji(codePoint)) {
                return "";
            }
            i += Character.charCount(codePoint);
        }
        return null;
    };

    private static boolean isEmoji(int codePoint) {
        return Character.isSupplementaryCodePoint(codePoint)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || codePoint == 0xFE0F || codePoint == 0x200D;
    }

    /**
     * Adds the emoji filter to the filters the EditText already has (max length etc.).
     */
    public void initEditText(EditText editText) {
        InputFilter[] filters = Arrays.copyOf(editText.getFilters(), editText.getFilters().length + 1);
        filters[filters.length - 1] = EMOJI_FILTER;
        editText.setFilters(filters);
    }
}
