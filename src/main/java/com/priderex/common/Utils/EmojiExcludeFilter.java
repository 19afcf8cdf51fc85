package com.priderex.common.Utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that drops emoji (and other pictographs) from what is typed or pasted.
 */
public class EmojiExcludeFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        int i = start;
        while (i < end) {
            int cp = Character.codePointAt(source, i);
            int len = Character.charCount(cp);
            if (isEmoji(cp)) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(source, i, i + len);
            }
            i += len;
        }
        // null keeps the input as it is
        return kept;
    }

    static boolean isEmoji(int cp) {
        return Character.isSupplementaryCodePoint(cp) && Character.getType(cp) == Character.OTHER_SYMBOL
                || (cp >= 0x1F000 && cp <= 0x1FAFF)
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0xFE00 && cp <= 0xFE0F)
                || cp == 0x200D || cp == 0x20E3;
    }
}
