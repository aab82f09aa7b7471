// Stand-in for the app's API server: the endpoints of these jobs (see ApiStubServer).
package com.selrizo.lorneto.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.Base64
import java.util.UUID

/** ACI chat: logins (key → user), rooms between two users, and every message as one copy per side. */
class AciChatState {
    class Login(val key: String, val uuid: String, val user: String, val cred: JsonObject)
    class Room(val id: String, val name: String, val a: String, val b: String, val info: HashMap<String, JsonObject> = HashMap())
    val logins = HashMap<String, Login>()
    val rooms = mutableListOf<Room>()
    val chats = mutableListOf<JsonObject>()
    val images = HashMap<String, ByteArray>()
    val sockets = HashMap<WebSocket, String>()
    val quick = listOf("Saya sudah di titik jemput", "Mohon ditunggu sebentar", "Sesuai aplikasi ya, Pak")

    fun room(a: String, b: String): Room = rooms.firstOrNull { setOf(it.a, it.b) == setOf(a, b) }
        ?: Room("room${rooms.size + 1}", "chat_${a}_$b", a, b).also { rooms += it }

    /** A message [from] one side of [room]: the sender's copy ("out") and the receiver's ("in"). */
    fun post(room: Room, from: String, text: String, image: String, date: String): List<JsonObject> {
        val to = if (room.a == from) room.b else room.a
        val id = "m${chats.size / 2 + 1}"
        return listOf(from to "out", to to "in").map { (u, type) ->
            JsonObject().apply {
                addProperty("_id", id); addProperty("room_id", room.id); addProperty("room_name", room.name)
                addProperty("room_user", u); addProperty("room_message_type", type); addProperty("room_message_date", date)
                addProperty("room_message_text", text); addProperty("room_message_image", image)
                addProperty("room_message_is_read", 0); addProperty("room_message_is_delete", 0)
            }.also { chats += it }
        }
    }
}

internal fun ApiStubServer.aci() = state.part(AciChatState::class) { AciChatState() }

internal fun ApiStubServer.aciRoom(r: AciChatState.Room, me: String) = obj("_id" to r.id, "room_name" to r.name, "room_sender_id" to me,
    "room_receiver_id" to if (r.a == me) r.b else r.a, "room_sender_alias" to (r.info[me]?.str("user_name_alias") ?: ""),
    "room_receiver_alias" to (r.info[if (r.a == me) r.b else r.a]?.str("user_name_alias") ?: ""), "last_update" to state.now(),
    "room_unread_chat" to aci().chats.count { it.str("room_name") == r.name && it.str("room_user") == me && it.str("room_message_type") == "in" && it["room_message_is_read"].asInt == 0 })

internal fun ApiStubServer.aciReply(values: JsonObject) = reply(200, obj("status" to "00", "description" to "Sukses", "values" to values))

internal fun ApiStubServer.aciLogin(r: ApiStubServer.Req): ApiStubServer.Reply {
    val me = r.s("user_id"); val to = r.s("receiver_id")
    if (me.isBlank() || to.isBlank()) return reply(200, obj("status" to "05", "description" to "Data login chat tidak lengkap", "values" to JsonObject()))
    val c = aci()
    val login = AciChatState.Login(UUID.randomUUID().toString(), r.s("user_uuid"), me, r.body)
    c.logins[login.key] = login
    val room = c.room(me, to)
    room.info[me] = obj("user_name_alias" to r.s("user_name_alias"))
    if (room.info[to] == null) room.info[to] = obj("user_name_alias" to r.s("receiver_name_alias"))
    return aciReply(obj("url" to url, "key" to login.key, "uuid" to login.uuid, "quick_messages" to c.quick,
        "user" to obj("id_user" to me, "nama_alias" to r.s("user_name_alias"), "nama_user" to r.s("user_name"), "tanggal_dibuat" to state.now(),
            "terakhir_update" to state.now(), "path_foto" to r.s("user_photo_path"), "is_active" to "1", "tipe" to r.s("user_type")),
        "rooms" to c.rooms.filter { me == it.a || me == it.b }.map { aciRoom(it, me) }, "chat_history" to JsonArray()))
}

internal fun ApiStubServer.aciHistory(r: ApiStubServer.Req): ApiStubServer.Reply {
    val c = aci()
    val login = c.logins[r.s("key")]?.takeIf { it.uuid == r.s("uuid") } ?: return reply(200, obj("status" to "401", "description" to "Sesi chat habis", "values" to JsonObject()))
    val me = login.user; val to = r.s("to")
    val rooms = c.rooms.filter { setOf(it.a, it.b) == setOf(me, to) }
    return aciReply(obj("url" to url, "key" to login.key, "uuid" to login.uuid, "quick_messages" to c.quick, "user" to JsonObject(),
        "rooms" to rooms.map { aciRoom(it, me) },
        "chat_history" to c.chats.filter { ch -> ch.str("room_user") == me && rooms.any { it.name == ch.str("room_name") } }))
}

/** socket.io (engine.io 4) over the WebSocket the app opens at api_chat/socket.io with its key and uuid. */
internal fun ApiStubServer.aciSocket(r: ApiStubServer.Req): ApiStubServer.Reply? {
    // Any transport but websocket gets null here, so a client that opens with HTTP long-polling is
    // not served; engine.io servers serve both polling and websocket by default.
    if (r.query["transport"] != "websocket") return null
    val login = aci().logins[r.query["key"] ?: ""]?.takeIf { it.uuid == r.query["uuid"] } ?: return err(401, "Sesi chat habis")
    val sid = UUID.randomUUID().toString()
    return ApiStubServer.Reply(101, "", ws = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // Sends the engine.io open packet, but nothing here ever sends the "2" ping that an
            // engine.io 4 server sends each pingInterval.
            webSocket.send("0" + obj("sid" to sid, "upgrades" to JsonArray(), "pingInterval" to 25000, "pingTimeout" to 60000, "maxPayload" to 1000000))
        }
        override fun onMessage(webSocket: WebSocket, text: String) = synchronized(state) { aciEvent(webSocket, login.user, sid, text) }
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(1000, null) }
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { synchronized(state) { aci().sockets.remove(webSocket) } }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { synchronized(state) { aci().sockets.remove(webSocket) } }
    })
}

internal fun ApiStubServer.aciEmit(users: Set<String>, vararg args: Any?) {
    val packet = "42" + js(args.toList())
    aci().sockets.filterValues { it in users }.keys.forEach { it.send(packet) }
}

internal fun ApiStubServer.aciEvent(ws: WebSocket, user: String, sid: String, text: String) {
    val c = aci()
    when {
        // Answers a client's "2" with "3". In engine.io 4 the roles are the other way round: the
        // server pings and the client answers with "3".
        text == "2" -> ws.send("3")
        text == "1" || text.startsWith("41") -> { c.sockets.remove(ws); ws.close(1000, null) }
        // The connect reply reuses the engine.io sid as the socket id. socket.io servers from
        // version 3 give each namespace socket an id of its own. Any namespace or auth payload
        // after "40" is ignored here.
        text.startsWith("40") -> { c.sockets[ws] = user; ws.send("40" + obj("sid" to sid)) }
        text.startsWith("42") -> {
            val a = JsonParser.parseString(text.substring(2).dropWhile { it.isDigit() }).asJsonArray
            fun room(name: String) = c.rooms.firstOrNull { it.name == name && user in setOf(it.a, it.b) }
            when (a[0].asString) {
                "sendchat" -> {
                    val rm = room(a[1].asJsonObject.str("room_name")) ?: return
                    val image = a[1].asJsonObject.str("type") == "image"
                    val (mine, theirs) = c.post(rm, user, if (image) "" else a[2].asString, if (image) a[2].asString else "", state.now())
                    aciEmit(setOf(rm.a, rm.b), "updatechat", mine, theirs)
                }
                "typing" -> room(a[3].asString)?.let { rm -> aciEmit(setOf(rm.a, rm.b) - user, "display", user, a[2].asBoolean) }
                "readstatuschat" -> room(a[1].asString)?.let { rm ->
                    c.chats.filter { it.str("room_name") == rm.name && it.str("room_user") == a[2].asString }.forEach { it.addProperty("room_message_is_read", 1) }
                    c.chats.filter { it.str("room_name") == rm.name && it.str("room_user") != a[2].asString && it.str("room_message_type") == "out" }.forEach { it.addProperty("room_message_is_read", 1) }
                    aciEmit(setOf(rm.a, rm.b), "readchat", rm.id, rm.name, a[2].asString)
                }
            }
        }
    }
}

