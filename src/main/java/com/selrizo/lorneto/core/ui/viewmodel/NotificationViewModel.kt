/*
 * Keeps three integer counters that start at 0. Each is written privately through postValue and
 * exposed read-only as LiveData for observers.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NotificationViewModel : ViewModel(){
    private val socialCounter = MutableLiveData<Int>(0)
    var notifSocial: LiveData<Int> = socialCounter
    private val chatCounter = MutableLiveData<Int>(0)
    var notifChat: LiveData<Int> = chatCounter
    private val umumCounter = MutableLiveData<Int>(0)
    var notifUmum: LiveData<Int> = umumCounter

    /**
     * postValue replaces the count rather than adding to it, and it can be called from any thread.
     * Several posts made before the main thread runs can collapse into the last one.
     */
    fun addCounterSocial(count: Int) {
        socialCounter.postValue(count)
    }

    fun addCounterChat(count: Int) {
        chatCounter.postValue(count)
    }

    fun addCounterUmum(count: Int) {
        umumCounter.postValue(count)
    }
}
