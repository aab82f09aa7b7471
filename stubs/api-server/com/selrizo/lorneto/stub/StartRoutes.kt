// Stand-in for the app's API server: the endpoints of these jobs (see ApiStubServer).
package com.selrizo.lorneto.stub

import com.google.gson.JsonParser
import java.util.Date
import java.util.Locale
import kotlin.random.Random

internal fun ApiStubServer.startRoutes(): List<ApiStubServer.Route> = jogjaKitaRoutes() + saldoChatRoutes() + listOf(
    // The app reads status_reward 1 as "ready to claim" and an unlisted status as "claimed"; the reward has a last day of use.
    post("misi/list") { r ->
        val user = me(r)
        val o = JsonParser.parseString(missions(r).body).asJsonObject
        o.getAsJsonObject("data").getAsJsonObject("detail_reward").apply {
            val claimed = state.missionClaims.containsKey(user)
            addProperty("status_reward", if (claimed) "4" else if (missionDone(user).size >= state.missionGoal) "1" else "0")
            addProperty("deskripsi_reward", "Kode promo Rp10.000"); addProperty("total_reward", "10000")
            addProperty("tanggal_maks_penggunaan", state.now(Date(System.currentTimeMillis() + 30L * 86_400_000)))
        }
        reply(200, o)
    },
    // A distributor's voucher QR (its scanned code, with the distributor's name) is claimed once per user; a second claim
    // answers code 400 with response_code "00", which the claim screen shows as "already claimed".
    post("u2/distributor-promo") { r ->
        if (state.distributorClaims.getOrPut(me(r)) { mutableMapOf() }.putIfAbsent(r.s("url"), r.s("kode_distributor")) == null)
            ok2(obj("response_code" to "00", "title" to "Voucher berhasil diklaim", "description" to "Voucher dari ${r.s("kode_distributor")} sudah masuk ke akunmu."))
        else reply(200, obj("code" to 400, "message" to "Sudah diklaim", "data" to obj("response_code" to "00", "title" to "Kamu sudah klaim voucher ini", "description" to "Klaim voucher hanya bisa dilakukan satu kali.")))
    },
    // WhatsApp and SMS codes have six digits (the OTP screens check on the sixth); a missed call's code is the caller's last four.
    // The otp/ family (a signed-in user's number) answers rc "00" on success, as MainRepository's postOtp* read it.
    post("(otp|v2/user/signin-otp)/(sms|wa)/send") { r ->
        otpSend(r).also { if (it.status == 200) state.otps[state.phoneKey(r.s("phone_user"))] = String.format(Locale.US, "%06d", Random.nextInt(1000000)) }
            .let { if (r.vars[0] == "otp") rc00(it) else it }
    },
    post("otp/call/send") { r -> rc00(otpSend(r)) },
    // A right code for a number with no account answers 201: the app goes on to the registration form.
    post("v2/user/signin-otp/(sms|wa|call)/check") { r ->
        val phone = r.s("phone_user")
        if (state.byPhone(phone) != null || state.otpFor(phone) == null || state.otpFor(phone) != r.s("otp")) return@post null
        state.otps.remove(state.phoneKey(phone))
        reply(201, obj("rc" to 201, "rd" to "Nomor belum terdaftar, lanjutkan pendaftaran", "data" to obj("id_user" to "0", "phone" to phone)))
    },
    // An email with no account answers 421, which the registration form reads as free (RegisterFormPhoneFragment).
    post("user/check/email") { r -> if (state.byEmail(r.s("email")) != null) null else reply(421, obj("rc" to 421, "rd" to "Email belum terdaftar", "data" to null)) },
    // The other OTP check verifies a number for the signed-in user (change of number, order, cash-out): the account keeps it.
    post("otp/(sms|wa|call)/check") { r ->
        val u = userOf(r) ?: return@post null
        val phone = r.s("phone_user")
        if (state.otpFor(phone) == null || state.otpFor(phone) != r.s("otp")) return@post null
        if (state.byPhone(phone).let { it != null && it !== u }) return@post err(400, "Nomor telepon sudah terdaftar")
        state.otps.remove(state.phoneKey(phone))
        u.addProperty("phone", phone)
        rc00(ok1(u, "Kode OTP benar"))
    },
)

// JogjaKita validation: a code goes to the number (a missed call's is four digits), its check marks the account validated.
internal fun ApiStubServer.jogjaKitaRoutes(): List<ApiStubServer.Route> = listOf(
    post("user/validasi-user-jk") { r ->
        val phone = r.s("phone_user").ifBlank { return@post err(400, "Nomor telepon kosong") }
        state.otps[state.phoneKey(phone)] = if (r.s("type") == "call") String.format(Locale.US, "%04d", Random.nextInt(10000)) else String.format(Locale.US, "%06d", Random.nextInt(1000000))
        ok1(obj("user_id" to (state.byPhone(phone)?.str("id_user") ?: ""), "phone_user" to phone, "token" to java.util.UUID.randomUUID().toString(),
            "providerRefId" to "", "next_otp_countdown" to 120), "Kode OTP terkirim")
    },
    post("user/validated-user-jk") { r ->
        val phone = r.s("phone_user")
        if (state.otpFor(phone) == null || state.otpFor(phone) != r.s("otp")) return@post err(400, "Kode OTP salah")
        state.otps.remove(state.phoneKey(phone))
        (userOf(r) ?: state.byPhone(phone))?.addProperty("users_activation_jk", 1)
        ok1("1", "Akun berhasil divalidasi")
    },
)

