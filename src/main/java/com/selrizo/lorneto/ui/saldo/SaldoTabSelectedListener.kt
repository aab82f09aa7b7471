/*
 * On a tab pick the listener sends one user_pick_tab analytics event built from the device info
 * map, then rebuilds the custom views of tabs 0 and 1 from the saldo view model, flagging only the
 * picked position as selected.
 */
package com.selrizo.lorneto.ui.saldo

import android.app.Activity
import com.google.android.material.tabs.TabLayout
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.getCustomTabSelected

// Logs the picked tab and redraws both custom tab views so only the picked one shows as selected.
class SaldoTabSelectedListener(
    private val tabLayout: TabLayout,
    private val fragment: SaldoFragment,
    private val act: Activity
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab returns before any logging or redraw.
        val position = tab?.position ?: return
        FirebaseHelper.sendLogEventMap(tabLayout.context, fragment.apiHelper,
            "user_pick_tab", Device.getDeviceInfoMap(tabLayout.context).apply {
                put("page", "detail_poin")
                // Position 1 logs social_picked; any other position, 0 included, logs
                // general_picked.
                put("status", if (position == 1) "social_picked" else "general_picked")
            })
        val model = fragment.getSaldoViewModel()
        tabLayout.getTabAt(0)?.customView = null
        tabLayout.getTabAt(1)?.customView = null
        // With position 0 only the first tab gets true, with 1 only the second; any other position
        // draws both tabs unselected.
        tabLayout.getTabAt(0)?.customView = getCustomTabSelected(act, "Riwayat Bonus Poin", model.riwayatBonusPoin, position == 0)
        tabLayout.getTabAt(1)?.customView = getCustomTabSelected(act, "Riwayat Bonus Tunai", model.riwayatTransaksiPoin, position == 1)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
