/*
 * Runs OTP verification for a SpeedCash login: it requests a code by SMS or WhatsApp, validates
 * the PIN the user types and then logs in. onCreate copies the navigation arguments into phone,
 * type, isWa and method. onViewCreated sets up the views and calls requestOtp. A successful
 * request stores nextReceive and starts a countdown, and tvOtherMethod stays inactive until the
 * countdown ends; tapping it then calls toggleMethod, which requests a new code. A complete PIN
 * goes to validateOtp and then to doLogin2, which loads account data, sets "loginSc" on the
 * previous back stack entry and pops this screen.
 */
package com.selrizo.lorneto.ui.otp.speedcash

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNull
import com.selrizo.lorneto.core.helper.SCHelper
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.databinding.FragmentOtpScBinding
import com.alimuzaffar.lib.pin.PinEntryEditText
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OtpScFragment : BaseFragment(), PinEntryEditText.OnPinEnteredListener {

    lateinit var binding: FragmentOtpScBinding

    var type: Int = 0
    /**
     * Only the value 1 selects WhatsApp; any other value is treated as SMS, and method is kept in
     * step with it by onCreate and toggleMethod.
     */
    var isWa = 0 //0 sms, 1 wa
    private var countDownTimer: CountDownTimer? = null
    var typingOtpAnalyticsHelper: TypingAnalyticsHelper? = null

    val navArgs: OtpScFragmentArgs by navArgs()

    var phone = ""
    var method = ""
    /**
     * Holds the moment before which switching methods is blocked. A successful requestOtp replaces
     * it; null or a past date means no countdown runs.
     */
    var nextReceive: Date? = Date()
    val analyticsPageName: String = "verify_otp_sc"

    companion object {
        const val sms = "SMS"
        const val wa = "WA"

        const val resultCodeSc = 123456
    }


    private fun onBack() {
        findNavController().popBackStack()
    }

    private fun startCountdown() {
        // A null or already-passed nextReceive skips the timer and makes the other method
        // clickable at once.
        if (nextReceive == null || (nextReceive?.after(Date()) != true)) {
            baseActivity?.let { b ->
                binding.tvCountdown.gone()
                binding.tvOtherMethod.setOnClickListener {
                    toggleMethod(b)
                }
                binding.tvOtherMethod.enable()
            }
            return
        }
        // Removes the click handler so taps during the countdown do nothing.
        binding.tvOtherMethod.setOnClickListener(null)

        // Cancels any earlier timer, so a second request does not leave two timers updating the
        // same views.
        countDownTimer?.cancel()
        // The timer length is the time left until nextReceive; for example, a date 90 seconds
        // ahead gives 90000 ms.
        val diff = nextReceive!!.time - Date().time
        countDownTimer = object : CountDownTimer(diff, 1000) {
            override fun onFinish() {
                baseActivity?.let { b ->
                    binding.tvCountdown.gone()
                    binding.tvOtherMethod.setOnClickListener {
                        toggleMethod(b)
                    }
                    binding.tvOtherMethod.enable()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Takes the seconds left over after whole minutes. For 95400 ms: toSeconds gives
                // 95 and toMinutes gives 1 (60 s), so seconds is 35 and the text becomes "01:35".
                val seconds = (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
                val time = String.format(
                    Locale.getDefault(), "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    seconds
                )

                // Ticks that arrive while no activity is attached skip the UI update.
                baseActivity?.let { b ->
                    binding.tvOtherMethod.disable()
                    binding.tvOtherMethod.setOnClickListener(null)
                    binding.tvCountdown.text = setCustomeTextHTML(
                        b.resources.getString(
                            R.string.text_waiting_verify,
                            time
                        )
                    )
                }
            }
        }
        countDownTimer?.start()
    }


    private fun sendOTPTypingAnalytics(
            context: Context,
            analyticsName: String,
            args: String
    ) {
        // The helper is built on the first call and reused for every later keystroke.
        if (null == typingOtpAnalyticsHelper) {
            typingOtpAnalyticsHelper = TypingAnalyticsHelper(
                    context, analyticsName, "otp_inserted", "otp_erased",
                    apiHelper
            )
        }
        typingOtpAnalyticsHelper?.processAnalytics(args)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        phone = navArgs.phone
        type = navArgs.type
        isWa = navArgs.isWa
        // Any isWa other than 1 gives the SMS method.
        method = if (isWa == 1) wa else sms
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentOtpScBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops the timer so its callbacks do not touch a binding whose view has been destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onPinEntered(str: CharSequence?) {
        baseActivity?.let { b ->
            binding.tvError.gone()
            // A null entry is treated as an empty PIN.
            val pin = if (str.isNull()) "" else str.toString()
            // Every call from the pin entry is passed to analytics, even when the code is too
            // short to validate.
            context?.let { sendOTPTypingAnalytics(it, analyticsPageName, pin) }
            // Validation starts only at four or more characters, so a three-character entry is
            // recorded for analytics but not sent.
            if (pin.length > 3) {
                showLoading()
                validateOtp(b, pin)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.let { b ->
            b.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Handle the back button event
                    if (isEnabled) {
                        isEnabled = false
                        this@OtpScFragment.onBack()
                    }
                }
            })

            setupViews(b)

            // Because this runs in onViewCreated, a code is requested each time this fragment's
            // view is created.
            requestOtp(b)
        }
    }

    fun requestOtp(act: Activity) {
        showLoading()

        binding.tvError.gone()

        // In the callback, the first value becomes nextReceive, the second is a status compared
        // with "00" and the third is an error text to show.
        SCHelper().requestOTPv2(
            act,
            phone,
            type, method
        ) { r, d, e, _, _ ->
            dismissLoading()

            if (d == "00") {
                this.nextReceive = r
                binding.tvCountdown.visible()
                startCountdown()
            } else {
                binding.tvError.text = e
                binding.tvError.visible()
                binding.tvCountdown.gone()
                // After a failed request the other method is enabled, so the user can try the
                // other channel.
                binding.tvOtherMethod.enable()
            }
        }
    }

    /**
     * Flips between WhatsApp and SMS, refreshes the icon and text, then requests a new code on the
     * new channel.
     */
    fun toggleMethod(act: Activity) {
        if (isWa == 1) {
            isWa = 0
            method = sms
        } else {
            isWa = 1
            method = wa
        }

        updateMethodView(act)
        requestOtp(act)
    }

    fun updateMethodView(act: Activity) {
        if (isWa == 1) {
            binding.iconMethod.setImageDrawable(
                AppCompatResources.getDrawable(
                    act,
                    R.drawable.ic_otp_sc_wa
                )
            )
            binding.info2.text = "Kode OTP dikirim via WhatsApp SpeedCash ke nomor"
        } else {
            binding.iconMethod.setImageDrawable(
                AppCompatResources.getDrawable(
                    act,
                    R.drawable.ic_otp_sc_sms
                )
            )
            binding.info2.text = "Kode OTP dikirim via SMS SpeedCash ke nomor"
        }
    }

    fun setupViews(act: Activity) {
        // Splits the number into groups of 5, 4 and the rest, so "628123456789" shows as "+62812
        // 3456 789". The phone must have at least nine characters or substring throws.
        binding.tvPhone.text =
            "+" + phone.substring(0, 5) + " " + phone.substring(5, 9) + " " + phone.substring(
                9,
                phone.length
            )

        binding.iconBack.setOnClickListener { onBack() }

        binding.etPinEntryWa.setOnPinEnteredListener(this)

        updateMethodView(act)


        // Starts disabled; it is enabled when the countdown ends or a request fails, even though
        // the click handler is set here.
        binding.tvOtherMethod.disable()
        binding.tvOtherMethod.setOnClickListener {
            toggleMethod(act)
        }
    }

    fun validateOtp(b: Activity, otp: String) {
        SCHelper().validateOTPv2(b, phone, otp, 2, method) { r, d, e ->
            dismissLoading()
            if (d == "00") {
                // On success, login starts after a one-second delay on the main thread.
                Handler(Looper.getMainLooper()).postDelayed({
                    doLogin2(b, otp)
                }, 1000)
            } else {
                binding.tvError.visible()
                binding.tvError.text = e
                // Clears the PIN field after a failed check so the user can type the code again.
                binding.etPinEntryWa.setText("")
            }
        }
    }

    fun doLogin2(b: Activity, otp: String) {
        showLoading()
        SCHelper().doLogin(
            b,
            phone, "", otp, type, false, method
        ) { r, d, e ->
            if (r) {
                // The account data calls run in this order inside a lifecycle-bound coroutine;
                // only after them is loading dismissed and the result passed back.
                lifecycleScope.launch {
                    SCHelper().getAccess(b)
                    SCHelper().getDetailAccount(b)
                    SCHelper().getMenu(b)
                    SCHelper().getdataGroupProductEmoneyGame(b)
                    SCHelper().reload(b)
                    SCHelper.runAllServices(b, true)

                    dismissLoading()
                    delay(500)
                    // Sets "loginSc" to true on the previous entry's saved state so that screen
                    // can see the login succeeded after this one is popped.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("loginSc", true)

                    findNavController().popBackStack()
                }

            } else {
                dismissLoading()
                binding.tvError.visible()
                binding.tvError.text = e

                // Clears the PIN after a failed login so a new code can be entered.
                binding.etPinEntryWa.setText("")
            }
        }
    }
}
