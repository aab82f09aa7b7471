/*
 * Runs a payment button that, once past a guest check, fetches encrypted payment data and then
 * decides where to send the user. startPaymentCheck needs a non-empty phone on the stored user.
 * Without one, a bottom sheet offers a deep link into an OTP number-change flow. When the server
 * config callback reports true and the session is not valid, the response code from checkUserv2
 * picks one of three outcomes: the OTP screen, a webview top-up page, or an error dialog. With a
 * valid session, SCHelper reloads and launches instead.
 */
package com.selrizo.lorneto.ui.home.operasional

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.response.DataEncryptItem
import com.selrizo.lorneto.core.helper.SCHelper
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.databinding.FragmentReachedPaymentBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ReachedPaymentFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException
     * because it is lateinit.
     */
    lateinit var binding: FragmentReachedPaymentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReachedPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // When baseActivity is null no listener is attached, so the button does nothing.
        baseActivity?.let { b ->

            binding.mbPayment.setOnSafeClickListener {

                // startPaymentCheck runs only from inside checkAsGuestDialog's callback, never
                // straight from the click.
                apiHelper.checkAsGuestDialog(b) {
                    startPaymentCheck(b)
                }
            }
        }
    }

    private fun startPaymentCheck(b: BaseActivity) {
        val phone = apiHelper.dataUser.phone
        // An empty phone skips every network call and goes straight to the unregistered dialog.
        if (phone.isNotEmpty()) {
            showLoading()
            // request encrypted payment data
            apiHelper.getEncryptPayment(
                apiHelper.accessToken,
                b,
                b,
                1,
                1,
                0,
                "home"
            ) { getEncryptDataResponse: DataEncryptItem ->
                dismissLoading()
                // The loading indicator is already dismissed here, so a false serverConfig ends
                // the flow silently with nothing else shown.
                SCHelper().checkServerConfigSc(b) { serverConfig: Boolean ->
                    if (serverConfig) {
                        if (!SCHelper().sessionValid(b)) {
                            SCHelper().checkUserv2(
                                b,
                                phone
                            ) { rc: String, message: String, isWa: Int ->
                                when (rc) {
                                    "00" -> {
                                        // open redirection for otp
                                        val bundle = bundleOf(
                                            "phone" to phone,
                                            "type" to 2,
                                            "is_wa" to isWa
                                        )
                                        // Passes the phone, a type of 2 and the isWa value
                                        // returned by checkUserv2 to the OTP destination.
                                        findNavController().navigate(
                                            R.id.otpScBoardingFragment,
                                            bundle
                                        )
                                    }
                                    "404" -> {
                                        // open top-up page in a webview
                                        val urlPayment =
                                            apiHelper.baseUrlHelper(PrefKey.BASE_URL_PAYMENT) + "v2/list-va?user=${apiHelper.accessToken}&data=${getEncryptDataResponse.enc.token}"
                                        // The URL joins the BASE_URL_PAYMENT base, the access
                                        // token and the token from the encrypted response as query
                                        // parameters; the analytics_page extra is added after the
                                        // bundle from sendBundle.
                                        val i = Intent(b, WebviewActivity::class.java)
                                        i.putExtras(WebviewActivity.sendBundle(urlPayment))
                                        i.putExtra("analytics_page", "open_top_up")
                                        startActivity(i)
                                    }
                                    else -> {
                                        // open dialog for error
                                        SCHelper.info(b, false, message)
                                    }
                                }
                            }
                        } else {
                            // With a valid session the three SCHelper calls run in this order:
                            // reload, then runAllServices with true, then launch.
                            SCHelper().reload(b)
                            SCHelper.runAllServices(b, true)
                            SCHelper.launch(b)
                        }
                    }
                }
            }
        } else {
            // open dialog unregister
            showUnregisteredDialog()
        }
    }

    /**
     * Does nothing if baseActivity is null. Cancel only closes the sheet, while register closes it
     * and then navigates.
     */
    private fun showUnregisteredDialog() {
        baseActivity?.let {
            val bottomSheetDialog = BottomSheetDialog(it, R.style.BottomSheetDialogNoBorder)
            val dialogView = bottomSheetDialog.layoutInflater.inflate(R.layout.dialog_unregister_speedcash, null)
            bottomSheetDialog.setContentView(dialogView)

            // Keeps the soft keyboard hidden while the sheet is open.
            bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

            // findViewById returns null if the layout lacks this id, and the safe call then skips
            // wiring that button.
            bottomSheetDialog.findViewById<Button>(R.id.btn_cancel)?.setOnClickListener {
                bottomSheetDialog.dismiss()
            }

            bottomSheetDialog.findViewById<Button>(R.id.btn_register)?.setOnClickListener {
                bottomSheetDialog.dismiss()

                // navigate throws IllegalArgumentException when no graph destination matches the
                // deep link; the catch logs it and reports it to Crashlytics instead of crashing.
                try {
                    val uri = "android-app://com.selrizo.lorneto/otpchangenumber/true/0".toUri()
                    val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                    findNavController().navigate(request)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            // Nothing is visible until show is called, after both listeners are set.
            bottomSheetDialog.show()
        }
    }
}
