/*
 * Copies an EatlineUser's fields into the given MutablePreferences and changes nothing outside
 * them. Profile fields are always overwritten. The ride-hailing token, guest token, location and
 * business id are written only when they carry a value, so empty input keeps what was already
 * stored.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.MutablePreferences
import com.selrizo.eatline_core.models.EatlineUser

internal fun SaveUserEdit(data: EatlineUser, businessId: String, preferences: MutablePreferences) {
        // These keys are set whatever data holds, so a blank field replaces the stored value.
        preferences[DataStoreHelper.USER_ID] = data.serverId
        preferences[DataStoreHelper.USER_FULLNAME] = data.name
        preferences[DataStoreHelper.USER_NAME] = data.username
        preferences[DataStoreHelper.USER_PHONE] = data.phone
        preferences[DataStoreHelper.USER_PHOTO] = data.photo
        preferences[DataStoreHelper.USER_IG] = data.ig
        preferences[DataStoreHelper.USER_FB] = data.fb
        preferences[DataStoreHelper.USER_YT] = data.youtube
        preferences[DataStoreHelper.USER_TWT] = data.twt
        preferences[DataStoreHelper.USER_TIKTOK] = data.tiktok
        preferences[DataStoreHelper.USER_BIO] = data.bio
        preferences[DataStoreHelper.USER_TOKEN] = data.token_sosmed
        preferences[DataStoreHelper.USER_EMAIL] = data.email
        preferences[DataStoreHelper.USER_NICKNAME] = data.nick_name
        preferences[DataStoreHelper.USER_BIRTH_DATE] = data.birth_date
        preferences[DataStoreHelper.USER_SEX] = data.sex
        preferences[DataStoreHelper.USER_IDPROVINSI] = data.id_provinsi
        preferences[DataStoreHelper.USER_IDKOTA] = data.id_kota
        preferences[DataStoreHelper.USER_NAMA_PROVINSI] = data.nama_provinsi
        preferences[DataStoreHelper.USER_NAMA_KOTA] = data.nama_kota
        preferences[DataStoreHelper.USER_ALAMAT] = data.alamat
        preferences[DataStoreHelper.USER_KODE_POS] = data.kode_pos

        // Save token_ride_hailing if provided
        if (data.token_ride_hailing.isNotBlank()) {
            // A blank token leaves any stored token in place rather than erasing it.
            preferences[DataStoreHelper.USER_TOKEN_RH] = data.token_ride_hailing
        }

        // Save guest data if provided
        if (data.token_guest.isNotBlank()) {
            preferences[DataStoreHelper.USER_TOKEN_GUEST] = data.token_guest
        }
        // Name, coordinates and city are checked separately, so an update may change the city but
        // keep an older name.
        if (data.location_name.isNotBlank()) {
            preferences[DataStoreHelper.USER_LOCATION_NAME] = data.location_name
        }
        // This is skipped only when both are exactly 0.0. Latitude 0.0 with longitude 106.8 still
        // writes both, storing 0.0 as the latitude.
        if (data.location_latitude != 0.0 || data.location_longitude != 0.0) {
            preferences[DataStoreHelper.USER_LOCATION_LATITUDE] = data.location_latitude
            preferences[DataStoreHelper.USER_LOCATION_LONGITUDE] = data.location_longitude
        }
        if (data.location_city.isNotBlank()) {
            preferences[DataStoreHelper.USER_LOCATION_CITY] = data.location_city
        }

        // Save business_id if provided (parameter takes precedence, fallback to data.business_id)
        when {
            // If both businessId and data.business_id are blank, no branch matches and
            // USER_BUSINESS_ID keeps its prior value.
            businessId.isNotBlank() -> {
                preferences[DataStoreHelper.USER_BUSINESS_ID] = businessId
            }
            data.business_id.isNotBlank() -> {
                preferences[DataStoreHelper.USER_BUSINESS_ID] = data.business_id
            }
        }

        // Save account type
        preferences[DataStoreHelper.USER_ORIGIN_TYPE] = data.accountType
    }
