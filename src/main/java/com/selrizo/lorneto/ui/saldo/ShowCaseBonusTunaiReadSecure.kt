/*
 * Reads a secure preference as a flow and hands every emitted value to one collector built with
 * the repository, fragment and activity.
 */
package com.selrizo.lorneto.ui.saldo

import android.app.Activity
import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

class ShowCaseBonusTunaiReadSecure(
    private val model: DataStoreViewModel,
    private val key: Preferences.Key<String>,
    private val value: Any,
    private val fragment: SaldoFragment,
    private val activity: Activity
) {

    /**
     * Suspends for as long as collection runs, so the caller's coroutine bounds how long values
     * keep arriving.
     */
    suspend operator fun invoke() {
        val repository = model.dataStoreRepository
        val flow = repository.getValueFlow(repository.dataStore, key, value)
        flow.collect(ShowCaseBonusTunaiCollector(repository, fragment, activity))
    }
}
