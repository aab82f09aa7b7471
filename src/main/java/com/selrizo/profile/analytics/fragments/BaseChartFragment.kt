/*
 * Renders a bar chart of per-date counts with a caption above it, and can open a larger copy of
 * the chart in a dialog. Subclasses supply the views, the layout, the icon, the title, the caption
 * and the data loading. onCreateView inflates through getLayout, then onViewCreated runs initUI
 * and getChartData and makes the ads view open the camera screen. prepareGetChartData shows the
 * shimmer placeholder; setChartData hides it again once the chart has been drawn or hidden, so the
 * two calls bracket a load. getSpannableString and spanRangeString build styled caption text from
 * a unit, a range name and a total.
 */
package com.selrizo.profile.analytics.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.selrizo.content_creator.camera.activities.CameraActivity
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.formatNumberAsReadableFormat
import com.selrizo.eatline_resto.models.MerchantModel
import com.selrizo.profile.R
import com.selrizo.profile.analytics.helpers.DateAxisFormatter
import com.selrizo.profile.analytics.interfaces.AnalyticsInterface
import com.selrizo.profile.analytics.models.BaseAnalyticsCount
import com.selrizo.profile.analytics.viewmodels.AnalyticsVM
import com.selrizo.profile.analytics.widgets.RectMarkerView
import com.selrizo.profile.databinding.DivChartBinding
import com.selrizo.profile.databinding.FragmentShowChartBinding
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import java.util.Locale
import timber.log.Timber

abstract class BaseChartFragment : Fragment() {
    /**
     * Range names are matched by value against analyticsListener's dateRangeName, and
     * RANGE_YESTERDAY is also the fallback when no listener is set; the unit strings are meant for
     * getSpannableString.
     */
    companion object {
        const val RANGE_YESTERDAY = "Kemarin"
        const val RANGE_LAST_7_DAYS = "7 hari terakhir"
        const val RANGE_LAST_15_DAYS = "15 hari terakhir"
        const val RANGE_LAST_30_DAYS = "30 hari terakhir"
        const val UNIT_FOLLOWER = "follower baru"
        const val UNIT_VISITOR = "visitor"
        const val UNIT_VIEW = "view"
    }

    var vm: AnalyticsVM? = null
    /**
     * Only its dateRangeName is read here, in setChartData; a null listener makes the caption
     * treat the range as RANGE_YESTERDAY.
     */
    var analyticsListener: AnalyticsInterface? = null
    var module: String = ""

    /**
     * chartView is configured in setChartData, chartLayout holds the shimmer, the chart container
     * and btnShowDetail, and adsView gets its click listener in onViewCreated.
     */
    abstract val chartView: BarChart
    abstract val chartLayout: DivChartBinding
    abstract val adsView: ConstraintLayout

    abstract fun initUI()
    abstract fun getChartData()
    abstract fun getLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View
    /**
     * Called from setChartData with the sum of all counts, before the chart itself is drawn or
     * hidden.
     */
    abstract fun getChartCaption(total: Int, rangeName: String)
    abstract fun getIcon(): Int
    abstract fun getCurrentTitle(): CharSequence

