/*
 * Holds one selection flag that starts at false and that any thread may update. postValue delivers
 * the new value on the main thread later.
 */
package com.selrizo.lorneto.ui.notifchat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SelectedViewModel : ViewModel() {

  private val selectedValue = MutableLiveData<Boolean>()

  var text : LiveData<Boolean> = selectedValue

  init {
    selectedValue.value = false
  }

  fun selected(select : Boolean) {
    selectedValue.postValue(select)
  }
}
