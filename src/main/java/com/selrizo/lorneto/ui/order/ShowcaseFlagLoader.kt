/*
 * Collects a DataStore value flow and decrypts each emission with the repository's AES key. An
 * empty result builds the refresh-map showcase on the fragment, whose callback sends the
 * refresh_map log.
 */
package com.selrizo.lorneto.ui.order

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

class ShowcaseFlagLoader(
    private val viewModel: DataStoreViewModel,
    private val key: Preferences.Key<String>,
    private val value: Any,
    private val fragment: OrderOngoingBaseFragment,
    private val activity: BaseActivity
) {
    /**
     * Suspends for as long as the flow keeps emitting, so the showcase can be rebuilt on each
     * empty emission.
     */
    suspend fun load() {

        // Nothing is shown while secretKeySpec is null; each emission is turned into a string
        // before decrypting.
        viewModel.dataStoreRepository.getValueFlow(viewModel.dataStoreRepository.dataStore,key,value).collect { result ->
            viewModel.dataStoreRepository.secretKeySpec?.let { key ->

                val decryptedVal = viewModel.dataStoreRepository.security.decryptAES(result.toString(),key)
                // A null decryption result fails this check, as does any non-empty value.
                if (decryptedVal?.length == 0){
                    // Only a user click marks the showcase as seen (encrypted "1" under
                    // SHOW_SHOWCASE_REFRESH_MAP); otherwise nothing is stored.
                    fragment.matIntroView = fragment.buildShowcase(
                        activity,
                        fragment.getRefreshMapIdButton(),
                        "Perbarui map driver biar tetap dalam jalur yang benar",
                        "Ga perlu bingung lagi kalau map driver ga jalan"
                    ) {
                        fragment.sendShowcaseOkLog(activity, "refresh_map")
                    }
                }

            }
        }

    }

}
