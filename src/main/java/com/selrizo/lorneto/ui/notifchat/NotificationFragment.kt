/*
 * Shows a notification screen with three tabs (Chat, Sosial, Notif) hosted in a ViewPager2, each
 * tab drawn as a custom view built from a counter held in NotificationViewModel. The starting tab
 * comes from the "dataPosition" argument, read in onCreateView before onViewCreated wires the
 * pager, the tab mediator and the selection listener. Every tab pick rebuilds all three tab views
 * so that only the chosen one is drawn as selected, and sends a "user_pick_tab" Firebase event.
 * Leaving the screen by the back button or the back icon flags the previous back stack entry with
 * "onBackRefresh" before popping.
 */
package com.selrizo.lorneto.ui.notifchat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.ui.viewmodel.NotificationViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.getCustomTabSelected
import com.selrizo.lorneto.databinding.FragmentNotificationBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationFragment : BaseFragment() {

    private val viewModel: NotificationViewModel by viewModel()

    private lateinit var binding: FragmentNotificationBinding

    /**
     * Index of the tab to open first; it starts from the "dataPosition" argument and is updated by
     * the selection listener when tab 1 or 2 is picked.
     */
    var tabPosition = 0

    /**
     * Writes "onBackRefresh" = true into the previous entry's SavedStateHandle before popping, so
     * the destination underneath can read the flag when it resumes; if baseActivity is null,
     * neither step runs.
     */
    private fun onBack() {
        if (baseActivity != null) {
            findNavController().previousBackStackEntry?.savedStateHandle?.set("onBackRefresh", true)
            findNavController().popBackStack()
        }
    }

    private fun readArguments() {
        // A missing bundle or a missing key both yield 0, which opens the Chat tab.
        tabPosition = arguments?.getInt("dataPosition", 0) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binding is assigned here and relied on by onViewCreated, so it must not be read before
        // onCreateView runs.
        binding = FragmentNotificationBinding.inflate(inflater, container, false)

        activity?.let { StatusBar.changeToLightStatusBar(it) }
        setBaseToolbar(binding.toolbar)

        readArguments()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All view wiring below runs only while baseActivity is non-null; otherwise the screen
        // gets no listeners, pager adapter or tabs.
        baseActivity?.let { activity ->

            /**
             * Handle On back
             */
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    // The callback is tied to viewLifecycleOwner, so it is removed when this view
                    // is destroyed and the system back press and the back icon share the same
                    // onBack path.
                    override fun handleOnBackPressed() {
                        onBack()
                    }
                }
            )

            val tabLayout = binding.tabLayout
            val viewPager = binding.viewPager

            binding.ivBack.setOnClickListener {
                onBack()
            }

            binding.ivChat.setOnClickListener {
                baseActivity?.let {
                    // Navigation to the chat screen happens only inside the callback handed to
                    // checkAsGuestDialog.
                    apiHelper.checkAsGuestDialog(it, true) {
                        findNavController().navigate(R.id.action_notificationFragment_to_chatFragment)
                    }
                }
            }

            // The counters are read right after the requests are made
            var counterSocial = 0
            apiHelper.getCounterNotificationSocial {
                counterSocial = it
            }

            var counterUmum = 0
            apiHelper.getCounterNotification {
                counterUmum = it
            }

            viewModel.addCounterSocial(counterSocial)
            viewModel.addCounterChat(0)
            viewModel.addCounterUmum(counterUmum)

            // Create an instance of the tab layout mediator and link the tab layout and view pager
            with(viewPager) {
                // With three pages, a limit of 2 keeps every page alive whichever tab is showing.
                offscreenPageLimit = 2
                isUserInputEnabled = true

                adapter = NotificationFragmentStateAdapter(
                    viewModel,
                    this@NotificationFragment
                )

                // The mediator sets the first custom views; position 0 is passed as selected
                // because the pager starts on page 0.
                TabLayoutMediator(tabLayout, this) { tab, position ->
                    when (position) {
                        0 -> {
                            tab.customView = getCustomTabSelected(activity, "Chat", viewModel.notifChat, true)
                        }
                        1 -> {
                            tab.customView = getCustomTabSelected(activity, "Sosial", viewModel.notifSocial, false)
                        }
                        2 -> {
                            tab.customView = getCustomTabSelected(activity, "Notif", viewModel.notifUmum, false)
                        }
                    }
                }.attach()
            }

            // Added after attach(), so the initial selection made while the mediator is attached
            // does not log an event.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // All three custom views are cleared first, then rebuilt with the selected
                    // flag set only for the picked position, so the counters and the selected look
                    // are redrawn from the view model each time.
                    tabLayout.getTabAt(0)?.customView = null
                    tabLayout.getTabAt(1)?.customView = null
                    tabLayout.getTabAt(2)?.customView = null
                    when (tab?.position) {
                        0 -> {
                            val ctx = binding.tabLayout.context
                            val params = Device.getDeviceInfoMap(ctx)
                            params["page"] = "notification"
                            params["status"] = "general_picked"
                            FirebaseHelper.sendLogEventMap(ctx, apiHelper, "user_pick_tab", params)
                            
                            tabLayout.getTabAt(0)?.customView = getCustomTabSelected(activity, "Chat", viewModel.notifChat, true)
                            tabLayout.getTabAt(1)?.customView = getCustomTabSelected(activity, "Sosial", viewModel.notifSocial, false)
                            tabLayout.getTabAt(2)?.customView = getCustomTabSelected(activity, "Notif", viewModel.notifUmum, false)
                        }
                        1 -> {
                            val ctx = binding.tabLayout.context
                            val params = Device.getDeviceInfoMap(ctx)
                            params["page"] = "notification"
                            params["status"] = "social_picked"
                            FirebaseHelper.sendLogEventMap(ctx, apiHelper, "user_pick_tab", params)
                            
                            tabLayout.getTabAt(0)?.customView = getCustomTabSelected(activity, "Chat", viewModel.notifChat, false)
                            tabLayout.getTabAt(1)?.customView = getCustomTabSelected(activity, "Sosial", viewModel.notifSocial, true)
                            tabLayout.getTabAt(2)?.customView = getCustomTabSelected(activity, "Notif", viewModel.notifUmum, false)
                            tabPosition = 1
                        }
                        2 -> {
                            val ctx = binding.tabLayout.context
                            val params = Device.getDeviceInfoMap(ctx)
                            params["page"] = "notification"
                            params["status"] = "general_picked"
                            FirebaseHelper.sendLogEventMap(ctx, apiHelper, "user_pick_tab", params)
                            
                            tabPosition = 2
                            tabLayout.getTabAt(0)?.customView = getCustomTabSelected(activity, "Chat", viewModel.notifChat, false)
                            tabLayout.getTabAt(1)?.customView = getCustomTabSelected(activity, "Sosial", viewModel.notifSocial, false)
                            tabLayout.getTabAt(2)?.customView = getCustomTabSelected(activity, "Notif", viewModel.notifUmum, true)
                        }
                    }
                }

                // Hides the soft keyboard only when leaving tab 0, the Chat tab.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (tab?.position == 0) {
                        with(UIExtensions) {
                            UIExtensions.hideSoftKeyboard(activity)
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

            // Selecting tab 1 or 2 fires onTabSelected, which logs the event and stores the
            // position; for example, dataPosition 2 selects tab 2, which sets tabPosition to 2 and
            // sends "general_picked". Tab 0 is already selected, so selecting it again would not
            // call onTabSelected, and the else branch logs the event directly instead.
            if (tabPosition > 0) {
                tabLayout.getTabAt(tabPosition)?.select()
            } else {
                val ctx = binding.tabLayout.context
                val params = Device.getDeviceInfoMap(ctx)
                params["page"] = "notification"
                params["status"] = "general_picked"
                FirebaseHelper.sendLogEventMap(ctx, apiHelper, "user_pick_tab", params)
            }
        }

    }

    /**
     * Left empty; clicks are handled by the listeners set in onViewCreated.
     */
    override fun onClick(v: View?) {}

}
