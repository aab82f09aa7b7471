/*
 * Collects a bank, an account number and an amount, where the amount is capped at the user's point
 * balance and checked against a stored minimum. It then posts an inquiry, shows the returned
 * beneficiary and starts an OTP step. Two debounced text watchers control the Next button. The
 * amount watcher enables it and binds it to getInquiry, and showInquiry later rebinds the same
 * button to toOtp. The chosen bank, the bank list, the user snapshot and the minimum amount are
 * fields that these steps share. toOtp picks a channel from the configured OTP list and either
 * requests an "OTPSMS" or "OTPWA" code or deep-links straight to a call verification screen.
 */
package com.selrizo.lorneto.ui.saldo

import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.form.InquiryForm
import com.selrizo.lorneto.core.data.form.OTPReqForm
import com.selrizo.lorneto.core.data.local.entity.DefinisiListOtp
import com.selrizo.lorneto.core.data.response.lorneto.Bank
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.data.response.lorneto.cashout.Inquiry
import com.selrizo.lorneto.core.utils.Constant
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.getCapitalizeEachWord
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.toDouble
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.databinding.FragmentSaldoRekeningBinding
import com.selrizo.lorneto.load
import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class SaldoRekeningFragment : BaseFragment() {

    /**
     * Banks offered in the picker. setBankList replaces the whole list, and openBankDialog copies
     * it into a new array each time, so later changes never reach a dialog that is already open.
     */
    private val bankList = mutableListOf<Bank>()
    /**
     * Minimum amount kept as text. It stays "0" until the secure preference callback in
     * onViewCreated delivers the stored value, and validateNominal parses it with 0 as the
     * default.
     */
    var minNominal: String = "0"

    /**
     * Holds an empty Bank until a result arrives under "dataBank". getInquiry and showInquiry read
     * its code, name and image, so an inquiry sent before a pick carries the empty bank's values.
     */
    private var selectedBank = Bank()

    lateinit var binding: FragmentSaldoRekeningBinding
    /**
     * Snapshot of apiHelper.dataUser. It must be assigned before the amount watcher is registered,
     * because that watcher's onTextChanged reads user.poin.
     */
    private lateinit var user: User

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        activity?.let { StatusBar.changeToLightStatusBar(it) }
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSaldoRekeningBinding.inflate(inflater, container, false)

        setBaseToolbar(binding.toolbar)

        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        user = apiHelper.dataUser

        // Asynchronous read with "0" as the default. A check made before this callback fires
        // compares against "0".
        preferenceVM.getSecureDataValue(PrefKey.BASE_MIN_CASHOUT, "0") {
            minNominal = it
        }

        binding.ivBack.setOnClickListener { onBack() }

        // Next stays disabled and the inquiry card stays hidden until the debounced amount watcher
        // sees a non-empty amount.
        binding.btnNext.disable()
        binding.lytInquiry.gone()

        binding.edtRekening.addTextChangedListener(object : TextWatcher {

            // A fresh Timer per keystroke is needed because a cancelled java.util.Timer throws if
            // asked to schedule again.
            private var timer = Timer()
            private val delayMillis = 1000L

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Any edit to the account number makes a shown inquiry or failure message stale,
                // so both are hidden before the text changes.
                binding.lytFailInquiry.gone()
                binding.lytInquiry.gone()
            }

            override fun afterTextChanged(nominal: Editable?) {
                // Debounce: typing three characters within a second cancels the first two tasks,
                // so the field is only checked one second after the last keystroke.
                timer.cancel()
                timer = Timer()
                timer.schedule(object : TimerTask() {

                    override fun run() {

                        // TimerTask.run executes on the Timer's background thread, so view changes
                        // are posted to the UI thread. If the fragment has lost its activity by
                        // then, nothing happens.
                        activity?.runOnUiThread {
                            if (nominal.isNullOrEmpty()) {
                                // Clearing the account also clears the amount and disables Next,
                                // which returns the form to its initial state. The amount watcher
                                // then sees empty text and leaves the button alone.
                                binding.edtNominal.setText("")
                                binding.btnNext.text = resources.getText(R.string.done)
                                binding.btnNext.disable()
                                binding.lytInquiry.gone()
                            }
                        }
                    }

                }, delayMillis)
            }

        })

        binding.edtNominal.addTextChangedListener(object : TextWatcher {

            private var timer = Timer()
            private val delayMillis = 1000L

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                // Keeps digits only, so grouping separators in formatted text cannot break the
                // numeric comparison with the balance.
                val v = Locales.replaceRegexOnlyNumeric(p0.toString())

                val vMoney = Locales.replaceRegexOnlyNumeric(user.poin.toString("0"))

                if (v.isNotEmpty()) {
                    // detach while rewriting the text so this watcher does not fire again
                    binding.edtNominal.removeTextChangedListener(this)
                    // Example: with a balance of 50000, typing 75000 rewrites the field to the
                    // formatted balance and moves the cursor to its end, so the amount never
                    // exceeds the points.
                    if (v.toInt() > vMoney.toInt()) {
                        val formattedPoin =
                            Locales.number_format(vMoney.toDouble(0.0))
                        binding.edtNominal.setText(formattedPoin)
                        binding.edtNominal.setSelection(formattedPoin.length)
                    }
                    // Reattached whether or not a rewrite happened, so exactly one registration of
                    // this watcher stays active.
                    binding.edtNominal.addTextChangedListener(this)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.lytFailInquiry.gone()
                binding.lytInquiry.gone()
            }


            override fun afterTextChanged(editable: Editable?) {
                timer.cancel()
                timer = Timer()
                // Same one-second debounce as the account watcher. Only the settled amount enables
                // Next.
                timer.schedule(object : TimerTask() {

                    override fun run() {
                        activity?.runOnUiThread {
                            if (editable.toString().isNotEmpty()) {
                                binding.btnNext.text = resources.getText(R.string.done)
                                UIExtensions.enable(binding.btnNext)
                                // Next is rebound to a fresh inquiry on every settled edit, which
                                // replaces any toOtp binding set by showInquiry. This tap path
                                // does not run validateNominal.
                                binding.btnNext.setOnClickListener { getInquiry(apiHelper.accessToken, binding.edtRekening.text.toString()) }
                                if (editable.toString().isNotEmpty()) binding.lytFailInquiry.gone()
                            }
                        }
                    }

                }, delayMillis)
            }

        })

        // Keyboard Send checks the minimum first and only then posts the inquiry. Returning true
        // marks Send as consumed, and returning false leaves other actions to their default
        // handling.
        binding.edtNominal.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (validateNominal()) getInquiry(
                    token = apiHelper.accessToken,
                    accountNumber = binding.edtRekening.text.toString()
                )
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        })

        binding.edtBank.setOnClickListener { openBankDialog() }

        // Receives a Bank stored under "dataBank" in this destination's saved state. Observing
        // with viewLifecycleOwner stops delivery once the view is destroyed, and the focus move
        // sends the user on to the account number.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Bank>("dataBank")
            ?.observe(viewLifecycleOwner, Observer { result ->
                selectedBank = result
                binding.edtBank.setText(result.nama_bank)
                binding.edtRekening.requestFocus()
            })

        setupObserve()

    }

    private fun setupObserve() {

        // The bank list is fetched only while the fragment is attached to a BaseActivity.
        baseActivity?.let { loadBankList(it, apiHelper.accessToken) }

    }

    private fun openBankDialog() {
        findNavController().navigate(
            SaldoRekeningFragmentDirections.actionSaldoRekeningFragmentToSaldoRekeningBankDialog(
                bankList.toTypedArray()
            )
        )
    }

    fun setBankList(data: List<Bank>) {
        bankList.clear()
        bankList.addAll(data)
    }

    fun onBack() {

        // launchWhenResumed postpones navigateUp until the fragment is resumed, so navigation
        // never runs while it is stopped.
        lifecycleScope.launchWhenResumed { findNavController().navigateUp() }

    }

    fun loadBankList(activity: Activity, token: String) {
        // The response is observed with viewLifecycleOwner and passed to handleApiCallback along
        // with a BankCallback and a BankListHandler built around this fragment.
        mainVM.getListBank(
            token = token, apiHelper.getMapBaseForm(activity)
        ).observe(viewLifecycleOwner, { response ->

            handleApiCallback(activity, response, true, BankCallback(this, activity), BankListHandler(this))
        })
    }

    fun getInquiry(token: String, accountNumber: String) {

        // getValidTokenCallback reports whether a usable token exists. Only on true is the form
        // built and posted, and on false nothing happens.
        baseActivity?.let { activity ->
            apiHelper.getValidTokenCallback(activity, viewLifecycleOwner, callback = {

                if (it) {
                    // The amount is read with 0 as the default. The user id comes from the
                    // snapshot, while the name is read from apiHelper.dataUser at call time.
                    val form = InquiryForm(
                        apiHelper.getBaseForm(activity),
                        id_user = user.id_user.toInt(),
                        bank_code = selectedBank.kode_bank,
                        bank_name = selectedBank.nama_bank,
                        bank_image_url = selectedBank.image_url,
                        bank_account_number = accountNumber,
                        apiHelper.dataUser.name,
                        binding.edtNominal.value.toInt(0)
                    )

                    // The inquiry result is handed to a ResourceHandler tied to the view
                    // lifecycle.
                    mainVM.postInquiry(
                        token = token, form
                    ).observe(viewLifecycleOwner, ResourceHandler(this, activity))
                }
            })
        }
    }

    /**
     * The bank image comes from the inquiry response, but the displayed name comes from
     * selectedBank. The description resource gets the account number and the capitalized
     * beneficiary name and is rendered as compact HTML.
     */
    fun showInquiry(activity: Activity, data: Inquiry) {
        binding.iconBank.load(activity, data.bank_image_url)
        binding.tvName.text = selectedBank.nama_bank.uppercase(Locale.ROOT)
        binding.tvRekening.text = HtmlCompat.fromHtml(
            String.format(
                activity.resources.getString(
                    R.string.description_notification,
                    data.bank_account_number,
                    data.beneficiary_name.getCapitalizeEachWord()
                )
            ), HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // Rebinding Next here makes the next tap go to OTP instead of repeating the inquiry.
        binding.btnNext.setOnClickListener { toOtp(data) }
    }

    private fun validateNominal(): Boolean {
        // Strict less-than check. With a minimum of "10000", an amount of 5000 fails with an error
        // and focus on the field, while 10000 passes.
        return if (binding.edtNominal.value.toInt() < minNominal.toInt(0)) {
            binding.edtNominal.error = "Nominal kurang dari minimum penarikan"
            binding.edtNominal.requestFocus()
            false
        } else true
    }

    private fun toOtp(inquiry: Inquiry) {

        // The minimum is checked again here because the Next tap that led to the inquiry skipped
        // it.
        if (!validateNominal()) return

        baseActivity?.let { activity ->

            apiHelper.getOtpConfig(activity) {

                // The lowest nomor is treated as the primary method. An empty list leaves
                // configOtp null.
                val configList =
                    it.list_otp.sortedBy { otp -> otp.nomor }

                val configOtp: DefinisiListOtp? =
                    if (configList.isNotEmpty()) configList[0] else null

                // A null config never equals 0, so it reaches the else branch, where a null title
                // matches no case and nothing happens.
                if (configOtp?.is_active == 0) {

                    // the first method is inactive: fall back to the one it points to
                    val configOtpB =
                        it.list_otp.sortedBy { otp -> otp.nomor }
                    val filterOtpB = arrayListOf<DefinisiListOtp>()

                    // The fallback is the first entry whose nomor equals the primary's next_otp.
                    // Example: primary nomor 1 "OTPSMS" is inactive with next_otp 2, and entry
                    // nomor 2 "OTPWA" triggers requestWaOtp. If no entry matches, nothing happens,
                    // and the fallback's own is_active is not read.
                    configOtpB.forEach { item ->
                        if (item.nomor == configOtp.next_otp) filterOtpB.add(
                            item
                        )
                    }
                    val activeOtp = if (filterOtpB.isNotEmpty()) filterOtpB[0] else null

                    activeOtp?.let { dataOtp ->

                        when (dataOtp.title) {
                            "OTPSMS" -> {
                                requestSmsOtp(
                                    apiHelper.accessToken, inquiry,
                                    dataOtp.title, dataOtp.next_otp
                                )
                            }
                            "OTPWA" -> {
                                requestWaOtp(
                                    apiHelper.accessToken, inquiry,
                                    dataOtp.title, dataOtp.next_otp
                                )
                            }
                            "OTPCALL" -> {
                                val counter = 0
                                val countdown = counter.toInt(120)

                                // No code is requested for a call. The call screen gets an expiry
                                // of now plus countdown seconds, after the time is round-tripped
                                // through a seconds-resolution pattern.
                                val cal = Calendar.getInstance()

                                val formatter = FormatDateTime

                                val prees = formatter.format(cal.time, "yyyy-MM-dd HH:mm:ss")

                                cal.time = formatter.parse(prees, "yyyy-MM-dd HH:mm:ss")!!

                                cal.add(Calendar.SECOND, countdown)

                                val phone = UIExtensions.normalizationPhone(apiHelper.dataUser.phone)
                                // Path segments are positional: phone, a false flag, transaction
                                // id, converted expiry, next_otp, another false flag and counter.
                                // The receiving route must read them in this order.
                                findNavController().navigate(
                                    NavDeepLinkRequest.Builder.fromUri(
                                        Uri.parse(
                                            "android-app://com.selrizo.lorneto/otpverifcall/" +
                                                    phone + "/" +
                                                    false + "/" +
                                                    inquiry.transaction_id + "/" +
                                                    formatter.parseWIBtoGMT(cal.time.toString()) + "/" +
                                                    dataOtp.next_otp + "/" +
                                                    false + "/" +
                                                    counter
                                        )
                                    ).build()
                                )
                            }
                        }
                    }

                } else {

                    // When the primary method is not marked 0, its own title picks the channel and
                    // its next_otp is passed on. Titles other than the three listed do nothing.
                    when (configOtp?.title) {
                        "OTPSMS" -> {
                            requestSmsOtp(
                                apiHelper.accessToken, inquiry,
                                configOtp.title, configOtp.next_otp
                            )
                        }
                        "OTPWA" -> {
                            requestWaOtp(
                                apiHelper.accessToken, inquiry,
                                configOtp.title, configOtp.next_otp
                            )

                        }
                        "OTPCALL" -> {
                            // Same call deep link as in the fallback branch, built from configOtp
                            // instead of the fallback entry.
                            val counter = 0
                            val countdown = counter.toInt(120)

                            val cal = Calendar.getInstance()

                            val formatter = FormatDateTime

                            val prees = formatter.format(cal.time, "yyyy-MM-dd HH:mm:ss")

                            cal.time = formatter.parse(prees, "yyyy-MM-dd HH:mm:ss")!!

                            cal.add(Calendar.SECOND, countdown)

                            val phone = UIExtensions.normalizationPhone(apiHelper.dataUser.phone)
                            findNavController().navigate(
                                NavDeepLinkRequest.Builder.fromUri(
                                    Uri.parse(
                                        "android-app://com.selrizo.lorneto/otpverifcall/" +
                                                phone + "/" +
                                                false + "/" +
                                                inquiry.transaction_id + "/" +
                                                formatter.parseWIBtoGMT(cal.time.toString()) + "/" +
                                                configOtp.next_otp + "/" +
                                                false + "/" +
                                                counter
                                    )
                                ).build()
                            )
                        }
                    }

                }
            }


        }
    }

    fun requestWaOtp(
        token: String, inquiry: Inquiry, to_otp: String, next_otp: Int
    ) {

        // Does nothing when the fragment is not attached to a BaseActivity.
        val activity = baseActivity

        activity?.let {

            val phone = UIExtensions.normalizationPhone(apiHelper.dataUser.phone)

            // The request carries the normalized phone, app version name and code, and the device
            // uuid.
            val form = OTPReqForm(phone_user = phone,
                version_name = apiHelper.versionName,
                version_code = apiHelper.versionCode,
                uuid = apiHelper.getUuid(activity))

            mainVM.postOtpWaRequest(
                token = token, form
            ).observe(viewLifecycleOwner, {
                // Each response goes to handleApiCallback with a WaRequestCallback and an
                // OtpResultCallback, both given the inquiry, channel title and next_otp.
                handleApiCallback(activity, it, true, WaRequestCallback(this, inquiry, to_otp, next_otp), OtpResultCallback(this, inquiry, to_otp, next_otp, activity))
            })
        }
    }

    fun navigateToOtp(
        otpResponse: OTPResponse,
        transactionId: String,
        phone: String,
        to_otp: String,
        next_otp: Int
    ) {

        // Countdown comes from the OTP response, with 120 as the default, and sets how many
        // seconds the expiry lies ahead.
        val counter = otpResponse.data.countdown.toInt(120)

        val token = otpResponse.data.token

        val cal = Calendar.getInstance()

        val formatter = FormatDateTime

        val prees = formatter.format(cal.time, "yyyy-MM-dd HH:mm:ss")

        // Parsing the formatted string back drops anything finer than a second. The !! throws if
        // the parse returns null.
        cal.time = formatter.parse(prees, "yyyy-MM-dd HH:mm:ss")!!

        cal.add(Calendar.SECOND, counter)

        // navigate throws IllegalArgumentException when no destination matches the deep link, and
        // the catch logs that instead of crashing.
        try {

            // The "OTPWA" route carries no token, while the "OTPSMS" route carries the response
            // token. Any other to_otp value navigates nowhere.
            when (to_otp) {
                "OTPWA" -> {
                    findNavController().navigate(
                        NavDeepLinkRequest.Builder.fromUri(
                            Uri.parse(
                                "android-app://com.selrizo.lorneto/otpverif/" +
                                        phone + "/" +
                                        false + "/" +
                                        transactionId + "/" +
                                        formatter.parseWIBtoGMT(cal.time.toString()) + "/" +
                                        next_otp + "/" +
                                        false + "/" +
                                        false + "/" +
                                        0
                            )
                        ).build()
                    )
                }
                "OTPSMS" -> {
                    findNavController().navigate(
                        NavDeepLinkRequest.Builder.fromUri(
                            Uri.parse(
                                "android-app://com.selrizo.lorneto/otpinputsms/" +
                                        phone + "/" +
                                        false + "/" +
                                        transactionId + "/" +
                                        formatter.parseWIBtoGMT(cal.time.toString()) + "/" +
                                        token.urlEncoder(StandardCharsets.UTF_8.toString()) + "/" +
                                        next_otp + "/" +
                                        false + "/" +
                                        0
                            )
                        ).build()
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun requestSmsOtp(
        token: String, inquiry: Inquiry, to_otp: String, next_otp: Int
    ) {

        val activity = baseActivity

        activity?.let {

            val phone = UIExtensions.normalizationPhone(apiHelper.dataUser.phone)

            val form = OTPReqForm(phone_user = phone,
                version_name = apiHelper.versionName,
                version_code = apiHelper.versionCode,
                uuid = apiHelper.getUuid(activity))

            mainVM.postOtpSmsRequest(
                token = token, form
            ).observe(viewLifecycleOwner, {
                // Mirrors requestWaOtp, but SmsOtpHandler also receives the normalized phone.
                handleApiCallback(requireActivity(), it, true, RequestSmsCallback(this, inquiry, to_otp, next_otp), SmsOtpHandler(this, inquiry, phone, next_otp, to_otp, activity))
            })
        }
    }


}
