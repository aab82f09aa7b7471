/*
 * Wraps the social endpoints of FriendHttpInterface: username checks, follow actions, paged
 * follower, following, viewer and search lists, profile reads and profile updates. Query methods
 * copy the caller's primary map and add paging or id keys. They then enqueue a call built by
 * HttpHelper.getService2 with headers from HttpHelper.buildHeader, and report the outcome only
 * through their then callback. Each of them gives HttpResponse a lambda that reissues the same
 * request. Action methods instead launch on Dispatchers.IO in the constructor's scope and return
 * nothing. Server rows arrive as Gson maps whose numbers are Double, and processFriend or
 * processProfile turn them into Friend objects.
 */
package com.selrizo.friend.repos

import android.content.Context
import com.selrizo.eatline_core.helpers.DeviceHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.models.EatlineUser
import com.selrizo.eatline_core.models.HttpResponse
import com.selrizo.friend.interfaces.FriendHttpInterface
import com.selrizo.friend.models.CheckUsernameRequest
import com.selrizo.friend.models.Friend
import com.selrizo.friend.models.RequestSocialOption
import com.selrizo.friend.models.RequestUpdateUser
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import timber.log.Timber

/**
 * The scope is used only by the four action methods (follow, removeFollower, unfollow,
 * visitMerchant); the callback methods rely on Call.enqueue and never touch it.
 */
class FriendRepo(val scope: CoroutineScope) : KoinComponent {

    /**
     * then receives true when the name can be taken; a successful response yields false, because
     * the expression needs success to be false.
     */
    fun checkUsernameAvailable(context: Context, username: String, then: (Boolean) -> Unit) {
        val request = CheckUsernameRequest().apply {
            this.username = username
        }
        // Anything thrown while building or enqueueing the call lands in the catch below, so the
        // callback still fires exactly once on that path.
        try {
            val call = HttpHelper.getService2(FriendHttpInterface::class.java, 2)
                .getUsernameAvailable(HttpHelper.buildHeader(context), request)
            // The lambda given to HttpResponse calls this method again with the same arguments, so
            // a reissued request builds a fresh request object and a fresh call.
            call.enqueue(object : HttpResponse(context, {
                checkUsernameAvailable(context, username, then)
            }) {
                override fun onResult(result: Map<String, Any>) {
                    // code 421 on a failed response marks the username as available
                    then.invoke(!success && code == 421)
                }
            })
        } catch (e: Exception) {
            // On a local failure the name is reported as available, so the server is the only
            // source of a false answer.
            FirebaseHelper.sendCrashlytics(e)
            then.invoke(true)
        }
    }

    /**
     * Fire-and-forget: the interface call's return value is never read, and failures are only
     * reported to Crashlytics, so callers cannot learn whether the follow took effect.
     */
    fun follow(context: Context, userId: String) {
        scope.launch(Dispatchers.IO) {
            try {
                val fhi = HttpHelper.getService2(FriendHttpInterface::class.java)
                fhi.follow(
                    HttpHelper.buildHeader(context),
                    RequestSocialOption().apply { this.id_user = userId })
            } catch (e: Exception) {
                FirebaseHelper.sendCrashlytics(e)
            }
        }
    }

    /**
     * Pages through a user's followers: offset and limit are sent as strings in the query map, and
     * then always receives a list, never null.
     */
    fun getFollowerList(
        context: Context, offset: Int, limit: Int, userId: String,
        primary: Map<String, String>,
        then: (List<Friend>) -> Unit
    ) {
        // Copying keeps the caller's primary map unchanged; the three keys below overwrite any
        // same-named entries the caller supplied.
        val m = primary.toMutableMap()
        m["offset"] = offset.toString()
        m["limit"] = limit.toString()
        m["id_user"] = userId

        try {
            val fhi = HttpHelper.getService2(FriendHttpInterface::class.java)
            val call = fhi.getFollowerList(HttpHelper.buildHeader(context), m)
            // The reissue passes m, which already holds offset, limit and id_user, as the new
            // primary; those keys are simply overwritten with the same values.
            call.enqueue(object : HttpResponse(context, {
                getFollowerList(
                    context,
                    offset,
                    limit,
                    userId,
                    m,
                    then
                )
            }) {
                override fun onResult(result: Map<String, Any>) {
                    try {
                        // The rows sit under list_follower; if that key is missing or holds
                        // another type, the cast throws and the catch below yields an empty list.
                        if (success) {
                            val soundListServer =
                                result["list_follower"] as ArrayList<LinkedTreeMap<String, Any>>
                            Timber.e("soundListServer ${soundListServer.size}")
                            // Each row becomes a Friend through processFriend, which tolerates
                            // missing optional fields.
                            then.invoke(soundListServer.map { processFriend(it) })
                        } else {
                            // A failed response and an empty page look the same to the caller:
                            // both give an empty list.
                            then.invoke(ArrayList())
                        }
                    } catch (e: Exception) {
                        FirebaseHelper.sendCrashlytics(e)
                        then.invoke(ArrayList())
                    }
                }
            })
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
            then.invoke(ArrayList())
        }
    }

