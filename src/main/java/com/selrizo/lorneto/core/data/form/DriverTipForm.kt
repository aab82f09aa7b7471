/*
 * Bundles request values as strings, each with a default, so callers pass only the fields that
 * differ.
 */
package com.selrizo.lorneto.core.data.form

/**
 * Only version_name and version_code are var, so they can be set after construction.
 */
data class DriverTipForm(
    val amount: String = "0",
    val id_driver: String = "0",
    val id_user: String = "0",
    val retry_pin: String = "0",
    val uuid: String = "",
    val via: String = "ACI User",
    var version_name: String = "",
    var version_code: String = ""
)
