// Stand-in for the app's API server: the in-memory state that ApiStubServer reads and writes.
package com.selrizo.lorneto.stub

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random

class StubState {
    class Place(val id: String, val name: String, val address: String, val lat: Double, val lng: Double, val idKota: Int = 1, val kota: String = "Yogyakarta")
    class Address(val id: Int, val user: Int, var title: String, var address: String, var note: String, var lat: String, var lng: String, var idKota: Int, var kota: String)
    class Merchant(val id: Int, val name: String, val address: String, val lat: Double, val lng: Double, val image: String = "")
    class Product(val id: Int, val merchant: Int, val name: String, val price: Int, val image: String = "", val desc: String = "")
    class CartItem(val id: Int, val user: Int, val merchant: Int, val product: Int, var qty: Int, var varian: List<Int>, var note: String)
    class Checkout(val id: Int, val user: Int, val dest: JsonObject, val lines: List<CartItem>, val total: Int)
    class Order(
        val id: Int, val user: Int, val layanan: Int, val payment: Int, val amount: Int, val lines: List<CartItem>,
        val dest: JsonObject, val created: String, var state: String, var reviewed: Int = 0, var reason: String = "",
    )
    class Ledger(val id: Int, val user: Int, val name: String, val type: String, val nominal: Int, val date: Date)
    class Notif(val id: Int, val user: Int, val subject: String, val content: String, val type: String, val orderId: Int, val sentAt: String, val cashout: Cashout? = null)
    class Social(val id: Int, val user: Int, val type: Int, val src: Int, val description: String, val created: String, var read: Boolean = false, val parent: Int = 0)
    class Promo(val id: Int, val code: String, val owner: Int, val bonus: String, val rewardPoin: Int = 0)
    class Cashout(val id: Int, val user: Int, val bankName: String, val account: String, val accountName: String, val amount: Int)
    class Driver(val id: Int, val name: String, val kategori: String, val lat: Double, val lng: Double)
    class Post(val id: Int, val user: Int, val merchant: Int, val description: String, val menus: List<Int>, val created: String, val image: String, var likes: Int = 0, var views: Int = 0)
    class Payment(val group: Int, val groupName: String, val value: Int, val name: String, val desc: String, val cash: Boolean = false)

    private var seq = 1000
    fun next() = ++seq

    private val parts = HashMap<Any, Any>()
    /** State that one part's routes keep (e.g. a part's own state class), made on first use. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> part(key: Any, make: () -> T): T = parts.getOrPut(key, make) as T

    val users = LinkedHashMap<Int, JsonObject>()
    val tokens = HashMap<String, Int>()
    val otps = HashMap<String, String>()
    val places = mutableListOf(
        Place("pl-tugu", "Tugu Yogyakarta", "Jl. Jend. Sudirman, Gowongan, Jetis", -7.7829, 110.3671),
        Place("pl-malioboro", "Malioboro", "Jl. Malioboro, Sosromenduran, Gedong Tengen", -7.7926, 110.3658),
        Place("pl-kraton", "Keraton Yogyakarta", "Jl. Rotowijayan, Kadipaten, Kraton", -7.8053, 110.3642),
        Place("pl-stasiun", "Stasiun Yogyakarta", "Jl. Pasar Kembang, Sosromenduran, Gedong Tengen", -7.7893, 110.3636),
    )
    val addresses = mutableListOf<Address>()
    val merchants = mutableListOf(Merchant(1, "Warung Gudeg Bu Sri", "Jl. Wijilan No. 5", -7.8047, 110.3673))
    val products = mutableListOf(
        Product(11, 1, "Gudeg Komplit", 25000), Product(12, 1, "Nasi Gudeg Telur", 18000), Product(13, 1, "Es Teh", 5000),
    )
    val carts = mutableListOf<CartItem>()
    val checkouts = HashMap<Int, Checkout>()
    val orders = LinkedHashMap<Int, Order>()
    val ledger = mutableListOf<Ledger>()
    val notifs = mutableListOf<Notif>()
    val socials = mutableListOf<Social>()
    val follows = HashSet<Pair<Int, Int>>()
    val promos = mutableListOf<Promo>()
    val claimed = HashMap<Int, MutableList<Int>>()
    val cashouts = HashMap<Int, Cashout>()
    val enc = HashMap<String, JsonObject>()
    val banners = mutableListOf(
        banner(2, "Diskon 20% Gudeg Komplit", "Khusus pesanan lewat aplikasi di Warung Gudeg Bu Sri", "img/banner-gudeg.png", merchant = 1),
        banner(8, "Lapar? Pesan makan sekarang", "Aneka kuliner Jogja diantar sampai rumah", "img/banner-food.png"),
        banner(14, "Ride hemat keliling Jogja", "Antar jemput cepat dengan driver terdekat", "img/banner-ride.png"),
    )
    val posts = mutableListOf(
        Post(501, 0, 1, "Gudeg komplit hangat, pas buat sarapan! #gudeg #jogja", listOf(11), "2026-12-13T00:30:00.000Z", "img/post-gudeg.png", 24, 310),
        Post(502, 0, 1, "Nasi gudeg telur favorit pelanggan #kulinerjogja", listOf(12), "2026-12-12T05:15:00.000Z", "img/post-nasi-gudeg.png", 11, 152),
    )
    val drivers = listOf(
        Driver(901, "Budi Santoso", "RODA 2", -7.7835, 110.3665), Driver(902, "Agus Pratama", "RODA 2", -7.7920, 110.3662),
        Driver(903, "Slamet Riyadi", "RODA 2", -7.8040, 110.3650), Driver(904, "Wahyu Hidayat", "RODA 4", -7.7890, 110.3640),
    )
    val payments = listOf(
        Payment(1, "Tunai", 1, "Tunai", "Bayar langsung ke driver", cash = true),
        Payment(2, "Dompet Digital", 2, "SpeedCash", "Bayar pakai saldo akunmu"),
        Payment(3, "QRIS", 5, "QRIS", "Scan QR dari aplikasi pembayaran apa pun"),
    )
    val interests = listOf("Kuliner" to 1, "Jalan-jalan" to 2, "Belanja" to 3, "Musik" to 4)
    val banks = listOf("Bank BCA" to "014", "Bank BNI" to "009", "Bank BRI" to "002", "Bank Mandiri" to "008")
    val reasons = listOf("Salah pilih menu", "Salah alamat tujuan", "Waktu tunggu terlalu lama", "Ingin ganti metode pembayaran")
    val missionGoal = 3
    /** The bonus points a friend's referral code gives the user who claims it. */
    val referralBonus = 10000
    val missionClaims = HashMap<Int, Promo>()
    /** Per user: the distributor voucher QR codes claimed, each with the distributor name sent. */
    val distributorClaims = HashMap<Int, MutableMap<String, String>>()

