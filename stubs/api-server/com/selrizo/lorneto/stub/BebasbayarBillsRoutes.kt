// Stand-in for the app's API server: the endpoints of these jobs (see ApiStubServer).
package com.selrizo.lorneto.stub

/** The billers' side of the payment module: the product groups the MENU reply lists, open bills per product and
 *  customer, prepaid meters, inquiries. Products marked free take the amount the member enters (zakat, donation). */
class BebasbayarBills {
    class Bill(val product: String, val customer: String, val name: String, val amount: Long, val admin: Long, var paid: Boolean = false)
    class Inq(val reff: String, val member: String, val product: String, val customer: String, val name: String, val amount: Long, val admin: Long, val bill: Bill?)
    /** produk_payment: group (as the screens read it) → product code → name. */
    val groups = linkedMapOf(
        "PLN" to linkedMapOf("PLNPRA" to "PLN Prabayar", "PLNPASC" to "PLN Pascabayar", "PLNNON" to "PLN Non Taglis"),
        "PDAM" to linkedMapOf("PDAMSLMN" to "PDAM Kab. Sleman", "PDAMYK" to "PDAM Kota Yogyakarta"),
        "GAS" to linkedMapOf("PGN" to "PGN Gas Negara"),
        "TELEPON PASCA BAYAR" to linkedMapOf("HPTSEL" to "Telkomsel Halo", "HPISAT" to "Indosat Matrix"),
        "TELKOM" to linkedMapOf("SPEEDY" to "Telkom IndiHome"),
        "TV BERLANGGANAN" to linkedMapOf("TVINDVS" to "Indovision", "TVTLKMV" to "Transvision"),
        "MULTI FINANCE" to linkedMapOf("FNFIF" to "FIF Group", "FNADIRA" to "Adira Finance"),
        "KARTU KREDIT" to linkedMapOf("KKBNI" to "Kartu Kredit BNI", "KKBCA" to "Kartu Kredit BCA"),
        "ASURANSI" to linkedMapOf("ASRBPJSKS" to "BPJS Kesehatan", "ASRBPJSTK" to "BPJS Ketenagakerjaan", "ASRPRU" to "Prudential"),
        "PAJAK" to linkedMapOf("PKBJTNG" to "Pajak Kendaraan Jawa Tengah", "PKBJATIM" to "Pajak Kendaraan Jawa Timur"),
        "PBB" to linkedMapOf("PBBSLMN" to "PBB Kab. Sleman"),
        "PAJAK NEGARA" to linkedMapOf("DJKM" to "Penerimaan Negara (MPN)", "PASPOR" to "Paspor"),
        "SPP" to linkedMapOf("SPPSMA1" to "(SPP) SMA Negeri 1 Yogyakarta", "RSNWJOG" to "(Iuran) Rusunawa Jogja"),
        "ZAKAT" to linkedMapOf("RZZ" to "Zakat", "RZIS" to "Infaq-Shodaqoh", "RZDUK" to "Donasi Uang Kembalian"))
    val free = mutableSetOf("RZZ", "RZIS", "RZQS", "RZQS17", "RZQK", "RZDUK", "SCGUSDUR")
    val names: Map<String, String> get() = groups.values.fold(mapOf("SCGUSDUR" to "GD Peduli")) { a, g -> a + g }
    val bills = mutableListOf(Bill("PLNPASC", "512345678901", "BUDI SANTOSO", 250_000, 2_500),
        Bill("PDAMSLMN", "0101234567", "AGUS PRASETYO", 87_500, 2_500), Bill("PGN", "0110234567", "RINA KUSUMA", 65_000, 2_500),
        Bill("HPTSEL", "081122334455", "DEDI HARTONO", 150_000, 0), Bill("SPEEDY", "0274512345", "HENDRA WIJAYA", 385_000, 2_500),
        Bill("TVINDVS", "401234567890", "MAYA SARI", 199_000, 2_500), Bill("FNFIF", "1234500001", "JOKO SUSILO", 750_000, 5_000),
        Bill("KKBNI", "5264221234567890", "LINA MARLINA", 1_250_000, 5_000), Bill("ASRBPJSKS", "0001234567890", "SRI RAHAYU", 150_000, 2_500),
        Bill("ASRPRU", "1200012345", "TONI GUNAWAN", 600_000, 2_500),
        Bill("PKBJTNG", "AB1234CD", "BAMBANG SUTRISNO", 425_000, 3_500), Bill("PBBSLMN", "340401000100100010", "SUPARMAN", 175_000, 2_500),
        Bill("DJKM", "123456789012345", "PT MAJU JAYA", 500_000, 0), Bill("SPPSMA1", "2026001", "ANISA PUTRI", 350_000, 2_500),
        Bill("RSNWJOG", "RSN0012", "WAHYU NUGROHO", 300_000, 2_500))
    val meters = mutableMapOf("14012345678" to "SITI AMINAH")
    /** BPJS Ketenagakerjaan participants by NIK: name, KPJ card and payment codes (amount, paid). */
    class TkCode(val code: String, val amount: Long, var paid: Boolean)
    class Tk(val nik: String, val name: String, val kpj: String, val codes: List<TkCode>)
    val tk = mutableListOf(Tk("3404015203900001", "SARI WULANDARI", "20012345678", listOf(TkCode("800123456789", 36_800, false), TkCode("800123456700", 36_800, true))))
    /** The member's book of customer ids (merchant/trx/group): id, member, product, customer id, phone/game product. */
    class Saved(val id: Int, val member: String, val product: String, var customer: String, val pulsa: Boolean)
    val saved = mutableListOf<Saved>()
    val inquiries = HashMap<String, Inq>()
    /** Other apps' entries on the home grid (addon/list: title, icon, url, package, interface); none by default. */
    val addons = mutableListOf<Map<String, String>>()
    /** The calendar's days (event: summary, type "0" a public holiday, date_start yyyy-MM-dd HH:mm:ss). */
    val events = mutableListOf(mapOf("summary" to "Tahun Baru 2027", "type" to "0", "date_start" to "2027-01-01 00:00:00"),
        mapOf("summary" to "Hari Raya Nyepi", "type" to "0", "date_start" to "2027-03-09 00:00:00"))
    /** Ticket cashback rules (products/offline-cashback): product (TKAI, a plane product), price range and discount; none by default. */
    class Cashback(val product: String, val min: Long, val max: Long, val diskon: Long)
    val cashback = mutableListOf<Cashback>()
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
    // A donation (ZakatMessage) names the donor in slot 12 and their phone in slot 11.
    val customer = m.inc("customer_id_1").ifEmpty { m.add(0) }.ifEmpty { m.add(1) }.ifEmpty { if (m.product in b.free) m.add(11) else "" }
    if (m.processing == "INQ") {
        val (owner, amount, admin, bill) = if (m.product in b.free) {
            val amount = m.inc("amount").ifEmpty { m.inc("nominal") }.filter { it.isDigit() }.toLongOrNull()?.takeIf { it > 0 } ?: return mpReply(m, "05", "Nominal tidak valid")
            listOf(m.add(12).ifEmpty { who.name }.uppercase(), amount, 0L, null)
        } else if (m.product in listOf("PLNPRA")) {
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
            fields = mapOf("struks" to struk, "biller_info" to mapOf("productName" to name, "customer_name" to owner),
                // The confirmation's rows, one a map; it puts a voucher's cut and the total it leaves in the last two.
                "strukMaps" to listOf(mapOf("ID Pelanggan" to customer), mapOf("Nama" to owner), mapOf("Tagihan" to rp(amount)), mapOf("Admin" to rp(admin)),
                    mapOf("Diskon" to rp(0)), mapOf("Total Bayar" to rp(amount + admin)))))
    }
    if (m.processing != "PAY") return null
    val inq = b.inquiries[m.inc("reff_id")]?.takeIf { it.member == who.id && it.product == m.product } ?: return mpReply(m, "05", "Silakan lakukan cek tagihan ulang")
    if (!who.pinOk(m.pin)) return mpReply(m, "02", "PIN yang Anda masukkan salah")
    if (inq.bill?.paid == true) return mpReply(m, "88", "Tagihan sudah terbayar")
    val v = usedVoucher(m, who, inq.product) ?: return mpReply(m, "14", "Voucher tidak berlaku untuk transaksi ini")
    val cut = v.cut(inq.amount)
    val token = if (inq.product == "PLNPRA") (1..5).joinToString("-") { "%04d".format((inq.reff + it).hashCode().mod(10000)) } else ""
    val struk = slip("STRUK PEMBAYARAN $name*IDPEL : ${inq.customer}*NAMA : ${inq.name}*TAGIHAN : ${rp(inq.amount)}*ADMIN : ${rp(inq.admin)}" +
        (if (cut > 0) "*DISKON : ${rp(cut)}" else "") + "*TOTAL BAYAR : ${rp(inq.amount + inq.admin - cut)}" + (if (token.isNotEmpty()) "*TOKEN : $token" else "") + "*LUNAS")
    val t = bb.debit(who, "PAY", inq.product, name, inq.customer, inq.amount - cut, inq.admin, struk, mapOf("name" to inq.name, "token" to token, "nominal_total" to m.inc("nominal_total")))
        ?: return mpReply(m, "06", "Saldo Anda tidak mencukupi")
    v.useUp()
    inq.bill?.paid = true
    b.inquiries.remove(inq.reff)
    return mpReply(m, "00", "Pembayaran sukses", includes = mapOf("reff_id" to t.reff, "balance" to who.balance.toString(), "amount" to inq.amount.toString(),
        "admin" to inq.admin.toString(), "discount" to cut.toString(), "nominal_total" to t.total.toString(), "customer_id_1" to inq.customer, "biller_product_code" to name),
        fields = mapOf("struks" to struk, "biller_info" to mapOf("productName" to name, "token" to token)))
}

/** A credit, data, game or voucher product; [sub] is the Telkomsel data voucher's area (group "voucher") or the zone
 *  package's group title (group "perzona"). [rows]: its payment reply also gives the receipt as rows (strukMaps); off by default. */
class Pulsa(val code: String, val name: String, val operator: String, val denom: Long, val price: Long, val prefixes: List<String>, val group: String = "pulsa",
            val sub: String = "") { var rows = false }
private val tsel = listOf("0811", "0812", "0813", "0821", "0822", "0823", "0852", "0853")
/** The catalogue of credit, data, game and e-wallet products (a test may add to it). */
val ApiStubServer.pulsaCatalog: MutableList<Pulsa> get() = state.part(Pulsa::class) { mutableListOf(
    Pulsa("S10", "Telkomsel 10.000", "TELKOMSEL", 10_000, 10_500, tsel),
    Pulsa("S25", "Telkomsel 25.000", "TELKOMSEL", 25_000, 25_200, tsel),
    Pulsa("I10", "Indosat 10.000", "INDOSAT", 10_000, 10_700, listOf("0814", "0815", "0816", "0855", "0856", "0857", "0858")),
    Pulsa("X10", "XL 10.000", "XL", 10_000, 10_600, listOf("0817", "0818", "0819", "0859", "0877", "0878")),
    Pulsa("SD5", "Telkomsel Data 5GB 30 Hari", "TELKOMSEL", 5, 55_000, tsel, "data"),
    Pulsa("XD3", "XL Data 3GB 30 Hari", "XL", 3, 35_000, listOf("0817", "0818", "0819", "0859", "0877", "0878"), "data"),
    Pulsa("VTDJTG3", "Voucher Data Telkomsel 3GB 30 Hari", "TELKOMSEL", 3, 28_000, tsel, "voucher", "JAWA TENGAH"),
    Pulsa("VTDDIY5", "Voucher Data Telkomsel 5GB 30 Hari", "TELKOMSEL", 5, 40_000, tsel, "voucher", "DI YOGYAKARTA"),
    Pulsa("PZH2", "Perzona 2GB 3 Hari", "TELKOMSEL", 2, 9_000, tsel, "perzona", "PAKET HARIAN"),
    Pulsa("PZB12", "Perzona 12GB 30 Hari", "TELKOMSEL", 12, 60_000, tsel, "perzona", "PAKET BULANAN"),
    Pulsa("GFF50", "Free Fire 50 Diamond", "FREE FIRE", 50, 8_000, emptyList(), "game"),
    Pulsa("GML86", "Mobile Legends 86 Diamond", "MOBILE LEGENDS", 86, 24_000, emptyList(), "game"),
    Pulsa("VNFX1", "Netflix 1 Bulan", "NETFLIX", 1, 54_000, emptyList(), "streaming"),
    Pulsa("DANA50", "DANA 50.000", "DANA", 50_000, 51_000, emptyList(), "topup"),
    Pulsa("GRAB50", "GrabPay 50.000", "GRAB", 50_000, 51_500, emptyList(), "topup"),
) }
fun ApiStubServer.pulsaFor(phone: String, group: String = "pulsa") = BebasbayarState.norm(phone).let { p -> pulsaCatalog.filter { c -> c.group == group && c.prefixes.any { p.startsWith(it) } } }

/** Pipe lists of MessageParser.parseProduk: "group:code;code#…|group:name;name#…". */
internal fun pipe(groups: Map<String, Map<String, String>>) =
    groups.entries.joinToString("#") { (g, l) -> g + ":" + l.keys.joinToString(";") } + "|" + groups.entries.joinToString("#") { (g, l) -> g + ":" + l.values.joinToString(";") }

val banks = linkedMapOf("BCA" to "014", "BNI" to "009", "BRI" to "002", "MANDIRI" to "008", "BSI" to "451")
/** A bank's code and name from either (an account may hold the bank by name or by code); anything else as it is. */
fun bankCode(bank: String) = banks[bank] ?: bank
fun bankName(bank: String) = banks.entries.firstOrNull { it.value == bank }?.key ?: bank
val provinces = linkedMapOf("34" to "DI YOGYAKARTA", "33" to "JAWA TENGAH", "31" to "DKI JAKARTA", "32" to "JAWA BARAT")
val cities = listOf(Triple("34", "3471", "KOTA YOGYAKARTA"), Triple("34", "3404", "KAB. SLEMAN"), Triple("34", "3402", "KAB. BANTUL"),
    Triple("33", "3372", "KOTA SURAKARTA"), Triple("33", "3374", "KOTA SEMARANG"), Triple("31", "3171", "JAKARTA PUSAT"), Triple("32", "3273", "KOTA BANDUNG"))

/** ADMTRASI/MENU: the member's menu data (MenuMessage includes): privileges, product lists, banks, VA banks, provinces,
 *  cities and the balance. */
internal fun ApiStubServer.menuReply(m: BbMsg): ApiStubServer.Reply? {
    if (m.processing != "ADMTRASI" || m.product != "MENU") return null
    val who = bbMember(m)?.takeIf { it.authOk(m.pin, m.s("token")) } ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    fun ubp(vararg g: String) = pulsaCatalog.filter { it.group in g }.groupBy { it.operator }.mapValues { (_, l) -> l.associate { it.code to it.name } }
    return mpReply(m, "00", "Sukses", includes = mapOf("setting_menu" to who.privilege, "balance" to who.balance.toString(),
        "produk_payment" to pipe(bills.groups), "produk_pulsa" to pipe(ubp("pulsa", "data")), "produk_game" to pipe(ubp("game", "topup", "streaming")),
        "produk_cash" to pipe(mapOf("TRANSFER" to mapOf("SCTI" to "Transfer SC", "COTPAY" to "Transfer Bank"), "TARIK TUNAI" to mapOf("COIDM" to "Tarik Tunai Indomaret"))),
        "bank" to "kode:" + banks.values.joinToString(";") + "|bank:" + banks.keys.joinToString(";"),
        "data_va" to banks.keys.take(3).map { b -> mapOf("bank" to b, "va_number" to (vas.numbers[who.id to b] ?: ""), "va_title" to "$b VA - " + (vas.numbers[who.id to b] ?: ""), "va_username" to who.name,
            "url_img" to media("img/va-$b.png"), "url" to "", "admin" to "1000", "bank_va_title" to "VA $b") },
        "propinsi" to provinces.entries.joinToString("#") { "${it.key};${it.value}" },
        "kota" to cities.joinToString("#") { "${it.first};${it.second};${it.third}" }))
}

/** products/ubp: a group's providers (pulsa, game, topup, streaming) keyed by provider id, each with its products. */
internal fun ApiStubServer.ubpProducts(m: BbMsg): ApiStubServer.Reply {
    if (bb.member(m.s("id")) == null) return apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
    val g = m.s("grupubp").lowercase()
    val list = pulsaCatalog.filter { it.group == g || (g == "pulsa" && it.group == "data") }
    if (list.isEmpty()) return apiReply(emptyList<Any>(), "01", "Produk tidak ditemukan")
    return apiReply(list.groupBy { it.operator }.entries.mapIndexed { i, (op, ps) -> "${i + 1}" to obj("provider" to op, "image" to media("img/$op.png"),
        "game_topup" to "0", "field" to emptyList<Any>(), "idproduk" to (emoneyFree.products[op]?.first ?: ""), "products" to ps.map { obj("idproduk" to it.code, "namaproduk" to it.name, "hargajual" to it.price.toString(),
            "nominalUp" to it.denom.toString(), "denom" to it.denom.toString(), "is_gangguan" to "0", "description" to "", "provider" to op) }) }.toMap())
}

/** Phone credit (PulsaPaketanGameMessage / PulsaGameMessage): paid at once, no inquiry. */
internal fun ApiStubServer.pulsaTrx(m: BbMsg): ApiStubServer.Reply? {
    if (m.product == "VPTSELDT") return perzonaTrx(m)
    val p = pulsaCatalog.firstOrNull { it.code == m.product } ?: return null
    if (m.msgType != "TRX" || m.processing != "PAY") return null
    return pulsaPay(m, p)
}

/** Pays the product [p] for the number of [m] (PIN or login token): its price, less the cut of the voucher the message names
 *  (includes.jenis_struk), leaves the balance; the voucher is used up. */
