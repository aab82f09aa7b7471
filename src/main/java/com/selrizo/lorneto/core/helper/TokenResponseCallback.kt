/*
 * Handles the result of an OAuth token request. A successful, non-empty access token is saved
 * encrypted in the data store, given to DataStoreHelper and passed to the callback. An empty token
 * is reported to Crashlytics, answered with an empty string and forces a relogin. For a failed
 * status, the error is reported and the response's rd message is shown as a toast.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.form.OauthTokenForm
import com.selrizo.lorneto.core.data.response.TokenResponse
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.utils.RC
import kotlinx.coroutines.launch

class TokenResponseCallback(
    private val helper: ApiHelper,
    private val activity: Activity,
    private val callback: (data: String) -> Unit,
    private val form: OauthTokenForm
) : Function2<TokenResponse?, Int, Unit> {
    override fun invoke(
        data: TokenResponse?,
        status: Int,
    ) {
        if (status == RC().SUCCESS) {
            // A successful status with a null body does nothing: no callback, no report and no
            // relogin.
            if (data != null) {
                if (data.access_token.length > 0) {
                    val preferenceVM = helper.preferenceVM
                    val accessToken = data.access_token
                    // Store the token encrypted in the preference data store
                    preferenceVM.viewModelScope.launch {
                        // The coroutine is only launched here, so the callback below can run
                        // before the encrypted token is written. Without a key, or when encryption
                        // returns null, nothing is stored.
                        val repository = preferenceVM.dataStoreRepository
                        val keySpec = repository.secretKeySpec
                        if (keySpec != null) {
                            val encodedData = repository.security.encryptAES(accessToken, keySpec)
                            if (encodedData != null) {
                                repository.setSecureValue(repository.dataStore, PrefKey.ACCESS_TOKEN, encodedData)
                            }
                        }
                    }
                    DataStoreHelper.setOnlyToken(activity, data.access_token)
                    callback(data.access_token)
                } else {
                    ErrorHelper().sendCrashlyticsError(
                        code = status,
                        api = "refresh-token",
                        message = "Error HTTP " + data.rd + " Page " + ApiHelper::class,
                        form = form.toString()
                    )
                    // The caller receives an empty string before the relogin starts.
                    callback("")
                    helper.directRelogin(activity, "access token is invalid")
                }
            }
        } else {
            // A failed status with a null body is neither reported nor shown, and the callback is
            // not called.
            if (data != null) {
                ErrorHelper().sendCrashlyticsError(
                    code = status,
                    api = "refresh-token",
                    message = "Error HTTP " + data.rd + " Page " + ApiHelper::class,
                    form = form.toString()
                )
                with(UIExtensions) {
                    activity.showToast(data.rd)
                }
            }
        }
    }

}
