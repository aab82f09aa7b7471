package com.selrizo.lorneto

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.selrizo.lorneto.stub.StubState
import com.selrizo.lorneto.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

// The home screen's jobs, for a signed-in user whose orders, cart and addresses the stand-in holds.
class HomeJobsTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The start, the sign-in, then home opened again as the signed-in user sees it. */
    private fun home(prepare: (Int) -> Unit = {}): MainActivity {
        val first = startApp(1)
        val user = signIn(first.get())["id_user"].asString.toInt()
        synchronized(server.state) { prepare(user) } // the first start's home may still be asking the stand-in
        first.pause().stop().destroy(); started.remove(first)
        return mainAfterSignIn(first.get(), 2)
    }

    private fun order(user: Int, state: String, layanan: Int = 3): StubState.Order {
        val s = server.state
        val lines = listOf(StubState.CartItem(s.next(), user, 1, 11, 2, listOf(), ""), StubState.CartItem(s.next(), user, 1, 13, 1, listOf(), ""))
        val dest = JsonObject().apply { addProperty("alamat", "Jl. Malioboro No. 52"); addProperty("nama_lokasi", "Malioboro"); addProperty("koordinat", "-7.7926,110.3658") }
        return StubState.Order(s.next(), user, layanan, 1, 55000, lines, dest, s.now(), state).also { s.orders[it.id] = it }
    }

    /** Home's badges: the cart counts the user's cart, the bell the unread general and social notifications. */
    @Test
    fun badgesCountTheCartAndTheNotifications() {
        // The bell's count is read after the app's fixed waits (2 s for its background store of the general notifications,
        // then 0.5 s). Robolectric's frames otherwise move the clock ahead of real time while home's animations run,
        // so those waits could end before the store did; paused, frames follow pump's clock, which keeps pace.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val main = home { user -> server.state.carts += StubState.CartItem(server.state.next(), user, 1, 12, 3, listOf(), "")
            server.state.notify(user, "Promo hari ini", "Diskon ongkir 50%", "2"); server.state.notify(user, "Promo besok", "Gratis ongkir", "2")
            server.state.socials += StubState.Social(server.state.next(), user, 7, 1, "mulai mengikutimu", server.state.now()) }
        val badge = { main.findViewById<TextView>(R.id.tv_count_cart)?.takeIf { it.isShown }?.text.toString() } // home's view as shown now
        val bell = { (main.findViewById<View>(R.id.iv_notif_main)!!.parent as android.view.ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }
            .filterIsInstance<q.rorbin.badgeview.QBadgeView>().lastOrNull { it.isShown }?.let { b -> b.javaClass.getDeclaredField("text").apply { isAccessible = true }.get(b) } }
        pump(30) { badge().contains("3") && bell() == "3" } // the waits above now take their time
        assertEquals(listOf(true, "3"), listOf(badge().contains("3"), bell()))
    }

    /** Home's "Lihat Semua" of the drivers to review lists the user's finished orders, each row naming the driver who took
     *  it; a rating picked on a row opens that driver's review. */
    @Test
    fun remainingDriverReviewsOpenFromHome() {
        val main = home { user -> repeat(3) { order(user, "00") } }
        val d = server.state.drivers.first { it.kategori == "RODA 2" }
        val all = main.findViewById<View>(R.id.tv_review_driver_home_all)!!
        pump(8) { all.isShown }
        assertTrue("\"Lihat semua\" is not shown", all.isShown)
        tap(all)
        pump(5) { main.navController.currentDestination?.id == R.id.rateDriverListFragment }
        assertEquals(R.id.rateDriverListFragment, main.navController.currentDestination?.id)
        val list = { main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_review_driver_list)?.adapter?.itemCount ?: 0 }
        pump(5) { list() == 3 }
        assertEquals(3, list())
        val t = waitForText(main, d.name)
        assertTrue(t.toString(), t.count { it == d.name } >= 1)
        val stars = { main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_review_driver_list)?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_emoji_rate) }
        pump(5) { (stars()?.childCount ?: 0) >= 5 }
        tap(stars()!!.getChildAt(4))
        pump(5) { main.navController.currentDestination?.id == R.id.reviewDriverFragment }
        assertEquals("${d.id}", main.navController.currentBackStackEntry?.arguments?.getString("driver_id"))
        val review = waitForText(main, "AB ${d.id} XY")
        assertTrue(review.toString(), d.name in review && "AB ${d.id} XY | Honda Beat" in review)
    }

    /** Three finished orders complete the mission: a tap on home's mission shortcut opens it, "Klaim" gets the promo code,
     *  which the claimed card shows and "Bagikan" shares. */
    @Test
    fun missionRewardIsClaimedFromHome() {
        var uid = 0
        val main = home { user -> uid = user; repeat(3) { order(user, "00") } }
        val shortcut = main.findViewById<View>(R.id.p3KShortcut)!!
        pump(10) { shortcut.isShown }
        tap(shortcut) // a tap, not a drag: its gesture detector confirms it once the double-tap wait is over
        pump(5) { main.navController.currentDestination?.id == R.id.p3kFragment }
        assertEquals(R.id.p3kFragment, main.navController.currentDestination?.id)
        assertTrue(texts(main).toString(), "Total misi 3/3" in waitForText(main, "Klaim", 3))
        clickText(main, "Klaim")
        val code = "MISI$uid"
        pump(8) { synchronized(server.state) { server.state.missionClaims[uid]?.code } == code && code in texts(main) }
        assertTrue(texts(main).toString(), code in texts(main) && "Bagikan" in texts(main))
        clickText(main, "Bagikan")
        val opened = generateSequence { org.robolectric.Shadows.shadowOf(main).nextStartedActivity }.toList()
        val chooser = opened.firstOrNull { it.action == Intent.ACTION_CHOOSER }
        val shared = chooser?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        assertTrue("$opened $shared ${texts(main)}", code in shared)
    }

    /** Order again from the order history (its screen has no caller in the app; opened by home's action): the past
     *  order's row puts its items back in the cart. */
    @Test
    fun reorderFromTheOrderHistory() {
        var uid = 0
        val main = home { user -> uid = user; order(user, "00"); order(user, "00") }
        val pages = { synchronized(server.state) { server.asked.count { it.endsWith("u2/history-order/riwayat-pesanan") } } }
        val before = pages()
        main.navController.navigate(R.id.action_navigation_home_to_historyOrderFragment)
        pump(3) { main.navController.currentDestination?.id == R.id.historyOrderFragment }
        val again = { main.findViewById<View>(R.id.mb_order_again_order_home) }
        pump(8) { again()?.isShown == true }
        // The two past orders, each listed once; the list asks for its page and the one after, which is not found, and no more.
        pump(3)
        val rows = { views(main.window.decorView).count { it.id == R.id.mb_order_again_order_home && it.isShown } }
        assertEquals(listOf(2, 2), listOf(rows(), pages() - before))
        tap(again()!!)
        pump(8) { main.navController.currentDestination?.id == R.id.checkoutDetailFragment }
        assertEquals(R.id.checkoutDetailFragment, main.navController.currentDestination?.id)
        // The checkout may still be asking the stand-in: its carts read under the lock it answers each request under.
        assertEquals(listOf(11 to 2, 13 to 1), synchronized(server.state) { server.state.carts.filter { it.user == uid }.map { it.product to it.qty } })
    }

    /** Home counts the motorbike drivers within reach of the user's position; the count's card opens the ride. */
    @Test
    fun nearbyDriversShowAndOpenTheRide() {
        val main = home()
        val card = main.findViewById<View>(R.id.lyt_info_near_driver)!!
        pump(10) { card.isShown && main.findViewById<TextView>(R.id.tv_title_near_driver)!!.text.toString() == "3 driver di dekatmu" } // the card shows before its count comes
        // Three of the stand-in's motorbike drivers are within its 3 km of the position (a car driver is left out).
        assertEquals("3 driver di dekatmu", main.findViewById<TextView>(R.id.tv_title_near_driver)!!.text.toString())
        tap(card)
        pump(5) { main.navController.currentDestination?.parent?.id == R.id.mobile_nav_ride }
        assertEquals(R.id.mobile_nav_ride, main.navController.currentDestination?.parent?.id)
    }

    /** An order on its way shows on home; its driver row opens the order's tracking. */
    @Test
    fun activeOrderResumesFromHome() {
        var id = 0
        val main = home { user -> id = order(user, "03").id }
        val row = { main.findViewById<View>(R.id.line_info_home_driver) }
        pump(15) { row()?.isShown == true }
        tap(row()!!)
        pump(5) { main.navController.currentDestination?.id == R.id.orderOngoingFragment }
        assertEquals(listOf(R.id.orderOngoingFragment, id.toString()), listOf(main.navController.currentDestination?.id,
            main.navController.currentBackStackEntry?.arguments?.getString("order_id")))
    }

    /** Home's address bar opens the location sheet; the saved address picked there becomes home's location. */
    @Test
    fun changeTheDeliveryLocationFromHome() {
        val main = home { user -> server.state.addresses += StubState.Address(server.state.next(), user, "Kantor", "Jl. Kaliurang Km 5", "Pagar hijau", "-7.7600", "110.3800", 3471, "Yogyakarta") }
        val bar = main.findViewById<View>(R.id.line_change_location)!!
        pump(10) { bar.hasOnClickListeners() }
        tap(bar)
        // The sheet lists each saved address as a chip with its title.
        val chip = { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { d -> views(d.window!!.decorView) }
            .firstOrNull { it.id == R.id.chip_location_recommendation && (it as TextView).text.toString() == "Kantor" } }
        pump(10) { chip() != null }
        tap(chip()!!)
        val header = main.findViewById<TextView>(R.id.tv_address_home)!!
        pump(10) { main.apiHelper.dataLocation.title_address == "Kantor" && header.text.toString() == "Kantor" }
        pump(2)
        assertEquals(listOf("Kantor", "-7.7600", "Kantor"), listOf(main.apiHelper.dataLocation.title_address, main.apiHelper.dataLocation.latitude, header.text.toString()))
    }

    /** With more saved addresses than the sheet lists, its "Lihat Semua" opens the address search at home's place:
     *  Tugu, searched there, reads its distance from that place. */
    @Test
    fun showAllAddressesSearchesFromHomesPlace() {
        val main = home { user -> listOf("Kantor", "Kos", "Gudang", "Toko").forEach { t ->
            server.state.addresses += StubState.Address(server.state.next(), user, t, "Jl. Kaliurang Km 5", "", "-7.7600", "110.3800", 3471, "Yogyakarta") } }
        val bar = main.findViewById<View>(R.id.line_change_location)!!
        pump(10) { bar.hasOnClickListeners() }
        tap(bar)
        val all = { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { d -> views(d.window!!.decorView) }
            .firstOrNull { it.id == R.id.tv_show_all_loc && it.isShown && it.hasOnClickListeners() } }
        pump(10) { all() != null }
        tap(checkNotNull(all()) { "no show-all: ${texts(main)}" }, 3)
        pump(5) { main.navController.currentDestination?.id == R.id.locationListFragment }
        assertEquals(R.id.locationListFragment, main.navController.currentDestination?.id)
        val from = main.apiHelper.dataLocation.let { it.latitude.toFloat().toDouble() to it.longitude.toFloat().toDouble() }
        val tugu = server.state.places.first { it.name == "Tugu Yogyakarta" }
        val d = java.text.DecimalFormat("#.#").apply { roundingMode = java.math.RoundingMode.DOWN }.format(server.dist(from.first, from.second, tugu.lat, tugu.lng) / 1000) + " Km"
        type(main.findViewById(R.id.et_search_location), "Tugu", 3)
        val t = waitForText(main, d)
        assertTrue("$d in $t", d in t)
    }

    /** A user who has not allowed location is sent from home to the location board; allowing it there marks the
     *  location as checked and moves on to the main screen. */
    @Test
    fun locationBoardAsksForLocation() {
        val location = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        prepareDevice()
        org.robolectric.Shadows.shadowOf(app).denyPermissions(*location)
        val first = Robolectric.buildActivity(MainActivity::class.java, splashToMain()).setup().visible().also { started += it }
        signIn(first.get())
        first.pause().stop().destroy(); started.remove(first)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(first.get(), MainActivity::class.java)).setup().visible().also { started += it }.get()
        pump(10) { main.navController.currentDestination?.id == R.id.locationBoardFragment }
        assertEquals(R.id.locationBoardFragment, main.navController.currentDestination?.id)
        assertTrue(texts(main).toString(), texts(main).containsAll(listOf("Izinkan akses lokasi", "Izinkan Lokasi", "Masukkan Lokasi Manual")))
        // The board asks for location at once; the user allows it in the system's dialog.
        val ask = org.robolectric.Shadows.shadowOf(main).lastRequestedPermission!!
        while (org.robolectric.Shadows.shadowOf(main).nextStartedActivity != null) Unit
        org.robolectric.Shadows.shadowOf(app).grantPermissions(*location)
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size))
        val next = { org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity()?.component?.className }
        pump(10) { main.apiHelper.isCheckLocation == "1" && next() != null }
        assertEquals(listOf("1", MainActivity::class.java.name), listOf(main.apiHelper.isCheckLocation, next()))
    }

    /** A service of home's menu opens its landing: "Food" lists the restaurants near the user. */
    @Test
    fun foodServiceOpensFromTheMenu() {
        val main = home()
        waitForText(main, "Food", 8)
        clickText(main, "Food")
        pump(5) { main.navController.currentDestination?.id == R.id.foodFragment }
        assertEquals(R.id.foodFragment, main.navController.currentDestination?.id)
        val t = waitForText(main, "Warung Gudeg Bu Sri", 10)
        assertTrue(t.toString(), "Warung Gudeg Bu Sri" in t)
    }

    /** Outside the service area home offers SpeedCash instead: the "Gratis Transfer" tab's button, for a number with no
     *  SpeedCash account yet, opens SpeedCash's top-up page with the user's token and the encrypted payment data. */
    @Test
    fun freeTransferTabOutsideTheServiceArea() {
        val lat = -6.9932; val lng = 110.4203 // Semarang, where the stand-in serves no city
        prepareDevice()
        val first = Robolectric.buildActivity(MainActivity::class.java, splashToMain()).setup().visible()
        reportLocation(5, lat, lng) { first.get().apiHelper.dataLocation.latitude.toDoubleOrNull()?.let { Math.abs(it - lat) < 1e-4 } == true }
        signIn(first.get())
        first.pause().stop().destroy()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().visible().also { started += it }.get()
        reportLocation(2, lat, lng)
        val transfer = { main.findViewById<View>(R.id.mb_transfer) }
        pump(10) { transfer()?.isShown == true }
        assertTrue(texts(main).toString(), "Gratis Transfer" in texts(main))
        while (org.robolectric.Shadows.shadowOf(app).nextStartedActivity != null) Unit // the sign-in screen the logged-out start opened
        tap(transfer()!!)
        var next: Intent? = null
        pump(10) { next = org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity(); next != null }
        assertEquals(com.selrizo.profile.activities.WebviewActivity::class.java.name, next?.component?.className)
        val url = next!!.extras!!.keySet().map { next!!.extras!!.get(it).toString() }.first { "list-va" in it }
        assertTrue(url, url.startsWith(server.url + "v2/list-va?user=" + main.apiHelper.accessToken + "&data=") && !url.endsWith("data="))
    }

    /** The story screen (no caller in the app; opened by its graph destination): it shows its view model's one text. */
    @Test
    fun storyScreenShowsItsText() {
        val main = home()
        main.navController.navigate(R.id.storyFragment)
        val t = waitForText(main, "Belum ada cerita", 10)
        assertTrue(t.toString(), main.navController.currentDestination?.id == R.id.storyFragment && "Belum ada cerita" in t)
    }
}
