/*
 * Remote callback that gives a successful result string, with the activity, to the fragment's bank
 * list loading, and goes back on failure.
 */
package com.selrizo.lorneto.ui.saldo

import android.app.Activity
import com.selrizo.lorneto.core.utils.RemoteCallback

class BankCallback(private val fragment: SaldoRekeningFragment,
                   private val activity: Activity
) : RemoteCallback<String> {

    override fun do_callback(id: Int, t: String) {
        fragment.loadBankList(activity, t)
    }

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}
