// Stand-in for the app's API server: the endpoints of these jobs (see ApiStubServer).
package com.selrizo.lorneto.stub

/** The billers' side of the payment module: open bills per product and customer, prepaid meters, inquiries. */
class BebasbayarBills {
    class Bill(val product: String, val customer: String, val name: String, val amount: Long, val admin: Long, var paid: Boolean = false)
    class Inq(val reff: String, val member: String, val product: String, val customer: String, val name: String, val amount: Long, val admin: Long, val bill: Bill?)
    val names = mutableMapOf("PLNPRA" to "PLN Prabayar", "PLNPASC" to "PLN Pascabayar", "PLNNON" to "PLN Non Taglis")
    val bills = mutableListOf(Bill("PLNPASC", "512345678901", "BUDI SANTOSO", 250_000, 2_500))
    val meters = mutableMapOf("14012345678" to "SITI AMINAH")
    val inquiries = HashMap<String, Inq>()
    private var seq = 70000
    fun reff() = "INQ${++seq}"
}

val ApiStubServer.bills: BebasbayarBills get() = state.part(BebasbayarBills::class) { BebasbayarBills() }

private fun rp(v: Long) = "Rp " + "%,d".format(v).replace(',', '.')

internal fun ApiStubServer.billTrx(m: BbMsg): ApiStubServer.Reply? {
    val b = bills
    if (m.msgType != "TRX" || m.product !in b.names) return null
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    val name = b.names.getValue(m.product)
    val customer = m.inc("customer_id_1").ifEmpty { m.add(0) }.ifEmpty { m.add(1) }
    if (m.processing == "INQ") {
        val (owner, amount, admin, bill) = if (m.product in listOf("PLNPRA")) {
            val owner = b.meters[customer] ?: return mpReply(m, "14", "Nomor meter/ID pelanggan tidak terdaftar")
            val amount = m.inc("amount").toLongOrNull() ?: return mpReply(m, "05", "Nominal tidak valid")
            listOf(owner, amount, 2_500L, null)
        } else {
            val bill = b.bills.firstOrNull { it.product == m.product && it.customer == customer } ?: return mpReply(m, "14", "ID pelanggan tidak ditemukan")
            if (bill.paid) return mpReply(m, "88", "Tagihan sudah terbayar")
            listOf(bill.name, bill.amount, bill.admin, bill)
        }
        owner as String; amount as Long; admin as Long
        val inq = BebasbayarBills.Inq(b.reff(), who.id, m.product, customer, owner, amount, admin, bill as BebasbayarBills.Bill?)
        b.inquiries[inq.reff] = inq
        val struk = "$name*IDPEL : $customer*NAMA : $owner*TAGIHAN : ${rp(amount)}*ADMIN : ${rp(admin)}*TOTAL BAYAR : ${rp(amount + admin)}"
        return mpReply(m, "00", "Inquiry sukses", includes = mapOf("reff_id" to inq.reff, "amount" to amount.toString(), "admin" to admin.toString(),
            "nominal_total" to (amount + admin).toString(), "customer_name" to owner, "customer_id_1" to customer, "biller_product_code" to name),
            fields = mapOf("struks" to struk, "biller_info" to mapOf("productName" to name, "customer_name" to owner)))
    }
    if (m.processing != "PAY") return null
    val inq = b.inquiries[m.inc("reff_id")]?.takeIf { it.member == who.id && it.product == m.product } ?: return mpReply(m, "05", "Silakan lakukan cek tagihan ulang")
    if (!who.pinOk(m.pin)) return mpReply(m, "02", "PIN yang Anda masukkan salah")
    if (inq.bill?.paid == true) return mpReply(m, "88", "Tagihan sudah terbayar")
    val token = if (inq.bill == null) (1..5).joinToString("-") { "%04d".format((inq.reff + it).hashCode().mod(10000)) } else ""
    val struk = "STRUK PEMBAYARAN $name*IDPEL : ${inq.customer}*NAMA : ${inq.name}*TAGIHAN : ${rp(inq.amount)}*ADMIN : ${rp(inq.admin)}*TOTAL BAYAR : ${rp(inq.amount + inq.admin)}" +
        (if (token.isNotEmpty()) "*TOKEN : $token" else "") + "*LUNAS"
    val t = bb.debit(who, "PAY", inq.product, name, inq.customer, inq.amount, inq.admin, struk, mapOf("name" to inq.name, "token" to token))
        ?: return mpReply(m, "06", "Saldo Anda tidak mencukupi")
    inq.bill?.paid = true
    b.inquiries.remove(inq.reff)
    return mpReply(m, "00", "Pembayaran sukses", includes = mapOf("reff_id" to t.reff, "balance" to who.balance.toString(), "amount" to inq.amount.toString(),
        "admin" to inq.admin.toString(), "nominal_total" to t.total.toString(), "customer_id_1" to inq.customer, "biller_product_code" to name),
        fields = mapOf("struks" to struk, "biller_info" to mapOf("productName" to name, "token" to token)))
}

