// Stand-in for MPAndroidChart, which is not served here: only the members this app calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
