/*
 * Keeps two StateFlows seeded with empty responses and swaps in the data of each fetched response,
 * so collectors of dataList and dataOrderLangganan see the latest pending orders and trips.
 * Callers fetch elsewhere, then pass the result in.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.repository.MainRepository
import com.selrizo.lorneto.core.data.response.lorneto.OrderSubsPendingList
import com.selrizo.lorneto.core.data.response.lorneto.OrderSubscribePendingResponse
import com.selrizo.lorneto.core.data.response.lorneto.SubscribeListTripItem
import com.selrizo.lorneto.core.data.response.lorneto.SubscribeListTripResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OrderSubscribeViewModel(private val repo: MainRepository): ViewModel(){
    private val pendingList = MutableStateFlow(OrderSubscribePendingResponse(OrderSubsPendingList()))
    private val pendingListState : StateFlow<OrderSubscribePendingResponse> = pendingList.asStateFlow()
    val dataList: StateFlow<OrderSubscribePendingResponse> get() = pendingListState

    private val tripList = MutableStateFlow(SubscribeListTripResponse(SubscribeListTripItem()))
    private  val tripListState : StateFlow<SubscribeListTripResponse> = tripList.asStateFlow()
    val dataOrderLangganan: StateFlow<SubscribeListTripResponse> get() = tripListState


    /**
     * The update runs in viewModelScope, so it is dropped once the ViewModel is cleared. A
     * response whose data fails isNotNull leaves the previous list in place.
     */
    fun getSubscribeList(result : OrderSubscribePendingResponse) {
            viewModelScope.launch {
                        if(result.data.isNotNull()){
                            // copy keeps the other fields of the current value and replaces data.
                            // The resulting new value is what makes the StateFlow emit.
                            pendingList.update { it.copy(result.data) }
                        }
                }
    }

    fun getSubscribeListTrip(result: SubscribeListTripResponse) {
        viewModelScope.launch {
            if(result.data.isNotNull()){
                tripList.update { it.copy(result.data) }
            }
        }
    }

    /**
     * Changes the trip item in place without assigning tripList.value, so no emission happens and
     * collectors only see it on their next read. index must fall within list_trip, or the call
     * throws.
     */
    fun updateDate(index: Int,data: String){
        tripList.value.data.list_trip[index].jam_buka = data
    }

}
