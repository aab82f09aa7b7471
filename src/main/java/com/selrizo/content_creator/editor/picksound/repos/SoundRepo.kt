/*
 * Fetches, searches, counts, renames and bookmarks sounds by calling SoundHttpInterface endpoints
 * through HttpHelper, and turns Gson-parsed maps into MediaSound objects. Each list method copies
 * the caller's primary map, adds paging and search fields, enqueues the call, and maps the
 * "list_sound" or "sound_search" array through parseSound before handing the result to a callback.
 * Failures go to FirebaseHelper.sendCrashlytics and become an empty list, zero or false instead of
 * being thrown. Bookmark and unbookmark instead run on the supplied coroutine scope and report
 * nothing back to the caller.
 */
package com.selrizo.content_creator.editor.picksound.repos

import android.content.Context
import com.selrizo.content_creator.editor.picksound.interfaces.SoundHttpInterface
import com.selrizo.content_creator.models.MediaSound
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.models.HttpResponse
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The scope is used only by bookmark and unbookmark; the other methods rely on enqueue callbacks
 * and never touch it, so its lifetime bounds only those two calls.
 */
class SoundRepo(val scope: CoroutineScope) {

    /**
     * Works as fire-and-forget: the request runs on the IO dispatcher inside scope and nothing is
     * returned or called back. Any exception from building the service, the header or the request
     * is only sent to Crashlytics.
     */
    fun bookmark(context: Context, soundId: String) {
        scope.launch(Dispatchers.IO) {
            try {
                val ssi = HttpHelper.getService2(SoundHttpInterface::class.java)
                val header = HttpHelper.buildHeader(context)
                val param = mapOf("id_sound" to soundId)

                ssi.bookmarkSound(header, param)
            }catch (e: Exception){
                FirebaseHelper.sendCrashlytics(e)
            }
        }
    }

    /**
     * Reports the outcome through then(success, message). If building or enqueuing the request
     * throws, then receives false together with a fixed error text from the catch block.
     */
    fun changeSoundName(context: Context, soundId: String, title: String, then: (Boolean, String) -> Unit) {
        try {
            val ssi = HttpHelper.getService2(SoundHttpInterface::class.java)
            val header = HttpHelper.buildHeader(context)
            val param = mapOf("id_sound" to soundId, "title" to title)

            val soundList = ssi.changeSoundName(header, param)
            // The lambda given to HttpResponse calls changeSoundName again with the same id, title
            // and callback, so it re-issues the identical rename request whenever HttpResponse
            // invokes it.
            soundList.enqueue(object: HttpResponse(context, { changeSoundName(context, soundId, title, then) }){
                override fun onResult(result: Map<String, Any>) {
                    // success and message are not locals here; they are read from the HttpResponse
                    // base object after it has processed the response.
                    then(success, message)
                }
            })

        }catch (e: Exception){
            FirebaseHelper.sendCrashlytics(e)
            then(false, "Tidak dapat menghubungi server. Coba lagi nanti")
        }
    }

    /**
     * Loads one page of bookmarked sounds. On each path shown here, then receives either the
     * parsed list or an empty list, never an exception.
     */
    fun getSoundBookmarked(
        context: Context,
        offset: Int,
        limit: Int,
        primary: Map<String, String>,
        then: (List<MediaSound>) -> Unit
    ) {

        // Copying primary leaves the caller's map unchanged, and offset and limit overwrite any
        // keys of the same name. For primary {"type":"a"}, offset 20 and limit 10, the request
        // sends {"type":"a","offset":"20","limit":"10"}.
        val param = primary.toMutableMap()
        param["offset"] = offset.toString()
        param["limit"] = limit.toString()
        try{
            val ssi = HttpHelper.getService2(SoundHttpInterface::class.java)
            val header = HttpHelper.buildHeader(context)

            val soundList = ssi.getSoundBookmarkedList(header, param)
            // The re-request lambda passes param, not primary, as the base map. The copy then sets
            // offset and limit again to the same values, so the repeated request carries the same
            // fields as the first.
            soundList.enqueue(object: HttpResponse(context, { getSoundBookmarked(context, offset, limit, param, then) }){
                override fun onResult(result: Map<String, Any>) {
                    try {
                        if(success)
                        {
                            // This unchecked cast throws if "list_sound" is missing or is not an
                            // array, and the catch below turns that into an empty list.
                            val list: ArrayList<LinkedTreeMap<String, Any>> = result["list_sound"] as ArrayList<LinkedTreeMap<String, Any>>
                            Timber.e("soundListServer "+"${list.size}")
                            // If a single item lacks a required field, parseSound throws. The
                            // catch then empties the whole page instead of dropping only that
                            // item.
                            val soundList: List<MediaSound> = list.map{parseSound(it)}

                            then(soundList)
                        }
                        else
                        {
                            // A response without success also yields an empty list, so callers
                            // cannot tell a server refusal from a page with no sounds.
                            then(arrayListOf())
                        }
                    }catch (e: Exception){
                        FirebaseHelper.sendCrashlytics(e)
                        then(arrayListOf())
                    }
                }
            })

        }catch (e: Exception){
            FirebaseHelper.sendCrashlytics(e)
            then(arrayListOf())
        }
    }

