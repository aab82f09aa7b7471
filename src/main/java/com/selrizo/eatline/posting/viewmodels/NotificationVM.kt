/*
 * Two lazily created Boolean LiveData signals for notification and cart-count events, shared
 * through a view model.
 */
package com.selrizo.eatline.posting.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NotificationVM : ViewModel() {
    val notificationIn: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val cartCountIn: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
}
