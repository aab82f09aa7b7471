/*
 * Holds one video post returned in search results as an immutable record of the posting user,
 * tags, media, counts, sound, merchant, price, menu and carousel details; it has no behaviour
 * beyond what a Kotlin data class generates.
 */
package com.selrizo.lorneto.core.data.response.content.search

import com.selrizo.eatline_core.models.BaseCarouselFood
import com.selrizo.lorneto.core.data.response.content.DataContent
import com.selrizo.lorneto.core.data.response.content.DataCount
import com.selrizo.lorneto.core.data.response.content.DataSound

/**
 * Most properties default to zero, false, an empty string or an empty list, so a caller may omit
 * them. Eight have no default and must always be passed: tag_merchant, id_order, url_hls and
 * url_dash (all nullable, so null is accepted), plus content, count, sound and is_reported. id_nft
 * is the only nullable property with a default, which is null. Generated equals, hashCode and
 * toString cover every property. The generated copy is shallow, so menus and carousel_food in a
 * copy are the same mutable ArrayList instances as in the source, and changing one list shows in
 * both objects.
 */
data class ListSearchVideo (

  val id                       : Int                        = 0,
  val id_user                  : Int                        = 0,
  val photo_user               : String                     = "",
  val name_user                : String                     = "",
  val username                 : String                     = "",
  val description              : String                     = "",
  val tag_merchant             : String?,
  val tag_group                : List<String>               = listOf(),
  val tag_food                 : List<String>               = listOf(),
  val tag_food_group           : List<String>               = listOf(),
  val mention                  : List<String>               = listOf(),
  val hashtag                  : List<String>               = listOf(),
  val type_user                : Int                        = 0,
  val type_post                : Int                        = 0,
  val content                  : DataContent ,
  val count                    : DataCount,
  val sound                    : DataSound,
  val created_at               : String                     = "",
  val price_min                : Int                        = 0,
  val price_max                : Int                        = 0,
  val merchant_name            : String                     = "",
  val merchant_city            : String                     = "",
  val merchant_lat             : Double                     = 0.0,
  val merchant_long            : Double                     = 0.0,
  val menu                     : String                     = "",
  val merchant_watch           : Boolean                    = false,
  val id_order                 : Int?,
  val username_merchant        : String                     = "",
  val name_merchant            : String                     = "",
  val photo_merchant           : String                     = "",
  val is_liked                 : Boolean                    = false,
  val rating                   : Float                      = 0f,
  val menus                    : ArrayList<MenusData>       = arrayListOf() ,
  val merchant_address         : String                     = "",
  val flag_post                : Int                        = 0,
  val add_url_link             : String                     = "",
  val id_nft                   : Int?                       = null,
  val nft                      : String                     = "",
  val is_reported              : Boolean,
  val url_hls                  : String?,
  val url_dash                 : String?,
  val username_last_view_post  : String                     = "",
  val carousel_type            : Int                        = 0,
  val carousel_food            : ArrayList<BaseCarouselFood> = arrayListOf()
)
