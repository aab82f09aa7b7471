package com.selrizo.lorneto

import com.selrizo.lorneto.stub.StubState
import com.selrizo.lorneto.stub.aci
import com.selrizo.lorneto.ui.notifchat.NotificationUmumFragment
import org.junit.Assert.assertTrue
import org.junit.Test

class NotificationJobsTest : AppTest() {
    /** The notification centre's tabs: a follow under Sosial (marked read once seen) and a promo under Notif. */
    @Test fun socialAndGeneralNotifications() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        val fan = server.state.addUser("Budi Santoso", "budi@contoh.id", "081298765432", "budisantoso", "PHONE")
        server.state.socials += StubState.Social(server.state.next(), uid, 7, fan["id_user"].asInt, "mulai mengikutimu", server.state.now())
        server.state.notify(uid, "Promo hari ini", "Diskon ongkir 50%", "2")
        open(main, "notification")
        clickText(main, "Sosial")
        val t = waitForText(main, "budisantoso")
        assertTrue(t.toString(), t.any { "budisantoso" in it })
        pump(3) { server.state.socials.all { it.read } }
        assertTrue(server.state.socials.all { it.read })

        clickText(main, "Notif")
        val pages = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments } }
        val umum = { pages().filterIsInstance<NotificationUmumFragment>().firstOrNull()?.pagingAdapter?.snapshot()?.items.orEmpty() }
        pump(15) { umum().isNotEmpty() }
        assertTrue(umum().toString(), umum().any { it.subject == "Promo hari ini" && it.content == "Diskon ongkir 50%" })
    }

    /** A promo in the general list, tapped: its detail shows the message as sent, '%' and all. */
    @Test fun generalNotificationOpensItsDetail() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        server.state.notify(uid, "Promo akhir tahun", "Diskon ongkir 50% & cashback", "2")
        open(main, "notification")
        clickText(main, "Notif")
        waitForText(main, "Promo akhir tahun")
        clickText(main, "Promo akhir tahun")
        pump(5) { main.navController.currentDestination?.id == R.id.detailNotificationFragment }
        val t = waitForText(main, "Diskon ongkir 50% & cashback", 5)
        assertTrue(t.toString(), "Diskon ongkir 50% & cashback" in t)
    }

    /** The Chat tab of the notification centre lists the user's chat rooms with their last message. */
    @Test fun chatListShowsTheUsersRooms() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        val budi = server.state.addUser("Budi Santoso", "budi@contoh.id", "081298765432", "budisantoso", "PHONE")["id_user"].asString
        val room = server.aci().room("${uid}ojekUser", "${budi}ojekUser")
        room.info["${budi}ojekUser"] = server.obj("user_name_alias" to "Budi Santoso")
        server.aci().post(room, "${budi}ojekUser", "Halo, pesananmu sudah sampai", "", server.state.now())
        open(main, "notification")
        clickText(main, "Chat")
        val t = waitForText(main, "Halo, pesananmu sudah sampai")
        assertTrue(t.toString(), "Budi Santoso" in t && t.any { "Halo, pesananmu sudah sampai" in it })
    }
}
