package com.bm.sc.bebasbayar

import android.view.View
import android.widget.EditText
import com.bm.sc.bebasbayar.setting.session.AppSession
import com.bm.sc.bebasbayar.ui.activity.account.AlatPromosiActivity
import com.selrizo.lorneto.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Rewards, referral and promotion jobs of the SC module. */
class RewardsJobsTest : BbJobs() {

    /** Promotion tools: the member's share link shows; a premium member sets their own referral code. */
    @Test fun referralCodeIsSetAndShown() {
        val module = openModule()
        member.extra["level"] = "103"
        AppSession(module).store("prop:app:level", "103")
        module.startActivity(android.content.Intent(module, AlatPromosiActivity::class.java))
        val screen = follow(module, AlatPromosiActivity::class.java)
        val shown = waitForText(screen, "?b=AFF", 10)
        assertTrue(shown.toString(), shown.any { "?b=AFF" in it })
        screen.findViewById<View>(R.id.btn_create_link_referral)!!.performClick()
        pump(1)
        screen.window.decorView.findViewById<EditText>(R.id.et_dialog_input_referral)!!.setText("SARIJOGJA")
        screen.window.decorView.findViewById<View>(R.id.btn_dialog_input_referral)!!.performClick()
        pump(8) { acc.referrers[member.id] != null }
        assertEquals("SARIJOGJA", acc.referrers[member.id])
        val info = ShadowDialog.getLatestDialog()?.window?.decorView?.let { visibleTexts(it) }.orEmpty()
        assertTrue(info.toString(), info.any { "SARIJOGJA" in it })
    }

    /** Job 6.8: e-books and guides (a push's page help/ebook) are listed for download. */
    @Test fun downloadGuidesListed() {
        val module = openModule()
        val d = fromPush(module, "help/ebook", com.bm.sc.bebasbayar.ui.activity.info.DownloadActivity::class.java)
        pump(8) { "Panduan Usaha Loket PPOB" in shown(d) }
        assertTrue(shown(d), "Panduan Usaha Loket PPOB" in shown(d) && "E-book Pemasaran Digital" in shown(d))
    }

    /** Job 6.1: "my vouchers" on the profile page lists the vouchers the member bought with points. */
    @Test fun redeemedVouchersListed() {
        val bn = openModule()
        acc.redeemed += Triple(member.id, acc.vouchers.first(), "VC123456")
        bn.findViewById<View>(R.id.cv_voucher_saya)!!.performClick()
        val r = follow(bn, com.bm.sc.bebasbayar.ui.activity.account.RewardPointActivity::class.java)
        pump(8) { "Diskon Rp5.000 Token Listrik" in shown(r) }
        assertTrue(shown(r), "Diskon Rp5.000 Token Listrik" in shown(r) && "Cashback Pulsa Rp2.000" !in shown(r))
    }
}
