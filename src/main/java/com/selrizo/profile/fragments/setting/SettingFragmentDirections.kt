/*
 * Provides navigation actions from the settings screen to account management, profile editing,
 * privacy, blocked accounts, blocked content and the recommendation list. Each function wraps only
 * an action id in ActionOnlyNavDirections, so no arguments travel with these moves, and the
 * private constructor leaves the companion as the sole entry point.
 */
package com.selrizo.profile.fragments.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrizo.profile.R

class SettingFragmentDirections private constructor() {
  companion object {
    fun actionSettingFragmentToAccountManageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_accountManageFragment)

    fun actionSettingFragmentToProfileEditFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_profileEditFragment)

    fun actionSettingFragmentToPrivacyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_privacyFragment)

    fun actionSettingFragmentToBlockAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_blockAccountFragment)

    fun actionSettingFragmentToBlockContentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_blockContentFragment)

    fun actionSettingFragmentToRecommendationListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_recommendationListFragment)
  }
}
