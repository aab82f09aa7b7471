/*
 * Builds Retrofit route objects whose base URL is stored encrypted in a DataStore preference and
 * decrypted with the view model's AES key. A DesClient value picks the preference key through
 * getBaseUrl. fetchUrl blocks the caller and retries a blank result, while fetchUrlSuspend reads
 * once. The URL then goes to buildRetrofit, which pairs a lenient Gson converter with the client
 * from OkHttpClients. Nothing is cached, so each provide call repeats the read and the build.
 */
package com.selrizo.lorneto.core.data.domain.network

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringKey
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.utils.PrefKey
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitInstance(
    private val okHttpClients: OkHttpClients,
    private val dataStoreViewModel: DataStoreViewModel
) {
    // ---------------- Build Retrofit ----------------
    private fun buildRetrofit(url: String): RetrofitRoutes {
        // Lenient parsing lets Gson accept JSON that strict mode would reject.
        val gson = GsonBuilder().setLenient().create()
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(url)
            .client(okHttpClients.provideClient())
            .build()
            .create(RetrofitRoutes::class.java)
    }

    // ---------------- Fetch URL (with Retry) ----------------
    private fun fetchUrl(urlKey: Preferences.Key<String>, count: Int = 0): String {
        var baseUrl = ""
        dataStoreViewModel.apply {
            dataStoreRepository.apply {
                // runBlocking holds the calling thread until the flow emits its first value, and
                // an absent preference yields the empty default.
                val encrypted = runBlocking { getValueFlow(dataStore, urlKey, "").first() }
                secretKeySpec?.let {
                    // A null key or a null decryption leaves the URL blank.
                    security.decryptAES(encrypted.toString(), it)?.let { decrypted ->
                        baseUrl = decrypted
                    }
                }
            }
        }

        // With count starting at 0, a URL that stays blank is read at counts 0, 1, 2 and 3, which
        // is four reads in all, and the blank value is then returned.
        logError("baseUrl: $baseUrl")

        // Retry while the URL is still blank, limited by count
        return if (baseUrl
                .isBlank() && count < 3
        ) fetchUrl(urlKey, count + 1) else baseUrl
    }

    // ---------------- Fetch URL (Suspend) ----------------
    private suspend fun fetchUrlSuspend(urlKey: Preferences.Key<String>): String {
        var baseUrl = ""
        dataStoreViewModel.apply {
            dataStoreRepository.apply {
                // Read here, not in a collector launched on the main thread, which a caller
                // blocking that thread (runBlocking in ContentRepository's pagers) never lets run.
                getValueFlow(dataStore, urlKey, "").first().let { encrypted ->
                    secretKeySpec?.let {
                        // As in fetchUrl, a null key or a failed decryption leaves baseUrl empty.
                        security.decryptAES(encrypted.toString(), it)?.let { decrypted ->
                            baseUrl = decrypted
                        }
                    }
                }
            }
        }

        logError("baseUrl: $baseUrl")

        // Non-blocking version without retry loop

        return baseUrl
    }


    // ---------------- Base URL Selector ----------------
    enum class DesClient { ACI, ACI_V2, CHAT, CONTENT, EXCHANGE, SERVICE }

    /**
     * Maps each client to the preference key that holds its encrypted base URL; EXCHANGE builds
     * its key from a literal string instead of a PrefKey constant.
     */
    private fun getBaseUrl(prefKey: DesClient): Preferences.Key<String> = when (prefKey) {
        DesClient.ACI -> PrefKey.BASE_URL_ACI
        DesClient.ACI_V2 -> PrefKey.BASE_URL_ACI_V2
        DesClient.CHAT -> PrefKey.BASE_URL_ACI_CHAT
        DesClient.CONTENT -> PrefKey.BASE_URL_ACI_CONTENT
        DesClient.SERVICE -> PrefKey.BASE_URL_SERVICE
        DesClient.EXCHANGE -> stringKey("https://api.stackexchange.com/")
    }

    // ---------------- Public API ----------------
    fun provideRetrofit(desClient: DesClient = DesClient.ACI, blankCount: Int = 0): RetrofitRoutes =
        buildRetrofit(fetchUrl(getBaseUrl(desClient), blankCount).ifBlank { "https://" })

    /**
     * Unlike provideRetrofit, which replaces a blank URL with a bare scheme, this passes the
     * decrypted URL to buildRetrofit as read, even when blank.
     */
    suspend fun provideRetrofits(desClient: DesClient = DesClient.ACI): RetrofitRoutes =
        buildRetrofit(fetchUrlSuspend(getBaseUrl(desClient)).also { logError("provideRetrofit: $it") })


}
