/*
 * Chooses a payment method once user data arrives and passes it to the fragment's setPayment with
 * the order total, the user's saldo_jk value and the payment list.
 */
package com.lorneto.courier.ui.checkout

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup
import com.selrizo.lorneto.core.data.response.lorneto.DataCourierItem
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.core.utils.getPaymentIsActiveByOngkir
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.utils.PaymentType

class PaymentSelector(
    private val item: DataCourierItem,
    private val list: List<PaymentListByGroup>,
    private val fragment: CourierCheckoutFragment,
    private val activity: BaseActivity
) : (UserResponse) -> Unit {

    override fun invoke(user: UserResponse) {
        // Parsed from the digits of saldo_jk and passed as the balance in every branch below.
        val jk = user.data.saldo_jk.regexOnlyNumber().toInt()
        // Points are parsed from their digits with 0 as the fallback and are only compared against
        // the total.
        val pin: Int = user.data.poin.regexOnlyNumber().toInt(0)
        // Cases are checked in order, so VIUCASH wins when both qualify. Example: total 20000,
        // points 25000, saldo 30000, both active gives VIUCASH. With points 10000 it gives
        // SPEEDCASH. If neither check passes, the fragment keeps its selectedPayment.
        when {
            (pin >= item.total && getPaymentIsActiveByOngkir(list, PaymentType.VIUCASH.value)) ->
                fragment.setPayment(
                    activity, PaymentType.VIUCASH.value, item.total,
                    jk, list
                )

            (user.data.saldo_jk.regexOnlyNumber().toInt(0) >= item.total &&
                getPaymentIsActiveByOngkir(list, PaymentType.SPEEDCASH.value)) ->
                fragment.setPayment(
                    activity, PaymentType.SPEEDCASH.value, item.total,
                    jk, list
                )

            else -> fragment.setPayment(
                activity, fragment.selectedPayment, item.total,
                jk, list
            )
        }
    }

}
