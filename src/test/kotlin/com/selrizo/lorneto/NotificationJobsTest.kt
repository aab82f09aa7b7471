package com.selrizo.lorneto

import com.selrizo.lorneto.stub.StubState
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
}
