/*
 * Ends the signed-in session on this device. It signs out of Firebase auth, stops the register
 * service and unsubscribes from the user's chat topic. It then clears the stored session, cart,
 * order, location and credential preferences, sets the login and guest flags to "0", and runs the
 * SC logout on the UI thread. Finally it clears local data, stops location tracking and, after a
 * 500 ms pause, optionally sends the user to the auth screen. Because of delay, it must be called
 * from a coroutine.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.data.service.FirebaseRegisterService
import com.selrizo.lorneto.core.data.service.LocationListenerService
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.kickToAuthActivity
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.delay

suspend fun ClearUserSessionSteps(context: Activity, helper: ApiHelper, kick: Boolean) {
    Firebase.auth.signOut()
    FirebaseRegisterService.stopFirebaseRegisterService(context)

    // The topic name comes from helper.dataUser.id_user, read here before any preference is
    // cleared; for example, id 42 gives "chat_42".
    FirebaseHelper.unsubscribesTopic("chat_" + helper.dataUser.id_user)

    helper.preferenceVM.clearDataValue(PrefKey.USER)
    helper.preferenceVM.clearDataValue(PrefKey.LOCATION)

    helper.preferenceVM.clearDataValue(PrefKey.TRANSACTION_ID)
    helper.preferenceVM.clearDataValue(PrefKey.NEXT_OTP)
    helper.preferenceVM.clearDataValue(PrefKey.SHOW_SHOWCASE_LOCATION)
    helper.preferenceVM.clearDataValue(PrefKey.SHOW_SHOWCASE)
    helper.preferenceVM.clearDataValue(PrefKey.SHOW_SHOWCASE_REFRESH_MAP)
    helper.preferenceVM.clearDataValue(PrefKey.SHOW_TARIF_JUJUR)

    helper.preferenceVM.clearDataValue(PrefKey.DATA_ISCHECKLOCATION)
    helper.preferenceVM.clearDataValue(PrefKey.OTP_PHONE_VERIFICATION)
    helper.preferenceVM.clearDataValue(PrefKey.ACCESS_TOKEN)

    helper.preferenceVM.clearDataValue(PrefKey.DATA_CART_ORDER)
    helper.preferenceVM.clearDataValue(PrefKey.DATA_LIST_CART_ORDER)
    helper.preferenceVM.clearDataValue(PrefKey.DATA_CART_SHOP_ORDER)

    // belanja
    helper.preferenceVM.clearDataValue(PrefKey.DATA_LOCATION_ROUTE)
    helper.preferenceVM.clearDataValue(PrefKey.DATA_LOCATION_ORIGIN)
    helper.preferenceVM.clearDataValue(PrefKey.DATA_LOCATION_DESTINATION)
    helper.preferenceVM.clearDataValue(PrefKey.DATA_LOCATION_ITEM_LIST_SHOP)

    // order pickup
    helper.preferenceVM.clearDataValue(PrefKey.DATA_CEK_ONGKIR)
    helper.preferenceVM.clearDataValue(PrefKey.DATA_LAYANAN)
    helper.preferenceVM.clearDataValue(PrefKey.DATA_PAYMENT)

    helper.preferenceVM.clearDataValue(PrefKey.DATA_ORDER_PERIODIC)

    helper.preferenceVM.clearDataValue(PrefKey.DATA_ISREVIEW)
    helper.preferenceVM.clearDataValue(PrefKey.COUNTER_NOTIFICATION_SOCIAL)

    helper.preferenceVM.clearDataValue(PrefKey.COUNTER_NOTIFICATION)

    helper.preferenceVM.clearDataValue(PrefKey.DONT_SHOW_ADD_CART)

    helper.preferenceVM.clearDataValue(PrefKey.DATA_UID_LOGIN)

    helper.preferenceVM.clearDataValue(PrefKey.REF_BANNER_CLOSE)

    helper.preferenceVM.clearDataValue(PrefKey.DATA_FORM_PROFILE)

    helper.preferenceVM.clearDataValue(PrefKey.HOME_CONFIG)

    helper.preferenceVM.clearDataValue(PrefKey.LOGIN_UUID)

    // PREF KEY KREDENSIAL
    helper.preferenceVM.clearDataValue(PrefKey.LOGIN_KEY)
    helper.preferenceVM.clearDataValue(PrefKey.LOGIN_DRIVER_KEY)
    helper.preferenceVM.clearDataValue(PrefKey.LOGIN_MERCHANT_KEY)

    // PREF KEY QUICK MESSAGE
    helper.preferenceVM.clearDataValue(PrefKey.LOGIN_QUICK_MESSAGE)
    helper.preferenceVM.clearDataValue(PrefKey.LOGIN_DRIVER_QUICK_MESSAGE)
    helper.preferenceVM.clearDataValue(PrefKey.LOGIN_MERCHANT_QUICK_MESSAGE)

    // Both flags are written as "0" through the encrypted store rather than cleared like the keys
    // above.
    helper.preferenceVM.setSecureDataValue(PrefKey.IS_LOGIN, "0")
    helper.preferenceVM.setSecureDataValue(PrefKey.IS_GUEST, "0")
    // runOnUiThread runs the SC logout at once if this is already the main thread and otherwise
    // posts it, so it may finish after the steps below have started.
    context.runOnUiThread {
        logoutSc2(context)
    }
    helper.clearLocalData()
    LocationListenerService.stopService(context)

    // Suspends the caller for 500 ms before the optional redirect, without blocking the thread.
    delay(500)
    // With kick false, no navigation happens here.
    if (kick) {
        kickToAuthActivity(context)
    }


}

/**
 * Creates a new SCHelper on each call and logs out through it.
 */
private fun logoutSc2(activity: Activity) {
    val sc = SCHelper()
    sc.logoutSc(activity)
}
