/*
 * Timer task that, on the UI thread, asks for an account inquiry once the text has more than four
 * digits and the account field has more than eight characters.
 */
package com.selrizo.lorneto.ui.saldo

import android.text.Editable
import com.selrizo.lorneto.core.utils.Locales.replaceRegexOnlyNumeric
import java.util.TimerTask

class AccountCheckTask(
    private val fragment: SaldoRekeningFragment,
    private val s: Editable?
) : TimerTask() {

    override fun run() {
        // Nothing runs when the fragment has no activity.
        fragment.activity?.runOnUiThread {
            if (replaceRegexOnlyNumeric(s.toString()).length > 4) {
                if (fragment.binding.edtRekening.text!!.length > 8) {
                    fragment.getInquiry(fragment.apiHelper.accessToken, fragment.binding.edtRekening.text.toString())
                }
            }
        }
    }
}
