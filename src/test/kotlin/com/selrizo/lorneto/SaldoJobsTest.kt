package com.selrizo.lorneto

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import com.selrizo.lorneto.stub.bb
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.ui.saldo.SaldoRekeningFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

class SaldoJobsTest : AppTest() {
    private var uid = 0
    private fun shownWithId(v: View, id: Int): View? = if (!v.isShown) null else if (v.id == id) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shownWithId(g.getChildAt(it), id) } }

    /** The shown dialogs whose layout has [id]. */
    private fun shown(id: Int): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing && it.findViewById<View>(id) != null }

    /** The code the stand-in sent the user's number, read under the lock it answers each request under. */
    private fun otp() = synchronized(server.state) { server.state.otpFor("081234567890") }

    /** A new member's balance screen: each point history tab reads its empty state, title above subtitle. With six
     *  entries, the screen opened again previews the last five; its "Lainnya" opens the whole ledger (a tall screen, so
     *  all six rows are laid out at once). */
    @Test
    fun pointHistoryListsTheLedger() {
        val main = saldoFromHome(0)
        fun empty(title: String, subtitle: String) = waitForText(main, subtitle).let { t -> assertTrue(t.toString(), title in t &&
            com.lorneto.ride.Screen.above(findText(main.window.decorView, title)!!, findText(main.window.decorView, subtitle)!!)) }
        empty("Belum ada riwayat bonus poin", "Riwayat bonus poinmu akan tampil di sini")
        clickText(main, "Riwayat Bonus Tunai")
        empty("Belum ada riwayat bonus tunai", "Riwayat bonus tunaimu akan tampil di sini")
        synchronized(server.state) { (1..6).forEach { server.state.book(uid, "Poin pesanan $it", "bonus_point", 100 * it) } }
        tap(shownWithId(main.window.decorView, R.id.ivBack)!!)
        saldo(main)
        val more = { shownWithId(main.window.decorView, R.id.mb_lainnya) }
        pump(15) { more() != null }
        tap(more()!!)
        pump(5) { main.navController.currentDestination?.id == R.id.detailRiwayatPoinFragment }
        val rows = { (shownWithId(main.window.decorView, R.id.rv_riwayat) as? androidx.recyclerview.widget.RecyclerView)?.let { rv -> (0 until rv.childCount).flatMap { visibleTexts(rv.getChildAt(it)) } }.orEmpty() }
        pump(15) { rows().count { it.startsWith("Poin pesanan") } == 6 }
        assertEquals(listOf(R.id.detailRiwayatPoinFragment, 6), listOf(main.navController.currentDestination?.id, rows().count { it.startsWith("Poin pesanan") }))
    }

    /** Home's "pakai poin" opens the balance of a user with [bonus] cash bonus; "Tarik Bonus Tunai" and its first-time
     *  introduction lead to what comes next. */
    private fun withdrawFromHome(bonus: Int, activated: Boolean, sc: Boolean = true): MainActivity = saldoFromHome(bonus, activated, sc = sc).also { main ->
        val tarik = main.findViewById<View>(R.id.mb_tarik_poin)!!
        pump(8) { tarik.hasOnClickListeners() && tarik.isEnabled && tarik.isShown } // its listener comes with the balance config
        assertTrue("Tarik Poin can't be tapped", tarik.isEnabled && tarik.isShown)
        tap(tarik)
        pump(8) { shown(R.id.iv_board).isNotEmpty() }
        tap(shown(R.id.iv_board).single().findViewById<View>(R.id.mb_btn_next))
    }

    private fun saldoFromHome(bonus: Int, activated: Boolean = true, points: Int = 0, sc: Boolean = true): MainActivity {
        val first = startApp(1)
        uid = signIn(first.get())["id_user"].asInt
        synchronized(server.state) { // the first start's home may still be asking the stand-in
            if (bonus > 0) server.state.book(uid, "Bonus tunai pesanan", "point", bonus)
            if (points > 0) server.state.book(uid, "Poin pesanan", "bonus_point", points)
            server.state.user(uid)!!.apply { if (sc) server.bb.addMember(this["phone"].asString, this["name"].asString, "258147"); addProperty("users_activation_jk", if (activated) 1 else 0) }
        }
        first.pause().stop().destroy(); started.remove(first)
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().visible().also { started += it }.get()
        reportLocation(2)
        return saldo(main)
    }

    /** Home's "pakai poin" opens the balance screen. */
    private fun saldo(main: MainActivity): MainActivity {
        val pakai = { shownWithId(main.window.decorView, R.id.iv_pakai_poin)?.takeIf { it.hasOnClickListeners() } }
        pump(10) { pakai() != null }
        tap(pakai()!!)
        pump(5) { main.navController.currentDestination?.id == R.id.saldoFragment }
        return main
    }

    /** The balance screen shows the total of points and cash bonus, and the cash bonus apart. */
    @Test
    fun balanceShowsTotalAndCashBonus() {
        val main = saldoFromHome(50000, points = 1200)
        val total = main.findViewById<android.widget.TextView>(R.id.tv_saldo)!!
        val cash = main.findViewById<android.widget.TextView>(R.id.tv_poin_2)!!
        pump(8) { total.isShown && "51.200" in total.text && "50.000" in cash.text }
        assertEquals(listOf(true, true), listOf("51.200" in total.text, "50.000" in cash.text))
        // Each amount has its words beside it.
        val label = { v: View -> visibleTexts(v.parent as View) }
        assertEquals(listOf(true, true), listOf("Total Saldo" in label(total), "Bonus Tunai" in label(cash)))
    }

    /** The balance screen's info on the cash bonus says what it is and the least that can be withdrawn. */
    @Test
    fun cashBonusInfoExplainsIt() {
        val main = saldoFromHome(50000)
        val info = main.findViewById<View>(R.id.ic_info)!!
        pump(8) { info.hasOnClickListeners() } // its listener comes with the balance config
        tap(info)
        pump(5) { shown(R.id.tv_subtitle_alert2).isNotEmpty() }
        val t = visibleTexts(shown(R.id.tv_subtitle_alert2).single().window!!.decorView)
        assertTrue(t.toString(), t.containsAll(listOf("Bonus Tunai", "Bonus tunai bisa kamu tarik ke akun SpeedCash atau rekening bank.", "Minimal penarikan", "Rp10.000")))
    }

    /** The typed part of the cash bonus goes to the user's SpeedCash account: one input sheet, the inquiry's
     *  confirmation, then paid into SpeedCash; "Ke Pay" then opens SpeedCash's sign-in code for the account. */
    @Test
    fun withdrawCashBonusToSpeedCash() {
        val main = withdrawFromHome(50000, true)
        pump(8) { shown(R.id.edt_nominal).isNotEmpty() }
        pump(2)
        assertEquals(1, shown(R.id.edt_nominal).size)
        val input = shown(R.id.edt_nominal).single()
        val amount = input.findViewById<EditText>(R.id.edt_nominal)
        val next = input.findViewById<View>(R.id.mb_btn_next)
        type(amount, "60000") // more than the bonus: refused until a smaller amount is typed
        pump(3) { !next.isEnabled }
        type(amount, "20000")
        pump(3) { next.isEnabled }
        tap(next)
        pump(8) { shown(R.id.tv_id_trx).isNotEmpty() }
        tap(shown(R.id.tv_id_trx).single().findViewById<View>(R.id.mb_btn_next))
        // SpeedCash is paid after the booking, before the reply: both read under the lock the stand-in answers each request under.
        val paid = { synchronized(server.state) { listOf(server.state.balance(uid, "point"), server.bb.byPhone("081234567890")!!.balance.toInt()) } }
        pump(8) { paid()[0] == 30000 && shown(R.id.mb_close_alert).isNotEmpty() }
        assertEquals(listOf(30000, 20000), paid())
        pump(5) { shown(R.id.mb_close_alert).isNotEmpty() }
        tap(shown(R.id.mb_close_alert).single().findViewById<View>(R.id.mb_confirm_alert))
        pump(15) { main.navController.currentDestination?.id == R.id.otpScFragment }
        assertEquals(R.id.otpScFragment, main.navController.currentDestination?.id)
    }

    /** Without a SpeedCash account the withdrawal's inquiry says so; its "Daftar Sekarang" opens SpeedCash's registration
     *  page with the user's token and the encrypted payment data. */
    @Test
    fun registerSpeedCashFromTheWithdrawal() {
        val main = withdrawFromHome(50000, true, sc = false)
        pump(8) { shown(R.id.edt_nominal).isNotEmpty() }
        val input = shown(R.id.edt_nominal).single()
        val next = input.findViewById<View>(R.id.mb_btn_next)
        pump(3) { next.isEnabled }
        tap(next)
        pump(8) { shown(R.id.mb_confirm_alert).isNotEmpty() }
        val alert = shown(R.id.mb_confirm_alert).single()
        assertEquals("Daftar Sekarang", (alert.findViewById<View>(R.id.mb_confirm_alert) as android.widget.TextView).text.toString())
        val app = RuntimeEnvironment.getApplication()
        while (org.robolectric.Shadows.shadowOf(app).nextStartedActivity != null) Unit // the sign-in screen the logged-out start opened
        tap(alert.findViewById<View>(R.id.mb_confirm_alert))
        var page: Intent? = null
        pump(8) { page = org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity(); page != null }
        val url = page!!.extras!!.keySet().map { page!!.extras!!.get(it).toString() }.first { "speedcash/register" in it }
        assertTrue(url, url.startsWith(server.url + "speedcash/register?user=" + main.apiHelper.accessToken + "&data=") && !url.endsWith("data="))
    }

    /** A user whose number is not yet verified is asked to verify it first: the number screen sends a WhatsApp code,
     *  the typed code activates the account. */
    @Test
    fun verifyTheNumberToActivateTheCashBonus() {
        val main = withdrawFromHome(50000, false)
        pump(8) { shown(R.id.tv_subtitle_head).isNotEmpty() }
        tap(shown(R.id.tv_subtitle_head).single().findViewById<View>(R.id.mb_btn_next))
        pump(5) { main.navController.currentDestination?.id == R.id.accountPhoneFragment }
        assertEquals(R.id.accountPhoneFragment, main.navController.currentDestination?.id)
        type(main.findViewById<EditText>(R.id.edt_phone)!!, "81234567890")
        val save = main.findViewById<View>(R.id.btn_save)!!
        pump(3) { save.isEnabled }
        tap(save)
        pump(8) { main.navController.currentDestination?.id == R.id.otpVerifyWaFragment && otp() != null }
        assertEquals(R.id.otpVerifyWaFragment, main.navController.currentDestination?.id)
        type(main.findViewById<EditText>(R.id.et_pin_entry_wa)!!, otp()!!)
        val activated = { synchronized(server.state) { server.state.user(uid)!!["users_activation_jk"].asInt } }
        pump(8) { activated() == 1 }
        assertEquals(1, activated())
    }

    @Test
    fun cashoutDetailShowsBankAndAmount() {
        val main = startApp().get()
        val json = """{"sent_at":"2026-12-14 10:00:00","status_transaksi":1,"nominal_penarikan":"25000","nominal_admin":"0","bank_tujuan":"Bank BNI","nomor_rekening":"1234567890","nama_rekening":"Sari Wulandari","metode_pembayaran":"Bank BNI"}"""
        open(main, "info_cashout_fragment?dataJson=${Uri.encode(json)}&type=4")
        val t = texts(main)
        assertTrue(t.toString(), t.containsAll(listOf("Cashout", "Rp25.000", "Bank BNI", "Berhasil")))
    }

    /** The balance screen's referral banner opens the referral (NFT rank) web page for the user, with their token. */
    @Test
    fun referralBannerOpensTheReferralPage() {
        val main = saldoFromHome(0)
        while (org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit // the sign-in screen the logged-out start opened
        val banner = main.findViewById<View>(R.id.cl_banner)!!
        pump(20) { banner.isShown && banner.hasOnClickListeners() } // shown once the screen's referral data is in
        tap(banner)
        var next: Intent? = null
        pump(10) { next = org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity(); next != null }
        assertEquals(com.selrizo.profile.activities.RefferalWebviewActivity::class.java.name, next?.component?.className)
        val url = next!!.extras!!.keySet().map { next!!.extras!!.get(it).toString() }.first { "user_id=" in it }
        assertTrue(url, url.startsWith(main.apiHelper.getBaseUrlReferal(main) + "?user_id=$uid&") && url.endsWith("&token=" + main.apiHelper.accessToken))
    }

    /** The balance screen's action to the cash-out to a bank account; the banks that screen holds. */
    private fun bankAccountScreen(main: MainActivity): List<*> {
        main.navController.navigate(R.id.action_saldoFragment_to_saldoRekeningFragment)
        pump(10) { main.navController.currentDestination?.id == R.id.saldoRekeningFragment }
        val screen = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<SaldoRekeningFragment>().single()
        return SaldoRekeningFragment::class.java.getDeclaredField("bankList").apply { isAccessible = true }.get(screen) as List<*>
    }

    /** A login token the server no longer takes: the bank list's call is refused (401), the app gets the user a new
     *  token (oauth/refresh-token), stores it and asks again with it. */
    @Test
    fun expiredLoginTokenIsRenewed() {
        val main = saldoFromHome(50000)
        val old = main.apiHelper.accessToken
        synchronized(server.state) { server.state.tokens.remove(old) } // the balance screen may still be asking the stand-in
        val banks = bankAccountScreen(main)
        // Whom the stand-in holds the app's token for (the app's token read outside the lock, the stand-in's tokens under it).
        val holder = { main.apiHelper.accessToken.let { t -> synchronized(server.state) { server.state.tokens[t] } } }
        pump(30) { banks.isNotEmpty() && holder() == uid }
        assertEquals(listOf(true, uid), listOf(banks.isNotEmpty(), holder()))
    }

    /** Cash bonus to a bank account (its screen has no caller in the app; opened by the balance screen's action): bank,
     *  account and amount, the inquiry names the account, a WhatsApp code confirms, the amount is paid out. */
    @Test
    fun cashOutToABankAccount() {
        val main = saldoFromHome(50000)
        // The bank field hands the sheet the banks the screen holds then; the user waits for the list's loading.
        val banks = bankAccountScreen(main)
        pump(30) { banks.isNotEmpty() }
        tap(main.findViewById<View>(R.id.edt_bank)!!)
        pump(10) { shown(R.id.rv_bank).isNotEmpty() }
        val sheet = shown(R.id.rv_bank).last()
        tap(sheet.findViewById<View>(R.id.edt_bank)!!) // the search field lists every bank
        var bank: View? = null
        pump(15) { bank = findText(sheet.window!!.decorView, "Bank BNI"); bank != null }
        tap(bank!!)
        pump(10) { main.navController.currentDestination?.id == R.id.saldoRekeningFragment }
        type(main.findViewById<EditText>(R.id.edt_rekening)!!, "1234567890")
        type(main.findViewById<EditText>(R.id.edt_nominal)!!, "25000")
        val next = main.findViewById<View>(R.id.btn_next)!!
        pump(15) { next.isEnabled }
        tap(next) // the inquiry
        pump(15) { main.findViewById<View>(R.id.lyt_inquiry)!!.isShown }
        tap(next) // the code
        pump(15) { main.navController.currentDestination?.id == R.id.otpVerifyWaFragment && otp() != null }
        assertEquals(R.id.otpVerifyWaFragment, main.navController.currentDestination?.id)
        type(main.findViewById<EditText>(R.id.et_pin_entry_wa)!!, otp()!!)
        pump(15) { main.navController.currentDestination?.id == R.id.saldoSplashFragment }
        assertEquals(listOf(R.id.saldoSplashFragment, 25000), listOf(main.navController.currentDestination?.id, synchronized(server.state) { server.state.balance(uid, "point") }))
    }
}
