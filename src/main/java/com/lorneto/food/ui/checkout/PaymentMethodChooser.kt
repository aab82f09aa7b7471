/*
 * Picks a default payment method from the user's points and balance and hands it to the fragment.
 * When the user response arrives, invoke compares points with pointsRequired and the balance with
 * the order's grand total. It checks through getPaymentIsActiveByOngkir that the method is enabled
 * in paymentOptions, then calls setDataPayment with the chosen type and a wrapper around
 * onPaymentSelected.
 */
package com.lorneto.food.ui.checkout

import android.app.Activity
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.getPaymentIsActiveByOngkir
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.utils.PaymentType

/**
 * Auto-selects the first payment option the user can actually pay with, in this
 * fixed order: ViuCash (poin) → SpeedCash (saldo) → cash.
 */
internal class PaymentMethodChooser(
    private val pointsRequired: Int,
    private val paymentOptions: List<PaymentListByGroup>,
    private val fragment: CheckoutDetailFragment,
    private val activity: Activity,
    private val onPaymentSelected: (CustomePaymentEntity, List<PaymentListByGroup>) -> Unit,
) : (UserResponse) -> Unit {

    override fun invoke(user: UserResponse) {
        val saldoJK = user.data.saldo_jk.toString("0")
        // The balance is parsed once because every branch passes it to setDataPayment, not only
        // the balance check.
        val saldoCash = Locales.replaceRegexOnlyNumeric(saldoJK).toInt()

        // Branches are tried top to bottom and both tests use >=, so equal amounts qualify. For
        // example, with pointsRequired 5000 and 3000 points the first branch fails; then a balance
        // of 20000 against a total of 15000, with SpeedCash active, picks SpeedCash.
        when {
            // Untuk Poin
            Locales.replaceRegexOnlyNumeric(user.data.poin.toString("0"))
                .toInt() >= pointsRequired && getPaymentIsActiveByOngkir(paymentOptions, PaymentType.VIUCASH.value) ->
                fragment.setDataPayment(
                    activity, PaymentType.VIUCASH.value, pointsRequired, saldoCash, paymentOptions,
                    callback = ViuCashSelectionCallback(onPaymentSelected))
            // Untuk Saldo Cash
            saldoCash >= Locales.replaceRegexOnlyNumeric(fragment.dataPesanan.grand_total_tagihan.toString("0"))
                .toInt() && getPaymentIsActiveByOngkir(paymentOptions, PaymentType.SPEEDCASH.value) ->
                fragment.setDataPayment(
                    activity, PaymentType.SPEEDCASH.value, pointsRequired, saldoCash, paymentOptions,
                    callback = SpeedCashSelectionCallback(onPaymentSelected))
            // Default Cash
            else -> fragment.setDataPayment(
                activity, PaymentType.CASH.value, pointsRequired, saldoCash, paymentOptions,
                callback = CashSelectionCallback(onPaymentSelected))
        }
    }
}
