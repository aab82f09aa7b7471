/*
 * Describes one user entry with profile fields; only is_follow can be changed, and every field has
 * a default.
 */
package com.selrizo.lorneto.core.data.response.content.viewlike

data class ViewLike(
    val id_user: Int = 0,
    val created_at: String = "",
    val type_user: Int = 0,
    val username: String = "",
    val nama: String = "",
    val photo: String = "",
    val verified: Int = 0,
    var is_follow: Boolean = false
)
