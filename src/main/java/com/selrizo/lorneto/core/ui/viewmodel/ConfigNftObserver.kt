/*
 * Success callback: on true, posts the repository's configNft as it is, with no toString; on
 * false, only onFallback runs and nothing is posted.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import androidx.lifecycle.MutableLiveData

class ConfigNftObserver(
    private val liveData: MutableLiveData<in String>,
    private val viewModel: FirebaseRemoteConfigViewModel,
    private val onFallback: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) liveData.postValue(viewModel.repository.configNft)
        else onFallback()
    }
}
