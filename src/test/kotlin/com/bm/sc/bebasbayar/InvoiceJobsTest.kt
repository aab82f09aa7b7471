package com.bm.sc.bebasbayar

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AbsListView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.bm.sc.bebasbayar.ui.activity.cash.InvoiceActivity
import com.bm.sc.bebasbayar.ui.activity.cash.QRPayActivity
import com.bm.sc.bebasbayar.ui.fragment.cash.InvoiceCreateFragment
import com.bm.sc.bebasbayar.ui.fragment.cash.InvoiceViewFragment
import com.bm.sc.util.format.Locales
import com.selrizo.lorneto.R
import com.selrizo.lorneto.stub.BbInvoice
import com.selrizo.lorneto.stub.bb
import com.selrizo.lorneto.stub.invoices
import org.junit.Assert.assertEquals
import org.junit.Test

class InvoiceJobsTest : BbJobs() {
    /** Invoices ("Buat" tab of InvoiceActivity, opened by its intent): an item is typed in, the customer is picked from the
     *  ids the member sent money to (im/listid), and the preview shows the invoice with its owner's name (merchants/checkid). */
    @Test fun createInvoice() {
        val bn = openModule()
        val to = synchronized(server.state) { server.bb.addMember("081298765432", "Dewi Lestari", "654321", 0) }
        synchronized(server.state) { server.bb.debit(member, "TRANSFER", "SCTI", "Transfer SC", to.id, 25_000, extra = mapOf("name" to to.name)) }
        bn.startActivity(Intent(bn, InvoiceActivity::class.java))
        val inv = follow(bn, InvoiceActivity::class.java)
        pump(2); dismissTip(inv)
        tapText(inv.window.decorView, "Buat")
        val create = inv.supportFragmentManager.findFragmentById(R.id.invoice_container) as InvoiceCreateFragment
        type(inv.v<EditText>(R.id.input_title), "Kue Lebaran")
        type(inv.v<EditText>(R.id.input_desc), "Pesanan toples")
        tap(inv.v<View>(R.id.btn_add_item))
        option(inv, "Masukkan Item")
        pump(5) { views(inv.window.decorView).any { it.id == R.id.invoice_item_name && it.isShown } }
        val form = views(inv.window.decorView).filter { it.isShown }
        type((form.first { it.id == R.id.invoice_item_name } as EditText), "Nastar")
        type((form.first { it.id == R.id.invoice_item_qty } as EditText), "2")
        type((form.first { it.id == R.id.invoice_item_price } as EditText), "60000")
        tap(form.first { it.id == R.id.btn_add_item && it is Button }); pump(1)
        assertEquals(120_000.0, create.total, 0.0)
        tap(inv.v<View>(R.id.transaction_import_idpel))
        option(inv, "Riwayat Transaksi")
        pump(8) { create.childFragmentManager.findFragmentByTag("list_ids_option")?.view?.let { v -> views(v).any { it is TextView && it.text.toString() == "Dewi Lestari" } } == true }
        val ids = create.childFragmentManager.findFragmentByTag("list_ids_option")!!.view!!
        tap(views(ids).first { it is TextView && it.text.toString() == "Dewi Lestari" }); pump(1)
        assertEquals(to.id, create.inputBuyer.text.toString())
        tap(inv.v<View>(R.id.btn_preview))
        pump(8) { (create.childFragmentManager.findFragmentByTag("invoice_preview") as? InvoiceViewFragment)?.buyerTextView?.text?.contains(member.name) == true }
        val view = create.childFragmentManager.findFragmentByTag("invoice_preview") as InvoiceViewFragment
        assertEquals("Akun Tujuan: \n" + member.name, view.buyerTextView.text.toString())
        assertEquals(listOf(member.id, to.id, 120_000.0), listOf(view.invoice.owner, view.invoice.buyer, view.invoice.nominal))
    }

