/*
 * Bundles the fields of a registration request into one immutable value with structural equality
 * and copy support.
 */
package com.selrizo.lorneto.core.data.form

import java.util.HashMap

/**
 * Only campaign lacks a default, so each construction must supply a CampaignData.
 */
data class RegisterForm(
    val nama: String = "",
    val email: String = "",
    val phone_user: String = "",
    val username: String = "",
    val auth_token: String = "",
    val auth_phone_user: String = "",
    val uuid: String = "",
    val via: String = "ACI User",
    val version_name: String = "",
    val version_code: Int = 0,
    val registered_from: String = "",
    val campaign: CampaignData,
    val client_device_spec: HashMap<String, String> = HashMap(),
    val is_paralel: Boolean = false,
    val is_root: Boolean = false
)
