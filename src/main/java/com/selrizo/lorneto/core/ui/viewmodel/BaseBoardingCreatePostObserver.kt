/*
 * Success callback: on true, posts the repository's baseBoardingCreatePost as text through
 * postValue, which may be called from any thread; on false, onFallback runs and nothing is posted.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import androidx.lifecycle.MutableLiveData

class BaseBoardingCreatePostObserver(
    private val liveData: MutableLiveData<in String>,
    private val viewModel: FirebaseRemoteConfigViewModel,
    private val onFallback: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) liveData.postValue(viewModel.repository.baseBoardingCreatePost.toString())
        else onFallback()
    }
}
