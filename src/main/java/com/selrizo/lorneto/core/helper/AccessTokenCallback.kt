/*
 * Exchanges a refresh token plus user, device and address data for an access token, and delivers
 * the outcome through onResult. If the code is SUCCESS and the token is non-empty, the token is
 * stored encrypted, the FCM update flag is set, the token is saved through DataStoreHelper and
 * then passed on. If the code is UNAUTHORIZED, a new token is fetched with phone and pin, and the
 * work is handed to FirebaseHelper.getAccessTokenCallback. Every other outcome is reported to
 * Crashlytics, and onResult receives an empty string.
 */
package com.selrizo.lorneto.core.helper

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.lorneto.core.data.form.OauthTokenForm
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.ui.viewmodel.ContentViewModel
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.utils.RC
import kotlinx.coroutines.launch

suspend fun accessTokenCallback(
    userData: User,
    context: Context,
    currentSelectedAddress: ListAddressItem,
    clientId: String,
    platformId: Int,
    clientSecret: String,
    contentViewModel: ContentViewModel,
    refreshToken: String,
    dataStoreViewModel: DataStoreViewModel,
    onResult: (String) -> Unit,
    mainViewModel: MainViewModel,
    phone: String,
    pin: String,
    apiHelper: ApiHelper,
) {
    // The form sends an empty pass_code, this device's UUID, the coordinates of the selected
    // address and the FCM token held by apiHelper.
    val forms = OauthTokenForm(
        email = userData.email,
        username = userData.username,
        pass_code = "",
        phone_user = userData.phone,
        nama = userData.name,
        uuid = Device.getDeviceUUID(context).toString(),
        lat = currentSelectedAddress.latitude,
        long = currentSelectedAddress.longitude,
        fcm_token = apiHelper.fcmToken,
    )

    // The result reaches the caller only through onResult, never as a return value, so callers
    // must not expect a token once this call returns.
    contentViewModel.getAccessToken(refreshToken, forms) { tokenState ->
        if (tokenState.rc == RC().SUCCESS) {
            // A SUCCESS code with an empty token still counts as a failure.
            if (tokenState.access_token.isNotEmpty()) {
                // Store the token encrypted; nothing is written without a key or a successful encryption
                dataStoreViewModel.viewModelScope.launch {
                    // The write runs in its own coroutine, so the onResult call below can run
                    // before the encrypted token has been saved.
                    val repository = dataStoreViewModel.dataStoreRepository
                    repository.secretKeySpec?.let { keySpec ->
                        repository.security.encryptAES(tokenState.access_token, keySpec)?.let { encrypted ->
                            repository.setSecureValue(repository.dataStore, PrefKey.ACCESS_TOKEN, encrypted)
                        }
                    }
                }
                // This flag is set without waiting for the encrypted write to finish.
                dataStoreViewModel.setDataValue(PrefKey.FCM_TOKEN_UPDATE_SUCCESS, true)

                DataStoreHelper.setOnlyToken(context, tokenState.access_token)
                onResult(tokenState.access_token)
            } else {
                // This is logged as a refresh-token error with the whole form attached.
                ErrorHelper().sendCrashlyticsError(
                    code = tokenState.rc,
                    api = "refresh-token",
                    message = "Error HTTP ${tokenState.rd} Page ${FirebaseHelper::class} ",
                    form = forms.toString()
                )
                // An empty string tells the caller that no token was obtained.
                onResult("")
            }
        } else if (tokenState.rc == RC().UNAUTHORIZED) {
            // Refresh token rejected: fetch a new token and retry with it
            mainViewModel.fetchToken(phone, pin, apiHelper.getMapBaseForm(context)) { token ->
                if (token.rc == RC().SUCCESS) {
                    // This passes the new token and the same context, user, address and client
                    // details on, and forwards onResult so that the final result still reaches the
                    // original caller.
                    FirebaseHelper.getAccessTokenCallback(
                        context,
                        phone,
                        pin,
                        token.access_token,
                        clientSecret,
                        userData,
                        currentSelectedAddress,
                        platformId,
                        clientId,
                        dataStoreViewModel,
                        contentViewModel,
                        mainViewModel,
                        apiHelper,
                        onResult
                    )
                } else {
                    // This is logged under oauth/token with only the phone number attached as form
                    // data.
                    ErrorHelper().sendCrashlyticsError(
                        code = tokenState.rc,
                        api = "oauth/token",
                        message = "Error HTTP ${tokenState.rd} Page ${FirebaseHelper::class} ",
                        form = phone
                    )
                    onResult("")
                }
            }
        } else {
            // This covers every result code other than SUCCESS and UNAUTHORIZED.
            ErrorHelper().sendCrashlyticsError(
                code = tokenState.rc,
                api = "refresh-token",
                message = "Error HTTP ${tokenState.rd} Page ${FirebaseHelper::class} ",
                form = forms.toString()
            )
            onResult("")
        }
    }
}
