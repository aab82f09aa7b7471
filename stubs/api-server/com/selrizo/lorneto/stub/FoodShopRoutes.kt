// Stand-in for the app's API server: the endpoints of these jobs (see ApiStubServer).
package com.selrizo.lorneto.stub

import com.google.gson.JsonObject

/** Food and shop data beside StubState's merchants and products: categories, variants, wishlists, reviews. */
class FoodShopState(s: StubState) {
    /** A merchant's categories, rating, kind and its daily hours (HH:mm, close inclusive). */
    class Meta(val categories: List<Int>, val rating: Double, val jastip: Int = 0, val promo: Boolean = false, val hours: Pair<String, String> = "00:00" to "23:59")
    class Varian(val id: Int, val product: Int, val group: String, val name: String, val price: Int, val mandatory: Boolean)
    class Review(val id: Int, val merchant: Int, val name: String, val rating: Int, val text: String, val date: String)

    val provinces = linkedMapOf(34 to "DI Yogyakarta", 33 to "Jawa Tengah")
    val regencies = listOf(Triple(3471, "Kota Yogyakarta", 34), Triple(3404, "Kabupaten Sleman", 34), Triple(3374, "Kota Semarang", 33))
    val categories = linkedMapOf(1 to "Gudeg", 2 to "Minuman", 3 to "Bakmi", 29 to "Apotek")
    val meta = hashMapOf(1 to Meta(listOf(1, 2), 4.8, promo = true), 2 to Meta(listOf(3, 2), 4.5), 3 to Meta(listOf(29), 4.2, jastip = 1))
    val varians = listOf(Varian(2101, 21, "Level Pedas", "Tidak pedas", 0, true), Varian(2102, 21, "Level Pedas", "Pedas", 2000, true))
    val wishlist = LinkedHashSet<Pair<Int, Int>>()
    val reviews = mutableListOf(
        Review(1, 1, "Dewi", 5, "Gudegnya manis legit, porsi pas", "2026-12-10"), Review(2, 1, "Rudi", 4, "Enak, pengantaran agak lama", "2026-12-08"),
        Review(3, 2, "Tika", 5, "Bakmi godognya mantap", "2026-12-09"),
    )
    class ShopCheckout(val id: Int, val user: Int, val body: JsonObject, val total: Int)
    val shopCheckouts = LinkedHashMap<Int, ShopCheckout>()  // in the order sent: the last is the latest
    /** Shop orders: order id to the checkout it was placed from. */
    val shopOrders = LinkedHashMap<Int, ShopCheckout>()

    /** Delivery fare and variants' prices per food checkout id. */
    val fares = HashMap<Int, Int>()
    /** Promo applied per checkout id. */
    val applied = HashMap<Int, Int>()
    val promo = StubState.Promo(s.next(), "HEMAT10", 0, "10000").also { s.promos += it }

    fun hours(merchant: Int) = meta[merchant]?.hours ?: ("00:00" to "23:59")
    /** 1 while the merchant's hours hold the current time. */
    fun isOpen(merchant: Int) = hours(merchant).let { (a, b) -> java.time.LocalTime.now().toString().take(5).let { now -> if (now in a..b) 1 else 0 } }

    init {
        s.places += StubState.Place("pl-beringharjo", "Pasar Beringharjo", "Jl. Pabringan No. 1, Ngupasan, Gondomanan", -7.7986, 110.3656)
        s.merchants += StubState.Merchant(2, "Bakmi Jawa Pak Pele", "Alun-alun Utara, Kraton", -7.8030, 110.3640)
        s.merchants += StubState.Merchant(3, "Apotek Sehat Kotabaru", "Jl. Suroto No. 2, Kotabaru", -7.7860, 110.3750)
        s.products += listOf(StubState.Product(21, 2, "Bakmi Godog", 22000), StubState.Product(22, 2, "Bakmi Goreng", 22000), StubState.Product(31, 3, "Masker Medis", 15000))
    }
}

/** A cart line's price with its variants' prices (a cart's, a checkout's and an order's line). */
internal fun ApiStubServer.linePrice(c: StubState.CartItem) = state.price(c) + c.qty * state.part(FoodShopState::class) { FoodShopState(state) }.varians.filter { it.id in c.varian }.sumOf { it.price }
/** An order's dishes' price with their variants, all its lines (every restaurant's): its payment, ongkos_kirim and *_per_merchant totals. */
internal fun ApiStubServer.dishesPrice(o: StubState.Order) = o.lines.sumOf { linePrice(it) }

