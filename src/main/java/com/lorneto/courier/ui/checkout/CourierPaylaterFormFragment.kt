/*
 * Runs a courier pay-later checkout form: it fills the province, city, address, postcode and phone
 * fields from apiHelper.dataUser, letting the user pick only the missing location fields from a
 * searchable bottom sheet. Once all five fields are non-blank, it requests an OTP by WhatsApp or
 * SMS through mainVM and deep-links to the matching verification screen, passing an expiry time.
 * binding is created in onCreateView and must exist before onViewCreated calls setupUI.
 * selectedRegency is written by the picker and read when loading cities, so the province chosen in
 * the picker drives the next city list.
 */
package com.lorneto.courier.ui.checkout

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
import com.selrizo.lorneto.core.data.extensions.UIExtensions.convertSubstringPhone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.normalizationPhone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.form.ListProvinceForm
import com.selrizo.lorneto.core.data.form.ListRegencyForm
import com.selrizo.lorneto.core.data.form.OTPReqForm
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.core.data.response.lorneto.RegencyData
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.StatusBar.changeToLightStatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toInt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorneto.courier.R
import com.lorneto.courier.adapter.LocationCourierRegionAdapter
import com.lorneto.courier.databinding.FragmentCourierPaylaterFormBinding
import java.util.Calendar

/**
 * Every network result is observed with viewLifecycleOwner, so callbacks stop when the fragment's
 * view is destroyed.
 */
class CourierPaylaterFormFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCourierPaylaterFormBinding
    /**
     * Holds the last item tapped in the location picker, whether it was a province or a city, so
     * its id_provinsi may come from either kind of pick.
     */
    var selectedRegency = RegencyData()

    /**
     * Sends a "user_single_tap" analytics event whose device-info map has a status entry added,
     * for example "request_otp_sms".
     */
    private fun trackOtpRequest(ctx: Context, otpType: String) {
        val apiHelper = this@CourierPaylaterFormFragment.apiHelper
        val paramEvt = Device.getDeviceInfoMap(ctx)
        paramEvt["status"] = "request_otp_$otpType"

        FirebaseHelper.sendLogEventMap(ctx, apiHelper, "user_single_tap", paramEvt)
    }

    fun onBack() {
        // Defers navigateUp until the fragment is resumed, so a back press that arrives while
        // paused is not lost.
        lifecycleScope.launchWhenResumed {
            findNavController().navigateUp()
        }
    }

    fun requestOtp(ctx: Activity, title: String, nextOtp: Int) {
        // title picks the channel; any value other than the three handled strings does nothing.
        when (title) {
            "OTPSMS" -> {
                trackOtpRequest(ctx, "sms")
                requestOtpSms(ctx, apiHelper.accessToken, title, nextOtp)
            }
            "OTPWA" -> {
                trackOtpRequest(ctx, "whatsapp")
                requestOtpWa(ctx, apiHelper.accessToken, title, nextOtp)
            }
            "OTPCALL" -> {
                trackOtpRequest(ctx, "phone_call")
                // The call branch sends no request here; it goes straight to the call verification
                // screen with a locally computed expiry.
                val countdown = 0.toInt(120)
                val calendar = Calendar.getInstance()

                val sdf = FormatDateTime
                // Round-trips the current time through the same "yyyy-MM-dd HH:mm:ss" pattern,
                // then adds countdown seconds to get the expiry passed in the deep link.
                calendar.time = sdf.parse(sdf.format(calendar.time, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss")
                calendar.add(Calendar.SECOND, countdown)

                val phoneNumber = normalizationPhone(binding.edtPhone.text.toString())
                val dateRequest = calendar.time.toString()
                // The path segments are positional: phone, "false", "back_home", converted expiry,
                // nextOtp, "false", "false", "0". The destination parses them in this order, so
                // keep it when editing.
                val to_otpverif_call_btm = Uri.parse(
                    "android-app://com.selrizo.lorneto/" +
                            "otpverifcall" + "/" +
                            phoneNumber + "/" +
                            "false" + "/" +
                            "back_home" + "/" +
                            sdf.parseWIBtoGMT(dateRequest) + "/" +
                            nextOtp + "/" +
                            "false" + "/" +
                            "false" + "/" +
                            "0"
                )

                // Unlike navigateToOtpPage, this navigate call is not wrapped in a try/catch.
                findNavController().navigate(
                    NavDeepLinkRequest.Builder.fromUri(to_otpverif_call_btm).build()
                )
            }
        }
    }

    /**
     * Posts the normalized phone with app version and uuid; on success, navigateToOtpPage receives
     * the OTPResponse and the same phone string that was sent.
     */
    fun requestOtpSms(activity: Activity, token: String, title: String, nextOtp: Int) {
        val phone = normalizationPhone(binding.edtPhone.text.toString())
        val request = OTPReqForm(
            version_name = apiHelper.versionName,
            version_code = apiHelper.versionCode,
            uuid = apiHelper.getUuid(activity),
            phone_user = phone
        )
        mainVM.postOtpSmsRequest(token, request)
            .observe(viewLifecycleOwner) { result ->
                handleApiCallback(requireActivity(), result, true, {}) {
                    navigateToOtpPage(it, phone, title, nextOtp)
                }
            }
    }

    fun requestOtpWa(activity: Activity, token: String, title: String, nextOtp: Int) {
        val phone = normalizationPhone(binding.edtPhone.text.toString())
        val request = OTPReqForm(
            version_name = apiHelper.versionName,
            version_code = apiHelper.versionCode,
            uuid = apiHelper.getUuid(activity),
            phone_user = phone
        )
        // Same request shape as the SMS path, sent to the WhatsApp endpoint; errors are routed
        // through handleApiCallback with the passed activity.
        mainVM.postOtpWaRequest(token, request)
            .observe(viewLifecycleOwner) { result ->
                handleApiCallback(activity, result, true, {}) {
                    navigateToOtpPage(it, phone, title, nextOtp)
                }
            }
    }

    fun navigateToOtpPage(
        otpResponse: OTPResponse,
        phone: String,
        to_otp: String,
        next_otp: Int
    ) {
        // The server's countdown goes through toInt with 120 as the argument, matching the call
        // branch in requestOtp.
        val countdown = otpResponse.data.countdown.toInt(120)
        val calendar = Calendar.getInstance()
        val token = otpResponse.data.token

        val sdf = FormatDateTime
        calendar.time = sdf.parse(sdf.format(calendar.time, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss")
        calendar.add(Calendar.SECOND, countdown)

        // Navigation errors, such as a deep link the graph cannot match, are printed rather than
        // crashing the form.
        try {
            when (to_otp) {
                "OTPWA" -> {
                    val dateRequest = calendar.time.toString()
                    val to_otpverif_wa = Uri.parse(
                        "android-app://com.selrizo.lorneto/" +
                                "otpverif" + "/" +
                                phone + "/" +
                                "false" + "/" +
                                "back_home" + "/" +
                                sdf.parseWIBtoGMT(dateRequest) + "/" +
                                next_otp + "/" +
                                "false" + "/" +
                                "false" + "/" +
                                "0"
                    )

                    findNavController().navigate(
                        NavDeepLinkRequest.Builder.fromUri(to_otpverif_wa).build()
                    )
                }
                "OTPSMS" -> {
                    // Only the SMS path saves the transaction id, phone and next OTP value to
                    // secure preferences before navigating; the WhatsApp path passes them only in
                    // the URI.
                    preferenceVM.setSecureDataValue(
                        PrefKey.TRANSACTION_ID,
                        "back_home"
                    )

                    preferenceVM.setSecureDataValue(
                        PrefKey.OTP_PHONE_VERIFICATION,
                        phone
                    )

                    preferenceVM.setSecureDataValue(PrefKey.NEXT_OTP, next_otp.toString())

                    val dateRequest = calendar.time.toString()
                    val dateParse = sdf.parseWIBtoGMT(dateRequest)
                    // The SMS link has one more segment than the WhatsApp one: the server token,
                    // placed between the expiry and next_otp.
                    val to_otpverif_sms = Uri.parse(
                        "android-app://com.selrizo.lorneto/" +
                                "otpinputsms" + "/" +
                                phone + "/" +
                                "false" + "/" +
                                "back_home" + "/" +
                                dateParse + "/" +
                                Uri.encode(token) + "/" +
                                next_otp + "/" +
                                "false" + "/" +
                                "false" + "/" +
                                "0"
                    )

                    findNavController().navigate(
                        NavDeepLinkRequest.Builder.fromUri(to_otpverif_sms).build()
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupUI(activity: Activity) {
        val dataUser = apiHelper.dataUser

        val clProvinsi = binding.clProvinsi
        // A province counts as known only when its id is non-blank and not "0". A known province
        // is shown read-only with its click listener removed; otherwise, tapping the row loads the
        // province list.
        val provinsiConstraint =
            if (dataUser.id_provinsi.isNotBlank() && dataUser.id_provinsi != "0") {
                binding.tvProvinsi.text = dataUser.nama_provinsi
                clProvinsi.setOnClickListener(null)

                ContextCompat.getDrawable(activity, R.drawable.panel_round_d50_10dp)
            } else {
                clProvinsi.setOnSafeClickListener {
                    loadProvinces(activity)
                }

                ContextCompat.getDrawable(activity, R.drawable.panel_border_b25_round_b0_10dp)
            }
        clProvinsi.background = provinsiConstraint

        val clKabkota = binding.clKabkota
        val kabkotaConstraint =
            if (dataUser.id_kota.isNotBlank() && dataUser.id_kota != "0") {
                binding.tvKabkota.text = dataUser.nama_kota
                clKabkota.setOnClickListener(null)

                ContextCompat.getDrawable(activity, R.drawable.panel_round_d50_10dp)
            } else {
                clKabkota.setOnSafeClickListener {
                    // The province id comes from the last item chosen in the location picker, or
                    // from dataUser when nothing has been chosen yet.
                    loadRegencies(
                        activity,
                        if (selectedRegency.id_provinsi != 0) selectedRegency.id_provinsi
                        else dataUser.id_provinsi.toIntOrNull() ?: 0
                    )
                }

                ContextCompat.getDrawable(activity, R.drawable.panel_border_b25_round_b0_10dp)
            }
        clKabkota.background = kabkotaConstraint

        val tilDetailAlamat = binding.tilDetailAlamat
        // The address only has to be non-blank to be locked; postcode also rejects "0", and phone
        // only checks blankness.
        if (dataUser.alamat.isNotBlank()) {
            binding.tieDetailAlamat.setText(dataUser.alamat)
            tilDetailAlamat.disable()

            tilDetailAlamat.boxBackgroundColor = ContextCompat.getColor(activity, R.color.d_100)
            tilDetailAlamat.boxStrokeWidth = 0
        } else {
            tilDetailAlamat.enable()

            tilDetailAlamat.boxBackgroundColor = ContextCompat.getColor(activity, R.color.b_0)
            tilDetailAlamat.boxStrokeWidth = activity.resources.getDimensionPixelSize(R.dimen._1sdp)
        }

        val tilKodepos = binding.tilKodepos
        if (dataUser.kode_pos.isNotBlank() && dataUser.kode_pos != "0") {
            binding.tieKodepos.setText(dataUser.kode_pos)
            tilKodepos.disable()

            tilKodepos.boxBackgroundColor = ContextCompat.getColor(activity, R.color.d_100)
            tilKodepos.boxStrokeWidth = 0
        } else {
            tilKodepos.enable()

            tilKodepos.boxBackgroundColor = ContextCompat.getColor(activity, R.color.b_0)
            tilKodepos.boxStrokeWidth = activity.resources.getDimensionPixelSize(R.dimen._1sdp)
        }

        val tilPhone = binding.tilPhone
        // A stored phone is reformatted with convertSubstringPhone before display, then the field
        // is locked.
        if (dataUser.phone.isNotBlank()) {
            binding.edtPhone.setText(
                dataUser.phone.convertSubstringPhone()
            )
            tilPhone.disable()

            tilPhone.boxBackgroundColor = ContextCompat.getColor(activity, R.color.d_100)
            tilPhone.boxStrokeWidth = 0
        } else {
            tilPhone.enable()

            tilPhone.boxBackgroundColor = ContextCompat.getColor(activity, R.color.b_0)
            tilPhone.boxStrokeWidth = activity.resources.getDimensionPixelSize(R.dimen._1sdp)
        }

        // After 100 ms without typing, input longer than eight characters is replaced by its
        // convertSubstringPhone form.
        binding.edtPhone.afterTextChangedDebounce(100L, {}) {
            val textPhone = it.convertSubstringPhone()
            if (it.length > 8) {
                binding.edtPhone.setText(textPhone)
                // setText resets the cursor to the start, so it is moved to the end to let typing
                // continue.
                binding.edtPhone.setSelection(textPhone.length)
            }
        }

        // validateFormAndProceed runs the callback only when every field has text. countryCode "0"
        // selects WhatsApp and any other value selects SMS; 22 is passed through as nextOtp.
        binding.mbNext.setOnSafeClickListener {
            validateFormAndProceed(activity) {
                requestOtp(
                    activity, when (apiHelper.countryCode) {
                        "0" -> "OTPWA"
                        else -> "OTPSMS"
                    }, 22
                )
            }
        }
    }

    fun showLocationPicker(act: Activity, titles: String, isRegency: Boolean, listData: List<RegencyData>) {
        // Builds a fresh dialog on each call; it is shown fully expanded and cannot be dragged.
        val dialog = BottomSheetDialog(act, R.style.BottomSheetDialogNoBorder)
        dialog.setContentView(dialog.layoutInflater.inflate(R.layout.dialog_courier_address, null))
        dialog.setCancelable(true)
        dialog.show()

        dialog.behavior.isDraggable = false
        dialog.behavior.state = (BottomSheetBehavior.STATE_EXPANDED)

        val tv_title_addr = dialog.findViewById<TextView>(R.id.tv_title_addr)
        val et_addr_search = dialog.findViewById<EditText>(R.id.et_addr_search)
        val rv_addr_search = dialog.findViewById<RecyclerView>(R.id.rv_addr_search)
        tv_title_addr?.text = titles

        // A tap stores the item in selectedRegency, writes the city or province name into its
        // label, and closes the sheet. Picking a province does not clear an earlier city label.
        val adapterData = LocationCourierRegionAdapter(act, object : LocationCourierRegionAdapter.Callback {
            override fun onClickRegion(pos: Int, isRegencyItem: Boolean, item: RegencyData) {
                selectedRegency = item
                if (isRegencyItem) {
                    binding.tvKabkota.text = selectedRegency.kota
                } else {
                    binding.tvProvinsi.text = selectedRegency.provinsi
                }

                dialog.dismiss()
            }
        })
        rv_addr_search?.layoutManager = LinearLayoutManager(act, LinearLayoutManager.VERTICAL, false)
        rv_addr_search?.adapter = adapterData

        // The flag is set before inserting data, so the adapter knows which kind of item it is
        // rendering.
        adapterData.setIsRegency(isRegency)
        adapterData.insertData(listData.toMutableList())

        if (et_addr_search != null) {
            et_addr_search.hint = when (isRegency) {
                true -> "Cari kota/kabupaten"
                else -> "Cari provinsi"
            }

            // Search input is debounced by 1000 ms and handed to the two filter objects, both
            // built around the same adapter.
            et_addr_search.afterTextChangedDebounce(1000L, ApplyRegencyFilter(adapterData, isRegency), FilterRegionInput(adapterData))

            // The picker views come from findViewById and may be null, so the search wiring only
            // runs when the search field exists.
            et_addr_search.setOnFocusChangeListener { view, hasFocus ->
                expandBottomSheetOnFocus(dialog, et_addr_search, rv_addr_search, view, hasFocus)
            }
        }
    }

    private fun expandBottomSheetOnFocus(
        bottomSheet: BottomSheetDialog,
        editText: EditText,
        recycler: RecyclerView?,
        view: View,
        hasFocus: Boolean
    ) {
        // Only gaining focus changes the sheet; losing focus leaves the enlarged size in place.
        if (hasFocus) {
            // Set the BottomSheetDialog's behavior when EditText gains focus
            bottomSheet.behavior.skipCollapsed = true // Skip collapsed state
            // With fit-to-content off, the sheet can grow beyond its list's measured height.
            bottomSheet.behavior.isFitToContents = false

            // Stretch the sheet and its list to the full screen height
            val screenHeight = editText.resources.displayMetrics.heightPixels
            bottomSheet.behavior.peekHeight = screenHeight

            // Sets the list's height to the screen height as well, so the results fill the
            // stretched sheet.
            recycler?.let {
                val layoutParams = it.layoutParams
                layoutParams?.height = screenHeight
            }
        }
    }

    fun validateFormAndProceed(act: Activity, callback: () -> Unit) {
        // Uses the non-short-circuit `and`, so all five checks run; whitespace-only text counts as
        // missing. The form stays on screen with a snackbar when any check fails.
        if (binding.tvProvinsi.text.isNotBlank() and
            binding.tvKabkota.text.isNotBlank() and
            binding.tieDetailAlamat.text.toString().isNotBlank() and
            binding.tieKodepos.text.toString().isNotBlank() and
            binding.edtPhone.text.toString().isNotBlank()
        ) {
            callback()
        } else {
            showSnackBar(act, "Mohon mengisi semua data")
        }
    }

    fun loadProvinces(activity: Activity) {
        val dataLoc = apiHelper.dataLocation
        // Requests the first 50 provinces (offset 0), sending the user id and the stored location
        // as "latitude,longitude".
        val request = ListProvinceForm(
            primary_credential = apiHelper.getBaseForm(activity),
            offset = 0,
            id_user = apiHelper.dataUser.id_user.toInt(),
            limit = 50,
            location = "${dataLoc.latitude},${dataLoc.longitude}"
        )

        // The result is observed with the fragment's view as lifecycle owner.
        mainVM.postProvinceList(apiHelper.accessToken, request)
            .observe(viewLifecycleOwner) { result ->
                handleApiCallback(activity, result, true, {}) {
                    // Each province is wrapped in a RegencyData with 0 and "" in its first two
                    // fields, so one adapter and one picker serve both lists. A province pick
                    // therefore sets selectedRegency.id_provinsi for the next city load.
                    showLocationPicker(activity, "Pilih provinsi", false, it.data.list_provinsi.map { p -> RegencyData(0, "", p.id_provinsi, p.provinsi, p.is_active) })
                }
            }
    }

    /**
     * idProvince comes from setupUI's click handler; it is 0 when neither the picker nor dataUser
     * supplied a numeric province id.
     */
    fun loadRegencies(activity: Activity, idProvince: Int) {
        val dataLoc = apiHelper.dataLocation
        val request = ListRegencyForm(
            primary_credential = apiHelper.getBaseForm(activity),
            id_provinsi = idProvince,
            offset = 0,
            id_user = apiHelper.dataUser.id_user.toInt(),
            limit = 50,
            location = "${dataLoc.latitude},${dataLoc.longitude}"
        )

        mainVM.postRegencyList(apiHelper.accessToken, request)
            .observe(viewLifecycleOwner) { result ->
                handleApiCallback(activity, result, true, {}) {
                    // The city list is shown as returned, with isRegency true, so taps update
                    // tvKabkota.
                    showLocationPicker(activity, "Pilih Kota/Kab", true, it.data.list_kota)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager adds the returned root view to the
        // container.
        binding = FragmentCourierPaylaterFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When baseActivity is null, none of the back handling or form setup is installed.
        baseActivity?.let { act ->
            // status bar
            act.changeToLightStatusBar(ContextCompat.getColor(act, R.color.b_0), 1)
            // Registered against viewLifecycleOwner, so the callback is removed when the view is
            // destroyed and is not stacked again on recreation.
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        // Disabling the callback on the first press stops further presses from
                        // queueing more navigateUp calls while onBack waits for the resumed state.
                        isEnabled = false
                        onBack()
                    }
                }
            })

            binding.ivBack.setOnSafeClickListener {
                onBack()
            }

            setupUI(act)
        }
    }
}