// SpeedCash account per user (a member of the payment module, found by the user's phone), the bonus withdrawal it allows, the NFT voucher of a share
// link's owner, and the ACI chat list of the notification centre.
internal fun ApiStubServer.saldoChatRoutes(): List<ApiStubServer.Route> = listOf(
    post("sc/check") { r -> val u = userOf(r) ?: state.byPhone(r.s("phone_user"))
        val st = if (u != null && bb.byPhone(u.str("phone")) != null) 1 else 0
        ok1(obj("status" to st, "message" to if (st == 0) "Akun SC belum terdaftar" else "Akun SC aktif", "description" to "")) },
    post("sc/register") { r -> val u = userOf(r) ?: return@post err(404, "User tidak ditemukan")
        if (r.s("pin").length != 6 || r.s("nama").isBlank()) return@post err(400, "Data pendaftaran tidak lengkap")
        bb.addMember(u.str("phone"), r.s("nama"), r.s("pin"))
        ok1(obj("status" to 2, "message" to "Akun SC terdaftar, tunggu verifikasi", "description" to "")) },
    // Bonus to SpeedCash (no bank in the form) needs an account and the minimum (base_min_cashout); an allowed inquiry has otp_request 1.
    post("poin/cashout/inq") { r ->
        val toSc = r.s("bank_code").isBlank() && r.s("bank_account_number").isBlank()
        if (toSc && r.i("amount") in 1 until 10000) return@post reply(202, obj("rc" to 202, "rd" to "Minimal tarik tunai Rp10000", "data" to null))
        if (toSc && bb.byPhone(userOf(r)?.str("phone") ?: "") == null) return@post reply(202, obj("rc" to 202, "rd" to "Kamu belum punya akun SpeedCash. Daftar dulu ya", "data" to null))
        val res = inquiry(r)
        if (res.status != 200) res else JsonParser.parseString(res.body).asJsonObject.let {
            it.getAsJsonObject("data").getAsJsonObject("cashout_inq").apply { addProperty("otp_request", 1)
                if (toSc) { addProperty("bank_name", "SpeedCash"); addProperty("bank_account_number", r.s("phone")); addProperty("search_name", userOf(r)?.str("name")) } }
            reply(200, it) }
    },
    // A share sheet's short link for a profile, restaurant or dish: the long link the sheet built, kept under the short one.
    post("voucher/share") { r ->
        if (r.s("type") !in setOf("profile", "produk") || r.s("link").isBlank()) return@post null
        val links = state.part("shareLinks") { LinkedHashMap<String, String>() }
        val short = "${url}s/${links.size + 1}"
        links[short] = r.s("link"); ok1(obj("link" to short))
    },
    post("m2/users-nft/show") { r ->
        val p = state.promos.firstOrNull { it.owner == r.i("user_id") } ?: return@post err(404, "Voucher tidak ditemukan")
        okC(r, obj("detail_nft" to obj("id_nft" to p.id, "kode_nft" to p.code, "rank_nft" to 1, "claimable" to 1, "total_viucash" to p.bonus,
            "total_pendapatan_nft" to "0", "editable" to 0, "count_visitor" to 0, "count_registered" to state.claimed.values.count { p.id in it }, "count_usaged" to 0)))
    },
    // The chat list logs in with no receiver; its rooms are those the user (id + "ojekUser") is in, each with its last message.
    post("api_chat/login") { r -> if (r.s("receiver_id").isNotBlank() || r.s("user_id").isBlank()) null
        else aciReply(obj("url" to url, "key" to r.s("user_id"), "uuid" to r.s("user_uuid"), "rooms" to aci().rooms.filter { r.s("user_id") in setOf(it.a, it.b) }.map { aciRoom(it, r.s("user_id")) })) },
    get("chat/list") { r -> val me = r.s("key")
        reply(200, obj("status" to "00", "description" to "Sukses", "data" to aci().rooms.filter { me in setOf(it.a, it.b) }.map { room ->
            val other = if (room.a == me) room.b else room.a
            aciRoom(room, me).apply { addProperty("room_id", room.id); addProperty("room_receiver_photo", ""); addProperty("room_sender_photo", "")
                add("room_last_chat", js(aci().chats.filter { it.str("room_id") == room.id && it.str("room_user") == me }.takeLast(1)))
                if (str("room_receiver_alias").isEmpty()) addProperty("room_receiver_alias", state.user(other.removeSuffix("ojekUser").toIntOrNull() ?: 0)?.str("name") ?: other) }
        })) },
    // A past chat (type "driver": with phone_sender's driver side), the messages as the user's side (key) holds them.
    get("chat/room/{type}") { r -> val other = r.s("phone_sender") + if (r.vars[0] == "driver") "ojekDriver" else "ojekUser"
        val rooms = aci().rooms.filter { setOf(it.a, it.b) == setOf(r.s("key"), other) }.map { it.id }
        reply(200, obj("status" to "00", "description" to "Sukses", "data" to aci().chats.filter { it.str("room_id") in rooms && it.str("room_user") == r.s("key") })) },
)

private fun rc00(reply: ApiStubServer.Reply): ApiStubServer.Reply =
    if (reply.status != 200) reply else JsonParser.parseString(reply.body).asJsonObject.let { it.addProperty("rc", "00"); ApiStubServer.Reply(200, it.toString()) }
