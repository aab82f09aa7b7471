package com.bm.sc.bebasbayar

import android.view.View
import android.widget.EditText
import com.bm.sc.bebasbayar.ui.activity.cash.TransferActivity
import com.bm.sc.bebasbayar.ui.activity.info.BalanceReportActivity
import com.lorneto.ride.Screen
import com.selrizo.lorneto.R
import com.selrizo.lorneto.stub.BbAccountState
import com.selrizo.lorneto.stub.bb
import com.selrizo.lorneto.stub.cash
import com.selrizo.lorneto.stub.tcico
import com.selrizo.lorneto.stub.tcicoQr
import com.selrizo.lorneto.stub.escrow
import com.selrizo.lorneto.stub.holdEscrow
import com.selrizo.lorneto.stub.heldVouchers
import com.selrizo.lorneto.stub.qrisMerchants
import com.selrizo.lorneto.stub.vas
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BalanceJobsTest : BbJobs() {
    /** Money is sent to another member: the recipient is checked, the PIN confirms, both balances move. */
    @Test fun sendMoneyToMember() {
        val bn = openModule(300_000)
        val to = synchronized(server.state) { server.bb.addMember("081298765432", "Dewi Lestari", "654321", 10_000) }
        click(bn, "Transfer Sesama")
        val tr = follow(bn, TransferActivity::class.java)
        type(tr.v<EditText>(R.id.transfer_field_nohp), to.phone)
        type(tr.v<EditText>(R.id.input_nominal), "75000")
        type(tr.v<EditText>(R.id.input_reason), "arisan")
        tap(tr.v<View>(R.id.btn_inquiry))
        pump(8) { "Dewi Lestari" in shown(tr) }
        assertTrue(shown(tr), "Dewi Lestari" in shown(tr))
        type(tr.v<EditText>(R.id.input_pin_conf), member.pin)
        tap(tr.v<View>(R.id.btn_payment))
        pump(8) { synchronized(server.state) { to.balance > 10_000 } }
        assertEquals(225_000L, synchronized(server.state) { member.balance })
        assertEquals(85_000L, synchronized(server.state) { to.balance })
    }

    /** The balance mutation report lists what moved the balance, with the balance after each entry. */
    @Test fun balanceMutationReport() {
        val bn = openModule(200_000)
        synchronized(server.state) { server.bb.debit(member, "PAY", "PLNPASC", "PLN Pascabayar", "512345678901", 50_000, 2_500) }
        val eve = bookLastMonth(member.id, "PAY", "PDAMSLM", "PDAM Sleman", "0011223344", 30_000, 2_500)
        // The report's only other way in is the profile page's Laporan group, which no finger reaches (BottomNavigationActivity.onCreate
        // hides the bottom bar); the module's push for the page report/mutation opens it.
        val rep = fromPush(bn, "pages/report/mutation", BalanceReportActivity::class.java)
        pump(8) { "PLN Pascabayar" in shown(rep) }
        assertTrue(shown(rep), "PLN Pascabayar\nRp 52.500\nDebit" in shown(rep))
        // The list starts on the 1st of this month: a payment of the day before shows once the start date is moved back to it
        // by the picker (the start field above the end field) and "Cari" is tapped.
        assertTrue(shown(rep), "PDAM Sleman" !in shown(rep))
        assertTrue(Screen.above(rep.v(R.id.input_date_start), rep.v(R.id.input_date_end)))
        tap(rep.v<View>(R.id.input_date_start))
        touchDayLastMonth(rep.startDatePicker, eve)
        tapText(rep.window.decorView, "Cari")
        pump(8) { "PDAM Sleman" in shown(rep) }
        assertTrue(shown(rep), "PDAM Sleman\nRp 32.500\nDebit" in shown(rep) && "PLN Pascabayar\nRp 52.500\nDebit" in shown(rep))
    }

    /** Deposit (voucher): the balance voucher the member holds is listed on the redeem tab; its button checks the code, its
     *  details are shown and it is exchanged; the balance grows. */
    @Test fun topUpWithVoucher() {
        val bn = openModule(20_000)
        synchronized(server.state) { server.heldVouchers.held[member.id] = mutableListOf("SCSALDO50") }
        tap(bn.v<View>(R.id.line_topup))   // "Isi Saldo" on the home page's balance panel
        val dep = follow(bn, com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity::class.java)
        tap(dep.v<View>(R.id.deposit_redeem))
        val held = dep.v<androidx.recyclerview.widget.RecyclerView>(R.id.list_redeem_voucher_rv)
        pump(8) { held.childCount == 1 }
        assertEquals(listOf("SCSALDO50", "Voucher saldo Rp 50.000"), visibleTexts(held.getChildAt(0)).take(2))
        tap(held.getChildAt(0).findViewById<View>(R.id.voucher_btn_copy))
        pump(8) { dep.supportFragmentManager.findFragmentByTag("voucher_details") != null }
        val f = dep.supportFragmentManager.findFragmentByTag("voucher_details") as androidx.fragment.app.DialogFragment
        pump(2) { f.dialog?.findViewById<View>(R.id.btn_exchange) != null }
        tap(f.dialog!!.findViewById<View>(R.id.btn_exchange))
        pump(8) { synchronized(server.state) { member.balance > 20_000 } }
        assertEquals(70_000L, synchronized(server.state) { member.balance })
    }

    /** A cash-in QR for an amount: the viewer shows that amount (it read none before). */
    @Test fun generateQrWithAmount() {
        val bn = openModule()
        click(bn, "Transfer QR")
        val gen = follow(bn, com.bm.sc.bebasbayar.ui.activity.tcico.QRGeneratorActivity::class.java)
        pump(2); dismissTip(gen)
        pickItem(gen.v(R.id.spinner_tcico_type), "Setor tunai")
        type(gen.v<EditText>(R.id.et_cashin_nominal), "25000")
        tap(gen.v<View>(R.id.btn_create_qr))
        val view = follow(gen, com.bm.sc.bebasbayar.ui.activity.tcico.QRGeneratorViewActivity::class.java, 10)
        assertEquals(25_000, view.nominal)
        assertTrue(shown(view), "25.000" in shown(view))
        pump(10) { synchronized(server.state) { server.tcico.qrs.any { it.owner == member.id } } }   // the QR image the screen loads is made for the member
        assertEquals(25_000L, synchronized(server.state) { server.tcico.qrs.single().amount })
    }

    /** A transfer to a bank account: the bank is picked, the account checked (its owner shown), the amount
     *  priced, the PIN confirms; the amount and fee leave the balance. */
    @Test fun transferToBank() {
        val bn = openModule(300_000)
        val tb = open(bn, "Transfer ke Bank", com.bm.sc.bebasbayar.ui.activity.cash.TransferToBankActivity::class.java)
        pump(2); dismissTip(tb)
        pump(5) { tb.v<View>(R.id.btn_choose_bank2).isShown }
        tap(tb.v<View>(R.id.btn_choose_bank2)); pump(1)
        pick(tb, "Pilih Bank Tujuan", "BCA")
        type(tb.v<EditText>(R.id.tie_rekening), "1234567890")
        tap(tb.v<View>(R.id.btn_inq_rekening))
        pump(8) { "DEWI LESTARI" in shown(tb) }
        tap(tb.v<View>(R.id.btn_inq_rekening)); pump(1)
        type(tb.v<EditText>(R.id.tie_input_nominal), "100000")
        tap(tb.v<View>(R.id.btn_inq_nominal))
        pump(8) { views(tb.window.decorView).any { it.id == R.id.button_label && it.isShown } || org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.button_label) != null }
        val label = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.button_label) ?: views(tb.window.decorView).first { it.id == R.id.button_label }
        tap(label)
        pump(3) { views(tb.window.decorView).any { it.id == R.id.input_otp_bb && it.isShown } }
        views(tb.window.decorView).first { it.id == R.id.input_otp_bb }.let { type((it as EditText), member.pin) }
        tap(views(tb.window.decorView).first { it.id == R.id.btn_lanjutkan })
        pump(8) { synchronized(server.state) { member.balance < 300_000 } }
        assertEquals(300_000L - 106_500L, synchronized(server.state) { member.balance })
        assertEquals("1234567890", synchronized(server.state) { server.bb.trxOf(member).first().customer })
    }

    /** Transfer to a bank: "Lihat Semua" lists the past transfers' accounts, each with its owner's initials, also one
     *  whose owner the bank names with two spaces in a row. */
    @Test fun pastTransferAccountsAllListed() {
        val bn = openModule(300_000)
        synchronized(server.state) { server.cash.history += member.id to com.selrizo.lorneto.stub.BbCash.Account("014", "1234567890", "DEWI  LESTARI") }
        val tb = open(bn, "Transfer ke Bank", com.bm.sc.bebasbayar.ui.activity.cash.TransferToBankActivity::class.java)
        pump(2); dismissTip(tb)
        pump(5) { tb.v<View>(R.id.tv_look_all_history).isShown }
        tap(tb.v<View>(R.id.tv_look_all_history)); pump(2)
        val sheet = visibleTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(sheet.toString(), "DEWI  LESTARI" in sheet && "DL" in sheet)
    }

    /** A cash-withdrawal token: the outlet and amount are picked, the PIN confirms; amount and fee leave the
     *  balance and the token waits at the stand-in. */
    @Test fun cashWithdrawToken() {
        val bn = openModule(300_000)
        val cw = open(bn, "Tarik Tunai", com.bm.sc.bebasbayar.ui.activity.cash.CashWithdrawActivity::class.java)
        pump(8) { "Minimal tarik Rp 50.000" in shown(cw) }
        click(cw, "Minimal tarik Rp 50.000"); pump(2)
        click(cw, "Rp 100.000")
        tap(cw.v<View>(R.id.btn_create_token)); pump(2)
        tap(cw.v<View>(R.id.btn_next)); pump(2)
        type(cw.v<android.view.ViewGroup>(R.id.input_pin).getChildAt(0) as EditText, member.pin)   // the PIN box, which reads "PIN"
        pump(8) { synchronized(server.state) { member.balance < 300_000 && server.cash.tokens.isNotEmpty() } }   // the stand-in debits, then keeps the token
        assertEquals(300_000L - 102_500L, synchronized(server.state) { member.balance })
        assertEquals(100_000L, synchronized(server.state) { server.cash.tokens.single().nominal })
    }

    /** Back on the cash-withdrawal product list leaves the screen, also after the amount screen was opened and left by back. */
    @Test fun cashWithdrawBackLeaves() {
        val bn = openModule(300_000)
        val cw = open(bn, "Tarik Tunai", com.bm.sc.bebasbayar.ui.activity.cash.CashWithdrawActivity::class.java)
        org.robolectric.Shadows.shadowOf(cw).setIsTaskRoot(false)   // opened over the module's home, as on a phone
        pump(8) { "Minimal tarik Rp 50.000" in shown(cw) }
        (cw.supportFragmentManager.findFragmentByTag("info") as? androidx.fragment.app.DialogFragment)?.dialog?.let { tap(it.findViewById(R.id.btn_close_info)) }
        click(cw, "Minimal tarik Rp 50.000"); pump(2)
        cw.onBackPressed(); pump(2)
        assertTrue(shown(cw), !cw.isFinishing && "Minimal tarik Rp 50.000" in shown(cw))
        cw.onBackPressed(); pump(1)
        assertTrue(shown(cw), cw.isFinishing)
    }

    /** The token list after a token is cancelled from its menu, while another token dropped out of the server's list
     *  meanwhile: the list the server gives back shows, one row fewer. */
    @Test fun tokenListAfterCancelShowsServerList() {
        val bn = openModule(300_000)
        val ends = com.selrizo.lorneto.stub.BebasbayarState.date(java.util.Date(System.currentTimeMillis() + 86_400_000))
        synchronized(server.state) { listOf(100_000L, 200_000L).forEach { server.cash.tokens += com.selrizo.lorneto.stub.BbCash.Token(server.cash.next(), member.id, "COIDM", it, 2_500, "T$it", ends) } }
        val cw = open(bn, "Tarik Tunai", com.bm.sc.bebasbayar.ui.activity.cash.CashWithdrawActivity::class.java)
        pump(8) { "Minimal tarik Rp 50.000" in shown(cw) }
        (cw.supportFragmentManager.findFragmentByTag("info") as? androidx.fragment.app.DialogFragment)?.dialog?.let { tap(it.findViewById(R.id.btn_close_info)) }
        click(cw, "Minimal tarik Rp 50.000"); pump(2)
        fun tokens() = views(cw.window.decorView).firstOrNull { it.id == R.id.badge_color && it.isShown }?.parent as View?
        pump(8) { tokens() != null }
        tap(tokens() ?: error("no token list in the toolbar: " + shown(cw)))
        pump(8) { "Rp 100.000" in shown(cw) && "Rp 200.000" in shown(cw) }
        synchronized(server.state) { server.cash.tokens.removeAll { it.nominal == 200_000L } }
        tap(views(cw.window.decorView).firstOrNull { it.id == R.id.btn_menu && it.isShown && views(it.parent as View).any { t -> t is android.widget.TextView && t.text.toString() == "Rp 100.000" } }
            ?: error("no row of Rp 100.000: " + shown(cw)))
        touchText(windows().last(), "Hapus")
        pump(8) { synchronized(server.state) { server.cash.tokens.single().status == "2" } && "Rp 200.000" !in shown(cw) }
        assertEquals(listOf("Rp 100.000"), views(cw.window.decorView).filter { it.id == R.id.tv_nominal && it.isShown }.map { (it as android.widget.TextView).text.toString() })
    }

    /** The receipt of a QRIS payment opened for its transaction: it shows that payment's merchant, amount and number. */
    @Test fun qrisReceiptOfItsTransaction() {
        val bn = openModule(200_000)
        bookLastMonth(member.id, "QRIS", "QRISPAY", "Bayar QRIS", "ID1020012345678", 30_000, 0, extra = mapOf("name" to "TOKO LAIN"))
        bookLastMonth(member.id, "QRIS", "QRISPAY", "Bayar QRIS", "ID1020012345678", 25_000, 0, extra = mapOf("name" to "WARUNG SARI"))
        val reff = synchronized(server.state) { server.bb.trx.last().reff }
        bn.startActivity(android.content.Intent(bn, com.bm.sc.bebasbayar.ui.activity.cash.CustomeActivity::class.java).putExtra("id_transaksi", reff))
        val receipt = follow(bn, com.bm.sc.bebasbayar.ui.activity.cash.CustomeActivity::class.java)
        shows(receipt, "Transaksi pembayaran WARUNG SARI telah sukses", "Rp 25.000", reff)
    }

    /** Deposit (bank transfer): a deposit ticket for a bank and amount; the ticket opens and the stand-in keeps it open. */
    @Test fun depositTicketByBankTransfer() {
        bcaTicket(openModule(20_000))
        val d = synchronized(server.state) { server.cash.deposits.single() }
        assertEquals("BCA" to 150_000L, d.bank to d.nominal)
        assertEquals(20_000L, synchronized(server.state) { member.balance })
    }

    /** Home page "Isi Saldo", bank transfer, BCA, Rp 150.000: the ticket screen that opens. */
    private fun bcaTicket(bn: android.app.Activity): com.bm.sc.bebasbayar.ui.activity.cash.TiketDepositActivity {
        tap(bn.v<View>(R.id.line_topup))   // "Isi Saldo" on the home page's balance panel
        val dep = follow(bn, com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity::class.java)
        tap(dep.v<View>(R.id.deposit_transfer_bank)); pump(2)
        val banks = dep.v<androidx.recyclerview.widget.RecyclerView>(R.id.rv_transfer_bank)
        pump(3) { banks.childCount >= 3 }
        tap(views(banks.getChildAt(2)).first { it.isClickable }); pump(2)   // BRI, Mandiri, BCA, BNI: BCA
        type(dep.v<EditText>(R.id.nominal_manual), "150000")
        tap(dep.v<View>(R.id.btn_deposit_manual))
        return follow(dep, com.bm.sc.bebasbayar.ui.activity.cash.TiketDepositActivity::class.java, 10)
    }

    /** Deposit (transfer proof): from the bank-transfer ticket the member opens the upload page, lets the app read pictures,
     *  picks the transfer picture in the gallery and sends it; the stand-in keeps that picture on the ticket, and back on the ticket its state reads
     *  that the proof is being checked and the upload entry is gone. Legacy graphics: the sheet decodes the picked file
     *  with BitmapFactory.decodeFile, which native graphics can't run on this JVM without --add-opens java.base/java.io. */
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.LEGACY)
    @Test fun transferProofUploadedFromGallery() {
        val ticket = bcaTicket(openModule(20_000))
        val d = synchronized(server.state) { server.cash.deposits.single() }
        shows(ticket, "8730-1234-56", "PT SC BEBASBAYAR")   // the account to transfer to, from the ticket's reply
        tap(ticket.v<View>(R.id.tv_to_upload))
        val up = follow(ticket, com.bm.sc.bebasbayar.ui.activity.cash.TiketDepositDetailActivity::class.java)
        tap(up.v<View>(R.id.upload_textview))
        pump(3) { (up.supportFragmentManager.findFragmentByTag("upload_deposit") as? androidx.fragment.app.DialogFragment)?.dialog?.isShowing == true }
        val sheet = up.supportFragmentManager.findFragmentByTag("upload_deposit") as com.bm.sc.bebasbayar.ui.fragment.dialog.UploadSheetFragment
        // The member has not let the app read pictures yet: the sheet asks first, the member agrees and grants it.
        org.robolectric.Shadows.shadowOf(up.application).denyPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        tap(sheet.requireView().findViewById<View>(R.id.btn_gallery))
        pump(3) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        tap((org.robolectric.shadows.ShadowDialog.getLatestDialog() as cn.pedant.SweetAlert.SweetAlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        val ask = org.robolectric.Shadows.shadowOf(up).lastRequestedPermission!!
        org.robolectric.Shadows.shadowOf(up).nextStartedActivityForResult   // the system's permission screen, answered here
        org.robolectric.Shadows.shadowOf(up.application).grantPermissions(*ask.requestedPermissions)
        up.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size)); pump(1)
        val pick = org.robolectric.Shadows.shadowOf(up).nextStartedActivityForResult
        assertEquals(android.content.Intent.ACTION_CHOOSER, pick?.intent?.action)   // the gallery opens
        val pic = java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "bukti-transfer.png")
        pic.parentFile!!.mkdirs()
        pic.outputStream().use { android.graphics.Bitmap.createBitmap(800, 600, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF2E7D32.toInt()) }.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        org.robolectric.Shadows.shadowOf(up).receiveResult(pick!!.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(pic)))
        pump(3) { sheet.previewImage.isShown }
        tap(sheet.submitButton)
        pump(10) { synchronized(server.state) { d.proof != null } }
        val proof = javax.imageio.ImageIO.read(synchronized(server.state) { d.proof!! }.inputStream())
        assertEquals(Triple(640, 480, 0x2E7D32), Triple(proof.width, proof.height, proof.getRGB(320, 240) and 0xFFFFFF))
        pump(3) { sheet.dialog == null || !sheet.dialog!!.isShowing }
        up.onBackPressed()
        back(up, ticket)
        pump(8) { "Bukti transfer sedang diperiksa" in shown(ticket) }
        assertEquals("Bukti transfer sedang diperiksa", ticket.v<android.widget.TextView>(R.id.state_monitor_transfer).text.toString())
        assertTrue(!ticket.v<View>(R.id.upload_transfer).isShown)
    }

    /** Deposit (transfer proof) by camera, where the camera app answers OK but leaves its picture file empty: the upload
     *  sheet stays open with no picture shown and its send button off, for another try. */
    @Test fun transferProofCameraLeftNoPicture() {
        val ticket = bcaTicket(openModule(20_000))
        tap(ticket.v<View>(R.id.tv_to_upload))
        val up = follow(ticket, com.bm.sc.bebasbayar.ui.activity.cash.TiketDepositDetailActivity::class.java)
        tap(up.v<View>(R.id.upload_textview))
        pump(3) { (up.supportFragmentManager.findFragmentByTag("upload_deposit") as? androidx.fragment.app.DialogFragment)?.dialog?.isShowing == true }
        val sheet = up.supportFragmentManager.findFragmentByTag("upload_deposit") as com.bm.sc.bebasbayar.ui.fragment.dialog.UploadSheetFragment
        org.robolectric.Shadows.shadowOf(up.application).grantPermissions(android.Manifest.permission.CAMERA)
        tap(sheet.requireView().findViewById<View>(R.id.btn_camera))
        val shot = org.robolectric.Shadows.shadowOf(up).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shot?.intent?.action)
        val out = shot!!.intent.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        java.io.File(up.cacheDir, out.lastPathSegment!!).createNewFile()   // the camera's file, left empty
        org.robolectric.Shadows.shadowOf(up).receiveResult(shot.intent, android.app.Activity.RESULT_OK, android.content.Intent()); pump(1)
        assertTrue(sheet.dialog!!.isShowing && !sheet.previewImage.isShown && !sheet.submitButton.isEnabled)
    }

    /** Cash out to the member's own bank account: the withdrawal screen's history sheet offers the verified own
     *  account, the amount is priced and the PIN confirms; amount and fee leave the balance to that account. The same
     *  with the bank picked by its name and the account typed. */
    @Test fun cashOutToOwnBankAccount() {
        val bn = openModule(300_000)
        synchronized(server.state) { acc.bankAccounts += BbAccountState.BankAccount(member.id, "BRI", "002109876543501", "SARI WULANDARI", "KCP Sleman", "1") }
        val tw = open(bn, "Tarik Saldo", com.bm.sc.bebasbayar.ui.activity.cash.TransferWithdrawActivity::class.java)
        pump(2); dismissTip(tw)
        // The withdraw tab shows its own fields with their words (none of the member transfer's), and Cek with no account
        // names the missing field.
        assertTrue(listOf(R.id.transfer_field_nohp, R.id.input_nominal).none { tw.v<View>(it).isShown })
        shows(tw, "Bank tujuan", "Nomor rekening")
        tap(tw.v<View>(R.id.btn_inquiry))
        touchConfirm("Bank tujuan wajib diisi")
        tap(tw.v<View>(R.id.btn_history))
        pump(10) { (tw.supportFragmentManager.findFragmentByTag("history-cashout") as? androidx.fragment.app.DialogFragment)?.dialog != null }
        val sheet = (tw.supportFragmentManager.findFragmentByTag("history-cashout") as androidx.fragment.app.DialogFragment).dialog!!
        assertTrue(visibleTexts(sheet.window!!.decorView).toString(), "SARI WULANDARI" in visibleTexts(sheet.window!!.decorView))
        tap(sheet.findViewById<View>(R.id.tv_owner_name)); pump(1)
        type(tw.v<EditText>(R.id.input_nominal_withdraw), "100000")
        tap(tw.v<View>(R.id.btn_inquiry))
        pump(10) { tw.v<View>(R.id.btn_payment).visibility == View.VISIBLE }
        type(tw.v<EditText>(R.id.input_pin_conf), member.pin)
        tap(tw.v<View>(R.id.btn_payment))
        pump(10) { synchronized(server.state) { member.balance < 300_000 } }
        assertEquals(300_000L - 106_500L, synchronized(server.state) { member.balance })
        assertEquals("002109876543501", synchronized(server.state) { server.bb.trxOf(member).first().customer })
        // Typed: the bank picked from "Pilih bank" by its name, the own verified account's number typed.
        synchronized(server.state) { acc.bankAccounts += BbAccountState.BankAccount(member.id, "009", "0091234567", "SARI WULANDARI", "KCP Kaliurang", "1") }
        val typed = open(bn, "Tarik Saldo", com.bm.sc.bebasbayar.ui.activity.cash.TransferWithdrawActivity::class.java)
        pump(2); dismissTip(typed)
        tap(typed.v<View>(R.id.input_product_code))
        pick(typed, "bank_option", "BNI")
        assertEquals("BNI", typed.v<EditText>(R.id.input_product_code).text.toString())
        type(typed.v<EditText>(R.id.input_nomor_rekening), "0091234567")
        type(typed.v<EditText>(R.id.input_nominal_withdraw), "45000")
        tap(typed.v<View>(R.id.btn_inquiry))
        pump(10) { typed.v<View>(R.id.btn_payment).visibility == View.VISIBLE }
        shows(typed, "Konfirmasi Transfer", "45.000", "0091-2345-67")
        type(typed.v<EditText>(R.id.input_pin_conf), member.pin)
        tap(typed.v<View>(R.id.btn_payment))
        pump(10) { synchronized(server.state) { member.balance < 193_500 } }
        assertEquals(193_500L - 51_500L, synchronized(server.state) { member.balance })
        assertEquals(listOf("0091234567", "COT009"), synchronized(server.state) { server.bb.trxOf(member).first().let { listOf(it.customer, it.product) } })
    }
    /** The withdrawal's priced amount shows the server's receipt text alone, with no debug text before it. */
    @Test fun cashOutInquiryShowsNoDebugText() {
        val bn = openModule(300_000)
        synchronized(server.state) { acc.bankAccounts += BbAccountState.BankAccount(member.id, "009", "0091234567", "SARI WULANDARI", "KCP Kaliurang", "1") }
        val tw = open(bn, "Tarik Saldo", com.bm.sc.bebasbayar.ui.activity.cash.TransferWithdrawActivity::class.java)
        pump(2); dismissTip(tw)
        tap(tw.v<View>(R.id.input_product_code))
        pick(tw, "bank_option", "BNI")
        type(tw.v<EditText>(R.id.input_nomor_rekening), "0091234567")
        type(tw.v<EditText>(R.id.input_nominal_withdraw), "45000")
        tap(tw.v<View>(R.id.btn_inquiry))
        pump(10) { tw.v<View>(R.id.btn_payment).visibility == View.VISIBLE }
        assertTrue(shown(tw), "YOLOOO" !in shown(tw))
    }

    /** Balance sent to a forex broker account (the menu entry is disabled in this build: opened by its intent):
     *  product and broker picked, amount and the member's token entered, priced and confirmed; amount and fee leave the balance. */
    @Test fun sendBalanceToForexBroker() {
        val bn = openModule(300_000)
        com.bm.sc.bebasbayar.setting.session.AppSession(bn).store("prop:app:email", "sari@example.com")   // as the account details store it
        bn.startActivity(android.content.Intent(bn, com.bm.sc.bebasbayar.ui.activity.cash.CashMiscActivity::class.java))
        val cm = follow(bn, com.bm.sc.bebasbayar.ui.activity.cash.CashMiscActivity::class.java)
        pick(cm, "misc_option", "Kirim Saldo SpeedCash ke Forex")
        pick(cm, "broker_option", "XM")
        type(cm.v<EditText>(R.id.input_nominal), "100000")
        type(cm.v<EditText>(R.id.input_pin), synchronized(server.state) { member.extra.getValue("token") })
        payInquiry(cm, R.id.btn_inquiry, "BROKER : XM")
        assertEquals(300_000L - 105_000L, synchronized(server.state) { member.balance })
        assertEquals("CIFOREX" to "sari@example.com", synchronized(server.state) { server.bb.trxOf(member).first() }.let { it.product to it.customer })
    }

    /** "my QR" from the account details' menu; its second page lists today's incoming SC transfers with the
     *  payer's name (checked by id). */
    @Test fun myQrListsIncomingTransfers() {
        val bn = openModule()
        val from = synchronized(server.state) { server.bb.addMember("081298765432", "Dewi Lestari", "654321", 100_000) }
        synchronized(server.state) { server.bb.credit(member, "RECEIVE", "SCTI", "Terima Transfer SC", from.id, 75_000) }
        // The account details' ways in (the profile page's Ubah Profil and its side-menu Detail) lie on the pager page no finger reaches
        // (BottomNavigationActivity.onCreate hides the bottom bar and middle button): opened by its intent.
        bn.startActivity(android.content.Intent(bn, com.bm.sc.bebasbayar.ui.activity.account.DetailActivity::class.java))
        val detail = follow(bn, com.bm.sc.bebasbayar.ui.activity.account.DetailActivity::class.java)
        pump(5) { detail.getToolbar()?.menu?.findItem(R.id.menu_qr_code)?.isVisible == true }
        dismissTip(detail)
        touchMenu(detail, "Kode QR")
        val qr = follow(detail, com.bm.sc.bebasbayar.ui.activity.account.MyQrCodeActivity::class.java)
        // The transfer log lies on the page below the QR code: "Bawah" slides the pager there.
        tapText(qr.window.decorView, "Bawah")
        settlePagers(qr)
        pump(10) { "Dewi Lestari" in shown(qr) }
        assertTrue(shown(qr), "Dewi Lestari" in shown(qr) && "75.000" in shown(qr))
    }

    /** After the phone is turned: "my QR" is rebuilt with its pages; "Bawah" still slides to the transfer log. */
    @Test fun myQrTurnedStillSlidesToLog() {
        val bn = openModule()
        bn.startActivity(android.content.Intent(bn, com.bm.sc.bebasbayar.ui.activity.account.DetailActivity::class.java))
        val detail = follow(bn, com.bm.sc.bebasbayar.ui.activity.account.DetailActivity::class.java)
        pump(5) { detail.getToolbar()?.menu?.findItem(R.id.menu_qr_code)?.isVisible == true }
        dismissTip(detail)
        touchMenu(detail, "Kode QR")
        val first = follow(detail, com.bm.sc.bebasbayar.ui.activity.account.MyQrCodeActivity::class.java)
        val qr = started.last { it.get() === first }.recreate().get() as com.bm.sc.bebasbayar.ui.activity.account.MyQrCodeActivity   // as a turn rebuilds it
        pump(2)
        tapText(qr.window.decorView, "Bawah")
        settlePagers(qr)
        assertEquals(1, qr.viewPager.currentItem)
    }

    /** A cashback payout (CashbackActivity's only caller is the orphan SummaryActivity: opened by its intent with
     *  the member's cashback as SummaryAdapter passes it): the PIN confirms; the earned cashback moves to the balance. */
    @Test fun cashbackPaidOut() {
        val bn = openModule(100_000)
        synchronized(server.state) { member.extra["cashback"] = "40000" }
        bn.startActivity(android.content.Intent(bn, com.bm.sc.bebasbayar.ui.activity.cash.CashbackActivity::class.java).putExtra("isCashback", 40_000))
        val cb = follow(bn, com.bm.sc.bebasbayar.ui.activity.cash.CashbackActivity::class.java)
        type(cb.v<EditText>(R.id.input_pin), member.pin)
        tap(cb.v<View>(R.id.btn_inquiry))
        pump(10) { synchronized(server.state) { member.balance > 100_000 } }
        assertEquals(140_000L, synchronized(server.state) { member.balance })
        assertEquals("0", synchronized(server.state) { member.extra["cashback"] })
    }

    /** Deposit (track tickets): the member's open deposit ticket (kept at the stand-in as #depositTicketByBankTransfer
     *  leaves it) shows on the deposit screen; its notice opens the open tickets with the bank and the amount to transfer. */
    @Test fun openDepositTicketTracked() {
        val bn = openModule(20_000)
        synchronized(server.state) { server.cash.deposits += com.selrizo.lorneto.stub.BbCash.Deposit(server.bb.next(), member.id, "BCA", 150_000, 123,
            com.selrizo.lorneto.stub.BebasbayarState.date(java.util.Date()), com.selrizo.lorneto.stub.BebasbayarState.date(java.util.Date(System.currentTimeMillis() + 7_200_000))) }   // open two more hours
        tap(bn.v<View>(R.id.line_topup))   // "Isi Saldo" on the home page's balance panel
        val dep = follow(bn, com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity::class.java)
        pump(10) { dep.v<View>(R.id.ticket_info_container).isShown }
        tap(dep.v<View>(R.id.ticket_info_container))
        val list = follow(dep, com.bm.sc.bebasbayar.ui.activity.cash.ListDepositActivity::class.java)
        pump(10) { "150123" in shown(list) }
        assertTrue(shown(list), "Transfer ke BCA" in shown(list) && "150123" in shown(list))
    }

    /** Deposit by virtual account: on the deposit screen the member taps a VA bank without a number yet; the stand-in makes
     *  the member's VA number at that bank and the screen shows it (row and guide). */
    @Test fun depositByVirtualAccountShowsVaNumber() {
        val bn = openModule(20_000)
        tap(bn.v<View>(R.id.line_topup))   // "Isi Saldo" on the home page's balance panel
        val dep = follow(bn, com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity::class.java)
        val rows = dep.v<androidx.recyclerview.widget.RecyclerView>(R.id.rv_transfer_va)
        pump(5) { rows.childCount >= 3 }
        tap(rows.getChildAt(0).findViewById<View>(R.id.clp_name))   // BCA, BNI, BRI: BCA
        pump(10) { synchronized(server.state) { server.vas.numbers[member.id to "BCA"] }?.let { it in shown(dep) } == true }
        val no = synchronized(server.state) { server.vas.numbers.getValue(member.id to "BCA") }
        assertTrue(shown(dep), no in shown(dep))
        assertEquals(no, dep.v<android.widget.TextView>(R.id.fdt_nominal).text.filter { it.isDigit() }.toString())   // the guide's number
        assertEquals(20_000L, synchronized(server.state) { member.balance })
    }

    /** The bottom bar's scan button opens the scanner; the camera decoder's QRIS text reaches the scanner's own
     *  detector callback (as BarcodeGraphicTracker hands it on), is checked, and the pay screen takes the amount and the
     *  PIN: the amount leaves the member's balance for the merchant. */
    @Test fun qrisPaidAfterScan() {
        val bn = openModule(200_000)
        tap(bn.v<View>(R.id.line_scan_qr))   // "Pindai QR" on the home page
        val qr = follow(bn, com.bm.sc.bebasbayar.ui.activity.cash.NewQRScannerActivity::class.java)
        val q = synchronized(server.state) { server.qrisMerchants.first() }
        qr.onBarcodeDetected(com.google.android.gms.vision.barcode.Barcode().apply { rawValue = q.text; displayValue = q.text })
        val pay = follow(qr, com.bm.sc.bebasbayar.ui.activity.cash.QRPayActivity::class.java, 10)
        shows(pay, "WARUNG SARI")
        type(pay.v<EditText>(R.id.scti_input), "25000")
        tap(pay.v<View>(R.id.btn_pay))
        val pin = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        type(pin.findViewById<EditText>(R.id.password_field), member.pin)
        tap(pin.findViewById<View>(R.id.button_ok))
        pump(10) { synchronized(server.state) { member.balance < 200_000 } }
        assertEquals(175_000L, synchronized(server.state) { member.balance })
        assertEquals(25_000L, synchronized(server.state) { server.bb.byPhone(q.phone)!!.balance })
    }

    /** The scanner's pay-by-phone form (number, amount, note) opens the payment confirmation; its PIN sends the
     *  SC transfer to that number's member and the success screen shows the amount and note. */
    @Test fun payToPhoneNumber() {
        val bn = openModule(200_000)
        val to = synchronized(server.state) { server.bb.addMember("081298765432", "Dewi Lestari", "654321", 0) }
        tap(bn.v<View>(R.id.line_scan_qr))   // "Pindai QR" on the home page
        val qr = follow(bn, com.bm.sc.bebasbayar.ui.activity.cash.NewQRScannerActivity::class.java)
        // The pay-by-phone form lies in the scanner's bottom sheet: its arrow opens it.
        tap(qr.v<View>(R.id.iv_state_bottom_sheet))
        type(qr.v<EditText>(R.id.input_handphone), to.phone)
        type(qr.v<EditText>(R.id.input_nominal), "40000")
        type(qr.v<EditText>(R.id.input_note), "Arisan")
        tap(qr.v<View>(R.id.btn_submit))
        val pp = follow(qr, com.bm.sc.bebasbayar.ui.activity.cash.PayPhoneActivity::class.java)
        tap(pp.v<View>(R.id.btn_payment))
        val pin = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        type(pin.findViewById<EditText>(R.id.password_field), member.pin)
        tap(pin.findViewById<View>(R.id.button_ok))
        val ok = follow(pp, com.bm.sc.bebasbayar.ui.activity.cash.PaymentSuccessActivity::class.java, 10)
        assertTrue(shown(ok), "40.000" in ok.v<android.widget.TextView>(R.id.text_nominal).text.toString() && "Arisan" in shown(ok))
        assertEquals(160_000L to 40_000L, synchronized(server.state) { member.balance to to.balance })
    }

    /** Another member's QR from the generator (cash-in, fixed amount) is scanned from the bottom bar; the scanner
     *  opens the TCICO pay screen, the PIN pays it: the amount moves from the payer to the QR's owner and the scanner shows
     *  the receipt. */
    @Test fun tcicoQrPaidAfterScan() {
        val bn = openModule(200_000)
        val owner = synchronized(server.state) { server.bb.addMember("081277700002", "Rina Agen", "112233", 5_000) }
        val q = synchronized(server.state) { server.tcicoQr(owner, 4, 30_000, "SETOR01") }
        tap(bn.v<View>(R.id.line_scan_qr))   // "Pindai QR" on the home page
        val qr = follow(bn, com.bm.sc.bebasbayar.ui.activity.cash.NewQRScannerActivity::class.java)
        qr.onBarcodeDetected(com.google.android.gms.vision.barcode.Barcode().apply { rawValue = q.text; displayValue = q.text })
        val pay = follow(qr, com.bm.sc.bebasbayar.ui.activity.tcico.QRTcicoPayActivity::class.java, 10)
        shows(pay, "Rina Agen", "SETOR01")
        type(pay.v<EditText>(R.id.input_pin), member.pin)
        tap(pay.v<View>(R.id.btn_bayar))
        pump(10) { pay.isFinishing }
        back(pay, qr)
        assertEquals(170_000L, synchronized(server.state) { member.balance })
        assertEquals(35_000L, synchronized(server.state) { owner.balance })
        pump(5) { qr.supportFragmentManager.findFragmentByTag("TCICO") != null }
        val receipt = qr.supportFragmentManager.findFragmentByTag("TCICO") as com.bm.sc.bebasbayar.ui.fragment.dialog.StrukFragment
        assertTrue(org.robolectric.Shadows.shadowOf(receipt.webView).lastLoadedUrl.endsWith("/invoice/qris/${synchronized(server.state) { server.bb.trxOf(member).first().reff }}?lite=true"))
    }

    /** Cash-out without the transfer access: is_tcico lists the member's access codes; without BOOK (the first
     *  transfer type) the generator says so and makes no QR. */
    @Test fun generateQrRefusedWithoutAccess() {
        val bn = openModule()
        synchronized(server.state) { member.extra["tcico"] = "XBCT" }
        click(bn, "Transfer QR")
        val gen = follow(bn, com.bm.sc.bebasbayar.ui.activity.tcico.QRGeneratorActivity::class.java)
        type(gen.v<EditText>(R.id.et_cashin_nominal), "25000")
        tap(gen.v<View>(R.id.btn_create_qr))
        fun refused() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            ?.let { d -> views(d.window!!.decorView).any { it is android.widget.TextView && "akses transfer BOOK" in it.text } } == true
        pump(8) { refused() }
        assertTrue(refused())
        assertTrue(generateSequence { org.robolectric.Shadows.shadowOf(gen).nextStartedActivity }.none { it.component?.className?.endsWith("QRGeneratorViewActivity") == true })
    }

    /** Escrow (the discussion and approval dialogs have no caller: shown on the module screen with the arguments they
     *  read): on the member's purchase held in escrow a discussion is added, and the next message finds it by the list;
     *  then the member approves the purchase: the held amount goes to the seller. */
    @Test fun escrowDiscussedAndApproved() {
        val bn = openModule(100_000)
        val seller = synchronized(server.state) { server.bb.addMember("081355566677", "Budi Santoso", "654321", 0) }
        val e = synchronized(server.state) { server.holdEscrow(member, seller, 40_000, "Sepatu kulit")!! }
        fun discuss(subject: String, content: String) {
            val f = com.bm.sc.bebasbayar.ui.fragment.dialog.DiscussionFormFragment()
            f.arguments = f.setupDefaultBundle("Diskusi", seller.id, member.phone, e.reff, hashMapOf("BARANG" to "Barang belum diterima"))
            f.show(bn.supportFragmentManager, "diskusi"); pump(1)
            tap(f.segmentInput); pump(1)
            val opt = (f.childFragmentManager.findFragmentByTag("type_option") as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView
            var row: View? = views(opt).first { it is android.widget.TextView && it.text.toString() == "Barang belum diterima" }
            while (row != null && !row.isClickable) row = row.parent as? View
            tap(row!!); pump(1)
            type(f.subjectInput, subject); type(f.reasonInput, content)
            tap(f.requireView().findViewById<View>(R.id.btn_send))
            val done = { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? cn.pedant.SweetAlert.SweetAlertDialog)?.takeIf { it.isShowing } }
            pump(10) { done()?.window?.decorView?.let { visibleTexts(it).any { t -> "Pesan diskusi terkirim" in t } } == true }
            tap(done()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE)); pump(1)
        }
        discuss("Barang belum sampai", "Paket belum diterima sampai hari ini")
        discuss("Barang sudah sampai", "Paket sudah diterima, terima kasih")
        val d = synchronized(server.state) { server.escrow.discussions.single() }
        assertEquals(listOf("BARANG", "Barang belum sampai", "Paket sudah diterima, terima kasih"), synchronized(server.state) { listOf(d.suggestion, d.msgs[0].subject, d.msgs[1].content) })
        val a = com.bm.sc.bebasbayar.ui.fragment.dialog.DiscussionApprovalFragment()
        a.arguments = a.setupDefaultBundle("Persetujuan", 0, e.reff)
        a.show(bn.supportFragmentManager, "persetujuan"); pump(1)
        type(a.inputReason, "Barang sesuai pesanan")
        tap(a.requireView().findViewById<View>(R.id.btn_save))
        pump(10) { synchronized(server.state) { e.status != "0" } }
        assertEquals(listOf("1", 40_000L, 60_000L), synchronized(server.state) { listOf(e.status, seller.balance, member.balance) })
    }

    /** A partner app the served Remote Config bb_sof_manifest lists asks the module (logged in) to pay for it,
     *  by its intent for a result: the member goes on, confirms with the PIN, the amount leaves the balance and the caller
     *  gets the payment id back. */
    @Test fun payForCallingApp() {
        openModule(300_000)
        val sof = fromPartnerApp("TOKOMITRA")
        shows(sof, "Toko Mitra", "25000", "INV-881")
        tap(sof.v<View>(R.id.sof_btn_next))
        shows(sof, "Masukkan PIN")
        type(sof.v<android.view.ViewGroup>(R.id.input_pin).getChildAt(0) as EditText, member.pin)
        tap(sof.v<View>(R.id.sof_btn_pay))
        pump(10) { sof.v<View>(R.id.sof_btn_back).isShown }
        tap(sof.v<View>(R.id.sof_btn_back))
        val result = org.robolectric.Shadows.shadowOf(sof).resultIntent
        assertEquals("id.tokomitra.kasir", result.action)
        assertTrue(result.getBooleanExtra("is_success", false))
        assertEquals(synchronized(server.state) { server.bb.trxOf(member).first().reff }, result.getStringExtra("payment_id"))
        assertEquals(275_000L, synchronized(server.state) { member.balance })
    }

    /** The calling apps' allow-list: a calling app bb_sof_manifest does not list gets no step (nothing to confirm or pay). */
    @Test fun unlistedCallingAppGetsNoStep() {
        openModule(300_000)
        val sof = fromPartnerApp("TOKOLAIN")
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(listOf(R.id.sof_inq_layout, R.id.sof_pay_layout, R.id.sof_btn_next, R.id.sof_btn_pay).none { sof.v<View>(it).isShown })
        assertEquals(300_000L, synchronized(server.state) { member.balance })
    }

    /** The Remote Config server lists the partner TOKOMITRA; the partner app [code] starts SourceOfFundActivity for a
     *  result with the extras the screen reads. */
    private fun fromPartnerApp(code: String): com.bm.sc.bebasbayar.ui.activity.cash.SourceOfFundActivity {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.SERVED["bb_sof_manifest"] =
            """[{"app_id":"TOKOMITRA","app_name":"Toko Mitra","id_master":"77","image_url":"","url_snk":"","url_pp":""}]"""
        val i = android.content.Intent().setClassName(main.packageName, com.bm.sc.bebasbayar.ui.activity.cash.SourceOfFundActivity::class.java.name)
            .putExtra("app_id", code).putExtra("product_code", code).putExtra("package_name", "id.tokomitra.kasir")
            .putExtra("nominal", "25000").putExtra("reff_id", "INV-881").putExtra("description", "Belanja kasir")
        return org.robolectric.Robolectric.buildActivity(com.bm.sc.bebasbayar.ui.activity.cash.SourceOfFundActivity::class.java, i)
            .setup().visible().also { started += it }.get()
    }

    @org.junit.After fun unpublishConfig() { com.google.firebase.remoteconfig.FirebaseRemoteConfig.SERVED.clear() }
}
