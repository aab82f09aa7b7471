/*
 * Restyles the two-tab layout whenever a tab is selected, marking only the chosen tab as active
 * and logging which one was picked. It assumes exactly two tabs, at positions 0 and 1.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.utils.getCustomTabNoCount
import com.google.android.material.tabs.TabLayout

class TabSelectionListener(
    private val layout: TabLayout,
    private val fragment: HomeFragment,
    private val activity: BaseActivity
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Both custom views are cleared before new ones are set, so the old views are dropped
        // before the replacements are added.
        layout.getTabAt(0)?.customView = null
        layout.getTabAt(1)?.customView = null
        // A null tab, or any position other than 0 or 1, leaves both tabs without a custom view.
        when (tab?.position) {
            0 -> {
                // The pick is logged before the tab views are rebuilt.
                fragment.logTabPick(activity, "gratis_transfer_picked")
                layout.getTabAt(0)?.customView =
                    getCustomTabNoCount(activity, "Gratis Transfer", true)
                layout.getTabAt(1)?.customView =
                    getCustomTabNoCount(activity, "Pembayaran Terjangkau", false)
            }

            1 -> {
                fragment.logTabPick(activity, "pembayaran_terjangkau_picked")
                layout.getTabAt(0)?.customView =
                    getCustomTabNoCount(activity, "Gratis Transfer", false)
                layout.getTabAt(1)?.customView =
                    getCustomTabNoCount(activity, "Pembayaran Terjangkau", true)
            }
        }
    }

    /**
     * Reselecting a tab changes nothing, because the styling is applied only on selection.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
