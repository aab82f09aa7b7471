/*
 * Abstract mutable base for a post model that extends BaseModel and gathers merchant, menu, audio,
 * video, location and creator fields, each starting at an empty string, zero or empty list. An
 * instance is therefore complete enough to read before any field is filled. Numeric codes in the
 * companion classify the post and are assigned into the plain Int fields.
 */
package com.selrizo.eatline_core.models

abstract class BasePosting : BaseModel() {
    /**
     * The codes are bare Int constants, not an enum, so post_type and flag_post accept any
     * integer, and values are not in order here (20 sits between 21 and 22).
     */
    companion object {
        const val POST_TYPE_GOODS = 2
        const val POST_TYPE_NO_ACT = 10
        const val POST_TYPE_LOCATION_ONLY = 11

        const val TIME_TYPE_REVIEW = 1
        const val TIME_TYPE_FREE = 2

        const val POST_TYPE_MERCHANT = 1
        const val POST_TYPE_SERVICE = 3
        const val POST_TYPE_PLACE = 4
        const val POST_TYPE_RIDE = 5
        const val POST_TYPE_NEARBY_PLACE = 6
        const val POST_TYPE_SEND = 7
        const val POST_TYPE_ALL_FEATURES = 8
        const val POST_TYPE_FOOD_VERIFIED = 12
        const val POST_TYPE_OPEN_WEB = 21
        const val POST_TYPE_NEARBY_SHOP = 20
        const val POST_TYPE_PROMO_CODE = 22
    }

    var merchant_id: String = ""
    var merchant_name: String = ""
    var merchant_branch_id: String = ""
    var merchant_branch_name: String = ""
    var merchant_city: String = ""
    var merchant_detail_location: String = ""

    var menu_id: String = ""
    var menu_name: String = ""

    var audio_title: String = ""
    var audio_uri: String = ""
    var audio_thumbnail: String = ""
    var audio_mime_type: String = ""
    var audio_size: Long = 0
    var audio_url: String = ""
    var audio_extension: String = ""

    var content: List<BaseContent> = emptyList()
    var carousel_food: List<BaseCarouselFood> = emptyList()

    var caption: String = ""
    var created_at: Long = 0
    var video_mime_type: String = ""
    var video_duration: Long = 0
    var video_size: Long = 0
    var video_url: String = ""
    var video_url_hls: String = ""
    var video_url_dash: String = ""
    var video_extension: String = ""
    var video_uri: String = ""
    var video_thumbnail: String = ""

    /**
     * With both at 0.0, an unset position cannot be told apart from a real point at 0,0.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    var forceShow: Boolean = false
    var isBlocked: Boolean = false

    /**
     * Starts as 2, POST_TYPE_GOODS, until a caller assigns another code.
     */
    var post_type: Int = POST_TYPE_GOODS
    var carousel_type: Long = 0

    /**
     * flag_post draws on the same post-type codes; its default is 10, POST_TYPE_NO_ACT.
     */
    var flag_post: Int = POST_TYPE_NO_ACT

    var creator_id: String = ""
    var creator_name: String = ""
    var creator_username: String = ""
    var creator_photo: String = ""
    /**
     * The default 2 is a raw number with no named constant behind it.
     */
    var creator_type: Int = 2

    var location_name: String = ""
}