private fun ApiStubServer.pulsaPay(m: BbMsg, p: Pulsa): ApiStubServer.Reply {
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    if (!who.authOk(m.pin, m.s("token"))) return mpReply(m, "02", "PIN yang Anda masukkan salah")
    val phone = m.inc("customer_id_1").ifEmpty { m.add(0) }
    if (p.prefixes.isNotEmpty() && p.prefixes.none { BebasbayarState.norm(phone).startsWith(it) }) return mpReply(m, "14", "Nomor tujuan tidak sesuai operator")
    val v = usedVoucher(m, who, p.code) ?: return mpReply(m, "14", "Voucher tidak berlaku untuk transaksi ini")
    val cut = v.cut(p.price)
    val sn = "SN" + (phone + bb.trx.size).hashCode().mod(1_000_000_000)
    val struk = slip("PEMBELIAN PULSA*NOMOR : $phone*PRODUK : ${p.name}*HARGA : ${rp(p.price)}" + (if (cut > 0) "*DISKON : ${rp(cut)}" else "") + "*SN : $sn")
    val t = bb.debit(who, "PAY", p.code, p.name, phone, p.price - cut, 0, struk, mapOf("token" to sn)) ?: return mpReply(m, "06", "Saldo Anda tidak mencukupi")
    v.useUp()
    return mpReply(m, "00", "Transaksi sukses", includes = mapOf("reff_id" to t.reff, "balance" to who.balance.toString(), "amount" to p.price.toString(), "admin" to "0",
        "discount" to cut.toString(), "customer_id_1" to phone), adds = mapOf(4 to sn), fields = mapOf("struks" to struk, "biller_info" to mapOf("productName" to p.name)) +
            (if (p.rows) mapOf("strukMaps" to listOf(mapOf("Nomor" to phone), mapOf("Produk" to p.name), mapOf("Harga" to rp(p.price)), mapOf("SN" to sn))) else emptyMap()))
}

/** Telkomsel's zone data packages (PulsaPaketanGameMessage VPTSELDT, proceed/): the inquiry lists the packages of the
 *  number's zone (slot 14: [{group title: [products]}], slot 93 the voucher nominal, none); the payment buys the picked
 *  one (slot 4). */
private fun ApiStubServer.perzonaTrx(m: BbMsg): ApiStubServer.Reply? {
    if (m.msgType != "TRX") return null
    val phone = m.inc("customer_id_1").ifEmpty { m.add(0) }
    val zone = pulsaFor(phone, "perzona")
    if (m.processing == "PAY") return zone.firstOrNull { it.code == m.add(4) }?.let { pulsaPay(m, it) } ?: mpReply(m, "14", "Paket tidak tersedia untuk nomor ini")
    if (m.processing != "INQ") return null
    bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang", fields = mapOf("rc" to "05"))
    if (zone.isEmpty()) return mpReply(m, "14", "Nomor bukan nomor Telkomsel", fields = mapOf("rc" to "14"))
    val groups = zone.groupBy { it.sub }.map { (title, l) -> mapOf(title to l.map { mapOf("productId" to it.code, "productName" to it.name, "harga_total" to it.price.toString(),
        "quota" to "${it.denom} GB", "duration" to it.name.substringAfterLast("GB ").trim()) }) }
    return mpReply(m, "00", "Silakan pilih paket", includes = mapOf("reff_id" to bills.reff()), adds = mapOf(14 to js(groups).toString(), 93 to "0"), fields = mapOf("rc" to "00"))
}

/** The product voucher a payment names (includes.jenis_struk, after the receipt type): one the member bought with points, for the product's group.
 *  Null when a named voucher is not the member's or not for this product; [Held.none] when none is named. */
internal class Held(private val held: MutableList<Triple<String, Map<String, Any>, String>>, private val v: Triple<String, Map<String, Any>, String>?) {
    fun cut(price: Long) = v?.let { minOf((it.second["nominal"] as Int).toLong(), price) } ?: 0L
    fun useUp() { v?.let { held.remove(it) } }
}
internal fun ApiStubServer.productGroup(code: String) = pulsaCatalog.firstOrNull { it.code == code }?.group ?: bills.groups.entries.firstOrNull { code in it.value }?.key
    ?: "pesawat".takeIf { code.startsWith("TP") }
internal fun ApiStubServer.usedVoucher(m: BbMsg, who: BebasbayarState.Member, product: String): Held? {
    val code = m.inc("jenis_struk").substringAfter(';', "").trim()   // MPMessage sends "0;" + the code
    if (code.isEmpty()) return Held(acc().redeemed, null)
    return acc().redeemed.firstOrNull { it.first == who.id && it.third.equals(code, true) && (it.second["group"] as String).equals(productGroup(product), true) }
        ?.let { Held(acc().redeemed, it) }
}

class Station(val code: String, val name: String, val group: String)
/** A train and its seat classes: subclass, class code as TrainScheduleEntity reads it (E/B/K), fare. */
class Train(val no: String, val name: String, val from: String, val to: String, val dep: String, val arr: String, val classes: List<Triple<String, String, Long>>, var seats: Int = 40)
/** The stations the train screens list (a test may add to them). */
val ApiStubServer.stations: MutableList<Station> get() = state.part(Station::class) { mutableListOf(Station("YK", "YOGYAKARTA", "Stasiun Populer"), Station("GMR", "GAMBIR", "Stasiun Populer"), Station("SLO", "SOLO BALAPAN", "Jawa Tengah"),
    Station("BD", "BANDUNG", "Jawa Barat"), Station("MDN", "MEDAN", "Sumatera Utara"), Station("KNM", "KUALANAMU", "Sumatera Utara")) }
val ApiStubServer.trains: MutableList<Train> get() = state.part(Train::class) { mutableListOf(
    Train("7", "TAKSAKA", "YK", "GMR", "0830", "1445", listOf(Triple("A", "E", 450_000L), Triple("C", "B", 300_000L))),
    Train("16", "FAJAR UTAMA YK", "YK", "GMR", "0615", "1330", listOf(Triple("C", "K", 250_000L))),
    Train("44", "PRAMEKS", "YK", "SLO", "0700", "0800", listOf(Triple("C", "K", 8_000L))),
    Train("R12", "RAILINK KUALANAMU", "MDN", "KNM", "0900", "0947", listOf(Triple("C", "E", 100_000L)))) }

/** Train schedules (KeretaMessage NKAISCH): trains of the route on that date, with seats and fares per class. */
internal fun ApiStubServer.trainSchedule(m: BbMsg): ApiStubServer.Reply? {
    if (m.processing != "NKAISCH") return null
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    val date = m.add(12)
    val list = trains.filter { it.from == m.add(10) && it.to == m.add(11) }
    if (list.isEmpty()) return mpReply(m, "14", "Jadwal kereta tidak ditemukan", adds = mapOf(8 to "14", 9 to "Jadwal kereta tidak ditemukan"))
    val rows = list.map { t -> listOf(t.no, t.name, date, date, t.dep, t.arr, t.classes.map { (sub, c, fare) -> listOf(sub, t.seats.toString(), c, fare.toString(), "0", "0") }) }
    return mpReply(m, "00", "Sukses", adds = mapOf(14 to js(rows).toString(), 96 to (who.extra["train_discount"] ?: "0")))
}

/** Train bookings: booking code → member, train, passengers' total, paid flag. */
class TrainBooking(val code: String, val member: String, val train: String, val cls: String, val amount: Long, val admin: Long, val passengers: Int, var paid: Boolean = false,
                   val date: String = "")
val ApiStubServer.trainBookings: MutableList<TrainBooking> get() = state.part(TrainBooking::class) { mutableListOf() }

/** NKAIAVB (seats of a class), NKAIBOOK (passengers book seats; the booking code goes in slot 1, the fare in 57) and
 *  NKAIPAY (the booking paid from the balance). */
internal fun ApiStubServer.trainTrx(m: BbMsg): ApiStubServer.Reply? {
    if (m.processing !in setOf("NKAIAVB", "NKAIBOOK", "NKAIPAY")) return null
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    val t = trains.firstOrNull { it.no == m.add(15) } ?: return mpReply(m, "14", "Kereta tidak ditemukan")
    val pax = (m.add(18).toIntOrNull() ?: 1) + (m.add(19).toIntOrNull() ?: 0)
    when (m.processing) {
        "NKAIAVB" -> return if (t.seats >= pax) mpReply(m, "00", "Kursi tersedia") else mpReply(m, "33", "Kursi habis")
        "NKAIBOOK" -> {
            if (t.seats < pax) return mpReply(m, "33", "Kursi habis, silakan pilih jadwal lain")
            val fare = t.classes.firstOrNull { it.first == m.add(17) }?.third ?: return mpReply(m, "14", "Kelas tidak tersedia")
            val b = TrainBooking("KAI" + bb.next(), who.id, t.no, m.add(17), fare * pax, 7_500, pax, date = m.add(12)).also { trainBookings += it }
            t.seats -= pax
            return mpReply(m, "00", "Booking berhasil, segera lakukan pembayaran", includes = mapOf("reff_id" to b.code, "admin" to b.admin.toString(), "amount" to b.amount.toString()),
                adds = mapOf(1 to b.code, 57 to b.amount.toString(), 59 to b.admin.toString(), 96 to (who.extra["train_discount"] ?: "0")), fields = mapOf("transaction_date" to state.now()))
        }
        else -> {
            val b = trainBookings.firstOrNull { it.code == m.add(1) && it.member == who.id } ?: return mpReply(m, "14", "Kode booking tidak ditemukan")
            if (b.paid) return mpReply(m, "88", "Tiket sudah dibayar")
            if (m.pin.isNotEmpty() && !who.pinOk(m.pin) || m.pin.isEmpty() && !who.authOk("", m.s("token"))) return mpReply(m, "02", "PIN yang Anda masukkan salah")
            val struk = slip("TIKET KERETA ${t.name}*KODE BOOKING : ${b.code}*PENUMPANG : ${b.passengers}*HARGA : ${rp(b.amount)}*ADMIN : ${rp(b.admin)}")
            val trx = bb.debit(who, "TICKET", "NKAI", "Kereta ${t.name}", b.code, b.amount, b.admin, struk) ?: return mpReply(m, "06", "Saldo Anda tidak mencukupi")
            b.paid = true
            return mpReply(m, "00", "Pembayaran tiket sukses", includes = mapOf("reff_id" to trx.reff, "balance" to who.balance.toString()), fields = mapOf("struks" to struk))
        }
    }
}

/** NKAICAN: an unpaid train booking (slot 55) cancelled with a reason (slot 79); its seats go back to the train. */
internal fun ApiStubServer.trainCancel(m: BbMsg): ApiStubServer.Reply? {
    if (m.processing != "NKAICAN") return null
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    val b = trainBookings.firstOrNull { it.code == m.add(55) && it.member == who.id } ?: return mpReply(m, "14", "Kode booking tidak ditemukan")
    if (b.paid) return mpReply(m, "88", "Tiket sudah dibayar, tidak dapat dibatalkan")
    if (m.add(79).isEmpty()) return mpReply(m, "05", "Alasan pembatalan wajib diisi")
    trainBookings.remove(b)
    trains.firstOrNull { it.no == b.train }?.let { it.seats += b.passengers }
    return mpReply(m, "00", "Booking ${b.code} dibatalkan")
}

/** ticketing/get_train_paid: the member's paid train tickets (times as yyyyMMddHHmm). */
internal fun ApiStubServer.trainTickets(m: BbMsg): ApiStubServer.Reply {
    val who = bb.member(m.s("id_outlet")) ?: return apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
    val l = trainBookings.filter { it.member == who.id && it.paid }
    if (l.isEmpty()) return apiReply(emptyList<Any>(), "01", "Belum ada tiket")
    return apiReply(l.map { b -> val t = trains.first { it.no == b.train }
        obj("book_code" to b.code, "train_name" to t.name, "city_org" to stations.first { it.code == t.from }.name, "city_dest" to stations.first { it.code == t.to }.name,
            "departure_time" to b.date + t.dep, "arrival_time" to b.date + t.arr, "book_expired" to "", "count_adult" to b.passengers, "count_child" to 0, "count_baby" to 0,
            "id_transaksi" to b.code.filter { it.isDigit() }, "pax" to b.passengers.toString(), "pax_name" to who.name, "total_discount" to 0, "total_nominal" to b.amount + b.admin) })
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
    val struk = slip("BUKTI TRANSFER SC*DARI : ${who.name}*KE : ${to.name} (${to.id})*NOMINAL : ${rp(amount)}*BERITA : ${m.add(2)}")
    val t = bb.debit(who, "TRANSFER", "SCTI", "Transfer SC", to.id, amount, 0, struk, mapOf("name" to to.name, "note" to m.add(2)))
        ?: return mpReply(m, "06", "Saldo Anda tidak mencukupi")
    bb.credit(to, "RECEIVE", "SCTI", "Terima Transfer SC", who.id, amount, struk, mapOf("name" to who.name, "note" to m.add(2)))
    return mpReply(m, "00", "Transfer sukses", includes = mapOf("reff_id" to t.reff, "balance" to who.balance.toString(), "admin" to "0", "biller_product_code" to "Transfer SC"),
        fields = mapOf("struks" to struk, "biller_info" to mapOf("outletTujuan" to mapOf("id_outlet" to to.id, "nama_pemilik" to to.name))))
}

/** BPJS Ketenagakerjaan (BPJSMessage, product ASRBPJSTK, command in slot 8): bpjs_inq_by_nik lists a participant's payment
 *  codes as "code.Y|code.T" (slot 14; "01" for an unknown NIK), inq_bpjs checks a code (slot 12; amount 18, admin 19),
 *  get_data_peserta gives the participant (name in 15, KPJ in 20); pay_bpjs (PAY, the member's PIN) pays a code's amount and
 *  admin from the balance and marks it paid. */
internal fun ApiStubServer.bpjsTkTrx(m: BbMsg): ApiStubServer.Reply? {
    if (m.msgType != "TRX" || m.product != "ASRBPJSTK") return null
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    return when (m.add(8)) {
        "bpjs_inq_by_nik" -> bills.tk.firstOrNull { it.nik == m.add(9) }?.let { p -> mpReply(m, "00", "Sukses", adds = mapOf(10 to p.name, 20 to p.kpj,
            14 to p.codes.joinToString("|") { it.code + "." + if (it.paid) "Y" else "T" })) } ?: mpReply(m, "01", "NIK belum terdaftar")
        "inq_bpjs" -> bills.tk.firstNotNullOfOrNull { p -> p.codes.firstOrNull { it.code == m.add(12) }?.let { p to it } }?.let { (p, c) ->
            if (c.paid) mpReply(m, "88", "Iuran sudah terbayar")
            else mpReply(m, "00", "Sukses", includes = mapOf("balance" to who.balance.toString()), adds = mapOf(9 to p.nik, 10 to p.name, 12 to c.code, 18 to c.amount, 19 to 2_500, 20 to p.kpj))
        } ?: mpReply(m, "14", "Kode bayar tidak ditemukan")
        "pay_bpjs" -> bills.tk.firstNotNullOfOrNull { p -> p.codes.firstOrNull { it.code == m.add(12) }?.let { p to it } }?.let { (p, c) ->
            if (m.processing != "PAY") return null
            if (!who.pinOk(m.pin)) return mpReply(m, "02", "PIN yang Anda masukkan salah")
            if (c.paid) return mpReply(m, "88", "Iuran sudah terbayar")
            val struk = slip("BPJS KETENAGAKERJAAN*KODE BAYAR : ${c.code}*NAMA : ${p.name}*KPJ : ${p.kpj}*IURAN : ${rp(c.amount)}*ADMIN : ${rp(2_500)}*TOTAL BAYAR : ${rp(c.amount + 2_500)}*LUNAS")
            val t = bb.debit(who, "PAY", "ASRBPJSTK", "BPJS Ketenagakerjaan", c.code, c.amount, 2_500, struk, mapOf("name" to p.name)) ?: return mpReply(m, "06", "Saldo Anda tidak mencukupi")
            c.paid = true
            mpReply(m, "00", "Pembayaran sukses", includes = mapOf("reff_id" to t.reff, "balance" to who.balance.toString(), "amount" to c.amount.toString(), "admin" to "2500"),
                fields = mapOf("struks" to struk, "biller_info" to mapOf("productName" to "BPJS Ketenagakerjaan")))
        } ?: mpReply(m, "14", "Kode bayar tidak ditemukan")
        "get_data_peserta" -> bills.tk.firstOrNull { it.nik == m.add(9) }?.let { p -> mpReply(m, "00", "Sukses", adds = mapOf(15 to p.name, 20 to p.kpj, 26 to "KANTOR CABANG YOGYAKARTA")) }
            ?: mpReply(m, "14", "Peserta tidak ditemukan")
        else -> bpjsTkRegister(m, who)
    }
}

/** BPJS Ketenagakerjaan registration (BPJSTKActivity's form for an unregistered NIK, then BPJSTKRegisterActivity): the civil
 *  registry bpjs_ver checks name and birth date with (its reply fills the form's birth place, address, district, village and
 *  postcode, and an SMS code goes to the phone), the provinces, regencies and branch offices the pickers list, and the
 *  contributions hitung_iuran priced, kept under the key it returns in slot 16 until get_kode_bayar turns one into a payment code. */
class BpjsTkReg {
    class Citizen(val nik: String, val name: String, val born: String, val place: String, val address: String, val kec: String, val kel: String, val post: String)
    class Place(val code: String, val name: String, val parent: String)
    class Iuran(val member: String, val jht: Long, val jkk: Long, val jkm: Long)
    val citizens = mutableListOf(Citizen("3404014507950002", "DEWI ANGGRAINI", "05-07-1995", "SLEMAN", "JL. KALIURANG KM 7 NO. 12", "NGAGLIK", "SARIHARJO", "55581"))
    val provinces = listOf(Place("34", "DI Yogyakarta", ""), Place("33", "Jawa Tengah", ""))
    val regencies = listOf(Place("3404", "Kab. Sleman", "34"), Place("3471", "Kota Yogyakarta", "34"), Place("3374", "Kota Semarang", "33"))
    val branches = listOf(Place("K3401", "KC Yogyakarta", "3471"), Place("K3402", "KCP Sleman", "3404"), Place("K3301", "KC Semarang", "3374"))
    /** SMS codes bpjs_ver sent, by NIK. */
    val smsCodes = HashMap<String, String>()
    val iuran = HashMap<String, Iuran>()
}
val ApiStubServer.tkReg: BpjsTkReg get() = state.part(BpjsTkReg::class) { BpjsTkReg() }

