// Stand-in for ViewPagerIndicator (zhpan), which is not served here: only the members this app calls.
package com.zhpan.indicator.enums;

public final class IndicatorStyle {
    public static final int CIRCLE = 0;
    public static final int ROUND_RECT = 4;

    private IndicatorStyle() {
    }
}
