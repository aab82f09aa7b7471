/*
 * Writes the resto and delivery point drawable ids into two Ref.IntRef holders owned by the
 * caller; every call writes the same ids, whatever Int is passed.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.R
import kotlin.jvm.internal.Ref

/** Sets the resto and delivery map icons. */
internal class RestoDeliveryIconSetter(
    private val restoIcon: Ref.IntRef,
    private val deliveryIcon: Ref.IntRef
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        restoIcon.element = R.drawable.ic_point_resto
        deliveryIcon.element  = R.drawable.ic_point_delivery
    }
}
