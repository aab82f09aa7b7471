/*
 * Shows likes and comments analytics for a chosen date range as two InteractionFragment pages in a
 * ViewPager, each with its own tab. onCreate builds the pages, connects the tabs through
 * TabLayoutMediator, and seeds each tab's count badge from intent extras. The date bottom sheet
 * reports a pick through onDatePicked, which stores currentStart, currentEnd and currentRange.
 * applyDate then updates the filter labels and calls loadLikes or loadComments. Those requests go
 * through AnalyticsVM and pass their results to the matching fragment on the UI thread.
 */
package com.selrizo.profile.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.selrizo.eatline_core.activities.BaseAppBarActivity
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.setValueOrHide
import com.selrizo.eatline_core.managers.CommunicationValueManager
import com.selrizo.profile.R
import com.selrizo.profile.adapter.InteractionPageAdapter
import com.selrizo.profile.analytics.di.analyticsModule
import com.selrizo.profile.analytics.viewmodels.AnalyticsVM
import com.selrizo.profile.bottomsheet.BsDateFilter
import com.selrizo.profile.databinding.ActivityInteractionBinding
import com.selrizo.profile.databinding.ItemTabIndicatorBinding
import com.selrizo.profile.fragments.account.InteractionFragment
import com.selrizo.profile.helpers.toApiFormat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import timber.log.Timber
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class InteractionActivity : BaseAppBarActivity(),BsDateFilter.DateFilterListener  {
    companion object{
        const val REQ_CODE = 10043
    }
    init {
        // Registers the analytics Koin module when the activity is constructed, so the viewModel
        // delegate can resolve AnalyticsVM when analyticVM is first read.
        loadKoinModules(listOf(analyticsModule))
    }
    private lateinit var binding: ActivityInteractionBinding

    val analyticVM: AnalyticsVM by viewModel()

    private lateinit var pageAdapter:InteractionPageAdapter
    /**
     * binding is assigned only when this getter runs, so it must be read before appbar or onCreate
     * touch binding.
     */
    override val layout: Any get() {
        binding = ActivityInteractionBinding.inflate(layoutInflater)
        return binding.root
    }

    override val appbar: View get() {
        return binding.incABInteraction.appbarEatline
    }

    var dateStartFormat: DateFormat = SimpleDateFormat("d MMMM", Locale("in", "ID"))
    var dateEndFormat: DateFormat = SimpleDateFormat("d MMMM yyyy", Locale("in", "ID"))
    var currentRange = "7 hari terakhir"
    /**
     * The default range runs from seven days ago to yesterday, both at the current time of day;
     * opened on the 10th, it covers the 3rd to the 9th.
     */
    var currentStart = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH , -7) }.time
    var currentEnd = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH , -1) }.time

    /**
     * Index 0 is the likes page and index 1 the comments page; applyDate, the load methods and the
     * badge updaters all rely on this order.
     */
    val pageList = ArrayList<InteractionFragment>()


    override val activityTitle: String get() {
        return "Interaksi pada Konten ${CommunicationValueManager.instance.appName}"
    }

    override val activitySubTitle: String? get() {
        return null 
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pageList.addAll(
            arrayListOf(
                InteractionFragment(),
                InteractionFragment(true)
            ))

        // The adapter receives the same list, and the load methods later read pages back through
        // pageAdapter.pageList.
        pageAdapter = InteractionPageAdapter(this, pageList)
        binding.vpInteraction.apply {
            adapter = pageAdapter
        }
        val activity = this
        TabLayoutMediator(
            binding.tabLayout,
            binding.vpInteraction
        ) { tab, position ->
            if(position == 0){
                tab.customView = createTabView(position)
            }else{
                tab.customView = createTabView(position)
            }
        }.attach()
        // date range handling

        binding.llDate.setOnClickListener {
            BsDateFilter("analytics",activity,currentRange,currentStart,currentEnd).show(supportFragmentManager,"datepick")
        }


        // end date range handling
        updateLikeCount(intent.getIntExtra("notif_like",0))
        updateCommentCount(intent.getIntExtra("notif_comment",0))
        binding.tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {

            }

            // Leaving a tab resets its badge to 0, so a badge's count is cleared once its tab has
            // been viewed and left.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    if(it.position == 0){
                        //like
                        updateLikeCount(0)
                    }else if(it.position == 1){
                        updateCommentCount(0)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

    }


    fun updateCommentCount(count:Int){
        // Throws if tab 1 or its custom view does not exist yet.
        val tabIndicator = binding.tabLayout.getTabAt(1)!!.customView!!.findViewById<AppCompatTextView>(R.id.tvCount)
        tabIndicator!!.setValueOrHide(count)
    }
    fun updateLikeCount(count:Int){
        val tabIndicator = binding.tabLayout.getTabAt(0)!!.customView!!.findViewById<AppCompatTextView>(R.id.tvCount)
        tabIndicator!!.setValueOrHide(count)
    }

    private fun createTabView(position:Int):View{
        val tabBinding = ItemTabIndicatorBinding.inflate(layoutInflater)
        if(position == 0){
            tabBinding.tvTitle.text = "Likes"
        }else{
            tabBinding.tvTitle.text = "Comments"
        }
        return tabBinding.root
    }

    /**
     * Called by BsDateFilter; refresh=true reloads every page whose fragment is currently added,
     * not just the visible one.
     */
    override fun onDatePicked(dateStart: Date, dateEnd: Date, title: String) {
        this.currentStart = dateStart
        this.currentEnd = dateEnd
        this.currentRange = title
        applyDate(true)
    }

    /**
     * Without refresh, only the page at position loads, and nothing happens if that fragment is
     * not added; for example, applyDate(position = 1) loads comments only.
     */
    fun applyDate(refresh:Boolean = false,position:Int = 0){
        Timber.e("load meong 3")
        binding.filterTitle.text = currentRange
        // Date equality compares exact milliseconds, so the single-date label appears only when
        // start and end are the same instant.
        if(currentStart == currentEnd){
            binding.filterDate.text = "${dateEndFormat.format(currentEnd)}"
        }else{
            binding.filterDate.text = "${dateStartFormat.format(currentStart)} - ${dateEndFormat.format(currentEnd)}"
        }
        Timber.e("load meong currentPos ${binding.vpInteraction.currentItem}")
        if(refresh) {

            for(i in pageList.indices){
                if(pageList[i].isAdded){
                    // Index 0 loads likes and any other index loads comments.
                    when(i){
                        0->loadLikes()
                        else->loadComments()
                    }
                }
            }
        }else{
            if(!pageList[position].isAdded)return
            when(position){
                0->loadLikes()
                1->loadComments()
            }
        }
    }

    private fun loadComments(){
        Timber.e("load meong 2")
        // Both ends of the range are converted with toApiFormat, and the credential map comes from
        // HttpHelper on each call.
        analyticVM.getAnaliticsComment(this,currentStart.toApiFormat(),currentEnd.toApiFormat(),HttpHelper.getMapPrimaryCredential(this)){
            runOnUiThread {
                Timber.e("load meong")
                val currentPage = pageAdapter.pageList.get(1);
                // The page is checked again when the result arrives, since it may have been
                // removed while the request was pending.
                if(!currentPage.isAdded)return@runOnUiThread
                currentPage.processAnalyticData(it.analytic_comment)
            }
        }
    }

    private fun loadLikes(){
        analyticVM.getAnaliticsLike(this,currentStart.toApiFormat(),currentEnd.toApiFormat(),HttpHelper.getMapPrimaryCredential(this)){
            runOnUiThread {
                // Likes results always go to page 0, matching the order built in onCreate.
                val currentPage = pageAdapter.pageList.get(0);
                if(!currentPage.isAdded)return@runOnUiThread
                currentPage.processAnalyticData(it.analytic_like)
            }
        }
    }

}
