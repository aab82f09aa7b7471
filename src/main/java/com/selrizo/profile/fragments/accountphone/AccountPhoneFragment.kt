/*
 * Lets the user edit their phone number and then start OTP verification for it by WhatsApp, SMS or
 * phone call. onCreateView inflates the binding, and onViewCreated restores isActivation, loads
 * the user and wires up the UI. The save button calls savePhone, which reads the OTP config, picks
 * a method and passes it to requestOtp. requestOtp sends WhatsApp and SMS through either an OTP
 * request or a user validation call, depending on isActivation. Each path ends with a deep-link
 * navigation that carries the normalized phone, an expiry time, the next OTP number and
 * isActivation.
 */
package com.selrizo.profile.fragments.accountphone

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.profile.databinding.FragmentAccountPhoneBinding
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.OTPReqForm
import com.selrizo.lorneto.core.data.form.jogjakita.ValidasiUserJkForm
import com.selrizo.lorneto.core.data.local.entity.DefinisiListOtp
import com.selrizo.lorneto.core.data.response.jogjakita.ValidasiUserJkResponse
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.toBoolean
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Shares binding, user, isActivation and args across all methods. isActivation picks the save
 * button label, the enable rule, the endpoint that requestWaOtp and requestSmsOtp call, and a
 * segment of every deep link.
 */
class AccountPhoneFragment : BaseFragment() {
    lateinit var binding: FragmentAccountPhoneBinding
    lateinit var viewModel: AccountPhoneViewModel
    lateinit var user: User
    /**
     * Set only in restoreState. It must be set before setupUI runs, because setupUI reads it once
     * for the button label and again in the text watcher.
     */
    var isActivation: Boolean = false

    val args by navArgs<AccountPhoneFragmentArgs>()
    /**
     * Filled from args.prevID in restoreState. navigateAfterValidation reads args.prevID directly,
     * and every other deep link passes a literal 0 in that position.
     */
    private var prevId: String = "0"

    /**
     * launchWhenResumed holds navigateUp until the fragment is resumed, so a call from a network
     * callback that arrives while paused runs later instead of navigating in the background.
     */
    fun onBack() {
        lifecycleScope.launchWhenResumed {
            findNavController().navigateUp()
        }
    }

    /**
     * The branches are checked in order and only the first match runs: the arguments bundle wins
     * over saved state, and saved state wins over args. prevId is assigned from args whichever
     * branch runs.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        when {
            arguments != null -> {
                isActivation = requireArguments().getBoolean("is_activation", false)
            }
            savedInstanceState != null -> {
                isActivation = savedInstanceState.getBoolean("is_activation", false)
            }
            args.isActivation.isNotNull() -> {
                isActivation = args.isActivation.toBoolean(false)
            }
        }

        prevId = args.prevID
    }

    private fun onBackClick(view: View) { onBack() }

    private fun onSaveClick(view: View) {
        savePhone()
    }

    /**
     * Reads user, so onViewCreated must assign user before calling this. The button starts
     * disabled and only the debounced watcher below can enable it.
     */
    private fun setupUI() {
        binding.layoutToolbar.tvTitleToolbar.text = "Nomor Telepon"
        binding.layoutToolbar.ivBack.setOnClickListener { onBackClick(it) }
        if (isActivation) {
            binding.btnSave.text = "Aktifkan saldo"
        }else {
            binding.btnSave.text = "Simpan"
        }
        binding.btnSave.setOnClickListener { onSaveClick(it) }
        binding.btnSave.isEnabled = false

        // Strip the country code so the field shows the local number
        var phone = user.phone
        // Drops a leading "62" so the field shows the local part, for example "6281234567890"
        // becomes "81234567890". The same stripped value is what the watcher compares against.
        if (phone.isNotEmpty()) {
            if (phone.substring(0,2) == "62") {
                phone = phone.replaceRange(0, 2, "")
            }
        }

        binding.edtPhone.setText(phone)

        // Runs the block 100 ms after typing stops; the first lambda is empty.
        binding.edtPhone.afterTextChangedDebounce(100L, {
        }) { text ->
            val convertText = UIExtensions.convertSubstringPhone(text)

            // Rewrites the field only when the text is longer than 8 characters and
            // convertSubstringPhone returned something different. setText puts the cursor at the
            // start, so setSelection moves it back to the end.
            if (text.length > 8 && convertText != text){
                binding.edtPhone.setText(convertText)
                binding.edtPhone.setSelection(convertText.length)
            }

            // In activation mode any entry longer than 8 characters enables saving. Otherwise the
            // entry must also differ from the stripped stored number, so re-entering "81234567890"
            // unchanged keeps the button disabled.
            if (isActivation) {
                binding.btnSave.isEnabled = text.isNotEmpty() && text.length > 8
            }else {
                binding.btnSave.isEnabled = text != phone && text.isNotEmpty() && text.length > 8
            }
        }
    }

