/*
 * Holds one payment option as a mutable data class; most flags are strings defaulting to "0",
 * while selectable and checked are Booleans defaulting true and false.
 */
package com.selrizo.eatline_core.models.configs

data class CustomePaymentEntity (
    var name: String = "",
    var app_name: String = "",
    var image: String = "",
    var is_active: String = "0",
    var is_open: String = "0",
    var value: Int = 0,
    var is_inbrowser: String = "0",
    var is_cash: String = "0",
    var is_poin: String = "0",
    var package_app: String = "",
    var deeplink_inapp: String = "",
    var is_selectable : Boolean = true,
    var is_checked : Boolean = false
)