/** SC account jobs: OTPs sent and checked, logged-in devices, and what the member wrote or received. */
class BbAccountState {
    class Device(val id: Int, val member: String, val uuid: String, val name: String, val platform: String, val geo: String, val at: String, var active: Boolean = true)
    val otps = HashMap<String, String>()
    /** Call OTPs asked (motp/otp/send): phone → when; another asked within a minute is refused (rc 429, wait). */
    val calls = HashMap<String, Long>()
    val checked = HashMap<String, String>()
    val devices = mutableListOf<Device>()
    class Mail(val id: Int, val from: String, val to: String, val subject: String, val content: String, val created: String, val type: String = "info", var read: Boolean = false,
               var deleted: Boolean = false)
    /** Push notifications sent to a member (gcm/list). */
    class Notif(val id: Int, val to: String, val subject: String, val content: String, val time: String, var read: Boolean = false)
    val notifs = mutableListOf<Notif>()
    /** Balance vouchers: code → nominal, subject, expiry; redeemed once. */
    class BalanceVoucher(val code: String, val nominal: Long, val subject: String, val expired: String, var usedBy: String? = null)
    val balanceVouchers = mutableListOf(BalanceVoucher("SCSALDO50", 50_000, "Voucher saldo Rp 50.000", "2027-12-31 23:59:59"))
    /** Coins per member (blue, black) and the exchange rules of ro/affiliate/koin. */
    val coins = HashMap<String, Pair<Int, Int>>()
    val tools = mutableListOf(mapOf("file_name" to "Panduan Usaha Loket PPOB", "file_desc" to "Langkah membuka loket pembayaran{{break}}0", "url_download" to "img/panduan-ppob.pdf"),
        mapOf("file_name" to "E-book Pemasaran Digital", "file_desc" to "Strategi promosi lewat media sosial{{break}}0", "url_download" to "img/ebook-pemasaran.pdf"))
    val contents = listOf(mapOf("title" to "Ajak teman, dapat bonus", "content" to "Bagikan kode referral Anda dan dapatkan bonus tiap teman yang bertransaksi",
        "image_url" to "img/promo-ajak.png", "url_image" to "img/promo-ajak.png", "url_link" to "", "kode_promo" to "AJAK", "aktif" to "1", "share" to "0", "visit" to "0", "daftar" to "0"))
    val mails = mutableListOf<Mail>()
    val referrers = HashMap<String, String>()
    val testimonies = mutableListOf<Pair<String, String>>()
    /** Members asked to write a testimony before the e-book list (toolpromosi answers rc 02, feature 1017, until they do). */
    val testimonyFirst = mutableSetOf<String>()
    val points = HashMap<String, Int>()
    val surveys = mutableListOf<Triple<String, String, String>>()
    val vouchers = mutableListOf(
        mapOf("id" to 1, "caption" to "Diskon Rp5.000 Token Listrik", "type" to "voucher", "point" to 500, "description" to "Potongan untuk beli token PLN", "redeem_code" to "RV1",
            "group" to "pln", "nominal" to 5_000),
        mapOf("id" to 2, "caption" to "Cashback Pulsa Rp2.000", "type" to "voucher", "point" to 200, "description" to "Cashback untuk beli pulsa", "redeem_code" to "RV2", "group" to "pulsa",
            "nominal" to 2_000))
    /** Commission (Rp per transaction) of a product for a member, half and a quarter of it for the first two uplines;
     *  premium members get twice as much. */
    val fees = HashMap<String, Long>()
    /** Bank accounts a member registered (ADDBANK); status "0" waits for verification, "1" verified, "2" rejected. */
    class BankAccount(val member: String, val bank: String, val number: String, val holder: String, val branch: String, var status: String = "0")
    val bankAccounts = mutableListOf<BankAccount>()
    /** The price of the premium upgrade (upgrade_info_v2, UPGRDACC). */
    var premiumPrice = 50_000L
    /** Member cards (config url member_card): member → "active", "pending" or "expired"; none answers 01 (register). */
    val cards = HashMap<String, String>()
    /** Vouchers a member bought with points: member → (voucher, code). */
    val redeemed = mutableListOf<Triple<String, Map<String, Any>, String>>()
    /** Identity documents a member sent for verification (vision_v2/upload-kyc): member → file part → bytes. */
    val kycDocs = HashMap<String, Map<String, ByteArray>>()
    /** Profile photos (merchant/photo/upload): member → picture, served at the config's sc_image address + member id. */
    val photos = HashMap<String, ByteArray>()

    /** The code the server would send by SMS, WhatsApp or call; tests read it here. */
    fun otpFor(phone: String) = otps[BebasbayarState.norm(phone)]
    /** A new 4-digit code for [phone] (already normalised), kept as the one to check. */
    fun newOtp(phone: String): String = String.format(java.util.Locale.US, "%04d", kotlin.random.Random.nextInt(10000)).also { otps[phone] = it }
}

internal fun ApiStubServer.acc() = state.part(BbAccountState::class) { BbAccountState() }

internal fun ApiStubServer.otpGenerate(r: ApiStubServer.Req): ApiStubServer.Reply {
    val m = bbMsg(r); val phone = BebasbayarState.norm(m.s("phone"))
    if (phone.length < 9) return apiReply("Nomor HP tidak valid", "05", "Nomor HP tidak valid")
    if (m.s("state") != "REGISTER" && bb.byPhone(phone) == null) return apiReply("Nomor belum terdaftar", "404", "Nomor belum terdaftar")
    acc().newOtp(phone)
    return apiReply(listOf(obj("next_request_in_second" to 60, "token" to "", "type" to m.s("type"))), rd = "Kode OTP dikirim via ${m.s("type")}")
}

/** motp/otp/send: an OTP by a missed call (the caller's number ends in the code); asked again within a minute of the last
 *  one, refused with rc 429 and the seconds left. */
internal fun ApiStubServer.callOtp(r: ApiStubServer.Req): ApiStubServer.Reply {
    val m = bbMsg(r); val phone = BebasbayarState.norm(m.s("phone"))
    val left = 60 - ((System.currentTimeMillis() - (acc().calls[phone] ?: 0L)) / 1000).toInt()
    if (left > 0) return apiReply(listOf(obj("providerRefId" to "", "countdown" to left)), "429", "Tunggu $left detik sebelum meminta panggilan lagi")
    acc().calls[phone] = System.currentTimeMillis()
    val code = acc().newOtp(phone)
    return apiReply(listOf(obj("token" to "0274555$code", "providerRefId" to "CIT$phone", "nextCall" to 60)), rd = "Panggilan akan dilakukan")
}

internal fun ApiStubServer.otpValidate(r: ApiStubServer.Req): ApiStubServer.Reply {
    val m = bbMsg(r); val phone = BebasbayarState.norm(m.s("phone"))
    val code = acc().otps[phone] ?: acc().checked[phone]   // a checked code stays valid until its login or PIN change uses it
    if (code == null || code != m.s("token")) return apiReply("Kode OTP salah", "131", "Kode OTP salah atau kedaluwarsa")
    acc().otps.remove(phone); acc().checked[phone] = code
    return apiReply(listOf(obj("phone" to phone)), rd = "Kode OTP benar")
}

/** SIGNONT: a login with the OTP just checked; the device becomes one of the member's. */
internal fun ApiStubServer.loginOtp(r: ApiStubServer.Req): ApiStubServer.Reply {
    val m = bbMsg(r); val phone = BebasbayarState.norm(m.outlet)
    val member = bb.byPhone(phone) ?: return mpReply(m, "05", "Akun SC belum terdaftar")
    val otp = m.s("token").ifEmpty { m.add(5) }
    if (otp.isEmpty() || acc().checked[phone] != otp) return mpReply(m, "131", "Kode OTP salah atau kedaluwarsa")
    acc().checked.remove(phone)
    val uuid = m.uuid.ifEmpty { m.add(4) }
    member.devices += uuid
    member.extra["token"] = otp
    val a = acc()
    a.devices.filter { it.uuid == uuid && it.member == member.id }.forEach { it.active = false }
    a.devices += BbAccountState.Device(bb.next(), member.id, uuid, m.add(7).substringBefore(" ("), m.add(6), m.add(9), state.now())
    return mpReply(m, "00", "Login berhasil", includes = mapOf("balance" to member.balance), fields = mapOf("outlet_id" to member.id,
        "inbox" to "0", "setting" to member.privilege, "access_token" to "bb-token-${member.id}"))
}

