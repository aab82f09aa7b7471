/*
 * Applies a saldo-update response to SaldoFragment by branching on the response code. On
 * RC().SUCCESS, info_poin is bound to the screen. On PRECONDITION_FAILED, the rd message is shown,
 * the stored eatline user is dropped, the eatline worker is activated and a logout is posted. Any
 * other code only shows rd. In every case, tvSaldo is made visible at the end.
 */
package com.selrizo.lorneto.ui.saldo

import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible

import android.app.Activity
import com.selrizo.eatline.posting.helpers.EatlineWorkerHelper
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.SaldoUpdateResponse
import com.selrizo.lorneto.utils.RC
import kotlinx.coroutines.runBlocking

class UpdateSaldoResponseHandler(
    private val fragment: SaldoFragment,
    private val activity: Activity
) : Function2<SaldoUpdateResponse?, Int, Unit> {
    override fun invoke(p1: SaldoUpdateResponse?, p2: Int) {
        handleUpdateResponse(p1, p2)
    }

    private fun handleUpdateResponse(response: SaldoUpdateResponse?, responseCode: Int) {
        when (responseCode) {
            RC().SUCCESS -> {
                // If the response, its data or info_poin is null, binding is skipped without any
                // message.
                response?.data?.info_poin?.let { fragment.bindSaldoData(activity, it) }
            }

            RC().PRECONDITION_FAILED -> {
                // A null response on this code skips the snackbar, the user drop, the worker and
                // the logout.
                if (response != null) {
                    UIExtensions.showSnackBar(activity, response.rd)
                    // runBlocking holds the calling thread until the drop finishes, so the worker
                    // and the logout start after the user data is cleared. A thrown exception is
                    // printed and the flow continues.
                    runBlocking {
                        try {
                            DataStoreHelper.dropEatlineUser(activity)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                    EatlineWorkerHelper.activateEatlineWorker(activity)
                    // postValue is used, so the logout flag is delivered to observers on the main
                    // thread.
                    fragment.settingViewModel.logoutClicked.postValue(true)
                }
            }

            else -> {
                if (response != null) UIExtensions.showSnackBar(activity, response.rd)
            }
        }
        // Runs after every branch, including null responses, so the balance view is always shown.
        val saldo = fragment.binding.tvSaldo
        saldo.visible()
    }
}
