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

/** Search, one answer for every caller (distances shown in km, as the app's search adapters read them; filter_jarak in metres) (lorneto and food search, the creator's merchant tag, friend and video search). */
private val ApiStubServer.fs get() = state.part(FoodShopState::class) { FoodShopState(state) }
private fun ApiStubServer.hit(r: ApiStubServer.Req, vararg texts: String) = r.s("search").trim().let { q -> q.isNotEmpty() && texts.any { it.contains(q, true) } }
private fun ApiStubServer.jarakM(r: ApiStubServer.Req, m: StubState.Merchant): Int {
    val lat = r.s("lat").toDoubleOrNull() ?: 0.0; val lng = r.s("long").toDoubleOrNull() ?: 0.0
    return if (lat == 0.0 && lng == 0.0) 0 else dist(lat, lng, m.lat, m.lng).toInt()
}
private fun ApiStubServer.rating(m: StubState.Merchant) = fs.meta[m.id]?.rating ?: 0.0

/** Merchants within filter_jarak metres, with the statuses filter_status_resto names (a JSON array), in the filter_urutan order (nearest first). */
private fun ApiStubServer.searchMerchants(r: ApiStubServer.Req, keep: (StubState.Merchant) -> Boolean): List<StubState.Merchant> {
    val max = r.i("filter_jarak"); val st = runCatching { JsonParser.parseString(r.s("filter_status_resto")).asJsonArray.map { it.asString } }.getOrDefault(emptyList())
    val l = state.merchants.filter { m -> keep(m) && (max <= 0 || jarakM(r, m) <= max) &&
        ("resto_promo" !in st || fs.meta[m.id]?.promo == true) && ("rating_4+" !in st || rating(m) >= 4) }
    return when (r.s("filter_urutan")) {
        "rating" -> l.sortedByDescending { rating(it) }; "resto_terbaru" -> l.sortedByDescending { it.id }
        "harga" -> l.sortedBy { m -> state.products.filter { it.merchant == m.id }.minOfOrNull { it.price } ?: 0 }; else -> l.sortedBy { jarakM(r, it) }
    }
}

private fun ApiStubServer.merchantsFound(r: ApiStubServer.Req) =
    searchMerchants(r) { m -> hit(r, m.name, *state.products.filter { it.merchant == m.id }.map { it.name }.toTypedArray()) }.map { m -> val meta = fs.meta[m.id]
        obj("id_user" to m.id, "id_merchant" to m.id, "nama" to m.name, "username" to m.name.lowercase().filter { it.isLetterOrDigit() },
            "photo" to media(m.image.ifEmpty { "img/merchant-${m.id}.png" }), "location" to "${m.lat},${m.lng}", "address" to m.address,
            "menu_category" to meta?.categories.orEmpty().joinToString(", ") { fs.categories[it].orEmpty() }, "rating" to rating(m).toString(),
            "count_reviews" to fs.reviews.count { it.merchant == m.id }.toString(), "jarak" to (jarakM(r, m) + 500) / 1000, "is_jastip" to (meta?.jastip ?: 0),
            "status_promo" to if (meta?.promo == true) 1 else 0, "is_available" to 1, "is_open" to fs.isOpen(m.id), "jam_buka" to "${fs.hours(m.id).first}:00", "jam_tutup" to "${fs.hours(m.id).second}:00",
            "is_follow" to state.follows.contains(me(r) to m.id))
    }

private fun ApiStubServer.menusFound(r: ApiStubServer.Req): List<JsonObject> {
    val shops = searchMerchants(r) { true }
    return state.products.filter { p -> hit(r, p.name) && shops.any { it.id == p.merchant } }
        .sortedBy { p -> if (r.s("filter_urutan") == "harga") p.price else shops.indexOfFirst { it.id == p.merchant } }.map { p ->
            val m = merchant(p.merchant)!!; val meta = fs.meta[m.id]; val c = state.carts.filter { it.user == me(r) && it.product == p.id }
            obj("id_merchant" to m.id, "nama_merchant" to m.name, "rating_merchant" to rating(m).toString(), "jarak_merchant" to String.format(java.util.Locale.US, "%.1f", jarakM(r, m) / 1000.0),
                "id_produk" to p.id, "nama_produk" to p.name, "location" to "${m.lat},${m.lng}", "deskripsi_produk" to p.desc, "urutan" to p.id, "is_available" to 1,
                "is_simple_produk" to if (fs.varians.any { it.product == p.id }) 0 else 1, "is_whitelist" to if ((me(r) to p.id) in fs.wishlist) 1 else 0,
                "is_purchase" to if (c.isEmpty()) 0 else 1, "qty_purchase" to c.sumOf { it.qty }, "id_cart" to (c.firstOrNull()?.id ?: 0), "catatan" to (c.firstOrNull()?.note ?: ""),
                "image_produk" to media(p.image.ifEmpty { "img/produk-${p.id}.png" }), "harga_coret" to "0", "harga_publish" to p.price.toString(),
                "is_jastip" to (meta?.jastip ?: 0), "status_promo" to if (meta?.promo == true) 1 else 0, "jam_buka" to "${fs.hours(m.id).first}:00", "jam_tutup" to "${fs.hours(m.id).second}:00", "is_open" to fs.isOpen(m.id))
        }
}

