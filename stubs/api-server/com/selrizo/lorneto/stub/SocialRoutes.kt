// Stand-in for the app's API server: the endpoints of these jobs (see ApiStubServer).
package com.selrizo.lorneto.stub

import com.google.gson.JsonObject

/** What the social jobs send and read back: likes, comments, shares, deletes, reports, blocks, profile visits. */
class SocialState {
    class Comment(val id: Int, val post: Int, val parent: Int, val user: Int, val text: String, val mention: List<String>, val created: String)
    class Report(val kind: String, val user: Int, val target: String, val category: String, val block: Int)
    val likes = HashSet<Pair<Int, Int>>()
    val comments = mutableListOf<Comment>()
    val shares = HashMap<Int, Int>()
    val deleted = mutableListOf<Pair<Int, String>>()
    val reports = mutableListOf<Report>()
    val blocked = HashSet<Pair<Int, Int>>()
    val hidden = HashSet<Pair<Int, Int>>()
    val visits = mutableListOf<Pair<Int, Int>>()
    val views = mutableListOf<Pair<Int, Int>>()
    /** A post's sound (post id → sound id), its place flag (post id → flag_post) and the short links of shared posts. */
    val sounds = HashMap<Int, Int>()
    val flags = HashMap<Int, Int>()
    val links = LinkedHashMap<String, String>()
    /** The days of the views of a user's posts and of the visits of a user's profile (kind "view"/"visit", the user, yyyy-MM-dd),
     *  which the business analytics count by day. */
    val days = mutableListOf<Triple<String, Int, String>>()
    /** The day (yyyy-MM-dd) of each view of a post (post id, day) and of each like ((user, post) → day). */
    val viewed = mutableListOf<Pair<Int, String>>()
    val likedOn = HashMap<Pair<Int, Int>, String>()
    /** Users who claimed the profile missions' bonus. */
    val bonusClaimed = HashSet<Int>()
    /** Who joined whose sticky promo code (user → the code owner), and the codes (promo ids) each user last found and joined. */
    val uplines = HashMap<Int, Int>()
    val found = HashMap<Int, Int>()
    val joined = HashMap<Int, Int>()
    val categories = listOf(Triple(1, "Spam", 0), Triple(2, "Konten tidak pantas", 0), Triple(3, "Penipuan", 0))
}

internal val ApiStubServer.social: SocialState get() = state.part(SocialState::class) { SocialState() }

internal fun ApiStubServer.socialPost(r: ApiStubServer.Req, p: StubState.Post): JsonObject = postJson(p).apply {
    val s = social
    addProperty("is_liked", s.likes.contains(me(r) to p.id))
    if (p.image.endsWith(".mp4")) add("content", obj("mime_type" to "video/mp4", "url" to media(p.image), "file_extension" to "mp4", "size" to 0,
        "meta_image" to media(p.image.replace(".mp4", ".png")), "duration" to 15))
    social.flags[p.id]?.let { addProperty("flag_post", it) }
    // A photo post tagging a restaurant's dishes (flag 12) is a carousel of those dishes, as EatlineAdapter reads one.
    if (social.flags[p.id] == 12 && !p.image.endsWith(".mp4") && p.menus.isNotEmpty()) {
        addProperty("carousel_type", 1)
        add("carousel_food", js(p.menus.mapNotNull { product(it) }.map { d ->
            obj("id_produk" to d.id.toString(), "image_produk" to media(d.image.ifEmpty { "img/produk-${d.id}.png" }), "harga_publish" to d.price.toString(), "nama_produk" to d.name)
        }))
    }
    // The post's sound as it was posted (its title, file and length).
    social.sounds[p.id]?.let { id -> getAsJsonObject("sound").apply {
        addProperty("id", id)
        state.part(CreatorState::class) { CreatorState() }.sounds.firstOrNull { it.id == id }?.let { x ->
            addProperty("title", x.title); addProperty("url", media("audio/sound-${x.id}.wav")); addProperty("duration", x.duration) }
    } }
    getAsJsonObject("count").apply {
        addProperty("like", p.likes); addProperty("comment", s.comments.count { it.post == p.id && it.parent == 0 }); addProperty("share", s.shares[p.id] ?: 0)
    }
}

