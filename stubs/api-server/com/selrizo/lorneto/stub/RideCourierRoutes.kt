// Stand-in for the app's API server: the endpoints of these jobs (see ApiStubServer).
package com.selrizo.lorneto.stub

import com.google.gson.JsonObject
import kotlin.math.roundToInt

class RideCourierState {
    class Fare(val id: Int, val user: Int, val layanan: Int, val amount: Int, val meters: Int, val dest: JsonObject)
    val fares = HashMap<Int, Fare>()
    val surveyAnswers = HashMap<Int, List<JsonObject>>()
    /** The order mode (mode_order: 0 normal, 1 silent, 2 special) each ride order was created with, per order id. */
    val modes = HashMap<Int, Int>()
    /** A ride subscription: its route, price and the dates of its trips (done ones are not left). */
    class Sub(val id: Int, val user: Int, val name: String, val origin: String, val dest: String, val total: Int, val trips: MutableList<String>, var done: Int = 0)
    val subs = mutableListOf<Sub>()
    /** Promo claimed per fare id (id_ongkir), taken off that fare's next quote. */
    val applied = HashMap<Int, Int>()
    /** A courier fare as quoted, kept while a promo claimed on it cuts its amount. */
    val unclaimed = HashMap<Int, Fare>()
    /** App-install survey answers per user. */
    val installAnswers = HashMap<Int, List<JsonObject>>()
    /** Ride reports sent from the twibbon screen: user, id_ongkir, service, photo file name. */
    val reports = mutableListOf<List<String>>()
    val survey = listOf(
        obj("id_pertanyaan" to 1, "pertanyaan" to "Apakah driver mengantar dengan aman?", "options" to listOf(11 to "Ya, aman", 12 to "Kurang aman")),
        obj("id_pertanyaan" to 2, "pertanyaan" to "Apakah driver datang tepat waktu?", "options" to listOf(21 to "Tepat waktu", 22 to "Terlambat")),
    )
    private fun obj(vararg p: Pair<String, Any>) = p.toMap()
}

