/*
 * Forwards a remote call's outcome to the fragment. On success the returned string goes to
 * requestWaOtp with the inquiry, reference and OTP index; on failure onBack runs. The id is
 * ignored in both cases.
 */
package com.selrizo.lorneto.ui.saldo

import com.selrizo.lorneto.core.data.response.lorneto.cashout.Inquiry
import com.selrizo.lorneto.core.utils.RemoteCallback

class WaRequestCallback(
    private val fragment: SaldoRekeningFragment,
    private val inquiry: Inquiry,
    private val reference: String,
    private val otpIndex: Int
) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        fragment.requestWaOtp(t, inquiry, reference, otpIndex)
    }

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
