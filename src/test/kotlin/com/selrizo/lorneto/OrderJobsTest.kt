package com.selrizo.lorneto

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.selrizo.lorneto.stub.StubState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.ui.orderdetail.OrderSplashPrepareActivity
import org.robolectric.Shadows.shadowOf

/** An order of [uid] in the stand-in, as its create-order route keeps one: two Gudeg Komplit to Malioboro. */
fun AppTest.seedOrder(uid: Int, layanan: Int, state: String, payment: Int = 1): StubState.Order {
    val s = AppTest.server.state
    val dest = JsonObject().apply { addProperty("koordinat", "-7.7926,110.3658"); addProperty("nama_lokasi", "Malioboro"); addProperty("alamat", "Jl. Malioboro") }
    return StubState.Order(s.next(), uid, layanan, payment, 50000, listOf(StubState.CartItem(s.next(), uid, 1, 11, 2, emptyList(), "")), dest, s.now(), state)
        .also { s.orders[it.id] = it }
}

/** The shown view whose text is [text] (or, with [part], contains it). */
fun findText(v: View, text: String, part: Boolean = false): TextView? {
    if (!v.isShown) return null
    if (v is TextView && v.text.toString().trim().let { if (part) text in it else it == text }) return v
    if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text, part)?.let { return it }
    return null
}

