/*
 * Collects a province, regency/city, detail address, postal code and phone number, then requests
 * an OTP and opens a verification screen through a deep link. onViewCreated calls setupUI. For
 * each field, setupUI either fills it from the stored user profile and locks it, or leaves it
 * editable. Tapping an open province or city panel calls loadProvinceList or loadRegencyList,
 * which observe view-model results and hand them to handler classes. showRegionPicker shows the
 * list in a bottom sheet and writes the pick into the binding and selectedRegency. requestOtp
 * picks the channel; the SMS and WhatsApp paths reach toPageOtp after a network reply, while the
 * call path builds its deep link at once.
 */
package com.lorneto.ride.ui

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
import androidx.core.content.ContextCompat.getDrawable
import androidx.core.net.toUri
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
import com.lorneto.ride.R
import com.lorneto.ride.adapter.location.LocationRideRegionAdapter
import com.lorneto.ride.databinding.FragmentRidePaylaterFormBinding
import java.util.Calendar

class RidePaylaterFormFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so every method that reads the form must run after the view
     * exists, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRidePaylaterFormBinding
    /**
     * Holds the last item picked in either picker, province or regency, so its id_provinsi is
     * whatever the most recent pick carried.
     */
    var selectedRegency: RegencyData = RegencyData()

    /**
     * Logs a "user_single_tap" event with the device info map plus a status such as
     * "request_otp_sms", and runs before the OTP request, so the event is sent whether or not that
     * request succeeds.
     */
    private fun logOtpRequest(ctx: Context, otpType: String) {
        FirebaseHelper.sendLogEventMap(
            ctx,
            apiHelper,
            "user_single_tap",
            Device.getDeviceInfoMap(ctx).apply {
                put("status", "request_otp_$otpType")
            }
        )
    }

    /**
     * launchWhenResumed holds the navigateUp until the fragment's lifecycle is at least RESUMED,
     * so a back press that arrives while paused waits instead of navigating from a stopped
     * fragment.
     */
    fun onBack() {
        lifecycleScope.launchWhenResumed {
            findNavController().navigateUp()
        }
    }

    /**
     * isBlank also treats whitespace-only input as empty, so "   " in the postal code fails. Any
     * single empty field shows one shared snackbar, and the callback runs synchronously only when
     * all five pass; phone length and format are not checked here.
     */
    fun validateForm(act: Activity, callback: () -> Unit) {
        if (
            binding.tvProvinsi.text.isBlank() ||
            binding.tvKabkota.text.isBlank() ||
            binding.tieDetailAlamat.text.toString().isBlank() ||
            binding.tieKodepos.text.toString().isBlank() ||
            binding.edtPhone.text.toString().isBlank()
        ) {
            UIExtensions.showSnackBar(act, "Mohon mengisi semua data")
        } else {
            callback()
        }
    }

    /**
     * Menampilkan BottomSheetDialog pemilihan region untuk Provinsi atau Kabupaten/Kota.
     * Meng-handle pencarian teks dan update UI saat klik item.
     */
    fun showRegionPicker(
        act: Activity,
        titles: String,
        isRegency: Boolean,
        listData: List<RegencyData>
    ) {
        // Inisialisasi BottomSheetDialog dengan style tanpa border
        val bottomSheet = BottomSheetDialog(act, R.style.BottomSheetDialogNoBorder)

        // Inflate layout custom untuk bottom sheet
        val view = bottomSheet.layoutInflater.inflate(R.layout.dialog_ride_address, null)
        bottomSheet.setContentView(view)

        // Aktifkan cancel, nonaktifkan drag, dan buka penuh
        bottomSheet.setCancelable(true)
        // The sheet is shown first, and the draggable and state settings are then applied to the
        // live behavior, so it opens fully expanded and cannot be dragged closed, only cancelled.
        bottomSheet.show()
        bottomSheet.behavior.isDraggable = false
        bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Referensi komponen UI di dialog
        val tvTitleAddr = bottomSheet.findViewById<TextView>(R.id.tv_title_addr)
        // Dialog.findViewById returns null when the id is absent from the inflated layout, which
        // is why every later use of these three views is null-safe and silently skips the step.
        val etAddrSearch = bottomSheet.findViewById<EditText>(R.id.et_addr_search)
        val rvAddrSearch = bottomSheet.findViewById<RecyclerView>(R.id.rv_addr_search)
        tvTitleAddr?.text = titles

        // Adapter untuk RecyclerView yang menampilkan daftar lokasi
        val adapter = LocationRideRegionAdapter(act, object : LocationRideRegionAdapter.Callback {
            // The isRegency here comes from the adapter and shadows the function parameter, so
            // whichever flag the adapter last received via setIsRegency decides which field is
            // written.
            override fun onClickRegion(pos: Int, isRegency: Boolean, item: RegencyData) {
                selectedRegency = item

                // Set data ke TextView sesuai jenis
                if (isRegency)
                    binding.tvKabkota.text = item.kota
                else {
                    binding.tvProvinsi.text = item.provinsi
                    // Picking a province clears the city text, so a city from the previous
                    // province does not stay paired with the new one, and validateForm fails until
                    // a city is chosen again.
                    binding.tvKabkota.text = ""
                }

                // One pick per opening: the sheet closes right after a row is tapped.
                bottomSheet.dismiss()
            }
        })

        // Setup RecyclerView
        rvAddrSearch?.run {
            layoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
            this.adapter = adapter
        }
        adapter.setIsRegency(isRegency)
        // The flag is set on the adapter before the list is inserted, and the search setup below
        // applies it again.
        adapter.insertData(listData)

        // Setup EditText untuk pencarian
        etAddrSearch?.run {
            hint = if (isRegency) "Cari kota/kabupaten" else "Cari provinsi"
            // Typed text goes to the adapter's Filter, with 1000L passed as the delay in
            // milliseconds. The first lambda applies the same regency flag again, so filtered rows
            // keep reporting the correct pick type.
            afterTextChangedDebounce(
                1000L,
                { adapter.setIsRegency(isRegency) },
                { adapter.filter.filter(it) }
            )
            // Saat fokus, bottom sheet dan daftar dibuat setinggi layar
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // skipCollapsed and isFitToContents = false let the sheet stay at a peek
                    // height equal to the full screen. The list gets the same pixel height, e.g.
                    // 2400 on a 2400-pixel-tall display.
                    bottomSheet.behavior.skipCollapsed = true
                    bottomSheet.behavior.isFitToContents = false
                    bottomSheet.behavior.peekHeight = resources.displayMetrics.heightPixels
                    // Nothing undoes these sizes when focus is lost, so the sheet stays
                    // screen-high until it is dismissed.
                    rvAddrSearch?.layoutParams?.height = resources.displayMetrics.heightPixels
                }
            }
        }
    }

    /**
     * Each tap builds a new form and registers a new observer on the LiveData that
     * postProvinceList returns. Those observers end when the view is destroyed. The location goes
     * out as "lat,lng" text, e.g. "-6.2,106.8".
     */
    private fun loadProvinceList(act: Activity) {
        val dataLocation = apiHelper.dataLocation
        // Integer.parseInt throws NumberFormatException if the stored id_user is blank or not
        // numeric, so the request is never sent in that case.
        val form = ListProvinceForm(
            apiHelper.getBaseForm(act),
            0,
            Integer.parseInt(apiHelper.dataUser.id_user),
            50,
            "${dataLocation.latitude},${dataLocation.longitude}"
        )
        // Observed on the view lifecycle, so results arrive only while the view lives.
        mainVM.postProvinceList(apiHelper.accessToken, form)
            .observe(viewLifecycleOwner) { result ->
                handleApiCallback(
                    this@RidePaylaterFormFragment,
                    act,
                    result,
                    true,
                    ProvinceCallback(),
                    ProvinceListHandler(this@RidePaylaterFormFragment, act)::handleProvinceResponse
                )
            }
    }

    /**
     * Same flow as loadProvinceList with the province id added. idProvince can be 0 when neither a
     * pick nor the profile supplies one.
     */
    private fun loadRegencyList(act: Activity, idProvince: Int) {
        val dataLocation = apiHelper.dataLocation
        val form = ListRegencyForm(
            apiHelper.getBaseForm(act),
            idProvince,
            0,
            Integer.parseInt(apiHelper.dataUser.id_user),
            50,
            "${dataLocation.latitude},${dataLocation.longitude}"
        )

        mainVM.postRegencyList(apiHelper.accessToken, form)
            .observe(viewLifecycleOwner) { result ->
                handleApiCallback(
                    this@RidePaylaterFormFragment,
                    act,
                    result,
                    true,
                    RegencyCallback(),
                    RegencyListHandler(this@RidePaylaterFormFragment, act)::handleRegencyResponse
                )
            }
    }

    /**
     * The title string picks the channel, and any title other than these three does nothing. SMS
     * and WhatsApp go through a network request that ends in toPageOtp, while the call branch does
     * no request here and builds its expiry and deep link locally.
     */
    fun requestOtp(ctx: Activity, title: String, nextOtp: Int) {
        when (title) {
            "OTPSMS" /*SMS*/ -> {
                logOtpRequest(ctx, "sms")
                requestOtpSms(ctx, apiHelper.accessToken, title, nextOtp)
            }

            "OTPWA" /*WHATSAPP*/ -> {
                logOtpRequest(ctx, "whatsapp")
                requestOtpWa(ctx, apiHelper.accessToken, title, nextOtp)
            }

            "OTPCALL" /*TELPON*/ -> {
                logOtpRequest(ctx, "phone_call")
                val countdown = 0.toInt(120)
                val calendar = Calendar.getInstance() // creates calendar
                // Formatting and re-parsing at second precision drops the milliseconds, so the
                // expiry is a whole second. For example, 10:15:30.750 becomes 10:15:30, and a
                // countdown of 120 then gives 10:17:30.
                calendar.time =
                    FormatDateTime.parse(
                        FormatDateTime.format(calendar.time, "yyyy-MM-dd HH:mm:ss"),
                        "yyyy-MM-dd HH:mm:ss"
                    )
                calendar.add(Calendar.SECOND, countdown) // add  sec

                val phone = UIExtensions.normalizationPhone(binding.edtPhone.text.toString())
                // Date.toString produces text such as "Mon Jan 06 10:17:30 WIB 2025", and that
                // text is what parseWIBtoGMT receives.
                val dateTime = calendar.time.toString()

                // The path carries the phone, the fixed "false" and "back_home" segments, the
                // converted expiry and nextOtp, then "false/false/0". The phone is inserted
                // without encoding.
                val request = NavDeepLinkRequest.Builder
                    .fromUri(
                        "android-app://com.selrizo.lorneto/otpverifcall/$phone/false/back_home/${FormatDateTime.parseWIBtoGMT(dateTime)}/$nextOtp/false/false/0".toUri()
                    )
                    .build()
                findNavController().navigate(request)
            }
        }
    }

    /**
     * The request carries the app version, the device uuid and the normalized phone. On success,
     * the OTPResponse continues to toPageOtp together with the same phone and the channel title;
     * the {} argument does nothing.
     */
    fun requestOtpSms(act: Activity, token: String, toOtp: String, nextOtp: Int) {
        val phone = UIExtensions.normalizationPhone(binding.edtPhone.text.toString())
        val versionCode = apiHelper.versionCode
        val versionName = apiHelper.versionName
        val uuid = apiHelper.getUuid(act)
        val form = OTPReqForm(
            version_name = versionName,
            version_code = versionCode,
            uuid = uuid,
            phone_user = phone
        )
        mainVM.postOtpSmsRequest(token, form).observe(viewLifecycleOwner) { result ->
            handleApiCallback(
                this,
                requireActivity(),
                result,
                true,
                {},
                { toPageOtp(it, phone, toOtp, nextOtp) }
            )
        }
    }

    /**
     * Matches requestOtpSms except for the view-model endpoint, and it passes the given act
     * instead of requireActivity() to handleApiCallback.
     */
    fun requestOtpWa(act: Activity, token: String, toOtp: String, nextOtp: Int) {
        val phone = UIExtensions.normalizationPhone(binding.edtPhone.text.toString())
        val versionCode = apiHelper.versionCode
        val versionName = apiHelper.versionName
        val uuid = apiHelper.getUuid(act)
        val form = OTPReqForm(
            version_name = versionName,
            version_code = versionCode,
            uuid = uuid,
            phone_user = phone
        )
        mainVM.postOtpWaRequest(token, form).observe(viewLifecycleOwner) { result ->
            handleApiCallback(
                this,
                act,
                result,
                true,
                {},
                { toPageOtp(it, phone, toOtp, nextOtp) }
            )
        }
    }

    /**
     * Each field follows one rule: if the profile already holds a value, the field is prefilled
     * and locked with a grey d_100 background and no stroke; otherwise it is editable with a b_0
     * background and a 1sdp stroke. Province, city and postal code also count "0" as absent, while
     * address and phone count only blank.
     */
    private fun setupUI(act: Activity) {
        val dataUser = apiHelper.dataUser

        val clProvinsi = binding.clProvinsi
        val clKabkota = binding.clKabkota
        val tilDetailAlamat = binding.tilDetailAlamat
        val tilKodepos = binding.tilKodepos
        val tilPhone = binding.tilPhone

        // Setup field Provinsi
        clProvinsi.background = if (
            dataUser.id_provinsi.isNotBlank() &&
            dataUser.id_provinsi != "0"
        ) {
            // Jika provinsi sudah ada
            binding.tvProvinsi.text = dataUser.nama_provinsi
            // Removing the listener makes a locked province panel untappable, so the picker cannot
            // replace a profile value.
            clProvinsi.setOnClickListener(null)
            getDrawable(act, R.drawable.panel_round_d50_10dp)
        } else {
            // Jika user bisa memilih provinsi
            clProvinsi.setOnSafeClickListener { loadProvinceList(act) }
            getDrawable(act, R.drawable.panel_border_b25_round_b0_10dp)
        }

        // Setup field Kabupaten/Kota
        clKabkota.background = if (
            dataUser.id_kota.isNotBlank() &&
            dataUser.id_kota != "0"
        ) {
            // Jika kota sudah ada
            binding.tvKabkota.text = dataUser.nama_kota
            clKabkota.setOnClickListener(null)
            getDrawable(act, R.drawable.panel_round_d50_10dp)
        } else {
            // Jika user bisa memilih kota
            clKabkota.setOnSafeClickListener {
                // selectedRegency is overwritten by both province and regency picks. The regency
                // list is requested with whatever id_provinsi the last pick carried, or the profile
                // province when nothing has been picked yet.
                val idProvince = if (selectedRegency.id_provinsi != 0) selectedRegency.id_provinsi
                else dataUser.id_provinsi.toIntOrNull() ?: 0
                // Province id 0 still sends the request, since nothing here stops that case.
                loadRegencyList(act, idProvince)
            }
            getDrawable(act, R.drawable.panel_border_b25_round_b0_10dp)
        }

        // ============================================================
        // Setup TextInputLayout untuk edittext
        // ============================================================

        // Field Alamat
        if (dataUser.alamat.isNotBlank()) {
            binding.tieDetailAlamat.setText(dataUser.alamat)
            UIExtensions.disable(tilDetailAlamat)
            tilDetailAlamat.boxBackgroundColor = ContextCompat.getColor(act, R.color.d_100)
            tilDetailAlamat.boxStrokeWidth = 0
        } else {
            UIExtensions.enable(tilDetailAlamat)
            tilDetailAlamat.boxBackgroundColor = ContextCompat.getColor(act, R.color.b_0)
            tilDetailAlamat.boxStrokeWidth = act.resources.getDimensionPixelSize(R.dimen._1sdp)
        }

        // Field Kode Pos
        if (dataUser.kode_pos.isNotBlank() && dataUser.kode_pos != "0") {
            binding.tieKodepos.setText(dataUser.kode_pos)
            UIExtensions.disable(tilKodepos)
            tilKodepos.boxBackgroundColor = ContextCompat.getColor(act, R.color.d_100)
            tilKodepos.boxStrokeWidth = 0
        } else {
            UIExtensions.enable(tilKodepos)
            tilKodepos.boxBackgroundColor = ContextCompat.getColor(act, R.color.b_0)
            tilKodepos.boxStrokeWidth = act.resources.getDimensionPixelSize(R.dimen._1sdp)
        }

        // Field Phone
        if (dataUser.phone.isNotBlank()) {
            // The stored phone is shown in the form that convertSubstringPhone returns, and that
            // same conversion is applied again while typing below.
            binding.edtPhone.setText(UIExtensions.convertSubstringPhone(dataUser.phone))
            UIExtensions.disable(tilPhone)
            tilPhone.boxBackgroundColor = ContextCompat.getColor(act, R.color.d_100)
            tilPhone.boxStrokeWidth = 0
        } else {
            UIExtensions.enable(tilPhone)
            tilPhone.boxBackgroundColor = ContextCompat.getColor(act, R.color.b_0)
            tilPhone.boxStrokeWidth = act.resources.getDimensionPixelSize(R.dimen._1sdp)
        }

        // TextWatcher untuk format nomor telepon otomatis dan validasi panjang
        binding.edtPhone.afterTextChangedDebounce(100L, {}) {
            val phone = UIExtensions.convertSubstringPhone(it)
            // The watcher rewrites only input longer than 8 characters. setText fires the watcher
            // again, and setSelection moves the cursor to the end so the rewrite does not leave it
            // elsewhere in the text.
            if (it.length > 8) {
                binding.edtPhone.setText(phone)
                binding.edtPhone.setSelection(phone.length)
            }
        }

        // Tombol Next untuk lanjut ke OTP
        binding.mbNext.setOnSafeClickListener(ContinueClickAction(dataUser, this, act))
    }

    /**
     * The countdown from the response sets the expiry, which is truncated to whole seconds as in
     * requestOtp. WhatsApp navigates to otpverif and stores nothing. SMS first saves "back_home",
     * the phone and next_otp into secure preferences, then opens otpinputsms with the token. Any
     * other to_otp value does nothing.
     */
    fun toPageOtp(
        otpResponse: OTPResponse,
        phone: String,
        to_otp: String,
        next_otp: Int
    ) {
        val countdown = otpResponse.data.countdown.toInt(120)
        val calendar = Calendar.getInstance() // creates calendar
        val token = otpResponse.data.token

        calendar.time =
            FormatDateTime.parse(
                FormatDateTime.format(calendar.time, "yyyy-MM-dd HH:mm:ss"),
                "yyyy-MM-dd HH:mm:ss"
            )
        calendar.add(Calendar.SECOND, countdown) // add  sec

        // Failures here are only printed, so the user stays on the form. One example is navigate
        // throwing IllegalArgumentException when no destination matches the deep link.
        try {
            val pr = PrefKey
            when (to_otp) {
                "OTPWA" -> {
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(
                            "android-app://com.selrizo.lorneto/otpverif/$phone/false/back_home/${FormatDateTime.parseWIBtoGMT(
                                calendar.time.toString()
                            )}/$next_otp/false/false/0".toUri()
                        )
                        .build()
                    findNavController().navigate(request)
                }

                "OTPSMS" -> {
                    preferenceVM.setSecureDataValue(pr.TRANSACTION_ID, "back_home")
                    preferenceVM.setSecureDataValue(pr.OTP_PHONE_VERIFICATION, phone)
                    preferenceVM.setSecureDataValue(pr.NEXT_OTP, "$next_otp")

                    val request = NavDeepLinkRequest.Builder
                        .fromUri(
                            "android-app://com.selrizo.lorneto/otpinputsms/$phone/false/back_home/${
                                FormatDateTime.parseWIBtoGMT(
                                    calendar.time.toString()
                                )
                            }/${Uri.encode(token)}/$next_otp/false/false/0".toUri()
                        )
                        .build()

                    findNavController().navigate(request)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate binding
        binding = FragmentRidePaylaterFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val act = baseActivity
        // With no baseActivity, nothing below runs, so the back handler, the back button and every
        // field setup are skipped and the form stays blank.
        if (act != null) {
            StatusBar.changeToLightStatusBar(act, ContextCompat.getColor(act, R.color.b_0), 1)

            // Tied to viewLifecycleOwner, so the callback is removed with the view. The first
            // press disables it, which lets later presses pass to the dispatcher's other handlers
            // while the deferred navigateUp is pending.
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        isEnabled = false
                        onBack()
                    }
                }
            })

            // Setup tombol kembali
            binding.ivBack.setOnSafeClickListener { onBack() }

            // Setup UI setelah view dibuat
            setupUI(act)
        }
    }
}
