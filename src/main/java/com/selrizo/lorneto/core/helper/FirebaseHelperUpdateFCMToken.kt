/*
 * Saves a new FCM token to the data store and reads back the stored values that a token update
 * needs. Each value is handed to the caller through a Ref holder.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.utils.PrefKey
import kotlin.jvm.internal.Ref

/**
 * Results come back only through the Ref parameters, whose element each callback sets. The success
 * flag is cleared before the new token is saved.
 */
fun updateFCMToken(
    model: DataStoreViewModel,
    token: String,
    versionCode: Ref.ObjectRef<String>,
    versionName: Ref.ObjectRef<String>,
    authKey: Ref.ObjectRef<String>,
    location: Ref.ObjectRef<String>,
    user: Ref.ObjectRef<String>,
    isLogin: Ref.ObjectRef<String>,
    basicUsername: Ref.ObjectRef<String>,
    basicPassword: Ref.ObjectRef<String>
) {
    // Setting FCM success to false
    model.setDataValue(PrefKey.FCM_TOKEN_UPDATE_SUCCESS, false)

    // Setting new FCM token
    model.setSecureDataValue(PrefKey.FCM_TOKEN, token)

    // Getting all values
    model.getSecureDataValue(PrefKey.VERSION_CODE, "") { versionCode.element = it }
    model.getSecureDataValue(PrefKey.VERSION_NAME, "") { versionName.element = it }
    model.getSecureDataValue(PrefKey.AUTH_TOKEN, "") { authKey.element = it }
    model.getSecureDataValue(PrefKey.LOCATION, "") { location.element = it }
    model.getSecureDataValue(PrefKey.USER, "") { user.element = it }
    // IS_LOGIN falls back to "0" when unset, while every other key here falls back to an empty
    // string.
    model.getSecureDataValue(PrefKey.IS_LOGIN, "0") { isLogin.element = it }
    model.getSecureDataValue(PrefKey.BASIC_USERNAME, "") { basicUsername.element = it }
    model.getSecureDataValue(PrefKey.BASIC_PASSWORD, "") { basicPassword.element = it }
}
