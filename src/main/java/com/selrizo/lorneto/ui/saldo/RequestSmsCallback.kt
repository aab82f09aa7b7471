/*
 * Remote callback that holds the inquiry, nominal and keuntungan values. On success it passes them
 * with the result string to the fragment's SMS OTP request, and on failure it goes back.
 */
package com.selrizo.lorneto.ui.saldo

import com.selrizo.lorneto.core.data.response.lorneto.cashout.Inquiry
import com.selrizo.lorneto.core.utils.RemoteCallback

class RequestSmsCallback(
    private val fragment: SaldoRekeningFragment,
    private val data: Inquiry,
    private val nominal: String,
    private val keuntungan: Int
) : RemoteCallback<String> {

    override fun do_callback(id: Int, t: String) {
        fragment.requestSmsOtp(t, data, nominal, keuntungan)
    }

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
