/*
 * Describes one report_content entry, and every field has a default, so it can be built with no
 * arguments and block_content starts false.
 */
package com.selrizo.lorneto.core.data.response.content.privacy

data class ListBlockContent(
    val id : Int = 0,
    val id_eatline : Int = 0,
    val id_user_reported : Int = 0,
    val created_at : String = "",
    val meta_image : String = "",
    val username : String = "",
    val block_content : Boolean = false,
    val description : String = ""
)
