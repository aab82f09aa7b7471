// Stand-in for the app's API server, which is not reachable here: a local MockWebServer on 127.0.0.1 that answers
// the app's endpoints in the shapes of its response classes, from the in-memory StubState.
package com.selrizo.lorneto.stub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.Headers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class ApiStubServer(val state: StubState = StubState()) {
    private val server = MockWebServer()

    /** The paths asked, in order (tests count requests with it). */
    val asked: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** The last body each path got (read under the lock on [state], as each request is answered). */
    val got = HashMap<String, JsonObject>()

    /** Base URL for every Remote Config base URL key, e.g. http://127.0.0.1:18080/ */
    val url: String get() = "http://127.0.0.1:${server.port}/"

    fun start(port: Int = DEFAULT_PORT): ApiStubServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(state) { answer(request) }
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    /** Connections the app keeps open (keep-alive, sockets) may outlast shutdown's wait; the port is closed by then. */
    fun stop() { runCatching { server.shutdown() } }

    companion object {
        /** Where the Remote Config defaults point every base URL. */
        const val DEFAULT_PORT = 18080
    }

    class Req(val method: String, val path: String, val query: Map<String, String>, val body: JsonObject, val headers: Headers, val vars: List<String>, val raw: ByteArray = ByteArray(0)) {
        private fun find(k: String): JsonElement? = body.get(k)?.takeUnless { it.isJsonNull }
            ?: body.getAsJsonObject("primary_credential")?.get(k)?.takeUnless { it.isJsonNull }
            ?: query[k]?.let { JsonPrimitive(it) }
        fun s(k: String): String = find(k)?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""
        fun i(k: String): Int = s(k).toDoubleOrNull()?.toInt() ?: 0
        fun ints(k: String): List<Int> = (find(k) as? JsonArray)?.mapNotNull { it.asString.toDoubleOrNull()?.toInt() }
            ?: s(k).split(',').mapNotNull { it.trim().toIntOrNull() }
        val token: String get() = (headers["authorization"] ?: headers["api-token"] ?: "").removePrefix("Bearer").trim()
    }

    class Reply(val status: Int, val body: String, val type: String = "application/json", val bytes: ByteArray? = null, val ws: okhttp3.WebSocketListener? = null)

    /** A handler that answers null leaves the request to the next route of the same path. */
    internal class Route(val method: String, pattern: String, val handle: (Req) -> Reply?) {
        val regex = Regex(pattern.replace(Regex("\\{\\w+\\}"), "([^/]+)"))
    }

    internal fun post(p: String, h: (Req) -> Reply?) = Route("POST", p, h)
    internal fun get(p: String, h: (Req) -> Reply?) = Route("GET", p, h)

    internal fun answer(r: RecordedRequest): MockResponse {
        val u = r.requestUrl ?: return MockResponse().setResponseCode(400)
        val path = u.encodedPath.trimStart('/').trimEnd('/')
        asked += path
        val raw = r.body.readByteArray()
        val text = String(raw, Charsets.UTF_8)
        val body = when {
            text.isBlank() -> JsonObject()
            text.trimStart().startsWith("{") -> runCatching { JsonParser.parseString(text).asJsonObject }.getOrElse { JsonObject() }
            (r.getHeader("Content-Type") ?: "").contains("form-urlencoded") -> JsonObject().apply {
                text.split('&').filter { '=' in it }.forEach { kv ->
                    addProperty(URLDecoder.decode(kv.substringBefore('='), "UTF-8"), URLDecoder.decode(kv.substringAfter('='), "UTF-8"))
                }
            }
            // multipart/form-data: each text part by its name, a file part by its file name.
            (r.getHeader("Content-Type") ?: "").contains("multipart/form-data") -> JsonObject().apply {
                text.split("--" + (r.getHeader("Content-Type") ?: "").substringAfter("boundary=").trim('"')).forEach { part ->
                    val head = part.substringBefore("\r\n\r\n")
                    val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
                    addProperty(name, Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
                }
            }
            else -> JsonObject()
        }
        val query = u.queryParameterNames.associateWith { u.queryParameter(it) ?: "" }
        got[path] = body
        for (route in routes) {
            if (route.method != r.method) continue
            val m = route.regex.matchEntire(path) ?: continue
            val reply = route.handle(Req(r.method ?: "", path, query, body, r.headers, m.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }, raw)) ?: continue
            val res = MockResponse().setResponseCode(reply.status).setHeader("Content-Type", reply.type)
            if (reply.ws != null) return res.withWebSocketUpgrade(reply.ws)
            return if (reply.bytes != null) res.setBody(Buffer().write(reply.bytes)) else res.setBody(reply.body)
        }
        val e = err(404, "Endpoint $path tidak ditemukan")
        return MockResponse().setResponseCode(404).setHeader("Content-Type", e.type).setBody(e.body)
    }

    // ---- JSON building ----
    internal fun js(v: Any?): JsonElement = when (v) {
        null -> JsonNull.INSTANCE
        is JsonElement -> v
        is Number -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        is Map<*, *> -> JsonObject().apply { v.forEach { (k, x) -> add(k.toString(), js(x)) } }
        is Iterable<*> -> JsonArray().apply { v.forEach { add(js(it)) } }
        else -> JsonPrimitive(v.toString())
    }
    internal fun obj(vararg p: Pair<String, Any?>): JsonObject = js(mapOf(*p)) as JsonObject
    internal fun meta(r: Req) = obj("request_message_id" to UUID.randomUUID().toString(), "request_timestamp" to state.now(), "invoke" to r.path, "response_timestamp" to state.now())
    internal fun reply(status: Int, o: JsonObject) = Reply(status, o.toString())

    /** BaseResponse (rc/rd) answer. */
    internal fun ok1(data: Any?, rd: String = "Sukses") = reply(200, obj("rc" to 200, "rd" to rd, "data" to data))
    /** BaseResponseV2 (code/message) answer. */
    internal fun ok2(data: Any?, message: String = "Sukses") = reply(200, obj("code" to 200, "message" to message, "data" to data))
    /** ContentResponse answer: BaseResponse plus metadata. */
    internal fun okC(r: Req, data: Any?) = reply(200, obj("rc" to 200, "rd" to "Sukses", "metadata" to meta(r), "data" to data))
    internal fun err(status: Int, msg: String) = reply(status, obj("rc" to status, "rd" to msg, "code" to status, "message" to msg, "status" to status, "data" to JsonObject()))

    /** Media paths in StubState are relative to this server, like a CDN base the real server prepends. */
    internal fun media(p: String) = if (p.isEmpty() || p.startsWith("http")) p else url + p

    /** A plain PNG in a colour taken from the name, so every media URL the app loads answers with an image. */
    internal fun png(name: String, w: Int = 480, h: Int = 240): Reply {
        val c = name.hashCode() or 0x404040
        val row = ByteArray(1 + w * 3).also { r -> for (x in 0 until w) { r[1 + x * 3] = (c shr 16).toByte(); r[2 + x * 3] = (c shr 8).toByte(); r[3 + x * 3] = c.toByte() } }
        val out = ByteArrayOutputStream()
        fun chunk(t: String, d: ByteArray) {
            val td = t.toByteArray() + d
            out.write(java.nio.ByteBuffer.allocate(4).putInt(d.size).array()); out.write(td)
            out.write(java.nio.ByteBuffer.allocate(4).putInt(CRC32().apply { update(td) }.value.toInt()).array())
        }
        out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        chunk("IHDR", java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put(8).put(2).put(0).put(0).put(0).array())
        chunk("IDAT", ByteArrayOutputStream().also { b -> DeflaterOutputStream(b).use { z -> repeat(h) { z.write(row) } } }.toByteArray())
        chunk("IEND", ByteArray(0))
        return Reply(200, "", "image/png", out.toByteArray())
    }

    internal fun me(r: Req): Int = state.tokens[r.token]?.takeIf { it > 0 }
        ?: listOf("id_user", "user_id", "user").map { r.i(it) }.firstOrNull { it > 0 } ?: 0
    internal fun userOf(r: Req): JsonObject? = state.user(me(r))

    internal fun dist(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1); val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
        return 6371000.0 * 2 * atan2(sqrt(a), sqrt(1 - a))
    }
    internal fun page(r: Req, n: Int): IntRange { val o = r.i("offset").coerceAtLeast(0); val l = r.i("limit").takeIf { it > 0 } ?: 10; return o until minOf(n, o + l) }
    internal fun <T> List<T>.paged(r: Req) = page(r, size).map { this[it] }

    // ---- users, tokens, OTP ----
    internal fun tokenReply(r: Req, user: Int) =
        reply(200, obj("rc" to 200, "rd" to "Sukses", "metadata" to meta(r), "access_token" to state.newToken(user), "token_type" to "Bearer", "expires_in" to 3600))

    internal fun signIn(r: Req): Reply {
        val u = state.byEmail(r.s("email")) ?: state.byPhone(r.s("phone_user").ifBlank { r.s("auth_phone_user") })
            ?: return reply(404, obj("access_token" to "", "rc" to 404, "rd" to "Akun belum terdaftar", "data" to JsonObject()))
        listOf("lat", "long").forEach { k -> r.s(k).toDoubleOrNull()?.let { u.addProperty(k, it) } }
        return reply(200, obj("access_token" to state.newToken(u.str("id_user").toInt()), "rc" to 200, "rd" to "Login berhasil", "data" to u))
    }

    internal fun register(r: Req): Reply {
        val email = r.s("email"); val phone = r.s("phone_user"); val username = r.s("username")
        if (state.byEmail(email) != null) return err(400, "Email sudah terdaftar")
        if (phone.isNotBlank() && state.byPhone(phone) != null) return err(400, "Nomor telepon sudah terdaftar")
        if (username.isNotBlank() && state.byUsername(username) != null) return err(400, "Username sudah digunakan")
        return ok1(state.addUser(r.s("nama"), email, phone, username, r.s("registered_from")), "Registrasi berhasil")
    }

    internal fun updateProfile(r: Req): Reply {
        val u = state.user(r.i("id_user").takeIf { it > 0 } ?: me(r)) ?: return err(404, "User tidak ditemukan")
        mapOf("nama" to "name", "email" to "email", "phone_user" to "phone", "username" to "username", "photo" to "photo", "bio" to "bio",
            "sosmed" to "social_media", "sosmed_ig" to "ig", "sosmed_fb" to "fb", "sosmed_youtube" to "youtube", "sosmed_twitter" to "twt",
            "sosmed_tiktok" to "tiktok", "nickname" to "nickname", "gender" to "gender", "birth_date" to "birth_date", "alamat" to "alamat",
            "kode_pos" to "kode_pos", "nama_kota" to "nama_kota", "nama_provinsi" to "nama_provinsi", "id_kota" to "id_kota", "id_provinsi" to "id_provinsi",
        ).forEach { (f, k) -> r.s(f).takeIf { it.isNotBlank() && it != "0" }?.let { u.addProperty(k, it) } }
        return ok1(u, "Profil berhasil diubah")
    }

    internal fun otpSend(r: Req): Reply {
        val phone = r.s("phone_user")
        if (phone.isBlank()) return err(400, "Nomor telepon kosong")
        state.sendOtp(phone)
        val u = state.byPhone(phone)
        return ok1(obj("rc" to 200, "countdown" to 120, "token" to UUID.randomUUID().toString(), "nextCall" to 1, "desc" to "Kode OTP terkirim ke $phone",
            "user_id" to (u?.str("id_user") ?: ""), "username" to (u?.str("username") ?: ""), "phone_user" to phone), "Kode OTP terkirim")
    }

    internal fun otpCheck(r: Req): Reply {
        val phone = r.s("phone_user")
        if (state.otpFor(phone) == null || state.otpFor(phone) != r.s("otp")) return err(400, "Kode OTP salah")
        state.otps.remove(state.phoneKey(phone))
        return ok1(state.byPhone(phone) ?: obj("id_user" to "0", "phone" to phone), "Kode OTP benar")
    }

    // ---- addresses and places ----
    internal fun addrJson(a: StubState.Address) = obj("id_address" to a.id, "place_id" to "addr-${a.id}", "title_address" to a.title, "address" to a.address,
        "latitude" to a.lat, "longitude" to a.lng, "note_address" to a.note, "nama_kota" to a.kota, "id_kota" to a.idKota)

    internal fun saveAddress(r: Req, a: StubState.Address): StubState.Address = a.apply {
        title = r.s("title_address"); address = r.s("address"); note = r.s("note_address"); lat = r.s("latitude"); lng = r.s("longitude")
        idKota = r.i("id_kota"); kota = r.s("nama_kota")
    }

    internal fun places(r: Req): List<StubState.Place> = state.places + state.addresses.filter { it.user == me(r) }.map {
        StubState.Place("addr-${it.id}", it.title, it.address, it.lat.toDoubleOrNull() ?: 0.0, it.lng.toDoubleOrNull() ?: 0.0, it.idKota, it.kota)
    }

    internal fun autoComplete(r: Req): Reply {
        val q = r.s("alamat").trim()
        val lat = r.s("latitude").toDoubleOrNull() ?: 0.0; val lng = r.s("longitude").toDoubleOrNull() ?: 0.0
        val found = if (q.isEmpty()) emptyList() else places(r).filter { it.name.contains(q, true) || it.address.contains(q, true) }
        return ok2(obj("status" to if (found.isEmpty()) "ZERO_RESULTS" else "OK", "predictions" to found.map { p ->
            val d = dist(lat, lng, p.lat, p.lng)
            obj("location_name" to p.name, "address" to p.address, "distance_km" to String.format(java.util.Locale.US, "%.1f", d / 1000), "location" to "${p.lat},${p.lng}",
                "distance_m" to d, "place_id" to p.id, "nama_kota" to p.kota, "id_kota" to p.idKota)
        }.sortedBy { it["distance_m"].asDouble }))
    }

    internal fun byLatLng(r: Req): Reply {
        val ll = r.s("latitude").ifBlank { r.s("location").substringBefore(',') }.toDoubleOrNull()
        val lg = r.s("longitude").ifBlank { r.s("location").substringAfter(',', "") }.toDoubleOrNull()
        if (ll == null || lg == null) return err(400, "Koordinat tidak valid")
        val near = places(r).map { it to dist(ll, lg, it.lat, it.lng) }.filter { it.second <= 5000 }.sortedBy { it.second }.take(5)
            .ifEmpty { listOf(StubState.Place("ll-$ll,$lg", "Titik lokasi", "di luar area layanan", ll, lg, 0, "") to 0.0) }
        return ok2(obj("longlats" to near.map { (p, d) ->
            obj("place_id" to p.id, "address" to "${p.name}, ${p.address}", "location" to obj("lat" to p.lat.toString(), "lng" to p.lng.toString()),
                "nama_kota" to p.kota, "id_kota" to p.idKota, "distance" to d.roundToInt())
        }))
    }

    // ---- cart, checkout, orders ----
    internal fun product(id: Int) = state.products.firstOrNull { it.id == id }
    internal fun merchant(id: Int) = state.merchants.firstOrNull { it.id == id }

    internal fun cartLine(c: StubState.CartItem): JsonObject {
        val p = product(c.product)
        return obj("id_cart" to c.id, "id_produk" to c.product, "nama_produk" to (p?.name ?: ""), "deskripsi_produk" to (p?.desc ?: ""), "qty" to c.qty,
            "harga_publish_produk" to (p?.price ?: 0).toString(), "sub_total" to state.price(c), "image_produk" to (p?.image ?: ""),
            "is_available" to 1, "is_simple_produk" to if (c.varian.isEmpty()) 1 else 0, "catatan_produk" to c.note, "is_valid_varian" to 1)
    }

    internal fun addToCart(r: Req): Reply {
        val user = me(r); val pid = r.i("id_produk"); val qty = r.i("qty")
        val p = product(pid) ?: return err(404, "Produk tidak ditemukan")
        if (qty <= 0) return err(400, "Jumlah tidak valid")
        val varian = r.ints("varian")
        val c = state.carts.firstOrNull { it.user == user && it.product == pid && it.varian == varian }?.apply { this.qty += qty; note = r.s("catatan") }
            ?: StubState.CartItem(state.next(), user, p.merchant, pid, qty, varian, r.s("catatan")).also { state.carts += it }
        return ok2(obj("id_cart" to c.id), "Berhasil ditambahkan ke keranjang")
    }

    internal fun editCart(r: Req): Reply {
        val c = state.carts.firstOrNull { it.id == r.i("id_cart") } ?: return err(404, "Keranjang tidak ditemukan")
        if (r.i("qty") <= 0) state.carts.remove(c) else { c.qty = r.i("qty"); c.varian = r.ints("varian"); c.note = r.s("catatan") }
        return ok2(obj("id_cart" to c.id), "Keranjang diperbarui")
    }

    internal fun listCart(r: Req): Reply {
        val mine = state.carts.filter { it.user == me(r) }
        return ok2(mine.groupBy { it.merchant }.map { (mid, lines) ->
            val m = merchant(mid)
            obj("id_merchant" to mid, "nama_merchant" to (m?.name ?: ""), "alamat_merchant" to (m?.address ?: ""), "lokasi_merchant" to "${m?.lat},${m?.lng}",
                "cart" to lines.map { cartLine(it) })
        })
    }

    internal fun checkout(r: Req): Reply {
        val user = me(r)
        val ids = r.body.getAsJsonArray("merchant")?.flatMap { m -> m.asJsonObject.getAsJsonArray("cart")?.map { it.asJsonObject["id_cart"].asInt } ?: emptyList() } ?: emptyList()
        val lines = state.carts.filter { it.user == user && it.id in ids }
        if (lines.isEmpty()) return err(400, "Keranjang kosong")
        val dest = r.body.getAsJsonObject("destination") ?: JsonObject()
        val total = lines.sumOf { state.price(it) }
        val co = StubState.Checkout(state.next(), user, dest, lines.toList(), total).also { state.checkouts[it.id] = it }
        val pesanan = lines.groupBy { it.merchant }.map { (mid, ls) ->
            val m = merchant(mid)
            obj("id_merchant" to mid, "nama_merchant" to (m?.name ?: ""), "alamat_merchant" to (m?.address ?: ""), "is_open" to 1, "is_valid_distance" to 1,
                "cart" to ls.map { c -> val p = product(c.product)
                    obj("id_cart" to c.id, "id_produk" to c.product, "nama_produk" to (p?.name ?: ""), "qty" to c.qty, "sub_total" to state.price(c),
                        "catatan" to c.note, "harga_publish_produk" to (p?.price ?: 0), "image_produk" to (p?.image ?: ""), "deskripsi_produk" to (p?.desc ?: "")) })
        }
        val data = obj("id_checkout" to co.id, "total_biaya_pesanan" to total, "grand_total_tagihan" to total, "grand_total_awal" to total,
            "pesanan" to pesanan, "rute_perjalanan" to route(lines, dest))
        return ok2(obj("verifikasi_1" to obj("status_verifikasi" to 1, "data_pesanan" to data), "verifikasi_2" to obj("status_verifikasi" to 1)))
    }

    internal fun route(lines: List<StubState.CartItem>, dest: JsonObject): List<JsonObject> {
        dest.getAsJsonArray("rute")?.let { r -> return r.map { it.asJsonObject } }  // the stops a ride or courier quote kept
        val stops = lines.map { it.merchant }.distinct().mapNotNull { merchant(it) }.mapIndexed { i, m ->
            obj("titik_perjalanan" to "${m.lat},${m.lng}", "tipe" to "pickup", "id_lokasi" to m.id, "nama_lokasi" to m.name, "alamat_lokasi" to m.address, "urutan_perjalanan" to i + 1)
        }
        return stops + obj("titik_perjalanan" to dest.str("koordinat"), "tipe" to "destination", "nama_lokasi" to dest.str("nama_lokasi"),
            "alamat_lokasi" to dest.str("alamat"), "detail_lokasi_pengiriman" to dest.str("detail_lokasi"), "urutan_perjalanan" to stops.size + 1)
    }

    internal fun createOrder(r: Req, layanan: Int): Reply {
        val user = me(r)
        if (state.user(user) == null) return err(404, "User tidak ditemukan")
        val co = state.checkouts[r.i("id_checkout")]
        val cartIds = r.ints("cart")
        val lines = co?.lines ?: state.carts.filter { it.user == user && it.id in cartIds }
        if (layanan == 3 && lines.isEmpty()) return err(400, "Keranjang kosong")
        val dest = co?.dest ?: state.checkouts.values.filter { c -> c.user == user && c.lines.any { it.id in cartIds } }.maxByOrNull { it.id }?.dest ?: JsonObject()
        val payment = r.i("id_jenis_pembayaran")
        val o = StubState.Order(state.next(), user, layanan, payment, lines.sumOf { state.price(it) }, lines.toList(), dest, state.now(), if (payment == 1) "05" else "04")
        state.orders[o.id] = o
        state.carts.removeAll { c -> lines.any { it.id == c.id } }
        state.notify(user, "Pesanan dibuat", "Pesanan #${o.id} berhasil dibuat", "14", o.id)
        return ok2(obj("status" to 1, "deskripsi" to "Pesanan berhasil dibuat", "data" to payData(o)), "Pesanan berhasil dibuat")
    }

    internal fun payData(o: StubState.Order) = obj("order_id" to o.id.toString(), "amount" to o.amount,
        "url_action" to if (o.payment == 1 || o.payment == 2) "" else "${url}pay/${o.id}",
        "link_type" to when (o.payment) { 1, 2 -> ""; 5 -> "qr"; else -> "link" },
        "nmid" to if (o.payment == 5) "ID${o.id}" else "", "transaction_expired" to if (o.state == "04") state.now(Date(System.currentTimeMillis() + 3600_000)) else "")

    internal fun order(r: Req): StubState.Order? = state.orders[r.i("order_id")]?.takeIf { it.user == me(r) || me(r) == 0 }

    internal fun orderCart(o: StubState.Order) = o.lines.map { c -> val p = product(c.product)
        obj("id_cart" to c.id, "id_produk" to c.product, "id_merchant" to c.merchant, "nama_produk" to (p?.name ?: ""), "image_produk" to (p?.image ?: ""),
            "qty" to c.qty.toString(), "catatan" to c.note, "harga_publish_produk" to (p?.price ?: 0).toString(), "sub_total" to linePrice(c).toString())
    }
    internal fun menuSummary(o: StubState.Order) = o.lines.joinToString(", ") { "${it.qty}x ${product(it.product)?.name ?: ""}" }
    internal fun orderMerchant(o: StubState.Order) = merchant(o.lines.firstOrNull()?.merchant ?: 0)
    /** Orders the active list shows: running ones, those waiting for payment and those whose payment failed (retried from there). */
    private val active = setOf("01", "02", "03", "04", "05", "06", "07", "X4")

    /** An order's payment: the dishes' price (the order lines', with their variants), the whole bill, the fare (the rest); a refund (driver or merchant cancelled) goes to the member's digital wallet, none for cash. */
    internal fun pay(o: StubState.Order) = dishesPrice(o).let { dishes -> obj("expired_payment" to payData(o)["transaction_expired"], "total_biaya_pesanan" to dishes.toString(),
        "grand_total_tagihan" to o.amount.toString(), "id_jenis_pembayaran" to o.payment, "status_payment" to (o.state != "04"),
        "jenis_pembayaran" to (state.payments.firstOrNull { it.value == o.payment }?.name ?: ""), "id_jenis_pembayaran_refund" to if (o.payment == 1) 0 else 2,
        "ongkos_kirim" to "${o.amount - dishes}", "ongkos_kirim_final" to "${o.amount - dishes}") }

    /** Order info; valid_cancel_order 0 lets the user cancel (waiting for payment or a driver), as the ongoing screens read it. */
    internal fun infoOrder(r: Req): Reply {
        val o = order(r) ?: return err(404, "Pesanan tidak ditemukan")
        val summary = obj("order_id" to o.id, "waktu_order" to o.created, "state_order" to o.state, "status_order" to state.stateText(o.state),
            "is_reviewed" to o.reviewed, "valid_cancel_order" to if (o.state in setOf("04", "05")) 0 else 1, "alasan_pembatalan_driver" to o.reason)
            .apply { driverOf(o).entrySet().forEach { (k, v) -> add(k, v) } }
        val pesanan = o.lines.groupBy { it.merchant }.map { (mid, _) -> val m = merchant(mid)
            obj("nama_merchant" to (m?.name ?: ""), "image_merchant" to (m?.image ?: ""), "id_merchant" to mid, "is_open" to true, "is_available" to 1,
                "cart" to orderCart(o).filter { it["id_merchant"].asInt == mid }) }
        return ok2(obj("summary_order" to summary, "rute_perjalanan" to route(o.lines, o.dest), "pesanan" to pesanan, "pembayaran" to pay(o)))
    }

    internal fun infoOrderHistory(r: Req): Reply {
        val o = order(r) ?: return err(404, "Pesanan tidak ditemukan")
        val rides = state.part(RideCourierState::class) { RideCourierState() }
        // An order from several restaurants relates its parts, one per restaurant (the multi-restaurant detail opens from them).
        val parts = o.lines.groupBy { it.merchant }.takeIf { it.size > 1 }.orEmpty().map { (mid, lines) -> val m = merchant(mid)
            obj("idx" to "${o.id}-$mid", "order_id" to o.id, "id_merchant" to mid, "nama_merchant" to (m?.name ?: ""), "image_merchant" to (m?.image ?: ""),
                "waktu_order" to o.created, "status_order" to state.stateText(o.state), "qty" to lines.sumOf { it.qty }.toString(),
                "daftar_menu" to lines.joinToString(", ") { "${it.qty}x ${product(it.product)?.name ?: ""}" }, "total" to lines.sumOf { linePrice(it) }.toString()) }
        return ok2(obj("pembayaran" to pay(o), "data_driver" to driverOf(o).apply { addProperty("is_driver_reviewed", o.reviewed) },
            "data_order" to obj("order_id" to o.id, "waktu_order" to o.created, "status_order" to state.stateText(o.state), "state_order" to o.state, "alasan_pembatalan_driver" to o.reason,
                "mode_order" to (rides.modes[o.id] ?: 0), "survey_status" to if (rides.surveyAnswers.containsKey(o.id)) 1 else 0),
            "rute_perjalanan" to route(o.lines, o.dest), "pesanan" to orderCart(o), "order_terkait" to parts))
    }

    internal fun activeOrders(r: Req): Reply {
        val mine = state.orders.values.filter { it.user == me(r) && it.state in active }.sortedByDescending { it.id }
        return ok2(obj("jumlah_pesanan_aktif" to mine.size, "jumlah_remaining_review_merchant" to state.orders.values.count { it.user == me(r) && it.state == "00" && it.reviewed == 0 },
            "pesanan_aktif" to mine.map { o -> val m = orderMerchant(o)
                obj("order_id" to o.id, "grand_total_tagihan" to o.amount.toString(), "id_jenis_layanan" to o.layanan, "id_jenis_pembayaran" to o.payment,
                    "jenis_pembayaran" to "", "expired_payment" to payData(o)["transaction_expired"], "data_driver" to driverOf(o),
                    // One row a recipient's stop for a delivery (its name), else one; each with the order's status text.
                    "data_pesanan" to (o.dest.getAsJsonArray("rute")?.map { it.asJsonObject }?.filter { it.str("tipe_perjalanan") == "delivery" }?.takeIf { it.isNotEmpty() } ?: listOf(o.dest)).map { s ->
                        obj("state_order" to o.state, "deskripsi_state_order" to state.stateText(o.state), "waktu_order" to o.created, "nama_merchant" to (m?.name ?: ""), "image_merchant" to (m?.image ?: ""),
                        "alamat_tujuan" to (s.str("alamat_lokasi").ifEmpty { o.dest.str("alamat") }), "nama_penerima" to s.str("nama"), "id_merchant" to (m?.id ?: 0), "is_shop" to if (o.layanan == 5) 1 else 0) })
            }))
    }

    /** The driver who took an order (running: picked up, on the way, arrived; finished; or cancelled by the driver): the first
     *  of the service's vehicle kind. */
    private fun driverFor(o: StubState.Order) = state.drivers.takeIf { o.state in setOf("01", "02", "03", "00", "X2") }
        ?.first { it.kategori == if (o.layanan == 2) "RODA 4" else "RODA 2" }

    /** The driver of an order, with the rating its reviews gave and its finished trips. */
    private fun driverOf(o: StubState.Order): JsonObject {
        val d = driverFor(o) ?: return JsonObject()
        val trips = state.orders.values.filter { it.state == "00" && driverFor(it) == d }.map { it.id }
        val rates = state.part(OrderState::class) { OrderState() }.ratings.filter { it.target == "driver" && it.rating > 0 && it.order in trips }
        return obj("id_driver" to d.id, "nama_driver" to d.name, "hp_driver" to "0812000${d.id}", "foto_driver" to "", "image_profil_driver" to "",
            "nopol_kendaraan_driver" to "AB ${d.id} XY", "jenis_kendaraan_driver" to if (d.kategori == "RODA 4") "Avanza" else "Honda Beat",
            "rating_driver" to String.format(Locale.US, "%.1f", rates.map { it.rating }.average().takeUnless { it.isNaN() } ?: 0.0), "total_trip" to trips.size.toString())
    }

    internal fun historyOrders(r: Req): Reply {
        // Past orders only: the running ones (and those waiting for or retrying a payment) are pesanan-aktif's.
        val mine = state.orders.values.filter { it.user == me(r) && it.state !in active }.sortedByDescending { it.id }
        fun row(o: StubState.Order) = orderMerchant(o).let { m ->
            obj("order_id" to o.id, "idx" to o.id.toString(), "total" to o.amount, "qty" to o.lines.sumOf { it.qty }, "nama_merchant" to (m?.name ?: ""),
                "id_merchant" to (m?.id ?: 0), "image_merchant" to (m?.image ?: ""), "daftar_menu" to menuSummary(o), "waktu_order" to o.created,
                "status_order" to state.stateText(o.state), "state_order" to o.state, "is_reviewed" to o.reviewed, "is_open" to true, "is_available" to 1, "is_valid_distance" to 1,
                "id_jenis_layanan" to o.layanan, "is_shop" to if (o.layanan == 5) 1 else 0, "nama_tempat_tujuan" to o.dest.str("nama_lokasi"),
                "alamat_tujuan" to o.dest.str("alamat"), "titik_tujuan" to o.dest.str("koordinat"),
                // The trip's stops: a ride's pickup and destination, a delivery's recipients (the rows count them), a shop order's shops.
                "list_id_perjalanan" to if (o.layanan == 5) o.lines.map { it.merchant }.distinct().mapNotNull { merchant(it) }.mapIndexed { i, s ->
                    obj("tipe_perjalanan" to "pickup", "nama_lokasi" to s.name, "alamat_lokasi" to s.address, "titik_perjalanan" to "${s.lat},${s.lng}", "urutan_pengiriman" to i + 1) }
                else (o.dest.getAsJsonArray("rute")?.map { it.asJsonObject }?.filter { o.layanan != 4 || it.str("tipe_perjalanan") != "pickup" }
                    ?: if (o.layanan == 4) listOf(obj("tipe_perjalanan" to "delivery", "nama" to o.dest.str("nama_lokasi"), "nama_lokasi" to o.dest.str("nama_lokasi"),
                        "alamat_lokasi" to o.dest.str("alamat"), "titik_perjalanan" to o.dest.str("koordinat"), "urutan_pengiriman" to 1)) else emptyList()),
                "list_id_produk" to o.lines.map { c -> obj("id_produk" to c.product, "nama_produk" to (product(c.product)?.name ?: "")) })
        }
        // Finished food orders not yet reviewed head the history page, each with its emoji rating row.
        // The paged history asks by ?page=N (from 1) with its form's offset 0: page N holds the rows after N-1 pages;
        // a page past the last is not found (the app's list ends on an answer without rows, not on an empty page).
        val page = r.query["page"]?.toIntOrNull()
        val rows = page?.let { n -> (r.i("limit").takeIf { it > 0 } ?: 10).let { l -> mine.drop((n - 1).coerceAtLeast(0) * l).take(l) } } ?: mine.paged(r)
        if (page != null && page > 1 && rows.isEmpty()) return err(404, "Riwayat pesanan tidak ditemukan")
        return ok2(obj("data_riwayat_pesanan" to rows.map(::row),
            "data_remaining_review_pesanan" to mine.filter { it.layanan == 3 && it.state == "00" && it.reviewed == 0 }.map(::row)))
    }

    internal fun cancel(r: Req): Reply {
        val o = order(r) ?: return err(404, "Pesanan tidak ditemukan")
        if (o.state !in active) return err(400, "Pesanan tidak dapat dibatalkan")
        o.reason = r.s("deskripsi_alasan").takeIf { it != "0" } ?: state.reasons.getOrElse(r.i("id_alasan") - 1) { "" }
        state.setOrderState(o.id, "X3")
        return ok2(obj("message" to "Pesanan #${o.id} dibatalkan"), "Pesanan dibatalkan")
    }

    internal fun reorder(r: Req): Reply {
        val o = order(r) ?: return err(404, "Pesanan tidak ditemukan")
        o.lines.filter { r.i("id_merchant") == 0 || it.merchant == r.i("id_merchant") }
            .forEach { c -> state.carts += StubState.CartItem(state.next(), o.user, c.merchant, c.product, c.qty, c.varian, c.note) }
        return ok2(null, "Berhasil ditambahkan ke keranjang")
    }

    // ---- balance ----
    internal fun saldoHistory(r: Req): Reply {
        val f = r.s("filter")
        val rows = state.ledger.filter { it.user == me(r) && (f.isBlank() || it.type == f || it.name.contains(f, true)) }.sortedByDescending { it.id }
        return ok1(obj("riwayat_transaksi" to rows.paged(r).map { l ->
            obj("id_transaksi" to l.id, "nama_transaksi" to l.name, "tanggal" to state.now(l.date).substringBefore(' '), "jam" to state.now(l.date).substringAfter(' '),
                "total" to kotlin.math.abs(l.nominal).toString(), "nominal" to kotlin.math.abs(l.nominal).toString(), "type_transaksi" to if (l.nominal >= 0) "in" else "out")
        }))
    }

    internal fun inquiry(r: Req): Reply {
        val user = me(r); val amount = r.i("amount")
        if (amount <= 0 || amount > state.balance(user, "point")) return err(400, "Saldo bonus tidak cukup")
        val sc = r.s("bank_code").isBlank() && r.s("bank_account_number").isBlank() // to the user's SpeedCash account, by phone
        val c = StubState.Cashout(state.next(), user, if (sc) "SpeedCash" else r.s("bank_name"), if (sc) r.s("phone") else r.s("bank_account_number"),
            if (sc) userOf(r)?.str("name") ?: "" else r.s("bank_account_name"), amount).also { state.cashouts[it.id] = it }
        return ok1(obj("cashout_inq" to obj("transaction_id" to c.id, "transaction_code" to "CO${c.id}", "nominal" to amount.toString(), "nominal_admin" to "0",
            "message" to "Tarik bonus ke ${c.bankName}", "beneficiary_name" to c.accountName, "url" to "", "bank_account_number" to c.account,
            "otp_request" to 0, "bank_image_url" to r.s("bank_image_url"))))
    }

    internal fun cashout(r: Req): Reply {
        val c = state.cashouts.remove(r.i("transaction_id")) ?: return err(404, "Transaksi tidak ditemukan")
        state.book(c.user, "Tarik bonus ke ${c.bankName}", "point", -c.amount)
        state.notify(c.user, "Tarik bonus", "Tarik bonus Rp${c.amount} ke ${c.bankName} berhasil", "4", cashout = c)
        if (c.bankName == "SpeedCash") bb.byPhone(c.account)?.let { bb.credit(it, "BONUS", "BONUS", "Tarik bonus", c.account, c.amount.toLong()) }
        return ok1(obj("cashout_pay" to obj("rek_tujuan" to c.account, "nama_tujuan" to c.accountName, "nama_bank" to c.bankName,
            "total" to c.amount.toString(), "nominal" to c.amount.toString(), "nominal_admin" to "0")))
    }

    // ---- notifications, social ----
    internal fun socialJson(n: StubState.Social): JsonObject {
        val src = state.user(n.src)
        return obj("id" to n.id, "type" to n.type, "src_id" to n.src.toString(), "id_parent" to n.parent, "description" to n.description, "comment" to "",
            "src_username" to (src?.str("username") ?: ""), "meta_image" to "", "created_at" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(n.created)!!),
            "is_follow" to state.follows.contains(n.user to n.src), "is_read" to n.read, "src_photo" to listOf(src?.str("photo") ?: ""),
            "id_connect" to listOf(n.src), "username_connect" to listOf(src?.str("username") ?: ""))
    }

    /** A social notice to [to] (a like, 1, or a comment, 2, on their post; [parent] the post or comment), none to oneself. */
    internal fun notice(to: Int, type: Int, from: Int, text: String, parent: Int) {
        if (to != from && state.user(to) != null) state.socials += StubState.Social(state.next(), to, type, from, text, state.now(), parent = parent)
    }

    internal fun follow(r: Req, on: Boolean): Reply {
        val from = state.tokens[r.token] ?: 0
        val to = r.i("id_user")
        if (state.user(from) == null || state.user(to) == null || from == to) return err(400, "User tidak valid")
        val changed = if (on) state.follows.add(from to to) else state.follows.remove(from to to)
        if (changed) {
            listOf(from to "following", to to "follower").forEach { (id, k) -> state.user(id)!!.addProperty(k, state.follows.count { if (k == "following") it.first == id else it.second == id }) }
            if (on) state.socials += StubState.Social(state.next(), to, 7, from, "mulai mengikutimu", state.now())
        }
        return ok1(null, if (on) "Berhasil mengikuti" else "Berhenti mengikuti")
    }

    // ---- eatline posts, drivers, payment methods ----
    internal fun postJson(p: StubState.Post): JsonObject {
        val m = merchant(p.merchant); val u = state.user(p.user); val prices = p.menus.mapNotNull { product(it)?.price }
        val name = u?.str("name") ?: m?.name ?: ""
        return obj("id" to p.id, "id_user" to if (u != null) p.user else p.merchant, "type_user" to if (u != null) 0 else 1, "type_post" to 1,
            "name_user" to name, "username" to (u?.str("username") ?: name.lowercase().filter { it.isLetterOrDigit() }),
            "photo_user" to (u?.str("photo") ?: media("img/merchant-${p.merchant}.png")), "description" to p.description, "created_at" to p.created,
            "is_liked" to false, "tag_merchant" to p.merchant, "name_merchant" to (m?.name ?: ""), "merchant_name" to (m?.name ?: ""),
            "merchant_address" to (m?.address ?: ""), "merchant_lat" to m?.lat, "merchant_long" to m?.lng, "tag_food" to p.menus.map { it.toString() },
            "price_min" to (prices.minOrNull() ?: 0), "price_max" to (prices.maxOrNull() ?: 0), "mention" to emptyList<Int>(),
            "hashtag" to Regex("#(\\w+)").findAll(p.description).map { it.groupValues[1] }.toList(),
            "count" to obj("like" to p.likes, "comment" to 0, "share" to 0, "view" to p.views),
            "sound" to obj("id" to 0, "title" to "Suara asli", "meta_image" to "", "url" to "", "duration" to 0),
            "content" to obj("mime_type" to "image/png", "url" to media(p.image), "file_extension" to "png", "size" to 0, "meta_image" to media(p.image), "duration" to 0))
    }

    internal fun nearDrivers(r: Req): Reply {
        val lat = r.s("latitude").toDoubleOrNull() ?: return err(400, "Koordinat tidak valid")
        val lng = r.s("longitude").toDoubleOrNull() ?: return err(400, "Koordinat tidak valid")
        val near = state.drivers.filter { (r.s("kategori_kendaraan").isBlank() || it.kategori == r.s("kategori_kendaraan")) && dist(lat, lng, it.lat, it.lng) <= 3000 }
        return ok2(obj("driver" to near.map { obj("latitude" to it.lat.toString(), "longitude" to it.lng.toString(), "kategori_kendaraan" to it.kategori) }, "jumlah_driver" to near.size))
    }

    internal fun paymentList(r: Req): Reply {
        val u = userOf(r)
        return ok2(obj("nama_layanan" to "", "id_user" to (u?.str("id_user") ?: "0"), "bonus_poin" to (u?.str("bonus_poin") ?: "0"),
            "payment_group" to state.payments.groupBy { it.group }.map { (g, ps) -> obj("group_id" to g, "group_name" to ps[0].groupName, "payment_list" to ps.map { p ->
                obj("name" to p.name, "desc" to p.desc, "image" to media("img/pay-${p.value}.png"), "is_active" to "1", "is_open" to "1", "value" to p.value,
                    "is_cash" to if (p.cash) "1" else "0", "is_selectable" to true, "is_checked" to false, "is_first" to true, "status_active" to 1)
            }) }))
    }

    // ---- vouchers, missions ----
    internal fun claimJson(p: StubState.Promo): JsonObject {
        val o = state.user(p.owner)
        return obj("code" to p.code, "id_promo" to p.id, "id_owner_promo" to p.owner, "owner_name" to (o?.str("name") ?: ""), "owner_email" to (o?.str("email") ?: ""),
            "owner_photo" to (o?.str("photo") ?: ""), "owner_username" to (o?.str("username") ?: ""), "bonus_value" to p.bonus, "reward_poin" to p.rewardPoin)
    }

    internal fun redeem(r: Req): Reply {
        val user = me(r)
        val p = state.promos.firstOrNull { it.id == r.i("id_promo_nft") } ?: return err(404, "Kode promo tidak ditemukan")
        if (p.owner == user) return err(400, "Kode milik sendiri tidak dapat diklaim")
        val list = state.claimed.getOrPut(user) { mutableListOf() }
        if (p.id in list) return err(400, "Kode promo sudah diklaim")
        list += p.id
        if (p.owner > 0) state.user(user)?.add("refferal_info", claimJson(p).apply { remove("id_promo"); addProperty("id_user_owner", p.owner) })
        state.book(user, "Bonus kode ${p.code}", "bonus_point", p.bonus.toInt()); state.user(user)?.addProperty("is_redeem", 1)
        return ok2(claimJson(p), "Kode promo berhasil diklaim")
    }

    internal fun missionDone(user: Int) = state.orders.values.filter { it.user == user && it.state == "00" }.sortedBy { it.id }

    internal fun missions(r: Req): Reply {
        val user = me(r); val done = missionDone(user); val claim = state.missionClaims[user]
        return ok1(obj("detail_misi" to obj("nama_misi" to "Selesaikan ${state.missionGoal} pesanan", "jumlah_misi" to state.missionGoal,
            "status_all_misi" to if (done.size >= state.missionGoal) 1 else 0, "periode_misi_akhir" to state.now(Date(System.currentTimeMillis() + 30L * 86_400_000)), "deskripsi_misi" to "Selesaikan ${state.missionGoal} pesanan untuk mendapat kode promo"),
            // status_reward: 0 under way, 1 done and ready to claim, 2 claimed (P3kFragment's layouts).
            "detail_reward" to obj("tipe_reward" to "kode_promo", "status_reward" to when { claim != null -> "2"; done.size >= state.missionGoal -> "1"; else -> "0" },
                "kode_promo" to (claim?.code ?: ""), "deskripsi_reward" to "Kode promo potongan Rp10.000", "total_reward" to "Rp10.000"),
            "list_misi" to done.take(state.missionGoal).map { o -> obj("id_misi_user" to o.id, "id_user" to user, "status_misi" to 1, "order_id" to o.id.toString(),
                "status_reward" to if (claim != null) 1 else 0, "tanggal_misi_update" to o.created) }))
    }

    internal fun claimMission(r: Req): Reply {
        val user = me(r)
        if (missionDone(user).size < state.missionGoal) return err(400, "Misi belum selesai")
        if (state.missionClaims.containsKey(user)) return err(400, "Hadiah sudah diklaim")
        val p = StubState.Promo(state.next(), "MISI$user", 0, "10000").also { state.promos += it; state.missionClaims[user] = it }
        state.claimed.getOrPut(user) { mutableListOf() } += p.id
        return ok1(obj("status_reward" to 1, "expiry_at" to state.now(Date(System.currentTimeMillis() + 30L * 86400_000)), "kode_promo" to p.code), "Hadiah berhasil diklaim")
    }

    // ---- payment web pages (BASE_URL_PAYMENT) ----
    internal fun html(title: String, body: String) = Reply(200, "<!doctype html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h3>$title</h3>$body</body></html>", "text/html; charset=utf-8")
    internal fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    internal fun payPage(r: Req, o: StubState.Order?): Reply {
        o ?: return html("Pembayaran", "<p>Pesanan tidak ditemukan</p>")
        if (r.method == "POST") return html("Pembayaran", if (state.pay(o.id)) "<p id=\"status\">Pembayaran pesanan #${o.id} berhasil</p>" else "<p id=\"status\">Pesanan #${o.id} tidak menunggu pembayaran</p>")
        return html("Pembayaran", "<p>Pesanan #${o.id}</p><p id=\"amount\">Rp${o.amount}</p><form method=\"post\" action=\"${url}pay/${o.id}\"><button id=\"pay\" type=\"submit\">Bayar</button></form>")
    }

    internal fun paymentWeb(r: Req, what: String): Reply {
        val data = state.enc[r.query["data"] ?: ""]
        val o = data?.let { state.orders[it.str("order_id").toIntOrNull() ?: 0] }
        if (o != null) return payPage(r, o)
        val u = state.user(r.query["user"]?.toIntOrNull() ?: 0) ?: state.byPhone(r.query["user"] ?: "")
        return html(what, "<p>Pengguna: ${esc(u?.str("name") ?: r.query["user"] ?: "")}</p>" + (data?.let { "<p>Nominal: Rp${it.str("amount")}</p>" } ?: ""))
    }

    private val routes: List<Route> = startRoutes() + orderRoutes() + foodShopRoutes() + rideCourierRoutes() + socialRoutes() +
        creatorRoutes() + bebasbayarBillsRoutes() + bebasbayarAccountRoutes() + listOf(
        post("oauth/token") { tokenReply(it, 0) },
        post("oauth/check") { reply(200, obj("status" to if (state.tokens.containsKey(it.token)) 1 else 0, "rc" to 200, "rd" to "Sukses")) },
        post("oauth/refresh-token") { r ->
            val u = state.byEmail(r.s("email")) ?: state.byPhone(r.s("phone_user"))
            if (u == null) err(404, "Akun tidak ditemukan") else tokenReply(r, u.str("id_user").toInt())
        },
        post("user/sign-in") { signIn(it) },
        post("v2/user/sign-in") { signIn(it) },
        post("user/sign-out") { r -> state.tokens.remove(r.token); ok1(null, "Logout berhasil") },
        post("user/register") { register(it) },
        post("v2/user/register") { register(it) },
        post("user/update") { updateProfile(it) },
        post("user/check/email") { r -> if (state.byEmail(r.s("email")) != null) ok1(null, "Email terdaftar") else err(404, "Email belum terdaftar") },
        post("user/check/phone") { r -> if (state.byPhone(r.s("phone_user").ifBlank { r.s("phone") }) != null) ok1(null, "Nomor terdaftar") else err(404, "Nomor belum terdaftar") },
        post("user/check/username") { r -> if (state.byUsername(r.s("username")) != null) ok1(null, "Username sudah pernah terdaftar") else ok1(null, "Available") },
        get("user/detail") { r -> userOf(r)?.let { ok1(it) } ?: err(404, "User tidak ditemukan") },
        get("user/content-counter") { r ->
            val n = state.posts.count { it.user == me(r) }.toString()
            ok1(obj("count_content" to n, "bonus_amount" to "0", "current_content" to n, "max_bonus_content" to "0"))
        },
        get("user/(banner|banner-food-user)") { r ->
            ok1(state.banners.filter { it["id_kota"]?.asInt.let { k -> k == null || k == 0 || k == r.i("id_kota") } }.map { b -> b.deepCopy().apply { addProperty("banner", media(str("banner"))) } })
        },
        post("(otp|v2/user/signin-otp)/(sms|wa|call)/send") { otpSend(it) },
        post("(otp|v2/user/signin-otp)/(sms|wa|call)/check") { otpCheck(it) },

        post("poin/history") { saldoHistory(it) },
        post("poin/{id}/update") { r ->
            val u = state.user(r.vars[0].toIntOrNull() ?: 0) ?: return@post err(404, "User tidak ditemukan")
            val id = u.str("id_user").toInt()
            ok1(obj("info_poin" to obj("phone" to u.str("phone"), "email" to u.str("email"), "poin" to state.balance(id, "point").toString(),
                "bonus_poin" to state.balance(id, "bonus_point").toString(), "total_point" to (state.balance(id, "point") + state.balance(id, "bonus_point")).toString(),
                "is_redeem" to (u.get("is_redeem")?.asInt ?: 0))))
        },
        get("poin/list-bank") { r -> if (!state.tokens.containsKey(r.token)) err(401, "Token tidak valid") else ok1(obj("list_bank" to state.banks.map { (n, k) -> obj("nama_bank" to n, "kode_bank" to k) })) },
        post("poin/cashout/inq") { inquiry(it) },
        post("poin/cashout/validate") { cashout(it) },

        post("b2/address/list-address") { r ->
            val mine = state.addresses.filter { it.user == me(r) }
            val recent = state.orders.values.filter { it.user == me(r) && it.dest.size() > 0 }.sortedByDescending { it.id }.map { it.dest }.distinctBy { it.str("koordinat") }.take(5)
            ok2(obj("list_address" to mine.map { addrJson(it) }, "recent_address" to recent.map { d ->
                obj("place_id" to d.str("place_id_destination"), "title_address" to d.str("nama_lokasi"), "address" to d.str("alamat"),
                    "latitude" to d.str("koordinat").substringBefore(','), "longitude" to d.str("koordinat").substringAfter(',', ""), "note_address" to d.str("detail_lokasi"))
            }))
        },
        post("b2/address/register") { r ->
            if (state.user(me(r)) == null) return@post err(404, "User tidak ditemukan")
            val a = saveAddress(r, StubState.Address(state.next(), me(r), "", "", "", "", "", 0, ""))
            state.addresses += a; ok2(addrJson(a), "Alamat disimpan")
        },
        post("b2/address/edit") { r ->
            val a = state.addresses.firstOrNull { it.id == r.i("id_address") && it.user == me(r) } ?: return@post err(404, "Alamat tidak ditemukan")
            ok2(addrJson(saveAddress(r, a)), "Alamat diubah")
        },
        post("b2/address/delete") { r ->
            if (state.addresses.removeAll { it.id == r.i("id_address") && it.user == me(r) }) ok2(null, "Alamat dihapus") else err(404, "Alamat tidak ditemukan")
        },
        post("(b2/place/auto-complete|b2/place/auto-complete-destination|b2/place/auto-complete-origin|b3/place/auto-complete-shop)") { autoComplete(it) },
        post("b2/place/get-address-by-longlat") { byLatLng(it) },

        post("b2/cart/edit-cart") { editCart(it) },
        post("b2/cart/delete-from-cart") { r ->
            val ids = r.ints("id_cart")
            if (state.carts.removeAll { it.id in ids && it.user == me(r) }) ok2(null, "Dihapus dari keranjang") else err(404, "Keranjang tidak ditemukan")
        },
        post("b2/cart/add-to-cart-from-history") { reorder(it) },
        post("b5/checkout") { checkout(it) },
        post("u5/order-food/create-order") { createOrder(it, 3) },
        post("u5/order-ride/create-order") { createOrder(it, 1) },
        post("u5/order-ride-car/list-driver-sekitar") { nearDrivers(it) },
        post("u6/order/(list-payment|inquiry-payment)") { paymentList(it) },
        post("u6/order-ride-with-pride/create-order") { createOrder(it, 6) },
        post("u5/order-car/create-order") { createOrder(it, 2) },
        post("u2/order-food/retry-payment") { r ->
            val o = order(r) ?: return@post err(404, "Pesanan tidak ditemukan")
            if (o.state == "X4") o.state = "04"  // a failed payment is tried again: the order waits for it anew
            if (o.state != "04") err(400, "Pesanan tidak menunggu pembayaran")
            else ok2(obj("status" to 1, "deskripsi" to "Silakan lanjutkan pembayaran", "data" to payData(o).apply { addProperty("order_id", o.id) }))
        },
        post("u2/history-order/pesanan-aktif") { activeOrders(it) },
        post("u2/history-order/riwayat-pesanan") { historyOrders(it) },
        post("(u2/history-order/hapus-pesanan-aktif|m2/order/cancel-order-by-user)") { cancel(it) },
        post("m2/order/list-reason-cancel") { ok2(state.reasons.mapIndexed { i, s -> obj("id" to i + 1, "alasan" to s, "reason" to s) }) },
        post("b2/review/remaining-review-driver") { r ->
            ok2(obj("remaining_review_driver" to state.orders.values.filter { it.user == me(r) && it.state == "00" && it.reviewed == 0 }.paged(r).map { o -> val d = driverOf(o)
                obj("order_id" to o.id, "id_jenis_layanan" to o.layanan, "waktu_order" to o.created, "summary_menu" to o.lines.map { product(it.product)?.name ?: "" },
                    "summary_merchant" to o.lines.mapNotNull { merchant(it.merchant)?.name }.distinct(), "mode_order" to (state.part(RideCourierState::class) { RideCourierState() }.modes[o.id] ?: 0),
                    // The driver who took the order, as the order info's data_driver names it.
                    "id_driver" to d["id_driver"], "nama_driver" to d["nama_driver"], "image_profil_driver" to d["image_profil_driver"],
                    "nopol_kendaraan" to d["nopol_kendaraan_driver"], "jenis_kendaraan" to d["jenis_kendaraan_driver"], "no_hp_driver" to d["hp_driver"])
            }))
        },
        post("rate/{id}/(driver-with-subs|merchant|rating-with-tip)") { r ->
            val o = state.orders[r.vars[0].toIntOrNull() ?: 0] ?: return@post err(404, "Pesanan tidak ditemukan")
            o.reviewed = 1; ok1(null, "Terima kasih atas ulasanmu")
        },

        post("notif/list") { r ->
            ok1(obj("list_notif" to state.notifs.filter { it.user == me(r) }.sortedByDescending { it.id }.paged(r).map { n ->
                obj("id_notif" to n.id, "subject" to n.subject, "content" to n.content, "sent_at" to n.sentAt, "type" to n.type, "order_id" to n.orderId).apply {
                    n.cashout?.let { c -> add("id_transaksi", js(c.id)); add("status_transaksi", js(1)); add("nominal_penarikan", js(c.amount.toString())); add("nominal_admin", js("0"))
                        add("bank_tujuan", js(c.bankName)); add("nomor_rekening", js(c.account)); add("nama_rekening", js(c.accountName)); add("metode_pembayaran", js(c.bankName)) }
                }
            }))
        },
        post("notif/delete-notif") { r ->
            val id = r.i("id_notif")
            if (state.notifs.removeAll { it.id == id }) ok1(null, "Notifikasi dihapus") else err(404, "Notifikasi tidak ditemukan")
        },
        get("content/notification/unread") { r -> okC(r, obj("unread_notification" to obj("count" to state.socials.count { it.user == me(r) && !it.read }))) },
        get("content/notification/get") { r -> okC(r, obj("list_notification" to state.socials.filter { it.user == me(r) }.sortedByDescending { it.id }.paged(r).map { socialJson(it) })) },
        post("content/notification/read") { r -> state.socials.filter { it.user == me(r) }.forEach { it.read = true }; ok1(null) },
        post("content/relation/follow") { follow(it, true) },
        post("content/relation/unfollow") { follow(it, false) },

        get("voucher/recomendations") { r -> state.claimed[me(r)].orEmpty().mapNotNull { id -> state.promos.firstOrNull { it.id == id } }.map { claimJson(it) }
            .let { ok1(it, if (it.isEmpty()) "Belum ada voucher untuk diklaim" else "Sukses") } },
        post("voucher/visit") { r -> ok1(obj("id" to state.next(), "id_share_link" to r.i("utm_content"), "id_user_visitor" to me(r).toString(), "visit_at" to state.now())) },
        post("voucher/share") { r -> val p = state.promos.firstOrNull { it.owner == me(r) }; ok1(obj("link" to if (p != null) "${url}claim/${p.code}" else "")) },
        post("m3/kode-promo/search") { r ->
            state.promos.firstOrNull { it.code.equals(r.s("code"), true) }?.let { ok2(claimJson(it)) } ?: err(404, "Kode promo tidak ditemukan")
        },
        post("m3/kode-promo/redeem-code") { redeem(it) },
        post("misi/claim-reward") { claimMission(it) },

        get("content/eatline/interest") { r -> okC(r, obj("list_interest" to state.interests.map { (n, id) -> obj("id" to id, "name" to n) })) },
        post("content/eatline/interest") { r ->
            val ids = r.ints("id_group")
            val chosen = state.interests.filter { it.second in ids }.map { (n, id) -> obj("id" to id, "name" to n) }
            userOf(r)?.add("interest", js(chosen))
            okC(r, obj("list_interest" to chosen))
        },
        post("content/eatline/interest/request") { r -> okC(r, obj("list_interest" to emptyList<Any>())) },
        get("content/eatline/new/user/post") { r -> ok1(obj("new_user_post" to state.posts.sortedByDescending { it.created }.map { postJson(it)["photo_user"].asString }.distinct().take(r.i("limit").takeIf { it > 0 } ?: 10))) },
        get("content/eatline/(get|boost)") { r -> ok1(obj("explore" to state.posts.sortedByDescending { it.created }.paged(r).map { postJson(it) })) },
        post("content/eatline/enc") { r ->
            val t = UUID.randomUUID().toString().replace("-", "")
            state.enc[t] = obj("phone" to r.s("phone"), "order_id" to r.i("order_id"), "amount" to r.i("amount"), "id_jenis_layanan" to r.i("id_jenis_layanan"),
                "no_hp_tujuan" to r.s("no_hp_tujuan"), "from_page" to r.s("from_page"), "nama" to r.s("nama"))
            okC(r, obj("enc" to obj("token" to t)))
        },
        post("content/eatline/dec") { r ->
            val d = state.enc[r.s("token")] ?: return@post err(404, "Token tidak dikenal")
            okC(r, obj("dec" to obj("phone" to d.str("phone"), "order_id" to d["order_id"], "amount" to d["amount"])))
        },
        post("chat-read") { ok2(null) },
        get("get-order-id/{no_hp}") { r ->
            val u = state.byPhone(r.vars[0])
            ok2(obj("order_id" to state.orders.values.filter { it.user == (u?.str("id_user")?.toInt() ?: -1) && it.state in active }.map { it.id }, "consumers" to if (u != null) 1 else 0))
        },

        get("v2") { paymentWeb(it, "Pembayaran") },
        get("v2/list-va") { paymentWeb(it, "Isi Saldo") },
        get("speedcash/register") { paymentWeb(it, "Daftar SC") },
        get("img/{name}") { png(it.vars[0]) },
        // A video post's picture (meta_image: its video's path with .png) is served as the images are.
        get("vid/{name}") { r -> r.vars[0].takeIf { it.endsWith(".png") }?.let { png(it) } },
        get("pay/{id}") { payPage(it, state.orders[it.vars[0].toIntOrNull() ?: 0]) },
        post("pay/{id}") { payPage(it, state.orders[it.vars[0].toIntOrNull() ?: 0]) },
    )
}
