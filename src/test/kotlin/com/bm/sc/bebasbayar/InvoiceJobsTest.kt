package com.bm.sc.bebasbayar

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AbsListView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.bm.sc.bebasbayar.ui.activity.cash.InvoiceActivity
import com.bm.sc.bebasbayar.ui.fragment.cash.InvoiceCreateFragment
import com.bm.sc.bebasbayar.ui.fragment.cash.InvoiceViewFragment
import com.google.android.material.tabs.TabLayout
import com.selrizo.lorneto.R
import com.selrizo.lorneto.stub.bb
import org.junit.Assert.assertEquals
import org.junit.Test

class InvoiceJobsTest : BbJobs() {
    /** Job 2.12 ("Buat" tab of InvoiceActivity, opened by its intent): an item is typed in, the customer is picked from the
     *  ids the member sent money to (im/listid), and the preview shows the invoice with its owner's name (merchants/checkid). */
    @Test fun createInvoice() {
        val bn = openModule()
        val to = synchronized(server.state) { server.bb.addMember("081298765432", "Dewi Lestari", "654321", 0) }
        synchronized(server.state) { server.bb.debit(member, "TRANSFER", "SCTI", "Transfer SC", to.id, 25_000, extra = mapOf("name" to to.name)) }
        bn.startActivity(Intent(bn, InvoiceActivity::class.java))
        val inv = follow(bn, InvoiceActivity::class.java)
        inv.v<TabLayout>(R.id.invoice_tab).getTabAt(1)!!.select(); pump(1)
        val create = inv.supportFragmentManager.findFragmentById(R.id.invoice_container) as InvoiceCreateFragment
        inv.v<EditText>(R.id.input_title).setText("Kue Lebaran")
        inv.v<EditText>(R.id.input_desc).setText("Pesanan toples")
        inv.v<View>(R.id.btn_add_item).performClick()
        option(inv, "Masukkan Item")
        pump(5) { views(inv.window.decorView).any { it.id == R.id.invoice_item_name && it.isShown } }
        val form = views(inv.window.decorView).filter { it.isShown }
        (form.first { it.id == R.id.invoice_item_name } as EditText).setText("Nastar")
        (form.first { it.id == R.id.invoice_item_qty } as EditText).setText("2")
        (form.first { it.id == R.id.invoice_item_price } as EditText).setText("60000")
        form.first { it.id == R.id.btn_add_item && it is Button }.performClick(); pump(1)
        assertEquals(120_000.0, create.total, 0.0)
        inv.v<View>(R.id.transaction_import_idpel).performClick()
        option(inv, "Riwayat Transaksi")
        pump(8) { create.childFragmentManager.findFragmentByTag("list_ids_option")?.view?.let { v -> views(v).any { it is TextView && it.text.toString() == "Dewi Lestari" } } == true }
        val ids = create.childFragmentManager.findFragmentByTag("list_ids_option")!!.view!!
        var row: View? = views(ids).first { it is TextView && it.text.toString() == "Dewi Lestari" }
        while (row != null && !row.isClickable) row = row.parent as? View
        row!!.performClick(); pump(1)
        assertEquals(to.id, create.inputBuyer.text.toString())
        inv.v<View>(R.id.btn_preview).performClick()
        pump(8) { (create.childFragmentManager.findFragmentByTag("invoice_preview") as? InvoiceViewFragment)?.buyerTextView?.text?.contains(member.name) == true }
        val view = create.childFragmentManager.findFragmentByTag("invoice_preview") as InvoiceViewFragment
        assertEquals("Akun Tujuan: \n" + member.name, view.buyerTextView.text.toString())
        assertEquals(listOf(member.id, to.id, 120_000.0), listOf(view.invoice.owner, view.invoice.buyer, view.invoice.nominal))
    }

    /** Job 2.12 ("Bayar" tab, InvoiceActivity's first): a member's transfer QR is scanned (the camera, a device: the test hands
     *  the decoded text to the scanner's callback); the scanner decrypts it and sends its check, the QR pay screen shows the
     *  member the stand-in found, takes the amount and PIN, and the transfer reaches that member. */
    @Test fun payInvoiceQr() {
        val bn = openModule()
        val to = synchronized(server.state) { server.bb.addMember("081298765432", "Dewi Lestari", "654321", 0) }
        bn.startActivity(Intent(bn, InvoiceActivity::class.java))
        val inv = follow(bn, InvoiceActivity::class.java)
        val scan = inv.supportFragmentManager.findFragmentById(R.id.invoice_container) as com.bm.sc.bebasbayar.ui.fragment.cash.InvoicePayFragment
        val callback = com.journeyapps.barcodescanner.BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
            .get(scan.barcodeView.barcodeView) as com.journeyapps.barcodescanner.BarcodeCallback
        val text = com.bm.sc.util.format.RSA(inv).encrypt("QR:SC:TRANSFER:${to.id}")
        callback.barcodeResult(com.journeyapps.barcodescanner.BarcodeResult(com.google.zxing.Result(text, null, null, com.google.zxing.BarcodeFormat.QR_CODE), null))
        val pay = follow(inv, com.bm.sc.bebasbayar.ui.activity.cash.QRPayActivity::class.java, 10)
        assertEquals(listOf(to.name, "ID: ${to.id}"), listOf(R.id.merchant_tujuan, R.id.merchant_tujuan_sub).map { pay.v<TextView>(it).text.toString() })
        views(pay.window.decorView).filterIsInstance<EditText>().first { it.id == R.id.scti_input && it.isShown }.setText("25000")
        pay.v<View>(R.id.btn_pay).performClick()
        val pin = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        pin.findViewById<EditText>(R.id.password_field).setText(member.pin)
        pin.findViewById<View>(R.id.button_ok).performClick()
        pump(10) { pay.v<TextView>(R.id.success_msg).text.isNotEmpty() }
        assertEquals("Transfer ke ${to.name} berhasil", pay.v<TextView>(R.id.success_msg).text.toString())
        assertEquals(listOf(475_000L, 25_000L), synchronized(server.state) { listOf(member.balance, to.balance) })
    }

    /** Taps the row [text] of the option list (Affinity.option) [a] shows. */
    private fun option(a: Activity, text: String) {
        fun row() = views(a.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        pump(5) { row() != null }
        var v: View = row() ?: error("no option '$text': " + shown(a))
        while (v.parent !is AbsListView) v = v.parent as View
        val lv = v.parent as AbsListView
        lv.performItemClick(v, lv.getPositionForView(v), 0); pump(1)
    }
}
