/*
 * Callback that opens the fragment's edit dialog for its saved address item, using the given
 * activity.
 */
package com.lorneto.ride.ui.subscribe

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem

class SelectSavedLocationAction(
    private val fragment: RideSubsLocationFragment,
    private val activity: BaseActivity,
    private val item: ListAddressItem
) : () -> Unit {
    override fun invoke() {
        fragment.showEditDialog(activity, item)
    }
}
