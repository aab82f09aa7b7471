/*
 * Labels chart x-axis positions with short day-month dates taken from a list of yyyy-MM-dd
 * strings.
 */
package com.selrizo.profile.analytics.helpers

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class DateAxisFormatter(val list: MutableList<String>): IndexAxisValueFormatter(){

    var dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale("in","ID"))
    val dateFormatPrint = SimpleDateFormat("dd MMM", Locale("in", "ID"))

    init {
        dateFormat.timeZone = TimeZone.getDefault()
    }

    override fun getFormattedValue(value: Float): String {
        // Value 1.0 maps to list[0], fractions are truncated, and positions outside the list give
        // an empty label.
        val index: Int = value.toInt() - 1
        return if(index >= 0 && list.lastIndex >= index){
            val date = dateFormat.parse(list[index])
            dateFormatPrint.format(date)
        } else {
            ""
        }
    }

}
