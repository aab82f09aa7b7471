/*
 * Success callback: on true, posts the repository's paymentQRISConfig as text through postValue,
 * which may be called from any thread; on false, only onFallback runs.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import androidx.lifecycle.MutableLiveData

class PaymentQrisObserver(
    private val liveData: MutableLiveData<in String>,
    private val viewModel: FirebaseRemoteConfigViewModel,
    private val onFallback: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) liveData.postValue(viewModel.repository.paymentQRISConfig.toString())
        else onFallback()
    }
}
