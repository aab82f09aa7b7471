/*
 * Sends a chosen address, along with the activity given at construction, to the fragment's
 * updateLocation.
 */
package com.lorneto.food.ui.resto

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem

internal class AddressSelectedCallback(
    private val fragment: RestoBaseFragment,
    private val activity: BaseActivity,
) : (ListAddressItem) -> Unit {
    override fun invoke(address: ListAddressItem) {
        fragment.updateLocation(activity, address)
    }
}
