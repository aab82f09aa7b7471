package com.selrizo.lorneto

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.stub.StubState
import com.selrizo.lorneto.ui.DetailWebviewActivity
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.ui.auth.InterestActivity
import com.selrizo.profile.activities.InteractionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Screens whose written layouts, strings and shipped Remote Config defaults hold what their code reads.
class ResourcesTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun <A : android.app.Activity> launch(cls: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().visible().also { started += it }.get()

    /** Home, for a signed-in user whose order is on its way: the active-order pager shows the order's state. */
    @Test
    fun homeShowsTheOrderInProgress() {
        val first = startApp(1)
        val user = signIn(first.get())["id_user"].asString.toInt()
        val s = server.state
        val dest = JsonObject().apply { addProperty("alamat", "Jl. Malioboro No. 52"); addProperty("nama_lokasi", "Malioboro"); addProperty("koordinat", "-7.7926,110.3658") }
        val o = StubState.Order(s.next(), user, 3, 1, 55000, listOf(StubState.CartItem(s.next(), user, 1, 11, 2, listOf(), "")), dest, s.now(), "03")
        s.orders[o.id] = o
        first.pause().stop().destroy(); started.remove(first)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().visible().also { started += it }.get()
        reportLocation(2)
        pump(15) { main.findViewById<View>(R.id.tv_state_driver_status)?.isShown == true }
        assertTrue(texts(main).toString(), main.findViewById<View>(R.id.tv_state_driver_status)?.isShown == true)
    }

    /** The help page and the web payment page show their title and go back from their toolbar. */
    @Test
    fun webPagesShowTheirTitleAndGoBack() {
        val main = startApp(1).get()
        signIn(main)
        val help = launch(DetailWebviewActivity::class.java, Intent().putExtra("title", "Bantuan").putExtra("deeplink_url", server.url + "speedcash/register?user=1"))
        assertEquals("Bantuan", help.findViewById<TextView>(R.id.tv_title_toolbar).text.toString())
        assertEquals(server.url + "speedcash/register?user=1", shadowOf(help.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
        help.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(help.isFinishing)
        val pay = OrderPaymentHelper.intentDetailPayment(main, server.url + "v2?user=1", 3, 1)
        val page = launch(Class.forName(pay.component!!.className).asSubclass(android.app.Activity::class.java), pay)
        assertEquals(app.getString(R.string.app_name), page.findViewById<TextView>(R.id.tv_title_toolbar).text.toString())
    }

    /** Profile interactions open with the new likes and comments counted on their tabs; the interests screen opens
     *  with its highlighted line. */
    @Test
    fun interactionsAndInterestsOpen() {
        val main = startApp(1).get()
        signIn(main)
        val a = launch(InteractionActivity::class.java, Intent().putExtra("notif_like", 3).putExtra("notif_comment", 2))
        val tabs = a.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals("3", tabs.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tvCount).text.toString())
        assertEquals("2", tabs.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.tvCount).text.toString())
        val i = launch(InterestActivity::class.java, Intent())
        assertTrue(texts(i).toString(), texts(i).any { it.startsWith("Yuk, pilih minat") })
    }
}
