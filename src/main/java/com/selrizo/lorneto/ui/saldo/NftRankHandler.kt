/*
 * When a CustomeConfigNft is delivered, opens RefferalWebviewActivity on the url fixed at
 * construction, tagged with analytics page nft_rank, and then pops the fragment's navigation back
 * stack.
 */
package com.selrizo.lorneto.ui.saldo

import android.content.Intent
import androidx.navigation.fragment.findNavController
import com.selrizo.profile.activities.RefferalWebviewActivity
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.local.entity.CustomeConfigNft

class NftRankHandler(
    private val activity: BaseActivity,
    private val url: String,
    private val fragment: SaldoFragment
) : Function1<CustomeConfigNft, Unit> {
    override fun invoke(p1: CustomeConfigNft) {
        openNftRank(p1)
    }

    private fun openNftRank(c: CustomeConfigNft) {
        val intent = Intent(activity, RefferalWebviewActivity::class.java)
        // With FLAG_ACTIVITY_CLEAR_TOP, if the activity is already in the task, the activities
        // above it are closed instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val bundle = RefferalWebviewActivity.sendBundle(url)
        intent.putExtras(bundle)
        intent.putExtra(
            "analytics_page",
            "nft_rank"
        )
        fragment.startActivity(intent)

        // The pop is issued after startActivity, so the saldo screen leaves the nav stack behind
        // the launched page.
        fragment.findNavController().popBackStack()
    }
}
