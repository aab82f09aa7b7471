/*
 * Hosts three swipeable chart pages for a business profile and keeps the date range they all
 * report on. Each page gets the shared view model and this activity as its AnalyticsInterface, so
 * it reads the range in yyyy-MM-dd form through the getters here. A click on the date row opens
 * BsDateFilter. Its callback stores the new range, updates the labels and asks each attached page
 * to reload its chart data.
 */
package com.selrizo.profile.analytics.activities

import android.os.Bundle
import android.view.View
import com.selrizo.eatline_core.activities.BaseAppBarActivity
import com.selrizo.profile.analytics.adapters.AnalyticsFragmentAdapter
import com.selrizo.profile.analytics.di.analyticsModule
import com.selrizo.profile.analytics.fragments.AnalyticsFollowerFragment
import com.selrizo.profile.analytics.fragments.BaseChartFragment
import com.selrizo.profile.analytics.fragments.ContentViewFragment
import com.selrizo.profile.analytics.fragments.ProfileVisitFragment
import com.selrizo.profile.analytics.interfaces.AnalyticsInterface
import com.selrizo.profile.analytics.viewmodels.AnalyticsVM
import com.selrizo.profile.bottomsheet.BsDateFilter
import com.selrizo.profile.databinding.ActivityBusinessPerformanceBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules

class BusinessPerformanceActivity : BaseAppBarActivity(), AnalyticsInterface,
    BsDateFilter.DateFilterListener {
    /**
     * binding is assigned only in this getter, so each other use of binding relies on it having
     * been read first. Each read inflates a new binding.
     */
    override val layout: Any
        get() {
            binding = ActivityBusinessPerformanceBinding.inflate(layoutInflater)

            return binding.root
        }
    override val appbar: View
        get() = binding.incABBusiPerf.appbarEatline
    override val activityTitle: String
        get() = "Performa Profil Bisnis"
    override val activitySubTitle: String?
        get() = null

    /**
     * These format the current range for requests, as yyyy-MM-dd, while the dd MMMM yyyy formats
     * below serve only the on-screen label.
     */
    override val dateRangeStart: String
        get() = dateStartFormatReq.format(currentStart)
    override val dateRangeEnd: String
        get() = dateEndFormatReq.format(currentEnd)
    override val dateRangeName: String
        get() = currentRange

    lateinit var binding: ActivityBusinessPerformanceBinding

    // The analytics module has to be registered before any other property is set up
    init {
        loadKoinModules(listOf(analyticsModule))
    }

    var dateStartFormat: DateFormat = SimpleDateFormat("dd MMMM yyyy", Locale("in", "ID"))
    var dateEndFormat: DateFormat = SimpleDateFormat("dd MMMM yyyy", Locale("in", "ID"))
    var dateStartFormatReq: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale("in", "ID"))
    var dateEndFormatReq: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale("in", "ID"))

    var currentRange: String = "7 hari terakhir"
    /**
     * The default range runs from seven days ago through yesterday, keeping the current time of
     * day. On day 10 of a month, start is day 3 and end is day 9.
     */
    var currentStart: Date? = Calendar.getInstance().apply { add(Calendar.DATE, -7) }.time
    var currentEnd: Date? = Calendar.getInstance().apply { add(Calendar.DATE, -1) }.time

    val vm: AnalyticsVM by viewModel()

    companion object {
        const val REQ_CODE = 10040
    }

    val pageList = arrayListOf<BaseChartFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The list order sets both the ViewPager page order and the tab order, and setTabTitle
        // looks a page up by that same index.
        pageList.addAll(
            arrayListOf(
                ContentViewFragment("Content View", vm, this),
                ProfileVisitFragment("Profile Visit", vm, this),
                AnalyticsFollowerFragment("Followers", vm, this)
            )
        )

        binding.vpAnalytics.adapter =
            AnalyticsFragmentAdapter(this, pageList)
        TabLayoutMediator(binding.tlAnalytics, binding.vpAnalytics) { tab, position ->
            setTabTitle(tab, position)
        }.attach()

        // Called without refresh, so at start-up it only fills in the labels and reloads no
        // charts.
        updateDateFilter()
        binding.llDate.setOnClickListener {
            showDatePicker(it)
        }
    }

    /**
     * The picked values replace the current range before the refresh, so pages reading
     * dateRangeStart and dateRangeEnd get the new dates.
     */
    override fun onDatePicked(dateStart: Date, dateEnd: Date, title: String) {
        currentStart = dateStart
        currentEnd = dateEnd
        currentRange = title
        updateDateFilter(true)
    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = pageList[position].module
    }

    // Shows the selected range and, when asked, reloads the charts of the attached pages
    fun updateDateFilter(refresh: Boolean = false) {
        binding.filterTitle.text = currentRange
        // Date equality compares exact milliseconds, so a single date shows only when both ends
        // are the same instant. The default range differs by six days and shows both.
        if (currentStart == currentEnd) {
            binding.filterDate.text = dateEndFormat.format(currentEnd)
        } else {
            binding.filterDate.text =
                "${dateStartFormat.format(currentStart)} - ${dateEndFormat.format(currentEnd)}"
        }
        if (refresh) {
            for (item in 0 until pageList.size) {
                // Pages not yet added to the activity are skipped here.
                if (pageList[item].isAdded) {
                    pageList[item].getChartData()
                }
            }
        }
    }

    private fun showDatePicker(it: View) {
        // The sheet is seeded with the current title, start and end.
        BsDateFilter("analytics", this, currentRange, currentStart!!, currentEnd!!)
            .show(supportFragmentManager, "datepick")
    }
}
