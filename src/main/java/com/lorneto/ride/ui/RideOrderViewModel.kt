/*
 * Holds one text value for observers, starting empty; addDataCSR replaces it through postValue, so
 * it may be called off the main thread.
 */
package com.lorneto.ride.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RideOrderViewModel : ViewModel() {

    private val mutableDataCSR = MutableLiveData<String>().apply {
        value = ""
    }

    var dataCSR: LiveData<String> = mutableDataCSR

    fun addDataCSR(newText : String) {
        mutableDataCSR.postValue(newText)
    }

}
