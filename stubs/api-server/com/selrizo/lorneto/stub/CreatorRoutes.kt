// Stand-in for the app's API server: the endpoints of these jobs (see ApiStubServer).
package com.selrizo.lorneto.stub

import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okio.Buffer
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin

/** The content creator's server side: sound library, NFT ids, uploads and the posts they make. */
class CreatorState {
    /** [file]: an original sound's audio, the upload it was posted with (a library sound plays a generated tone). */
    class Sound(val id: Int, var title: String, val artist: String, val owner: Int, val duration: Int = 8000, val file: String = "")
    val sounds = mutableListOf(
        Sound(701, "Gamelan Pagi", "Sanggar Laras", 0), Sound(702, "Angkringan Malam", "Kopi Joss Band", 0),
        Sound(703, "Jalan Malioboro", "Andong Trio", 0),
    )
    val bookmarks = HashSet<Pair<Int, Int>>()
    val uploads = mutableListOf<String>()
    /** The files of each upload, by name (upload-N.mp4 …), as the app sent them. */
    val files = LinkedHashMap<String, ByteArray>()
    val posted = mutableListOf<JsonObject>()
    var nft = 800
}

internal fun ApiStubServer.creatorRoutes(): List<ApiStubServer.Route> {
    val cs = state.part(CreatorState::class) { CreatorState() }
    fun soundJson(s: CreatorState.Sound, user: Int) = obj("id" to s.id, "title" to s.title, "artist" to s.artist, "duration" to s.duration,
        "url" to media("audio/sound-${s.id}.wav"), "meta_image" to media("img/sound-${s.id}.png"), "file_extension" to s.file.substringAfterLast('.', "wav"),
        "mime_type" to "audio/wav", "is_bookmark" to ((user to s.id) in cs.bookmarks))
    fun sounds(r: ApiStubServer.Req, key: String, pick: (CreatorState.Sound) -> Boolean): ApiStubServer.Reply {
        val q = r.s("search").trim()
        return ok1(obj(key to cs.sounds.filter { pick(it) && (q.isEmpty() || it.title.contains(q, true) || it.artist.contains(q, true)) }
            .paged(r).map { soundJson(it, me(r)) }))
    }
    fun bookmark(r: ApiStubServer.Req, on: Boolean): ApiStubServer.Reply {
        val s = cs.sounds.firstOrNull { it.id == r.i("id_sound") } ?: return err(404, "Suara tidak ditemukan")
        if (on) cs.bookmarks += me(r) to s.id else cs.bookmarks -= me(r) to s.id
        return ok1(null, if (on) "Suara disimpan" else "Suara dihapus dari simpanan")
    }
    return listOf(
        get("content/eatline/sound") { r -> sounds(r, "list_sound") { it.owner == 0 } },
        get("content/eatline/sound/search") { r -> sounds(r, "sound_search") { it.owner == 0 } },
        get("content/eatline/sound/original") { r -> sounds(r, "list_sound") { it.owner == me(r) } },
        get("content/eatline/sound/search/original") { r -> sounds(r, "sound_search") { it.owner == me(r) } },
        get("content/eatline/sound/bookmark") { r -> sounds(r, "list_sound") { (me(r) to it.id) in cs.bookmarks } },
        get("content/eatline/sound/search/bookmark") { r -> sounds(r, "sound_search") { (me(r) to it.id) in cs.bookmarks } },
        get("content/eatline/sound/bookmark/count") { r -> ok1(obj("sound_bookmark_count" to obj("count" to cs.bookmarks.count { it.first == me(r) }))) },
        post("content/eatline/sound/bookmark") { bookmark(it, true) },
        post("content/eatline/sound/bookmark/delete") { bookmark(it, false) },
        post("content/eatline/sound/edit") { r ->
            val s = cs.sounds.firstOrNull { it.id == r.i("id_sound") && it.owner == me(r) } ?: return@post err(404, "Suara tidak ditemukan")
            if (r.s("title").isBlank()) return@post err(400, "Nama suara tidak boleh kosong")
            s.title = r.s("title"); ok1(soundJson(s, me(r)), "Nama suara diubah")
        },
        get("audio/{name}") { r -> cs.sounds.firstOrNull { "sound-${it.id}.wav" == r.vars[0] }?.let { s -> cs.files[s.file]?.let { ApiStubServer.Reply(200, "", "audio/mpeg", it) } ?: creatorWav((s.duration + 999) / 1000) } },
        get("(?:video|upload)/{name}") { r ->
            // A posted video's picture (its .png, as the feed asks it) is the thumbnail uploaded with it.
            (cs.files[r.vars[0]] ?: cs.files[r.vars[0].replace(".png", ".webp")])?.let { ApiStubServer.Reply(200, "", mapOf("mp4" to "video/mp4", "mp3" to "audio/mpeg", "jpg" to "image/jpeg").getOrDefault(r.vars[0].substringAfterLast('.'), "image/webp"), it) }
        },
        get("content/eatline/tag/search") { r ->
            val q = r.s("search").removePrefix("#").trim()
            val tags = (state.posts.map { it.description } + cs.posted.map { it.str("description") })
                .flatMap { d -> Regex("#(\\w+)").findAll(d).map { it.groupValues[1].lowercase() } }.groupingBy { it }.eachCount()
            ok1(obj("tag_search" to tags.filter { it.key.startsWith(q, true) }.entries.sortedByDescending { it.value }.toList().paged(r)
                .map { obj("tag" to it.key, "count_video" to it.value) }))
        },
        get("content/nft/detail") { r ->
            if (userOf(r) == null) err(401, "Silakan masuk terlebih dahulu") else ok1(obj("nft_detail" to obj("id" to ++cs.nft, "token" to "NFT${cs.nft}", "claimable" to 0, "is_generate" to 1)))
        },
        post("content/search/menu/related") { r ->
            val m = merchant(r.i("id_user_merchant")) ?: return@post err(404, "Merchant tidak ditemukan")
            val ids = r.ints("id_produk")
            ok1(obj("search_menu" to obj("id_merchant" to m.id.toString(), "nama_merchant" to m.name, "kategori_merchant" to "Makanan",
                "photo_merchant" to media("img/merchant-${m.id}.png"), "jarak" to 0, "is_jastip" to 0, "is_open" to 1,
                "menu" to listOf(obj("is_active_kategori_produk" to true, "kategori_produk" to "Menu", "id_kategori_produk" to "1",
                    "produk" to state.products.filter { it.merchant == m.id && (ids.isEmpty() || it.id in ids) }.map { p ->
                        // The user's cart line of the dish (its id and count) and the posts that show it (its stories).
                        val cart = state.carts.filter { it.user == me(r) && it.product == p.id }
                        obj("id_produk" to p.id.toString(), "nama_produk" to p.name, "harga_publish" to p.price.toString(), "harga_coret" to "0",
                            "image_produk" to media(p.image.ifEmpty { "img/produk-${p.id}.png" }), "is_active_produk" to true, "is_simple_produk" to 1,
                            "deskripsi_produk" to p.desc, "id_cart" to (cart.firstOrNull()?.id ?: 0), "qty_purchase" to cart.sumOf { it.qty },
                            "jumlah_video_story" to visiblePosts(me(r)).count { p.id in it.menus })
                    })))))
        },
        post("content/eatline/upload") { r ->
            if (userOf(r) == null) return@post err(401, "Silakan masuk terlebih dahulu")
            val n = state.next(); cs.uploads += "upload-$n"
            val type = r.headers["content-type"]?.toMediaTypeOrNull()
            val parts = HashMap<String, ByteArray>()
            type?.parameter("boundary")?.let { b ->
                MultipartReader(Buffer().write(r.raw), b).use { m ->
                    while (true) { val p = m.nextPart() ?: break; Regex("name=\"([^\"]+)\"").find(p.headers["Content-Disposition"] ?: "")?.let { parts[it.groupValues[1]] = p.body.readByteArray() } }
                }
            }
            // A profile photo (UploadPhotoProfileWorker) comes as one "photo" part.
            parts["photo"]?.takeIf { it.isNotEmpty() }?.let { cs.files["upload-$n.jpg"] = it; return@post ok1(obj("upload" to obj("photo" to obj("url" to media("upload/upload-$n.jpg"))))) }
            if (parts["video"]?.isNotEmpty() != true || parts["thumbnail"]?.isNotEmpty() != true) return@post err(400, "Video dan thumbnail wajib diunggah")
            cs.files["upload-$n.mp4"] = parts["video"]!!; cs.files["upload-$n.webp"] = parts["thumbnail"]!!
            parts["music"]?.let { cs.files["upload-$n.mp3"] = it }
            ok1(obj("upload" to obj("video" to obj("url" to media("video/upload-$n.mp4")), "thumbnail" to obj("url" to media("upload/upload-$n.webp")))
                .apply { if (parts["music"] != null) add("music", obj("url" to media("upload/upload-$n.mp3"))) }))
        },
        post("content/eatline/post") { r ->
            val user = me(r)
            if (state.user(user) == null) return@post err(401, "Silakan masuk terlebih dahulu")
            val content = r.body.getAsJsonObject("content") ?: JsonObject()
            if (content.str("url").isBlank()) return@post err(400, "Video belum diunggah")
            var idSound = r.i("id_sound")
            r.body.getAsJsonObject("sound")?.takeIf { idSound == 0 && it.str("url").isNotBlank() }?.let {
                idSound = state.next(); cs.sounds += CreatorState.Sound(idSound, "Suara asli - ${state.user(user)?.str("username")}", state.user(user)?.str("name") ?: "", user,
                    it["duration"]?.asInt?.takeIf { d -> d > 0 } ?: 8000, it.str("url").substringAfterLast('/'))
            }
            val p = StubState.Post(state.next(), user, r.i("tag_merchant"), r.s("description"), r.ints("tag_food"),
                java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date()), content.str("url"))
            state.posts += p
            if (idSound > 0) social.sounds[p.id] = idSound
            cs.posted += r.body.deepCopy().apply { addProperty("id", p.id); addProperty("id_sound", idSound) }
            ok1(obj("post" to postJson(p)), "Postingan berhasil dibuat")
        },
    )
}

/** A mono 16-bit WAV (a soft tone) of a library sound's length, so every library sound the app downloads is a playable file. */
internal fun creatorWav(seconds: Int = 8, rate: Int = 8000): ApiStubServer.Reply {
    val n = seconds * rate
    val b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN)
    b.put("RIFF".toByteArray()).putInt(36 + n * 2).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
        .putInt(rate).putInt(rate * 2).putShort(2).putShort(16).put("data".toByteArray()).putInt(n * 2)
    for (i in 0 until n) b.putShort((sin(2 * PI * 440 * i / rate) * 8000 * (1 + sin(2 * PI * i / rate))).toInt().toShort())
    return ApiStubServer.Reply(200, "", "audio/wav", ByteArrayOutputStream().apply { write(b.array()) }.toByteArray())
}
