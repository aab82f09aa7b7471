/*
 * Acts as a two-argument function over an InqPaymentListResponse and a result code. It forwards
 * the response's data to onSuccess only for the success code. Other codes, and a null response,
 * have no effect and give the user no feedback.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.response.lorneto.cashout.InqPaymentListResponse
import com.selrizo.lorneto.utils.RC

class PaymentListAllHandler(
    private val onSuccess: (Any?) -> Unit
) : Function2<InqPaymentListResponse?, Int, Unit> {
    
    override fun invoke(response: InqPaymentListResponse?, code: Int) {
        when (code) {
            RC().SUCCESS -> {
                response?.let { 
                    onSuccess(it.data) 
                }
            }
            else -> {}
        }
    }
}
