package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

/**
 * Suspending helper to read a securely stored preference value from DataStore.
 *
 * This function reads a value from DataStore using the provided key and default value,
 * decrypts it with the repository of the given [DataStoreViewModel], and populates the result.
 *
 * @param T The type of value to read from DataStore.
 * @param viewModel The [DataStoreViewModel] whose repository is used for reading and decrypting data.
 * @param key The [Preferences.Key] to read the value from DataStore.
 * @param defaultValue The fallback value if the key is not found.
 * @param result Reference object where the decrypted value will be stored.
 */
suspend fun <T> readSecureValueFirst(
    viewModel: DataStoreViewModel,
    key: Preferences.Key<T>,
    defaultValue: T,
    result: Ref.ObjectRef<String?>
) {
    // Returns only when the flow completes. Each emission that decrypts overwrites result.element,
    // so it ends holding the last one.
    val repository = viewModel.dataStoreRepository
    // Values of any type T are decrypted from their toString form.
    repository.getValueFlow(repository.dataStore, key, defaultValue).collect { rawValue ->
        repository.secretKeySpec?.let { keySpec ->
            repository.security.decryptAES(rawValue.toString(), keySpec)?.let {
                // Left unchanged when there is no key spec or decryption returns null, so the
                // caller's initial value survives.
                result.element = it
            }
        }
    }
}

/**
 * Same steps as readSecureValueFirst.
 */
suspend fun <T> readSecureValueSecond(
    viewModel: DataStoreViewModel,
    key: Preferences.Key<T>,
    defaultValue: T,
    result: Ref.ObjectRef<String?>
) {
    val repository = viewModel.dataStoreRepository
    repository.getValueFlow(repository.dataStore, key, defaultValue).collect { rawValue ->
        repository.secretKeySpec?.let { keySpec ->
            repository.security.decryptAES(rawValue.toString(), keySpec)?.let {
                result.element = it
            }
        }
    }
}
