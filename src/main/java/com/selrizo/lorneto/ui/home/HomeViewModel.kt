/*
 * Holds two home-screen values, a refresh flag starting false and a message string starting empty,
 * each exposed read-only through LiveData.
 */
package com.selrizo.lorneto.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {

    private val _isRefresh = MutableLiveData<Boolean>().apply {
        value = false
    }
    var isRefresh: LiveData<Boolean> = _isRefresh
    fun addIsRefresh(isRefreh: Boolean) {
        // postValue applies the value later on the main thread, so callers may use it from any
        // thread.
        _isRefresh.postValue(isRefreh)
    }

    private val _ongoing = MutableLiveData<String>().apply {
        value = ""
    }
    var ongoingLive: LiveData<String> = _ongoing
    fun addOngoingLive(message: String) {
        _ongoing.postValue(message)
    }
}
