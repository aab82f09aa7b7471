/*
 * The flow starts in onViewCreated, which prefills the phone field and wires Back and Next. Next
 * runs requestOtp, which builds the request form from apiHelper values and the normalized phone,
 * and watches the view model's LiveData result. A SUCCESS with data hands off to navigateToOtp,
 * which works out when the next OTP may be received and passes it on as a navigation argument.
 */
package com.selrizo.lorneto.ui.otp.otpverifysms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.form.OTPReqForm
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.databinding.FragmentOtpVerifySmsBinding
import com.selrizo.lorneto.utils.Status
import java.util.Calendar

/**
 * Asks for the phone number to verify before an order of the given service (args.type) goes on,
 * sends the WhatsApp OTP to it and opens the OTP screen. The transaction id "-type" tells the OTP
 * screen where Back and success lead; with no type the id is empty.
 */
class OtpVerifySmsFragment : BaseFragment() {

    private val args: OtpVerifySmsFragmentArgs by navArgs()

    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOtpVerifySmsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOtpVerifySmsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts from the stored user's phone, and the user may edit it before pressing Next.
        binding.tiePhoneNumberSms.setText(apiHelper.dataUser.phone)
        binding.ivBack.setOnSafeClickListener { findNavController().navigateUp() }
        binding.mbBtnNext.setOnSafeClickListener { requestOtp() }
    }

    private fun requestOtp() {
        // With no host activity the tap is ignored without any message.
        val act = baseActivity ?: return
        // The empty check runs on the normalized value, not on the raw text.
        val phone = UIExtensions.normalizationPhone(binding.tiePhoneNumberSms.text.toString())
        if (phone.isEmpty()) {
            UIExtensions.showSnackBar(act, "Nomor telepon belum diisi")
            return
        }
        // The loader is dismissed only in the SUCCESS and ERROR branches, so LOADING leaves it on
        // screen.
        showLoading()
        val form = OTPReqForm(
            primary_credential = apiHelper.getBaseForm(act),
            version_name = apiHelper.versionName,
            version_code = apiHelper.versionCode,
            uuid = apiHelper.getUuid(act),
            phone_user = phone
        )
        // The observer is tied to the view lifecycle, so results that arrive after the view is
        // destroyed are not delivered.
        mainVM.postOtpWaRequest(apiHelper.accessToken, form).observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    dismissLoading()
                    // On SUCCESS with null data the loader closes, but there is no navigation and
                    // no message.
                    result.data?.let { navigateToOtp(it, phone) }
                }
                Status.ERROR -> {
                    dismissLoading()
                    // A null message shows an empty snackbar.
                    UIExtensions.showSnackBar(act, result.message ?: "")
                }
                Status.LOADING -> {}
            }
        }
    }

    private fun navigateToOtp(otp: OTPResponse, phone: String) {
        val expiry = Calendar.getInstance()
        // A countdown of zero or less falls back to 120 seconds. For example, countdown 45 gives
        // now+45s, and countdown 0 gives now+120s.
        expiry.add(Calendar.SECOND, if (otp.data.countdown > 0) otp.data.countdown else 120)
        // A type of 3 gives the transaction id "-3", and a type of 0 or below gives "".
        // nextReceive is the expiry Date's string run through parseWIBtoGMT.
        findNavController().navigate(
            OtpVerifySmsFragmentDirections.actionOtpVerifySmsFragmentToOtpVerifyWaFragment(
                phone = phone,
                transactionId = if (args.type > 0) "-${args.type}" else "",
                nextReceive = FormatDateTime.parseWIBtoGMT(expiry.time.toString()).toString(),
                nextOtp = apiHelper.getNextOtp().toInt(0)
            )
        )
    }
}
