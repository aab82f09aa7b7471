/*
 * Picks a wallet payment once the user response arrives, checking in a fixed order. VIUCASH is
 * chosen first when the points value covers the grand total and that method is active. SPEEDCASH
 * is chosen next when the saldo_jk balance covers it. Otherwise the no-cash row is shown with a
 * retry click and onSelected gets an empty selection. Each chosen method goes to
 * fragment.selectPayment with a wrapper that clears the no-cash row before calling onSelected.
 */
package com.lorneto.shop.ui

import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup
import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.core.utils.Locales.replaceRegexOnlyNumeric
import com.selrizo.lorneto.core.utils.getPaymentIsActiveByOngkir
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.utils.PaymentType

internal class BalanceCheckCallback(
    private val fragment: ShopCheckoutFreeInputFragment,
    private val payments: List<PaymentListByGroup>,
    private val activity: Activity,
    private val onSelected: (CustomePaymentEntity, List<PaymentListByGroup>) -> Unit
) : (UserResponse) -> Unit {

    fun checkBalance(user: UserResponse) {
        // This saldo_jk value is passed as the balance in both branches, even when the points
        // value decided the first one.
        val balance = user.data.saldo_jk.regexOnlyNumber().toInt()
        // Both sides are turned into Int through the string helpers before comparing. VIUCASH is
        // checked first, so it wins when both balances suffice: with points 50000, saldo_jk 80000
        // and a total of 40000, the VIUCASH branch runs.
        if (user.data.poin.toString("0").replaceRegexOnlyNumeric().toInt() >=
            fragment.summary.grand_total.toString("0").replaceRegexOnlyNumeric().toInt() &&
            getPaymentIsActiveByOngkir(payments, PaymentType.VIUCASH.value)) {
            fragment.selectPayment(
                activity, PaymentType.VIUCASH.value, fragment.summary.grand_total, balance,
                payments, ViuCashPaymentSelected(fragment, onSelected)
            )
        } else if (user.data.saldo_jk.toString("0").replaceRegexOnlyNumeric().toInt() >=
            fragment.summary.grand_total.toString("0").replaceRegexOnlyNumeric().toInt() &&
            getPaymentIsActiveByOngkir(payments, PaymentType.SPEEDCASH.value)) {
            // Reached only when the points check or the VIUCASH active check failed.
            fragment.selectPayment(
                activity, PaymentType.SPEEDCASH.value, fragment.summary.grand_total, balance,
                payments, SpeedCashPaymentSelected(fragment, onSelected)
            )
        } else {
            // Neither balance covers the total with an active method, so the no-cash row is shown
            // and tapping it calls retryPayment on the fragment.
            fragment.binding.layoutPayment.linePaymentNocash.visible()
            fragment.binding.layoutPayment.linePaymentNocash.setOnSafeClickListener(
                PaymentRetryClick(fragment)
            )
            // onSelected still runs here, with a fresh CustomePaymentEntity and an empty list.
            onSelected(CustomePaymentEntity(), ArrayList())
        }
    }

    override fun invoke(user: UserResponse) {
        checkBalance(user)
    }
}
