/*
 * Turns the Resource result of an API call into UI steps and callbacks on a BaseActivity: a
 * spinner while loading, the caller's callback on success, and error reports, dialogs or a token
 * refresh on error. Every forwarder ends in BaseActivity.handleApiCallback, and does so only when
 * the given Activity is a BaseActivity. The adapter forms wrap onError/onSuccess lambdas into the
 * RemoteCallback and the (T?, Int) callback it needs. For 401 and some 400 answers,
 * callCheckStatusCode picks a token kind from the user's state, fetches it, stores it encrypted
 * and then calls refreshToken.do_callback so the caller can retry.
 */
package com.selrizo.lorneto.core.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.RegisteredFrom
import com.selrizo.lorneto.utils.Resource
import com.selrizo.lorneto.utils.Status
import kotlinx.coroutines.launch
import retrofit2.Invocation

/**
 * Lets code holding an ApiHelper use the handler; the receiver itself plays no part, all work goes
 * through the context.
 */
fun <T> ApiHelper.handleApiCallback(
    context: Activity, status: Resource<T>, loading: Boolean = false,
    refreshToken: RemoteCallback<String>,
    callback: (T?, Int) -> Unit
) {
    try {
        // A context that is not a BaseActivity is silently ignored, so neither callback nor
        // refreshToken ever runs for it.
        if (context is BaseActivity) {
            context.handleApiCallback(context, status, loading, refreshToken, callback)
        }
    } catch (e: Exception) {
        // Any exception thrown while handling, including ones from the caller's callback, is
        // printed and swallowed here rather than reaching the caller.
        e.printStackTrace()
    }
}

/**
 * Same forwarding as the ApiHelper form, for use inside fragments; the fragment receiver is not
 * read.
 */