class Pulsa(val code: String, val name: String, val operator: String, val denom: Long, val price: Long, val prefixes: List<String>)
val pulsaCatalog = listOf(
    Pulsa("S10", "Telkomsel 10.000", "TELKOMSEL", 10_000, 10_500, listOf("0811", "0812", "0813", "0821", "0822", "0823", "0852", "0853")),
    Pulsa("S25", "Telkomsel 25.000", "TELKOMSEL", 25_000, 25_200, listOf("0811", "0812", "0813", "0821", "0822", "0823", "0852", "0853")),
    Pulsa("I10", "Indosat 10.000", "INDOSAT", 10_000, 10_700, listOf("0814", "0815", "0816", "0855", "0856", "0857", "0858")),
    Pulsa("X10", "XL 10.000", "XL", 10_000, 10_600, listOf("0817", "0818", "0819", "0859", "0877", "0878")),
)
fun pulsaFor(phone: String) = BebasbayarState.norm(phone).let { p -> pulsaCatalog.filter { c -> c.prefixes.any { p.startsWith(it) } } }

/** Phone credit (PulsaPaketanGameMessage / PulsaGameMessage): paid at once, no inquiry. */
internal fun ApiStubServer.pulsaTrx(m: BbMsg): ApiStubServer.Reply? {
    val p = pulsaCatalog.firstOrNull { it.code == m.product } ?: return null
    if (m.msgType != "TRX" || m.processing != "PAY") return null
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    if (!who.authOk(m.pin, m.s("token"))) return mpReply(m, "02", "PIN yang Anda masukkan salah")
    val phone = m.inc("customer_id_1").ifEmpty { m.add(0) }
    if (p !in pulsaFor(phone)) return mpReply(m, "14", "Nomor tujuan tidak sesuai operator")
    val sn = "SN" + (phone + bb.trx.size).hashCode().mod(1_000_000_000)
    val struk = "PEMBELIAN PULSA*NOMOR : $phone*PRODUK : ${p.name}*HARGA : ${rp(p.price)}*SN : $sn"
    val t = bb.debit(who, "PAY", p.code, p.name, phone, p.price, 0, struk, mapOf("token" to sn)) ?: return mpReply(m, "06", "Saldo Anda tidak mencukupi")
    return mpReply(m, "00", "Transaksi sukses", includes = mapOf("reff_id" to t.reff, "balance" to who.balance.toString(), "amount" to p.price.toString(), "admin" to "0",
        "customer_id_1" to phone), adds = mapOf(4 to sn), fields = mapOf("struks" to struk, "biller_info" to mapOf("productName" to p.name)))
}

class Station(val code: String, val name: String, val group: String)
class Train(val no: String, val name: String, val from: String, val to: String, val dep: String, val arr: String, val classes: List<Pair<String, Long>>, var seats: Int = 40)
val stations = listOf(Station("YK", "YOGYAKARTA", "Stasiun Populer"), Station("GMR", "GAMBIR", "Stasiun Populer"), Station("SLO", "SOLO BALAPAN", "Jawa Tengah"),
    Station("BD", "BANDUNG", "Jawa Barat"))
val ApiStubServer.trains: MutableList<Train> get() = state.part(Train::class) { mutableListOf(
    Train("7", "TAKSAKA", "YK", "GMR", "0830", "1445", listOf("A" to 450_000L, "C" to 300_000L)),
    Train("16", "FAJAR UTAMA YK", "YK", "GMR", "0615", "1330", listOf("C" to 250_000L)),
    Train("44", "PRAMEKS", "YK", "SLO", "0700", "0800", listOf("C" to 8_000L))) }