/** im/message: the member's mail, filtered as the mailbox asks ("deleted=null,to=<id>" / "from=<id>"), newest first. */
internal fun ApiStubServer.mailList(r: ApiStubServer.Req): ApiStubServer.Reply {
    val m = bbMsg(r)
    val me = bb.member(m.s("author"))?.takeIf { m.uuid in it.devices } ?: return apiReply("Sesi tidak valid", "05", "Sesi tidak valid")
    val f = m.s("filter").split(',').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
    val trash = f["deleted"] == "notnull"
    val list = acc().mails.filter { (it.to == me.id || it.from == me.id) && it.deleted == trash && (f["to"] == null || it.to == f["to"]) && (f["from"] == null || it.from == f["from"]) }
        .sortedByDescending { it.id }
    val from = m.s("offset").toIntOrNull() ?: 0
    return apiReply(list.drop(from).take(m.s("limit").toIntOrNull() ?: 20).map { x ->
        obj("id" to x.id, "ids" to x.id, "rootId" to x.id, "from" to x.from, "to" to x.to, "subject" to x.subject, "content" to x.content,
            "created" to x.created, "read" to if (x.read) "1" else "0", "type" to x.type, "attachment" to 0, "image_url" to "")
    }, fields = mapOf("total" to list.size))
}

/** A new PIN for the number whose OTP was just checked (RESET). */
internal fun ApiStubServer.changePin(r: ApiStubServer.Req): ApiStubServer.Reply {
    val m = bbMsg(r); val phone = BebasbayarState.norm(m.s("no_telp"))
    val member = bb.byPhone(phone) ?: return apiReply("Nomor belum terdaftar", "05", "Nomor belum terdaftar")
    if (acc().checked[phone] == null || acc().checked[phone] != m.s("otp")) return apiReply("OTP tidak valid/kadaluarsa", "131", "OTP tidak valid/kadaluarsa")
    if (!Regex("\\d{6}").matches(m.s("pin"))) return apiReply("PIN harus 6 angka", "05", "PIN harus 6 angka")
    acc().checked.remove(phone)
    member.pin = m.s("pin")
    return apiReply(null, rd = "PIN berhasil diubah")
}

internal fun ApiStubServer.affiliate(r: ApiStubServer.Req): ApiStubServer.Reply {
    val m = bbMsg(r)
    val member = bb.member(m.outlet)?.takeIf { m.uuid in it.devices } ?: return apiReply("Sesi tidak valid", "05", "Sesi tidak valid")
    val token = "AFF" + member.id.filter { it.isDigit() }
    return apiReply(listOf(obj("token" to token, "link_web" to "${url}r?b=$token", "link_app" to "", "referrer_code" to (acc().referrers[member.id] ?: ""))))
}

internal fun ApiStubServer.setReferrer(r: ApiStubServer.Req): ApiStubServer.Reply {
    val m = bbMsg(r); val code = m.s("code").uppercase()
    val member = bb.member(m.s("id_outlet"))?.takeIf { m.uuid in it.devices } ?: return apiReply("Sesi tidak valid", "05", "Sesi tidak valid")
    if (!Regex("[A-Z0-9]{4,16}").matches(code)) return apiReply("Kode minimal 4 huruf/angka", "05", "Kode minimal 4 huruf/angka")
    if (acc().referrers.any { it.value == code && it.key != member.id }) return apiReply("Kode sudah dipakai", "03", "Kode referral sudah dipakai")
    acc().referrers[member.id] = code
    return apiReply(null, rd = "Kode referral $code tersimpan")
}

/** GDETAILACC: the member's account record in the positions DetailMessage reads. */
internal fun ApiStubServer.accountDetail(m: BbMsg, member: BebasbayarState.Member): ApiStubServer.Reply {
    val x = member.extra
    return mpReply(m, "00", "Sukses", adds = mapOf(0 to member.name, 1 to (x["address"] ?: ""), 2 to (x["postcode"] ?: ""), 3 to (x["city"] ?: ""),
        4 to (x["province"] ?: ""), 5 to member.phone, 6 to "2026-01-05", 7 to member.name, 10 to "2026-01-05", 11 to (x["email"] ?: ""),
        12 to (x["birth"] ?: ""), 13 to (x["ktp"] ?: ""), 14 to (x["mother"] ?: ""), 16 to (x["level"] ?: "101"), 35 to (x["gender"] ?: "F"),
        38 to (x["business"] ?: ""), 39 to (x["job"] ?: "")))
}

/** UDETAILACC (DetailMessage): the member's own details as DetailAccountActivity sends them, read back by GDETAILACC. */
internal fun ApiStubServer.accountUpdate(m: BbMsg, member: BebasbayarState.Member): ApiStubServer.Reply {
    if (m.add(0).isBlank() || m.add(1).isBlank() || m.add(3).isBlank()) return mpReply(m, "05", "Nama, alamat dan kota wajib diisi")
    member.name = m.add(0)
    mapOf("address" to 1, "postcode" to 2, "city" to 3, "province" to 4, "email" to 11, "birth" to 12, "ktp" to 13, "mother" to 14, "gender" to 35,
        "business" to 38, "job" to 39).forEach { (k, i) -> member.extra[k] = m.add(i) }
    return mpReply(m, "00", "Data akun berhasil diubah")
}

/** GDETILBANK: the member's bank accounts as ';' lists (bank code, bank name, number, holder, branch, status); ADDBANK
 *  registers one (the bank by its code). */
internal fun ApiStubServer.bankAccounts(m: BbMsg, member: BebasbayarState.Member): ApiStubServer.Reply {
    if (m.product == "ADDBANK") {
        if (m.add(23).isBlank() || m.add(24).isBlank() || m.add(25).isBlank()) return mpReply(m, "05", "Bank, nomor rekening dan nama pemilik wajib diisi")
        acc().bankAccounts += BbAccountState.BankAccount(member.id, m.add(23), m.add(24), m.add(25), m.add(27))
        return mpReply(m, "00", "Rekening disimpan, menunggu verifikasi")
    }
    val l = acc().bankAccounts.filter { it.member == member.id }
    fun list(f: (BbAccountState.BankAccount) -> String) = l.joinToString(";") { f(it) }
    return mpReply(m, "00", "Sukses", adds = mapOf(23 to list { bankCode(it.bank) }, 26 to list { bankName(it.bank) }, 24 to list { it.number },
        25 to list { it.holder }, 27 to list { it.branch }, 28 to list { it.status }))
}

/** UPGRDACC (UpgradeMessage): the member becomes the level in slot 0 (102 or 103), paying the premium price from the
 *  balance; the reply's setting_menu is the member's privilege list. */
internal fun ApiStubServer.upgrade(m: BbMsg, member: BebasbayarState.Member): ApiStubServer.Reply {
    val level = m.add(0)
    if (level !in setOf("102", "103")) return mpReply(m, "05", "Level tujuan tidak valid")
    if ((member.extra["level"] ?: "101") >= level) return mpReply(m, "03", "Akun sudah premium")
    bb.debit(member, "UPGRADE", "UPGRDACC", "Upgrade Premium", member.id, acc().premiumPrice) ?: return mpReply(m, "51", "Saldo tidak cukup untuk upgrade")
    member.extra["level"] = level
    return mpReply(m, "00", "Upgrade berhasil", includes = mapOf("setting_menu" to member.privilege, "balance" to member.balance))
}

/** merchants/(new)registration (RegisterMessage, the downline form): a new member under the upline who asks; a first
 *  deposit paid from the upline's balance (bank "SCTI", with the upline's PIN) is moved at once, a bank deposit waits. */
internal fun ApiStubServer.registerDownline(r: ApiStubServer.Req): ApiStubServer.Reply {
    // The body is encrypted: take the reported map of this form (not the oldest reported one, which bbMsg takes).
    val m = synchronized(state) { bb.sent.firstOrNull { it.map.has("upline") && it.map.has("no_hp") }?.also { bb.sent.remove(it) } }
        ?.let { BbMsg(it.map, r.headers, true) } ?: bbMsg(r)
    val up = asker(m, "upline") ?: return apiReply(null, "05", "Sesi tidak valid")
    val phone = BebasbayarState.norm(m.s("no_hp"))
    if (m.s("nama").isBlank() || phone.length < 9) return apiReply(null, "05", "Nama dan nomor HP wajib diisi")
    if (bb.byPhone(phone) != null) return apiReply(null, "03", "Nomor HP sudah terdaftar")
    val nominal = m.s("nominal").filter { it.isDigit() }.toLongOrNull() ?: 0
    if (m.s("bank") == "SCTI") {
        if (!up.pinOk(m.s("pin"))) return apiReply(null, "55", "PIN salah")
        if (up.balance < nominal) return apiReply(null, "51", "Saldo tidak cukup")
    }
    val friend = bb.addMember(phone, m.s("nama"), "", 0).also { it.extra["upline"] = up.id; it.extra["email"] = m.s("email") }
    if (m.s("bank") != "SCTI") return apiReply(obj("id_outlet" to friend.id), rd = "Pendaftaran ${friend.name} berhasil, silakan transfer deposit ke bank ${m.s("bank")}")
    bb.debit(up, "DOWNLINE", "SCTI", "Deposit teman ${friend.name}", friend.id, nominal)
    bb.credit(friend, "DEPOSIT", "SCTI", "Deposit dari ${up.name}", up.id, nominal)
    return apiReply(obj("id_outlet" to friend.id), rd = "Pendaftaran ${friend.name} berhasil, saldo awal terisi")
}

