package com.bm.sc.bebasbayar

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.bm.sc.bebasbayar.setting.session.AppSession
import com.bm.sc.bebasbayar.setting.session.ConfigSession
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity
import com.bm.sc.util.android.Device
import com.selrizo.lorneto.AppTest
import com.selrizo.lorneto.R
import com.selrizo.lorneto.stub.BbAccountState
import com.selrizo.lorneto.stub.BebasbayarState
import com.selrizo.lorneto.stub.bb
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.ui.home.HomeFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The payment module's jobs: the app started and signed in, the member's SC login stored as SCHelper.doLogin stores it
 *  (device registered with the stand-in), the module opened from the home screen's payment item (verifyUserPhone →
 *  SCHelper.launch). */
abstract class BbJobs : AppTest() {
    lateinit var main: MainActivity
    lateinit var member: BebasbayarState.Member
    val acc get() = server.state.part(BbAccountState::class) { BbAccountState() }

    fun home(): HomeFragment = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
        .childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()

    fun signInApp(balance: Long = 500_000): MainActivity {
        val first = startApp(1).get()
        val user = signIn(first)
        member = synchronized(server.state) { server.bb.addMember(user["phone"].asString, "Sari Wulandari", "123456", balance).also { it.balance = balance; it.devices.clear() } }
        main = mainAfterSignIn(first, 1)   // the home as the signed-in app opens it: its balance card asks for the user's details
        return main
    }