    /**
     * Follows the same flow as getSoundBookmarked, but it adds the keyword under "search", calls
     * the bookmarked search endpoint and reads the "sound_search" array instead of "list_sound".
     */
    fun getSoundBookmarkedByKeyword(
        context: Context,
        keyword: String,
        offset: Int,
        limit: Int,
        primary: Map<String, String>,
        then: (List<MediaSound>) -> Unit
    ) {

        val param = primary.toMutableMap()
        param["offset"] = offset.toString()
        param["limit"] = limit.toString()
        // The keyword is sent unchanged, so an empty keyword is still sent as an empty "search"
        // value.
        param["search"] = keyword
        try{
            val ssi = HttpHelper.getService2(SoundHttpInterface::class.java)
            val header = HttpHelper.buildHeader(context)

            val soundList = ssi.getSoundBookmarkedListByKeyword(header, param)
            // On a repeat, param already holds "search", and the copy sets it again from keyword
            // to the same value.
            soundList.enqueue(object: HttpResponse(context, { getSoundBookmarkedByKeyword(context, keyword, offset, limit, param, then) }){
                override fun onResult(result: Map<String, Any>) {
                    try {
                        if(success)
                        {
                            val list: ArrayList<LinkedTreeMap<String, Any>> = result["sound_search"] as ArrayList<LinkedTreeMap<String, Any>>
                            Timber.e("soundListServer "+"${list.size}")
                            val soundList: List<MediaSound> = list.map{parseSound(it)}

                            then(soundList)

                        }
                        else
                        {
                            then(arrayListOf())
                        }
                    }catch (e: Exception){
                        FirebaseHelper.sendCrashlytics(e)
                        then(arrayListOf())
                    }
                }
            })

        }catch (e: Exception){
            FirebaseHelper.sendCrashlytics(e)
            then(arrayListOf())
        }
    }

    /**
     * Gives then the number of bookmarked sounds, or 0 when the request fails, the server reports
     * no success, or the count is absent. primary goes to the endpoint as is, with no paging
     * fields added.
     */
    fun getSoundBookmarkedCount(context: Context, primary: Map<String, String>, then: (Int) -> Unit ) {

        try{
            val ssi = HttpHelper.getService2(SoundHttpInterface::class.java)
            val header = HttpHelper.buildHeader(context)

            val soundList = ssi.getSoundBookmarkedCount(header, primary)
            soundList.enqueue(object: HttpResponse(context, { getSoundBookmarkedCount(context, primary, then) }){
                override fun onResult(result: Map<String, Any>) {
                    try {
                        if(success)
                        {
                            // A missing "sound_bookmark_count" object makes this cast throw, and
                            // the catch below turns that into 0.
                            val countMap = result["sound_bookmark_count"] as LinkedTreeMap<String, Any>
                            var count: Int = 0
                            if(countMap.containsKey("count"))
                                // Gson stores untyped JSON numbers as Double, so a count of 12
                                // arrives as 12.0 and is truncated to 12.
                                count = (countMap["count"] as Double).toInt()

                            then(count)

                        }
                        else
                        {
                            then(0)
                        }
                    }catch (e: Exception){
                        FirebaseHelper.sendCrashlytics(e)
                        then(0)
                    }
                }
            })

        }catch (e: Exception){
            FirebaseHelper.sendCrashlytics(e)
            then(0)
        }
    }

