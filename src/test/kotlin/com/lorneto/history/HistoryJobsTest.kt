package com.lorneto.history

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lorneto.ride.Screen
import com.selrizo.lorneto.AppTest
import com.selrizo.lorneto.R
import com.selrizo.lorneto.seedOrder
import com.selrizo.lorneto.stub.RideCourierState
import com.selrizo.lorneto.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

// The history jobs through the app's screens, with the API server stand-in (RideCourierRoutes, OrderRoutes).
class HistoryJobsTest : AppTest() {
    /** Signed in with [seed]'s orders, the main screen as the signed-in app opens it (the first one handed a
     *  logged-out user to the sign-in and finished), on the history tab's page [tab]. */
    private fun history(tab: Int, seed: (Int) -> Unit): MainActivity {
        val first = startApp(1)
        val uid = signIn(first.get())["id_user"].asInt
        synchronized(server.state) { seed(uid) }
        val main = mainAfterSignIn(first.get(), 2)
        Screen.history(main, tab)
        return main
    }

    /** A running ride in the active orders: the driver's call button opens the phone's dialer on the driver's number. */
    @Test
    fun callTheDriverOfARunningRide() {
        val main = history(0) { seedOrder(it, 1, "01") }
        val d = server.state.drivers.first { it.kategori == "RODA 2" }
        val dialer = Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:0812000${d.id}"))
        org.robolectric.Shadows.shadowOf(main.packageManager).addResolveInfoForIntent(dialer,
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.android.dialer"; name = "Dialer" } })
        val t = Screen.waitText(main, d.name, 15)
        // The row reads its status and offers no payment for a paid order.
        assertTrue(t.toString(), synchronized(server.state) { server.state.stateText("01") } in t && "Bayar Lagi" !in t)
        Screen.tapId(main, "iv_driver_call_active", 1)
        val call = generateSequence { org.robolectric.Shadows.shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_DIAL }
        assertEquals(Intent.ACTION_DIAL, call?.action)
        assertEquals("tel:0812000${d.id}", call?.data?.toString())
    }

    /** A running ride in the active orders: the driver's chat button marks the order's chat read and opens the chat
     *  room (the chat service's screen) with the driver of that order. */
    @Test
    fun chatWithTheDriverOfARunningRide() {
        var o: com.selrizo.lorneto.stub.StubState.Order? = null
        val main = history(0) { o = seedOrder(it, 1, "01") }
        val d = server.state.drivers.first { it.kategori == "RODA 2" }
        Screen.waitText(main, d.name, 15)
        Screen.tapId(main, "iv_driver_chat_order_active", 3)
        val chat = Screen.waitFor(main, 10) { generateSequence { org.robolectric.Shadows.shadowOf(main).nextStartedActivity }
            .firstOrNull { it.component?.className == com.bm.aci.chat.ui.ChatRoomACIActivity::class.java.name } }
        checkNotNull(chat) { "no chat opened: ${Screen.texts(main)}" }
        assertEquals(o!!.id, chat.getIntExtra(com.bm.aci.chat.ui.ChatRoomACIActivity.ORDER_ID, 0))
        assertTrue(chat.getParcelableExtra<android.os.Parcelable>(com.bm.aci.chat.ui.ChatRoomACIActivity.CREDENTIAL).toString().contains(d.name))
    }

    /** A food order waiting for its QRIS payment: the payment's options in the active orders cancel it; the user
     *  gives a reason and the stand-in keeps the order cancelled with that reason. */
    @Test
    fun cancelAPendingPayment() {
        var o: com.selrizo.lorneto.stub.StubState.Order? = null
        val main = history(0) { o = seedOrder(it, 3, "04", payment = 5) }
        Screen.tapId(main, "ib_payment_option", 2)
        Screen.tapId(main, "line_button_cancel_order", 3)
        assertEquals(R.id.orderCancelPaymentFragment, main.navController.currentDestination?.id)
        assertEquals("Batalkan Pesanan is off until a reason is picked", false, Screen.waitFor(main) { Screen.byText(main, "Batalkan Pesanan") }?.isEnabled)
        Screen.tapText(main, "Salah alamat tujuan", 1)
        Screen.tapText(main, "Batalkan Pesanan", 3)
        pump(10) { synchronized(server.state) { o!!.state } == "X3" }
        assertEquals(listOf("X3", "Salah alamat tujuan"), synchronized(server.state) { listOf(o!!.state, o!!.reason) })
    }

    /** A food order whose QRIS payment failed: "pay again" from the active orders asks a new payment and shows its QR. */
    @Test
    fun retryAFailedPayment() {
        var o: com.selrizo.lorneto.stub.StubState.Order? = null
        val main = history(0) { o = seedOrder(it, 3, "X4", payment = 5) }
        Screen.tapId(main, "mb_btn_send_retry", 3)
        pump(15) { main.navController.currentDestination?.id == R.id.qrisShareFragment }
        assertEquals(R.id.qrisShareFragment, main.navController.currentDestination?.id)
        assertEquals("04", synchronized(server.state) { o!!.state })
        val t = Screen.waitText(main, "QR NMID ID${o!!.id}")
        assertTrue(t.toString(), "QR NMID ID${o!!.id}" in t)
    }

    /** The past orders (a food order and a ride to Tugu) show with no empty-list block, the running ride not among
     *  them; back from the food order's detail by its arrow (twice), and on the page again from Beranda and from
     *  Profil by the bottom bar, the strip reads its two tabs, and both tabs read their rows again (the running ride,
     *  the past orders); searching "Gudeg" as typed keeps only the food order, and "Rendang" none. */
    @Test
    fun searchPastOrders() {
        val main = history(1) { uid ->
            seedOrder(uid, 1, "01")
            seedOrder(uid, 3, "00").reviewed = 1
            val tugu = com.google.gson.JsonObject().apply { addProperty("nama_lokasi", "Tugu Yogyakarta"); addProperty("alamat", "Jl. Jend. Sudirman"); addProperty("koordinat", "-7.7829,110.3671") }
            server.state.next().let { server.state.orders[it] = com.selrizo.lorneto.stub.StubState.Order(it, uid, 1, 1, 12000, emptyList(), tugu, server.state.now(), "00") }
        }
        val rows = Screen.waitText(main, "Tugu Yogyakarta", 15)
        assertTrue(rows.toString(), "Warung Gudeg Bu Sri" in rows && "Coba Lagi" !in rows)
        // The running ride is no past order: the list, read to its end, has no row of it.
        val end = waitForText(main, "Driver Menuju Lokasi", 2)
        assertTrue(end.toString(), "Driver Menuju Lokasi" !in end)
        val strip = { main.findViewById<TabLayout>(R.id.tab_layout).tabCount to Screen.texts(main).filter { it == "Pesanan Aktif" || it == "Riwayat Pesanan" } }
        repeat(2) {
            Screen.tapText(main, "Warung Gudeg Bu Sri", 3)
            Screen.tapId(main, "iv_back_order_detail", 3)
            assertEquals(2 to listOf("Pesanan Aktif", "Riwayat Pesanan"), strip())
        }
        val driver = server.state.drivers.first { it.kategori == "RODA 2" }.name
        for (away in listOf(R.id.mobile_nav_home, R.id.mobile_nav_profile)) {
            Screen.tap(main.findViewById(away), 3)
            Screen.tap(main.findViewById(R.id.mobile_nav_history), 3)
            assertEquals(2 to listOf("Pesanan Aktif", "Riwayat Pesanan"), strip())
            Screen.tap(main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.view, 2)
            val active = Screen.waitText(main, driver, 15)
            Screen.tap(main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view, 2)
            val past = Screen.waitText(main, "Tugu Yogyakarta", 15)
            assertTrue("$active $past", active.any { driver in it } && "Tugu Yogyakarta" in past && "Warung Gudeg Bu Sri" in past)
        }
        Screen.type(main, "et_search_resto", "Gudeg", 3)
        pump(10) { Screen.texts(main).let { "Warung Gudeg Bu Sri" in it && "Tugu Yogyakarta" !in it } }
        val t = Screen.texts(main)
        assertTrue(t.toString(), "Warung Gudeg Bu Sri" in t && "Tugu Yogyakarta" !in t)
        // A search with no match shows the empty row, again without a "Coba Lagi".
        Screen.type(main, "et_search_resto", "Rendang", 3)
        val none = Screen.waitText(main, "Pencarian pesanan tidak ditemukan", 15)
        assertTrue(none.toString(), "Pencarian pesanan tidak ditemukan" in none && "Coba Lagi" !in none)
    }

    /** A new member's active and past orders show their empty rows without a "Coba Lagi" (a button that does nothing there). */
    @Test
    fun emptyListsOfANewMemberShowNoRetry() {
        val main = history(0) {}
        val active = Screen.waitText(main, "Belum ada pesanan aktif", 15)
        assertTrue(active.toString(), "Belum ada pesanan aktif" in active && "Coba Lagi" !in active)
        val title = Screen.byText(main, "Belum ada pesanan aktif")!! // the title reads above its subtitle
        assertTrue(active.toString(), Screen.above(title, Screen.find(title.parent as View) { it is android.widget.TextView && it.text.toString() == "Yuk, mulai pesan" }!!))
        tap(main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view, 2)
        val past = Screen.waitText(main, "Riwayat pesanan", 15)
        assertTrue(past.toString(), "Riwayat pesanan" in past && "Coba Lagi" !in past)
    }

    /** A past food order's "order again" puts its menu back in the cart and opens the cart (which goes on to its checkout). */
    @Test
    fun orderFoodAgainFromHistory() {
        var uid = 0
        val main = history(1) { uid = it; seedOrder(it, 3, "00") }
        Screen.tapId(main, "mb_order_again_order_history", 3)
        val inCart = { runCatching { main.navController.getBackStackEntry(R.id.cartFragment) }.isSuccess }
        pump(15) { inCart() }
        assertTrue("at ${main.navController.currentDestination?.label}", inCart())
        assertEquals(listOf(11 to 2), synchronized(server.state) { server.state.carts.filter { it.user == uid }.map { it.product to it.qty } })
    }

    /** A finished food order waiting for its review: tapping an emoji opens the restaurant review with that rating. */
    @Test
    fun rateFoodOrderWithEmoji() {
        var order = 0
        val main = history(1) { order = seedOrder(it, 3, "00").id }
        val emojis = Screen.waitFor(main, 15) { (Screen.byId(main, "rv_emoji_rate") as? RecyclerView)?.takeIf { it.childCount >= 5 } }
        checkNotNull(emojis) { "no emoji row: ${Screen.texts(main)}" }.getChildAt(3).let { tap(it, 1) }
        pump(5) { main.navController.currentDestination?.id == R.id.reviewRestoFragment }
        assertEquals(R.id.reviewRestoFragment, main.navController.currentDestination?.id)
        val args = main.navController.currentBackStackEntry!!.arguments!!
        assertEquals("$order", args.getString("order_id"))
        assertEquals(4f, args.getFloat("rating"))
    }

    /** The ride subscriptions page, opened by its link, lists the user's subscription (as register-langganan keeps it); tapping it opens its trips. */
    @Test
    fun subscriptionsListAndOpenOne() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        val rides = synchronized(server.state) { server.state.part(RideCourierState::class) { RideCourierState() } }
        synchronized(server.state) { rides.subs += RideCourierState.Sub(server.state.next(), uid, "Ke kantor", "Malioboro", "Tugu Yogyakarta", 180000,
            mutableListOf("2026-12-16 07:00", "2026-12-17 07:00")) }
        open(main, "orderSubscribeFragment")
        assertEquals(R.id.orderSubscribeFragment, main.navController.currentDestination?.id)
        val t = Screen.waitText(main, "Ke kantor")
        assertTrue(t.toString(), "Ke kantor" in t)
        Screen.tapId(main, "mb_btn_detail", 5)
        assertEquals(R.id.rideSubDetailFragment, main.navController.currentDestination?.id)
        val d = Screen.waitText(main, "Tugu Yogyakarta")
        assertTrue(d.toString(), d.any { "Tugu Yogyakarta" in it })
    }
}
