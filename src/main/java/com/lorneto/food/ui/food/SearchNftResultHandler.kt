/*
 * Reacts to an NFT search result for FoodPromoListFragment and is called as a (response, code)
 * function. On the success code it logs an analytics event and passes the returned list to the
 * fragment with a SearchNftListCallback. It then sets views, colours and helper text in the
 * fragment's binding, depending on whether the list is empty and on the upgrade and availability
 * fields. On any other code it reveals the results view and shows the response message in a
 * snackbar.
 */
package com.lorneto.food.ui.food

import android.app.Activity
import androidx.core.content.ContextCompat
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.nft.DataListNftItem
import com.selrizo.lorneto.core.data.response.nft.DataNftSearchItem
import com.selrizo.lorneto.core.data.response.nft.NftSearchResponse
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.utils.RC
import com.lorneto.food.R

class SearchNftResultHandler(
    private val fragment: FoodPromoListFragment,
    private val activity: Activity,
    private val list: List<Any>
) : (NftSearchResponse?, Int) -> Unit {

    private fun handleSearchResult(response: NftSearchResponse?, i: Int) {
        // Any code other than SUCCESS, even with a non-null response, goes to the error branch
        // below.
        if (i == RC().SUCCESS) {
            // A null response on the success code changes nothing on screen.
            response?.let {
                // Both lists start empty on every call and are handed only to the callback.
                val newNftList = mutableListOf<DataListNftItem>()
                val newGameList = mutableListOf<DataNftSearchItem>()
                // The event map is the device info plus page and status entries, sent under the
                // event name given on the next call.
                val eventMap = Device.getDeviceInfoMap(activity)
                eventMap["page"] = fragment.pageName
                eventMap["status"] = "nft_list_search"
                FirebaseHelper.sendLogEventMap(activity, fragment.apiHelper, "user_apply_setting", eventMap)

                fragment.handleNftList(
                    listNft = it.data.list_nft,
                    callback = SearchNftListCallback(
                        fragment = fragment,
                        list = list,
                        newNftList = newNftList,
                        newGameList = newGameList,
                        activity = activity
                    )
                )

                // These defaults stand unless the response supplies text, so the helper can end up
                // with empty text in the p_75 colour.
                var colorHelper = ContextCompat.getColorStateList(activity, R.color.p_75)
                var textToHtml = ""

                if (it.data.list_nft.isNotEmpty()) {
                    fragment.binding.rvNftSearch.visible()
                    fragment.binding.lineNftSearch.gone()
                    fragment.binding.lineNoList.gone()
                    fragment.binding.nsvContent.setBackgroundColor(
                        ContextCompat.getColor(
                            activity, R.color.d_50
                        )
                    )
                    // Only non-empty upgrade text switches the helper colour to s_75.
                    if (it.data.is_upgrade.text.isNotEmpty()) {
                        colorHelper = ContextCompat.getColorStateList(activity, R.color.s_75)
                        textToHtml = it.data.is_upgrade.text
                    }
                    // The status flag picks between showing the status and helper texts or showing
                    // tvFindItem. The helper text is still assigned below even when it is hidden.
                    if (it.data.is_upgrade.status) {
                        fragment.binding.tvStatusSearch.visible()
                        fragment.binding.tvHelperText.visible()
                        fragment.binding.tvFindItem.gone()
                    } else {
                        fragment.binding.tvStatusSearch.gone()
                        fragment.binding.tvHelperText.gone()
                        fragment.binding.tvFindItem.visible()
                    }
                    fragment.binding.tvStatusSearch.text = "Rekomendasi kode promo"
                    fragment.binding.tvHelperText.setTextColor(colorHelper)
                    fragment.binding.tvHelperText.text = setCustomeTextHTML(textToHtml)
                } else {
                    // With empty availability text, the background and lineNoList keep whatever
                    // state they already had.
                    if (it.data.is_available.text.isNotEmpty()) {
                        colorHelper = ContextCompat.getColorStateList(activity, R.color.p_75)
                        textToHtml = it.data.is_available.text
                        fragment.binding.nsvContent.setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.d_50
                            )
                        )
                        fragment.binding.lineNoList.gone()
                    }
                    // In the empty-list case the helper text is always shown, unlike the non-empty
                    // case, where the upgrade status decides.
                    fragment.binding.rvNftSearch.visible()
                    fragment.binding.lineNftSearch.gone()
                    fragment.binding.tvHelperText.setTextColor(colorHelper)
                    fragment.binding.tvHelperText.text = setCustomeTextHTML(textToHtml)
                    fragment.binding.tvHelperText.visible()
                }
            }
        } else {
            // Errors reveal the results view the same way success does. No snackbar appears when
            // the response is null.
            fragment.binding.rvNftSearch.visible()
            fragment.binding.lineNftSearch.gone()
            response?.let {
                UIExtensions.showSnackBar(
                    activity,
                    it.message
                )
            }
        }
    }

    override fun invoke(result: NftSearchResponse?, resultCode: Int) {
        handleSearchResult(result, resultCode)
    }
}