    /**
     * Searches the general sound list. Paging fields and "search" are added to a copy of primary,
     * results come from the "sound_search" array through parseSound, and any failure gives an
     * empty list.
     */
    fun getSoundByKeyword(
        context: Context,
        keyword: String,
        offset: Int,
        limit: Int,
        primary: Map<String, String>,
        then: (List<MediaSound>) -> Unit
    ) {

        val param = primary.toMutableMap()
        param["offset"] = offset.toString()
        param["limit"] = limit.toString()
        param["search"] = keyword
        try{
            val ssi = HttpHelper.getService2(SoundHttpInterface::class.java)
            val header = HttpHelper.buildHeader(context)

            val soundList = ssi.getSoundListByKeyword(header, param)
            soundList.enqueue(object: HttpResponse(context, { getSoundByKeyword(context, keyword, offset, limit, param, then) }){
                override fun onResult(result: Map<String, Any>) {
                    try {
                        if(success)
                        {
                            val list: ArrayList<LinkedTreeMap<String, Any>> = result["sound_search"] as ArrayList<LinkedTreeMap<String, Any>>
                            Timber.e("soundListServer "+"${list.size}")
                            val soundList: List<MediaSound> = list.map{parseSound(it)}

                            then(soundList)

                        }
                        else
                        {
                            then(arrayListOf())
                        }
                    }catch (e: Exception){
                        FirebaseHelper.sendCrashlytics(e)
                        then(arrayListOf())
                    }
                }
            })

        }catch (e: Exception){
            FirebaseHelper.sendCrashlytics(e)
            then(arrayListOf())
        }
    }

    /**
     * Pages through the list served by getSoundOriList and reads the "list_sound" array. Apart
     * from the endpoint, it follows getSounds step for step.
     */
    fun getSoundOri(
        context: Context,
        offset: Int,
        limit: Int,
        primary: Map<String, String>,
        then: (List<MediaSound>) -> Unit
    ) {

        val param = primary.toMutableMap()
        param["offset"] = offset.toString()
        param["limit"] = limit.toString()
        try{
            val ssi = HttpHelper.getService2(SoundHttpInterface::class.java)
            val header = HttpHelper.buildHeader(context)

            val soundList = ssi.getSoundOriList(header, param)
            soundList.enqueue(object: HttpResponse(context, { getSoundOri(context, offset, limit, param, then) }){
                override fun onResult(result: Map<String, Any>) {
                    try {
                        if(success)
                        {
                            val list: ArrayList<LinkedTreeMap<String, Any>> = result["list_sound"] as ArrayList<LinkedTreeMap<String, Any>>
                            Timber.e("soundListServer "+"${list.size}")
                            val soundList: List<MediaSound> = list.map{parseSound(it)}

                            then(soundList)

                        }
                        else
                        {
                            then(arrayListOf())
                        }
                    }catch (e: Exception){
                        FirebaseHelper.sendCrashlytics(e)
                        then(arrayListOf())
                    }
                }
            })

        }catch (e: Exception){
            FirebaseHelper.sendCrashlytics(e)
            then(arrayListOf())
        }
    }

    /**
     * Keyword variant of getSoundOri: it adds "search" to the copied map and reads "sound_search",
     * with the same empty-list fallback.
     */
    fun getSoundOriByKeyword(
        context: Context,
        keyword: String,
        offset: Int,
        limit: Int,
        primary: Map<String, String>,
        then: (List<MediaSound>) -> Unit
    ) {

        val param = primary.toMutableMap()
        param["offset"] = offset.toString()
        param["limit"] = limit.toString()
        param["search"] = keyword
        try{
            val ssi = HttpHelper.getService2(SoundHttpInterface::class.java)
            val header = HttpHelper.buildHeader(context)

            val soundList = ssi.getSoundOriListByKeyword(header, param)
            soundList.enqueue(object: HttpResponse(context, { getSoundOriByKeyword(context, keyword, offset, limit, param, then) }){
                override fun onResult(result: Map<String, Any>) {
                    try {
                        if(success)
                        {
                            val list: ArrayList<LinkedTreeMap<String, Any>> = result["sound_search"] as ArrayList<LinkedTreeMap<String, Any>>
                            Timber.e("soundListServer "+"${list.size}")
                            val soundList: List<MediaSound> = list.map{parseSound(it)}

                            then(soundList)

                        }
                        else
                        {
                            then(arrayListOf())
                        }
                    }catch (e: Exception){
                        FirebaseHelper.sendCrashlytics(e)
                        then(arrayListOf())
                    }
                }
            })

        }catch (e: Exception){
            FirebaseHelper.sendCrashlytics(e)
            then(arrayListOf())
        }
    }

