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
    /** Opens the settings and taps [item] of the group [group], opening the group first unless it is open: a group stays
     *  as it was left while the app runs (SettingMenu's entries keep isExtended; SocialAppTest closes them after a test). */
    private fun settingsItem(main: com.selrizo.lorneto.ui.MainActivity, group: String, item: String) {
        open(main, "android-app://com.selrizo.profile/setting")
        waitForText(main, group, 30)
        if (texts(main).none { it == item }) tapText(main.window.decorView, group)
        waitForText(main, item, 10)
        tapText(main.window.decorView, item)
    }

    /** The next activity [a] started of class [c], past the others it started before. */
    private fun nextStarted(a: android.app.Activity, c: Class<*>): android.content.Intent? {
        var next: android.content.Intent? = null
        pump(20) { next = generateSequence { org.robolectric.Shadows.shadowOf(a).nextStartedActivity }.firstOrNull { it.component?.className == c.name }; next != null }
        return next
    }

    /** The settings' "Bagikan Profil" shares my own profile: "Salin link" copies the short link the stand-in
     *  keeps for my profile's long link (sharer/profile). */
    @Test
    fun shareMyProfileFromSettings() {
        val main = startApp()
        val me = signInSocial(main.get())
        settingsItem(main.get(), "Akun", "Bagikan Profil")
        val sheet = { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.takeIf { "Salin link" in visibleTexts(it) } }
        pump(20) { sheet() != null }
        tapText(sheet() ?: throw AssertionError("no share sheet: ${texts(main.get())}"), "Salin link")
        val clip = main.get().getSystemService(android.content.ClipboardManager::class.java)
        pump(20) { clip.primaryClip?.getItemAt(0)?.text?.isNotBlank() == true }
        val short = clip.primaryClip?.getItemAt(0)?.text.toString()
        val long = synchronized(server.state) { server.state.part("shareLinks") { LinkedHashMap<String, String>() }[short] }
            ?: throw AssertionError("${clip.primaryClip} not kept by the stand-in")
        assertEquals("${id(me)}/${id(me)}", String(android.util.Base64.decode(long.substringAfterLast('/'), android.util.Base64.NO_WRAP)))
    }

    @Test
    fun unblockAnAccountFromSettings() {
        val (creator, _) = creatorWithPost()
        val main = startApp()
        val me = signInSocial(main.get())
        synchronized(server.state) { social.blocked += id(me) to id(creator) }
        settingsItem(main.get(), "Privasi Akun", "Akun diblokir")
        val t = waitForText(main.get(), creator["username"].asString, 30)
        assertEquals(R.id.blockAccountFragment, main.get().navController.currentDestination?.id)
        tap(shown<View>(main.get(), R.id.btn_remove_block).single())
        pump(20) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        tap(shown<View>(sheet, R.id.btn_next).single())
        pump(30) { synchronized(server.state) { !social.blocked.contains(id(me) to id(creator)) } }
        synchronized(server.state) { assertTrue(social.blocked.toString(), (id(me) to id(creator)) !in social.blocked) }
    }

    /** A blocked account's profile, opened from the list and left without unblocking: back on the list it still shows
     *  blocked (its "Buka Blokir"). */
    @Test
    fun aBlockedAccountLeftBlockedStaysBlockedOnTheList() {
        val (creator, _) = creatorWithPost()
        val main = startApp()
        val me = signInSocial(main.get())
        synchronized(server.state) { social.blocked += id(me) to id(creator) }
        settingsItem(main.get(), "Privasi Akun", "Akun diblokir")
        waitForText(main.get(), creator["username"].asString, 30)
        // Opened and left twice.
        repeat(2) {
            tapText(main.get().window.decorView, creator["username"].asString)
            pump(40) { main.get().navController.currentDestination?.id == R.id.otherProfileFragment && shown<View>(main.get(), R.id.ivBackOtherProfile).isNotEmpty() }
            tap(shown<View>(main.get(), R.id.ivBackOtherProfile).single())
            pump(30) { main.get().navController.currentDestination?.id == R.id.blockAccountFragment && (shown<View>(main.get(), R.id.btn_remove_block) + shown<View>(main.get(), R.id.btn_block)).isNotEmpty() }
        }
        assertEquals(R.id.blockAccountFragment, main.get().navController.currentDestination?.id)
        assertEquals(1, shown<View>(main.get(), R.id.btn_remove_block).size)
        assertTrue(shown<View>(main.get(), R.id.btn_block).isEmpty())
    }

    @Test
    fun reportedContentIsListed() {
        val (_, post) = creatorWithPost()
        val main = startApp()
        val me = signInSocial(main.get())
        synchronized(server.state) { social.hidden += id(me) to post.id }
        settingsItem(main.get(), "Privasi Akun", "Konten dilaporkan")
        val t = waitForText(main.get(), "dimaskuliner", 30)
        assertEquals(R.id.blockContentFragment, main.get().navController.currentDestination?.id)
        assertTrue(t.toString(), t.any { "dimaskuliner" in it })
        // The row's picture opens the post.
        tap(shown<View>(main.get(), R.id.img_content).single())
        pump(40) { main.get().navController.currentDestination?.id == R.id.navigation_eatline_by_id && texts(main.get()).any { "Sate klathak" in it } }
        assertEquals(R.id.navigation_eatline_by_id, main.get().navController.currentDestination?.id)
    }

    @Test
    fun followACreatorFromTheFeed() {
        val (creator, _) = creatorWithPost()
        val main = startApp()
        val me = signInSocial(main.get())
        openFeed(main.get(), "Sate klathak")
        tap(shown<View>(main.get(), R.id.tvCreatorName).first())
        pump(60) { main.get().navController.currentDestination?.id == R.id.otherProfileFragment && texts(main.get()).contains("Ikuti") }
        assertEquals(R.id.otherProfileFragment, main.get().navController.currentDestination?.id)
        tapText(main.get().window.decorView, "Ikuti")
        pump(30) { synchronized(server.state) { server.state.follows.contains(id(me) to id(creator)) } }
        synchronized(server.state) { assertTrue(server.state.follows.toString(), server.state.follows.contains(id(me) to id(creator))) }
    }

    @Test
    fun myProfileShowsMyNameAndVideos() {
        val main = startApp()
        val me = signInSocial(main.get())
        post(id(me), "Soto Pak Min Klebengan")
        openMyProfile(main.get(), me)
        assertEquals(R.id.navigation_profile, main.get().navController.currentDestination?.id)
        pump(30) { shown<View>(main.get(), R.id.ivVideoThumb34).isNotEmpty() }
        val t = texts(main.get())
        assertTrue(t.toString(), "@" + me["username"].asString in t && me["name"].asString in t)
        assertEquals(1, shown<View>(main.get(), R.id.ivVideoThumb34).size)
        // A signed-in user with no upload sees neither the guest's sign-in button nor an upload's cancel.
        assertTrue(t.toString(), "Masuk" !in t && "Batalkan" !in t)
        // The missions' answer is read, not shown raw: until the missions (or the raw answer) show.
        pump(60) { "MissionResponse" in (org.robolectric.shadows.ShadowToast.getTextOfLatestToast() ?: "") || "Nomor HP" in texts(main.get()) }
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), "MissionResponse" !in (org.robolectric.shadows.ShadowToast.getTextOfLatestToast() ?: ""))
    }

    /** A follow push (type 27, the follower in id_parent), tapped, opens the follower's profile. */
    @Test
    fun followPushOpensTheFollowersProfile() {
        val (fan, _) = creatorWithPost()
        val main = startApp()
        signInSocial(main.get())
        val push = mapOf("title" to "Pengikut baru", "body" to "dimaskuliner mulai mengikutimu", "type_notification" to "27", "id_parent" to fan["id_user"].asString)
        org.robolectric.Robolectric.buildService(com.selrizo.lorneto.service.FirebaseMessagingService::class.java).create().get()
            .onMessageReceived(com.google.firebase.messaging.RemoteMessage.Builder("lorneto@fcm.googleapis.com").setData(push).build())
        val nm = org.robolectric.Shadows.shadowOf(main.get().getSystemService(android.app.NotificationManager::class.java))
        val tap = org.robolectric.Shadows.shadowOf(nm.allNotifications.last().contentIntent).savedIntents.last()
        val opened = org.robolectric.Robolectric.buildActivity(com.selrizo.lorneto.ui.MainActivity::class.java, tap).setup().visible().also { started += it }.get()
        pump(40) { opened.navController.currentDestination?.id == R.id.otherProfileFragment && "Dimas Kuliner" in texts(opened) }
        assertEquals(R.id.otherProfileFragment, opened.navController.currentDestination?.id)
        assertTrue(texts(opened).toString(), "Dimas Kuliner" in texts(opened))
    }

    @Test
    fun myFollowersAreListed() {
        val (fan, _) = creatorWithPost()
        val main = startApp()
        val me = signInSocial(main.get())
        synchronized(server.state) { server.state.follows += id(fan) to id(me) }
        openMyProfile(main.get(), me)
        tap(shown<View>(main.get(), R.id.line_followers).single())
        pump(40) { main.get().navController.currentDestination?.id == R.id.socialFragment && texts(main.get()).any { "dimaskuliner" in it } }
        assertEquals(R.id.socialFragment, main.get().navController.currentDestination?.id)
        assertTrue(texts(main.get()).toString(), texts(main.get()).any { "dimaskuliner" in it } && "Belum ada pengikut" !in texts(main.get()))
        // Removed from my followers.
        tap(shown<View>(main.get(), R.id.btnRemoveFollower).single())
        pump(10) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(shown<View>(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, R.id.btnDialogPositive).single())
        pump(20) { synchronized(server.state) { (id(fan) to id(me)) !in server.state.follows } }
        synchronized(server.state) { assertTrue(server.state.follows.toString(), (id(fan) to id(me)) !in server.state.follows) }
    }

    /** My followers' list, on screen when the phone turns, still lists them. */
    @Test
    fun myFollowersStayListedWhenTheScreenTurns() {
        val (fan, _) = creatorWithPost()
        val main = startApp()
        val me = signInSocial(main.get())
        synchronized(server.state) { server.state.follows += id(fan) to id(me) }
        openMyProfile(main.get(), me)
        tap(shown<View>(main.get(), R.id.line_followers).single())
        pump(40) { main.get().navController.currentDestination?.id == R.id.socialFragment && texts(main.get()).any { "dimaskuliner" in it } }
        val turned = main.recreate().get()
        pump(40) { turned.navController.currentDestination?.id == R.id.socialFragment && texts(turned).any { "dimaskuliner" in it } }
        assertEquals(R.id.socialFragment, turned.navController.currentDestination?.id)
        assertTrue(texts(turned).toString(), texts(turned).any { "dimaskuliner" in it })
    }

    @Test
    fun aTakenUsernameIsRefused() {
        creatorWithPost()
        val main = startApp()
        val me = signInSocial(main.get())
        open(main.get(), "android-app://com.selrizo.profile/navigation_profile_edit")
        pump(15) { shown<View>(main.get(), R.id.btnSaveEditProfile).any { it.isEnabled } }
        type(shown<EditText>(main.get(), R.id.edt_username).single(), "dimaskuliner")
        pump(20) { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Username tidak tersedia!" }
        assertEquals("Username tidak tersedia!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        tap(shown<View>(main.get(), R.id.btnSaveEditProfile).single())
        pump(5) { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Username tidak tersedia" }
        assertEquals(me["username"].asString, synchronized(server.state) { server.state.user(id(me))?.get("username")?.asString })
    }

    @Test
    fun editMyBio() {
        val main = startApp()
        val me = signInSocial(main.get())
        settingsItem(main.get(), "Akun", "Sunting Profil")
        pump(15) { shown<View>(main.get(), R.id.btnSaveEditProfile).any { it.isEnabled } }
        type(shown<EditText>(main.get(), R.id.edt_bio).single(), "Pemburu gudeg tiap pagi")
        // The province, from its picker.
        if (shown<View>(main.get(), R.id.cl_provinsi).isEmpty()) tap(shown<View>(main.get(), R.id.cbExpandAddr).single())
        tap(shown<View>(main.get(), R.id.cl_provinsi).single())
        val picker = { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.takeIf { "DI Yogyakarta" in visibleTexts(it) } }
        pump(20) { picker() != null }
        tapText(picker() ?: throw AssertionError("no provinces: ${texts(main.get())}"), "DI Yogyakarta")
        tap(shown<View>(main.get(), R.id.btnSaveEditProfile).single())
        // The edit screen closes once the app has the stand-in's answer, which it sends after keeping every field.
        pump(30) { main.get().navController.currentDestination?.id != R.id.profileEditFragment }
        assertEquals(listOf("Pemburu gudeg tiap pagi", "DI Yogyakarta"), synchronized(server.state) { listOf("bio", "nama_provinsi").map { server.state.user(id(me))?.get(it)?.asString } })
    }

    /** A new name, edited from my profile, shows there once saved. */
    @Test
    fun myNewNameShowsOnMyProfile() {
        val main = startApp()
        val me = signInSocial(main.get())
        openMyProfile(main.get(), me)
        tap(shown<View>(main.get(), R.id.btnEditProfile).single())
        pump(15) { shown<View>(main.get(), R.id.btnSaveEditProfile).any { it.isEnabled } }
        type(shown<EditText>(main.get(), R.id.edt_nama).single(), "Sari Wulan Kusuma")
        tap(shown<View>(main.get(), R.id.btnSaveEditProfile).single())
        pump(30) { main.get().navController.currentDestination?.id == R.id.navigation_profile && "Sari Wulan Kusuma" in texts(main.get()) }
        assertEquals(R.id.navigation_profile, main.get().navController.currentDestination?.id)
        assertTrue(texts(main.get()).toString(), "Sari Wulan Kusuma" in texts(main.get()))
    }

    /** The conversation list (its deep link; no screen of the app links to it) shows my chat rooms. */
    @Test
    fun myConversationsAreListed() {
        val main = startApp()
        val me = signInSocial(main.get())
        val (budi, _) = creatorWithPost()
        synchronized(server.state) {
            val room = server.aci().room("${id(me)}ojekUser", "${id(budi)}ojekUser")
            room.info["${id(budi)}ojekUser"] = server.obj("user_name_alias" to "Dimas Kuliner")
            server.aci().post(room, "${id(budi)}ojekUser", "Sate sudah siap diambil", "", server.state.now())
        }
        open(main.get(), "android-app://com.selrizo.profile/navigation_conversation")
        val t = waitForText(main.get(), "Sate sudah siap diambil", 30)
        assertEquals(R.id.navigation_conversation, main.get().navController.currentDestination?.id)
        assertTrue(t.toString(), "Dimas Kuliner" in t && t.any { "Sate sudah siap diambil" in it })
    }

    /** Joining another user's sticky promo code. The settings list has no entry for it (SettingMenu declares one
     *  but lists it nowhere); the settings' sticky_promo handler's own step opens it. */
    @Test
    fun joinAnUplinesStickyPromoCode() {
        val (dimas, _) = creatorWithPost()
        server.state.promos += com.selrizo.lorneto.stub.StubState.Promo(server.state.next(), "DIMASSOLO", id(dimas), "10000")
        server.state.promos += com.selrizo.lorneto.stub.StubState.Promo(server.state.next(), "DIMASJOGJA", id(dimas), "10000")
        val main = startApp()
        val me = signInSocial(main.get())
        open(main.get(), "android-app://com.selrizo.profile/setting")
        waitForText(main.get(), "Privasi Akun", 30)
        main.get().navController.navigate(R.id.stickyPromoFragment)
        pump(10) { shown<EditText>(main.get(), R.id.edt_search).isNotEmpty() }
        type(shown<EditText>(main.get(), R.id.edt_search).single(), "dimasjogja")
        tap(shown<View>(main.get(), R.id.btn_search).single())
        waitForText(main.get(), "Owner : Dimas Kuliner", 20)
        tap(shown<View>(main.get(), R.id.btn_applied).single())
        pump(10) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(shown<View>(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, R.id.btn_next).single())
        pump(20) { synchronized(server.state) { social.uplines[id(me)] } == id(dimas) && shown<android.widget.TextView>(main.get(), R.id.tv_token_result).any { it.text.isNotEmpty() } }
        assertEquals(id(dimas), synchronized(server.state) { social.uplines[id(me)] })
        // The joined code shows in the result.
        assertEquals("DIMASJOGJA", shown<android.widget.TextView>(main.get(), R.id.tv_token_result).single().text.toString())
    }

    /** Who liked my posts. InteractionActivity opens only from a merchant app's profile (ProfileFragment:
     *  Utility.isMerchantApp, the package name of the merchant build); in this app, by its intent. */
    @Test
    fun whoLikedMyPosts() {
        val (fan, _) = creatorWithPost()
        val main = startApp()
        val me = signInSocial(main.get())
        synchronized(server.state) {
            val like = id(fan) to post(id(me), "Brongkos Handayani").id
            social.likes += like
            social.likedOn[like] = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date(System.currentTimeMillis() - 2 * 86_400_000L))
            // A like of today, after the range (which ends yesterday), is not counted.
            val budi = server.state.addUser("Budi Santoso", "budi@contoh.id", "081298765432", "budisantoso", "PHONE")
            social.likes += id(budi) to like.second
        }
        val intent = android.content.Intent(main.get(), com.selrizo.profile.activities.InteractionActivity::class.java).putExtra("notif_like", 1)
        val a = org.robolectric.Robolectric.buildActivity(com.selrizo.profile.activities.InteractionActivity::class.java, intent).setup().visible().also { started += it }
        val t = waitForText(a.get(), "@dimaskuliner", 30)
        assertTrue(t.toString(), t.any { "@dimaskuliner menyukai" in it } && t.none { "budisantoso" in it })
        // The range's summary, as the user scrolls to it.
        assertTrue(t.toString(), waitForText(a.get(), "1 likes selama 7 hari", 30).any { "1 likes selama 7 hari" in it })
    }

    /** Opens the settings and the account's "Ganti No. hp" (the number's page, AccountManageFragment). */
    private fun openManageAccount(main: com.selrizo.lorneto.ui.MainActivity) {
        settingsItem(main, "Akun", "Ganti No. hp")
        pump(20) { main.navController.currentDestination?.id == R.id.accountManageFragment && shown<View>(main, R.id.line_add).isNotEmpty() }
    }

    /** Business performance (the merchant build's profile opens it; here its intent): the views my posts got
     *  in the last 7 days, which end yesterday: today's view is not counted; the posts viewed then; then the last 15 days,
     *  picked from the date sheet. */
    @Test
    fun myPostsViewsOfTheLastWeek() {
        val main = startApp()
        val me = signInSocial(main.get())
        val day = { d: Int -> java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date(System.currentTimeMillis() - d * 86_400_000L)) }
        synchronized(server.state) {
            social.days += listOf(Triple("view", id(me), day(2)), Triple("view", id(me), day(3)), Triple("view", id(me), day(0)), Triple("view", id(me) + 1, day(2)), Triple("view", id(me), day(10)))
            val (soto, mie) = post(id(me), "Soto Pak Min Klebengan") to post(id(me), "Mie ayam Bu Tumini")
            social.viewed += listOf(soto.id to day(2), soto.id to day(3), mie.id to day(10))
        }
        val intent = android.content.Intent(main.get(), com.selrizo.profile.analytics.activities.BusinessPerformanceActivity::class.java)
        val a = org.robolectric.Robolectric.buildActivity(com.selrizo.profile.analytics.activities.BusinessPerformanceActivity::class.java, intent).setup().visible().also { started += it }
        val t = waitForText(a.get(), "2 view dalam 7 hari terakhir", 30)
        assertTrue(t.toString(), t.any { "Anda mendapatkan" in it && "2 view dalam 7 hari terakhir" in it })
        pump(20) { shown<View>(a.get(), R.id.ivVideoThumb34).size == 1 }
        assertEquals(1, shown<View>(a.get(), R.id.ivVideoThumb34).size)
        // The date sheet: the last 15 days.
        tap(shown<View>(a.get(), com.selrizo.profile.R.id.llDate).single())
        val sheet = { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.takeIf { "15 hari terakhir" in visibleTexts(it) } }
        pump(10) { sheet() != null }
        tap(shown<android.widget.RadioButton>(sheet() ?: throw AssertionError("no date sheet"), com.selrizo.profile.R.id.rb15).single())
        tapText(sheet()!!, "Terapkan")
        assertTrue(waitForText(a.get(), "3 view dalam 15 hari terakhir", 30).any { "3 view dalam 15 hari terakhir" in it })
        pump(20) { shown<View>(a.get(), R.id.ivVideoThumb34).size == 2 }
        assertEquals(2, shown<View>(a.get(), R.id.ivVideoThumb34).size)
        // Two days ago a user began to follow me: the followers tab counts one new follower.
        synchronized(server.state) {
            val fan = server.state.posts.first { it.user != id(me) }.user
            server.state.socials += com.selrizo.lorneto.stub.StubState.Social(server.state.next(), id(me), 7, fan, "mulai mengikutimu", server.state.now(java.util.Date(System.currentTimeMillis() - 2 * 86_400_000L)))
        }
        tap(a.get().findViewById<com.google.android.material.tabs.TabLayout>(com.selrizo.profile.R.id.tlAnalytics).getTabAt(2)!!.view)
        assertTrue(waitForText(a.get(), "1 follower baru dalam 15 hari terakhir", 30).any { "1 follower baru dalam 15 hari terakhir" in it })
    }

    /** Business performance's date sheet, open when the phone turns, still picks the range: the last 15 days. */
    @Test
    fun theDateSheetPicksTheRangeAfterTheScreenTurned() {
        val main = startApp()
        val me = signInSocial(main.get())
        val day = { d: Int -> java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date(System.currentTimeMillis() - d * 86_400_000L)) }
        synchronized(server.state) { social.days += listOf(Triple("view", id(me), day(2)), Triple("view", id(me), day(10))) }
        val intent = android.content.Intent(main.get(), com.selrizo.profile.analytics.activities.BusinessPerformanceActivity::class.java)
        val a = org.robolectric.Robolectric.buildActivity(com.selrizo.profile.analytics.activities.BusinessPerformanceActivity::class.java, intent).setup().visible().also { started += it }
        waitForText(a.get(), "1 view dalam 7 hari terakhir", 30)
        tap(shown<View>(a.get(), com.selrizo.profile.R.id.llDate).single())
        val sheet = { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.takeIf { "15 hari terakhir" in visibleTexts(it) } }
        pump(10) { sheet() != null }
        val turned = a.recreate().get()
        pump(10) { sheet() != null }
        tap(shown<android.widget.RadioButton>(sheet() ?: throw AssertionError("no date sheet"), com.selrizo.profile.R.id.rb15).single())
        tapText(sheet()!!, "Terapkan")
        assertTrue(waitForText(turned, "2 view dalam 15 hari terakhir", 30).any { "2 view dalam 15 hari terakhir" in it })
    }

    /** A new phone number, from the settings, confirmed with the code the server sent to it. */
    @Test
    fun changeMyPhoneNumber() {
        val main = startApp()
        val me = signInSocial(main.get())
        openManageAccount(main.get())
        tap(shown<View>(main.get(), R.id.line_add).single())
        pump(20) { shown<EditText>(main.get(), R.id.edt_phone).isNotEmpty() }
        type(shown<EditText>(main.get(), R.id.edt_phone).single(), "081398765432")
        pump(10) { shown<View>(main.get(), R.id.btn_save).any { it.isEnabled } }
        tap(shown<View>(main.get(), R.id.btn_save).single())
        val code = { synchronized(server.state) { server.state.otpFor("081398765432") } }
        pump(30) { code() != null && main.get().navController.currentDestination?.id != R.id.accountPhoneFragment && shown<EditText>(main.get(), R.id.et_pin_entry_wa).isNotEmpty() }
        type(shown<EditText>(main.get(), R.id.et_pin_entry_wa).single(), code()!!)
        pump(30) { synchronized(server.state) { server.state.byPhone("081398765432")?.get("id_user")?.asString } == me["id_user"].asString }
        assertEquals(me["id_user"].asString, synchronized(server.state) { server.state.byPhone("081398765432")?.get("id_user")?.asString })
    }

    /** Deleting my account: a reason of at least 20 characters, then the confirmation by the account the user
     *  signed up with (Google or Facebook, outside services: the test stops at that screen). */
    @Test
    fun deleteMyAccountAsksForItsSignInAccount() {
        val main = startApp()
        signInSocial(main.get())
        openManageAccount(main.get())
        tap(shown<View>(main.get(), R.id.tv_delete).single())
        pump(20) { shown<EditText>(main.get(), R.id.edt_note).isNotEmpty() }
        val reason = "Saya jarang memakai aplikasi ini lagi"
        type(shown<EditText>(main.get(), R.id.edt_note).single(), reason)
        tap(shown<View>(main.get(), R.id.btn_next).single())
        val next = nextStarted(main.get(), com.selrizo.profile.fragments.account.AccountDeletedGoogleFragment::class.java)
        assertEquals(reason, next?.getStringExtra("detail_data"))
    }

    /** The terms of service page from the settings ("Info Lainnya"), in the app's web page screen. */
    @Test
    fun termsOfServiceOpenFromSettings() {
        val main = startApp()
        signInSocial(main.get())
        settingsItem(main.get(), "Info Lainnya", "Ketentuan Layanan")
        val next = nextStarted(main.get(), com.selrizo.profile.activities.WebviewActivity::class.java)
        val page = org.robolectric.Robolectric.buildActivity(com.selrizo.profile.activities.WebviewActivity::class.java, next).setup().visible().also { started += it }
        val web = shown<android.webkit.WebView>(page.get(), R.id.web).single()
        assertEquals("http://127.0.0.1:18080/terms", org.robolectric.Shadows.shadowOf(web).lastLoadedUrl)
    }

    /** The recommended places list. The settings list no entry for it (SettingMenu declares one but lists it
     *  nowhere); the settings' recom_location handler's own step opens it, and it loads nothing (no call in the code). */
    @Test
    fun recommendedPlacesListOpens() {
        val main = startApp()
        signInSocial(main.get())
        open(main.get(), "android-app://com.selrizo.profile/setting")
        waitForText(main.get(), "Privasi Akun", 30)
        main.get().navController.navigate(R.id.recommendationListFragment)
        pump(10) { shown<androidx.recyclerview.widget.RecyclerView>(main.get(), R.id.rv_list).isNotEmpty() }
        assertEquals(R.id.recommendationListFragment, main.get().navController.currentDestination?.id)
        assertEquals(0, shown<androidx.recyclerview.widget.RecyclerView>(main.get(), R.id.rv_list).single().adapter?.itemCount ?: 0)
    }

    /** My profile's missions as the server counts them (a phone number: done; a bio: not yet, one step before
     *  the bonus); after the bio is filled in, "Klaim Sekarang" reloads them: the bonus can be claimed. */
    @Test
    fun myProfileMissions() {
        val main = startApp()
        val me = signInSocial(main.get())
        openMyProfile(main.get(), me)
        // The missions as the user reads them, scrolling down the page.
        for (text in listOf("1 misi lagi: Rp10.000", "Klaim bonus", "Nomor HP", "Misi Selesai"))
            assertTrue(text, waitForText(main.get(), text, 60).contains(text))
        synchronized(server.state) { server.state.user(id(me))!!.addProperty("bio", "Pemburu gudeg tiap pagi") }
        tapText(main.get().window.decorView, "Klaim Sekarang")
        pump(30) { texts(main.get()).contains("Klaim Rp10.000") }
        assertTrue(texts(main.get()).toString(), texts(main.get()).contains("Klaim Rp10.000"))
    }

    /** The edit page's province picker finds a province typed as it is written, capital first. */
    @Test
    fun provinceSearchTypedWithACapitalFindsIt() {
        val main = startApp()
        signInSocial(main.get())
        settingsItem(main.get(), "Akun", "Sunting Profil")
        pump(15) { shown<View>(main.get(), R.id.btnSaveEditProfile).any { it.isEnabled } }
        if (shown<View>(main.get(), R.id.cl_provinsi).isEmpty()) tap(shown<View>(main.get(), R.id.cbExpandAddr).single())
        tap(shown<View>(main.get(), R.id.cl_provinsi).single())
        val picker = { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.takeIf { "DI Yogyakarta" in visibleTexts(it) } }
        pump(20) { picker() != null }
        val sheet = picker() ?: throw AssertionError("no provinces: ${texts(main.get())}")
        type(shown<EditText>(sheet, R.id.et_addr_search).single(), "Jawa")
        pump(10) { "DI Yogyakarta" !in visibleTexts(sheet) }
        val t = visibleTexts(sheet)
        assertTrue(t.toString(), "Jawa Tengah" in t && "DI Yogyakarta" !in t)
    }
}
