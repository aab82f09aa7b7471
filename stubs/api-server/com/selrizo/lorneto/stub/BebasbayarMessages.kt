// Stand-in for the SC payment module's server: reads the module's request messages (MP key/value records and API
// maps, see handler/MessageSender) and builds its reply messages; the module's state (members, balance, transactions).
// Encrypted bodies need the server's private key, which is not here: the stand-in takes the plain map the sender
// reports to its MessageSenderInjector hook just before it encrypts it, and pairs it with the request that follows.
package com.selrizo.lorneto.stub

import com.bm.sc.bebasbayar.handler.MessageSender
import com.bm.sc.bebasbayar.iface.MessageSenderInjector
import com.bm.sc.bebasbayar.message.BaseMessage
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BebasbayarState {
    class Member(val id: String, val phone: String, var name: String, var pin: String, var balance: Long, val devices: MutableSet<String> = mutableSetOf()) {
        val extra = mutableMapOf<String, String>()
        /** The privilege codes the server grants (login "setting", MENU "setting_menu"): every code by default. */
        var privilege = allPrivileges
        fun pinOk(p: String) = p.isNotEmpty() && (p == pin || p.equals(md5(pin), true))
        /** PIN, or the login token (extra["token"], the OTP the session keeps) when the app sends no PIN. */
        fun authOk(p: String, token: String) = pinOk(p) || (p.isEmpty() && token.isNotEmpty() && token == extra["token"])
    }
    class Trx(
        val id: Int, val member: String, val kind: String, val product: String, val productName: String, val customer: String,
        val amount: Long, val admin: Long, val credit: Boolean, val date: Date, var status: String, val struk: String,
        val extra: MutableMap<String, String> = mutableMapOf(),
    ) { val total get() = amount + admin; val reff get() = "BB$id" }
    class Sent(val map: JsonObject, val at: Long)

    private var seq = 5000
    fun next() = ++seq
    val members = LinkedHashMap<String, Member>()
    val trx = mutableListOf<Trx>()
    /** Plain request maps the module reported before sending, oldest first. */
    val sent = ArrayDeque<Sent>()
    internal var last: Pair<okhttp3.Headers, BbMsg>? = null

    fun member(id: String) = members[id]
    fun byPhone(phone: String) = members.values.firstOrNull { norm(it.phone) == norm(phone) }
    fun addMember(phone: String, name: String, pin: String, balance: Long = 0, device: String? = null): Member =
        (byPhone(phone) ?: Member("BB${next()}", phone, name, pin, balance).also { members[it.id] = it }).also { m -> device?.let { m.devices += it } }

    /** Books a debit when the balance covers it; null otherwise (the balance stays). */
    fun debit(m: Member, kind: String, product: String, productName: String, customer: String, amount: Long, admin: Long = 0, struk: String = "",
              extra: Map<String, String> = emptyMap()): Trx? {
        if (amount + admin <= 0 || m.balance < amount + admin) return null
        m.balance -= amount + admin
        return Trx(next(), m.id, kind, product, productName, customer, amount, admin, false, Date(), "SUKSES", struk, extra.toMutableMap()).also { trx += it }
    }
    fun credit(m: Member, kind: String, product: String, productName: String, customer: String, amount: Long, struk: String = "",
               extra: Map<String, String> = emptyMap()): Trx {
        m.balance += amount
        return Trx(next(), m.id, kind, product, productName, customer, amount, 0, true, Date(), "SUKSES", struk, extra.toMutableMap()).also { trx += it }
    }
    fun trxOf(m: Member) = trx.filter { it.member == m.id }.sortedByDescending { it.id }

    companion object {
        val allPrivileges: String = com.bm.sc.bebasbayar.setting.Privilege::class.java.fields
            .filter { it.name.startsWith("PRIV_") && it.type == String::class.java }.map { it.get(null) as String }.distinct().joinToString(":")
        fun norm(p: String) = p.filter { it.isDigit() }.let { if (it.startsWith("62")) "0" + it.substring(2) else it }
        fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
        fun stamp(d: Date = Date()) = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(d)
        fun date(d: Date, f: String = "yyyy-MM-dd HH:mm:ss") = SimpleDateFormat(f, Locale.US).format(d)
    }
}

/** One request message of the module: body fields, GET query fields, or the reported plain map of an encrypted body. */
class BbMsg(val map: JsonObject, val headers: okhttp3.Headers, val encrypted: Boolean) {
    private fun str(e: JsonElement?) = when { e == null || e.isJsonNull -> ""; e.isJsonPrimitive -> e.asString; else -> e.toString() }
    fun s(k: String) = str(map.get(k))
    val includes: JsonObject get() = (map.get("includes") as? JsonObject) ?: (runCatching { JsonParser.parseString(s("includes")).asJsonObject }.getOrNull() ?: JsonObject())
    fun inc(k: String) = str(includes.get(k))
    val adds: List<String> get() = ((map.get("additional_datas") as? JsonArray) ?: runCatching { JsonParser.parseString(s("additional_datas")).asJsonArray }.getOrNull())
        ?.map { str(it) } ?: emptyList()
    fun add(i: Int) = adds.getOrElse(i) { "" }
    val msgType get() = s("msg_type")
    val processing get() = s("processing_code")
    val product get() = inc("product_code").ifEmpty { s("product_code") }
    val outlet get() = s("outlet_id").ifEmpty { s("id_outlet") }.ifEmpty { s("id") }.ifEmpty { headers["id_outlet"] ?: "" }
    val pin get() = s("pin")
    val uuid get() = s("uuid").ifEmpty { headers["uuid"] ?: "" }
}

