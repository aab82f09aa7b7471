/*
 * Handles a balance-history result. On success only the transaction history inside the response
 * data reaches the callback, and on failure the response's rd field is shown as a toast.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.SaldoHistoryResponse
import com.selrizo.lorneto.utils.RC

class SaldoHistoryResponseHandler(private val callback: (Any?) -> Unit, private val activity: Activity) {
    fun handleResponse(response: SaldoHistoryResponse?, rc: Int) {
        when (rc) {
            RC().SUCCESS -> {
                response?.let {
                    callback(it.data.riwayat_transaksi)
                }
            }
            else -> {
                // A null response produces no callback and no toast on either path.
                response?.let {
                    UIExtensions.showToast(activity, it.rd)
                }
            }
        }
    }
}