/** The registration's BPJSMessage commands (slot 8). Pickers: slot 14 "code,name|…" (regencies of the province in slot 45, all
 *  for "0"; branches of the regency in slot 44). hitung_iuran: wage (27, at least Rp 1.000.000), months (47), programs (46,
 *  JKK JKM JHT as 1/0) give JKK 1% and JHT 2% of the wage and JKM Rp 6.800 a month (slots 35, 33, 37; their sum 18, admin
 *  19). bpjs_daftar checks the SMS code (32) and the branch (42) of the regency (44) and adds the participant; get_kode_bayar
 *  gives it a payment code (12) for the contribution priced under key 16, which the NIK inquiry then lists. */
internal fun ApiStubServer.bpjsTkRegister(m: BbMsg, who: BebasbayarState.Member): ApiStubServer.Reply? {
    val r = tkReg
    fun list(l: List<BpjsTkReg.Place>) = mpReply(m, "00", "Sukses", adds = mapOf(14 to l.joinToString("|") { it.code + "," + it.name }))
    val nik = m.add(9)
    return when (m.add(8)) {
        "bpjs_provinsi" -> list(r.provinces)
        "bpjs_kabupaten" -> list(r.regencies.filter { m.add(45) == "0" || it.parent == m.add(45) })
        "bpjs_kantor_cabang" -> list(r.branches.filter { it.parent == m.add(44) })
        "bpjs_ver" -> {
            if (bills.tk.any { it.nik == nik }) return mpReply(m, "02", "NIK sudah terdaftar sebagai peserta")
            val c = r.citizens.firstOrNull { it.nik == nik } ?: return mpReply(m, "14", "NIK tidak ditemukan di data kependudukan")
            if (!c.name.equals(m.add(10).trim(), true) || c.born != m.add(11)) return mpReply(m, "05", "Nama atau tanggal lahir tidak sesuai data kependudukan")
            r.smsCodes[nik] = (100_000 + java.util.Random().nextInt(900_000)).toString()
            mpReply(m, "00", "Kode verifikasi dikirim ke ${m.add(31)}", adds = mapOf(15 to "${c.place}|${c.born}", 16 to c.address, 17 to c.address, 28 to c.kec, 29 to c.kel, 30 to c.post))
        }
        "hitung_iuran" -> {
            val wage = m.add(27).filter { it.isDigit() }.toLongOrNull() ?: 0
            if (wage < 1_000_000) return mpReply(m, "05", "Upah minimal Rp 1.000.000")
            val months = m.add(47).toIntOrNull()?.takeIf { it in 1..12 } ?: return mpReply(m, "05", "Periode tidak valid")
            if (r.regencies.none { it.code == m.add(26) }) return mpReply(m, "14", "Lokasi kerja tidak dikenal")
            val prog = m.add(46)
            val i = BpjsTkReg.Iuran(who.id, if (prog.getOrNull(2) == '1') wage * 2 / 100 * months else 0,
                if (prog.getOrNull(0) == '1') wage / 100 * months else 0, if (prog.getOrNull(1) == '1') 6_800L * months else 0)
            if (i.jht + i.jkk + i.jkm == 0L) return mpReply(m, "05", "Pilih minimal 1 program")
            val key = "IUR${bb.next()}"
            r.iuran[key] = i
            mpReply(m, "00", "Sukses", adds = mapOf(16 to key, 18 to i.jht + i.jkk + i.jkm, 19 to 2_500, 41 to 0, 33 to i.jht, 35 to i.jkk, 37 to i.jkm))
        }
        "bpjs_daftar" -> {
            if (bills.tk.any { it.nik == nik }) return mpReply(m, "02", "NIK sudah terdaftar sebagai peserta")
            if (r.smsCodes[nik].let { it == null || it != m.add(32) }) return mpReply(m, "05", "Kode SMS salah")
            val branch = r.branches.firstOrNull { it.code == m.add(42) && it.parent == m.add(44) } ?: return mpReply(m, "14", "Kantor cabang tidak dikenal")
            r.smsCodes.remove(nik)
            val kpj = "2" + "%010d".format(bb.next())
            bills.tk += BebasbayarBills.Tk(nik, m.add(10).uppercase(), kpj, emptyList())
            mpReply(m, "00", "Pendaftaran berhasil", adds = mapOf(20 to kpj, 43 to branch.name))
        }
        "get_kode_bayar" -> {
            val at = bills.tk.indexOfFirst { it.nik == nik }.takeIf { it >= 0 } ?: return mpReply(m, "14", "Peserta tidak ditemukan")
            val key = java.net.URLDecoder.decode(m.add(16), "UTF-8")
            val i = r.iuran[key]?.takeIf { it.member == who.id } ?: return mpReply(m, "14", "Data iuran tidak ditemukan")
            r.iuran.remove(key)
            val p = bills.tk[at]
            val code = "80" + "%010d".format(bb.next())
            bills.tk[at] = BebasbayarBills.Tk(p.nik, p.name, p.kpj, p.codes + BebasbayarBills.TkCode(code, i.jht + i.jkk + i.jkm, false))
            mpReply(m, "00", "Kode bayar dibuat", adds = mapOf(12 to code))
        }
        else -> null
    }
}

/** Forex broker and PayPal (CashMiscMessage): CI* sends the amount and fee from the balance to the account (e-mail in slot 4,
 *  broker in slot 0), CO* brings the amount less the fee in. INQ prices it; PAY books it with the PIN or the member's
 *  token, which the screen's PIN field asks for. */
internal fun ApiStubServer.cashMiscTrx(m: BbMsg): ApiStubServer.Reply? {
    val names = mapOf("CIPAYPAL" to "Kirim Uang ke Paypal", "COPAYPAL" to "Tambah Saldo dari Paypal", "CIFOREX" to "Kirim Saldo ke Forex", "COFOREX" to "Tambah Saldo dari Forex")
    if (m.msgType != "TRX" || m.product !in names) return null
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    val name = names.getValue(m.product)
    if (m.processing == "INQ") {
        val amount = m.inc("amount").toLongOrNull()?.takeIf { it >= 10_000 } ?: return mpReply(m, "05", "Nominal minimal Rp 10.000")
        val inq = BbCash.Inq("CM${cash.next()}", who.id, m.product, m.add(4), m.add(0), amount, 5_000).also { cash.inquiries[it.reff] = it }
        val struk = "$name*AKUN : ${inq.number}" + (if (inq.name.isNotEmpty()) "*BROKER : ${inq.name}" else "") + "*NOMINAL : ${rp(amount)}*ADMIN : ${rp(inq.admin)}"
        return mpReply(m, "00", "Inquiry sukses", includes = mapOf("reff_id" to inq.reff, "amount" to amount.toString(), "admin" to inq.admin.toString(),
            "nominal_total" to (amount + inq.admin).toString(), "customer_id_1" to inq.number, "biller_product_code" to name), fields = mapOf("struks" to struk))
    }
    if (m.processing != "PAY") return null
    val inq = cash.inquiries[m.inc("reff_id")]?.takeIf { it.member == who.id && it.bank == m.product } ?: return mpReply(m, "05", "Silakan lakukan inquiry ulang")
    if (!who.pinOk(m.pin) && m.pin != who.extra["token"]) return mpReply(m, "02", "PIN yang Anda masukkan salah")
    val struk = slip("$name*AKUN : ${inq.number}*NOMINAL : ${rp(inq.amount)}*ADMIN : ${rp(inq.admin)}*SUKSES")
    val t = if (m.product.startsWith("CI")) bb.debit(who, "CASHOUT", m.product, name, inq.number, inq.amount, inq.admin, struk) ?: return mpReply(m, "06", "Saldo Anda tidak mencukupi")
        else bb.credit(who, "CASHIN", m.product, name, inq.number, inq.amount - inq.admin, struk)
    cash.inquiries.remove(inq.reff)
    return mpReply(m, "00", "Transaksi sukses", includes = mapOf("reff_id" to t.reff, "balance" to who.balance.toString(), "amount" to inq.amount.toString(),
        "admin" to inq.admin.toString(), "nominal_total" to (inq.amount + inq.admin).toString(), "customer_id_1" to inq.number, "biller_product_code" to name), fields = mapOf("struks" to struk))
}

/** The member's incoming SC transfers of a day range (ReportingMessage REPMERC, method "payment", option "SCTI:<id>:IN"):
 *  data_detail[0].aaData rows of reff, product, time, name, payer id, amount, status. */
internal fun ApiStubServer.transferLog(m: BbMsg): ApiStubServer.Reply? {
    if (m.product != "REPMERC" || m.add(0) != "payment" || !m.add(4).endsWith(":IN")) return null
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    val rows = bb.trxOf(who).filter { it.credit && it.product == m.add(4).substringBefore(':') && BebasbayarState.date(it.date, "yyyy-MM-dd").let { d -> d >= m.add(1) && d <= m.add(2) } }
        .map { listOf(it.reff, it.product, BebasbayarState.date(it.date), it.productName, it.customer, it.amount.toString(), it.status) }
    return mpReply(m, "00", "Sukses", fields = mapOf("data_detail" to listOf(mapOf("aaData" to rows))))
}

/** Receipt of a past transaction (ReportingMessage, product CU). */
internal fun ApiStubServer.reprintTrx(m: BbMsg): ApiStubServer.Reply? {
    if (m.product != "CU") return null
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    val t = bb.trxOf(who).firstOrNull { it.reff == m.inc("reff_id") } ?: return mpReply(m, "14", "Transaksi tidak ditemukan")
    return mpReply(m, "00", "Sukses", includes = mapOf("reff_id" to t.reff, "product_code" to t.product), fields = mapOf("struks" to t.struk) + newestReceipt(t))
}

/** The member of a report request (user_id + user_uuid of the query), or null. */
internal fun ApiStubServer.reportMember(m: BbMsg) = bb.member(m.s("user_id"))?.takeIf { m.s("user_uuid").isEmpty() || m.s("user_uuid") in it.devices }

internal fun inRange(t: BebasbayarState.Trx, m: BbMsg): Boolean {
    val d = BebasbayarState.date(t.date, "yyyy-MM-dd")
    return (m.s("date_start").isEmpty() || d >= m.s("date_start")) && (m.s("date_end").isEmpty() || d <= m.s("date_end"))
}

/** Money in and out: bank accounts the banks know, checked accounts, cash-out inquiries, cash tokens, deposit tickets. */
class BbCash {
    class Account(val bank: String, val number: String, val name: String)
    class Inq(val reff: String, val member: String, val bank: String, val number: String, val name: String, var amount: Long = 0, var admin: Long = 6_500)
    class Token(val id: Int, val member: String, val product: String, val nominal: Long, val admin: Long, val token: String, val expires: String, var status: String = "0")
    class Deposit(val id: Int, val member: String, val bank: String, val nominal: Long, val unique: Long, val at: String, val expires: String, var status: String = "0") { var proof: ByteArray? = null }
    val accounts = mutableListOf(Account("014", "1234567890", "DEWI LESTARI"), Account("009", "0987654321", "ANDI PRATAMA"), Account("002", "002101234567505", "SARI WULANDARI"))
    val inquiries = HashMap<String, Inq>()
    val history = mutableListOf<Pair<String, Account>>()
    val tokens = mutableListOf<Token>()
    val deposits = mutableListOf<Deposit>()
    val products = listOf(mapOf("produk" to "Tarik Tunai Indomaret", "id_produk" to "COIDM", "min_nominal" to "50000", "max_nominal" to "1000000", "gap_nominal" to "50000", "nominal_admin" to "2500"),
        mapOf("produk" to "Tarik Tunai Alfamart", "id_produk" to "COALF", "min_nominal" to "50000", "max_nominal" to "1000000", "gap_nominal" to "50000", "nominal_admin" to "2500"))
    private var seq = 90000
    fun next() = ++seq
}

val ApiStubServer.cash: BbCash get() = state.part(BbCash::class) { BbCash() }

/** Transfer to a bank (CashOutMessage): SCCOCHECK checks the account, COTINQ prices the amount, COTPAY pays with the PIN. */
internal fun ApiStubServer.cashOutTrx(m: BbMsg): ApiStubServer.Reply? {
    if (m.msgType != "TRX" || m.processing !in setOf("SCCOCHECK", "COTINQ", "COTPAY")) return null
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    val c = cash
    val bank = m.add(7); val number = m.add(2).filter { it.isDigit() }
    val bankName = bankName(bank)
    fun info(i: BbCash.Inq) = mapOf("bankName" to bankName, "bankAccountName" to i.name, "bankAccountNumber" to i.number)
    // An account the banks know, or the member's own verified account (the one cashout_list offers).
    val known = c.accounts.firstOrNull { it.bank == bank && it.number == number }
        ?: state.part(BbAccountState::class) { BbAccountState() }.bankAccounts.firstOrNull { it.member == who.id && it.status == "1" && bankCode(it.bank) == bank && it.number == number }
            ?.let { BbCash.Account(bank, it.number, it.holder) }
    if (m.processing == "SCCOCHECK") {
        val a = known ?: return mpReply(m, "14", "Nomor rekening tidak ditemukan")
        val i = BbCash.Inq("CO${c.next()}", who.id, bank, a.number, a.name).also { c.inquiries[it.reff] = it }
        return mpReply(m, "00", "Rekening ditemukan", includes = mapOf("reff_id" to i.reff, "amount" to "10000", "admin" to i.admin.toString()), fields = mapOf("biller_info" to info(i)))
    }
    // The withdraw screen (TransferWithdrawActivity) prices an account it has not checked: COTINQ with the bank and account checks it.
    val i = c.inquiries[m.inc("reff_id")]?.takeIf { it.member == who.id }
        ?: known?.takeIf { m.processing == "COTINQ" }?.let { a -> BbCash.Inq("CO${c.next()}", who.id, bank, a.number, a.name).also { c.inquiries[it.reff] = it } }
        ?: return mpReply(m, "05", "Silakan cek rekening ulang")
    val amount = m.add(10).filter { it.isDigit() }.toLongOrNull()?.takeIf { it >= 10_000 } ?: return mpReply(m, "05", "Nominal minimal Rp 10.000")
    if (m.processing == "COTINQ") {
        i.amount = amount
        return mpReply(m, "00", "Sukses", includes = mapOf("reff_id" to i.reff, "amount" to amount.toString(), "admin" to i.admin.toString(), "biller_product_code" to "Transfer $bankName"),
            fields = mapOf("biller_info" to info(i)))
    }
    if (!who.pinOk(m.pin)) return mpReply(m, "02", "PIN yang Anda masukkan salah")
    if (amount != i.amount) return mpReply(m, "05", "Nominal berbeda dengan inquiry")
    val struk = slip("BUKTI TRANSFER BANK*BANK : $bankName*REKENING : ${i.number}*NAMA : ${i.name}*NOMINAL : ${rp(amount)}*ADMIN : ${rp(i.admin)}*BERITA : ${m.add(11)}")
    val t = bb.debit(who, "TRANSFER", "COT$bank", "Transfer $bankName", i.number, amount, i.admin, struk, mapOf("name" to i.name)) ?: return mpReply(m, "06", "Saldo Anda tidak mencukupi")
    c.inquiries.remove(i.reff)
    c.history.removeAll { it.first == who.id && it.second.number == i.number }
    c.history.add(0, who.id to BbCash.Account(bank, i.number, i.name))
    return mpReply(m, "00", "Transfer berhasil", includes = mapOf("reff_id" to t.reff, "amount" to amount.toString(), "admin" to i.admin.toString(), "balance" to who.balance.toString(),
        "biller_product_code" to "Transfer $bankName"), fields = mapOf("struks" to struk, "biller_info" to info(i)))
}

/** Cash withdrawal token (CashWithdrawMessage COINQ): the nominal and fee leave the balance, a token waits at the outlet. */
internal fun ApiStubServer.cashWithdrawTrx(m: BbMsg): ApiStubServer.Reply? {
    if (m.processing != "COINQ") return null
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    if (!who.pinOk(m.pin)) return mpReply(m, "02", "PIN yang Anda masukkan salah")
    val p = cash.products.firstOrNull { it["id_produk"] == m.product } ?: return mpReply(m, "14", "Produk tidak tersedia")
    val nominal = m.inc("amount").toLongOrNull() ?: 0
    if (nominal < p.getValue("min_nominal").toLong() || nominal > p.getValue("max_nominal").toLong()) return mpReply(m, "05", "Nominal di luar batas")
    val admin = p.getValue("nominal_admin").toLong()
    val token = "%06d".format((who.id + cash.tokens.size + nominal).hashCode().mod(1_000_000))
    bb.debit(who, "CASHOUT", m.product, p.getValue("produk"), token, nominal, admin) ?: return mpReply(m, "06", "Saldo Anda tidak mencukupi")
    cash.tokens += BbCash.Token(cash.next(), who.id, m.product, nominal, admin, token, BebasbayarState.date(java.util.Date(System.currentTimeMillis() + 86_400_000)))
    return mpReply(m, "00", "Token tarik tunai berhasil dibuat", includes = mapOf("balance" to who.balance.toString()))
}

/** Deposit ticket (DepositMessage CIINQ): the bank, the nominal plus a unique code, valid two hours. */
internal fun ApiStubServer.depositTrx(m: BbMsg): ApiStubServer.Reply? {
    if (m.processing != "CIINQ") return null
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    val nominal = m.add(1).filter { it.isDigit() }.toLongOrNull()?.takeIf { it >= 10_000 } ?: return mpReply(m, "05", "Nominal minimal Rp 10.000")
    val unique = (100 + cash.deposits.size * 7L) % 1000
    val now = System.currentTimeMillis()
    val d = BbCash.Deposit(cash.next(), who.id, m.add(0), nominal, unique, BebasbayarState.date(java.util.Date(now)), BebasbayarState.date(java.util.Date(now + 7_200_000))).also { cash.deposits += it }
    return mpReply(m, "00", "Silakan transfer ${rp(nominal + unique)} sebelum ${d.expires}", includes = mapOf("reff_id" to "DEP${d.id}", "amount" to (nominal + unique).toString()),
        adds = mapOf(2 to (nominal + unique).toString(), 3 to "DEP${d.id}") + depositSlots(d))
}

