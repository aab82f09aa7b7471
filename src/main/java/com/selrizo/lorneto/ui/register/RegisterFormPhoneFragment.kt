/*
 * Drives the phone-registration form: the user fills in name, username and email next to a
 * read-only phone number taken from the navigation arguments, accepts the terms, and submits.
 * setupViews wires the listeners, and the username and email fields are checked against the server
 * after typing pauses. The results land in usernameValid and emailValid, which the agreement
 * checkbox and onClick read back. The Next button's click handler is attached or removed as
 * validation changes, so onClick only runs while the form last looked complete. A successful
 * submit registers the account, logs in with the same email and phone, and then opens the main
 * screen or a voucher-claim deep link.
 */
package com.selrizo.lorneto.ui.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.normalizationPhonePrefix62
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.nft.NftDetailV2
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.isEmailValid
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setLinkSpan
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.databinding.FragmentRegisterFormPhoneBinding
import com.selrizo.lorneto.service.RabbitService
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.util.OtherUtil
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.RegisteredFrom
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

class RegisterFormPhoneFragment : BaseFragment() {
    /**
     * Set only by the server check in checkUsernameAvailability and reset to false on every edit
     * of the username field, so a stale true never survives new input.
     */
    var usernameValid: Boolean = false
    /**
     * Same lifecycle as usernameValid but for the email field, fed by checkEmailAvailability.
     */
    var emailValid: Boolean = false
    val args: RegisterFormPhoneFragmentArgs by navArgs()
    lateinit var binding: FragmentRegisterFormPhoneBinding
    /**
     * Raw phone from the navigation arguments; the field shows a converted form, and onClick
     * re-reads the field rather than this value.
     */
    var phone: String = ""

    /**
     * Used by the toolbar arrow, the system back callback and a failed username check;
     * launchWhenResumed delays navigateUp until the fragment is resumed, so a call made while
     * paused does not navigate from a stopped fragment.
     */
    fun onBack(){
        lifecycleScope.launchWhenResumed {
            findNavController().navigateUp()
        }
    }

