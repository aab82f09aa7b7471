/*
 * Appends the names of an item's payment methods, matched by value, to the shared ref's existing
 * text as a comma-separated list ending in a period. After a 200 ms pause it passes the result to
 * the action.
 */
package com.selrizo.lorneto.core.utils

import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem

import kotlinx.coroutines.delay

import kotlin.jvm.internal.Ref

class PaymentNamesBuilder(
    private val names: List<CustomePaymentEntity>,
    private val item: DataRideListNftItem,
    private val action: (String) -> Unit,
    private val ref: Ref.ObjectRef<String>
) {

    suspend fun invokeSuspend() {

        "checkPaymentName: $names"

        // Using the last id that has a name lets unmatched ids be skipped without leaving a
        // trailing comma; when no id matches, nothing is appended.
        val lastNamedIndex = item.payment_method.indexOfLast { id -> names.find { id == it.value }?.name != null }
        item.payment_method.forEachIndexed { index, paymentId ->
            val payment = names.find { paymentId == it.value }
            payment?.name?.let {
                ref.element = "${ref.element}$it"
                // Only the last named index ends with a period; ids named A and B give "A, B.".
                if (index != lastNamedIndex) {
                    ref.element = "${ref.element}, "
                } else {
                    ref.element = "${ref.element}."
                }
            }
        }
        delay(200L)
        action(ref.element)
    }
}
