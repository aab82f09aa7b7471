/*
 * Builds Retrofit services and request headers, all sharing one OkHttp client created once in the
 * companion's init block. Base URLs, Basic-auth credentials and free URLs are read as JSON strings
 * from FirebaseHelper's config and parsed with Gson on each call. Bearer tokens come from the user
 * stored in DataStoreHelper. The stored primary credential is flattened into a string map, which
 * baseCredForm turns back into a BaseCredForm.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context
import android.util.Base64

import com.selrizo.eatline_core.interfaces.http.BaseHttpInterface
import com.selrizo.eatline_core.models.BaseCredForm
import com.selrizo.eatline_core.models.configs.AuthConfig
import com.selrizo.eatline_core.models.configs.FreeUrlsConfig
import com.selrizo.eatline_core.models.configs.URLConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class HttpHelper {
    companion object {
        const val BASE_URL_USER = 2
        /**
         * Shared by every Retrofit instance built here, so all services use its 60-second
         * timeouts; its logging interceptor is set to level NONE, so it writes nothing.
         */
        private var httpClient: OkHttpClient

        init {
            httpClient = OkHttpClient().newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.NONE
                }).build()
        }

        /**
         * Returns the builder without calling build(); the converter's Gson is lenient, so it also
         * accepts JSON that is not strictly well formed.
         */
        fun createRetrofitBuilder(baseUrl: String): Retrofit.Builder {
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .client(httpClient)
        }

        fun baseCredForm(context: Context): BaseCredForm {
            // With no stored primary credential this map is empty, and the form keeps its defaults.
            var item = getMapPrimaryCredential(context).toMutableMap()
            if (item.isEmpty()) return BaseCredForm()
            // id_kota and id_user were stored as strings by getMapPrimaryCredential, so toInt
            // converts them back.
            return BaseCredForm(
                location = item["location"].toString(),
                version_name = item["version_name"].toString(),
                version_code = item["version_code"].toString(),
                id_kota = item["id_kota"].toString().toInt(),
                uuid = item["uuid"].toString(),
                via = item["via"].toString(),
                id_user = item["id_user"].toString().toInt(),
                device_id = item["device_id"].toString(),
                fcm_token = item["fcm_token"].toString()
            )
        }

        fun buildHeader(
            context: Context,
            lat: Double = 0.0,
            long: Double = 0.0,
            useBasicAuth: Boolean = false,
        ): Map<String, String> {
            val user = DataStoreHelper.getEatlineUserAwait(context)
            // Prefers the social token when it is non-blank, else the guest token; with no stored
            // user the header becomes "Bearer " with nothing after it.
            var token = ""
            if (user != null) {
                token = if (user.token_sosmed.isNotBlank()) {
                    user.token_sosmed
                } else {
                    user.token_guest
                }
            }
            var headerMap = mutableMapOf<String, String>()
            // Only Bearer mode sends coordinates, as text, so the defaults give lat and long of
            // "0.0".
            if (!useBasicAuth) {
                headerMap["Authorization"] = "Bearer $token"
                headerMap["lat"] = lat.toString()
                headerMap["long"] = long.toString()
            } else {
                val urlModel: AuthConfig? = Gson().fromJson(
                    FirebaseHelper.getStringConfig("auth_config"),
                    AuthConfig::class.java
                )
                // If the auth config parses to null, no Authorization header is added and an empty
                // map is returned.
                if (urlModel != null) {
                    val credentials = urlModel.username + ":" + urlModel.password
                    // Encodes "username:password" without line wraps, e.g. user:pass gives "Basic
                    // dXNlcjpwYXNz".
                    val basicAuthHeader = "Basic " + Base64.encodeToString(
                        credentials.toByteArray(),
                        Base64.NO_WRAP
                    )
                    headerMap["Authorization"] = basicAuthHeader
                }
            }
            return headerMap
        }

        /**
         * Returns true at the first configured entry that is a substring of url, e.g. "login"
         * matches "api/v1/login?x=1"; otherwise it returns false.
         */
        fun checkFree(url: String): Boolean {
            val with: FreeUrlsConfig? = Gson().fromJson(
                FirebaseHelper.getStringConfig("urls_free"),
                FreeUrlsConfig::class.java
            )
            with?.let {
                it.urls.forEach {
                    if (url.contains(it))
                        return true
                }
            }
            return false
        }

        fun getMapPrimaryCredential(context: Context): Map<String, String> {
            val item = DataStoreHelper.getPrimaryCredential(context) ?: return emptyMap()
            return mapOf(
                "uuid" to item.uuid,
                "id_user" to item.id_user.toString(),
                "id_kota" to item.id_kota.toString(),
                "location" to item.location,
                "via" to item.via,
                "version_code" to item.version_code,
                "version_name" to item.version_name,
                "device_id" to item.device_id,
                "fcm_token" to item.fcm_token
            )
        }

        fun <T : BaseHttpInterface> getService(interfaceClass: Class<T>, baseUrl: String): T {
            val retrofit = createRetrofitBuilder(baseUrl).build()
            return retrofit.create(interfaceClass)
        }

        fun <T : BaseHttpInterface> getService2(
            interfaceClass: Class<T>,
            baseUrlType: Int = 1,
        ): T {
            val urlModel: URLConfig? = Gson().fromJson(
                FirebaseHelper.getStringConfig("sosmed_lorneto_api_url"),
                URLConfig::class.java
            )
            val fix_config = urlModel?.let {
                if (baseUrlType == 1) it.sosmed_url else it.user_url
            } ?: "https://"
            val retrofit = createRetrofitBuilder(fix_config).build()
            return retrofit.create(interfaceClass)
        }
    }
}
