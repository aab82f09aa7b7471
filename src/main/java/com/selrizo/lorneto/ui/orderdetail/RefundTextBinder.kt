/*
 * Fills the refund notice text and the refund payment text from string resources that take the
 * given name as a format argument. The formatted string is then rendered as HTML through
 * setCustomeTextHTML.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.utils.setCustomeTextHTML

class RefundTextBinder(
    private val fragment: OrderDetailMultirestoFragment,
    private val activity: Activity
) : (String, String) -> Unit {
    override fun invoke(name: String, img: String) = with(fragment) {
        binding.lytRefund.tvInfoRefund.text = setCustomeTextHTML(
            this@RefundTextBinder.activity.resources.getString(
                R.string.label_notice_refund,
                name
            )
        )
        // Both resources take the same name as their only format value.
        binding.lytRefund.tvPaymentRefund.text = setCustomeTextHTML(
            this@RefundTextBinder.activity.resources.getString(
                R.string.label_payment_refund,
                name
            )
        )
    }
}
