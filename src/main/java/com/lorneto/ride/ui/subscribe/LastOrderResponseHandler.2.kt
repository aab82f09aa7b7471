package com.lorneto.ride.ui.subscribe

import com.selrizo.lorneto.core.data.response.ListAddressByLastOrderResponse
import com.selrizo.lorneto.utils.RC

class LastOrderResponseHandler(private val fragment: RideSubsLocationFragment) : Function2<ListAddressByLastOrderResponse?, Int, Unit> {
    override fun invoke(p1: ListAddressByLastOrderResponse?, p2: Int) {
        onLastOrderResult(p1, p2)
    }

    fun onLastOrderResult(response: ListAddressByLastOrderResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            if (response != null) fragment.showLastOrderAddresses(response)
        }
    }
}