    /**
     * Mirrors getFollowerList step for step; only the endpoint and the result key list_following
     * differ.
     */
    fun getFollowingList(
        context: Context, offset: Int, limit: Int, userId: String,
        primary: Map<String, String>,
        then: (List<Friend>) -> Unit
    ) {
        val m = primary.toMutableMap()
        m["offset"] = offset.toString()
        m["limit"] = limit.toString()
        m["id_user"] = userId

        try {
            val fhi = HttpHelper.getService2(FriendHttpInterface::class.java)
            val call = fhi.getFollowingList(HttpHelper.buildHeader(context), m)
            call.enqueue(object : HttpResponse(context, {
                getFollowingList(
                    context,
                    offset,
                    limit,
                    userId,
                    m,
                    then
                )
            }) {
                override fun onResult(result: Map<String, Any>) {
                    try {
                        if (success) {
                            val soundListServer =
                                result["list_following"] as ArrayList<LinkedTreeMap<String, Any>>
                            Timber.e("soundListServer ${soundListServer.size}")
                            then.invoke(soundListServer.map { processFriend(it) })
                        } else {
                            then.invoke(ArrayList())
                        }
                    } catch (e: Exception) {
                        FirebaseHelper.sendCrashlytics(e)
                        then.invoke(ArrayList())
                    }
                }
            })
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
            then.invoke(ArrayList())
        }
    }

    /**
     * Loads a full profile by username; then receives a Friend, or null on a failed response, a
     * parse error or a local exception.
     */
    fun getProfileInfo(
        context: Context, username: String,
        primary: Map<String, String>,
        then: (Friend?) -> Unit
    ) {
        // The username travels as a query entry, so a caller-supplied username key in primary is
        // replaced.
        val m = primary.toMutableMap()
        m["username"] = username

        try {
            // Uses the getService2 variant with argument 2, as do getProfileInfoById,
            // checkUsernameAvailable and updateProfileInfo.
            val fhi = HttpHelper.getService2(FriendHttpInterface::class.java, 2)
            val call = fhi.getUserDetail(HttpHelper.buildHeader(context), m)
            call.enqueue(object : HttpResponse(context, {
                getProfileInfo(
                    context,
                    username,
                    m,
                    then
                )
            }) {
                override fun onResult(result: Map<String, Any>) {
                    try {
                        if (this.success) {
                            // processProfile casts its required keys directly, so a response
                            // missing any of them throws and ends in the catch below, yielding
                            // null.
                            then.invoke(processProfile(result))
                        } else {
                            then.invoke(null)
                        }
                    } catch (e: Exception) {
                        FirebaseHelper.sendCrashlytics(e)
                        then.invoke(null)
                    }

                }
            })
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
            then.invoke(null)
        }
    }

    /**
     * Same flow as getProfileInfo, but keyed by user id under the query key user and sent to the
     * by-id endpoint.
     */
    fun getProfileInfoById(
        context: Context, userId: String,
        primary: Map<String, String>,
        then: (Friend?) -> Unit
    ) {
        val m = primary.toMutableMap()
        m["user"] = userId

        try {
            val fhi = HttpHelper.getService2(FriendHttpInterface::class.java, 2)
            val call = fhi.getUserDetailById(HttpHelper.buildHeader(context), m)
            call.enqueue(object : HttpResponse(context, {
                getProfileInfoById(
                    context,
                    userId,
                    m,
                    then
                )
            }) {
                override fun onResult(result: Map<String, Any>) {
                    try {
                        if (this.success) {
                            then.invoke(processProfile(result))
                        } else {
                            then.invoke(null)
                        }
                    } catch (e: Exception) {
                        FirebaseHelper.sendCrashlytics(e)
                        then.invoke(null)
                    }

                }
            })
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
            then.invoke(null)
        }
    }

