/*
 * Applies an NFT search response to the screen of a ShopPromoListFragment. On a success status it
 * logs an analytics event, passes the returned items to the fragment's convertSearchItems with a
 * SearchNftResultCallback, and then shows or hides views in the fragment's binding. Which views
 * appear depends on whether items came back and on the upgrade or availability text and flag in
 * the response. Any other status shows the list view and, when a response exists, a snackbar with
 * its message.
 */
package com.lorneto.shop.ui

import android.app.Activity
import androidx.core.content.ContextCompat
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.nft.DataListNftItem
import com.selrizo.lorneto.core.data.response.nft.DataNftSearchItem
import com.selrizo.lorneto.core.data.response.nft.NftSearchResponse
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.utils.RC

class SearchNftResultHandler constructor(
    private val fragment: ShopPromoListFragment,
    private val activity: Activity,
    private val list: List<DataListNftItem>
) {

    fun onSearchResult(
        response: NftSearchResponse?,
        status: Int
    ) {

        // Success is decided by status alone; a null response with a success status leaves every
        // view untouched.
        if (status == RC().SUCCESS) {
            response?.let {

                // vn and pn start empty and are only handed to the callback; this method never
                // reads them afterwards.
                val vn = ArrayList<DataListNftItem>()
                val pn = ArrayList<DataNftSearchItem>()

                // The device info map gets page and status keys added and is sent as a
                // "user_apply_setting" event before any view changes.
                val mapData = Device.getDeviceInfoMap(activity)
                mapData["page"] = fragment.screenName
                mapData["status"] = "nft_list_search"
                FirebaseHelper.sendLogEventMap(activity, fragment.apiHelper, "user_apply_setting", mapData)

                fragment.convertSearchItems(
                    it.data.list_nft,
                    SearchNftResultCallback(fragment , list, vn, pn, activity)
                )

                // These defaults mean that a response with no upgrade or availability text leaves
                // the helper text empty but still styled with p_75.
                var color = ContextCompat.getColorStateList(activity, R.color.p_75)
                var message = ""
                if (it.data.list_nft.isNotEmpty()) {

                    fragment.binding.rvNftSearch.visible()
                    fragment.binding.lineNftSearch.gone()
                    fragment.binding.lineNoList.gone()
                    fragment.binding.nsvContent.setBackgroundColor(ContextCompat.getColor(activity, R.color.d_50))

                    // Non-empty upgrade text switches the helper colour to s_75 whatever the
                    // status flag says; the flag alone chooses between the status and helper
                    // labels and tvFindItem.
                    if (it.data.is_upgrade.text.isNotEmpty()) {
                        color = ContextCompat.getColorStateList(activity, R.color.s_75)
                        message = it.data.is_upgrade.text
                    }

                    if (it.data.is_upgrade.status) {
                        fragment.binding.tvStatusSearch.visible()
                        fragment.binding.tvHelperText.visible()
                        fragment.binding.tvFindItem.gone()

                    } else {
                        fragment.binding.tvStatusSearch.gone()
                        fragment.binding.tvHelperText.gone()
                        fragment.binding.tvFindItem.visible()
                    }

                    // The status label gets a fixed text even when the branch above has just
                    // hidden it.
                    fragment.binding.tvStatusSearch.text = "Rekomendasi kode promo"
                    fragment.binding.tvHelperText.setTextColor(color)
                    fragment.binding.tvHelperText.text = message.setCustomeTextHTML()

                } else {

                    // When no items come back, the background is reset and lineNoList is hidden
                    // only if availability text exists; otherwise lineNoList keeps its earlier
                    // visibility.
                    if (it.data.is_available.text.isNotEmpty()) {
                        color = ContextCompat.getColorStateList(activity, R.color.p_75)
                        message = it.data.is_available.text
                        fragment.binding.nsvContent.setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.d_50
                            )
                        )
                        fragment.binding.lineNoList.gone()
                    }

                    // The list view is shown even with zero items, and the helper text is made
                    // visible even when message stayed empty.
                    fragment.binding.rvNftSearch.visible()
                    fragment.binding.lineNftSearch.gone()

                    fragment.binding.tvHelperText.setTextColor(color)
                    fragment.binding.tvHelperText.text = message.setCustomeTextHTML()
                    fragment.binding.tvHelperText.visible()
                }
            }
        } else {
            // On a failed status the snackbar appears only when a response object came back; a
            // null response just restores the list view.
            fragment.binding.rvNftSearch.visible()
            fragment.binding.lineNftSearch.gone()
            response?.let {
                activity.showSnackBar(it.message)
            }

        }
    }
}