private fun ApiStubServer.usersFound(r: ApiStubServer.Req) = state.users.values.filter { hit(r, it.str("name"), it.str("username")) }.map { u ->
    val id = u.str("id_user").toInt()
    obj("id_user" to id, "nama" to u.str("name"), "username" to u.str("username"), "photo" to media(u.str("photo").ifEmpty { "img/user-$id.png" }),
        "type_user" to 2, "is_follow" to state.follows.contains(me(r) to id))
}

private fun ApiStubServer.videosFound(r: ApiStubServer.Req) = visiblePosts(r).map { socialPost(r, it) }.filter { hit(r, it.str("description"), it.str("name_merchant"), it.str("username")) }.onEach { v ->
    for (k in listOf("menus", "tag_group", "tag_food_group", "carousel_food")) v.add(k, com.google.gson.JsonArray())
    for (k in listOf("merchant_city", "menu", "username_merchant", "photo_merchant", "add_url_link", "nft", "username_last_view_post")) v.addProperty(k, "")
    v.addProperty("is_reported", false); v.addProperty("rating", 0)
}

internal fun ApiStubServer.orderRoutes(): List<ApiStubServer.Route> {
    val mine = state.part(OrderState::class) { OrderState() }
    return listOf(
        post("(t1/info-order-food|u2/info-order)") { r -> withAmounts(infoOrder(r)) { it.getAsJsonObject("pembayaran") } },
        // With related orders (several restaurants) the detail reads its menu total and bill from the *_per_merchant amounts: the whole order's.
        post("(t1/info-order-food|u2/info-order)/riwayat") { r -> withAmounts(infoOrderHistory(r)) { d -> d.getAsJsonObject("pembayaran")?.also { p ->
            val o = order(r); if (o != null && (d.getAsJsonArray("order_terkait")?.size() ?: 0) > 0) {
                p.addProperty("total_biaya_pesanan_per_merchant", dishesPrice(o).toString()); p.addProperty("grand_total_tagihan_per_merchant", o.amount) } } } },
        // The courier order's detail (ongoing and history) reads the same summary, route and payment.
        // Its route is the order's stops as quoted; once the order is done (00) each recipient's stop is delivered (1), with the driver's proof photo.
        post("u5/order-kurir/detail-order") { r -> val o = order(r)
            val reply = withAmounts(infoOrder(r)) { it.getAsJsonObject("pembayaran") }
            val rute = o?.dest?.getAsJsonArray("rute") ?: return@post reply
            val j = JsonParser.parseString(reply.body).asJsonObject
            j.getAsJsonObject("data").add("rute_perjalanan", com.google.gson.JsonArray().apply { rute.forEach { s -> add(s.asJsonObject.deepCopy().apply {
                if (o.state == "00" && str("tipe_perjalanan") != "pickup") { addProperty("status", 1); addProperty("status_text", "Terkirim")
                    addProperty("evidence", media("img/bukti-${o.id}-${str("urutan_pengiriman")}.png")) } }) } })
            ApiStubServer.Reply(reply.status, j.toString(), reply.type) },

        get("content/search/all") { r ->
            okC(r, obj("search_all" to obj("merchant" to merchantsFound(r).take(2), "menu" to menusFound(r).take(2), "user" to usersFound(r).take(2), "video" to videosFound(r).take(6))))
        },
        get("content/search/merchants") { r -> okC(r, obj("search_user" to merchantsFound(r).paged(r))) },
        get("content/search/menus") { r -> okC(r, obj("search_menu" to menusFound(r).paged(r))) },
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
            // A tip is paid from the user's SpeedCash balance (saldo_jk), refused above it.
            val tip = if (merchant) 0 else r.i("amount"); val user = state.user(me(r))
            val balance = user?.get("saldo_jk")?.asString?.toDoubleOrNull()?.toInt() ?: 0
            if (tip > balance) return@post err(400, "Saldo SpeedCash tidak cukup")
            if (tip > 0) user!!.addProperty("saldo_jk", (balance - tip).toString())
            mine.ratings += OrderState.Rating(o.id, if (merchant) "merchant" else "driver", r.i("rating"), r.s("ulasan").ifEmpty { r.s("notes") }, r.i("amount"))
            if (r.vars[1] != "tip-driver") o.reviewed = 1
            val m = orderMerchant(o)
            ok1(when {
                merchant -> obj("id_ulasan" to mine.ratings.size, "order_id" to o.id.toString(), "id_merchant" to (m?.id ?: 0).toString(),
                    "nama_merchant" to (m?.name ?: ""), "alamat_merchant" to (m?.address ?: ""), "latitude" to m?.lat, "longitude" to m?.lng)
                // survey_status 1: the order's survey is answered (the app then skips it).
                r.vars[1] == "rating-with-tip" -> obj("survey_status" to if (state.part(RideCourierState::class) { RideCourierState() }.surveyAnswers.containsKey(o.id)) 1 else 0)
                else -> null
            }, "Terima kasih atas ulasanmu")
        },
    )
}
