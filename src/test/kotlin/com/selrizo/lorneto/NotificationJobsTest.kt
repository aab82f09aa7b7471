package com.selrizo.lorneto

import android.app.NotificationManager
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import com.selrizo.lorneto.service.FirebaseMessagingService
import com.selrizo.lorneto.stub.StubState
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.stub.aci
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class NotificationJobsTest : AppTest() {
    private fun shownWithId(v: View, id: Int): View? = if (!v.isShown) null else if (v.id == id) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shownWithId(g.getChildAt(it), id) } }

    /** Home's bell opens the notification centre. */
    private fun notificationsFromHome(main: MainActivity) {
        tap(main.findViewById<View>(R.id.iv_notif_main)!!)
        pump(5) { main.navController.currentDestination?.id == R.id.notificationFragment }
        assertEquals(R.id.notificationFragment, main.navController.currentDestination?.id)
    }

    /** The notification centre's tabs: a follow under Sosial (its notice and when, marked read once seen) and a promo under Notif. */
    @Test fun socialAndGeneralNotifications() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        synchronized(server.state) {
            val fan = server.state.addUser("Budi Santoso", "budi@contoh.id", "081298765432", "budisantoso", "PHONE")
            server.state.socials += StubState.Social(server.state.next(), uid, 7, fan["id_user"].asInt, "mulai mengikutimu", server.state.now())
            server.state.notify(uid, "Promo hari ini", "Diskon ongkir 50%", "2")
        }
        notificationsFromHome(main)
        clickText(main, "Sosial")
        val t = waitForText(main, "budisantoso")
        assertTrue(t.toString(), t.any { "budisantoso" in it } && t.any { it.startsWith("mulai mengikutimu • ") })
        pump(3) { synchronized(server.state) { server.state.socials.all { it.read } } }
        assertTrue(synchronized(server.state) { server.state.socials.all { it.read } })

        clickText(main, "Notif")
        val g = waitForText(main, "Diskon ongkir 50%")
        assertTrue(g.toString(), "Promo hari ini" in g && "Diskon ongkir 50%" in g)
    }

    /** Twelve follows under Sosial, more than a page of ten: scrolled down, the list reaches the oldest one too. */
    @Test fun everySocialNotificationIsListed() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        synchronized(server.state) {
            ('a'..'l').forEachIndexed { i, c ->
                val fan = server.state.addUser("Teman ${c.uppercaseChar()}", "teman$c@contoh.id", "0812987654${i + 10}", "teman$c", "PHONE")
                server.state.socials += StubState.Social(server.state.next(), uid, 7, fan["id_user"].asInt, "mulai mengikutimu", server.state.now())
            }
        }
        notificationsFromHome(main)
        clickText(main, "Sosial")
        waitForText(main, "temanl")
        shown(main, R.id.rv_notif).map { it as androidx.recyclerview.widget.RecyclerView }
            .forEach { it.scrollToPosition(maxOf(0, it.adapter!!.itemCount - 1)) }
        val t = waitForText(main, "temana")
        assertTrue(t.toString(), "temana" in t)
    }

    /** A like of the user's post under Sosial, from a handle holding "dan" (no " dan " joining names), tapped: the post's
     *  screen opens on that post. */
    @Test fun likeNotificationOpensThePost() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        val post = synchronized(server.state) {
            val fan = server.state.addUser("Dewi Wardani", "dewi@contoh.id", "081298765432", "dewiwardani", "PHONE")["id_user"].asInt
            StubState.Post(server.state.next(), uid, 0, "Soto ayam pagi ini", emptyList(), "2026-12-14T01:00:00.000Z", "img/soto.png").also {
                server.state.posts += it
                server.state.socials += StubState.Social(server.state.next(), uid, 1, fan, "menyukai kontenmu", server.state.now(), parent = it.id)
            }
        }
        notificationsFromHome(main)
        clickText(main, "Sosial")
        val t = waitForText(main, "menyukai kontenmu")
        assertTrue(t.toString(), "dewiwardani" in t)
        clickText(main, "menyukai kontenmu", part = true)
        val at = { main.navController.currentBackStackEntry?.let { it.destination.id to it.arguments?.getString("mainKey") } }
        pump(10) { at()?.first == R.id.navigation_eatline_by_id }
        assertEquals(R.id.navigation_eatline_by_id to post.id.toString(), at())
    }

    /** A comment on the user's post with a '%' in it, under Sosial: the row reads the comment as written. */
    @Test fun commentNotificationWithAPercentSign() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        synchronized(server.state) {
            val fan = server.state.addUser("Budi Santoso", "budi@contoh.id", "081298765432", "budisantoso", "PHONE")["id_user"].asInt
            val post = StubState.Post(server.state.next(), uid, 0, "Soto ayam pagi ini", emptyList(), "2026-12-14T01:00:00.000Z", "img/soto.png")
            server.state.posts += post
            server.state.socials += StubState.Social(server.state.next(), uid, 2, fan, "mengomentari kontenmu: diskon 50% ya", server.state.now(), parent = post.id)
        }
        notificationsFromHome(main)
        clickText(main, "Sosial")
        val t = waitForText(main, "budisantoso")
        assertTrue(t.toString(), t.any { it.startsWith("mengomentari kontenmu: diskon 50% ya • ") })
    }

    /** A bank cash-out in the general list, tapped: its detail shows the amount, the bank and that it went through, for an
     *  account whose name has a '%' and a '&'. */
    @Test fun cashoutNotificationOpensItsDetail() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        val c = synchronized(server.state) { StubState.Cashout(server.state.next(), uid, "Bank BNI", "1234567890", "Toko Maju & Jaya 100%", 25000)
            .also { server.state.notify(uid, "Tarik bonus", "Tarik bonus Rp25000 ke Bank BNI berhasil", "4", cashout = it) } }
        notificationsFromHome(main)
        clickText(main, "Notif")
        waitForText(main, "Tarik bonus")
        clickText(main, "Tarik bonus")
        pump(5) { main.navController.currentDestination?.id == R.id.infoCashoutFragment }
        val t = waitForText(main, "Rp25.000", 5)
        assertTrue(t.toString(), t.containsAll(listOf("Cashout", "Rp25.000", "Bank BNI", "Berhasil")))
    }

    /** A promo in the general list, tapped: its detail shows the message as sent, '%' and all. */
    @Test fun generalNotificationOpensItsDetail() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        synchronized(server.state) { server.state.notify(uid, "Promo akhir tahun", "Diskon ongkir 50% & cashback", "2") }
        notificationsFromHome(main)
        clickText(main, "Notif")
        waitForText(main, "Promo akhir tahun")
        clickText(main, "Promo akhir tahun")
        pump(5) { main.navController.currentDestination?.id == R.id.detailNotificationFragment }
        val t = waitForText(main, "Diskon ongkir 50% & cashback", 5)
        assertTrue(t.toString(), "Diskon ongkir 50% & cashback" in t)
    }

    /** The Chat tab of the notification centre lists the user's chat rooms with their last message and how many of the
     *  other side's messages are unread (the user's own are not counted); with no notification yet, Sosial reads its
     *  empty state in the window, title above subtitle. */
    @Test fun chatListShowsTheUsersRooms() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        synchronized(server.state) {
            val budi = server.state.addUser("Budi Santoso", "budi@contoh.id", "081298765432", "budisantoso", "PHONE")["id_user"].asString
            val room = server.aci().room("${uid}ojekUser", "${budi}ojekUser")
            room.info["${budi}ojekUser"] = server.obj("user_name_alias" to "Budi Santoso")
            server.aci().post(room, "${uid}ojekUser", "Pesanan saya sudah sampai?", "", server.state.now())
            server.aci().post(room, "${budi}ojekUser", "Halo, pesananmu sudah sampai", "", server.state.now())
        }
        notificationsFromHome(main)
        clickText(main, "Chat")
        val t = waitForText(main, "Halo, pesananmu sudah sampai")
        assertTrue(t.toString(), "Budi Santoso" in t && t.any { "Halo, pesananmu sudah sampai" in it })
        assertEquals("1", (shownWithId(main.window.decorView, R.id.count) as android.widget.TextView).text.toString())
        clickText(main, "Sosial")
        val e = waitForText(main, "Notifikasimu akan tampil di sini")
        assertTrue(e.toString(), "Belum ada notifikasi" in e && "Notifikasimu akan tampil di sini" in e &&
            com.lorneto.ride.Screen.above(findText(main.window.decorView, "Belum ada notifikasi")!!, findText(main.window.decorView, "Notifikasimu akan tampil di sini")!!))
    }

    /** A follow under Sosial, followed back with the row's button: the stand-in keeps the follow; the row's button then
     *  reads "Mengikuti", and its tap stops following. */
    @Test fun followBackFromASocialNotification() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        val fan = synchronized(server.state) { server.state.addUser("Budi Santoso", "budi@contoh.id", "081298765432", "budisantoso", "PHONE")["id_user"].asInt
            .also { server.state.socials += StubState.Social(server.state.next(), uid, 7, it, "mulai mengikutimu", server.state.now()) } }
        notificationsFromHome(main)
        clickText(main, "Sosial")
        waitForText(main, "budisantoso")
        tapText(main.window.decorView, "Ikuti Balik")
        pump(5) { synchronized(server.state) { (uid to fan) in server.state.follows } }
        val follows = synchronized(server.state) { server.state.follows.toSet() }
        assertTrue(follows.toString(), (uid to fan) in follows)
        val t = waitForText(main, "Mengikuti")
        assertTrue(t.toString(), "Mengikuti" in t && "Ikuti Balik" !in t)
        tapText(main.window.decorView, "Mengikuti")
        pump(5) { synchronized(server.state) { (uid to fan) !in server.state.follows } }
        assertTrue(synchronized(server.state) { (uid to fan) !in server.state.follows })
    }

    /** A promo push: the notification is posted, and its tap opens the detail with the push's text. */
    @Test fun promoPushIsShownAndOpensItsDetail() {
        val main = startApp().get()
        signIn(main)
        val push = mapOf("title" to "Promo malam", "body" to "Diskon 30% sampai jam 9", "type_notification" to "2", "mid" to "77")
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("lorneto@fcm.googleapis.com").setData(push).build())
        val nm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        val n = nm.getNotification(77)
        assertTrue(nm.allNotifications.toString(), n != null)
        val tap = shadowOf(n!!.contentIntent).savedIntents.last()
        val opened = Robolectric.buildActivity(MainActivity::class.java, tap).setup().visible().also { started += it }.get()
        pump(8) { opened.navController.currentDestination?.id == R.id.detailNotificationFragment }
        val t = waitForText(opened, "Diskon 30% sampai jam 9", 5)
        assertTrue(t.toString(), "Promo malam" in t && "Diskon 30% sampai jam 9" in t)
    }

    /** The Chat tab's new-chat button: a person found by name opens a chat room with them (ACI chat). */
    @Test fun newChatWithAPersonFound() {
        val main = startApp().get()
        signIn(main)
        synchronized(server.state) { server.state.addUser("Budi Santoso", "budi@contoh.id", "081298765432", "budisantoso", "PHONE") }
        notificationsFromHome(main)
        clickText(main, "Chat")
        val fab = { shownWithId(main.window.decorView, R.id.fab_new_chat) }
        pump(5) { fab() != null }
        tap(fab()!!)
        pump(5) { main.navController.currentDestination?.id == R.id.searchUserChatFragment }
        type(main.findViewById<android.widget.EditText>(R.id.et_search_conversation)!!, "budi")
        waitForText(main, "Budi Santoso")
        clickText(main, "Budi Santoso")
        val next = shadowOf(main).nextStartedActivity
        assertTrue("$next", next?.component?.className == com.bm.aci.chat.ui.ChatRoomACIActivity::class.java.name)
    }

    /** A web notice (type 10) in the general list, tapped: its page opens with the notice's title and address. The page
     *  gets no camera when it asks, and a certificate error stops it even when the user answers yes. */
    @Test fun webNoticeOpensItsPage() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        synchronized(server.state) { server.state.notify(uid, "Bantuan pembayaran", server.url + "bantuan/pembayaran", "10") }
        notificationsFromHome(main)
        clickText(main, "Notif")
        waitForText(main, "Bantuan pembayaran")
        clickText(main, "Bantuan pembayaran")
        val next = shadowOf(main).nextStartedActivity
        assertTrue("$next", next?.component?.className == com.selrizo.lorneto.ui.DetailWebviewActivity::class.java.name)
        val page = Robolectric.buildActivity(com.selrizo.lorneto.ui.DetailWebviewActivity::class.java, next).setup().visible().also { started += it }.get()
        val url = shadowOf(page.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl
        assertTrue("${texts(page)} $url", "Bantuan pembayaran" in texts(page) && url == server.url + "bantuan/pembayaran")
        val web = shadowOf(page.findViewById<android.webkit.WebView>(R.id.webview))
        var granted: List<String>? = null
        web.webChromeClient.onPermissionRequest(object : android.webkit.PermissionRequest() {
            override fun getOrigin() = android.net.Uri.parse(url)
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<String>?) { granted = resources?.toList() }
            override fun deny() {}
        })
        val answers = mutableListOf<String>()
        web.webViewClient.onReceivedSslError(null, object : android.webkit.SslErrorHandler() {
            override fun proceed() { answers += "proceed" }
            override fun cancel() { answers += "cancel" }
        }, android.net.http.SslError(android.net.http.SslError.SSL_UNTRUSTED, android.net.http.SslCertificate("CN=pay.example", "CN=x", null as java.util.Date?, null), url))
        tap((org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        assertEquals(listOf(null, listOf("cancel")), listOf(granted, answers))
    }

    /** A past chat with a driver (its screen has no caller in the app; opened by the chat screen's action): the driver's
     *  messages show under the driver's name. */
    @Test fun pastChatWithADriver() {
        val main = startApp().get()
        val phone = signIn(main)["phone"].asString
        synchronized(server.state) { server.aci().post(server.aci().room("${phone}ojekUser", "081299990000ojekDriver"), "081299990000ojekDriver", "Pesanan sudah saya antar", "", "2026-12-14 19:05:00") }
        notificationsFromHome(main)
        tap(main.findViewById<View>(R.id.iv_chat)!!)
        pump(5) { main.navController.currentDestination?.id == R.id.chatFragment }
        main.navController.navigate(com.selrizo.lorneto.ui.notifchat.ChatFragmentDirections.actionChatFragmentToChatHistoryFragment("081299990000", "Budi Santoso"))
        val t = waitForText(main, "Pesanan sudah saya antar")
        assertTrue(t.toString(), "Budi Santoso" in t && "Pesanan sudah saya antar" in t)
    }
}
