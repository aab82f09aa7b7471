/*
 * Copies nine fields of a BasePrimaryRequest into DataStore preferences, for use as the transform
 * of a DataStore edit. id_kota and id_user are stored as strings through toString.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.MutablePreferences
import com.selrizo.eatline_core.models.BasePrimaryRequest

private class PrimaryRequestEditor(private val request: BasePrimaryRequest) {

    /**
     * Runs inside the caller's edit, so all nine keys are committed together in one write.
     */
    suspend operator fun invoke(settings: MutablePreferences) {

        return settings.run {
            set(DataStoreHelper.LOCATION_PERIODIC, request.location)
            set(DataStoreHelper.LOCATION_ID_KOTA, request.id_kota.toString())
            set(DataStoreHelper.APP_VERSION_NAME, request.version_name)
            set(DataStoreHelper.APP_VERSION_CODE, request.version_code)
            set(DataStoreHelper.APP_UUID, request.uuid)
            set(DataStoreHelper.APP_VIA, request.via)
            set(DataStoreHelper.USER_ID, request.id_user.toString())
            set(DataStoreHelper.APP_DEVICE_ID, request.device_id)
            set(DataStoreHelper.APP_FCM_TOKEN, request.fcm_token)
        }
    }
}
