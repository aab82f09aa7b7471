/*
 * Serves as the (success, message) callback for a cart count update. On failure it shows the
 * message in a snackbar. On success it logs an analytics event tagged with the post and menu
 * server ids.
 */
package com.selrizo.eatline_resto.fragments

import androidx.fragment.app.FragmentActivity
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_resto.models.RelatedMenu
import com.selrizo.lorneto.core.data.extensions.UIExtensions

class UpdateCountResultHandler(
    private val snackbarActivity: FragmentActivity,
    private val analyticsActivity: FragmentActivity,
    private val fragment: RelatedMenuFragment,
    private val menu: RelatedMenu
) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, message: String) {
        if (!success) {
            // Any exception from showing the snackbar is caught and dropped, so a failed display
            // never leaves the callback.
            try {
                UIExtensions.showSnackBar(snackbarActivity, message)
            } catch (e: Exception) {
                // Fail silently
            }
        } else {
            FirebaseHelper.sendAnalyticsEvent(
                analyticsActivity, "eatline_update_count_cart", mapOf(
                    "post_id" to fragment.post.serverId,
                    "menu_id" to menu.serverId
                )
            )
        }
    }
}
