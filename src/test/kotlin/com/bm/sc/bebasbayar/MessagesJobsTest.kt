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
}
