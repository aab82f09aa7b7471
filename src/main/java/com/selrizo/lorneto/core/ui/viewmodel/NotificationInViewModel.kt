/*
 * Holds four Boolean LiveData flags that screens sharing this ViewModel set and observe; each is
 * created lazily on first access and has no value until set.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NotificationInViewModel : ViewModel() {
    val notificationIn : MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val notifyShowcaseHome : MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val notifyListActive : MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val notificationInActiveOrder : MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
}
