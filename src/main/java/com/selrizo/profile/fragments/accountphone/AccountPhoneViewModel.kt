/*
 * Exposes one Boolean LiveData, created on first access and empty until set, that callers both
 * write and observe.
 */
package com.selrizo.profile.fragments.accountphone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AccountPhoneViewModel : ViewModel() {

    val changePhoneClicked: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }


}