    /**
     * Searches users by keyword with paging; rows are read from search_user and mapped through
     * processFriend.
     */
    fun getUserByKeyword(
        context: Context,
        offset: Int,
        limit: Int,
        keyword: String,
        primary: Map<String, String>,
        then: (List<Friend>) -> Unit
    ) {
        val m = primary.toMutableMap()
        m["offset"] = offset.toString()
        m["limit"] = limit.toString()
        // The keyword is sent under search; an empty keyword is passed through unchanged and left
        // to the server.
        m["search"] = keyword

        try {
            val fhi = HttpHelper.getService2(FriendHttpInterface::class.java)
            val call = fhi.getUserListByKeyword(HttpHelper.buildHeader(context), m)
            call.enqueue(object : HttpResponse(
                context,
                { getUserByKeyword(context, offset, limit, keyword, m, then) }) {
                override fun onResult(result: Map<String, Any>) {
                    try {
                        if (success) {
                            val soundListServer =
                                result["search_user"] as ArrayList<LinkedTreeMap<String, Any>>
                            Timber.e("soundListServer ${soundListServer.size}")

                            then.invoke(soundListServer.map { processFriend(it) })
                        } else {
                            then.invoke(ArrayList())
                        }
                    } catch (e: Exception) {
                        FirebaseHelper.sendCrashlytics(e)
                        then.invoke(ArrayList())
                    }
                }
            })
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
            then.invoke(ArrayList())
        }
    }

    /**
     * Lists viewers of a profile page by page; the rows come from profile_list_view, and failures
     * give an empty list like the other list methods.
     */
    fun getViewerList(
        context: Context,
        offset: Int,
        limit: Int,
        userId: String,
        primary: Map<String, String>,
        then: (List<Friend>) -> Unit,
    ) {
        val m = primary.toMutableMap()
        m["offset"] = offset.toString()
        m["limit"] = limit.toString()
        m["id_user"] = userId
        try {
            val fhi = HttpHelper.getService2(FriendHttpInterface::class.java)
            val call =
                fhi.getViewerList(HttpHelper.buildHeader(context), m)
            call.enqueue(object : HttpResponse(
                context,
                { getViewerList(context, offset, limit, userId, m, then) }) {
                override fun onResult(result: Map<String, Any>) {
                    try {
                        if (success) {
                            val soundListServer =
                                result["profile_list_view"] as ArrayList<LinkedTreeMap<String, Any>>
                            Timber.e("soundListServer ${soundListServer.size}")
                            then.invoke(soundListServer.map { processFriend(it) })
                        } else {
                            then.invoke(ArrayList())
                        }
                    } catch (e: Exception) {
                        FirebaseHelper.sendCrashlytics(e)
                        then.invoke(ArrayList())
                    }
                }
            })
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
            then.invoke(ArrayList())
        }
    }

    /**
     * Works like follow: it runs on Dispatchers.IO in the shared scope, and its outcome is not
     * reported back.
     */
    fun removeFollower(
        context: Context, userId: String
    ) {
        scope.launch(Dispatchers.IO) {
            try {
                val fhi = HttpHelper.getService2(FriendHttpInterface::class.java)
                fhi.removeFollower(
                    HttpHelper.buildHeader(context),
                    RequestSocialOption().apply { this.id_user = userId })
            } catch (e: Exception) {
                FirebaseHelper.sendCrashlytics(e)
            }
        }
    }

    /**
     * Works like follow and sends the same RequestSocialOption shape, with only the endpoint
     * differing.
     */
    fun unfollow(
        context: Context, userId: String
    ) {
        scope.launch(Dispatchers.IO) {
            try {
                val fhi = HttpHelper.getService2(FriendHttpInterface::class.java)
                fhi.unfollow(
                    HttpHelper.buildHeader(context),
                    RequestSocialOption().apply { this.id_user = userId })
            } catch (e: Exception) {
                FirebaseHelper.sendCrashlytics(e)
            }
        }
    }

