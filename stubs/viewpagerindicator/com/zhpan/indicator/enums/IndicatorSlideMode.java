// Stand-in for ViewPagerIndicator (zhpan), which is not served here: only the members this app calls.
package com.zhpan.indicator.enums;

public final class IndicatorSlideMode {
    public static final int NORMAL = 0;

    private IndicatorSlideMode() {
    }
}