val ApiStubServer.bb: BebasbayarState get() = state.part(BebasbayarState::class) { BebasbayarState() }

/** Route pattern for a module path: the module asks base+base+path when the base URL is not https (MessageSender.execute). */
internal fun bbPath(p: String) = "(?:https?:/+[^/]+/)?" + p

/** Lets this server read what the module sends: its MessageSenderInjector hook reports each plain map. Idempotent. */
internal fun ApiStubServer.bbTap() {
    val st = bb
    MessageSender.setMessageSenderInjector(object : MessageSenderInjector {
        override fun onBaseMessageSending(message: HashMap<String, Any>) {
            val o = runCatching { JsonParser.parseString(com.bm.sc.util.format.Mapper.mapToJSON(message).toString()).asJsonObject }.getOrNull() ?: return
            synchronized(state) { st.sent.addLast(BebasbayarState.Sent(o, System.currentTimeMillis())) }
        }
        override fun onHTTPResponseReceived(host: Int, body: String) = body
        override fun onBaseMessageReceiving(message: BaseMessage) {}
    })
}

/** The request as a module message. A plain body/query also clears its reported twin; an encrypted (unreadable) body
 *  takes a reported map (the oldest MP-shaped one on the MP paths, else the newest). Every route of one request gets the same. */
internal fun ApiStubServer.bbMsg(r: ApiStubServer.Req): BbMsg {
    val st = bb
    st.last?.takeIf { it.first === r.headers }?.let { return it.second }
    return readMsg(r).also { st.last = r.headers to it }
}

private fun ApiStubServer.readMsg(r: ApiStubServer.Req): BbMsg {
    val st = bb
    val now = System.currentTimeMillis()
    st.sent.removeAll { now - it.at > 10_000 }
    val plain = if (r.body.size() > 0) r.body else if (r.query.isNotEmpty()) JsonObject().apply { r.query.forEach { (k, v) -> addProperty(k, v) } } else null
    if (plain != null) {
        st.sent.firstOrNull { s -> s.map.keySet() == plain.keySet() && listOf("uuid", "transmission_datetime", "phone", "id").all { k -> s.map.get(k)?.toString()?.trim('"') == plain.get(k)?.toString()?.trim('"') } }
            ?.let { st.sent.remove(it) }
        return BbMsg(plain, r.headers, false)
    }
    val mpPath = Regex("(.*/)?(web|proceed|m)").matches(r.path)
    // On an API path the newest report: an older one left unread (a GET whose query differs from its report) is not this body.
    val pick = (if (mpPath) st.sent.firstOrNull { it.map.has("additional_datas") } else st.sent.lastOrNull()) ?: st.sent.firstOrNull()
    pick?.let { st.sent.remove(it) }
    return BbMsg(pick?.map ?: JsonObject(), r.headers, true)
}

/** The member a message is from (outlet id), if that member signed in on the sending device. */
internal fun ApiStubServer.bbMember(m: BbMsg): BebasbayarState.Member? = bb.member(m.outlet)?.takeIf { m.uuid.isEmpty() || m.uuid in it.devices }

/** An MP reply: the request record echoed back with response_code/description, includes merged (with the sender's
 *  balance unless given), additional_datas
 *  entries set by index, and any top-level fields (struks, strukMaps, biller_info, data_detail …). */
internal fun ApiStubServer.mpReply(m: BbMsg, rc: String, desc: String, includes: Map<String, Any?> = emptyMap(), adds: Map<Int, Any?> = emptyMap(),
                                   fields: Map<String, Any?> = emptyMap()): ApiStubServer.Reply {
    val o = m.map.deepCopy()
    listOf("pin", "token", "uuid", "version_code", "version_name").forEach { o.remove(it) }
    val inc = m.includes.deepCopy().also { i -> includes.forEach { (k, v) -> i.add(k, js(v)) } }
    // The sender's balance, which the module stores after every OK reply with a reff_id (an inquiry's too).
    if ("balance" !in includes) bbMember(m)?.let { inc.addProperty("balance", it.balance.toString()) }
    val list = m.adds.toMutableList()
    adds.forEach { (i, v) -> while (list.size <= i) list += ""; list[i] = v?.toString() ?: "" }
    o.add("includes", inc)
    o.add("additional_datas", js(list))
    o.addProperty("response_code", rc)
    o.addProperty("description", desc)
    o.addProperty("transmission_datetime", BebasbayarState.stamp())
    fields.forEach { (k, v) -> o.add(k, js(v)) }
    return reply(200, o)
}

/** An API reply (APIMessage): rc "00" when OK, rd, data. */
internal fun ApiStubServer.apiReply(data: Any?, rc: String = "00", rd: String = "Sukses", fields: Map<String, Any?> = emptyMap()): ApiStubServer.Reply =
    reply(200, obj("rc" to rc, "rd" to rd, "data" to data).also { o -> fields.forEach { (k, v) -> o.add(k, js(v)) } })
