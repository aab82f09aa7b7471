/*
 * Routes a cash-out inquiry result by the status code passed alongside it, usually closing the
 * input sheet first. SUCCESS leads to the confirmation dialog or an info alert, depending on the
 * OTP flag. CREATED and ACCEPTED show the response's rd text in alerts, and ACCEPTED compares rd's
 * digits with the fragment's minCashout. Any other code shows rd in a snack bar.
 */
package com.selrizo.lorneto.ui.saldo

import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.cashout.InqTarikTunaiResponse
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.utils.RC
import com.google.android.material.bottomsheet.BottomSheetDialog

class InqTarikTunaiCallback(
    private val dialog: BottomSheetDialog,
    private val fragment: SaldoFragment,
    private val activity: BaseActivity,
    private val nominal: Int
) : (InqTarikTunaiResponse?, Int) -> Unit {

    override fun invoke(value: InqTarikTunaiResponse?, rd: Int) {
        // handlecashout
        val response = rd
        val responseCode = RC()
        // A SUCCESS code whose value or data is null does nothing and leaves the sheet open.
        if (response == responseCode.SUCCESS) {
            value?.data?.let { data ->
                // Periksa jika otp_request bernilai 1
                if (data.cashout_inq.otp_request == 1) {
                    dialog.dismiss()
                    fragment.showConfirmTarikTunaiDialog(activity, nominal.toString(), data)
                } else {
                    // Any otp_request other than 1 closes the sheet and shows the server message
                    // with an OK button that does nothing.
                    dialog.dismiss()
                    dialogAlertOneButton(
                        activity,
                        R.drawable.ic_ilus_general_warning,
                        "Informasi",
                        data.cashout_inq.message,
                        "OK"
                    ) {
                        // no-op
                    }
                }
            }
        } else if (response == responseCode.CREATED) {
            // Inside these lambdas rd is the response's text field, shadowing the Int code
            // parameter.
            value?.rd?.let { rd ->
                dialog.dismiss()
                // This alert's button runs SupportContactHandler with the fragment and activity.
                dialogAlertOneButton(
                    activity,
                    R.drawable.ic_ilus_general_warning,
                    "Informasi",
                    rd,
                    "Hubungi CS",
                    true,
                    false,
                    SupportContactHandler(fragment, activity)
                )
            }
        } else if (response == responseCode.ACCEPTED) {
            value?.rd?.let { rd ->
                dialog.dismiss()
                val digits = regexOnlyNumber(rd)
                // This is a string containment check. With minCashout "50000", an rd whose digits
                // include 50000 gets the plain Ok alert, and any other rd gets the register
                // button. An empty minCashout matches every rd.
                if (digits.contains(fragment.minCashout)) {
                    dialogAlertOneButton(
                        activity,
                        R.drawable.ic_ilus_general_warning,
                        "Informasi",
                        rd,
                        "Ok",
                        true,
                        false
                    ) {
                    }
                } else {
                    dialogAlertOneButton(
                        activity,
                        R.drawable.ic_ilus_general_warning,
                        "Informasi",
                        rd,
                        "Daftar Sekarang",
                        true,
                        false
                    ) { it.dismiss()
                        // The button closes its own alert before starting SpeedCash registration.
                        fragment.registerSpeedCash(activity)
                    }
                }
            }
        } else {
            // Other codes leave the sheet open and show rd as a snack bar; a null value or rd
            // shows nothing.
            value?.rd?.let { rd ->
                UIExtensions.showSnackBar(activity, rd)
            }
        }
    }
}
