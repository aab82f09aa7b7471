// Stand-in for MPAndroidChart, which is not served here: only the members this app calls.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
