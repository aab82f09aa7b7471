package com.bm.sc.bebasbayar

import android.view.View
import com.bm.sc.bebasbayar.ui.activity.account.LiveChatActivity
import com.bm.sc.bebasbayar.ui.activity.info.AboutActivity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.stub.bb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Messages and support jobs of the SC module. */
class MessagesJobsTest : BbJobs() {

    /** Contact us (help centre): the support address from the config is shown and copied; live chat opens
     *  from it on the config's chat page. */
    @Test fun contactUsCopiesAndOpensLiveChat() {
        val module = openModule()
        val about = touchProfile(module, "Pusat Bantuan", "Kontak kami", AboutActivity::class.java)
        assertTrue(texts(about).toString(), texts(about).any { it == "Email Support: cs@example.com" })
        tap(about.v(R.id.bebasbayar_email_support))
        val clip = about.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip
        assertEquals("cs@example.com", clip?.getItemAt(0)?.text?.toString())
        tap(about.v(R.id.menu_item_live_chat))
        val chat = follow(about, LiveChatActivity::class.java)
        assertEquals(server.url, org.robolectric.Shadows.shadowOf(chat.v<android.webkit.WebView>(R.id.lc_web_view)).lastLoadedUrl)
    }

    /** A mail attachment saved to Downloads: its notification opens it through the app's file provider, readable by
     *  the viewer (a bare file URI leaving the app is refused from Android 7). The stand-in serves no attachment. */
    @Test fun attachmentNotificationOpensFile() {
        val module = openModule()
        // Downloads lies in the external storage's root, as on a device (Robolectric keeps them apart).
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath())
        val f = com.bm.sc.util.android.Imagery.createFileFromBase64(android.util.Base64.encodeToString("isi".toByteArray(), 0), "lampiran.txt")
        com.bm.sc.bebasbayar.helper.MailHelper.writeFileToStorage(module, f); pump(1)
        val nm = module.getSystemService(android.app.NotificationManager::class.java)
        val open = org.robolectric.Shadows.shadowOf(org.robolectric.Shadows.shadowOf(nm).allNotifications.last().contentIntent).savedIntent
        assertEquals("content", open.data?.scheme)
        assertEquals("isi", module.contentResolver.openInputStream(open.data!!)!!.reader().readText())
    }

    /** The inbox (home's mail icon), its notifications tab lists the pushes the member received. */
    @Test fun notificationsListed() {
        val module = openModule()
        synchronized(server.state) { acc.notifs += com.selrizo.lorneto.stub.BbAccountState.Notif(1, member.id, "Transfer masuk", "Anda menerima Rp 40.000 dari Dewi", "2026-12-15 08:00:00") }
        tap(module.v(R.id.iv_inbox_notification))
        val n = follow(module, com.bm.sc.bebasbayar.ui.activity.mail.NewMailboxActivity::class.java)
        pump(8) { "Transfer masuk" in shown(n) }
        assertTrue(shown(n), "Transfer masuk" in shown(n))
    }

    /** A complaint is written from the complaints mailbox (a push's page mailbox/komplain); it reaches customer service and is listed as sent. */
    @Test fun complaintIsFiled() {
        val module = openModule()
        val box = fromPush(module, "mailbox/komplain", com.bm.sc.bebasbayar.ui.activity.mail.ComplaintActivity::class.java)
        tap(box.v(R.id.mail_compose_fab))
        val add = follow(box, com.bm.sc.bebasbayar.ui.activity.mail.ComplaintAddActivity::class.java)
        type(add.v(R.id.input_subject), "Token PLN belum masuk")
        type(add.v(R.id.input_text), "Sudah bayar tadi pagi, token belum muncul")
        tap(add.v(R.id.btn_submit))
        pump(8) { synchronized(server.state) { acc.mails.isNotEmpty() } }
        val m = synchronized(server.state) { acc.mails.single() }
        assertEquals(listOf(member.id, "SC_CS", "Token PLN belum masuk"), listOf(m.from, m.to, m.subject))
        pump(8) { add.isFinishing }
        assertTrue(add.isFinishing)
    }

    /** The member's mailbox opens on the inbox (a mail received, not one deleted); mail written from it to an unknown id is refused with the reason, and once addressed right it reaches the member. */
    @Test fun memberMailIsSent() {
        val module = openModule()
        val to = synchronized(server.state) { server.bb.addMember("081298765432", "Dewi Lestari", "654321", 100_000).also { to ->
            acc.mails += com.selrizo.lorneto.stub.BbAccountState.Mail(server.bb.next(), to.id, member.id, "Undangan arisan", "Sabtu depan", "2026-12-14 08:00:00")
            acc.mails += com.selrizo.lorneto.stub.BbAccountState.Mail(server.bb.next(), to.id, member.id, "Pesan terhapus", "Lama", "2026-12-13 08:00:00", deleted = true) } }
        // The options menu's "Kirim pesan" sits in the module home's toolbar, which the first commit hides: the mailbox is
        // opened from a push's page (mailbox/anggota), as the complaints mailbox is.
        val box = fromPush(module, "mailbox/anggota", com.bm.sc.bebasbayar.ui.activity.mail.BroadcastActivity::class.java)
        pump(8) { "Undangan arisan" in shown(box) }
        assertTrue(shown(box), "Undangan arisan" in shown(box) && "Pesan terhapus" !in shown(box))
        tap(box.v(R.id.mail_compose_fab))
        val add = follow(box, com.bm.sc.bebasbayar.ui.activity.mail.BroadcastAddActivity::class.java)
        type(add.v(R.id.input_userid), "BB999999")
        type(add.v(R.id.input_subject), "Arisan bulan ini")
        type(add.v(R.id.input_text), "Kumpul Sabtu jam 4 sore")
        tap(add.v(R.id.btn_submit))
        fun why() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { visibleTexts(it) } ?: emptyList()
        pump(8) { "ID tujuan tidak terdaftar" in why() } // the request's progress dialog shows first
        val why = why()
        assertTrue(why.toString(), "ID tujuan tidak terdaftar" in why)
        touchConfirm("ID tujuan tidak terdaftar")
        type(add.v(R.id.input_userid), to.id)
        tap(add.v(R.id.btn_submit))
        pump(8) { synchronized(server.state) { acc.mails.any { it.from == member.id } } }
        assertEquals(listOf(member.id, to.id, "Arisan bulan ini"), synchronized(server.state) { acc.mails.single { it.from == member.id } }.let { listOf(it.from, it.to, it.subject) })
    }

    /** The complaints mailbox: replies from customer service on two days are listed with a divider naming the
     *  older reply's day above it. */
    @Test fun complaintsListedWithDayDivider() {
        val module = openModule()
        val fmt = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
        val older = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, -10) }
        synchronized(server.state) {
            acc.mails += com.selrizo.lorneto.stub.BbAccountState.Mail(server.bb.next(), "SC_CS", member.id, "Saldo sudah kembali", "Dana dikembalikan", fmt.format(older.time))
            acc.mails += com.selrizo.lorneto.stub.BbAccountState.Mail(server.bb.next(), "SC_CS", member.id, "Token sudah terkirim", "Silakan cek SMS", fmt.format(java.util.Date()))
        }
        val box = fromPush(module, "mailbox/komplain", com.bm.sc.bebasbayar.ui.activity.mail.ComplaintActivity::class.java)
        pump(8) { "Saldo sudah kembali" in shown(box) }
        val day = java.text.SimpleDateFormat("dd MMMM yyyy", java.util.Locale.getDefault()).format(older.time)
        assertTrue(shown(box), "Saldo sudah kembali" in shown(box) && day in texts(box))
    }
}
