/*
 * Handles the result of deletePost. The analytics event goes out on the calling thread, and the UI
 * work is then posted to the activity's UI thread. Any exception is swallowed, including one from
 * requireActivity on a detached fragment, so in that case there is no progress hide, no toast and
 * no listener call.
 */
package com.selrizo.eatline.share.fragments

import android.widget.Toast
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.Widgets

/**
 * Callback for the delete-post request. Sends an
 * `eatline_remove_item` analytics event, shows the result message, and on
 * success dismisses the fragment and notifies the share listener.
 */
class DeletePostCallback(
    private val fragment: ShareChooserFragment
) : (Boolean, String) -> Unit {

    override fun invoke(status: Boolean, message: String) {
        try {
            FirebaseHelper.sendAnalyticsEvent(
                fragment.binding.root.context, "eatline_remove_item",
                mapOf(
                    "page" to "posting",
                    "status" to "posting_removed",
                    "removed_item_id" to fragment.shareViewModel.currentSharedThing
                )
            )
            val activity = fragment.requireActivity()
            activity.runOnUiThread {
                Widgets.hideProgressDialog()
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                if (status) {
                    // Dismissal is skipped when the fragment is no longer added, but the listener
                    // still receives the deleted item id.
                    if (fragment.isAdded) fragment.dismissAllowingStateLoss()
                    fragment.shareViewModel.mShareListener?.onPostDeleted(fragment.shareViewModel.currentSharedThing)
                }
            }
        } catch (_: Exception) {
            // ignored
        }
    }
}
