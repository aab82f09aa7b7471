/*
 * Handles the result of removing a related menu item from the cart. The fragment's list is
 * refreshed for either outcome. On failure the message is shown in a snackbar on the given
 * activity, and any exception from the snackbar is swallowed. On success an analytics event with
 * the post and menu ids is sent through cartActivity, and the stored cart count drops by one.
 */
package com.selrizo.eatline_resto.fragments

import androidx.fragment.app.FragmentActivity
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_resto.models.RelatedMenu
import com.selrizo.lorneto.core.data.extensions.UIExtensions

class RelatedMenuRemoveFromCartResultHandler(
    private val fragment: RelatedMenuFragment,
    private val activity: FragmentActivity,
    private val cartActivity: FragmentActivity,
    private val menu: RelatedMenu,
) : (Boolean, String) -> Unit {
    fun onRemoveFromCartResult(isSuccess: Boolean, msg: String) {
        fragment.refreshList()
        if (!isSuccess) {
            try {
                UIExtensions.showSnackBar(
                    activity,
                    msg,
                )
            } catch (e: Exception) {
            }
        } else {
            FirebaseHelper.sendAnalyticsEvent(
                cartActivity,
                "eatline_remove_from_cart",
                mapOf(
                    "post_id" to fragment.post.serverId,
                    "menu_id" to menu.serverId,
                ),
            )
            // Update cart count DataStore
            val count = DataStoreHelper.getCartCountAwait(cartActivity)
            // The count never goes below zero: 1 becomes 0, and 0 stays 0.
            DataStoreHelper.setCartCount(cartActivity, if (count > 0) count - 1 else 0)
        }
    }

    /**
     * Lets an instance be passed wherever a (Boolean, String) -> Unit is expected.
     */
    override fun invoke(p1: Boolean, p2: String) = onRemoveFromCartResult(p1, p2)
}
