/*
 * Opens the referral web page when the request succeeds. Its URL is built from the base referral
 * address, fields of the stored base form and the access token. On failure it shows the returned
 * text as a toast.
 */
package com.selrizo.lorneto.ui.saldo

import android.content.Intent
import android.net.Uri
import com.selrizo.profile.activities.RefferalWebviewActivity
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError

class ReferralResultHandler(
    private val fragment: SaldoFragment,
    private val activity: BaseActivity
) : (Boolean, Int, String) -> Unit {

    override fun invoke(status: Boolean, message: Int, value: String) {
        if (status) {
            try {
                val url = fragment.apiHelper.getBaseUrlReferal(activity)
                val baseform = fragment.apiHelper.getBaseForm(activity)

                // location, version_name and via are passed through Uri.encode, while the other
                // values are inserted as they are. The token comes last so that the log line below
                // can cut the URL there.
                val fulluri = "$url?user_id=${baseform.id_user}&id_kota=${baseform.id_kota}&location=${Uri.encode("${baseform.location}")}&uuid=${baseform.uuid}&version_code=${baseform.version_code}&version_name=${Uri.encode("${baseform.version_name}")}&via=${Uri.encode("${baseform.via}")}&token=${fragment.apiHelper.accessToken}"
                // the access token is kept out of the log
                logError(fragment, fulluri.substringBefore("&token="))

                val intent = Intent(fragment.requireContext(), RefferalWebviewActivity::class.java)
                val bundle = RefferalWebviewActivity.sendBundle(fulluri)
                intent.putExtras(bundle)
                intent.putExtra("analytics_page", "nft_rank")
                fragment.startActivity(intent)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            UIExtensions.showToast(activity, value)
        }
    }
}
