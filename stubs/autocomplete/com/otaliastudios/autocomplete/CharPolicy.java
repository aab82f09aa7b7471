// Stand-in for Autocomplete (otaliastudios), which is not served here: only the members this app calls.
package com.otaliastudios.autocomplete;

import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;

/** A query starts after the given character and runs to the cursor, with no whitespace in it. */
public class CharPolicy {
    private static class QuerySpan {
    }

    private final char character;

    public CharPolicy(char character) {
        this.character = character;
    }

    /** Marks the query before the cursor with a QuerySpan and returns it; null (and no mark) when there is none. */
    CharSequence updateQuery(Spannable text) {
        for (QuerySpan span : text.getSpans(0, text.length(), QuerySpan.class)) text.removeSpan(span);
        int end = Selection.getSelectionEnd(text);
        for (int i = end - 1; i >= 0; i--) {
            char c = text.charAt(i);
            if (c == character) {
                text.setSpan(new QuerySpan(), i + 1, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                return text.subSequence(i + 1, end);
            }
            if (Character.isWhitespace(c)) break;
        }
        return null;
    }

    /** The [start, end] of the current query in the text, or null when there is no query. */
    public static int[] getQueryRange(Spannable text) {
        QuerySpan[] spans = text.getSpans(0, text.length(), QuerySpan.class);
        if (spans.length == 0) return null;
        return new int[]{text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])};
    }
}
