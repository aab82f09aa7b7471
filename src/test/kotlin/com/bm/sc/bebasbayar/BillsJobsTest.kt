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
import com.selrizo.lorneto.stub.emoneyFree
import com.selrizo.lorneto.stub.autoDebits
import com.selrizo.lorneto.stub.tkReg
import com.selrizo.lorneto.stub.pulsaCatalog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.bm.sc.bebasbayar.ui.fragment.dialog.StrukFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class BillsJobsTest : BbJobs() {
    /** The PLN screen with the seeded electricity bill's customer id typed (postpaid), the member's balance [balance]. */
    private fun electricityCustomer(balance: Long): PLNActivity {
        val bn = openModule(balance)
        synchronized(server.state) { server.bills.bills.first().paid = false }
        click(bn, "PLN")
        val pln = follow(bn, PLNActivity::class.java)
        pump(2); dismissTip(pln)
        tap(pln.v<RadioButton>(R.id.trx_pln_pasca))
        type(pln.v<EditText>(R.id.input_idpel), "512345678901")
        return pln
    }

    /** Inquiry of the seeded electricity bill, confirmed on the payment screen; the PLN screen after the payment reply. */
    private fun payElectricity(balance: Long): PLNActivity {
        val pln = electricityCustomer(balance)
        payInquiry(pln, R.id.btn_inquiry, "BUDI SANTOSO", "Total Bayar", "Rp 252.500") { server.bills.bills.first().paid || (ShadowDialog.getLatestDialog() as? cn.pedant.SweetAlert.SweetAlertDialog)?.isShowing == true }
        return pln
    }

    /** The electricity bill of a customer is looked up, confirmed and paid from the SC balance; the receipt opens.
     *  There the member asks for this bill to be paid each month from day 5 to 10: the stand-in holds that schedule. */
    @Test fun payElectricityBill() {
        val pln = payElectricity(500_000)
        pump(10) { pln.supportFragmentManager.findFragmentByTag("CetakUlang") != null }
        assertTrue(synchronized(server.state) { server.bills.bills.first().paid })
        assertEquals(500_000L - 252_500L, synchronized(server.state) { member.balance })
        val t = synchronized(server.state) { server.bb.trxOf(member).first() }
        assertEquals("PLNPASC", t.product)
        val receipt = pln.supportFragmentManager.findFragmentByTag("CetakUlang") as StrukFragment
        assertTrue(shadowOf(receipt.webView).lastLoadedUrl.endsWith("/invoice/struk/${t.reff}?lite=true"))
        val panel = receipt.requireDialog().window!!.decorView
        tapText(panel, "Bayar otomatis tagihan ini tiap bulan")
        tap(panel.findViewById(R.id.spinner_date_start)); tapText(windows().last(), "5")
        tap(panel.findViewById(R.id.spinner_date_end)); tapText(windows().last(), "10")
        tapText(panel, "Simpan")
        pump(10) { synchronized(server.state) { server.autoDebits.isNotEmpty() } }
        assertEquals(listOf("PLNPASC", "512345678901", 5, 10), synchronized(server.state) { server.autoDebits.single().let { listOf(it.product, it.customer, it.day, it.dayEnd) } })
        // Turned (the screen rebuilt, as a rotation does): the rebuilt receipt keeps the auto-debit form and the home button.
        val turned = started.last { it.get() === pln }.recreate().get() as PLNActivity; pump(2)
        val again = (turned.supportFragmentManager.findFragmentByTag("CetakUlang") as StrukFragment).requireView()
        assertEquals(listOf(true, true), listOf(R.id.expandable_form_header, R.id.btn_home).map { again.findViewById<View>(it).isShown })
    }

    /** Short balance: the payment screen shows the bill and the balance with the top-up button (Isi Saldo) in place
     *  of the pay button (PaymentActivity, balance below the bill); the top-up opens the balance screen; the bill stays open
     *  and nothing is booked. */
    @Test fun payElectricityBillShortBalance() {
        val pln = electricityCustomer(100_000)
        tap(pln.v<View>(R.id.btn_inquiry))
        val pay = follow(pln, PaymentActivity::class.java, 10)
        for (w in listOf("BUDI SANTOSO", "Rp 252.500", "Rp 100.000")) {
            findShown(pay.window.decorView) { it is android.widget.TextView && w in it.text.toString().replace('\u00a0', ' ') }?.let { bringOnScreen(it) }
            assertTrue(shown(pay), w in shown(pay))
        }
        assertTrue(!pay.v<View>(R.id.btn_payment).isShown)
        tap(pay.v<View>(R.id.btn_topup))
        follow(pay, com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity::class.java)
        assertEquals(false, synchronized(server.state) { server.bills.bills.first().paid })
        assertEquals(100_000L, synchronized(server.state) { member.balance })
        assertTrue(synchronized(server.state) { server.bb.trxOf(member).none { it.product == "PLNPASC" && it.customer == "512345678901" && it.date.time > System.currentTimeMillis() - 120_000 } })
    }

    /** An electricity bill with no balance: the PLN screen hides its buttons and tells the member that the balance is too low.
     *  Its product page stops on a certificate error even when the member answers yes. */
    @Test fun electricityScreenWithNoBalance() {
        val bn = openModule(0)
        click(bn, "PLN")
        val pln = follow(bn, PLNActivity::class.java)
        pump(2); dismissTip(pln)
        assertTrue(shown(pln), "Saldo tidak cukup" in shown(pln))
        val answers = mutableListOf<String>()
        shadowOf(pln.v<android.webkit.WebView>(R.id.wv_content_pln)).webViewClient.onReceivedSslError(null, object : android.webkit.SslErrorHandler() {
            override fun proceed() { answers += "proceed" }
            override fun cancel() { answers += "cancel" }
        }, android.net.http.SslError(android.net.http.SslError.SSL_UNTRUSTED, android.net.http.SslCertificate("CN=pay.example", "CN=x", null as java.util.Date?, null), server.url))
        pump(5) { (ShadowDialog.getLatestDialog() as? cn.pedant.SweetAlert.SweetAlertDialog)?.isShowing == true }
        tap((ShadowDialog.getLatestDialog() as cn.pedant.SweetAlert.SweetAlertDialog).getButton(cn.pedant.SweetAlert.SweetAlertDialog.BUTTON_POSITIVE)); pump(1)
        assertEquals(listOf("cancel"), answers)
    }

    /** Phone credit: the number's products are listed, one is bought from the SC balance, the serial is shown. */
    @Test fun buyPhoneCredit() {
        val bn = openModule(100_000)
        click(bn, "Pulsa dan data")
        val pa = follow(bn, PulsaActivity::class.java)
        pump(2); dismissTip(pa)
        type(pa.v<EditText>(R.id.pulsa_field_nohp), "081298765432")   // the number typed is inquired by itself (btn_inquiry stays hidden)
        pump(8) { "Telkomsel 10.000" in shown(pa) }
        assertTrue(shown(pa), "Telkomsel 25.000" in shown(pa) && "XL 10.000" !in shown(pa))
        click(pa, "Telkomsel 10.000")
        pump(3) { views(pa.window.decorView).any { it.id == R.id.btn_pay && it.isShown } }
        tap(views(pa.window.decorView).first { it.id == R.id.btn_pay && it.isShown })
        pump(8) { synchronized(server.state) { member.balance < 100_000 } }
        assertEquals(100_000L - 10_500L, synchronized(server.state) { member.balance })
        val t = synchronized(server.state) { server.bb.trxOf(member).first() }
        assertEquals("S10" to "081298765432", t.product to t.customer)
        val token = synchronized(server.state) { t.extra.getValue("token") }
        pump(8) { token in shown(pa) }
        assertTrue(shown(pa), token in shown(pa))
    }

    /** A water bill: the PDAM is picked from the module's product list (MENU), the customer's bill is looked up,
     *  confirmed and paid; the balance moves. */
    @Test fun payWaterBill() {
        val bn = openModule(300_000)
        menuLoaded(bn)
        click(bn, "PDAM")
        val pdam = follow(bn, com.bm.sc.bebasbayar.ui.activity.ubp.PDAMActivity::class.java)
        tap(pdam.v<View>(R.id.input_product_code)); pump(1)
        pick(pdam, "pdam_option", "PDAM Kab. Sleman")
        type(pdam.v<EditText>(R.id.input_idpel), "0101234567")
        payInquiry(pdam, R.id.btn_inquiry, "AGUS PRASETYO")
        assertEquals(300_000L - 90_000L, synchronized(server.state) { member.balance })
        assertEquals("PDAMSLMN" to "0101234567", synchronized(server.state) { server.bb.trxOf(member).first() }.let { it.product to it.customer })
    }

    /** Scrolls the module home's lists until the item [text] shows (the menu grid lays out only what fits the window). */
    private fun reveal(bn: android.app.Activity, text: String) {
        scrollDown(bn.window.decorView) { views(bn.window.decorView).any { it is android.widget.TextView && it.isShown && it.text.toString().trim() == text } }
    }

    /** A bill screen's product picked from its option list (MENU products; some screens open it themselves), the customer's bill inquired, confirmed on
     *  the payment screen and paid: the bill's total leaves the balance. */
    private fun <T : android.app.Activity> payBill(item: String, cls: Class<T>, optionTag: String?, product: String, customer: String, name: String, total: Long,
                                                  idField: Int = R.id.input_idpel, fill: (T) -> Unit = {}) {
        val bn = openModule(2_000_000)
        menuLoaded(bn)
        reveal(bn, item)
        click(bn, item)
        val screen = follow(bn, cls)
        pump(2); dismissTip(screen)
        if (optionTag != null) {
            if ((screen as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag(optionTag) == null) {
                pump(5) { tap(screen.findViewById<View>(R.id.input_product_code)); pump(1); screen.supportFragmentManager.findFragmentByTag(optionTag) != null }
            }
            pick(screen as androidx.fragment.app.FragmentActivity, optionTag, product)
        }
        type(screen.findViewById<EditText>(idField), customer)
        fill(screen)
        payInquiry(screen, R.id.btn_inquiry, name)
        assertEquals(2_000_000L - total, synchronized(server.state) { member.balance })
        assertEquals(customer, synchronized(server.state) { server.bb.trxOf(member).first() }.customer)
    }

    /** A postpaid mobile bill. */
    @Test fun payPostpaidMobileBill() = payBill("HP pascabayar", com.bm.sc.bebasbayar.ui.activity.ubp.HPPascaActivity::class.java, "hppasca_option",
        "Telkomsel Halo", "081122334455", "DEDI HARTONO", 150_000)

    /** A pay-TV subscription. */
    @Test fun payTvBill() = payBill("TV", com.bm.sc.bebasbayar.ui.activity.ubp.TVActivity::class.java, "tv_option", "Indovision", "401234567890", "MAYA SARI", 201_500)

    /** A Telkom (IndiHome) bill: the screen's one product, no choice. */
    @Test fun payTelkomBill() = payBill("Telkom", com.bm.sc.bebasbayar.ui.activity.ubp.TelkomActivity::class.java, null, "", "0274512345", "HENDRA WIJAYA", 387_500)

    /** A multifinance instalment (the product list filled by the screen's background loader). */
    @Test fun payFinanceBill() = payBill("Angsuran", com.bm.sc.bebasbayar.ui.activity.ubp.FinanceActivity::class.java, "finance_option", "FIF Group", "1234500001", "JOKO SUSILO", 755_000)

    /** A credit-card bill. */
    @Test fun payCreditCardBill() = payBill("Kartu kredit", com.bm.sc.bebasbayar.ui.activity.ubp.CCActivity::class.java, "cc_option", "Kartu Kredit BNI", "5264221234567890", "LINA MARLINA", 1_255_000) {
        type(it.findViewById<EditText>(R.id.input_nominal), "1250000")   // the amount to pay, which the inquiry button waits for
    }

    /** An insurance premium picked from the insurance products. */
    @Test fun payInsurancePremium() = payBill("Asuransi", com.bm.sc.bebasbayar.ui.activity.ubp.AsuransiActivity::class.java, "asu_option", "Prudential", "1200012345", "TONI GUNAWAN", 602_500, R.id.input_id_pelanggan)

    /** Insurance (BPJS Kesehatan): its own menu entry opens the insurance screen on BPJS, with its own fields (phone,
     *  period) and inquiry button. */
    @Test fun payBpjsKesehatan() {
        val asu = bpjsKesehatanFilled()
        payInquiry(asu, R.id.btn_inquiry_bpjs, "SRI RAHAYU")
        assertEquals(2_000_000L - 152_500L, synchronized(server.state) { member.balance })
        assertEquals("ASRBPJSKS" to "0001234567890", synchronized(server.state) { server.bb.trxOf(member).first() }.let { it.product to it.customer })
    }

    /** Insurance (BPJS Kesehatan, routine payment): the routine-payment box ticked and a debit day picked, the inquiry keeps
     *  the number's auto-debit at the stand-in (bpjs/create) and goes on to the payment screen. */
    @Test fun bpjsKesehatanAutoDebit() {
        val asu = bpjsKesehatanFilled()
        pump(5) { asu.v<View>(R.id.cb_agreement).isShown }
        tap(asu.v<View>(R.id.cb_agreement))
        pump(5) { views(asu.window.decorView).any { it.id == R.id.tv_date_ubp && it.isShown && (it as android.widget.TextView).text.toString() == "5" } }
        tap(views(asu.window.decorView).first { it.id == R.id.tv_date_ubp && it.isShown && (it as android.widget.TextView).text.toString() == "5" })
        tap(views(asu.window.decorView.rootView).first { it.id == R.id.btn_save && it.isShown }); pump(1)
        tap(asu.v<View>(R.id.btn_inquiry_bpjs))
        val pay = follow(asu, PaymentActivity::class.java, 10)
        assertTrue(shown(pay), "SRI RAHAYU" in shown(pay))
        assertEquals(Triple("ASRBPJSKS", "0001234567890", 5), synchronized(server.state) { server.autoDebits.single() }.let { Triple(it.product, it.customer, it.day) })
    }

    /** The module's own BPJS Kesehatan entry opens the insurance screen; phone and participant number typed. */
    private fun bpjsKesehatanFilled(): com.bm.sc.bebasbayar.ui.activity.ubp.AsuransiActivity {
        val bn = openModule(2_000_000)
        menuLoaded(bn)
        click(bn, "BPJS Kesehatan")
        val asu = follow(bn, com.bm.sc.bebasbayar.ui.activity.ubp.AsuransiActivity::class.java)
        pump(2)
        views(asu.window.decorView).firstOrNull { it.id == R.id.tv_dismiss && it.isShown }?.let { tap(it) }; pump(1)
        type(asu.v<EditText>(R.id.input_bpjs_notelp), "081234567890")
        type(asu.v<EditText>(R.id.input_id_pelanggan), "0001234567890")
        return asu
    }

    /** BPJS Ketenagakerjaan, picked among the insurance products: the member's NIK lists its payment codes; the
     *  open one is checked with the participant's data and the payment screen opens on that code and amount; confirmed on
     *  the module's payment screen, the contribution and admin leave the balance, the code is paid and the receipt shows. */
    @Test fun bpjsTkPaymentCode() {
        val tk = openBpjsTk()
        type(tk.v<EditText>(R.id.bpjs_field_noktp), "3404015203900001")
        tap(tk.v<View>(R.id.bpjs_inq_button))
        val inq = follow(tk, com.bm.sc.bebasbayar.ui.activity.ubp.bpjstk.BPJSTKInquiryActivity::class.java, 10)
        pump(3) { views(inq.window.decorView).any { it.id == R.id.btn_payment && it.isShown } }
        assertTrue(shown(inq), "800123456789" in shown(inq) && "800123456700" in shown(inq))
        tap(views(inq.window.decorView).single { it.id == R.id.btn_payment && it.isShown })
        val pay = follow(inq, com.bm.sc.bebasbayar.ui.activity.ubp.bpjstk.BPJSTKPayActivity::class.java, 10)
        val iuran = pay.intent.getStringArrayListExtra("iuran:data:tag")!!
        assertEquals(listOf("800123456789", "36800"), listOf(iuran[12], iuran[18]))
        assertEquals("SARI WULANDARI", pay.intent.getStringArrayListExtra("add:data:tag")!![10])
        payInquiry(pay, null, "800123456789", "SARI WULANDARI")
        pump(10) { pay.supportFragmentManager.findFragmentByTag("CetakUlang") != null }
        assertEquals(500_000L - 36_800L - 2_500L, synchronized(server.state) { member.balance })
        assertTrue(synchronized(server.state) { server.bills.tk.single().codes.first { it.code == "800123456789" }.paid })
        assertTrue(pay.supportFragmentManager.findFragmentByTag("CetakUlang") != null)
    }

    /** The BPJS Ketenagakerjaan screen, picked among the insurance products. */
    private fun openBpjsTk(): com.bm.sc.bebasbayar.ui.activity.ubp.bpjstk.BPJSTKActivity {
        val bn = openModule()
        menuLoaded(bn)
        reveal(bn, "Asuransi"); click(bn, "Asuransi")
        val asu = follow(bn, com.bm.sc.bebasbayar.ui.activity.ubp.AsuransiActivity::class.java)
        pump(2)
        views(asu.window.decorView).firstOrNull { it.id == R.id.tv_dismiss && it.isShown }?.let { tap(it) }; pump(1)
        if (asu.supportFragmentManager.findFragmentByTag("asu_option") == null) tap(asu.v<View>(R.id.input_product_code))
        pick(asu, "asu_option", "BPJS Ketenagakerjaan")
        return follow(asu, com.bm.sc.bebasbayar.ui.activity.ubp.bpjstk.BPJSTKActivity::class.java)
    }

    /** Registration: an NIK the inquiry does not know opens the entry form; name, birth date and phone are checked
     *  with the civil registry (an SMS code goes to the phone), the registration form is filled (work hours, wage, occupation,
     *  work location, programs, period, province, regency, branch, e-mail, SMS code), the contribution is priced and shown,
     *  and registering opens the payment screen on the new payment code and that contribution; the NIK inquiry lists the code. */
    @Test fun registerBpjsTk() {
        val tk = openBpjsTk()
        type(tk.v<EditText>(R.id.bpjs_field_noktp), "3404014507950002")
        tap(tk.v<View>(R.id.bpjs_inq_button))
        pump(10) { tk.v<View>(R.id.bpjs_reg_form).visibility == View.VISIBLE }
        type(tk.v<EditText>(R.id.bpjs_field_name), "Dewi Anggraini")
        type(tk.v<EditText>(R.id.bpjs_field_nohp), "081234567890")
        tap(tk.v<View>(R.id.bpjs_field_tgl_lahir))
        pump(20) { tk.datePickerDialog.dialog?.isShowing == true && tk.datePickerDialog.view != null }
        tk.datePickerDialog.onDayOfMonthSelected(1995, 6, 5)
        tap(views(tk.datePickerDialog.dialog!!.window!!.decorView).first { it.id == com.wdullaer.materialdatetimepicker.R.id.mdtp_ok }); pump(1)
        tap(tk.v<View>(R.id.bpjs_reg_button))
        val reg = follow(tk, com.bm.sc.bebasbayar.ui.activity.ubp.bpjstk.BPJSTKRegisterActivity::class.java, 10)
        assertEquals("JL. KALIURANG KM 7 NO. 12", reg.v<EditText>(R.id.bpjs_field_alamat).text.toString())
        fun time(field: Int, picker: com.wdullaer.materialdatetimepicker.time.TimePickerDialog, hour: Int) {
            tap(reg.v<View>(field))
            pump(5) { picker.dialog?.isShowing == true && picker.view != null }
            views(picker.dialog!!.window!!.decorView).filterIsInstance<com.wdullaer.materialdatetimepicker.time.RadialPickerLayout>().single()
                .setTime(com.wdullaer.materialdatetimepicker.time.Timepoint(hour, 0))
            tap(views(picker.dialog!!.window!!.decorView).first { it.id == com.wdullaer.materialdatetimepicker.R.id.mdtp_ok }); pump(1)
        }
        time(R.id.bpjs_field_awal_kerja, reg.startTimePicker, 8)
        time(R.id.bpjs_field_akhir_kerja, reg.endTimePicker, 17)
        type(reg.v<EditText>(R.id.bpjs_field_salary), "2000000")
        type(reg.v<EditText>(R.id.bpjs_field_pekerjaan), "Pedagang")
        tap(reg.v<View>(R.id.bpjs_field_lokasi_kerja)); pick(reg, "bpjs_kabupaten", "Kab. Sleman")
        for (p in listOf(R.id.bpjs_program_jht, R.id.bpjs_program_jkk, R.id.bpjs_program_jkm)) tap(reg.v<View>(p))
        tap(reg.v<View>(R.id.bpjs_field_periode)); pick(reg, "bpjs_field_periode", "3 Bulan")
        tap(reg.v<View>(R.id.bpjs_iuran_button))
        pump(10) { reg.iuranMessage != null }
        assertEquals(com.bm.sc.util.format.Locales.money(202_900), reg.v<android.widget.TextView>(R.id.bpjs_price_total).text.toString())
        tap(reg.v<View>(R.id.bpjs_field_propinsi)); pick(reg, "bpjs_provinsi", "DI Yogyakarta")
        tap(reg.v<View>(R.id.bpjs_field_kota)); pick(reg, "bpjs_kabupaten", "Kota Yogyakarta")
        tap(reg.v<View>(R.id.bpjs_field_kanca)); pick(reg, "bpjs_kantor_cabang", "KC Yogyakarta")
        type(reg.v<EditText>(R.id.bpjs_field_email), "dewi@example.com")
        type(reg.v<EditText>(R.id.bpjs_field_kode_sms), synchronized(server.state) { server.tkReg.smsCodes.getValue("3404014507950002") })
        tap(reg.v<View>(R.id.bpjs_reg_button))
        val pay = follow(reg, com.bm.sc.bebasbayar.ui.activity.ubp.bpjstk.BPJSTKPayActivity::class.java, 15)
        val iuran = pay.intent.getStringArrayListExtra("iuran:data:tag")!!
        assertEquals(listOf("120000", "60000", "20400", "200400"), listOf(iuran[33], iuran[35], iuran[37], iuran[18]))
        val code = synchronized(server.state) { server.bills.tk.single { it.nik == "3404014507950002" }.codes.single() }
        assertEquals(code.code to 200_400L, pay.intent.getStringArrayListExtra("add:data:tag")!![12] to code.amount)
        pay.onBackPressed(); back(pay, tk)
        tap(tk.v<View>(R.id.bpjs_reset_button))
        type(tk.v<EditText>(R.id.bpjs_field_noktp), "3404014507950002")
        tap(tk.v<View>(R.id.bpjs_inq_button))
        val inq = follow(tk, com.bm.sc.bebasbayar.ui.activity.ubp.bpjstk.BPJSTKInquiryActivity::class.java, 10)
        pump(3) { code.code in shown(inq) }
        assertTrue(shown(inq), code.code in shown(inq))
    }

    /** Vehicle tax. */
    @Test fun payVehicleTax() = payBill("PKB", com.bm.sc.bebasbayar.ui.activity.ubp.PKBActivity::class.java, "pkb_option", "Pajak Kendaraan Jawa Tengah", "AB1234CD", "BAMBANG SUTRISNO", 428_500)

    /** A gas bill. */
    @Test fun payGasBill() = payBill("Gas", com.bm.sc.bebasbayar.ui.activity.ubp.GASActivity::class.java, "gas_option", "PGN Gas Negara", "0110234567", "RINA KUSUMA", 67_500)

    /** Land and building tax. */
    @Test fun payLandTax() = payBill("PBB", com.bm.sc.bebasbayar.ui.activity.ubp.PBBActivity::class.java, "pdam_option", "PBB Kab. Sleman", "340401000100100010", "SUPARMAN", 177_500) {
        tap(it.v<View>(R.id.input_tahun)); pump(1)
        pick(it, "pbb_year_option", "Tahun " + java.util.Calendar.getInstance().get(java.util.Calendar.YEAR))
    }

    /** A voucher screen (game, streaming): the provider tapped, the player's id typed, a product tapped and paid from the
     *  balance at once; the price leaves the balance. */
    private fun <T : androidx.fragment.app.FragmentActivity> buyVoucher(item: String, cls: Class<T>, provider: String, product: String, id: String, code: String, price: Long,
                                                     idField: Int = R.id.input_id_pel_string, then: (T) -> Unit = {}) {
        val bn = openModule(200_000)
        menuLoaded(bn)
        click(bn, item)
        val s = follow(bn, cls)
        pump(2)
        views(s.window.decorView).firstOrNull { it.id == R.id.tv_dismiss && it.isShown }?.let { tap(it) }; pump(1)
        pump(5) { provider in shown(s) }
        click(s, provider)
        pump(5) { product in shown(s) }
        type(s.v<EditText>(idField), id)
        click(s, product)
        pump(3) { views(s.window.decorView).any { it.id == R.id.btn_pay && it.isShown } }
        tap(views(s.window.decorView).first { it.id == R.id.btn_pay && it.isShown })
        pump(10) { synchronized(server.state) { member.balance < 200_000 } }
        assertEquals(200_000L - price, synchronized(server.state) { member.balance })
        assertEquals(code to id, synchronized(server.state) { server.bb.trxOf(member).first() }.let { it.product to it.customer })
        then(s)
    }

    /** A game voucher. */
    @Test fun buyGameVoucher() = buyVoucher("Game", com.bm.sc.bebasbayar.ui.activity.ubp.GameActivity::class.java, "FREE FIRE", "Free Fire 50 Diamond", "123456789", "GFF50", 8_000)

    /** A streaming voucher. */
    @Test fun buyStreamingVoucher() = buyVoucher("Streaming", com.bm.sc.bebasbayar.ui.activity.ubp.StreamingActivity::class.java, "NETFLIX", "Netflix 1 Bulan", "081234567890", "VNFX1", 54_000)

    /** A streaming voucher whose payment reply gives the receipt as rows: the receipt opens. */
    @Test fun streamingVoucherReceiptShown() {
        synchronized(server.state) { server.pulsaCatalog.first { it.code == "VNFX1" }.rows = true }
        buyVoucher("Streaming", com.bm.sc.bebasbayar.ui.activity.ubp.StreamingActivity::class.java, "NETFLIX", "Netflix 1 Bulan", "081234567890", "VNFX1", 54_000) { s ->
            pump(5) { s.supportFragmentManager.findFragmentByTag("CetakUlang") != null }
            assertTrue(shown(s), s.supportFragmentManager.findFragmentByTag("CetakUlang") != null)
        }
    }

    /** An e-wallet top-up of a listed amount. */
    @Test fun topUpEwallet() = buyVoucher("Isi saldo", com.bm.sc.bebasbayar.ui.activity.ubp.EmoneyActivity::class.java, "DANA", "DANA 50.000", "081234567890", "DANA50", 51_000, R.id.input_notelp)

    /** The e-wallet screen from the module's grid, DANA tapped, its id typed and the free-amount sheet opened. */
    private fun freeAmountSheet(balance: Long): Pair<com.bm.sc.bebasbayar.ui.activity.ubp.EmoneyActivity, com.bm.sc.bebasbayar.ui.fragment.emoney.EmoneyFreeDenomFragment> {
        val bn = openModule(balance)
        com.bm.sc.bebasbayar.setting.session.AppSession(bn).store("prop:app:enable_pin_transaction", "true")
        menuLoaded(bn)
        click(bn, "Isi saldo")
        val e = follow(bn, com.bm.sc.bebasbayar.ui.activity.ubp.EmoneyActivity::class.java)
        pump(5) { "DANA" in shown(e) }
        click(e, "DANA")
        type(e.v<EditText>(R.id.input_notelp), "081234567890")
        click(e, "Nominal lain")
        pump(3) { (e.supportFragmentManager.findFragmentByTag("free-denom") as? androidx.fragment.app.DialogFragment)?.dialog?.isShowing == true }
        return e to e.supportFragmentManager.findFragmentByTag("free-denom") as com.bm.sc.bebasbayar.ui.fragment.emoney.EmoneyFreeDenomFragment
    }

    /** Free amount: DANA (its group names a free-amount product) takes a typed amount; the inquiry adds the fee,
     *  the PIN confirms it, amount + fee leave the balance and the receipt opens. */
    @Test fun topUpEwalletFreeAmount() {
        val (e, sheet) = freeAmountSheet(200_000)
        assertEquals("Nominal top up", sheet.nominalInput.hint?.toString())   // what the empty field reads
        type(sheet.nominalInput, "75000")
        tap(sheet.requireView().findViewById<View>(R.id.btn_save))
        val pay = follow(e, PaymentActivity::class.java, 10)
        assertTrue(shown(pay), "TOTAL BAYAR : Rp 76.000" in shown(pay))
        type(pay.v<EditText>(R.id.input_pin_conf), member.pin)
        tap(pay.v<View>(R.id.btn_payment))
        back(pay, e)
        pump(10) { synchronized(server.state) { member.balance != 200_000L } && e.supportFragmentManager.findFragmentByTag("CetakUlang") != null }
        assertEquals(200_000L - 76_000L, synchronized(server.state) { member.balance })
        assertEquals(Triple("DANAFREE", "081234567890", 75_000L), synchronized(server.state) { server.bb.trxOf(member).first() }.let { Triple(it.product, it.customer, it.amount) })
        assertTrue(e.supportFragmentManager.findFragmentByTag("CetakUlang") != null)
    }

    /** Free amount above the SC balance: the sheet offers topping up the balance instead of going on; nothing is
     *  asked of the server and the balance screen opens. */
    @Test fun topUpEwalletFreeAmountAboveBalance() {
        val (e, sheet) = freeAmountSheet(50_000)
        type(sheet.nominalInput, "75000")
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.btn_save).visibility)
        tap(sheet.requireView().findViewById<View>(R.id.btn_top_up))
        follow(e, com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity::class.java)
        assertTrue(synchronized(server.state) { server.emoneyFree.inquiries.isEmpty() })
        assertEquals(50_000L, synchronized(server.state) { member.balance })
    }

    /** Free amount of ten digits (past the int range): the field keeps the amount, grouped as any amount is, and
     *  being above the balance the sheet offers topping up the balance. */
    @Test fun topUpEwalletFreeAmountOfTenDigits() {
        val (_, sheet) = freeAmountSheet(200_000)
        type(sheet.nominalInput, "2500000000")
        assertEquals("2.500.000.000", sheet.nominalInput.text.toString())
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.btn_save).visibility)
        assertTrue(sheet.requireView().findViewById<View>(R.id.btn_top_up).isShown)
    }

    /** E-money cards up to the card (the card is a device): the card balance screen opens by its page path (etoll, a push of
     *  the module), asks the phone's NFC adapter for reader mode and shows its tap-the-card prompt. */
    @Test fun emoneyCardBalanceWaitsForCard() {
        val bn = openModule()
        shadowOf(bn.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true)  // a phone with NFC, switched on
        shadowOf(android.nfc.NfcAdapter.getDefaultAdapter(bn)).setEnabled(true)
        val c = fromPush(bn, "pages/etoll", com.bm.sc.bebasbayar.ui.activity.ubp.CekSaldoEmoneyActivity::class.java)
        assertTrue(shadowOf(android.nfc.NfcAdapter.getDefaultAdapter(c)).isInReaderMode)
        shows(c, "NFC AKTIF", "Tempelkan kartu pada bagian belakang HP")
    }

    /** Zakat: the provider and product picked, the donor's name and amount entered, the missing phone asked for by
     *  its field's name, then entered; confirmed (the amount shown) and paid; the zakat is booked on the donor. */
    @Test fun payZakat() {
        val bn = openModule(500_000)
        menuLoaded(bn)
        reveal(bn, "Zakat")
        click(bn, "Zakat")
        val z = follow(bn, com.bm.sc.bebasbayar.ui.activity.ubp.ZakatActivity::class.java)
        pump(2)
        views(z.window.decorView).firstOrNull { it.id == R.id.tv_dismiss && it.isShown }?.let { tap(it) }; pump(1)
        pick(z, "publisher_option", "Rumah Zakat")
        if (z.supportFragmentManager.findFragmentByTag("zakat_option") == null) { tap(z.v<View>(R.id.input_product_code)); pump(1) }
        pick(z, "zakat_option", "Zakat")
        type(z.v<EditText>(R.id.input_name), "Ahmad Fauzi")
        type(z.v<EditText>(R.id.input_nominal), "250000")
        tap(z.v<View>(R.id.btn_inquiry))
        touchConfirm("Mohon Nomor HP donatur diisi")
        type(z.v<EditText>(R.id.input_notelp), "081234567890")
        tap(z.v<View>(R.id.btn_inquiry))
        val pay = follow(z, PaymentActivity::class.java, 10)
        assertEquals("Jumlah Donasi" to "Rp 250.000", pay.v<android.widget.TextView>(R.id.transaction_nominal_label).text.toString() to
            pay.v<android.widget.TextView>(R.id.transaction_nominal).text.toString().replace('\u00a0', ' '))
        tap(pay.v<View>(R.id.btn_payment))
        back(pay, z)
        pump(10) { synchronized(server.state) { member.balance != 500_000L } }
        assertEquals(250_000L, 500_000L - synchronized(server.state) { member.balance })
        assertEquals(listOf("RZZ", "081234567890", "AHMAD FAUZI"), synchronized(server.state) { server.bb.trxOf(member).first().let { listOf(it.product, it.customer, it.extra["name"]) } })
    }

    /** A GD Peduli donation (its menu entry only in the SantriPay build: opened by its intent): the amount entered
     *  and confirmed leaves the balance; the receipt opens. */
    @Test fun donateToGdPeduli() {
        val bn = openModule(200_000)
        bn.startActivity(android.content.Intent(bn, com.bm.sc.bebasbayar.ui.activity.ubp.GdPeduliActivity::class.java))
        val gd = follow(bn, com.bm.sc.bebasbayar.ui.activity.ubp.GdPeduliActivity::class.java)
        type(gd.v<EditText>(R.id.input_nominal), "50000")
        tap(gd.v<View>(R.id.btn_inquiry)); pump(1)
        tap((ShadowDialog.getLatestDialog() as cn.pedant.SweetAlert.SweetAlertDialog).getButton(cn.pedant.SweetAlert.SweetAlertDialog.BUTTON_POSITIVE))
        pump(10) { gd.supportFragmentManager.findFragmentByTag("CetakUlang") != null }
        assertEquals(150_000L, synchronized(server.state) { member.balance })
        assertEquals("SCGUSDUR", synchronized(server.state) { server.bb.trxOf(member).first() }.product)
        assertTrue(gd.supportFragmentManager.findFragmentByTag("CetakUlang") != null)
    }

    /** State revenue (MPN) by its billing code. KUA, e-tilang, SPT and passport open the same screen with other
     *  labels and send the same product (DJKM): this test covers them. */
    @Test fun payStateRevenue() = payBill("Pajak negara", com.bm.sc.bebasbayar.ui.activity.ubp.PajakNegaraActivity::class.java, null, "", "123456789012345", "PT MAJU JAYA", 500_000)

    /** A customer id is added to the member's book (category and product picked) and listed. */
    @Test fun customerIdBook() {
        val bn = openModule()
        menuLoaded(bn)
        // Its one entry is on the profile page's side-menu list, which no finger reaches (BottomNavigationActivity.onCreate hides the bottom
        // bar and middle button, and no push path names it): opened by its intent.
        val sn = byIntent(bn, com.bm.sc.bebasbayar.ui.activity.info.SelfNumberActivity::class.java)
        // The book's first page is loading (its list hidden) until the server's answer is shown.
        pump(20) { synchronized(server.state) { "merchant/trx/group/list" in server.asked } && sn.recyclerView.visibility == View.VISIBLE }
        tap(sn.v<View>(R.id.menu_add))
        pump(10) { views(sn.window.decorView).any { it.id == R.id.input_product_code && it.isShown } }
        fun dv(id: Int) = views(sn.window.decorView).first { it.id == id && it.isShown }
        tap(dv(R.id.input_product_code))
        pick(sn, "nomor_pelanggan_option", "PDAM")
        tap(dv(R.id.input_product_name))
        pick(sn, "nomor_pelanggan_option", "PDAM Kab. Sleman")
        pump(10) { (dv(R.id.input_product_name) as android.widget.TextView).text.isNotEmpty() }
        type((dv(R.id.input_bill_info) as EditText), "0101234567")
        tap(dv(R.id.tv_btn_lanjutkan))
        pump(40) { synchronized(server.state) { server.bills.saved.isNotEmpty() } && "0101234567" in shown(sn) }
        assertEquals("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), "PDAMSLMN" to "0101234567", synchronized(server.state) { server.bills.saved.singleOrNull()?.let { it.product to it.customer } })
        assertTrue(shown(sn), "0101234567" in shown(sn))
    }

    /** An automatic payment: from the empty schedule list the member adds one, picks the bill group and the
     *  biller, enters the customer id and today as the day of the month and saves; the schedule is kept at the stand-in and
     *  the list (back on today) shows today's order with the customer. */
    @Test fun scheduleAutoPayment() {
        val bn = openModule(300_000)
        menuLoaded(bn)
        runDataService(bn)
        pump(10) { com.bm.sc.bebasbayar.setting.session.DataSession(bn).retrieve("prop:temp:ad:pm").isNotEmpty() }
        val ad = open(bn, "Bayar Otomatis", com.bm.sc.bebasbayar.ui.activity.cash.AutoDebitActivity::class.java)
        pump(10) { "Tambah tagihan" in shown(ad) }
        click(ad, "Tambah tagihan")
        click(ad, "PDAM")
        val add = follow(ad, com.bm.sc.bebasbayar.ui.activity.cash.AutoDebitAddActivity::class.java)
        tap(add.v<View>(R.id.input_product_name)); pump(1)
        pick(add, "product_option", "PDAM Kab. Sleman")
        type((views(add.window.decorView).first { it.tag == "idpel1:tag" } as EditText), "0101234567")
        tap(add.v<View>(R.id.spinner_date_start))
        tapText(windows().last(), java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH).toString())
        tap(add.v<View>(R.id.btn_save))
        pump(10) { synchronized(server.state) { server.autoDebits.isNotEmpty() } && (ShadowDialog.getLatestDialog() as? cn.pedant.SweetAlert.SweetAlertDialog)?.isShowing == true }
        tap((ShadowDialog.getLatestDialog() as cn.pedant.SweetAlert.SweetAlertDialog).getButton(cn.pedant.SweetAlert.SweetAlertDialog.BUTTON_POSITIVE)); pump(1)
        back(add, ad)
        pump(10) { "0101234567" in shown(ad) }
        assertEquals("PDAMSLMN" to "0101234567", synchronized(server.state) { server.autoDebits.single() }.let { it.product to it.customer })
        assertTrue(shown(ad), "AGUS PRASETYO" in shown(ad))
    }

    // Pay: data packages, rusunawa rent, school fees, saved bills.

    /** Opens [cls] by its intent (a screen no menu list or page path of this build reaches, README), the first visit's tip dismissed. */
    private fun <T : android.app.Activity> byIntent(bn: android.app.Activity, cls: Class<T>): T {
        bn.startActivity(android.content.Intent(bn, cls))
        return follow(bn, cls).also { a -> pump(2); views(a.window.decorView).firstOrNull { it.id == R.id.tv_dismiss && it.isShown }?.let { tap(it) }; pump(1) }
    }

    /** The inquiry sent from [screen] opens the payment screen naming [name]; paid there, [total] leaves the balance [from]. */
    private fun payInquired(screen: android.app.Activity, name: String, from: Long, total: Long, customer: String) {
        payInquiry(screen, null, name)
        assertEquals(from - total, synchronized(server.state) { member.balance })
        assertEquals(customer, synchronized(server.state) { server.bb.trxOf(member).first() }.customer)
    }

    /** A data package, from the module's page path pages/pulsa_data (no menu list of this build has the entry):
     *  the operator tapped, the number's data packages listed, one bought from the balance. */
    @Test fun buyDataPackage() {
        val bn = openModule(100_000)
        val pd = fromPush(bn, "pages/pulsa_data", com.bm.sc.bebasbayar.ui.activity.ubp.paketdata.PaketDataActivity::class.java)
        pump(8) { "Xl" in shown(pd) }
        click(pd, "Xl")
        val reg = follow(pd, com.bm.sc.bebasbayar.ui.activity.ubp.paketdata.PaketDataRegulerActivity::class.java)
        pump(2); dismissTip(reg)
        type(reg.v<EditText>(R.id.pulsa_field_nohp), "081798765432")   // inquired by itself (btn_inquiry stays hidden)
        pump(8) { "XL Data 3GB 30 Hari" in shown(reg) }
        assertTrue(shown(reg), "XL 10.000" !in shown(reg))
        click(reg, "XL Data 3GB 30 Hari")
        pump(3) { views(reg.window.decorView).any { it.id == R.id.btn_pay && it.isShown } }
        tap(views(reg.window.decorView).first { it.id == R.id.btn_pay && it.isShown })
        pump(8) { synchronized(server.state) { member.balance < 100_000 } }
        assertEquals(100_000L - 35_000L, synchronized(server.state) { member.balance })
        assertEquals("XD3" to "081798765432", synchronized(server.state) { server.bb.trxOf(member).first() }.let { it.product to it.customer })
    }

    /** Telkomsel's zone promo: the number is inquired, its zone's packages are listed, one is bought from the balance. */
    @Test fun buyTelkomselZonePackage() {
        val bn = openModule(100_000)
        val pd = fromPush(bn, "pages/pulsa_data", com.bm.sc.bebasbayar.ui.activity.ubp.paketdata.PaketDataActivity::class.java)
        pump(8) { "Telkomsel" in shown(pd) }
        click(pd, "Telkomsel")
        pick(pd, "info", "Promo Perzona")
        val pz = follow(pd, com.bm.sc.bebasbayar.ui.activity.ubp.paketdata.TelkomselPerzonaActivity::class.java)
        type(pz.v<EditText>(R.id.tie_input_phone), "081298765432")
        pump(3) { pz.v<View>(R.id.btn_inq).isClickable }
        tap(pz.v<View>(R.id.btn_inq))
        pump(8) { "Perzona 2GB 3 Hari" in shown(pz) }
        click(pz, "Perzona 2GB 3 Hari")
        pump(3) { views(pz.window.decorView).any { it.id == R.id.btn_pay && it.isShown } }
        tap(views(pz.window.decorView).first { it.id == R.id.btn_pay && it.isShown })
        pump(8) { synchronized(server.state) { member.balance < 100_000 } }
        assertEquals(100_000L - 9_000L, synchronized(server.state) { member.balance })
        assertEquals("PZH2" to "081298765432", synchronized(server.state) { server.bb.trxOf(member).first() }.let { it.product to it.customer })
    }

    /** Telkomsel's data vouchers: the member picks an area, the number's vouchers for it are listed, one is bought. */
    @Test fun buyTelkomselDataVoucher() {
        val bn = openModule(100_000)
        val pd = fromPush(bn, "pages/pulsa_data", com.bm.sc.bebasbayar.ui.activity.ubp.paketdata.PaketDataActivity::class.java)
        pump(8) { "Telkomsel" in shown(pd) }
        click(pd, "Telkomsel")
        pick(pd, "info", "Voucher Data")
        pick(pd, "info", "Di Yogyakarta")
        val reg = follow(pd, com.bm.sc.bebasbayar.ui.activity.ubp.paketdata.PaketDataRegulerActivity::class.java)
        pump(2); dismissTip(reg)
        type(reg.v<EditText>(R.id.pulsa_field_nohp), "081298765432")   // inquired by itself (btn_inquiry stays hidden)
        pump(8) { "Voucher Data Telkomsel 5GB 30 Hari" in shown(reg) }
        assertTrue(shown(reg), "Voucher Data Telkomsel 3GB 30 Hari" !in shown(reg))   // another area's voucher
        click(reg, "Voucher Data Telkomsel 5GB 30 Hari")
        pump(3) { views(reg.window.decorView).any { it.id == R.id.btn_pay && it.isShown } }
        tap(views(reg.window.decorView).first { it.id == R.id.btn_pay && it.isShown })
        pump(8) { synchronized(server.state) { member.balance < 100_000 } }
        assertEquals(100_000L - 40_000L, synchronized(server.state) { member.balance })
        assertEquals("VTDDIY5", synchronized(server.state) { server.bb.trxOf(member).first() }.product)
    }

    /** Rusunawa rent (menuProperty is in no menu list of this build: opened by its intent). */
    @Test fun payRusunawaRent() {
        val bn = openModule(1_000_000)
        menuLoaded(bn)
        val r = byIntent(bn, com.bm.sc.bebasbayar.ui.activity.ubp.RusunawaActivity::class.java)
        if (r.supportFragmentManager.findFragmentByTag("property_option") == null) tap(r.v<View>(R.id.input_product_code))
        pick(r, "property_option", "(Iuran) Rusunawa Jogja")
        type(r.v<EditText>(R.id.input_idpel), "RSN0012")
        tap(r.v<View>(R.id.btn_inquiry))
        payInquired(r, "WAHYU NUGROHO", 1_000_000, 302_500, "RSN0012")
    }

    /** School fees (menuSpp is in no menu list of this build: opened by its intent): the school picked, then its product. */
    @Test fun paySchoolFees() {
        val bn = openModule(1_000_000)
        menuLoaded(bn)
        val s = byIntent(bn, com.bm.sc.bebasbayar.ui.activity.ubp.SppActivity::class.java)
        if (s.supportFragmentManager.findFragmentByTag("school_option") == null) tap(s.v<View>(R.id.input_school_name))
        pick(s, "school_option", "SMA Negeri 1 Yogyakarta")
        if (s.supportFragmentManager.findFragmentByTag("property_option") == null) tap(s.v<View>(R.id.input_product_code))
        pick(s, "property_option", "SPP")
        type(s.v<EditText>(R.id.input_idpel), "2026001")
        tap(s.v<View>(R.id.btn_inquiry))
        payInquired(s, "ANISA PUTRI", 1_000_000, 352_500, "2026001")
    }

    /** A bill the member looked up and left unpaid on the PDAM screen is listed in the saved bills (MenuConfig
     *  builds that entry but puts it in no list: opened by its intent); tapped there, it is inquired and paid. */
    @Test fun paySavedBill() {
        paySavedPdamBill()
        assertTrue(synchronized(server.state) { server.bills.bills.first { it.customer == "0101234567" }.paid })
    }

    /** The saved bill's payment names the total the list shows to pay ("Bayar : Rp 90.000"). */
    @Test fun savedBillPaymentNamesListedTotal() {
        paySavedPdamBill()
        assertEquals(90_000.0, synchronized(server.state) { server.bb.trxOf(member).first().extra["nominal_total"] }!!.toDouble(), 0.0)
    }

    private fun paySavedPdamBill() {
        val bn = openModule(300_000)
        menuLoaded(bn)
        click(bn, "PDAM")
        val pdam = follow(bn, com.bm.sc.bebasbayar.ui.activity.ubp.PDAMActivity::class.java)
        tap(pdam.v<View>(R.id.input_product_code)); pump(1)
        pick(pdam, "pdam_option", "PDAM Kab. Sleman")
        type(pdam.v<EditText>(R.id.input_idpel), "0101234567")
        tap(pdam.v<View>(R.id.btn_inquiry))
        val first = follow(pdam, PaymentActivity::class.java, 10)
        first.finish(); back(first, pdam); pdam.finish(); back(pdam, bn)
        val li = byIntent(bn, com.bm.sc.bebasbayar.ui.activity.info.ListInquiryActivity::class.java)
        pump(10) { "0101234567" in shown(li) && views(li.window.decorView).any { it.id == R.id.total_nominal && it.isShown } }
        assertTrue(shown(li), "Bayar : Rp 90.000" in shown(li))
        tap(views(li.window.decorView).first { it.id == R.id.total_nominal && it.isShown })   // its "Bayar" label
        payInquired(li, "AGUS PRASETYO", 300_000, 90_000, "0101234567")
    }

    /** Paying from the book: the member's saved PDAM customer id (kept at the stand-in as customerIdBook adds it)
     *  is tapped in the book; the PDAM screen opens on that product and id, and the bill is inquired and paid. */
    @Test fun payFromCustomerIdBook() {
        val bn = openModule(300_000)
        synchronized(server.state) { server.bills.saved += com.selrizo.lorneto.stub.BebasbayarBills.Saved(server.bb.next(), member.id, "PDAMSLMN", "0101234567", false) }
        menuLoaded(bn)
        // Its one entry is on the profile page's side-menu list, which no finger reaches (BottomNavigationActivity.onCreate hides the bottom
        // bar and middle button, and no push path names it): opened by its intent.
        val sn = byIntent(bn, com.bm.sc.bebasbayar.ui.activity.info.SelfNumberActivity::class.java)
        pump(20) { "0101234567" in shown(sn) }
        click(sn, "0101234567")
        val pdam = follow(sn, com.bm.sc.bebasbayar.ui.activity.ubp.PDAMActivity::class.java)
        pump(2); dismissTip(pdam)
        pump(3) { pdam.v<EditText>(R.id.input_idpel).text.toString() == "0101234567" }
        tap(pdam.v<View>(R.id.btn_inquiry))
        payInquired(pdam, "AGUS PRASETYO", 300_000, 90_000, "0101234567")
    }

    /** An instalment from the book: the member's saved FIF customer id is tapped; the instalment screen opens with that
     *  product and id filled in. */
    @Test fun instalmentFromCustomerIdBook() {
        val bn = openModule(300_000)
        synchronized(server.state) { server.bills.saved += com.selrizo.lorneto.stub.BebasbayarBills.Saved(server.bb.next(), member.id, "FNFIF", "1234500001", false) }
        menuLoaded(bn)
        val sn = byIntent(bn, com.bm.sc.bebasbayar.ui.activity.info.SelfNumberActivity::class.java)
        pump(20) { "1234500001" in shown(sn) }
        click(sn, "1234500001")
        val fin = follow(sn, com.bm.sc.bebasbayar.ui.activity.ubp.FinanceActivity::class.java)
        pump(2); dismissTip(fin)
        assertEquals(listOf("FIF Group", "1234500001"), listOf(R.id.input_product_code, R.id.input_idpel).map { fin.v<EditText>(it).text.toString() })
    }

    /** A schedule's actions: the member's PDAM schedule with today's order is listed; turned off it shows as
     *  inactive, turned on again it can be edited, and the edit form (loaded from the schedule) deletes it: the list is empty. */
    @Test fun autoPaymentDisableAndDelete() {
        val bn = openModule(300_000)
        menuLoaded(bn)
        runDataService(bn)
        pump(10) { com.bm.sc.bebasbayar.setting.session.DataSession(bn).retrieve("prop:temp:ad:pm").isNotEmpty() }
        val day = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)
        synchronized(server.state) { server.autoDebits += com.selrizo.lorneto.stub.AutoDebit(server.bb.next(), member.id, "PDAMSLMN", "Air rumah", "0101234567", 0, day)
            .also { it.orders += server.bb.next() to com.selrizo.lorneto.stub.BebasbayarState.date(java.util.Date(), "yyyy-MM-dd 08:00:00") } }
        val ad = open(bn, "Bayar Otomatis", com.bm.sc.bebasbayar.ui.activity.cash.AutoDebitActivity::class.java)
        pump(10) { "0101234567" in shown(ad) }
        // The row shows its scheduled time and its day range.
        val dd = "%02d".format(day)
        assertTrue(shown(ad), java.text.SimpleDateFormat("dd MMMM yyyy", java.util.Locale.getDefault()).format(java.util.Date()) + ", 08:00:00" in shown(ad))
        assertTrue(shown(ad), ad.getString(R.string.auto_form_date2, dd, dd) in shown(ad))
        fun yes() {
            pump(10) { (ShadowDialog.getLatestDialog() as? cn.pedant.SweetAlert.SweetAlertDialog)?.isShowing == true }
            tap((ShadowDialog.getLatestDialog() as cn.pedant.SweetAlert.SweetAlertDialog).getButton(cn.pedant.SweetAlert.SweetAlertDialog.BUTTON_POSITIVE)); pump(1)
        }
        fun tap(id: Int) { pump(10) { views(ad.window.decorView).any { it.id == id && it.isShown } }; tap(views(ad.window.decorView).first { it.id == id && it.isShown }); pump(1) }
        tap(R.id.btn_disable); yes()
        pump(10) { synchronized(server.state) { !server.autoDebits.single().enabled } }
        yes()
        pump(10) { ad.getString(R.string.auto_state_innactive) in shown(ad) }
        assertTrue(shown(ad), ad.getString(R.string.auto_state_innactive) in shown(ad))
        tap(R.id.btn_enable); yes()
        pump(10) { synchronized(server.state) { server.autoDebits.single().enabled } }
        yes()
        tap(R.id.btn_edit)
        val edit = follow(ad, com.bm.sc.bebasbayar.ui.activity.cash.AutoDebitAddActivity::class.java)
        pump(10) { edit.findViewById<android.widget.TextView>(R.id.input_product_name)?.text?.toString() == "PDAM Kab. Sleman" }
        tap(edit.getToolbar()!!.findViewById<View>(R.id.bb_toolbar_delete)); pump(1)
        yes()
        back(edit, ad)
        pump(10) { synchronized(server.state) { server.autoDebits.isEmpty() } }
        yes()
        pump(10) { "0101234567" !in shown(ad) }
        assertTrue(synchronized(server.state) { server.autoDebits.isEmpty() })
        assertTrue(shown(ad), "0101234567" !in shown(ad))
    }

    /** Paying from the book, after a cancelled edit: the member opens a saved id's edit form and cancels it, then
     *  taps the id: the PDAM screen opens on it, not the edit form again. */
    @Test fun payFromCustomerIdBookAfterCancelledEdit() {
        val bn = openModule(300_000)
        synchronized(server.state) { server.bills.saved += com.selrizo.lorneto.stub.BebasbayarBills.Saved(server.bb.next(), member.id, "PDAMSLMN", "0101234567", false) }
        menuLoaded(bn)
        val sn = byIntent(bn, com.bm.sc.bebasbayar.ui.activity.info.SelfNumberActivity::class.java)
        pump(20) { "0101234567" in shown(sn) }
        fun shownView(id: Int) = views(sn.window.decorView).firstOrNull { it.id == id && it.isShown }
        tap(shownView(R.id.iv_self_number_edit)!!)
        pump(5) { shownView(R.id.tv_btn_batalkan) != null }
        tap(shownView(R.id.tv_btn_batalkan)!!)
        pump(5) { shownView(R.id.tv_btn_batalkan) == null }
        click(sn, "0101234567")
        val pdam = follow(sn, com.bm.sc.bebasbayar.ui.activity.ubp.PDAMActivity::class.java)
        pump(3) { pdam.v<EditText>(R.id.input_idpel).text.toString() == "0101234567" }
        assertEquals("0101234567", pdam.v<EditText>(R.id.input_idpel).text.toString())
    }
}
