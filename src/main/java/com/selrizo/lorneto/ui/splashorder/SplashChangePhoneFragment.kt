/*
 * Shows a message in a text view, plays a transaction animation and, three seconds after the
 * fragment resumes, navigates to the home graph. The text comes from the "messages" argument,
 * which is the same key that sendBundle writes and SplashChangePhoneFragmentArgs reads.
 * onCreateView must inflate the binding before onViewCreated calls loadMessage, because
 * loadMessage writes through it.
 */
package com.selrizo.lorneto.ui.splashorder

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.utils.stateTransactionLottie
import com.selrizo.lorneto.databinding.SplashChangePhoneFragmentBinding
import com.selrizo.lorneto.utils.Transaction
import kotlinx.coroutines.delay

class SplashChangePhoneFragment : BaseFragment() {
    companion object {
        fun newInstance() = SplashChangePhoneFragment()
    }

    private val navArgs by navArgs<SplashChangePhoneFragmentArgs>()
    var messageText = "Yey! Nomor Telepon kamu berhasil diubah"

    private lateinit var binding: SplashChangePhoneFragmentBinding

    /**
     * When the fragment has arguments, their "messages" entry is used, and Bundle.getString falls
     * back to the default text if the key is missing or holds null. With no arguments, the field
     * keeps its current value. setupUI runs in every case.
     */
    private fun loadMessage() {
        arguments?.let {
            if (it.isNotNull()){
                messageText = it.getString("messages", "Yey! Nomor Telepon kamu berhasil diubah")
            } else {
                if (messageText.isNotNull()){
                    messageText = navArgs.messages
                }
            }
        }
        setupUI()
    }

    private fun setupUI() {
        binding.tvMessage.text = messageText
    }

    /**
     * Builds an argument bundle under the same "messages" key that loadMessage reads.
     */
    fun sendBundle(messages : String) : Bundle {
        return Bundle().apply {
            putString("messages",messages)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SplashChangePhoneFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadMessage()

        // The block waits for the RESUMED state, so the animation, the timer and the navigation
        // start only once the fragment is resumed.
        lifecycleScope.launchWhenResumed {
            baseActivity?.let { activity ->
                activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (isEnabled) {
                            isEnabled = false
                            with(UIExtensions) {
                                UIExtensions.showSnackBar(activity, "Masih dalam proses")
                            }
                        }
                    }
                })

                stateTransactionLottie(
                    activity,
                    binding.lavChangePhone,
                    Transaction.SPLASH_ORDER.value
                )

                val delayDuration = 3000L
                delay(delayDuration)

                // Pops back to navigation_home without removing it, so the screens above home
                // leave the back stack before the deep link to the home graph is followed.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.navigation_home, false, false)
                    .build()
                val graphUri = Uri.parse("android-app://com.selrizo.lorneto/navigation_home")
                val request = NavDeepLinkRequest.Builder.fromUri(graphUri).build()
                findNavController().navigate(request, navOptions)
            }
        }
    }
}
