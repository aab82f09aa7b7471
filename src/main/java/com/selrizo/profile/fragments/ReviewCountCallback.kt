/*
 * Takes total and unread review counts and updates the review menu on the UI thread. The badge
 * shows "n baru" only when unread is above 0. Tapping the menu opens AllReviewPostActivity with
 * the user's server id and the total count.
 */
package com.selrizo.profile.fragments

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selrizo.eatline.posting.activities.AllReviewPostActivity
import com.selrizo.eatline.posting.activities.BaseMerchantPostActivity
import com.selrizo.eatline_core.helpers.setTextOrHide

class ReviewCountCallback(
    private val activity: FragmentActivity,
    private val fragment: ProfileFragment
) : (Int, Int) -> Unit {
    override fun invoke(total: Int, unread: Int) {
        onReviewCountChanged(total, unread)
    }

    fun onReviewCountChanged(total: Int, unread: Int) {
        activity.runOnUiThread {
            updateReviewBadge(fragment, unread, activity, total)
        }
    }


    private companion object {
        fun updateReviewBadge(
            fragment: ProfileFragment,
            unread: Int,
            activity: FragmentActivity,
            total: Int
        ) {
            // Errors while touching the binding, such as when the view is gone, are swallowed.
            try {
                fragment.binding.tvCountReview.setTextOrHide(
                    if (unread > 0) "$unread baru" else null
                )

                // The listener captures the total given to this call. A later call replaces it
                // with a fresh total.
                fragment.binding.menuReview.setOnClickListener {
                    openReviews(fragment, activity, total, it)
                }
            } catch (_: Exception) {
                // no-op
            }
        }

        fun openReviews(
            fragment: ProfileFragment,
            activity: FragmentActivity,
            total: Int,
            view: View
        ) {
            // Taps are ignored while the logged-in layout is refreshing.
            if (fragment.binding.layoutLoggedIn.isRefreshing) return

            val intent = Intent(activity, AllReviewPostActivity::class.java)
            intent.putExtra("user_id", fragment.user.serverId)
            intent.putExtra("total_count", total)
            // The result comes back to the fragment under BaseMerchantPostActivity.REQ_CODE.
            fragment.startActivityForResult(intent, BaseMerchantPostActivity.REQ_CODE)
        }
    }
}
