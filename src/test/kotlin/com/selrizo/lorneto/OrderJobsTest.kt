package com.selrizo.lorneto

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.selrizo.lorneto.stub.StubState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.ui.MainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Filter
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowView

/** An order of [uid] in the stand-in, as its create-order route keeps one: two Gudeg Komplit (Rp50.000) and [fee] of delivery
 *  to Malioboro (seeded under the lock the stand-in answers each request under: the app may be asking). */
fun AppTest.seedOrder(uid: Int, layanan: Int, state: String, payment: Int = 1, fee: Int = 0): StubState.Order = synchronized(AppTest.server.state) {
    val s = AppTest.server.state
    val dest = JsonObject().apply { addProperty("koordinat", "-7.7926,110.3658"); addProperty("nama_lokasi", "Malioboro"); addProperty("alamat", "Jl. Malioboro") }
    StubState.Order(s.next(), uid, layanan, payment, 50000 + fee, listOf(StubState.CartItem(s.next(), uid, 1, 11, 2, emptyList(), "")), dest, s.now(), state)
        .also { s.orders[it.id] = it }
}

/** The shown view whose text is [text] (or, with [part], contains it). */
fun findText(v: View, text: String, part: Boolean = false): TextView? {
    if (!v.isShown) return null
    if (v is TextView && v.text.toString().trim().let { if (part) text in it else it == text }) return v
    if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text, part)?.let { return it }
    return null
}

/** Notes each image view whose layout is asked for off the main thread: a device ends the app there
 *  (CalledFromWrongThreadException) whenever the request reaches the window, which depends on timing. */
@Implements(android.widget.ImageView::class)
class ShadowOffMainImageView : ShadowView() {
    @Filter override fun requestLayout() { if (Looper.myLooper() != Looper.getMainLooper()) offMain += "$realView"; super.requestLayout() }
    companion object { val offMain: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf()) }
}

/** Waits for the shown screen's "Rincian pembayaran" info icon to be hidden (the stored NFT config, as the splash stores it,
 *  has no app_price_info; getNftPref's callback hides it) and asserts that no image view was changed off the main thread. */
fun AppTest.priceInfoHiddenOnMain(a: Activity) {
    AppTest.pump(5) { AppTest.shown(a, R.id.iv_price_info).isEmpty() }
    val offMain = ShadowOffMainImageView.offMain.toList().also { ShadowOffMainImageView.offMain.clear() }
    assertEquals(emptyList<String>(), AppTest.shown(a, R.id.iv_price_info).map { "$it" } + offMain)
}

/** Taps the shown text [text] where it lies, as a finger would (AppTest.tap: whatever lies there takes the touch). */
fun clickText(a: Activity, text: String, part: Boolean = false) =
    AppTest.tap(findText(a.window.decorView, text, part) ?: throw AssertionError("no \"$text\" in ${AppTest.texts(a)}"))

/** Opens [link] for a fresh order of [layanan] in [state] and waits for its order id on screen. */
fun AppTest.showsOrder(layanan: Int, state: String, link: (Int) -> String) {
    val main = startApp().get()
    val o = seedOrder(signIn(main)["id_user"].asInt, layanan, state)
    open(main, link(o.id), 1)
    val t = AppTest.waitForText(main, "${o.id}")
    assertTrue(t.toString(), t.any { "${o.id}" in it })
}

class OrderJobsTest : AppTest() {
    private fun signedIn() = startApp().get().let { it to signIn(it)["id_user"].asInt }

    /** The main screen a signed-in user's next start opens (the first start handed the logged-out user to the sign-in
     *  and finished); [account] readies the user's account before the sign-in, [seed] the user's orders after it. */
    private fun home(account: (JsonObject) -> Unit = {}, seed: (Int) -> Unit = {}): Pair<MainActivity, Int> {
        val first = startApp(1)
        val user = synchronized(server.state) { server.state.addUser("Sari Wulandari", "sari@contoh.id", "081234567890", "sariwulandari", "PHONE").also(account) }
        signIn(first.get())
        seed(user["id_user"].asInt)
        first.pause().stop().destroy(); started.remove(first)
        return mainAfterSignIn(first.get(), 2) to user["id_user"].asInt
    }

    private fun at(main: MainActivity) = main.navController.currentDestination?.id

