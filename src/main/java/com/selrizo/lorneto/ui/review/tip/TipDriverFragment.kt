/*
 * Runs a screen where the user tips the driver of an order, either by picking a suggested amount
 * or by typing one, and pays it from their balance. onCreateView inflates the binding, then
 * onViewCreated wires back handling and buttons and calls setupDriverInfo. setupDriverInfo reads
 * the navigation arguments and starts loadRateList, whose success calls fetchUserDetail to load
 * the balance and choose between tip chips, an activation prompt and the tipped or low-balance
 * state. selectedTip, balance, isTipped and listTip are shared mutable state read by chip
 * listeners, the amount dialog, applyNominal, updateSendButton and postTip. postTip branches on
 * the response code: it navigates away, asks for a PIN (which calls postTip again), or shows a
 * block or not-enough-balance dialog.
 */
package com.selrizo.lorneto.ui.review.tip

import com.selrizo.lorneto.core.data.extensions.UIExtensions

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.form.DriverTipForm
import com.selrizo.lorneto.core.data.form.RateListForm
import com.selrizo.lorneto.core.data.local.entity.CustomeDriverInfo
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.core.data.response.lorneto.RateListDriverRatingResponse
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Locales.moneyNoFraction
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.stateTransactionLottie
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.core.utils.underline
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.databinding.FragmentTipDriverBinding
import com.selrizo.lorneto.dialogUserSCBlock
import com.selrizo.lorneto.loadCircleUser
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Transaction
import com.bm.aci.chat.ui.PreviewImageFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

class TipDriverFragment : BaseFragment() {

    /**
     * Supplies infoDriver as a JSON string, plus idJenisLayanan and orderId; they are read once,
     * in setupDriverInfo.
     */
    private val navArgs: TipDriverFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView, so every method that touches a view must run after it.
     */
    lateinit var binding: FragmentTipDriverBinding

    /**
     * Sent as the "page" value in every analytics map here and passed to TypingAnalyticsHelper.
     */
    private val pageName = "tip_driver"

    /**
     * Holds the suggested amounts from the last successful rate-list load; applyNominal(0)
     * rebuilds the chips from this field.
     */
    private var listTip = mutableListOf<Int>()

    /**
     * Starts empty until setupDriverInfo parses the argument; foto_profil, nama_driver and
     * id_driver are read from it, and after a successful tip it is serialized into the deep link.
     */
    private var driverInfo = CustomeDriverInfo()

    /**
     * Copied from idJenisLayanan; sent in the rate-list form and again in the success deep link.
     */
    private var serviceTypeId = 0

    /**
     * Starts as "0" and keeps that value when the orderId argument is unset.
     */
    private var orderId: String = "0"

    /**
     * Only the value 1 is checked; 1 switches the screen to the already-tipped layout.
     */
    private var isTipped = 0

    /**
     * The amount that postTip actually sends. Checking a chip or applying a typed amount sets it;
     * unchecking a chip or tapping clear resets it to 0, which means no tip is selected.
     */
    private var selectedTip = 0

    /**
     * Stays 0 until an activated user's balance is loaded.
     */
    private var balance = 0

    /**
     * Created on first use by ensureTypingAnalytics; the amount field and the PIN field share this
     * one instance.
     */
    private var typingAnalytics: TypingAnalyticsHelper? = null

    companion object {
        /**
         * Minimum tip amount, used by the amount dialog and the send button. The balance gates in
         * fetchUserDetail and proceedState use a literal 1000 of the same value.
         */
        const val BATAS_MIN_SALDO = 1000
    }


            /////////////////////////////////////////////
            //             F U N C T I O N             //
            ////////////////////////////////////////////

