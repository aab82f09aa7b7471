/*
 * Shows a screen with one transfer button that, after a guest check, asks for an encrypted payment
 * token and then routes the user by session and account state. A click goes through
 * checkAsGuestDialog to checkPhoneAndProceed, then getEncryptPayment, then checkServerConfigSc. A
 * valid session reloads the helper and launches it. Otherwise checkUserv2's result code picks OTP
 * navigation, a webview carrying the token, or a message. A user with no phone number gets a
 * bottom sheet instead, offering cancel or a deep link to the change-number screen.
 */
package com.selrizo.lorneto.ui.home.operasional

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.helper.SCHelper
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.databinding.FragmentFreeTransferBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FreeTransferFragment : BaseFragment() {
    /**
     * Assigned in onCreateView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFreeTransferBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFreeTransferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // When the host is not a BaseActivity, no listener is attached and the button does
        // nothing.
        val c = baseActivity ?: return
        binding.mbTransfer.setOnSafeClickListener {
            // checkPhoneAndProceed runs only from the callback of the guest check.
            apiHelper.checkAsGuestDialog(c) {
                this.checkPhoneAndProceed(c)
            }
        }
    }

    fun checkPhoneAndProceed(activity: BaseActivity) {
        val phone = apiHelper.dataUser.phone
        // An empty phone number skips every network call and shows the unregister dialog instead.
        if (phone.isNotEmpty()) {
            showLoading()
            apiHelper.getEncryptPayment(
                apiHelper.accessToken,
                activity,
                activity,
                1,
                1,
                0,
                "home"
            ) { response ->
                dismissLoading()
                // Loading is dismissed before the config and user checks, so those later network
                // steps run without a loading indicator.
                val scHelper = SCHelper()
                scHelper.checkServerConfigSc(activity) { state ->
                    if (!state) return@checkServerConfigSc
                    if (!SCHelper().sessionValid(activity)) {
                        val scHelper = SCHelper()
                        scHelper.checkUserv2(activity, phone) { rc, message, is_wa ->
                            if (rc == "00") {
                                val bundle = bundleOf("phone" to phone, "type" to 2, "is_wa" to is_wa)
                                findNavController().navigate(
                                    R.id.otpScBoardingFragment,
                                    bundle
                                )
                            } else if(rc == "404"){
                                // The path is joined by plain concatenation, so the stored base
                                // URL must end with a slash. The query then carries the access
                                // token as user and the token from getEncryptPayment as data.
                                var url = apiHelper.baseUrlHelper(PrefKey.BASE_URL_PAYMENT)
                                url = "${url}v2/list-va"
                                val keyenc = response.enc.token
                                url = "${url}?user=${apiHelper.accessToken}&data=${keyenc}"
                                val intent = Intent(activity, WebviewActivity::class.java)
                                intent.putExtras(WebviewActivity.sendBundle(url))
                                intent.putExtra("analytics_page", "open_top_up")
                                startActivity(intent)
                            } else {
                                // Any other result code only shows the server's message.
                                SCHelper.info(activity, false, message)
                            }
                        }
                    } else {
                        // Runs in this order: reload the helper's state, start its services, then
                        // launch it.
                        SCHelper().reload(activity)
                        SCHelper.runAllServices(activity, true)
                        SCHelper.launch(activity)
                    }
                }
            }
        } else {
            showUnregisterDialog()
        }
    }

    private fun showUnregisterDialog() {
        baseActivity?.let { activity ->
            BottomSheetDialog(activity, R.style.BottomSheetDialogNoBorder).apply {
                // Inflated with a null parent, so the root's layout params are not applied from a
                // container.
                setContentView(layoutInflater.inflate(R.layout.dialog_unregister_speedcash, null))
                window?.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                findViewById<Button>(R.id.btn_cancel)?.setOnClickListener { dismissDialog(this, it) }
                findViewById<Button>(R.id.btn_register)?.setOnClickListener { navigateToChangeNumber(this, this@FreeTransferFragment, it) }
            }.show()
        }
    }

    private fun dismissDialog(dialog: BottomSheetDialog, v: View) {
        dialog.dismiss()
    }

    /**
     * Dismisses the sheet before navigating, so it also closes when navigation fails.
     */
    private fun navigateToChangeNumber(dialog: BottomSheetDialog, fragment: FreeTransferFragment, v: View) {
        dialog.dismiss()
        try {
            // The URI is fixed. If no destination in the graph matches it, navigate throws. The
            // exception is logged and recorded in Crashlytics, and the user stays on this screen.
            val uri = Uri.parse("android-app://com.selrizo.lorneto/otpchangenumber/true/0")
            val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
            fragment.findNavController().navigate(request)
        } catch (exc: Exception) {
            exc.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(exc)
        }
    }
}