    /**
     * Loads one page of the general sound list from getSoundList. offset and limit are sent as
     * decimal strings, so 40 becomes "40".
     */
    fun getSounds(
        context: Context,
        offset: Int,
        limit: Int,
        primary: Map<String, String>,
        then: (List<MediaSound>) -> Unit
    ) {

        val param = primary.toMutableMap()
        param["offset"] = offset.toString()
        param["limit"] = limit.toString()
        try {
            val ssi = HttpHelper.getService2(SoundHttpInterface::class.java)
            val header = HttpHelper.buildHeader(context)

            val soundList = ssi.getSoundList(header, param)
            soundList.enqueue(
                object : HttpResponse(
                    context,
                    { getSounds(context, offset, limit, param, then) }) {
                    override fun onResult(result: Map<String, Any>) {
                        try {
                            if (success) {
                                val list: ArrayList<LinkedTreeMap<String, Any>> =
                                    result["list_sound"] as ArrayList<LinkedTreeMap<String, Any>>
                                // Timber.e logs the item count at error level on every successful
                                // page, not only when something fails.
                                Timber.e("soundListServer " + "${list.size}")
                                val soundList: List<MediaSound> =
                                    list.map { parseSound(it) }

                                then(soundList)

                            } else {
                                then(arrayListOf())
                            }
                        } catch (e: Exception) {
                            FirebaseHelper.sendCrashlytics(e)
                            then(arrayListOf())
                        }
                    }
                })

        }catch (e: Exception){
            FirebaseHelper.sendCrashlytics(e)
            then(arrayListOf())
        }
    }

    /**
     * Mirrors bookmark: runs unbookmarkSound on the IO dispatcher within scope, gives no result,
     * and only reports exceptions to Crashlytics.
     */
    fun unbookmark(context: Context, soundId: String) {
        scope.launch(Dispatchers.IO) {
            try {
                val ssi = HttpHelper.getService2(SoundHttpInterface::class.java)
                val header = HttpHelper.buildHeader(context)
                val param = mapOf("id_sound" to soundId)

                ssi.unbookmarkSound(header, param)
            }catch (e: Exception){
                FirebaseHelper.sendCrashlytics(e)
            }
        }
    }

    companion object {
        /**
         * Every list method uses this to turn one Gson map into a MediaSound. Only "duration" is
         * optional. Every other key is cast directly, so a missing or differently typed value
         * throws, and the calling method's catch handles it.
         */
        fun parseSound(it: LinkedTreeMap<String, Any>): MediaSound{
            val sound = MediaSound()
            // The id arrives as a Double, so it is converted through Int before toString: 42.0
            // becomes "42" instead of "42.0".
            sound.serverId = (it["id"] as Double).toInt().toString()
            sound.title = it["title"] as String
            var duration: Long = 0
            if(it.containsKey("duration"))
                // A missing duration leaves 0, and a present one such as 183.0 becomes 183 with
                // any fraction dropped.
                duration = (it["duration"] as Double).toLong()
            sound.duration = duration
            sound.author = it["artist"] as String
            sound.url = it["url"] as String
            sound.thumbnail = it["meta_image"] as String
            sound.extension = it["file_extension"] as String
            sound.mime_type = it["mime_type"] as String
            // is_bookmark must be a JSON boolean; a missing value throws here instead of
            // defaulting to false.
            sound.bookmarked = it["is_bookmark"] as Boolean
            return sound
        }
    }

}
