/*
 * Shows a two-page pager of active and past orders under a tab strip whose custom tab views carry
 * counters from the activity-scoped HistoryViewModel. onViewCreated builds the pages through
 * setupViewPager, which creates fresh child fragments, binds the adapter and TabLayoutMediator,
 * and installs one selection listener that restyles both tabs and logs a "user_pick_tab" event. A
 * true "location" value in the back-stack entry's saved state triggers a rebuild that ends on the
 * history tab. The isNewCreated flag survives instance state, is handed to each page, and turns
 * false after the first setup.
 */
package com.lorneto.history.ui.history

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.ui.viewmodel.HistoryViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.getCustomTab
import com.selrizo.lorneto.core.utils.getCustomTabSelected
import com.selrizo.lorneto.ui.history.HistoryFragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorneto.history.R
import com.lorneto.history.databinding.FragmentHistoryBinding
import com.lorneto.history.ui.orderactive.OrderActiveFragment
import com.lorneto.history.ui.orderhistory.OrderHistoryFragment

class HistoryFragment : BaseFragment() {
    private lateinit var binding: FragmentHistoryBinding
    /**
     * Page list handed to the adapter; setupViewPager clears and refills it, so it holds exactly
     * the two current page instances.
     */
    private val fragments = arrayListOf<BaseHistoryFragment>()
    /**
     * Sent as the "page" value of every tab event logged by logTabEvent.
     */
    private val pageName = "order_list"

    companion object {
        /**
         * Tab positions double as pager page indexes, so they must follow the order pages are
         * added to fragments.
         */
        const val ACTIVE_TAB = 0
        const val HISTORY_TAB = 1

        /**
         * Argument key read as a fallback for the history flag when navArgs.isHistory is false.
         */
        const val STR_ISHISTORY = "is_history"
        const val STR_BUNDLE = "item_position"

        fun newInstance() = HistoryFragment()

        private fun configureTab(
            act: Activity,
            fragment: HistoryFragment,
            tab: TabLayout.Tab,
            position: Int
        ) {
            when (position) {
                // The last argument is true only for the active tab, matching the pager's default
                // first page.
                ACTIVE_TAB ->
                    tab.customView = getCustomTab(
                        act,
                        "Pesanan Aktif",
                        fragment.viewModel.counterActive,
                        true
                    )
                HISTORY_TAB ->
                    tab.customView = getCustomTab(
                        act,
                        "Riwayat Pesanan",
                        fragment.viewModel.counterHistory,
                        false
                    )
            }
        }

        private fun postSelectHistoryTab(
            viewPager: ViewPager2,
            fragment: HistoryFragment
        ) {
            // Deferred so the switch happens after the pager has its adapter and layout; the event
            // is logged here only when the page does not change, as the tab listener logs a change.
            viewPager.post {
                if (viewPager.currentItem == HISTORY_TAB) fragment.logTabEvent("history_orders_picked")
                viewPager.currentItem = HISTORY_TAB
            }
        }

        private fun postScrollToPosition(
            viewpager: ViewPager2,
            fragment: HistoryFragment
        ) {
            // Same rule as postSelectHistoryTab: log here only if the page will not change, so the
            // tab listener does not log the same pick twice.
            viewpager.post {
                if (viewpager.currentItem == fragment.navArgs.itemPosition) {
                    fragment.logTabEvent("history_orders_picked")
                }
                viewpager.currentItem = fragment.navArgs.itemPosition
            }
        }
    }