    fun openModule(balance: Long = 500_000): BottomNavigationActivity {
        signInApp(balance)
        val uuid = Device.getDeviceUUID(main).toString()
        synchronized(server.state) {
            member.devices += uuid
            member.extra["token"] = "111111"
            acc.devices += BbAccountState.Device(server.bb.next(), member.id, uuid, "Robolectric", "Android", "", "2026-12-14 08:00:00")
        }
        AppSession(main).apply {
            store("prop:app:merchantid", member.id); store("prop:app:token", "111111"); store("prop:app:merchantpin", member.pin)
            store("prop:app:enable_pin_transaction", "false"); store("prop:app:balance", member.balance.toString())
            store("prop:app:handphone", member.phone); store("prop:app:ownername", member.name)
            store("prop:app:privilege", member.privilege)
        }
        ConfigSession(main).store("prop:conf:app:centralapi2", "bb-token-${member.id}")
        tapPayOnHome()
        var next: Intent? = null
        pump(25) { next = shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == BottomNavigationActivity::class.java.name } ?: next; next != null }
        assertNotNull("BottomNavigationActivity was not started", next)
        val below = started.last().pause()
        return Robolectric.buildActivity(BottomNavigationActivity::class.java, next).setup().visible().also { started += it; below.stop() }.get().also { pump(2) }
    }

    /** Taps home's payment item (the pay icon of the balance card) as a user opens the module: once the user's details have
     *  come (HomeFragment.configScPoin gives it its click), it passes the guest check and verifies the phone (verifyUserPhone). */
    fun tapPayOnHome() {
        val item = main.findViewById<View>(R.id.iv_payment_item)
        pump(15) { item.hasOnClickListeners() }
        tap(item)
    }

    /** Starts the activity [from] asked for last (Affinity.launch/listen), as Android would: [from] pauses, then stops
     *  once the new one shows. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>, seconds: Int = 5): T {
        var next: Intent? = null
        pump(seconds) { next = shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == cls.name } ?: next; next != null }
        assertNotNull("${cls.simpleName} was not started", next)
        val below = started.lastOrNull { it.get() === from }?.pause()
        return Robolectric.buildActivity(cls, next).setup().visible().also { started += it; below?.stop() }.get().also { pump(1) }
    }

    /** [from] finished: the activity [to] below it restarts, gets its result and resumes, as Android returns to it. */
    fun back(from: Activity, to: Activity) {
        val c = started.lastOrNull { it.get() === to }?.restart()
        shadowOf(to).receiveResult(shadowOf(to).nextStartedActivityForResult?.intent ?: Intent(), shadowOf(from).resultCode, shadowOf(from).resultIntent)
        c?.resume(); pump(1)
    }

    /** A bill inquired with the button [inquiry] of [screen] (null: the inquiry is already sent): the payment screen opens
     *  showing every text of [want], is confirmed and returns to [screen]; waits until [done] (by default: the member's
     *  balance moved). */
    fun payInquiry(screen: Activity, inquiry: Int?, vararg want: String, done: (() -> Boolean)? = null) {
        val before = synchronized(server.state) { member.balance }
        inquiry?.let { tap(screen.findViewById<View>(it)) }
        val pay = follow(screen, com.bm.sc.bebasbayar.ui.activity.PaymentActivity::class.java, 10)
        // As a user reads the bill, scrolling the payment screen down to each text.
        val read = want.map { w -> findShown(pay.window.decorView) { it is TextView && w in it.text.toString().replace('\u00a0', ' ') }?.let { bringOnScreen(it) }; shown(pay) }
        assertTrue(read.joinToString("\n--\n"), want.indices.all { want[it] in read[it] })
        tap(pay.v<View>(com.selrizo.lorneto.R.id.btn_payment))
        back(pay, screen)
        // Read under the stand-in's lock, which it holds while it answers a request: what that request booked is then all
        // there (it lowers the balance before it books the payment, marks the bill or uses up the voucher).
        pump(10) { synchronized(server.state) { done?.invoke() ?: (member.balance != before) } }
    }

    /** Books a done entry of member [memberId] on last month's last day (at noon), as the stand-in keeps it; returns that day. */
    fun bookLastMonth(memberId: String, kind: String, product: String, productName: String, customer: String, amount: Long, admin: Long,
                      credit: Boolean = false, extra: Map<String, String> = emptyMap()): java.util.Calendar {
        val eve = java.util.Calendar.getInstance().apply { set(java.util.Calendar.DAY_OF_MONTH, 0); set(java.util.Calendar.HOUR_OF_DAY, 12) }
        synchronized(server.state) { server.bb.trx += com.selrizo.lorneto.stub.BebasbayarState.Trx(server.bb.next(), memberId, kind, product, productName,
            customer, amount, admin, credit, eve.time, "SUKSES", "", extra.toMutableMap()) }
        return eve
    }

    /** Dismisses the first visit's tip (a showcase over the whole window, which takes every tap) as the user does. */
    fun dismissTip(a: Activity) {
        views(a.window.decorView).firstOrNull { it.id == R.id.tv_dismiss && it.isShown }?.let { tap(it) }
        pump(1)
    }

    /** The module's menu data (the MENU reply) has reached the data session. */
    fun menuLoaded(a: Activity) = pump(15) { com.bm.sc.bebasbayar.setting.session.DataSession(a).retrieve("prop:temp:payment").isNotEmpty() }

    /** Taps the shown text [text] in the dialog fragment [tag] of [a]. */
    fun pick(a: androidx.fragment.app.FragmentActivity, tag: String, text: String) {
        pump(10) { (a.supportFragmentManager.findFragmentByTag(tag) as? androidx.fragment.app.DialogFragment)?.dialog != null }   // some lists come from the server
        val dv = (a.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView
        fun find() = views(dv).firstOrNull { it is TextView && it.isShown && it.text.toString().trim() == text }
        pump(3) { find() != null }
        var found = find()
        if (found == null) scrollDown(dv) { found = find(); found != null }
        tap(found ?: error("no '$text' in $tag: " + visibleTexts(dv)))
    }

    /** Opens [spinner] by a tap and taps its item [text] in the list that drops down (a window of its own). */
    fun pickItem(spinner: android.widget.Spinner, text: String) {
        tap(spinner); pump(1)
        val item = windows().reversed().flatMap { views(it) }.firstOrNull { it is TextView && it.isShown && it.text.toString().trim() == text && it.rootView != spinner.rootView }
        tap(item ?: error("no '$text' in the list of the spinner")); pump(1)
    }

    /** Clicks the home item [text] that opens [cls] (several items can share a label) and follows it. */
    fun <T : Activity> open(bn: Activity, text: String, cls: Class<T>): T {
        for (v in views(bn.window.decorView).filter { it is TextView && it.isShown && it.text.toString().trim() == text && onPage(it) }) {
            tap(v)
            val next = shadowOf(bn).peekNextStartedActivity() ?: continue
            if (next.component?.className == cls.name) return follow(bn, cls)
            shadowOf(bn).nextStartedActivity
        }
        error("no '$text' opens ${cls.simpleName}")
    }

    /** Opens the profile tab, its group [group] and its item [item], which starts [cls] (the module opens on its home tab). */
    fun <T : Activity> fromProfile(bn: Activity, group: String, item: String, cls: Class<T>): T = touchProfile(bn, group, item, cls)

    /** Scrolls the list holding the row [text] until the row is laid out, as the user scrolls to it. */
    fun scrollTo(a: Activity, text: String) {
        fun laid() = views(a.window.decorView).any { it is TextView && it.isShown && it.text.toString().trim() == text }
        for (lv in views(a.window.decorView).filterIsInstance<android.widget.AbsListView>().filter { it.isShown }) {
            var i = 0
            while (!laid() && i < lv.count) { lv.setSelection(i++); pump(0) }
        }
    }

    /** Taps a push of the module that opens the in-app page [path] (FirebaseProcessor, display "page"): starts [cls]. */
    fun <T : Activity> fromPush(bn: Activity, path: String, cls: Class<T>): T {
        val push = com.bm.sc.bebasbayar.handler.FirebaseProcessor(bn, mapOf("display" to "page", "next" to path)).buildPendingIntent()
        bn.startActivity(shadowOf(push).savedIntent)
        return follow(bn, cls)
    }

    /** Runs the BBTemporaryDataService the module started (Robolectric only records startService) as Android would: it
     *  caches the credit/game products and the commission tables. */
    fun runDataService(a: Activity) {
        val cls = com.bm.sc.bebasbayar.service.BBTemporaryDataService::class.java
        val i = generateSequence { shadowOf(a.application).nextStartedService }.lastOrNull { it.component?.className == cls.name }
        assertNotNull("BBTemporaryDataService was not started", i)
        Robolectric.buildIntentService(cls, i).create().get().onHandleIntent(i)
    }

    /** Waits until [a] shows every text of [want], then asserts that it does. */
    fun shows(a: Activity, vararg want: String) {
        pump(8) { want.all { it in shown(a) } }
        val read = shown(a).takeIf { s -> want.all { it in s } } ?: seen(a)
        assertTrue(read, want.all { it in read })
    }

    /** What [a] shows, as one text (non-breaking spaces as spaces). */
    fun shown(a: Activity) = texts(a).joinToString("\n").replace('\u00a0', ' ')

    /** As a user, scrolls the shown lists under [root] down, half a list at a time, until [done] or their ends. */
    fun scrollDown(root: View, done: () -> Boolean) {
        for (list in views(root).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().filter { it.isShown })
            while (!done() && list.canScrollVertically(1)) { list.scrollBy(0, list.height / 2); shadowOf(android.os.Looper.getMainLooper()).idle() }
    }

    /** What a user reads on [a] scrolling its lists down to their ends; the lists then go back to their tops. */
    fun seen(a: Activity): String {
        val out = LinkedHashSet(texts(a))
        scrollDown(a.window.decorView) { out += texts(a); false }
        views(a.window.decorView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().forEach { it.scrollToPosition(0) }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return out.joinToString("\n").replace('\u00a0', ' ')
    }

    fun <V : View> Activity.v(id: Int): V = findViewById<V>(id) ?: error("no view $id on ${javaClass.simpleName}")

    /** Whether [v] lies across the window's width, on the page a user sees (not on a pager's other page); a scroll
     *  parent can still bring it up or down. */
    fun onPage(v: View): Boolean {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        return at[0] + v.width > 0 && at[0] < v.rootView.width
    }

    /** Taps the shown text [text] where it lies (AppTest.tap), scrolling the lists to it first. */
    fun click(a: Activity, text: String) {
        fun find() = views(a.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString().trim() == text && onPage(it) }
        var found = find()
        if (found == null) scrollDown(a.window.decorView) { found = find(); found != null }
        tap(found ?: error("no '$text' on ${a.javaClass.simpleName}: ${texts(a)}"))
    }
}