    /**
     * Sends the whole editable profile of user. A userType of 2 goes to updateUserDetail and any
     * other value goes to updateMerchantDetail, while then receives the server's success flag and
     * message.
     */
    fun updateProfileInfo(
        context: Context,
        user: EatlineUser,
        userType: Int,
        then: (success: Boolean, msg: String) -> Unit
    ) {
        // Device details fill the version fields and are also attached whole as
        // client_device_spec.
        val dsi = DeviceHelper.deviceInfo(context)

        val request = RequestUpdateUser().apply {
            this.id = user.serverId
            this.name = user.name
            this.email = user.email
            this.phone_user = user.phone
            this.username = user.username
            this.photo = user.photo

            // The instagram handle is sent twice, under sosmed and under sosmed_ig.
            this.sosmed = user.ig
            this.sosmed_ig = user.ig
            this.sosmed_fb = user.fb
            this.sosmed_youtube = user.youtube
            this.sosmed_twitter = user.twt

            this.sosmed_tiktok = user.tiktok

            this.bio = user.bio

            // The via label depends only on whether Utility.isMerchantApp reports a merchant
            // build, not on userType.
            this.via = if (Utility.isMerchantApp(context)) "ACI merchant" else "ACI User"

            //        tambahan versi
            this.version_name = dsi.build_version_release_name
            this.version_code = dsi.build_version_release
            this.client_device_spec = dsi

            this.nickname = user.nick_name

            // Zero or negative millis count as no birth date and send an empty string; any
            // positive value is formatted by Utility.parseMillisToBirthDate.
            this.birth_date =
                if (user.birth_date > 0) Utility.parseMillisToBirthDate(user.birth_date, true) else ""

            // The sex codes 1 and 2 map to these two strings; processProfile maps them back, so
            // any other code sends an empty string and reads back as 0.
            this.gender = when (user.sex) {
                1 -> "laki-laki"
                2 -> "perempuan"
                else -> ""
            }

            this.id_provinsi = user.id_provinsi
            this.id_kota = user.id_kota
            this.nama_kota = user.nama_kota
            this.nama_provinsi = user.nama_provinsi
            this.alamat = user.alamat
            this.kode_pos = user.kode_pos
        }
        try {
            // Both branches handle the result in the same way; only the endpoint differs.
            if (userType == 2) {
                val call = HttpHelper.getService2(FriendHttpInterface::class.java, 2).updateUserDetail(
                    HttpHelper.buildHeader(context),
                    request
                )
                // The reissue lambda calls this method again, which rebuilds the request from user
                // and so picks up any changes made to user in the meantime.
                call.enqueue(object : HttpResponse(context, {
                    updateProfileInfo(context, user, userType, then)
                }) {
                    override fun onResult(result: Map<String, Any>) {
                        if (success) {
                            then.invoke(success, message)
                        } else then.invoke(success, message)
                    }
                })
            } else {
                val call = HttpHelper.getService2(FriendHttpInterface::class.java, 2).updateMerchantDetail(
                    HttpHelper.buildHeader(context),
                    request
                )
                call.enqueue(object : HttpResponse(context, {
                    updateProfileInfo(context, user, userType, then)
                }) {
                    override fun onResult(result: Map<String, Any>) {
                        if (success) {
                            then.invoke(success, message)
                        } else then.invoke(success, message)
                    }
                })
            }
        } catch (e: Exception) {
            // This fixed message is used only when building or enqueueing the call throws locally;
            // server failures pass the server's own message.
            FirebaseHelper.sendCrashlytics(e)
            then.invoke(false, "Tidak dapat menghubungi server. Coba lagi nanti")
        }
    }

    /**
     * Records a visit to the given id, sent in a one-entry map under id_user; like follow it runs
     * on Dispatchers.IO and ignores the result.
     */
    fun visitMerchant(context: Context, sosmedId: String) {
        scope.launch(Dispatchers.IO) {
            try {
                val fhi = HttpHelper.getService2(FriendHttpInterface::class.java)
                fhi.visitMerchant(
                    HttpHelper.buildHeader(context),
                    mapOf("id_user" to sosmedId)
                )
            } catch (e: Exception) {
                FirebaseHelper.sendCrashlytics(e)
            }
        }
    }

