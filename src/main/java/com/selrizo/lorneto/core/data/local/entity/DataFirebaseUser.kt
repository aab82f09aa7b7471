/*
 * Holds five user profile strings such as email and UID, all empty by default.
 */
package com.selrizo.lorneto.core.data.local.entity

data class DataFirebaseUser(
    val user_email: String = "",
    val phone_number: String = "",
    val display_name: String = "",
    val photo_url: String = "",
    val user_uid: String = "",
)
