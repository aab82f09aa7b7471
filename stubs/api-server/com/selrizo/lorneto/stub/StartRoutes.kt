// Stand-in for the app's API server: the endpoints of these jobs (see ApiStubServer).
package com.selrizo.lorneto.stub

import com.google.gson.JsonParser
import java.util.Date
import java.util.Locale
import kotlin.random.Random

internal fun ApiStubServer.startRoutes(): List<ApiStubServer.Route> = listOf(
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
    // WhatsApp and SMS codes have six digits (the OTP screens check on the sixth); a missed call's code is the caller's last four.
    post("(otp|v2/user/signin-otp)/(sms|wa)/send") { r ->
        otpSend(r).also { if (it.status == 200) state.otps[state.phoneKey(r.s("phone_user"))] = String.format(Locale.US, "%06d", Random.nextInt(1000000)) }
    },
    // A right code for a number with no account answers 201: the app goes on to the registration form.
    post("v2/user/signin-otp/(sms|wa|call)/check") { r ->
        val phone = r.s("phone_user")
        if (state.byPhone(phone) != null || state.otpFor(phone) == null || state.otpFor(phone) != r.s("otp")) return@post null
        state.otps.remove(state.phoneKey(phone))
        reply(201, obj("rc" to 201, "rd" to "Nomor belum terdaftar, lanjutkan pendaftaran", "data" to obj("id_user" to "0", "phone" to phone)))
    },
    // The other OTP check verifies a number for the signed-in user (change of number, order, cash-out): the account keeps it.
    post("otp/(sms|wa|call)/check") { r ->
        val u = userOf(r) ?: return@post null
        val phone = r.s("phone_user")
        if (state.otpFor(phone) == null || state.otpFor(phone) != r.s("otp")) return@post null
        if (state.byPhone(phone).let { it != null && it !== u }) return@post err(400, "Nomor telepon sudah terdaftar")
        state.otps.remove(state.phoneKey(phone))
        u.addProperty("phone", phone)
        ok1(u, "Kode OTP benar")
    },
)
