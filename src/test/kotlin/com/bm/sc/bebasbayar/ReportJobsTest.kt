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
}
