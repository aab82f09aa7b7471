/*
 * Runs as a TimerTask that, on the UI thread, toggles a product's wishlist state on the server and
 * mirrors the outcome in the fragment. The current is_wishlist value decides the direction: 1
 * calls the remove endpoint, anything else calls the set endpoint. Each request's LiveData is
 * observed with the activity as lifecycle owner, and the result goes through handleApiCallback,
 * whose RemoteCallback does nothing. On success the new state (0 or 1) is written to the search
 * adapter when searching, the view model and the list item; on failure the old is_wishlist value
 * is written back to the same places instead.
 */
package com.lorneto.food.ui.resto

import androidx.lifecycle.Observer
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.DataProdukResto
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.data.response.lorneto.WishlistResponse2
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.utils.RC
import java.util.TimerTask

class WishlistTask(
    private val activity: BaseActivity,
    private val detail: ProdukDetailResto,
    private val fragment: RestoBaseFragment,
    private val dataProduk: DataProdukResto
) : TimerTask() {


    companion object {
        private fun toggleWishlist(
            detail: ProdukDetailResto,
            fragment: RestoBaseFragment,
            baseActivity: BaseActivity,
            dataProduk: DataProdukResto
        ) {

            // Only exactly 1 counts as wishlisted; 0 or any other value takes the add branch
            // below.
            if (detail.is_wishlist == 1) {
                // Both the token and the merchant id are read when the task runs, and data.value!!
                // throws if resto data is not yet loaded.
                fragment.mainVM.postRemoveWishlist(
                    baseActivity,
                    fragment.apiHelper.tokenGlobal,
                    fragment.user.id_user.toInt(),
                    fragment.restoViewModel.data.value!!.id_merchant,
                    detail.id_produk
                ).observe(
                    baseActivity,
                    Observer { resource ->
                        handleApiCallback(fragment, baseActivity, resource, true, object :
                            RemoteCallback<String> {
                            override fun do_callback(id: Int, t: String) {}
                            override fun failed_callback(id: Int, t: String) {}
                        }, { response: WishlistResponse2?, requestId: Int ->
                            if (requestId == RC().SUCCESS) {
                                fragment.analyticsWishlist("removed_from_wishlist", detail.id_produk.toString())
                                // The search adapter holds its own copy of the item, so it is
                                // updated only while the fragment is in search mode.
                                if (fragment.isSearch) {
                                    fragment.adapterSearch.updateWishlist(
                                        dataProduk,
                                        detail, 0
                                    )
                                }
                                // The view model is updated before notifyItemChanged so the
                                // redrawn row reads the new state 0.
                                fragment.restoViewModel.setWishlist(0, dataProduk, detail)
                                fragment.notifyItemChanged(dataProduk)
                            } else {
                                if (fragment.isSearch) {
                                    fragment.adapterSearch.updateWishlist(
                                        dataProduk,
                                        detail, detail.is_wishlist
                                    )
                                }
                                fragment.restoViewModel.setWishlist(
                                    detail.is_wishlist,
                                    dataProduk,
                                    detail
                                )
                                fragment.notifyItemChanged(dataProduk)
                            }
                        })
                    }
                )
            } else {
                // Reached for any is_wishlist other than 1, so a first tap on an unwishlisted item
                // adds it.
                fragment.mainVM.postSetWishlist(
                    baseActivity,
                    fragment.apiHelper.tokenGlobal,
                    fragment.user.id_user.toInt(),
                    fragment.restoViewModel.data.value!!.id_merchant,
                    detail.id_produk
                ).observe(
                    baseActivity,
                    Observer { resource ->
                        handleApiCallback(fragment, baseActivity, resource, true, object :
                            RemoteCallback<String> {
                            override fun do_callback(id: Int, t: String) {}
                            override fun failed_callback(id: Int, t: String) {}
                        }, { response: WishlistResponse2?, requestId: Int ->
                            if (requestId == RC().SUCCESS) {
                                // Analytics fires only after the server confirms the add, never on
                                // a failed request.
                                fragment.analyticsWishlist("added_to_wishlist", detail.id_produk.toString())
                                if (fragment.isSearch) {
                                    fragment.adapterSearch.updateWishlist(dataProduk, detail, 1)
                                }

                                // Stores 1 in the view model so the next run of this task takes
                                // the remove branch.
                                fragment.restoViewModel.setWishlist(1, dataProduk, detail)
                                fragment.notifyItemChanged(dataProduk)
                            } else {

                                // Same rollback as the remove path: the pre-toggle value is
                                // reapplied to the search adapter, the view model and the item.
                                if (fragment.isSearch) {
                                    fragment.adapterSearch.updateWishlist(
                                        dataProduk,
                                        detail, detail.is_wishlist
                                    )
                                }
                                fragment.restoViewModel.setWishlist(
                                    detail.is_wishlist,
                                    dataProduk,
                                    detail
                                )
                                fragment.notifyItemChanged(dataProduk)
                            }
                        })
                    }
                )
            }
        }
    }

    override fun run() {
        // Posts the toggle to the main thread because LiveData.observe must be called from it.
        activity.runOnUiThread {
            toggleWishlist(detail, fragment, activity, dataProduk)
        }
    }
}