    private var tabMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    private fun attachTabMediator(act: Activity, tabLayout: TabLayout, viewPager: ViewPager2) {
        // setupViewPager can run more than once per view, so the previous mediator is detached
        // before a new one binds the same tab strip and pager.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            configureTab(act, this, tab, position)
        }.also { it.attach() }
    }

    /**
     * Shared with the activity, so counters and the instance given to OrderActiveFragment outlive
     * this fragment's view.
     */
    private val viewModel by activityViewModels<HistoryViewModel>()
    private val navArgs: HistoryFragmentArgs by navArgs()
    /**
     * True until the first setupViewPager finishes; each page is constructed with its value at
     * that moment.
     */
    private var isNewCreated = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewCreated with a default of true, so only a fresh start without saved
        // state counts as new.
        outState.putBoolean("is_new_created", isNewCreated)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is set up when baseActivity is null.
        baseActivity?.let { act ->
            StatusBar.changeToLightStatusBar(act, ContextCompat.getColor(act, R.color.b_0), 1)
            savedInstanceState?.let {
                // Restores the flag, so pages rebuilt after recreation get false if setup had
                // already run.
                isNewCreated = savedInstanceState.getBoolean("is_new_created", true)
                logError("History new Created $isNewCreated")
            }
            // A "location" result rebuilds the pages, jumps to the history tab and resets the flag
            findNavController().currentBackStackEntry?.savedStateHandle
                ?.getLiveData<Boolean>("location")?.observe(viewLifecycleOwner) {
                    if (it) {
                        setupViewPager(act) {
                            val viewPager = binding.pager
                            // Two posts: this one waits for the tab strip, and
                            // postSelectHistoryTab posts again on the pager before switching.
                            binding.tabLayout.post {
                                postSelectHistoryTab(viewPager, this@HistoryFragment)
                            }
                            // The live data keeps its last value and redelivers it to new
                            // observers, so resetting to false stops the rebuild repeating on
                            // return to this screen.
                            findNavController()
                                .currentBackStackEntry
                                ?.savedStateHandle
                                ?.set("location", false)
                        }
                    }
                }
            // LiveData delivers to the observer only once the view lifecycle starts, so this plain
            // setup runs before any rebuild from a "location" result.
            setupViewPager(act) {}
        }
    }

    private fun setupViewPager(act: BaseActivity, callback: () -> Unit) {
        val tabLayout = binding.tabLayout
        val viewPager = binding.pager
        viewPager.isUserInputEnabled = true
        // The history flag is true if navArgs says so; otherwise it comes from the STR_ISHISTORY
        // argument, defaulting to false when arguments are missing.
        val isHistory = if (navArgs.isHistory) navArgs.isHistory
        else arguments?.getBoolean(STR_ISHISTORY, false).let { if (it.isNotNull()) it else false }
        isHistory?.let {
            // New page instances are created on every setup, so a rebuild never reuses the old
            // fragments.
            fragments.clear()
            fragments.addAll(
                listOf(
                    OrderActiveFragment(viewModel, isNewCreated),
                    OrderHistoryFragment(isNewCreated).apply {
                        val bundle = Bundle()
                        // The chosen flag reaches OrderHistoryFragment only through this bundle
                        // key.
                        bundle.putBoolean("IS_HISTORY", it)
                        arguments = bundle
                    }
                )
            )
            viewPager.adapter = HistoryFragmentStateAdapter(
                childFragmentManager, lifecycle, fragments
            )
            attachTabMediator(act, tabLayout, viewPager)

            // Removing the previous listener keeps one listener per tab strip, so a rebuild does
            // not log each pick twice.
            tabSelectedListener?.let { old -> tabLayout.removeOnTabSelectedListener(old) }
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Posted: the page the pager restores (back from a detail, or Riwayat again from the
                // bottom bar) is selected inside its layout pass, where tab views swapped in are
                // never measured and the strip shows no words.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tabLayout.post { showSelected(tab) }
                }

                // Both tabs are cleared, then each gets a selected-style view; the boolean
                // argument is true only for the picked tab, and the event names which one was
                // picked.
                fun showSelected(tab: TabLayout.Tab?) {
                    tabLayout.getTabAt(ACTIVE_TAB)?.customView = null
                    tabLayout.getTabAt(HISTORY_TAB)?.customView = null
                    when (tab?.position) {
                        ACTIVE_TAB -> {
                            logTabEvent("active_orders_picked")
                            tabLayout.getTabAt(ACTIVE_TAB)?.customView = getCustomTabSelected(
                                act, "Pesanan Aktif",
                                viewModel.counterActive, true
                            )
                            tabLayout.getTabAt(HISTORY_TAB)?.customView = getCustomTabSelected(
                                act, "Riwayat Pesanan",
                                viewModel.counterHistory, false
                            )
                        }
                        HISTORY_TAB -> {
                            logTabEvent("history_orders_picked")
                            tabLayout.getTabAt(ACTIVE_TAB)?.customView = getCustomTabSelected(
                                act, "Pesanan Aktif",
                                viewModel.counterActive, false
                            )
                            tabLayout.getTabAt(HISTORY_TAB)?.customView = getCustomTabSelected(
                                act, "Riwayat Pesanan",
                                viewModel.counterHistory, true
                            )
                        }
                    }
                }

                // A tap on the current tab neither restyles nor logs.
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            }.also { listener -> tabSelectedListener = listener })
        }

        // When the review flag is the string "1", showAppRate is called on every pager setup,
        // rebuilds included.
        if (apiHelper.dataIsReview == "1") {
            apiHelper.showAppRate(act)
        }

        // Position 1 is HISTORY_TAB; the jump is posted twice so it runs after layout. Otherwise
        // the active pick is logged here, as the selection listener is added only after the
        // mediator has built the tabs.
        if (navArgs.itemPosition == 1) {
            tabLayout.post {
                postScrollToPosition(viewPager, this@HistoryFragment)
            }
        } else {
            logTabEvent("active_orders_picked")
        }
        // Cleared before the callback, so a rebuild triggered by "location" builds pages with
        // false.
        isNewCreated = false
        callback.invoke()
    }

    private fun logTabEvent(status: String) {
        // Reads the binding, so calls are valid only after onCreateView has assigned it.
        val context = binding.tabLayout.context
        // The device info map is extended with page and status before being sent as one
        // "user_pick_tab" event.
        Device.getDeviceInfoMap(binding.tabLayout.context).apply {
            this["page"] = pageName
            this["status"] = status
            FirebaseHelper.sendLogEventMap(context, apiHelper, "user_pick_tab", this)
        }
    }
}