    /**
     * Adds a "status" entry such as "request_otp_sms" to the device info map and sends it as a
     * "user_single_tap" event.
     */
    fun logOtpEvent(ctx: Context, otpType: String) {
        Device.getDeviceInfoMap(ctx).let {
            it["status"] = "request_otp_$otpType"
            FirebaseHelper.sendLogEventMap(ctx, apiHelper, "user_single_tap", it)
        }
    }

    /**
     * Dispatches on the method title from the OTP config; any other title does nothing. nextOtp is
     * not used to choose a method here and is only forwarded into the request or link.
     */
    fun requestOtp(ctx: Activity, title: String, nextOtp: Int) {
        when (title) {
            "OTPWA" -> {
                logOtpEvent(ctx, "whatsapp")
                requestWaOtp(ctx, apiHelper.accessToken, title, nextOtp)
            }
            "OTPSMS" -> {
                logOtpEvent(ctx, "sms")
                requestSmsOtp(ctx, apiHelper.accessToken, title, nextOtp)
            }
            "OTPCALL" -> {
                logOtpEvent(ctx, "phone_call")
                // The call path makes no network request. It builds its expiry from this local
                // countdown, which goes through toInt with 120 passed as the fallback.
                val nextOtpCountdown: Int? = 0
                val countDown = nextOtpCountdown.toInt(120)
                val calendar = Calendar.getInstance()
                val currentDate = FormatDateTime.format(calendar.time, "yyyy-MM-dd HH:mm:ss")
                // Formatting and parsing back through "yyyy-MM-dd HH:mm:ss" drops the
                // milliseconds, so the expiry lands on a whole second before the countdown seconds
                // are added.
                calendar.time = FormatDateTime.parse(currentDate, "yyyy-MM-dd HH:mm:ss")
                calendar.add(Calendar.SECOND, countDown)
                val next = UIExtensions.normalizationPhone(binding.edtPhone.text.toString())
                // Date.toString output is the input parseWIBtoGMT receives, and its result becomes
                // the expiry segment of the link.
                val otpValidTo = calendar.time.toString()
                val expTime = FormatDateTime.parseWIBtoGMT(otpValidTo)
                // Path segments in order: normalized phone, false, "change_phone", expiry,
                // nextOtp, isActivation, false, 0. The destination receives these by position.
                val url = Uri.parse("android-app://com.selrizo.lorneto/otpverifcall/$next/false/change_phone/$expTime/$nextOtp/$isActivation/false/0")
                val request = NavDeepLinkRequest.Builder
                    .fromUri(url)
                    .build()
                findNavController().navigate(request)
            }
        }
    }

    /**
     * Does nothing when baseActivity is null. The length check runs before the OTP config is
     * fetched, so an invalid number never reaches the network.
     */
    fun savePhone() {
        baseActivity?.let {
            if (isPhoneValid()) {
                apiHelper.getOtpConfig(it) { config ->
                    val defaultOtp = config.list_otp.sortedBy { item ->
                        item.nomor
                    }
                    // An empty config list ends the flow with no message and no navigation.
                    if (defaultOtp.isNotEmpty()) {
                        // An inactive first method falls back to the one it points to
                        if (defaultOtp[0].is_active == 0) {
                            val nextOtp = config.list_otp.sortedBy { item ->
                                item.nomor
                            }
                            val defaultNextOtp: List<DefinisiListOtp> = nextOtp.filter { item ->
                                item.nomor == defaultOtp[0].next_otp
                            }
                            // Logs the matched fallback entries as JSON through logError.
                            logError("Otp ${defaultNextOtp.toJson()}")

                            if (defaultNextOtp.isNotEmpty())
                                requestOtp(it, defaultNextOtp[0].title, defaultNextOtp[0].next_otp)
                        } else {
                            requestOtp(it, defaultOtp[0].title, defaultOtp[0].next_otp)
                        }
                    }
                }
            } else {
                // Shows the length error on the field and focuses it, so the user sees why nothing
                // was sent.
                binding.edtPhone.apply {
                    requestFocus()
                    error = "Nomor telepon belum diisi dan minimal 7 digit"
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Switches the host activity to a light status bar before the view exists. The ViewModel
        // is scoped to this fragment.
        activity?.let { StatusBar.changeToLightStatusBar(it) }
        viewModel = ViewModelProvider(this).get(AccountPhoneViewModel::class.java)

        binding = FragmentAccountPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before setupUI so that isActivation is already final when the button label is
        // chosen.
        restoreState(savedInstanceState)

        user = apiHelper.dataUser
        setupUI()

        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed. While the view exists, system back goes through onBack.
        baseActivity?.let {
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBack()
                    }
                })
        }
    }