/** GD Peduli donation (transaction/payment, SCGUSDUR): the amount leaves the balance at once. */
internal fun ApiStubServer.donation(m: BbMsg): ApiStubServer.Reply {
    val who = bb.member(m.s("merchant_id"))?.takeIf { m.uuid.isEmpty() || m.uuid in it.devices } ?: return apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
    if (!who.authOk(m.pin, m.s("token"))) return apiReply(emptyList<Any>(), "02", "PIN yang Anda masukkan salah")
    val amount = m.s("amount").filter { it.isDigit() }.toLongOrNull()?.takeIf { it >= 1_000 } ?: return apiReply(emptyList<Any>(), "05", "Nominal minimal Rp 1.000")
    val struk = slip("DONASI GD PEDULI*NOMINAL : ${rp(amount)}*PESAN : ${m.s("note")}*TERIMA KASIH")
    val t = bb.debit(who, "PAY", m.s("product_code"), "GD Peduli", who.phone, amount, 0, struk, mapOf("note" to m.s("note"))) ?: return apiReply(emptyList<Any>(), "06", "Saldo Anda tidak mencukupi")
    return apiReply(listOf(obj("id_transaksi" to t.reff, "struks" to struk)), rd = "Donasi berhasil")
}

/** Payment on behalf of a partner app (SourceOfFundActivity: transaction/payment with the partner's product code, its
 *  reference id and the PIN the member typed): the amount leaves the balance. GD Peduli's own code stays with donation. */
internal fun ApiStubServer.partnerPayment(m: BbMsg): ApiStubServer.Reply? {
    if (m.s("product_code").let { it.isEmpty() || it == "SCGUSDUR" }) return null
    val who = bb.member(m.s("merchant_id"))?.takeIf { m.uuid.isEmpty() || m.uuid in it.devices } ?: return apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
    if (!who.pinOk(m.pin)) return apiReply(emptyList<Any>(), "02", "PIN yang Anda masukkan salah")
    val amount = m.s("amount").filter { it.isDigit() }.toLongOrNull()?.takeIf { it > 0 } ?: return apiReply(emptyList<Any>(), "05", "Nominal tidak valid")
    val struk = slip("PEMBAYARAN ${m.s("product_code")}*REFF : ${m.s("reference_id")}*NOMINAL : ${rp(amount)}*KET : ${m.s("note")}")
    val t = bb.debit(who, "PAY", m.s("product_code"), "Pembayaran ${m.s("product_code")}", m.s("reference_id"), amount, 0, struk, mapOf("note" to m.s("note")))
        ?: return apiReply(emptyList<Any>(), "06", "Saldo Anda tidak mencukupi")
    return apiReply(listOf(obj("id_transaksi" to t.reff, "struks" to struk)), rd = "Pembayaran berhasil")
}

/** Auto-debit schedules (the autodebitV2 paths): a bill product, customer id and days of the month (from [day] to
 *  [dayEnd]); each holds its next order. */
class AutoDebit(val id: Int, val member: String, val product: String, val subject: String, val customer: String, val nominal: Long, val day: Int,
                val dayEnd: Int = day, var enabled: Boolean = true, val orders: MutableList<Pair<Int, String>> = mutableListOf())
val ApiStubServer.autoDebits: MutableList<AutoDebit> get() = state.part(AutoDebit::class) { mutableListOf() }

/** autodebitV2/products: segment → bill groups (idkategori, kategori, list_produk) from the MENU products. */
internal fun ApiStubServer.autoDebitProducts(m: BbMsg): ApiStubServer.Reply {
    if (bbMember(m) == null) return apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
    val ids = mapOf("PDAM" to "17", "GAS" to "24", "MULTI FINANCE" to "35", "KARTU KREDIT" to "13", "TELKOM" to "11", "TELEPON PASCA BAYAR" to "21")
    return apiReply(listOf(obj("TAGIHAN" to bills.groups.filterKeys { it in ids }.map { (g, l) -> obj("idkategori" to ids[g], "kategori" to g, "image" to media("img/$g.png"),
        "list_produk" to l.map { (k, n) -> obj("idproduk" to k, "namaproduk" to n, "type" to "1", "image" to "") }) })))
}

/** autodebitV2/add (update with id_schedule): the schedule is kept with its first order on the chosen day, this month
 *  unless the day is past or start_this_month is 0 (the receipt's box unticked). */
internal fun ApiStubServer.autoDebitSave(m: BbMsg): ApiStubServer.Reply {
    val who = bbMember(m)?.takeIf { it.authOk(m.pin, m.s("token")) } ?: return apiReply("Sesi tidak valid", "05", "Sesi tidak valid")
    val product = m.s("id_produk").takeIf { it in bills.names } ?: return apiReply("Produk tidak tersedia", "14", "Produk tidak tersedia")
    val day = m.s("date_start").toIntOrNull()?.takeIf { it in 1..31 } ?: return apiReply("Tanggal tidak valid", "05", "Tanggal tidak valid")
    if (m.s("idpel1").isEmpty()) return apiReply("ID pelanggan wajib diisi", "05", "ID pelanggan wajib diisi")
    autoDebits.removeAll { it.member == who.id && it.id.toString() == m.s("id_schedule") }
    val c = java.util.Calendar.getInstance().apply { if (get(java.util.Calendar.DAY_OF_MONTH) > day || m.s("start_this_month") == "0") { set(java.util.Calendar.DAY_OF_MONTH, 1); add(java.util.Calendar.MONTH, 1) }
        set(java.util.Calendar.DAY_OF_MONTH, minOf(day, getActualMaximum(java.util.Calendar.DAY_OF_MONTH))) }
    val a = AutoDebit(m.s("id_schedule").toIntOrNull() ?: bb.next(), who.id, product, m.s("subject"), m.s("idpel1"), m.s("nominal").toLongOrNull() ?: 0, day,
        m.s("date_end").toIntOrNull() ?: day)
    a.orders += bb.next() to BebasbayarState.date(c.time, "yyyy-MM-dd 08:00:00")
    autoDebits += a
    return apiReply("Jadwal auto pembayaran disimpan")
}

/** autodebitV2/list: the member's schedules with their orders in the asked date range. */
internal fun ApiStubServer.autoDebitList(m: BbMsg): ApiStubServer.Reply {
    val who = bbMember(m) ?: return apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
    val from = m.s("tglawal"); val to = m.s("tglakhir")
    val l = autoDebits.filter { it.member == who.id }.map { a -> a to a.orders.filter { (_, t) -> (from.isEmpty() || t >= from) && (to.isEmpty() || t.take(10) <= to) } }.filter { it.second.isNotEmpty() }
    if (l.isEmpty()) return apiReply(emptyList<Any>(), "01", "Belum ada jadwal")
    return apiReply(l.map { (a, o) -> val bill = bills.bills.firstOrNull { it.product == a.product && it.customer == a.customer }
        obj("id_scheduler" to a.id, "id_produk" to a.product, "produk" to bills.names[a.product], "subject" to a.subject, "id_pelanggan" to a.customer,
            "nama_pelanggan" to (bill?.name ?: ""), "nominal" to (bill?.let { it.amount + it.admin } ?: a.nominal), "enable" to if (a.enabled) "1" else "0",
            "idkategori" to "", "image_url" to "", "date_start" to a.day, "date_end" to a.dayEnd, "until_month" to "", "until_year" to 0,
            "data_order" to o.map { (id, t) -> obj("idorder" to id, "scheduled_time" to t, "delivery_status" to "0", "delivery_time" to "", "response_code" to "", "keterangan" to "Menunggu jadwal") }) })
}

/** The auto-payment list's actions on one of the member's schedules (AutoDebitHelper from the list's buttons, the edit
 *  form, the detail dialog): autodebitV2/enable turns it on or off ("enable" 1/0), delete drops it, schedule gives it with
 *  its orders. bpjs/create (the insurance screen's BPJS Kesehatan option: debit day 1-10) keeps a BPJS Kesehatan schedule
 *  for a known BPJS number, answering "XX" when the number has one; bpjs/update then moves that one to the new day.
 *  autodebitV2/retry is not served: the stand-in runs no order, so none fails and the list offers no retry. */
private fun ApiStubServer.ownSchedule(m: BbMsg, key: String, write: Boolean): AutoDebit? =
    bbMember(m)?.takeIf { !write || it.authOk(m.pin, m.s("token")) }?.let { who -> autoDebits.firstOrNull { it.member == who.id && it.id.toString() == m.s(key) } }

internal fun ApiStubServer.autoDebitEnable(m: BbMsg): ApiStubServer.Reply {
    val a = ownSchedule(m, "id_schedule", true) ?: return apiReply("Jadwal tidak ditemukan", "14", "Jadwal tidak ditemukan")
    a.enabled = m.s("enable") == "1"
    return apiReply(if (a.enabled) "Jadwal diaktifkan" else "Jadwal dinonaktifkan")
}

internal fun ApiStubServer.autoDebitDelete(m: BbMsg): ApiStubServer.Reply {
    val a = ownSchedule(m, "id_schedule", true) ?: return apiReply("Jadwal tidak ditemukan", "14", "Jadwal tidak ditemukan")
    autoDebits.remove(a)
    return apiReply("Jadwal dihapus")
}

internal fun ApiStubServer.autoDebitSchedule(m: BbMsg): ApiStubServer.Reply {
    val a = ownSchedule(m, "idschedule", false) ?: return apiReply(emptyList<Any>(), "14", "Jadwal tidak ditemukan")
    val bill = bills.bills.firstOrNull { it.product == a.product && it.customer == a.customer }
    return apiReply(listOf(obj("id_scheduler" to a.id, "id_produk" to a.product, "produk" to bills.names[a.product], "subject" to a.subject, "id_pelanggan" to a.customer,
        "nominal" to (bill?.let { it.amount + it.admin } ?: a.nominal), "scheduled_type" to "monthly", "date_start" to a.day, "date_end" to a.dayEnd, "remark" to "",
        "enable" to if (a.enabled) "1" else "0", "data_order" to a.orders.map { (id, t) -> obj("idorder" to id, "scheduled_time" to t, "id_transaksi" to "-",
            "nominal" to (bill?.let { it.amount + it.admin } ?: a.nominal), "delivery_status" to "0", "response_code" to "", "keterangan" to "Menunggu jadwal") })))
}

internal fun ApiStubServer.bpjsAutoDebit(m: BbMsg, update: Boolean): ApiStubServer.Reply {
    val who = bbMember(m)?.takeIf { it.authOk(m.pin, m.s("token")) } ?: return apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
    val no = m.s("no_polis")
    val day = m.s("hari_debet").toIntOrNull()?.takeIf { it in 1..10 } ?: return apiReply(emptyList<Any>(), "05", "Tanggal debet tidak valid")
    if (bills.bills.none { it.product == "ASRBPJSKS" && it.customer == no }) return apiReply(emptyList<Any>(), "14", "Nomor BPJS tidak ditemukan")
    val old = autoDebits.firstOrNull { it.member == who.id && it.product == "ASRBPJSKS" && it.customer == no }
    if (old != null && !update) return apiReply(emptyList<Any>(), "XX", "Nomor ini sudah terdaftar bayar rutin. Ubah tanggal debet?")
    if (old == null && update) return apiReply(emptyList<Any>(), "14", "Jadwal tidak ditemukan")
    autoDebits.remove(old)
    val c = java.util.Calendar.getInstance().apply { if (get(java.util.Calendar.DAY_OF_MONTH) > day) { set(java.util.Calendar.DAY_OF_MONTH, 1); add(java.util.Calendar.MONTH, 1) }
        set(java.util.Calendar.DAY_OF_MONTH, day) }
    autoDebits += AutoDebit(old?.id ?: bb.next(), who.id, "ASRBPJSKS", "BPJS Kesehatan", no, 0, day).also { it.orders += bb.next() to BebasbayarState.date(c.time, "yyyy-MM-dd 08:00:00") }
    return apiReply(emptyList<Any>(), rd = "Bayar rutin BPJS Kesehatan aktif setiap tanggal $day")
}

/** Flights of the plane search: airline product, flight code, airports, departure and arrival (HH:mm), adult fare, seats. */
class Flight(val airline: String, val no: String, val from: String, val to: String, val dep: String, val arr: String, val fare: Long, var seats: Int = 40)
val ApiStubServer.flights: MutableList<Flight> get() = state.part(Flight::class) { mutableListOf(
    Flight("TPGA", "GA205", "YIA", "CGK", "07:00", "08:10", 1_250_000), Flight("TPQG", "QG101", "YIA", "CGK", "10:00", "11:10", 900_000),
    Flight("TPGA", "GA206", "CGK", "YIA", "12:00", "13:10", 1_250_000), Flight("TPJT", "JT560", "CGK", "SUB", "09:00", "10:30", 1_000_000)) }

/** PesawatMessage RESTIKET steps (slot 8): AVAIL lists an airline's flights of the route (slots 12, 13) in slot 47 as
 *  "code|route" segments joined by '#', a route ';' fields (3 fare, 8/9 times, 10 flight code); FARE prices the chosen
 *  route (slot 22) for the passengers (slots 16, 17) in slot 67; BOOKING holds seats for the passengers (slots 26 + 3n
 *  "type:title:first:last:…") as an unpaid booking whose code goes in slot 48. */
internal fun ApiStubServer.planeSearch(m: BbMsg): ApiStubServer.Reply? {
    if (m.processing != "RESTIKET" || !m.product.startsWith("TP") || m.add(8) !in setOf("AVAIL", "FARE", "BOOKING")) return null
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    val pax = (m.add(16).toIntOrNull() ?: 1) + (m.add(17).toIntOrNull() ?: 0)
    if (m.add(8) == "AVAIL") {
        val l = flights.filter { it.airline == m.product && it.from == m.add(12) && it.to == m.add(13) && it.seats >= pax }
        if (l.isEmpty()) return mpReply(m, "14", "Jadwal penerbangan tidak ditemukan")
        return mpReply(m, "00", "Sukses", adds = mapOf(47 to l.joinToString("#") { f ->
            "${f.no}|" + listOf(f.from, f.to, m.add(14), f.fare, "Y", "", "", "", f.dep, f.arr, f.no).joinToString(";") }))
    }
    val f = flights.firstOrNull { it.airline == m.product && it.no == m.add(22).split(";").getOrElse(10) { "" } } ?: return mpReply(m, "14", "Penerbangan tidak ditemukan")
    if (f.seats < pax) return mpReply(m, "33", "Kursi habis, silakan pilih jadwal lain")
    if (m.add(8) == "FARE") return mpReply(m, "00", "Sukses", adds = mapOf(67 to f.fare * pax))
    val names = (0 until 7).flatMap { n -> listOf(26, 27).map { m.add(it + 3 * n) } }.filter { it.isNotEmpty() }.map { it.split(":").let { p -> "${p.getOrElse(2) { "" }} ${p.getOrElse(3) { "" }}".trim().uppercase() } }
    if (names.isEmpty() || names.any { it.isEmpty() }) return mpReply(m, "14", "Data penumpang belum lengkap")
    f.seats -= pax
    val city = { id: String -> airports.firstOrNull { it.get("airport_id").asString == id }?.get("nama_kota")?.asString ?: id }
    val id = 8800 + planeTickets.size + 1
    val t = PlaneTicket("${f.no.take(2)}${id}B", who.id, f.airline, city(f.from), city(f.to), m.add(14).replace("-", "") + f.dep.replace(":", ""),
        names, f.fare * pax, id, paid = false, admin = 25_000, flight = f.no)
    planeTickets += t
    return mpReply(m, "00", "Booking berhasil", adds = mapOf(48 to t.code), fields = mapOf("reff_id" to id.toString()))
}

/** Plane tickets (booked by planeSearch, or held by the state): airline product, route, departure (yyyyMMddHHmm), passengers, the refund
 *  asked for them (note, passengers; status 0 = in process); unpaid bookings (paid false) with their fare and admin; the flight
 *  booked (its number; one the state holds without it shows the airline and ticket id). */
class PlaneTicket(val code: String, val member: String, val airline: String, val from: String, val to: String, val departure: String, val passengers: List<String>,
                  val total: Long, val id: Int, val paidAt: String = BebasbayarState.date(java.util.Date(), "yyyy-MM-dd"), var refundNote: String? = null,
                  var refunded: List<String> = emptyList(), var refundStatus: String = "0", var paid: Boolean = true, val admin: Long = 0,
                  val flight: String = "") { val flightCode get() = flight.ifEmpty { "${airline.drop(2)}-$id" } }
val ApiStubServer.planeTickets: MutableList<PlaneTicket> get() = state.part(PlaneTicket::class) { mutableListOf() }

/** PesawatMessage AIRPORT: the airports' names by code (slot 47, "code/name;…", as the schedule and booking screens read them). */
internal fun ApiStubServer.planeAirports(m: BbMsg): ApiStubServer.Reply? {
    if (m.product != "AIRPORT") return null
    bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    return mpReply(m, "00", "Sukses", adds = mapOf(47 to airports.joinToString(";") { "${it.get("airport_id").asString}/${it.get("nama_bandara").asString}" }))
}

/** The airports of the plane screen's route lists (ticketing/get_rute_airplane): popular ones and by region. */
internal fun ApiStubServer.planeRoutes(): ApiStubServer.Reply = airports.let { l -> apiReply(listOf(obj("list_rute" to obj("Destinasi Populer" to l, "Indonesia" to obj("Jawa" to l))))) }
/** The airports (a test may add to them). */
val ApiStubServer.airports: MutableList<com.google.gson.JsonObject> get() = state.part("airports") { mutableListOf(obj("airport_id" to "YIA", "nama_kota" to "YOGYAKARTA", "nama_bandara" to "Yogyakarta International"),
    obj("airport_id" to "CGK", "nama_kota" to "JAKARTA", "nama_bandara" to "Soekarno-Hatta"), obj("airport_id" to "SUB", "nama_kota" to "SURABAYA", "nama_bandara" to "Juanda")) }

