/*
 * Collects the user's phone number and posts it for validation, then opens the WhatsApp OTP screen
 * with phone, user id and countdown extras. onCreate inflates the binding before setupPhoneInput,
 * which either fills the field read-only from the stored user's phone or lets the user type one.
 * The next button routes through onClick to reqValidasiUser, which observes the request. A token
 * refresh re-runs the same request with the new token. Back navigation is blocked by hiding the
 * back icon and overriding onBackPressed.
 */
package com.selrizo.lorneto.ui.otp

import com.selrizo.lorneto.core.data.extensions.UIExtensions

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.normalizationPhonePrefix62withoutPlus
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.form.jogjakita.ValidasiUserJkForm
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.kickToSplash
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.databinding.ActivityAuthPhoneBinding
import com.selrizo.lorneto.utils.RC

class AuthPhoneActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setupPhoneInput runs; touching it earlier throws because it is
     * lateinit.
     */
    lateinit var binding: ActivityAuthPhoneBinding

    private fun setupPhoneInput() {
        var phone = apiHelper.dataUser.phone
        if (phone.isNotEmpty()) {

            binding.tvTitle.text = getString(R.string.text_migrate_old_user_jk_readonly)
            binding.tvSubtitle.gone()

            // Drops a leading "62" country code so the field shows the local part, e.g.
            // "6281234567" becomes "81234567".
            if (phone.substring(0, 2) == "62") {
                phone = phone.replaceRange(0, 2, "").toString()
            }

            binding.edtPhone.setText(phone)
            // The stored number cannot be edited, so the next button is enabled right away without
            // a text watcher.
            binding.edtPhone.isEnabled = false
            binding.btnNext.enable()

        } else {
            binding.tvTitle.text = getString(R.string.text_migrate_old_user_jk_writable)
            binding.tvSubtitle.visible()

            binding.edtPhone.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // Seven or more characters enable the button; because this branch is
                        // checked first, exactly 7 enables and only 0 to 6 disables.
                        if (it.length >= 7) {
                            binding.btnNext.enable()
                        } else if (it.length <= 7) {
                            binding.btnNext.disable()
                        }
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })

            binding.edtPhone.requestFocus()
        }

        // back navigation is disabled on this screen
        binding.ivBack.setOnClickListener(null)
        binding.ivBack.gone()
        // The activity itself is the click listener, and onClick tells views apart by id.
        binding.btnNext.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_next -> {
                val auth = apiHelper.accessToken
                // The typed or prefilled text is normalized by the imported 62-prefix helper
                // before it is sent with the current access token.
                reqValidasiUser(auth, UIExtensions.normalizationPhonePrefix62withoutPlus(binding.edtPhone.text.toString()).toString(""))
            }
            R.id.ivBack -> onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBar.changeToLightStatusBar(this)
        binding = ActivityAuthPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupPhoneInput()
    }

    fun reqValidasiUser(token: String, mobile: String){
        val form = ValidasiUserJkForm(apiHelper.getBaseForm(this), mobile)
        // Each emission of the returned observable goes through handleApiCallback, which hands
        // back the response and a result code to the trailing lambda.
        mainVM.postValidasiUserJK(token, form).observe(this){ it ->
            handleApiCallback(this, this, it, true, object : RemoteCallback<String>{
                // retry with the refreshed token
                override fun do_callback(id: Int, t: String) {
                    reqValidasiUser(t, mobile)
                }

                override fun failed_callback(id: Int, t: String) {

                }

            }) { response ,rc ->
                if (rc == RC().SUCCESS) {
                    response?.let{ data ->
                        if (data.rc == 500) {
                            showSnackBar(this, data.rd)

                            val intent = Intent(this, AuthPhoneOtpWaActivity::class.java)
                            intent.putExtra("phone", mobile)
                            intent.putExtra("user_id", "99")
                            intent.putExtra("countdown", 30.toLong())
                            startActivity(intent)
                            finish()
                        } else {
                            // On any other body code the phone, user id and countdown come from
                            // the response, so the next screen receives the server's normalized
                            // values.
                            val userId = data.data.user_id
                            val phoneUser = data.data.phone_user
                            val nextOtpCountdown = data.data.next_otp_countdown

                            val intent = Intent(this, AuthPhoneOtpWaActivity::class.java)
                            intent.putExtra("phone", phoneUser)
                            intent.putExtra("user_id", userId)
                            // Converted to Long because the "countdown" extra is put as a Long in
                            // both branches.
                            intent.putExtra("countdown", nextOtpCountdown.toLong())
                            startActivity(intent)
                            // Finishing removes this screen from the back stack, so returning from
                            // the OTP screen does not land here again.
                            finish()
                        }
                    }

                } else {
                    // Any non-success result code sends the user back to the splash screen.
                    kickToSplash(this)
                }
            }
        }
    }

    override fun onBackPressed() {
        /**avoid back*/
    }
}