            private fun setupDriverInfo() {
                // Any exception while parsing, such as malformed JSON, falls back to an empty
                // CustomeDriverInfo so the screen still loads.
                val infoDriver: CustomeDriverInfo = try {
                    if (isNotNull(navArgs.infoDriver)) Gson().fromJson(navArgs.infoDriver, CustomeDriverInfo::class.java) else CustomeDriverInfo()
                } catch (e: Exception) {
                    CustomeDriverInfo()
                }

                driverInfo = infoDriver
                serviceTypeId = navArgs.idJenisLayanan
                orderId = toString(navArgs.orderId, "0")

                // The click handler reads driverInfo when it is tapped, not when it is set up.
                binding.ivImageDriver.setOnSafeClickListener {
                    val previewImage = PreviewImageFragment(driverInfo.foto_profil)
                    previewImage.show(childFragmentManager, "PreviewImage")
                }

                binding.ivImageDriver.loadCircleUser(driverInfo.foto_profil)
                binding.tvNameTipDriver.text = setCustomeTextHTML(driverInfo.nama_driver)

                // Starts the network chain with the current access token; the loading indicator
                // stays up until fetchUserDetail or the error branch hides it.
                loadRateList(
                    token = apiHelper.accessToken,
                    orderId = orderId
                )

            }

            /**
             * Parses the digits of the balance string, with 0 as the fallback, and shows the
             * balance row in place of the activation row.
             */
            private fun showSpeedcashBalance(saldoJk: String) {
                val s = toInt(regexOnlyNumber(saldoJk), 0)
                binding.lytEmptySpeedcash.gone()
                binding.lytSpeedcashBalance.visible()

                binding.lytSpeedcashReady.visible()
                binding.tvScBalance.text = s.toString().moneyNoFraction(true)
            }

            /**
             * Sets "onRefresh" to true on the previous back-stack entry's savedStateHandle so that
             * screen can read the flag, then navigates up. Because of launchWhenResumed, a call
             * made while the fragment is paused waits until it resumes.
             */
            fun onBack() {
                lifecycleScope.launchWhenResumed {
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("onRefresh", true)
                    findNavController().navigateUp()
                }
            }

            /**
             * Rebuilds the chip group from scratch, hides the typed-amount row and shows the
             * other-amount link. A chip is checkable only when balance is strictly greater than
             * its tip. For example, with balance 5000 and tips [5000, 10000], both chips are
             * dimmed to 0.7 and cannot be checked.
             */
            @SuppressLint("SetTextI18n")
            fun renderTipChips(listTip: List<Int>) {
                // If there is no base activity, returns before touching any view.
                val act = baseActivity ?: return

                binding.cgTipDriver.removeAllViews()
                binding.cgTipDriver.visible()

                binding.lytNominalTip.gone()
                binding.tvOtherMethod.visible()

                // Chips are added in list order right after removeAllViews, so each child index in
                // the second loop matches the same index in listTip.
                listTip.forEachIndexed { index, tip ->
                    val chip = layoutInflater.inflate(
                        R.layout.component_chip_review,
                        binding.cgTipDriver,
                        false
                    ) as Chip
                    chip.text = tip.toString().moneyNoFraction(true)
                    chip.isCheckable = balance > tip
                    chip.isClickable = balance > tip
                    // Gives the chips ids 1..n, so ids stay the same each time the group is
                    // rebuilt.
                    chip.id = (index + 1)
                    chip.alpha = if (balance > tip) 1F else 0.7F

                    binding.cgTipDriver.addView(chip)
                }
                binding.cgTipDriver.isSingleSelection = true

                binding.cgTipDriver.children.forEachIndexed { index, view ->
                    val chip = view as Chip

                    // Each listener reads the listTip parameter, not the field, so it uses the
                    // list passed to this call.
                    chip.setOnCheckedChangeListener { button, b ->

                        val status: String
                        if (b) {
                            selectedTip = listTip[index]
                            status = "tip_checked"
                        } else {
                            selectedTip = 0
                            status = "tip_unchecked"
                        }

                        // Enables the send button for any positive amount and disables it when the
                        // chip is unchecked.
                        updateSendButton(act, selectedTip)

                        // The logged picked_item_id is the chip's formatted label, not the raw
                        // number.
                        val mapEventReview = Device.getDeviceInfoMap(act).apply {
                            put("page", pageName)
                            put("status", status)
                            put("picked_item_id", chip.text.toString())
                        }
                        FirebaseHelper.sendLogEventMap(
                            act,
                            apiHelper,
                            "user_pick_item",
                            mapEventReview
                        )
                    }

                }
            }


