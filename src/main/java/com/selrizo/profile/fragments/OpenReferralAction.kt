/*
 * Launches the referral web view activity from the profile fragment, carrying the referral code in
 * that screen's own bundle plus an analytics page extra.
 */
package com.selrizo.profile.fragments

import android.content.Intent
import com.selrizo.profile.activities.RefferalWebviewActivity
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.local.entity.CustomeConfigNft

class OpenReferralAction(
    private val activity: BaseActivity,
    private val referralCode: String,
    private val fragment: ProfileFragment,

    ) : (CustomeConfigNft) -> Unit {
    override fun invoke(it: CustomeConfigNft) {
        activity.apply {
            Intent(
                activity,
                RefferalWebviewActivity::class.java
            ).apply {
                putExtras(
                    RefferalWebviewActivity.sendBundle(
                        referralCode,
                    )
                )
                // Added after the referral bundle, so this key sits alongside those extras; its
                // value is "nft".
                putExtra("analytics_page", "nft")
            }.also {
                // Launched through the fragment, which must still be attached to its host for
                // startActivity to succeed.
                fragment.startActivity(it)
            }
        }
    }
}
