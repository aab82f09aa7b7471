/*
 * Built with an order id and driver info, then called with a service id to open the ongoing-ride
 * screen with all three in one Bundle.
 */
package com.selrizo.lorneto.ui.home

import android.os.Bundle

import androidx.navigation.fragment.findNavController

import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.local.entity.CustomeDriverInfo
import com.selrizo.lorneto.core.utils.navigateSafeById

class OrderRideNavigator(
    private val orderId: String,
    private val driverInfo: CustomeDriverInfo,
    private val fragment: HomeFragment
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        // The keys order_id, service_id and driver_info_obj must match what the destination reads;
        // driverInfo is stored as a Serializable.
        val bundle = Bundle().apply {
            putString("order_id", orderId)
            putInt("service_id", id)
            putSerializable("driver_info_obj", driverInfo)
        }
        fragment.findNavController()
            .navigateSafeById(R.id.action_global_to_orderOngoingRideFragment, bundle)
    }
}