/** The MP messages of these jobs on the shared MP paths; null for the others. */
internal fun ApiStubServer.accountMp(r: ApiStubServer.Req): ApiStubServer.Reply? {
    val m = bbMsg(r)
    if (m.product !in setOf("GDETAILACC", "UDETAILACC", "GDETILBANK", "ADDBANK", "UPGRDACC")) return null
    val member = bbMember(m)?.takeIf { it.authOk(m.pin, m.s("token")) } ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    return when (m.product) {
        "GDETAILACC" -> accountDetail(m, member)
        "UDETAILACC" -> accountUpdate(m, member)
        "GDETILBANK", "ADDBANK" -> bankAccounts(m, member)
        "UPGRDACC" -> upgrade(m, member)
        else -> null
    }
}

internal fun ApiStubServer.devicesOf(r: ApiStubServer.Req): ApiStubServer.Reply {
    val m = bbMsg(r)
    val member = bb.member(m.s("id_merchant"))?.takeIf { m.uuid in it.devices } ?: return apiReply("Sesi tidak valid", "05", fields = mapOf("keterangan" to "Sesi tidak valid"))
    val list = acc().devices.filter { it.member == member.id && it.active }.sortedByDescending { it.id }
    val from = m.s("offset").toIntOrNull() ?: 0
    return apiReply(list.drop(from).take(10).map { d -> obj("id" to d.id, "device_name" to d.name, "platform" to d.platform, "geo_location" to d.geo, "last_login" to d.at) },
        fields = mapOf("total_rows" to list.size))
}

internal fun ApiStubServer.deviceDisable(r: ApiStubServer.Req): ApiStubServer.Reply {
    val m = bbMsg(r)
    val member = bb.member(m.s("id_merchant"))?.takeIf { m.uuid in it.devices } ?: return apiReply("Sesi tidak valid", "05", fields = mapOf("keterangan" to "Sesi tidak valid"))
    val d = acc().devices.firstOrNull { it.member == member.id && it.active && it.id.toString() == m.s("device_id") }
        ?: return apiReply("Perangkat tidak ditemukan", "05", fields = mapOf("keterangan" to "Perangkat tidak ditemukan"))
    d.active = false
    if (acc().devices.none { it.active && it.uuid == d.uuid && it.member == member.id }) member.devices -= d.uuid
    return apiReply(null, rd = "Perangkat dikeluarkan")
}

/** A member asking with id/id_outlet/user_id of the request, from one of its devices. */
internal fun ApiStubServer.asker(m: BbMsg, key: String) = bb.member(m.s(key))?.takeIf { m.uuid.isEmpty() || m.uuid in it.devices }

/** merchants/voucher/check and /redeem: a balance voucher; the redeem adds its nominal to the balance once. */
internal fun ApiStubServer.balanceVoucher(r: ApiStubServer.Req, redeem: Boolean): ApiStubServer.Reply {
    val m = bbMsg(r)
    val who = asker(m, "id") ?: return apiReply("Sesi tidak valid", "05", "Sesi tidak valid")
    val v = acc().balanceVouchers.firstOrNull { it.code.equals(m.s("voucher").trim(), true) } ?: return apiReply("Kode voucher tidak ditemukan", "14", "Kode voucher tidak ditemukan")
    if (v.usedBy != null) return apiReply("Voucher sudah digunakan", "03", "Voucher sudah digunakan")
    val data = obj("voucher_code" to v.code, "subject" to v.subject, "nominal" to v.nominal.toString(), "expired" to v.expired, "konten" to "Saldo bertambah ${v.nominal} setelah voucher dipakai")
    if (!redeem) return apiReply(data, rd = "Voucher dapat digunakan")
    v.usedBy = who.id
    bb.credit(who, "VOUCHER", "VOUCHER", "Voucher Saldo", v.code, v.nominal)
    return apiReply(data, rd = "Voucher berhasil digunakan, saldo bertambah")
}

/** voucher/check (VoucherHelper): a voucher the member bought with points, for a product of its group (the product's
 *  catalogue group or bill group); the discount is the voucher's nominal, at most the price (amounts as text: Var.toDouble reads
 *  only a Double or a String). */
internal fun ApiStubServer.productVoucher(r: ApiStubServer.Req): ApiStubServer.Reply {
    val m = bbMsg(r)
    fun no(why: String) = reply(200, obj("rc" to "14", "keterangan" to why))
    val who = asker(m, "id_outlet") ?: return no("Sesi tidak valid")
    val (_, v, code) = acc().redeemed.firstOrNull { it.first == who.id && it.third.equals(m.s("kode_voucher").trim(), true) } ?: return no("Kode voucher tidak ditemukan")
    val group = productGroup(m.s("channel"))
    if (!(v["group"] as String).equals(group, true)) return no("Voucher tidak berlaku untuk produk ini")
    val price = m.s("nominal").toDoubleOrNull()?.toLong() ?: 0
    val cut = minOf(v["nominal"] as Int, price.toInt())
    return reply(200, obj("rc" to "00", "keterangan" to "Voucher dapat digunakan", "data" to obj("detail_voucher" to obj("kode_voucher" to code, "caption" to v["caption"]),
        "nominal_voucher" to cut.toString(), "nominal_final" to (price - cut).toString(), "is_prosentase" to "0")))
}

/** RDMPOINT (RedeemVoucherMessage): a voucher bought with the member's points; slot 1 carries its code. */
internal fun ApiStubServer.redeemPoints(m: BbMsg): ApiStubServer.Reply? {
    if (m.product != "RDMPOINT") return null
    val who = bbMember(m)?.takeIf { it.authOk(m.pin, m.s("token")) } ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    val v = acc().vouchers.firstOrNull { it["redeem_code"] == m.add(0) } ?: return mpReply(m, "14", "Voucher tidak ditemukan")
    val have = acc().points[who.id] ?: 0
    if (have < v["point"] as Int) return mpReply(m, "51", "Poin Anda tidak mencukupi")
    movePoints(who.id, -(v["point"] as Int), "Tukar poin: ${v["caption"]}")
    val code = "VC" + (who.id + acc().redeemed.size).hashCode().mod(1_000_000)
    acc().redeemed += Triple(who.id, v, code)
    return mpReply(m, "00", "Voucher berhasil ditukar", adds = mapOf(1 to code))
}

/** products/ubp/comission (CommissionMessage): the commission table of the member [id] ("Premium": the premium table), by
 *  product type and group as BBTemporaryDataService caches it; bills have no sale price. */
internal fun ApiStubServer.commissions(r: ApiStubServer.Req): ApiStubServer.Reply {
    val m = bbMsg(r)
    val times = if (m.s("id") == "Premium") 2 else if (bb.member(m.s("id")) != null) 1 else return apiReply(emptyList<Any>(), "05", "ID tidak terdaftar")
    fun row(code: String, name: String, price: Long?, fee: Long) = ((acc().fees[code] ?: fee) * times).let { f ->
        obj("produk_id" to code, "produk" to name, "produk_tagihan" to if (price == null) "1" else "0", "produk_harga_jual" to (price?.toString() ?: ""),
            "produk_komisi" to listOf(obj("dsetting" to obj("feetransaksi" to f.toString(), "diskon" to "0", "up1" to (f / 2).toString(), "up2" to (f / 4).toString(),
                "up3" to "0", "up4" to "0", "up5" to "0")))) }
    val bill = bills.groups.map { (g, l) -> obj("grup_produk" to g, "grup_produk_type" to "TAGIHAN", "grup_produk_list" to l.map { (c, n) -> row(c, n, null, 500) }) }
    val ubp = pulsaCatalog.groupBy { (if (it.group in setOf("pulsa", "data")) "PULSA" else "VOUCHER GAME") to it.operator }.map { (k, l) ->
        obj("grup_produk" to k.second, "grup_produk_type" to k.first, "grup_produk_list" to l.map { row(it.code, it.name, it.price, 100) }) }
    return apiReply(bill + ubp)
}

/** ro/affiliate/koin: the member's coins and what they can be redeemed for. */
internal fun ApiStubServer.coins(r: ApiStubServer.Req): ApiStubServer.Reply {
    val m = bbMsg(r)
    val who = reportMember(m) ?: return apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
    val (blue, black) = acc().coins[who.id] ?: (0 to 0)
    return apiReply(listOf(obj("summary" to obj("blue" to blue, "black" to black, "displayTipe" to 1),
        "setting" to rwd().coinOptions.map { o -> o.mapValues { it.value.toString() } + ("promotion_image" to media("img/koin.png")) })))
}

