/*
 * Gives the posting screens one entry point for local database work and for remote requests on
 * Eatline posts. Local work runs on the IO dispatcher inside the supplied scope; most such methods
 * block the caller with runBlocking until the job joins, while getConsumableEatline, like, unlike
 * and the view methods return at once. Each callback-based remote method copies the caller's
 * header map, adds its paging or filter keys, builds a call from HttpHelper.getService2 and
 * enqueues it with a response object that gets the callback and an invoker holding the same
 * arguments. Exceptions thrown while building or enqueueing are sent to Crashlytics and answered
 * with an empty list. The companion turns raw Gson maps of deleted posts into postings.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline.interfaces.EatlineHttpInterface
import com.selrizo.eatline_core.datasources.EatDatabase
import com.selrizo.eatline_core.datasources.daos.EatlineDao
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.EatlineUser
import com.google.gson.internal.LinkedTreeMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinApiExtension
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Every coroutine this repository starts is launched in the scope passed to the constructor, so
 * cancelling that scope also stops work started here; helper objects are given the repository
 * itself as a constructor argument.
 */
@KoinApiExtension
class EatlineRepo(val scope: CoroutineScope) : KoinComponent {

    /**
     * Resolved lazily through Koin, so an EatDatabase definition must be registered before this
     * property is first read.
     */
    val db : EatDatabase by inject()
    /**
     * Initialised when the object is built, which reads db straight away; constructing the
     * repository therefore already needs the Koin database definition.
     */
    val dao : EatlineDao = db.eatlineDao()

