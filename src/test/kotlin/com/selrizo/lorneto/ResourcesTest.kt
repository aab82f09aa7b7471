package com.selrizo.lorneto

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.stub.StubState
import com.selrizo.lorneto.stub.bbInfo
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
        synchronized(s) { // the first start's home may still be asking the stand-in
            val o = StubState.Order(s.next(), user, 3, 1, 55000, listOf(StubState.CartItem(s.next(), user, 1, 11, 2, listOf(), "")), dest, s.now(), "03")
            s.orders[o.id] = o
        }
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
        tap(help.findViewById<View>(R.id.iv_back))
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

    /** The order history lists the user's past orders with their rows laid out, and a food order's detail lays out
     *  its menu rows. */
    @Test
    fun pastOrdersAndOrderDetailLayOutTheirRows() {
        val first = startApp(1)
        val user = signIn(first.get())["id_user"].asInt
        val done = synchronized(server.state) { listOf(seedOrder(user, 3, "00"), seedOrder(user, 3, "00")) } // the first start's home may still be asking
        first.pause().stop().destroy(); started.remove(first)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().visible().also { started += it }.get()
        tap(main.findViewById<View>(R.id.mobile_nav_history)!!)
        pump(5)
        tap(main.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.view)
        val list = { main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_history_review) }
        pump(15) { (list()?.childCount ?: 0) >= done.size && list()!!.height > 0 }
        assertTrue("rows ${list()?.childCount} height ${list()?.height}", list()!!.childCount >= done.size && list()!!.height > 0)
        open(main, "orderDetailFragment?orderId=${done[0].id}&merchantId=1&dataHistory=&imageMerchant=", 1)
        val rows = { main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_menu_history) }
        pump(15) { (rows()?.childCount ?: 0) > 0 }
        assertTrue("menu rows ${rows()?.childCount}", (rows()?.childCount ?: 0) > 0)
    }

    /** Food: a menu item's detail page (its image pager and the bar under the scroll view), the checkout of the cart
     *  (its restaurant rows) and a restaurant's location sheet open. */
    @Test
    fun foodDetailCheckoutAndRestoLocationOpen() {
        val main = startApp(1).get()
        val uid = signIn(main)["id_user"].asInt
        val menu = """{"id_produk":11,"nama_produk":"Gudeg Komplit","harga_publish":"25000","harga_coret":"0"}"""
        open(main, "food_detail/1?name=Warung&menu=${android.net.Uri.encode(menu)}&variants=&idNFT=0&isAvailable=1&isClosedRange=false&isClosed=false&isJastip=0&idCategory=0", 8)
        assertEquals(R.id.foodDetailFragment, main.navController.currentDestination?.id)
        assertTrue(texts(main).toString(), "Tambah ke Keranjang" in texts(main))
        synchronized(server.state) { server.state.carts += StubState.CartItem(server.state.next(), uid, 1, 11, 2, listOf(), "") } // the detail page may still be asking
        open(main, "cart", 1)
        pump(15) { main.navController.currentDestination?.id == R.id.checkoutDetailFragment } // after the cart's check-out call
        assertEquals(R.id.checkoutDetailFragment, main.navController.currentDestination?.id)
        val restos = { main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_head_resto_food)?.childCount ?: 0 }
        pump(8) { restos() > 0 }
        assertTrue("checkout rows ${restos()}", restos() > 0)
        main.navController.navigate(R.id.restoLocationFragment, androidx.core.os.bundleOf("id_merchant" to 1, "username" to "gudegbusri", "image_resto" to ""))
        pump(5)
        assertEquals(R.id.restoLocationFragment, main.navController.currentDestination?.id)
    }

    /** Registering a phone number sends its code through the first OTP channel the shipped config names (WhatsApp)
     *  and opens that channel's code screen. */
    @Test
    fun registerPhoneSendsTheCodeByWhatsApp() {
        val main = startApp(1).get()
        open(main, "verifyRegisterPhoneFragment/081298765432", 3)
        type(main.findViewById<android.widget.EditText>(R.id.edt_phone)!!, "81298765432")
        tap(main.findViewById<View>(R.id.mb_next)!!)
        pump(15) { main.navController.currentDestination?.id == R.id.otpVerifyWaFragment }
        assertEquals(R.id.otpVerifyWaFragment, main.navController.currentDestination?.id)
        val otps = synchronized(server.state) { server.state.otps.toMap() } // the code screen may be asking the stand-in
        assertTrue(otps.toString(), otps.keys.any { it.endsWith("81298765432") })
    }
}

