/*
 * Shows the registration boarding screen, where the back arrow and the system back button both
 * navigate up and the next button picks the next step from the stored user's phone. With a phone,
 * it shows loading and runs a server check of the user with the access token. It passes the result
 * to OrderPaymentHelper.actionUserSc, which gets the nav controller and a blocked-user action that
 * shows dialogUserBlock and then goes back. Without a phone, it deep-links to the phone auth
 * screen. The handlers are registered only when baseActivity is present.
 */
package com.selrizo.lorneto.ui.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.databinding.FragmentRegisterBoardingBinding
import com.selrizo.lorneto.dialogUserBlock

class RegisterBoardingFragment : BaseFragment() {

    /**
     * Set in onCreateView, so it must not be read before then; onViewCreated relies on that order.
     */
    lateinit var binding: FragmentRegisterBoardingBinding

    private fun onBack(){
        // navigateUp waits until the fragment is resumed, so a back request made while paused runs
        // after the fragment resumes.
        lifecycleScope.launchWhenResumed {
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegisterBoardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no baseActivity, no back callback or click listener is registered, and the buttons
        // do nothing.
        baseActivity?.let {activity ->
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    // Registered with viewLifecycleOwner, so the callback is removed when the view
                    // is destroyed.
                    override fun handleOnBackPressed() {
                        if (isEnabled) {
                            // Disabling on the first press stops more back presses from queueing
                            // extra navigateUp calls; later presses go to other dispatcher
                            // callbacks.
                            isEnabled = false
                            onBack()
                        }
                    }
                },
            )

            binding.ivBack.setOnSafeClickListener {
                onBack()
            }

            binding.mbNext.setOnSafeClickListener {
                val user = apiHelper.dataUser
                val phone = user.phone
                // An empty phone skips the server check and routes to phone authentication
                // instead.
                if (phone.isNotEmpty()) {
                    showLoading()
                    apiHelper.getCheckUserSc(apiHelper.accessToken, activity, activity, phone) {userSC->
                        OrderPaymentHelper.actionUserSc(activity, userSC, phone, findNavController()) {
                            dialogUserBlock(activity, apiHelper) {
                                onBack()
                            }
                        }
                        // Runs inside the response callback after actionUserSc returns, so loading
                        // stays visible until the check answers.
                        dismissLoading()
                    }
                }else {
                    // Navigates by URI instead of a directions object, which reaches the phone
                    // auth destination through its deep link.
                    val request = NavDeepLinkRequest.Builder
                        .fromUri("android-app://com.selrizo.lorneto/authPhoneFragment".toUri())
                        .build()
                    findNavController().navigate(request)
                }
            }
        }
    }
}
