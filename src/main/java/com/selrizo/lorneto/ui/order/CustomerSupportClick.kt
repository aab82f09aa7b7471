/*
 * On click, asks apiHelper for customer-support contacts and passes a CustomerSupportCallback,
 * which chooses the contact channel once the data arrives.
 */
package com.selrizo.lorneto.ui.order

import android.view.View

import com.selrizo.lorneto.core.base.BaseActivity

class CustomerSupportClick(
    private val fragment: OrderOngoingCourierFragment,
    private val activity: BaseActivity
): (View) -> Unit {
    override fun invoke(view: View) {
        requestCustomerSupport(view)
    }

    private fun requestCustomerSupport(view: View){
        fragment.apiHelper.getCustomerSupport(activity, CustomerSupportCallback(activity, fragment))
    }
}
