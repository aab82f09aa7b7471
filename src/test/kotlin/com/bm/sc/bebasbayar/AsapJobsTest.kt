package com.bm.sc.bebasbayar

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bm.sc.bebasbayar.setting.session.AppSession
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity
import com.bm.sc.bebasbayar.ui.activity.asap.AsapAddMoreActivity
import com.bm.sc.bebasbayar.ui.activity.asap.AsapDataActivity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.stub.asap
import com.selrizo.lorneto.stub.bb
import com.selrizo.lorneto.stub.bills
import com.selrizo.lorneto.stub.pulsaCatalog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class AsapJobsTest : BbJobs() {
    /** Taps the view [id] of [a] in the row holding the text [near] (or the first one), scrolling the lists to it as the user does. */
    private fun tap(a: android.app.Activity, id: Int, near: String? = null) {
        fun row(v: View): View { var p = v; while ((p.parent as? View)?.let { it !is RecyclerView } == true) p = p.parent as View; return p }
        fun target() = views(a.window.decorView).firstOrNull { it.id == id && it.isShown && (near == null || views(row(it)).any { t -> t is TextView && near in t.text }) }
        var step = 0
        pump(8) { target() != null || false.also { step++; views(a.window.decorView).filterIsInstance<RecyclerView>().filter { it.isShown }.forEach { it.scrollToPosition(step % maxOf(1, it.adapter?.itemCount ?: 1)) } } }
        tap((target() ?: error("no view $id" + (near?.let { " by '$it'" } ?: "") + " on ${a.javaClass.simpleName}: " + shown(a))))
        pump(1)
    }

    /** A shortcut of the member's electricity bill added from the home card (category, customer id) and put on the home page in the list. */
    private fun addElectricityShortcut(balance: Long): BottomNavigationActivity {
        val bn = openModule(balance)
        tap(bn, R.id.tv_asap_title)   // the section opens folded
        tap(bn, R.id.tv_add_more)
        val add = follow(bn, AsapAddMoreActivity::class.java)
        pump(8) { add.v<EditText>(R.id.input_product_category_code).text.isNotEmpty() }   // the categories' reply handled
        tap(add.v<View>(R.id.input_product_category_code)); pump(1)
        pick(add, "Produk Kategori", "PLN Pascabayar")
        type(add.v<EditText>(R.id.input_id_pel), "512345678901")
        tap(add.v<View>(R.id.btn_create))
        pump(8) { synchronized(server.state) { server.asap.items.isNotEmpty() } }
        shows(add, "Data akses cepat berhasil disimpan")
        tap(add, R.id.tv_asap_look_all)
        val list = follow(add, AsapDataActivity::class.java)
        pump(8) { "512345678901" in shown(list) }
        tap(list, R.id.checkBoxIsHome, "512345678901")
        pump(8) { synchronized(server.state) { server.asap.items.single().home } }
        list.onBackPressed()
        return follow(list, BottomNavigationActivity::class.java)
    }

    /** A shortcut of an electricity bill (the customer id typed) is added from the home card and shown there; one tap pays the
     *  open bill from the balance and the receipt opens. */
    @Test fun payBillFromShortcut() {
        server.bills.bills.first().paid = false
        val bn = addElectricityShortcut(600_000)
        tap(bn, R.id.tv_asap_title)
        waitForText(bn, "PLN Pascabayar - BUDI SANTOSO", 8)   // scrolled to, under the home page's grid
        assertTrue(shown(bn), "Rp 252.500" in waitForText(bn, "Rp 252.500", 3).joinToString("\n"))
        tap(bn, R.id.tv_pay, "512345678901")
        tap(bn, R.id.btn_ok)
        pump(10) { bn.supportFragmentManager.findFragmentByTag("CetakUlang") != null }
        assertTrue(synchronized(server.state) { server.bills.bills.first().paid })
        assertEquals(600_000L - 252_500L, synchronized(server.state) { member.balance })
        assertEquals("PLNPASC" to "512345678901", synchronized(server.state) { server.bb.trxOf(member).first() }.let { it.product to it.customer })
        assertEquals(synchronized(server.state) { member.balance.toDouble() }, AppSession(bn).retrieve("prop:app:balance").toDouble(), 0.0)
    }

    /** Short balance: the server refuses the one-tap payment; the deposit notice shows, the bill stays open, the balance stays. */
    @Test fun shortcutShortBalance() {
        server.bills.bills.first().paid = false
        val bn = addElectricityShortcut(200_000)
        tap(bn, R.id.tv_asap_title)
        tap(bn, R.id.tv_pay, "512345678901")
        tap(bn, R.id.btn_ok)
        pump(10) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { bn.getString(R.string.error_balance_insufficient) in visibleTexts(it.window!!.decorView) } == true }
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).toString(), bn.getString(R.string.error_balance_insufficient) in visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView))
        assertEquals(false, synchronized(server.state) { server.bills.bills.first().paid })
        assertEquals(200_000L, synchronized(server.state) { member.balance })
        assertTrue(synchronized(server.state) { server.bb.trxOf(member).none { it.product == "PLNPASC" } })
    }

    /** The add-more screen opened from the module's quick-payment card, its category list open. */
    private fun categoryList(): AsapAddMoreActivity {
        val bn = openModule(100_000)
        tap(bn, R.id.tv_asap_title)
        tap(bn, R.id.tv_add_more)
        val add = follow(bn, AsapAddMoreActivity::class.java)
        pump(8) { add.v<EditText>(R.id.input_product_category_code).text.isNotEmpty() }
        tap(add.v<View>(R.id.input_product_category_code)); pump(1)
        return add
    }

    /** The list [tag] closed by the back key with nothing picked, a customer id typed and saved: the screen asks to
     *  complete the form and nothing is saved. */
    private fun closeUnpickedThenSaveAsksToComplete(add: AsapAddMoreActivity, tag: String) {
        pump(8) { (add.supportFragmentManager.findFragmentByTag(tag) as? androidx.fragment.app.DialogFragment)?.dialog?.isShowing == true }
        val list = (add.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment).dialog!!
        for (action in listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP)) list.dispatchKeyEvent(android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK))
        pump(1)
        type(add.v<EditText>(R.id.input_id_pel), "12345678")
        tap(add.v<View>(R.id.btn_create))
        pump(3) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val texts = visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(texts.toString(), "Mohon Lengkapi Inputan" in texts)
        assertTrue(synchronized(server.state) { server.asap.items.isEmpty() })
    }

    /** The Game category picked while the game list lookup fails (products/ubp lists no game): nothing opens, the screen
     *  stays with the category chosen, as with E-Money. */
    @Test fun gameCategoryWithoutGameList() {
        synchronized(server.state) { server.pulsaCatalog.removeAll { it.group == "game" } }
        val add = categoryList()
        fun lookups() = server.asked.count { it.endsWith("products/ubp") }
        val before = lookups()
        pick(add, "Produk Kategori", "Game")
        pump(8) { lookups() > before }
        pump(2)
        assertTrue(lookups() > before)
        assertEquals("Game", add.v<EditText>(R.id.input_product_category_code).text.toString())
        assertTrue(!add.isFinishing)
    }

    /** A PLN token nominal picked, then the Game category with the game list closed unpicked: saving asks to complete the
     *  form and nothing is saved. */
    @Test fun gameAfterTokenNominalAsksForNominal() {
        val add = categoryList()
        pick(add, "Produk Kategori", "PLN Prabayar")
        pick(add, "pln_nominal_option", "Token PLN 50.000")
        pump(1)
        tap(add.v<View>(R.id.input_product_category_code)); pump(1)
        pick(add, "Produk Kategori", "Game")
        closeUnpickedThenSaveAsksToComplete(add, "Produk Kategori")
    }

    /** Game: a Free Fire nominal picked, then Mobile Legends with its nominal list closed unpicked: saving asks to
     *  complete the form and nothing is saved. */
    @Test fun secondGameWithoutNominalAsksForNominal() {
        val add = categoryList()
        pick(add, "Produk Kategori", "Game")
        pick(add, "Produk Kategori", "FREE FIRE")
        pick(add, "game_nominal_option", "Free Fire 50 Diamond")
        pump(1)
        tap(add.v<View>(R.id.input_product_publisher_code)); pump(1)
        pick(add, "Produk Kategori", "MOBILE LEGENDS")
        closeUnpickedThenSaveAsksToComplete(add, "game_nominal_option")
    }

    /** The card every member has: credit for the member's own number (products/productspulsa, 10.000) bought in one tap
     *  through the module's credit message (MP). */
    @Test fun ownNumberCreditFromCard() {
        val bn = openModule(100_000)
        tap(bn, R.id.tv_asap_title)
        tap(bn, R.id.tv_pay, "081234567890")
        tap(bn, R.id.btn_ok)
        pump(10) { synchronized(server.state) { member.balance < 100_000 } && bn.supportFragmentManager.findFragmentByTag("CetakUlang") != null }
        assertEquals(100_000L - 10_500L, synchronized(server.state) { member.balance })
        assertEquals("S10" to "081234567890", synchronized(server.state) { server.bb.trxOf(member).first() }.let { it.product to it.customer })
    }
}
