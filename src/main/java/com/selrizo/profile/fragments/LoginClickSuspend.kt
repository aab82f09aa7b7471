/*
 * Asks for a login by posting true to the profile fragment's login view model flag.
 */
package com.selrizo.profile.fragments

class LoginClickSuspend(
    private val fragment: ProfileFragment
)  {

        suspend operator fun invoke(){
            fragment.loginViewModel.loginClicked.postValue(true)
        }


}
