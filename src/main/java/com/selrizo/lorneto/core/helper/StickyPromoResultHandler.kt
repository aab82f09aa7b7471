/*
 * Records the outcome of a sticky promo request in encrypted DataStore preferences. The joined
 * flag becomes "1", and the response data is stored as JSON, only when the call's code and the
 * response's own code both equal RC().SUCCESS and the body is non-null; every other outcome writes
 * "0". Each write is launched in its own coroutine on the preference view model's scope, so invoke
 * returns before anything is saved.
 */
package com.selrizo.lorneto.core.helper

import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.response.nft.StickyPromoResponse
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import kotlinx.coroutines.launch

class StickyPromoResultHandler(private val helper: ApiHelper):
    (StickyPromoResponse?, Int) -> Unit {

    override fun invoke(it: StickyPromoResponse?, code: Int) {

        onStickyPromoResult(it, code)
    }

    private fun onStickyPromoResult(it: StickyPromoResponse?, code: Int) {

        // A null body counts as failure even with a successful code, so it falls to the outer else
        // and writes "0".
        if (code == RC().SUCCESS && it != null) {
            // Transport success alone is not enough: a body whose own code differs leaves the flag
            // at "0".
            if ((it.code == RC().SUCCESS)) {

                val preferenceVM = helper.preferenceVM
                preferenceVM.viewModelScope.launch {
                    // Stored encrypted; skipped when no key is available or encryption fails
                    preferenceVM.dataStoreRepository.run {
                        secretKeySpec?.let { sks ->
                            security.encryptAES("1", sks)?.let {
                                setSecureValue(dataStore, PrefKey.IS_JOINED_STICKY_PROMO, it)
                            }
                        }
                    }
                }

                val dataPreferenceVM = helper.preferenceVM
                // The data field is serialized to JSON before the coroutine launches, and the text
                // form of that result is what gets encrypted and stored.
                val json = it.data.toJson()
                dataPreferenceVM.viewModelScope.launch {
                    dataPreferenceVM.dataStoreRepository.run {
                        secretKeySpec?.let { sks ->
                            security.encryptAES(json.toString(), sks)?.let {
                                setSecureValue(dataStore, PrefKey.DATA_STICKY_PROMO, it)
                            }
                        }
                    }
                }

            } else {

                val preferenceVM = helper.preferenceVM
                preferenceVM.viewModelScope.launch {
                    preferenceVM.dataStoreRepository.run {
                        secretKeySpec?.let { sks ->
                            security.encryptAES("0", sks)?.let {
                                setSecureValue(dataStore, PrefKey.IS_JOINED_STICKY_PROMO, it)
                            }
                        }
                    }
                }
            }
        } else {

            val preferenceVM = helper.preferenceVM
            preferenceVM.viewModelScope.launch {
                preferenceVM.dataStoreRepository.run {
                    secretKeySpec?.let { sks ->
                        security.encryptAES("0", sks)?.let {
                            setSecureValue(dataStore, PrefKey.IS_JOINED_STICKY_PROMO, it)
                        }
                    }
                }
            }
        }

    }
}
