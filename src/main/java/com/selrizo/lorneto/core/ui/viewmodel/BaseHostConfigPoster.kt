/*
 * Acts as a Boolean callback: on true it posts baseHostConfig from the view model's repository as
 * a string to the LiveData, and on false it runs the fallback.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import androidx.lifecycle.MutableLiveData

class BaseHostConfigPoster(
    private val liveData: MutableLiveData<in String>,
    private val viewModel: FirebaseRemoteConfigViewModel,
    private val fallback: () -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            liveData.postValue(viewModel.repository.baseHostConfig.toString())
        } else {
            fallback()
        }
    }
}
