package com.selrizo.eatline

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
        val (user, token) = account(name, phone)
        val login = JsonObject().apply {
            addProperty("access_token", token); addProperty("rc", 200); addProperty("rd", "Sukses"); add("data", user)
        }
        val response = Gson().fromJson(login, LoginResponse::class.java)
        LoginResultHandler(main, main.apiHelper, Resource(Status.SUCCESS, response, null, 200, null), "PHONE", {}, LoginForm(campaign = com.selrizo.lorneto.core.data.form.CampaignData()))
            .handleLoginResponse(response, 200)
        // The stored values are written one by one (DataStore, on IO): until each holds this login, the guest's token or
        // an empty user (id 0) can still be read.
        pump(10) { main.apiHelper.isLoginUser() == "1" && main.apiHelper.accessToken == login["access_token"].asString &&
            main.apiHelper.dataUser.id_user.toString() == user["id_user"].asString &&
            com.selrizo.eatline_core.helpers.DataStoreHelper.getEatlineUserAwait(main)?.token_sosmed?.isNotBlank() == true }
        return user
    }

    /** The feed from the bottom navigation, until [caption] shows; the visible texts. */
    fun openFeed(main: MainActivity, caption: String): List<String> {
        tap(main.findViewById<View>(com.selrizo.lorneto.R.id.mobile_nav_eatline)!!)
        return waitForText(main, caption, 60)
    }

    /** My profile from the bottom navigation, until my @username shows; the visible texts. */
    fun openMyProfile(main: MainActivity, me: JsonObject): List<String> {
        tap(main.findViewById<View>(com.selrizo.lorneto.R.id.mobile_nav_profile)!!)
        return waitForText(main, "@" + me["username"].asString, 60)
    }

    /** Another user of the stand-in who has posted a video. */
    fun creatorWithPost(description: String = "Sate klathak pedas mantap #satejogja"): Pair<JsonObject, StubState.Post> {
        val u = synchronized(server.state) { server.state.byUsername("dimaskuliner") ?: server.state.addUser("Dimas Kuliner", "dimas@contoh.id", "085711112222", "dimaskuliner", "PHONE") }
        return u to post(id(u), description, 5)
    }

    /** A video post by [user], newer than every post before it (added under the stand-in's lock: the app may be running). */
    fun post(user: Int, description: String, likes: Int = 0): StubState.Post = synchronized(server.state) {
        val id = server.state.next()
        val created = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
            .format(java.util.Date(1797235200000L + id * 1000L))
        StubState.Post(id, user, 0, description, emptyList(), created, "vid/post-$id.mp4", likes, 40).also { server.state.posts += it }
    }

    /** A photo post by [user] tagging [dishes] of the stand-in's restaurant 1 (flag 12: a carousel of them), newer than every
     *  post before it. */
    fun dishesPost(user: Int, description: String, dishes: List<Int>): StubState.Post {
        val base = post(user, description).also { server.state.posts.remove(it) }
        return StubState.Post(base.id, user, 1, description, dishes, base.created, "img/dishes-${base.id}.png").also {
            server.state.posts += it; social.flags[it.id] = 12
        }
    }

    /** The related-menu sheet of the feed's first post, once it lists [dish]. */
    fun openRelatedMenu(main: MainActivity, dish: String): View {
        tap(shown<View>(main, com.selrizo.lorneto.R.id.layoutRelatedMerchant).first())
        val sheet = { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            ?.takeIf { d -> shown<TextView>(d, com.selrizo.lorneto.R.id.tvMenuName).any { it.text.toString() == dish } } }
        pump(40) { sheet() != null }
        return sheet() ?: throw AssertionError("no related menu with $dish")
    }

    /** The app's calls still on the wire when a test ends read the feed's user (HttpHelper.buildHeader): they finish
     *  before the next test, whose app has its own files. */
    @org.junit.After fun settle() {
        val client = com.selrizo.eatline_core.helpers.HttpHelper::class.java.getDeclaredField("httpClient").apply { isAccessible = true }.get(null) as okhttp3.OkHttpClient
        pump(5) { client.dispatcher.runningCallsCount() == 0 && client.dispatcher.queuedCallsCount() == 0 }
    }

    /** The settings' groups keep whether they are open in an object (SettingMenu) while the process runs: the next
     *  test's process starts them closed. */
    @org.junit.After fun closeSettingGroups() {
        com.selrizo.profile.domain.SettingMenu::class.java.declaredFields.filter { it.type == com.selrizo.profile.domain.entity.SettingEntity::class.java }
            .forEach { it.isAccessible = true; (it.get(null) as com.selrizo.profile.domain.entity.SettingEntity).isExtended = false }
    }

    fun id(u: JsonObject) = u["id_user"].asString.toInt()

    /** The shown views with [id] under [root]. */
    inline fun <reified T : View> shown(root: View, id: Int): List<T> = shownViews(root).filter { it.id == id }.filterIsInstance<T>()

    fun shownViews(v: View, out: MutableList<View> = mutableListOf()): List<View> {
        if (!v.isShown) return out
        out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) shownViews(v.getChildAt(i), out)
        return out
    }

    inline fun <reified T : View> shown(a: android.app.Activity, id: Int) = shown<T>(a.window.decorView, id)

    /** Taps the shown text [text] where it lies: AppTest's one way. */
    fun tapText(root: View, text: String) = AppTest.tapText(root, text)

    /** A double tap at [v]'s centre: AppTest's tap twice, 120 ms of the clock between, as a finger double-taps. */
    fun doubleTap(v: View) {
        tap(v, 0)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(120))
        tap(v, 1)
    }

    /** A long press at [v]'s centre through AppTest's touch, the finger held past the long-press time. */
    fun longPress(v: View) = touch(v, hold = 800)

    /** Taps the words [word] inside the text of [tv] (a link or tag span) where they are drawn, through AppTest's touch. */
    fun tapWords(tv: TextView, word: String) {
        val start = tv.text.indexOf(word).also { check(it >= 0) { "no \"$word\" in \"${tv.text}\"" } }
        val layout = tv.layout ?: throw AssertionError("the text is not laid out")
        val line = layout.getLineForOffset(start)
        val x = (layout.getPrimaryHorizontal(start) + layout.getPrimaryHorizontal(start + word.length).let { if (layout.getLineForOffset(start + word.length) != line) layout.getLineRight(line) else it }) / 2 + tv.totalPaddingLeft - tv.scrollX
        val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + tv.totalPaddingTop - tv.scrollY
        touch(tv, android.graphics.PointF(x, y))
    }
}
