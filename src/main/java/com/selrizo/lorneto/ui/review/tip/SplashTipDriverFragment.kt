/*
 * Shows a success screen after a driver tip, plays a sound and an animation, then after two
 * seconds forwards to an ongoing-order screen chosen from the service id. onViewCreated restores
 * the saved flag, parses the driver JSON from the navigation arguments and installs a back-press
 * guard; on a fresh start it calls setupObserve, which fills the texts, starts the feedback and
 * posts checkIdLayananAndNavigate on splashHandler. driverInfo is shared between that parsing step
 * and every deep link built later. onDestroyView empties the handler so the delayed navigation
 * cannot fire after the view is gone.
 */
package com.selrizo.lorneto.ui.review.tip

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomeDriverInfo
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.kickToSplash
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.stateTransactionLottie
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.databinding.FragmentSplashTipDriverBinding
import com.selrizo.lorneto.utils.Transaction
import com.google.gson.Gson

class SplashTipDriverFragment : BaseFragment() {
    private val navArgs: SplashTipDriverFragmentArgs by navArgs()
    private lateinit var binding: FragmentSplashTipDriverBinding
    /**
     * Starts as an empty object so the deep links still get a serializable value when the argument
     * is missing or cannot be parsed.
     */
    private var driverInfo = CustomeDriverInfo()
    /**
     * Bound to the main looper so the delayed navigation runs on the UI thread; its queue is
     * emptied in onDestroyView.
     */
    private val splashHandler = Handler(Looper.getMainLooper())
    /**
     * Becomes "1" only when restored from a bundle written by onSaveInstanceState; otherwise it
     * stays "0".
     */
    private var stateAfterOrder = "0"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplashTipDriverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Always writes "1", so any recreation of this screen reads it back in onViewCreated and
        // leaves via kickToSplash instead of replaying the sound and navigation.
        outState.putString("state_after_order", "1")
    }

    override fun onDestroyView() {
        // Cancels the pending 2000 ms navigation; without this, findNavController could run on a
        // fragment whose view is already destroyed.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val baseActivity = baseActivity
        if (baseActivity != null) {
            StatusBar.changeToLightStatusBar(
                baseActivity,
                ContextCompat.getColor(baseActivity, R.color.p_50),
                1
            )
            stateAfterOrder = savedInstanceState?.getString("state_after_order", "0") ?: "0"
            // When infoDriver passes isNotNull it is parsed with Gson; the !! turns a null result
            // into an exception, and any exception falls back to an empty CustomeDriverInfo.
            driverInfo = try {
                if (navArgs.infoDriver.isNotNull()) Gson().fromJson(
                    navArgs.infoDriver,
                    CustomeDriverInfo::class.java
                )!! else CustomeDriverInfo()
            } catch (e: Exception) {
                CustomeDriverInfo()
            }

            val handleOnBackPressed: OnBackPressedCallback =
                object : OnBackPressedCallback(true) {
                    // The first back press disables this callback and shows a snackbar, consuming
                    // that press; later presses reach the dispatcher's other handlers, because a
                    // disabled callback is skipped.
                    override fun handleOnBackPressed() {
                        if (isEnabled) {
                            isEnabled = false
                            UIExtensions.showSnackBar(baseActivity, "Mohon ditunggu")
                        }
                    }
                }
            // Registered against viewLifecycleOwner so the callback is removed together with the
            // view.
            baseActivity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                handleOnBackPressed
            )
            // Screen recreated after its state was saved: leave instead of replaying the splash
            if (stateAfterOrder == "1") {
                kickToSplash(baseActivity)
            } else {
                setupObserve()
            }
        }
    }

    private fun checkIdLayananAndNavigate() {
        // Passes the service id and five navigation lambdas, and OrderPaymentHelper decides which
        // one runs. Each lambda builds a deep link carrying orderId and the URL-encoded JSON of
        // driverInfo. Each also pops this fragment inclusively, so pressing back does not return
        // to the splash.
        OrderPaymentHelper.checkIsIdLayanan(
            navArgs.idLayanan,
            {
                val optNavDrivingFood = NavOptions.Builder()
                    .setPopUpTo(R.id.splashTipDriverFragment, true)
                    .build()
                // Only this branch receives a value from the helper, and it is sent as layananId.
                val uri = Uri.parse(
                    "android-app://com.selrizo.lorneto/" + "orderOngoingRideFragment" + "?orderId=${navArgs.orderId}&layananId=${it}&driverString=${
                        urlEncoder(toJson(driverInfo))
                    }"
                )
                val request = NavDeepLinkRequest.Builder
                    .fromUri(uri)
                    .build()
                findNavController().navigate(request, optNavDrivingFood)
            },
            {
                val optNavDrivingMobil = NavOptions.Builder()
                    .setPopUpTo(R.id.splashTipDriverFragment, true)
                    .build()
                val uri = Uri.parse(
                    "android-app://com.selrizo.lorneto/" + "orderOngoingCarFragment" + "?orderId=${navArgs.orderId}&driverString=${
                        urlEncoder(toJson(driverInfo))
                    }"
                )
                val request = NavDeepLinkRequest.Builder
                    .fromUri(uri)
                    .build()
                findNavController().navigate(request, optNavDrivingMobil)

            },

            {
                val optNavDrivingRide = NavOptions.Builder()
                    .setPopUpTo(R.id.splashTipDriverFragment, true)
                    .build()
                // This route puts orderId in the path and uses driver_obj instead of driverString;
                // the shop route below also uses driver_obj.
                val uri = Uri.parse(
                    "android-app://com.selrizo.lorneto/" + "ongoing_order" + "/${navArgs.orderId}?driver_obj=${
                        urlEncoder(toJson(driverInfo))
                    }"
                )
                val request = NavDeepLinkRequest.Builder
                    .fromUri(uri)
                    .build()
                findNavController().navigate(request, optNavDrivingRide)

            },
            {
                val optNavDrivingRide = NavOptions.Builder()
                    .setPopUpTo(R.id.splashTipDriverFragment, true)
                    .build()
                val uri = Uri.parse(
                    "android-app://com.selrizo.lorneto/" + "orderOngoingCourierFragment" + "?orderId=${navArgs.orderId}&driverString=${
                        urlEncoder(toJson(driverInfo))
                    }"
                )
                val request = NavDeepLinkRequest.Builder
                    .fromUri(uri)
                    .build()
                findNavController().navigate(request, optNavDrivingRide)

            },
            {
                val optNavDrivingRide = NavOptions.Builder()
                    .setPopUpTo(R.id.splashTipDriverFragment, true)
                    .build()
                val uri = Uri.parse(
                    "android-app://com.selrizo.lorneto/" + "orderOngoingShopFragment" + "?orderId=${navArgs.orderId}&driver_obj=${
                        urlEncoder(toJson(driverInfo))
                    }"
                )
                val request = NavDeepLinkRequest.Builder
                    .fromUri(uri)
                    .build()
                findNavController().navigate(request, optNavDrivingRide)
            }
        )


    }

    private fun playSuccessSound(context: Context) {

        try {

            // MediaPlayer.create returns null when the sound cannot be prepared; the next call
            // then throws and is caught below, so a missing sound never blocks the later
            // navigation.
            val mPlayer = MediaPlayer.create(context, R.raw.short_success_sound)

            // Releases the native player once playback ends; no other reference to the instance is
            // kept.
            mPlayer.setOnCompletionListener { mediaPlayer -> releasePlayer(mediaPlayer) }

            mPlayer.start()

        } catch (e: Exception) {
            e.printStackTrace()
            logError(this, Unit.toString())
        }

    }

    private fun releasePlayer(mediaPlayer: MediaPlayer) {

        mediaPlayer.release()


    }

    private fun setupObserve() {
        val baseActivity = baseActivity
        if (baseActivity != null) {
            // Example: an empty message gives the default thank-you text with the shorter title,
            // while a non-empty message is shown as is with the longer title.
            val message = navArgs.message.ifEmpty {
                "Makasih yaa! Tip driver sudah terkirim ke driver"
            }
            val title = if (navArgs.message.isNotEmpty())
                "Tip ke driver berhasil"
            else "Tip ke driver"

            binding.tvTitleMessage.text = setCustomeTextHTML(title)
            binding.tvSubmessage.text = setCustomeTextHTML(message)

            stateTransactionLottie(
                baseActivity,
                binding.lavStateOrder,
                Transaction.TIP_DRIVER.value
            )
            playSuccessSound(baseActivity)

            // The 2000 ms delay gives the animation and sound time to play before the screen is
            // left.
            splashHandler.postDelayed({
                checkIdLayananAndNavigate()
            }, 2000)
        }
    }
}
