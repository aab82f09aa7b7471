/*
 * Maps a chart axis value to the label at that index, truncating the float so that 2.7 gives
 * labels[2]. Negative or out-of-range values get an empty string.
 */
package com.bm.sc.bebasbayar.helper;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisDateFormatter extends ValueFormatter {
    public final String[] labels;

    public AxisDateFormatter(String[] labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        if (value >= 0 && this.labels.length > (int) value) return labels[(int) value];
        return "";
    }
}