            /**
             * Fetches the tip suggestions and the tipped flag for orderId, then hands off to
             * fetchUserDetail.
             */
            private fun loadRateList(
                token: String,
                orderId: String
            ) {
                val act = baseActivity ?: return
                // A retry after a token refresh can come when the view is already gone.
                if (view == null) return
                // The loading indicator is hidden here only on a non-success code; on success,
                // fetchUserDetail hides it.
                showLoading()

                // The form carries the device UUID, the order id, the user id as an Int, the
                // service type, a literal 0, and the app version name and code.
                mainVM.postRateDriverListRating(
                    token,
                    RateListForm(
                        Device.getDeviceUUID(act).toString(),
                        orderId,
                        apiHelper.dataUser.id_user.toInt(),
                        serviceTypeId,
                        0,
                        apiHelper.versionName,
                        apiHelper.versionCode
                    )
                ).observe(viewLifecycleOwner) {
                    handleApiCallback(
                        this@TipDriverFragment,
                        act,
                        it,
                        false,
                        object : RemoteCallback<String> {
                            override fun do_callback(responseCode: Int, result: String) {
                                // Repeats the same request with do_callback's result passed as the
                                // token, keeping the same orderId.
                                loadRateList(result, orderId)
                            }

                            override fun failed_callback(responseCode: Int, error: String) {
                                // When handleApiCallback reports a failure, the screen leaves
                                // through onBack.
                                onBack()
                            }

                        },
                        { result: RateListDriverRatingResponse?, responseCode: Int ->
                            if (responseCode == RC().SUCCESS) {
                                result?.let {
                                    // Stored before fetchUserDetail runs, because both of its
                                    // branches read isTipped.
                                    isTipped = it.data.is_tipped

                                    // Kept in the field so that clearing a typed amount can
                                    // rebuild the same chips later.
                                    listTip = it.data.list_tip.toMutableList()

                                    fetchUserDetail(act, it.data.list_tip)
                                }
                            } else {
                                result?.let {
                                    // Shows the response's rd text as a snackbar when the code is
                                    // not RC().SUCCESS.
                                    UIExtensions.showSnackBar(act, it.rd)
                                }
                                dismissLoading()
                            }
                        }
                    )
                }
            }