/** ticketing/get_airplane_paid: the member's paid plane tickets bought in the asked date range. */
internal fun ApiStubServer.planePaid(m: BbMsg): ApiStubServer.Reply {
    val who = bb.member(m.s("id_outlet")) ?: return apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
    val l = planeTickets.filter { it.member == who.id && it.paid && (m.s("date_start").isEmpty() || it.paidAt >= m.s("date_start")) && (m.s("date_end").isEmpty() || it.paidAt <= m.s("date_end")) }
    if (l.isEmpty()) return apiReply(emptyList<Any>(), "01", "Belum ada tiket")
    return apiReply(l.map { t -> obj("book_code" to t.code, "maskapai_code" to t.airline, "city_org" to t.from, "city_dest" to t.to, "departure_time" to t.departure,
        "arrival_time" to t.departure, "book_expired" to "", "count_adult" to t.passengers.size, "count_child" to 0, "count_baby" to 0, "id_transaksi" to t.id,
        "pax" to t.passengers.size.toString(), "pax_name" to t.passengers.first(), "total_discount" to 0, "total_nominal" to t.total, "issued_status" to "1",
        "is_proses_refund" to if (t.refundNote != null) 1 else 0) })
}

/** PesawatMessage with slot 19 "05" (a booking's details: for a refund, or an unpaid booking's page): slot 47 ';' parts as
 *  the screens read them (2 code, 6 airline, 10/11 route, 18 date yyyy-MM-dd, 21/22 times, 25 fare, 26 admin, 30 passengers
 *  "type:title:NAME#…"), slot 16 the adults, 71 the flights, includes flight_route. */
internal fun ApiStubServer.planePassengers(m: BbMsg): ApiStubServer.Reply? {
    if (m.add(19) != "05" || !m.product.startsWith("TP")) return null
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    val t = planeTickets.firstOrNull { it.member == who.id && it.code == m.inc("customer_id_1") && it.airline == m.product } ?: return mpReply(m, "14", "Kode booking tidak ditemukan")
    val d = t.departure
    val parts = MutableList(31) { "" }.also { p -> p[2] = t.code; p[6] = t.airline; p[10] = t.from; p[11] = t.to; p[18] = "${d.take(4)}-${d.substring(4, 6)}-${d.substring(6, 8)}"
        p[20] = t.flightCode; p[21] = "${d.substring(8, 10)}:${d.substring(10, 12)}"; p[22] = p[21]; p[25] = t.total.toString(); p[26] = t.admin.toString()
        p[30] = t.passengers.joinToString("#") { "ADT:MR:$it" } }
    return mpReply(m, "00", "Sukses", includes = mapOf("flight_route" to listOf(mapOf("airplane_code" to t.airline, "date_arrive" to d.take(8), "time_arrive" to parts[21]))),
        adds = mapOf(47 to parts.joinToString(";"), 16 to t.passengers.size, 17 to 0, 18 to 0, 71 to 1))
}

/** PesawatMessage PAYTIKET: an unpaid booking (slot 48) paid from the balance (fare and admin). */
internal fun ApiStubServer.planePay(m: BbMsg): ApiStubServer.Reply? {
    if (m.processing != "PAYTIKET" || !m.product.startsWith("TP")) return null
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    if (!who.authOk(m.pin, m.s("token"))) return mpReply(m, "02", "PIN yang Anda masukkan salah")
    val t = planeTickets.firstOrNull { it.member == who.id && it.code == m.add(48) && it.airline == m.product && !it.paid } ?: return mpReply(m, "14", "Booking tidak ditemukan atau sudah dibayar")
    val trx = bb.debit(who, "TICKET", t.airline, "Tiket Pesawat", t.code, t.total, t.admin, slip("TIKET PESAWAT*KODE BOOKING : ${t.code}*${t.from} - ${t.to}*LUNAS"),
        mapOf("voucher" to m.inc("jenis_struk").substringAfter(';', "").trim()))   // the voucher code the payment names, as usedVoucher reads it
        ?: return mpReply(m, "06", "Saldo Anda tidak mencukupi")
    t.paid = true
    return mpReply(m, "00", "Pembayaran tiket berhasil", includes = mapOf("reff_id" to trx.reff, "balance" to who.balance.toString()))
}

/** ticketing/get_airplane_book: the member's unpaid plane bookings (booked from date_start; date_end when it is a date). */
internal fun ApiStubServer.planeBooked(m: BbMsg): ApiStubServer.Reply {
    val who = bb.member(m.s("id_outlet")) ?: return apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
    val end = m.s("date_end").takeIf { it.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) }
    val l = planeTickets.filter { it.member == who.id && !it.paid && it.paidAt >= m.s("date_start") && (end == null || it.paidAt <= end) }
    if (l.isEmpty()) return apiReply(emptyList<Any>(), "01", "Belum ada booking")
    val expires = java.text.SimpleDateFormat("d-MMM-yyyy HH:mm", java.util.Locale.US).format(java.util.Date(System.currentTimeMillis() + 3 * 3_600_000))
    return apiReply(l.map { t -> obj("book_code" to t.code, "maskapai_code" to t.airline, "city_org" to t.from, "city_dest" to t.to, "departure_time" to t.departure,
        "arrival_time" to t.departure, "book_expired" to expires, "count_adult" to t.passengers.size, "count_child" to 0, "count_baby" to 0, "reff_id" to t.id,
        "pax" to t.passengers.size.toString(), "pax_name" to t.passengers.first(), "total_discount" to 0, "total_nominal" to t.total + t.admin, "flight_code" to t.flightCode) })
}