fun <T> Fragment.handleApiCallback(
    context: Activity, status: Resource<T>, loading: Boolean = false,
    refreshToken: RemoteCallback<String>,
    callback: (T?, Int) -> Unit
) {
    try {
        if (context is BaseActivity) {
            context.handleApiCallback(context, status, loading, refreshToken, callback)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The same forwarding with the receiver passed first, as the compiled form of the calls above.
 */
fun <T> handleApiCallback(
    owner: Any?, context: Activity, status: Resource<T>, loading: Boolean,
    refreshToken: RemoteCallback<String>,
    callback: (T?, Int) -> Unit
) {
    try {
        if (context is BaseActivity) {
            context.handleApiCallback(context, status, loading, refreshToken, callback)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * onSuccess gets the body of a 200 answer; any other answer passes its body, if any, to onError.
 * onError also runs with null after a token refresh (to retry) and when a failure dialog closes.
 */
fun <T> handleApiCallback(
    context: Activity, status: Resource<T>, loading: Boolean, onError: (T?) -> Unit, onSuccess: (T) -> Unit
) = handleApiCallback(null, context, status, loading, object : RemoteCallback<String> {
    // A successful token refresh and a failed one both reach onError with null, so onError cannot
    // tell a retry signal from a closed dialog.
    override fun do_callback(id: Int, value: String) = onError(null)
    override fun failed_callback(id: Int, value: String) = onError(null)
}) { data, code -> if (code == RC().SUCCESS && data != null) onSuccess(data) else onError(data) }

/**
 * Forwards to the onError-first form above, passing every argument except owner.
 */
fun <T> handleApiCallback(
    owner: Any?, context: Activity, status: Resource<T>, loading: Boolean, onError: (T?) -> Unit, onSuccess: (T) -> Unit
) = handleApiCallback(context, status, loading, onError, onSuccess)

/**
 * Success-first form: onSuccess gets the body of a 200 answer; any other answer, a token refresh
 * (message null) and a closed failure dialog reach onError with the code and message.
 */
fun <T> handleApiCallback(
    context: Activity, status: Resource<T>, loading: Boolean, onSuccess: (T?) -> Unit, onError: (Int?, String?) -> Unit
) = handleApiCallback(null, context, status, loading, object : RemoteCallback<String> {
    // After a token refresh onError gets the id (0 from callCheckStatusCode) with a null message;
    // a closed failure dialog passes its code and message instead.
    override fun do_callback(id: Int, value: String) = onError(id, null)
    override fun failed_callback(id: Int, value: String) = onError(id, value)
}) { data, code -> if (code == RC().SUCCESS) onSuccess(data) else onError(code, status.message) }

/**
 * Does the real work for all forwarders; the BaseActivity receiver supplies the loading spinner
 * and dialogs, while context is the activity that a 500 dialog finishes.
 */
fun <T> BaseActivity.handleApiCallback(
    context: Activity, status: Resource<T>, loading: Boolean = false,
    refreshToken: RemoteCallback<String>,
    callback: (T?, Int) -> Unit
) {
    when (status.status) {
        Status.LOADING -> {
            // With loading false a LOADING state hides any spinner already showing rather than
            // leaving it.
            if (loading) showLoading() else dismissLoading()
        }

        Status.SUCCESS -> {
            // A 500 that arrives as SUCCESS is reported and shown as a blocking dialog; the
            // callback is not called for it.
            if (status.code == 500) {
                // Retrofit tags each request with an Invocation holding the service method's
                // arguments; they are serialized with toJson so the report carries the request
                // payload.
                val payload = status.request?.tag(Invocation::class.java)?.arguments().toJson()
                val error = ErrorHelper()
                error.sendCrashlyticsError(
                    status.code!!,
                    status.request?.url.toString(),
                    "Error HTTP ${status.code}", payload
                )

                dialogAlertOneButton(
                    context,
                    R.drawable.ic_ilus_general_warning,
                    "Lagi Terjadi kesalahan teknis nih, coba lagi atau kembali nanti ya.",
                    "",
                    "OK",
                ) {
                    it.dismiss()
                    // Closing the dialog ends the activity, so the caller gets no further chance
                    // to retry this call.
                    context.finish()
                }
            } else if (status.code != null) {
                // With a null code the callback is skipped entirely, and only the spinner is
                // dismissed.
                callback(status.data, status.code)
            }

            // Runs after both branches, so the spinner is gone even while the 500 dialog is still
            // showing.
            dismissLoading()

        }

        Status.ERROR -> {

            // Every error is reported before the code is examined; a missing code is reported as
            // 0.
            val payload = status.request?.tag(Invocation::class.java)?.arguments().toJson()
            val error = ErrorHelper()
            error.sendCrashlyticsError(
                status.code ?: 0,
                status.request?.url.toString(),
                "HTTP ${status.code}", payload
            )

            when (status.code) {
                401 -> {
                    // A 401 never reaches the callback; the caller learns the outcome only through
                    // refreshToken once a new token is stored.
                    callCheckStatusCode(this, context, refreshToken, status)
                }

                400 -> {
                    val message = status.message
                    if (message != null) {
                        when {
                            // A 400 whose message contains "Bad Request" is handled like a 401;
                            // any other message goes to the callback, and a null message leads to
                            // neither.
                            message.contains("Bad Request") -> {
                                callCheckStatusCode(this, context, refreshToken, status)
                            }

                            else -> {
                                callback(status.data, 400)
                            }
                        }
                    }
                }

                503, 504 -> {
                    // The connection dialog blocks until dismissed; only then does failed_callback
                    // run, with the 503 or 504 code and an empty message.
                    dialogAlertOneButton(
                        context,
                        R.drawable.ic_not_connected,
                        "Yah, internetnya mati.. Cek Koneksi WiFi atau kuota internetmu dan coba lagi ya",
                        "",
                        "OK",
                    ) {
                        it.dismiss()
                        // The non-null assertion holds because this branch only matches 503 or
                        // 504.
                        refreshToken.failed_callback(status.code!!, "")
                    }
                }

                500 -> {
                    dialogAlertOneButton(
                        context,
                        R.drawable.ic_ilus_general_warning,
                        "Lagi Terjadi kesalahan teknis nih, coba lagi atau kembali nanti ya.",
                        "",
                        "OK",
                    ) {
                        it.dismiss()
                        // Unlike 503/504, a 500 error ends the activity and neither the callback
                        // nor refreshToken is called.
                        context.finish()
                    }
                }

                else -> {
                    // Matches "exception" in any letter case, for example "IOException: timeout";
                    // other messages show no dialog.
                    if (status.message?.contains("exception", true) == true) {
                        dialogAlertOneButton(
                            context,
                            R.drawable.ic_ilus_general_warning,
                            "Terjadi kesalahan proses data. Coba lagi ya.",
                            "",
                            "OK",
                        ) {
                            it.dismiss()
                            // The dialog's failed_callback runs only after the user closes it, and
                            // only if a code exists.
                            status.code?.let { it1 -> refreshToken.failed_callback(it1, status.message) }
                        }
                    }

                    // Runs at once, independent of the dialog above, so the callback can fire
                    // while that dialog is still open.
                    if (status.code != null) {
                        callback(status.data, status.code)
                    }
                }
            }

            // Dismisses the spinner for every error branch, including those that are still showing
            // a dialog or waiting for a token.
            dismissLoading()
        }
    }
}

// Fetches a fresh token for the current kind of user, stores it encrypted and hands it to refreshToken.
fun callCheckStatusCode(
    activity: BaseActivity,
    context: Activity,
    refreshToken: RemoteCallback<String>,
    status: Resource<*>
) {
    // The branches are checked in order: logged-in user, then guest, then anyone else, who is
    // handled by the request path.
    if (activity.apiHelper.isLoginUser() == "1") {
        // A logged-in user with an email gets an access token; one without an email falls back to
        // the Google sign-in data.
        if (activity.apiHelper.dataUser.email.isNotEmpty()) {
            activity.apiHelper.getAccessTokenCallback(
                context,
                activity.apiHelper.authToken,
                activity.apiHelper.dataUser.email,
                activity.apiHelper.versionCode.toInt(0),
                activity.apiHelper.versionName
            ) { token ->
                val preferenceVM = activity.preferenceVM
                val key = PrefKey.ACCESS_TOKEN
                // The encrypted write is launched, not awaited; if no secret key exists or
                // encryption returns null, nothing is stored, yet do_callback below still fires
                // with the token.
                preferenceVM.viewModelScope.launch {
                    val dataStoreRepository = preferenceVM.dataStoreRepository
                    val secretKeySpec = dataStoreRepository.secretKeySpec
                    if (secretKeySpec != null) {
                        val encrypted = dataStoreRepository.security.encryptAES(token.toString(), secretKeySpec)
                        if (encrypted != null) {
                            dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, encrypted)
                        }
                    }
                }

                // Posts to the main looper after 100 ms, giving the caller's retry time to follow
                // the store launch; the id is always 0.
                Handler(Looper.getMainLooper()).postDelayed({
                    refreshToken.do_callback(0, token.toString())
                }, 100L)
            }
        } else {
            val userGoogle = activity.apiHelper.dataGoogleUser

            if (userGoogle.firebase_user.isNotNull()) {
                if (userGoogle.firebase_user.user_email.isNotEmpty()) {
                    // The cast needs the activity to be a LifecycleOwner, otherwise it throws
                    // ClassCastException; this path calls checkUserEmail with GOOGLE as the source
                    // instead of calling refreshToken.
                    activity.apiHelper.getTokenCallback(context, context as LifecycleOwner) { token ->
                        activity.apiHelper.checkUserEmail(
                            context, userGoogle.firebase_user.user_email,
                            userGoogle.firebase_user.photo_url, userGoogle.firebase_user.display_name,
                            userGoogle.firebase_user.user_uid, userGoogle.firebase_user.phone_number,
                            token, RegisteredFrom.GOOGLE.names
                        )
                    }
                } else {
                    // A Google user without an email cannot be re-authenticated here and is sent
                    // to log in again.
                    activity.apiHelper.directRelogin(context, "access token is invalid")
                }
            } else {
                activity.apiHelper.directRelogin(context, "access token is invalid")
            }
        }
    } else if (activity.apiHelper.isGuestUser() == "1") {
        // A guest gets an auth token, stored under AUTH_TOKEN rather than ACCESS_TOKEN, then
        // signalled the same way after 100 ms.
        activity.apiHelper.getTokenCallback(context, context as LifecycleOwner) { token ->
            val preferenceVM = activity.preferenceVM
            val key = PrefKey.AUTH_TOKEN
            preferenceVM.viewModelScope.launch {
                val dataStoreRepository = preferenceVM.dataStoreRepository
                val secretKeySpec = dataStoreRepository.secretKeySpec
                if (secretKeySpec != null) {
                    val encrypted = dataStoreRepository.security.encryptAES(token.toString(), secretKeySpec)
                    if (encrypted != null) {
                        dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, encrypted)
                    }
                }
            }

            Handler(Looper.getMainLooper()).postDelayed({
                refreshToken.do_callback(0, token.toString())
            }, 100L)
        }
    } else {
        // For users neither logged in nor guest, the request's URL path decides the token kind:
        // paths listed in Constant.needToken get an access token, and all others an auth token.
        if (Constant.needToken.contains(
                status.request?.url?.toUri()?.path
            )
        ) {
            // Uses the stored authToken and dataUser email even though the user is not flagged as
            // logged in.
            activity.apiHelper.getAccessTokenCallback(
                context,
                activity.apiHelper.authToken,
                activity.apiHelper.dataUser.email,
                activity.apiHelper.versionCode.toInt(0),
                activity.apiHelper.versionName
            ) { token ->
                val preferenceVM = activity.preferenceVM
                val key = PrefKey.ACCESS_TOKEN
                preferenceVM.viewModelScope.launch {
                    val dataStoreRepository = preferenceVM.dataStoreRepository
                    val secretKeySpec = dataStoreRepository.secretKeySpec
                    if (secretKeySpec != null) {
                        val encrypted = dataStoreRepository.security.encryptAES(token.toString(), secretKeySpec)
                        if (encrypted != null) {
                            dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, encrypted)
                        }
                    }
                }

                Handler(Looper.getMainLooper()).postDelayed({
                    refreshToken.do_callback(0, token.toString())
                }, 100L)
            }
        } else {
            // Same auth-token flow as the guest branch, with the same 100 ms delay before
            // do_callback.
            activity.apiHelper.getTokenCallback(context, context as LifecycleOwner) { token ->
                val preferenceVM = activity.preferenceVM
                val key = PrefKey.AUTH_TOKEN
                preferenceVM.viewModelScope.launch {
                    val dataStoreRepository = preferenceVM.dataStoreRepository
                    val secretKeySpec = dataStoreRepository.secretKeySpec
                    if (secretKeySpec != null) {
                        val encrypted = dataStoreRepository.security.encryptAES(token.toString(), secretKeySpec)
                        if (encrypted != null) {
                            dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, encrypted)
                        }
                    }
                }

                Handler(Looper.getMainLooper()).postDelayed({
                    refreshToken.do_callback(0, token.toString())
                }, 100L)
            }
        }
    }
}
