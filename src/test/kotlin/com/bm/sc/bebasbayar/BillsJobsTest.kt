package com.bm.sc.bebasbayar

import android.widget.EditText
import android.widget.RadioButton
import com.bm.sc.bebasbayar.ui.activity.PaymentActivity
import com.bm.sc.bebasbayar.ui.activity.ubp.PLNActivity
import com.bm.sc.bebasbayar.ui.activity.ubp.PulsaActivity
import android.view.View
import com.selrizo.lorneto.R
import com.selrizo.lorneto.stub.bb
import com.selrizo.lorneto.stub.bills
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.bm.sc.bebasbayar.ui.fragment.dialog.StrukFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class BillsJobsTest : BbJobs() {
    /** Inquiry of the seeded electricity bill, confirmed on the payment screen; the PLN screen after the payment reply. */
    private fun payElectricity(balance: Long): PLNActivity {
        val bn = openModule(balance)
        server.bills.bills.first().paid = false
        click(bn, "PLN")
        val pln = follow(bn, PLNActivity::class.java)
        pln.v<RadioButton>(R.id.trx_pln_pasca).performClick()
        pln.v<EditText>(R.id.input_idpel).setText("512345678901")
        pln.v<View>(R.id.btn_inquiry).performClick()
        val pay = follow(pln, PaymentActivity::class.java, 10)
        assertTrue(shown(pay), "NAMA : BUDI SANTOSO" in shown(pay) && "TOTAL BAYAR : Rp 252.500" in shown(pay))
        pay.v<View>(R.id.btn_payment).performClick()
        back(pay, pln)
        pump(10) { server.bills.bills.first().paid || ShadowDialog.getLatestDialog()?.isShowing == true }
        return pln
    }

    /** Job 1.7: the electricity bill of a customer is looked up, confirmed and paid from the SC balance; the receipt opens. */
    @Test fun payElectricityBill() {
        val pln = payElectricity(500_000)
        pump(3) { pln.supportFragmentManager.findFragmentByTag("CetakUlang") != null }
        assertTrue(server.bills.bills.first().paid)
        assertEquals(500_000L - 252_500L, member.balance)
        val t = server.bb.trxOf(member).first()
        assertEquals("PLNPASC", t.product)
        val receipt = pln.supportFragmentManager.findFragmentByTag("CetakUlang") as StrukFragment
        assertTrue(shadowOf(receipt.webView).lastLoadedUrl.endsWith("/invoice/struk/${t.reff}?lite=true"))
    }

    /** Job 1.7, short balance: the server refuses the payment; the bill stays open and nothing is booked. */
    @Test fun payElectricityBillShortBalance() {
        payElectricity(100_000)
        assertEquals(false, server.bills.bills.first().paid)
        assertEquals(100_000L, member.balance)
        assertTrue(server.bb.trxOf(member).none { it.product == "PLNPASC" && it.customer == "512345678901" && it.date.time > System.currentTimeMillis() - 120_000 })
    }

    /** Job 1.1: phone credit: the number's products are listed, one is bought from the SC balance, the serial is shown. */
    @Test fun buyPhoneCredit() {
        val bn = openModule(100_000)
        click(bn, "Pulsa dan data")
        val pa = follow(bn, PulsaActivity::class.java)
        pa.v<EditText>(R.id.pulsa_field_nohp).setText("081298765432")
        pa.v<View>(R.id.btn_inquiry).performClick()
        pump(8) { "Telkomsel 10.000" in shown(pa) }
        assertTrue(shown(pa), "Telkomsel 25.000" in shown(pa) && "XL 10.000" !in shown(pa))
        click(pa, "Telkomsel 10.000")
        pump(3) { views(pa.window.decorView).any { it.id == R.id.btn_pay && it.isShown } }
        views(pa.window.decorView).first { it.id == R.id.btn_pay && it.isShown }.performClick()
        pump(8) { member.balance < 100_000 }
        pump(2)
        assertEquals(100_000L - 10_500L, member.balance)
        val t = server.bb.trxOf(member).first()
        assertEquals("S10" to "081298765432", t.product to t.customer)
        assertTrue(shown(pa), t.extra.getValue("token") in shown(pa))
    }

    /** Job 1.8: a water bill: the PDAM is picked from the module's product list (MENU), the customer's bill is looked up,
     *  confirmed and paid; the balance moves. */
    @Test fun payWaterBill() {
        val bn = openModule(300_000)
        menuLoaded(bn)
        click(bn, "PDAM")
        val pdam = follow(bn, com.bm.sc.bebasbayar.ui.activity.ubp.PDAMActivity::class.java)
        pdam.v<View>(R.id.input_product_code).performClick(); pump(1)
        pick(pdam, "pdam_option", "PDAM Kab. Sleman")
        pdam.v<EditText>(R.id.input_idpel).setText("0101234567")
        pdam.v<View>(R.id.btn_inquiry).performClick()
        val pay = follow(pdam, PaymentActivity::class.java, 10)
        assertTrue(shown(pay), "AGUS PRASETYO" in shown(pay))
        pay.v<View>(R.id.btn_payment).performClick()
        back(pay, pdam)
        pump(10) { member.balance < 300_000 }
        assertEquals(300_000L - 90_000L, member.balance)
        assertEquals("PDAMSLMN" to "0101234567", server.bb.trxOf(member).first().let { it.product to it.customer })
    }

    /** A bill screen's product picked from its option list (MENU products; some screens open it themselves), the customer's bill inquired, confirmed on
     *  the payment screen and paid: the bill's total leaves the balance. */
    private fun <T : android.app.Activity> payBill(item: String, cls: Class<T>, optionTag: String, product: String, customer: String, name: String, total: Long) {
        val bn = openModule(2_000_000)
        menuLoaded(bn)
        click(bn, item)
        val screen = follow(bn, cls)
        pump(2)
        if ((screen as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag(optionTag) == null) {
            screen.findViewById<View>(R.id.input_product_code).performClick(); pump(1)
        }
        pick(screen as androidx.fragment.app.FragmentActivity, optionTag, product)
        screen.findViewById<EditText>(R.id.input_idpel).setText(customer)
        screen.findViewById<View>(R.id.btn_inquiry).performClick()
        val pay = follow(screen, PaymentActivity::class.java, 10)
        assertTrue(shown(pay), name in shown(pay))
        pay.v<View>(R.id.btn_payment).performClick()
        back(pay, screen)
        pump(10) { member.balance < 2_000_000 }
        assertEquals(2_000_000L - total, member.balance)
        assertEquals(customer, server.bb.trxOf(member).first().customer)
    }

    /** Job 1.10: a postpaid mobile bill. */
    @Test fun payPostpaidMobileBill() = payBill("HP pascabayar", com.bm.sc.bebasbayar.ui.activity.ubp.HPPascaActivity::class.java, "hppasca_option",
        "Telkomsel Halo", "081122334455", "DEDI HARTONO", 150_000)

    /** Job 1.12: a pay-TV subscription. */
    @Test fun payTvBill() = payBill("TV", com.bm.sc.bebasbayar.ui.activity.ubp.TVActivity::class.java, "tv_option", "Indovision", "401234567890", "MAYA SARI", 201_500)
}
