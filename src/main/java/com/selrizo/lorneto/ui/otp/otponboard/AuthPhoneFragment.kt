/*
 * Shows a phone-entry screen with its own toolbar and checks the number after every edit, enabling
 * the next button only while the number passes. Pressing next shows loading, calls
 * apiHelper.getCheckUserSc with the entered phone and passes the reply to
 * OrderPaymentHelper.actionUserSc along with the nav controller. Loading is dismissed after that
 * call returns. Both the back arrow and the block-dialog callback leave the screen through onBack.
 */
package com.selrizo.lorneto.ui.otp.otponboard

import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable

import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.dialogUserBlock
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.databinding.FragmentAuthPhoneBinding
import com.lorneto.courier.utils.checkCorrectNumber

class AuthPhoneFragment : BaseFragment() {
    lateinit var binding: FragmentAuthPhoneBinding
    /**
     * Wrapping navigateUp in launchWhenResumed means a request made while the fragment is not
     * resumed waits until it resumes before navigating.
     */
    fun onBack(){
        lifecycleScope.launchWhenResumed {
            findNavController().navigateUp()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAuthPhoneBinding.inflate(inflater, container, false)
        // The toolbar is registered with the base class right after inflation, before the root is
        // returned.
        setBaseToolbar(binding.tbAuth.ablToolbar)
        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When baseActivity is null, none of the setup below runs, so the field, button and back
        // arrow stay unwired.
        baseActivity?.let { activity ->
            StatusBar.changeToLightStatusBar(activity)

            binding.tbAuth.tvTitleToolbar.text = "Aktifkan Saldo SpeedCash"
            binding.edtPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // checkCorrectNumber receives the full current text, a label and the error
                // TextView, and reports validity through its callback.
                override fun afterTextChanged(s: Editable?) {
                    val pass = s.toString()
                    checkCorrectNumber(
                        pass, "anda",
                        binding.tvErrorPhone
                    ) { valid ->
                        if (valid) {
                            binding.mbNext.enable()
                            // The handler is set again on every valid edit. It reads the field at
                            // click time, so it sends the current text rather than a value
                            // captured here.
                            binding.mbNext.setOnSafeClickListener {
                                val phone = binding.edtPhone.text.toString()
                                showLoading()
                                apiHelper.getCheckUserSc(apiHelper.accessToken, activity, activity, phone){
                                    OrderPaymentHelper.actionUserSc(activity, it, phone,  findNavController()){
                                        dialogUserBlock(activity, apiHelper){
                                            onBack()
                                        }
                                    }
                                    // This runs inside getCheckUserSc's callback after
                                    // actionUserSc returns, so loading stays visible until the
                                    // reply has been handled.
                                    dismissLoading()
                                }
                            }
                        } else {
                            // On invalid input the button is disabled and its click listener is
                            // cleared.
                            binding.mbNext.disable()
                            binding.mbNext.setOnClickListener(null)
                        }
                    }
                }
            })

            binding.tbAuth.ivBack.setOnSafeClickListener {
                onBack()
            }
        }
    }


}
