package com.bm.sc.bebasbayar

import android.view.View
import android.widget.EditText
import com.bm.sc.bebasbayar.setting.session.AppSession
import com.bm.sc.bebasbayar.ui.activity.account.AlatPromosiActivity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.stub.bb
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
        shows(fromPush(module, "help/ebook", com.bm.sc.bebasbayar.ui.activity.info.DownloadActivity::class.java), "Panduan Usaha Loket PPOB", "E-book Pemasaran Digital")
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

    /** Job 6.10: the profile page's rating item opens the app's store page (an outside service: the test ends at its intent). */
    @Test fun rateOpensStorePage() {
        val bn = openModule()
        scrollTo(bn, "Penilaian")
        click(bn, "Penilaian")
        val i = org.robolectric.Shadows.shadowOf(bn).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, i?.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.selrizo.lorneto", i?.dataString)
    }

    /** Job 6.6: the profile page's promos list the promo banners; tapping one opens its page (in the browser: the
     *  page's host is not among the config's trusted web-view certificates). */
    @Test fun promoOpensItsPage() {
        val bn = openModule()
        val promo = fromProfile(bn, "Aksi tentang", "Promo", com.bm.sc.bebasbayar.ui.activity.info.PromoActivity::class.java)
        val list = promo.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.flp_list)!!
        pump(10) { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var page: android.content.Intent? = null
        pump(10) { page = org.robolectric.Shadows.shadowOf(promo).nextStartedActivity?.takeIf { it.action == android.content.Intent.ACTION_VIEW } ?: page; page != null }
        assertEquals(android.content.Intent.ACTION_VIEW, page?.action)
        assertEquals(server.url + "promo/1", page?.dataString)
        assertTrue(java.net.URL(page!!.dataString).readText().contains("Potongan Rp5.000"))
    }

    /** Job 6.2: at a phone-credit checkout the member picks one of their vouchers (bought with points); it is checked and
     *  the price to pay drops by its value. */
    @Test fun voucherAppliedAtCheckout() {
        val bn = openModule(100_000)
        acc.redeemed += Triple(member.id, acc.vouchers[1], "VC777001")
        click(bn, "Pulsa dan data")
        val pa = follow(bn, com.bm.sc.bebasbayar.ui.activity.ubp.PulsaActivity::class.java)
        pa.v<EditText>(R.id.pulsa_field_nohp).setText("081298765432")
        pa.v<View>(R.id.btn_inquiry).performClick()
        pump(8) { "Telkomsel 25.000" in shown(pa) }
        click(pa, "Telkomsel 25.000")
        pump(5) { views(pa.window.decorView).any { it.id == R.id.voucher_more_btn && it.isShown } }
        views(pa.window.decorView).first { it.id == R.id.voucher_more_btn && it.isShown }.performClick()
        val opt = follow(pa, com.bm.sc.bebasbayar.ui.activity.list.OptionVoucherListActivity::class.java)
        pump(8) { "Cashback Pulsa Rp2.000" in shown(opt) }
        click(opt, "Cashback Pulsa Rp2.000")
        opt.v<View>(R.id.btn_use).performClick()
        pump(8) { opt.isFinishing }
        back(opt, pa)
        val total = views(pa.window.decorView).filterIsInstance<android.widget.TextView>().first { it.id == R.id.pulsa_total && it.isShown }
        assertTrue(shown(pa), "VC777001" in shown(pa) && total.text.toString().replace('\u00a0', ' ').endsWith("23.200"))
    }

    /** Job 6.9: with member cards on in the config, the member's active card leads the home banners when the home page
     *  shows again; tapping it shows the card. */
    @Test fun memberCardShown() {
        com.bm.sc.bebasbayar.setting.session.ConfigSession(org.robolectric.RuntimeEnvironment.getApplication()).apply {
            store("prop:conf:menu:visible:member_card", "true"); store("prop:conf:url:member_card", server.url + "membercard/")
        }
        val bn = openModule()
        acc.cards[member.id] = "active"
        started.last().pause().resume()
        val carousel = bn.findViewById<com.synnapps.carouselview.CarouselView>(R.id.carouselView)!!
        pump(10) { "membercard/card/check" in server.asked && views(carousel).any { it is android.widget.ImageView && it.isShown && it.hasOnClickListeners() } }
        views(carousel).first { it is android.widget.ImageView && it.isShown && it.hasOnClickListeners() }.performClick()
        pump(5) { (bn.supportFragmentManager.findFragmentByTag("CetakUlang") as? androidx.fragment.app.DialogFragment)?.view != null }
        val web = views((bn.supportFragmentManager.findFragmentByTag("CetakUlang") as androidx.fragment.app.DialogFragment).requireView())
            .filterIsInstance<android.webkit.WebView>().first()
        pump(5) { org.robolectric.Shadows.shadowOf(web).lastLoadedUrl != null }
        val page = org.robolectric.Shadows.shadowOf(web).lastLoadedUrl
        assertTrue(page, page.startsWith(server.url + "membercard/card?") && java.net.URL(page).readText().let { "Sari Wulandari" in it && "ID ${member.id}" in it })
    }

    /** Job 6.5 (nothing in the module opens the downline page, so it is opened by its intent): the member registers a
     *  friend under them from "daftar teman", paying the friend's first deposit from their own balance with their PIN. */
    @Test fun downlineFriendRegistered() {
        val module = openModule(200_000)
        module.startActivity(android.content.Intent(module, com.bm.sc.bebasbayar.ui.activity.account.DownlineLandingActivity::class.java))
        val land = follow(module, com.bm.sc.bebasbayar.ui.activity.account.DownlineLandingActivity::class.java)
        land.v<View>(R.id.line_menu_daftar_teman).performClick()
        val add = follow(land, com.bm.sc.bebasbayar.ui.activity.account.DownlineAddActivity::class.java)
        add.v<EditText>(R.id.input_name).setText("Rina Kartika")
        add.v<EditText>(R.id.input_handphone).setText("081377788899")
        add.v<EditText>(R.id.input_nominal).setText("50000")
        add.v<View>(R.id.input_bank).performClick()
        pick(add, "bank_option", "Bayar dengan Saldo SpeedCash")
        add.v<EditText>(R.id.input_pin).setText(member.pin)
        add.v<View>(R.id.btn_register).performClick()
        pump(10) { server.bb.byPhone("081377788899") != null && member.balance < 200_000 }
        val friend = server.bb.byPhone("081377788899")!!
        assertEquals(member.id to 50_000L, friend.extra["upline"] to friend.balance)
        assertEquals(150_000L, member.balance)
    }
}