            /**
             * Loads the user's account and picks the layout. An activated account
             * (users_activation_jk == 1) gets the balance, chips and proceedState; any other value
             * gets the activation prompt.
             */
            private fun fetchUserDetail(act: Activity, listTip: List<Int>) {
                apiHelper.getUserDetail(
                    act = act,
                    token = apiHelper.accessToken
                ) { user: UserResponse ->
                    val data = user.data

                    if (data.users_activation_jk == 1) {

                        showSpeedcashBalance(data.saldo_jk)

                        // Chips and the other-amount link are set up only when the balance
                        // reaches 1000. A lower activated balance shows the balance row and the
                        // state chosen by proceedState.
                        balance = toInt(regexOnlyNumber(data.saldo_jk), 0)
                        // For example, a balance of 999 skips the chips entirely. A balance of
                        // 1000 renders them, but a 1000 chip still cannot be checked because the
                        // balance must exceed the tip.
                        if (balance >= 1000) {

                            binding.tvOtherMethod.setOnClickListener {
                                // The link captures the balance string as loaded here and uses it
                                // as the limit in the amount dialog.
                                showTipDialog(act, data.saldo_jk)
                            }
                            renderTipChips(listTip)
                        }
                        // Runs after balance is set, because proceedState reads it.
                        proceedState()

                    } else {
                        // Chips are rendered against the current balance, so every chip whose tip
                        // is not below that balance is dimmed and cannot be checked.
                        renderTipChips(listTip)

                        // Repeats the tipped branch of proceedState but has no low-balance case.
                        if (isTipped == 1) {
                            binding.lytTip.gone()
                            binding.lytTipped.visible()

                            binding.lavTipped.playAnimation()
                            setTippedMessage("Anda sudah memberi tip ke driver")
                        } else {
                            binding.lytTip.visible()
                            binding.lytTipped.gone()

                            binding.lavTipped.pauseAnimation()
                        }
                        // Shows the activation row and hides both balance rows.
                        binding.lytEmptySpeedcash.visible()
                        binding.lytSpeedcashBalance.gone()
                        binding.lytSpeedcashReady.gone()

                        binding.mbActivationSc.setOnSafeClickListener {
                            try {
                                // Navigates by deep link to the number-change OTP destination. If
                                // navigate throws, for example when no destination matches the
                                // link, the exception is printed and sent to Crashlytics instead
                                // of crashing.
                                val uri = "android-app://com.selrizo.lorneto/otpchangenumber/true/0".toUri()
                                val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                                findNavController().navigate(request)
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }

                    // Reached in both branches, so the loading indicator closes whether or not the
                    // account is activated.
                    dismissLoading()
                }
            }
        

            /**
             * Opens a bottom sheet for typing a custom amount. minBalance holds the parsed balance
             * and acts as the upper limit when the amount is applied.
             */
            private fun showTipDialog(act: Activity, saldoJk: String) {
                val dialog = BottomSheetDialog(act, R.style.BottomSheetDialog)
                dialog.setContentView(act.layoutInflater.inflate(R.layout.dialog_tip, null))

                val tvMessage = dialog.findViewById<TextView>(R.id.subtitle)
                val btnNegative = dialog.findViewById<MaterialButton>(R.id.btn_dismiss)
                val btnPositive = dialog.findViewById<MaterialButton>(R.id.btn_process)
                val edtBalance = dialog.findViewById<TextInputEditText>(R.id.edt_nominal)
                val lytError = dialog.findViewById<LinearLayout>(R.id.lyt_error)

                val minBalance = toInt(regexOnlyNumber(saldoJk), 0)

                // Pre-fills the field with the current selectedTip, formatted with
                // moneyNoFraction(false).
                edtBalance?.setText(toString(selectedTip, "0").moneyNoFraction(false).toString())
                // For example, a pre-filled 0 leaves the apply button disabled until at least 1000
                // is typed.
                btnPositive?.isEnabled = selectedTip >= BATAS_MIN_SALDO

                // After a 100 ms debounce, each change is logged to typing analytics and the
                // digits are reformatted.
                edtBalance?.afterTextChangedDebounce(100L, {}) { result ->
                    ensureTypingAnalytics()
                    typingAnalytics?.processAnalytics(result.trim())

                    val number = toInt(regexOnlyNumber(result), 0)
                    val formatted = number.toString().moneyNoFraction(false).toString()

                    // Typing 500 shows the error and disables apply; typing 1500 hides the error
                    // and enables apply.
                    lytError?.visibility = if (number < BATAS_MIN_SALDO) View.VISIBLE else View.GONE
                    btnPositive?.isEnabled = number >= BATAS_MIN_SALDO

                    edtBalance.setText(formatted)
                    // Moves the cursor to the end after replacing the text, so typing continues
                    // after the last digit.
                    edtBalance.setSelection(formatted.length)
                }
                tvMessage?.text =
                    setCustomeTextHTML(act.getString(R.string.text_saldo_speedcash).format(minBalance.toString().moneyNoFraction(true)))
                btnNegative?.setOnClickListener {
                    dialog.dismiss()
                }

                btnPositive?.setOnClickListener {
                    dialog.dismiss()

                    // Re-parses only the digits, because the field holds formatted text.
                    val tip = toInt(regexOnlyNumber(edtBalance?.text.toString()), 0)
                    // An amount equal to the balance is accepted: with balance 20000, a tip of
                    // 20000 is applied, while 20001 opens the not-enough-balance dialog.
                    if (tip > minBalance) {
                        showNotEnoughBalanceDialog(act, saldoJk)
                    } else {
                        // Removes the chips so none stays checked, then applyNominal hides the
                        // group and shows the amount row.
                        binding.cgTipDriver.removeAllViews()
                        selectedTip = tip
                        applyNominal(act = act, nominal = tip)

                        val mapEventReview = Device.getDeviceInfoMap(binding.root.context).apply {
                            put("page", pageName)
                            put("status", "custom_tip_applied")
                            put("picked_item_id", tip.toString())
                        }
                        FirebaseHelper.sendLogEventMap(
                            act,
                            apiHelper,
                            "user_apply_setting",
                            mapEventReview
                        )
                    }

                }
                // Opens the sheet fully expanded so that every control is visible.
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

                // The dialog-shown event is logged each time the dialog opens, just before it is
                // shown.
                val mapEventReview = Device.getDeviceInfoMap(act).apply {
                    put("page", pageName)
                    put("dialog_name", "custom_tip")
                }
                FirebaseHelper.sendLogEventMap(
                    act,
                    apiHelper,
                    "user_show_dialog",
                    mapEventReview
                )

                dialog.show()
            }

            /**
             * Shows a one-button sheet. Its button reopens the amount dialog with the same
             * saldoJk, so the user goes back and forth until they enter a valid amount or dismiss
             * the sheet.
             */
            fun showNotEnoughBalanceDialog(act: Activity, saldoJk: String) {
                val dialog = BottomSheetDialog(act, R.style.BottomSheetDialog)
                dialog.setContentView(act.layoutInflater.inflate(R.layout.dialog_base, null))

                val tvTitle = dialog.findViewById<TextView>(R.id.title)
                val tvMessage = dialog.findViewById<TextView>(R.id.subtitle)
                val btnNegative = dialog.findViewById<MaterialButton>(R.id.btn_dismiss)
                val btnPositive = dialog.findViewById<MaterialButton>(R.id.btn_process)

                tvTitle?.text = "Saldo SpeedCash Tidak Cukup"
                tvMessage?.text = "Saldo SpeedCash Anda tidak cukup, harap masukkan\nulang nominal dibawah Saldo Anda atau sesuai \nnominal Saldo Anda"

                // The dismiss button is hidden, so the only ways out are re-entering an amount or
                // dismissing the sheet itself.
                btnNegative?.gone()
                btnPositive?.text = "Masukkan Nominal"

                btnPositive?.setOnClickListener {
                    dialog.dismiss()

                    showTipDialog(act, saldoJk)
                }

                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                dialog.show()
            }

            /**
             * Creates the helper at most once. The PIN field also uses it, so PIN typing is logged
             * under the same custom_tip_inserted and custom_tip_erased names.
             */
            private fun ensureTypingAnalytics() {
                if (typingAnalytics == null) {
                    typingAnalytics = TypingAnalyticsHelper(
                        binding.root.context,
                        pageName,
                        "custom_tip_inserted",
                        "custom_tip_erased",
                        apiHelper
                    )
                }
            }

            /**
             * The tipped state takes priority over the balance. Otherwise, a balance of 1000 or
             * more shows the tip layout, and anything lower reuses the tipped layout with a
             * low-balance message. For example, a balance of 800 with isTipped 0 shows that
             * message with 800 formatted.
             */
            @SuppressLint("SetTextI18n")
            fun proceedState() {

                if (isTipped == 1) {
                    binding.lytTip.gone()
                    binding.lytTipped.visible()

                    binding.lavTipped.playAnimation()
                    setTippedMessage("Anda sudah memberi tip ke driver")
                } else if (balance >= 1000) {
                    binding.lytTip.visible()
                    binding.lytTipped.gone()

                    binding.lavTipped.pauseAnimation()
                } else {
                    binding.lytTip.gone()
                    binding.lytTipped.visible()

                    binding.lavTipped.playAnimation()

                    setTippedMessage("Saldo SpeedCash tidak mencukupi. Saldo sekarang: ${balance.toString().moneyNoFraction()}")
                }
            }

            /**
             * A positive nominal shows the amount row and hides the chips and the other-amount
             * link. A nominal of 0 rebuilds the chips from the listTip field, which also shows the
             * link again. In both cases the send button is updated afterwards.
             */
            @SuppressLint("SetTextI18n")
            fun applyNominal(act: Activity, nominal: Int) {
                if (nominal > 0) {
                    binding.lytNominalTip.visible()
                    binding.tvOtherMethod.gone()
                    binding.cgTipDriver.gone()

                    binding.tvTip.text = nominal.toString().moneyNoFraction()
                } else {
                    renderTipChips(listTip)
                }

                updateSendButton(act, nominal)
            }

            /**
             * The click handler keeps the nominal passed to this call. For example, a 500 chip
             * enables the button, but tapping it shows the minimum-tip snackbar instead of
             * sending.
             */
            fun updateSendButton(act: Activity, nominal: Int) {

                if (nominal > 0) {
                    binding.mbSendTipDriver.enable()

                    binding.mbSendTipDriver.setOnSafeClickListener {
                        val regexOnly = regexOnlyNumber(nominal.toString())
                        // Any value below BATAS_MIN_SALDO becomes 0, so the check below treats it
                        // as too small.
                        val tip = if (regexOnly.isNotEmpty() && regexOnly != "0" && (regexOnly.toInt() >= BATAS_MIN_SALDO)) regexOnly.toInt() else 0

                        if (tip < BATAS_MIN_SALDO) {
                            UIExtensions.showSnackBar(act, "Minimal tip driver ${BATAS_MIN_SALDO.toString().moneyNoFraction()}")
                        } else {
                            // Sends with PIN "0"; the amount comes from selectedTip, not from
                            // nominal.
                            postTip(act, apiHelper.accessToken, orderId, driverInfo.id_driver.toString(), 0.toString())
                        }
                    }
                } else {
                    binding.mbSendTipDriver.disable()
                    // Removes the click handler so the disabled button has no leftover action.
                    binding.mbSendTipDriver.setOnClickListener(null)
                }
            }

            /**
             * Sends selectedTip for driverId. A blank PIN is sent as "0".
             */
            private fun postTip(
                act: Activity,
                token: String,
                orderId: String,
                driverId: String,
                pin: String
            ) {

                // The request is created before the view check below.
                val sentTip = mainVM.postTipDriver(
                    token = token,
                    orderId = orderId,
                    DriverTipForm(
                        selectedTip.toString(),
                        driverId,
                        apiHelper.dataUser.id_user,
                        toString(pin.ifBlank { "0" }.trim(), "0"),
                        Device.getDeviceUUID(act).toString(),
                        apiHelper.versionName,
                        apiHelper.versionCode
                    )
                )
                // The tip is sent even when the view is already gone, as after a late token
                // refresh; only its answer is then not shown.
                if (view == null) return
                sentTip.observe(viewLifecycleOwner) {
                    handleApiCallback(
                        this@TipDriverFragment,
                        act,
                        it,
                        true,
                        object  : RemoteCallback<String> {
                            override fun do_callback(responseCode: Int, result: String) {
                                // Retries with do_callback's result as the token, keeping the same
                                // PIN.
                                postTip(act, result, orderId, driverId, pin)
                            }

                            override fun failed_callback(
                                responseCode: Int,
                                error: String
                            ) {
                                onBack()
                            }

                        },
                        { result: BaseResponse?, responseCode: Int ->
                            if (responseCode == RC().SUCCESS) {

                                // tip success
                                val message =
                                    act.getString(R.string.app_label_info_tipe_driver, selectedTip.toString().moneyNoFraction())

                                // Removes this screen from the back stack, inclusive, so going
                                // back from the next screen does not return here.
                                val options = NavOptions.Builder()
                                    .setPopUpTo(R.id.tipDriverFragment, true)
                                    .build()

                                // infodriver carries the driver info as URL-encoded JSON.
                                // idlayanan and orderid pass on the values this screen was opened
                                // with.
                                val uri =
                                    "android-app://com.selrizo.lorneto/splashTipDriverFragment?message=$message&infodriver=${
                                        driverInfo.toJson().urlEncoder()
                                    }&idlayanan=${serviceTypeId}&orderid=${orderId}".toUri()

                                val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                                findNavController().navigate(request, options)
                            } else if (responseCode == RC().CREATED) {
                                // RC().CREATED opens the PIN dialog, which sends the tip again
                                // with the PIN the user enters.
                                showChangePinDialog(act, token, orderId, driverId)
                            } else if (responseCode == RC().ACCEPTED) {
                                showUserScBlockDialog(act)
                            } else if (responseCode == RC().NON_AUTHORITATIVE) {
                                // Passes the last loaded balance as a string, so the amount dialog
                                // opened from here uses it as its limit.
                                showNotEnoughBalanceDialog(act, balance.toString())
                            } else {
                                // Any other code shows the response's rd text if there is a
                                // result.
                                result?.let {
                                    UIExtensions.showSnackBar(act, it.rd)
                                }
                            }
                        }
                    )
                }

            }

            /**
             * Asks for a PIN and retries postTip with it, using the same token, order and driver.
             */
            fun showChangePinDialog(
                act: Activity,
                token: String,
                orderId: String,
                driverId: String
            ) {
                val dialog = BottomSheetDialog(act, R.style.BottomSheetDialog)
                dialog.setContentView(act.layoutInflater.inflate(R.layout.dialog_tip_change_pin, null))

                val tvMessage = dialog.findViewById<TextView>(R.id.subtitle)
                val edtPin = dialog.findViewById<TextView>(R.id.edt_pin)
                val btnNegative = dialog.findViewById<TextView>(R.id.btn_dismiss)
                val btnPositive = dialog.findViewById<TextView>(R.id.btn_process)

                // Fills the message with the user's phone, or an empty string when the phone is
                // blank.
                tvMessage?.text =
                    setCustomeTextHTML(act.resources.getString(R.string.text_changed_pin,
                        if (apiHelper.dataUser.phone.isNotBlank()) apiHelper.dataUser.phone else ""
                    ))
                // Updated on every text change, so the process button reads the latest trimmed
                // input.
                var pin = ""
                edtPin?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                    override fun afterTextChanged(p0: Editable?) {
                        ensureTypingAnalytics()
                        typingAnalytics?.processAnalytics(edtPin.text.toString().trim())

                        // For example, 5 characters keeps the process button disabled and 6
                        // enables it.
                        val length = edtPin.length()
                        btnPositive?.isEnabled = length >= 6
                        pin = edtPin.text.toString().trim()
                    }
                })

