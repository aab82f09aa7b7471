// Stand-in for PatternLockView, which is not served here: only the members this app calls.
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;
import java.util.List;

public final class PatternLockUtils {
    private PatternLockUtils() {
    }

    /** Each dot becomes its index row * dotCount + column; e.g. on a 3x3 grid an L gives "03678". */
    public static String patternToString(PatternLockView patternLockView, List<PatternLockView.Dot> pattern) {
        if (pattern == null) return "";
        StringBuilder sb = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) {
            sb.append(dot.getRow() * patternLockView.getDotCount() + dot.getColumn());
        }
        return sb.toString();
    }
}
