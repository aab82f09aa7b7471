/*
 * Runs the "call me" step of OTP verification. It restores the phone number, transaction id, flags
 * and next-receive time from saved state, Safe Args or a plain arguments bundle. When the call-me
 * button is tapped and both phone permissions are granted, it asks the server to place the OTP
 * call. Activation flows go through a user-validation request, while other flows use a sign-in or
 * a plain OTP call request chosen by isRegister. A successful reply supplies a countdown and a
 * token, which become a future time and a URI passed with the stored flags to the OTP input
 * screen; the sendBundle overloads write the argument keys that setupBundle reads back.
 */
package com.selrizo.lorneto.ui.otp.otpverifycall

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.OTPReqForm
import com.selrizo.lorneto.core.data.form.jogjakita.ValidasiUserJkForm
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.databinding.FragmentOtpVerifyCallingBinding
import com.selrizo.lorneto.ui.otp.OtpVerifyBaseFragment
import com.selrizo.lorneto.ui.otp.otpinputcall.OtpInputCallingFragment
import com.selrizo.lorneto.utils.RC
import java.text.ParseException
import java.util.Calendar
import java.util.Date

/**
 * Every field below keeps its default until onViewCreated calls setupBundle, and that call only
 * happens when baseActivity is non-null.
 */
class OtpVerifyCallingFragment : OtpVerifyBaseFragment() {

    lateinit var binding: FragmentOtpVerifyCallingBinding
    private lateinit var viewModel: OtpVerifyCallingViewModel

    private val navArgs by navArgs<OtpVerifyCallingFragmentArgs>()
    /**
     * These fields are nullable because the raw-arguments branch of setupBundle reads them through
     * arguments?. calls, which yield null when the fragment has no arguments.
     */
    private var phone: String? = ""
    private var dataUri: String? = ""
    private var transactionId: String? = ""
    /**
     * Starts as the current time and survives recreation because onSaveInstanceState always writes
     * it as a Serializable.
     */
    private var nextReceive: Date = Date()
    private var detailFromOtp: Boolean? = false
    private var isActivation: Boolean? = false
    private var isRegister: Boolean? = false
    private var nextOtp: Int? = 0

    /**
     * Saved state wins over everything else; without it, Safe Args are used when they carry a
     * nextReceive value, and otherwise the raw arguments bundle is read by the same keys that
     * sendBundle writes.
     */
    private fun setupBundle(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            phone = savedInstanceState.getString("phone", "")
            dataUri = savedInstanceState.getString("data_uri", "")
            transactionId = savedInstanceState.getString("transaction_id", "")
            detailFromOtp = savedInstanceState.getBoolean("detail_from_otp", false)
            isActivation = savedInstanceState.getBoolean("is_activation", false)
            isRegister = savedInstanceState.getBoolean("is_register", false)
            // The cast holds for state saved by this fragment, because onSaveInstanceState always
            // writes next_receive.
            nextReceive = savedInstanceState.getSerializable("next_receive") as Date
            nextOtp = savedInstanceState.getInt("next_otp", 0)
        } else {
            // Safe Args are only trusted when nextReceive is present and its string form is
            // non-empty.
            if (navArgs.nextReceive !== null && navArgs.nextReceive.toString().isNotEmpty()) {
                phone = navArgs.phone
                detailFromOtp = navArgs.detailFrom
                transactionId = navArgs.transactionId
                nextOtp = navArgs.nextOtp
                isActivation = navArgs.isActivation
                isRegister = navArgs.isRegister
                try {
                    // The pattern is the layout Date.toString produces (day name, month name, day,
                    // time, zone, year), so a date that was turned into text can be read back.
                    nextReceive =
                        FormatDateTime.parseSetLocaleDefault(
                            navArgs.nextReceive.toString(), "EEE MMM dd HH:mm:ss zzz yyyy"
                        )
                    nextReceive.let {
                        logError(
                            this,
                            "time onCreateView: $it | ${navArgs.nextReceive.toString()}"
                        )
                    }
                } catch (e: ParseException) {
                    // On a parse failure the time falls back to the current moment, so setup still
                    // completes.
                    nextReceive = Date()
                }
            } else {
                // This branch handles callers that navigate with a hand-built bundle such as the
                // ones from sendBundle.
                phone = arguments?.getString("phone", "")
                dataUri = arguments?.getString("data_uri", "")
                transactionId = arguments?.getString("transaction_id", "")
                detailFromOtp = arguments?.getBoolean("detail_from_otp", false)
                isActivation = arguments?.getBoolean("is_activation", false)
                isRegister = arguments?.getBoolean("is_register", false)
                nextOtp = arguments?.getInt("next_otp", 0)
                if (arguments?.getSerializable("next_receive") == null) Date()
                else {
                    // next_receive may arrive either as text in the Date.toString layout or as a
                    // Serializable Date, so the value's type decides how it is read.
                    if (arguments?.get("next_receive") is String) {
                        nextReceive = try {
                            FormatDateTime.parseSetLocaleDefault(arguments?.get("next_receive").toString(),
                                "EEE MMM dd HH:mm:ss zzz yyyy"
                            )
                        } catch (e: ParseException) {
                            Date()
                        }
                    } else {
                        nextReceive = arguments?.getSerializable("next_receive") as Date
                    }
                }
            }


        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The ViewModel is scoped to this fragment, so it survives configuration changes together
        // with the saved bundle state.
        viewModel = ViewModelProvider(this)[OtpVerifyCallingViewModel::class.java]
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentOtpVerifyCallingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The keys mirror the saved-state branch of setupBundle. Nullable values are written only when
     * non-null, so a null is restored as the default false or 0.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("phone", phone)
        outState.putSerializable("next_receive", nextReceive)
        outState.putString("data_uri", dataUri)
        outState.putString("transaction_id", transactionId)
        nextOtp?.let {
            outState.putInt("next_otp", it)
        }
        detailFromOtp?.let {
            outState.putBoolean("detail_from_otp", it)
        }
        isActivation?.let {
            outState.putBoolean("is_activation", it)
        }
        isRegister?.let {
            outState.putBoolean("is_register", it)
        }
    }

