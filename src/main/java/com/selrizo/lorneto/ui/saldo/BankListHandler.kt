/*
 * Function object that gives the bank list to the fragment only when the code is a success and the
 * list is not null, and otherwise does nothing.
 */
package com.selrizo.lorneto.ui.saldo

import com.selrizo.lorneto.core.data.response.lorneto.BankResponse
import com.selrizo.lorneto.utils.RC

class BankListHandler(
    private val fragment: SaldoRekeningFragment
) : (BankResponse?, Int) -> Unit {

    override fun invoke(res: BankResponse?, code: Int) {
        handleBankList(res, code)
    }

    private fun handleBankList(res: BankResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            res?.data?.list_bank?.let { fragment.setBankList(it) }
        }
    }
}
