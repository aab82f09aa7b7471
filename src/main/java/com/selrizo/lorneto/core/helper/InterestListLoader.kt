/*
 * Builds an InterestListCollector around the view model's repository and categoryItems, then
 * collects the flow returned for KEY_INTEREST_LIST, with installationId passed alongside the key.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.data.response.content.interest.ListInterest
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

/**
 * Reads the stored interest list and lets the collector decrypt it into [categoryItems].
 */
internal class InterestListLoader(
    private val viewModel: DataStoreViewModel,
    private val KEY_INTEREST_LIST: Preferences.Key<String>,
    private val installationId: String,
    private val categoryItems: Ref.ObjectRef<List<ListInterest>>
) {
    suspend fun load() {
        val repository = viewModel.dataStoreRepository
        // collect suspends until the flow completes, and each emission overwrites categoryItems,
        // so it holds the latest parsed list.
        repository.getValueFlow(repository.dataStore, KEY_INTEREST_LIST, installationId).collect(InterestListCollector(repository, categoryItems))
    }
}
