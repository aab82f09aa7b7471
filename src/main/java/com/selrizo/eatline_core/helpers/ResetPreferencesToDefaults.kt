/*
 * Clears the preferences it is given but carries over the guest token, push token, saved location,
 * fresh flag, periodic location, kota id, app version, UUID and via keys. Each kept value is read
 * first, then everything is cleared and the kept values are written back, so every other key, such
 * as USER_ID or USER_CART_COUNT, is removed.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.MutablePreferences

internal fun ResetPreferencesToDefaults(preferences: MutablePreferences) {
    // The reads must happen before clear(). A missing key falls back to an empty string or 0.0, so
    // after the reset every kept key exists, possibly holding that default.
    val guestToken = preferences[DataStoreHelper.USER_TOKEN_GUEST] ?: ""
    val fcmToken = preferences[DataStoreHelper.USER_FCM_TOKEN] ?: ""
    val locationName = preferences[DataStoreHelper.USER_LOCATION_NAME] ?: ""
    val locationLatitude = preferences[DataStoreHelper.USER_LOCATION_LATITUDE] ?: 0.0
    val locationLongitude = preferences[DataStoreHelper.USER_LOCATION_LONGITUDE] ?: 0.0
    val locationCity = preferences[DataStoreHelper.USER_LOCATION_CITY] ?: ""
    // An absent fresh flag is restored as true, not false.
    val freshStatus = preferences[DataStoreHelper.APP_FRESH_STATUS] ?: true
    val locPeriodic = preferences[DataStoreHelper.LOCATION_PERIODIC] ?: ""
    val idKota = preferences[DataStoreHelper.LOCATION_ID_KOTA] ?: ""
    val appVersionName = preferences[DataStoreHelper.APP_VERSION_NAME] ?: ""
    val appVersionCode = preferences[DataStoreHelper.APP_VERSION_CODE] ?: ""
    val appUuid = preferences[DataStoreHelper.APP_UUID] ?: ""
    val appVia = preferences[DataStoreHelper.APP_VIA] ?: ""

    preferences.clear()
    preferences[DataStoreHelper.USER_TOKEN_GUEST] = guestToken
    preferences[DataStoreHelper.USER_FCM_TOKEN] = fcmToken
    preferences[DataStoreHelper.USER_LOCATION_NAME] = locationName
    preferences[DataStoreHelper.USER_LOCATION_LATITUDE] = locationLatitude
    preferences[DataStoreHelper.USER_LOCATION_LONGITUDE] = locationLongitude
    preferences[DataStoreHelper.USER_LOCATION_CITY] = locationCity
    preferences[DataStoreHelper.APP_FRESH_STATUS] = freshStatus
    preferences[DataStoreHelper.LOCATION_PERIODIC] = locPeriodic
    preferences[DataStoreHelper.LOCATION_ID_KOTA] = idKota
    preferences[DataStoreHelper.APP_VERSION_NAME] = appVersionName
    preferences[DataStoreHelper.APP_VERSION_CODE] = appVersionCode
    preferences[DataStoreHelper.APP_UUID] = appUuid
    preferences[DataStoreHelper.APP_VIA] = appVia
}
