/*
 * Body for the post endpoint: caption, location, tags, mentions, hashtags, price and menu fields,
 * linked ids and the uploaded ContentRequest. It is open so PostingRequestOriSound can add a sound
 * item, and @Keep keeps the snake_case field names intact for serialization. Zero or empty
 * defaults are sent for any field the caller leaves unset.
 */
package com.selrizo.content_creator.prepare.models

import androidx.annotation.Keep

import com.selrizo.eatline_core.models.CustomMenu

@Keep
open class PostingRequest {
    var type_post: Int = 2 //content type
    var description: String = "" // content caption or description
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var is_explore: Boolean = true
    var tag_food: ArrayList<Int> = ArrayList()
    var tag_food_group: ArrayList<Int> = ArrayList()
    var mention: ArrayList<Int> = ArrayList()
    var hashtag: ArrayList<String> = ArrayList()
    var price_max: Int = 0
    var price_min: Int = 0
    var menu_1_price: Int = 0
    var menu_2_price: Int = 0
    var menu_3_price: Int = 0
    var merchant_name: String = ""
    var merchant_address: String = ""
    var tag_merchant: Int = 0
    var id_order: Int = 0
    var id_review: Int = 0
    var id_nft: Int = 0
    var id_sound = 0
    var menu = ""
    var menu_1 = ""
    var menu_2 = ""
    var menu_3 = ""
    var content: ContentRequest = ContentRequest()
    var flag_post: Int = 1
    var menus: ArrayList<CustomMenu> = ArrayList()
}
