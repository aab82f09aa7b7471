package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.base.BaseActivity

class CustomerSupportClick(
    private val fragment: OrderOngoingRideFragment,
    private val activity: BaseActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        openCustomerSupport(view)
    }

    /**
     * Fetches support contacts, then lets CustomerSupportCallback choose WhatsApp or the web view.
     */
    private fun openCustomerSupport(view: View) {
        fragment.apiHelper.getCustomerSupport(activity, CustomerSupportCallback(activity, fragment))
    }
}
