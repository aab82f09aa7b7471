/*
 * Writes the pickup and courier destination drawable ids into two Ref.IntRef holders owned by the
 * caller; every call writes the same ids, whatever Int is passed.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.R
import kotlin.jvm.internal.Ref

/** Sets the pickup and destination map icons. */
internal class PickupDestinationIconSetter(
    private val pickupIcon: Ref.IntRef,
    private val destinationIcon: Ref.IntRef
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        pickupIcon.element = R.drawable.ic_pin_pickup_order
        destinationIcon.element  = R.drawable.ic_pin_destination_courier
    }
}
