/*
 * Receives the existing courier list from the API helper and runs pickCourierLocation with it, the
 * tapped prediction and the sender courier.
 */
package com.lorneto.courier.ui.location

import androidx.lifecycle.lifecycleScope
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.data.response.lorneto.PredictionsItem

class ExistingCourierListHandler(
    private val fragment: LocationChangeFragment,
    private val item: PredictionsItem,
    private val courier: DataItemCourier,
) : (List<DataItemCourier>) -> Unit {

    fun onExistingCourierList(existing: List<DataItemCourier>) {
        // launchWhenResumed holds the work until the fragment is at least resumed, so the pick and
        // the navigation back that ends it never run while the fragment is paused.
        fragment.lifecycleScope.launchWhenResumed {
            pickCourierLocation(
                fragment = fragment,
                existing = existing,
                item = item,
                courier = courier
            )
        }
    }

    override fun invoke(p1: List<DataItemCourier>) {
        onExistingCourierList(existing = p1)
    }
}
