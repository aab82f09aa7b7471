/*
 * Handles taps on mission rows by the tapped item's id. Id 1 shows the loading state and reloads
 * the profile. Ids 2 and 3 navigate through deep link requests, to the OTP change-number screen
 * and the profile edit screen. Any other id is ignored.
 */
package com.selrizo.profile.fragments

import android.net.Uri
import android.view.View
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.profile.adapter.SettingMissionAdapter
import com.selrizo.lorneto.core.data.response.lorneto.SettingMission
import com.google.firebase.crashlytics.FirebaseCrashlytics

class MissionClickCallback(
    private val fragment: ProfileFragment
) : SettingMissionAdapter.Callback {
    override fun onClickListener(view: View, menu: SettingMission) {
        // Ids are matched exactly, so an id outside 1 to 3 falls through every branch and nothing
        // happens.
        when (menu.id) {
            1 -> {
                fragment.apply {
                    showLoading()
                    reloadProfile()
                }
            }

            // otp changenumber deeplink
            2 -> {
                // findNavController throws when the fragment has no NavController, and navigate
                // throws when the graph has no destination for the URI. Either exception is
                // printed and recorded to Crashlytics instead of crashing the tap.
                try {
                    fragment
                        .findNavController()
                        .navigate(
                            NavDeepLinkRequest
                                .Builder
                                .fromUri(Uri.parse("android-app://com.selrizo.lorneto/otpchangenumber/true/profile"))
                                .build()
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            // profile deeplink
            3 -> {
                // Same guard as the OTP branch: navigation failures are logged and recorded, not
                // rethrown.
                try {
                    fragment
                        .findNavController()
                        .navigate(
                            NavDeepLinkRequest
                                .Builder
                                .fromUri(Uri.parse("android-app://com.selrizo.profile/navigation_profile_edit"))
                                .build()
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }


    }
}