internal fun ApiStubServer.rideCourierRoutes(): List<ApiStubServer.Route> {
    val rc = state.part(RideCourierState::class) { RideCourierState() }
    fun ll(s: String) = s.split(',').mapNotNull { it.trim().toDoubleOrNull() }.takeIf { it.size == 2 }
    fun meters(a: String, b: String): Int? { val p = ll(a) ?: return null; val q = ll(b) ?: return null; return dist(p[0], p[1], q[0], q[1]).roundToInt() }
    /** Tariff per service: base fare and per-kilometre rate, rounded up to Rp500. */
    fun tariff(layanan: Int, m: Int): Int {
        val (base, perKm) = when (layanan) { 2 -> 12000 to 4000; 4 -> 10000 to 3000; else -> 8000 to 2500 }
        return ((base + perKm * m / 1000.0) / 500).let { kotlin.math.ceil(it).toInt() * 500 }
    }
    fun fare(user: Int, layanan: Int, m: Int, dest: JsonObject) = RideCourierState.Fare(state.next(), user, layanan, tariff(layanan, m), m, dest).also { rc.fares[it.id] = it }
    fun promoOf(id: Int) = state.promos.firstOrNull { it.id == id && (it.bonus.toIntOrNull() ?: 0) > 0 }
    fun rideOngkir(f: RideCourierState.Fare, name: String) = obj("is_available" to obj("status" to true, "deskripsi" to "Tersedia"), "id_jenis_layanan" to f.layanan,
        "nama_layanan" to name, "ongkos_kirim" to f.amount, "ongkos_kirim_spesial" to f.amount, "grand_total" to f.amount, "ongkos_kirim_normal" to f.amount,
        "jarak_tempuh_normal" to f.meters, "jarak_tempuh_optimal" to f.meters, "waktu_tempuh_normal" to (f.meters / 400 + 1) * 60, "waktu_tempuh_optimal" to (f.meters / 400 + 1) * 60,
        "nama_kota" to "Yogyakarta", "id_kota" to 1, "id_ongkir" to f.id, "bonus_poin" to 0).apply {
            // A fare quoted with a promo names it and the amount it takes off.
            rc.applied[f.id]?.let(::promoOf)?.let { p -> addProperty("id_nft", p.id); addProperty("kode_nft", p.code); addProperty("diskon_potongan_user", tariff(f.layanan, f.meters) - f.amount) } }
    fun orderFrom(r: ApiStubServer.Req, f: RideCourierState.Fare?): ApiStubServer.Reply {
        val user = me(r)
        if (state.user(user) == null) return err(404, "User tidak ditemukan")
        if (f == null || f.user != user) return err(404, "Ongkos kirim tidak ditemukan, cek ulang tarif")
        rc.fares.remove(f.id)
        val payment = r.i("id_jenis_pembayaran")
        val o = StubState.Order(state.next(), user, f.layanan, payment, f.amount, emptyList(), f.dest, state.now(), if (payment == 1) "05" else "04")
        state.orders[o.id] = o
        rc.modes[o.id] = r.i("mode_order")
        state.notify(user, "Pesanan dibuat", "Pesanan #${o.id} berhasil dibuat", "14", o.id)
        return ok2(obj("status" to 1, "deskripsi" to "Pesanan berhasil dibuat", "data" to payData(o)), "Pesanan berhasil dibuat")
    }
    @Suppress("UNCHECKED_CAST")
    fun surveyJson() = rc.survey.map { q ->
        obj("id_pertanyaan" to q["id_pertanyaan"], "pertanyaan" to q["pertanyaan"], "type_options" to true, "list_options" to (q["options"] as List<Pair<Int, String>>).map { (id, t) ->
            obj("id_option" to id, "is_checked" to false, "is_checkbox" to false, "is_radio_button" to true, "option" to t, "type_options" to true) })
    }
    /** Subscription plans for a checked route: 10 and 20 trips, 10 and 15 percent off. */
    fun plans(f: RideCourierState.Fare) = listOf(Triple(1, 10, 10), Triple(2, 20, 15)).map { (id, n, off) ->
        val full = f.amount * n; val cut = full * off / 100
        obj("id_plan" to id, "id_ongkir" to f.id, "nama_plan" to "Paket $n perjalanan", "deskripsi_plan" to listOf("$n perjalanan", "Hemat $off%"), "durasi_plan" to "${n * 3 / 2}",
            "satuan_durasi_plan" to "hari", "total_trip" to n, "jarak_per_trip" to "${f.meters}", "diskon" to off, "max_diskon" to cut, "grand_total" to full - cut, "grand_total_coret" to full,
            "grand_total_diskon_trip" to cut, "total_diskon_per_trip" to cut / n, "total_per_trip" to (full - cut) / n, "origin" to f.dest.str("origin"), "nama_origin" to f.dest.str("nama_origin"),
            "lokasi_origin" to f.dest.str("nama_origin"), "destination" to listOf(obj("alamat_tujuan" to f.dest.str("alamat"), "nama_tempat_tujuan" to f.dest.str("nama_lokasi"),
                "titik_tujuan" to f.dest.str("koordinat"), "starting_point" to f.dest.str("origin"), "urutan_tujuan" to 1)))
    }
    fun destJson(name: String, address: String, point: String, placeId: String, note: String) =
        obj("nama_lokasi" to name, "alamat" to address, "koordinat" to point, "place_id_destination" to placeId, "detail_lokasi" to note)

    return listOf(
        post("u7/order-ride-car/cek-ongkos-kirim") { r ->
            val d = r.body.getAsJsonArray("destination")?.firstOrNull()?.asJsonObject ?: return@post err(400, "Tujuan belum dipilih")
            val m = meters(r.s("origin"), d.str("titik_tujuan")) ?: return@post err(400, "Koordinat tidak valid")
            if (m < 100) return@post err(400, "Titik jemput dan tujuan terlalu dekat")
            val dest = destJson(d.str("nama_tempat_tujuan"), d.str("alamat_tujuan"), d.str("titik_tujuan"), d.str("place_id_destination"), d.str("detail_lokasi_tujuan"))
            // A promo cuts a service's fare only once claimed on that service's quote of this trip (the same pickup and destination).
            fun claimed(layanan: Int) = promoOf(r.i("id_nft"))?.takeIf { p -> rc.fares.values.any { it.user == me(r) && it.layanan == layanan && rc.applied[it.id] == p.id &&
                it.dest.str("koordinat") == d.str("titik_tujuan") && it.dest.getAsJsonArray("rute")?.firstOrNull()?.asJsonObject?.str("titik_perjalanan") == r.s("origin") } }
            // Each service's order keeps its route: the pickup (urutan_pengiriman 1) and the destination (2), typed by the service.
            fun route(layanan: Int) = dest.deepCopy().apply { val tipe = when (layanan) { 2 -> "car"; 6 -> "ride_spesial"; 7 -> "ride_pelajar"; else -> "ride" }
                add("rute", com.google.gson.JsonArray().apply {
                    add(obj("tipe" to tipe, "urutan_pengiriman" to 1, "titik_perjalanan" to r.s("origin"), "nama_lokasi" to r.s("nama_origin"),
                        "alamat_lokasi" to r.s("alamat_origin"), "detail_lokasi_pengiriman" to r.s("detail_lokasi")))
                    add(obj("tipe" to tipe, "urutan_pengiriman" to 2, "titik_perjalanan" to d.str("titik_tujuan"), "nama_lokasi" to d.str("nama_tempat_tujuan"),
                        "alamat_lokasi" to d.str("alamat_tujuan"), "detail_lokasi_pengiriman" to d.str("detail_lokasi_tujuan"))) }) }
            fun quote(layanan: Int) = claimed(layanan).let { promo -> fare(me(r), layanan, m, route(layanan)).let { f -> promo?.let { p -> RideCourierState.Fare(f.id, f.user, f.layanan, maxOf(0, f.amount - p.bonus.toInt()), f.meters, f.dest)
                .also { rc.fares[f.id] = it; rc.applied[f.id] = p.id } } ?: f } }
            // Each quote carries the order mode asked for (normal, silent, special), which the order is then created with.
            fun q(layanan: Int, name: String) = rideOngkir(quote(layanan), name).apply { addProperty("mode_order", r.i("mode_order")) }
            ok2(obj("ride" to q(1, "Ride"), "car" to q(2, "Car"), "ride_spesial" to q(6, "Ride Spesial"), "ride_pelajar" to q(7, "Ride Pelajar")))
        },
        post("u7/perjalanan-kebaikan") { ok2(obj("title" to "Perjalanan Kebaikan", "description" to "Sisihkan Rp1.000 dari perjalananmu untuk sesama", "list_csr" to obj("student_name" to "", "photo" to media("img/perjalanan-kebaikan.png")))) },
        post("(u5/order-ride|u5/order-car|u6/order-ride-with-pride)/create-order") { r -> orderFrom(r, r.ints("id_ongkir").firstNotNullOfOrNull { rc.fares[it] }) },

        post("u5/order-kurir/cek-ongkir") { r ->
            val ds = r.body.getAsJsonArray("destination")?.map { it.asJsonObject }.orEmpty()
            if (ds.isEmpty()) return@post err(400, "Penerima belum diisi")
            var from = r.s("titik_penjemputan"); var m = 0
            for (d in ds) { m += meters(from, d.str("titik_pengiriman")) ?: return@post err(400, "Koordinat tidak valid"); from = d.str("titik_pengiriman") }
            if (m < 100) return@post err(400, "Titik jemput dan tujuan terlalu dekat")
            val last = ds.last()
            // The order keeps its stops (sender, then recipients) as sent; the courier detail reads them back per stop.
            val stops = listOf(obj("tipe" to "send", "tipe_perjalanan" to "pickup", "nama" to r.s("nama_pengirim"), "no_hp" to r.s("no_hp_pengirim"), "titik_perjalanan" to r.s("titik_penjemputan"),
                "nama_lokasi" to r.s("nama_tempat_penjemputan"), "alamat_lokasi" to r.s("alamat_penjemputan"), "urutan_pengiriman" to 0)) + ds.mapIndexed { i, d ->
                obj("tipe" to "send", "tipe_perjalanan" to "delivery", "nama" to d.str("nama_penerima"), "no_hp" to d.str("no_telp"), "titik_perjalanan" to d.str("titik_pengiriman"),
                    "nama_lokasi" to d.str("nama_tempat_pengiriman"), "alamat_lokasi" to d.str("alamat_pengiriman"), "nama_barang" to d.str("deskripsi_barang"), "urutan_pengiriman" to i + 1) }
            val f = fare(me(r), 4, m, destJson(last.str("nama_tempat_pengiriman"), last.str("alamat_pengiriman"), last.str("titik_pengiriman"), last.str("place_id_destination"), last.str("detail_lokasi_pengiriman"))
                .apply { add("rute", com.google.gson.JsonArray().apply { stops.forEach(::add) }) })
            // A promo claimed on the quote named by id_transaksi goes on to this quote, its amount cut.
            val p = r.i("id_transaksi").takeIf { rc.fares[it]?.user == me(r) }?.let { rc.applied[it] }?.let { promoOf(it) }
            val q = p?.let { rc.unclaimed[f.id] = f; rc.applied[f.id] = it.id
                RideCourierState.Fare(f.id, f.user, 4, f.amount - minOf(f.amount, it.bonus.toInt()), m, f.dest).also { n -> rc.fares[f.id] = n } } ?: f
            ok2(obj("is_available" to obj("status" to true, "deskripsi" to "Tersedia"), "nama_pengirim" to r.s("nama_pengirim"), "no_hp_pengirim" to r.s("no_hp_pengirim"),
                "jarak" to m, "titik_penjemputan" to r.s("titik_penjemputan"), "nama_tempat_penjemputan" to r.s("nama_tempat_penjemputan"), "alamat_penjemputan" to r.s("alamat_penjemputan"),
                "ongkos_kirim_normal" to f.amount, "jarak_tempuh_normal" to m, "waktu_tempuh_normal" to (m / 400 + 1) * 60, "nama_kota" to "Yogyakarta", "id_kota" to 1, "id_ongkir" to f.id,
                "total" to q.amount, "id_promo" to (p?.id ?: 0), "kode_promo" to (p?.code ?: ""), "bonus_poin" to "0", "id_jenis_layanan" to 4, "nama_jenis_layanan" to "Kurir", "total_destination" to ds.size,
                "destinations" to ds.map { d -> obj("nama_penerima" to d.str("nama_penerima"), "no_telp" to d.str("no_telp"), "titik_pengiriman" to d.str("titik_pengiriman"),
                    "nama_tempat_pengiriman" to d.str("nama_tempat_pengiriman"), "alamat_pengiriman" to d.str("alamat_pengiriman"), "deskripsi_barang" to d.str("deskripsi_barang")) }))
        },
        post("u5/order-kurir/create-order") { r -> orderFrom(r, rc.fares[r.i("id_ongkos_kirim")]) },

        post("u6/langganan-order/list-order") { r -> ok2(obj("list_order" to rc.subs.filter { it.user == me(r) }.map { u ->
            obj("id_langganan" to u.id, "nama_trip" to u.name, "grand_total" to u.total.toString(), "total_trip" to u.trips.size, "sisa_trip" to u.trips.size - u.done) })) },
        post("u6/langganan-order/list-trip") { r ->
            val u = rc.subs.firstOrNull { it.id == r.i("id_langganan") && it.user == me(r) } ?: return@post err(404, "Langganan tidak ditemukan")
            val lang = obj("id_langganan" to u.id, "total_trip" to u.trips.size, "grand_total" to u.total.toString(), "tanggal_awal" to u.trips.first().substringBefore(' '),
                "tanggal_akhir" to u.trips.last().substringBefore(' '), "nama_tempat_tujuan" to u.dest, "lokasi_origin" to u.origin)
            ok2(obj("nama_origin" to u.origin, "tujuan" to u.dest, "list_trip" to u.trips.mapIndexed { i, t -> obj("id" to u.id * 100 + i, "id_user" to u.user, "id_langganan" to u.id,
                // Trips still to come are pending (status 2, the ones the app lets the user move, not yet opened: no jam_buka); times as HH:mm:ss, as the app parses them.
                "status" to if (i < u.done) 1 else 2, "tanggal_rilis_pending" to t.substringBefore(' '), "jam_rilis_pending" to t.substringAfter(' ').let { if (it.length == 5) "$it:00" else it },
                "jam_buka" to if (i < u.done) t.substringAfter(' ') else "", "orderLangganan" to lang) }))  // opened only once done
        },
        get("s1/survei/listing") { ok2(obj("list_pertanyaan" to surveyJson())) },
        post("b1/promo-voucher/get-recomendation-promo") { r ->
            val mine = state.claimed[me(r)].orEmpty().toSet()
            ok2(state.promos.filter { (it.bonus.toIntOrNull() ?: 0) > 0 && (it.owner == 0 || it.id in mine) }.map { p -> obj("id_promo" to p.id, "nama_promo" to "Diskon Rp${p.bonus}",
                "token" to p.code, "claimable" to 1, "discount" to p.bonus.toInt(), "discount_ongkir" to p.bonus.toInt(), "max_diskon_ongkir" to p.bonus.toInt(), "max_nominal_diskon" to p.bonus,
                "id_jenis_layanan" to r.i("jenis_layanan"), "end_period" to "2026-12-31", "syarat_ketentuan" to listOf("Berlaku untuk satu perjalanan"),
                "payment_method" to state.payments.map { it.value }) })
        },
        post("m3/kode-promo/claim-code-promo") { r ->
            val p = promoOf(r.i("id_promo")) ?: return@post err(404, "Promo tidak ditemukan")
            val fs = r.ints("id_ongkir").mapNotNull { rc.fares[it] }.filter { it.user == me(r) }
            if (fs.isEmpty()) return@post err(404, "Ongkos kirim tidak ditemukan, cek ulang tarif")
            fun claim(layanan: Int) = fs.firstOrNull { it.layanan == layanan }?.let { f -> rc.applied[f.id] = p.id
                obj("status" to true, "message" to "Promo dipakai", "claim_nft" to obj("id_transaksi" to f.id, "total_akhir" to maxOf(0, f.amount - p.bonus.toInt()),
                    "diskon_nft" to minOf(f.amount, p.bonus.toInt()), "claimed_nft" to obj("id_promo" to p.id, "token" to p.code))) } ?: obj("status" to false, "message" to "Tidak berlaku")
            ok2(obj("ride" to claim(1), "car" to claim(2)), "Promo dipakai")
        },
        // A courier checkout's promo (m2, by id_ongkir): the fare's amount is cut until the promo is taken off again.
        post("m2/kode-promo/claim-code-promo") { r ->
            val f = rc.fares[r.i("id_ongkir")]?.takeIf { it.user == me(r) } ?: return@post err(404, "Ongkos kirim tidak ditemukan, cek ulang tarif")
            val p = promoOf(r.i("id_promo")) ?: return@post err(404, "Promo tidak ditemukan")
            val base = rc.unclaimed[f.id] ?: f
            val cut = minOf(base.amount, p.bonus.toInt())
            rc.unclaimed[f.id] = base; rc.applied[f.id] = p.id
            rc.fares[f.id] = RideCourierState.Fare(f.id, f.user, f.layanan, base.amount - cut, f.meters, f.dest)
            ok2(obj("claim_nft" to obj("id_transaksi" to "${f.id}", "total_akhir" to "${base.amount - cut}", "diskon_nft" to "$cut",
                "claimed_nft" to obj("id_promo" to p.id, "token" to p.code, "nama_promo" to "Diskon Rp${p.bonus}", "discount" to p.bonus.toInt()))), "Promo dipakai")
        },
        post("m2/kode-promo/delete-code-promo") { r ->
            val base = rc.unclaimed.remove(r.i("id_ongkir"))?.takeIf { it.user == me(r) } ?: return@post err(404, "Tidak ada promo terpasang")
            rc.applied.remove(base.id); rc.fares[base.id] = base
            ok2(null, "Promo dilepas")
        },
        post("u6/langganan-order/check-tarif-ride") { r ->
            val d = r.body.getAsJsonArray("destination")?.firstOrNull()?.asJsonObject ?: return@post err(400, "Tujuan belum dipilih")
            val m = meters(r.s("origin"), d.str("titik_tujuan")) ?: return@post err(400, "Koordinat tidak valid")
            if (m < 100) return@post err(400, "Titik jemput dan tujuan terlalu dekat")
            val f = fare(me(r), 1, m, destJson(d.str("nama_tempat_tujuan"), d.str("alamat_tujuan"), d.str("titik_tujuan"), "", d.str("detail_lokasi_tujuan")).apply {
                addProperty("nama_trip", r.s("nama_trip")); addProperty("origin", r.s("origin")); addProperty("nama_origin", r.s("nama_origin")) })
            ok2(obj("nama_trip" to r.s("nama_trip"), "grand_total" to f.amount, "ongkos_kirim" to f.amount, "ongkos_kirim_normal" to f.amount, "jarak_tempuh_normal" to m,
                "jarak_tempuh_optimal" to m, "waktu_tempuh_normal" to (m / 400 + 1) * 60, "waktu_tempuh_optimal" to (m / 400 + 1) * 60, "nama_kota" to "Yogyakarta", "id_kota" to 1, "id_ongkir" to f.id))
        },
        post("u6/langganan-order/list-tarif") { r ->
            val f = rc.fares[r.i("id_ongkir")]?.takeIf { it.user == me(r) } ?: return@post err(404, "Ongkos kirim tidak ditemukan, cek ulang tarif")
            ok2(obj("list_langganan" to plans(f)))
        },
        post("u6/langganan-order/register-langganan") { r ->
            val f = rc.fares[r.i("id_ongkir")]?.takeIf { it.user == me(r) } ?: return@post err(404, "Ongkos kirim tidak ditemukan, cek ulang tarif")
            val plan = plans(f).firstOrNull { it["id_plan"].asInt == r.i("id_tarif_langganan") } ?: return@post err(404, "Paket langganan tidak ditemukan")
            val day = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
            val trips = (1..plan["total_trip"].asInt).map { day.format(java.util.Date(System.currentTimeMillis() + it * 86_400_000L)) + " 07:00" }.toMutableList()
            val u = RideCourierState.Sub(state.next(), f.user, f.dest.str("nama_trip"), f.dest.str("nama_origin"), f.dest.str("nama_lokasi"), plan["grand_total"].asInt, trips).also { rc.subs += it }
            val o = StubState.Order(state.next(), f.user, 1, r.i("id_jenis_pembayaran"), u.total, emptyList(), f.dest, state.now(), if (r.i("id_jenis_pembayaran") == 1) "05" else "04")
            state.orders[o.id] = o
            ok2(obj("list_langganan" to listOf(plan.deepCopy().apply { addProperty("tanggal_awal", trips.first().substringBefore(' '))
                addProperty("tanggal_akhir", trips.last().substringBefore(' ')); addProperty("id_langganan", u.id.toString()) }), "payment" to payData(o)), "Langganan terdaftar")
        },
        post("u6/langganan-order/edit-trip") { r ->
            // The app sends this one with its client token (TOKEN_GLOBAL) and no user: the trip id names the subscription.
            val u = rc.subs.firstOrNull { it.id == r.i("id") / 100 && (me(r) == 0 || it.user == me(r)) } ?: return@post err(404, "Perjalanan tidak ditemukan")
            val i = r.i("id") % 100
            if (i !in u.trips.indices || i < u.done) return@post err(400, "Perjalanan ini tidak dapat diubah")
            u.trips[i] = "${r.s("tanggal")} ${r.s("jam")}"
            ok2(obj("info" to "Jadwal perjalanan diubah"), "Jadwal perjalanan diubah")
        },
        // The install survey is sent with the app's client token (oauth/token) and the user in the form.
        post("survey/list") { r ->
            if (!state.tokens.containsKey(r.token)) return@post err(401, "Token tidak valid")
            ok1(obj("list_pertanyaan" to if (rc.installAnswers.containsKey(r.i("id_user"))) emptyList<Any>() else surveyJson()))
        },
        post("survey/submit") { r ->
            if (!state.tokens.containsKey(r.token)) return@post err(401, "Token tidak valid")
            if (state.user(r.i("id_user")) == null) return@post err(404, "User tidak ditemukan")
            val answers = r.body.getAsJsonArray("answer_list")?.map { it.asJsonObject }.orEmpty()
            if (answers.size < rc.survey.size) return@post err(400, "Mohon jawab semua pertanyaan")
            rc.installAnswers[r.i("id_user")] = answers
            ok1(null, "Terima kasih sudah mengisi survei")
        },
        post("m2/order-progres/report-order-user") { r ->
            if (state.user(me(r)) == null) return@post err(401, "Silakan masuk dulu")
            if (r.s("file_evidence").isBlank()) return@post err(400, "Foto belum dipilih")
            rc.reports += listOf(r.s("id_user"), r.s("id_ongkir"), r.s("id_jenis_layanan"), r.s("file_evidence"))
            ok2(null, "Laporan terkirim")
        },

        post("s1/survei/submit") { r ->
            val o = order(r) ?: return@post err(404, "Pesanan tidak ditemukan")
            if (rc.surveyAnswers.containsKey(o.id)) return@post err(400, "Survei pesanan ini sudah diisi")
            val answers = r.body.getAsJsonArray("answer_list")?.map { it.asJsonObject }.orEmpty()
            if (answers.size < rc.survey.size) return@post err(400, "Mohon jawab semua pertanyaan")
            rc.surveyAnswers[o.id] = answers
            ok2(null, "Terima kasih sudah mengisi survei")
        },
    )
}
