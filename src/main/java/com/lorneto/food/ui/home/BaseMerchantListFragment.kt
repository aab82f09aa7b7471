/*
 * Shared base for merchant-list fragments, with two helpers that subclasses call. One opens the
 * list filter dialog and the other logs a swipe-refresh analytics event. Both need the fragment to
 * be attached to an activity and do nothing otherwise. Both pass the inherited apiHelper on to the
 * helper objects they call.
 */
package com.lorneto.food.ui.home

import androidx.lifecycle.lifecycleScope
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.lorneto.food.util.ListFilterHelper

abstract class BaseMerchantListFragment : BaseFragment() {

    var totalCountCart = 0

    /**
     * Passes every flag and current value straight to ListFilterHelper. The show* flags pick which
     * sort and filter options appear, and the current* values carry the active sort, status list
     * and range. The fragment's lifecycleScope is passed so that coroutines the helper launches
     * are cancelled when this fragment is destroyed.
     */
    fun openFilterDialog(
        expandDialog: Boolean,
        analyticsPageName: String,
        showOrderByRangeOpt: Boolean,
        showOrderByPriceOpt: Boolean,
        showOrderByRatingOpt: Boolean,
        showCriteriaOpt: Boolean,
        showCriteriaOpenOpt: Boolean,
        showCriteriaPromoOpt: Boolean,
        showFilterByRange: Boolean,
        currentFilterUrutan: String,
        currentListFilterStatus: List<String>,
        currentFilterRange: Int,
        listener: ListFilterHelper.ListFilterListener
    ) {
        // activity is null while the fragment is detached, so in that case no dialog opens and the
        // listener is never called.
        activity?.let { ctx ->
            ListFilterHelper.openFilterDialog(
                context = ctx,
                apiHelper = apiHelper,
                lifecycleScope = lifecycleScope,
                expandDialog = expandDialog,
                analyticsPageName = analyticsPageName,
                showOrderByRangeOpt = showOrderByRangeOpt,
                showOrderByPriceOpt = showOrderByPriceOpt,
                showOrderByRatingOpt = showOrderByRatingOpt,
                showCriteriaOpt = showCriteriaOpt,
                showCriteriaOpenOpt = showCriteriaOpenOpt,
                showCriteriaPromoOpt = showCriteriaPromoOpt,
                showFilterByRange = showFilterByRange,
                currentFilterUrutan = currentFilterUrutan,
                currentListFilterStatus = currentListFilterStatus,
                currentFilterRange = currentFilterRange,
                listener = listener
            )
        }
    }

    fun sendAnalyticsSwipeRefresh(page: String) {
        activity?.let { ctx ->
            val params = Device.getDeviceInfoMap(ctx).apply {
                put("page", page)
            }

            // Sent under the fixed event name "user_refresh_page".
            FirebaseHelper.sendLogEventMap(ctx, apiHelper, "user_refresh_page", params)
        }
    }

}
