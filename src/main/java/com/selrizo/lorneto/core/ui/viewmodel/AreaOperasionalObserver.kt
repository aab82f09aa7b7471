/*
 * Posts the string form of the repository's areaOperasional value to the LiveData on every call,
 * whatever the success flag says.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import androidx.lifecycle.MutableLiveData

class AreaOperasionalObserver(
    private val liveData: MutableLiveData<in String>,
    private val viewModel: FirebaseRemoteConfigViewModel
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        liveData.postValue(viewModel.repository.areaOperasional.toString())
    }
}
