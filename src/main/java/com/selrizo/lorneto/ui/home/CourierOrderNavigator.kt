/*
 * Opens the ongoing courier order screen when invoked as an (Int) -> Unit callback, passing the
 * order id under "order_id" and the driver info as a serializable extra under "driver_info_obj".
 */
package com.selrizo.lorneto.ui.home

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.local.entity.CustomeDriverInfo
import com.selrizo.lorneto.core.utils.navigateSafeById

class CourierOrderNavigator(
    private val orderId: String,
    private val driverInfo: CustomeDriverInfo,
    private val fragment: HomeFragment
) : (Int) -> Unit {
    /**
     * The Int argument is not read, so every call navigates with the same order id and driver info
     * given at construction.
     */
    override fun invoke(p1: Int) {
        fragment.findNavController().navigateSafeById(
            R.id.action_global_to_orderOngoingCourierFragment, Bundle().apply { putString("order_id", orderId); putSerializable("driver_info_obj", driverInfo) }
        )
    }
}
