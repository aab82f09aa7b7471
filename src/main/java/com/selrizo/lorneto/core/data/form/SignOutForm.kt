/*
 * Immutable sign-out payload that bundles account, push token, app version, location, device spec
 * and device flag fields, each with a default value.
 */
package com.selrizo.lorneto.core.data.form

import java.util.HashMap

/**
 * Coordinates are strings that default to "0.0", and each instance built without a spec gets its
 * own empty HashMap.
 */
data class SignOutForm(
    val email: String = "",
    val uuid: String = "",
    val via: String = "Demo User",
    val fcm_token: String = "",
    val version_name: String = "",
    val version_code: Int = 0,
    val lat: String = "0.0",
    val long: String = "0.0",
    val client_device_spec: HashMap<String, String> = HashMap(),
    val is_paralel: Boolean = false,
    val is_root: Boolean = false
)
