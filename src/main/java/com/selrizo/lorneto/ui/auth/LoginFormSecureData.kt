/*
 * Collects one stored preference flow with a LoginFormCollector, which is given the repository and
 * the caller's ObjectRef so it can work with the shared login form reference.
 */
package com.selrizo.lorneto.ui.auth

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun loginFormSecureData(model: DataStoreViewModel,
                                key: Preferences.Key<Any>,
                                default: Any,
                                loginForm: Ref.ObjectRef<Any?>
) {
    val repository = model.dataStoreRepository

    repository.getValueFlow(repository.dataStore, key, default)
        .collect(LoginFormCollector(repository, loginForm))

}
