package com.selrizo.eatline

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selrizo.lorneto.AppTest
import com.selrizo.lorneto.core.data.form.LoginForm
import com.selrizo.lorneto.core.data.response.lorneto.LoginResponse
import com.selrizo.lorneto.core.helper.LoginResultHandler
import com.selrizo.lorneto.stub.SocialState
import com.selrizo.lorneto.stub.StubState
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.utils.Resource
import com.selrizo.lorneto.utils.Status

/** The social jobs' base: a login stored as the app stores one (LoginResultHandler, which also keeps the feed's user and
 *  token), and another user of the stand-in with a video post. */
abstract class SocialAppTest : AppTest() {
    val social: SocialState get() = server.state.part(SocialState::class) { SocialState() }

    fun signInSocial(main: MainActivity, name: String = "Sari Wulandari", phone: String = "081234567890"): JsonObject {
        val user = server.state.byPhone(phone) ?: server.state.addUser(name, "${name.substringBefore(' ').lowercase()}@contoh.id", phone,
            name.replace(" ", "").lowercase(), "PHONE")
        val login = JsonObject().apply {
            addProperty("access_token", server.state.newToken(user["id_user"].asString.toInt())); addProperty("rc", 200); addProperty("rd", "Sukses"); add("data", user)
        }
        val response = Gson().fromJson(login, LoginResponse::class.java)
        LoginResultHandler(main, main.apiHelper, Resource(Status.SUCCESS, response, null, 200, null), "PHONE", {}, LoginForm(campaign = com.selrizo.lorneto.core.data.form.CampaignData()))
            .handleLoginResponse(response, 200)
        pump(3)
        return user
    }

    /** Another user of the stand-in who has posted a video. */
    fun creatorWithPost(description: String = "Sate klathak pedas mantap #satejogja"): Pair<JsonObject, StubState.Post> {
        val u = server.state.byUsername("dimaskuliner") ?: server.state.addUser("Dimas Kuliner", "dimas@contoh.id", "085711112222", "dimaskuliner", "PHONE")
        val p = StubState.Post(server.state.next(), u["id_user"].asString.toInt(), 0, description, emptyList(), "2026-12-14T08:00:00.000Z", "vid/sate-${server.state.next()}.mp4", 5, 40)
        server.state.posts += p
        return u to p
    }

    fun id(u: JsonObject) = u["id_user"].asString.toInt()
}
