/*
 * Loads a DataCheckoutShop from DataStore by piping the flow for key, which falls back to
 * defaultValue, into CartShopOrderCollector.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.data.response.lorneto.DataCheckoutShop
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

internal suspend fun DataStoreViewModel.loadCartShopOrder(
    key: Preferences.Key<Any>,
    defaultValue: Any,
    store: Ref.ObjectRef<DataCheckoutShop>
) {
    with(dataStoreRepository) {
        // collect suspends here, and each emission overwrites store.element.
        dataStore.getValueFlow(key, defaultValue)
            .collect(CartShopOrderCollector<Any?>(this, store))
    }
}
