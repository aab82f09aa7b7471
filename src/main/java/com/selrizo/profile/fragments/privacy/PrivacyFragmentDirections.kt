/*
 * Supplies the NavDirections for the privacy screen's two argument-free actions, to the
 * blocked-accounts and reported-content screens.
 */
package com.selrizo.profile.fragments.privacy

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.profile.R

/**
 * Never instantiated; only the companion functions are used.
 */
class PrivacyFragmentDirections private constructor() {
  companion object {
    fun actionPrivacyFragmentToBlockAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_privacyFragment_to_blockAccountFragment)

    fun actionPrivacyFragmentToBlockContentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_privacyFragment_to_blockContentFragment)
  }
}
