/*
 * Holds two notification flags and three counters for a history screen. The flags are created
 * lazily through factory objects. Each counter starts at 0 and is changed only through its add
 * method, which posts the new value.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HistoryViewModel : ViewModel() {

    /**
     * The factory object is the lazy initializer, so the LiveData is built on first access of the
     * getter and is reused afterwards. It holds no value until someone sets one.
     */
    private val notifyEtaChangeSource by lazy(NotifyEtaChangeFactory)
    val notifyEtaChange: MutableLiveData<Boolean> get() = notifyEtaChangeSource

    private val notifyDoneOrCancelSource by lazy(NotifyDoneOrCancelFactory)
    val notifyDoneOrCancel: MutableLiveData<Boolean> get() = notifyDoneOrCancelSource

    /**
     * The value is set directly here, so observers see 0 straight away rather than an empty
     * LiveData.
     */
    private val activeCounterData = MutableLiveData<Int>().apply { value = 0 }
    var counterActive: LiveData<Int> = activeCounterData

    private val subscribeCounterData = MutableLiveData<Int>().apply { value = 0 }
    var counterSubscribe: LiveData<Int> = subscribeCounterData

    private val historyCounterData = MutableLiveData<Int>().apply { value = 0 }
    var counterHistory: LiveData<Int> = historyCounterData

    /**
     * The add methods post count as the new value and do not add it to the current one. Because
     * postValue is used, they can be called from any thread, and if several posts arrive before
     * the main thread runs, only the last one is delivered.
     */
    fun addCounterActive(count: Int) {
        activeCounterData.postValue(count)
    }

    fun addCounterSubscribe(count: Int) {
        subscribeCounterData.postValue(count)
    }

    fun addCounterHistory(count: Int) {
        historyCounterData.postValue(count)
    }
}
