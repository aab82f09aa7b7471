/*
 * Shows a registration form with the name, email and phone prefilled from the logged-in user data
 * and the `nohp` navigation argument; the user then enters a PIN, repeats it and ticks an
 * agreement box. The name, PIN and confirm-PIN watchers and the checkbox listener all rerun the
 * same chain (name, PIN, confirm PIN, agreement). That chain enables `mbNext` only when every step
 * passes and disables it otherwise. `populateFields` runs the chain once at the end to set the
 * starting state. Submitting posts a `RegisterScForm` through `mainVM`, and a successful answer
 * goes to `OrderPaymentHelper.actionUserSc`; the two agreement links fetch remote config and open
 * `WebviewActivity`.
 */
package com.selrizo.lorneto.ui.register

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.convertSubstringPhone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setLinkSpan
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.databinding.FragmentRegisterFormScBinding
import com.selrizo.lorneto.core.data.form.RegisterScForm
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.dialogUserBlock
import android.os.Bundle

class RegisterFormScFragment : BaseFragment() {

    /**
     * Assigned in `onCreateView`, so every member that touches views must run only after the view
     * has been created.
     */
    lateinit var binding: FragmentRegisterFormScBinding
    /**
     * `nohp` from these arguments fills the phone field, goes into the submitted form and is
     * passed to `actionUserSc`.
     */
    val navArgs : RegisterFormScFragmentArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // `attachToParent` is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentRegisterFormScBinding.inflate(inflater, container, false)
        setBaseToolbar(binding.tbRegister.ablToolbar)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If `baseActivity` is null, none of the setup below runs, so the form keeps its layout
        // defaults and has no listeners.
        baseActivity?.let { act ->
            StatusBar.changeToLightStatusBar(act)
            // This is registered with the view lifecycle owner, so it stays registered only for
            // as long as this fragment's view.
            act.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // The callback disables itself before navigating, so repeated back presses
                        // while `navigateUp` is pending do not queue more navigations, and later
                        // presses reach other dispatcher callbacks.
                        if (isEnabled) {
                            isEnabled = false
                            onBack()
                        }
                    }
                })
            // The toolbar back icon calls `onBack` directly and leaves the dispatcher callback
            // enabled.
            binding.tbRegister.ivBack.setOnSafeClickListener {
                onBack()
            }
            binding.tbRegister.tvTitleToolbar.text =
                "Aktifkan Saldo SpeedCash"
            binding.tvRegisterName.text = setCustomeTextHTML(act.resources.getString(R.string.app_text_register_name))
            binding.tvPhoneSetting.text = setCustomeTextHTML(act.resources.getString(R.string.app_label_phone_setting))
            binding.tvRegisterPassword.text = setCustomeTextHTML(act.resources.getString(R.string.app_label_pin))
            binding.tvRegisterConfirmPassword.text = setCustomeTextHTML(act.resources.getString(R.string.app_label_ulang_pin))
            // `LinkMovementMethod` is what lets the clickable spans in this `TextView` receive
            // taps; without it the links render but do nothing.
            binding.tvAgreementSc.movementMethod = LinkMovementMethod.getInstance()
            // The two labels are passed as format arguments here, and the same literals are given
            // to `setLinkSpan` below to pick the text each click action is attached to.
            val agreementDesc = act.resources.getString(R.string.app_label_agreement_sc, "Ketentuan Layanan", "Ketentuan Privasi")
            // Wrapping the HTML-converted text in a `SpannableString` makes it mutable, so spans
            // can be added to it.
            val spannableDesc = SpannableString(setCustomeTextHTML(agreementDesc))
            spannableDesc.setLinkSpan(act, "Ketentuan Privasi", PrivacyPolicyLinkSpan(act))
            spannableDesc.setLinkSpan(act, "Ketentuan Layanan", TermsLinkSpan(act))

            binding.tvAgreementSc.text = spannableDesc

            setupPhoneSetting(act)
            populateFields()
            // "Daftar" registers the SpeedCash account; its answer goes on as a SpeedCash check's does.
            binding.mbNext.setOnSafeClickListener {
                // Arguments in order are the base form, the typed name, the phone from the
                // navigation arguments (not the formatted field), the typed email and the PIN. The
                // confirm PIN is never sent; it only gates the button.
                val form = RegisterScForm(apiHelper.getBaseForm(act), binding.edtName.text.toString(), navArgs.nohp,
                    binding.edtEmail.text.toString(), binding.edtPassword.text.toString())
                // The observer is tied to the view lifecycle, and each click starts a new request
                // with its own observer.
                mainVM.postRegisterSc(apiHelper.accessToken, form).observe(viewLifecycleOwner) { res ->
                    handleApiCallback(act, res, true, { }) { sc ->
                        OrderPaymentHelper.actionUserSc(act, sc.data, navArgs.nohp, findNavController()) { dialogUserBlock(act, apiHelper) { onBack() } }
                    }
                }
            }
        }
    }

    private fun onBack() {
        // `launchWhenResumed` holds the navigation until the fragment is at least RESUMED and runs
        // the block once.
        lifecycleScope.launchWhenResumed {
            findNavController().navigateUp()
        }
    }

    /**
     * Passed to `fetchBaseAppUpdate` as the failure action for the terms link and shows a generic
     * error dialog on the given activity.
     */
    private class TermsFetchErrorAction(private val activity: BaseActivity) : () -> Unit {
        override fun invoke() {
            ErrorHelper().showDialogError(activity)
        }
    }

    /**
     * This is an inner class because it uses the fragment's `showLoading`, `dismissLoading` and
     * `firebaseVM`; it is the click action `setLinkSpan` attaches to the terms label.
     */
    private inner class TermsLinkSpan(private val act: BaseActivity) : () -> Unit {
        override fun invoke() {
            showLoading()
            firebaseVM.fetchBaseAppUpdate(TermsFetchErrorAction(act))
                .observe(act) {
                    dismissLoading()
                    // The emitted value is turned into text and parsed into a map, and the URL is
                    // read from the `app_term_condition_sc` key.
                    val mapConfig = it.toString().jsonToMap()
                    val intentWebview = Intent(act, WebviewActivity::class.java)
                    intentWebview.putExtras(
                        WebviewActivity.sendBundle(
                            mapConfig["app_term_condition_sc"].toString()
                        )
                    )
                    // The `analytics_page` extra tells the web view which page this is
                    // (`definition_sc` here, `policy_sc` for privacy).
                    intentWebview.putExtra("analytics_page", "definition_sc")
                    act.startActivity(intentWebview)
                }
        }
    }

    private class PrivacyFetchErrorAction(private val activity: BaseActivity) : () -> Unit {
        override fun invoke() {
            ErrorHelper().showDialogError(activity)
        }
    }

    /**
     * Same flow as `TermsLinkSpan`, but it reads the `app_privacy_policy_sc` key and uses its own
     * error action.
     */
    private inner class PrivacyPolicyLinkSpan(private val act: BaseActivity) : () -> Unit {
        override fun invoke() {
            showLoading()
            firebaseVM.fetchBaseAppUpdate(PrivacyFetchErrorAction(act))
                .observe(act) {
                    dismissLoading()
                    val mapConfig = it.toString().jsonToMap()
                    val intentWebview = Intent(act, WebviewActivity::class.java)
                    intentWebview.putExtras(
                        WebviewActivity.sendBundle(
                            mapConfig["app_privacy_policy_sc"].toString())
                    )
                    intentWebview.putExtra("analytics_page", "policy_sc")
                    act.startActivity(intentWebview)
                }
        }
    }

    /**
     * The link is hidden only when the previous back stack entry is `authPhoneFragment`. In every
     * other case, including no previous entry (a null id never equals the resource id), the link
     * is shown with the other subtitle and opens the change-number deep link.
     */
    fun setupPhoneSetting(act: Activity) {
        val prevDest = findNavController().previousBackStackEntry?.destination?.id
        if (prevDest == R.id.authPhoneFragment) {
            binding.tvPhoneSetting.gone()
            binding.tvSubtitle.text = act.resources.getString(R.string.app_label_subtitle_register_tdk_terisi)
        } else {
            binding.tvPhoneSetting.visible()
            binding.tvSubtitle.text = act.resources.getString(R.string.app_label_subtitle_register_terisi)
            binding.tvPhoneSetting.setOnSafeClickListener(PhoneSettingClickListener())
        }
    }

    private inner class PhoneSettingClickListener : (View) -> Unit {
        override fun invoke(view: View) {
            val currDest = findNavController().currentBackStackEntry?.destination?.id
            // The deep link carries `true` and the current destination id as path segments for the
            // change-number screen.
            val deepLink = Uri.parse("android-app://com.selrizo.lorneto/otpchangenumber/true/$currDest")
            val navRequest = NavDeepLinkRequest.Builder.fromUri(deepLink).build()
            findNavController().navigate(navRequest)
        }
    }

    fun populateFields() {
        binding.apply {
            // The name passes through the HTML helper while the email is set as raw text.
            edtName.setText(setCustomeTextHTML (apiHelper.dataUser.name))
            edtEmail.setText(apiHelper.dataUser.email)
            // The field shows `nohp` reformatted by `convertSubstringPhone`, but the raw `nohp` is
            // what gets submitted.
            edtPhone.setText(navArgs.nohp.convertSubstringPhone())
            // Watchers are added after the `setText` calls, so the prefill above does not trigger
            // them.
            edtName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The chain short-circuits: with a blank name, `validatePin` is not called, so
                    // the PIN error label keeps whatever state it last had.
                    if (validateName(s.toString())) {
                        if (validatePin(
                                tvErrorPassword,
                                edtPassword.text.toString()
                            )) {
                            if (validateConfirmPin(tvErrorConfirmPassword,
                                    edtConfirmPassword.text.toString(),
                                    edtPassword.text.toString() )) {
                                if (isAgreementChecked(mcbAgreement.isChecked)) {
                                    mbNext.enable()
                                    return
                                }
                            }
                        }
                    }
                    mbNext.disable()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int, before: Int, count: Int
                ) {
                }
            })

            /*** VALIDATION PIN ***/
            edtPassword.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (validateName(edtName.text.toString())) {
                        if (validatePin(tvErrorPassword, s.toString()) === true) {
                            if (validateConfirmPin(tvErrorConfirmPassword,
                                    edtConfirmPassword.text.toString(),
                                    s.toString() )) {
                                if (isAgreementChecked(mcbAgreement.isChecked)) {
                                    mbNext.enable()
                                    return
                                }
                            }
                        }
                    }
                    mbNext.disable()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int, before: Int, count: Int
                ) {
                }
            })

            /*** VALIDATION CONFIRM PIN ***/
            edtConfirmPassword.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (validateName(edtName.text.toString())) {
                        if (validatePin(tvErrorPassword, edtPassword.text.toString()) === true) {
                            if (validateConfirmPin(tvErrorConfirmPassword, s.toString(), edtPassword.text.toString() )) {
                                if (isAgreementChecked(mcbAgreement.isChecked)) {
                                    mbNext.enable()
                                    return
                                }
                            }
                        }
                    }
                    mbNext.disable()
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int, before: Int, count: Int
                ) {
                }
            })

            // This listener uses the new `isChecked` value passed in rather than reading the
            // checkbox.
            mcbAgreement.setOnCheckedChangeListener { _, isChecked ->
                if (validateName(edtName.text.toString())) {
                    if (validatePin(tvErrorPassword, edtPassword.text.toString())) {
                        if (validateConfirmPin(tvErrorConfirmPassword, edtConfirmPassword.text.toString(), edtPassword.text.toString() ) && isAgreementChecked(isChecked)) {
                            mbNext.enable()
                            return@setOnCheckedChangeListener
                        }
                    }
                }
                mbNext.disable()
            }

            // This sets the initial state. With a prefilled name and an empty PIN, the empty-PIN
            // message appears at once, the confirm field is disabled and `mbNext` ends disabled.
            if (validateName(edtName.text.toString())) {
                if (validatePin(tvErrorPassword, edtPassword.text.toString())) {
                    if (validateConfirmPin(tvErrorConfirmPassword, edtConfirmPassword.text.toString(), edtPassword.text.toString() )) {
                        if (isAgreementChecked(mcbAgreement.isChecked)) {
                            mbNext.enable()
                            return
                        }
                    }
                }
            }
            mbNext.disable()
        }
    }

    /**
     * This shows or hides `tvErrorName` as a side effect. Whitespace-only input such as "   "
     * fails through `isBlank`.
     */
    private fun validateName(value: String): Boolean {
        binding.apply {
            if (value.isNullOrEmpty() || value.isBlank()) {
                tvErrorName.visible()
                return false
            }
            tvErrorName.gone()
        }
        return true
    }

    /**
     * This returns its argument unchanged; it only names the last step of the validation chain.
     */
    private fun isAgreementChecked(isChecked: Boolean): Boolean = isChecked

    /**
     * The PIN check rejects only blank input and input shorter than 6 characters: "12345" gets the
     * 6-digit message, while "1234567" or non-digits pass. A failure disables the confirm field
     * and a pass enables it. Either way it hides the confirm error, which `validateConfirmPin` may
     * show again later in the chain.
     */
    fun validatePin(tvErr: TextView, value: String): Boolean {
        if (value.isNullOrEmpty() || value.isBlank()) {
            tvErr.visible()
            tvErr.text = "Isi PIN dulu, yaa."
            binding.edtConfirmPassword.disable()
            binding.tvErrorConfirmPassword.gone()
            return false
        } else if (value.length < 6) {
            tvErr.visible()
            tvErr.text = "Isi 6 digit PIN, yaa."
            binding.edtConfirmPassword.disable()
            binding.tvErrorConfirmPassword.gone()
            return false
        }
        tvErr.gone()
        binding.edtConfirmPassword.enable()
        binding.tvErrorConfirmPassword.gone()
        return true
    }

    /**
     * This checks the confirm value for blankness, then a length of at least 6, then an exact
     * match with `valueCompare`. For example, "123456" against "123457" shows the mismatch
     * message. It toggles only the given label and never enables or disables fields.
     */
    fun validateConfirmPin(tvErr: TextView, value: String, valueCompare: String): Boolean {
        if (value.isNullOrEmpty() || value.isBlank()) {
            tvErr.visible()
            tvErr.text = "Isi PIN dulu, yaa."
            return false
        } else if (value.length < 6) {
            tvErr.visible()
            tvErr.text = "Isi 6 digit PIN, yaa."
            return false
        }
        if (valueCompare.isNullOrBlank() || value != valueCompare) {
            tvErr.visible()
            tvErr.text = "Konfirmasi PIN salah, silahkan coba lagi."
            return false
        }
        tvErr.gone()
        return true
    }
}
