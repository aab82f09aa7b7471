/*
 * Shows a call-me step for the phone number received from the previous screen. onCreate reads the
 * "phone" extra, then wires both buttons to onClick. Tapping call-me opens the call-verify screen
 * with the same phone and closes this one. The back icon just closes this screen.
 */
package com.selrizo.lorneto.ui.otp

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.databinding.ActivityAuthPhoneOtpCallBinding

class AuthPhoneOtpCallActivity : BaseActivity() {

    lateinit var binding: ActivityAuthPhoneOtpCallBinding
    var phone: String = ""

    private fun loadPhoneExtra(){
        // The string template turns a missing extra into the text "null" instead of a Kotlin null.
        phone = "${intent.getStringExtra("phone")}"
    }

    private fun setupListeners() {
        binding.btnCallMe.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_call_me -> {
                val intent = Intent(this, AuthPhoneOtpCallVerifyActivity::class.java)
                intent.putExtra("phone", phone)
                startActivity(intent)
                // Closing here means back from the verify screen skips this one.
                finish()
            }
            R.id.ivBack -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBar.changeToLightStatusBar(this)
        binding = ActivityAuthPhoneOtpCallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadPhoneExtra()
        setupListeners()
    }
}