internal fun ApiStubServer.bebasbayarBillsRoutes(): List<ApiStubServer.Route> = run { bbTap(); listOf(
    post(bbPath("proceed")) { r -> bbMsg(r).let { billTrx(it) ?: pulsaTrx(it) ?: transferTrx(it) ?: reprintTrx(it) ?: cashOutTrx(it) ?: cashMiscTrx(it) ?: menuReply(it) } },
    post(bbPath("web")) { r -> bonusReport(bbMsg(r)) },
    post(bbPath("web")) { r -> bbMsg(r).let { menuReply(it) ?: planeAirports(it) ?: planePassengers(it) ?: planeSearch(it) ?: planePay(it) ?: trainSchedule(it) ?: trainTrx(it) ?: trainCancel(it) ?: bpjsTkTrx(it) ?: billTrx(it) ?: pulsaTrx(it) ?: cashWithdrawTrx(it) ?: depositTrx(it) ?: cashOutTrx(it) ?: transferLog(it) } },
    post(bbPath("sc-api/transaction/payment")) { r -> partnerPayment(bbMsg(r)) },
    post(bbPath("sc-api/transaction/payment")) { r -> donation(bbMsg(r)) },
    get(bbPath("sc-api/autodebitV2/products")) { r -> autoDebitProducts(bbMsg(r)) },
    post(bbPath("sc-api/autodebitV2/(?:add|update)")) { r -> autoDebitSave(bbMsg(r)) },
    get(bbPath("sc-api/autodebitV2/list")) { r -> autoDebitList(bbMsg(r)) },
    post(bbPath("sc-api/autodebitV2/enable")) { r -> autoDebitEnable(bbMsg(r)) },
    post(bbPath("sc-api/autodebitV2/delete")) { r -> autoDebitDelete(bbMsg(r)) },
    get(bbPath("sc-api/autodebitV2/schedule")) { r -> autoDebitSchedule(bbMsg(r)) },
    post(bbPath("sc-api/bpjs/create")) { r -> bpjsAutoDebit(bbMsg(r), false) },
    post(bbPath("sc-api/bpjs/update")) { r -> bpjsAutoDebit(bbMsg(r), true) },
    get(bbPath("sc-api/ticketing/get_airplane_paid")) { r -> planePaid(bbMsg(r)) },
    get(bbPath("sc-api/ticketing/get_airplane_book")) { r -> planeBooked(bbMsg(r)) },
    get(bbPath("sc-api/ticketing/get_rute_airplane")) { planeRoutes() },
    post(bbPath("sc-api/ticketing/get_rute_airplane")) { planeRoutes() },
    post(bbPath("sc-api/pesawat/insertRefund")) { r ->
        val m = bbMsg(r)
        val who = bb.member(m.s("id")) ?: return@post apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        val t = planeTickets.firstOrNull { it.member == who.id && it.code == m.s("kode_booking") && it.airline == m.s("id_produk") } ?: return@post apiReply(emptyList<Any>(), "14", "Kode booking tidak ditemukan")
        val pax = generateSequence(1) { it + 1 }.map { m.s("penumpang_$it") }.takeWhile { it.isNotEmpty() }.toList()
        if (pax.isEmpty() || pax.any { it !in t.passengers }) return@post apiReply(emptyList<Any>(), "05", "Penumpang tidak valid")
        if (t.refundNote != null) return@post apiReply(emptyList<Any>(), "88", "Refund sudah diajukan")
        t.refundNote = m.s("catatan"); t.refunded = pax
        apiReply(emptyList<Any>(), rd = "Refund diajukan")
    },
    get(bbPath("sc-api/pesawat/getDataRefund")) { r ->
        val who = bb.member(bbMsg(r).s("id")) ?: return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        val l = planeTickets.filter { it.member == who.id && it.refundNote != null }
        if (l.isEmpty()) apiReply(emptyList<Any>(), "01", "Belum ada refund") else apiReply(l.map { t -> obj("id_produk" to t.airline, "kode_booking" to t.code,
            "status" to t.refundStatus, "submitter_catatan" to t.refundNote, "penumpang" to t.refunded.joinToString(", ")) })
    },
    get(bbPath("sc-api/bank")) { apiReply(banks.map { (n, k) -> obj("kode_bank" to k, "nama_bank" to n, "bifast" to "1", "icon_url" to media("img/bank-$n.png")) }) },
    get(bbPath("sc-api/cashout_list")) { r ->
        val m = bbMsg(r)
        val who = bb.member(m.s("id_outlet")) ?: return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        if (m.s("tipe") == "tunai") {
            val l = cash.tokens.filter { it.member == who.id }.sortedByDescending { it.id }
            if (l.isEmpty()) apiReply(emptyList<Any>(), "01", "Belum ada token")
            else apiReply(l.map { t -> obj("produk" to cash.products.first { it["id_produk"] == t.product }["produk"], "id_produk" to t.product, "nominal" to t.nominal.toString(),
                "nominal_admin" to t.admin.toString(), "time_expired" to t.expires, "token" to t.token, "status" to t.status, "keterangan" to if (t.status == "0") "Menunggu diambil" else "Dibatalkan", "image_url" to "") })
        } else {
            fun acc(a: BbCash.Account) = obj("nama" to a.name, "norek" to a.number, "bankname" to bankName(a.bank), "bankcode" to a.bank, "idproduk" to "SCCOBIFAST", "bankicon" to "")
            // The member's own account: one the member registered (ADDBANK) that is verified.
            val own = state.part(BbAccountState::class) { BbAccountState() }.bankAccounts.firstOrNull { it.member == who.id && it.status == "1" }
                ?.let { BbCash.Account(bankCode(it.bank), it.number, it.holder) }
            apiReply(listOf(obj("history" to cash.history.filter { it.first == who.id }.map { acc(it.second) }, "rekening" to (own?.let { acc(it).apply { addProperty("status", 1) } } ?: obj("status" to 2)))))
        }
    },
    get(bbPath("sc-api/merchant_tariktunai")) { r -> if (bb.member(bbMsg(r).s("id_outlet")) == null) apiReply(emptyList<Any>(), "05", "Sesi tidak valid") else apiReply(cash.products) },
    post(bbPath("sc-api/cashout/expired")) { r ->
        val m = bbMsg(r)
        val who = bb.member(m.s("id_outlet").ifEmpty { m.outlet }) ?: return@post apiReply(null, "05", "Sesi tidak valid")
        val t = cash.tokens.firstOrNull { it.member == who.id && it.token == m.s("token") && it.status == "0" } ?: return@post apiReply(null, "14", "Token tidak ditemukan")
        t.status = "2"; bb.credit(who, "REFUND", t.product, "Batal Tarik Tunai", t.token, t.nominal + t.admin)
        apiReply(null, rd = "Token dibatalkan")
    },
    // A paid QRIS's receipt by its transaction id (idTrx): the merchant it paid, the amount, the balance left.
    get(bbPath("sc-api/merchant/listQris")) { r ->
        val t = bb.trx.firstOrNull { it.reff == bbMsg(r).s("idTrx") && it.product == "QRISPAY" && !it.credit } ?: return@get apiReply(emptyList<Any>(), "14", "Transaksi tidak ditemukan")
        apiReply(listOf(obj("acqName" to "DANA", "cpan" to "9360091530012345", "idOutlet" to t.member, "terminalId" to "A01", "mpan" to t.customer, "terminalLocation" to "",
            "timeRequest" to BebasbayarState.date(t.date), "receiptNumber" to t.reff, "totalBayar" to t.total.toString(), "sisaSaldo" to bb.member(t.member)?.balance.toString(),
            "namaMerchant" to t.extra["name"])))
    },
    get(bbPath("sc-api/merchant/ldeposit")) { r ->
        val m = bbMsg(r)
        val who = bb.member(m.s("id")) ?: return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        val l = cash.deposits.filter { it.member == who.id && (m.s("status") == "-1" || m.s("status").isEmpty() || it.status == m.s("status")) }.sortedByDescending { it.id }
        apiReply(l.map { d -> obj("id_deposit" to d.id, "nama_bank" to d.bank, "nominal" to (d.nominal + d.unique).toString(), "time_request" to d.at, "time_expired" to d.expires,
            "status_deposit" to d.status, "keterangan" to "Transfer ke rekening ${d.bank}").also { depositRow(it, d) } })
    },
    post(bbPath("sc-api/merchant/trx/group")) { r ->
        val m = bbMsg(r)
        val who = bb.member(m.s("idOutlet")) ?: return@post apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        val idPel = m.s("idPel"); val product = m.s("idProduk")
        if (product.isEmpty() || idPel.length < 5) return@post apiReply(emptyList<Any>(), "05", "Data tidak lengkap")
        if (bills.saved.any { it.member == who.id && it.product == product && it.customer == idPel }) return@post apiReply(emptyList<Any>(), "XX", "Nomor pelanggan sudah tersimpan")
        val e = BebasbayarBills.Saved(bb.next(), who.id, product, idPel, m.s("isPulsa") == "1").also { bills.saved += it }
        apiReply(listOf(obj("id" to e.id, "idPel" to e.customer, "idProduk" to e.product)))
    },
    get(bbPath("sc-api/merchant/trx/group/list")) { r ->
        val m = bbMsg(r)
        val who = bb.member(m.s("id_outlet")) ?: return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        val l = bills.saved.filter { it.member == who.id }.drop(m.s("offset").toIntOrNull() ?: 0).take(m.s("limit").toIntOrNull() ?: 10)
        if (l.isEmpty()) return@get apiReply(emptyList<Any>(), "01", "Belum ada nomor pelanggan")
        apiReply(l.map { e -> val group = bills.groups.entries.firstOrNull { e.product in it.value }?.key ?: pulsaCatalog.firstOrNull { it.code == e.product }?.operator ?: ""
            obj("id" to e.id, "idOutlet" to who.id, "idProduk" to e.product, "idGroupProduk" to group, "groupProduk" to group, "isPulsa" to if (e.pulsa) 1 else 0,
                "idPel" to e.customer, "imageUrl" to "") })
    },
    post(bbPath("sc-api/merchant/trx/group/update")) { r ->
        val m = bbMsg(r)
        val e = bills.saved.firstOrNull { it.id.toString() == m.s("id") } ?: return@post apiReply(emptyList<Any>(), "14", "Data tidak ditemukan")
        e.customer = m.s("idPel"); apiReply(listOf(obj("id" to e.id, "idPel" to e.customer)))
    },
    post(bbPath("sc-api/merchant/trx/group/delete")) { r ->
        if (!bills.saved.removeAll { it.id.toString() == bbMsg(r).s("id") }) apiReply(emptyList<Any>(), "14", "Data tidak ditemukan") else apiReply(emptyList<Any>(), rd = "Terhapus")
    },
    get(bbPath("sc-api/products/deposit")) { r -> apiReply(listOf(obj("code" to bbMsg(r).s("codeSource"), "min_deposit" to "10000"))) },
    get(bbPath("proceed/ro/customer/check_kyc")) { r ->
        val who = reportMember(bbMsg(r)) ?: return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        when (who.extra["kyc"]) {
            "1" -> apiReply(listOf(obj("transfer_title" to "Akun terverifikasi", "transfer_desc" to "")), rd = "Akun sudah terverifikasi")
            "pending" -> apiReply(listOf(obj("transfer_title" to "Verifikasi diproses", "transfer_desc" to "Data KTP Anda sedang diperiksa")), "12", "Verifikasi diproses")
            "rejected" -> apiReply(listOf(obj("transfer_title" to "Verifikasi ditolak", "transfer_desc" to "Foto KTP tidak terbaca, silakan ulangi")), "13", "Verifikasi ditolak")
            else -> apiReply(listOf(obj("transfer_title" to "Akun belum terverifikasi", "transfer_desc" to "Verifikasi KTP untuk transfer tanpa batas", "img_url" to media("img/kyc.png"))), "11", "Akun belum terverifikasi")
        }
    },
    get(bbPath("sc-api/products/ubp")) { r -> ubpProducts(bbMsg(r)) },
    post(bbPath("sc-api/products/ubp")) { r -> ubpProducts(bbMsg(r)) },
    get(bbPath("sc-api/ticketing/get_rute_train")) { apiReply(listOf(stations.groupBy { it.group }.mapValues { (_, l) -> l.map { obj("city_code" to it.code, "city_name" to it.name) } })) },
    get(bbPath("sc-api/products/productspulsa")) { r ->
        val m = bbMsg(r)
        if (bb.member(m.s("id")) == null) return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        val list = if (m.s("type") == "DATA") pulsaFor(m.s("number"), "data")
            else if (m.s("type") == "voucher") pulsaFor(m.s("number"), "voucher").filter { it.sub.equals(m.s("jenis_voucher"), true) }
            else pulsaFor(m.s("number")).filter { m.s("denom").isEmpty() || it.denom.toString() == m.s("denom") }.let { l -> l.take(m.s("limit").toIntOrNull() ?: l.size) }
        if (list.isEmpty()) return@get apiReply(emptyList<Any>(), "01", "Produk tidak ditemukan")
        apiReply(list.groupBy { it.operator }.map { (op, ps) -> obj("provider" to op, "image" to media("img/$op.png"), "products" to ps.map {
            obj("idproduk" to it.code, "namaproduk" to it.name, "hargajual" to it.price.toString(), "denom" to it.denom.toString(), "statuspay" to "1", "jenis" to "Pulsa", "description" to "") }) })
    },
    // Telkomsel's data vouchers: the areas each operator sells them for (PaketDataActivity reads the bare list).
    get(bbPath("sc-api/list/pulsa/voucher")) { r ->
        if (bb.member(bbMsg(r).s("id")) == null) return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        ApiStubServer.Reply(200, js(pulsaCatalog.filter { it.group == "voucher" }.groupBy { it.operator }.map { (op, l) -> obj("provider" to op, "jenis_voucher" to l.map { it.sub }.distinct()) }).toString())
    },
    post(bbPath("proceed/addon/list")) { r -> if (bbMember(bbMsg(r)) == null) apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        else if (bills.addons.isEmpty()) apiReply(emptyList<Any>(), "01", "Tidak ada aplikasi tambahan") else apiReply(bills.addons) },
    get(bbPath("sc-api/event")) { r -> if (bb.member(bbMsg(r).s("id_outlet")) == null) apiReply(emptyList<Any>(), "05", "Sesi tidak valid") else apiReply(bills.events) },
    // Each bill product's group (PLN's screen reads its group id from it).
    get(bbPath("proceed/ro/product/assets")) { r -> if (reportMember(bbMsg(r)) == null) apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        else apiReply(obj("non_pulsa_game" to bills.groups.entries.withIndex().flatMap { (i, g) -> g.value.keys.map { it to mapOf("id_group" to "${i + 1}", "group" to g.key) } }.toMap())) },
    get(bbPath("sc-api/merchants/netsummary")) { r -> val who = bb.member(bbMsg(r).s("id")) ?: return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        apiReply(listOf(obj("downlineSummary" to obj("total" to bb.members.values.count { it.extra["upline"] == who.id }.toString())))) },
    get(bbPath("sc-api/im/listid")) { r -> savedIds(bbMsg(r)) },
    // The ticket screens' cashback rules of one product (strings, as TrainScheduleActivity reads them).
    get(bbPath("sc-api/products/offline-cashback")) { r -> val m = bbMsg(r)
        if (bb.member(m.s("id_outlet")) == null) return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        apiReply(bills.cashback.filter { it.product == m.s("id_produk") }.map { mapOf("id_produk" to it.product, "min_price" to "${it.min}", "max_price" to "${it.max}", "diskon" to "${it.diskon}") }) },
    // The member's balance after a payment, as the server writes money ("1.250.000,00").
    get(bbPath("sc-api/merchants/newquicknews")) { r -> val who = bb.member(bbMsg(r).s("idsc")) ?: return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        apiReply(listOf(mapOf("idsc" to who.id, "nama" to who.name, "current_balance" to rp(who.balance).removePrefix("Rp ") + ",00"))) },
    get(bbPath("sc-api/merchants/checkid")) { r ->
        val m = bbMsg(r)
        if (bb.member(m.s("id")) == null) return@get apiReply("Sesi tidak valid", "05", "Sesi tidak valid")
        val to = bbFind(m.s("searchid")) ?: return@get apiReply("ID tujuan tidak terdaftar", "14", "ID tujuan tidak terdaftar")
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
    get(bbPath("proceed/ro/activity/payment")) { r ->
        val m = bbMsg(r)
        val who = reportMember(m) ?: return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        val rows = bb.trxOf(who).filter { !it.credit && inRange(it, m) }.drop(m.s("offset").toIntOrNull() ?: 0).take(m.s("limit").toIntOrNull() ?: 25)
        if (rows.isEmpty()) apiReply(emptyList<Any>(), "01", "Belum ada transaksi")
        else apiReply(rows.map { t -> obj("id_transaksi" to t.id, "reff_id" to t.reff, "waktu_transaksi" to BebasbayarState.date(t.date), "id_produk" to t.product,
            "id_group_produk" to t.kind, "produk" to t.productName, "pelanggan" to t.customer, "serial_number" to (t.extra["token"] ?: ""), "nominal" to t.total.toString(),
            "status" to t.status, "is_enable_cu" to "1") })
    },
    get(bbPath("proceed/ro/activity/receive")) { r ->
        val m = bbMsg(r)
        val who = reportMember(m) ?: return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        val rows = bb.trxOf(who).filter { it.credit && it.kind == "RECEIVE" && inRange(it, m) }.drop(m.s("offset").toIntOrNull() ?: 0).take(m.s("limit").toIntOrNull() ?: 25)
        if (rows.isEmpty()) apiReply(emptyList<Any>(), "01", "Belum ada transfer masuk")
        else apiReply(rows.map { t -> obj("id_transaksi" to t.reff, "keterangan" to (t.extra["note"] ?: ""), "nominal" to t.amount.toString(), "id_produk" to t.product,
            "waktu_transaksi" to BebasbayarState.date(t.date), "produk" to t.productName, "id_outlet" to t.customer, "nama_pemilik" to (t.extra["name"] ?: "")) })
    },
    get(bbPath("proceed/ro/activity/cashback")) { r ->
        val m = bbMsg(r)
        val who = reportMember(m) ?: return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        val rows = bb.trxOf(who).filter { it.credit && it.kind == "CASHBACK" && inRange(it, m) }.drop(m.s("offset").toIntOrNull() ?: 0).take(m.s("limit").toIntOrNull() ?: 25)
        if (rows.isEmpty()) apiReply(emptyList<Any>(), "01", "Belum ada cashback")
        else apiReply(rows.map { t -> obj("id_transaksi" to t.reff, "keterangan" to t.productName, "jumlah" to t.amount.toString(), "id_komisi" to t.id,
            "tanggal_transaksi" to BebasbayarState.date(t.date), "is_transfer" to "1", "tanggal_transfer" to BebasbayarState.date(t.date), "id_outlet" to who.id) })
    },
    get(bbPath("proceed/ro/activity/graphic")) { r ->
        val m = bbMsg(r)
        val who = reportMember(m) ?: return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        val rows = bb.trxOf(who).filter { inRange(it, m) }
        val days = rows.map { BebasbayarState.date(it.date, "yyyy-MM-dd") }.plus(m.s("date_end")).filter { it.isNotEmpty() }.distinct().sorted()
        fun sum(l: List<BebasbayarState.Trx>) = l.sumOf { it.total }.toString()
        val ins = rows.filter { it.credit }; val outs = rows.filter { !it.credit }
        apiReply(listOf(obj("graphic" to obj("in" to days.map { d -> obj("date" to d, "nominal" to sum(ins.filter { BebasbayarState.date(it.date, "yyyy-MM-dd") == d })) },
            "out" to days.map { d -> obj("date" to d, "nominal" to sum(outs.filter { BebasbayarState.date(it.date, "yyyy-MM-dd") == d })) }),
            "total" to obj("in" to sum(ins), "out" to sum(outs)),
            "detail" to obj("in" to obj("receive" to sum(ins.filter { it.kind == "RECEIVE" }), "topup" to sum(ins.filter { it.kind != "RECEIVE" })),
                "out" to obj("service" to sum(outs.filter { it.kind == "PAY" }), "send" to sum(outs.filter { it.kind == "TRANSFER" }), "ticket" to sum(outs.filter { it.kind == "TICKET" }),
                    "merchant" to sum(outs.filter { it.kind !in setOf("PAY", "TRANSFER", "TICKET") }))))))
    },
    get(bbPath("sc-api/products/infotext")) { r ->
        if (bb.member(bbMsg(r).s("id")) == null) return@get apiReply(null, "05", "Sesi tidak valid")
        apiReply(obj("CENTER" to obj("sms.center" to "081299990001", "sms.center.1" to "085799990002", "sms.center.2" to "081799990003")) .also { o ->
            bills.groups.forEach { (g, l) -> o.add(g, js(listOf(obj("inquiry_text" to "CEK.[KODE].[IDPEL].[PIN]", "inquiry_text_contoh" to "CEK.${l.keys.first()}.123456789.1234",
                "payment_text" to "BAYAR.[KODE].[IDPEL].[PIN]", "payment_text_contoh" to "BAYAR.${l.keys.first()}.123456789.1234",
                "data1" to listOf(obj("grup_produk" to g, "grup_produk_list" to l.map { (k, n) -> obj("produk_id" to k, "produk" to n) })))))) } })
    },
    get(bbPath("proceed/dashboard/products/paket-data")) {
        apiReply(pulsaCatalog.filter { it.group == "data" }.groupBy { it.operator }.entries.mapIndexed { i, (op, l) ->
            obj("group_produk" to op, "id_group_produk" to "${i + 1}", "image_url" to media("img/$op.png"), "Prefix" to l.first().prefixes.joinToString(",")) })
    },
    get(bbPath("proceed/ro/customer/saved_bill")) { r ->
        val who = reportMember(bbMsg(r)) ?: return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        val l = bills.inquiries.values.filter { it.member == who.id && it.bill?.paid != true }
        if (l.isEmpty()) apiReply(emptyList<Any>(), "01", "Belum ada tagihan tersimpan")
        else apiReply(l.map { i -> obj("id" to i.reff, "id_outlet" to who.id, "id_produk" to i.product, "id_pel" to i.customer, "id_pel2" to "", "created_date" to state.now(),
            "is_active" to "1", "nama_produk" to bills.names[i.product], "bill_info1" to i.customer, "bill_info2" to "", "bill_info3" to "", "bill_info4" to i.name,
            "nominal_up" to 0, "nominal" to i.amount, "nominal_admin" to i.admin, "nominal_total" to i.amount + i.admin, "image" to "") })
    },
    get(bbPath("proceed/stations")) { reply(200, js(stations.groupBy { it.group }.mapValues { (_, l) -> l.map { obj("city_code" to it.code, "city_name" to it.name) } }) as com.google.gson.JsonObject) },
    post(bbPath("sc-api/ticketing/get_train_paid")) { r -> trainTickets(bbMsg(r)) },
    get(bbPath("sc-api/ticketing/get_train_paid")) { r -> trainTickets(bbMsg(r)) },
    get("/?invoice/(?:struk|qris)/{reff}") { r ->
        val t = bb.trx.firstOrNull { it.reff == r.vars[0] } ?: return@get html("Struk", "<p>Transaksi tidak ditemukan</p>")
        html("Struk ${t.reff}", "<pre>" + esc(t.struk.replace("*", "\n")) + "</pre>")
    },
    get(bbPath("api-asap/crud/data")) { r -> asapData(bbMsg(r)) },
    get(bbPath("api-asap/crud/list_produk")) { r -> asapCategories(bbMsg(r)) },
    post(bbPath("api-asap/crud/save")) { r -> asapSave(bbMsg(r)) },
    post(bbPath("api-asap/crud/set_home")) { r -> asapEdit(bbMsg(r), false) },
    post(bbPath("api-asap/crud/delete")) { r -> asapEdit(bbMsg(r), true) },
    post(bbPath("api-asap/payment/pay")) { r -> asapPay(bbMsg(r)) },
    post(bbPath("proceed")) { r -> cashbackPayout(bbMsg(r)) },
    post(bbPath("proceed")) { r -> invoiceCheck(bbMsg(r)) },
    post(bbPath("web")) { r -> invoicePay(bbMsg(r)) },
    post(bbPath("web")) { r -> tcicoTrx(bbMsg(r)) },
    post(bbPath("web")) { r -> qrisTrx(bbMsg(r)) },
    get(bbPath("proceed/ro/customer/is_tcico")) { r -> tcicoAccess(bbMsg(r)) },
    get(bbPath("(transfer|cash-in|cash-out)/image")) { r -> tcicoImage(r, r.vars[0]) },
    post(bbPath("loket-fastpay")) { r -> fastpayOutlets(bbMsg(r)) },
    get(bbPath("sc-api/va/create")) { r -> vaCreate(bbMsg(r)) },
    post(bbPath("sc-api/merchant/deposit/upload")) { r -> depositUpload(bbMsg(r)) },
    get(bbPath("sc-api/merchant/deposit/status")) { r -> depositStatus(bbMsg(r)) },
    get(bbPath("sc-api/merchant/deposit/proof/(\\d+)\\.png")) { r -> cash.deposits.firstOrNull { it.id.toString() == r.vars[0] }?.proof?.let { ApiStubServer.Reply(200, "", "image/png", it) } },
    get(bbPath("sc-api/merchants/voucher/list")) { r -> heldBalanceVouchers(bbMsg(r)) },
    post(bbPath("proceed")) { r -> emoneyFreeTrx(bbMsg(r)) },
) }

/** The cashback payout (CashbackMessage SCKOM, proceed/): the amount asked (slot 0) of the member's earned cashback
 *  (Member.extra["cashback"]) moves to the balance; more than was earned is refused. */
internal fun ApiStubServer.cashbackPayout(m: BbMsg): ApiStubServer.Reply? {
    if (m.msgType != "TRX" || m.product != "SCKOM") return null
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    if (!who.pinOk(m.pin)) return mpReply(m, "02", "PIN yang Anda masukkan salah")
    val amount = m.add(0).filter { it.isDigit() }.toLongOrNull()?.takeIf { it > 0 } ?: return mpReply(m, "05", "Nominal tidak valid")
    val left = who.extra["cashback"]?.toLongOrNull() ?: 0
    if (amount > left) return mpReply(m, "05", "Cashback Anda tidak mencukupi")
    who.extra["cashback"] = (left - amount).toString()
    val t = bb.credit(who, "CASHBACK", "SCKOM", "Pencairan Cashback", who.id, amount)
    return mpReply(m, "00", "Cashback ${rp(amount)} masuk ke saldo", includes = mapOf("reff_id" to t.reff, "balance" to who.balance.toString()))
}

// ---- Reports: the bonus report and the newer receipt layout ----

/** The products whose receipt the server gives in the newer layout (strukNewest), which the history's receipt shows as
 *  TransactionReceiptFragment (with its print/edit and share buttons); the others come as receipt text (StrukFragment). */
class BbReceipts { val newest = mutableSetOf("PLNPRA") }

val ApiStubServer.receipts: BbReceipts get() = state.part(BbReceipts::class) { BbReceipts() }

/** strukNewest of a receipt of a [BbReceipts.newest] product: head (product, status, total, the prepaid token), body rows
 *  from the "KEY : value" lines of the receipt text, footer. */
internal fun ApiStubServer.newestReceipt(t: BebasbayarState.Trx): Map<String, Any?> {
    if (t.product !in receipts.newest) return emptyMap()
    fun row(k: String, v: String) = mapOf("key" to k, "key_color" to "black", "key_type" to "normal", "value" to v, "value_color" to "black", "value_type" to "normal", "separator" to false)
    val body = listOf(row("Tanggal", BebasbayarState.date(t.date, "dd-MM-yyyy HH:mm")), row("No. Ref", t.reff)) +
        t.struk.split("*").filter { " : " in it }.map { row(it.substringBefore(" : ").trim(), it.substringAfter(" : ").trim()) }
    val token = t.extra["token"].orEmpty()
    return mapOf("strukNewest" to mapOf("head" to mapOf("first_logo" to "", "second_logo" to "", "logo_single" to true, "product_image" to "", "product_name" to t.productName,
        "pln_pra" to token.isNotEmpty(), "pln_token" to token, "status" to t.status, "total" to rp(t.total)), "body" to body, "footer" to mapOf("value" to "Terima kasih", "enabled" to true)))
}

/** A receipt text (struks) in the form the app's receipt editor reads it (EditStrukFragment.submit, after "*" became a
 *  line break): lines apart by "*", sections by a blank line ("**"): the title (the text's first line), its "KEY : value"
 *  rows, the closing note (the text's last line when it is no row, else SUKSES) and last the footer. The editor puts the
 *  shop's price before the closing note and leaves the footer out (the shop's own footer lines follow). */
internal fun slip(text: String): String {
    val lines = text.split("*")
    val note = lines.last().takeIf { lines.size > 2 && " : " !in it }
    val rows = lines.drop(1).dropLast(if (note == null) 0 else 1)
    return listOf(lines.first(), rows.joinToString("*"), note ?: "SUKSES", "Struk ini bukti pembayaran yang sah").joinToString("**")
}

/** REPMERC table bonus_komisi_afiliasi (ReportingActivity's bonus report): the member's upline bonuses from the payments of
 *  its downline (members whose extra["upline"] is the member: half the product's commission, BbAccountState.fees or
 *  Rp 500 a bill, Rp 100 a credit/game product) and of their downline (a quarter), in the day range; aaData rows of
 *  reff, time, valid until, downline id, bonus, description; total_poin = the bonuses of this month. */
internal fun ApiStubServer.bonusReport(m: BbMsg): ApiStubServer.Reply? {
    if (m.product != "REPMERC" || m.add(0) != "bonus_komisi_afiliasi") return null
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    fun downline(id: String) = bb.members.values.filter { it.extra["upline"] == id }
    val first = downline(who.id)
    val bonuses = (first.map { it to 2L } + first.flatMap { downline(it.id) }.map { it to 4L }).flatMap { (d, part) ->
        bb.trxOf(d).filter { !it.credit && it.kind == "PAY" }.map { t -> Triple(d, t, (acc().fees[t.product] ?: if (bills.groups.values.any { t.product in it }) 500L else 100L) / part) }
    }.sortedByDescending { it.second.id }
    val month = BebasbayarState.date(java.util.Date(), "yyyy-MM")
    val rows = bonuses.filter { BebasbayarState.date(it.second.date, "yyyy-MM-dd").let { d -> d >= m.add(1) && d <= m.add(2) } }.map { (d, t, bonus) ->
        listOf(t.reff, BebasbayarState.date(t.date), "", d.id, bonus.toString(), "Bonus upline dari ${d.name} untuk trx ${t.productName} [${t.customer}] tgl. ${BebasbayarState.date(t.date, "yyyy-MM-dd")}") }
    return mpReply(m, "00", "Sukses", fields = mapOf("data_detail" to listOf(mapOf("aaData" to rows)),
        "total_poin" to bonuses.filter { BebasbayarState.date(it.second.date, "yyyy-MM") == month }.sumOf { it.third }.toString()))
}

/** ASAP quick payments (host api-asap/: AsapHelper, AsapTransaction): the member's shortcuts, each a product and a customer
 *  id (bill_info1) with its denomination, listed with what paying it takes now (the open bill, the product's price), marked
 *  for the module's home page (at most 4 there, the list screen counts them), paid in one tap from the balance. */
class BbAsap {
    class Item(val id: Int, val member: String, val group: Int, val product: String, val name: String, val customer: String, val denom: Long, val bill: Boolean,
               var home: Boolean = false)
    val items = mutableListOf<Item>()
    /** crud/list_produk: category → products (code, group id). Pulsa Reguler, Game and E-Money list theirs from sc-api (productspulsa, products/ubp). */
    val categories = linkedMapOf("Pulsa Reguler" to emptyList(), "PLN Prabayar" to listOf("PLNPRA" to 1), "PLN Pascabayar" to listOf("PLNPASC" to 1),
        "PDAM" to listOf("PDAMSLMN" to 2, "PDAMYK" to 2), "Telkom" to listOf("SPEEDY" to 3), "BPJS Kesehatan" to listOf("ASRBPJSKS" to 4),
        "Kartu Kredit" to listOf("KKBNI" to 5, "KKBCA" to 5), "Game" to emptyList(), "E-Money" to emptyList<Pair<String, Int>>())
    val max = 10
}
val ApiStubServer.asap: BbAsap get() = state.part(BbAsap::class) { BbAsap() }

/** What paying [i] takes now: amount, admin and the customer's name; null when nothing is due (the bill is paid, the meter or product unknown). */
private fun ApiStubServer.asapDue(i: BbAsap.Item): Triple<Long, Long, String>? = when {
    i.bill -> bills.bills.firstOrNull { it.product == i.product && it.customer == i.customer && !it.paid }?.let { Triple(if (i.denom > 0) i.denom else it.amount, it.admin, it.name) }
    i.product == "PLNPRA" -> bills.meters[i.customer]?.takeIf { i.denom > 0 }?.let { Triple(i.denom, 2_500L, it) }
    else -> pulsaCatalog.firstOrNull { it.code == i.product }?.let { Triple(it.price, 0L, "") }
}

/** A list reply of the member's shortcuts as storeDashboardList reads them (bills with denom 0, their customer and period). */
private fun ApiStubServer.asapList(who: BebasbayarState.Member, rd: String = "Sukses") = apiReply(asap.items.filter { it.member == who.id }.map { i ->
    val due = asapDue(i); val total = due?.let { it.first + it.second } ?: 0L
    obj("id_billing_items" to i.id.toString(), "id_produk" to i.product, "nama_produk" to i.name, "id_pelanggan" to i.customer, "id_pelanggan2" to "",
        "nama_pelanggan" to (due?.third ?: ""), "denom" to (if (i.bill) "0" else i.denom.toString()), "denom_text" to (if (i.bill) "" else "%,d".format(i.denom).replace(',', '.')),
        "total_tagihan" to total.toString(), "total_tagihan_text" to rp(total), "is_tagihan" to i.bill, "type" to (if (i.bill) "2" else "1"), "id_group_produk" to i.group.toString(),
        "is_home" to i.home, "image" to media("img/${i.product}.png"), "periode" to (if (i.bill && due != null) BebasbayarState.date(java.util.Date(), "MMM yyyy").uppercase() else ""))
}, rd = rd)

/** crud/data: the member's shortcuts; none yet is rc 01 (the list screen then offers to add one). */
internal fun ApiStubServer.asapData(m: BbMsg): ApiStubServer.Reply {
    val who = bbMember(m) ?: return apiReply(emptyList<Any>(), "05", "Sesi tidak valid, silakan login ulang")
    return if (asap.items.none { it.member == who.id }) apiReply(emptyList<Any>(), "01", "Belum ada data akses cepat") else asapList(who)
}

/** crud/save: a shortcut of a known product for a customer the biller knows (bills: an account; PLN token: a meter; credit: the operator's prefix). */
internal fun ApiStubServer.asapSave(m: BbMsg): ApiStubServer.Reply {
    val who = bbMember(m) ?: return apiReply(emptyList<Any>(), "05", "Sesi tidak valid, silakan login ulang")
    val product = m.s("id_produk"); val customer = m.s("bill_info1"); val denom = m.s("denom").toLongOrNull() ?: 0L
    val bill = product in bills.names && product != "PLNPRA"
    val known = when {
        bill -> bills.bills.any { it.product == product && it.customer == customer }
        product == "PLNPRA" -> customer in bills.meters && denom > 0
        else -> pulsaCatalog.firstOrNull { it.code == product }?.let { p -> p.prefixes.isEmpty() || p in pulsaFor(customer) } ?: false
    }
    if (customer.isEmpty() || !known) return apiReply(emptyList<Any>(), "14", "ID pelanggan tidak ditemukan untuk produk ini")
    val mine = asap.items.filter { it.member == who.id }
    if (mine.any { it.product == product && it.customer == customer }) return apiReply(emptyList<Any>(), "01", "Nomor $customer sudah ada di akses cepat")
    if (mine.size >= asap.max) return apiReply(emptyList<Any>(), "05", "Data akses cepat maksimal ${asap.max}")
    val name = m.s("nama_produk").ifEmpty { bills.names[product] ?: pulsaCatalog.firstOrNull { it.code == product }?.name ?: product }
    asap.items += BbAsap.Item(bb.next(), who.id, m.s("id_group_produk").toIntOrNull() ?: 0, product, name, customer, denom, bill)
    return asapList(who, "Data akses cepat berhasil disimpan")
}

/** crud/set_home and crud/delete: one of the member's shortcuts shown on (or taken off) the home page, or removed. */
internal fun ApiStubServer.asapEdit(m: BbMsg, delete: Boolean): ApiStubServer.Reply {
    val who = bbMember(m) ?: return apiReply(emptyList<Any>(), "05", "Sesi tidak valid, silakan login ulang")
    val i = asap.items.firstOrNull { it.member == who.id && it.id.toString() == m.s("id_billing_items") } ?: return apiReply(emptyList<Any>(), "14", "Data akses cepat tidak ditemukan")
    if (delete) asap.items -= i else i.home = m.s("is_home").toBoolean()
    return asapList(who, if (delete) "Data akses cepat dihapus" else "Data akses cepat diperbarui")
}

/** payment/pay: a shortcut paid in one tap (PIN or the login token): its bill, token or credit, from the balance; an MP reply
 *  as AsapTransaction reads it (includes balance and reff_id, struks, biller_info). */
internal fun ApiStubServer.asapPay(m: BbMsg): ApiStubServer.Reply {
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    val i = asap.items.firstOrNull { it.member == who.id && it.id.toString() == m.s("id_billing") } ?: return mpReply(m, "14", "Data akses cepat tidak ditemukan")
    if (!who.authOk(m.pin, m.s("token"))) return mpReply(m, "02", "PIN yang Anda masukkan salah")
    val (amount, admin, owner) = asapDue(i) ?: return if (i.bill) mpReply(m, "88", "Tagihan sudah terbayar") else mpReply(m, "14", "Produk tidak tersedia")
    val token = if (i.product == "PLNPRA") (1..5).joinToString("-") { "%04d".format((i.customer + bb.trx.size + it).hashCode().mod(10000)) } else ""
    val struk = slip("STRUK PEMBAYARAN ${i.name}*IDPEL : ${i.customer}" + (if (owner.isNotEmpty()) "*NAMA : $owner" else "") + "*TAGIHAN : ${rp(amount)}*ADMIN : ${rp(admin)}" +
        "*TOTAL BAYAR : ${rp(amount + admin)}" + (if (token.isNotEmpty()) "*TOKEN : $token" else "") + "*LUNAS")
    val t = bb.debit(who, "PAY", i.product, i.name, i.customer, amount, admin, struk, mapOf("name" to owner, "token" to token, "asap" to i.id.toString()))
        ?: return mpReply(m, "06", "Saldo Anda tidak mencukupi")
    if (i.bill) bills.bills.first { it.product == i.product && it.customer == i.customer && !it.paid }.paid = true
    return mpReply(m, "00", "Pembayaran sukses", includes = mapOf("reff_id" to t.reff, "balance" to who.balance.toString(), "amount" to amount.toString(),
        "admin" to admin.toString(), "nominal_total" to t.total.toString(), "customer_id_1" to i.customer, "product_code" to i.product, "biller_product_code" to i.name),
        adds = mapOf(0 to i.customer), fields = mapOf("struks" to struk, "biller_info" to mapOf("productName" to i.name, "token" to token)))
}

/** crud/list_produk: data[0] maps each category to its products as getListProductCategoryCrud reads them. */
internal fun ApiStubServer.asapCategories(m: BbMsg): ApiStubServer.Reply {
    bbMember(m) ?: return apiReply(emptyList<Any>(), "05", "Sesi tidak valid, silakan login ulang")
    return apiReply(listOf(asap.categories.mapValues { (_, l) -> l.map { (p, g) -> obj("id_produk" to p, "id_group_produk" to g.toString(), "nama_produk" to bills.names[p],
        "group_produk" to bills.groups.entries.first { p in it.value }.key, "is_tagihan" to (p != "PLNPRA")) } }))
}

// ---- QRIS pay after a scan (QRISMessage, msg_type QRISINQ, web/) ----

/** A QRIS merchant the stand-in knows by the text of its printed code; it is paid into its own member account (by phone). */
class BbQris(val text: String, val nmid: String, val name: String, val city: String, val phone: String)
/** The QRIS merchants the stand-in knows (a test may add to them). */
val ApiStubServer.qrisMerchants: MutableList<BbQris> get() = state.part(BbQris::class) { mutableListOf(BbQris("00020101021126570011ID.DANA.WWW011893600915300123456702091230012340303UMI" +
    "51440014ID.CO.QRIS.WWW0215ID10200123456780303UMI5204541153033605802ID5911WARUNG SARI6010YOGYAKARTA6105552116304A1B2",
    "ID1020012345678", "WARUNG SARI", "YOGYAKARTA", "081277700001")) }

/** QRISCHECK: the merchant of the scanned text (slot RAW_DATA 23): product QRISPAY, merchant member id in slot 0, amount 0
 *  (a static code: the member types it), fee 0, name 15, city 16, NMID 18; "14" for a text no merchant holds.
 *  BAYAR (product QRISPAY): the PIN confirms; amount (slot 1) and tip (slot 4) leave the member's balance for the merchant. */
internal fun ApiStubServer.qrisTrx(m: BbMsg): ApiStubServer.Reply? {
    if (m.msgType != "QRISINQ") return null
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    val q = qrisMerchants.firstOrNull { it.text == m.add(23).trim() } ?: return mpReply(m, "14", "Kode QR tidak dikenal")
    val to = bb.addMember(q.phone, q.name, "000000")
    val merchant = mapOf(0 to to.id, 15 to q.name, 16 to q.city, 17 to "ID", 18 to q.nmid, 19 to "9360091530012345")
    if (m.processing == "QRISCHECK") return mpReply(m, "00", "Sukses", includes = mapOf("product_code" to "QRISPAY", "reff_id" to "QR${bb.next()}"),
        adds = merchant + mapOf(1 to "0", 4 to "0", 32 to ""))
    if (m.processing != "BAYAR" || m.product != "QRISPAY" || m.add(0) != to.id) return mpReply(m, "05", "Transaksi tidak valid")
    if (!who.pinOk(m.pin)) return mpReply(m, "02", "PIN yang Anda masukkan salah")
    val amount = m.add(1).toDoubleOrNull()?.toLong()?.takeIf { it > 0 } ?: return mpReply(m, "05", "Nominal tidak valid")
    val tip = m.add(4).toDoubleOrNull()?.toLong()?.coerceAtLeast(0) ?: 0
    val struk = slip("BAYAR QRIS*MERCHANT : ${q.name}*NMID : ${q.nmid}*NOMINAL : ${rp(amount)}*TIP : ${rp(tip)}*TOTAL : ${rp(amount + tip)}")
    val t = bb.debit(who, "QRIS", "QRISPAY", "Bayar QRIS", q.nmid, amount, tip, struk, mapOf("name" to q.name)) ?: return mpReply(m, "06", "Saldo Anda tidak mencukupi")
    bb.credit(to, "RECEIVE", "QRISPAY", "Terima QRIS", who.id, amount + tip, struk, mapOf("name" to who.name))
    return mpReply(m, "00", "Pembayaran sukses", includes = mapOf("reff_id" to t.reff, "balance" to who.balance.toString()),
        adds = merchant + mapOf(1 to amount.toString()), fields = mapOf("struks" to struk))
}

// ---- An invoice QR paid from InvoiceActivity's Bayar tab (QRMessage CHECK/CHECK_BUY on proceed/, then the
// QR pay screen's QRISINQ BAYAR on web/) ----

/** An invoice its issuer (an outside service) holds, by the id its QR names: the member it pays and its amount (a test adds them). */
class BbInvoice(val id: String, val owner: String, val nominal: Long) { var paid = false }
val ApiStubServer.invoices: MutableList<BbInvoice> get() = state.part(BbInvoice::class) { mutableListOf() }

/** QRMessage whose data holds id_outlet and action CHECK + search_id (a member) or CHECK_BUY + id_transaksi (an open invoice):
 *  rc "00", rd, data as QRPayActivity reads it (payee search_id, search_name, merchant_id_qris (its ID line), image; nominal
 *  0 for CHECK, the payer types it, else the invoice's; fee 0; product_code SCTI for its pay message) and user_code QRIS (the only code its PIN pays);
 *  rc "14" with rd for an unknown member or invoice. */
internal fun ApiStubServer.invoiceCheck(m: BbMsg): ApiStubServer.Reply? {
    val d = (m.map.get("data") as? com.google.gson.JsonObject)?.let { BbMsg(it, m.headers, m.encrypted) } ?: return null
    if (d.s("action") != "CHECK" && d.s("action") != "CHECK_BUY") return null
    val who = bb.member(d.outlet)?.takeIf { m.uuid.isEmpty() || m.uuid in it.devices } ?: return apiReply(null, "05", "Sesi tidak valid, silakan login ulang")
    val inv = if (d.s("action") == "CHECK") null else invoices.firstOrNull { it.id == d.s("id_transaksi") && !it.paid } ?: return apiReply(null, "14", "Tagihan tidak ditemukan")
    val to = bbFind(inv?.owner ?: d.s("search_id"))?.takeIf { it.id != who.id } ?: return apiReply(null, "14", "ID tujuan tidak terdaftar")
    val image = if (acc().photos.containsKey(to.id)) media(to.id) else ""
    return apiReply(mapOf("action" to d.s("action"), "search_id" to to.id, "id_transaksi" to (inv?.id ?: ""), "search_name" to to.name, "merchant_id_qris" to to.id,
        "image" to image, "image_logo" to image, "customer_info" to "", "note" to "", "nominal" to (inv?.nominal ?: 0), "fee" to 0, "product_code" to "SCTI"),
        rd = "BAYAR ${to.name}", fields = mapOf("user_code" to "QRIS"))
}

/** The QR pay screen's pay of a checked invoice QR (QRISINQ BAYAR, product SCTI, payee in slot 0, reff_id the invoice id or
 *  empty): the PIN confirms; the invoice's amount, else the typed one (slot 1), leaves the payer's balance for the payee as
 *  an SC transfer, and the invoice is paid. */
internal fun ApiStubServer.invoicePay(m: BbMsg): ApiStubServer.Reply? {
    if (m.msgType != "QRISINQ" || m.processing != "BAYAR" || m.product != "SCTI") return null
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    if (!who.pinOk(m.pin)) return mpReply(m, "02", "PIN yang Anda masukkan salah")
    val inv = if (m.inc("reff_id").isEmpty()) null else invoices.firstOrNull { it.id == m.inc("reff_id") && !it.paid } ?: return mpReply(m, "14", "Tagihan tidak ditemukan")
    val to = bbFind(m.add(0))?.takeIf { it.id != who.id && (inv == null || it.id == inv.owner) } ?: return mpReply(m, "14", "ID tujuan tidak terdaftar")
    val amount = inv?.nominal ?: m.add(1).toDoubleOrNull()?.toLong()?.takeIf { it > 0 } ?: return mpReply(m, "05", "Nominal tidak valid")
    val struk = slip("BUKTI TRANSFER SC*DARI : ${who.name}*KE : ${to.name} (${to.id})*NOMINAL : ${rp(amount)}*TAGIHAN : ${inv?.id ?: "-"}")
    val t = bb.debit(who, "TRANSFER", "SCTI", "Transfer SC", to.id, amount, 0, struk, mapOf("name" to to.name)) ?: return mpReply(m, "06", "Saldo Anda tidak mencukupi")
    bb.credit(to, "RECEIVE", "SCTI", "Terima Transfer SC", who.id, amount, struk, mapOf("name" to who.name))
    inv?.paid = true
    return mpReply(m, "00", "Pembayaran sukses", includes = mapOf("reff_id" to t.reff, "balance" to who.balance.toString()),
        adds = mapOf(0 to to.id, 1 to amount.toString(), 15 to to.name), fields = mapOf("struks" to struk))
}

/** Fastpay outlets (FastpayMapActivity, h99 loket-fastpay): name, address, phone and position of each outlet. */
class FastpayOutlet(val name: String, val address: String, val phone: String, val lat: Double, val lng: Double)
val ApiStubServer.fastpayOutlets: MutableList<FastpayOutlet> get() = state.part(FastpayOutlet::class) { mutableListOf(
    FastpayOutlet("Loket Fastpay Malioboro", "Jl. Malioboro No. 60, Yogyakarta", "0812-2700-1101", -7.7926, 110.3658),
    FastpayOutlet("Loket Fastpay Tugu", "Jl. Jend. Sudirman No. 5, Yogyakarta", "0813-2700-2202", -7.7829, 110.3671),
    FastpayOutlet("Loket Fastpay Kotagede", "Jl. Mondorakan No. 12, Kotagede", "0857-2700-3303", -7.8290, 110.4000)) }

/** loket-fastpay: the outlets within 3 km of the sent latitude/longitude, nearest first, jarak in whole metres (the list
 *  shows it with " M"); response_code/description/data as fetchLokets reads them. */
internal fun ApiStubServer.fastpayOutlets(m: BbMsg): ApiStubServer.Reply {
    val lat = m.s("latitude").toDoubleOrNull(); val lng = m.s("longitude").toDoubleOrNull()
    if (lat == null || lng == null) return reply(200, obj("response_code" to "01", "description" to "lokasi tidak terbaca", "data" to emptyList<Any>()))
    fun metres(o: FastpayOutlet): Int {
        val r = Math.PI / 180; val a = Math.sin((o.lat - lat) * r / 2).let { it * it } +
            Math.cos(lat * r) * Math.cos(o.lat * r) * Math.sin((o.lng - lng) * r / 2).let { it * it }
        return (2 * 6_371_000 * Math.asin(Math.sqrt(a))).toInt()
    }
    val near = fastpayOutlets.map { it to metres(it) }.filter { it.second <= 3000 }.sortedBy { it.second }
    return reply(200, obj("response_code" to "00", "description" to "Sukses", "data" to near.map { (o, d) -> obj("jarak" to d, "nama_loket" to o.name,
        "alamat_loket" to o.address, "no_hp_loket" to o.phone, "latitude" to o.lat, "longitude" to o.lng) }))
}

/** Deposit by virtual account: one VA number per member and bank (the bank's code and the member's phone); paying into it is
 *  the bank's side, outside the stand-in. */
class BbVa { val numbers = HashMap<Pair<String, String>, String>() }

val ApiStubServer.vas: BbVa get() = state.part(BbVa::class) { BbVa() }

/** va/create (GET, idOutlet, bank): the member's VA number at that bank, made on the first call; data[0] no_va, nama_merchant. */
internal fun ApiStubServer.vaCreate(m: BbMsg): ApiStubServer.Reply {
    val who = bb.member(m.s("idOutlet")) ?: return apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
    val bank = banks.keys.firstOrNull { it.equals(m.s("bank"), true) } ?: return apiReply(emptyList<Any>(), "14", "Bank tidak tersedia untuk VA")
    val no = vas.numbers.getOrPut(who.id to bank) { banks.getValue(bank) + BebasbayarState.norm(who.phone).takeLast(10) }
    return apiReply(listOf(obj("no_va" to no, "nama_merchant" to who.name, "bank" to bank)))
}

// ---- Cash-in/cash-out/transfer by QR (TCICO): the generator's QR image, is_tcico, its pay after a scan ----

/** A QR the generator made for a member (QRGeneratorViewActivity's qr_image_new URL): the text its image encodes, the
 *  member it pays into, its type (trx_type: 1-3 transfer, 4 cash-in, 0 cash-out), fixed amount (0: the payer types it) and
 *  reference (ben_reff). */
class BbTcicoQr(val text: String, val owner: String, val type: Int, val amount: Long, val reff: String) {
    val product get() = when (type) { 4 -> "QRCASHIN"; 0 -> "QRCASHOUT"; else -> "QRTRANSFER" }
    val title get() = when (type) { 4 -> "Setor tunai QR"; 0 -> "Tarik tunai QR"; else -> "Transfer QR" }
}
class BbTcico { val qrs = mutableListOf<BbTcicoQr>() }
val ApiStubServer.tcico: BbTcico get() = state.part(BbTcico::class) { BbTcico() }

/** A new QR of [owner] (each image asked with reset=1 is a new one), kept so that its scan is recognised. */
fun ApiStubServer.tcicoQr(owner: BebasbayarState.Member, type: Int, amount: Long, reff: String): BbTcicoQr =
    BbTcicoQr("BBTCICO.$type.${owner.id}.${bb.next()}.$amount.$reff", owner.id, type, amount, reff).also { tcico.qrs += it }

/** {transfer,cash-in,cash-out}/image (GET sc_id, ben_reff, amount, trx_type): a PNG of the QR's text; 404 for no member. */
internal fun ApiStubServer.tcicoImage(r: ApiStubServer.Req, kind: String): ApiStubServer.Reply {
    val owner = bb.member(r.s("sc_id")) ?: return err(404, "Member tidak ditemukan")
    val type = if (kind == "cash-out") 0 else r.s("trx_type").toIntOrNull() ?: 4
    val q = tcicoQr(owner, type, r.s("amount").toLongOrNull() ?: 0, r.s("ben_reff"))
    val bits = com.google.zxing.qrcode.QRCodeWriter().encode(q.text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240)
    val img = java.awt.image.BufferedImage(bits.width, bits.height, java.awt.image.BufferedImage.TYPE_INT_RGB)
    for (x in 0 until bits.width) for (y in 0 until bits.height) img.setRGB(x, y, if (bits[x, y]) 0 else 0xFFFFFF)
    return ApiStubServer.Reply(200, "", "image/png", java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(img, "png", it) }.toByteArray())
}