/** vision_v2/upload-kyc: the member's identity check (DetailMessage UPLDOCACC, encrypted in the multipart's rawBody; slot 0 the
 *  name, 12 the birth date) with the ID card and selfie photos (files docIdCard, docSelfie): kept for the verifier, the
 *  member's check (check_kyc) is then in process. */
internal fun ApiStubServer.kycUpload(r: ApiStubServer.Req): ApiStubServer.Reply {
    val m = synchronized(state) { bb.sent.lastOrNull { BbMsg(it.map, r.headers, true).product == "UPLDOCACC" }?.also { bb.sent.remove(it) } }
        ?.let { BbMsg(it.map, r.headers, true) } ?: return mpReply(BbMsg(com.google.gson.JsonObject(), r.headers, false), "05", "Data verifikasi tidak terbaca")
    val who = bbMember(m) ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    val files = HashMap<String, ByteArray>()
    r.headers["content-type"]?.toMediaTypeOrNull()?.parameter("boundary")?.let { b ->
        okhttp3.MultipartReader(okio.Buffer().write(r.raw), b).use { mr ->
            while (true) { val p = mr.nextPart() ?: break; Regex("name=\"([^\"]+)\"").find(p.headers["Content-Disposition"] ?: "")?.let { files[it.groupValues[1]] = p.body.readByteArray() } }
        }
    }
    if (files["docIdCard"]?.isNotEmpty() != true || files["docSelfie"]?.isNotEmpty() != true) return mpReply(m, "05", "Foto KTP dan selfie wajib diunggah")
    if (m.add(0).isBlank() || m.add(12).isBlank()) return mpReply(m, "05", "Mohon lengkapi data Anda")
    acc().kycDocs[who.id] = files.filterKeys { it.startsWith("doc") }
    who.extra["kyc"] = "pending"
    return mpReply(m, "00", "Data verifikasi terkirim", fields = mapOf("struks" to "Data verifikasi ${m.add(0)} kami terima dan sedang diperiksa. Hasilnya kami kabarkan paling lama 1x24 jam."))
}

/** merchant/photo/upload (POST form idOutlet, image64 "data:image/…;base64,…"): the member's profile photo, kept for GET /<id>. */
internal fun ApiStubServer.photoUpload(m: BbMsg): ApiStubServer.Reply {
    val who = bb.member(m.s("idOutlet"))?.takeIf { m.uuid.isEmpty() || m.uuid in it.devices } ?: return apiReply("Sesi tidak valid", "05", "Sesi tidak valid")
    val bytes = runCatching { java.util.Base64.getMimeDecoder().decode(m.s("image64").substringAfter("base64,")) }.getOrNull()
        ?.takeIf { b -> runCatching { javax.imageio.ImageIO.read(b.inputStream()) }.getOrNull() != null } ?: return apiReply("Gambar tidak terbaca", "05", "Gambar tidak terbaca")
    acc().photos[who.id] = bytes
    return apiReply(listOf(obj("url" to media(who.id))), rd = "Foto profil tersimpan")
}

internal fun ApiStubServer.bebasbayarAccountRoutes(): List<ApiStubServer.Route> = run { bbTap(); listOf(
    post(bbPath("vision_v2/upload-kyc")) { kycUpload(it) },
    post(bbPath("sc-api/merchant/photo/upload")) { photoUpload(bbMsg(it)) },
    // A member's photo (sc_image + member id, asked at each module open); none uploaded: 404, the module draws the initials.
    get("(BB\\d+)") { r -> acc().photos[r.vars[0]]?.let { ApiStubServer.Reply(200, "", "image/png", it) } },
    get(bbPath("sc-api/devices/get")) { devicesOf(it) },
    get(bbPath("sc-api/devices/disable")) { deviceDisable(it) },
    get(bbPath("sc-api/merchants/voucher/check")) { balanceVoucher(it, false) },
    post(bbPath("sc-api/merchants/voucher/check")) { balanceVoucher(it, false) },
    post(bbPath("sc-api/merchants/voucher/redeem")) { balanceVoucher(it, true) },
    get(bbPath("proceed/ro/affiliate/koin")) { coins(it) },
    post(bbPath("sc-api/merchants/(?:new)?registration")) { registerDownline(it) },
    get(bbPath("sc-api/voucher/check")) { productVoucher(it) },
    get(bbPath("sc-api/products/ubp/comission")) { commissions(it) },
    get(bbPath("sc-api/merchants/toolpromosi")) { r ->
        val who = asker(bbMsg(r), "id")
        if (who == null) apiReply(null, "05", "Sesi tidak valid")
        else if (who.id in acc().testimonyFirst && acc().testimonies.none { it.first == who.id })
            "Tulis testimoni Anda dulu untuk mengunduh e-book".let { apiReply(it, "02", it, mapOf("idfitur" to "1017")) }
        else apiReply(obj("result" to listOf(obj("list_tools" to acc().tools.map { t -> t + ("url_download" to media(t.getValue("url_download"))) }))))
    },
    get(bbPath("sc-api/web/contents")) { apiReply(acc().contents.map { c -> c + ("image_url" to media(c.getValue("image_url"))) + ("url_image" to media(c.getValue("url_image"))) }) },
    get(bbPath("sc-api/merchants/downlines")) { r ->
        fun downline(id: String) = bb.members.values.filter { it.extra["upline"] == id }
        val list = downline(bbMsg(r).s("id"))
        apiReply(list.map { d -> obj("idsc" to d.id, "nama" to d.name, "nohp" to d.phone, "active" to "1", "total_downline" to downline(d.id).size) }, fields = mapOf("total" to list.size))
    },
    get(bbPath("sc-api/gcm/list")) { r ->
        val m = bbMsg(r)
        val who = asker(m, "id") ?: return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        val l = acc().notifs.filter { it.to == who.id }.sortedByDescending { it.id }
        if (l.isEmpty()) apiReply(emptyList<Any>(), "01", "Belum ada notifikasi")
        else apiReply(l.map { n -> obj("id" to n.id, "ids" to n.id, "mid" to n.id, "time" to n.time, "subject" to n.subject, "content" to n.content, "from" to "SC_CS",
            "to" to who.id, "read" to if (n.read) "1" else "0", "type" to "notif", "attachment" to 0, "image_url" to "") })
    },
    get(bbPath("proceed/ro/customer/upgrade_info_v2")) { r ->
        val who = reportMember(bbMsg(r)) ?: return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        val done = bb.trxOf(who).count { !it.credit }
        apiReply(listOf(obj("price" to acc().premiumPrice.toString(), "detail_transaksi" to listOf(obj("type_produk" to "Transaksi", "counter" to done.toString(), "cycle" to "10")),
            "trx_cycle" to listOf(obj("type_produk" to "Transaksi", "cycle" to "10")))))
    },
    post(bbPath("sc-api/user/check")) { r ->
        val m = bbMsg(r)
        if (bb.byPhone(m.s("phone")) == null) apiReply(null, "404", "Nomor belum terdaftar di SC")
        else apiReply(listOf(obj("isUserWA" to 0, "phone" to BebasbayarState.norm(m.s("phone")))), rd = "Nomor terdaftar")
    },
    post(bbPath("sc-api/otp/generate")) { otpGenerate(it) },
    post(bbPath("sc-api/otp/validate")) { otpValidate(it) },
    post(bbPath("sc-api/login/v2/motp")) { loginOtp(it) },
    post(bbPath("proceed/motp/otp/send")) { callOtp(it) },
    post(bbPath("sc-api/login/privileges")) { r ->
        bb.member(bbMsg(r).outlet)?.let { apiReply(obj("hak_akses" to it.privilege)) } ?: apiReply(null, "05", "Akun tidak ditemukan")
    },
    post(bbPath("sc-api/devices/get")) { devicesOf(it) },
    get(bbPath("sc-api/im/message")) { mailList(it) },
    post(bbPath("sc-api/im/message")) { r ->
        val m = bbMsg(r)
        // A refusal's reason goes in data, where the module reads it (APIMessage.getMessageDescription).
        val me = asker(m, "author") ?: return@post apiReply("Sesi tidak valid", "05", "Sesi tidak valid")
        val to = m.s("to").let { if (it == "SC_CS") it else bbFind(it)?.id } ?: return@post apiReply("ID tujuan tidak terdaftar", "14", "ID tujuan tidak terdaftar")
        if (m.s("subject").isBlank() || m.s("content").isBlank()) return@post apiReply("Judul dan isi pesan wajib diisi", "05", "Judul dan isi pesan wajib diisi")
        val mail = BbAccountState.Mail(bb.next(), me.id, to, m.s("subject"), m.s("content"), state.now(), m.s("type"))
        acc().mails += mail
        apiReply(obj("id" to mail.id), rd = "Pesan terkirim")
    },
    post(bbPath("sc-api/otp/change_pin")) { changePin(it) },
    get(bbPath("sc-api/reward-point/get-point")) { r ->
        val m = bbMsg(r)
        bb.member(m.s("id_outlet"))?.takeIf { m.uuid in it.devices }?.let { apiReply(acc().points[it.id] ?: 0) } ?: apiReply("Sesi tidak valid", "05", "Sesi tidak valid")
    },
    get(bbPath("sc-api/reward-point/get-vouchers")) { r ->
        val m = bbMsg(r)
        bb.member(m.s("id_outlet"))?.takeIf { m.uuid in it.devices }?.let { apiReply(acc().vouchers.map { v -> v + ("code" to v["redeem_code"]) }) } ?: apiReply("Sesi tidak valid", "05", "Sesi tidak valid")
    },
    post(bbPath("sc-api/testimonies")) { r ->
        val m = bbMsg(r)
        val member = bb.member(m.s("merchantId"))?.takeIf { m.uuid in it.devices } ?: return@post apiReply("Sesi tidak valid", "05", "Sesi tidak valid")
        if (m.s("content").isBlank()) apiReply("Testimoni kosong", "05", "Testimoni kosong")
        else { acc().testimonies += member.id to m.s("content"); apiReply(null, rd = "Testimoni diterima") }
    },
    get(bbPath("sc-api/merchants/linkafiliasi")) { affiliate(it) },
    post(bbPath("sc-api/merchant/referrer")) { setReferrer(it) },
    post(bbPath("sc-api/devices/disable")) { deviceDisable(it) },
    post(bbPath("(web|proceed)")) { accountMp(it) ?: redeemPoints(bbMsg(it)) },
    get(bbPath("sc-api/discuss/list")) { discuss(bbMsg(it), "list") },
    post(bbPath("sc-api/discuss/(add|reply)")) { discuss(bbMsg(it), it.vars[0]) },
    post(bbPath("web")) { escrowMp(bbMsg(it)) },
    get(bbPath("sc-api/reward-point/get-redeemed-vouchers")) { r ->
        val m = bbMsg(r)
        val who = asker(m, "id_outlet") ?: return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        val l = acc().redeemed.filter { it.first == who.id && (m.s("group").isEmpty() || (it.second["group"] as String).equals(m.s("group"), true)) }
        if (l.isEmpty()) apiReply(emptyList<Any>(), "01", "Voucher tidak tersedia")
        else apiReply(l.map { (_, v, code) -> v + mapOf("kode_voucher" to code, "expired" to "2027-12-31 23:59:59") })
    },
    post(bbPath("proceed/survey")) { r ->
        val m = bbMsg(r)
        if (bb.member(m.s("id_outlet")) == null || m.s("from").isEmpty()) apiReply("Data survei tidak lengkap", "05", "Data survei tidak lengkap")
        else { acc().surveys += Triple(m.s("id_outlet"), m.s("from"), m.s("data")); apiReply(null, rd = "Terima kasih") }
    },
    post("api_chat/login") { aciLogin(it) },
    get("api_chat/chat") { aciHistory(it) },
    get("api_chat/socket.io") { aciSocket(it) },
    post("api_image/upload") { r ->
        val bytes = runCatching { Base64.getMimeDecoder().decode(r.s("base64")) }.getOrNull()
        if (bytes == null || bytes.isEmpty()) return@post reply(200, obj("status" to "05", "description" to "Gambar kosong", "values" to JsonObject()))
        val name = "${state.next()}${r.s("extension")}"
        aci().images[name] = bytes
        aciReply(obj("url" to "${url}api_image/$name"))
    },
    get("api_image/{name}") { r -> aci().images[r.vars[0]]?.let { ApiStubServer.Reply(200, "", "image/jpeg", it) } },
) + bebasbayarInfoRoutes() + rewardRoutes() }

