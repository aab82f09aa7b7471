// Stand-in for the app's API server: the endpoints of these jobs (see ApiStubServer).
package com.selrizo.lorneto.stub

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** What these routes keep beside StubState: the ratings and tips sent per order. */
class OrderState {
    class Rating(val order: Int, val target: String, val rating: Int, val text: String, val tip: Int)
    val ratings = mutableListOf<Rating>()
}

/** The amounts a payment summary carries beside the shared answer's (discounts, fees, shipping), as plain integers. */
private fun ApiStubServer.withAmounts(reply: ApiStubServer.Reply, at: (JsonObject) -> JsonObject?): ApiStubServer.Reply {
    val o = JsonParser.parseString(reply.body).asJsonObject
    val p = o.getAsJsonObject("data")?.let(at) ?: return reply
    for (k in listOf("ongkos_kirim", "total_biaya_pesanan_coret", "total_biaya_pesanan_per_merchant", "total_diskon_potongan_harga", "biaya_platform"))
        if (!p.has(k) || p[k].asString.isEmpty()) p.addProperty(k, "0")
    if (p["expired_payment"]?.asString.isNullOrEmpty()) p.addProperty("expired_payment", state.now())
    return ApiStubServer.Reply(reply.status, o.toString(), reply.type)
}

private fun ApiStubServer.found(r: ApiStubServer.Req, vararg fields: String): (JsonObject) -> Boolean {
    val q = r.s("search").trim()
    return { o -> q.isNotEmpty() && fields.any { o.str(it).contains(q, true) } }
}

private fun ApiStubServer.merchantsFound(r: ApiStubServer.Req) = state.merchants.map { m ->
    obj("id_merchant" to m.id, "nama" to m.name, "username" to m.name.lowercase().filter { it.isLetterOrDigit() }, "address" to m.address,
        "location" to "${m.lat},${m.lng}", "photo" to media(m.image), "rating" to "4.8", "is_open" to 1, "is_available" to 1,
        "jam_buka" to "00:00:00", "jam_tutup" to "23:59:59", "jarak" to dist(r.s("lat").toDoubleOrNull() ?: 0.0, r.s("long").toDoubleOrNull() ?: 0.0, m.lat, m.lng).toInt())
}.filter(found(r, "nama", "address"))

private fun ApiStubServer.menusFound(r: ApiStubServer.Req) = state.products.map { p -> val m = merchant(p.merchant)
    obj("id_produk" to p.id, "nama_produk" to p.name, "id_merchant" to p.merchant, "nama_merchant" to (m?.name ?: ""), "harga_publish" to p.price,
        "image_produk" to media(p.image), "deskripsi_produk" to p.desc, "is_available" to 1, "is_simple_produk" to 1, "is_open" to 1,
        "jam_buka" to "00:00:00", "jam_tutup" to "23:59:59", "location" to "${m?.lat},${m?.lng}")
}.filter(found(r, "nama_produk", "nama_merchant"))

private fun ApiStubServer.usersFound(r: ApiStubServer.Req) = state.users.values.map { u ->
    obj("id_user" to u.str("id_user").toInt(), "nama" to u.str("name"), "username" to u.str("username"), "photo" to media(u.str("photo")))
}.filter(found(r, "nama", "username"))

private fun ApiStubServer.videosFound(r: ApiStubServer.Req) = state.posts.map { p ->
    postJson(p).apply {
        for (k in listOf("menus", "tag_group", "tag_food_group")) add(k, com.google.gson.JsonArray())
        for (k in listOf("merchant_city", "menu", "username_merchant", "photo_merchant", "add_url_link", "nft")) addProperty(k, "")
        addProperty("name_merchant", this["merchant_name"].asString); addProperty("is_reported", false); addProperty("rating", 0)
    }
}.filter(found(r, "description", "name_merchant"))

internal fun ApiStubServer.orderRoutes(): List<ApiStubServer.Route> {
    val mine = state.part(OrderState::class) { OrderState() }
    return listOf(
        post("(t1/info-order-food|u2/info-order)") { r -> withAmounts(infoOrder(r)) { it.getAsJsonObject("pembayaran") } },
        post("(t1/info-order-food|u2/info-order)/riwayat") { r -> withAmounts(infoOrderHistory(r)) { it.getAsJsonObject("pembayaran") } },

        get("content/search/all") { r ->
            okC(r, obj("search_all" to obj("merchant" to merchantsFound(r).take(3), "menu" to menusFound(r).take(3), "user" to usersFound(r).take(3), "video" to videosFound(r).take(3))))
        },
        get("content/search/merchants") { r -> okC(r, obj("search_user" to merchantsFound(r).paged(r))) },
        get("content/search/menus") { r -> ok1(obj("search_menu" to menusFound(r).paged(r))) },
        get("content/search/users") { r -> okC(r, obj("search_user" to usersFound(r).paged(r))) },
        get("content/search/video") { r -> okC(r, obj("search_video" to videosFound(r).paged(r))) },

        post("rate/merchant/list") {
            ok1(obj("list_rate" to listOf("Rasa enak", "Porsi pas", "Kemasan rapi", "Harga sesuai").mapIndexed { i, s -> obj("id_rate" to i + 1, "jenis_ulasan" to s, "urutan" to i + 1) }))
        },
        post("rate/driver/list-rating") { r ->
            val o = state.orders[r.i("order_id").takeIf { it > 0 } ?: r.i("id_order")]
            ok1(obj("list_rate" to listOf("Ramah", "Tepat waktu", "Berkendara aman", "Lambat").mapIndexed { i, s ->
                obj("id_rate_driver" to i + 1, "jenis_ulasan" to s, "rating_awal" to if (i < 3) 4 else 1, "rating_akhir" to if (i < 3) 5 else 3) },
                "list_tip" to listOf(2000, 5000, 10000), "is_tipped" to if (mine.ratings.any { it.order == o?.id && it.tip > 0 }) 1 else 0))
        },
        post("rate/{id}/(driver-with-subs|merchant|rating-with-tip|tip-driver)") { r ->
            val o = state.orders[r.vars[0].toIntOrNull() ?: 0]?.takeIf { it.user == me(r) } ?: return@post err(404, "Pesanan tidak ditemukan")
            val merchant = r.vars[1] == "merchant"
            mine.ratings += OrderState.Rating(o.id, if (merchant) "merchant" else "driver", r.i("rating"), r.s("ulasan").ifEmpty { r.s("notes") }, r.i("amount"))
            if (r.vars[1] != "tip-driver") o.reviewed = 1
            val m = orderMerchant(o)
            ok1(when {
                merchant -> obj("id_ulasan" to mine.ratings.size, "order_id" to o.id.toString(), "id_merchant" to (m?.id ?: 0).toString(),
                    "nama_merchant" to (m?.name ?: ""), "alamat_merchant" to (m?.address ?: ""), "latitude" to m?.lat, "longitude" to m?.lng)
                r.vars[1] == "rating-with-tip" -> obj("survey_status" to 0)
                else -> null
            }, "Terima kasih atas ulasanmu")
        },
    )
}
