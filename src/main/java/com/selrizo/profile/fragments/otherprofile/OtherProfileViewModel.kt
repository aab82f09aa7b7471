/*
 * An empty ViewModel subclass that holds no state and defines no methods.
 */
package com.selrizo.profile.fragments.otherprofile

import androidx.lifecycle.ViewModel

class OtherProfileViewModel : ViewModel() {

}
