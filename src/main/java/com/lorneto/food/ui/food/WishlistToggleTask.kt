/*
 * Timer task that flips the product's wishlist state on the server and mirrors the result in the
 * fragment. Its run switches to the UI thread, then chooses remove or add from the product's
 * current is_wishlist. It posts through the fragment's view model and observes the returned
 * LiveData with the activity as owner. The result callback records analytics on success, sets
 * is_wishlist to the resulting value and then calls checkWishlist.
 */
package com.lorneto.food.ui.food

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.data.response.lorneto.WishlistResponse2
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource
import java.util.TimerTask

class WishlistToggleTask(
    private val fragment: FoodDetailFragment,
    private val base: BaseActivity
) : TimerTask() {
    override fun run() {
        // TimerTask runs on the timer's thread, so runOnUiThread moves the work to the main
        // thread; nothing runs if the fragment has no activity.
        fragment.activity?.runOnUiThread { toggleWishlist(fragment, base) }
    }

    companion object {
        private fun toggleWishlist(
            fragment: FoodDetailFragment,
            base: BaseActivity
        ) {
            // A value of 1 takes the remove branch; any other value takes the add branch.
            if (fragment.product.is_wishlist == 1) {
                // Passed to handleApiCallback; its failure path sends the fragment back.
                val remove = object : RemoteCallback<String> {
                    override fun do_callback(id: Int, t: String) = Unit

                    override fun failed_callback(id: Int, t: String) {
                        fragment.onBack()
                    }
                }

                fragment.mainVM.postRemoveWishlist(
                    base,
                    fragment.apiHelper.tokenGlobal,
                    fragment.user.id_user.toInt(),
                    fragment.restoId.toInt(),
                    fragment.product.id_produk
                ).observe(
                    base,
                    ObserverAdapter<Resource<WishlistResponse2>> {
                        fragment.handleApiCallback(base, it, true, remove) { _, code ->
                            if (code == RC().SUCCESS) {
                                fragment.analyticsWishlist(
                                    "removed_from_wishlist",
                                    fragment.product.id_produk.toString()
                                )
                                // Example: with is_wishlist at 1, a success code sets it to 0,
                                // while any other code keeps it at 1 before checkWishlist runs.
                                fragment.product.is_wishlist = 0
                            } else {
                                fragment.product.is_wishlist = 1
                            }
                            fragment.checkWishlist(base)
                        }
                    }
                )
            } else {
                val add = object : RemoteCallback<String> {
                    override fun do_callback(id: Int, t: String) = Unit

                    override fun failed_callback(id: Int, t: String) {
                        fragment.onBack()
                    }
                }

                fragment.mainVM.postSetWishlist(
                    base,
                    fragment.apiHelper.tokenGlobal,
                    fragment.user.id_user.toInt(),
                    fragment.restoId.toInt(),
                    fragment.product.id_produk
                ).observe(
                    base,
                    ObserverAdapter<Resource<WishlistResponse2>> {
                        fragment.handleApiCallback(base, it, true, add) { _, code ->
                            if (code == RC().SUCCESS) {
                                fragment.analyticsWishlist(
                                    "added_to_wishlist",
                                    fragment.product.id_produk.toString()
                                )
                                // This mirrors the remove branch: a success code sets 1, and any
                                // other code keeps 0.
                                fragment.product.is_wishlist = 1
                            } else {
                                fragment.product.is_wishlist = 0
                            }
                            fragment.checkWishlist(base)
                        }
                    }
                )
            }
        }
    }
}
