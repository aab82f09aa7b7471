/*
 * Timer task that, on the UI thread, asks for an inquiry using the typed text once that text has
 * more than eight characters and the nominal field is not empty.
 */
package com.selrizo.lorneto.ui.saldo

import android.text.Editable
import java.util.TimerTask

class NominalTask(
    private val fragment: SaldoRekeningFragment,
    private val s: Editable?
) : TimerTask() {

    override fun run() {
        fragment.activity?.runOnUiThread {
            if (s!!.length > 8) {
                if (fragment.binding.edtNominal.value.length > 0) {
                    fragment.getInquiry(fragment.apiHelper.accessToken, s.toString())
                }
            }
        }
    }
}
