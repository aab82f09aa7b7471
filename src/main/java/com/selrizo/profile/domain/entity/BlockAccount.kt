/*
 * Plain value holding an account's user id, image and username.
 */
package com.selrizo.profile.domain.entity

data class BlockAccount(
    val id_user : Int = 0,
    val image : String = "",
    val username : String = ""
)
