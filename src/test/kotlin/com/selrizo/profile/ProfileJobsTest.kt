package com.selrizo.profile

import android.view.View
import android.widget.EditText
import com.selrizo.eatline.SocialAppTest
import com.selrizo.lorneto.R
import com.selrizo.lorneto.stub.aci
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProfileJobsTest : SocialAppTest() {
    @Test
    fun settingsHubOpensEditProfile() {
        val main = startApp()
        signInSocial(main.get())
        open(main.get(), "android-app://com.selrizo.profile/setting")
        waitForText(main.get(), "Privasi Akun", 30)
        assertEquals(R.id.settingFragment, main.get().navController.currentDestination?.id)
        tapText(main.get().window.decorView, "Akun")
        waitForText(main.get(), "Sunting Profil", 10)
        tapText(main.get().window.decorView, "Sunting Profil")
        pump(20) { main.get().navController.currentDestination?.id == R.id.profileEditFragment }
        assertEquals(R.id.profileEditFragment, main.get().navController.currentDestination?.id)
    }

    @Test
    fun unblockAnAccountFromSettings() {
        val (creator, _) = creatorWithPost()
        val main = startApp()
        val me = signInSocial(main.get())
        social.blocked += id(me) to id(creator)
        open(main.get(), "android-app://com.selrizo.profile/setting")
        waitForText(main.get(), "Privasi Akun", 30)
        tapText(main.get().window.decorView, "Privasi Akun")
        waitForText(main.get(), "Akun diblokir", 30)
        tapText(main.get().window.decorView, "Akun diblokir")
        val t = waitForText(main.get(), creator["username"].asString, 30)
        assertEquals(R.id.blockAccountFragment, main.get().navController.currentDestination?.id)
        shown<View>(main.get(), R.id.btn_remove_block).single().performClick()
        pump(20) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        shown<View>(sheet, R.id.btn_next).single().performClick()
        pump(30) { !social.blocked.contains(id(me) to id(creator)) }
        assertTrue(social.blocked.toString(), (id(me) to id(creator)) !in social.blocked)
    }

    @Test
    fun reportedContentIsListed() {
        val (_, post) = creatorWithPost()
        val main = startApp()
        val me = signInSocial(main.get())
        social.hidden += id(me) to post.id
        open(main.get(), "android-app://com.selrizo.profile/blockContentFragment")
        val t = waitForText(main.get(), "dimaskuliner", 30)
        assertEquals(R.id.blockContentFragment, main.get().navController.currentDestination?.id)
        assertTrue(t.toString(), t.any { "dimaskuliner" in it })
    }

    @Test
    fun followACreatorFromTheFeed() {
        val (creator, _) = creatorWithPost()
        val main = startApp()
        val me = signInSocial(main.get())
        openFeed(main.get(), "Sate klathak")
        shown<View>(main.get(), R.id.tvCreatorName).first().performClick()
        pump(60) { main.get().navController.currentDestination?.id == R.id.otherProfileFragment && texts(main.get()).contains("Ikuti") }
        assertEquals(R.id.otherProfileFragment, main.get().navController.currentDestination?.id)
        tapText(main.get().window.decorView, "Ikuti")
        pump(30) { server.state.follows.contains(id(me) to id(creator)) }
        assertTrue(server.state.follows.toString(), server.state.follows.contains(id(me) to id(creator)))
    }

    @Test
    fun myProfileShowsMyNameAndVideos() {
        val main = startApp()
        val me = signInSocial(main.get())
        post(id(me), "Soto Pak Min Klebengan")
        main.get().findViewById<View>(R.id.mobile_nav_profile)!!.performClick()
        pump(60) { texts(main.get()).contains("@" + me["username"].asString) }
        assertEquals(R.id.navigation_profile, main.get().navController.currentDestination?.id)
        val t = texts(main.get())
        assertTrue(t.toString(), "@" + me["username"].asString in t && me["name"].asString in t)
    }

    @Test
    fun myFollowersAreListed() {
        val (fan, _) = creatorWithPost()
        val main = startApp()
        val me = signInSocial(main.get())
        server.state.follows += id(fan) to id(me)
        main.get().findViewById<View>(R.id.mobile_nav_profile)!!.performClick()
        pump(60) { texts(main.get()).contains("@" + me["username"].asString) }
        shown<View>(main.get(), R.id.line_followers).single().performClick()
        pump(40) { main.get().navController.currentDestination?.id == R.id.socialFragment && texts(main.get()).any { "dimaskuliner" in it } }
        assertEquals(R.id.socialFragment, main.get().navController.currentDestination?.id)
        assertTrue(texts(main.get()).toString(), texts(main.get()).any { "dimaskuliner" in it })
    }

    @Test
    fun aTakenUsernameIsRefused() {
        creatorWithPost()
        val main = startApp()
        val me = signInSocial(main.get())
        open(main.get(), "android-app://com.selrizo.profile/navigation_profile_edit")
        pump(15) { shown<View>(main.get(), R.id.btnSaveEditProfile).any { it.isEnabled } }
        shown<EditText>(main.get(), R.id.edt_username).single().setText("dimaskuliner")
        pump(20) { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Username tidak tersedia!" }
        assertEquals("Username tidak tersedia!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        shown<View>(main.get(), R.id.btnSaveEditProfile).single().performClick()
        pump(5) { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Username tidak tersedia" }
        assertEquals(me["username"].asString, server.state.user(id(me))?.get("username")?.asString)
    }

    @Test
    fun editMyBio() {
        val main = startApp()
        val me = signInSocial(main.get())
        open(main.get(), "android-app://com.selrizo.profile/navigation_profile_edit")
        pump(15) { shown<View>(main.get(), R.id.btnSaveEditProfile).any { it.isEnabled } }
        shown<EditText>(main.get(), R.id.edt_bio).single().setText("Pemburu gudeg tiap pagi")
        shown<View>(main.get(), R.id.btnSaveEditProfile).single().performClick()
        pump(15) { server.state.user(id(me))?.get("bio")?.asString == "Pemburu gudeg tiap pagi" }
        assertEquals("Pemburu gudeg tiap pagi", server.state.user(id(me))?.get("bio")?.asString)
    }

    /** Profile 14: the conversation list (its deep link; no screen of the app links to it) shows my chat rooms. */
    @Test
    fun myConversationsAreListed() {
        val main = startApp()
        val me = signInSocial(main.get())
        val (budi, _) = creatorWithPost()
        val room = server.aci().room("${id(me)}ojekUser", "${id(budi)}ojekUser")
        room.info["${id(budi)}ojekUser"] = server.obj("user_name_alias" to "Dimas Kuliner")
        server.aci().post(room, "${id(budi)}ojekUser", "Sate sudah siap diambil", "", server.state.now())
        open(main.get(), "android-app://com.selrizo.profile/navigation_conversation")
        val t = waitForText(main.get(), "Sate sudah siap diambil", 30)
        assertEquals(R.id.navigation_conversation, main.get().navController.currentDestination?.id)
        assertTrue(t.toString(), "Dimas Kuliner" in t && t.any { "Sate sudah siap diambil" in it })
    }

    /** Profile 13: joining another user's sticky promo code. The settings list has no entry for it (SettingMenu declares one
     *  but lists it nowhere); the settings' sticky_promo handler's own step opens it. */
    @Test
    fun joinAnUplinesStickyPromoCode() {
        val (dimas, _) = creatorWithPost()
        server.state.promos += com.selrizo.lorneto.stub.StubState.Promo(server.state.next(), "DIMASJOGJA", id(dimas), "10000")
        val main = startApp()
        val me = signInSocial(main.get())
        open(main.get(), "android-app://com.selrizo.profile/setting")
        waitForText(main.get(), "Privasi Akun", 30)
        main.get().navController.navigate(R.id.stickyPromoFragment)
        pump(10) { shown<EditText>(main.get(), R.id.edt_search).isNotEmpty() }
        shown<EditText>(main.get(), R.id.edt_search).single().setText("dimasjogja")
        shown<View>(main.get(), R.id.btn_search).single().performClick()
        waitForText(main.get(), "Owner : Dimas Kuliner", 20)
        shown<View>(main.get(), R.id.btn_applied).single().performClick()
        pump(10) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        shown<View>(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, R.id.btn_next).single().performClick()
        pump(20) { social.uplines[id(me)] == id(dimas) && shown<View>(main.get(), R.id.tv_token_result).isNotEmpty() }
        assertEquals(id(dimas), social.uplines[id(me)])
        assertTrue(texts(main.get()).toString(), "DIMASJOGJA" in texts(main.get()))
    }
}