/** Now in the form every social time takes (Utility.parseBobTimeToMillis). */
internal fun isoNow(): String = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date())

internal fun today(): String = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date())

internal fun ApiStubServer.visiblePosts(r: ApiStubServer.Req) = visiblePosts(me(r))
internal fun ApiStubServer.visiblePosts(user: Int) = state.posts.filter { p ->
    social.deleted.none { it.first == p.id } && !social.hidden.contains(user to p.id) && !social.blocked.contains(user to p.user)
}.sortedByDescending { it.created }

internal fun ApiStubServer.postList(r: ApiStubServer.Req, key: String, posts: List<StubState.Post>) = okC(r, obj(key to posts.paged(r).map { socialPost(r, it) }))

/** A user as the social module reads user/detail (FriendRepo.processProfile), over the stand-in's own user fields. */
internal fun ApiStubServer.socialUser(r: ApiStubServer.Req, u: JsonObject): JsonObject = u.deepCopy().apply {
    val id = u.str("id_user").toInt()
    addProperty("nama", u.str("name"))
    for (k in listOf("photo", "bio", "ig", "fb", "youtube", "twt", "tiktok", "social_media", "email", "phone", "nickname", "saldo_jk")) if (!has(k)) addProperty(k, "")
    if (str("photo").isBlank()) addProperty("photo", media("img/user-$id.png"))
    if (!has("users_activation_jk")) addProperty("users_activation_jk", 1) // activated unless the state says otherwise (2.10, 2.7)
    addProperty("follower", state.follows.count { it.second == id }); addProperty("following", state.follows.count { it.first == id })
    addProperty("is_follow", state.follows.contains(me(r) to id))
    addProperty("is_block", social.blocked.contains(me(r) to id)); addProperty("is_blocked", social.blocked.contains(id to me(r)))
    addProperty("content", state.posts.count { it.user == id }); addProperty("count_view_post", social.visits.count { it.second == id })
    addProperty("type_user", 2)
}

/** A comment as CommentRepo reads it: the lists read the mentions as numbers, the answers to a sent comment as strings. */
internal fun ApiStubServer.commentJson(r: ApiStubServer.Req, c: SocialState.Comment, listed: Boolean = true): JsonObject {
    val u = state.user(c.user)
    return obj("id" to c.id, "id_eatline" to c.post, "id_comment" to c.parent, "id_user" to c.user, "username" to (u?.str("username") ?: "user"),
        "name" to (u?.str("name") ?: ""), "nama" to (u?.str("name") ?: ""), "photo" to media("img/user-${c.user}.png"), "type_user" to 0, "description" to c.text,
        "is_creator" to (state.posts.firstOrNull { it.id == c.post }?.user == c.user), "mention" to if (listed) c.mention.mapNotNull { it.toIntOrNull() } else c.mention,
        "count_comment" to social.comments.count { it.parent == c.id }, "created_at" to c.created)
}

internal fun ApiStubServer.friendList(r: ApiStubServer.Req, key: String, ids: List<Int>) = okC(r, obj(key to ids.mapNotNull { state.user(it) }.paged(r).map { u ->
    val id = u.str("id_user").toInt()
    obj("id_user" to id, "nama" to u.str("name"), "username" to u.str("username"), "photo" to media("img/user-$id.png"), "type_user" to 2,
        "is_follow" to state.follows.contains(me(r) to id))
}))

/** The users [ids] as the view and like lists read them (ViewLike). */
internal fun ApiStubServer.viewLikes(r: ApiStubServer.Req, ids: List<Int>) = ids.mapNotNull { state.user(it) }.paged(r).map { u ->
    val id = u.str("id_user").toInt()
    obj("id_user" to id, "created_at" to state.now(), "type_user" to 0, "username" to u.str("username"), "nama" to u.str("name"),
        "photo" to media("img/user-$id.png"), "verified" to 0, "is_follow" to state.follows.contains(me(r) to id))
}

