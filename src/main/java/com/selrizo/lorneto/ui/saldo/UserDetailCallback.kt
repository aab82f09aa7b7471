/*
 * Picks the withdrawal dialog from a user-detail response, then hides the loading shown before the
 * request.
 */
package com.selrizo.lorneto.ui.saldo

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.core.utils.toInt

class UserDetailCallback(
    private val fragment: SaldoFragment,
    private val activity: BaseActivity,
) : (UserResponse) -> Unit {

    override fun invoke(user: UserResponse) {
        handleUserDetail(user)
    }

    private fun handleUserDetail(user: UserResponse) {
        // Only the value 1 opens the input dialog, which receives the points parsed to an Int with
        // 0 passed as toInt's second argument. Any other value shows the info dialog.
        if (user.data.users_activation_jk == 1) {
            fragment.showInputTarikTunaiDialog(activity, toInt(regexOnlyNumber(user.data.poin),0))
        } else {
            fragment.showInfoTarikTunaiDialog(activity)
        }
        fragment.dismissLoading()
    }
}
