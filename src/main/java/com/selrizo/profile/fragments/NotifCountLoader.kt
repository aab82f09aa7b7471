/*
 * Builds the interaction badge in two stages that share IntRef counters with the caller. The
 * loader is called with the like count and stores it. It then asks AnalyticsVM for the comment
 * count, and NotifCountCallback adds that count to a running total. On the UI thread, the callback
 * shows the total as a badge and wires the interaction menu to open InteractionActivity with both
 * counts. The counts reset when that menu is opened.
 */
package com.selrizo.profile.fragments

import android.content.Intent
import android.view.View
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.setTextOrHide
import com.selrizo.profile.activities.InteractionActivity
import com.selrizo.profile.analytics.viewmodels.AnalyticsVM
import com.selrizo.lorneto.core.base.BaseActivity
import kotlin.jvm.internal.Ref

class NotifCountLoader(
    private val fragment: ProfileFragment,
    private val activity: BaseActivity,
    private val countComment: Ref.IntRef,
    private val countLike: Ref.IntRef
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        // A new total is started on each call, so repeated loads do not keep adding to an older
        // sum.
        val notifCount = Ref.IntRef().apply { element = count }
        countLike.element = count

        val callback = NotifCountCallback(fragment, activity, notifCount, countLike, countComment)
        val vm: AnalyticsVM = fragment.analyticsVm

        vm.getNotifCommentCount(
            activity,
            HttpHelper.getMapPrimaryCredential(activity),
            callback
        )
    }

    class NotifCountCallback(
        private val fragment: ProfileFragment,
        private val activity: BaseActivity,
        private val notifCount: Ref.IntRef,
        private val countLike: Ref.IntRef,
        private val countComment: Ref.IntRef
    ) : (Int) -> Unit {
        override fun invoke(count: Int) {
            // The total is likes plus comments. For example, 3 likes and 2 comments give a badge
            // of "5 baru".
            notifCount.element += count
            countComment.element = count

            try {
                // requireActivity throws once the fragment is detached. That exception is
                // swallowed, so a late count leaves the badge untouched.
                fragment.requireActivity().runOnUiThread {
                    updateBadge(fragment, notifCount, countComment, countLike, activity)
                }
            } catch (_: Exception) {

            }
        }

        private companion object {
            fun updateBadge(
                fragment: ProfileFragment,
                notifCount: Ref.IntRef,
                countComment: Ref.IntRef,
                countLike: Ref.IntRef,
                activity: BaseActivity
            ) {
                try {
                    fragment.binding.tvCountInteraction.setTextOrHide(
                        if (notifCount.element > 0) "${notifCount.element} baru" else null
                    )

                    // The listener reads the IntRefs when it is clicked, not when it is bound.
                    // Each update replaces the previous listener.
                    fragment.binding.menuInteraction.setOnClickListener {
                        openInteraction(fragment, countComment, countLike, activity, it)
                    }
                } catch (_: Exception) {

                }
            }

            fun openInteraction(
                fragment: ProfileFragment,
                countComment: Ref.IntRef,
                countLike: Ref.IntRef,
                activity: BaseActivity,
                view: View
            ) {
                // Clicks are ignored while the logged-in layout is refreshing.
                if (fragment.binding.layoutLoggedIn.isRefreshing) return

                try {
                    val totalComment = countComment.element
                    val totalLikes = countLike.element

                    // The counters are read first and then zeroed, so the launched screen gets the
                    // old counts. After that, the shared refs start again from 0.
                    countComment.element = 0
                    countLike.element = 0

                    fragment.binding.tvCountInteraction.setTextOrHide("")

                    val intent = Intent(activity, InteractionActivity::class.java)
                    intent.putExtra("notif_comment", totalComment)
                    intent.putExtra("notif_like", totalLikes)

                    // The result comes back to the fragment under InteractionActivity.REQ_CODE.
                    fragment.startActivityForResult(intent, InteractionActivity.REQ_CODE)
                } catch (e: Exception) {
                    (e.message)
                }
            }
        }
    }
}
