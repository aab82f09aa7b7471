/*
 * Receives Retrofit results for analytic calls and reports them through the two overridable
 * onResult hooks. onResponse sets success, message and code before calling those hooks, so
 * subclasses can read the fields there. A 401 while a token exists skips the hooks and asks
 * GlobalRepo to refresh the token, running func only if the refresh reports success. Network
 * failures call both hooks with an empty AnalyticData.
 */
package com.selrizo.profile.analytics.models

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
 * func runs only after a successful token refresh; context is used both to read the stored user
 * and to refresh.
 */
open class HttpResponseAnalytic(val context: Context, val func: () -> Unit) :
    Callback<BaseAnalyticResponse>, KoinComponent {

    val globalRepo: GlobalRepo by inject()

    /**
     * These fields are written by onResponse before any hook runs; code keeps its previous value
     * (default 200) in the error branch, since only a readable body updates it.
     */
    var success = false
    var message = ""
    var code = 200

    override fun onFailure(call: Call<BaseAnalyticResponse>, t: Throwable) {
        t.printStackTrace()
        Timber.e(Unit.toString())
        onResult(AnalyticData())
        onResult("")
    }

    override fun onResponse(call: Call<BaseAnalyticResponse>, response: Response<BaseAnalyticResponse>) {
        val pair = DataStoreHelper.getEatlineUserAwait(context)
        val token_sosmed = pair?.token_sosmed ?: ""

        var data = AnalyticData()
        var tokenExpired = false
        val notApiCheck = HttpHelper.checkFree(call.request().url.toString())
        // noToken is true only when checkFree returns false for the URL and the stored token is
        // blank, so a 401 then cannot be refreshed.
        val noToken = !notApiCheck && token_sosmed.isBlank()
        Timber.e("tessss")
        // A 404 falls into the error branch even when a body was parsed.
        if (response.body() != null && response.code() != 404) {
            /**
             * request success
             */
            val result = response.body()!!
            data = result.data
            code = result.rc
            message = result.rd
            try {
                // Either the body's rc or the HTTP status being 401 counts; e.g. rc 401 with a
                // token sets tokenExpired, while rc 401 without one leaves success false because
                // success needs rc 200.
                if (code == 401 || response.code() == 401) {
                    // a 401 is only refreshed when a token is available to refresh
                    if (!noToken) {
                        tokenExpired = true
                    } else {
                        success = code == 200
                    }
                } else {
                    success = code == 200
                }
            } catch (ex: JsonSyntaxException) {
                Timber.e(ex.toString())
                success = false
            } catch (ex: java.lang.IllegalStateException) {
                Timber.e(ex.toString())
                success = false
            }
        } else {
            /**
             * request failed
             */
            try {
                if (response.code() == 401) {
                    if (!noToken) {
                        tokenExpired = true
                    }
                }
                val gson = Gson()
                // Any exception while reading or parsing the error body is swallowed, leaving
                // message as it was.
                val resultJsonString = response.errorBody()?.string() ?: "{}"
                val result = gson.fromJson(resultJsonString, BaseAnalyticResponse::class.java)
                message = result.rd
            } catch (ex: Exception) {}

            success = false
        }
        Timber.e("tokenExpired $tokenExpired")
        if (tokenExpired) {
            globalRepo.refreshToken(context, object : PendingRequest.SignedInRefreshTokenListener {
                override fun onCompleted(status: Boolean) {
                    if (status) {
                        func()
                    }
                }
            })
        } else {
            onResult(data)
            onResult("")
        }
    }

    open fun onResult(result: AnalyticData) {

    }

    open fun onResult(raw: String) {

    }

}
