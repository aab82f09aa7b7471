package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

// Reads the encrypted value stored under key and hands each emission to the decrypting collector.
internal suspend fun DataStoreViewModel.loadRecipientSecureValue(
    key: Preferences.Key<String>,
    default: Any?,
    state: Ref.ObjectRef<MutableList<DataItemCourier>?>
) = dataStoreRepository.getValueFlow(dataStoreRepository.dataStore, key, default).collect(
    RecipientSecureValueCollector(dataStoreRepository, state)
)
