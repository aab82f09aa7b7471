/*
 * Maps each preferences snapshot to a new BasePrimaryRequest, filling unset string fields with
 * fixed defaults and unset numeric ids with 0, then emits it downstream.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.Preferences
import com.selrizo.eatline_core.models.BasePrimaryRequest
import kotlinx.coroutines.flow.FlowCollector

internal class PrimaryCredentialCollector<T>(private val collector: FlowCollector<BasePrimaryRequest?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val data = BasePrimaryRequest().apply {
            location = value[DataStoreHelper.LOCATION_PERIODIC] ?: "0,0"
            version_name = value[DataStoreHelper.APP_VERSION_NAME] ?: ""
            version_code = value[DataStoreHelper.APP_VERSION_CODE] ?: "0"
            // a missing value turns into "null" here, so it is caught by the null check below
            id_kota =
                if (value[DataStoreHelper.LOCATION_ID_KOTA].toString()
                        .isNotEmpty()
                ) value[DataStoreHelper.LOCATION_ID_KOTA]?.toInt() ?: 0 else 0
            uuid = value[DataStoreHelper.APP_UUID] ?: ""
            via = value[DataStoreHelper.APP_VIA] ?: ""
            // id_user takes the same path as id_kota: unset gives 0, a stored "12" gives 12, and
            // text that is not a number makes toInt throw out of emit.
            id_user = if (value[DataStoreHelper.USER_ID].toString()
                    .isNotEmpty()
            ) value[DataStoreHelper.USER_ID]?.toInt() ?: 0 else 0
            device_id = value[DataStoreHelper.APP_DEVICE_ID] ?: ""
            fcm_token = value[DataStoreHelper.APP_FCM_TOKEN] ?: ""
        }
        // Downstream gets a newly built object for every snapshot, never null.
        collector.emit(data)
    }
}
