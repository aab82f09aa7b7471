/*
 * Handles the result of an SMS OTP request for a cash-out inquiry. On the success code with a
 * non-null response, it first saves the transaction id, phone and OTP index in encrypted form in
 * the preference store, then opens the OTP screen. On any other code it shows the response's rd
 * text in a snackbar, and a null response does nothing.
 */
package com.selrizo.lorneto.ui.saldo

import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.core.data.response.lorneto.cashout.Inquiry
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.utils.RC
import kotlinx.coroutines.launch

class SmsOtpHandler(
    private val fragment: SaldoRekeningFragment,
    private val inquiry: Inquiry,
    private val phone: String,
    private val otpIndex: Int,
    private val reference: String,
    private val activity: BaseActivity
) : (OTPResponse?, Int) -> Unit {
    override fun invoke(response: OTPResponse?, id: Int) {
        if (id == RC().SUCCESS) {
            if (response != null) {
                // Each save runs in its own coroutine, so the writes may not have finished when
                // navigation on the next line happens.
                setSecureDataValue(fragment.preferenceVM, PrefKey.TRANSACTION_ID, inquiry.transaction_id.toString())
                setSecureDataValue(fragment.preferenceVM, PrefKey.OTP_PHONE_VERIFICATION, phone)
                // The index is stored as decimal text; for example, 2 becomes "2".
                setSecureDataValue(fragment.preferenceVM, PrefKey.NEXT_OTP, otpIndex.toString())
                fragment.navigateToOtp(response, inquiry.transaction_id.toString(), phone, reference, otpIndex)
            }
        } else {
            if (response != null) {
                with(UIExtensions) { UIExtensions.showSnackBar(activity, response.rd) }
            }
        }
    }

    // Encrypts the value with the repository key and stores it; nothing is stored without a key.
    private fun setSecureDataValue(viewModel: DataStoreViewModel, key: Preferences.Key<String>, value: String) {
        viewModel.viewModelScope.launch {
            val repository = viewModel.dataStoreRepository
            val secretKeySpec = repository.secretKeySpec
            if (secretKeySpec != null) {
                val encrypted = repository.security.encryptAES(value, secretKeySpec)
                // A null result from encryption also drops the write, and no error reaches the
                // caller.
                if (encrypted != null) {
                    repository.setSecureValue(repository.dataStore, key, encrypted)
                }
            }
        }
    }
}
