/*
 * Handles a click on an order summary row. A non-empty hp_driver navigates to the driver profile
 * with the position and the item as JSON; otherwise it shows loading and requests order info.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.DataSummaryItem
import com.selrizo.lorneto.core.utils.toJson

class OrderClickLambda(
    private val item: DataSummaryItem,
    private val fragment: OrderOngoingBaseFragment,
    private val position: Int,
    private val activity: BaseActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        if (item.hp_driver.isNotEmpty()) {
            val data = item.toJson()
            fragment.navigateToDriverProfile(position,data)
        }else{
            fragment.showLoading()

            // OrderSummaryHandler gets the same fragment and position.
            fragment.getInfoOrder(
                activity,orderId = item.order_id,
                false,
                OrderSummaryHandler(fragment, position)
            )
        }

    }
}
