/*
 * Stores the response data in the fragment's perjalananBaik only when the id equals the success
 * code. A null response or any other code changes nothing.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.data.response.ride.RidePerjalananKebaikanResponse
import com.selrizo.lorneto.utils.RC

class PerjalananBaikCallback(
    private val fragment: RideCheckoutFragment
) : Function2<RidePerjalananKebaikanResponse?, Int, Unit> {
    override fun invoke(response: RidePerjalananKebaikanResponse?, id: Int) {
        if (id == RC().SUCCESS) {
            response?.let {
                fragment.run {
                    perjalananBaik = it.data
                }
            }
        }
    }
}
