/*
 * Plain value holding user id, meta image, username, description and type.
 */
package com.selrizo.profile.domain.entity

data class BlockContent(
    val id_user : Int = 0,
    val meta_image : String = "",
    val username : String = "",
    val description : String = "",
    val type : Int = 0
)
