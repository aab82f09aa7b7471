package com.selrizo.lorneto

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.selrizo.lorneto.stub.StubState
import com.selrizo.lorneto.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

class OrderDetailJobsTest : AppTest() {
    /** A finished, reviewed order of [lines] (merchant, product, qty) of the user and [fee] (delivery fee or fare), to Malioboro. */
    private fun finished(uid: Int, layanan: Int, vararg lines: Triple<Int, Int, Int>, fee: Int = 0): StubState.Order = synchronized(server.state) {
        val s = server.state
        val dest = com.google.gson.JsonObject().apply { addProperty("koordinat", "-7.7926,110.3658"); addProperty("nama_lokasi", "Malioboro"); addProperty("alamat", "Jl. Malioboro") }
        val items = lines.map { (m, p, q) -> StubState.CartItem(s.next(), uid, m, p, q, emptyList(), "") }
        StubState.Order(s.next(), uid, layanan, 1, items.sumOf { s.price(it) } + fee, items, dest, s.now(), "00", reviewed = 1).also { s.orders[it.id] = it }
    }

    /** From the start: the history tab's past orders, the row of the order [seed] makes (the one showing [row]) tapped. */
    private fun pastOrder(row: String, seed: (Int) -> StubState.Order): Pair<MainActivity, StubState.Order> {
        val first = startApp(1)
        val o = seed(signIn(first.get())["id_user"].asInt)
        val main = mainAfterSignIn(first.get(), 2)
        tap(main.findViewById<View>(R.id.mobile_nav_history)!!)
        pump(3)
        tap(main.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.view)
        waitForText(main, row)
        clickText(main, row)
        val t = waitForText(main, "#${o.id}")
        assertTrue(t.toString(), t.any { "#${o.id}" in it })
        return main to o
    }

    /** A past food order of two dishes, one with a priced variant (2 × Bakmi Godog with Pedas, Rp48.000, and Bakmi Goreng,
     *  Rp22.000), and a Rp7.000 delivery fee, paid Rp77.000 as its checkout billed it (the stand-in's order keeps the variants'
     *  Rp4.000 with the fee): its bill reads the dishes' price with the variant apart from the fee (its info icon hidden from
     *  the main thread, the NFT config held); its detail's "Pesan Lagi" puts each dish back in the cart once and opens the cart. */
    @Test @Config(shadows = [ShadowOffMainImageView::class])
    fun foodOrderDetailShowsTheMenuAndOrdersItAgain() {
        var uid = 0
        val (main, o) = pastOrder("Bakmi Jawa Pak Pele") { uid = it; finished(it, 3, Triple(2, 21, 2), Triple(2, 22, 1), fee = 4000 + 7000).also { o -> o.lines[0].varian = listOf(2102) } }
        val t = waitForText(main, "Pesanan Selesai")
        assertTrue(t.toString(), "Order ID : #${o.id}" in t && "Pesanan Selesai" in t && "Info Multi Resto" !in t)
        val bill = waitForText(main, "Harga menu")
        val menu = findText(main.window.decorView, "Harga menu")?.parent as? View
        assertTrue(bill.toString(), menu != null && visibleTexts(menu) == listOf("Harga menu", "Rp70.000") && "Rp48.000" in bill && "Rp7.000" in bill && "Rp77.000" in bill)
        priceInfoHiddenOnMain(main)
        clickText(main, "Pesan Lagi")
        val inCart = { runCatching { main.navController.getBackStackEntry(R.id.cartFragment) }.isSuccess }
        pump(10) { inCart() }
        assertEquals(listOf(true, listOf(21 to 2, 22 to 1)), listOf(inCart(), synchronized(server.state) { server.state.carts.filter { it.user == uid }.map { it.product to it.qty } }))
    }