/** Taps the shown text [text], or the nearest clickable view around it, as a finger would. */
fun clickText(a: Activity, text: String, part: Boolean = false) {
    var v: View? = findText(a.window.decorView, text, part) ?: throw AssertionError("no \"$text\" in ${AppTest.texts(a)}")
    while (v != null && !v.isClickable) v = v.parent as? View
    checkNotNull(v) { "nothing clickable at \"$text\"" }.performClick()
    AppTest.pump(1)
}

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

    /** A food cart checked out with [payment] as the checkout screens leave it, then the order splash they open. */
    private fun placeFoodOrder(main: MainActivity, uid: Int, payment: String, place: () -> Unit = { main.navController.navigate(R.id.splashOrderFragment) }): StubState.Order? {
        val cart = StubState.CartItem(server.state.next(), uid, 1, 11, 2, emptyList(), "").also { server.state.carts += it }
        main.preferenceVM.apply {
            setSecureDataValue(PrefKey.DATA_LAYANAN, "3")
            setSecureDataValue(PrefKey.DATA_PAYMENT, payment)
            setSecureDataValue(PrefKey.DATA_CART_ORDER, """{"grand_total_tagihan":50000,"pesanan":[{"id_merchant":1,"cart":[{"id_cart":${cart.id}}]}]}""")
        }
        pump(1)
        place()
        val mine = { server.state.orders.values.firstOrNull { o -> o.user == uid && o.lines.any { it.id == cart.id } } }
        pump(8) { mine() != null }
        pump(2)
        return mine()
    }

    /** A food checkout that asks to verify the number first (its link): the number gets a WhatsApp code, the typed code
     *  verifies it and the order is placed. */
    @Test
    fun verifyTheNumberBeforeTheOrder() {
        val (main, uid) = signedIn()
        val o = placeFoodOrder(main, uid, """{"name":"Tunai","value":1,"is_cash":"1","is_active":"1"}""") {
            open(main, "otpverifsms/3", 2)
            main.findViewById<android.widget.EditText>(R.id.tie_phone_number_sms)!!.setText("081298760001")
            main.findViewById<View>(R.id.mb_btn_next)!!.performClick()
            pump(8) { main.navController.currentDestination?.id == R.id.otpVerifyWaFragment && server.state.otpFor("081298760001") != null }
            assertEquals(R.id.otpVerifyWaFragment, main.navController.currentDestination?.id)
            main.findViewById<android.widget.EditText>(R.id.et_pin_entry_wa)!!.setText(server.state.otpFor("081298760001"))
        }
        checkNotNull(o) { "no order reached the server: ${server.asked.takeLast(8)}" }
        assertEquals("081298760001", server.state.user(uid)!!["phone"].asString)
    }

    @Test
    fun cashOrderIsPlacedAndOpensTheOngoingOrder() {
        val (main, uid) = signedIn()
        val o = placeFoodOrder(main, uid, """{"name":"Tunai","value":1,"is_cash":"1","is_active":"1"}""")
        checkNotNull(o) { "no order reached the server" }
        assertEquals(listOf(3, 1, 0), listOf(o.layanan, o.payment, server.state.carts.count { it.user == uid }))
        val next = shadowOf(main).nextStartedActivity
        assertEquals(OrderSplashPrepareActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun userCancelsWithAReason() {
        val (main, uid) = signedIn()
        val o = seedOrder(uid, 3, "04", payment = 5)
        open(main, "orderCancelPaymentFragment?idJenisLayanan=3&image=&title=Warung%20Gudeg&nominalOrder=50000&orderID=${o.id}&cancelUser=0&dataHistory=", 1)
        waitForText(main, "Salah alamat tujuan")
        clickText(main, "Salah alamat tujuan")
        main.findViewById<View>(R.id.mb_submit_paycancel)!!.performClick()
        pump(8) { o.state == "X3" && main.navController.currentDestination?.id == R.id.orderDetailFragment }
        assertEquals("X3", o.state)
        assertEquals("Salah alamat tujuan", o.reason)
        assertEquals(R.id.orderDetailFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun qrisOrderShowsTheQrUntilItsExpiry() {
        val (main, uid) = signedIn()
        val o = placeFoodOrder(main, uid, """{"name":"QRIS","value":5,"is_cash":"0","is_active":"1"}""")
        checkNotNull(o) { "no order reached the server" }
        pump(8) { main.navController.currentDestination?.id == R.id.qrisShareFragment }
        assertEquals(R.id.qrisShareFragment, main.navController.currentDestination?.id)
        val t = waitForText(main, "QR NMID ID${o.id}", 5)
        assertTrue(t.toString(), "QR NMID ID${o.id}" in t && "Rp50.000" in t && t.any { it.startsWith("QR berlaku tanggal") })
    }

    /** An e-wallet (DANA) order: the order is placed and its payment page (the order's payment link) opens. */
    @Test
    fun eWalletOrderOpensItsPaymentPage() {
        val (main, uid) = signedIn()
        val o = placeFoodOrder(main, uid, """{"name":"DANA","value":4,"is_cash":"0","is_active":"1"}""")
        checkNotNull(o) { "no order reached the server" }
        var next: android.content.Intent? = null
        pump(8) { next = shadowOf(main).peekNextStartedActivity(); next?.component?.className == com.selrizo.lorneto.ui.DetailPaymentActivity::class.java.name }
        val page = org.robolectric.Robolectric.buildActivity(com.selrizo.lorneto.ui.DetailPaymentActivity::class.java, next).setup().visible().also { started += it }.get()
        assertEquals(listOf(4, server.url + "pay/${o.id}"), listOf(o.payment, shadowOf(page.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl))
    }

    @Test fun ongoingCourierOrder() = showsOrder(4, "01") { "orderOngoingCourierFragment?orderId=$it&driverString=" }

    @Test fun ongoingRideOrder() = showsOrder(1, "01") { "orderOngoingRideFragment?orderId=$it&layananId=1&driverString=" }

    @Test fun ongoingCarOrder() = showsOrder(2, "01") { "orderOngoingCarFragment?orderId=$it&driverString=" }

    @Test fun ongoingFoodOrder() = showsOrder(3, "01") { "ongoing_order/$it?driver_obj=" }

    @Test fun ongoingShopOrder() = showsOrder(5, "01") { "orderOngoingShopFragment?orderId=$it&driver_obj=" }

    @Test
    fun driverCancelledShowsTheRefundAndLinksToSaldo() {
        val (main, uid) = signedIn()
        val o = seedOrder(uid, 3, "X2", payment = 3)
        open(main, "orderCancelDriverFragment?status=2&idJenisLayanan=3&idJenisPembayaran=3&jenisPembayaran=Saldo&nominalOrder=50000" +
            "&orderID=${o.id}&merchantID=1&message=Driver%20membatalkan%20pesanan&istoko=0&idBayarRefund=3")
        val t = texts(main)
        assertTrue(t.toString(), "#${o.id}" in t && "Rp50.000" in t && "Driver membatalkan pesanan" in t)
        main.findViewById<View>(R.id.lyt_bonus_point)!!.performClick()
        pump(3) { main.navController.currentDestination?.id == R.id.saldoFragment }
        assertEquals(R.id.saldoFragment, main.navController.currentDestination?.id)
    }

    /** From the ongoing order's tip link, a tip chip of the user's SpeedCash balance is sent to the driver. */
    @Test
    fun tipTheDriver() {
        val (main, uid) = signedIn()
        server.state.user(uid)!!.addProperty("saldo_jk", "20000")
        val o = seedOrder(uid, 3, "03")
        val info = """{"id_driver":7,"nama_driver":"Budi Santoso","nopol_kendaraan_driver":"AB 1234 CD","jenis_kendaraan_driver":"Honda Beat","image_profil_driver":""}"""
        open(main, "tipDriverFragment?driverinfo=${android.net.Uri.encode(info)}&orderid=${o.id}&idlayanan=3", 1)
        waitForText(main, "Rp5.000")
        clickText(main, "Rp5.000")
        val send = main.findViewById<View>(R.id.mb_send_tip_driver)!!
        pump(3) { send.isEnabled }
        send.performClick()
        val tips = server.state.part(com.selrizo.lorneto.stub.OrderState::class) { com.selrizo.lorneto.stub.OrderState() }.ratings
        pump(8) { main.navController.currentDestination?.id == R.id.splashTipDriverFragment }
        assertEquals(R.id.splashTipDriverFragment, main.navController.currentDestination?.id)
        assertEquals(listOf(o.id to 5000), tips.filter { it.tip > 0 }.map { it.order to it.tip })
    }

    @Test
    fun driverProfileShowsTheDriver() {
        val main = startApp().get()
        val info = """{"nama_driver":"Budi Santoso","nopol_kendaraan_driver":"AB 1234 CD","jenis_kendaraan_driver":"Honda Beat","rating_driver":"4.9","total_trip":"120","image_profil_driver":""}"""
        open(main, "orderProfileDriverFragment?driverinfo=${android.net.Uri.encode(info)}")
        val t = texts(main)
        assertTrue(t.toString(), "Budi Santoso" in t && t.any { "AB 1234 CD" in it && "Honda Beat" in it } && "120" in t)
    }
}
