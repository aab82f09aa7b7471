/*
 * Decides where post creation starts. A logged-in user goes either to an onboarding deep link or
 * to the camera activity, depending on a boarding flag. A logged-out user gets a login prompt
 * instead. When the camera activity returns under request code 10010, the fragment navigates by
 * deep link to the eatline list. Navigation errors are sent to Crashlytics rather than thrown.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.selrizo.content_creator.camera.activities.CameraActivity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.databinding.FragmentKameraBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.runBlocking

class KameraFragment : BaseFragment() {

    lateinit var binding: FragmentKameraBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logError(this, "Req Code $requestCode || Result $resultCode")
        // Only 10010, the code used to launch the camera, is handled here, whatever resultCode
        // comes back; other codes get the default handling.
        when (requestCode) {
            10010 -> {
                // Posting defers the navigation to a later main-thread message instead of running
                // it inside the result callback.
                Handler(Looper.getMainLooper()).post {
                    navigateToEatline(this)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        private fun navigateToEatline(fragment: KameraFragment) {
            try {
                // Pops back to mobile_nav_home inclusively, so that destination also leaves the
                // back stack before the eatline list opens.
                val navOption = NavOptions.Builder()
                    .setPopUpTo(
                        R.id.mobile_nav_home,
                        true,
                    )
                    .build()

                val request: NavDeepLinkRequest =
                    NavDeepLinkRequest.Builder
                        .fromUri("android-app://com.selrizo.eatline/navigation_eatline_list".toUri())
                        .build()

                fragment.findNavController().navigate(request, navOption)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }


        /**
         * runBlocking keeps the clicking thread waiting until clearUserSession returns.
         */
        private fun clearSessionOnClick(
            fragment: KameraFragment,
            base: BaseActivity,
            it: View
        ) = runBlocking {
            fragment.apiHelper.clearUserSession(base, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentKameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a base activity, none of the setup below runs.
        baseActivity?.let { base ->
            logError(this, "getIsBoardingCreatePost(): ${apiHelper.getIsBoardingCreatePost()}")
            // Both flags are strings compared with "1", so any other value, including null, counts
            // as false.
            if (apiHelper.isLoginUser() == "1") {
                if (apiHelper.getIsBoardingCreatePost() == "1") {
                    try {
                        // Pops to navigation_home but keeps it, so home stays beneath the
                        // onboarding screen.
                        val navOption = NavOptions.Builder()
                            .setPopUpTo(
                                R.id.navigation_home,
                                false,
                            )
                            .build()

                        val request: NavDeepLinkRequest =
                            NavDeepLinkRequest.Builder
                                .fromUri("android-app://com.selrizo.lorneto/nft/boarding_create_post".toUri())
                                .build()

                        findNavController().navigate(request, navOption)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else {
                    val intent = Intent(base, CameraActivity::class.java)

                    // Stays null when there is no previous back-stack entry, and is sent to the
                    // camera as the "current" extra.
                    var destinationId: Int? = null

                    findNavController().previousBackStackEntry?.destination?.id?.let {
                        destinationId = it
                    }

                    intent.putExtra("current", destinationId)

                    // This request code must match the 10010 branch in onActivityResult for the
                    // return navigation to run.
                    startActivityForResult(intent, 10010, null)
                }
            } else {
                // Logged-out users see the logged-out layout, and its button clears the user
                // session.
                binding.layoutLoggedOut.visible()
                binding.btnGoToLogin.setOnClickListener {
                    clearSessionOnClick(
                        this,
                        base,
                        it
                    )
                }
            }
        }
    }
}
