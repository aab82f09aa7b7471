/*
 * Open request model holding client and device identifiers as constructor properties with
 * defaults, exposed as a flat map through toQueryMap.
 */
package com.selrizo.eatline_core.models

open class BasePrimaryRequest(
    var location: String = "0,0",
    var version_name: String = "",
    var version_code: String = "0",
    var id_kota: Int = 0,
    var uuid: String = "",
    var via: String = "",
    var id_user: Int = 0,
    var device_id: String = "",
    var fcm_token: String = ""
) {

    /**
     * Builds a fresh read-only map with all nine properties under their own names, and keeps each
     * value's Kotlin type, so id_kota stays the Int 0 rather than "0".
     */
    fun toQueryMap(): Map<String, Any?> {
        return mapOf(
            "location" to location,
            "version_name" to version_name,
            "version_code" to version_code,
            "id_kota" to id_kota,
            "uuid" to uuid,
            "via" to via,
            "id_user" to id_user,
            "device_id" to device_id,
            "fcm_token" to fcm_token
        )
    }
}
