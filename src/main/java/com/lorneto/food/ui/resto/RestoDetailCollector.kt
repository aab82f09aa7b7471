/*
 * Binds a restaurant-detail response onto a RestoFragment's views and fields each time the flow
 * emits. emit hands the value to bindRestoDetail, which runs in one fixed pass: campaign banner,
 * fragment fields, category chips, open status, promo split, rating block, distance and range,
 * operational flags for both menu adapters, search hint, and finally a menu search. Later steps
 * read fragment fields set earlier in the same pass (rating, dataPromo, isClosed, isOutOfRange,
 * restoName), so the order matters. Because it writes views, the flow has to be collected on the
 * main thread.
 */
package com.lorneto.food.ui.resto

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.DataDetailRestoV3
import com.selrizo.lorneto.core.data.response.lorneto.PromoResto
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.toString
import com.lorneto.food.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes into the fragment's binding and public fields, and uses the activity for string resources
 * and for updateOpenStatus.
 */
class RestoDetailCollector(
    private val fragment: RestoFragment,
    private val activity: BaseActivity,
) : FlowCollector<DataDetailRestoV3> {
    override suspend fun emit(value: DataDetailRestoV3) {
        bindRestoDetail(value)
    }

    private suspend fun bindRestoDetail(data: DataDetailRestoV3) {
        val hasInfoList = data.info_campaign.list_campaign.isNotEmpty()
        if (hasInfoList) {
            // Only campaigns whose tipe_info is "INFO_DETAIL_RESTO" count, and only the first
            // match is shown.
            val infoDetailCampaigns = data.info_campaign.list_campaign.filter {
                it.tipe_info== "INFO_DETAIL_RESTO"
            }
            val hasInfoDetail = if (!infoDetailCampaigns.isNullOrEmpty()) true else false
            if (hasInfoDetail){
                // The subject is lowercased before the compare, so any casing of "semurah di
                // resto" shows lytCampaign with the description; any other subject shows the
                // discount line with subject and description.
                if (infoDetailCampaigns[0].subject.lowercase() == "semurah di resto"){
                    UIExtensions.gone(fragment.binding.lineInfoJastip)
                    UIExtensions.visible(fragment.binding.lytCampaign)
                    UIExtensions.gone(fragment.binding.view1)
                    fragment.binding.tvCampaign.text = setCustomeTextHTML(infoDetailCampaigns[0].deskripsi)
                }else{
                    UIExtensions.visible(fragment.binding.lineInfoJastip)
                    UIExtensions.gone(fragment.binding.lytCampaign)
                    UIExtensions.visible(fragment.binding.view1)
                    fragment.binding.tvDetailDiskon.text = setCustomeTextHTML(infoDetailCampaigns[0].subject)
                    fragment.binding.tvDescDiskon.text = setCustomeTextHTML(infoDetailCampaigns[0].deskripsi)
                }
            }else{
                // An empty campaign list or no matching campaign hides both banners.
                UIExtensions.gone(fragment.binding.lineInfoJastip)
                UIExtensions.gone(fragment.binding.lytCampaign)
            }
        }else{
            UIExtensions.gone(fragment.binding.lineInfoJastip)
            UIExtensions.gone(fragment.binding.lytCampaign)
        }
        fragment.restoName = data.nama_merchant
        fragment.restoAddress = data.alamat_merchant
        fragment.isNew = data.is_new_resto
        // Stored as a string here because the rating block below reads fragment.rating for its
        // label.
        fragment.rating = data.rating.toString()

        fragment.setupCategoryChips(data.kategori_menu)

        fragment.updateCloseSoon(data)

        // Cleared first so text from an earlier emission does not remain unless updateOpenStatus
        // sets it again.
        fragment.binding.tvClose.text = ""
        fragment.updateOpenStatus(activity, data.jam_buka, data.is_open)
        fragment.dataPromo = data.promo

        if (!fragment.dataPromo.isNotNull()) {
            UIExtensions.gone(fragment.binding.linePromo)
        } else {
            if (fragment.dataPromo.diskon_promo.isNotEmpty()) {
                // Cleared before inserting so repeated emissions do not stack duplicate promos.
                fragment.adapterPromo.clearData()

                // the first three promos are shown inline, the rest behind "other promo"
                val promos = mutableListOf<PromoResto>()
                val otherPromos = mutableListOf<PromoResto>()
                // For example, five promos put indices 0 to 2 inline and 3 to 4 in otherPromos,
                // which shows lineOtherPromo.
                fragment.dataPromo.diskon_promo.forEachIndexed { index, promo ->
                    if (index < 3) {
                        promos.add(promo)
                    } else {
                        otherPromos.add(promo)
                    }
                }
                fragment.promoList = promos

                fragment.adapterPromo.insertData(fragment.promoList)

                UIExtensions.visible(fragment.binding.linePromo)

                if (otherPromos.isNotEmpty()) {
                    UIExtensions.visible(fragment.binding.lineOtherPromo)
                    fragment.binding.tvOtherPromo.setOnClickListener {
                        // The dialog gets the full diskon_promo list, including the three inline
                        // promos, read from fragment.dataPromo when the click happens.
                        fragment.showOtherPromoDialog(fragment.dataPromo.diskon_promo.toMutableList())
                    }
                } else {
                    UIExtensions.gone(fragment.binding.lineOtherPromo)
                }
            } else {
                UIExtensions.gone(fragment.binding.linePromo)
            }
        }

        // Closed unless both flags equal 1, e.g. is_available 1 with is_open 0 counts as closed.
        fragment.isClosed = data.is_available != 1 || data.is_open != 1
        fragment.binding.tvRestoName.text = data.nama_merchant
        fragment.binding.tvName.text = data.nama_merchant
        fragment.binding.tvAddress.text = data.alamat_merchant

        // The label stays "New" for new restaurants and for a rating of exactly 0.0, which also
        // hide the rating details and detach the btnRating listener; otherwise the fragment
        // handles the click.
        var ratingText = "New"
        if (data.is_new_resto == 1) {
            UIExtensions.gone(fragment.binding.infoRating)
            UIExtensions.gone(fragment.binding.tvReviewers)
            fragment.binding.btnRating.setOnClickListener(null)
        } else {
            if (data.rating == 0.0) {
                UIExtensions.gone(fragment.binding.infoRating)
                UIExtensions.gone(fragment.binding.tvReviewers)
                fragment.binding.btnRating.setOnClickListener(null)
            }else{
                ratingText = fragment.rating
                UIExtensions.visible(fragment.binding.infoRating)
                UIExtensions.visible(fragment.binding.tvReviewers)
                fragment.binding.btnRating.setOnClickListener(fragment)
            }
        }

        fragment.binding.tvRating.text = ratingText
        fragment.binding.tvReviewers.text =
            "(${
                data.count_reviews.toString(
                    "0",
                )
            })"
        fragment.binding.tvDistance.text = RouteMap.getDistanceToMOrKm(data.jarak.toString())
        fragment.isJastip = data.is_jastip
        // Strictly greater than maxRange, so a distance equal to it is in range; margins are
        // adjusted only when the resto is open but out of range.
        fragment.isOutOfRange = data.jarak > fragment.maxRange
        if (!fragment.isClosed && fragment.isOutOfRange) {
            fragment.adjustIconMargins()
        }

        // update adapter with the operation status (is_jastip, is_closed, out of range)
        fragment.adapter.updateOperational(
            isJastip = fragment.isJastip,
            isClosed = fragment.isClosed,
            isOutOfRange = fragment.isOutOfRange,
        )

        // The search adapter gets the same flags so search results follow the same operational
        // state as the main list.
        fragment.adapterSearch.updateOperational(
            isJastip = fragment.isJastip,
            isClosed = fragment.isClosed,
            isOutOfRange = fragment.isOutOfRange,
        )

        // change edtSearch hint
        fragment.binding.edtSearch.hint =
            String.format(
                activity.resources.getString(R.string.app_text_search_menu_resto),
                fragment.restoName,
            )
        // lytJastip is hidden only when is_jastip is 1 and shown for any other value.
        if (data.is_jastip == 1) {
            UIExtensions.gone(fragment.binding.lytJastip)
        } else {
            UIExtensions.visible(fragment.binding.lytJastip)
        }
        // Runs last, after both adapters have their operational flags and the hint carries the
        // resto name.
        fragment.getSearchMenu()
    }
}
