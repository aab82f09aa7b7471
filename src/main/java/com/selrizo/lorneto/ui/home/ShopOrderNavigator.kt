/*
 * Opens the ongoing shop order screen when invoked, passing the order id under "order_id" and the
 * driver info as a serializable extra under "driver_info_obj".
 */
package com.selrizo.lorneto.ui.home

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.local.entity.CustomeDriverInfo
import com.selrizo.lorneto.core.utils.navigateSafeById

class ShopOrderNavigator(
    private val orderId: String,
    private val driverInfo: CustomeDriverInfo,
    private val fragment: HomeFragment
) : (Int) -> Unit {
    /**
     * The Int argument is not read, so each call uses only the values given at construction.
     */
    override fun invoke(p1: Int) {
        fragment.findNavController().navigateSafeById(
            R.id.action_global_to_orderOngoingShopFragment, Bundle().apply { putString("order_id", orderId); putSerializable("driver_info_obj", driverInfo) }
        )
    }
}