    private fun setupUI() {
        // The fragment itself is the click listener, and onClick dispatches by view id.
        binding.mbBtnCallme.setOnClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseActivity?.let { activity ->

            StatusBar.changeToLightStatusBar(activity, ContextCompat.getColor(activity, R.color.b_0), 1)

            // This must run before setupUI so the fields are filled before any click can trigger a
            // request that reads them.
            setupBundle(savedInstanceState)

            setupUI()
        }
    }

    /**
     * The countdown comes from the response, with 120 passed as the fallback to toInt. The
     * format-then-parse round trip drops milliseconds. For example, a current time of 10:00:00.750
     * becomes 10:00:00, and a countdown of 120 then gives 10:02:00 as the time passed on.
     */
    fun navigateToOtpInput(phone: String, data: OTPResponse) {
        val countDown = toInt(data.data.countdown, 120)
        val uri = data.data.token.toUri()
        val time: Calendar = Calendar.getInstance()
        time.time = FormatDateTime.parse(
            FormatDateTime.format(time.time, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"
        )
        // The countdown is in seconds, so a countdown of 0 passes the truncated current time.
        time.add(Calendar.SECOND, countDown)
        try {
            // If any of the five nullable flags is null, the nested lets produce null and the
            // navigation runs without an arguments bundle.
            findNavController()
                .navigate(
                    R.id.action_otpVerifyCallingFragment_to_otpInputCallingFragment,
                    detailFromOtp?.let { df ->
                        transactionId?.let { tr ->
                            nextOtp?.let { no ->
                                isActivation?.let { ia ->
                                    isRegister?.let { ir ->
                                        val time1 = time.time.toString()
                                        // Before bundling, the target time is turned into its
                                        // Date.toString text and passed through
                                        // FormatDateTime.parseWIBtoGMT.
                                        OtpInputCallingFragment.sendBundle(
                                            phone,
                                            FormatDateTime.parseWIBtoGMT(time1),
                                            df,
                                            uri,
                                            tr,
                                            no,
                                            ia,
                                            ir
                                        )
                                    }
                                }
                            }
                        }
                    })
        } catch (e: Exception) {
            // Navigation exceptions, such as a missing NavController or an action unknown from the
            // current destination, are reported to Crashlytics instead of crashing the screen.
            FirebaseHelper.sendCrashlytics(e)
            e.printStackTrace()
        }
    }

    /**
     * Both branches send the same OTPReqForm with the normalized phone number; isRegister only
     * selects the sign-in endpoint or the plain OTP call endpoint.
     */
    fun requestCallOtp(activity: Activity, token: String) {
        if (isRegister == true) {
            val phonePost = UIExtensions.normalizationPhone(phone.toString())
            val data = mainVM.postSigninOtpCallRequest(
                token, OTPReqForm(
                    apiHelper.getBaseForm(activity),
                    version_code = apiHelper.versionCode,
                    version_name = apiHelper.versionName,
                    uuid = apiHelper.getUuid(activity),
                    phone_user = phonePost
                )
            )
            // The observer is tied to the view lifecycle, so results stop arriving once the view
            // is destroyed. Each call to this method registers a new observer.
            data.observe(viewLifecycleOwner) { res ->
                handleApiCallback(activity, res, true, object : RemoteCallback<String> {
                    // When handleApiCallback supplies a new token, the same request is sent again
                    // with it, which re-enters this method.
                    override fun do_callback(code: Int, token: String) {
                        requestCallOtp(activity, token)
                    }

                    override fun failed_callback(code: Int, rspn: String) {
                        // Any failure reported by handleApiCallback leaves the screen through
                        // onBack.
                        onBack()
                    }
                }, { data, code ->
                    when (code) {
                        // Navigation happens only when the response carries data; a null body with
                        // a success code does nothing.
                        RC().SUCCESS -> {
                            data?.let {
                                navigateToOtpInput(phonePost, it)
                            }
                        }
                        // Only the sign-in branch handles CREATED, and it just logs the payload
                        // without navigating.
                        RC().CREATED -> {
                            data?.let { lg ->
                                logError(this, lg.data.toString())
                            }
                        }
                        else -> {
                            // Any other code shows the response's rd text in a snackbar.
                            data?.let { it ->
                                UIExtensions.showSnackBar(activity, it.rd)
                            }
                        }
                    }
                })
            }
        } else {
            val phonePost = UIExtensions.normalizationPhone(phone.toString())
            val data = mainVM.postOtpCallRequest(
                token, OTPReqForm(
                    apiHelper.getBaseForm(activity),
                    version_code = apiHelper.versionCode,
                    version_name = apiHelper.versionName,
                    uuid = apiHelper.getUuid(activity),
                    phone_user = phonePost
                )
            )
            data.observe(viewLifecycleOwner) { res ->
                handleApiCallback(activity, res, true, object : RemoteCallback<String> {
                    override fun do_callback(code: Int, token: String) {
                        requestCallOtp(activity, token)
                    }

                    override fun failed_callback(code: Int, rspn: String) {
                        onBack()
                    }
                }, { data, code ->
                    when (code) {
                        RC().SUCCESS -> {
                            data?.let {
                                navigateToOtpInput(phonePost, it)
                            }
                        }
                        else -> {
                            data?.let { it ->
                                UIExtensions.showSnackBar(activity, it.rd)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Used for activation flows: the normalized phone is validated with the "call" channel, and
     * the OTP input screen opens directly from this response rather than through requestCallOtp.
     */
    private fun validateUserForCall(activity: Activity, token: String) {
        val phoneNorm = UIExtensions.normalizationPhone(phone.toString())
        mainVM.postValidasiUserJK(
            token, ValidasiUserJkForm(
                apiHelper.getBaseForm(activity), phoneNorm, "call"
            )
        ).observe(viewLifecycleOwner) { res ->
            handleApiCallback(activity, res, true, object : RemoteCallback<String> {
                override fun failed_callback(code: Int, rspn: String) {

                }

                override fun do_callback(code: Int, token: String) {
                    // A refreshed token re-sends the same validation request.
                    validateUserForCall(activity, token)
                }
            }, { data, code ->
                when (code) {
                    RC().SUCCESS -> {
                        if (data != null) {
                            // 201 means the call was requested and the OTP input screen can be opened
                            if (data.rc == 201) {
                                // This path reads next_otp_countdown and passes 90 as the fallback
                                // to toInt, unlike the 120 used in navigateToOtpInput. It then
                                // applies the same second-truncation and addition, so a countdown
                                // of 90 from 10:00:00.400 gives 10:01:30.
                                val countDown = toInt(data.data.next_otp_countdown, 90)
                                val uri = data.data.token.toUri()
                                val time: Calendar = Calendar.getInstance()
                                time.time = FormatDateTime.parse(
                                    FormatDateTime.format(time.time, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"
                                )
                                time.add(Calendar.SECOND, countDown)
                                try {
                                    // The navigation mirrors navigateToOtpInput: a null flag
                                    // removes the arguments bundle, and exceptions go to
                                    // Crashlytics.
                                    findNavController()
                                        .navigate(R.id.action_otpVerifyCallingFragment_to_otpInputCallingFragment,
                                            detailFromOtp?.let { df ->
                                                transactionId?.let { tr ->
                                                    nextOtp?.let { no ->
                                                        isActivation?.let { ia ->
                                                            isRegister?.let { ir ->
                                                                val convTime = time.time.toString()
                                                                OtpInputCallingFragment.sendBundle(
                                                                    phoneNorm,
                                                                    FormatDateTime.parseWIBtoGMT(convTime),
                                                                    df,
                                                                    uri,
                                                                    tr,
                                                                    no,
                                                                    ia,
                                                                    ir
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            })
                                } catch (e: Exception) {
                                    FirebaseHelper.sendCrashlytics(e)
                                    e.printStackTrace()
                                }
                            } else {
                                // A success code whose body rc is not 201 shows the server's rd
                                // message and stays on this screen.
                                UIExtensions.showSnackBar(activity, data.rd)
                            }
                        }
                    }
                    else -> {
                        // A non-success code shows rd only when a body came back.
                        data?.let { UIExtensions.showSnackBar(activity, it.rd) }
                    }
                }
            })
        }

    }

    /**
     * The call-me button chains two permission requests; the inner one starts only after
     * phone-state access is granted. The analytics event and the network request run only after
     * both are granted.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mb_btn_callme -> {
                baseActivity?.let { activity ->
                    PermissionHelper(activity).requestPhoneStatePermission {
                        PermissionHelper(activity).requestReadCallPermission {
                            val currentDeviceMap = Device.getDeviceInfoMap(activity)
                            // The device-info map is tagged with a status value before being
                            // logged as a single-tap event.
                            currentDeviceMap["status"] = "request_call_me_otp"
                            FirebaseHelper.sendLogEventMap(
                                activity, apiHelper, "user_single_tap", currentDeviceMap
                            )
                            // A null isActivation is treated the same as false and goes to
                            // requestCallOtp.
                            if (isActivation == true) {
                                validateUserForCall(activity, apiHelper.accessToken)
                            } else {
                                requestCallOtp(activity, apiHelper.accessToken)
                            }
                        }
                    }
                }
            }
            R.id.iv_back -> {
                onBack()
            }
            else -> {
                // Ids not handled here fall through to the base fragment's click handling.
                super.onClick(v)
            }
        }
    }

    fun onBack() {
        // launchWhenResumed defers navigateUp until the fragment is resumed, so a failure callback
        // that arrives while paused navigates once the screen is back in the foreground.
        lifecycleScope.launchWhenResumed {
            findNavController().navigateUp()
        }
    }

    companion object {

        /**
         * Creates a new instance of this fragment.
         */
        fun newInstance() = OtpVerifyCallingFragment()

        /**
         * The overloads chain, and each one adds keys to the bundle from the shorter overload.
         * None of them writes data_uri or next_receive, so setupBundle keeps its defaults for
         * those.
         */
        fun sendBundle(phone: String, isDeepLink: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putString("phone", phone)
            bundle.putBoolean("detail_from_otp", isDeepLink)
            return bundle
        }

        fun sendBundle(phone: String, isDeepLink: Boolean, data: String): Bundle {
            val bundle = sendBundle(phone, isDeepLink)
            bundle.putString("transaction_id", data)
            return bundle
        }

        /**
         * next_otp is written as a primitive int, and the reader's fallback of 0 applies only when
         * this overload or a longer one was not used.
         */
        fun sendBundle(phone: String, isDeepLink: Boolean, data: String, nextOtp: Int): Bundle {
            val bundle = sendBundle(phone, isDeepLink, data)
            bundle.putInt("next_otp", nextOtp)
            return bundle
        }

        /**
         * The two extra flags are read back by setupBundle as is_activation and is_register.
         * Together they decide whether onClick validates the user and which endpoint
         * requestCallOtp calls.
         */
        fun sendBundle(phone: String, isDeepLink: Boolean, data: String, nextOtp: Int, isActivation: Boolean, isRegister: Boolean): Bundle {
            val bundle = sendBundle(phone, isDeepLink, data, nextOtp)
            bundle.putBoolean("is_activation", isActivation)
            bundle.putBoolean("is_register", isRegister)
            return bundle
        }

    }
}