/** The module's news blog (a WordPress site: posts and their media), its promo pages and its guide pages, where the
 *  module's config (blog_config, banner_promosi, misc_config) points. */
class BebasbayarInfo {
    class Page(val id: Int, val title: String, val excerpt: String, val content: String, val date: String)
    val posts = mutableListOf(
        Page(1, "Bayar tagihan makin mudah", "Listrik, air dan BPJS dalam satu aplikasi.", "<p>Semua tagihan bulanan kini bisa dibayar dari satu aplikasi.</p>", "2026-12-01T09:00:00"),
        Page(2, "Cashback isi pulsa", "Dapatkan cashback setiap isi pulsa.", "<p>Cashback berlaku untuk semua operator selama Desember.</p>", "2026-12-10T08:30:00"))
    val promos = mutableListOf(Page(1, "Diskon tagihan PLN", "", "<p>Potongan Rp5.000 untuk pembayaran PLN pertama.</p>", "2026-12-01T00:00:00"))
    val guides = mapOf("qrcode-payment" to "Cara bayar dengan kode QR", "reward-point" to "Cara memakai poin hadiah", "get-point" to "Cara mendapat poin")
}

val ApiStubServer.bbInfo: BebasbayarInfo get() = state.part(BebasbayarInfo::class) { BebasbayarInfo() }

/**
 * The posts list below ignores the page and per_page query and returns every post. WordPress
 * returns at most 10 posts per page by default.
 */
internal fun ApiStubServer.bebasbayarInfoRoutes(): List<ApiStubServer.Route> = listOf(
    get(bbPath("blog/wp-json/wp/v2/posts")) { _ ->
        ApiStubServer.Reply(200, js(bbInfo.posts.sortedByDescending { it.date }.map { p ->
            obj("id" to p.id, "date" to p.date, "link" to "${url}blog/posts/${p.id}", "title" to obj("rendered" to p.title),
                "excerpt" to obj("rendered" to p.excerpt), "_links" to obj("self" to listOf(obj("href" to "${url}blog/wp-json/wp/v2/posts/${p.id}")),
                    "wp:attachment" to listOf(obj("href" to "${url}blog/wp-json/wp/v2/media?parent=${p.id}"))))
        }).toString())
    },
    get(bbPath("blog/wp-json/wp/v2/posts/{id}")) { r ->
        val p = bbInfo.posts.firstOrNull { it.id.toString() == r.vars[0] } ?: return@get err(404, "Tulisan tidak ditemukan")
        // A single post carries only id, title and content here. The WordPress post object also
        // has date, link, excerpt and many other fields.
        reply(200, obj("id" to p.id, "title" to obj("rendered" to p.title), "content" to obj("rendered" to p.content)))
    },
    get(bbPath("blog/wp-json/wp/v2/media")) { r ->
        val p = bbInfo.posts.firstOrNull { it.id.toString() == r.query["parent"] }
        // Each size here has only source_url, and a parent gets at most one media item. WordPress
        // lists every attachment of the parent, and each size there also carries file, width,
        // height and mime_type.
        val sizes = p?.let { obj("thumbnail" to obj("source_url" to "${url}img/news-${it.id}-thumb.png"), "medium" to obj("source_url" to "${url}img/news-${it.id}.png")) }
        ApiStubServer.Reply(200, js(listOfNotNull(sizes?.let { obj("id" to p.id, "media_details" to obj("sizes" to it)) })).toString())
    },
    get("blog/posts/{id}") { r ->
        val p = bbInfo.posts.firstOrNull { it.id.toString() == r.vars[0] } ?: return@get html("Kabar", "<p>Tulisan tidak ditemukan</p>")
        html(esc(p.title), p.content)
    },
    get("promo/{id}") { r ->
        val p = bbInfo.promos.firstOrNull { it.id.toString() == r.vars[0] } ?: return@get html("Promo", "<p>Promo tidak ditemukan</p>")
        html(esc(p.title), p.content)
    },
    // The promo banners (config list:banner:cobrand:url); the banner screens read response_code, not rc. The query clears its
    // reported map, which a later encrypted body would otherwise be paired with.
    get(bbPath("banner/{type}")) { r -> bbMsg(r); reply(200, obj("response_code" to "00", "response_description" to "Sukses",
        "data" to bbInfo.promos.map { p -> obj("action" to "${url}promo/${p.id}", "img_link" to "${url}img/promo-${p.id}.png") })) },
    get(bbPath("membercard/card/check")) { r ->
        val who = asker(bbMsg(r), "id_outlet") ?: return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        val st = acc().cards[who.id] ?: return@get apiReply(emptyList<Any>(), "01", "Belum punya kartu anggota")
        apiReply(listOf(obj("status" to st, "id_outlet" to who.id)))
    },
    get("membercard/card") { r ->
        val who = bb.member(r.query["id_outlet"] ?: "")?.takeIf { acc().cards[it.id] != null } ?: return@get html("Kartu Anggota", "<p>Kartu tidak ditemukan</p>")
        html("Kartu Anggota", "<p>${esc(who.name)}</p><p>ID ${esc(who.id)}</p><p>Status ${acc().cards[who.id]}</p>")
    },
    get("panduan/{name}") { r -> bbInfo.guides[r.vars[0]]?.let { html(esc(it), "<p>${esc(it)}.</p>") } ?: html("Panduan", "<p>Panduan tidak ditemukan</p>") },
    // The credit and game price list as a PDF (BBDownloadManager's rpc_invoice, method info_harga_pulsa_game for data.userid):
    // the file is the reply's description, in base64.
    post(bbPath("web/index.php/services/rpc_invoice")) { r ->
        val m = bbMsg(r)
        val who = bb.member(runCatching { JsonParser.parseString(m.s("data")).asJsonObject.get("userid").asString }.getOrDefault(""))
            ?: return@post mpReply(m, "05", "")
        if (m.s("method") != "info_harga_pulsa_game") return@post mpReply(m, "14", "")
        val lines = listOf("Info Harga Pulsa dan Game", "ID ${who.id}") + pulsaCatalog.filter { it.group == "pulsa" || it.group == "game" }
            .map { "${it.operator}  ${it.name}  Rp " + "%,d".format(it.price).replace(',', '.') }
        mpReply(m, "00", Base64.getEncoder().encodeToString(textPdf(lines)))
    },
)

