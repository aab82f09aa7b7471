/*
 * Chart marker for a highlighted bar that shows the bar's date and value above the touched point.
 * The bar's x value selects a date string from list. That string is parsed as yyyy-MM-dd and
 * reprinted as day plus short month name in the Indonesian locale. The y value is shown through
 * formatNumberAsReadableFormat.
 */
package com.selrizo.profile.analytics.widgets

import android.content.Context
import android.widget.TextView
import com.selrizo.eatline_core.helpers.formatNumberAsReadableFormat
import com.selrizo.profile.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class RectMarkerView(
    val list: List<String>,
    context: Context,
    layoutResource: Int
) :
    MarkerView(context, layoutResource) {

    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale("in", "ID")).apply {
        timeZone = TimeZone.getDefault()
    }

    val dateFormatPrint = SimpleDateFormat("dd MMM", Locale("in", "ID"))

    val tvValueChart = findViewById<TextView>(R.id.tvValueChart)!!
    val tvDateChart = findViewById<TextView>(R.id.tvDateChart)!!

    /**
     * Shifts the marker left by half its width and up by its full height, so it sits centred just
     * above the point.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(-(width.toFloat() / 2), -height.toFloat())
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e is BarEntry) {
            // The x value is treated as 1-based, so x 3.0 reads list[2], and it must lie within
            // 1..list.size. Entries that are not BarEntry leave both texts unchanged.
            dateFormat.parse(list[e.x.toInt().minus(1)])?.let {
                tvDateChart.text = dateFormatPrint.format(it)
            }
            tvValueChart.text = e.y.toLong().formatNumberAsReadableFormat()
        }
        super.refreshContent(e, highlight)
    }
}
