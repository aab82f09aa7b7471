package com.selrizo.lorneto.core.helper

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.TokenResponse
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.utils.RC
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Invoked with the token response and HTTP result code; firstRef and secondRef are read only when
 * building the error report.
 */
class TokenResponseCallback(
    private val helper: ApiHelper,
    private val activity: Activity,
    private val callback: (accessToken: String) -> Unit,
    private val firstRef: Ref.ObjectRef<Any?>,
    private val secondRef: Ref.ObjectRef<Any?>
) : (TokenResponse?, Int) -> Unit {
    override fun invoke(respData: TokenResponse?, resCode: Int) {
        if (resCode == RC().SUCCESS) {
            val tokenKu = respData?.access_token.toString()
            // Save the encrypted auth token in the data store
            val preferenceVM = helper.preferenceVM
            // This launch is asynchronous, so the guest token below is saved without waiting for
            // it; nothing is stored without a key or when encryption returns null.
            preferenceVM.viewModelScope.launch {
                val repository = preferenceVM.dataStoreRepository
                val secretKeySpec = repository.secretKeySpec
                if (secretKeySpec != null) {
                    val valueEnc = repository.security.encryptAES(tokenKu, secretKeySpec)
                    if (valueEnc != null) {
                        repository.setSecureValue(repository.dataStore, PrefKey.AUTH_TOKEN, valueEnc)
                    }
                }
            }
            DataStoreHelper.setOnlyTokenGuest(activity, tokenKu)

            // The callback runs on the main thread 100 ms later, not within this call.
            Handler(Looper.getMainLooper()).postDelayed({
                callback(tokenKu)
            }, 100)
        } else {
            // A failing code with a null body is neither reported nor shown.
            if (respData != null) {
                ErrorHelper().sendCrashlyticsError(
                    resCode,
                    "oauth/token",
                    "Error HTTP " + respData.rd + " Page " + ApiHelper::class,
                    firstRef.element.toString() + "/" + secondRef.element.toString()
                )

                UIExtensions.showToast(activity, "auth token is invalid")
            }
        }
    }
}