/** Train schedules (KeretaMessage NKAISCH): trains of the route on that date, with seats and fares per class. */
internal fun ApiStubServer.trainSchedule(m: BbMsg): ApiStubServer.Reply? {
    if (m.processing != "NKAISCH") return null
    bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    val date = m.add(12)
    val list = trains.filter { it.from == m.add(10) && it.to == m.add(11) }
    if (list.isEmpty()) return mpReply(m, "14", "Jadwal kereta tidak ditemukan", adds = mapOf(8 to "14", 9 to "Jadwal kereta tidak ditemukan"))
    val rows = list.map { t -> listOf(t.no, t.name, date, date, t.dep, t.arr, t.classes.map { (c, fare) -> listOf(c, t.seats.toString(), if (c == "A") "EKS" else "EKO", fare.toString(), "0", "0") }) }
    return mpReply(m, "00", "Sukses", adds = mapOf(14 to js(rows).toString(), 96 to list.size.toString()))
}

/** A member found by phone number or member id (a transfer's recipient). */
internal fun ApiStubServer.bbFind(id: String) = bb.member(id) ?: id.takeIf { it.length >= 8 }?.let { bb.byPhone(it) }

/** SC transfer to another member (SCTIMessage): the sender pays nominal, the recipient gets it. */
internal fun ApiStubServer.transferTrx(m: BbMsg): ApiStubServer.Reply? {
    if (m.msgType != "TRX" || m.product != "SCTI") return null
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    if (!who.pinOk(m.pin)) return mpReply(m, "02", "PIN yang Anda masukkan salah")
    val to = bbFind(m.add(0))?.takeIf { it.id != who.id } ?: return mpReply(m, "14", "ID tujuan tidak terdaftar")
    val amount = m.add(1).toLongOrNull()?.takeIf { it > 0 } ?: return mpReply(m, "05", "Nominal tidak valid")
    val struk = "BUKTI TRANSFER SC*DARI : ${who.name}*KE : ${to.name} (${to.id})*NOMINAL : ${rp(amount)}*BERITA : ${m.add(2)}"
    val t = bb.debit(who, "TRANSFER", "SCTI", "Transfer SC", to.id, amount, 0, struk, mapOf("name" to to.name, "note" to m.add(2)))
        ?: return mpReply(m, "06", "Saldo Anda tidak mencukupi")
    bb.credit(to, "RECEIVE", "SCTI", "Terima Transfer SC", who.id, amount, struk, mapOf("name" to who.name, "note" to m.add(2)))
    return mpReply(m, "00", "Transfer sukses", includes = mapOf("reff_id" to t.reff, "balance" to who.balance.toString(), "admin" to "0", "biller_product_code" to "Transfer SC"),
        fields = mapOf("struks" to struk, "biller_info" to mapOf("outletTujuan" to mapOf("id_outlet" to to.id, "nama_pemilik" to to.name))))
}

/** Receipt of a past transaction (ReportingMessage, product CU). */
internal fun ApiStubServer.reprintTrx(m: BbMsg): ApiStubServer.Reply? {
    if (m.product != "CU") return null
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    val t = bb.trxOf(who).firstOrNull { it.reff == m.inc("reff_id") } ?: return mpReply(m, "14", "Transaksi tidak ditemukan")
    return mpReply(m, "00", "Sukses", includes = mapOf("reff_id" to t.reff, "product_code" to t.product), fields = mapOf("struks" to t.struk))
}

/** The member of a report request (user_id + user_uuid of the query), or null. */
internal fun ApiStubServer.reportMember(m: BbMsg) = bb.member(m.s("user_id"))?.takeIf { m.s("user_uuid").isEmpty() || m.s("user_uuid") in it.devices }

internal fun inRange(t: BebasbayarState.Trx, m: BbMsg): Boolean {
    val d = BebasbayarState.date(t.date, "yyyy-MM-dd")
    return (m.s("date_start").isEmpty() || d >= m.s("date_start")) && (m.s("date_end").isEmpty() || d <= m.s("date_end"))
}

