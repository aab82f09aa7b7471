/*
 * Runs a two-step voucher claim in which claimState picks the step: 0 shows the info screen and a
 * button that gets camera permission and opens the QR scanner, and 1 shows a distributor-name
 * form. The scan result comes back as JSON under "rawQrcode" in this back stack entry's saved
 * state; it fills qrCode and can switch the step. setupViews redraws the screen for the current
 * step and runs again each time the step changes. Submitting posts the name, qrCode and city to
 * mainVM, and the result opens either a success dialog or a bottom sheet.
 */
package com.selrizo.lorneto.ui.voucher

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.loadDrawable
import com.selrizo.lorneto.core.data.response.lorneto.ClaimVoucherResponse
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.databinding.FragmentClaimVoucherBinding
import com.selrizo.lorneto.loadCircleDrawable
import com.selrizo.lorneto.utils.RC
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton

class ClaimVoucherFragment : BaseFragment() {

    private lateinit var binding : FragmentClaimVoucherBinding

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created. Any false value clears allGranted: {CAMERA: true} opens the
     * scanner, while {CAMERA: false} falls back to requestCameraAccess. An empty map stays
     * all-granted and also navigates.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        var allGranted = true
        for ((_, isGranted) in permissions) {
            if (!isGranted) allGranted = false
        }
        if (allGranted) {
            findNavController().navigate(R.id.scanQrCodeVoucherFragment)
        } else {
            requestCameraAccess()
        }
    }
    private fun launchCameraPermission() {
        permissionLauncher.launch(PermissionHelper.CAMERA_REQUIRED_PERMISSIONS)
    }

    private val args by navArgs<ClaimVoucherFragmentArgs>()

    // 0 = scan voucher step, 1 = distributor name entry step
    private var claimState : Int = 0
    /**
     * Created on the first trackTyping call and reused after that, so every debounced value goes
     * to the same helper.
     */
    private lateinit var typingAnalytics : TypingAnalyticsHelper

    /**
     * Used as the "page" value in every analytics event this fragment sends.
     */
    fun getAnalyticsPageName(): String {
        return "claim_voucher"
    }

    /**
     * Takes the device info map, adds the page and the dialog name, and logs it as
     * "user_show_dialog".
     */
    private fun logDialogShown(context: Context, name: String) {
        val apiHelper = this@ClaimVoucherFragment.apiHelper
        val logArgs = Device.getDeviceInfoMap(context)
        logArgs["page"] = getAnalyticsPageName()
        logArgs["dialog_name"] = name
        FirebaseHelper.sendLogEventMap(context, apiHelper, "user_show_dialog", logArgs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The starting step comes from the navigation argument; only 1 shows the claim form.
        claimState = args.isClaim
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Back in step 0 leaves the screen. In step 1 it clears the name, hides the keyboard and
     * returns to step 0. setupViews runs last so that its step-0 button state is the one that
     * holds.
     */
    private fun onBack(){
        baseActivity?.let { activity ->
            if(claimState == 0) findNavController().popBackStack()
            else {
                binding.etSearchDistributor.setText("") //reset edittext
                UIExtensions.hideKeyboard(binding.etSearchDistributor, activity)
                claimState = 0
                setupViews()
            }
        }
    }

    /**
     * The helper is given separate event names for inserted and erased text.
     */
    private fun trackTyping(currentText : String){
        baseActivity?.let { activity ->
            if (!::typingAnalytics.isInitialized) {
                typingAnalytics = TypingAnalyticsHelper(
                    activity,
                    getAnalyticsPageName(),
                    "voucher_distributor_name_inserted",
                    "voucher_distributor_name_erased",
                    apiHelper
                )
            }

            typingAnalytics.processAnalytics(currentText)
        }
    }

    /**
     * On denial, a dialog offers to open the app settings, and Batal only closes it.
     */
    private fun requestCameraAccess(){
        baseActivity?.let { activity ->
            val permissionHelper = PermissionHelper(activity)
            permissionHelper.requestCameraPermission { isGranted ->
                if (isGranted) findNavController().navigate(R.id.scanQrCodeVoucherFragment)
                else Widgets.showCustomDialog(activity,
                    "Tidak Dapat Mengakses Kamera",
                    "Izinkan aplikasi mengakses kamera Anda untuk menggunakan fitur ini.",
                    "Izinkan",
                    "Batal",
                    false,
                    object : AlertDialogInterface {
                        override fun onPositiveButtonClicked() {
                            PermissionHelper(activity).openAppSetting()
                        }
                        override fun onNegativeButtonClicked() {}
                    }
                )
            }
        }
    }

    private fun handleProcess() {
        baseActivity?.let { activity ->
            when(claimState) {
                0 -> {
                    // The rationale check is true after an earlier denial that was not permanent;
                    // that case goes through PermissionHelper. A first request or a permanent
                    // denial uses the system launcher.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
                    {
                        requestCameraAccess()
                    }
                    else
                    {
                        launchCameraPermission()
                    }
                }
                else -> submitDistributorPromo(activity)
            }
        }
    }

    /**
     * Empty until a scan result arrives; submitDistributorPromo sends whatever value it holds.
     */
    private var qrCode = ""

    /**
     * Sends the trimmed name, the scanned qrCode and the city id and name from
     * apiHelper.dataLocation, and observes with the activity as lifecycle owner. Success on both
     * the transport and the response code opens the success dialog. A response code other than
     * success shows the server's code in the sheet. A failed call shows the sheet with "00" and
     * fixed text. A successful call with a null body does nothing.
     */
    private fun submitDistributorPromo(activity: BaseActivity){
        mainVM.postDistributorPromo(activity, apiHelper.tokenGlobal, binding.etSearchDistributor.text.trim().toString(), qrCode, apiHelper.dataLocation.id_kota, apiHelper.dataLocation.nama_kota).observe(activity) { resource ->
            handleApiCallback(activity, resource, true, object : RemoteCallback<String>{
                // Left empty; the outcome is handled only in the trailing lambda.
                override fun do_callback(id: Int, t: String) {}
                override fun failed_callback(id: Int, t: String) {}
            }){ response: ClaimVoucherResponse?, err: Int ->
                if(err == RC().SUCCESS){
                    response?.let{ responses ->
                        if(responses.code == RC().SUCCESS){
                            logDialogShown(activity, "success_claim")
                            showVoucherDialog(activity, responses.data.title, responses.data.description)
                        }
                        else {
                            logDialogShown(activity, "already_claim")
                            showConfirmSheet(activity, responses.data.response_code, responses.data.title, responses.data.description)
                        }
                    }
                }else{
                    logDialogShown(activity, "already_claim")
                    showConfirmSheet(activity, "00", "kamu sudah Klaim Voucher", "Klaim voucher hanya bisa dilakukan satu kali.")
                }
            }
        }
    }

    /**
     * The binding is created here so that it exists before onViewCreated calls setupViews.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClaimVoucherBinding.inflate(inflater, container, false)
        binding.root.apply {
            setBaseToolbar(binding.toolbars.ablToolbar)
        }
        return binding.root
    }


    /**
     * Called from onViewCreated, from onBack and after a scan, so it must draw the whole screen
     * from claimState alone.
     */
    private fun setupViews() {
        baseActivity?.let { activity ->
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    // The callback disables itself before onBack, so the same press is not handled
                    // twice. In step 1, onBack calls setupViews, which adds a new enabled
                    // callback. A first press therefore goes back to step 0, and a second press
                    // leaves the screen.
                    override fun handleOnBackPressed() {
                        if (isEnabled) {
                            isEnabled = false
                            onBack()
                        }
                    }
                })

            // Observed with the view lifecycle, so a recreated view observes again and gets the
            // latest stored value.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("rawQrcode")
                ?.observe(viewLifecycleOwner) { rawQrCode: String ->
                    if (rawQrCode.isNotEmpty()) {
                        // The JSON must hold both "qrCode" and "isClaim" as strings; otherwise the
                        // as String casts throw.
                        val parts = rawQrCode.jsonToMap()
                        qrCode = parts["qrCode"] as String
                        val isClaimStr = parts["isClaim"] as String
                        "rawQrCode : $qrCode || $isClaimStr"
                        // Only "1" selects the name step, and any other value returns to step 0.
                        // For {"qrCode":"X","isClaim":"1"}, qrCode becomes "X" and the form is
                        // shown.
                        claimState = if(isClaimStr.toString("0") == "1") 1 else 0

                        FirebaseHelper.sendLogEventMap(
                            activity, apiHelper, "user_apply_setting", Device.getDeviceInfoMap(
                            activity
                        ).apply {
                            put("page", getAnalyticsPageName())
                            put("status", "scan_qr_code_distributor")
                        })

                        // Redraws the screen for the step just chosen.
                        setupViews()

                        // Setting the value back to empty makes the observer fire with "", which
                        // the isNotEmpty check skips. Without it, the same scan would be handled
                        // again when the view observes again.
                        findNavController().currentBackStackEntry?.savedStateHandle?.set(
                            "rawQrcode",
                            ""
                        )
                    }
                }

            binding.toolbars.tvTitleToolbar.text = "Aktivasi Voucher"
            binding.toolbars.ivBack.setOnClickListener { onBack() }

            // In step 1 the first callback disables the button and the second re-enables it only
            // for more than two characters. "ab" keeps it off and "abc" turns it on. The length is
            // of the trimmed text, so spaces do not count.
            binding.etSearchDistributor.afterTextChangedDebounce(500, {
                if(claimState == 1) binding.btnProcess.disable()
            }) { editable ->
                trackTyping(editable.trim().toString())
                if(claimState == 1)
                binding.btnProcess.isEnabled = editable.trim().length > 2
            }

            // In step 0 the button always works, but in step 1 it starts disabled until the text
            // rule above turns it on.
            binding.lytInfo.isVisible = claimState == 0
            binding.lytClaim.isVisible = claimState == 1
            binding.btnProcess.text = if(claimState == 0) "Scan Voucher" else "Kirim"
            binding.btnProcess.isEnabled = claimState == 0
            binding.btnProcess.setOnClickListener {
                handleProcess()
            }

            // Each info icon is drawn as a circle; a drawable that fails to load is skipped.
            AppCompatResources.getDrawable(activity, R.drawable.ic_info_claim1)?.let {
                binding.img1.loadCircleDrawable(it)
            }
            AppCompatResources.getDrawable(activity, R.drawable.ic_info_claim2)?.let {
                binding.img2.loadCircleDrawable(it)
            }
            AppCompatResources.getDrawable(activity, R.drawable.ic_info_claim3)?.let {
                binding.img3.loadCircleDrawable(it)
            }
            AppCompatResources.getDrawable(activity, R.drawable.ic_info_claim4)?.let {
                binding.img4.loadCircleDrawable(it)
            }
        }
   }

    /**
     * Reuses the dialog_confirm_join_sticky layout with the cancel button hidden, so the only
     * action is btn_next.
     */
    private fun showConfirmSheet(
        activity: BaseActivity,
        response_code: String,
        title: String,
        description: String
    ) {
        val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
        dialog.setContentView(dialog.layoutInflater.inflate(R.layout.dialog_confirm_join_sticky, null))
        val img = dialog.findViewById<ImageView>(R.id.image)
        val mTitle = dialog.findViewById<TextView>(R.id.title)
        val mSubtitle = dialog.findViewById<TextView>(R.id.subtitle)
        val btnYes = dialog.findViewById<MaterialButton>(R.id.btn_next)
        dialog.findViewById<Button>(R.id.btn_cancel)?.gone()

        img?.let {
            AppCompatResources.getDrawable(activity, R.drawable.ic_claim_voucher_dialog)?.let { drawable ->
                img.loadDrawable(drawable)
            }
        }

        mTitle?.text = title
        mSubtitle?.text = description

        // "00" always reads "Ok, kembali"; other codes name the service, chosen by
        // Device.isLorneto.
        btnYes?.text =
            if(Device.isLorneto()){
                if(response_code == "00") "Ok, kembali" else "Jelajahi layanan Velaro"
            }else{
                if(response_code == "00") "Ok, kembali" else "Jelajahi layanan Rantaku"
            }

        btnYes?.setOnClickListener {
            dialog.dismiss() // Sheet will be disposed/closed
            // Only "01" opens the home deep link; "00" or any other code just closes the sheet.
            // Navigation errors are caught and sent to Crashlytics.
            if(response_code == "01") try {
                val request = NavDeepLinkRequest.Builder
                    .fromUri(Uri.parse("android-app://com.selrizo.lorneto/home"))
                    .build()
                findNavController().navigate(request)
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseHelper.sendCrashlytics(e)
            }
        }

        // Opens the sheet fully expanded, so the whole content shows without dragging.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()
    }

    /**
     * Not cancelable, so only its two buttons close it, and each button dismisses it before
     * navigating.
     */
    private fun showVoucherDialog(activity: BaseActivity, title : String, description : String) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_claim_voucher, null, false)
        val alertDialog: AlertDialog =
            AlertDialog.Builder(activity, R.style.PopupDialogStyle).create()
        alertDialog.setView(view)
        alertDialog.setCancelable(false)

        val mTitle = view.findViewById<TextView>(R.id.title)
        val mSubtitle = view.findViewById<TextView>(R.id.subtitle)

        mTitle?.text = title
        mSubtitle?.text = description

        (view.findViewById<View>(R.id.btn_cancel) as MaterialButton).setOnClickListener {
            alertDialog.dismiss()
            try{
                // Pops back to mobile_nav_profile but keeps it (inclusive false) without saving
                // state, then opens the profile setting deep link.
                val navOptions: NavOptions = NavOptions.Builder().setPopUpTo(
                    R.id.mobile_nav_profile,
                    false,
                    false
                ).build()
                val request = NavDeepLinkRequest.Builder
                    .fromUri(Uri.parse("android-app://com.selrizo.profile/setting"))
                    .build()
                findNavController().navigate(request, navOptions)
            }catch (e: java.lang.Exception){
                FirebaseHelper.sendCrashlytics(e)
            }
        }
        (view.findViewById<View>(R.id.btn_process) as MaterialButton).setOnClickListener {
            alertDialog.dismiss()
            // The other button goes to navigation_home by destination id rather than by deep link.
            findNavController().navigate(R.id.navigation_home)
        }
        alertDialog.show()
    }

}
