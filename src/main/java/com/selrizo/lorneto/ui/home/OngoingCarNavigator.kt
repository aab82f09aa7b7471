/*
 * Callback that navigates from the home fragment to the ongoing car order screen, passing the
 * order id and driver info captured at construction as bundle arguments.
 */
package com.selrizo.lorneto.ui.home

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.local.entity.CustomeDriverInfo
import com.selrizo.lorneto.core.utils.navigateSafeById

// Opens the ongoing car order screen for the given order and driver
class OngoingCarNavigator(
    private val orderId: String,
    private val driverInfo: CustomeDriverInfo,
    private val fragment: HomeFragment,
) : (Int) -> Unit {
    /**
     * The Int argument is not used, so every call navigates the same way.
     */
    override fun invoke(value: Int) {
        val args = Bundle().apply {
            putString("order_id", orderId)
            putSerializable("driver_info_obj", driverInfo)
        }
        fragment.findNavController().navigateSafeById(
            R.id.action_global_to_orderOngoingCarFragment, args,
        )
    }
}
