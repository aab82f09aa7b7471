/*
 * Click handler for a home popup promo. It stores the given promo list as encrypted JSON under
 * DATA_HOME_POPUP_PROMO, opens the banner's URL and dismisses the dialog.
 */
package com.selrizo.lorneto.ui.home

import android.app.AlertDialog
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.lorneto.core.data.local.entity.BannerPopupPromoHome
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import kotlinx.coroutines.launch

class PopupBannerAction(
    private val home: BannerPopupPromoHome,
    private val suffix: String,
    private val fragment: HomeFragment,
    private val context: Context,
    private val dialog: AlertDialog
) : (List<Any>) -> Unit {

    override operator fun invoke(raw: List<Any>) {
        // The suffix is appended only when the URL contains "user_id"; for example, a URL ending
        // in "?user_id=" with suffix "42" becomes "...?user_id=42".
        val url = if (home.url.contains("user_id")) home.url + suffix else home.url
        val preferenceVM = fragment.preferenceVM
        val key = PrefKey.DATA_HOME_POPUP_PROMO
        val json = raw.toJson()
        // Store the popup promo list encrypted; nothing is written without a secret key
        preferenceVM.viewModelScope.launch {
            val repository = preferenceVM.dataStoreRepository
            val secretKeySpec = repository.secretKeySpec
            if (secretKeySpec != null) {
                val encrypted = repository.security.encryptAES(json.toString(), secretKeySpec)
                // A null from encryptAES means nothing is stored.
                if (encrypted != null) {
                    repository.setSecureValue(repository.dataStore, key, encrypted)
                }
            }
        }
        Utility.open_url(context, url)
        dialog.dismiss()
    }
}