// The payment module's screens whose written layouts, menus and config defaults the code reads.
class PaymentResourcesTest : com.bm.sc.bebasbayar.BbJobs() {
    /** The mailbox opens on the inbox; self numbers offer their add item; school fees (SPP) and the news feed (the side menu's Berita, which
     *  sc_start_conf lists in the side menu) open; the feed lists the blog's posts from the configured address. */
    @Test
    fun mailboxSelfNumbersAndNewsOpen() {
        val module = openModule()
        module.startActivity(Intent(module, com.bm.sc.bebasbayar.ui.activity.mail.NotificationActivity::class.java))
        val mail = follow(module, com.bm.sc.bebasbayar.ui.activity.mail.NotificationActivity::class.java)
        assertEquals(R.id.mail_inbox, mail.findViewById<android.widget.RadioGroup>(R.id.mail_group).checkedRadioButtonId)
        module.startActivity(Intent(module, com.bm.sc.bebasbayar.ui.activity.info.SelfNumberActivity::class.java))
        val self = follow(module, com.bm.sc.bebasbayar.ui.activity.info.SelfNumberActivity::class.java)
        assertTrue(shadowOf(self).optionsMenu.findItem(R.id.menu_add).isVisible)
        fromProfile(module, "Bayar tagihan", "SPP", com.bm.sc.bebasbayar.ui.activity.ubp.SppActivity::class.java)
        val news = fromProfile(module, "Tentang", "Berita", com.bm.sc.bebasbayar.ui.activity.info.NewsFeedActivity::class.java)
        val first = synchronized(server.state) { server.bbInfo.posts.maxByOrNull { it.date }!!.title } // the feed is asking the stand-in for them
        pump(15) { first in shown(news) }
        assertTrue(shown(news), first in shown(news))
    }

    /** A bill screen shows no insufficient-balance notice, and its confirmation the member's balance (the inquiry reply's,
     *  not Rp 0); the home page's QR scanner opens with its typed-payment inputs; the Fastpay map's list is a bottom sheet
     *  that lists the outlets near the fused position, nearest first. */
    @Test
    fun billBalanceScannerAndOutletMapOpen() {
        val module = openModule()
        click(module, "PLN")
        val pln = follow(module, com.bm.sc.bebasbayar.ui.activity.ubp.PLNActivity::class.java)
        pump(2); dismissTip(pln)
        assertTrue(shown(pln), "Saldo tidak cukup" !in shown(pln))
        tap(pln.findViewById<View>(R.id.trx_pln_pasca))
        type(pln.findViewById<android.widget.EditText>(R.id.input_idpel), "512345678901")
        tap(pln.findViewById<View>(R.id.btn_inquiry))
        val pay = follow(pln, com.bm.sc.bebasbayar.ui.activity.PaymentActivity::class.java, 10)
        assertEquals("Rp 500.000", pay.findViewById<TextView>(R.id.inquiry_saldo_tv).text.toString().replace('\u00a0', ' '))
        tap(module.findViewById<View>(R.id.line_scan_qr))   // "Pindai QR" on the home page: the module hides its bottom bar and its middle button
        val qr = follow(module, com.bm.sc.bebasbayar.ui.activity.cash.NewQRScannerActivity::class.java)
        assertTrue(qr.findViewById<View>(R.id.input_handphone) != null && qr.findViewById<View>(R.id.input_nominal) != null)
        module.startActivity(Intent(module, com.bm.sc.bebasbayar.ui.activity.info.FastpayMapActivity::class.java))
        val map = follow(module, com.bm.sc.bebasbayar.ui.activity.info.FastpayMapActivity::class.java)
        val sheet = map.findViewById<View>(R.id.bottomsheet_container).layoutParams as androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
        assertTrue(sheet.behavior is com.google.android.material.bottomsheet.BottomSheetBehavior)
        // Play services' map (MapHost's) and fused location (the device's position).
        val host = com.lorneto.ride.MapHost()
        try {
            map.onMapReady(host.map)
            map.onLocationFound(android.location.Location("fused").apply { latitude = LAT; longitude = LNG })
            pump(10) { host.cameraIdle != null }
            host.cameraIdle!!.zzb()
            val list = map.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list_loket_rv)
            pump(8) { list.childCount > 0 }
            val first = views(list.getChildAt(0)).filterIsInstance<TextView>().joinToString("|") { it.text }
            assertTrue(first, "Loket Fastpay Malioboro" in first && " M" in first)
            assertTrue(shown(map), "Kotagede" !in shown(map))
        } finally { host.release() }
    }
}

// The share sheet reads the shipped package_share_config (a signed-in social user, as the sheet's short links need).
class ShareResourcesTest : com.selrizo.eatline.SocialAppTest() {
    /** A restaurant's share sheet offers the chat apps the shipped package_share_config names (with '{}' it offered none):
     *  WhatsApp is picked and gets the restaurant's name and link. */
    @Test
    fun restaurantShareOffersTheConfiguredApps() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"), android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply {
                packageName = "com.whatsapp"; name = "com.whatsapp.ContactPicker"; nonLocalizedLabel = "WhatsApp"
                applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.whatsapp" }
            }
            nonLocalizedLabel = "WhatsApp"
        })
        val main = startApp().get()
        signInSocial(main)
        open(main, "merchant/1/false/0")
        waitForText(main, "Jl. Wijilan No. 5", 30)
        tap(shown<View>(main, R.id.icon_share).first())
        val sheet = { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        pump(20) { sheet()?.let { "WhatsApp" in visibleTexts(it) } == true }
        tapText(sheet() ?: throw AssertionError("no share sheet"), "WhatsApp")
        var chooser: Intent? = null
        pump(20) { chooser = shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } ?: chooser; chooser != null }
        @Suppress("DEPRECATION")
        val shared = chooser?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: throw AssertionError("nothing shared")
        assertEquals("com.whatsapp", shared.component?.packageName)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT), "Warung Gudeg Bu Sri" in shared.getStringExtra(Intent.EXTRA_TEXT).orEmpty())
    }
}
