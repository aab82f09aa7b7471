/*
 * Collects the stored NFT config for a key through GetNftPrefCollector, which decrypts and parses
 * each emission before calling back.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.data.local.entity.CustomeConfigNft
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun DataStoreViewModel.getNftPrefSecureData(secureKey: Preferences.Key<String>, defaultValue: Any, callback: (CustomeConfigNft) -> Unit) {
    dataStoreRepository.getValueFlow(dataStoreRepository.dataStore, secureKey, defaultValue).collect(GetNftPrefCollector(dataStoreRepository, callback))
}
