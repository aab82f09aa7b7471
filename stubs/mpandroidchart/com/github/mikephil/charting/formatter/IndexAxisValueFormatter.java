// Stand-in for MPAndroidChart, which is not served here: only the members this app calls.
package com.github.mikephil.charting.formatter;

/** Formats a value as the label at that index, or an empty string when there is none. */
public class IndexAxisValueFormatter extends ValueFormatter {
    private String[] values = new String[0];

    public IndexAxisValueFormatter() {
    }

    public IndexAxisValueFormatter(String[] values) {
        if (values != null) this.values = values;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < values.length ? values[index] : "";
    }
}