    /** The server's push about order [id] with [fields] (its RabbitMQ message, which the app's service hands on as this
     *  broadcast); the fields every such push carries are filled in. */
    private fun pushOrder(main: MainActivity, id: Int, vararg fields: Pair<String, Any>) {
        val push = org.json.JSONObject(mapOf("order_id" to "$id", "notif_type" to "notif", "duration" to 0, "unread" to 0, "status_driver" to 0,
            "info_route" to mapOf("polyline" to "", "driver_location" to ""), "cancel_detail" to "", "eta_min" to "", "eta_max" to "") + fields)
        main.sendBroadcast(android.content.Intent("notif").putExtra("order_notif_data", push.toString()).setPackage(main.packageName))
    }

    /** From home's Food service: the popular brand's outlet (the restaurant), its first menu into the cart, the cart on to the checkout, [payment]
     *  picked in the checkout's payment list, "Pesan Sekarang" confirmed, then [confirmed]. The order the stand-in keeps. */
    private fun placeFoodOrder(main: MainActivity, uid: Int, payment: String, confirmed: () -> Unit = {}): StubState.Order? {
        waitForText(main, "Food", 8)
        clickText(main, "Food")
        waitForText(main, "Warung Gudeg Bu Sri", 10)
        clickText(main, "Warung Gudeg Bu Sri") // the popular brand's tile lists its outlets, the outlet opens the restaurant
        pump(8) { at(main) == R.id.nearbyFragment }
        waitForText(main, "Warung Gudeg Bu Sri", 10)
        clickText(main, "Warung Gudeg Bu Sri")
        pump(10) { shown(main.window.decorView, R.id.btn_checkout).isNotEmpty() }
        tap(shown(main.window.decorView, R.id.btn_checkout).first())
        pump(15) { synchronized(server.state) { server.state.carts.any { it.user == uid } } && shown(main.window.decorView, R.id.lyt_floating_cart).isNotEmpty() }
        tap(shown(main.window.decorView, R.id.lyt_floating_cart).first())
        pump(15) { at(main) == R.id.checkoutDetailFragment && texts(main).any { it == "Tunai" || it == payment } }
        if (payment !in texts(main)) {
            tap(shown(main.window.decorView, R.id.cl_payment_methode).first())
            waitForText(main, payment)
            val row = generateSequence(checkNotNull(findText(main.window.decorView, payment)) { "no $payment: ${texts(main)}" } as View?) { it.parent as? View }.first { it.parent is RecyclerView }
            tap(views(row).first { it.id == R.id.mb_arrow_right })
            pump(10) { at(main) == R.id.checkoutDetailFragment && payment in texts(main) }
        }
        tap(shown(main.window.decorView, R.id.mb_btn_order_now).first())
        pump(10) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = checkNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }) { "no confirmation: ${texts(main)}" }
        tap(views(sheet.window!!.decorView).first { it.id == R.id.mb_btn_order })
        confirmed()
        val mine = { synchronized(server.state) { server.state.orders.values.firstOrNull { o -> o.user == uid } } }
        pump(10) { mine() != null }
        pump(2)
        return mine()
    }

    /** A user whose account has no phone number (signed up with Google) orders food: the checkout asks to verify a
     *  number first, the number gets a WhatsApp code, the typed code verifies it and the order is placed. */
    @Test
    fun verifyTheNumberBeforeTheOrder() {
        val (main, uid) = home()
        synchronized(server.state) { server.state.user(uid)!!.addProperty("phone", "") }
        val o = placeFoodOrder(main, uid, "Tunai") {
            pump(8) { at(main) == R.id.otpVerifySmsFragment || main.findViewById<View>(R.id.tie_phone_number_sms)?.isShown == true }
            type(main.findViewById<android.widget.EditText>(R.id.tie_phone_number_sms)!!, "081298760001")
            tap(main.findViewById<View>(R.id.mb_btn_next)!!)
            pump(8) { at(main) == R.id.otpVerifyWaFragment && synchronized(server.state) { server.state.otpFor("081298760001") != null } }
            assertEquals(R.id.otpVerifyWaFragment, at(main))
            type(main.findViewById<android.widget.EditText>(R.id.et_pin_entry_wa)!!, synchronized(server.state) { server.state.otpFor("081298760001") }!!)
        }
        checkNotNull(o) { "no order reached the server: ${server.asked.takeLast(8)}" }
        assertEquals("081298760001", synchronized(server.state) { server.state.user(uid)!!["phone"].asString })
    }

    /** The home screen of a signed-in user whose orders [seed] makes (the last one on its way), and its ongoing screen opened from
     *  home's active order row, its map given by [map] as Play services would; the first visit's tip on the map's refresh
     *  button, which takes the window's touches until it is tapped, is tapped away as a user does. */
    private fun ongoingFromHome(map: com.lorneto.ride.MapHost, seed: (Int) -> StubState.Order): Pair<MainActivity, StubState.Order> {
        var o: StubState.Order? = null
        val (main, _) = home(seed = { o = seed(it) })
        val row = { main.findViewById<View>(R.id.line_info_home_driver) }
        pump(15) { row()?.isShown == true }
        tap(row()!!)
        pump(8) { at(main) == R.id.orderOngoingFragment }
        assertEquals(R.id.orderOngoingFragment, at(main))
        map.ready(main)
        waitForText(main, "${o!!.id}", 8)
        tapText(main.window.decorView, main.getString(R.string.showcase_header_refresh_map_private))
        return main to o!!
    }

    @Test
    fun qrisOrderShowsTheQrUntilItsExpiry() {
        val (main, uid) = home()
        val o = placeFoodOrder(main, uid, "QRIS")
        checkNotNull(o) { "no order reached the server" }
        pump(8) { at(main) == R.id.qrisShareFragment }
        assertEquals(R.id.qrisShareFragment, at(main))
        val t = waitForText(main, "QR NMID ID${o.id}", 5)
        assertTrue(t.toString(), "QR NMID ID${o.id}" in t && "Rp33.000" in t && t.any { it.startsWith("QR berlaku tanggal") })
        // "Bagikan" shares the QR through the app's share sheet.
        clickText(main, "Bagikan")
        val sheet = { main.supportFragmentManager.findFragmentByTag("ShareQrisFragment") as? androidx.fragment.app.DialogFragment }
        pump(5) { sheet()?.dialog?.isShowing == true }
        assertTrue(main.supportFragmentManager.fragments.toString(), sheet()?.dialog?.isShowing == true)
    }

    /** A digital-wallet order: the order is placed and SpeedCash's payment page opens with the order's encrypted data. */
    @Test
    fun eWalletOrderOpensItsPaymentPage() {
        val (main, uid) = home(account = { it.addProperty("saldo_jk", "100000") })
        val o = placeFoodOrder(main, uid, "SpeedCash")
        checkNotNull(o) { "no order reached the server" }
        var next: android.content.Intent? = null
        pump(8) { next = next ?: generateSequence { shadowOf(main).nextStartedActivity }
            .firstOrNull { it.component?.className == com.selrizo.lorneto.ui.DetailPaymentSCActivity::class.java.name }; next != null }
        val url = next?.getStringExtra("deeplink_url").orEmpty()
        assertTrue(url, url.startsWith(server.url + "v2?user=" + main.apiHelper.accessToken + "&data="))
        assertEquals(listOf(2, o.id), listOf(o.payment, synchronized(server.state) { server.state.enc[url.substringAfter("&data=")]?.get("order_id")?.asInt }))
    }

    @Test fun ongoingCourierOrder() = showsOrder(4, "01") { "orderOngoingCourierFragment?orderId=$it&driverString=" }

    @Test fun ongoingRideOrder() = showsOrder(1, "01") { "orderOngoingRideFragment?orderId=$it&layananId=1&driverString=" }

    @Test fun ongoingCarOrder() = showsOrder(2, "01") { "orderOngoingCarFragment?orderId=$it&driverString=" }

    @Test fun ongoingFoodOrder() = showsOrder(3, "01") { "ongoing_order/$it?driver_obj=" }

    @Test fun ongoingShopOrder() = showsOrder(5, "01") { "orderOngoingShopFragment?orderId=$it&driver_obj=" }

    /** A food order paid from the digital wallet, followed from home: its driver cancels (the server's push, which the
     *  app's RabbitMQ service hands on as this broadcast), and the screen tells the user the payment goes back to the wallet. */
    @Test
    fun driverCancelledShowsWhereTheRefundGoes() {
        val map = com.lorneto.ride.MapHost()
        try {
            val (main, o) = ongoingFromHome(map) { seedOrder(it, 3, "03", payment = 2) }
            synchronized(server.state) { server.state.setOrderState(o.id, "X2") }
            val d = server.state.drivers.first { it.kategori == "RODA 2" }
            pushOrder(main, o.id, "status_bayar" to 1, "type" to 2, "state_order" to "X2", "order_status" to "Driver membatalkan pesanan",
                "valid_cancel_order_user" to 1, "driver_info" to mapOf("id_driver" to d.id, "nama_driver" to d.name, "rating_driver" to "0"))
            pump(10) { at(main) == R.id.orderCancelDriverFragment }
            assertEquals(R.id.orderCancelDriverFragment, at(main))
            val t = waitForText(main, "Saldo SpeedCash")
            assertTrue(t.toString(), "#${o.id}" in t && "Rp50.000" in t && t.any { "Saldo SpeedCash" in it } && t.none { "Saldo Saldo" in it })
        } finally { map.release() }
    }

    /** Two food orders on their way: the first followed from home, its driver pushed, then a push about the user's other
     *  order; the first order's chat with its driver opens the chat room of the order shown. */
    @Test
    fun chatWithTheDriverOfTheShownOrder() {
        val map = com.lorneto.ride.MapHost()
        try {
            val (main, o) = ongoingFromHome(map) { seedOrder(it, 3, "03") }
            val other = seedOrder(o.user, 3, "03")
            val d = server.state.drivers.first { it.kategori == "RODA 2" }
            val driver = mapOf("id_driver" to d.id, "nama_driver" to d.name, "nopol" to "AB ${d.id} XY", "jenis_kendaraan" to "Honda Beat", "rating_driver" to "0")
            pushOrder(main, o.id, "status_bayar" to 0, "type" to 0, "state_order" to "03", "order_status" to "Driver menuju lokasimu", "valid_cancel_order_user" to 0, "driver_info" to driver)
            val chat = { main.findViewById<View>(R.id.line_chat_with_driver) }
            pump(8) { chat()?.isShown == true && chat()!!.hasOnClickListeners() }
            pushOrder(main, other.id, "status_bayar" to 0, "type" to 0, "state_order" to "03", "order_status" to "Driver menuju lokasimu", "valid_cancel_order_user" to 0, "driver_info" to driver)
            pump(2)
            tap(chat()!!)
            var room: android.content.Intent? = null
            pump(8) { room = room ?: generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == com.bm.aci.chat.ui.ChatRoomACIActivity::class.java.name }; room != null }
            checkNotNull(room) { "no chat opened: ${server.asked.takeLast(6)} ${texts(main)}" }
            assertEquals(o.id, room?.getIntExtra(com.bm.aci.chat.ui.ChatRoomACIActivity.ORDER_ID, 0))
        } finally { map.release() }
    }

    /** From the ongoing order's tip link, a tip chip of the user's SpeedCash balance is sent to the driver (SpeedCash active:
     *  no "Aktifkan" on the screen); an amount of its own under the minimum is refused with the sheet's words why. */
    @Test
    fun tipTheDriver() {
        val (main, uid) = signedIn()
        synchronized(server.state) { server.state.user(uid)!!.apply { addProperty("users_activation_jk", 1); addProperty("saldo_jk", "20000") } }
        val o = seedOrder(uid, 3, "03")
        val info = """{"id_driver":7,"nama_driver":"Budi Santoso","nopol_kendaraan_driver":"AB 1234 CD","jenis_kendaraan_driver":"Honda Beat","image_profil_driver":""}"""
        open(main, "tipDriverFragment?driverinfo=${android.net.Uri.encode(info)}&orderid=${o.id}&idlayanan=3", 1)
        val shownTexts = waitForText(main, "Rp5.000")
        assertTrue(shownTexts.toString(), "Rp5.000" in shownTexts && "Aktifkan" !in shownTexts)
        // "Nominal lain" of Rp800, under the Rp1.000 minimum: the sheet's "Kirim Tip" greys and its error row reads why.
        tapText(main.window.decorView, "Nominal lain")
        val sheet = checkNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }) { "no sheet: ${texts(main)}" }.window!!.decorView
        type(shown(sheet, R.id.edt_nominal).single() as android.widget.EditText, "800")
        assertTrue(visibleTexts(sheet).toString(), "Minimal tip driver Rp1.000" in visibleTexts(sheet) && !shown(sheet, R.id.btn_process).single().isEnabled)
        tapText(sheet, "Tutup")
        clickText(main, "Rp5.000")
        val send = main.findViewById<View>(R.id.mb_send_tip_driver)!!
        pump(3) { send.isEnabled }
        tap(send)
        val tips = synchronized(server.state) { server.state.part(com.selrizo.lorneto.stub.OrderState::class) { com.selrizo.lorneto.stub.OrderState() }.ratings }
        pump(8) { main.navController.currentDestination?.id == R.id.splashTipDriverFragment }
        assertEquals(R.id.splashTipDriverFragment, main.navController.currentDestination?.id)
        // The success screen reads its title first, the tip's words below it.
        val (title, sub) = listOf(R.id.tv_title_message, R.id.tv_submessage).map { shown(main, it).single() as TextView }
        assertTrue("${title.text} ${title.top} / ${sub.text} ${sub.top}", com.lorneto.ride.Screen.above(title, sub))
        assertEquals(listOf(o.id to 5000), synchronized(server.state) { tips.filter { it.tip > 0 }.map { it.order to it.tip } })
        // The tip is paid from the balance: Rp20.000 less Rp5.000.
        assertEquals("15000", synchronized(server.state) { server.state.user(uid)!!["saldo_jk"].asString })
        // About 2 s later the success screen hands back to the order's running screen, which reads its order number.
        pump(15) { at(main) == R.id.orderOngoingFragment }
        assertTrue(texts(main).toString(), waitForText(main, "${o.id}", 8).any { "${o.id}" in it })
    }

    /** A food order on its way with a delivery fee, followed from home: its bill reads the dishes' price apart from the fee
     *  (its info icon hidden from the main thread, the NFT config held), and the driver card opens the profile of the
     *  driver who took it, a new driver (no finished trips, no rating). */
    @Test @Config(shadows = [ShadowOffMainImageView::class])
    fun driverProfileShowsTheDriver() {
        val map = com.lorneto.ride.MapHost()
        try {
            val (main, o) = ongoingFromHome(map) { seedOrder(it, 3, "03", fee = 7000) }
            // The bill lies below the collapsed sheet: the user drags the sheet up across its visible part.
            val sheet = shown(main, R.id.lineMultiple).first() // the included sheet, under its include's id
            val seen = android.graphics.Rect().also { sheet.getGlobalVisibleRect(it) }
            val top = IntArray(2).also { sheet.getLocationInWindow(it) }[1]
            touch(sheet, android.graphics.PointF(sheet.width / 2f, seen.bottom - top - 8f), android.graphics.PointF(sheet.width / 2f, seen.top - top + 8f))
            val bill = waitForText(main, "Harga menu")
            val menu = findText(main.window.decorView, "Harga menu")?.parent as? View
            assertTrue(bill.toString(), menu != null && visibleTexts(menu) == listOf("Harga menu", "Rp50.000") && "Rp7.000" in bill && "Rp57.000" in bill)
            priceInfoHiddenOnMain(main)
            val d = server.state.drivers.first { it.kategori == "RODA 2" }
            // The server's push of the order's driver (its RabbitMQ message, handed on by the app's service as this broadcast).
            pushOrder(main, o.id, "status_bayar" to 0, "type" to 0, "state_order" to "03", "order_status" to "Driver menuju lokasimu", "valid_cancel_order_user" to 0,
                "driver_info" to mapOf("id_driver" to d.id, "nama_driver" to d.name, "nopol" to "AB ${d.id} XY", "jenis_kendaraan" to "Honda Beat", "rating_driver" to "0"))
            val card = { main.findViewById<View>(R.id.line_rate_driver) }
            pump(8) { card()?.hasOnClickListeners() == true && words(card()!!) } // the card shows the pushed driver once the order is read again
            tap(card()!!)
            pump(5) { at(main) == R.id.orderProfileDriverFragment }
            val t = waitForText(main, d.name)
            assertTrue(t.toString(), d.name in t && t.any { "AB ${d.id} XY" in it && "Honda Beat" in it } && "NEW" in t && "Rating" in t)
        } finally { map.release() }
    }

    /** A QRIS order on its QR screen: the server's push that the payment succeeded opens the order's splash once. */
    @Test
    fun qrisPaymentSuccessOpensTheSplashOnce() {
        val (main, uid) = home()
        val o = placeFoodOrder(main, uid, "QRIS")
        checkNotNull(o) { "no order reached the server" }
        pump(8) { at(main) == R.id.qrisShareFragment }
        waitForText(main, "QR NMID ID${o.id}", 5)
        generateSequence { shadowOf(main).nextStartedActivity }.count()
        pushOrder(main, o.id, "status_bayar" to 1)
        pump(2)
        val splash = generateSequence { shadowOf(main).nextStartedActivity }
            .count { it.component?.className == com.selrizo.lorneto.ui.orderdetail.OrderSplashPrepareActivity::class.java.name }
        assertEquals(1, splash)
    }
}
