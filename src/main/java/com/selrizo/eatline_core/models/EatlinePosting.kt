/*
 * Holds one food posting as a Room row keyed by serverId and as a Parcelable that can be passed
 * between Android components. parsePosting fills a new instance from a Gson-parsed map, reading
 * the nested "count", "sound" and "content" maps and many top-level keys into fields declared here
 * and in BasePosting; processEatlineList applies it to each entry of a list. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order with the same types, so a new
 * field has to be added at matching positions in both. getAdapterItemId derives a list id that
 * changes whenever any field it hashes changes.
 */
package com.selrizo.eatline_core.models

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import com.selrizo.eatline_core.helpers.Utility
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

@Keep
@Entity(tableName = "eatline", indices = [Index(value = ["serverId"], unique = true)],
    primaryKeys = ["serverId"])
/**
 * The no-argument primary constructor gives every field its default; parsePosting and the Parcel
 * constructor both start from it and then overwrite fields.
 */
class EatlinePosting(): BasePosting(),Parcelable {

    /**
     * parsePosting stores the sound id here as an integer string, or "0" when the sound has no id.
     */
    var audio_id = ""
    /**
     * Holds a JSON array of integer user ids, e.g. "[12,7]", written by parsePosting from the
     * "mention" list.
     */
    var mentions = ""
    /**
     * Holds a JSON array of hashtag strings taken unchanged from the "hashtag" list.
     */
    var hashtags = ""
    /**
     * Holds a serialized NFTJSONData; it stays empty unless the source map has both "id_nft" and
     * "nft".
     */
    var nft_json = ""
    var add_url_link = ""
    /**
     * Copied from the source map only when its key is present; otherwise it stays empty.
     */
    var username_last_view_post = ""
    /**
     * Copied from "merchant_name"; when that is blank or absent, parsePosting falls back to the
     * resolved merchant_name.
     */
    var custom_label = ""
    /**
     * Stays true when the "approved" key is missing or null.
     */
    var approved = true

    // related menus
    var count_related_menu = 0

    // engagement
    var count_like = 0
    /**
     * All four counts default to 0 when the "count" map lacks the key.
     */
    var count_comment = 0
    var count_share = 0
    var count_view = 0
    /**
     * Set from "merchant_watch" only when that key exists.
     */
    var viewed = false
    /**
     * Read from "is_liked", which parsePosting requires to be present and Boolean.
     */
    var liked = false
    /**
     * This field and the next are not filled by parsePosting; here they are only carried through
     * the parcel.
     */
    var video_duration_viewed: Long = 0
    var video_viewed_at: Long = 0

    // price
    var price_min: Double = 0.0
    /**
     * Left at 0.0 when "price_max" is absent, so it can end up below price_min.
     */
    var price_max: Double = 0.0

    // rating
    var rating: Float = 0.0f

    /**
     * Not set by parsePosting; only written to and read from the parcel.
     */
    var archived = false
    /**
     * Like archived, carried only through the parcel in this class.
     */
    var retrieved_at: Long = 0
    /**
     * True only when "is_jastip" is numerically 1; any other number or null gives false.
     */
    var merchant_no_app = false

    /**
     * Builds a fresh list of four BaseContent entries, one video followed by three images, on each
     * call; none of the values depend on this posting's fields.
     */
    private fun contentList(): List<BaseContent>{
        return arrayListOf(
            BaseContent(
                "video/mp4",
                "https://storage.sample-cdn.example/media/video/1001/sample-video.mp4",
                "",
                "",
                "video",
                1120509L,
                "https://storage.sample-cdn.example/media/thumbnail/1001/sample-thumbnail.webp",
                5533L
            ),
            BaseContent(
                "image/",
                "https://files.sample-cdn.example/miscellaneous/gambar-landscape.webp?alt=media&token=YOUR_TOKEN",
                "",
                "",
                "jpg",
                1127569L,
                "https://files.sample-cdn.example/miscellaneous/gambar-landscape.webp?alt=media&token=YOUR_TOKEN",
                5687L
            ),
            BaseContent(
                "image/",
                "https://files.sample-cdn.example/miscellaneous/gambar-portrait.webp?alt=media&token=YOUR_TOKEN",
                "",
                "",
                "jpg",
                1127569L,
                "https://files.sample-cdn.example/miscellaneous/gambar-portrait.webp?alt=media&token=YOUR_TOKEN",
                5768L
            ),
            BaseContent(
                "image/",
                "https://files.sample-cdn.example/miscellaneous/gambar-square.webp?alt=media&token=YOUR_TOKEN",
                "",
                "",
                "jpg",
                1120509L,
                "https://files.sample-cdn.example/miscellaneous/gambar-square.webp?alt=media&token=YOUR_TOKEN",
                5533L
            ),
        )
    }

