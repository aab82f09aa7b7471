/*
 * Holds five lazily created Boolean LiveData flags for settings actions such as logout, login and
 * review, for other code to post to and observe.
 */
package com.selrizo.profile.fragments.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SettingViewModel : ViewModel() {
    val logoutClicked by lazy { MutableLiveData<Boolean>() }
    val loginClicked by lazy { MutableLiveData<Boolean>() }
    val reviewClicked by lazy { MutableLiveData<Boolean>() }
    val openNftPage by lazy { MutableLiveData<Boolean>() }
    val openNftBoardingPage by lazy { MutableLiveData<Boolean>() }
}
