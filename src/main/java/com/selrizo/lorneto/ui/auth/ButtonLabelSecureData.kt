/*
 * Reads one stored preference as a flow and hands each emitted value to ButtonLabelCollector,
 * which updates the activity's guest button label.
 */
package com.selrizo.lorneto.ui.auth

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun buttonLabelSecureData(model: DataStoreViewModel,
                                  key: Preferences.Key<Any>,
                                  default: Any,
                                  activity: AuthActivity
) {
    val repository = model.dataStoreRepository


    repository.getValueFlow(repository.dataStore, key, default)
        .collect(ButtonLabelCollector(repository, activity))

}
