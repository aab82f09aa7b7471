/*
 * Turns a wrapped add-to-cart API result into UI feedback, a result callback or a token refresh.
 * processResponse branches on the status: loading shows or hides the progress dialog, success
 * sorts out server errors and body code 600 before reporting through `then`, and error reports to
 * Crashlytics before choosing a dialog, a refresh or `then`. callCheckStatusCode2 picks an access
 * token or an auth token and asks ApiHelper for it. It saves the token encrypted through
 * saveSecureToken, then posts it to refreshToken after 100 ms on the main looper. Delivery does
 * not wait for the launched save to finish.
 */
package com.selrizo.eatline_resto.helpers

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.response.lorneto.AddToCartResponse
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.utils.Constant
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource
import com.selrizo.lorneto.utils.Status
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.launch
import retrofit2.Invocation

/**
 * Only companion functions are declared, so the helper keeps no state of its own between calls.
 */
class UserResponseHelper {

    companion object {

        /**
         * The branches are checked in order, so a user with isLoginUser() equal to "1" gets an
         * access token even if isGuestUser() is also "1". Both flags are compared as the string
         * "1", not as numbers.
         */
        fun callCheckStatusCode2(
            context: AppCompatActivity,
            apiHelper: ApiHelper,
            preferenceVM: DataStoreViewModel,
            refreshToken: RemoteCallback<String>,
            status: Resource<AddToCartResponse>
        ) {
            when {
                // If the user is logged in, save their access token
                apiHelper.isLoginUser() == "1" -> {
                    apiHelper.getAccessTokenCallback(
                        context,
                        apiHelper.authToken,
                        apiHelper.dataUser.email,
                        toInt(apiHelper.versionCode,0),
                        apiHelper.versionName
                    ) { token ->
                        saveSecureToken(preferenceVM, PrefKey.ACCESS_TOKEN, token)
                        // Posting to the main looper makes refreshToken run on the main thread
                        // whatever thread the token callback used. The 100 ms delay is fixed and
                        // does not track whether saveSecureToken has finished.
                        Handler(Looper.getMainLooper()).postDelayed({
                            deliverToken(refreshToken,token)
                        }, 100)
                    }
                }
                // If the user is a guest, save a fresh auth token
                apiHelper.isGuestUser() == "1" -> {
                    apiHelper.getTokenCallback(context, context) { token ->
                        saveSecureToken(preferenceVM, PrefKey.AUTH_TOKEN, token)
                        Handler(Looper.getMainLooper()).postDelayed({
                            deliverToken(refreshToken, token)
                        }, 100)
                    }
                }

                else -> {
                    // Determine which token to use based on the request
                    if (Constant.needToken.contains(status.request?.url?.toUri()?.path)) {
                        // When neither flag is "1", the request path decides. A path listed in
                        // Constant.needToken gets an access token and anything else gets an auth
                        // token. A missing request or URL gives a null path, which takes the
                        // auth-token branch unless needToken contains null.
                        apiHelper.getAccessTokenCallback(
                            context,
                            apiHelper.authToken,
                            apiHelper.dataUser.email,
                            toInt(apiHelper.versionCode,0),
                            apiHelper.versionName
                        ) { token ->
                            saveSecureToken(preferenceVM, PrefKey.ACCESS_TOKEN, token)
                            Handler(Looper.getMainLooper()).postDelayed({
                                deliverToken(refreshToken, token)
                            }, 100)
                        }
                    } else {
                        apiHelper.getTokenCallback(context, context) { token ->
                            saveSecureToken(preferenceVM, PrefKey.AUTH_TOKEN, token)
                            Handler(Looper.getMainLooper()).postDelayed({
                                deliverToken(refreshToken, token)
                            }, 100)
                        }
                    }
                }
            }
        }

        // Encrypts the token and stores it in the data store; skipped when no key is available
        private fun saveSecureToken(preferenceVM: DataStoreViewModel, key: Preferences.Key<String>, token: String) {
            // The launch returns at once, so the caller continues before encryption and storage
            // finish. The write belongs to the ViewModel's scope and is cancelled if that scope is
            // cancelled.
            preferenceVM.viewModelScope.launch {
                val repository = preferenceVM.dataStoreRepository
                val keySpec = repository.secretKeySpec
                // With no key, or a null result from encryption, nothing is stored and no error is
                // raised, but the token is still delivered to the callback.
                if (keySpec != null) {
                    val encrypted = repository.security.encryptAES(token, keySpec)
                    if (encrypted != null) {
                        repository.setSecureValue(repository.dataStore, key, encrypted)
                    }
                }
            }
        }

        // Private function to deliver the token to the callback
        private fun deliverToken(refreshToken: RemoteCallback<String>, token: String) {
            // The first argument is always 0, and the token is the payload.
            refreshToken.do_callback(0, token)
        }

        /**
         * `then` gets a success flag and a message. It is not called for loading, 500, 504 or 401
         * responses, or for a 400 whose message is null or contains "Bad Request". In those cases
         * the result is a dialog, a token refresh or nothing.
         */
        fun processResponse(
            activity: AppCompatActivity,
            apiHelper: ApiHelper,
            response: Resource<AddToCartResponse>,
            preferenceVM: DataStoreViewModel,
            refreshToken: RemoteCallback<String>,
            applyLoading: Boolean,
            then: (success: Boolean, message: String) -> Unit
        ) {
            when (response.status) {
                Status.LOADING -> {
                    // When applyLoading is false, the loading state hides any dialog already open
                    // instead of showing one.
                    if (applyLoading) {
                        Widgets.showProgressDialog(activity, "Memproses...", false)
                    } else {
                        Widgets.hideProgressDialog()
                    }
                }

                Status.SUCCESS -> {
                    val codeAPI = response.code
                    when {
                        // A 500 can arrive with SUCCESS status. It is reported and answered with a
                        // dialog whose OK button closes the activity, and `then` is not called.
                        codeAPI == 500 -> {
                            // The payload is the serialized argument list of the Retrofit
                            // Invocation tag. It is built from null when the request or tag is
                            // absent.
                            val jsonPayload = toJson(response.request?.tag(Invocation::class.java)?.arguments())
                            ErrorHelper().sendCrashlyticsError(response.code?:0,response.request?.url.toString(), "HTTP ${response.code}", jsonPayload)
                            dialogAlertOneButton(
                                activity,
                                R.drawable.ic_ilus_general_warning,
                                "Lagi Terjadi kesalahan teknis nih, coba lagi atau kembali nanti ya.",
                                "",
                                "OK"
                            ) { it.dismiss(); activity.finish() }
                        }
                        // Body code 600 marks a business error even though the HTTP call
                        // succeeded. It is checked before the generic code branch, so it wins over
                        // any HTTP code except 500.
                        response.data != null && response.data?.code == 600 -> {
                            try {
                                if (response.data?.data != null) {
                                    // A body `data` that is not a LinkedTreeMap, or an
                                    // error_message that is missing or not a String, throws here.
                                    // The catch then falls back to the body message. For example,
                                    // data = {"error_message": ""} is blank, so the body message
                                    // is used as well.
                                    val dataError = response.data?.data as LinkedTreeMap<String, Any>
                                    var msg = dataError["error_message"] as String
                                    if (msg.isBlank())
                                        msg = response.data?.message ?: ""

                                    then(false, msg)

                                }else
                                    then(false, response.data?.message ?: "")
                            }catch (e:Exception){
                                then(false, response.data?.message ?: "")
                            }

                        }

                        // The flag is true only when the HTTP code equals RC().SUCCESS. A null
                        // code skips `then` entirely, and only the dialog is hidden.
                        codeAPI != null -> {
                            then(
                                codeAPI == RC().SUCCESS, response.message ?: ""
                            )
                        }
                    }
                    // This runs after every success branch, including the 500 dialog case.
                    Widgets.hideProgressDialog()
                }

                Status.ERROR -> {
                    // Every error response is reported before the code is inspected, including
                    // 401s that go on to a silent token refresh.
                    val jsonPayload = toJson(response.request?.tag(Invocation::class.java)?.arguments())
                    ErrorHelper().sendCrashlyticsError(response.code?:0,response.request?.url.toString(), "HTTP ${response.code}", jsonPayload)

                    when (response.code) {
                        401 -> {
                            // A 401 only starts a token refresh. `then` is not called, so the
                            // caller learns the outcome through refreshToken.
                            callCheckStatusCode2(activity, apiHelper, preferenceVM, refreshToken, response)
                        }
                        400 -> {
                            // A 400 with a null message does nothing beyond hiding the dialog: no
                            // refresh and no `then`.
                            response.message?.let { message ->
                                if (message.contains("Bad Request")) {
                                    callCheckStatusCode2(activity, apiHelper, preferenceVM, refreshToken, response)
                                } else {
                                    // The code here is 400, so the flag is computed the same way
                                    // as elsewhere by comparison with RC().SUCCESS.
                                    then(
                                        response.code == RC().SUCCESS, response.message ?: ""
                                    )
                                }
                            }
                        }
                        // 500 and 504 differ only in the message shown. Both close the activity on
                        // OK without calling `then`.
                        500 -> {
                            dialogAlertOneButton(
                                activity,
                                R.drawable.ic_ilus_general_warning,
                                "Lagi Terjadi kesalahan teknis nih, coba lagi atau kembali nanti ya.",
                                "",
                                "OK"
                            ) { it.dismiss(); activity.finish() }
                        }
                        504 -> {
                            dialogAlertOneButton(
                                activity,
                                R.drawable.ic_ilus_general_warning,
                                "Yah, internetnya mati.. Cek Koneksi WiFi atau kuota internetmu dan coba lagi ya",
                                "",
                                "OK"
                            ) { it.dismiss(); activity.finish() }
                        }
                        else -> {
                            // A message containing "exception" in any letter case shows a dialog
                            // that finishes the activity. Execution does not stop there, so `then`
                            // below still runs when the code is non-null.
                            if (response.message?.contains("exception", true) == true) {
                                dialogAlertOneButton(
                                    activity,
                                    R.drawable.ic_ilus_general_warning,
                                    "Terjadi kesalahan proses data. Coba lagi ya.",
                                    "",
                                    "OK"
                                ) { it.dismiss(); activity.finish() }
                            }
                            if (response.code != null) {
                                then(
                                    response.code == RC().SUCCESS, response.message ?: ""
                                )
                            }
                        }
                    }
                    // The dialog is hidden after every error branch, including the 401 and 400
                    // refresh paths that return before a new token arrives.
                    Widgets.hideProgressDialog()
                }
                else -> return
            }
        }
    }
}
