package com.selrizo.lorneto.core.data.api.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import com.selrizo.lorneto.core.helper.SecurityHelper
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

private val Context.secureDataStore: DataStore<Preferences> by preferencesDataStore(name = "lorneto_preferences")

/**
 * The app's preference file (PrefKey keys) and the AES key its values are encrypted with. The key
 * is made from a random secret created on the first run of this install, so stored values can only
 * be read back on the same install.
 */
class DataStoreRepository(
    private val applicationContext: Context,
    private val securityHelper: SecurityHelper
) {
    @get:JvmName("dataStoreOf")
    val dataStore: DataStore<Preferences> = applicationContext.secureDataStore

    @get:JvmName("securityOf")
    val security: SecurityHelper get() = securityHelper

    @get:JvmName("secretKeySpecOf")
    val secretKeySpec: SecretKeySpec? by lazy { securityHelper.generateAESKey(installSecret()) }

    /** Each key's value as last stored here or read from the file at start (this object where removed), so a read
     *  of a stored value needs no wait; complete once [loaded]. */
    private val known = ConcurrentHashMap<Preferences.Key<*>, Any>()
    @Volatile private var loaded = false

    /** Each write here (key to value, null where removed) as it is made, before the file has it. */
    val written = MutableSharedFlow<Pair<Preferences.Key<*>, Any?>>(extraBufferCapacity = 64)

    init {
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.data.catch { if (it is IOException) emit(emptyPreferences()) else throw it }.first()
                .asMap().forEach { (key, value) -> known.putIfAbsent(key, value) }
            loaded = true
        }
    }

    /** The value stored under key, or defaultValue where none is, when known without reading the file; else null. */
    fun storedNow(key: Preferences.Key<*>, defaultValue: Any?): Any? =
        known[key]?.let { if (it === this) defaultValue else it } ?: defaultValue.takeIf { loaded }

    fun getDataStore(): DataStore<Preferences> = dataStore

    fun getSecurity(): SecurityHelper = security

    fun getSecretKeySpec(): SecretKeySpec? = secretKeySpec

    private fun installSecret(): String {
        val prefs = applicationContext.getSharedPreferences("lorneto_install", Context.MODE_PRIVATE)
        return prefs.getString("secret", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("secret", it).apply() }
    }

    /**
     * The stored value under key, or defaultValue while none is stored; emits again when it
     * changes. A file that cannot be read counts as empty. A value that a later write here has
     * replaced is skipped, so an observer that stores what it reads never stores an old value back.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValueFlow(dataStore: DataStore<Preferences>, key: Preferences.Key<out T>, defaultValue: Any?): Flow<T & Any> =
        dataStore.data
            .catch { if (it is IOException) emit(emptyPreferences()) else throw it }
            .map { (it[key] ?: defaultValue) as (T & Any) }
            .filter { value -> storedNow(key, defaultValue).let { it == null || it == value } }
            .distinctUntilChanged()

    @JvmName("getValueFlowOf")
    fun <T> DataStore<Preferences>.getValueFlow(key: Preferences.Key<out T>, defaultValue: Any?): Flow<T & Any> =
        getValueFlow(this, key, defaultValue)

    /**
     * Stores value under key; a null value removes the entry.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun setSecureValue(dataStore: DataStore<Preferences>, key: Preferences.Key<*>, value: Any?) {
        known[key] = value ?: this
        written.tryEmit(key to value)
        dataStore.edit { it[key as Preferences.Key<Any?>] = value }
    }
}
