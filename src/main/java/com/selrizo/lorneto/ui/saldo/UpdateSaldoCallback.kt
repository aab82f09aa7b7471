/*
 * Forwards a RemoteCallback<String> outcome to SaldoFragment. On success, the result string goes
 * to updateSaldo with the activity, both type strings, option and extra captured at construction.
 * On failure, only the fragment's onBack is called.
 */
package com.selrizo.lorneto.ui.saldo

import android.app.Activity
import com.selrizo.lorneto.core.utils.RemoteCallback

class UpdateSaldoCallback(
    private val fragment: SaldoFragment,
    private val activity: Activity,
    private val typeOne: String,
    private val typeTwo: String,
    private val option: Int,
    private val extra: String
) : RemoteCallback<String> {
    override fun do_callback(id: Int, result: String) {
        fragment.updateSaldo(
            activity,
            result,
            typeOne,
            typeTwo,
            option,
            extra
        )
    }

    override fun failed_callback(id: Int, result: String) {
        fragment.onBack()
    }
}