/** Likes and comments of others on my posts, newest first, as the interaction lists read them (InteractionData). */
internal fun ApiStubServer.interactions(r: ApiStubServer.Req, comments: Boolean): List<JsonObject> {
    val mine = state.posts.filter { it.user == me(r) }.associateBy { it.id }
    // Each with its day; a start and end (yyyy-MM-dd) sent keep those of the days between them.
    val items = if (comments) social.comments.filter { it.post in mine && it.user != me(r) }.map { Triple(it.user, it.post, it.text) to it.created.take(10) }
        else social.likes.filter { it.first != me(r) && it.second in mine }.map { Triple(it.first, it.second, "") to (social.likedOn[it] ?: today()) }
    val range = if (r.s("start").isBlank() || r.s("end").isBlank()) null else r.s("start").take(10)..r.s("end").take(10)
    return items.filter { range == null || it.second in range }.map { (item, day) -> val (user, post, text) = item
        val u = state.user(user)
        obj("id" to post, "type" to if (comments) 2 else 1, "src_id" to user.toString(), "src_username" to (u?.str("username") ?: ""),
            "description" to "@${u?.str("username") ?: ""} " + if (comments) "mengomentari kontenmu: $text" else "menyukai kontenmu", "comment" to text, "src_photo" to listOf(media("img/user-$user.png")),
            "id_connect" to listOf(user), "username_connect" to listOf(u?.str("username") ?: ""),
            "meta_image" to media(mine[post]!!.image.replace(".mp4", ".png")),
            "created_at" to if (day == today()) isoNow() else "${day}T12:00:00.000Z", "is_follow" to state.follows.contains(me(r) to user))
    }
}

/** A sticky promo code as StickyPromoSearch reads it. */
internal fun ApiStubServer.upline(p: StubState.Promo): JsonObject = state.user(p.owner).let { u ->
    obj("code" to p.code, "id_nft" to p.id, "id_user_nft" to p.owner, "owner_name" to (u?.str("name") ?: ""), "owner_email" to (u?.str("email") ?: ""),
        "owner_photo" to media("img/user-${p.owner}.png"), "owner_username" to (u?.str("username") ?: ""), "total_joined" to social.uplines.values.count { it == p.owner })
}

internal fun ApiStubServer.report(r: ApiStubServer.Req, kind: String, target: String): ApiStubServer.Reply {
    if (state.user(me(r)) == null) return err(401, "Silakan masuk dahulu")
    if (target.isBlank() || target == "0") return err(400, "Konten tidak valid")
    social.reports += SocialState.Report(kind, me(r), target, r.s("report_category"), r.i("type_block"))
    // type_block: 1 blocks the post's or comment's creator, 2 hides the post, 3 both.
    val creator = if (kind == "post") state.posts.firstOrNull { it.id.toString() == target }?.user else if (kind == "comment") social.comments.firstOrNull { it.id.toString() == target }?.user else null
    if (creator != null && r.i("type_block") and 1 != 0) social.blocked += me(r) to creator
    if (kind == "post" && creator != null && r.i("type_block") and 2 != 0) social.hidden += me(r) to target.toInt()
    return okC(r, obj("report" to obj("id" to state.next())))
}

