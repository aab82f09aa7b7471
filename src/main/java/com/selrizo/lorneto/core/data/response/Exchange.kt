/*
 * Holds one user's profile fields; each defaults to zero or an empty string, so no argument is
 * required.
 */
package com.selrizo.lorneto.core.data.response

data class Exchange(
    val reputation: Int = 0,
    val user_id: Int = 0,
    val user_type: String = "",
    val accept_rate: Int = 0,
    val profile_image: String = "",
    val display_name: String = "",
    val link: String = "",
)