internal fun ApiStubServer.bebasbayarBillsRoutes(): List<ApiStubServer.Route> = run { bbTap(); listOf(
    post(bbPath("proceed")) { r -> bbMsg(r).let { billTrx(it) ?: pulsaTrx(it) ?: transferTrx(it) ?: reprintTrx(it) } },
    post(bbPath("web")) { r -> trainSchedule(bbMsg(r)) },
    get(bbPath("sc-api/ticketing/get_rute_train")) { apiReply(listOf(stations.groupBy { it.group }.mapValues { (_, l) -> l.map { obj("city_code" to it.code, "city_name" to it.name) } })) },
    get(bbPath("sc-api/products/productspulsa")) { r ->
        val m = bbMsg(r)
        if (bb.member(m.s("id")) == null) return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        val list = pulsaFor(m.s("number"))
        if (list.isEmpty()) return@get apiReply(emptyList<Any>(), "01", "Produk tidak ditemukan")
        apiReply(list.groupBy { it.operator }.map { (op, ps) -> obj("provider" to op, "image" to media("img/$op.png"), "products" to ps.map {
            obj("idproduk" to it.code, "namaproduk" to it.name, "hargajual" to it.price.toString(), "denom" to it.denom.toString(), "statuspay" to "1", "jenis" to "Pulsa", "description" to "") }) })
    },
    get(bbPath("sc-api/merchants/checkid")) { r ->
        val m = bbMsg(r)
        if (bb.member(m.s("id")) == null) return@get apiReply("Sesi tidak valid", "05", "Sesi tidak valid")
        val to = bbFind(m.s("searchid"))?.takeIf { it.id != m.s("id") } ?: return@get apiReply("ID tujuan tidak terdaftar", "14", "ID tujuan tidak terdaftar")
        apiReply(to.name)
    },
    get(bbPath("proceed/ro/activity/balance")) { r ->
        val m = bbMsg(r)
        val who = reportMember(m) ?: return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        var bal = who.balance
        val rows = bb.trxOf(who).map { t -> val after = bal; bal += if (t.credit) -t.total else t.total; t to after }.filter { inRange(it.first, m) }
        val page = rows.drop(m.s("offset").toIntOrNull() ?: 0).take(m.s("limit").toIntOrNull() ?: 25)
        if (page.isEmpty()) apiReply(emptyList<Any>(), "01", "Data tidak ditemukan")
        else apiReply(page.map { (t, after) -> obj("id_transaksi" to t.reff, "tgl_mutasi" to BebasbayarState.date(t.date), "produk" to t.productName, "produk2" to t.customer,
            "kredits" to (if (t.credit) t.total else 0).toString(), "debits" to (if (t.credit) 0 else t.total).toString(), "current_balance" to after.toString(), "enable_cu" to "1") })
    },
    get(bbPath("proceed/ro/activity/report")) { r ->
        val m = bbMsg(r)
        val who = reportMember(m) ?: return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        val rows = bb.trxOf(who).filter { !it.credit && inRange(it, m) }
        fun row(t: BebasbayarState.Trx) = obj("id_transaksi" to t.id, "reff_id" to t.reff, "waktu_transaksi" to BebasbayarState.date(t.date), "id_produk" to t.product,
            "id_group_produk" to t.kind, "produk" to t.productName, "pelanggan" to t.customer, "serial_number" to (t.extra["token"] ?: ""), "nominal" to t.total.toString(),
            "status" to t.status, "is_enable_cu" to "1", "kategori" to t.kind)
        if (rows.isEmpty()) apiReply(emptyList<Any>(), "01", "Belum ada transaksi")
        else apiReply(listOf(obj("grouped" to rows.groupBy { BebasbayarState.date(it.date, "yyyy-MM-dd") }.map { (d, l) -> obj("date" to d, "lists" to l.map { row(it) }) },
            "original" to rows.map { row(it) })))
    },
    get(bbPath("proceed/ro/customer/history_billinfo")) { r ->
        val m = bbMsg(r)
        val who = bbMember(BbMsg(m.map.deepCopy().apply { addProperty("outlet_id", m.s("user_id")) }, r.headers, false))
        val done = who?.let { w -> bb.trxOf(w).filter { it.product == m.s("id_produk") } }.orEmpty().distinctBy { it.customer }
        if (done.isEmpty()) apiReply(emptyList<Any>(), "01", "Data tidak ditemukan")
        else apiReply(done.map { obj("id_pelanggan" to it.customer, "produk" to it.productName, "nama_pelanggan" to it.extra["name"], "tanggal" to BebasbayarState.date(it.date), "image_url" to "") })
    },
    get("/?invoice/(?:struk|qris)/{reff}") { r ->
        val t = bb.trx.firstOrNull { it.reff == r.vars[0] } ?: return@get html("Struk", "<p>Transaksi tidak ditemukan</p>")
        html("Struk ${t.reff}", "<pre>" + esc(t.struk.replace("*", "\n")) + "</pre>")
    },
    get(bbPath("sc-api/reward-point/get-redeemed-vouchers")) { apiReply(emptyList<Any>(), "01", "Voucher tidak tersedia") },
) }
