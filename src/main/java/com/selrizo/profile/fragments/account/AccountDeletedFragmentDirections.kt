/*
 * Provides navigation directions from the account deletion screen to the Google deletion screen.
 */
package com.selrizo.profile.fragments.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.profile.R

class AccountDeletedFragmentDirections private constructor() {
  companion object {
    /**
     * The action carries no arguments, unlike the bundle that onNextClick builds.
     */
    public fun actionAccountDeletedFragmentToAccountDeletedGoogleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountDeletedFragment_to_accountDeletedGoogleFragment)
  }
}
