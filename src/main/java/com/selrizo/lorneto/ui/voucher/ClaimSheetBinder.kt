/*
 * Fills a bottom-sheet layout with the result of looking up a friend's claim code. On success it
 * shows the result card with the bonus amount, the owner and an HTML info line. It also wires the
 * button so a tap records analytics, closes the sheet and claims the promo. On failure it hides
 * the card, disables the button and shows a not-found message. Every view is nullable, so any view
 * that is absent is skipped.
 */
package com.selrizo.lorneto.ui.voucher

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.ClaimCode
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.OutlineTextView
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class ClaimSheetBinder(
    val layout: LinearLayout?,
    val button: MaterialButton?,
    val bonusText: OutlineTextView?,
    val notFoundText: TextView?,
    val resultCard: MaterialCardView?,
    val ownerText: TextView?,
    val searchInfoText: TextView?,
    val activity: BaseActivity,
    val code: String,
    val fragment: ClaimCodeFragment,
    val dialog: BottomSheetDialog
) : (Boolean, ClaimCode) -> Unit {

    override fun invoke(success: Boolean, datas: ClaimCode) {
        bindSheetResult(success, datas)
    }

    fun bindSheetResult(success: Boolean, datas: ClaimCode) {
        // The loading layout is hidden first in both outcomes.
        layout?.gone()
        if (success) {
            button?.enable()
            // Setting the listener replaces any earlier one, so a tap always claims the promo from
            // the latest successful lookup.
            button?.setOnClickListener { view ->
                onClaimSheetClick(fragment, datas, dialog, activity, view)
            }
            // The same no-fraction amount appears in the bonus text, the button label and the info
            // line.
            bonusText?.text = Locales.moneyNoFraction(datas.bonus_value)
            button?.text =
                "Klaim Gratis " + Locales.moneyNoFraction(datas.bonus_value)
            notFoundText?.gone()
            resultCard?.visible()
            ownerText?.text =
                "dari " + datas.owner_name + " (@" + datas.owner_username + ")"
            // The info string resource takes the entered code as its first argument and the bonus
            // amount as its second, and the result is rendered as HTML.
            searchInfoText?.text = setCustomeTextHTML(
                String.format(
                    activity.resources.getString(R.string.app_info_search_code),
                    code,
                    Locales.moneyNoFraction(datas.bonus_value)
                )
            )
        } else {
            resultCard?.gone()
            button?.disable()
            notFoundText?.visible()
            notFoundText?.text =
                "Kode yang kamu masukkan ga ditemukan, nih. Pastikan kode teman sesuai atau coba kode teman yang lain."
        }
    }
    companion object {
        fun onClaimSheetClick(
            fragment: ClaimCodeFragment,
            datas: ClaimCode,
            dialog: BottomSheetDialog,
            activity: BaseActivity,
            view: View?
        ) {
            fragment.sendClaimAnalytics(datas.id_promo)
            // Analytics are sent with the promo id first, then the sheet closes before the claim
            // request starts for that same id.
            dialog.dismiss()
            fragment.claimCode(activity, datas.id_promo)
        }
    }
}