internal fun ApiStubServer.foodShopRoutes(): List<ApiStubServer.Route> {
    val fs = state.part(FoodShopState::class) { FoodShopState(state) }
    fun meta(id: Int) = fs.meta[id] ?: FoodShopState.Meta(emptyList(), 0.0)
    fun here(r: ApiStubServer.Req): Pair<Double, Double> {
        val loc = r.s("location")
        return (r.s("latitude").ifBlank { r.s("lat") }.ifBlank { loc.substringBefore(',') }.toDoubleOrNull() ?: 0.0) to
            (r.s("longitude").ifBlank { r.s("long") }.ifBlank { loc.substringAfter(',', "") }.toDoubleOrNull() ?: 0.0)
    }
    fun jarak(r: ApiStubServer.Req, m: StubState.Merchant) = here(r).let { (a, b) -> if (a == 0.0 && b == 0.0) 0 else dist(a, b, m.lat, m.lng).toInt() }
    fun catList(ids: List<Int>) = ids.map { obj("id_kategori_menu" to it, "kategori_menu" to fs.categories[it]) }
    fun inCart(user: Int, pid: Int) = state.carts.filter { it.user == user && it.product == pid }
    fun produk(p: StubState.Product, user: Int) = inCart(user, p.id).let { c ->
        obj("id_produk" to p.id, "nama_produk" to p.name, "deskripsi_produk" to p.desc, "harga_publish" to p.price.toString(), "harga_coret" to "0",
            "image_produk" to media(p.image), "urutan" to p.id, "is_available" to 1, "is_simple_produk" to if (fs.varians.any { it.product == p.id }) 0 else 1,
            "is_wishlist" to if ((user to p.id) in fs.wishlist) 1 else 0, "is_purchase" to if (c.isEmpty()) 0 else 1, "qty_purchase" to c.sumOf { it.qty },
            "id_cart" to (c.firstOrNull()?.id ?: 0), "catatan" to (c.firstOrNull()?.note ?: ""),
            "jumlah_video_story" to visiblePosts(user).count { p.id in it.menus })
    }
    fun resto(r: ApiStubServer.Req, m: StubState.Merchant) = obj("id_merchant" to m.id, "nama_merchant" to m.name, "alamat_merchant" to m.address,
        "image_resto" to media(m.image), "lokasi" to "${m.lat},${m.lng}", "jarak" to jarak(r, m), "is_open" to fs.isOpen(m.id), "is_available" to 1,
        "jam_buka" to "${fs.hours(m.id).first}:00", "jam_tutup" to "${fs.hours(m.id).second}:00", "rating" to meta(m.id).rating.toString(), "count_reviews" to fs.reviews.count { it.merchant == m.id }.toString(),
        "kategori_menu" to catList(meta(m.id).categories), "status_promo" to if (meta(m.id).promo) 1 else 0, "is_jastip" to meta(m.id).jastip,
        "username" to m.name.lowercase().filter { it.isLetterOrDigit() }, "nama_kota" to "Yogyakarta",
        "list_produk_promo" to if (meta(m.id).promo) state.products.filter { it.merchant == m.id }.take(2).map { produk(it, me(r)) } else emptyList<Any>())
    /** The merchants a list shows: matching the search text and category filter, the nearest first. */
    fun restos(r: ApiStubServer.Req, jastip: Int? = 0, keep: (StubState.Merchant) -> Boolean = { true }): ApiStubServer.Reply {
        val q = r.s("search_text").takeUnless { it == "null" }.orEmpty().trim()
        val cats = r.ints("filter_kategori_menu")
        val list = state.merchants.filter { m -> (jastip == null || meta(m.id).jastip == jastip) && keep(m) &&
            (cats.isEmpty() || meta(m.id).categories.any { it in cats }) &&
            (q.isEmpty() || m.name.contains(q, true) || state.products.any { it.merchant == m.id && it.name.contains(q, true) })
        }.sortedBy { jarak(r, it) }
        return ok2(obj("list_product" to list.paged(r).map { resto(r, it) }))
    }
    fun varianGroups(pid: Int) = fs.varians.filter { it.product == pid }.groupBy { it.group }.entries.mapIndexed { i, (g, vs) ->
        obj("id_kategori_varian" to i + 1, "kategori_varian" to g, "mandatory" to if (vs[0].mandatory) 1 else 0, "multiple_pilihan" to 0,
            "varian" to vs.map { obj("id_varian" to it.id, "varian" to it.name, "harga" to it.price.toString(), "is_available" to 1) })
    }
    /** A picked variant as the cart's lines read it. */
    fun varianRow(v: FoodShopState.Varian) = obj("id_varian" to v.id, "nama_varian" to v.name, "harga_publish_varian" to v.price.toString(), "is_available" to 1)
    /** A line's picked variants by their group: the edit sheet's summary_varian, the cart's and the checkout's kategori_varian. */
    fun varianSummary(c: StubState.CartItem) = fs.varians.filter { it.id in c.varian }.groupBy { it.group }.entries.mapIndexed { i, (g, vs) ->
        obj("id_kategori_varian" to i + 1, "nama_kategori_varian" to g, "varian" to vs.map(::varianRow))
    }
    fun editLine(c: StubState.CartItem) = product(c.product).let { p ->
        obj("id_cart" to c.id, "id_produk" to c.product, "nama_produk" to (p?.name ?: ""), "harga_publish_produk" to (p?.price ?: 0).toString(), "qty" to c.qty,
            "sub_total" to state.price(c), "catatan" to c.note, "summary_varian" to varianSummary(c))
    }
    fun wishlistOf(r: ApiStubServer.Req) = fs.wishlist.filter { it.first == me(r) }.mapNotNull { product(it.second) }.groupBy { it.merchant }.mapNotNull { (mid, ps) ->
        val m = merchant(mid) ?: return@mapNotNull null
        obj("id_merchant" to mid, "nama_merchant" to m.name, "alamat_merchant" to m.address, "is_operasional" to 1, "is_jastip" to meta(mid).jastip,
            "jarak" to String.format(java.util.Locale.US, "%.1f", jarak(r, m) / 1000.0), "produk" to ps.map { p -> obj("id_produk" to p.id, "nama_produk" to p.name, "image_produk" to media(p.image),
                "harga_publish" to p.price.toString(), "harga_coret" to "0", "is_available" to 1, "is_simple_produk" to if (fs.varians.any { it.product == p.id }) 0 else 1) })
    }

    /** Buy-for-me fare: Rp2.500 a km from each store to the destination, at least Rp8.000 a store. */
    fun shopCheckout(r: ApiStubServer.Req): ApiStubServer.Reply {
        val user = me(r)
        val dest = r.body.getAsJsonObject("destination") ?: JsonObject()
        val to = dest.str("koordinat").split(',').mapNotNull { it.trim().toDoubleOrNull() }
        val stores = r.body.getAsJsonArray("cart")?.map { it.asJsonObject }.orEmpty()
        if (stores.isEmpty() || stores.any { s -> s.getAsJsonArray("item")?.size() ?: 0 == 0 }) return err(400, "Daftar belanja masih kosong")
        if (to.size != 2) return err(400, "Alamat tujuan belum dipilih")
        val pesanan = stores.map { st ->
            val from = st.str("starting_point").split(',').mapNotNull { it.trim().toDoubleOrNull() }
            val km = if (from.size == 2) dist(from[0], from[1], to[0], to[1]) / 1000 else 0.0
            val items = st.getAsJsonArray("item").mapIndexed { i, e -> val it = e.asJsonObject
                obj("id_cart" to i + 1, "nama_item" to it.str("nama_item"), "jumlah_item" to it["jumlah_item"].asInt, "harga_item" to it["harga_item"].asInt,
                    "sub_total" to it["harga_item"].asInt * it["jumlah_item"].asInt, "catatan_item" to it.str("catatan_item")) }
            obj("alamat_tujuan" to st.str("alamat_tujuan"), "detail_lokasi_tujuan" to st.str("detail_lokasi_tujuan"), "nama_tempat_tujuan" to st.str("nama_tempat_tujuan"),
                "jarak" to (km * 1000).toInt(), "durasi" to (km * 3).toInt() + 10, "total_belanja" to items.sumOf { it["sub_total"].asInt }, "ongkir" to maxOf(8000, (km * 2500).toInt()), "cart" to items)
        }
        val ongkir = pesanan.sumOf { it.remove("ongkir").asInt }; val belanja = pesanan.sumOf { it["total_belanja"].asInt }; val layanan = 2000
        // A promo claimed on an earlier checkout (id_transaksi) carries its cut over to this one.
        val promo = fs.applied[r.i("id_transaksi")]?.let { id -> state.promos.firstOrNull { it.id == id } }
        val cut = minOf(ongkir + belanja + layanan, promo?.bonus?.toIntOrNull() ?: 0)
        val co = FoodShopState.ShopCheckout(state.next(), user, r.body, ongkir + belanja + layanan - cut).also { fs.shopCheckouts[it.id] = it }
        if (promo != null) fs.applied[co.id] = promo.id
        return ok2(obj("id_user" to user, "id_kota" to r.i("id_kota"), "nama_kota" to r.s("nama_kota"), "jenis_layanan" to 5, "jenis_pembayaran" to r.i("id_jenis_pembayaran"),
            "jarak" to pesanan.sumOf { it["jarak"].asInt }, "durasi" to pesanan.sumOf { it["durasi"].asInt }, "ongkos_kirim" to ongkir, "ongkos_kirim_normal" to ongkir,
            "total_biaya_pesanan" to ongkir + layanan, "total_biaya_belanja_pengorder" to belanja, "grand_total" to co.total, "biaya_layanan" to layanan,
            "destination" to dest, "detail_pesanan" to pesanan, "id_checkout" to co.id.toString(), "id_ongkir" to co.id, "kode_promo" to (promo?.code ?: ""), "diskon_nft" to cut,
            "kategori_biaya" to listOf(obj("nama_kategori_biaya" to "Biaya layanan", "nominal_kategori_biaya" to layanan, "keterangan" to "", "type" to "layanan"))))
    }

    /** The app reads discount_belanja as a percentage capped at max_diskon_belanja: a Rp bonus is 100% up to the bonus. */
    fun voucher(p: StubState.Promo, layanan: Int) = obj("id_promo" to p.id, "code" to p.code, "token" to p.code, "title" to "Diskon Rp${p.bonus}", "discount" to (p.bonus.toIntOrNull() ?: 0),
        "discount_belanja" to 100, "max_diskon_belanja" to (p.bonus.toIntOrNull() ?: 0), "payment_method" to state.payments.map { it.value }, "is_available" to 1, "claimable" to 1, "id_jenis_layanan" to layanan, "max_nominal_diskon" to p.bonus,
        "owner_nft" to (state.user(p.owner)?.str("name") ?: "Promo"), "syarat_ketentuan" to listOf("Berlaku untuk satu pesanan"), "end_period" to "2026-12-31").apply {
        // Every text field of the app's voucher class (DataVoucherFromNft) is sent: its copy (ReturnObj.itemVoucherNft) takes none as null.
        for (k in listOf("photo", "asset_banner_url", "promo_komisi", "promo_min_belanja", "promo_max_belanja", "promo_max_ongkir", "promo_max_jarak_tempuh", "start_period",
            "skema_diskon_user", "max_usage_all_user", "min_nominal_belanja", "max_nominal_belanja", "max_nominal_diskon_ride", "max_nominal_diskon_shop", "max_nominal_diskon_kurir",
            "max_nominal_diskon_layanan", "skema_diskon", "promo_diskon_user", "promo_start_period", "promo_end_period", "jenis_layanan")) if (!has(k)) addProperty(k, "")
    }
    fun checkoutTotal(id: Int) = state.checkouts[id]?.let { it.total + (fs.fares[id] ?: 0) } ?: fs.shopCheckouts[id]?.total
    fun layananOf(id: Int) = if (fs.shopCheckouts.containsKey(id)) 5 else 3

    return listOf(
        post("b2/cart/add-to-cart") { r ->
            val rep = addToCart(r)
            val c = state.carts.lastOrNull { it.user == me(r) && it.product == r.i("id_produk") }
            if (rep.status != 200 || c == null) rep else ok2(obj("id_cart" to c.id.toString(), "id_produk" to c.product.toString(),
                "qty_purchase" to inCart(c.user, c.product).sumOf { it.qty }.toString()), "Berhasil ditambahkan ke keranjang")
        },
        post("b2/cart/get-list-cart") { r ->
            val rep = listCart(r)
            val body = com.google.gson.JsonParser.parseString(rep.body).asJsonObject
            body.getAsJsonArray("data")?.forEach { m -> val mid = m.asJsonObject["id_merchant"].asInt
                m.asJsonObject.addProperty("is_jastip", meta(mid).jastip); m.asJsonObject.addProperty("is_operasional", fs.isOpen(mid))
                m.asJsonObject.getAsJsonArray("cart").forEach { e -> val line = e.asJsonObject
                val c = state.carts.first { it.id == line["id_cart"].asInt }
                line.addProperty("harga_coret_publish_produk", "0"); line.addProperty("sub_total", linePrice(c))
                line.addProperty("is_need_varian", if (fs.varians.any { v -> v.product == c.product && v.mandatory && fs.varians.none { it.group == v.group && it.product == v.product && it.id in c.varian } }) 1 else 0)
                line.add("varian", js(fs.varians.filter { it.id in c.varian }.map(::varianRow)))
                line.add("kategori_varian", js(varianSummary(c)))
            } }
            reply(rep.status, body)
        },
        post("b2/cart/count-list-cart") { r ->
            val mine = state.carts.filter { it.user == me(r) }
            ok2(obj("jumlah_item" to mine.sumOf { it.qty }, "total_harga_item" to mine.sumOf { linePrice(it) }))
        },
        post("user/check/order") { r ->
            val u = userOf(r) ?: return@post err(404, "User tidak ditemukan")
            if (u.str("phone").isBlank()) ok1(null, "Verifikasi nomor telepon dulu") else reply(202, obj("rc" to 202, "rd" to "Nomor telepon terverifikasi"))
        },
        get("user/banner-shop-user") { ok1(listOf(obj("type" to 0, "title" to "Titip belanja ke pasar", "id_kota" to 0, "banner" to media("img/banner-shop.png")))) },
        post("b3/address/list-address-by-last-order") { r ->
            val layanan = r.i("id_jenis_layanan")
            val mine = state.orders.values.filter { it.user == me(r) && (layanan == 0 || it.layanan == layanan) }.sortedByDescending { it.id }
            ok2(obj("list_address" to emptyList<Any>(), "recent_address" to emptyList<Any>(), "history_order_address" to mine.mapNotNull { o ->
                val st = fs.shopOrders[o.id]?.body?.getAsJsonArray("cart")?.firstOrNull()?.asJsonObject
                if (st != null) obj("id_address" to o.id, "title_address" to st.str("nama_tempat_tujuan"), "address" to st.str("alamat_tujuan"), "latitude" to st.str("starting_point").substringBefore(','),
                    "longitude" to st.str("starting_point").substringAfter(','), "note_address" to st.str("detail_lokasi_tujuan"), "id_jenis_layanan" to 5, "jenis_layanan" to "Shop",
                    "tanggal_order" to o.created, "items" to st.getAsJsonArray("item"))
                else o.dest.takeIf { it.size() > 0 && o.layanan != 5 }?.let { d -> obj("id_address" to 0, "title_address" to d.str("nama_lokasi"), "address" to d.str("alamat"),
                    "latitude" to d.str("koordinat").substringBefore(','), "longitude" to d.str("koordinat").substringAfter(',', ""), "note_address" to d.str("detail_lokasi"),
                    "id_jenis_layanan" to o.layanan, "tanggal_order" to o.created, "jarak" to listOf(r.s("location"), d.str("koordinat")).map { p -> p.split(',').mapNotNull { it.trim().toDoubleOrNull() } }
                        .takeIf { (p, q) -> p.size == 2 && q.size == 2 }?.let { (p, q) -> dist(p[0], p[1], q[0], q[1]).toInt() }) }
            }.distinctBy { listOf(it["latitude"], it["longitude"], it["items"]) }.paged(r)))
        },
        // The store search sends its text as nama (AutoCompleteShopForm), where the other place searches send alamat.
        post("b3/place/auto-complete-shop") { r -> r.body.addProperty("alamat", r.s("nama")); autoComplete(r) },
        post("u5/order-shop/checkout") { shopCheckout(it) },
        // A food checkout carries its variants' prices and its route's distance (m) and delivery fare, Rp2.500 a km from the restaurants to the destination, at least Rp8.000.
        // One made with a claimed promo (id_transaksi, the checkout the promo was claimed on) carries its cut and the promo (nft).
        post("b5/checkout") { r ->
            val rep = checkout(r)
            if (rep.status != 200) return@post rep
            val o = com.google.gson.JsonParser.parseString(rep.body).asJsonObject
            val d = o.getAsJsonObject("data").getAsJsonObject("verifikasi_1").getAsJsonObject("data_pesanan")
            val stops = d.getAsJsonArray("rute_perjalanan").map { it.asJsonObject.str("titik_perjalanan").split(',').mapNotNull { p -> p.trim().toDoubleOrNull() } }.filter { it.size == 2 }
            val m = stops.zipWithNext { a, b -> dist(a[0], a[1], b[0], b[1]) }.sum().toInt()
            val fare = maxOf(8000, m * 5 / 2)
            val lines = state.checkouts[d["id_checkout"].asInt]?.lines.orEmpty()
            val varian = lines.sumOf { linePrice(it) - state.price(it) }.also { fs.fares[d["id_checkout"].asInt] = fare + it }
            d.getAsJsonArray("pesanan").forEach { m -> m.asJsonObject.getAsJsonArray("cart").forEach { e -> val l = e.asJsonObject
                lines.firstOrNull { it.id == l["id_cart"].asInt }?.let { l.addProperty("sub_total", linePrice(it)); l.add("kategori_varian", js(varianSummary(it))) } } }
            for ((k, v) in listOf("total_biaya_pesanan" to d["total_biaya_pesanan"].asInt + varian,"jarak_normal" to m, "jarak_optimal" to m, "durasi_normal" to m / 333 + 10, "durasi_optimal" to m / 333 + 10, "ongkos_kirim" to fare, "ongkos_kirim_normal" to fare,
                "grand_total_tagihan" to d["grand_total_tagihan"].asInt + fare + varian, "grand_total_awal" to d["grand_total_awal"].asInt + fare + varian)) d.addProperty(k, v)
            val promo = fs.applied[r.i("id_transaksi")]?.let { id -> state.promos.firstOrNull { it.id == id } } ?: return@post reply(200, o)
            val total = d["grand_total_tagihan"].asInt; val cut = minOf(total, promo.bonus.toIntOrNull() ?: 0)
            d.addProperty("diskon_nft", cut); d.addProperty("grand_total_tagihan", total - cut)
            // The claimed promo as the app reads it back (DataNftItem) and sends it with the order.
            d.add("nft", obj("is_claim" to 1, "id_transaksi_nft" to r.s("id_transaksi"), "detail" to emptyList<Any>(),
                "claimed_nft" to obj("id_nft" to promo.id, "token_nft" to promo.code, "name" to promo.code, "claimable" to 1)))
            fs.applied[d["id_checkout"].asInt] = promo.id
            reply(200, o)
        },
        post("u5/order-food/create-order") { r ->
            // The form names no checkout: the order is placed from the last checkout of its cart lines.
            val co = state.checkouts.values.filter { c -> c.user == me(r) && c.lines.any { it.id in r.ints("cart") } }.maxByOrNull { it.id }?.id ?: 0
            val rep = createOrder(r, 3)
            // The promo the form names (id_promo), claimed on the checkout it names (id_transaksi_nft).
            val cut = state.promos.firstOrNull { it.id == r.i("id_promo") && fs.applied[r.i("id_transaksi_nft")] == it.id }?.bonus?.toIntOrNull() ?: 0
            val fare = fs.fares[co] ?: 0 // with the variants' prices
            val o = state.orders.values.lastOrNull { it.user == me(r) && it.layanan == 3 }
            if (rep.status != 200 || cut + fare == 0 || o == null) return@post rep
            state.orders[o.id] = StubState.Order(o.id, o.user, 3, o.payment, maxOf(0, o.amount + fare - cut), o.lines, o.dest, o.created, o.state)
            ok2(obj("status" to 1, "deskripsi" to "Pesanan berhasil dibuat", "data" to payData(state.orders[o.id]!!)), "Pesanan berhasil dibuat")
        },
        post("u5/order-shop/create-order") { r ->
            val co = fs.shopCheckouts[r.i("id_checkout")]?.takeIf { it.user == me(r) } ?: return@post err(404, "Checkout tidak ditemukan")
            val rep = createOrder(r, 5)
            val o = state.orders.values.lastOrNull { it.user == co.user && it.layanan == 5 }
            if (rep.status != 200 || o == null) return@post rep
            state.orders[o.id] = StubState.Order(o.id, o.user, 5, o.payment, co.total, o.lines, co.body.getAsJsonObject("destination") ?: JsonObject(), o.created, o.state)
            fs.shopOrders[o.id] = co
            ok2(obj("status" to 1, "deskripsi" to "Pesanan berhasil dibuat", "data" to payData(state.orders[o.id]!!)), "Pesanan berhasil dibuat")
        },
        get("merchant/rating/{id}") { r ->
            val mid = r.vars[0].toIntOrNull() ?: 0
            // Beside the seeded reviews, the ratings users gave their orders of this restaurant (OrderRoutes), each with its order;
            // such a rating has a video review when a post shows one of the order's dishes (content/eatline/order).
            val rated = state.part(OrderState::class) { OrderState() }.ratings.filter { it.target == "merchant" }.mapNotNull { x ->
                state.orders[x.order]?.takeIf { o -> o.lines.firstOrNull()?.merchant == mid }?.let { o ->
                    FoodShopState.Review(o.id, mid, state.user(o.user)?.str("name") ?: "", x.rating, x.text, o.created.take(10)) to o }
            }
            val orders = fs.reviews.filter { it.merchant == mid }.map { it to null } + rated
            val video = { o: StubState.Order? -> o != null && visiblePosts(me(r)).any { p -> o.lines.any { it.product in p.menus } } }
            val all = orders.map { it.first }
            val shown = orders.filter { (v, o) -> (r.s("filter") != "video" || video(o)) && (r.s("filter") != "komen" || v.text.isNotBlank()) }.let { l ->
                when (r.s("sort")) { "low" -> l.sortedBy { it.first.rating }; "high" -> l.sortedByDescending { it.first.rating }; else -> l.sortedByDescending { it.first.date } } }
            val avg = if (all.isEmpty()) 0.0 else all.sumOf { it.rating }.toDouble() / all.size
            // The screen reads rating as the number of ratings, ulasan as those with a text, likes as the percentage rated 4 or more.
            ok1(obj("summary" to obj("likes" to "${if (all.isEmpty()) 0 else all.count { it.rating >= 4 } * 100 / all.size}", "desc" to "merasa puas",
                "rating" to all.size, "ulasan" to all.count { it.text.isNotBlank() },
                "rating_avg" to String.format(java.util.Locale.US, "%.1f", avg)), "list_rating" to shown.paged(r).map { (v, o) ->
                obj("id" to v.id, "nama_pengulas" to v.name, "rating" to v.rating.toString(), "deskripsi_waktu" to "${v.date} 12:00:00", "deskripsi" to v.text, "id_pengulas" to (o?.user ?: 0).toString(),
                    "tanggal" to v.date, "jam" to "12:00", "id_order" to (o?.id ?: 0), "is_video" to if (video(o)) 1 else 0, "ulasan_kategori" to emptyList<String>())
            }))
        },
        post("merchant/info") { r ->
            val m = merchant(r.i("id_merchant")) ?: return@post err(404, "Resto tidak ditemukan")
            val rs = fs.reviews.filter { it.merchant == m.id }
            ok1(obj("detail_merchant" to obj("id_merchant" to m.id, "nama_merchant" to m.name, "alamat_merchant" to m.address, "kota_merchant" to "Yogyakarta",
                "kategori_merchant" to meta(m.id).categories.map { obj("kategori" to fs.categories[it], "id_kategori_menu" to it) }, "rating_rata" to meta(m.id).rating.toString(),
                "jumlah_rating" to rs.size, "latitude" to m.lat, "longitude" to m.lng, "status_toko" to fs.isOpen(m.id)),
                "operasional" to listOf("Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu", "Minggu").map { val (a, b) = fs.hours(m.id)
                    obj("hari" to it, "jam_buka" to a, "jam_tutup" to b, "is_active" to "Aktif", "is_full_time" to (a == "00:00" && b == "23:59"), "jam_operasional" to "$a - $b") }, "rating" to emptyList<Any>()))
        },
        post("b1/promo-voucher/get-recomendation-food") { r ->
            val id = r.i("id_checkout")
            val mine = (state.claimed[me(r)].orEmpty().mapNotNull { c -> state.promos.firstOrNull { it.id == c } } + fs.promo).distinct().filter { (it.bonus.toIntOrNull() ?: 0) > 0 }
            ok2(obj("voucher_from_nft" to emptyList<Any>(), "sugested_voucher" to mine.map { voucher(it, layananOf(id)) }, "other_voucher" to emptyList<Any>(), "upcoming_voucher" to emptyList<Any>()))
        },
        post("m2/kode-promo/search-code-promo") { r ->
            val p = state.promos.firstOrNull { it.code.equals(r.s("token"), true) && (it.bonus.toIntOrNull() ?: 0) > 0 }
            ok2(obj("is_available" to obj("status" to (p != null), "text" to if (p != null) "" else "Kode promo tidak ditemukan"), "is_upgrade" to obj("status" to false, "text" to ""),
                "list_nft" to listOfNotNull(p?.let { voucher(it, layananOf(r.i("id_checkout"))) })))
        },
        post("m2/kode-promo/claim-code-promo") { r ->
            if (r.i("id_checkout") == 0 && r.i("id_ongkir") > 0) return@post null  // a courier fare's promo: RideCourierRoutes
            val id = r.i("id_checkout"); val total = checkoutTotal(id) ?: return@post err(404, "Checkout tidak ditemukan")
            val p = state.promos.firstOrNull { it.id == r.i("id_promo") } ?: return@post err(404, "Promo tidak ditemukan")
            val cut = minOf(total, p.bonus.toIntOrNull() ?: 0)
            fs.applied[id] = p.id
            ok2(obj("claim_nft" to obj("id_transaksi" to id.toString(), "total_akhir" to (total - cut).toString(), "diskon_nft" to cut.toString(), "claimed_nft" to voucher(p, layananOf(id)))), "Promo dipakai")
        },
        post("m2/kode-promo/delete-code-promo") { r ->
            if (r.i("id_checkout") == 0 && r.i("id_ongkir") > 0) return@post null  // a courier fare's promo: RideCourierRoutes
            if (fs.applied.remove(r.i("id_checkout")) != null) ok2(null, "Promo dilepas") else err(404, "Tidak ada promo terpasang")
        },
        post("v2/user/list-provinsi") { ok1(obj("list_provinsi" to fs.provinces.map { (id, n) -> obj("id_provinsi" to id, "provinsi" to n, "is_active" to "1") })) },
        post("v2/user/list-kota") { r ->
            ok1(obj("list_kota" to fs.regencies.filter { it.third == r.i("id_provinsi") }.map { (id, n, p) -> obj("id_kota" to id, "kota" to n, "id_provinsi" to p, "provinsi" to fs.provinces[p], "is_active" to "1") }))
        },
        post("b2/kategori-menu") {
            val all = fs.categories.map { (id, n) -> obj("id" to id, "kategori_menu" to n, "image_kategori_menu" to media("img/kategori-$id.png")) }
            ok2(obj("kategori_populer" to all.filter { it["id"].asInt != 29 }, "kategori_all" to all))
        },
        post("b3/resto/group-resto-top-tier") { ok2(obj("listing_brand" to state.merchants.filter { meta(it.id).jastip == 0 && meta(it.id).rating >= 4.5 }
            .map { obj("id_brand" to it.id, "nama_brand" to it.name, "banner_brand" to media("img/brand-${it.id}.png")) })) },
        post("b2/resto/terdekat") { restos(it) },
        post("b2/resto/promo") { restos(it) { m -> meta(m.id).promo } },
        post("b2/resto/top-rating") { r -> restos(r) { meta(it.id).rating >= 4.5 } },
        post("b2/resto/(preferensi|top-tier)") { restos(it) },
        post("b2/resto/semurah-resto") { restos(it) { m -> state.products.any { it.merchant == m.id && it.price <= 15000 } } },
        post("b2/resto/(shop|jastip)") { restos(it, 1) },
        post("b[23]/resto/detail-resto") { r ->
            val m = merchant(r.i("id_merchant")) ?: return@post err(404, "Resto tidak ditemukan")
            val cats = state.products.filter { it.merchant == m.id }.groupBy { meta(m.id).categories.firstOrNull() ?: 0 }
            val d = resto(r, m).apply {
                addProperty("rating", meta(m.id).rating); addProperty("is_new_resto", 0)
                add("promo", obj("diskon_promo" to emptyList<Any>())); add("kategori_produk", js(catList(meta(m.id).categories)))
                add("info_campaign", obj("list_campaign" to emptyList<Any>()))
                add("produk", js(cats.map { (c, ps) -> obj("id_kategori_produk" to c, "kategori_produk" to fs.categories[c].orEmpty(), "jumlah_produk" to ps.size, "produk" to ps.map { produk(it, me(r)) }) }))
            }
            reply(200, obj("code" to 200, "message" to "Sukses", "data" to d, "id" to "", "start_request" to 0.0, "duration_request" to 0.0))
        },
        post("b3/resto/produk-resto") { r ->
            val q = r.s("search_text").trim(); val mid = r.i("id_merchant"); val cat = r.i("category")
            val ps = state.products.filter { it.merchant == mid && (q.isEmpty() || it.name.contains(q, true)) }
            val groups = ps.groupBy { meta(mid).categories.firstOrNull() ?: 0 }.filter { cat == 0 || it.key == cat }
            reply(200, obj("code" to 200, "message" to "Sukses", "id" to "", "start_request" to 0.0, "duration_request" to 0.0, "data" to groups.map { (c, l) ->
                obj("id_kategori" to c, "nama_kategori" to fs.categories[c].orEmpty(), "jumlah_produk" to l.size, "produk" to l.paged(r).map { produk(it, me(r)) })
            }))
        },
        post("b2/varian/get-varian-by-produk") { r -> ok2(varianGroups(r.i("id_produk"))) },
        post("b2/cart/cart-detail-by-produk") { r -> ok2(inCart(me(r), r.i("id_produk")).map { editLine(it) }) },
        post("b2/cart/update-varian") { r ->
            val c = state.carts.firstOrNull { it.id == r.i("id_cart") && it.user == me(r) } ?: return@post err(404, "Keranjang tidak ditemukan")
            c.varian = r.ints("varian"); r.s("catatan").takeIf { r.body.has("catatan") }?.let { c.note = it }
            if (r.i("qty") > 0) c.qty = r.i("qty")
            ok2(emptyList<Any>(), "Varian diperbarui")
        },
        post("b2/wishlist/cek-produk-wishlist") { r -> reply(200, obj("code" to 200, "message" to "Sukses", "data" to obj("is_wishlist" to if ((me(r) to r.i("id_produk")) in fs.wishlist) 1 else 0, "jarak" to 0))) },
        post("b2/wishlist/get-list-wishlist") { r -> ok2(wishlistOf(r)) },
        post("b2/wishlist/(set|delete)-wishlist") { r ->
            val p = product(r.i("id_produk")) ?: return@post err(404, "Produk tidak ditemukan")
            if (r.path.endsWith("set-wishlist")) fs.wishlist += me(r) to p.id else fs.wishlist -= me(r) to p.id
            ok2(wishlistOf(r).firstOrNull { it["id_merchant"].asInt == p.merchant } ?: obj("id_merchant" to p.merchant), "Wishlist diperbarui")
        },
    )
}
