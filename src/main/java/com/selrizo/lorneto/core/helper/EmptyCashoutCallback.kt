/*
 * Singleton no-op receiver for a cashout flag and response; PayCashoutCallback passes it so the
 * cashout outcome is discarded.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.response.lorneto.cashout.CashoutResponse

internal object EmptyCashoutCallback : Function2<Boolean, CashoutResponse?, Unit> {
    override fun invoke(success: Boolean, response: CashoutResponse?) {
    }
}