    /**
     * Joins the five fields with dashes, e.g. "42-video/mp4-false-false-3", and widens that
     * string's Int hash to Long; a change in any of them, such as one more share, gives a
     * different id.
     */
    fun getAdapterItemId(): Long {
        return "$serverId-$video_mime_type-$isBlocked-$forceShow-$count_share".hashCode().toLong()
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back position by position;
     * reordering or changing a type on one side only shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(localId)
        parcel.writeString(serverId)
        parcel.writeInt(count_related_menu)
        parcel.writeInt(count_like)
        parcel.writeInt(count_comment)
        parcel.writeInt(count_share)
        parcel.writeInt(count_view)
        // Booleans travel as bytes, 1 for true and 0 for false; the constructor treats any nonzero
        // byte as true.
        parcel.writeByte(if (viewed) 1 else 0)
        parcel.writeByte(if (liked) 1 else 0)
        parcel.writeLong(video_duration_viewed)
        parcel.writeLong(video_viewed_at)
        parcel.writeString(audio_id)
        parcel.writeDouble(price_min)
        parcel.writeDouble(price_max)
        parcel.writeString(creator_id)
        parcel.writeString(creator_name)
        parcel.writeString(creator_username)
        parcel.writeString(creator_photo)
        parcel.writeInt(creator_type)
        parcel.writeString(caption)
        parcel.writeLong(created_at)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(location_name)
        parcel.writeString(merchant_id)
        parcel.writeString(merchant_name)
        parcel.writeString(merchant_branch_id)
        parcel.writeString(merchant_branch_name)
        parcel.writeString(merchant_city)
        parcel.writeString(merchant_detail_location)
        parcel.writeString(menu_id)
        parcel.writeString(menu_name)
        parcel.writeString(audio_title)
        parcel.writeString(audio_uri)
        parcel.writeLong(audio_size)
        parcel.writeString(audio_thumbnail)
        parcel.writeString(audio_mime_type)
        parcel.writeString(audio_url)
        parcel.writeString(audio_extension)
        parcel.writeString(video_mime_type)
        parcel.writeString(video_url)
        parcel.writeString(video_extension)
        parcel.writeString(video_uri)
        parcel.writeLong(video_size)
        parcel.writeString(video_thumbnail)
        parcel.writeLong(video_duration)
        parcel.writeLong(carousel_type)
        // The list is written with writeList, so each element must be something a Parcel can
        // write; the constructor reads it back with BaseCarouselFood's class loader.
        parcel.writeList(carousel_food)
        parcel.writeInt(post_type)
        parcel.writeFloat(rating)
        parcel.writeString(mentions)
        parcel.writeString(hashtags)
        parcel.writeByte(if (archived) 1 else 0)
        parcel.writeLong(retrieved_at)
        parcel.writeString(nft_json)
        parcel.writeByte(if (isBlocked) 1 else 0)
        parcel.writeByte(if (forceShow) 1 else 0)
        parcel.writeString(video_url_hls)
        parcel.writeString(video_url_dash)
        parcel.writeByte(if (merchant_no_app) 1 else 0)
        parcel.writeInt(flag_post)
        parcel.writeString(add_url_link)
        parcel.writeString(username_last_view_post)
        parcel.writeString(custom_label)
        // approved is the last value written and the last read; new fields should go after it on
        // both sides.
        parcel.writeByte(if (approved) 1 else 0)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them, after this() has set all
     * defaults.
     */
    constructor(parcel: Parcel) : this() {
        // readString may give null, so each string read falls back to "" to fit the non-null
        // fields.
        localId = parcel.readString() ?: ""
        serverId = parcel.readString() ?: ""
        count_related_menu = parcel.readInt()
        count_like = parcel.readInt()
        count_comment = parcel.readInt()
        count_share = parcel.readInt()
        count_view = parcel.readInt()
        viewed = parcel.readByte() != 0.toByte()
        liked = parcel.readByte() != 0.toByte()
        video_duration_viewed = parcel.readLong()
        video_viewed_at = parcel.readLong()
        audio_id = parcel.readString() ?: ""
        price_min = parcel.readDouble()
        price_max = parcel.readDouble()
        creator_id = parcel.readString() ?: ""
        creator_name = parcel.readString() ?: ""
        creator_username = parcel.readString() ?: ""
        creator_photo = parcel.readString() ?: ""
        creator_type = parcel.readInt()
        caption = parcel.readString() ?: ""
        created_at = parcel.readLong()
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        location_name = parcel.readString() ?: ""
        merchant_id = parcel.readString() ?: ""
        merchant_name = parcel.readString() ?: ""
        merchant_branch_id = parcel.readString() ?: ""
        merchant_branch_name = parcel.readString() ?: ""
        merchant_city = parcel.readString() ?: ""
        merchant_detail_location = parcel.readString() ?: ""
        menu_id = parcel.readString() ?: ""
        menu_name = parcel.readString() ?: ""
        audio_title = parcel.readString() ?: ""
        audio_uri = parcel.readString() ?: ""
        audio_size = parcel.readLong()
        audio_thumbnail = parcel.readString() ?: ""
        audio_mime_type = parcel.readString() ?: ""
        audio_url = parcel.readString() ?: ""
        audio_extension = parcel.readString() ?: ""
        video_mime_type = parcel.readString() ?: ""
        video_url = parcel.readString() ?: ""
        video_extension = parcel.readString() ?: ""
        video_uri = parcel.readString() ?: ""
        video_size = parcel.readLong()
        video_thumbnail = parcel.readString() ?: ""
        video_duration = parcel.readLong()
        carousel_type = parcel.readLong()
        // Elements are read into a new list that then replaces carousel_food, rather than appended
        // to the existing one.
        val tempList = arrayListOf<BaseCarouselFood>()
        // From API 33 the typed readList overload is used; older versions fall back to the
        // two-argument form; both fill tempList the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readList(tempList, BaseCarouselFood::class.java.classLoader, BaseCarouselFood::class.java)
        } else {
            parcel.readList(tempList, BaseCarouselFood::class.java.classLoader)
        }
        carousel_food = tempList

        post_type = parcel.readInt()
        rating = parcel.readFloat()
        mentions = parcel.readString() ?: ""
        hashtags = parcel.readString() ?: ""
        archived = parcel.readByte() != 0.toByte()
        retrieved_at = parcel.readLong()
        nft_json = parcel.readString() ?: ""
        isBlocked = parcel.readByte() != 0.toByte()
        forceShow = parcel.readByte() != 0.toByte()
        video_url_hls = parcel.readString() ?: ""
        video_url_dash = parcel.readString() ?: ""
        merchant_no_app = parcel.readByte() != 0.toByte()
        flag_post = parcel.readInt()
        add_url_link = parcel.readString() ?: ""
        username_last_view_post = parcel.readString() ?: ""
        custom_label = parcel.readString() ?: ""
        approved = parcel.readByte() != 0.toByte()
    }
    companion object {

        const val ACTION_REFRESH = "action_refresh"
        const val ACTION_DELETE = "action_delete"

        @JvmField
        val CREATOR: Parcelable.Creator<EatlinePosting> = object : Parcelable.Creator<EatlinePosting> {
            // Delegates to the Parcel constructor, so reading order is defined in one place.
            override fun createFromParcel(parcel: Parcel): EatlinePosting {
                return EatlinePosting(parcel)
            }

            // Returns an array of the requested size filled with nulls.
            override fun newArray(size: Int): Array<EatlinePosting?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns the position of the first posting whose serverId equals postId, or -1 when none
         * does; it builds a full list of ids on every call.
         */
        fun getIndexOfPost(list: List<EatlinePosting>, postId: String): Int {
            return list.map { it.serverId }.indexOf(postId)
        }

        /**
         * Expects Gson's generic map form, where every JSON number arrives as Double. Keys read
         * with a plain cast, such as "id", "price_min", "is_liked", "description",
         * "name_merchant", "mention", "hashtag", and the sound and content durations and size,
         * must be present and of that type or the call throws; only the menu block and the
         * created_at parse catch their own errors.
         */
        fun parsePosting(jsonPostingData: LinkedTreeMap<String, Any>): EatlinePosting {
            val gson = Gson()
            val eatlinePosting = EatlinePosting()

            // The nested maps are cast without checking their value types; a wrong value type
            // surfaces only when it is read.
            val eatlinePostingCount = jsonPostingData["count"] as LinkedTreeMap<String, Double>
            val eatlinePostingSound = jsonPostingData["sound"] as LinkedTreeMap<String, Any>
            val eatlinePostingContent = jsonPostingData["content"] as LinkedTreeMap<String, Any>
            val menuIds = jsonPostingData["tag_food"] as ArrayList<String>

            // basic data
            eatlinePosting.serverId = (jsonPostingData["id"] as Double).toInt().toString()
            // Turns the string ids into integers and stores them as JSON, e.g. ["5","9"] becomes
            // "[5,9]"; a non-numeric id throws NumberFormatException here, outside any catch.
            eatlinePosting.menu_id = gson.toJson(menuIds.map { it.toInt() })
            // menus found in the posting; 0 when there are none or they can't be read
            val relatedMenuCount = try {
                if (jsonPostingData.containsKey("menus")) {
                    val menus = jsonPostingData["menus"] as ArrayList<LinkedTreeMap<String, Any>>
                    // Structured "menus" are used only when tag_food is empty; each entry's price
                    // is truncated to Int, e.g. 15000.0 becomes 15000, and the list size becomes
                    // the count.
                    if (menuIds.isEmpty() && menus.isNotEmpty()) {
                        val menuList = arrayListOf<CustomMenu>()
                        for (menuData in menus) {
                            val customMenu = CustomMenu()
                            customMenu.name = menuData["name"] as String
                            customMenu.price = (menuData["price"] as Double).toInt()
                            menuList.add(customMenu)
                        }
                        eatlinePosting.menu_name = gson.toJson(menuList)
                        if (menuList.size == 0) 1 else menuList.size
                    } else if (menuIds.isEmpty() && !(jsonPostingData["menu"] as? String ?: "").isNullOrBlank()) {
                        // Only the whole string is trimmed, so "Nasi goreng, Es teh" yields names
                        // "Nasi goreng" and " Es teh" with a leading space, giving a count of 2.
                        val menuList = processOldMenuCustom((jsonPostingData["menu"] as? String ?: "").trim().split(","))
                        eatlinePosting.menu_name = gson.toJson(menuList)
                        if (menuList.size == 0) 1 else menuList.size
                    } else 0
                } else if (menuIds.isEmpty() && !(jsonPostingData["menu"] as? String ?: "").isNullOrBlank()) {
                    val menuList = processOldMenuCustom((jsonPostingData["menu"] as? String ?: "").trim().split(","))
                    eatlinePosting.menu_name = gson.toJson(menuList)
                    if (menuList.size == 0) 1 else menuList.size
                } else 0
            } catch (e: Exception) {
                0
            }
            // A zero count falls back to the number of tag_food ids; e.g. tag_food ["3","4"] makes
            // every branch above yield 0, so the count becomes 2.
            eatlinePosting.count_related_menu = if (relatedMenuCount <= 0) menuIds.size else relatedMenuCount

            // counts
            eatlinePosting.count_like = eatlinePostingCount["like"]?.toInt() ?: 0
            eatlinePosting.count_comment = eatlinePostingCount["comment"]?.toInt() ?: 0
            eatlinePosting.count_share = eatlinePostingCount["share"]?.toInt() ?: 0
            eatlinePosting.count_view = eatlinePostingCount["view"]?.toInt() ?: 0

            // sounds
            eatlinePosting.audio_id = ((eatlinePostingSound["id"] as Double?)?.toInt() ?: 0).toString()

            // prices
            eatlinePosting.price_min = jsonPostingData["price_min"] as Double
            // price_max is read only when present, but then it must be a Double.
            if (jsonPostingData.containsKey("price_max")) {
                eatlinePosting.price_max = jsonPostingData["price_max"] as Double
            }

            // like
            eatlinePosting.liked = jsonPostingData["is_liked"] as Boolean

            // creator
            try {
                // A missing or unparsable date is printed and swallowed, leaving created_at at its
                // default.
                eatlinePosting.created_at = Utility.parseBobTimeToMillis((jsonPostingData["created_at"] as String?) ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A missing or null "id_user" gives "0".
            eatlinePosting.creator_id = (jsonPostingData["id_user"] as Double?)?.toInt()?.toString() ?: 0.toString()
            eatlinePosting.creator_name = jsonPostingData["name_user"] as String
            eatlinePosting.creator_username = jsonPostingData["username"] as String
            eatlinePosting.creator_photo = jsonPostingData["photo_user"] as String
            // Missing or null type values give 0 for both creator_type and post_type.
            eatlinePosting.creator_type = (jsonPostingData["type_user"] as Double?)?.toInt() ?: 0
            eatlinePosting.post_type =  (jsonPostingData["type_post"] as Double?)?.toInt() ?: 0

            // detail info
            eatlinePosting.caption = jsonPostingData["description"] as String
            // A creator of type 1 is its own merchant; otherwise "tag_merchant" is used, or "0"
            // when absent.
            eatlinePosting.merchant_id =
                if (eatlinePosting.creator_type == 1) eatlinePosting.creator_id else (jsonPostingData["tag_merchant"] as Double?)?.toInt()?.toString() ?: 0.toString()
            val merchant_name = jsonPostingData["name_merchant"] as String
            // For type 1 the creator's name is used; otherwise "name_merchant", replaced by the
            // required "merchant_name" when blank.
            eatlinePosting.merchant_name =
                if (eatlinePosting.creator_type == 1) eatlinePosting.creator_name else {
                    if (merchant_name.isBlank()) jsonPostingData["merchant_name"] as String else merchant_name
                }
            // A present "merchant_name" that is not a String throws here, since only absence maps
            // to "".
            eatlinePosting.custom_label = (jsonPostingData["merchant_name"] ?: "") as String
            if (eatlinePosting.custom_label.isBlank()) eatlinePosting.custom_label = eatlinePosting.merchant_name
            // Missing "merchant_city" gives ""; a present value must be a String.
            eatlinePosting.merchant_city = if (jsonPostingData.containsKey("merchant_city")) jsonPostingData["merchant_city"] as String else ""
            if (jsonPostingData.containsKey("merchant_detail_location")) eatlinePosting.merchant_detail_location =
                jsonPostingData["merchant_detail_location"] as String? ?: ""

            // contents
            eatlinePosting.audio_title = eatlinePostingSound["title"] as String? ?: ""
            eatlinePosting.audio_thumbnail = eatlinePostingSound["meta_image"] as String? ?: ""
            eatlinePosting.audio_url = eatlinePostingSound["url"] as String? ?: ""
            // audio_size receives the sound's "duration", truncated toward zero to Long.
            eatlinePosting.audio_size = (eatlinePostingSound["duration"] as Double).toLong()

            eatlinePosting.video_mime_type = eatlinePostingContent["mime_type"] as String? ?: ""
            eatlinePosting.video_url = eatlinePostingContent["url"] as String? ?: ""
            eatlinePosting.video_extension = eatlinePostingContent["file_extension"] as String? ?: ""
            // Size and duration are required Doubles in the content map, truncated to Long.
            eatlinePosting.video_size = (eatlinePostingContent["size"] as Double).toLong()
            eatlinePosting.video_thumbnail = eatlinePostingContent["meta_image"] as String? ?: ""
            eatlinePosting.video_duration = (eatlinePostingContent["duration"] as Double).toLong()

            if (jsonPostingData.containsKey("merchant_watch")) eatlinePosting.viewed = jsonPostingData["merchant_watch"] as Boolean
            // The rating is narrowed from Double to Float.
            if (jsonPostingData.containsKey("rating")) eatlinePosting.rating = (jsonPostingData["rating"] as Double).toFloat()

            // Numeric ids become integers before serializing, e.g. [12.0, 7.0] becomes "[12,7]".
            eatlinePosting.mentions = gson.toJson((jsonPostingData["mention"] as ArrayList<Double>).map { it.toInt() })
            eatlinePosting.hashtags = gson.toJson(jsonPostingData["hashtag"] as ArrayList<String>)

            // Both keys must be present; a null id_nft becomes "0" and a null nft becomes "".
            if (jsonPostingData.containsKey("id_nft") && jsonPostingData.containsKey("nft")) {
                val nftData = NFTJSONData(
                    (jsonPostingData["id_nft"] as Double?)?.toInt()?.toString() ?: 0.toString(),
                    jsonPostingData["nft"] as String? ?: ""
                )
                eatlinePosting.nft_json = gson.toJson(nftData)
            }

            // The server's reported flag drives isBlocked, which also feeds getAdapterItemId.
            if (jsonPostingData.containsKey("is_reported")) eatlinePosting.isBlocked = jsonPostingData["is_reported"] as Boolean

            if (jsonPostingData.containsKey("url_hls")) eatlinePosting.video_url_hls = jsonPostingData["url_hls"] as String? ?: ""
            if (jsonPostingData.containsKey("url_dash")) eatlinePosting.video_url_dash = jsonPostingData["url_dash"] as String? ?: ""
            // Only the number 1 sets merchant_no_app; 0, 2 or null give false.
            if (jsonPostingData.containsKey("is_jastip")) eatlinePosting.merchant_no_app = (jsonPostingData["is_jastip"] as Double?)?.toInt() == 1

            // Coordinates are read only when present; null gives 0.0.
            if (jsonPostingData.containsKey("merchant_lat")) eatlinePosting.latitude = jsonPostingData["merchant_lat"] as Double? ?: 0.0
            if (jsonPostingData.containsKey("merchant_long")) eatlinePosting.longitude = jsonPostingData["merchant_long"] as Double? ?: 0.0

            if (jsonPostingData.containsKey("merchant_address")) eatlinePosting.location_name = jsonPostingData["merchant_address"] as String? ?: ""

            // When present, "flag_post" must be a non-null number, truncated to Int.
            if (jsonPostingData.containsKey("flag_post")) eatlinePosting.flag_post = (jsonPostingData["flag_post"] as Double).toInt()
            if (jsonPostingData.containsKey("add_url_link")) eatlinePosting.add_url_link = jsonPostingData["add_url_link"] as String? ?: ""
            if (jsonPostingData.containsKey("username_last_view_post")) eatlinePosting.username_last_view_post = jsonPostingData["username_last_view_post"] as String? ?: ""

            // A null "approved" keeps the default true.
            if (jsonPostingData.containsKey("approved")) eatlinePosting.approved = jsonPostingData["approved"] as Boolean? ?: true

            // carousel
            if (jsonPostingData.containsKey("carousel_type")) eatlinePosting.carousel_type = (jsonPostingData["carousel_type"] as Double?)?.toLong() ?: 0
            // Each carousel entry becomes a BaseCarouselFood with four string fields; null or
            // missing values become "", but a non-string value throws.
            if (jsonPostingData.containsKey("carousel_food")) {
                eatlinePosting.carousel_food = (jsonPostingData["carousel_food"] as List<LinkedTreeMap<String,Any>>).mapTo(arrayListOf<BaseCarouselFood>()) {
                    BaseCarouselFood().apply {
                        id_produk = it["id_produk"] as String? ?: ""
                        image_produk = it["image_produk"] as String? ?: ""
                        harga_publish = it["harga_publish"] as String? ?: ""
                        nama_produk = it["nama_produk"] as String? ?: ""
                    }
                }
            }

            return eatlinePosting
        }

        /**
         * Parses every entry in order; one entry that throws makes the whole call fail with no
         * partial result.
         */
        fun processEatlineList(postings: ArrayList<LinkedTreeMap<String, Any>>): List<EatlinePosting> {
            return postings.map { eatline ->
                parsePosting(eatline)
            }
        }

        /**
         * Wraps each string in a CustomMenu with only its name set, keeping input order; an empty
         * input list gives an empty result.
         */
        fun processOldMenuCustom(menuListTemp: List<String>): ArrayList<CustomMenu> {
            return arrayListOf<CustomMenu>().apply {
                menuListTemp.map {
                    add(CustomMenu().apply {
                        name = it
                    })
                }
            }
        }
    }
}