/** A one-page PDF that shows [lines] as plain text. */
internal fun textPdf(lines: List<String>): ByteArray {
    val text = lines.mapIndexed { i, l -> "BT /F1 11 Tf 40 ${800 - 16 * i} Td (" + l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj ET" }.joinToString("\n")
    val objs = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>", "<< /Length ${text.length} >>\nstream\n$text\nendstream")
    val out = StringBuilder("%PDF-1.4\n")
    val at = objs.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objs.size + 1}\n0000000000 65535 f \n")
    at.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objs.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}

// ---- Reward points and coins ----
/** Point mutations, coin movements and the coin exchange (members who sell automatically offer their coins at
 *  [coinPrice] rupiah each); points and coin balances stay in BbAccountState. Amounts the module reads with Var.toDouble
 *  (coin options, offers, trades) go out as text, which is all it converts. */
class BbRewardState {
    class PointRow(val member: String, val text: String, val date: String, val total: Int, val credit: Boolean, val after: Int)
    val pointRows = mutableListOf<PointRow>()
    /** A coin movement; [redeem]: coins spent (redeemed or sold), else earned. [type]: "black" or "blue". */
    class CoinRow(val member: String, val type: String, val amount: Int, val text: String, val date: String, val redeem: Boolean)
    val coinRows = mutableListOf<CoinRow>()
    class Trade(val id: Int, val seller: String, val buyer: String, val type: String, val coins: Int, val price: Long, val date: String)
    val trades = mutableListOf<Trade>()
    val autoSell = mutableSetOf<String>()
    val coinPrice = 100L
    /** What coins can be redeemed for (ro/affiliate/koin "setting"): cash onto the balance. */
    val coinOptions = mutableListOf(
        mapOf("redeem_code" to "KOIN10", "result_label" to "Uang Tunai Rp 1.000", "tipe_koin" to "black", "redeem_amount" to 10, "result_type" to "cash",
            "result_amount" to 1000, "promotion_text" to "Tukar 10 koin jadi saldo Rp 1.000"),
        mapOf("redeem_code" to "EMAS10", "result_label" to "Uang Tunai Rp 5.000", "tipe_koin" to "blue", "redeem_amount" to 10, "result_type" to "cash",
            "result_amount" to 5000, "promotion_text" to "Tukar 10 koin emas jadi saldo Rp 5.000"))
}

internal fun ApiStubServer.rwd() = state.part(BbRewardState::class) { BbRewardState() }

fun ApiStubServer.coinsOf(id: String, type: String) = (acc().coins[id] ?: (0 to 0)).let { if (type == "blue") it.first else it.second }

/** Moves the member's [type] coins by [delta] and books the movement. */
fun ApiStubServer.moveCoins(id: String, type: String, delta: Int, text: String) {
    val (blue, black) = acc().coins[id] ?: (0 to 0)
    acc().coins[id] = if (type == "blue") (blue + delta) to black else blue to (black + delta)
    rwd().coinRows += BbRewardState.CoinRow(id, type, kotlin.math.abs(delta), text, state.now(), delta < 0)
}

/** Adds (or, negative, takes) points and books the mutation. */
fun ApiStubServer.movePoints(id: String, delta: Int, text: String) {
    val after = (acc().points[id] ?: 0) + delta
    acc().points[id] = after
    rwd().pointRows += BbRewardState.PointRow(id, text, BebasbayarState.date(java.util.Date(), "yyyy-MM-dd HH:mm"), kotlin.math.abs(delta), delta > 0, after)
}

/** REDEEMKOIN (option code in customer_id_1: coins to cash on the balance; "06": too few coins) and JUALKOIN (buys a
 *  seller's offer: type customer_id_2, coins customer_id_3, seller in slot 2; the price moves from buyer to seller). */
internal fun ApiStubServer.coinMp(m: BbMsg): ApiStubServer.Reply? {
    if (m.product != "REDEEMKOIN" && m.product != "JUALKOIN") return null
    val who = bbMember(m)?.takeIf { it.authOk(m.pin, m.s("token")) } ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    val name = { t: String -> if (t == "blue") "Koin Emas" else "Koin" }
    if (m.product == "REDEEMKOIN") {
        val o = rwd().coinOptions.firstOrNull { it["redeem_code"] == m.inc("customer_id_1") } ?: return mpReply(m, "14", "Pilihan penukaran tidak ditemukan")
        val type = o["tipe_koin"] as String; val need = o["redeem_amount"] as Int
        if (coinsOf(who.id, type) < need) return mpReply(m, "06", "${name(type)} Anda belum cukup")
        moveCoins(who.id, type, -need, "Tukar $need ${name(type)} jadi ${o["result_label"]}")
        bb.credit(who, "KOIN", "REDEEMKOIN", o["result_label"] as String, who.id, (o["result_amount"] as Int).toLong())
        return mpReply(m, "00", "Penukaran koin berhasil")
    }
    val type = m.inc("customer_id_2"); val n = m.inc("customer_id_3").toIntOrNull() ?: 0
    val seller = bb.member(m.add(2))?.takeIf { it.id != who.id && it.id in rwd().autoSell && n > 0 && coinsOf(it.id, type) >= n }
        ?: return mpReply(m, "14", "Penawaran koin tidak tersedia")
    val price = n * rwd().coinPrice
    bb.debit(who, "KOIN", "JUALKOIN", "Beli $n ${name(type)}", seller.id, price) ?: return mpReply(m, "51", "Saldo Anda tidak cukup")
    bb.credit(seller, "KOIN", "JUALKOIN", "Jual $n ${name(type)}", who.id, price)
    moveCoins(seller.id, type, -n, "Jual $n ${name(type)} ke ${who.name}")
    moveCoins(who.id, type, n, "Beli $n ${name(type)} dari ${seller.name}")
    rwd().trades += BbRewardState.Trade(bb.next(), seller.id, who.id, type, n, rwd().coinPrice, state.now())
    return mpReply(m, "00", "Pembelian koin berhasil")
}

