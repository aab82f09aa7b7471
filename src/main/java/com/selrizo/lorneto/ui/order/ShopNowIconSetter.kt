/*
 * Stores the shop and now pick-map drawable ids in two Ref.IntRef holders owned by the caller, the
 * same pair on every call, whatever Int is passed.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.R
import kotlin.jvm.internal.Ref

/** Sets the shop and now map icons. */
internal class ShopNowIconSetter(
    private val shopIcon: Ref.IntRef,
    private val nowIcon: Ref.IntRef
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        shopIcon.element = R.drawable.ic_pickmap_shop
        nowIcon.element  = R.drawable.ic_pickmap_now
    }
}
