/*
 * Callback for the balance history list that shows or hides the bonus withdrawal line and button.
 * It looks for the first entry of type "in". If one exists, it starts a refund payment type lookup
 * whose result sets the title through TarikBonusTitleUpdater, and it shows the button wired to
 * TarikBonusClickHandler. A null list, an empty list or a list with no incoming entry hides both
 * views and clears the click listener.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.ListSaldoHistory
import com.selrizo.lorneto.core.utils.paymentTypeRefund
import com.selrizo.lorneto.core.utils.setOnSafeClickListener

// Shows the bonus withdrawal card when the balance history has an incoming entry
class RefundBonusObserver(
    private val fragment: HomeFragment,
    private val activity: BaseActivity,
) : (List<ListSaldoHistory?>?) -> Unit {
    override fun invoke(saldoListHistory: List<ListSaldoHistory?>?) {
        with(UIExtensions) {
            if (!saldoListHistory.isNullOrEmpty()) {
                // The safe call skips null entries, and only the first matching entry counts even
                // if later ones exist.
                val topUp = saldoListHistory.firstOrNull { it?.type_transaksi == "in" }
                if (topUp != null) {
                    // When isNotNull rejects the nominal, "0" is used so the title still gets an
                    // amount to format.
                    val nominal = if (isNotNull(topUp.nominal)) topUp.nominal else "0"
                    paymentTypeRefund(
                        topUp.id_jenis_pembayaran_refund,
                        fragment.apiHelper,
                        TarikBonusTitleUpdater(
                            fragment,
                            activity,
                            nominal,
                        ),
                    )
                    if (topUp.type_transaksi == "in") {
                        fragment.binding.lytTarikBonus.lineTarikBonus.visible()
                        fragment.binding.lytTarikBonus.mbTarikBonusmu.visible()
                        fragment.binding.lytTarikBonus.mbTarikBonusmu.setOnSafeClickListener(
                            TarikBonusClickHandler(fragment, activity),
                        )
                    } else {
                        fragment.binding.lytTarikBonus.lineTarikBonus.gone()
                        fragment.binding.lytTarikBonus.mbTarikBonusmu.gone()
                        fragment.binding.lytTarikBonus.mbTarikBonusmu.setOnClickListener(null)
                    }
                } else {
                    fragment.binding.lytTarikBonus.lineTarikBonus.gone()
                    fragment.binding.lytTarikBonus.mbTarikBonusmu.gone()
                    // Clearing the listener stops a hidden button from keeping a handler set by an
                    // earlier emission.
                    fragment.binding.lytTarikBonus.mbTarikBonusmu.setOnClickListener(null)
                }
            } else {
                fragment.binding.lytTarikBonus.lineTarikBonus.gone()
                fragment.binding.lytTarikBonus.mbTarikBonusmu.gone()
                fragment.binding.lytTarikBonus.mbTarikBonusmu.setOnClickListener(null)
            }
        }
    }
}
