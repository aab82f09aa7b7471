package com.bm.sc.bebasbayar

import android.Manifest
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Parcel
import android.widget.TextView
import com.bm.sc.bebasbayar.ui.activity.PaymentActivity
import com.bm.sc.bebasbayar.ui.activity.PrintingActivity
import com.bm.sc.bebasbayar.ui.activity.ubp.PLNActivity
import com.bm.sc.bebasbayar.ui.activity.info.TransactionReportNewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorneto.ride.Screen
import com.selrizo.lorneto.R
import com.selrizo.lorneto.stub.bb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.bm.sc.bebasbayar.ui.fragment.dialog.EditStrukFragment
import com.bm.sc.bebasbayar.ui.fragment.dialog.OpsiEditStrukFragment
import com.bm.sc.bebasbayar.ui.fragment.dialog.StrukFragment
import com.bm.sc.bebasbayar.ui.fragment.dialog.TransactionReceiptFragment
import java.net.URL

class ReportJobsTest : BbJobs() {
    /** The history lists a payment; opening it shows its receipt from the server; share hands the
     *  receipt page's picture to the share sheet. */
    @Test fun transactionHistoryAndReceipt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val bn = openModule(200_000)
        val t = synchronized(server.state) { server.bb.debit(member, "PAY", "PLNPASC", "PLN Pascabayar", "512345678901", 50_000, 2_500, "STRUK PLN*IDPEL : 512345678901*LUNAS")!! }
        val r = receipt<StrukFragment>(bn)
        val page = shadowOf(r.webView).lastLoadedUrl
        assertEquals(server.url + "invoice/struk/${t.reff}?lite=true", page)
        assertTrue(URL(page).readText().contains("LUNAS"))
        // A report's receipt offers no monthly auto-payment of the bill (the payment's receipt does).
        assertTrue(views(r.requireDialog().window!!.decorView).none { it is android.widget.CompoundButton && it.isShown })
        // Robolectric's web view draws no page, so it has no height; here it gets the size the page gives it on a device.
        r.webView.right = 320; r.webView.bottom = 480
        tap(views(r.requireDialog().window!!.decorView).first { it.id == R.id.btn_share && it.isShown })
        val png = sharedPicture(r.requireActivity())
        assertEquals(320 to 480, png.width to png.height)
    }

    /** The picture the share sheet [a] opened (Affinity.shareImageByOtherApp) was given. */
    private fun sharedPicture(a: android.app.Activity): android.graphics.Bitmap {
        val share = startedFrom(a) { it.action == Intent.ACTION_CHOOSER }
        val uri = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        assertEquals("content://com.selrizo.lorneto.file-provider/cache/", uri.toString().substringBefore("images/"))
        val bytes = java.io.File(a.cacheDir, uri.path!!.removePrefix("/cache/")).readBytes()
        return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /** The receipt's print button opens the printer screen, which turns to Bluetooth discovery; the printer
     *  the radio finds, paired before, is listed as paired (unfiltered, under its device class code, its own name below)
     *  and tapping it asks to connect to it. */
    @Test fun receiptPrinterListed() {
        val printer = pairedPrinter()
        val bn = openModule(200_000)
        synchronized(server.state) { server.bb.debit(member, "PAY", "PLNPASC", "PLN Pascabayar", "512345678901", 50_000, 2_500, "STRUK PLN*IDPEL : 512345678901*LUNAS") }
        val r = receipt<StrukFragment>(bn)
        tap(views(r.requireDialog().window!!.decorView).first { it.id == R.id.btn_print && it.isShown })
        val p = follow(r.requireActivity(), PrintingActivity::class.java)
        found(printer)
        shows(p, "RPP02N", "66:12:34:AB:CD:EF")
        val name = p.v<TextView>(R.id.cpdb_printer_name)
        assertEquals(p.deviceAdapter.successColor, name.currentTextColor)
        touchText(p, "RPP02N")
        val ask = ShadowDialog.getLatestDialog()?.window?.decorView?.let { visibleTexts(it) }.orEmpty()
        assertTrue(ask.toString(), "600680" == name.text.toString() && ask.any { "Sambungkan ke printer 600680?" in it })
    }

    /** A receipt printer (RPP02N) paired before with the phone, whose Bluetooth is on. */
    private fun pairedPrinter(): BluetoothDevice {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION)
        val bt = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(bt).setEnabled(true)
        val printer = bt.getRemoteDevice("66:12:34:AB:CD:EF")
        shadowOf(printer).setName("RPP02N")
        shadowOf(printer).setBluetoothClass(Parcel.obtain().run { writeInt(0x0680); setDataPosition(0); BluetoothClass.CREATOR.createFromParcel(this).also { recycle() } })
        shadowOf(bt).setBondedDevices(setOf(printer))
        return printer
    }

    /** The printer screen's discovery has started and the radio finds [printer]. */
    private fun found(printer: BluetoothDevice) {
        val app = RuntimeEnvironment.getApplication()
        pump(5) { app.getSystemService(BluetoothManager::class.java).adapter.isDiscovering }
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer))
    }

    /** The print test (the reports' "Cetak", which the module config lists): its button opens the printer screen,
     *  whose info lists the printers the config supports. */
    @Test fun printTestListsSupportedPrinters() {
        val bn = openModule()
        val t = touchProfile(bn, "Laporan", "Cetak", com.bm.sc.bebasbayar.ui.activity.education.PrintingTestActivity::class.java)
        tap(t.v<android.view.View>(R.id.btn_print))
        val p = follow(t, PrintingActivity::class.java)
        touchMenu(p, "Info")
        pump(3) { (p.supportFragmentManager.findFragmentByTag("supported_printer") as? androidx.fragment.app.DialogFragment)?.dialog != null }
        val list = visibleTexts((p.supportFragmentManager.findFragmentByTag("supported_printer") as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView)
        assertTrue(list.toString(), listOf("Printer yang didukung", "Panda PRJ-58D", "RPP02N", "EPPOS EP5802AI").all { it in list })
    }

    /** The activity [a] starts next that matches [want] (earlier, unrelated starts skipped). */
    private fun startedFrom(a: android.app.Activity, want: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        pump(5) { found = generateSequence { shadowOf(a).nextStartedActivity }.firstOrNull(want); found != null }
        return found ?: error("no such activity started")
    }

    /** The receipt of the member's only payment ([name]), opened from the history page of the bottom bar. */
    @Suppress("UNCHECKED_CAST")
    private fun <F> receipt(bn: android.app.Activity, name: String = "PLN Pascabayar"): F {
        touchTab(bn, R.id.menu_history)
        val rep = follow(bn, TransactionReportNewActivity::class.java)
        shows(rep, name)
        touchText(rep, name)
        pump(8) { rep.supportFragmentManager.findFragmentByTag("CetakUlang") != null }
        return rep.supportFragmentManager.findFragmentByTag("CetakUlang") as F
    }

    /** Edit and share: the receipt of a prepaid electricity purchase (bought on the PLN screen in the form's
     *  order, meter then amount; the server's newer receipt layout) opened from the history shows the product,
     *  token and total; share hands the receipt's picture to the share sheet; print → "Ubah harga", "Lanjut" edits the
     *  receipt text the server gave (shop price, header, footer), the printer screen gets the edited receipt (as in receiptPrinterListed)
     *  and the paired printer picked there prints it. */
    @Test fun receiptEditedAndShared() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val printer = pairedPrinter()
        val bn = openModule(200_000)
        touchText(bn, "PLN")
        val pln = follow(bn, PLNActivity::class.java)
        pump(2); dismissTip(pln)
        tap(pln.v<android.widget.RadioButton>(R.id.trx_pln_pra))
        type(pln.v<android.widget.EditText>(R.id.input_idpel), "14012345678")
        tap(pln.v<android.view.View>(R.id.input_nominal))
        touchPick(pln, "pln_nominal_option", "Token PLN 100.000")
        tap(pln.v<android.view.View>(R.id.btn_inquiry))
        val pay = follow(pln, PaymentActivity::class.java, 10)
        tap(pay.v<android.view.View>(R.id.btn_payment))
        back(pay, pln)
        pump(10) { synchronized(server.state) { server.bb.trxOf(member).any { it.product == "PLNPRA" } } }
        val token = synchronized(server.state) { server.bb.trxOf(member).first().extra.getValue("token") }
        val r = receipt<TransactionReceiptFragment>(bn, "PLN Prabayar")
        val dv = r.requireDialog().window!!.decorView
        pump(5) { visibleTexts(dv).containsAll(listOf("PLN Prabayar", "Rp 102.500", token, "SITI AMINAH")) }
        assertTrue(visibleTexts(dv).toString(), visibleTexts(dv).containsAll(listOf("PLN Prabayar", "Rp 102.500", token, "SITI AMINAH")))
        val rep = r.requireActivity()
        tap(dv.findViewById<android.view.View>(R.id.btn_share))
        val png = sharedPicture(rep)
        assertEquals(r.shareLayout.width to r.shareLayout.height, png.width to png.height)
        tap(dv.findViewById<android.view.View>(R.id.btn_print))
        pump(3) { rep.supportFragmentManager.fragments.any { it is OpsiEditStrukFragment && it.view != null } }
        val opsi = rep.supportFragmentManager.fragments.filterIsInstance<OpsiEditStrukFragment>().first().requireView()
        touchText(opsi, "Ubah harga")
        touchText(opsi, "Lanjut")
        pump(3) { rep.supportFragmentManager.fragments.any { it is EditStrukFragment && it.view != null } }
        val edit = rep.supportFragmentManager.fragments.filterIsInstance<EditStrukFragment>().first().requireView()
        type(edit.findViewById<android.widget.EditText>(R.id.tie_input_nominal), "105000")
        type(edit.findViewById<android.widget.EditText>(R.id.tie_input_header), "TOKO SARI")
        type(edit.findViewById<android.widget.EditText>(R.id.tie_input_footer), "Terima kasih")
        tap(edit.findViewById<android.view.View>(R.id.btn_reset))
        val p = follow(rep, PrintingActivity::class.java)
        val print = p.intent
        val inv = print.getStringExtra("tag:inv")!!
        // The shop's price line follows the receipt's rows (total, token) and comes before its closing note.
        assertTrue(inv, inv.startsWith("<center><b>TOKO SARI</b></center>\n\nSTRUK PEMBAYARAN PLN Prabayar\n\nIDPEL : 14012345678\n")
            && "TOTAL BAYAR : Rp 102.500\nTOKEN : $token\n\n<b>Tarif Toko  : Rp105.000,-</b>\n\n\nLUNAS" in inv
            && inv.endsWith("<center><b>Terima kasih</b></center>"))
        assertTrue(print.getBooleanExtra(PrintingActivity.TAG_IS_EDIT_STRUK, false))
        found(printer)
        touchText(p, "RPP02N")
        touchConfirm("Sambungkan ke printer RPP02N?")
        touchConfirm("Cetak berhasil")
        val sink = shadowOf(p.bluetoothSocket).outputStreamSink
        val got = String(ByteArray(sink.available()).also { sink.read(it) })
        assertTrue(got, listOf("TOKO SARI", "TOTAL BAYAR : Rp 102.500\nTOKEN : $token", "Tarif Toko  : Rp105.000,-", "LUNAS", "Terima kasih").all { it in got })
    }

    /** The cashback report lists the cashback credited to the member; a search no row matches leaves the list's
     *  empty row, its title above its subtitle. */
    @Test fun cashbackReport() {
        val bn = openModule(200_000)
        synchronized(server.state) { server.bb.credit(member, "CASHBACK", "CB", "Cashback PLN Pascabayar", member.id, 1_250) }
        val rep = touchProfile(bn, "Laporan", "Laporan Cashback", com.bm.sc.bebasbayar.ui.activity.info.CashbackReportActivity::class.java)
        shows(rep, "Cashback PLN Pascabayar", "1.250")
        type(rep.v(R.id.report_recycler_search), "pulsa")
        val t = texts(rep)
        assertTrue(t.toString(), "Cashback PLN Pascabayar" !in t && "Belum ada data" in t && "Data akan tampil di sini" in t
            && Screen.above(Screen.byText(rep, "Belum ada data")!!, Screen.byText(rep, "Data akan tampil di sini")!!))
    }

    /** Transfers received from another member are listed with the sender's name; one of last month's last day shows
     *  once the start date (above the end date) is moved back to it in the picker and "Cari" is tapped by its words. */
    @Test fun receivedTransferReport() {
        val bn = openModule(200_000)
        val from = synchronized(server.state) { server.bb.addMember("081298765432", "Dewi Lestari", "654321", 100_000) }
        synchronized(server.state) { server.bb.credit(member, "RECEIVE", "SCTI", "Terima Transfer SC", from.id, 40_000, "", mapOf("name" to from.name, "note" to "bayar arisan")) }
        val eve = bookLastMonth(member.id, "RECEIVE", "SCTI", "Terima Transfer SC", "BB9", 15_000, 0, true, mapOf("name" to "Budi Santoso", "note" to ""))
        val rep = touchProfile(bn, "Laporan", "Laporan Transfer Masuk", com.bm.sc.bebasbayar.ui.activity.info.TransferReportActivity::class.java)
        shows(rep, "Dewi Lestari", "40.000")
        assertTrue(shown(rep), "Budi Santoso" !in shown(rep))
        assertTrue(Screen.above(rep.v(R.id.input_date_start), rep.v(R.id.input_date_end)))
        tap(rep.v<android.view.View>(R.id.input_date_start))
        touchDayLastMonth(rep.startDatePicker, eve)
        tapText(rep.window.decorView, "Cari")
        pump(8) { "Budi Santoso" in shown(rep) }
        assertTrue(shown(rep), "Budi Santoso" in shown(rep) && "15.000" in shown(rep) && "Dewi Lestari" in shown(rep))
    }

    /** The monthly report (from the history's summary card) totals what came in and went out. */
    @Test fun monthlyIncomeExpenseReport() {
        val bn = openModule(200_000)
        synchronized(server.state) { server.bb.debit(member, "PAY", "PDAMSLMN", "PDAM Kab. Sleman", "0101234567", 87_500, 2_500) }
        synchronized(server.state) { server.bb.credit(member, "RECEIVE", "SCTI", "Terima Transfer SC", "BB1", 30_000) }
        touchTab(bn, R.id.menu_history)
        val hist = follow(bn, TransactionReportNewActivity::class.java)
        tap(hist.findViewById<android.view.View>(R.id.card_view))
        val rep = follow(hist, com.bm.sc.bebasbayar.ui.activity.info.LaporanSpeedCashActivity::class.java)
        shows(rep, "90.000", "30.000")
    }

    /** The text-transaction formats (a push's page list_produk) list the module's bill groups and the SMS centre numbers,
     *  each with its operator; a group's product shows its formats and the table of its product codes, which goes when the
     *  user steps back to another group. */
    @Test fun textTransactionFormats() {
        val bn = openModule()
        val tt = fromPush(bn, "pages/list_produk", com.bm.sc.bebasbayar.ui.activity.info.TextTrxActivity::class.java)
        shows(tt, "PDAM", "Indosat\n085799990002", "Telkomsel\n081299990001", "XL\n081799990003")
        touchText(tt, "PDAM")
        touchText(tt, "PDAM")
        shows(tt, "Daftar produk\nKode produk\nProduk\nPDAMSLMN\nPDAM Kab. Sleman\nPDAMYK\nPDAM Kota Yogyakarta")
        tt.onBackPressed(); tt.onBackPressed()
        touchText(tt, "GAS")
        pump(5) { "PLN" !in shown(tt) }
        assertTrue(shown(tt), "GAS" in shown(tt) && "PDAMSLMN" !in shown(tt))
    }

    /** The price list (help centre) shows a provider's credit products with the prices of the module's menu data;
     *  its download button saves the list as a PDF in Downloads. */
    @Test fun creditPriceList() {
        val bn = openModule()
        runDataService(bn)
        pump(10) { com.bm.sc.bebasbayar.setting.session.DataSession(bn).retrieve("prop:temp:pulsa:new").isNotEmpty() }
        val p = touchProfile(bn, "Pusat Bantuan", "Harga Pulsa & Game", com.bm.sc.bebasbayar.ui.activity.info.PulsaGamePriceActivity::class.java)
        pump(8) { "TELKOMSEL" in shown(p) }
        touchText(p, "TELKOMSEL")
        pump(5) { "Telkomsel 25.000" in shown(p) }
        assertTrue(shown(p), "Telkomsel 25.000" in shown(p) && "25.200" in shown(p) && "Indosat 10.000" !in shown(p))
        tap(p.v<android.view.View>(R.id.btn_print))
        val cls = com.bm.sc.bebasbayar.service.BBDownloadManager::class.java
        val i = generateSequence { shadowOf(p.application).nextStartedService }.lastOrNull { it.component?.className == cls.name }!!
        org.robolectric.Robolectric.buildIntentService(cls, i).create().startCommand(0, 1)
        val pdf = java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), i.getStringExtra("file:name:tag")!!)
        pump(15) { pdf.length() > 0 }
        val text = String(pdf.readBytes(), Charsets.ISO_8859_1)
        assertTrue(text, text.startsWith("%PDF") && "TELKOMSEL  Telkomsel 25.000  Rp 25.200" in text)
    }

    /** Bonus: the bonus report (a push's page report/bonus_komisi_afiliasi) lists the member's bonus from a payment of
     *  its downline (half the bill's commission), not from another member's payment; last month's bonus shows once the start
     *  date is moved back to it in the picker and the magnifier is tapped once. */
    @Test fun bonusReport() {
        val bn = openModule()
        val friend = synchronized(server.state) { server.bb.addMember("081298765432", "Dewi Lestari", "654321", 100_000).also { it.extra["upline"] = member.id } }
        synchronized(server.state) { server.bb.debit(friend, "PAY", "PLNPASC", "PLN Pascabayar", "512345678901", 50_000, 2_500) }
        val eve = bookLastMonth(friend.id, "PAY", "PDAMSLMN", "PDAM Kab. Sleman", "0011223344", 30_000, 2_500)
        synchronized(server.state) { server.bb.debit(server.bb.addMember("081377776666", "Andi Pratama", "111222", 100_000), "PAY", "PDAMSLMN", "PDAM Kab. Sleman", "0101234567", 87_500, 2_500) }
        val r = fromPush(bn, "pages/report/bonus_komisi_afiliasi", com.bm.sc.bebasbayar.ui.activity.info.ReportingActivity::class.java)
        shows(r, "Dewi Lestari", "PLN Pascabayar", "512345678901", "250")
        assertTrue(shown(r), "Andi Pratama" !in shown(r) && "0011223344" !in shown(r))
        assertTrue(Screen.above(r.v(R.id.input_date_start), r.v(R.id.input_date_end)))
        tap(r.v<android.view.View>(R.id.input_date_start))
        touchDayLastMonth(r.startDatePicker, eve)
        tap(shown(r, R.id.btn_search).single())
        pump(8) { "0011223344" in shown(r) }
        assertTrue(shown(r), "PDAM Kab. Sleman" in shown(r) && "0011223344" in shown(r) && "512345678901" in shown(r))
    }

    /** The affiliate commission list (a push's page komisi_afiliasi) shows a product's commission for the uplines,
     *  from the commission table the module caches. */
    @Test fun affiliateCommissionList() {
        val bn = openModule()
        synchronized(server.state) { acc.fees["S25"] = 300 }
        runDataService(bn)
        pump(10) { com.bm.sc.bebasbayar.setting.session.DataSession(bn).retrieve("prop:temp:comm:group:map").isNotEmpty() }
        val c = fromPush(bn, "pages/komisi_afiliasi", com.bm.sc.bebasbayar.ui.activity.info.CommissionListActivity::class.java)
        touchText(c, "PULSA")
        touchText(c, "TELKOMSEL")
        pump(5) { "Telkomsel 25.000" in shown(c) }
        assertTrue(shown(c), "Telkomsel 25.000" in shown(c) && "150" in shown(c) && "75" in shown(c))
    }
}