    /**
     * Counts the raw characters in the field, so "1234567" passes. The save button itself needs
     * more than 8 characters before it can be pressed.
     */
    fun isPhoneValid() = binding.edtPhone.text.toString().length >= 7

    /**
     * Without activation it posts a WhatsApp OTP request. With activation it posts a user
     * validation of type "wa". In both branches the phone is normalized once, and that same value
     * is later put into the deep link.
     */
    fun requestWaOtp(activity: Activity, token: String, title: String, nextOtp: Int) {
        if (!isActivation) {
            val e164Format = UIExtensions.normalizationPhone(binding.edtPhone.text.toString())
            val basicForm = OTPReqForm(
                version_name = apiHelper.versionName,
                version_code = apiHelper.versionCode,
                uuid = apiHelper.getUuid(activity),
                phone_user = e164Format
            )
            // The observer is attached to viewLifecycleOwner. Each call to this method attaches a
            // new observer to whatever LiveData postOtpWaRequest returns.
            mainVM.postOtpWaRequest(token, basicForm)
                .observe(viewLifecycleOwner) {
                    handleApiCallback(this, activity, it, true,
                        object : RemoteCallback<String> {
                            // do_callback calls this method again with the token t handed back by
                            // handleApiCallback, so the request is repeated with that token
                            // instead of apiHelper.accessToken.
                            override fun do_callback(id: Int, t: String) {
                                requestWaOtp(activity, t, title, nextOtp)
                            }

                            // In the OTP-request branch a failed callback leaves the screen
                            // through onBack; the activation branch below does nothing on failure.
                            override fun failed_callback(id: Int, t: String) {
                                onBack()
                            }

                        }
                    ) { response: OTPResponse?, code: Int ->
                        when (code) {
                            // A success code with a response goes on to navigation. Any other code
                            // shows the response's rd text, and a null response shows nothing.
                            RC().SUCCESS -> {
                                response?.let {
                                    navigateAfterOtpRequest(it, e164Format, title, nextOtp)
                                }
                            }
                            else -> {
                                response?.let {
                                    UIExtensions.showSnackBar(activity, it.rd)
                                }
                            }
                        }
                    }
                }
        } else {
            val e164Format = UIExtensions.normalizationPhone(binding.edtPhone.text.toString())
            // The validation payload carries the base form from apiHelper as primary_credential,
            // together with the normalized phone and the channel type.
            val payload = ValidasiUserJkForm(primary_credential = apiHelper.getBaseForm(activity), phone_user = e164Format, type = "wa")
            mainVM.postValidasiUserJK(token, payload)
                .observe(viewLifecycleOwner) {
                    handleApiCallback(this, activity, it, true,
                        object : RemoteCallback<String> {
                            override fun do_callback(id: Int, t: String) {
                                requestWaOtp(activity, t, title, nextOtp)
                            }

                            override fun failed_callback(id: Int, t: String) {
                            }

                        }
                    ) { response: ValidasiUserJkResponse?, code: Int ->
                        when (code) {
                            RC().SUCCESS -> {
                                response?.let {
                                    // A success code still needs a non-null data block to
                                    // navigate; otherwise rd is shown as a snackbar.
                                    if (it.data.isNotNull()) {
                                        navigateAfterValidation(it, e164Format, title, nextOtp)
                                    } else {
                                        UIExtensions.showSnackBar(activity, it.rd)
                                    }

                                    // Closes the loading indicator after either outcome of a
                                    // successful response with a body.
                                    dismissLoading()
                                }
                            }

                            else -> {
                                response?.let {
                                    dismissLoading()
                                    UIExtensions.showSnackBar(activity, it.rd)
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Follows requestWaOtp but uses the SMS request endpoint and validation type "sms". The
     * OTP-request branch passes requireActivity() to handleApiCallback.
     */
    fun requestSmsOtp(activity: Activity, token: String, title: String, nextOtp: Int) {
        if (!isActivation) {
            val e164Format = UIExtensions.normalizationPhone(binding.edtPhone.text.toString())
            val basicForm = OTPReqForm(
                version_name = apiHelper.versionName,
                version_code = apiHelper.versionCode,
                uuid = apiHelper.getUuid(activity),
                phone_user = e164Format
            )
            mainVM.postOtpSmsRequest(token, basicForm)
                .observe(viewLifecycleOwner) {
                    handleApiCallback(this, requireActivity(), it, true,
                        object : RemoteCallback<String> {
                            override fun do_callback(id: Int, t: String) {
                                requestSmsOtp(activity, t, title, nextOtp)
                            }

                            override fun failed_callback(id: Int, t: String) {
                                onBack()
                            }

                        }
                    ) { response: OTPResponse?, code: Int ->
                        when (code) {
                            RC().SUCCESS -> {
                                response?.let {
                                    navigateAfterOtpRequest(it, e164Format, title, nextOtp)
                                }
                            }
                            else -> {
                                response?.let {
                                    UIExtensions.showSnackBar(activity, it.rd)
                                }
                            }
                        }
                    }
                }
        } else {
            val e164Format = UIExtensions.normalizationPhone(binding.edtPhone.text.toString())
            val payload = ValidasiUserJkForm(primary_credential = apiHelper.getBaseForm(activity), phone_user = e164Format, type = "sms")
            mainVM.postValidasiUserJK(token, payload)
                .observe(viewLifecycleOwner) {
                    handleApiCallback(this, activity, it, true,
                        object : RemoteCallback<String> {
                            override fun do_callback(id: Int, t: String) {
                                // A token refresh repeats the SMS call with the new token t, the
                                // same title and the same nextOtp.
                                requestSmsOtp(activity, t, title, nextOtp)
                            }

                            override fun failed_callback(id: Int, t: String) {
                            }

                        }
                    ) { response: ValidasiUserJkResponse?, code: Int ->
                        when (code) {
                            RC().SUCCESS -> {
                                response?.let {
                                    if (it.data.isNotNull()) {
                                        navigateAfterValidation(it, e164Format, title, nextOtp)
                                    } else {
                                        UIExtensions.showSnackBar(activity, it.rd)
                                    }
                                }
                            }

                            else -> {
                                response?.let {
                                    UIExtensions.showSnackBar(activity, it.rd)
                                }
                            }
                        }
                    }
                }
        }
    }

    // Encrypts the value and stores it in the secure data store
    private fun saveToPreference(key: Preferences.Key<String>, value: String) {
        // Runs in preferenceVM's viewModelScope, so the write happens after this returns and is
        // not awaited. If the key spec is null or encryption returns null, nothing is stored and
        // nothing is reported.
        val dataStoreVM = preferenceVM
        dataStoreVM.viewModelScope.launch {
            val repository = dataStoreVM.dataStoreRepository
            val secretKeySpec = repository.secretKeySpec
            if (secretKeySpec != null) {
                val encrypted = repository.security.encryptAES(value, secretKeySpec)
                if (encrypted != null) {
                    repository.setSecureValue(repository.dataStore, key, encrypted)
                }
            }
        }
    }

    /**
     * The expiry is the current time, truncated to whole seconds, plus the response countdown,
     * with 120 passed to toInt as the fallback. For example, a countdown of 60 at 10:00:00.700
     * gives 10:01:00. Titles other than OTPWA and OTPSMS do nothing. Exceptions are caught and
     * printed, so a failed navigation leaves the user on this screen.
     */
    fun navigateAfterOtpRequest(otpResponse: OTPResponse, phone: String, toOtp: String, nextOtp: Int) {
        val filterCountdown = otpResponse.data.countdown.toInt(120)
        val calendar = Calendar.getInstance()
        val currentDate = FormatDateTime.format(calendar.time, "yyyy-MM-dd HH:mm:ss")
        calendar.time = FormatDateTime.parse(currentDate, "yyyy-MM-dd HH:mm:ss")
        calendar.add(Calendar.SECOND, filterCountdown)

        try {
            when (toOtp) {
                "OTPWA" -> {
                    // WhatsApp goes to otpverif using the same segment layout as the call link,
                    // with 0 as the last segment.
                    val nd = calendar.time.toString()
                    val expTime = FormatDateTime.parseWIBtoGMT(nd)
                    val url = Uri.parse(
                        "android-app://com.selrizo.lorneto/otpverif/$phone/false/change_phone/$expTime/$nextOtp/$isActivation/false/0"
                    )
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(url)
                        .build()
                    findNavController().navigate(request)
                }
                "OTPSMS" -> {
                    // These three secure writes are launched before navigating, and because they
                    // are asynchronous they may still be running when the SMS screen opens.
                    saveToPreference(PrefKey.TRANSACTION_ID, "change_phone")
                    saveToPreference(PrefKey.OTP_PHONE_VERIFICATION, phone)
                    saveToPreference(PrefKey.NEXT_OTP, nextOtp.toString())
                    val nd = calendar.time.toString()
                    val expTime = FormatDateTime.parseWIBtoGMT(nd)
                    // Uri.encode keeps characters in the token such as "/" from splitting it into
                    // extra path segments.
                    val encodedToken = Uri.encode(otpResponse.data.token)
                    // The SMS link adds the encoded token as a segment between the expiry and
                    // nextOtp.
                    val url = Uri.parse(
                        "android-app://com.selrizo.lorneto/otpinputsms/$phone/false/change_phone/$expTime/" +
                                "$encodedToken/$nextOtp/$isActivation/false/0"
                    )
                    val request =
                        NavDeepLinkRequest.Builder
                            .fromUri(url)
                            .build()
                    findNavController().navigate(request)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the same expiry and links as navigateAfterOtpRequest, but takes the countdown from
     * next_otp_countdown. Its WhatsApp link also ends with args.prevID instead of 0.
     */
    fun navigateAfterValidation(otpResponse: ValidasiUserJkResponse, phone: String, toOtp: String, nextOtp: Int) {
        val filterCountdown = otpResponse.data.next_otp_countdown.toInt(120)
        val calendar = Calendar.getInstance()
        val currentDate = FormatDateTime.format(calendar.time, "yyyy-MM-dd HH:mm:ss")
        calendar.time = FormatDateTime.parse(currentDate, "yyyy-MM-dd HH:mm:ss")
        calendar.add(Calendar.SECOND, filterCountdown)

        try {
            when (toOtp) {
                "OTPWA" -> {
                    val nd = calendar.time.toString()
                    val expTime = FormatDateTime.parseWIBtoGMT(nd)
                    // This local prevId hides the field of the same name, though both come from
                    // args.prevID.
                    val prevId = args.prevID
                    val url = Uri.parse(
                        "android-app://com.selrizo.lorneto/otpverif/$phone/false/change_phone/$expTime/$nextOtp/$isActivation/false/$prevId"
                    )
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(url)
                        .build()
                    findNavController().navigate(request)
                }
                "OTPSMS" -> {
                    saveToPreference(PrefKey.TRANSACTION_ID, "change_phone")
                    saveToPreference(PrefKey.OTP_PHONE_VERIFICATION, phone)
                    saveToPreference(PrefKey.NEXT_OTP, nextOtp.toString())
                    val nd = calendar.time.toString()
                    val expTime = FormatDateTime.parseWIBtoGMT(nd)
                    // The token comes from the validation response data and is encoded the same
                    // way as in navigateAfterOtpRequest.
                    val encodedToken = Uri.encode(otpResponse.data.token)
                    val url = Uri.parse(
                        "android-app://com.selrizo.lorneto/otpinputsms/$phone/false/change_phone/$expTime/" +
                                "$encodedToken/$nextOtp/$isActivation/false/0"
                    )
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(url)
                        .build()
                    findNavController().navigate(request)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Builds the fragment with no arguments bundle set, so isActivation keeps its default
         * unless saved state or args provide it.
         */
        fun newInstance() = AccountPhoneFragment()
    }
}
