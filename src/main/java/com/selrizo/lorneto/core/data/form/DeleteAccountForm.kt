/*
 * Bundles fourteen values, none with a default, so every construction must pass all of them; lat
 * and long are strings.
 */
package com.selrizo.lorneto.core.data.form

data class DeleteAccountForm(
    val email:String,
    val reason:String,
    val auth_token:String,
    val uuid:String,
    val via:String,
    val fcm_token:String,
    val version_name:String,
    val version_code:Int,
    val lat:String,
    val long:String,
    val campaign: HashMap<String, Any>,
    val client_device_spec: HashMap<String, String>,
    val is_paralel:Boolean,
    val is_root:Boolean,
)
