/*
 * Acts as a Boolean callback: on true it parses the repository's basePayment with jsonToList and
 * posts the resulting list, which the LiveData type allows to be null, and on false it runs the
 * fallback.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.utils.jsonToList

class BasePaymentListPoster(
    private val liveData: MutableLiveData<in List<Any>?>,
    private val viewModel: FirebaseRemoteConfigViewModel,
    private val fallback: () -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            liveData.postValue(jsonToList(viewModel.repository.basePayment))
        } else {
            fallback()
        }
    }
}
