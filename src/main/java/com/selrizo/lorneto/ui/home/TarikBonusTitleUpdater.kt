/*
 * Callback that receives two payment type strings, formats the captured nominal as money without
 * fractions, and sets the bonus card title from a string resource rendered as HTML.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.setCustomeTextHTML

// Sets the bonus withdrawal title from the nominal and the refund payment type name
class TarikBonusTitleUpdater(
    private val fragment: HomeFragment,
    private val activity: BaseActivity,
    private val nominal: String,
) : (String, String) -> Unit {
    override fun invoke(paymentResUnitRefund: String, paymentResNumberRefund: String) {
        // Argument order matters: the formatted amount fills the resource's first placeholder and
        // the unit fills its second.
        fragment.binding.lytTarikBonus.tvTitleTarikBonus.text = setCustomeTextHTML(
            activity.resources.getString(
                R.string.label_tarik_bonusmu,
                Locales.moneyNoFraction(nominal),
                paymentResUnitRefund
            )
        )
    }
}
