/*
 * Handles an encrypted-data response by dismissing the loading indicator and then opening
 * WebviewActivity on a payment page.
 */
package com.selrizo.lorneto.ui.home

import android.content.Intent
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.DataEncryptItem
import com.selrizo.lorneto.core.utils.PrefKey

class ScPoinTopUpHandler(
    private val fragment: HomeFragment,
    private val activity: BaseActivity
) : (DataEncryptItem) -> Unit {
    override fun invoke(p1: DataEncryptItem) {
        fragment.dismissLoading()
        // The page is v2/list-va under the PrefKey.BASE_URL_PAYMENT base URL. The access token is
        // sent as the user query value and p1.enc.token as the data value.
        val webUrl =
            "${fragment.apiHelper.baseUrlHelper(PrefKey.BASE_URL_PAYMENT)}v2/list-va?user=${fragment.apiHelper.accessToken}&data=${p1.enc.token}"
        Intent(activity, WebviewActivity::class.java)
            .apply {
                putExtras(WebviewActivity.sendBundle(webUrl))
                // The "analytics_page" extra tags the page as "open_top_up". The activity is
                // started from the fragment.
                putExtra("analytics_page", "open_top_up")
            }.run { fragment.startActivity(this) }
    }
}
