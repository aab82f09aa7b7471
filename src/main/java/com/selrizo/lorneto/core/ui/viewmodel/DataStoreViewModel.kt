package com.selrizo.lorneto.core.ui.viewmodel

import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.utils.PrefKey
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Reads and writes the encrypted preferences. A value that is missing, or that does not decrypt,
 * gives no callback at all, so callers keep the default they started with. A value stored before is
 * handed over before the call returns; only while the file is still unread does a read wait for it.
 */
class DataStoreViewModel(val dataStoreRepository: DataStoreRepository) : ViewModel() {

    @PublishedApi
    internal suspend fun readSecure(key: Preferences.Key<String>, defaultValue: Any?): String? =
        dataStoreRepository.run {
            val stored = storedNow(key, defaultValue) ?: getValueFlow(dataStore, key, defaultValue).first()
            secretKeySpec?.let { security.decryptAES(stored.toString(), it) }
        }

    /**
     * Encrypts value.toString() and stores it under key.
     */
    fun setSecureDataValue(key: Preferences.Key<String>, value: Any?) {
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            dataStoreRepository.run {
                val encrypted = secretKeySpec?.let { security.encryptAES(value.toString(), it) } ?: return@launch
                setSecureValue(dataStore, key, encrypted)
            }
        }
    }

    /**
     * The decrypted text, both as receiver and as argument of callback.
     */
    fun getSecureDataValue(key: Preferences.Key<String>, defaultValue: Any, callback: String.(String) -> Unit): Job =
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            readSecure(key, defaultValue)?.let { callback(it, it) }
        }

    /**
     * The decrypted text read as T: as is for String, otherwise parsed from JSON. Text that does not
     * parse as T gives no callback.
     */
    @JvmName("getSecureDataValueAs")
    inline fun <reified T> getSecureDataValue(
        key: Preferences.Key<String>,
        defaultValue: Any,
        crossinline callback: T.(T) -> Unit
    ): Job = viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
        val text = readSecure(key, defaultValue) ?: return@launch
        val value: T = if (T::class == String::class) text as T else try {
            Gson().fromJson<T>(text, object : TypeToken<T>() {}.type) ?: return@launch
        } catch (e: Exception) {
            return@launch
        }
        callback(value, value)
    }

    /**
     * The decrypted text, or defaultValue as text when nothing readable is stored.
     */
    suspend fun getSecureDataValue(key: Preferences.Key<String>, defaultValue: Any): String =
        readSecure(key, defaultValue) ?: defaultValue.toString()

    suspend fun readStringValueDataStore(key: Preferences.Key<String>, defaultValue: String, liveDataCallback: (String) -> Unit) {
        readSecure(key, defaultValue)?.let(liveDataCallback)
    }

    fun clearDataValue(key: Preferences.Key<*>) {
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) { dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, null) }
    }

    /**
     * Plain (not encrypted) values, such as flags.
     */
    fun <T> setDataValue(key: Preferences.Key<T>, value: T) {
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) { dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, value) }
    }

    fun <T> getDataValue(key: Preferences.Key<T>, defaultValue: T, callback: (T) -> Unit): Job =
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            @Suppress("UNCHECKED_CAST")
            callback(dataStoreRepository.storedNow(key, defaultValue) as T? ?: dataStoreRepository.getValueFlow(dataStoreRepository.dataStore, key, defaultValue).first())
        }

    /**
     * The last chosen payment method, or null when none is stored.
     */
    val getDataPayment: Flow<CustomePaymentEntity?> =
        dataStoreRepository.getValueFlow(dataStoreRepository.dataStore, PrefKey.DATA_PAYMENT, "").map { stored ->
            dataStoreRepository.secretKeySpec
                ?.let { dataStoreRepository.security.decryptAES(stored, it) }
                ?.let { runCatching { Gson().fromJson(it, CustomePaymentEntity::class.java) }.getOrNull() }
        }
}
