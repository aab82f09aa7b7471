/*
 * Retrofit callback that turns a BaseResponse into the success, message and code fields and then
 * passes the data map to the onResult overloads that subclasses override. On a 401 from an
 * endpoint that passes the isAuth check, it asks GlobalRepo to refresh the token. If the refresh
 * succeeds, it reruns the supplied func instead of reporting a result.
 */
package com.selrizo.eatline_core.models

import android.content.Context
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.PendingRequest
import com.selrizo.eatline_core.repos.GlobalRepo
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * func is invoked only after a successful token refresh, and no onResult overload runs on that
 * path.
 */
open class HttpResponse(
    val context: Context,
    val func: () -> Unit
) : Callback<BaseResponse>, KoinComponent {
    /**
     * Defaults mean failure with code 200. success also stays false when a 401 triggers a refresh.
     */
    var success = false
    var message = ""
    var code = 200

    open fun onResult(result: Map<String, Any>) {}
    open fun onResult(raw: String) {}

    val globalRepo: GlobalRepo by inject()

    /**
     * Network failures leave success false and code unchanged, and report an empty map.
     */
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        onResult(emptyMap())
        onResult("")
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        val users = DataStoreHelper.getEatlineUserAwait(context)
        val token_sosmed = users?.token_sosmed ?: ""
        var data: Map<String, Any> = emptyMap()
        val url = call.request().url
        var tokenExpired = false
        // Set when a non-free endpoint is called without a social token
        val isAuth = !HttpHelper.checkFree(url.toString()) && token_sosmed.isBlank()

        // A 404 takes the error-body path even when a body was parsed.
        if (response.body() != null && response.code() != 404) {
            val body = response.body()!!

            data = body.data1
            code = body.rc
            this.message = body.rd

            try {
                // Either the body's rc or the HTTP status can signal 401, but it counts only when
                // isAuth is false.
                if ((code == 401 || response.code() == 401) && !isAuth) {
                    tokenExpired = true
                } else {
                    this.success = code == 200
                }
            } catch (ex: JsonSyntaxException) {
                Timber.e(ex.toString())
                this.success = false
            } catch (e: IllegalStateException) {
                Timber.e(e.toString())
                this.success = false
            }
        } else {
            try {
                if (response.code() == 401 && !isAuth) {
                    tokenExpired = true
                }
                // A missing error body falls back to "{}". Any exception while reading or parsing
                // is ignored, which leaves message as it was.
                val responseText =
                    response.errorBody()?.string() ?: "{}"
                message = Gson().fromJson(responseText, BaseResponse::class.java).rd

            } catch (ex: Exception) {
            }
            this.success = false
        }

        Timber.e("tokenExpired $tokenExpired")

        // On this path the onResult overloads run only if the refresh reports false.
        if (tokenExpired) {
            globalRepo.refreshToken(
                context,
                object : PendingRequest.SignedInRefreshTokenListener {
                    override fun onCompleted(status: Boolean) {
                        if (status) {
                            func()
                        } else {
                            onResult(data)
                            onResult("")
                        }
                    }
                })
        } else {
            // data is empty unless a body was parsed, and the raw overload receives an empty
            // string on every path.
            onResult(data)
            onResult("")
        }
    }
}
