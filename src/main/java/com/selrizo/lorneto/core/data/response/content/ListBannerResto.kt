/*
 * Holds one post record with its author, description, tag and mention lists, type codes, price
 * range, linked merchant and order, and like and watch flags, alongside nested content, count and
 * sound objects.
 */
package com.selrizo.lorneto.core.data.response.content

/**
 * Only content, count and sound have no defaults, so every construction must pass them.
 */
data class ListBannerResto(
    val id: Int = 0,
    val id_user: Int = 0,
    val photo_user: String = "",
    val name_user: String = "",
    val username: String = "",
    val description: String = "",
    val tag_merchant: String = "",
    val tag_food: List<String> = listOf(),
    val tag_food_food: List<String> = listOf(),
    val mention: List<String> = listOf(),
    val tag: List<String> = listOf(),
    val type_user: Int = 0,
    val type_post: Int = 0,
    val content: DataContent,
    val count: DataCount,
    val sound: DataSound,
    val created_at: String = "",
    val price_min: Int = 0,
    val price_max: Int = 0,
    val merchant_name: String = "",
    val menu: String = "",
    val merchant_watch: Boolean = false,
    val id_order: Int = 0,
    val username_merchant: String = "",
    val name_merchant: String = "",
    val photo_merchant: String = "",
    val is_liked: Boolean = false,
)
