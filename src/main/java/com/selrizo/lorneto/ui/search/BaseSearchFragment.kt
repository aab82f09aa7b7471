/*
 * Base for the search tabs: it fixes the order in which a subclass's view is set up and its
 * observer started, holds the current query text and location that the observer receives, and
 * converts search video results from the server into EatlinePosting models. In onViewCreated,
 * setupUI always runs first, and setupObserver runs afterwards only when isVerse is false, using
 * currentSearch and currentLatLng as they stand at that moment. parseVideoList copies each result
 * field by field, turns id lists into Gson JSON strings and fills absent text with empty strings.
 */
package com.selrizo.lorneto.ui.search

import android.os.Bundle
import android.view.View
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.models.CustomMenu
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.NFTJSONData
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.response.content.DataContent
import com.selrizo.lorneto.core.data.response.content.DataCount
import com.selrizo.lorneto.core.data.response.content.DataSound
import com.selrizo.lorneto.core.data.response.content.search.ListSearchVideo
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

abstract class BaseSearchFragment : BaseFragment() {
    /**
     * Empty until a caller sets it; it is passed unchanged to setupObserver.
     */
    var currentSearch = ""
    /**
     * Starts at latitude 0, longitude 0, which is what setupObserver receives if nothing assigns a
     * location first.
     */
    var currentLatLng = LatLng(0.0, 0.0)
    /**
     * With the default true, onViewCreated skips setupObserver, so observing starts there only if
     * this is set to false before the view is created.
     */
    var isVerse = true
    abstract fun setupUI(view: View, savedInstanceState: Bundle?)
    abstract fun setupObserver(search: String, latLng: LatLng)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view, savedInstanceState)
        if (!isVerse)
            setupObserver(currentSearch, currentLatLng)
    }

    /**
     * Builds one EatlinePosting per result, in input order. Any exception that escapes the inner
     * menu try, such as a non-numeric tag_food or mention entry failing toInt, is reported and
     * makes the whole call return an empty list rather than a partial one.
     */
    fun parseVideoList(list: ArrayList<ListSearchVideo>): List<EatlinePosting> {
        try{
            val listConv = ArrayList<EatlinePosting>()
            val gson = Gson()
            for (posting in list) {
                val postingConv = EatlinePosting()
                val count: DataCount = posting.count
                val sound: DataSound = posting.sound
                val content: DataContent = posting.content
                val tagMenuJSON: List<String> = posting.tag_food
                postingConv.serverId = posting.id.toString()
                // Tag ids arrive as strings and are stored as a JSON int array, for example "4"
                // and "7" become [4,7].
                postingConv.menu_id =gson.toJson(tagMenuJSON.map { it.toInt() })
                // Stays 0 when menus are tagged by id or no menu data exists; count_related_menu
                // below then falls back to the tag count.
                var related = 0
                try {
                    if(posting.menus.isNotEmpty()){
                        val menus = posting.menus
                        // Structured menus are used only when there are no tag ids, and each
                        // becomes a CustomMenu holding just its name and price.
                        if (tagMenuJSON.isEmpty() && menus.isNotEmpty()) {
                            val listOfData: ArrayList<CustomMenu> = ArrayList()
                            val menuCount = menus.size
                            for (i in 0 until menuCount) {
                                val menu = menus[i]
                                val data = CustomMenu()
                                data.name = menu.name
                                data.price = menu.price
                                listOfData.add(data)
                            }
                            postingConv.menu_name = gson.toJson(listOfData)
                            related = listOfData.size
                            if (related == 0) related = 1
                        } else if (tagMenuJSON.isEmpty() && posting.menu.isNotBlank()) {
                            // The trimmed legacy menu text is split on commas; if
                            // processOldMenuCustom returns nothing, the posting still counts one
                            // related menu.
                            val listOfData = EatlinePosting.processOldMenuCustom(posting.menu.trim().toString().split(","))
                            postingConv.menu_name = gson.toJson(listOfData)
                            related = listOfData.size
                            if (related == 0) related = 1
                        }
                    }else{
                        /* old menu separated by comma*/
                        if(tagMenuJSON.isEmpty() && posting.menu.isNotBlank()) {
                            val listOfData = EatlinePosting.processOldMenuCustom(posting.menu.trim().toString().split(","))
                            postingConv.menu_name = gson.toJson(listOfData)
                            related = listOfData.size
                            if (related == 0) related = 1
                        }
                    }
                } catch (t: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(t)
                    t.printStackTrace()
                }
                // Example: no tag ids and 3 structured menus gives 3; two tag ids and no menu text
                // gives 2.
                postingConv.count_related_menu = if(related > 0) related else tagMenuJSON.size
                postingConv.count_like = count.like
                postingConv.count_comment = count.comment
                postingConv.count_share = count.share
                postingConv.count_view = count.view
                postingConv.audio_id = sound.id.toString()
                postingConv.price_min = posting.price_min.toDouble()
                postingConv.price_max = posting.price_max.toDouble()
                postingConv.liked = posting.is_liked
                postingConv.created_at = Utility.parseBobTimeToMillis(posting.created_at)
                postingConv.creator_id = posting.id_user.toString()
                postingConv.creator_name = posting.name_user
                postingConv.creator_username = posting.username
                postingConv.creator_photo = posting.photo_user
                postingConv.creator_type = posting.type_user
                postingConv.post_type = posting.type_post
                postingConv.caption = posting.description
                // Creator type 1 is treated as the merchant itself, so its own id and name fill
                // the merchant fields; other types take tag_merchant and name_merchant, falling
                // back to merchant_name.
                postingConv.merchant_id = if (postingConv.creator_type == 1) postingConv.creator_id else posting.tag_merchant.toString()
                var merchantName = posting.name_merchant
                merchantName =
                    if (postingConv.creator_type == 1) {
                        postingConv.creator_name
                    } else {
                        if (merchantName.isNotBlank()) merchantName else posting.merchant_name
                    }
                postingConv.merchant_name = merchantName
                // custom_label prefers merchant_name from the result and otherwise reuses the
                // merchant name chosen above; for example, a blank merchant_name with
                // name_merchant "A" and creator type 2 gives "A" for both.
                merchantName = posting.merchant_name
                if(merchantName.isBlank()){
                    merchantName = postingConv.merchant_name
                }
                postingConv.custom_label = merchantName
                postingConv.merchant_city = posting.merchant_city
                postingConv.audio_title = sound.title ?: ""
                postingConv.audio_thumbnail = sound.meta_image ?: ""
                postingConv.video_mime_type = content.mime_type ?: ""
                postingConv.video_url = content.url ?: ""
                postingConv.video_extension = content.file_extension ?: ""
                postingConv.video_size = content.size
                postingConv.video_thumbnail = content.meta_image ?: ""
                postingConv.video_duration = content.duration
                postingConv.viewed = posting.merchant_watch
                postingConv.rating = posting.rating
                // Mention ids get the same string-to-int JSON conversion as tag_food, and hashtags
                // are serialised as given.
                val postingMention = Gson()
                postingConv.mentions = postingMention.toJson(posting.mention.map { it.toInt() })
                postingConv.hashtags = Gson().toJson(posting.hashtag)
                // A missing id_nft is written as "0" in the NFT JSON.
                val dataJson = NFTJSONData((posting.id_nft?: 0).toString(), posting.nft)
                postingConv.nft_json=gson.toJson(dataJson)
                postingConv.isBlocked = posting.is_reported
                postingConv.video_url_hls = posting.url_hls ?: ""
                postingConv.video_url_dash = posting.url_dash ?: ""
                postingConv.latitude = posting.merchant_lat
                postingConv.longitude = posting.merchant_long
                postingConv.location_name = posting.merchant_address

                postingConv.flag_post = posting.flag_post
                postingConv.add_url_link = posting.add_url_link
                postingConv.username_last_view_post = posting.username_last_view_post

                // The carousel type is widened to Long for the model.
                postingConv.carousel_type = posting.carousel_type.toLong()
                postingConv.carousel_food = posting.carousel_food
                listConv.add(postingConv)
            }
            return listConv
        }catch (e:Exception){
            FirebaseHelper.sendCrashlytics(e)
            return ArrayList()
        }
    }
}
