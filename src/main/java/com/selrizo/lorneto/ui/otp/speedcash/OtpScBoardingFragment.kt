/*
 * Shows an onboarding screen that receives a phone, a type and an is_wa flag as arguments, then
 * either pops itself on back or moves on to the otpScFragment destination on confirm. The
 * arguments are copied into fields in onCreate so the click handlers can build the next bundle
 * from them without reading args again.
 */
package com.selrizo.lorneto.ui.otp.speedcash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.databinding.FragmentOtpScBoardingBinding

class OtpScBoardingFragment : BaseFragment() {
    /*Binding*/
    private lateinit var binding: FragmentOtpScBoardingBinding

    /*Args*/
    private val args: OtpScBoardingFragmentArgs by navArgs()
    /**
     * Filled from args in onCreate, so these hold the empty string or zero only until then.
     */
    var phone = ""
    var type = 0
    var isWa = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        phone = args.phone
        type = args.type
        isWa = args.isWa
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOtpScBoardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.let {
            // The callback is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed; this callback and both click listeners are attached only when
            // baseActivity is non-null.
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (this.isEnabled) {
                        // Disabled before popping so a repeated back press falls through to other
                        // handlers instead of popping the stack twice.
                        this.isEnabled = false
                        onBack()
                    }
                }
            })

            /**clicked*/
            binding.iconBack.setOnClickListener { onBackClick(it) }
            binding.mbConfirmAlert.setOnClickListener { onConfirmClick(it) }
        }
    }

    private fun onBackClick(view: View) {
        onBack()
    }

    private fun onConfirmClick(view: View) {
        // Pops everything above navigation_home while keeping navigation_home itself, then pushes
        // otpScFragment on top.
        val navOption = NavOptions.Builder().setPopUpTo(R.id.navigation_home, false).build()
        // Uses the same keys as this screen's own arguments, including is_wa rather than the field
        // name isWa.
        val bundle = bundleOf("phone" to phone, "type" to 2, "is_wa" to isWa)
        findNavController().navigate(R.id.otpScFragment, bundle, navOption)
    }

    private fun onBack() {
        findNavController().popBackStack()
    }
}