    /**
     * The pattern used by the blocking local methods: runBlocking holds the calling thread, the
     * real work runs on Dispatchers.IO in scope, and join makes the method return only after
     * SavePostingsCoroutine finishes with the list and the last retrieved upload id.
     */
    fun addConsumableEatline(list : ArrayList<EatlinePosting>, lastRetrievedUploadId : Long) { runBlocking { val job = scope.launch(Dispatchers.IO) { SavePostingsCoroutine(list, this@EatlineRepo, lastRetrievedUploadId).run() }; job.join() } }
    /**
     * The callback runs after the archive job has joined, on the thread that called this method,
     * so it can rely on the archive having been written.
     */
    fun archiveViewedPosts(then: () -> Unit) {runBlocking { val job = scope.launch(Dispatchers.IO) { LogArchivedCoroutine(this@EatlineRepo).run() }; job.join(); then()}}
    fun deleteData() { runBlocking { val job = scope.launch(Dispatchers.IO) { DeleteEatlineCoroutine(this@EatlineRepo).run() }; job.join() } }
    fun deleteLocalEatline(postId: String) { runBlocking { val job = scope.launch(Dispatchers.IO) { DeletePostingCoroutine(this@EatlineRepo, postId).run() }; job.join() } }
    /**
     * ms is handed unchanged to DeleteOldRetrievedCoroutine; this method adds no check or
     * conversion of its own.
     */
    fun deleteUnusedData(ms: Long) { runBlocking { val job = scope.launch(Dispatchers.IO) { DeleteOldRetrievedCoroutine(this@EatlineRepo, ms).run() }; job.join() } }
    /**
     * Non-blocking: the DAO query and the callback both run on an IO thread, so a caller that
     * touches views must switch threads itself. The rows are copied into a new ArrayList before
     * the callback receives them.
     */
    fun getConsumableEatline(count: Int, then: (ArrayList<EatlinePosting>) -> Unit) { scope.launch(Dispatchers.IO) { val list = ArrayList<EatlinePosting>().apply { addAll(dao.getConsumableEatline(count).toMutableList()) }; then(list) } }
    /**
     * The IntRef starts at 0 and is handed to LoadUnarchivedCoroutine; whatever element holds
     * after run() is copied into count, and join ensures that write finishes before count is
     * returned. If the loader never sets it, the result is 0.
     */
    fun getConsumableEatlineUnarchived(ms: Int) : Int { var count = 0; runBlocking { val job = scope.launch(Dispatchers.IO) { count = Ref.IntRef().also { LoadUnarchivedCoroutine(it, this@EatlineRepo, ms).run() }.element }; job.join() }; return count }
    /**
     * Synchronous variant: fetchDeletedPosts fills list inside runBlocking, so the list is
     * returned only after that call ends. toMutableMap makes a copy, so the caller's primary map
     * is never changed, while offset and limit overwrite any keys of the same name it already had.
     */
    fun getDeletedPosts(context: Context, offset: Int, limit: Int, primary: Map<String, String>) : ArrayList<EatlinePosting> { val list = ArrayList<EatlinePosting>(); val newHeaders = primary.toMutableMap(); newHeaders["offset"] = offset.toString(); newHeaders["limit"]  =limit.toString(); runBlocking { fetchDeletedPosts(context, newHeaders, list, this@EatlineRepo, offset, limit) }; return list }
    /**
     * id_merchant is added next to the paging keys. The try only covers building and enqueueing
     * the call, so a failure that arrives later through the enqueued request is handled by
     * BannerListResponse and not by this catch.
     */
    fun getEatlineBannerListByMerchant(context: Context, offset: Int, limit: Int, businessId: String, primary: Map<String, String>, then: (List<EatlinePosting>) -> Unit) { /** Set parameters **/ val newHeaders = primary.toMutableMap(); newHeaders["offset"] = offset.toString(); newHeaders["limit"]  =limit.toString(); newHeaders["id_merchant"] = businessId; try { /** Make call **/ val call = HttpHelper.getService2(EatlineHttpInterface::class.java).getBannerByMerchant(HttpHelper.buildHeader(context), newHeaders); val invoker = BannerListInvoker(this@EatlineRepo, context, offset, limit, businessId, newHeaders, then); /** Enqueue call **/ call.enqueue(BannerListResponse(context, then, invoker)) } catch(e: Exception) { FirebaseHelper.sendCrashlytics(e); then(ArrayList()) } }
    /**
     * Sends only id_eatline on top of the caller's headers, with no paging keys. The callback may
     * receive a list even though a single id is asked for.
     */
    fun getEatlineById(context: Context, postId: String, primary: Map<String, String>, then: (List<EatlinePosting>) -> Unit) { /** Set parameters **/ val newHeaders = primary.toMutableMap(); newHeaders["id_eatline"] = postId; try { /** Make call **/ val call = HttpHelper.getService2(EatlineHttpInterface::class.java).getPostById(HttpHelper.buildHeader(context), newHeaders); val invoker = EatlineByIdInvoker(this@EatlineRepo, context, postId, newHeaders, then); /** Enqueue call **/ call.enqueue(EatlineByIdResponse(context, then, invoker))} catch(e: Exception) { FirebaseHelper.sendCrashlytics(e); then(ArrayList()) } }
    /**
     * Same flow as getEatlineById, with order_id as the only added key and EatlineByOrderIdCall as
     * the invoker.
     */
    fun getEatlineByOrderId(context: Context, orderId: String, primary: Map<String, String>, then: (List<EatlinePosting>) -> Unit) { /** Set parameters **/ val newHeaders = primary.toMutableMap(); newHeaders["order_id"] = orderId; try { /** Make call **/ val call = HttpHelper.getService2(EatlineHttpInterface::class.java).getPostByOrderId(HttpHelper.buildHeader(context), newHeaders); val invoker = EatlineByOrderIdCall(this@EatlineRepo, context, orderId, newHeaders, then); /** Enqueue call **/ call.enqueue(EatlineByOrderIdResponse(context, then, invoker)) } catch(e: Exception) { FirebaseHelper.sendCrashlytics(e); then(ArrayList()) } }
    /**
     * The user and the fresh-install flag are read synchronously before the request is built.
     * Latitude and longitude fall back to 0.0 when the user or either field is null, and
     * new_installer is sent as "1" when getFreshStatus is true and "0" otherwise.
     */
    fun getEatlineList(context: Context, offset: Int, limit: Int, primary: Map<String, String>, then: (List<EatlinePosting>) -> Unit) { val user: EatlineUser? = DataStoreHelper.getEatlineUserAwait(context); val freshStatus: Int = if(DataStoreHelper.getFreshStatus(context)) 1 else 0; /** Set parameters **/ val newHeaders = primary.toMutableMap(); newHeaders["offset"] = offset.toString(); newHeaders["limit"]  =limit.toString(); newHeaders["new_installer"] = freshStatus.toString(); try { /** Make call **/ val call = HttpHelper.getService2(EatlineHttpInterface::class.java).getEatlineList(HttpHelper.buildHeader(context, user?.location_latitude?:0.0, user?.location_longitude?:0.0), newHeaders); val invoker = EatlineListCall(this@EatlineRepo, context, offset, limit, newHeaders, then); /** Enqueue call **/ call.enqueue(EatlineListResponse(context, then, invoker)) } catch(e: Exception) { FirebaseHelper.sendCrashlytics(e); then(ArrayList()) } }
    /**
     * Blocking counterpart of getEatlineList: the caller supplies the user, only offset and limit
     * are added, and no new_installer key is set here.
     */
    fun getEatlineListAwait(context: Context, user: EatlineUser?, offset: Int, limit: Int, primary: Map<String, String>) : ArrayList<EatlinePosting> { val list = ArrayList<EatlinePosting>(); val newHeaders = primary.toMutableMap(); newHeaders["offset"] = offset.toString(); newHeaders["limit"]  =limit.toString(); runBlocking { fetchEatlineListAwait(context, user, newHeaders, list, this@EatlineRepo, offset, limit) }; return list }
    /**
     * Uses the stored user's coordinates the same way getEatlineList does, but sends no
     * new_installer flag.
     */
    fun getEatlineListBoosting(context: Context, offset: Int, limit: Int, primary: Map<String, String>,  then: (List<EatlinePosting>) -> Unit) { val user: EatlineUser? = DataStoreHelper.getEatlineUserAwait(context); /** Set parameters **/ val newHeaders = primary.toMutableMap(); newHeaders["offset"] = offset.toString(); newHeaders["limit"]  =limit.toString(); try { /** Make call **/ val call = HttpHelper.getService2(EatlineHttpInterface::class.java).getEatlineListBoosting(HttpHelper.buildHeader(context, user?.location_latitude?:0.0, user?.location_longitude?:0.0), newHeaders); val invoker = EatlineListBoostingCall(this@EatlineRepo, context, offset, limit, newHeaders, then); /** Enqueue call **/ call.enqueue(EatlineListBoostingResponse(context, then, invoker))} catch(e: Exception) { FirebaseHelper.sendCrashlytics(e); then(ArrayList()) } }
    /**
     * id_comment is always a number: a blank or non-numeric id becomes 0, so "42" sends "42" while
     * "" or "4a" sends "0". The invoker still receives the original commentId string, not the
     * parsed value.
     */
    fun getEatlineListByCommentId(context: Context, commentId: String, type: Int, primary: Map<String, String>, then: (List<EatlinePosting>) -> Unit) { val idComment: Int = try { if(commentId.isNotBlank()) commentId.toInt() else 0 } catch (e: Exception) { 0 }; /** Set parameters **/ val newHeaders = primary.toMutableMap(); newHeaders["id_comment"] = idComment.toString(); newHeaders["type_notification"] = type.toString(); try { /** Make call **/ val call = HttpHelper.getService2(EatlineHttpInterface::class.java).getEatlineListByCommentId(HttpHelper.buildHeader(context),  newHeaders); val invoker = EatlineListByCommentIdCall(this@EatlineRepo, context, commentId, type, newHeaders, then); /** Enqueue call **/ call.enqueue(EatlineListByCommentIdResponse(context, then, invoker)) } catch(e: Exception) { FirebaseHelper.sendCrashlytics(e); then(ArrayList()) } }
    /**
     * start and end are sent exactly as given; the strings are not parsed or checked for order
     * here.
     */
    fun getEatlineListByDateRange(context: Context, startDate: String, endDate: String, primary: Map<String, String>, then: (List<EatlinePosting>) -> Unit) { /** Set parameters **/ val newHeaders = primary.toMutableMap(); newHeaders["start"] = startDate; newHeaders["end"]  =endDate; try {  /** Make call **/ val call = HttpHelper.getService2(EatlineHttpInterface::class.java).getEatlineListByDateRange(HttpHelper.buildHeader(context), newHeaders); val invoker = EatlineListByDateRangeCall(this@EatlineRepo, context, startDate, endDate, newHeaders, then); /** Enqueue call **/ call.enqueue(EatlineListByDateRangeResponse(context, then, invoker)) } catch(e: Exception) { FirebaseHelper.sendCrashlytics(e); then(ArrayList()) } }
    /**
     * Only one leading '#' is removed before the search key is set, so "#pizza" sends "pizza" and
     * "##pizza" sends "#pizza". The invoker keeps the unstripped hashtag. On failure the
     * three-argument callback gets an empty list, 0 and a fixed string.
     */
    fun getEatlineListByHashtag(context: Context, offset: Int, limit: Int, hashtag: String, primary: Map<String, String>, then: (List<EatlinePosting>, Int, String) -> Unit) { val newHashtag = if(hashtag.startsWith("#")) hashtag.substring(1) else hashtag; /** Set parameters **/ val newHeaders = primary.toMutableMap(); newHeaders["offset"] = offset.toString(); newHeaders["limit"]  =limit.toString(); newHeaders["search"] = newHashtag; try { /** Make call **/ val call = HttpHelper.getService2(EatlineHttpInterface::class.java).getPostByHashtag(HttpHelper.buildHeader(context), newHeaders); val invoker = EatlineListByHashtagCall(this@EatlineRepo, context, offset, limit, hashtag, newHeaders, then); /** Enqueue call **/ call.enqueue(EatlineListByHashtagResponse(context, then, invoker)) } catch(e: Exception) { FirebaseHelper.sendCrashlytics(e); then(ArrayList(), 0, "https://") } }
    fun getEatlineListByKeyword(context: Context, keyword: String, offset: Int, limit: Int, primary: Map<String, String>, then: (List<EatlinePosting>) -> Unit) { /** Set parameters **/ val newHeaders = primary.toMutableMap(); newHeaders["offset"] = offset.toString(); newHeaders["limit"]  =limit.toString(); newHeaders["search"] = keyword; try { /** Make call **/ val call = HttpHelper.getService2(EatlineHttpInterface::class.java).getEatlineListByKeyword(HttpHelper.buildHeader(context), newHeaders); val invoker = EatlineListByKeywordCall(this@EatlineRepo, context, keyword, offset, limit, newHeaders, then); /** Enqueue call **/ call.enqueue(EatlineListByKeywordResponse(context, then, invoker)) } catch(e: Exception) { FirebaseHelper.sendCrashlytics(e); then(ArrayList()) } }
    /**
     * food_id is passed through as given, alongside offset and limit.
     */
    fun getEatlineListByMenu(context: Context, offset: Int, limit: Int, foodId: String, primary: Map<String, String>, then: (List<EatlinePosting>) -> Unit) { /** Set parameters **/ val newHeaders = primary.toMutableMap(); newHeaders["offset"] = offset.toString(); newHeaders["limit"]  =limit.toString(); newHeaders["food_id"] = foodId; try { /** Make call **/ val call = HttpHelper.getService2(EatlineHttpInterface::class.java).getPostByMenu(HttpHelper.buildHeader(context), newHeaders); val invoker = EatlineListByMenuCall(this@EatlineRepo, context, offset, limit, foodId, newHeaders, then); /** Enqueue call **/ call.enqueue(EatlineListByMenuResponse(context, then, invoker)) } catch(e: Exception) { FirebaseHelper.sendCrashlytics(e); then(ArrayList()) } }
    /**
     * The callback has nine parameters; when building or enqueueing throws, it receives an empty
     * list followed by fixed fallback values for the other eight, in the order the callback
     * declares them.
     */
    fun getEatlineListBySound(context: Context, offset: Int, limit: Int, soundId: Int, primary: Map<String, String>, then: (List<EatlinePosting>, Int, String, String, String, Long, Boolean, String, String) -> Unit) { /** Set parameters **/ val newHeaders = primary.toMutableMap(); newHeaders["offset"] = offset.toString(); newHeaders["limit"]  =limit.toString(); newHeaders["id_sound"] = soundId.toString(); try { /** Make call **/ val call = HttpHelper.getService2(EatlineHttpInterface::class.java).getPostBySound(HttpHelper.buildHeader(context), newHeaders); val invoker = EatlineListBySoundCall(this@EatlineRepo, context, offset, limit, soundId, newHeaders, then); /** Enqueue call **/ call.enqueue(EatlineListBySoundResponse(context, then, invoker))} catch(e: Exception) { FirebaseHelper.sendCrashlytics(e); then(ArrayList(), 0, "https://", "Tidak ada judul", "", 0L, false, "https://", "mp3") } }
    /**
     * id_user is added after the paging keys, so a caller-supplied id_user in primary is replaced.
     */
    fun getEatlineListByUserId(context: Context, userId: String, offset: Int, limit: Int, primary: Map<String, String>, then: (List<EatlinePosting>) -> Unit) { /** Set parameters **/ val newHeaders = primary.toMutableMap(); newHeaders["offset"] = offset.toString(); newHeaders["limit"]  =limit.toString(); newHeaders["id_user"] = userId; try { /** Make call **/ val call = HttpHelper.getService2(EatlineHttpInterface::class.java).getEatlineListByUserId(HttpHelper.buildHeader(context), newHeaders); val invoker = EatlineListByUserIdCall(this@EatlineRepo, context, userId, offset, limit, newHeaders, then); /** Enqueue call **/ call.enqueue(EatlineListByUserIdResponse(context, then, invoker)) } catch(e: Exception) { FirebaseHelper.sendCrashlytics(e); then(ArrayList()) } }
    /**
     * Another location-aware feed: coordinates come from the stored user, with 0.0 as the fallback
     * for each.
     */
    fun getEatlineListFoodBoosting(context: Context, offset: Int, limit: Int, primary: Map<String, String>,  then: (List<EatlinePosting>) -> Unit) { val user: EatlineUser? = DataStoreHelper.getEatlineUserAwait(context); /** Set parameters **/ val newHeaders = primary.toMutableMap(); newHeaders["offset"] = offset.toString(); newHeaders["limit"]  =limit.toString(); try { /** Make call **/ val call = HttpHelper.getService2(EatlineHttpInterface::class.java).getEatlineListFoodBoosting(HttpHelper.buildHeader(context, user?.location_latitude?:0.0, user?.location_longitude?:0.0),  newHeaders); val invoker = EatlineListFoodBoostingCall(this@EatlineRepo, context, offset, limit, newHeaders, then); /** Enqueue call **/ call.enqueue(EatlineListFoodBoostingResponse(context, then, invoker))} catch(e: Exception) { FirebaseHelper.sendCrashlytics(e); then(ArrayList()) } }
    fun getEatlineListPopular(context: Context, offset: Int, limit: Int, primary: Map<String, String>,  then: (List<EatlinePosting>) -> Unit) { val user: EatlineUser? = DataStoreHelper.getEatlineUserAwait(context); /** Set parameters **/ val newHeaders = primary.toMutableMap(); newHeaders["offset"] = offset.toString(); newHeaders["limit"]  =limit.toString(); try { /** Make call **/ val call = HttpHelper.getService2(EatlineHttpInterface::class.java).getEatlineListPopular(HttpHelper.buildHeader(context, user?.location_latitude?:0.0, user?.location_longitude?:0.0), newHeaders); val invoker = EatlineListPopularCall(this@EatlineRepo, context, offset, limit, newHeaders, then); /** Enqueue call **/ call.enqueue(EatlineListPopularResponse(context, then, invoker))} catch(e: Exception) { FirebaseHelper.sendCrashlytics(e); then(ArrayList()) } }
    /**
     * Same header and location handling as the other boosting and popular feeds, differing only in
     * service method, invoker and response types.
     */
    fun getEatlineListShareable(context: Context, offset: Int, limit: Int, primary: Map<String, String>,  then: (List<EatlinePosting>) -> Unit) { val user: EatlineUser? = DataStoreHelper.getEatlineUserAwait(context); /** Set parameters **/ val newHeaders = primary.toMutableMap(); newHeaders["offset"] = offset.toString(); newHeaders["limit"]  =limit.toString(); try { /** Make call **/ val call = HttpHelper.getService2(EatlineHttpInterface::class.java).getEatlineListShareable(HttpHelper.buildHeader(context, user?.location_latitude?:0.0, user?.location_longitude?:0.0), newHeaders); val invoker = EatlineListShareableCall(this@EatlineRepo, context, offset, limit, newHeaders, then); /** Enqueue call **/ call.enqueue(EatlineListShareableResponse(context, then, invoker))} catch(e: Exception) { FirebaseHelper.sendCrashlytics(e); then(ArrayList()) } }
    /**
     * The LongRef is seeded with defaultTime before the loader runs, so if
     * LastDeletedTimestampLoader leaves element untouched the method returns defaultTime. For
     * example, passing 0L with no stored record gives back 0L.
     */
    fun getLastDeleteRecord(defaultTime: Long) : Long { var response: Long = defaultTime; runBlocking { val job = scope.launch(Dispatchers.IO) { response = Ref.LongRef().also { it.element = response; LastDeletedTimestampLoader(this@EatlineRepo, it).load() }.element }; job.join() }; return response }
    /**
     * Mirrors getEatlineListByUserId but calls the liked-posts endpoint with its own invoker and
     * response classes.
     */
    fun getLikedEatlineListByUserId(context: Context, userId: String, offset: Int, limit: Int, primary: Map<String, String>, then: (List<EatlinePosting>) -> Unit) { /** Set parameters **/ val newHeaders = primary.toMutableMap(); newHeaders["offset"] = offset.toString(); newHeaders["limit"]  =limit.toString(); newHeaders["id_user"] = userId; try { /** Make call **/ val call = HttpHelper.getService2(EatlineHttpInterface::class.java).getLikedEatlineListByUserId(HttpHelper.buildHeader(context), newHeaders); val invoker = LikedEatlineListByUserIdCall(this@EatlineRepo, context, userId, offset, limit, newHeaders, then); /** Enqueue call **/ call.enqueue(LikedEatlineListByUserIdResponse(context, then, invoker)) } catch(e: Exception) { FirebaseHelper.sendCrashlytics(e); then(ArrayList()) } }
    fun getReviewEatlineList(context: Context, offset: Int, limit: Int, primary: Map<String, String>, then: (List<EatlinePosting>) -> Unit) { /** Set parameters **/ val newHeaders = primary.toMutableMap(); newHeaders["offset"] = offset.toString(); newHeaders["limit"]  =limit.toString(); try { /** Make call **/ val call = HttpHelper.getService2(EatlineHttpInterface::class.java).getReviewEatlineList(HttpHelper.buildHeader(context), newHeaders); val invoker = ReviewEatlineListCall(this@EatlineRepo, context, offset, limit, newHeaders, then); /** Enqueue call **/ call.enqueue(ReviewEatlineListResponse(context, then, invoker)) } catch(e: Exception) { FirebaseHelper.sendCrashlytics(e); then(ArrayList()) } }
    /**
     * Fire-and-forget: nothing waits for the job and the caller is not told whether the like
     * succeeded.
     */
    fun like(context: Context, eatlineId: String) { scope.launch(Dispatchers.IO) { LikeEatlineCall(context, eatlineId, this@EatlineRepo).run() } }
    /**
     * Like like(), the job is launched without join, so this method returns before UnlikeCoroutine
     * has run.
     */
    fun unlike(context: Context, eatlineId: String) { scope.launch(Dispatchers.IO) { UnlikeCoroutine(context, eatlineId, this@EatlineRepo).run() } }
    /**
     * Blocks until InsertDeletedMarkerCoroutine has stored ms, so a later getLastDeleteRecord call
     * made from the same thread runs after this write has finished.
     */
    fun updateDeleteRecord(ms: Long) { runBlocking { val job = scope.launch(Dispatchers.IO) { InsertDeletedMarkerCoroutine(this@EatlineRepo, ms).run() }; job.join() } }
    /**
     * Not joined; the duration is forwarded unchanged and the repository is not passed to this
     * coroutine.
     */
    fun viewContent(context: Context, postId: String, duration: Long) { scope.launch(Dispatchers.IO) { ViewContentCoroutine(context, postId, duration).run() } }
    /**
     * Marks the local row as viewed directly through the DAO and logs the value returned by
     * updateViewed at error level.
     */
    fun viewPost(eatlineId: String) { scope.launch(Dispatchers.IO) { Timber.e("changed to viewed ${dao.updateViewed(true, eatlineId)}") } }
    /**
     * Launched without waiting, like viewContent, and again without a reference to the repository.
     */
    fun viewReview(context: Context, postId: String) { scope.launch(Dispatchers.IO) { ViewReviewCoroutine(context, postId).run() } }

    companion object {
        /**
         * Each map must hold id_eatline as a Double, which is how Gson stores untyped JSON
         * numbers, and created_at as a String; a missing or differently typed value makes the cast
         * throw and aborts the whole conversion. For example, 1234.0 becomes "1234". Order is
         * kept, an empty input gives an empty list, and every other field keeps its EatlinePosting
         * default.
         */
        fun processEatlineDeletedList(postings: ArrayList<LinkedTreeMap<String, Any>>): List<EatlinePosting> {
            /*****************
             * @ Create list
             ******************/

            val res = ArrayList<EatlinePosting>(postings.size)

            /********************
             * @ Fill with data
             *********************/

            for(e in postings) {
                /*****************
                 * @ Create line
                 ******************/

                val line = EatlinePosting()

                /****************
                 * @ Set values
                 *****************/

                line.serverId = (e["id_eatline"] as Double).toInt().toString()
                // The timestamp is converted to milliseconds by Utility.parseBobTimeToMillis, so
                // this value is in whatever form that helper returns.
                line.created_at = Utility.parseBobTimeToMillis(e["created_at"] as String)

                /*******************
                 * @ Add to array
                 *******************/

                res.add(line)
            }

            /********************
             * @ Send response
             *********************/

            return res
        }
    }
}
