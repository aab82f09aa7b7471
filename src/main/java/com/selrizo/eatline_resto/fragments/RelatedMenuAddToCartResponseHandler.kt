/*
 * Handles the result of adding a related menu item to the cart, as a function object taking a
 * nullable Resource. The response is handed to UserResponseHelper.processResponse with a
 * RemoteCallback whose methods do nothing and a result lambda that takes a success flag and a
 * message. That lambda refreshes the fragment's list before branching. On failure it shows the
 * message in a snackbar. On success it logs an analytics event and raises the stored cart count by
 * one. If the fragment has no activity, nothing at all runs, not even the refresh.
 */
package com.selrizo.eatline_resto.fragments

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_resto.helpers.UserResponseHelper
import com.selrizo.eatline_resto.models.RelatedMenu
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.data.response.lorneto.AddToCartResponse
import com.selrizo.lorneto.utils.Resource

class RelatedMenuAddToCartResponseHandler(
    private val fragment: RelatedMenuFragment,
    private val snackBarActivity: FragmentActivity,
    private val menu: RelatedMenu,
) : (Resource<AddToCartResponse>?) -> Unit {
    fun onResponse(response: Resource<AddToCartResponse>?) {
        // The activity is read once here and reused for the cast, the analytics event and both
        // cart count calls.
        val activity = fragment.activity ?: return
        // Any exception here, including one from a null response at !!, is caught; the list is
        // refreshed and its message is shown.
        try {
            UserResponseHelper.processResponse(
                activity as AppCompatActivity,
                fragment.apiHelper,
                response!!,
                fragment.preferenceVM,
                object : RemoteCallback<String> {
                    // Both RemoteCallback methods ignore their id and text, so only the result
                    // lambda below reacts to the outcome.
                    override fun do_callback(id: Int, t: String) = Unit

                    override fun failed_callback(id: Int, t: String) = Unit
                },
                true,
                { isSuccess: Boolean, msg: String ->
                    fragment.refreshList()
                    if (!isSuccess) {
                        // Any exception from the snackbar is swallowed, so the list refresh above
                        // still counts as done.
                        try {
                            UIExtensions.showSnackBar(
                                snackBarActivity,
                                msg,
                            )
                        } catch (e: Exception) {
                        }
                    } else {
                        // The event carries the post's serverId and the added menu's serverId.
                        FirebaseHelper.sendAnalyticsEvent(
                            activity,
                            "eatline_add_to_cart",
                            mapOf(
                                "post_id" to fragment.post.serverId,
                                "menu_id" to menu.serverId,
                            ),
                        )
                        // Reads the stored count and writes it back plus one, so 3 becomes 4.
                        val count = DataStoreHelper.getCartCountAwait(activity)
                        DataStoreHelper.setCartCount(activity, count + 1)
                    }
                },
            )
        } catch (e: Exception) {
            fragment.refreshList()
            // The message falls back to toString() when localizedMessage is null, and a failing
            // snackbar is swallowed so nothing escapes this handler.
            try {
                UIExtensions.showSnackBar(
                    snackBarActivity,
                    e.localizedMessage ?: e.toString(),
                )
            } catch (e2: Exception) {
            }
        }
    }

    /**
     * Lets an instance be passed wherever a (Resource<AddToCartResponse>?) -> Unit is expected.
     */
    override fun invoke(p1: Resource<AddToCartResponse>?) = onResponse(p1)
}