    /**
     * Example: total 0, unit UNIT_VIEW and RANGE_LAST_7_DAYS give "Tidak ada view " followed by
     * the lowercased range. A non-zero total for a range other than yesterday gives "Anda
     * mendapatkan", a line break, the formatted total with its unit, then " dalam " and the
     * lowercased range. For yesterday with a non-zero total, the range name comes first and keeps
     * its capital letter.
     */
    fun getSpannableString(unit: String, rangeName: String, total: Int): SpannableStringBuilder {
        val span1 = SpannableStringBuilder("")
        // This outer if has no braces: its body is the whole inner if/else, and the later else
        // pairs with this if, not with the inner one.
        if (rangeName == RANGE_YESTERDAY)
            if (total == 0) {
                span1.append("Tidak ada $unit ")
                span1.append(spanRangeString(rangeName.lowercase(Locale.ROOT)))
            } else {
                span1.append(spanRangeString(rangeName))
                span1.append(" Anda mendapatkan\n")
                val text = SpannableString("${Utility.formatIDCurrency(total)} $unit")
                // The ClickableSpan is used only for styling across the whole number-and-unit
                // text: no underline, primary colour, fake bold. Its onClick does nothing.
                text.setSpan(object: ClickableSpan(){
                    override fun onClick(widget: View) {}
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        // resources is looked up when the text is drawn, so the fragment must
                        // still be attached at that point.
                        ds.color = resources.getColor(R.color.primary_eatline)
                        ds.isFakeBoldText = true
                    }
                }, 0, text.length, 0)
                span1.append(text)
            }
        else
            if (total == 0) {
                span1.append("Tidak ada $unit ")
                span1.append(spanRangeString(rangeName.lowercase(Locale.ROOT)))
            } else {
                span1.append("Anda mendapatkan\n")
                val text = SpannableString("${Utility.formatIDCurrency(total)} $unit")
                text.setSpan(object: ClickableSpan(){
                    override fun onClick(widget: View) {}
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = resources.getColor(R.color.primary_eatline)
                        ds.isFakeBoldText = true
                    }
                }, 0, text.length, 0)
                span1.append(text)
                span1.append(" dalam ")
                span1.append(spanRangeString(rangeName.lowercase(Locale.ROOT)))
            }
        return span1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
       return getLayout(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI runs before getChartData, so views are set up before any data arrives for them.
        initUI()
        getChartData()
        // The camera screen gets a merchant built from stored data, not from anything this
        // fragment has loaded.
        adsView.setOnClickListener { startCameraActivity(it) }
    }

    private fun startCameraActivity(view: View) {
        startActivity(CameraActivity.createIntent(requireContext(), MerchantModel.createMerchantByStoredData(requireContext())))
    }

    fun prepareGetChartData() {
        chartLayout.layoutChart.visibility = View.GONE
        chartLayout.layoutShimmerChart.visibility = View.VISIBLE
    }

    fun setChartData(list: ArrayList<BaseAnalyticsCount>) {
        // The total includes every entry, zeros too; an empty list gives 0 and still produces a
        // caption.
        val total = list.map { it.count }.sum()
        val dateRangeName = analyticsListener?.dateRangeName ?: RANGE_YESTERDAY
        getChartCaption(total, dateRangeName)

        // Bar Chart
        if (list.size > 1) {
            // filteredData is only checked for emptiness. The chart is shown only when the list
            // has at least two entries and at least one count above zero; for example [0, 0, 0]
            // hides the chart.
            val filteredData = ArrayList<BaseAnalyticsCount>()
            list.forEach {
                if (it.count > 0) {
                    filteredData.add(it)
                }
            }
            if (filteredData.size > 0) {
                chartView.visibility = View.VISIBLE

                // Data
                val entries = arrayListOf<BarEntry>()
                // Bars sit at 1-based x positions, so [3, 0, 5] becomes (1,3), (2,0), (3,5); the
                // highlight index below uses the same offset.
                for (i in list.indices) {
                    entries.add(BarEntry((i + 1).toFloat(), list[i].count.toFloat()))
                }
                val set1 = BarDataSet(entries, "Okejek")
                set1.color = resources.getColor(R.color.primary_eatline)
                set1.valueTextSize = resources.getDimension(R.dimen._3ssp)
                set1.valueTextColor = resources.getColor(R.color.primary_eatline)
                // Returning an empty string hides the number that would otherwise be drawn above
                // each bar.
                set1.valueFormatter = object : IndexAxisValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return ""
                    }
                }
                val data = BarData(set1)
                // The same dates list feeds both the axis formatter and the marker, so both map an
                // x position to a date by index.
                val dates = list.map { it.date } as ArrayList<String>
                chartView.data = data

                // Axis configuration
                chartView.axisRight.setDrawLabels(false)
                chartView.axisRight.gridColor = resources.getColor(R.color.gray)
                chartView.axisRight.setDrawAxisLine(false)
                chartView.axisLeft.setDrawLabels(false)
                chartView.axisLeft.gridColor = resources.getColor(R.color.gray)
                chartView.axisLeft.setDrawAxisLine(false)
                chartView.xAxis.gridColor = resources.getColor(R.color.gray)
                chartView.xAxis.setDrawAxisLine(false)
                chartView.xAxis.position = XAxis.XAxisPosition.BOTTOM
                // The axis asks for seven labels no matter how many entries the list has.
                chartView.xAxis.setLabelCount(7)
                chartView.xAxis.textSize = resources.getDimensionPixelSize(R.dimen._3ssp).toFloat()
                chartView.xAxis.granularity = 1f
                chartView.xAxis.setDrawAxisLine(false)
                chartView.xAxis.valueFormatter = DateAxisFormatter(dates)
                chartView.marker = RectMarkerView(dates, chartView.context, R.layout.fragment_marker_view)
                // Scans from the end for the last non-zero count and stores i + 1 to match the bar
                // x positions. For [3, 0, 5, 0] it stops at i = 2 and highlights x = 3, so the
                // marker opens on the latest bar that has data.
                var lastIndex = 0
                for (i in list.lastIndex downTo 0) {
                    if (list[i].count > 0) {
                        lastIndex = i + 1
                        break
                    }
                }
                if (lastIndex > 0) {
                    // Highlight takes x, y and a data set index; only one data set exists, so that
                    // index is 0.
                    chartView.highlightValue(Highlight(lastIndex.toFloat(), 0f, 0))
                } else {
                    chartView.highlightValue(null)
                }
                chartView.setDrawBorders(false)
                chartView.description.isEnabled = false
                chartView.legend.isEnabled = false
                // fitScreen resets any zoom before the visible window is set: lists longer than
                // seven show up to 30 bars, shorter ones a window of 7.
                chartView.fitScreen()
                chartView.setVisibleXRangeMaximum(if (list.size > 7) 30f else 7f)
                chartView.setDoubleTapToZoomEnabled(false)
                chartView.setPinchZoom(false)
                chartView.setScaleEnabled(false)
                // Scrolls toward the end of the data so the most recent dates are in view.
                chartView.moveViewToX((list.size - 1).toFloat())
            } else {
                chartView.visibility = View.GONE
                // When there is no chart, the detail button is hidden and its listener removed;
                // this class never sets that listener.
                chartLayout.btnShowDetail.visibility = View.GONE
                chartLayout.btnShowDetail.setOnClickListener(null)
            }
        } else {
            chartView.visibility = View.GONE
            chartLayout.btnShowDetail.visibility = View.GONE
            chartLayout.btnShowDetail.setOnClickListener(null)
        }

        // Runs on every path, so the shimmer is always replaced once data has been handled.
        chartLayout.layoutChart.visibility = View.VISIBLE
        chartLayout.layoutShimmerChart.visibility = View.GONE
    }

    /**
     * Inflates a dialog with its own copy of the chart built from list. Unlike the inline chart,
     * bars show their values through formatNumberAsReadableFormat, there is one axis label per
     * entry, and the visible window is 7.5 bars. Any exception while building the dialog is logged
     * through Timber.
     */
    fun showChart(context: Context, title: CharSequence, barData: BarData, list: ArrayList<BaseAnalyticsCount>) {
        try {
            val view = FragmentShowChartBinding.inflate(LayoutInflater.from(context), null, false)
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(view.root)
            dialog.setCancelable(true)
            // The dialog chart is as wide as the screen minus the _10sdp margin; requestLayout
            // applies the new width.
            view.layoutBaseChart.layoutParams.width = context.resources.displayMetrics.widthPixels - context.resources.getDimensionPixelSize(com.selrizo.eatline_core.R.dimen._10sdp)
            view.layoutBaseChart.requestLayout()
            view.incChartShow.tvLabel2.text = title
            view.incChartShow.ivAnalyticsIcon.setImageResource(getIcon())

            // Data
            val entries = arrayListOf<BarEntry>()
            for (i in list.indices) {
                entries.add(BarEntry((i + 1).toFloat(), list[i].count.toFloat()))
            }
            val set1 = BarDataSet(entries, "Okejek")
            set1.color = resources.getColor(R.color.primary_eatline)
            set1.valueTextSize = resources.getDimension(R.dimen._3ssp)
            set1.valueTextColor = resources.getColor(R.color.primary_eatline)
            set1.valueFormatter = object : IndexAxisValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return value.toLong().formatNumberAsReadableFormat()
                }
            }
            val data = BarData(set1)
            view.incChartShow.bcAnalytics.data = data

            // Axis configuration
            view.incChartShow.bcAnalytics.axisRight.setDrawLabels(false)
            view.incChartShow.bcAnalytics.axisRight.gridColor = resources.getColor(R.color.gray)
            view.incChartShow.bcAnalytics.axisRight.setDrawAxisLine(false)
            view.incChartShow.bcAnalytics.axisLeft.setDrawLabels(false)
            view.incChartShow.bcAnalytics.axisLeft.gridColor = resources.getColor(R.color.gray)
            view.incChartShow.bcAnalytics.axisLeft.setDrawAxisLine(false)
            view.incChartShow.bcAnalytics.xAxis.gridColor = resources.getColor(R.color.gray)
            view.incChartShow.bcAnalytics.xAxis.setDrawAxisLine(false)
            view.incChartShow.bcAnalytics.xAxis.position = XAxis.XAxisPosition.BOTTOM
            view.incChartShow.bcAnalytics.xAxis.setLabelCount(list.size)
            view.incChartShow.bcAnalytics.xAxis.granularity = 1f
            view.incChartShow.bcAnalytics.xAxis.setDrawAxisLine(false)
            view.incChartShow.bcAnalytics.xAxis.valueFormatter = DateAxisFormatter(list.map { it.date } as ArrayList<String>)
            view.incChartShow.bcAnalytics.setDrawBorders(false)
            view.incChartShow.bcAnalytics.description.isEnabled = false
            view.incChartShow.bcAnalytics.legend.isEnabled = false
            view.incChartShow.bcAnalytics.fitScreen()
            // A window of 7.5 shows seven full bars plus half of the next, hinting that the chart
            // scrolls.
            view.incChartShow.bcAnalytics.setVisibleXRangeMaximum(7.5f)
            view.incChartShow.bcAnalytics.setDoubleTapToZoomEnabled(false)
            view.incChartShow.bcAnalytics.setPinchZoom(false)
            view.incChartShow.bcAnalytics.setScaleEnabled(false)
            view.incChartShow.bcAnalytics.moveViewToX((list.size - 1).toFloat())
            view.incChartShow.layoutChart.visibility = View.VISIBLE
            view.incChartShow.layoutShimmerChart.visibility = View.GONE
            // An exception from show() is caught here and dropped, so it never reaches the outer
            // Timber log.
            try {
                dialog.show()
            }catch (e: Exception) {
            }
        } catch (e: Exception) {
            Timber.e(e.toString())
        }
    }

    /**
     * Applies the same non-clicking primary-colour, bold, no-underline styling to the whole range
     * name. getSpannableString uses it for the range part of captions.
     */
    fun spanRangeString(rangeName: String): SpannableString {
        val textTab1 = SpannableString(rangeName)
        textTab1.setSpan(object: ClickableSpan(){
            override fun onClick(widget: View) {}
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = resources.getColor(R.color.primary_eatline)
                ds.isFakeBoldText = true
            }
        }, 0, rangeName.length, 0)
        return textTab1
    }
}