    /**
     * Called once from onViewCreated after binding exists; it fills labels, shows the phone, and
     * attaches every listener that later calls enableNextButton or disableNextButton.
     */
    private fun setupViews(act: Activity) {
        phone = args.userPhone
        val nameRegisterFormTv = act.resources.getString(R.string.app_text_register_name)
        binding.tvRegisterName.text = setCustomeTextHTML(nameRegisterFormTv)

        val usernameRegisterFormTv = act.resources.getString(R.string.app_text_register_username)
        binding.tvRegisterUsername.text = setCustomeTextHTML(usernameRegisterFormTv)

        val emailRegisterFormTv = act.resources.getString(R.string.app_text_register_email)
        binding.tvRegisterEmail.text = setCustomeTextHTML(emailRegisterFormTv)

        binding.edtPhone.setText(UIExtensions.convertSubstringPhone(phone))

        /** Handle View Validation **/
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Re-runs the full local check on each name change: non-blank name, non-blank
            // username, well-formed email and a checked box; any failure disables Next.
            // validateName and validateEmail also show or hide their error texts as a side effect.
            override fun afterTextChanged(s: Editable?) {
                val mName = s.toString()
                if (validateName(mName)) {
                    if (isUsernameFormatValid(binding.edtUsername.text.toString())) {
                        if (validateEmail(binding.edtEmail.text.toString())) {
                            if (validateAgreement(binding.mcbAgreement.isChecked)) {
                                enableNextButton()
                            } else {
                                disableNextButton()
                            }
                        } else {
                            disableNextButton()
                        }
                    } else {
                        disableNextButton()
                    }
                } else {
                    disableNextButton()
                }
            }
        })

        /** Handle Check Username **/
        binding.edtUsername.afterTextChangedDebounce(1000, {
            disableNextButton()
            usernameValid = false
            binding.pbRegisterUsername.gone()
            binding.tilUsername.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            binding.tilUsername.setEndIconTintList(
                ContextCompat.getColorStateList(act, R.color.b_100))
        }, {
            val mUsername = it
            // Short input is rejected locally without a network call, e.g. "abc" (3 chars) shows
            // the format error while "abcd" goes to the server.
            if (mUsername.length >= 4) {
                checkUsernameAvailability(
                    act,
                    apiHelper.authToken, mUsername
                ) { isAvailable, code ->
                    usernameValid = isAvailable
                    // Even when the username is free, Next depends only on the checkbox here; the
                    // name and email are re-validated in onClick before anything is sent.
                    if (isAvailable) {
                        if (binding.mcbAgreement.isChecked) {
                            enableNextButton()
                        } else {
                            disableNextButton()
                        }
                        binding.tilUsername.endIconMode = TextInputLayout.END_ICON_CUSTOM
                        binding.tilUsername.setEndIconTintList(
                            ContextCompat.getColorStateList(act, R.color.s_75))
                        binding.tilUsername.endIconDrawable =
                            ContextCompat.getDrawable(act, R.drawable.ic_verified)
                        binding.tvErrorUsername.gone()
                    } else {
                        disableNextButton()
                        // A BAD result code selects the format message; any other rejection is
                        // reported as the name being taken.
                        if (code == RC().BAD) {
                            binding.tvErrorUsername.text = "username tidak valid, gunakan huruf dan angka minimal 4 karakter"
                            binding.tvErrorUsername.visible()
                        } else {
                            binding.tvErrorUsername.text = "username sudah terpakai, coba lain"
                            binding.tvErrorUsername.visible()
                        }
                        binding.tilUsername.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
                        binding.tilUsername.setEndIconTintList(
                            ContextCompat.getColorStateList(act, R.color.b_100))
                    }
                }
            } else {
                disableNextButton()
                val errorUsername = "username tidak valid, gunakan huruf dan angka minimal 4 karakter"
                binding.tvErrorUsername.text = errorUsername
                binding.tvErrorUsername.visible()
                binding.pbRegisterUsername.gone()
                binding.tilUsername.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
                binding.tilUsername.setEndIconTintList(
                    ContextCompat.getColorStateList(act, R.color.b_50))
            }
        })

        /** Handle Check Email **/
        binding.edtEmail.afterTextChangedDebounce(1000,{
            disableNextButton()
            emailValid = false
            binding.pbRegisterEmail.gone()
            binding.tilEmail.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            binding.tilEmail.setEndIconTintList(
                ContextCompat.getColorStateList(act, R.color.b_100))
        }, {
            val mEmail = it
            if (mEmail.length >= 4){
                // Passes the social-login UID from apiHelper along with the email and token; the
                // callback maps the server answer to available or not.
                checkEmailAvailability(
                    act, mEmail,
                    apiHelper.getUIDSosmedLogin(),
                    apiHelper.authToken
                ) { isAvailable, code ->
                    emailValid = isAvailable
                    if (isAvailable) {
                        if (binding.mcbAgreement.isChecked) {
                            enableNextButton()
                        } else {
                            disableNextButton()
                        }
                        binding.tilEmail.endIconMode = TextInputLayout.END_ICON_CUSTOM
                        binding.tilEmail.setEndIconTintList(
                            ContextCompat.getColorStateList(act, R.color.s_75))
                        binding.tilEmail.endIconDrawable =
                            ContextCompat.getDrawable(act, R.drawable.ic_verified)
                        binding.tvErrorEmail.gone()
                    } else {
                        disableNextButton()
                        // BAD again chooses the format message, every other unavailable answer the
                        // already-used message.
                        if (code == RC().BAD) {
                            binding.tvErrorEmail.text = "Format Email anda tidak valid"
                            binding.tvErrorEmail.visible()
                        } else {
                            binding.tvErrorEmail.text = "Email sudah pernah dipakai"
                            binding.tvErrorEmail.visible()
                        }
                        binding.tilEmail.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
                        binding.tilEmail.setEndIconTintList(
                            ContextCompat.getColorStateList(act, R.color.b_100))
                    }
                }
            } else {
                disableNextButton()
                binding.tvErrorEmail.text = "email anda tidak valid"
                binding.tvErrorEmail.visible()
                binding.pbRegisterEmail.gone()
                binding.tilEmail.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
                binding.tilEmail.setEndIconTintList(
                    ContextCompat.getColorStateList(act, R.color.b_50))
            }
        })

        /** Handle Check Service Agreement **/
        binding.mcbAgreement.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Ticking the box enables Next only if both server checks passed and the name is
                // non-blank; unticking always disables it.
                if (usernameValid && emailValid && validateName(binding.edtName.text.toString())) {
                    enableNextButton()
                } else {
                    disableNextButton()
                }
            } else {
                disableNextButton()
            }

        }

        /** Text View Clickable part **/

        binding.tvAgreementApps.movementMethod = LinkMovementMethod.getInstance()
        // The two link labels are formatted into the agreement string and then searched for by
        // setLinkSpan, so they must match the text passed to each setLinkSpan call exactly.
        val clickableTextAgreement =
            act.resources.getString(R.string.app_label_agreement_apps, "Ketentuan Layanan", "Ketentuan Privasi")
        val spannableValue = SpannableString(setCustomeTextHTML(clickableTextAgreement))
        // On tap, fetches the remote app configuration, turns its JSON into a map and opens the
        // value under app_privacy_policy in WebviewActivity; the error lambda shows a dialog, and
        // the observer is tied to the activity's lifecycle.
        spannableValue.setLinkSpan(act, "Ketentuan Privasi") {
            showLoading()
            firebaseVM.fetchBaseAppUpdate {
                ErrorHelper().showDialogError(act)
            }.observe(act as LifecycleOwner) {
                dismissLoading()
                val data = jsonToMap(it.toString())
                val intent = Intent(act, WebviewActivity::class.java)
                intent.putExtras(
                    WebviewActivity.sendBundle(
                        data["app_privacy_policy"].toString()
                    )
                )
                intent.putExtra("analytics_page", "policy")
                startActivity(intent)
            }
        }

        // Same flow as the privacy link but reads app_term_condition and tags the page as
        // definition for analytics.
        spannableValue.setLinkSpan(act,"Ketentuan Layanan"){
            showLoading()
            firebaseVM.fetchBaseAppUpdate {
                ErrorHelper().showDialogError(act)
            }.observe(act as LifecycleOwner) {
                dismissLoading()

                val data = jsonToMap(it.toString())
                val intent = Intent(act, WebviewActivity::class.java)
                intent.putExtras(
                    WebviewActivity.sendBundle(
                        data["app_term_condition"].toString()
                    )
                )
                intent.putExtra("analytics_page", "definition")
                startActivity(intent)
            }
        }

        // Assigned after both spans are attached; with LinkMovementMethod set above, the spans
        // receive taps.
        binding.tvAgreementApps.text = spannableValue

    }

    /**
     * Shows the email spinner while mainVM checks; the answer is inverted from the usual sense: a
     * SUCCESS code means the email already exists, so it reports unavailable, while MISDIRECTED
     * means available. Any other code is unavailable.
     */
    fun checkEmailAvailability(
        act: Activity,
        email: String,
        uid: String,
        token: String,
        onResult: (isAvailable: Boolean, code: Int) -> Unit
    ) {
        binding.pbRegisterEmail.visible()
        mainVM.checkUserEmail(act,token, email, uid) {
            binding.pbRegisterEmail.gone()
            when (it.rc) {
                RC().SUCCESS -> onResult(false, it.rc)
                RC().MISDIRECTED -> onResult(true, it.rc)
                else -> onResult(false, it.rc)
            }
        }
    }

    /**
     * Observes the username check with the activity as lifecycle owner and routes the result
     * through handleApiCallback, which either reports a code and body or calls one of the remote
     * callbacks.
     */
    fun checkUsernameAvailability(
        activity: Activity,
        authToken: String,
        username: CharSequence,
        onResult: (isAvailable: Boolean, code: Int) -> Unit
    ) {
        binding.pbRegisterUsername.visible()
        mainVM.checkUsername(activity,authToken, username.toString()).observe(activity as LifecycleOwner) { it ->
            this.handleApiCallback(activity, it, false, object : RemoteCallback<String> {
                // The remote success path re-runs this same check, passing the received string as
                // the auth token, with the same username and result callback.
                override fun do_callback(id: Int, t: String) = checkUsernameAvailability(activity, t, username, onResult)
                // The failure path leaves the form through onBack and hides the spinner.
                override fun failed_callback(id: Int, t: String) {
                    onBack()
                    binding.pbRegisterUsername.gone()
                }
            }, { baseResponse: BaseResponse?, code: Int ->
                val lower = RC().SUCCESS
                val upper = RC().SUCCESS3
                when {
                    // Any code outside the inclusive SUCCESS..SUCCESS3 range counts as
                    // unavailable, e.g. a code above SUCCESS3 calls onResult(false, code).
                    code !in lower..upper -> {
                        onResult(false, code)
                        binding.pbRegisterUsername.gone()
                    }
                    // Within the success range, the server's rd text decides: a case-insensitive
                    // match with the already-registered sentence means taken, any other text means
                    // free. A null body falls to the empty branch, leaving the spinner visible and
                    // onResult uncalled.
                    baseResponse != null -> {
                        val mRd = baseResponse.rd.lowercase(Locale.ROOT)
                        val mRegexRd = "Username sudah pernah terdaftar".lowercase(Locale.ROOT)
                        if (mRd.contentEquals(mRegexRd)) {
                            onResult(false, code)
                        } else {
                            onResult(true, code)
                        }
                        binding.pbRegisterUsername.gone()
                    }
                    else -> { /* Empty Branch */ }

                }


            })
        }

    }

    /**
     * Removing the listener means taps on Next do nothing whatever disable() does to the button's
     * look.
     */
    fun disableNextButton() {
        binding.mbNext.disable()
        binding.mbNext.setOnClickListener(null)
    }

    /**
     * Attaches the fragment itself as listener, so taps reach onClick below.
     */
    fun enableNextButton() {
        binding.mbNext.enable()
        binding.mbNext.setOnClickListener(this)
    }

    /**
     * Re-checks name and username length before submitting, because Next can be enabled by a
     * listener that did not look at every field. A username under 4 characters or a blank name
     * makes the tap do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mb_next -> {
                baseActivity?.let { act ->
                    val username = binding.edtUsername.text.toString()
                    logError(this, "OnClick Register: ${username.length}")
                    if (username.length >= 4 && validateName(binding.edtName.text.toString())) {
                        // Both server flags must be true; otherwise a snackbar about the username
                        // is shown, even when it is the email check that failed.
                        if (usernameValid && emailValid) {
                            /** Register **/
                            val registeredFrom = RegisteredFrom.PHONE
                            val name = binding.edtName.text.toString()
                            val email = binding.edtEmail.text.toString()
                            // Reads the phone from the field, not from the phone field, and passes
                            // it through normalizationPhonePrefix62 before it is used for both
                            // registration and login.
                            val phone: String = UIExtensions.normalizationPhonePrefix62(binding.edtPhone.text.toString())
                            showLoading()
                            // Registration is sent with an empty fifth argument and the PHONE
                            // source name; only when its callback reports ok does login begin,
                            // otherwise loading is dismissed.
                            apiHelper.getRegisterV2(
                                act, name, email,
                                username, "", phone,
                                apiHelper.authToken, registeredFrom.names, apiHelper
                            ) { _, ok ->
                                if (ok) {
                                    /** After success, do login **/
                                    val loc = apiHelper.locationPeriodic

                                    // Builds the login request from the just-registered email and
                                    // normalized phone plus the periodic location, with an empty
                                    // second field.
                                    val loginForm = apiHelper.loginForm(
                                        act,
                                        email,
                                        "",
                                        phone,
                                        loc
                                    )
                                    apiHelper.getLoginV2(
                                        act, apiHelper, loginForm,
                                        apiHelper.authToken,
                                        registeredFrom.names
                                    ) { user, isLogin ->
                                        if (isLogin) {

                                            // An is_redeem of 1 takes the user straight to the
                                            // main screen after replacing the stored interests
                                            // with the ones returned at login.
                                            if (user.is_redeem == 1) {
                                                with(preferenceVM) {
                                                    clearDataValue(PrefKey.INTEREST)
                                                    setSecureDataValue(
                                                        PrefKey.INTEREST, user.interest.toJson()
                                                    )
                                                }
                                                // The coroutine runs on the fragment's lifecycle
                                                // scope; the service is started after a 500 ms pause
                                                // only when the user has a non-empty phone, and the
                                                // main activity then opens in a fresh task that
                                                // clears this one.
                                                lifecycleScope.launch {
                                                    if (user.isNotNull() && user.phone.isNotEmpty()) {
                                                        delay(500)
                                                        val intentService = RabbitService()
                                                        intentService.startService(
                                                            act,
                                                            act,
                                                            user.phone,
                                                            ""
                                                        )
                                                    }

                                                    val intent = Intent(act, MainActivity::class.java)
                                                    intent.flags =
                                                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                    startActivity(intent)
                                                }
                                                // Runs immediately after launching the coroutine, so
                                                // loading is dismissed before the delay and the
                                                // activity start.
                                                dismissLoading()
                                            } else {
                                                // A stored UTM source that is non-empty and not the
                                                // literal text "null" is treated as a numeric id for
                                                // postNftDetail.
                                                val refIDContainer = apiHelper.utmSource
                                                if (
                                                    refIDContainer.isNotEmpty() &&
                                                    refIDContainer.isNotNull() &&
                                                    refIDContainer != "null"
                                                ) {
                                                    apiHelper.postNftDetail(act, refIDContainer.toInt()){ voucher ->
                                                        val navOpts = NavOptions.Builder().setPopUpTo(R.id.registerFormPhoneFragment, true).build()
                                                        // The deep link carries the NFT detail as
                                                        // URL-encoded JSON and the login's auto_claim_bonus,
                                                        // e.g. ...claimCode/true?code=<encoded json>&auto=1;
                                                        // popUpTo with inclusive true removes this form from
                                                        // the back stack.
                                                        val uri =
                                                            "android-app://com.selrizo.lorneto/claimCode/${true}?code=${(voucher.data.detail_nft.toJson()).urlEncoder()}&auto=" + user.auto_claim_bonus
                                                        val request =
                                                            NavDeepLinkRequest.Builder
                                                                .fromUri(uri.toUri())
                                                                .build()
                                                        findNavController().navigate(request, navOpts)
                                                        dismissLoading()
                                                    }
                                                } else {
                                                    // Without a UTM source, the recommended vouchers for
                                                    // the current token decide the next screen.
                                                    apiHelper.getVoucherRecommendation(
                                                        act, apiHelper.authToken
                                                    ){ voucher ->
                                                        if (voucher.data.isNotEmpty()) {
                                                            // Only the first recommendation is used; its promo
                                                            // id and code go into an NftDetailV2 whose other
                                                            // fields are fixed constants, then it follows the
                                                            // same deep-link route as above.
                                                            val res = voucher.data[0]
                                                            val detailVoucher = NftDetailV2(
                                                                res.id_promo,
                                                                res.code,
                                                                0,
                                                                1,
                                                                "0",
                                                                "0",
                                                                0,
                                                                0,
                                                                0,
                                                                0
                                                            )
                                                            val navOpts = NavOptions.Builder().setPopUpTo(R.id.registerFormPhoneFragment, true).build()
                                                            val uri =
                                                                "android-app://com.selrizo.lorneto/claimCode/${true}?code=${(detailVoucher.toJson()).urlEncoder()}&auto=" + user.auto_claim_bonus
                                                            val request =
                                                                NavDeepLinkRequest.Builder
                                                                    .fromUri(uri.toUri())
                                                                    .build()
                                                            findNavController().navigate(request, navOpts)
                                                            dismissLoading()
                                                        } else {
                                                            // With no vouchers, stored interests are cleared and
                                                            // OtherUtil.skipInterest moves on.
                                                            dismissLoading()
                                                            preferenceVM.clearDataValue(PrefKey.INTEREST)
                                                            OtherUtil.skipInterest(
                                                                act, preferenceVM, apiHelper, false
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // A failed login after a successful registration only
                                            // dismisses the loading state; the user stays on the
                                            // form.
                                            dismissLoading()
                                        }
                                    }
                                } else dismissLoading()
                            }
                        } else {
                            UIExtensions.showSnackBar(act, "Maaf, Username yang kamu masukkan sudah terdaftar")
                        }
                    }
                }
            }
            else -> super.onClick(v)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before onViewCreated calls setupViews and before any validation
        // helper touches it.
        binding = FragmentRegisterFormPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.let { act ->
            StatusBar.changeToLightStatusBar(act, ContextCompat.getColor(act, R.color.b_0), 1)
            binding.tvTitleToolbar.text = "Mendaftar"

            binding.ivBack.setOnSafeClickListener {
                onBack()
            }

            act.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    // The callback disables itself before navigating, so a second back press
                    // during navigation falls through to the default handling instead of calling
                    // onBack twice.
                    override fun handleOnBackPressed() {
                        if (isEnabled) {
                            isEnabled = false
                            onBack()
                        }
                    }
                })
            setupViews(act)
        }
    }

    /**
     * isBlank already covers the empty case; only a non-blank value passes, with no length or
     * character check here.
     */
    fun isUsernameFormatValid(value: String): Boolean {
        return if (value.isBlank() || value.isEmpty()) {
            false
        } else {
            true
        }
    }

    /**
     * Returns the checkbox state unchanged.
     */
    fun validateAgreement(value: Boolean): Boolean {
        return if (!value) {
            false
        } else {
            true
        }
    }

    /**
     * Besides returning the result, toggles tvErrorName, so calling it from onClick or the
     * checkbox listener also updates the visible error.
     */
    fun validateName(
        value: String
    ): Boolean {
        return if (value.isBlank() || value.isEmpty()) {
            binding.tvErrorName.visible()
            false
        } else {
            binding.tvErrorName.gone()
            true
        }
    }

    /**
     * Checks emptiness first, then format with isEmailValid, and writes the matching message into
     * tvErrorEmail; a valid address hides it. This message is local and can be replaced by the
     * server-check messages set above.
     */
    fun validateEmail(
        value: String
    ): Boolean {
        return if (value.isBlank() || value.isEmpty()) {
            binding.tvErrorEmail.visible()
            binding.tvErrorEmail.text = "Isi email dulu, yaa."
            false
        } else if (!isEmailValid(value)) {
            binding.tvErrorEmail.visible()
            binding.tvErrorEmail.text = "Email anda tidak valid"
            false
        } else {
            binding.tvErrorEmail.gone()
            true
        }
    }

}
