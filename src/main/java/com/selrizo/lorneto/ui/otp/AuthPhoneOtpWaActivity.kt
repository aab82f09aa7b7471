/*
 * Shows a screen where the user types a one-time code received over WhatsApp, then posts that code
 * with the phone number to validate the user. onCreate inflates the binding and reads the phone,
 * user id and countdown length from the intent, and that step also fills the views. onResume
 * starts a countdown and focuses the pin field, and onPause cancels the countdown. The
 * other-method button gets its click listener only when the countdown finishes, and pressing it
 * then opens the call-based code screen. A validated response stores an encrypted activation flag
 * and opens MainActivity, while any non-success final code sends the user to the splash screen.
 */
package com.selrizo.lorneto.ui.otp

import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.jogjakita.ValidatedUserJkForm
import com.selrizo.lorneto.core.data.response.jogjakita.ValidatedUserJkResponse
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.kickToSplash
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.databinding.ActivityAuthPhoneOtpWaBinding
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.utils.RC
import com.alimuzaffar.lib.pin.PinEntryEditText
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.TimeUnit

class AuthPhoneOtpWaActivity :
    BaseActivity(),
    PinEntryEditText.OnPinEnteredListener {
    /**
     * Kept as a field so that onPause and startCountdown can cancel the running timer, since a new
     * timer is built on every resume.
     */
    var countDownTimer: CountDownTimer? = null

    lateinit var binding: ActivityAuthPhoneOtpWaBinding
    var phone: String = ""
    var userId: String = ""
    /**
     * Length in seconds read from the "countdown" extra, or 0 when the extra is absent, in which
     * case the timer is started with zero duration.
     */
    var countdownSeconds: Long = 0

    private fun initViews() {
        binding.etPinEntryWa.setOnPinEnteredListener(this)
        binding.ivBack.setOnClickListener(this)
        // Requires phone to hold at least 10 characters, otherwise substring throws; for example,
        // 628123456789 is shown as +628123 4567 89.
        binding.tvSubtitle.text =
            "+${phone.substring(0, 6)} ${phone.substring(6, 10)} ${phone.substring(10, phone.length)}"
        binding.btnOtherMethod.gone()
    }

    private fun readIntentExtras() {
        // A missing extra becomes the text "null" rather than an empty string, because toString is
        // called on the nullable result.
        phone = intent.getStringExtra("phone").toString()
        userId = intent.getStringExtra("user_id").toString()
        countdownSeconds = intent.getLongExtra("countdown", 0)
        // Runs only after the fields are set, because initViews formats phone.
        initViews()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                onBackPressed()
            }

            // Reachable only after the countdown has finished, since that is when this activity
            // becomes the button's listener; finish keeps Back from returning to this screen.
            R.id.btn_other_method -> {
                val intent = Intent(this, AuthPhoneOtpCallActivity::class.java)
                intent.putExtra("phone", phone)
                startActivity(intent)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBar.changeToLightStatusBar(this)

        binding = ActivityAuthPhoneOtpWaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        readIntentExtras()
    }

    override fun onPinEntered(str: CharSequence?) {
        // A null entry is treated as an empty pin.
        val pin = if (isNull(str)) {
            ""
        } else {
            str.toString()
        }
        // Validation is sent only once six or more characters are entered, and it is sent again
        // each time the listener fires with such a pin; shorter input disables the other-method
        // button.
        if (pin.length > 5) {
            requestValidatedUser(apiHelper.accessToken, phone, pin)
            binding.tvTitleWarning.gone()
            binding.btnOtherMethod.enable()
        } else {
            binding.btnOtherMethod.disable()
        }
    }

    override fun onResume() {
        super.onResume()
        startCountdown()
        // Focus is requested half a second after resume, on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.etPinEntryWa.requestFocus()
        }, 500)
    }

    override fun onPause() {
        super.onPause()
        // The countdown stops while paused, and the next onResume starts it again from the full
        // countdownSeconds rather than from the time that was left.
        countDownTimer?.cancel()
    }

    /**
     * Sends the form with the channel "wa" and observes the result with this activity as the
     * lifecycle owner.
     */
    fun requestValidatedUser(token: String, phone: String, otp: String) {
        mainVM.postValidatedUserJK(
            token,
            ValidatedUserJkForm(
                apiHelper.getBaseForm(this@AuthPhoneOtpWaActivity),
                phone,
                otp,
                "wa"
            )
        )
            .observe(this@AuthPhoneOtpWaActivity) { callback ->

                handleApiCallback(
                    this@AuthPhoneOtpWaActivity as BaseActivity?,
                    this@AuthPhoneOtpWaActivity,
                    callback,
                    true,
                    object : RemoteCallback<String> {
                        override fun failed_callback(idx: Int, message: String) {
                        }

                        override fun do_callback(idx: Int, accesstoken: String) {
                            // Sends the same phone and code again, using the token delivered to
                            // do_callback.
                            requestValidatedUser(accesstoken, phone, otp)
                        }
                    }
                ) { response: ValidatedUserJkResponse?, finalResponsecode: Int ->
                    when (finalResponsecode) {
                        RC().SUCCESS -> {
                            response?.apply {
                                // Only rc 200, 201 or 203 counts as validated; any other rc just
                                // shows the message rd and leaves the user on this screen.
                                if (rc == 200 || rc == 201 || rc == 203) {
                                    UIExtensions.showSnackBar(this@AuthPhoneOtpWaActivity, rd)
                                    val dataStoreVM = preferenceVM
                                    // Store the activation flag encrypted
                                    dataStoreVM.viewModelScope.launch {
                                        val repository = dataStoreVM.dataStoreRepository
                                        val secretKeySpec = repository.secretKeySpec
                                        if (secretKeySpec != null) {
                                            val encrypted = repository.security.encryptAES("1", secretKeySpec)
                                            if (encrypted != null) {
                                                repository.setSecureValue(
                                                    repository.dataStore,
                                                    PrefKey.IS_USER_ACTIVATION,
                                                    encrypted
                                                )
                                            }
                                        }
                                    }
                                    // Navigation starts right after the write is launched and does
                                    // not wait for it to complete.
                                    val intent = Intent(this@AuthPhoneOtpWaActivity, MainActivity::class.java)
                                    startActivity(intent)
                                    finish()
                                }
                                else{
                                    UIExtensions.showSnackBar(this@AuthPhoneOtpWaActivity, rd)
                                }
                            }
                        }

                        else -> {
                            // Any final response code other than success sends the user back to
                            // the splash screen.
                            kickToSplash(this@AuthPhoneOtpWaActivity)
                        }
                    }
                }
            }
    }

    fun startCountdown() {
        logError(this@AuthPhoneOtpWaActivity, "Masuk Countdown")
        // Clears the listener so the button does nothing while the countdown runs.
        binding.btnOtherMethod.setOnClickListener(null)
        // Cancels any earlier timer so two timers never tick at once after repeated resumes.
        countDownTimer?.cancel()
        countDownTimer =
            object : CountDownTimer(
                countdownSeconds * 1000,
                1000
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    // For example, 125000 ms left gives 2 minutes and 125 - 120 = 5 seconds, shown
                    // as 02:05.
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    val seconds =
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                            minutes
                        )
                    val countdown = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                    binding.btnOtherMethod.setOnClickListener(null)
                    binding.tvCountdown.setTextColor(
                        ContextCompat.getColor(
                            this@AuthPhoneOtpWaActivity,
                            R.color.b_100
                        )
                    )
                    binding.tvCountdown.text =
                        setCustomeTextHTML(getString(R.string.text_waiting_verify_s75, countdown))
                }

                override fun onFinish() {
                    binding.tvCountdown.gone()
                    // From this point, onClick handles btn_other_method and opens the call-based
                    // screen.
                    binding.btnOtherMethod.setOnClickListener(this@AuthPhoneOtpWaActivity)
                }
            }
        countDownTimer?.start()
    }
}
