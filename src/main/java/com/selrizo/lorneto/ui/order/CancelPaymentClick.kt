/*
 * Click listener that opens the cancel-payment dialog. Each click builds a new
 * CancelPaymentDialogCallback from the same fragment and order response, so the confirmed action
 * navigates with that order's data; the clicked view is not used.
 */
package com.selrizo.lorneto.ui.order

import android.view.View

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.selrizo.lorneto.core.utils.showCancelPaymentDialog

class CancelPaymentClick(
    private val activity: BaseActivity,
    private val fragment: OrderOngoingCourierFragment,
    private val response: InfoOrderMultirestoResponse
): (View) -> Unit {
    override fun invoke(view: View) {
        onCancelPaymentClick(view)
    }

    private fun onCancelPaymentClick(view: View){
        showCancelPaymentDialog(activity, CancelPaymentDialogCallback(fragment, response))
    }


}