/** ro/customer/is_tcico (GET user_id, user_uuid): data rows with hak_akses, the member's transfer access codes
 *  (Member.extra["tcico"], "BOOK,DMCT,XBCT" when unset); an empty list of codes: "14", the member is no TCICO agent. */
internal fun ApiStubServer.tcicoAccess(m: BbMsg): ApiStubServer.Reply {
    val who = reportMember(m) ?: return apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
    val codes = (who.extra["tcico"] ?: "BOOK,DMCT,XBCT").split(',').filter { it.isNotBlank() }
    if (codes.isEmpty()) return apiReply(emptyList<Any>(), "14", "Akun belum terdaftar untuk tarik setor QR")
    return apiReply(codes.map { obj("hak_akses" to it) })
}

/** QRISINQ on a generator's QR (RAW_DATA 23; other texts go on to qrisTrx). QRISCHECK: the QR's product (not QRISPAY, so
 *  the scanner opens QRTcicoPayActivity), the owner's id (0, search_id; 11, terminal_id), name (15), amount (1; 0 lets the
 *  payer type it), fee 0 (4), reference (45, benef_reff). BAYAR: the PIN confirms; the QR's amount, or the typed one (1),
 *  leaves the payer's balance for the owner; reff_id names the receipt (invoice/qris/{reff}). */
