/*
 * Receives an inquiry response resource, passes it to the shared API callback helper with the
 * fragment, the activity and a true flag, and then updates the inquiry screen from the result
 * code. A success with otp_request equal to 1 shows the inquiry and enables Next. Any other
 * success value, or an accepted code, shows the failure layout with a message and disables Next.
 * Other codes only show the response's rd text in a snack bar, and a failed call takes the
 * fragment back.
 */
package com.selrizo.lorneto.ui.saldo

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource
import com.selrizo.lorneto.core.data.response.lorneto.cashout.InquiryResponse

class ResourceHandler(private val fragment: SaldoRekeningFragment,
                      private val activity: BaseActivity
) : (Resource<InquiryResponse>) -> Unit {

    override fun invoke(res: Resource<InquiryResponse>) {
        handleResource(res)
    }

    private fun handleResource(res: Resource<InquiryResponse>) {
        handleApiCallback(
            fragment,
            activity,
            res,
            true,
            object: RemoteCallback<String> {
                // Left empty because the result lambda below handles success.
                override fun do_callback(id: Int, t: String) {
                }

                override fun failed_callback(id: Int, t: String) {
                    fragment.onBack()
                }
            },
            { baseResponse, i ->
                if (i == RC().SUCCESS) {
                    // A success with no data leaves the screen as it is.
                    val data = baseResponse?.data
                    if (data != null) {
                        // Only 1 lets the user go ahead, and 0 or any other value takes the else
                        // branch.
                        if (data.cashout_inq.otp_request == 1) {
                            fragment.binding.btnNext.enable()
                            fragment.binding.lytInquiry.visible()
                            fragment.binding.lytFailInquiry.gone()
                            fragment.showInquiry(
                                activity,
                                data.cashout_inq
                            )
                        } else {
                            fragment.binding.btnNext.disable()
                            fragment.binding.lytInquiry.gone()
                            fragment.binding.lytFailInquiry.visible()
                            // Shows the inquiry's own message in the failure area.
                            fragment.binding.info.text = data.cashout_inq.message
                        }
                    }
                } else if (i == RC().ACCEPTED) {
                    if (baseResponse != null) {
                        fragment.binding.btnNext.disable()
                        fragment.binding.lytInquiry.gone()
                        fragment.binding.lytFailInquiry.visible()
                        // An accepted code shows the top-level rd text instead of the inquiry
                        // message.
                        fragment.binding.info.text = baseResponse.rd
                    }
                } else {
                    // Nothing is shown when the response or its rd is null.
                    if (baseResponse != null) baseResponse.rd?.let {
                        showSnackBar(
                            activity,
                            it
                        )
                    }
                }
            }
        )
    }
}
