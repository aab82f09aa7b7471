// Stand-in for the app's API server: the endpoints of these jobs (see ApiStubServer).
package com.selrizo.lorneto.stub

import com.google.gson.JsonObject
import kotlin.math.roundToInt

class RideCourierState {
    class Fare(val id: Int, val user: Int, val layanan: Int, val amount: Int, val meters: Int, val dest: JsonObject)
    val fares = HashMap<Int, Fare>()
    val surveyAnswers = HashMap<Int, List<JsonObject>>()
    /** A ride subscription: its route, price and the dates of its trips (done ones are not left). */
    class Sub(val id: Int, val user: Int, val name: String, val origin: String, val dest: String, val total: Int, val trips: List<String>, var done: Int = 0)
    val subs = mutableListOf<Sub>()
    val survey = listOf(
        obj("id_pertanyaan" to 1, "pertanyaan" to "Apakah driver mengantar dengan aman?", "options" to listOf(11 to "Ya, aman", 12 to "Kurang aman")),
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
    fun rideOngkir(f: RideCourierState.Fare, name: String) = obj("is_available" to obj("status" to true, "deskripsi" to "Tersedia"), "id_jenis_layanan" to f.layanan,
        "nama_layanan" to name, "ongkos_kirim" to f.amount, "ongkos_kirim_spesial" to f.amount, "grand_total" to f.amount, "ongkos_kirim_normal" to f.amount,
        "jarak_tempuh_normal" to f.meters, "jarak_tempuh_optimal" to f.meters, "waktu_tempuh_normal" to f.meters / 400 + 1, "waktu_tempuh_optimal" to f.meters / 400 + 1,
        "nama_kota" to "Yogyakarta", "id_kota" to 1, "id_ongkir" to f.id, "bonus_poin" to 0)
    fun orderFrom(r: ApiStubServer.Req, f: RideCourierState.Fare?): ApiStubServer.Reply {
        val user = me(r)
        if (state.user(user) == null) return err(404, "User tidak ditemukan")
        if (f == null || f.user != user) return err(404, "Ongkos kirim tidak ditemukan, cek ulang tarif")
        rc.fares.remove(f.id)
        val payment = r.i("id_jenis_pembayaran")
        val o = StubState.Order(state.next(), user, f.layanan, payment, f.amount, emptyList(), f.dest, state.now(), if (payment == 1) "05" else "04")
        state.orders[o.id] = o
        state.notify(user, "Pesanan dibuat", "Pesanan #${o.id} berhasil dibuat", "14", o.id)
        return ok2(obj("status" to 1, "deskripsi" to "Pesanan berhasil dibuat", "data" to payData(o)), "Pesanan berhasil dibuat")
    }
    fun destJson(name: String, address: String, point: String, placeId: String, note: String) =
        obj("nama_lokasi" to name, "alamat" to address, "koordinat" to point, "place_id_destination" to placeId, "detail_lokasi" to note)

    return listOf(
        post("u7/order-ride-car/cek-ongkos-kirim") { r ->
            val d = r.body.getAsJsonArray("destination")?.firstOrNull()?.asJsonObject ?: return@post err(400, "Tujuan belum dipilih")
            val m = meters(r.s("origin"), d.str("titik_tujuan")) ?: return@post err(400, "Koordinat tidak valid")
            if (m < 100) return@post err(400, "Titik jemput dan tujuan terlalu dekat")
            val dest = destJson(d.str("nama_tempat_tujuan"), d.str("alamat_tujuan"), d.str("titik_tujuan"), d.str("place_id_destination"), d.str("detail_lokasi_tujuan"))
            ok2(obj("ride" to rideOngkir(fare(me(r), 1, m, dest), "Ride"), "car" to rideOngkir(fare(me(r), 2, m, dest), "Car"),
                "ride_spesial" to rideOngkir(fare(me(r), 6, m, dest), "Ride Spesial"), "ride_pelajar" to rideOngkir(fare(me(r), 7, m, dest), "Ride Pelajar")))
        },
        post("u7/perjalanan-kebaikan") { ok2(obj("title" to "Perjalanan Kebaikan", "description" to "Sisihkan Rp1.000 dari perjalananmu untuk sesama")) },
        post("(u5/order-ride|u5/order-car|u6/order-ride-with-pride)/create-order") { r -> orderFrom(r, r.ints("id_ongkir").firstNotNullOfOrNull { rc.fares[it] }) },

        post("u5/order-kurir/cek-ongkir") { r ->
            val ds = r.body.getAsJsonArray("destination")?.map { it.asJsonObject }.orEmpty()
            if (ds.isEmpty()) return@post err(400, "Penerima belum diisi")
            var from = r.s("titik_penjemputan"); var m = 0
            for (d in ds) { m += meters(from, d.str("titik_pengiriman")) ?: return@post err(400, "Koordinat tidak valid"); from = d.str("titik_pengiriman") }
            if (m < 100) return@post err(400, "Titik jemput dan tujuan terlalu dekat")
            val last = ds.last()
            val f = fare(me(r), 4, m, destJson(last.str("nama_tempat_pengiriman"), last.str("alamat_pengiriman"), last.str("titik_pengiriman"), last.str("place_id_destination"), last.str("detail_lokasi_pengiriman")))
            ok2(obj("is_available" to obj("status" to true, "deskripsi" to "Tersedia"), "nama_pengirim" to r.s("nama_pengirim"), "no_hp_pengirim" to r.s("no_hp_pengirim"),
                "jarak" to m, "titik_penjemputan" to r.s("titik_penjemputan"), "nama_tempat_penjemputan" to r.s("nama_tempat_penjemputan"), "alamat_penjemputan" to r.s("alamat_penjemputan"),
                "ongkos_kirim_normal" to f.amount, "jarak_tempuh_normal" to m, "waktu_tempuh_normal" to m / 400 + 1, "nama_kota" to "Yogyakarta", "id_kota" to 1, "id_ongkir" to f.id,
                "total" to f.amount, "bonus_poin" to "0", "id_jenis_layanan" to 4, "nama_jenis_layanan" to "Kurir", "total_destination" to ds.size,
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
                "status" to if (i < u.done) 1 else 0, "tanggal_rilis_pending" to t.substringBefore(' '), "jam_rilis_pending" to t.substringAfter(' '), "jam_buka" to t.substringAfter(' '), "orderLangganan" to lang) }))
        },
        get("s1/survei/listing") { ok2(obj("list_pertanyaan" to rc.survey.map { q ->
            @Suppress("UNCHECKED_CAST")
            obj("id_pertanyaan" to q["id_pertanyaan"], "pertanyaan" to q["pertanyaan"], "type_options" to true, "list_options" to (q["options"] as List<Pair<Int, String>>).map { (id, t) ->
                obj("id_option" to id, "is_checked" to false, "is_checkbox" to false, "is_radio_button" to true, "option" to t, "type_options" to true) })
        })) },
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
