/*
 * Bundles shared form fields, each with a default and all mutable except via; the class is open
 * for subclassing and Serializable.
 */
package com.selrizo.lorneto.core.data.form

import java.io.Serializable

open class BaseForm(
    var location: String = "0,0",
    var version_name: String = "",
    var version_code: String = "",
    var id_kota: Int = 0,
    var uuid: String = "",
    val via: String = "ACI User",
    var id_user: Int = 0,
    var device_id: String = "",
    var fcm_token: String = ""
) : Serializable