                btnNegative?.setOnClickListener {
                    dialog.dismiss()
                }

                btnPositive?.setOnClickListener {
                    dialog.dismiss()

                    if (pin.isNotBlank() && pin.isNotEmpty()) {
                        postTip(act, token, orderId, driverId, pin = pin)
                    } else {
                        // Shown when the trimmed PIN is blank; the dialog is already dismissed by
                        // then.
                        UIExtensions.showSnackBar(act, "Harap isi PIN anda dengan benar.")
                    }
                }
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

                dialog.show()
            }

            /**
             * Shows the shared block dialog with an empty completion callback.
             */
            fun showUserScBlockDialog(act: Activity) {
                dialogUserSCBlock(act, apiHelper) {}
            }

            /**
             * The message is passed through setCustomeTextHTML, so HTML markup in it is applied as
             * formatting.
             */
            fun setTippedMessage(msg: String) {
                binding.tvMsgTipped.text = setCustomeTextHTML(msg)
            }




    /////////////////////////////////////////////
    //             L I F E C Y C L E            //
    ////////////////////////////////////////////

            override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                // All setup runs inside baseActivity?.let, so nothing is wired when there is no
                // base activity.
                super.onViewCreated(view, savedInstanceState)

                baseActivity?.let {
                    val act = it

                    StatusBar.changeToLightStatusBar(act, ContextCompat.getColor(act, R.color.p_50), 1)

                    // prevent double click
                    act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                        // After the first press the callback disables itself, so later presses
                        // skip it. Registering with viewLifecycleOwner removes it when the view is
                        // destroyed.
                        override fun handleOnBackPressed() {
                            if (isEnabled) {
                                isEnabled = false
                                onBack()
                            }
                        }
                    })

                    binding.ivBack.setOnSafeClickListener {
                        onBack()
                    }

                    // Clearing the tip returns the screen to the chip list.
                    binding.icClearTip.setOnClickListener { onClearTipClick(act, it) }

                    binding.tvUpdateNominal.underline()
                    binding.tvUpdateNominal.setOnClickListener { onUpdateNominalClick(act, it) }

                    // The animation is configured before setupDriverInfo, whose later steps may
                    // play or pause it.
                    stateTransactionLottie(act, binding.lavTipped,
                        Transaction.TIP_DRIVER.value
                    )
                    setupDriverInfo()
                }


            }

            /**
             * Resets the selected amount and rebuilds the chips, which also disables the send
             * button.
             */
            fun onClearTipClick(act: BaseActivity, view: View) {
                selectedTip = 0
                applyNominal(act, 0)
            }

            /**
             * Opens the amount dialog with the loaded balance as its upper limit.
             */
            fun onUpdateNominalClick(act: BaseActivity, view: View) {
                showTipDialog(act, balance.toString())
            }

            override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
            ): View {
                // Inflates without attaching to the container; the fragment manager attaches the
                // returned root itself.
                binding = FragmentTipDriverBinding.inflate(inflater, container, false)
                return binding.root
            }
        }