    private fun banner(type: Int, title: String, content: String, image: String, merchant: Int = 0) = JsonObject().apply {
        addProperty("type", type); addProperty("title", title); addProperty("content", content); addProperty("id_kota", 0); addProperty("banner", image)
        addProperty("link", ""); addProperty("id_merchant", merchant); addProperty("nama_merchant", merchants.firstOrNull { it.id == merchant }?.name ?: "")
    }

    fun now(d: Date = Date()): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(d)
    fun newToken(user: Int): String = (1..40).map { "abcdefghijklmnopqrstuvwxyz0123456789"[Random.nextInt(36)] }.joinToString("").also { tokens[it] = user }

    fun phoneKey(p: String): String {
        val d = p.filter { it.isDigit() }
        return when {
            d.startsWith("62") -> d.substring(2)
            d.startsWith("0") -> d.substring(1)
            else -> d
        }
    }

    fun user(id: Int): JsonObject? = users[id]
    fun byPhone(p: String): JsonObject? = phoneKey(p).takeIf { it.isNotEmpty() }?.let { k -> users.values.firstOrNull { phoneKey(it.str("phone")) == k } }
    fun byEmail(e: String): JsonObject? = e.takeIf { it.isNotBlank() }?.let { m -> users.values.firstOrNull { it.str("email").equals(m, true) } }
    fun byUsername(u: String): JsonObject? = users.values.firstOrNull { it.str("username").equals(u, true) }

    /** The code a real server would send by SMS, WhatsApp or missed call; tests read it here. */
    fun otpFor(phone: String): String? = otps[phoneKey(phone)]

    fun sendOtp(phone: String): String = String.format(Locale.US, "%04d", Random.nextInt(10000)).also { otps[phoneKey(phone)] = it }

    fun addUser(name: String, email: String, phone: String, username: String, from: String): JsonObject {
        val id = next()
        val u = JsonObject()
        u.addProperty("id_user", id.toString())
        u.addProperty("name", name)
        u.addProperty("phone", phone)
        u.addProperty("email", email)
        u.addProperty("username", username)
        u.addProperty("registered_from", from)
        u.addProperty("poin", "0")
        u.addProperty("bonus_poin", "0")
        u.addProperty("saldo_jk", "0")
        u.addProperty("follower", 0)
        u.addProperty("following", 0)
        u.addProperty("is_redeem", 0)
        u.add("interest", com.google.gson.JsonArray())
        val promo = Promo(next(), "REF$id", id, referralBonus.toString())
        promos += promo
        u.add("refferal_info", JsonObject().apply { addProperty("code", promo.code); addProperty("id_user_owner", id); addProperty("id_owner_promo", promo.id) })
        users[id] = u
        return u
    }

    fun balance(user: Int, type: String): Int = ledger.filter { it.user == user && it.type == type }.sumOf { it.nominal }

    fun book(user: Int, name: String, type: String, nominal: Int) {
        ledger += Ledger(next(), user, name, type, nominal, Date())
        users[user]?.let { it.addProperty("poin", balance(user, "point").toString()); it.addProperty("bonus_poin", balance(user, "bonus_point").toString()) }
    }

    fun notify(user: Int, subject: String, content: String, type: String, orderId: Int = 0, cashout: Cashout? = null) {
        notifs += Notif(next(), user, subject, content, type, orderId, now(), cashout)
    }

    fun price(c: CartItem): Int = (products.firstOrNull { it.id == c.product }?.price ?: 0) * c.qty

    fun stateText(code: String): String = mapOf(
        "00" to "Pesanan selesai", "01" to "Driver menuju lokasi", "02" to "Pesanan diproses", "03" to "Pesanan diantar", "04" to "Menunggu pembayaran",
        "05" to "Mencari driver", "06" to "Pembayaran diproses", "07" to "Menunggu konfirmasi merchant", "X1" to "Driver tidak ditemukan",
        "X2" to "Dibatalkan driver", "X3" to "Dibatalkan", "X4" to "Pembayaran gagal",
    )[code] ?: code

    /** Moves an order to another STATE_ORDER code, as the driver and merchant side of the real server would. */
    fun setOrderState(orderId: Int, state: String) {
        val o = orders[orderId] ?: return
        o.state = state
        notify(o.user, "Pesanan #$orderId", stateText(state), "14", orderId)
    }

    fun pay(orderId: Int): Boolean {
        val o = orders[orderId] ?: return false
        if (o.state != "04") return false
        setOrderState(orderId, "05")
        return true
    }
}

internal fun JsonObject.str(k: String): String = get(k)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
