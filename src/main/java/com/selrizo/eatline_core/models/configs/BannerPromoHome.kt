/*
 * Banner record of type, title, content, id_kota, banner and link, each with a zero or empty
 * default.
 */
package com.selrizo.eatline_core.models.configs

data class BannerPromoHome(
    val type: Int = 0,
    val title: String = "",
    val content: String = "",
    val id_kota: Int = 0,
    val banner: String = "",
    val link: String = "",
)
