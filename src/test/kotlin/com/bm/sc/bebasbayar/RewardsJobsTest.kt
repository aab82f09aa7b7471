package com.bm.sc.bebasbayar

import android.view.View
import android.widget.EditText
import com.bm.sc.bebasbayar.setting.session.AppSession
import com.bm.sc.bebasbayar.ui.activity.account.AlatPromosiActivity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.stub.bb
import com.selrizo.lorneto.stub.bills
import com.selrizo.lorneto.stub.coinsOf
import com.selrizo.lorneto.stub.moveCoins
import com.selrizo.lorneto.stub.movePoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Rewards, referral and promotion jobs of the SC module. */
class RewardsJobsTest : BbJobs() {

    /** Promotion tools (the profile page's "Promosi", which the module config lists): the member's share link
     *  shows; a premium member sets their own referral code. */
    @Test fun referralCodeIsSetAndShown() {
        val module = openModule()
        synchronized(server.state) { member.extra["level"] = "103" }
        AppSession(module).store("prop:app:level", "103")
        touchTab(module, R.id.menu_profile); scrollTo(module, "Promosi")
        val screen = touchOpen(module, "Promosi", AlatPromosiActivity::class.java)
        val shown = waitForText(screen, "?b=AFF", 10)
        assertTrue(shown.toString(), shown.any { "?b=AFF" in it })
        tap(screen.findViewById<View>(R.id.btn_create_link_referral)!!)
        pump(1)
        type(screen.window.decorView.findViewById<EditText>(R.id.et_dialog_input_referral)!!, "SARIJOGJA")
        tap(screen.window.decorView.findViewById<View>(R.id.btn_dialog_input_referral)!!)
        pump(8) { synchronized(server.state) { acc.referrers[member.id] } != null && ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> visibleTexts(d).any { "SARIJOGJA" in it } } == true }
        assertEquals("SARIJOGJA", synchronized(server.state) { acc.referrers[member.id] })
        val info = ShadowDialog.getLatestDialog()?.window?.decorView?.let { visibleTexts(it) }.orEmpty()
        assertTrue(info.toString(), info.any { "SARIJOGJA" in it })
    }

    /** E-books and guides (a push's page help/ebook) are listed for download. */
    @Test fun downloadGuidesListed() {
        val module = openModule()
        shows(fromPush(module, "help/ebook", com.bm.sc.bebasbayar.ui.activity.info.DownloadActivity::class.java), "Panduan Usaha Loket PPOB", "E-book Pemasaran Digital")
    }

    /** "my vouchers" on the profile page lists the vouchers the member bought with points. */
    @Test fun redeemedVouchersListed() {
        val bn = openModule()
        synchronized(server.state) { acc.redeemed += Triple(member.id, acc.vouchers.first(), "VC123456") }
        touchTab(bn, R.id.menu_profile)
        tap(bn.findViewById<View>(R.id.cv_voucher_saya)!!)
        val r = follow(bn, com.bm.sc.bebasbayar.ui.activity.account.RewardPointActivity::class.java)
        pump(8) { "Diskon Rp5.000 Token Listrik" in shown(r) }
        assertTrue(shown(r), "Diskon Rp5.000 Token Listrik" in shown(r) && "Cashback Pulsa Rp2.000" !in shown(r))
    }

    /** The voucher list (VoucherFragment, which nothing in the module opens: added to [bn] as [host] does) left before the
     *  server's answer came: the answer, arriving after, leaves the screen running. */
    @Test fun voucherListLeftBeforeItsAnswer() {
        val bn = openModule()
        synchronized(server.state) { acc.redeemed += Triple(member.id, acc.vouchers.first(), "VC123456") }
        val f = com.bm.sc.bebasbayar.ui.fragment.account.VoucherFragment.newInstance(com.bm.sc.bebasbayar.ui.fragment.account.VoucherFragment.TYPE_MY_VOUCHER, member.id)
        bn.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        bn.supportFragmentManager.beginTransaction().remove(f).commitNow()
        pump(10) { server.asked.any { it.endsWith("reward-point/get-redeemed-vouchers") } }
        pump(3)
        assertTrue(!f.isAdded && !bn.isFinishing)
    }

    /** The profile page's rating item opens the app's store page (an outside service: the test ends at its intent). */
    @Test fun rateOpensStorePage() {
        val bn = openModule()
        touchTab(bn, R.id.menu_profile); scrollTo(bn, "Penilaian")
        touchText(bn, "Penilaian")
        val i = org.robolectric.Shadows.shadowOf(bn).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, i?.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.selrizo.lorneto", i?.dataString)
    }

    /** The profile page's promos list the promo banners; tapping one opens its page (in the browser: the
     *  page's host is not among the config's trusted web-view certificates). */
    @Test fun promoOpensItsPage() {
        val bn = openModule()
        val promo = touchProfile(bn, "Tentang", "Promo", com.bm.sc.bebasbayar.ui.activity.info.PromoActivity::class.java)
        val list = promo.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.flp_list)!!
        pump(10) { list.findViewHolderForAdapterPosition(0) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        var page: android.content.Intent? = null
        pump(10) { page = org.robolectric.Shadows.shadowOf(promo).nextStartedActivity?.takeIf { it.action == android.content.Intent.ACTION_VIEW } ?: page; page != null }
        assertEquals(android.content.Intent.ACTION_VIEW, page?.action)
        assertEquals(server.url + "promo/1", page?.dataString)
        assertTrue(java.net.URL(page!!.dataString).readText().contains("Potongan Rp5.000"))
    }

    /** At a phone-credit checkout the member picks one of their vouchers (bought with points); it is checked and
     *  the price to pay drops by its value. */
    @Test fun voucherAppliedAtCheckout() {
        val bn = openModule(100_000)
        synchronized(server.state) { acc.redeemed += Triple(member.id, acc.vouchers[1], "VC777001") }
        touchText(bn, "Pulsa dan data")
        val pa = follow(bn, com.bm.sc.bebasbayar.ui.activity.ubp.PulsaActivity::class.java)
        pump(2); dismissTip(pa)
        type(pa.v<EditText>(R.id.pulsa_field_nohp), "081298765432")   // the number typed is inquired by itself (btn_inquiry stays hidden)
        pump(8) { "Telkomsel 25.000" in shown(pa) }
        touchText(pa, "Telkomsel 25.000")
        pump(5) { views(pa.window.decorView).any { it.id == R.id.voucher_more_btn && it.isShown } }
        tap(views(pa.window.decorView).first { it.id == R.id.voucher_more_btn && it.isShown })
        val opt = follow(pa, com.bm.sc.bebasbayar.ui.activity.list.OptionVoucherListActivity::class.java)
        pump(8) { "Cashback Pulsa Rp2.000" in shown(opt) }
        touchText(opt, "Cashback Pulsa Rp2.000")
        tap(opt.v<View>(R.id.btn_use))
        pump(8) { opt.isFinishing }
        back(opt, pa)
        val total = views(pa.window.decorView).filterIsInstance<android.widget.TextView>().first { it.id == R.id.pulsa_total && it.isShown }
        assertTrue(shown(pa), "VC777001" in shown(pa) && total.text.toString().replace('\u00a0', ' ').endsWith("23.200"))
        tap(views(pa.window.decorView).first { it.id == R.id.btn_pay && it.isShown })
        pump(8) { synchronized(server.state) { member.balance < 100_000 } }
        assertEquals(100_000L - 23_200L, synchronized(server.state) { member.balance })
        assertTrue(synchronized(server.state) { acc.redeemed.none { it.third == "VC777001" } })   // used up
    }

    /** The voucher taken off again: on a data package's confirmation the member applies a data voucher by its code,
     *  deletes it and pays: the full price is paid and the voucher stays the member's. */
    @Test fun deletedVoucherNotUsedOnDataPackage() {
        val bn = openModule(100_000)
        synchronized(server.state) {
            acc.redeemed += Triple(member.id, acc.vouchers[1], "VC777001")   // a credit voucher: the sheet offers vouchers
            acc.redeemed += Triple(member.id, mapOf("id" to 9, "caption" to "Diskon Rp3.000 Paket Data", "type" to "voucher", "point" to 300,
                "description" to "Potongan paket data", "redeem_code" to "RV9", "group" to "data", "nominal" to 3_000), "VC888001")
        }
        val pd = fromPush(bn, "pages/pulsa_data", com.bm.sc.bebasbayar.ui.activity.ubp.paketdata.PaketDataActivity::class.java)
        pump(8) { "Xl" in shown(pd) }
        click(pd, "Xl")
        val reg = follow(pd, com.bm.sc.bebasbayar.ui.activity.ubp.paketdata.PaketDataRegulerActivity::class.java)
        pump(2); dismissTip(reg)
        type(reg.v<EditText>(R.id.pulsa_field_nohp), "081798765432")
        pump(8) { "XL Data 3GB 30 Hari" in shown(reg) }
        click(reg, "XL Data 3GB 30 Hari")
        pump(5) { views(reg.window.decorView).any { it.id == R.id.voucher_more_btn && it.isShown } }
        tap(views(reg.window.decorView).first { it.id == R.id.voucher_more_btn && it.isShown })
        val opt = follow(reg, com.bm.sc.bebasbayar.ui.activity.list.OptionVoucherListActivity::class.java)
        pump(8) { "Cashback Pulsa Rp2.000" in shown(opt) }
        type(opt.v<EditText>(R.id.fo_recycler_search), "VC888001")
        tap(opt.v<View>(R.id.btn_use))
        pump(8) { opt.isFinishing }
        back(opt, reg)
        shows(reg, "VC888001")
        tap(views(reg.window.decorView).first { it.id == R.id.voucher_delete && it.isShown })
        confirm("Anda yakin akan menghapus voucher?")
        tap(views(reg.window.decorView).first { it.id == R.id.btn_pay && it.isShown })
        pump(8) { synchronized(server.state) { member.balance < 100_000 } }
        assertEquals(100_000L - 35_000L, synchronized(server.state) { member.balance })
        assertTrue(synchronized(server.state) { acc.redeemed.any { it.third == "VC888001" } })
    }

    /** A voucher on a bill: on the electricity bill's confirmation the member picks their electricity voucher from the list;
     *  the confirmation shows the cut and what is left to pay, which the payment takes; the voucher is used up. */
    @Test fun voucherPickedOnBillConfirmation() {
        val bn = openModule(500_000)
        synchronized(server.state) { server.bills.bills.first().paid = false; acc.redeemed += Triple(member.id, acc.vouchers[0], "VC555001") }
        touchText(bn, "PLN")
        val pln = follow(bn, com.bm.sc.bebasbayar.ui.activity.ubp.PLNActivity::class.java)
        pump(2); dismissTip(pln)
        tap(pln.v<android.widget.RadioButton>(R.id.trx_pln_pasca))
        type(pln.v<EditText>(R.id.input_idpel), "512345678901")
        tap(pln.v<View>(R.id.btn_inquiry))
        val pay = follow(pln, com.bm.sc.bebasbayar.ui.activity.PaymentActivity::class.java, 10)
        tap(pay.v<View>(R.id.voucher_container))
        val opt = follow(pay, com.bm.sc.bebasbayar.ui.activity.list.OptionVoucherListActivity::class.java)
        pump(8) { "Diskon Rp5.000 Token Listrik" in shown(opt) }
        touchText(opt, "Diskon Rp5.000 Token Listrik")
        tap(opt.v<View>(R.id.btn_use))
        pump(8) { opt.isFinishing }
        back(opt, pay)
        shows(pay, "VC555001", "- Rp 5.000", "Rp 247.500")
        tap(pay.v<View>(R.id.btn_payment))
        back(pay, pln)
        pump(10) { synchronized(server.state) { member.balance != 500_000L } }
        assertEquals(500_000L - 247_500L, synchronized(server.state) { member.balance })
        assertTrue(synchronized(server.state) { acc.redeemed.none { it.third == "VC555001" } })
    }

    /** A voucher on a bill, the code typed: after tapping one voucher the member clears the field and types another voucher's
     *  code; the confirmation describes the voucher of the code typed, not the one tapped before. */
    @Test fun typedVoucherCodeDescribedOnConfirmation() {
        val bn = openModule(500_000)
        synchronized(server.state) {
            server.bills.bills.first().paid = false
            acc.redeemed += Triple(member.id, acc.vouchers[0], "VC555001")
            acc.redeemed += Triple(member.id, mapOf("id" to 3, "caption" to "Diskon Rp2.000 Token Listrik", "type" to "voucher", "point" to 200,
                "description" to "Potongan kecil token PLN", "redeem_code" to "RV3", "group" to "pln", "nominal" to 2_000), "VC555002")
        }
        touchText(bn, "PLN")
        val pln = follow(bn, com.bm.sc.bebasbayar.ui.activity.ubp.PLNActivity::class.java)
        pump(2); dismissTip(pln)
        tap(pln.v<android.widget.RadioButton>(R.id.trx_pln_pasca))
        type(pln.v<EditText>(R.id.input_idpel), "512345678901")
        tap(pln.v<View>(R.id.btn_inquiry))
        val pay = follow(pln, com.bm.sc.bebasbayar.ui.activity.PaymentActivity::class.java, 10)
        tap(pay.v<View>(R.id.voucher_container))
        val opt = follow(pay, com.bm.sc.bebasbayar.ui.activity.list.OptionVoucherListActivity::class.java)
        pump(8) { "Diskon Rp2.000 Token Listrik" in shown(opt) }
        touchText(opt, "Diskon Rp5.000 Token Listrik")
        tap(opt.v<View>(R.id.fo_recycler_clear))
        type(opt.v<EditText>(R.id.fo_recycler_search), "VC555002")
        tap(opt.v<View>(R.id.btn_use))
        pump(8) { opt.isFinishing }
        back(opt, pay)
        shows(pay, "VC555002", "Potongan kecil token PLN")
        assertTrue(shown(pay), "Potongan untuk beli token PLN" !in shown(pay))
    }

    /** Member cards (the module config sc_start_conf turns member cards on): the member's active card leads the home banners when the home page
     *  shows again; tapping it shows the card. */
    @Test fun memberCardShown() {
        val bn = openModule()
        synchronized(server.state) { acc.cards[member.id] = "active" }
        started.last().pause().resume()
        val carousel = bn.findViewById<com.synnapps.carouselview.CarouselView>(R.id.carouselView)!!
        pump(10) { bn.fragments.filterIsInstance<com.bm.sc.bebasbayar.ui.fragment.home.HomeFragment>().single().memberCardUrl.isNotEmpty() && views(carousel).any { it is android.widget.ImageView && it.isShown && it.hasOnClickListeners() } }
        tap(views(carousel).first { it is android.widget.ImageView && it.isShown && it.hasOnClickListeners() })
        pump(5) { (bn.supportFragmentManager.findFragmentByTag("CetakUlang") as? androidx.fragment.app.DialogFragment)?.view != null }
        val web = views((bn.supportFragmentManager.findFragmentByTag("CetakUlang") as androidx.fragment.app.DialogFragment).requireView())
            .filterIsInstance<android.webkit.WebView>().first()
        pump(5) { org.robolectric.Shadows.shadowOf(web).lastLoadedUrl != null }
        val page = org.robolectric.Shadows.shadowOf(web).lastLoadedUrl
        assertTrue(page, page.startsWith(server.url + "membercard/card?") && java.net.URL(page).readText().let { "Sari Wulandari" in it && "ID ${member.id}" in it })
    }

    /** Downline (nothing in the module opens the downline page, so it is opened by its intent): the member registers a
     *  friend under them from "daftar teman", paying the friend's first deposit from their own balance with their PIN. */
    @Test fun downlineFriendRegistered() {
        val module = openModule(200_000)
        module.startActivity(android.content.Intent(module, com.bm.sc.bebasbayar.ui.activity.account.DownlineLandingActivity::class.java))
        val land = follow(module, com.bm.sc.bebasbayar.ui.activity.account.DownlineLandingActivity::class.java)
        tap(land.v<View>(R.id.line_menu_daftar_teman))
        val add = follow(land, com.bm.sc.bebasbayar.ui.activity.account.DownlineAddActivity::class.java)
        type(add.v<EditText>(R.id.input_name), "Rina Kartika")
        type(add.v<EditText>(R.id.input_handphone), "081377788899")
        type(add.v<EditText>(R.id.input_nominal), "50000")
        tap(add.v<View>(R.id.input_bank))
        touchPick(add, "bank_option", "Bayar dengan Saldo SpeedCash")
        type(add.v<EditText>(R.id.input_pin), member.pin)
        tap(add.v<View>(R.id.btn_register))
        pump(10) { synchronized(server.state) { server.bb.byPhone("081377788899") != null && member.balance < 200_000 } }
        val friend = synchronized(server.state) { server.bb.byPhone("081377788899")!! }
        assertEquals(member.id to 50_000L, synchronized(server.state) { friend.extra["upline"] to friend.balance })
        assertEquals(150_000L, synchronized(server.state) { member.balance })
    }

    /** Adds [f] to the running module screen [bn], the nearest to opening it: nothing in the module creates it. */
    private fun <F : androidx.fragment.app.Fragment> host(bn: androidx.fragment.app.FragmentActivity, f: F): F =
        f.also { bn.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow(); pump(1) }

    /** The coin screen (IncomeBonusFragment, hosted in [bn]) shows [coins] black coins; its redeem link opens the coin list,
     *  whose first option (Rp 1.000 cash) is confirmed. */
    private fun redeemCoinsForCash(bn: androidx.fragment.app.FragmentActivity, coins: Int): Pair<com.bm.sc.bebasbayar.ui.fragment.home.IncomeBonusFragment, android.app.Activity> {
        val f = host(bn, com.bm.sc.bebasbayar.ui.fragment.home.IncomeBonusFragment())
        pump(10) { f.blackKoinText.text.toString() == "$coins Koin" }
        tap(f.blackKoinRedeemText)
        val list = follow(bn, com.bm.sc.bebasbayar.ui.activity.koin.ListKoinActivity::class.java)
        val rv = list.v<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list_koin)
        pump(8) { rv.findViewHolderForAdapterPosition(0) != null }
        tap(rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.line_info_cash))
        confirm("Uang Tunai Rp 1.000")
        return f to list
    }

    /** Waits for the module's alert that says [text] and presses its confirm button. */
    private fun confirm(text: String) {
        fun alert() = ShadowDialog.getLatestDialog() as? cn.pedant.SweetAlert.SweetAlertDialog
        pump(10) { alert()?.takeIf { it.isShowing }?.window?.decorView?.let { d -> visibleTexts(d).any { text in it } } == true }
        assertTrue(text, alert()?.window?.decorView?.let { d -> visibleTexts(d).any { text in it } } == true)
        tap(alert()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        pump(1)
    }

    private val rwd get() = server.state.part(com.selrizo.lorneto.stub.BbRewardState::class) { com.selrizo.lorneto.stub.BbRewardState() }

    /** Vouchers bought with points (RewardMainFragment has no host): the member's points show, a voucher bought with 500 of them takes the
     *  points at the server and joins "my vouchers"; the point history lists the purchase. */
    @Test fun voucherBoughtWithPoints() {
        val bn = openModule()
        synchronized(server.state) { server.movePoints(member.id, 800, "Bonus transaksi") }
        val f = host(bn, com.bm.sc.bebasbayar.ui.fragment.account.RewardMainFragment())
        pump(10) { f.voucherList.findViewHolderForAdapterPosition(0) != null && f.pointText.text.toString() == bn.getString(R.string.reward_count_poin, "800") }
        assertEquals(bn.getString(R.string.reward_count_poin, "800"), f.pointText.text.toString())
        tap(f.voucherList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.vcr_redeem))
        confirm("Diskon Rp5.000 Token Listrik")
        confirm("Penukaran Koin Sukses")
        assertEquals(300, synchronized(server.state) { acc.points[member.id] })
        pump(8) { f.myVoucherList.findViewHolderForAdapterPosition(0) != null }
        assertTrue("Diskon Rp5.000 Token Listrik" in visibleTexts(f.myVoucherList).joinToString())
        tap(f.requireView().findViewById<View>(R.id.vi_label_detil)); pump(1)
        tap((bn.supportFragmentManager.findFragmentByTag("Informasi Koin") as androidx.fragment.app.DialogFragment).requireView()
            .findViewById<View>(R.id.rd_layout_history))
        pump(8) { (bn.supportFragmentManager.findFragmentByTag("Daftar Mutasi Poin") as? androidx.fragment.app.DialogFragment)?.view?.let { v ->
            visibleTexts(v).joinToString().let { "Tukar poin: Diskon Rp5.000 Token Listrik" in it && "Bonus transaksi" in it } } == true }
        assertTrue(visibleTexts((bn.supportFragmentManager.findFragmentByTag("Daftar Mutasi Poin") as androidx.fragment.app.DialogFragment).requireView())
            .joinToString().contains("Tukar poin: Diskon Rp5.000 Token Listrik"))
    }

    /** The redeem request gets no answer (the connection fails): the failure notice shows and the member keeps the points. */
    @Test fun voucherRedeemFailureShown() {
        val bn = openModule()
        synchronized(server.state) { server.movePoints(member.id, 800, "Bonus transaksi") }
        val f = host(bn, com.bm.sc.bebasbayar.ui.fragment.account.RewardMainFragment())
        pump(10) { f.voucherList.findViewHolderForAdapterPosition(0) != null && f.pointText.text.toString() == bn.getString(R.string.reward_count_poin, "800") }
        server.stop()
        tap(f.voucherList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.vcr_redeem))
        confirm("Diskon Rp5.000 Token Listrik")
        confirm(bn.getString(R.string.error_connection_timeout_cancelled))
        assertEquals(800, synchronized(server.state) { acc.points[member.id] })
    }

    /** Coins (IncomeBonusFragment, the way to the coin screens, has no host): the member's coins show; 10 of them become
     *  Rp 1.000 of balance; 20 coins a seller offers on the exchange are bought; both histories list the moves. */
    @Test fun coinsRedeemedAndBought() {
        val bn = openModule(100_000)
        synchronized(server.state) { server.moveCoins(member.id, "black", 12, "Bonus ajak teman") }
        val seller = synchronized(server.state) { server.bb.addMember("081355566677", "Budi Santoso", "654321", 0) }
        synchronized(server.state) { server.moveCoins(seller.id, "black", 20, "Bonus transaksi"); rwd.autoSell += seller.id }
        val (f, list) = redeemCoinsForCash(bn, 12)
        pump(10) { synchronized(server.state) { member.balance == 101_000L } }
        assertEquals(2 to 101_000L, synchronized(server.state) { server.coinsOf(member.id, "black") to member.balance })
        list.finish(); back(list, bn)
        tap(f.requireView().findViewById<View>(R.id.tv_btn_jual_beli_koin))
        val bursa = follow(bn, com.bm.sc.bebasbayar.ui.activity.koin.BursaKoinActivity::class.java)
        shows(bursa, "Budi Santoso")
        tap(views(bursa.window.decorView).first { it.id == R.id.tv_btn_beli_bursa_koin && it.isShown }); pump(1)
        tap(views(bursa.window.decorView).last { it.id == R.id.tv_btn_beli_bursa_koin && it.isShown })
        pump(10) { synchronized(server.state) { seller.balance == 2_000L } }
        assertEquals(listOf(22, 0), synchronized(server.state) { listOf(server.coinsOf(member.id, "black"), server.coinsOf(seller.id, "black")) })
        assertEquals(99_000L, synchronized(server.state) { member.balance })
        bursa.finish(); back(bursa, bn)
        tap(f.earnedDetailLine)
        shows(follow(bn, com.bm.sc.bebasbayar.ui.activity.koin.HistoryPerolehanKoinActivity::class.java), "Beli 20 Koin dari Budi Santoso", "Bonus ajak teman")
        pump(8) { f.reportKoinLine.isShown }
        tap(f.redeemDetailLine)
        shows(follow(bn, com.bm.sc.bebasbayar.ui.activity.koin.HistoryRedeemKoinActivity::class.java), "Tukar 10 Koin jadi Uang Tunai Rp 1.000")
    }

    /** Missions and tips (MissionFragment and TipsFragment have no host): the mission page loads for the member, and its page's
     *  NativeFunction call opens the module screen its path names; the tips page loads the config's web_tips page. */
    @Test fun missionPageOpensNamedScreen() {
        val bn = openModule()
        com.bm.sc.bebasbayar.setting.session.ConfigSession(bn).store("prop:conf:url:web_tips", server.url + "tips")
        val tips = host(bn, com.bm.sc.bebasbayar.ui.fragment.home.TipsFragment())
        assertEquals(server.url + "tips", org.robolectric.Shadows.shadowOf(tips.requireView().findViewById<android.webkit.WebView>(R.id.wv_html_content)).lastLoadedUrl)
        val f = host(bn, com.bm.sc.bebasbayar.ui.fragment.home.MissionFragment())
        val web = org.robolectric.Shadows.shadowOf(f.webView)
        assertEquals("https://mission.example?idsc=${member.id}", web.lastLoadedUrl)
        (web.getJavascriptInterface("NativeFunction") as com.bm.sc.bebasbayar.ui.fragment.home.MissionFragment.JavaScriptInterface)
            .gotoDestination("/help/ebook")
        follow(bn, com.bm.sc.bebasbayar.ui.activity.info.DownloadActivity::class.java)
    }

    /** A voucher costing more points than the member has is refused on the phone: with 300 points shown, the 500-point
     *  voucher gets the not-enough-points notice and nothing reaches the server; the member keeps the points. */
    @Test fun voucherRefusedWithoutEnoughPoints() {
        val bn = openModule()
        synchronized(server.state) { server.movePoints(member.id, 300, "Bonus transaksi") }
        val f = host(bn, com.bm.sc.bebasbayar.ui.fragment.account.RewardMainFragment())
        val points = bn.getString(R.string.reward_count_poin, "300")
        pump(10) { f.voucherList.findViewHolderForAdapterPosition(0) != null && f.pointText.text.toString() == points }
        val row = f.voucherList.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf(points, "500"), listOf(f.pointText.text.toString(), row.findViewById<android.widget.TextView>(R.id.vcr_poin).text.toString()))
        val asked = synchronized(server.state) { server.asked.size }
        tap(row.findViewById<View>(R.id.vcr_redeem))
        confirm(bn.getString(R.string.info_redeem_voucher_not_enough_poin))
        pump(2)
        assertEquals(Triple(300, 0, emptyList<String>()), synchronized(server.state) { Triple(acc.points[member.id], acc.redeemed.size, server.asked.drop(asked)) })
    }

    /** Redeeming more coins than the member holds: the server refuses (06) and the exchange-failed notice shows. */
    @Test fun coinRedeemRefusedWithoutEnoughCoins() {
        val bn = openModule(100_000)
        synchronized(server.state) { server.moveCoins(member.id, "black", 5, "Bonus ajak teman") }
        redeemCoinsForCash(bn, 5)
        pump(10) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.line_info_close) != null }
        assertTrue(ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.line_info_close) != null)
        assertEquals(5 to 100_000L, synchronized(server.state) { server.coinsOf(member.id, "black") to member.balance })
    }
}
