/*
 * Declares a ViewModel for this package that holds no state or methods.
 */
package com.selrizo.profile.fragments.account

import androidx.lifecycle.ViewModel

class AccountManageViewModel : ViewModel() {

}
