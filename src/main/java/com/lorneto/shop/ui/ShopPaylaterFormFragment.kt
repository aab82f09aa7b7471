/*
 * Drives a form that collects a shop address and phone number, then starts OTP verification for
 * the paylater flow. setupUI fills and locks each field the stored user profile already has, and
 * wires the rest to pickers or inputs. Province and regency lists come from mainVM requests and
 * are shown in a bottom sheet whose picks go into selectedRegency and the text views. Choosing an
 * OTP channel either posts an SMS or WhatsApp request and navigates with the result, or, for a
 * call, navigates at once. Every observer is bound to viewLifecycleOwner, so binding must be set
 * in onCreateView before any of this runs.
 */
package com.lorneto.shop.ui

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.form.ListProvinceForm
import com.selrizo.lorneto.core.data.form.ListRegencyForm
import com.selrizo.lorneto.core.data.form.OTPReqForm
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.core.data.response.lorneto.RegencyData
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toInt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorneto.shop.R
import com.lorneto.shop.adapter.LocationShopRegionAdapter
import com.lorneto.shop.databinding.FragmentShopPaylaterFormBinding
import java.util.Calendar

class ShopPaylaterFormFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; any method below that touches it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentShopPaylaterFormBinding
    /**
     * Holds the last row tapped in the region sheet, whether a province or a regency, so each pick
     * overwrites the previous one; the regency panel reads its id_provinsi when the profile has no
     * province.
     */
    var selectedRegency: RegencyData = RegencyData()

    /**
     * Copies the device info map, adds a "status" entry such as "request_otp_sms", and sends it as
     * a "user_single_tap" event through FirebaseHelper.sendLogEventMap.
     */
    private fun logOtpRequest(init: Context, otpType: String) {
        val apiHelper = this@ShopPaylaterFormFragment.apiHelper
        val data = Device.getDeviceInfoMap(init).apply {
            put("status", "request_otp_$otpType")
        }
        FirebaseHelper.sendLogEventMap(init, apiHelper, "user_single_tap", data)
    }


    /**
     * Runs action only when all five fields hold non-whitespace text; one blank field shows a
     * snackbar instead and skips action.
     */
    fun validateForm(activity: Activity, action: () -> Unit) {
        val isFormValid = binding.tvProvinsi.text.isNotBlank()
            && binding.tvKabkota.text.isNotBlank()
            && binding.tieDetailAlamat.text.toString().isNotBlank()
            && binding.tieKodepos.text.toString().isNotBlank()
            && binding.edtPhone.text.toString().isNotBlank()

        if (isFormValid) {
            action()
        } else {
            UIExtensions.showSnackBar(activity, "Mohon mengisi semua data")
        }
    }

    /**
     * Builds a new sheet on every call, so each fetch result opens a fresh picker; isRegency
     * decides both the hint text and which text view a tap fills.
     */
    fun showRegionPicker(activity: Activity, title: String, isRegency: Boolean, listData: List<RegencyData>) {
        val bottomSheetDialog =
            BottomSheetDialog(activity, R.style.BottomSheetDialogNoBorder).apply {
                setContentView(
                    layoutInflater.inflate(
                        R.layout.dialog_shop_address,
                        null
                    )
                )
                setCancelable(true)
                // The sheet is shown before its views are looked up; findViewById on the dialog
                // works once setContentView has run.
                show()
                // Dragging is off and the state is forced to expanded, so the sheet can only be
                // closed by a tap outside, back, or a row pick.
                behavior.isDraggable = false
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

        val tvTitle = bottomSheetDialog.findViewById<TextView>(R.id.tv_title_addr)
        val edtSearch = bottomSheetDialog.findViewById<EditText>(R.id.et_addr_search)
        val rvData = bottomSheetDialog.findViewById<RecyclerView>(R.id.rv_addr_search)
        tvTitle?.text = title

        // A tap stores the row in selectedRegency, writes kota or provinsi into the matching text
        // view, and closes the sheet.
        val itemAdapter = LocationShopRegionAdapter(activity, object : LocationShopRegionAdapter.Callback {
            override fun onClickRegion(pos: Int, isRegency: Boolean, data: RegencyData) {
                selectedRegency = data
                if (isRegency) {
                    binding.tvKabkota.text = data.kota
                } else {
                    binding.tvProvinsi.text = data.provinsi
                }
                bottomSheetDialog.dismiss()
            }
        })

        rvData?.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = itemAdapter
        }
        // The regency flag is set before the rows are inserted, so the adapter knows which kind of
        // list it holds when it binds them.
        itemAdapter.setIsRegency(isRegency)
        itemAdapter.insertData(listData)

        edtSearch?.run {
            hint = if (isRegency) "Cari kota/kabupaten" else "Cari provinsi"
            // Waits 1000 ms after the last keystroke; beforeAction is given ApplyRegencyFilter,
            // and a blank query skips RegionFilterAction, so clearing the box does not run the
            // filter.
            afterTextChangedDebounce(
                debounce = 1000,
                input = { query ->
                    if (query.isNotBlank()) {
                        RegionFilterAction(itemAdapter)(query)
                    }
                },
                beforeAction = ApplyRegencyFilter(itemAdapter, isRegency)
            )
            // Expand the sheet to full height while searching
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Skipping the collapsed state and turning off fit-to-contents lets the peek
                    // height of the full display height take effect.
                    bottomSheetDialog.behavior.apply {
                        skipCollapsed = true
                        isFitToContents = false
                        peekHeight = resources.displayMetrics.heightPixels
                    }
                    // The list is stretched to the same height so results fill the expanded sheet.
                    rvData?.layoutParams?.height = resources.displayMetrics.heightPixels
                }
            }
        }
    }

    /**
     * Requests at most 50 provinces, sending the user location as "latitude,longitude", for
     * example "-6.2,106.8".
     */
    private fun fetchProvinces(activity: Activity) {
        val location = apiHelper.dataLocation
        val form = ListProvinceForm(
            primary_credential = apiHelper.getBaseForm(activity),
            id_user = apiHelper.dataUser.id_user.toInt(),
            limit = 50,
            location = "${location.latitude},${location.longitude}"
        )
        // The observer is bound to the fragment view's lifecycle.
        mainVM.postProvinceList(apiHelper.accessToken, form).observe(viewLifecycleOwner) { response ->
            handleApiCallback(this, activity, response, true, {}, { result ->
                showRegionPicker(activity, "Pilih Provinsi", false, result.data.list_provinsi.map { p -> RegencyData(0, "", p.id_provinsi, p.provinsi, p.is_active) })
            })
        }
    }

    /**
     * launchWhenResumed holds the navigateUp until the fragment is resumed, so a back press taken
     * while paused is not lost.
     */
    fun onBack() {
        lifecycleScope.launchWhenResumed { findNavController().navigateUp() }
    }

    /**
     * Same request shape as fetchProvinces, plus the province whose regencies are wanted; results
     * open the picker in regency mode.
     */
    private fun fetchRegencies(activity: Activity, idprovinsi: Int) {
        val location = apiHelper.dataLocation
        val form = ListRegencyForm(
            primary_credential = apiHelper.getBaseForm(activity),
            id_provinsi = idprovinsi,
            id_user = apiHelper.dataUser.id_user.toInt(),
            limit = 50,
            location = "${location.latitude},${location.longitude}"
        )
        mainVM.postRegencyList(apiHelper.accessToken, form).observe(viewLifecycleOwner) { response ->
            handleApiCallback(this, activity, response, true, {}, { result ->
                showRegionPicker(activity, "Pilih Kota/Kabupaten", true, result.data.list_kota)
            })
        }
    }

    /**
     * Logs the channel, then branches; a toOtp value other than the three handled strings does
     * nothing.
     */
    fun requestOtp(activity: Activity, toOtp: String, dataOtp: Int) {
        when (toOtp) {
            "OTPWA" -> {
                logOtpRequest(activity, "whatsapp")
                requestOtpWa(activity, apiHelper.accessToken, toOtp, dataOtp)
            }
            "OTPSMS" -> {
                logOtpRequest(activity, "sms")
                requestOtpSms(activity, apiHelper.accessToken, toOtp, dataOtp)
            }
            "OTPCALL" -> {
                logOtpRequest(activity, "phone_call")
                // The call channel makes no request here, so there is no server countdown; toInt
                // is called with 0 and 120 to get the seconds.
                val tmpCountdown = toInt(0, 120)
                // Formatting the current time to whole seconds and parsing it back drops
                // milliseconds before the countdown is added.
                val c = Calendar.getInstance().apply {
                    time = FormatDateTime.parse(
                        FormatDateTime.format(time, "yyyy-MM-dd HH:mm:ss"),
                        "yyyy-MM-dd HH:mm:ss"
                    )
                }
                c.add(Calendar.SECOND, tmpCountdown)

                // The phone goes into a path segment of the deep link as normalized by
                // normalizationPhone, without extra encoding.
                val phone = UIExtensions.normalizationPhone(binding.edtPhone.text.toString())
                val d = Uri.parse(
                    "android-app://com.selrizo.lorneto/otpverifcall/" +
                        phone + "/false/back_home/" + FormatDateTime.parseWIBtoGMT(c.time.toString())
                        + "/$dataOtp/false/false/0"
                )
                val request = NavDeepLinkRequest.Builder.fromUri(d).build()
                findNavController().navigate(request)
            }
        }
    }

    /**
     * Builds an OTP request with app version, device uuid and the normalized phone; a success
     * result is passed with the same phone to navigateToOtpPage.
     */
    fun requestOtpSms(activity: Activity, token: String, toOtp: String, dataOtp: Int) {
        val phone = UIExtensions.normalizationPhone(binding.edtPhone.text.toString())
        val form = OTPReqForm(
            version_name = apiHelper.versionName,
            version_code = apiHelper.versionCode,
            uuid = apiHelper.getUuid(activity),
            phone_user = phone
        )

        mainVM.postOtpSmsRequest(token, form)
            .observe(viewLifecycleOwner) { response ->
                handleApiCallback(this, requireActivity(), response, true, {
                    requestOtpSms(activity, apiHelper.accessToken, toOtp, dataOtp)
                }, { result ->
                    navigateToOtpPage(result, phone, toOtp, dataOtp)
                })
            }
    }

    fun requestOtpWa(activity: Activity, token: String, toOtp: String, dataOtp: Int) {
        val phone = UIExtensions.normalizationPhone(binding.edtPhone.text.toString())
        val form = OTPReqForm(
            version_name = apiHelper.versionName,
            version_code = apiHelper.versionCode,
            uuid = apiHelper.getUuid(activity),
            phone_user = phone
        )
        // Like the region lists, OTP responses are observed with viewLifecycleOwner, so they
        // stop once this fragment's view is destroyed.
        mainVM.postOtpWaRequest(token, form).observe(viewLifecycleOwner) { response ->
            handleApiCallback(this, activity, response, true, {
                // Retries the same way as the SMS request, re-reading apiHelper.accessToken on
                // each attempt.
                requestOtpWa(activity, apiHelper.accessToken, toOtp, dataOtp)
            }, { result ->
                navigateToOtpPage(result, phone, toOtp, dataOtp)
            })
        }
    }

    /**
     * For each field the profile already has, the value is shown and the input locked with a
     * filled style; otherwise the field stays editable with a border.
     */
    private fun setupUI(activity: Activity) {
        apiHelper.dataUser.let { user ->
            with(binding.clProvinsi) {
                background =
                    if (user.id_provinsi.isNotBlank() && user.id_provinsi.toString() != "0") {
                        binding.tvProvinsi.text = user.nama_provinsi
                        // Clearing the listener matters because a previous setupUI run may have
                        // attached the picker click.
                        setOnClickListener(null)
                        ContextCompat.getDrawable(activity, R.drawable.panel_round_d50_10dp)
                    } else {
                        setOnSafeClickListener {
                            fetchProvinces(activity)
                        }
                        ContextCompat.getDrawable(activity, R.drawable.panel_border_b25_round_b0_10dp)
                    }
            }

            with(binding.clKabkota) {
                // Same rule as the province panel, using id_kota and nama_kota.
                background = if (user.id_kota.isNotBlank() && user.id_kota.toString() != "0") {
                    binding.tvKabkota.text = user.nama_kota
                    setOnClickListener(null)
                    ContextCompat.getDrawable(activity, R.drawable.panel_round_d50_10dp)
                } else {
                    setOnSafeClickListener {
                        // The province id is read when the panel is clicked, not when setupUI
                        // runs. The profile's province is used if set, else the one chosen in the sheet.
                        fetchRegencies(activity, user.id_provinsi.toIntOrNull()?.takeIf { it != 0 } ?: selectedRegency.id_provinsi)
                    }
                    ContextCompat.getDrawable(activity, R.drawable.panel_border_b25_round_b0_10dp)
                }
            }

            with(binding.tilDetailAlamat) {
                // Any non-blank stored address locks the field; unlike the postcode there is no
                // "0" check.
                if (user.alamat.isNotBlank()) {
                    binding.tieDetailAlamat.setText(user.alamat)
                    UIExtensions.disable(this)
                    boxBackgroundColor = ContextCompat.getColor(activity, R.color.d_100)
                    boxStrokeWidth = 0
                } else {
                    UIExtensions.enable(this)
                    boxBackgroundColor = ContextCompat.getColor(activity, R.color.b_0)
                    boxStrokeWidth = activity.resources.getDimensionPixelSize(R.dimen._1sdp)
                }
            }

            with(binding.tilKodepos) {
                if (user.kode_pos.isNotBlank() && user.kode_pos.toString() != "0") {
                    binding.tieKodepos.setText(user.kode_pos)
                    UIExtensions.disable(this)
                    boxBackgroundColor = ContextCompat.getColor(activity, R.color.d_100)
                    boxStrokeWidth = 0
                } else {
                    UIExtensions.enable(this)
                    boxBackgroundColor = ContextCompat.getColor(activity, R.color.b_0)
                    boxStrokeWidth = activity.resources.getDimensionPixelSize(R.dimen._1sdp)
                }
            }

            with(binding.tilPhone) {
                if (user.phone.isNotBlank()) {
                    binding.edtPhone.apply {
                        // The stored phone is reshaped with convertSubstringPhone before display,
                        // matching what the text watcher below produces.
                        val phone = UIExtensions.convertSubstringPhone(user.phone)
                        setText(phone)
                    }
                    UIExtensions.disable(this)
                    boxBackgroundColor = ContextCompat.getColor(activity, R.color.d_100)
                    boxStrokeWidth = 0
                } else {
                    UIExtensions.enable(this)
                    boxBackgroundColor = ContextCompat.getColor(activity, R.color.b_0)
                    boxStrokeWidth = activity.resources.getDimensionPixelSize(R.dimen._1sdp)
                }
            }

            binding.edtPhone.run {
                // After 100 ms of no typing, input longer than 8 characters is rewritten through
                // convertSubstringPhone.
                afterTextChangedDebounce(
                    debounce = 100,
                    beforeAction = {},
                    input = { query ->
                        val phone: String = UIExtensions.convertSubstringPhone(query)
                        if (query.length > 8) {
                            binding.edtPhone.setText(phone)
                            // setText moves the cursor away from the end, so it is put back at the
                            // end of the rewritten number.
                            binding.edtPhone.setSelection(phone.length)
                        }
                    })
            }


            // Only a blank phone is checked here; PhoneClick gets the profile, this fragment and
            // the activity and handles the rest when the phone is filled.
            binding.mbNext.setOnSafeClickListener {
                binding.run {
                    val phoneNumber = edtPhone.text.toString()
                    if (phoneNumber.isNotBlank()) {
                        PhoneClick(user, this@ShopPaylaterFormFragment, activity).onPhoneClick(mbNext)
                    } else {
                        UIExtensions.showDialog(
                            getString(R.string.dialog_title_error),
                            listOf("Mohon memasukkan nomor telepon/whatsapp",).joinToString(prefix="• ", separator="\n• "),
                            this@ShopPaylaterFormFragment.requireContext(),
                            true
                        )
                    }
                }

            }
        }
    }

    /**
     * Turns a successful OTP response into a deadline and a deep link to the matching input
     * screen.
     */
    fun navigateToOtpPage(response: OTPResponse, phone: String, toOtp: String, dataOtp: Int) {
        // toInt converts the response countdown to seconds and is given 120 as its second
        // argument; for example a countdown of 60 puts the deadline 60 seconds after the current
        // whole second.
        val tmpCountdown = toInt(response.data.countdown, 120)
        val c = Calendar.getInstance()
        val token = response.data.token
        c.time = FormatDateTime.parse(
            FormatDateTime.format(c.time, "yyyy-MM-dd HH:mm:ss"),
            "yyyy-MM-dd HH:mm:ss"
        )
        c.add(Calendar.SECOND, tmpCountdown)
        try {
            when (toOtp) {
                "OTPWA" -> {
                    val d = Uri.parse(
                            "android-app://com.selrizo.lorneto/otpverif/" +
                                phone + "/false/back_home/" + FormatDateTime.parseWIBtoGMT(c.time.toString())
                                + "/$dataOtp/false/false/0"
                        )
                    val request = NavDeepLinkRequest.Builder.fromUri(d).build()
                    findNavController().navigate(request)
                }
                "OTPSMS" -> {
                    // The SMS screen also gets the transaction id, phone and next step through
                    // secure preferences, written before navigating.
                    preferenceVM.setSecureDataValue(PrefKey.TRANSACTION_ID, "back_home")
                    preferenceVM.setSecureDataValue(PrefKey.OTP_PHONE_VERIFICATION, phone)
                    preferenceVM.setSecureDataValue(PrefKey.NEXT_OTP, dataOtp.toString())

                    // pass as args
                    val d = Uri.parse(
                        "android-app://com.selrizo.lorneto/otpinputsms/" +
                            phone + "/false/back_home/" + FormatDateTime.parseWIBtoGMT(c.time.toString())
                            + "/${Uri.encode(token)}/$dataOtp/false/false/0"
                    )
                    val request = NavDeepLinkRequest.Builder.fromUri(d).build()
                    findNavController().navigate(request)
                }
            }
        } catch (e: java.lang.Exception) {
            // Any navigation error is only printed, so the user stays on this form with no
            // message.
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentShopPaylaterFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no baseActivity, none of the status bar, back handling or form setup runs.
        baseActivity?.let { activity ->
            StatusBar.changeToLightStatusBar(
                activity,
                ContextCompat.getColor(activity, R.color.b_0),
                1
            )
            // Tied to viewLifecycleOwner, so the callback is removed with the view and not stacked
            // when the view is recreated.
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (this.isEnabled) {
                            // Disabling on the first press stops repeated presses from queuing
                            // more navigateUp calls; later presses go to the next enabled handler.
                            this.isEnabled = false
                            onBack()
                        }
                    }
                })
            binding.ivBack.setOnSafeClickListener {
                onBack()
            }
            // Runs after the back handling is in place, so the form is wired only once the
            // fragment can leave cleanly.
            setupUI(activity)
        }
    }
}
