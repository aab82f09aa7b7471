/*
 * Decrypts each stored popup promo value and parses the JSON into a BannerPopupPromoHome, which is
 * written into the caller's ref. The steps match the other secure-data readers: no key or a null
 * decrypt means no write.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.data.local.entity.BannerPopupPromoHome
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

private suspend fun getHomePopupPromoConfigSecureData(
    model: DataStoreViewModel,
    preference : Preferences.Key<Any>,
    defaultValue: Any,
    ref: Ref.ObjectRef<BannerPopupPromoHome>
) {
    model.dataStoreRepository.getValueFlow(
        model.dataStoreRepository.dataStore,preference,defaultValue
    ).collect(object : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            // The key lookup happens inside emit, so it is read again for each emitted value.
            model.dataStoreRepository.secretKeySpec?.let {
                val resultCP = model.dataStoreRepository.security.decryptAES(value.toString(),it)
                resultCP?.let {
                    ref.element = try {
                        // A parse error or a null result stores a default BannerPopupPromoHome.
                        Gson().fromJson(resultCP, BannerPopupPromoHome::class.java)!!
                    }catch (e: Exception) {
                        BannerPopupPromoHome()
                    }
                }
            }
        }
    })
}
