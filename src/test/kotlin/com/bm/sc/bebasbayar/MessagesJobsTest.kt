package com.bm.sc.bebasbayar

import android.view.View
import com.bm.sc.bebasbayar.ui.activity.account.LiveChatActivity
import com.bm.sc.bebasbayar.ui.activity.info.AboutActivity
import com.selrizo.lorneto.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Messages and support jobs of the SC module. */
class MessagesJobsTest : BbJobs() {

    /** Contact us: the support address from the config is shown and copied; live chat opens from it. */
    @Test fun contactUsCopiesAndOpensLiveChat() {
        val module = openModule()
        module.startActivity(android.content.Intent(module, AboutActivity::class.java))
        val about = follow(module, AboutActivity::class.java)
        assertTrue(texts(about).toString(), texts(about).any { it == "Email Support: cs@example.com" })
        about.findViewById<View>(R.id.bebasbayar_email_support)!!.performClick()
        val clip = about.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip
        assertEquals("cs@example.com", clip?.getItemAt(0)?.text?.toString())
        about.findViewById<View>(R.id.menu_item_live_chat)!!.performClick()
        follow(about, LiveChatActivity::class.java)
    }

    /** Job 7.4: the inbox's notifications tab lists the pushes the member received. */
    @Test fun notificationsListed() {
        val module = openModule()
        acc.notifs += com.selrizo.lorneto.stub.BbAccountState.Notif(1, member.id, "Transfer masuk", "Anda menerima Rp 40.000 dari Dewi", "2026-12-15 08:00:00")
        module.startActivity(android.content.Intent(module, com.bm.sc.bebasbayar.ui.activity.mail.NewMailboxActivity::class.java))
        val n = follow(module, com.bm.sc.bebasbayar.ui.activity.mail.NewMailboxActivity::class.java)
        pump(8) { "Transfer masuk" in shown(n) }
        assertTrue(shown(n), "Transfer masuk" in shown(n))
    }
}