internal fun ApiStubServer.tcicoTrx(m: BbMsg): ApiStubServer.Reply? {
    if (m.msgType != "QRISINQ") return null
    val q = tcico.qrs.lastOrNull { it.text == m.add(23).trim() } ?: return null
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    val to = bb.member(q.owner) ?: return mpReply(m, "14", "Kode QR tidak dikenal")
    if (to.id == who.id) return mpReply(m, "14", "Kode QR milik Anda sendiri")
    val adds = mapOf(0 to to.id, 2 to q.title, 4 to "0", 11 to to.id, 15 to to.name, 32 to "", 45 to q.reff)
    if (m.processing == "QRISCHECK") return mpReply(m, "00", "Sukses", includes = mapOf("product_code" to q.product, "reff_id" to "QR${bb.next()}"),
        adds = adds + mapOf(1 to q.amount.toString()))
    if (m.processing != "BAYAR" || m.product != q.product || m.add(0) != to.id) return mpReply(m, "05", "Transaksi tidak valid")
    if (!who.pinOk(m.pin)) return mpReply(m, "02", "PIN yang Anda masukkan salah")
    val amount = q.amount.takeIf { it > 0 } ?: m.add(1).toDoubleOrNull()?.toLong()?.takeIf { it > 0 } ?: return mpReply(m, "05", "Nominal tidak valid")
    val struk = slip("${q.title.uppercase()}*PENERIMA : ${to.name}*ID PENERIMA : ${to.id}*REFERENSI : ${q.reff}*NOMINAL : ${rp(amount)}*CATATAN : ${m.add(60)}")
    val t = bb.debit(who, "TCICO", q.product, q.title, to.id, amount, 0, struk, mapOf("name" to to.name)) ?: return mpReply(m, "06", "Saldo Anda tidak mencukupi")
    bb.credit(to, "RECEIVE", q.product, "Terima ${q.title}", who.id, amount, struk, mapOf("name" to who.name))
    return mpReply(m, "00", "Pembayaran sukses", includes = mapOf("reff_id" to t.reff, "balance" to who.balance.toString()),
        adds = adds + mapOf(1 to amount.toString()), fields = mapOf("struks" to struk))
}

// ---- The deposit ticket's transfer proof and state, the balance vouchers a member holds ----

/** The company accounts a bank-transfer deposit goes to: bank → account number, holder (DepositMessage slots 12, 14). */
val depositAccounts = mapOf("BCA" to ("8730123456" to "PT SC BEBASBAYAR"), "BRI" to ("034101000123456" to "PT SC BEBASBAYAR"),
    "MANDIRI" to ("1370012345678" to "PT SC BEBASBAYAR"), "BNI" to ("0123456789" to "PT SC BEBASBAYAR"))

/** The ticket's DepositMessage slots the ticket screen reads: 12 account, 13 amount to transfer, 14 holder, 15 deposit id. */
internal fun depositSlots(d: BbCash.Deposit): Map<Int, Any?> =
    mapOf(12 to (depositAccounts[d.bank]?.first ?: ""), 13 to (d.nominal + d.unique).toString(), 14 to (depositAccounts[d.bank]?.second ?: ""), 15 to d.id.toString())

/** A ticket's open state: "2" once an open ticket's time is past. */
internal fun depositState(d: BbCash.Deposit): String =
    if (d.status == "0" && d.expires < BebasbayarState.date(java.util.Date())) "2" else d.status

/** merchant/ldeposit row fields the list reads: the account to transfer to, the payment code (an outlet ticket's code, as
 *  the ticket's reff_id) and the uploaded proof's address. */
internal fun ApiStubServer.depositRow(o: com.google.gson.JsonObject, d: BbCash.Deposit) {
    o.addProperty("nomerrekening", depositAccounts[d.bank]?.first ?: ""); o.addProperty("namarekening", depositAccounts[d.bank]?.second ?: "")
    o.addProperty("payment_code", "DEP${d.id}"); o.addProperty("status_deposit", depositState(d)); if (d.proof != null) o.addProperty("url", media("sc-api/merchant/deposit/proof/${d.id}.png"))
}

/** merchant/deposit/status (GET id; the member by the id_outlet header): data[0] status_deposit, keterangan. */
internal fun ApiStubServer.depositStatus(m: BbMsg): ApiStubServer.Reply {
    val d = cash.deposits.firstOrNull { it.id.toString() == m.s("id") && it.member == m.headers["id_outlet"] } ?: return apiReply(emptyList<Any>(), "14", "Tiket deposit tidak ditemukan")
    val st = depositState(d)
    val text = when { st == "1" -> "Berhasil"; st == "2" -> "Kedaluwarsa"; d.proof != null -> "Bukti transfer sedang diperiksa"; else -> "Menunggu transfer" }
    return apiReply(listOf(obj("id_deposit" to d.id, "status_deposit" to st, "keterangan" to text)))
}

/** merchant/deposit/upload (POST form idOutlet, idDeposit, image64 "data:image/…;base64,…"): the picture is kept on the
 *  member's open ticket; data[0] url is where it is served. */
internal fun ApiStubServer.depositUpload(m: BbMsg): ApiStubServer.Reply {
    val who = bb.member(m.s("idOutlet"))?.takeIf { m.uuid.isEmpty() || m.uuid in it.devices } ?: return apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
    val d = cash.deposits.firstOrNull { it.id.toString() == m.s("idDeposit") && it.member == who.id } ?: return apiReply(emptyList<Any>(), "14", "Tiket deposit tidak ditemukan")
    if (depositState(d) != "0") return apiReply(emptyList<Any>(), "05", "Tiket deposit sudah tidak aktif")
    val bytes = runCatching { java.util.Base64.getMimeDecoder().decode(m.s("image64").substringAfter("base64,")) }.getOrNull()
    if (!m.s("image64").startsWith("data:image/") || bytes == null || runCatching { javax.imageio.ImageIO.read(bytes.inputStream()) }.getOrNull() == null)
        return apiReply(emptyList<Any>(), "05", "Gambar tidak terbaca")
    d.proof = bytes
    return apiReply(listOf(obj("url" to media("sc-api/merchant/deposit/proof/${d.id}.png"))), rd = "Bukti transfer terkirim, menunggu verifikasi")
}

/** Balance vouchers given to members (member id → voucher codes of BbAccountState.balanceVouchers). */
class BbHeldVouchers { val held = HashMap<String, MutableList<String>>() }

val ApiStubServer.heldVouchers: BbHeldVouchers get() = state.part(BbHeldVouchers::class) { BbHeldVouchers() }

/** merchants/voucher/list (GET idOutlet): the member's balance vouchers not used yet (expiry as yyyyMMddHHmmss). */
internal fun ApiStubServer.heldBalanceVouchers(m: BbMsg): ApiStubServer.Reply {
    val who = bb.member(m.s("idOutlet")) ?: return apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
    val codes = heldVouchers.held[who.id].orEmpty()
    return apiReply(acc().balanceVouchers.filter { it.code in codes && it.usedBy == null }.map { v -> obj("voucher_code" to v.code, "voucher_subject" to v.subject,
        "voucher_desc" to "Saldo bertambah ${rp(v.nominal)}", "voucher_nominal" to v.nominal.toString(), "voucher_expired" to v.expired.filter { it.isDigit() }) })
}

// ---- Free amount: an e-wallet topped up by the amount the member types (TopUpEmoneyFreeDenom, proceed/) ----

/** E-wallets (products/ubp provider) whose top-up takes a typed amount: the free-amount product (the group's idproduk,
 *  which makes EmoneyActivity offer the amount field) and its fee. Inquiries wait here by reff for their payment. */
class BbEmoneyFree {
    val products = linkedMapOf("DANA" to ("DANAFREE" to 1_000L))
    class Inq(val reff: String, val member: String, val product: String, val customer: String, val amount: Long, val admin: Long)
    val inquiries = HashMap<String, Inq>()
}

val ApiStubServer.emoneyFree: BbEmoneyFree get() = state.part(BbEmoneyFree::class) { BbEmoneyFree() }

/** INQ: the typed amount (includes amount) to the e-wallet id (customer_id_1) with the product's fee added; PAY: the PIN
 *  (or the session token without PIN) confirms the inquiry of that reff, and amount + fee leave the balance. */
internal fun ApiStubServer.emoneyFreeTrx(m: BbMsg): ApiStubServer.Reply? {
    val f = emoneyFree
    val (provider, p) = f.products.entries.firstOrNull { it.value.first == m.product }?.toPair() ?: return null
    if (m.msgType != "TRX") return null
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    val name = "Top Up $provider"
    if (m.processing == "INQ") {
        val customer = m.inc("customer_id_1").ifEmpty { m.add(0) }.takeIf { it.length >= 8 } ?: return mpReply(m, "14", "Nomor tujuan tidak valid")
        val amount = m.inc("amount").filter { it.isDigit() }.toLongOrNull()?.takeIf { it > 0 } ?: return mpReply(m, "05", "Nominal tidak valid")
        val inq = BbEmoneyFree.Inq(bills.reff(), who.id, p.first, customer, amount, p.second).also { f.inquiries[it.reff] = it }
        return mpReply(m, "00", "Inquiry sukses", includes = mapOf("reff_id" to inq.reff, "amount" to amount.toString(), "admin" to inq.admin.toString(),
            "nominal_total" to (amount + inq.admin).toString(), "customer_id_1" to customer, "biller_product_code" to name),
            fields = mapOf("struks" to "$name*NOMOR : $customer*NOMINAL : ${rp(amount)}*ADMIN : ${rp(inq.admin)}*TOTAL BAYAR : ${rp(amount + inq.admin)}",
                "biller_info" to mapOf("productName" to name)))
    }
    if (m.processing != "PAY") return null
    val inq = f.inquiries[m.inc("reff_id")]?.takeIf { it.member == who.id && it.product == m.product && m.inc("amount") == it.amount.toString() }
        ?: return mpReply(m, "05", "Silakan lakukan inquiry ulang")
    if (!who.authOk(m.pin, m.s("token"))) return mpReply(m, "02", "PIN yang Anda masukkan salah")
    val struk = slip("TOP UP $provider*NOMOR : ${inq.customer}*NOMINAL : ${rp(inq.amount)}*ADMIN : ${rp(inq.admin)}*TOTAL BAYAR : ${rp(inq.amount + inq.admin)}*SUKSES")
    val t = bb.debit(who, "PAY", inq.product, name, inq.customer, inq.amount, inq.admin, struk) ?: return mpReply(m, "06", "Saldo Anda tidak mencukupi")
    f.inquiries.remove(inq.reff)
    return mpReply(m, "00", "Top up sukses", includes = mapOf("reff_id" to t.reff, "balance" to who.balance.toString(), "amount" to inq.amount.toString(),
        "admin" to inq.admin.toString(), "nominal_total" to t.total.toString(), "customer_id_1" to inq.customer, "biller_product_code" to name),
        adds = mapOf(0 to inq.customer), fields = mapOf("struks" to struk, "biller_info" to mapOf("productName" to name)))
}

/** Invoice by QR, "Buat" tab: im/listid (GET; from, idproduk, sort "+label", trx "1") lists the ids the member
 *  sent that product to (SCTI: the members it transferred to), by name; data[] id, nama as InvoiceCreateFragment reads
 *  them. No id yet: rc 01 with the text the app shows in data. */
internal fun ApiStubServer.savedIds(m: BbMsg): ApiStubServer.Reply {
    val who = bb.member(m.s("from")) ?: return apiReply("Sesi tidak valid", "05", "Sesi tidak valid")
    val done = bb.trxOf(who).filter { !it.credit && it.product == m.s("idproduk") }.distinctBy { it.customer }
    if (done.isEmpty()) return apiReply("Belum ada ID tersimpan", "01", "Belum ada ID tersimpan")
    return apiReply(done.map { obj("id" to it.customer, "nama" to (it.extra["name"] ?: it.customer)) }.sortedBy { it.get("nama").asString })
}