internal fun ApiStubServer.rewardRoutes(): List<ApiStubServer.Route> = listOf(
    get(bbPath("sc-api/reward-point/get-point-mutation")) { r ->
        val m = bbMsg(r)
        val who = asker(m, "to") ?: return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        val rows = rwd().pointRows.filter { it.member == who.id }.reversed()
        apiReply(rows.drop((m.s("offset").toIntOrNull() ?: 0)).take(m.s("limit").toIntOrNull()?.takeIf { it > 0 } ?: 10).map { p ->
            obj("keterangan" to p.text, "date" to p.date, "total" to p.total, "last_point_tujuan" to p.after, "tujuan" to if (p.credit) who.id else "SC") },
            fields = mapOf("total_rows" to rows.size))
    },
    get(bbPath("sc-api/koin/(list_bursa_black|list_bursa_blue)")) { r ->
        val who = asker(bbMsg(r), "id_outlet") ?: return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        val type = if (r.vars[0].endsWith("blue")) "blue" else "black"
        apiReply(rwd().autoSell.filter { it != who.id && coinsOf(it, type) > 0 }.mapNotNull { bb.member(it) }.map { s ->
            obj("id_outlet" to s.id, "nama_pemilik" to s.name, "koin" to "${coinsOf(s.id, type)}", "total_harga" to "${coinsOf(s.id, type) * rwd().coinPrice}") })
    },
    get(bbPath("sc-api/koin/status")) { r ->
        val who = asker(bbMsg(r), "id_outlet") ?: return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        apiReply(listOf(obj("id_outlet" to who.id, "status" to if (who.id in rwd().autoSell) "1" else "0")))
    },
    post(bbPath("sc-api/koin/update_status")) { r ->
        val m = bbMsg(r)
        val who = asker(m, "id_outlet")?.takeIf { it.authOk(m.pin, m.s("token")) } ?: return@post apiReply(null, "05", "Sesi tidak valid")
        if (m.s("status") == "1") rwd().autoSell += who.id else rwd().autoSell -= who.id
        apiReply(m.s("status"), rd = if (m.s("status") == "1") "Jual otomatis aktif" else "Jual otomatis nonaktif")
    },
    get(bbPath("sc-api/koin/(terjual|terbeli)")) { r ->
        val who = asker(bbMsg(r), "id_outlet") ?: return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        val l = rwd().trades.filter { (if (r.vars[0] == "terjual") it.seller else it.buyer) == who.id }.reversed()
        if (l.isEmpty()) apiReply(emptyList<Any>(), "01", "Belum ada transaksi koin")
        else apiReply(l.map { t -> obj("id_transaksi" to t.id.toString(), "id_penjual" to t.seller, "id_pembeli" to t.buyer, "type_koin" to t.type,
            "jumlah_koin" to "${t.coins}", "harga_per_koin" to "${t.price}", "nominal" to "${t.coins * t.price}", "tanggal" to t.date) })
    },
    get(bbPath("sc-api/koin/(rapor_redeem_koin|rapor_transaksi_koin)")) { r ->
        val m = bbMsg(r)
        val who = asker(m, "id_outlet") ?: return@get apiReply(emptyList<Any>(), "05", "Sesi tidak valid")
        val l = rwd().coinRows.filter { it.member == who.id && it.redeem == (r.vars[0] == "rapor_redeem_koin") }.reversed().take(m.s("limit").toIntOrNull()?.takeIf { it > 0 } ?: 26)
        apiReply(l.map { c -> obj("content" to c.text, "datetime" to c.date, "tipe_koin" to if (c.type == "blue") "Koin Emas" else "Koin") })
    },
    post(bbPath("(web|proceed)")) { coinMp(bbMsg(it)) },
)

// ---- Escrow transactions, their discussions (sc-api/discuss/*) and approval (EscrowMessage ESCROW, Transaksi_Escrow ESCUPD) ----
/** Escrow payments: the buyer's amount is held (taken from the balance) until the buyer approves (it goes to the seller)
 *  or rejects it (it goes back); status "0" held, "1" released, "2" returned. Discussions on one escrow (seller, buyer's
 *  phone, reff) with their messages. */
class BbEscrowState {
    class Escrow(val reff: String, val buyer: String, val seller: String, val nominal: Long, val step: String = "1", val pendingType: String = "1",
                 var status: String = "0", var note: String = "")
    class Msg(val from: String, val subject: String, val content: String, val date: String)
    class Discussion(val id: String, val seller: String, val buyerPhone: String, val reff: String, val suggestion: String, val msgs: MutableList<Msg> = mutableListOf())
    val escrows = mutableListOf<Escrow>()
    val discussions = mutableListOf<Discussion>()
}

val ApiStubServer.escrow: BbEscrowState get() = state.part(BbEscrowState::class) { BbEscrowState() }

/** A purchase of [buyer] from [seller] paid into escrow: [nominal] leaves the buyer's balance and is held. */
fun ApiStubServer.holdEscrow(buyer: BebasbayarState.Member, seller: BebasbayarState.Member, nominal: Long, name: String): BbEscrowState.Escrow? =
    bb.debit(buyer, "ESCROW", "ESCROW", name, seller.id, nominal)?.let { t -> BbEscrowState.Escrow(t.reff, buyer.id, seller.id, nominal).also { escrow.escrows += it } }

/** discuss/list (the discussions of seller_id, buyer_phone, reff_id; "01" none), discuss/add (a new one; data: its id) and
 *  discuss/reply (a message on transaction_id) for a member who is the escrow's buyer or seller. */
internal fun ApiStubServer.discuss(m: BbMsg, op: String): ApiStubServer.Reply {
    val who = bbMember(m) ?: return apiReply("Sesi tidak valid", "05", "Sesi tidak valid")
    val e = escrow.escrows.firstOrNull { it.reff == m.s("reff_id") && who.id in setOf(it.buyer, it.seller) && it.seller == m.s("seller_id") }
        ?: return apiReply("Transaksi escrow tidak ditemukan", "14", "Transaksi escrow tidak ditemukan")
    val mine = escrow.discussions.filter { it.reff == e.reff && it.seller == e.seller && BebasbayarState.norm(it.buyerPhone) == BebasbayarState.norm(m.s("buyer_phone")) }
    return when (op) {
        "list" -> if (mine.isEmpty()) apiReply("Diskusi belum ada", "01", "Diskusi belum ada") else apiReply(mine.map { d ->
            obj("transaction_id" to d.id, "seller_id" to d.seller, "buyer_phone" to d.buyerPhone, "reff_id" to d.reff, "suggestion" to d.suggestion,
                "messages" to d.msgs.map { obj("from" to it.from, "subject" to it.subject, "content" to it.content, "date" to it.date) }) })
        "add" -> BbEscrowState.Discussion("DS${bb.next()}", e.seller, m.s("buyer_phone"), e.reff, m.s("suggestion")).let { escrow.discussions += it; apiReply(it.id, rd = "Diskusi dibuat") }
        else -> {
            val d = mine.firstOrNull { it.id == m.s("transaction_id") } ?: return apiReply("Diskusi tidak ditemukan", "14", "Diskusi tidak ditemukan")
            if (m.s("subject").isBlank() || m.s("content").isBlank()) return apiReply("Judul dan isi diskusi wajib diisi", "05", "Judul dan isi diskusi wajib diisi")
            d.msgs += BbEscrowState.Msg(who.id, m.s("subject"), m.s("content"), state.now())
            apiReply(d.id, rd = "Pesan diskusi terkirim")
        }
    }
}

/** ESCROW (INQ): the member's escrows (slot 7 "beli": as buyer, else as seller), of status slot 1, of the reff after "####"
 *  in slot 3, paged by slots 5/6, as data_detail rows; "14" none. ESCUPD (SCRB): a held escrow of the buyer by reff (slot 1)
 *  and amount (slot 0); slot 2 "1" releases it to the seller, else it returns to the buyer; slot 4 the buyer's note. */
internal fun ApiStubServer.escrowMp(m: BbMsg): ApiStubServer.Reply? {
    if (m.product != "ESCROW" && m.product != "ESCUPD") return null
    // The escrow messages carry the member's phone as outlet id (and again in ESCUPD slot 9).
    val who = (bb.member(m.outlet) ?: bb.byPhone(m.outlet))?.takeIf { (m.uuid.isEmpty() || m.uuid in it.devices) && it.authOk(m.pin, m.s("token")) }
        ?: return mpReply(m, "05", "Sesi tidak valid, silakan login ulang")
    if (m.product == "ESCROW") {
        val reff = m.add(3).substringAfterLast("####")
        val l = escrow.escrows.filter { (if (m.add(7) == "beli") it.buyer else it.seller) == who.id && (m.add(1).isEmpty() || it.status == m.add(1)) && (reff.isEmpty() || it.reff == reff) }
            .drop(m.add(6).toIntOrNull() ?: 0).take(m.add(5).toIntOrNull() ?: 10)
        if (l.isEmpty()) return mpReply(m, "14", "Transaksi escrow tidak ditemukan")
        return mpReply(m, "00", "Sukses", fields = mapOf("data_detail" to l.map { e -> mapOf("id_reff_transaction" to e.reff, "nominal" to e.nominal.toString(),
            "dari_merchant" to e.buyer, "tujuan_merchant" to e.seller, "step" to e.step, "tipe_pending" to e.pendingType, "status" to e.status) }))
    }
    val e = escrow.escrows.firstOrNull { it.reff == m.add(1) && it.buyer == who.id && it.status == "0" && it.nominal.toString() == m.add(0) && it.seller == m.add(6) }
        ?: return mpReply(m, "14", "Transaksi escrow tidak ditemukan atau sudah selesai")
    val approve = m.add(2) == "1"
    bb.credit(bb.member(if (approve) e.seller else e.buyer)!!, "ESCROW", "ESCUPD", if (approve) "Dana escrow diterima" else "Dana escrow kembali", e.reff, e.nominal)
    e.status = if (approve) "1" else "2"; e.note = m.add(4)
    return mpReply(m, "00", if (approve) "Transaksi disetujui, dana diteruskan ke penjual" else "Transaksi ditolak, dana dikembalikan", includes = mapOf("reff_id" to e.reff))
}
