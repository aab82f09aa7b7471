/*
 * Collects a stored string flow, handing each emission to TooltipSecureValueCollector to decide
 * whether the tooltip intro is shown.
 */
package com.selrizo.lorneto.ui.home

import android.view.View
import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

private suspend fun loadTooltipSecureValue(
        model: DataStoreViewModel,
        key: Preferences.Key<String>,
        defaultValue: String,
        fragment: HomeFragment,
        function: () -> Unit,
        view: View
) {
    val repository = model.dataStoreRepository
    // collect suspends the caller until the flow completes; the collector runs once per emitted
    // value.
    repository.getValueFlow(repository.dataStore, key, defaultValue).collect(
        TooltipSecureValueCollector(repository, fragment, function, view)
    )
}