    /**
     * Builds a full Friend from a profile response. Keys cast with a plain as must be present and
     * of that type, otherwise the cast throws to the caller; optional keys are guarded by
     * containsKey.
     */
    fun processProfile(result: Map<String, Any>): Friend {
        return Friend().apply {
            // Here id_user is read as a String, whereas processFriend reads list rows' id_user as
            // a Double.
            this.serverId = result["id_user"] as String
            this.name = result["nama"] as String
            this.username = result["username"] as String

            this.photo = result["photo"] as String
            // When is_follow is absent, following keeps whatever default Friend gives it.
            if (result.containsKey("is_follow")) {
                this.following = result["is_follow"] as Boolean
            }
            this.email = result["email"] as String
            this.phone = result["phone"] as String
            this.bio = result["bio"] as String
            this.ig = result["ig"] as String
            // A blank ig falls back to social_media, which must then be present as a String, or
            // the cast throws.
            if (ig.isBlank()) {
                this.ig = result["social_media"] as String
            }
            this.fb = result["fb"] as String
            this.youtube = result["youtube"] as String
            this.twt = result["twt"] as String

            this.saldo_jk = result["saldo_jk"] as String

            // Gson parses JSON numbers into Double, so the counts are cast to Double and truncated
            // with toInt; for example 12.0 becomes 12.
            this.users_activation_jk = (result["users_activation_jk"] as Double).toInt()

            this.countFollower = (result["follower"] as Double).toInt()
            this.countFollowing = (result["following"] as Double).toInt()
            // count_view_post, type_user and content are optional, and their fields keep Friend's
            // defaults when missing.
            if (result.containsKey("count_view_post"))
                this.countViewer = (result["count_view_post"] as Double).toInt()

            if (result.containsKey("type_user")) {
                this.accountType = (result["type_user"] as Double).toInt()
            }

            if (result.containsKey("content")) {
                this.postCount = (result["content"] as Double).toInt()
            }

            // poin arrives as a string. A blank value gives 0.0; otherwise every dot is removed
            // before parsing, so "1.250" becomes "1250" and then 1250.0.
            if (result.containsKey("poin")) {
                this.payment_point =
                    if ((result["poin"] as String).trim().isBlank()) {
                        0.0
                    } else {
                        (result["poin"] as String).replace(".", "").trim().toDouble()
                    }
            }

            // A present but null alamat becomes an empty location name rather than null.
            if (result.containsKey("alamat")) this.location_name =
                result["alamat"] as String? ?: ""

            // is_block sets isBlocked while is_blocked sets isBlocker; each is applied only when
            // its key exists.
            if (result.containsKey("is_block")) this.isBlocked = result["is_block"] as Boolean

            if (result.containsKey("is_blocked")) this.isBlocker = result["is_blocked"] as Boolean

            if (result.containsKey("tiktok")) this.tiktok = result["tiktok"] as String

            if (result.containsKey("nickname")) this.nick_name = result["nickname"] as String? ?: ""

            // The gender is lowercased before matching, so any case of the two known strings maps
            // to 1 or 2, and anything else, including null, maps to 0.
            if (result.containsKey("gender")) {
                val gen =
                    (result["gender"] as String? ?: "").lowercase()
                this.sex = when (gen) {
                    "laki-laki" -> 1
                    "perempuan" -> 2
                    else -> 0
                }
            }

            // A blank or null birth_date gives 0 millis, the same value updateProfileInfo treats
            // as no date; other strings go through Utility.parseBirthDateToMillis.
            if (result.containsKey("birth_date")) {
                val bdate = (result["birth_date"] as String? ?: "")
                this.birth_date =
                    if (bdate.isBlank())
                        0
                    else Utility.parseBirthDateToMillis(
                        bdate,
                        true
                    )
            }
        }
    }

    companion object {
        /**
         * Turns a list row into a Friend. Only id_user is required; missing names fall back to a
         * fixed placeholder, missing username and photo fall back to empty strings, and the
         * remaining fields are set only when present and non-null.
         */
        fun processFriend(it: Map<String, Any>): Friend {
            return Friend().apply {
                // A list row carries id_user as a Gson Double, so it passes through Int to String;
                // for example 42.0 becomes "42".
                this.serverId = (it["id_user"] as Double).toInt().toString()
                this.name = it["nama"] as String? ?: "Tidak tersedia"
                this.username = it["username"] as String? ?: ""
                this.photo = it["photo"] as String? ?: ""
                // Checking for null as well as key presence lets rows carry explicit JSON nulls
                // without failing the cast.
                if (it.containsKey("type_user") && it["type_user"] != null) {
                    this.accountType = (it["type_user"] as Double).toInt()
                }
                if (it.containsKey("is_follow") && it["is_follow"] != null) {
                    this.following = it["is_follow"] as Boolean
                }
            }
        }

        /**
         * Maps every row through processFriend, keeping the order; an empty input gives an empty
         * list.
         */
        fun processFriendList(list: ArrayList<LinkedTreeMap<String, Any>>): List<Friend> {
            return list.map { processFriend(it) }
        }
    }
}
