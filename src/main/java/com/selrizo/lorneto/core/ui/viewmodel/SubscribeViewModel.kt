/*
 * Forwards each subscription request, with its token and form, straight to SubscribeRepository and
 * adds no logic of its own. Two call styles coexist. The edit, register, fare-check and fare-list
 * calls return a MutableLiveData of Resource that callers observe. The trip-list and pending-order
 * calls are suspend functions that return the response directly, or null, so they must run inside
 * a coroutine.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selrizo.lorneto.core.data.form.SubscribeEditTripForm
import com.selrizo.lorneto.core.data.form.SubscribeListTripForm
import com.selrizo.lorneto.core.data.form.SubscribeOrderPendingForm
import com.selrizo.lorneto.core.data.form.SubscribeRegisterForm
import com.selrizo.lorneto.core.data.form.SubscribeTarifCekForm
import com.selrizo.lorneto.core.data.form.SubscribeTarifListForm
import com.selrizo.lorneto.core.data.repository.SubscribeRepository
import com.selrizo.lorneto.core.data.response.lorneto.OrderSubscribePendingResponse
import com.selrizo.lorneto.core.data.response.lorneto.SubscribeEditTripResponse
import com.selrizo.lorneto.core.data.response.lorneto.SubscribeListTripResponse
import com.selrizo.lorneto.core.data.response.lorneto.SubscribeRegisterResponse
import com.selrizo.lorneto.core.data.response.lorneto.SubscribeTarifCekResponse
import com.selrizo.lorneto.core.data.response.lorneto.SubscribeTarifListResponse
import com.selrizo.lorneto.utils.Resource

class SubscribeViewModel(private val subscribeRepository: SubscribeRepository): ViewModel() {
    /**
     * The returned MutableLiveData comes from the repository. The caller gets the outcome by
     * observing its Resource states rather than from the return value.
     */
    fun postSubscribeEditTrip(token: String, form: SubscribeEditTripForm): MutableLiveData<Resource<SubscribeEditTripResponse>> {
        return subscribeRepository.postSubscribeEditTrip(token,form)
    }

    /**
     * A null from the repository is passed on unchanged.
     * OrderSubscribeViewModel.getSubscribeListTrip takes a non-null response, so a caller must
     * check for null before handing the result over.
     */
    suspend fun postSubscribeListTrip(token: String, data: SubscribeListTripForm): SubscribeListTripResponse? {
        return subscribeRepository.postSubscribeListTrip(token, data)
    }

    /**
     * The same null handling applies here before the result goes to getSubscribeList.
     */
    suspend fun postSubscribeOrderPending(token: String, data: SubscribeOrderPendingForm): OrderSubscribePendingResponse? {
        return subscribeRepository.postSubscribeOrderPending(token, data)
    }

    fun postSubscribeRegister(token: String, form: SubscribeRegisterForm): MutableLiveData<Resource<SubscribeRegisterResponse>> {
        return subscribeRepository.postSubscribeRegister(token, form)
    }

    fun postSubscribeTarifCek(token: String, form: SubscribeTarifCekForm): MutableLiveData<Resource<SubscribeTarifCekResponse>> {
        return subscribeRepository.postSubscribeTarifCek(token, form)
    }

    fun postSubscribeTarifList(token: String, form: SubscribeTarifListForm): MutableLiveData<Resource<SubscribeTarifListResponse>> {
        return subscribeRepository.postSubscribeTarifList(token, form)
    }
}