internal fun ApiStubServer.socialRoutes(): List<ApiStubServer.Route> = listOf(
    get("content/eatline/get") { r -> postList(r, "explore", visiblePosts(r)) },
    get("content/eatline/boost") { r -> postList(r, "boost_post", visiblePosts(r)) },
    get("content/eatline/popular") { r -> postList(r, "popular", visiblePosts(r).sortedByDescending { it.likes }) },
    get("content/eatline/boost/food") { r -> postList(r, "boost_food_post", visiblePosts(r).filter { it.merchant > 0 }) },
    get("content/eatline/shareable") { r -> postList(r, "shareable", visiblePosts(r)) },
    get("content/eatline/id") { r -> okC(r, obj("specific" to state.posts.filter { it.id == r.i("id_eatline") && social.deleted.none { d -> d.first == it.id } }.map { socialPost(r, it) })) },
    get("content/eatline/comment/id") { r ->
        val c = social.comments.firstOrNull { it.id == r.i("id_comment") }
        okC(r, obj("specific_comment_post" to state.posts.filter { it.id == c?.post }.map { socialPost(r, it) }))
    },
    get("content/eatline/profile") { r -> postList(r, "list_profile", visiblePosts(r).filter { it.user == r.i("id_user") || (it.user == 0 && it.merchant == r.i("id_user")) }) },
    get("content/eatline/like/post") { r -> postList(r, "like_post", visiblePosts(r).filter { social.likes.contains(r.i("id_user") to it.id) }) },
    get("content/eatline/food") { r -> postList(r, "food", visiblePosts(r).filter { r.i("food_id") in it.menus }) },
    get("content/eatline/banner") { r -> postList(r, "banner", visiblePosts(r).filter { it.merchant == r.i("id_merchant") }) },
    // An order's review posts: its buyer's posts showing one of its dishes.
    get("content/eatline/order") { r -> postList(r, "order", visiblePosts(r).filter { p -> state.orders[r.i("order_id")]?.let { o -> p.user == o.user && o.lines.any { it.product in p.menus } } == true }) },
    get("content/analytic/review") { r -> postList(r, "list_analytic_review", visiblePosts(r).filter { it.merchant == r.i("id_user") }) },
    get("content/eatline/tag/post") { r ->
        val tag = r.s("search").removePrefix("#")
        val posts = visiblePosts(r).filter { Regex("#(\\w+)").findAll(it.description).any { m -> m.groupValues[1].equals(tag, true) } }
        okC(r, obj("tag_post" to obj("content" to posts.paged(r).map { socialPost(r, it) }, "info" to obj("count_video" to posts.size, "meta_image" to media("img/tag-$tag.png")))))
    },
    get("content/eatline/delete/list") { r -> okC(r, obj("list_delete" to social.deleted.map { (id, at) -> obj("id_eatline" to id, "created_at" to at) })) },
    post("content/eatline/(like|unlike)") { r ->
        val p = state.posts.firstOrNull { it.id == r.i("id_eatline") } ?: return@post err(404, "Postingan tidak ditemukan")
        if (state.user(me(r)) == null) return@post err(401, "Silakan masuk dahulu")
        val on = r.path.endsWith("/like")
        if (if (on) social.likes.add(me(r) to p.id) else social.likes.remove(me(r) to p.id)) { p.likes += if (on) 1 else -1
            if (on) notice(p.user, 1, me(r), "menyukai kontenmu", p.id) }
        if (on) social.likedOn[me(r) to p.id] = today()
        okC(r, obj("like" to obj("id_eatline" to p.id, "count" to p.likes)))
    },
    // A view of a post (also of a merchant's review post, view/merchant).
    post("content/analytic/view(?:/merchant)?") { r -> state.posts.firstOrNull { it.id == r.i("id_eatline") }?.let { it.views++; social.views += me(r) to it.id; social.days += Triple("view", it.user, today()); social.viewed += it.id to today() }; okC(r, obj()) },
    // My posts viewed from start to end (yyyy-MM-dd), the most viewed first.
    get("content/analytic/view/eatline") { r ->
        val counts = social.viewed.filter { it.second in r.s("start").take(10)..r.s("end").take(10) }.groupingBy { it.first }.eachCount()
        postList(r, "list_analytic_view_eatline", visiblePosts(r).filter { it.user == me(r) && it.id in counts }.sortedByDescending { counts[it.id] })
    },
    // A user's views of their posts, visits of their profile and new followers, day by day from start to end (yyyy-MM-dd).
    get("content/analytic/(view/day|profile/visit|follower)") { r ->
        val f = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
        val start = runCatching { f.parse(r.s("start")) }.getOrNull() ?: return@get err(400, "Tanggal tidak valid")
        val end = runCatching { f.parse(r.s("end")) }.getOrNull() ?: return@get err(400, "Tanggal tidak valid")
        val (kind, key, count) = when (r.vars[0]) { "view/day" -> Triple("view", "list_analytic_view_day", "count_view")
            "follower" -> Triple("follow", "list_analytic_follower", "count_follower") else -> Triple("visit", "list_analytic_visit", "count_visit") }
        val follows = state.socials.filter { it.type == 7 && it.user == me(r) }.map { Triple("follow", it.user, it.created.take(10)) }
        val list = generateSequence(start) { java.util.Date(it.time + 86_400_000L) }.takeWhile { !it.after(end) }.map { f.format(it) }
            .map { d -> obj("date" to d, count to (social.days + follows).count { it.first == kind && it.second == me(r) && it.third == d }) }.toList()
        okC(r, obj(key to list))
    },
    get("content/eatline/comment") { r -> okC(r, obj("list_comment" to social.comments.filter { it.post == r.i("id_eatline") && it.parent == 0 }.sortedByDescending { it.id }.paged(r).map { commentJson(r, it) })) },
    get("content/eatline/commented") { r -> okC(r, obj("list_commented" to social.comments.filter { it.parent == r.i("id_comment") }.paged(r).map { commentJson(r, it) })) },
    post("content/eatline/comment") { r ->
        if (state.user(me(r)) == null) return@post err(401, "Silakan masuk dahulu")
        val p = state.posts.firstOrNull { it.id == r.i("id_eatline") } ?: return@post err(404, "Postingan tidak ditemukan")
        if (r.s("description").isBlank()) return@post err(400, "Komentar kosong")
        val c = SocialState.Comment(state.next(), p.id, 0, me(r), r.s("description"), r.ints("mention").map { it.toString() }, isoNow())
        social.comments += c; notice(p.user, 2, me(r), "mengomentari kontenmu: ${c.text}", c.id); okC(r, obj("comment" to commentJson(r, c, false)))
    },
    post("content/eatline/commented") { r ->
        val parent = social.comments.firstOrNull { it.id == r.i("id_comment") } ?: return@post err(404, "Komentar tidak ditemukan")
        if (state.user(me(r)) == null) return@post err(401, "Silakan masuk dahulu")
        val c = SocialState.Comment(state.next(), parent.post, parent.id, me(r), r.s("description"), r.ints("mention").map { it.toString() }, isoNow())
        social.comments += c; okC(r, obj("commented" to commentJson(r, c, false)))
    },
    // A short link for a shared post (a video, an image post: any type), hashtag or sound: the link the share sheet built, kept so that it can be opened again.
    post("voucher/share") { r ->
        if (!Regex("/(eatline|hashtag|sound)/v1/").containsMatchIn(r.s("link"))) return@post null
        val short = "${url}l/${social.links.size + 1}"
        social.links[short] = r.s("link"); ok1(obj("link" to short))
    },
    get("content/eatline/sound/content") { r ->
        val cs = state.part(CreatorState::class) { CreatorState() }
        val s = cs.sounds.firstOrNull { it.id == r.i("id_sound") } ?: return@get err(404, "Suara tidak ditemukan")
        val posts = visiblePosts(r).filter { social.sounds[it.id] == s.id }
        okC(r, obj("list_content_sound" to obj("content" to posts.paged(r).map { socialPost(r, it) }, "info" to obj("count_video" to posts.size,
            "meta_image" to media("img/sound-${s.id}.png"), "title" to s.title, "artist" to s.artist, "duration" to s.duration,
            "is_bookmark" to ((me(r) to s.id) in cs.bookmarks), "url" to media("audio/sound-${s.id}.wav"), "file_extension" to s.file.substringAfterLast('.', "wav")))))
    },
    get("content/eatline/like/list") { r -> okC(r, obj("list_like" to viewLikes(r, social.likes.filter { it.second == r.i("id_eatline") }.map { it.first }))) },
    get("content/eatline/view/list") { r -> okC(r, obj("list_view" to viewLikes(r, social.views.filter { it.second == r.i("id_eatline") }.map { it.first }.distinct()))) },
    get("content/analytic/like/count") { r -> okC(r, obj("analytic_count_like" to obj("count" to interactions(r, false).size))) },
    get("content/analytic/comment/count") { r -> okC(r, obj("analytic_count_comment" to obj("count" to interactions(r, true).size))) },
    get("content/analytic/(like|comment)") { r ->
        val comments = r.path.endsWith("comment"); val l = interactions(r, comments)
        val days = runCatching { val f = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US); ((f.parse(r.s("end")).time - f.parse(r.s("start")).time) / 86_400_000L).toInt() + 1 }.getOrDefault(0)
        okC(r, obj((if (comments) "analytic_comment" else "analytic_like") to obj("range_day" to days, "count_content" to l.map { it["id"].asInt }.distinct().size,
            "photo" to l.map { it["src_photo"].asJsonArray[0].asString }.distinct(), (if (comments) "count_comment" else "count_like") to l.size)))
    },
    // Sticky promo: a code owned by another user (its promo) is an upline the user joins once.
    post("b1/promo-voucher/search-upline") { r ->
        state.promos.firstOrNull { it.owner > 0 && it.code.equals(r.s("kode_ref"), true) }?.let { social.found[me(r)] = it.id; ok2(upline(it)) } ?: reply(200, obj("code" to 404, "message" to "Kode tidak ditemukan", "data" to obj()))
    },
    post("b1/promo-voucher/check-joined-nft") { r ->
        social.joined[r.i("id_user")]?.let { j -> state.promos.firstOrNull { it.id == j } }?.let { ok2(upline(it)) } ?: reply(200, obj("code" to 404, "message" to "Belum bergabung", "data" to obj()))
    },
    post("b1/promo-voucher/applied-upline") { r ->
        // The code the user found of that owner (search-upline), else the owner's first.
        val p = state.promos.filter { it.owner > 0 && it.owner == r.i("upline_id_user_nft") }.let { l -> l.firstOrNull { it.id == social.found[r.i("id_user")] } ?: l.firstOrNull() }
            ?: return@post reply(200, obj("code" to 404, "message" to "Kode tidak ditemukan", "data" to obj()))
        if (r.i("id_user") in social.uplines || r.i("id_user") == p.owner) return@post reply(200, obj("code" to 409, "message" to "Sudah bergabung", "data" to obj()))
        social.uplines[r.i("id_user")] = p.owner; social.joined[r.i("id_user")] = p.id; ok2(upline(p))
    },
    get("content/notification/like") { r -> okC(r, obj("list_like_notification" to interactions(r, false).paged(r))) },
    get("content/notification/comment") { r -> okC(r, obj("list_comment_notification" to interactions(r, true).paged(r))) },
    get("content/analytic/review/count") { r ->
        val n = visiblePosts(r).count { it.merchant == me(r) }
        okC(r, obj("count_analytic_review" to obj("count_all" to n, "count_new" to n)))
    },
    post("content/eatline/share") { r -> val id = r.i("id_eatline"); social.shares[id] = (social.shares[id] ?: 0) + 1; okC(r, obj("share" to obj("id_eatline" to id, "count" to social.shares[id]))) },
    post("content/eatline/delete") { r ->
        val p = state.posts.firstOrNull { it.id == r.i("id_eatline") } ?: return@post err(404, "Postingan tidak ditemukan")
        if (p.user != me(r)) return@post err(403, "Bukan postinganmu")
        social.deleted += p.id to java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date())
        okC(r, obj())
    },

    // The profile's missions (MissionResponseHandler): 2 a phone number, 3 a bio, then 1 the bonus for both; progress counts
    // the missions done (the bonus once claimed, bonusClaimed).
    get("user/progress-profile") { r ->
        val u = userOf(r) ?: return@get err(401, "Silakan masuk terlebih dahulu")
        val phone = u.str("phone").isNotBlank(); val bio = u.str("bio").isNotBlank()
        val claimed = u.str("id_user").toInt() in social.bonusClaimed
        ok1(obj("progress" to listOf(phone, bio, claimed).count { it }, "maxprogress" to 3, "bonus" to 10000, "is_klaim_bonus_poin" to claimed, "detail" to listOf(
            obj("id" to 1, "title" to "Klaim bonus", "deskripsi" to "Selesaikan semua misi", "image_url" to media("img/misi-1.png"), "position" to 1, "complete" to claimed),
            obj("id" to 2, "title" to "Nomor HP", "deskripsi" to "Tambahkan nomor HP", "image_url" to media("img/misi-2.png"), "position" to 2, "complete" to phone),
            obj("id" to 3, "title" to "Lengkapi profil", "deskripsi" to "Isi bio profilmu", "image_url" to media("img/misi-3.png"), "position" to 3, "complete" to bio))))
    },
    get("user/detail") { r ->
        val target = r.query["user"]?.toIntOrNull()?.let { state.user(it) } ?: r.query["username"]?.let { state.byUsername(it) } ?: userOf(r)
        target?.let { u ->
            if (u.str("id_user").toInt() != me(r)) social.visits += me(r) to u.str("id_user").toInt()
            ok1(socialUser(r, u))
        }
    },
    post("user/check/username") { r ->
        if (r.headers["lat"] == null) return@post null
        val taken = state.byUsername(r.s("username"))?.takeIf { it.str("id_user").toInt() != me(r) }
        if (taken != null) err(400, "Username sudah dipakai") else reply(200, obj("rc" to 421, "rd" to "Username tersedia", "data" to JsonObject()))
    },
    get("content/relation/follower") { r -> friendList(r, "list_follower", state.follows.filter { it.second == r.i("id_user") }.map { it.first }) },
    get("content/relation/following") { r -> friendList(r, "list_following", state.follows.filter { it.first == r.i("id_user") }.map { it.second }) },
    get("content/eatline/profile/view/list") { r -> friendList(r, "profile_list_view", social.visits.filter { it.second == r.i("id_user") }.map { it.first }.distinct()) },
    post("content/relation/remove") { r ->
        if (state.follows.remove(r.i("id_user") to me(r))) okC(r, obj()) else err(404, "Bukan pengikutmu")
    },
    post("content/analytic/profile/visit") { r -> social.visits += me(r) to r.i("id_user"); social.days += Triple("visit", r.i("id_user"), today()); okC(r, obj()) },

    get("content/report/category") { r ->
        okC(r, obj("report_category" to social.categories.map { (id, n, t) -> obj("id" to id, "name_report" to n, "type_report" to t, "description_text" to "") }))
    },
    get("content/report/account") { r ->
        okC(r, obj("report_account" to social.blocked.filter { it.first == me(r) }.mapNotNull { state.user(it.second) }.paged(r).map { u ->
            val id = u.str("id_user").toInt()
            obj("id" to id, "id_user_reported" to id, "username" to u.str("username"), "nama" to u.str("name"), "photo" to media("img/user-$id.png"),
                "count_content" to state.posts.count { it.user == id }, "count_follower" to state.follows.count { it.second == id })
        }))
    },
    get("content/report/content") { r ->
        okC(r, obj("report_content" to state.posts.filter { social.hidden.contains(me(r) to it.id) }.paged(r).map { p ->
            obj("id" to p.id, "id_eatline" to p.id, "id_user_reported" to p.user, "created_at" to p.created, "meta_image" to media(p.image.replace(".mp4", ".png")),
                "username" to (state.user(p.user)?.str("username") ?: ""), "block_content" to true, "description" to p.description)
        }))
    },
    post("content/report/(block|unblock)") { r ->
        val target = r.i("id_user")
        if (state.user(me(r)) == null || state.user(target) == null) return@post err(400, "User tidak valid")
        val block = r.path.endsWith("/block")
        if (block) social.blocked += me(r) to target else social.blocked.remove(me(r) to target)
        okC(r, obj((if (block) "report_block" else "report_unblock") to obj("status" to true, "id_user" to target)))
    },
    post("content/report/post") { r -> report(r, "post", r.s("id_eatline")) },
    post("content/report/comment") { r -> report(r, "comment", r.s("id_comment")) },
    post("content/report/food") { r -> report(r, "food", r.s("id_food")) },
)
