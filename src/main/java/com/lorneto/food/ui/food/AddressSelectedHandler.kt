/*
 * Function object that forwards a chosen address item to the fragment's setLocation, along with
 * the stored activity.
 */
package com.lorneto.food.ui.food

import android.app.Activity
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem

class AddressSelectedHandler(
    private val fragment: FoodFragment,
    private val activity: Activity
) : (ListAddressItem) -> Unit {
    override fun invoke(data: ListAddressItem) {
        fragment.setLocation(activity, data)
    }
}
