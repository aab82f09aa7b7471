/*
 * Shows a fixed prefix number and lets the back icon close the screen. onCreate inflates the
 * binding and then calls setupViews, which sets the text and the single listener. No extras are
 * read, and the screen triggers no other action.
 */
package com.selrizo.lorneto.ui.otp

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.databinding.ActivityAuthPhoneOtpCallVerifyBinding

class AuthPhoneOtpCallVerifyActivity : BaseActivity() {

    lateinit var binding: ActivityAuthPhoneOtpCallVerifyBinding

    private fun setupViews(){
        // A hardcoded literal that is not taken from any extra or response.
        binding.tvPrefixNumberCall.text = "(62)800 0000"
        binding.ivBack.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBar.changeToLightStatusBar(this)
        binding = ActivityAuthPhoneOtpCallVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }
}
