/*
 * Shows the result of a claim-code search in the fragment's own layout rather than in a sheet. On
 * success it reveals the result section with the owner's photo, code, name and formatted bonus. It
 * enables the claim button to send analytics and then claim the promo, and asks the fragment for a
 * search hint. On failure it hides the result and share sections, disables the button and shows a
 * not-found helper text.
 */
package com.selrizo.lorneto.ui.voucher

import android.app.Activity
import android.view.View
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.ClaimCode
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.loadCircle

class SearchResultBinder(
    val fragment: ClaimCodeFragment,
    val activity: Activity
) : (Boolean, ClaimCode) -> Unit {

    override fun invoke(success: Boolean, datas: ClaimCode) {
        bindSearchResult(success, datas)
    }
    fun bindSearchResult(success: Boolean, datas: ClaimCode) {
        // The search loading line is hidden in both outcomes, before either branch runs.
        fragment.binding.lineLoadingSearch.gone()
        if (success) {
            fragment.binding.btnClaim2.enable()
            fragment.binding.btnClaim2.setOnClickListener { view ->
                onClaimButtonClick(fragment, datas, activity, view)
            }
            fragment.binding.tvPointBonus.text = String.format(
                String.format(
                    activity.resources.getString(R.string.app_info_claim_point),
                    Locales.moneyNoFraction(datas.bonus_value, false)
                )
            )
            fragment.binding.tvHelper.gone()
            fragment.binding.lytShare.gone()
            fragment.binding.lytResultSearch.visible()
            fragment.binding.iconUser.loadCircle(datas.owner_photo)
            fragment.binding.tvCode.text = datas.code
            fragment.binding.tvUsername.text =
                datas.owner_name + " (@" + datas.owner_username + ")"
            fragment.showSearchHint(activity, datas.bonus_value)
        } else {
            fragment.binding.lytShare.gone()
            fragment.binding.lytResultSearch.gone()
            fragment.binding.btnClaim2.disable()
            fragment.binding.tvHelper.visible()
            fragment.binding.tvHelper.text =
                "Kode yang kamu masukkan ga ditemukan, nih. Pastikan kode teman sesuai atau coba kode teman yang lain."
        }
    }
    companion object {
        fun onClaimButtonClick(
            fragment: ClaimCodeFragment,
            datas: ClaimCode,
            activity: Activity,
            view: View?
        ) {
            // Unlike the sheet version, nothing is dismissed; analytics go out before the claim
            // for the same promo id.
            fragment.sendClaimAnalytics(datas.id_promo)
            fragment.claimCode(activity, datas.id_promo)
        }
    }
}
