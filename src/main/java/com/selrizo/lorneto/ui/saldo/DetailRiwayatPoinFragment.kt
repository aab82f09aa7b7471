/*
 * Shows a points history screen with two tabs, bonus points and bonus cash, in a ViewPager2 linked
 * to a TabLayout. onCreateView reads the transaction type from the navigation arguments, and
 * onViewCreated then calls setupUI. setupUI attaches the adapter, builds the tabs through
 * TabLayoutMediator and opens the starting tab. Each tab selection rebuilds the custom tab views
 * so only the chosen tab is highlighted, and sends a "user_pick_tab" analytics event.
 */
package com.selrizo.lorneto.ui.saldo

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.ui.viewmodel.SaldoViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.getCustomTabSelected
import com.selrizo.lorneto.databinding.FragmentDetailRiwayatPoinBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailRiwayatPoinFragment: BaseFragment() {

    lateinit var binding: FragmentDetailRiwayatPoinBinding
    /**
     * Index of the tab to show. setupUI sets it from typeTransaction, a selection of position 1 or
     * 2 updates it, and scrollToTab reads it.
     */
    var currentTab = 0
    val analyticsPageName: String = "balance"

    var isFirstLoad = true
    val args: DetailRiwayatPoinFragmentArgs by navArgs()
    var user: User? = null
    var typeTransaction = ""
    val saldoViewModel: SaldoViewModel by viewModel()

    private fun setupUI(act: Activity) {
        binding.ivBack.setOnClickListener { onBack() }

        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager

        // Swiping is turned off, so pages change only through tab taps or setCurrentItem.
        viewPager.offscreenPageLimit = 2
        viewPager.isUserInputEnabled = false

        val adapter = SaldoFragmentStateAdapter(saldoViewModel, 20, this)
        viewPager.adapter = adapter

        // The mediator makes one tab for each adapter page. configureTab gives position 0 the
        // highlighted view and position 1 the plain one, so the bonus point tab starts out
        // highlighted.
        TabLayoutMediator(tabLayout, viewPager) { tab: TabLayout.Tab, i: Int ->
           configureTab(act, tab, i)
        }.attach()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                configureTabSelect(act, tab, tabLayout)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })


        // "bonus_point" opens tab 0, and every other value, including an empty string, opens tab
        // 1.
        currentTab = if (typeTransaction == "bonus_point") 0 else 1

        // Tab 0 is already selected before the listener is added, so no selection event fires for
        // it and the event is logged here instead. For tab 1, the scroll makes the mediator select
        // that tab, which fires onTabSelected and its logging.
        if (currentTab > 0)
            tabLayout.post { postScrollToTab(viewPager) }
        else
            FirebaseHelper.sendLogEventMap(binding.tabLayout.context, apiHelper,
                "user_pick_tab", Device.getDeviceInfoMap(binding.tabLayout.context).apply {
                put("page", "detail_poin")
                put("status", "general_picked")
            })



    }

    /**
     * The two posts wait until both the tab layout and the pager have handled their pending layout
     * before the page changes.
     */
    private fun postScrollToTab(viewPager: ViewPager2) {
        viewPager.post { scrollToTab(viewPager) }
    }

    private fun scrollToTab(viewPager: ViewPager2) {
        viewPager.setCurrentItem(currentTab, true)
    }

    private fun configureTabSelect(act: Activity, tab: TabLayout.Tab?, tabLayout: TabLayout) {
        // The views for positions 0 to 2 are cleared before new ones are built. The safe call
        // skips any position that has no tab.
        tabLayout.getTabAt(0)?.customView = null
        tabLayout.getTabAt(1)?.customView = null
        tabLayout.getTabAt(2)?.customView = null

        // If tab is null, no branch runs and the tabs keep the cleared views.
        when (tab?.position) {
            0 -> {
                FirebaseHelper.sendLogEventMap(binding.tabLayout.context, apiHelper,
                    "user_pick_tab", Device.getDeviceInfoMap(binding.tabLayout.context).apply {
                    put("page", "detail_poin")
                    put("status", "general_picked")
                })

                // The last argument marks which tab is drawn as selected. Here it is tab 0.
                tabLayout.getTabAt(0)?.customView = getCustomTabSelected(act, "Riwayat Bonus Poin", saldoViewModel.riwayatBonusPoin, true)
                tabLayout.getTabAt(1)?.customView = getCustomTabSelected(act, "Riwayat Bonus Tunai", saldoViewModel.riwayatTransaksiPoin, false)
            }
            1 -> {
                FirebaseHelper.sendLogEventMap(binding.tabLayout.context, apiHelper,
                    "user_pick_tab", Device.getDeviceInfoMap(binding.tabLayout.context).apply {
                    put("page", "detail_poin")
                    put("status", "social_picked")
                })

                tabLayout.getTabAt(0)?.customView = getCustomTabSelected(act, "Riwayat Bonus Poin", saldoViewModel.riwayatBonusPoin, false)
                tabLayout.getTabAt(1)?.customView = getCustomTabSelected(act, "Riwayat Bonus Tunai", saldoViewModel.riwayatTransaksiPoin, true)
                currentTab = 1
            }
            // Position 2 logs the "general_picked" status and draws both tabs as unselected.
            2 -> {
                FirebaseHelper.sendLogEventMap(binding.tabLayout.context, apiHelper,
                    "user_pick_tab", Device.getDeviceInfoMap(binding.tabLayout.context).apply {
                    put("page", "detail_poin")
                    put("status", "general_picked")
                })

                currentTab = 2
                tabLayout.getTabAt(0)?.customView = getCustomTabSelected(act, "Riwayat Bonus Poin", saldoViewModel.riwayatBonusPoin, false)
                tabLayout.getTabAt(1)?.customView = getCustomTabSelected(act, "Riwayat Bonus Tunai", saldoViewModel.riwayatTransaksiPoin, false)
            }
        }
    }

    private fun configureTab(act: Activity, tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> tab.customView = getCustomTabSelected(act, "Riwayat Bonus Poin", saldoViewModel.riwayatBonusPoin, true)
            1 -> tab.customView = getCustomTabSelected(act, "Riwayat Bonus Tunai", saldoViewModel.riwayatTransaksiPoin, false)
        }
    }

    private fun onBack() {
        // The pop waits until the fragment is resumed, so a tap made while it is paused does not
        // navigate right away.
        lifecycleScope.launchWhenResumed { findNavController().popBackStack() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // typeTransaction must be read here, before onViewCreated, because setupUI picks the
        // starting tab from it.
        typeTransaction = args.typeTransaction
        activity?.let { StatusBar.changeToLightStatusBar(it) }
        binding = FragmentDetailRiwayatPoinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a base activity the method returns early and no tabs or listeners are set up.
        val act = baseActivity ?: return
        user = apiHelper.dataUser
        setupUI(act)

    }
}