    /** A past order from two restaurants with a Rp9.500 delivery fee: its detail names both, and "Info Multi Resto" opens the
     *  multi-restaurant detail, whose fare reads the fee, not "GRATIS", each figure of its bill under its words. */
    @Test
    fun multiRestaurantOrderDetail() {
        val (main, o) = pastOrder("Warung Gudeg Bu Sri") { finished(it, 3, Triple(1, 11, 1), Triple(2, 21, 1), fee = 9500) }
        val t = waitForText(main, "Info Multi Resto")
        assertTrue(t.toString(), t.any { "Warung Gudeg Bu Sri" in it && "resto lainnya" in it })
        // Its bill: the menu price is the dishes', the total the whole order's (the fee inside it).
        val rp = { n: Int -> "Rp" + String.format(java.util.Locale.GERMANY, "%,d", n) }
        val fee = o.amount - synchronized(server.state) { o.lines.sumOf { server.state.price(it) } }
        val bill = waitForText(main, "Total pembayaran")
        assertTrue(bill.toString(), rp(o.amount - fee) in bill && rp(o.amount) in bill)
        clickText(main, "Info Multi Resto")
        pump(5) { main.navController.currentDestination?.id == R.id.orderDetailMultirestoFragment }
        assertEquals(R.id.orderDetailMultirestoFragment, main.navController.currentDestination?.id)
        assertEquals("${o.id}", main.navController.currentBackStackEntry?.arguments?.get("orderId")?.toString())
        val m = waitForText(main, "Bakmi Jawa Pak Pele")
        assertTrue(m.toString(), "Warung Gudeg Bu Sri" in m && "Bakmi Jawa Pak Pele" in m)
        // Its fare (Ongkos kirim) as the page shows it.
        val fare = waitForText(main, rp(fee))
        assertTrue(fare.toString(), shown(main, R.id.tv_ongkir).map { (it as TextView).text.toString() } == listOf(rp(fee)) && "GRATIS" !in fare)
        // Each figure of its bill reads under its words: the caption stands above it, the next text of the page.
        val read = views(main.window.decorView).filter { it is TextView && it.isShown && it.text.isNotBlank() }
        for ((words, id, sum) in listOf(Triple("Ongkos kirim", R.id.tv_ongkir, fee), Triple("Harga menu", R.id.tv_total_harga_unit, o.amount - fee), Triple("Total pembayaran", R.id.tv_total, o.amount))) {
            val cap = waitForText(main, words).let { com.lorneto.ride.Screen.byText(main, words) }
            val fig = shown(main, id).single() as TextView
            assertTrue("$words: ${read.map { (it as TextView).text }}", cap != null && read.getOrNull(read.indexOf(cap) + 1) === fig && fig.text.toString() == rp(sum) && com.lorneto.ride.Screen.above(cap, fig))
        }
    }

    /** A past car ride (Rp35.000): its detail reads the fare below the header, and its chat icon opens the past chat with
     *  the driver who drove it (the chat service's screen). */
    @Test
    fun carOrderDetailOpensThePastChatWithTheDriver() {
        val (main, _) = pastOrder("Malioboro") { finished(it, 2, fee = 35000) }
        val fare = waitForText(main, "Rp35.000")
        assertTrue(fare.toString(), "Rp35.000" in fare)
        val d = server.state.drivers.first { it.kategori == "RODA 4" }
        val chat = { main.findViewById<View>(R.id.iv_chat_driver) }
        pump(8) { chat()?.isShown == true && chat()!!.hasOnClickListeners() }
        tap(chat()!!)
        val room = generateSequence { org.robolectric.Shadows.shadowOf(main).nextStartedActivity }
            .firstOrNull { it.component?.className == com.bm.aci.chat.ui.ChatRoomACIActivity::class.java.name }
        checkNotNull(room) { "no chat opened: ${texts(main)}" }
        assertTrue(room.getParcelableExtra<android.os.Parcelable>(com.bm.aci.chat.ui.ChatRoomACIActivity.CREDENTIAL).toString().contains(d.name))
    }

    @Test fun rideOrderDetail() = showsOrder(1, "00") { "orderDetailRideFragment?orderId=$it&layananId=1" }

    @Test fun courierOrderDetail() = showsOrder(4, "00") { "orderDetailCourierFragment?orderId=$it" }

    @Test fun shopOrderDetail() = showsOrder(5, "00") { "orderDetailShopFragment?orderId=$it" }

    /** A finished shop order whose detail lists no items: its detail still opens and shows the order. */
    @Test
    fun shopOrderDetailWithoutItems() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        val o = synchronized(server.state) {
            val s = server.state
            val dest = com.google.gson.JsonObject().apply { addProperty("koordinat", "-7.7926,110.3658"); addProperty("nama_lokasi", "Malioboro"); addProperty("alamat", "Jl. Malioboro") }
            StubState.Order(s.next(), uid, 5, 1, 20000, emptyList(), dest, s.now(), "00").also { s.orders[it.id] = it }
        }
        open(main, "orderDetailShopFragment?orderId=${o.id}", 1)
        val t = waitForText(main, "${o.id}")
        assertTrue(t.toString(), t.any { "${o.id}" in it })
    }
}
