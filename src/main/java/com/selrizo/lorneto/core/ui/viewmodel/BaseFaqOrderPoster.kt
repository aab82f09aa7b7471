/*
 * Acts as a Boolean callback: on true it posts the repository's baseFaqOrder, converted with
 * toString, to the LiveData, and on false it runs the fallback.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import androidx.lifecycle.MutableLiveData

class BaseFaqOrderPoster(
    private val liveData: MutableLiveData<in String>,
    private val viewModel: FirebaseRemoteConfigViewModel,
    private val fallback: () -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            liveData.postValue(viewModel.repository.baseFaqOrder.toString())
        } else {
            fallback()
        }
    }
}