    /** Invoices ("Buat" tab): of two items typed in, the member deletes one by its row's delete icon; its row goes and
     *  the amount is the other item's. */
    @Test fun deleteInvoiceItem() {
        val bn = openModule()
        bn.startActivity(Intent(bn, InvoiceActivity::class.java))
        val inv = follow(bn, InvoiceActivity::class.java)
        pump(2); dismissTip(inv)
        tapText(inv.window.decorView, "Buat")
        val create = inv.supportFragmentManager.findFragmentById(R.id.invoice_container) as InvoiceCreateFragment
        for ((name, qty, price) in listOf(Triple("Nastar", "2", "60000"), Triple("Kastengel", "1", "50000"))) {
            tap(inv.v<View>(R.id.btn_add_item))
            option(inv, "Masukkan Item")
            pump(5) { views(inv.window.decorView).any { it.id == R.id.invoice_item_name && it is EditText && it.isShown } }
            val form = views(inv.window.decorView).filter { it.isShown }
            type((form.first { it.id == R.id.invoice_item_name && it is EditText } as EditText), name)
            type((form.first { it.id == R.id.invoice_item_qty && it is EditText } as EditText), qty)
            type((form.first { it.id == R.id.invoice_item_price && it is EditText } as EditText), price)
            tap(form.first { it.id == R.id.btn_add_item && it is Button }); pump(1)
        }
        val row = (0 until create.itemList.childCount).map { create.itemList.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.invoice_item_name).text.toString() == "Nastar" }
        tap(row.findViewById(R.id.invoice_item_delete)); pump(1)
        val rows = views(create.itemList).filter { it.id == R.id.invoice_item_name && it.isShown }.map { (it as TextView).text.toString() }
        assertEquals(listOf("Kastengel"), rows)
        assertEquals(Locales.money(50_000.0), create.inputNominal.text.toString())
    }

    /** Invoices ("Bayar" tab, InvoiceActivity's first): a member's transfer QR is scanned ([scan]); the scanner decrypts it and sends its check, the QR pay screen shows the
     *  member the stand-in found, takes the amount and PIN, and the transfer reaches that member. */
    @Test fun payInvoiceQr() {
        val bn = openModule()
        val to = synchronized(server.state) { server.bb.addMember("081298765432", "Dewi Lestari", "654321", 0) }
        val pay = scan(bn, "QR:SC:TRANSFER:${to.id}")
        assertEquals(listOf(to.name, "ID: ${to.id}"), listOf(R.id.merchant_tujuan, R.id.merchant_tujuan_sub).map { pay.v<TextView>(it).text.toString() })
        type(views(pay.window.decorView).filterIsInstance<EditText>().first { it.id == R.id.scti_input && it.isShown }, "25000")
        assertEquals("Transfer ke ${to.name} berhasil", payWithPin(pay))
        assertEquals(listOf(475_000L, 25_000L), synchronized(server.state) { listOf(member.balance, to.balance) })
    }

    /** Invoices ("Bayar" tab): an issuer's invoice QR (a type other than TRANSFER, and the invoice id) is scanned; its check
     *  (CHECK_BUY) shows the invoice's payee and fixed amount on the QR pay screen, the PIN pays that amount, the invoice is paid. */
    @Test fun payIssuerInvoiceQr() {
        val bn = openModule()
        val (to, bill) = synchronized(server.state) {
            val to = server.bb.addMember("081298765432", "Dewi Lestari", "654321", 0)
            to to BbInvoice("INV${server.bb.next()}", to.id, 120_000).also { server.invoices += it }
        }
        val pay = scan(bn, "QR:SC:INVOICE:${bill.id}")
        assertEquals(listOf(to.name, Locales.money(120_000)), listOf(R.id.merchant_tujuan, R.id.qr_pay).map { pay.v<TextView>(it).text.toString() })
        val shown = payWithPin(pay)
        synchronized(server.state) {
            assertEquals("Pembelian di ${to.name} berhasil. ID transaksi ${server.bb.trxOf(member).first().reff}", shown)
            assertEquals(listOf(380_000L, 120_000L, true), listOf(member.balance, to.balance, bill.paid))
        }
    }

    /** Opens InvoiceActivity (Bayar, its first tab) from [bn] and hands its scanner the QR of [payload], encrypted as an issuer
     *  does (the camera, a device: the decoded text goes to the scanner's callback); the QR pay screen its check opens. */
    private fun scan(bn: Activity, payload: String): QRPayActivity {
        bn.startActivity(Intent(bn, InvoiceActivity::class.java))
        val inv = follow(bn, InvoiceActivity::class.java)
        val scan = inv.supportFragmentManager.findFragmentById(R.id.invoice_container) as com.bm.sc.bebasbayar.ui.fragment.cash.InvoicePayFragment
        val callback = com.journeyapps.barcodescanner.BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
            .get(scan.barcodeView.barcodeView) as com.journeyapps.barcodescanner.BarcodeCallback
        val text = com.bm.sc.util.format.RSA(inv).encrypt(payload)
        callback.barcodeResult(com.journeyapps.barcodescanner.BarcodeResult(com.google.zxing.Result(text, null, null, com.google.zxing.BarcodeFormat.QR_CODE), null))
        return follow(inv, QRPayActivity::class.java, 10)
    }

    /** Taps Bayar on [pay], types the member's PIN in its dialog and confirms; the success text the screen then shows. */
    private fun payWithPin(pay: QRPayActivity): String {
        tap(pay.v<View>(R.id.btn_pay))
        val pin = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        type(pin.findViewById<EditText>(R.id.password_field), member.pin)
        tap(pin.findViewById<View>(R.id.button_ok))
        pump(10) { pay.v<TextView>(R.id.success_msg).text.isNotEmpty() }
        return pay.v<TextView>(R.id.success_msg).text.toString()
    }

    /** Taps the row [text] of the option list (Affinity.option) [a] shows. */
    private fun option(a: Activity, text: String) {
        fun row() = views(a.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        pump(5) { row() != null }
        tap(row() ?: error("no option '$text': " + shown(a)))
    }
}
