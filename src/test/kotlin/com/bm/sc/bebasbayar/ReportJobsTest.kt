package com.bm.sc.bebasbayar

import com.bm.sc.bebasbayar.ui.activity.info.TransactionReportNewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.stub.bb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import com.bm.sc.bebasbayar.ui.fragment.dialog.StrukFragment
import java.net.URL

class ReportJobsTest : BbJobs() {
    /** Job 4.1 + 4.7: the history lists a payment; opening it shows its receipt from the server. */
    @Test fun transactionHistoryAndReceipt() {
        val bn = openModule(200_000)
        val t = server.bb.debit(member, "PAY", "PLNPASC", "PLN Pascabayar", "512345678901", 50_000, 2_500, "STRUK PLN*IDPEL : 512345678901*LUNAS")!!
        views(bn.window.decorView).filterIsInstance<BottomNavigationView>().first().selectedItemId = R.id.menu_history
        val rep = follow(bn, TransactionReportNewActivity::class.java)
        pump(8) { "PLN Pascabayar" in shown(rep) }
        assertTrue(shown(rep), "PLN Pascabayar" in shown(rep))
        click(rep, "PLN Pascabayar")
        pump(8) { rep.supportFragmentManager.findFragmentByTag("CetakUlang") != null }
        val receipt = rep.supportFragmentManager.findFragmentByTag("CetakUlang") as StrukFragment
        val page = shadowOf(receipt.webView).lastLoadedUrl
        assertEquals(server.url + "invoice/struk/${t.reff}?lite=true", page)
        assertTrue(URL(page).readText().contains("LUNAS"))
    }

    /** Job 4.4: the cashback report lists the cashback credited to the member. */
    @Test fun cashbackReport() {
        val bn = openModule(200_000)
        server.bb.credit(member, "CASHBACK", "CB", "Cashback PLN Pascabayar", member.id, 1_250)
        val rep = fromProfile(bn, "Laporan", "Cashback laporan", com.bm.sc.bebasbayar.ui.activity.info.CashbackReportActivity::class.java)
        pump(8) { "Cashback PLN Pascabayar" in shown(rep) }
        assertTrue(shown(rep), "Cashback PLN Pascabayar" in shown(rep) && "1.250" in shown(rep))
    }

    /** Job 4.5: transfers received from another member are listed with the sender's name. */
    @Test fun receivedTransferReport() {
        val bn = openModule(200_000)
        val from = server.bb.addMember("081298765432", "Dewi Lestari", "654321", 100_000)
        server.bb.credit(member, "RECEIVE", "SCTI", "Terima Transfer SC", from.id, 40_000, "", mapOf("name" to from.name, "note" to "bayar arisan"))
        val rep = fromProfile(bn, "Laporan", "Transfer terima laporan", com.bm.sc.bebasbayar.ui.activity.info.TransferReportActivity::class.java)
        pump(8) { "Dewi Lestari" in shown(rep) }
        assertTrue(shown(rep), "Dewi Lestari" in shown(rep) && "40.000" in shown(rep))
    }

    /** Job 4.2: the monthly report (from the history's summary card) totals what came in and went out. */
    @Test fun monthlyIncomeExpenseReport() {
        val bn = openModule(200_000)
        server.bb.debit(member, "PAY", "PDAMSLMN", "PDAM Kab. Sleman", "0101234567", 87_500, 2_500)
        server.bb.credit(member, "RECEIVE", "SCTI", "Terima Transfer SC", "BB1", 30_000)
        views(bn.window.decorView).filterIsInstance<BottomNavigationView>().first().selectedItemId = R.id.menu_history
        val hist = follow(bn, TransactionReportNewActivity::class.java)
        hist.findViewById<android.view.View>(R.id.card_view).performClick()
        val rep = follow(hist, com.bm.sc.bebasbayar.ui.activity.info.LaporanSpeedCashActivity::class.java)
        pump(8) { "90.000" in shown(rep) }
        assertTrue(shown(rep), "90.000" in shown(rep) && "30.000" in shown(rep))
    }

    /** Job 4.10: the text-transaction formats (a push's page list_produk) list the module's bill groups and the SMS centre numbers. */
    @Test fun textTransactionFormats() {
        val bn = openModule()
        val tt = fromPush(bn, "pages/list_produk", com.bm.sc.bebasbayar.ui.activity.info.TextTrxActivity::class.java)
        pump(8) { "PDAM" in shown(tt) }
        assertTrue(shown(tt), "PDAM" in shown(tt) && "081299990001" in shown(tt))
    }

    /** Job 4.9: the price list (help centre) shows a provider's credit products with the prices of the module's menu data. */
    @Test fun creditPriceList() {
        val bn = openModule()
        runDataService(bn)
        pump(10) { com.bm.sc.bebasbayar.setting.session.DataSession(bn).retrieve("prop:temp:pulsa:new").isNotEmpty() }
        val p = fromProfile(bn, "Bantuan pusat", "Pulsa game harga", com.bm.sc.bebasbayar.ui.activity.info.PulsaGamePriceActivity::class.java)
        pump(8) { "TELKOMSEL" in shown(p) }
        click(p, "TELKOMSEL")
        pump(5) { "Telkomsel 25.000" in shown(p) }
        assertTrue(shown(p), "Telkomsel 25.000" in shown(p) && "25.200" in shown(p) && "Indosat 10.000" !in shown(p))
    }

    /** Job 4.6: the affiliate commission list (a push's page komisi_afiliasi) shows a product's commission for the uplines,
     *  from the commission table the module caches. */
    @Test fun affiliateCommissionList() {
        val bn = openModule()
        acc.fees["S25"] = 300
        runDataService(bn)
        pump(10) { com.bm.sc.bebasbayar.setting.session.DataSession(bn).retrieve("prop:temp:comm:group:map").isNotEmpty() }
        val c = fromPush(bn, "pages/komisi_afiliasi", com.bm.sc.bebasbayar.ui.activity.info.CommissionListActivity::class.java)
        click(c, "PULSA")
        click(c, "TELKOMSEL")
        pump(5) { "Telkomsel 25.000" in shown(c) }
        assertTrue(shown(c), "Telkomsel 25.000" in shown(c) && "150" in shown(c) && "75" in shown(c))
    }
}
